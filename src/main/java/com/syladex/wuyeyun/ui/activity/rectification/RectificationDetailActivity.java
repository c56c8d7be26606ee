/*
 * Shows one rectification record in a recycler view and lets the user assign people to it before
 * saving its state. RectificationDetailAtPresenter holds the data, including the personnels list,
 * and this activity forwards lifecycle events and button clicks to it. saveRectificationState
 * reads that list, joins names and ids into comma-separated strings, and passes them with the
 * record type to the presenter. Activity results and destruction are also passed on to the
 * presenter.
 */
package com.syladex.wuyeyun.ui.activity.rectification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.rectification.RectificationDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class RectificationDetailActivity extends BaseActivity<IRectificationDetailAtView, RectificationDetailAtPresenter> implements IRectificationDetailAtView
{
    @BindView(R.id.rvContent)
    RecyclerView mRvContent;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rectification_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // The adapter is set up before the record is requested.
        mPresenter.initAdapter();
        mPresenter.getRectification();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnLogin.setOnClickListener(v -> mPresenter.goFinshOrChange());
    }

    @Override
    protected RectificationDetailAtPresenter createPresenter() {
        return new RectificationDetailAtPresenter(this);
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    /**
     * 获取指派人员列表
     */
    public List<Personnel> getPersonnels() {
        return mPresenter.getPersonnels();
    }

    /**
     * Removes one assignee through the presenter and returns the presenter's result unchanged.
     */
    public boolean deletePersonnels(Personnel one)
    {
        return mPresenter.deletePersonnels(one);
    }

    /**
     * 保存整改
     */
    public void saveRectificationState(String recordType) {
        // 指派人
        List<String> userList = new ArrayList<>();
        List<String> userIdList = new ArrayList<>();
        // Per the inline note, a list of size one holds only the add-button entry, so no one is
        // assigned yet and saving is refused with a toast.
        if (mPresenter.personnels.size() == 1) { // 只有 一个添加 按钮 不做操作
            MyUtils.showToast("请先选择指派人员");
        } else {
            for (int i = 0; i < mPresenter.personnels.size(); i++) {
                // Entries with an empty user id are left out of both lists, so names and ids stay
                // paired by position.
                if (!"".equals(mPresenter.personnels.get(i).getUserid())) {
                    userList.add(mPresenter.personnels.get(i).getUsername()); // 指派人员名字
                    userIdList.add(mPresenter.personnels.get(i).getUserid());  // 指派人员id
                }
            }

            // List.toString gives "[Li, Wang]"; cutting the first and last character leaves "Li,
            // Wang", and removing spaces yields "Li,Wang". If every entry was skipped, "[]"
            // becomes an empty string.
            String tousername = userList.toString().substring(1, userList.toString().length() - 1).replace(" ", "");
            String touserid = userIdList.toString().substring(1, userIdList.toString().length() - 1).replace(" ", "");
            mPresenter.saveRectificationState(recordType, tousername, touserid);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base activity's onDestroy runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
