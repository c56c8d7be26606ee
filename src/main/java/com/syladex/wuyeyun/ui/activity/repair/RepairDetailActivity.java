/*
 * Shows one repair record and the actions on it, in a view and presenter split: the activity only
 * binds widgets and forwards events, while RepairDetailAtPresenter loads the data, fills the views
 * it reaches through the getters below, and reacts to the buttons. At start, initData asks the
 * presenter to set the bar and then to fetch the data. Each button click is passed straight to one
 * presenter method. Activity results and the back key are also handed to the presenter instead of
 * being handled here.
 */
package com.syladex.wuyeyun.ui.activity.repair;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair.RepairDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.IRepairDetailAtView;

/**
 * 维修详情
 * @see RepairDetailAtPresenter
 * @see IRepairDetailAtView
 *
 */
public class RepairDetailActivity extends BaseActivity<IRepairDetailAtView, RepairDetailAtPresenter> implements IRepairDetailAtView {
    /**
     * Widgets below are injected by ButterKnife from the views of R.layout.activity_repair_detail.
     * They stay null until binding has run and are set back to null on unbind, so the presenter
     * must only use them between those two points.
     */
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvRepairArea)
    TextView mTvRepairArea;
    @BindView(R.id.tvRepairContent)
    TextView mTvRepairContent;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvProgress)
    TextView mTvProgress;
    @BindView(R.id.ivImage1)
    ImageView mIvImage1;
    @BindView(R.id.ivImage2)
    ImageView mIvImage2;
    @BindView(R.id.btnUpdate)
    Button mBtnUpdate;
    @BindView(R.id.btnAllot)
    Button mBtnAllot;
    @BindView(R.id.btnStart)
    Button mBtnStart;
    @BindView(R.id.btnOrder)
    Button mBtnOrder;
    @BindView(R.id.llCannot)
    LinearLayout mLlCannot;
    @BindView(R.id.btnPause)
    Button mBtnPause;
    @BindView(R.id.btnComplete)
    Button mBtnComplete;
    @BindView(R.id.llState0)
    LinearLayout mLlState0;
    @BindView(R.id.llState1)
    LinearLayout mLlState1;
    @BindView(R.id.llState2)
    LinearLayout mLlState2;
    @BindView(R.id.llState3)
    LinearLayout mLlState3;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Both calls depend on mPresenter, which comes from createPresenter, already being set by
        // the base class when initData runs.
        mPresenter.setBar();
        mPresenter.getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnUpdate.setOnClickListener(v -> mPresenter.toUpdateRepairContentActivity());
        // Allot asks the presenter for departments with the flag false. Every other button calls
        // one presenter action with no argument.
        mBtnAllot.setOnClickListener(v -> mPresenter.getDepartment(false));
        mBtnOrder.setOnClickListener(v -> mPresenter.order());
        mBtnStart.setOnClickListener(v -> mPresenter.start());
        mBtnPause.setOnClickListener(v -> mPresenter.pauseAndStart());
        mBtnComplete.setOnClickListener(v -> mPresenter.complete());

    }

    @Override
    protected RepairDetailAtPresenter createPresenter() {
        // The presenter receives this activity as its IRepairDetailAtView, which is how it reaches
        // the widget getters below.
        return new RepairDetailAtPresenter(this);
    }

    /**
     * Getters hand the bound widgets to the presenter. They return whatever the field holds, which
     * is null after unbind.
     */
    @Override
    public TextView getTvName() {
        return mTvName;
    }

    @Override
    public TextView getTvAddress() {
        return mTvAddress;
    }

    @Override
    public TextView getTvRepairArea() {
        return mTvRepairArea;
    }

    @Override
    public TextView getTvRepairContent() {
        return mTvRepairContent;
    }

    @Override
    public TextView getTvTime() {
        return mTvTime;
    }

    @Override
    public TextView getTvProgress() {
        return mTvProgress;
    }

    @Override
    public ImageView getIvImage1() {
        return mIvImage1;
    }

    @Override
    public ImageView getIvImage2() {
        return mIvImage2;
    }

    @Override
    public Button getBtnUpdate() {
        return mBtnUpdate;
    }

    @Override
    public Button getBtnAllot() {
        return mBtnAllot;
    }

    @Override
    public Button getBtnStart() {
        return mBtnStart;
    }

    @Override
    public LinearLayout getLlCannot() {
        return mLlCannot;
    }

    @Override
    public Button getBtnPause() {
        return mBtnPause;
    }

    @Override
    public Button getBtnComplete() {
        return mBtnComplete;
    }

    @Override
    public Button getBtnOrder() {
        return mBtnOrder;
    }

    @Override
    public LinearLayout getLlState0() {
        return mLlState0;
    }

    @Override
    public LinearLayout getLlState1() {
        return mLlState1;
    }

    @Override
    public LinearLayout getLlState2() {
        return mLlState2;
    }

    @Override
    public LinearLayout getLlState3() {
        return mLlState3;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its result code, whatever that code is, so the presenter
        // decides what counts. UpdateRepairContentActivity instead filters for RESULT_OK before
        // forwarding.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back key asks the presenter to flag the previous screen for refresh; the presenter finishes
     * the screen itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // For back, super.onKeyDown is skipped, so the parent class's default back handling does
        // not run here. Returning false reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            mPresenter.RemindPreviousrefresh();
            handled = false;
        }else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
