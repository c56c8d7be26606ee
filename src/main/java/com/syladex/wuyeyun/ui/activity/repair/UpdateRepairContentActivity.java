/*
 * Edit form for a repair's content: area text, address, content, a picture list and a submit
 * button, all handed to UpdateRepairContentAtPresenter through getters. initData sets the bar and
 * then prepares the pictures for the RecyclerView. The submit button calls updateEventRepair.
 * Results from screens opened from here come back through onActivityResult, which passes on only
 * the successful ones.
 */
package com.syladex.wuyeyun.ui.activity.repair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair.UpdateRepairContentAtPresenter;
import com.syladex.wuyeyun.ui.view.repair.IUpdateRepairContentAtView;

/**
 * 维修-修改内容
 * @see UpdateRepairContentAtPresenter
 * @see IUpdateRepairContentAtView
 *
 */
public class UpdateRepairContentActivity extends BaseActivity<IUpdateRepairContentAtView, UpdateRepairContentAtPresenter> implements IUpdateRepairContentAtView {

    @BindView(R.id.tvSelectArea)
    TextView mTvSelectArea;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.tvRepairArea)
    TextView mTvRepairArea;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update_repair_content;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initPicture();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Submitting goes entirely through the presenter, which reads the field values itself via
        // the getters. Nothing is checked in the activity.
        mBtnLogin.setOnClickListener(v -> mPresenter.updateEventRepair());
    }

    @Override
    protected UpdateRepairContentAtPresenter createPresenter() {
        return new UpdateRepairContentAtPresenter(this);
    }

    @Override
    public TextView getTvSelectArea() {
        return mTvSelectArea;
    }

    @Override
    public EditText getEtAddress() {
        return mEtAddress;
    }

    @Override
    public TextView getTvRepairArea() {
        return mTvRepairArea;
    }

    @Override
    public EditText getEtContent() {
        return mEtContent;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results never reach the presenter. The result code is not passed on
        // either, so the presenter can only tell results apart by requestCode.
        if(RESULT_OK == resultCode){
            mPresenter.onActivityResult(requestCode, data);
        }
    }
}
