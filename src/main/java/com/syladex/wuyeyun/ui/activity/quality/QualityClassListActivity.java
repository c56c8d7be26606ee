/*
 * Screen listing quality classes. The presenter loads the list on open and on each
 * pull-to-refresh, and the button runs the presenter's finish-or-change step. Chosen personnel
 * live in the presenter's personnels list. saveQualityState checks that someone is chosen and a
 * deadline is set, then passes the first chosen person and the date to the presenter. Every
 * activity result is forwarded, whatever its code.
 */
package com.syladex.wuyeyun.ui.activity.quality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.quality.QualityClassListAtPresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityClassListAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class QualityClassListActivity extends BaseActivity<IQualityClassListAtView, QualityClassListAtPresenter>
        implements IQualityClassListAtView {

    private final String TAG = QualityClassListActivity.class.getSimpleName();

    private int page = 0;

    @BindView(R.id.btnLogin)
    Button mBtnLogin;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quality_class_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        // The pull-to-refresh listener and the first load below both go through getQualityClass,
        // so a refresh repeats the full load.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getQualityClass();
            }
        });
        mPresenter.getQualityClass();

    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnLogin.setOnClickListener(v -> mPresenter.goFinshOrChange());
    }

    @Override
    protected QualityClassListAtPresenter createPresenter() {
        return new QualityClassListAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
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
     * These two helpers let other code reach the presenter's personnel list through this activity,
     * without a presenter reference.
     */
    public List<Personnel> getPersonnels() {
        return mPresenter.getPersonnels();
    }

    public boolean deletePersonnels(Personnel p) {
        return mPresenter.deletePersonnels(p);
    }

    /**
     * Only the entry at index 0 of personnels is sent. With two people chosen, only the first
     * one's username and userid are saved; btnStr passes through unchanged.
     */
    public void saveQualityState(String btnStr, String lastDate) {
        if (mPresenter.personnels.size() == 0) {
            MyUtils.showToast("请先选择指派人员");
        } else if ("".equals(lastDate)) {
            MyUtils.showToast("请选择最后整改时间");
        } else {
            mPresenter.saveQualityState(btnStr, mPresenter.personnels.get(0).getUsername(),
                    mPresenter.personnels.get(0).getUserid(), lastDate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the patrol screens, results are forwarded whatever the resultCode, so the
        // presenter also sees cancelled results and must check the code itself.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
