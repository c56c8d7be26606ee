/*
 * Backs the Me page. It fills in the user name, building summary and department from the logged-in
 * user, signs the user out, and opens the page's other screens. Community selection is started for
 * a result so that MainAtPresenter can refresh this page when it returns.
 */
package com.syladex.wuyeyun.ui.presenter.main;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.ui.activity.MyWidgetTestActivity;
import com.syladex.wuyeyun.ui.activity.login.LoginActivity;
import com.syladex.wuyeyun.ui.activity.main.AboutActivity;
import com.syladex.wuyeyun.ui.activity.main.PersonalDataActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectCommunityActivity;
import com.syladex.wuyeyun.ui.activity.work.WorkLayoutActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.main.IMeFgView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.Arrays;
import java.util.List;

public class MeFgPresenter extends BasePresenter<IMeFgView> {
    public MeFgPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 刷新用户界面显示
     */
    public void meUi() {
        // Reads MyApplication.loginUser directly, so it must not run after loginOut has set that
        // field to null.
        getView().getTvUsername().setText(MyApplication.loginUser.getUsername());
        getView().getCommunityName().setText(getBuildName());
        getView().getPostName().setText(MyApplication.loginUser.getDept());
    }

    public void loginOut() {
        // Sign-out clears the stored login flag, the server address and the API client, then the
        // in-memory user and the work data, and only then opens the login screen.
        DataUserController.updateAllByIsLogin();
        MyApplication.IP = "";
        ApiRetrofit.clearInstance();
        MyApplication.loginUser = null;
        DataWorkController.replaceWork();
        MyUtils.showToast("退出成功");
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        // Finishing this activity removes it from the back stack, so pressing Back on the login
        // screen does not return here.
        mContext.finish();
    }

    /**
     * 跳转到选择小区页面
     */
    public void toSelectCommunityActivity() {
        Intent intent = new Intent(mContext, SelectCommunityActivity.class);
        // ACTIVITY_SELECT_COMMUNITY is the request code that MainAtPresenter.onActivityResult
        // handles by refreshing the Me fragment.
        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_SELECT_COMMUNITY);
    }

    public void toPersonalDataActivity() {
        Intent intent = new Intent(mContext, PersonalDataActivity.class);
        mContext.startActivity(intent);
    }

    public void toWorkLayoutActivity() {
        Intent intent = new Intent(mContext, WorkLayoutActivity.class);
        mContext.startActivity(intent);
    }

    public void toAboutActivity() {
        Intent intent = new Intent(mContext, AboutActivity.class);
        mContext.startActivity(intent);
    }

    public void toMyWidgetTest() {
        Intent intent = new Intent(mContext, MyWidgetTestActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 查看用户有几个楼盘
     */
    public String getBuildName() {
        String build = MyApplication.loginUser.build;
        String buildName = "";
        // An empty build string returns "" without splitting. Otherwise "A" gives "A", "A, B"
        // gives "A等两个楼盘" and "A,B,C" gives "A等3个楼盘". A value of "," splits into no entries and
        // gives the not-selected message.
        if (!"".equals(build)) {
            List<String> buildList = Arrays.asList(build.replace(" ", "").split(","));
            switch (buildList.size()) {
                case 0:
                    buildName = "您还未选择楼盘";
                    break;
                case 1:
                    buildName = buildList.get(0);
                    break;
                case 2:
                    buildName = buildList.get(0) + "等两个楼盘";
                    break;
                default:
                    buildName = buildList.get(0) + "等" + buildList.size() + "个楼盘";
                    break;

            }
        }
        return buildName;
    }
}
