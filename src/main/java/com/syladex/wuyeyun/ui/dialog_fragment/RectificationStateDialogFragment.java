/*
 * Shows a dialog holding a list and a submit button, with RectificationStateDfgPresenter filling
 * the list for the hosting RectificationDetailActivity. Setup runs setBar, initAdapter and then
 * getP. refreshPersonnel lets other code repeat getP later, and submit calls the activity's
 * saveRectificationState with a fixed "0".
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.presenter.rectification.RectificationStateDfgPresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationStateDfgView;

public class RectificationStateDialogFragment
        extends BaseDialogFragment<IRectificationStateDfgView, RectificationStateDfgPresenter>
        implements IRectificationStateDfgView{

    @BindView(R.id.rvContent)
    RecyclerView mRvContent;
    @BindView(R.id.btnLogin)
    TextView mBtnLogin;

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        mPresenter.getP();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Nothing from this dialog is passed, so the activity receives only the status string.
        mBtnLogin.setOnClickListener(v -> mPresenter.getRectificationDetailActivity().saveRectificationState("0"));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.dialog_fragment_rectification_state;
    }

    @Override
    protected RectificationStateDfgPresenter createPresenter() {
        return new RectificationStateDfgPresenter((RectificationDetailActivity) getActivity(), this);
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    /**
     * This method is public but not part of the view interface, so callers need a reference to
     * this concrete class.
     */
    public void refreshPersonnel(){
        mPresenter.getP();
    }
}
