/*
 * Builds the form for starting a new task: content text, attached images, assignees, a required
 * date and an urgent flag, which the presenter reads and fills through the view getters. initData
 * sets the bar and hands the two lists to the presenter, one for picking images and one for
 * picking personnel. initListener sends the date field, the urgent row and the submit button to
 * presenter calls. Results from screens this one starts come back through onActivityResult.
 */
package com.syladex.wuyeyun.ui.activity.task_publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.task_publish.TaskPublishAtPresenter;
import com.syladex.wuyeyun.ui.view.task_publish.ITaskPublishAtView;

/**
 * 页面描述:发起任务界面
 **/
public class TaskPublishActivity extends BaseActivity<ITaskPublishAtView, TaskPublishAtPresenter> implements ITaskPublishAtView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvAssigner)
    TextView mTvAssigner;
    @BindView(R.id.tvRequireDate)
    TextView mTvRequireDate;
    @BindView(R.id.ivIsUrgent)
    ImageView mIvIsUrgent;
    @BindView(R.id.llUrgent)
    LinearLayout mLlUrgent;
    @BindView(R.id.rvContent)
    RecyclerView mRvContent;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_task_publish;
    }

    @Override
    public void initData() {
        super.initData();
        this.mPresenter.setBar();
        this.mPresenter.initSelectImage(this.getRecyclerView());
        //选择人员
        this.mPresenter.initSelectPersonnel(this.getRvContent());
    }

    @Override
    public void initListener() {
        super.initListener();
        this.mTvRequireDate.setOnClickListener(v -> {
            // The date text view is passed in so the presenter can write the chosen value into it,
            // and the false flag is handed on unchanged.
            this.mPresenter.getCurrentDateTime(this.getTvRequireDate(), false);
        });
        this.mLlUrgent.setOnClickListener(v -> {
            this.mPresenter.changeIsUrgent();
        });
        //保存提交任务
        this.mBtnLogin.setOnClickListener(v -> {
            // The button bound as btnLogin submits the task. saveTask takes no arguments, so it
            // works from the state the presenter and the views already hold.
            this.mPresenter.saveTask();
        });
    }

    @Override
    protected TaskPublishAtPresenter createPresenter() {
        return new TaskPublishAtPresenter(this);
    }

    @Override
    public EditText getEtContent() {
        return this.mEtContent;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    public TextView getTvAssigner() {
        return this.mTvAssigner;
    }

    @Override
    public TextView getTvRequireDate() {
        return this.mTvRequireDate;
    }

    @Override
    public LinearLayout getLlUrgent() {
        return this.mLlUrgent;
    }

    @Override
    public ImageView getIvIsUrgent() {
        return this.mIvIsUrgent;
    }

    @Override
    public RecyclerView getRvContent() {
        return this.mRvContent;
    }

    @Override
    public Button getBtnLogin() {
        return this.mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter, with all three values passed on unchanged,
        // so a cancelled screen changes nothing.
        if (resultCode == RESULT_OK) {
            this.mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
