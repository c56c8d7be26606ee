/*
 * Shows one task's details in a list and wires its buttons to the presenter, which holds the task
 * data and opens the dialogs. initData sets the bar, builds the adapter and loads the task before
 * it attaches the click handlers, so the adapter exists by the time any button fires. The dialogs
 * report back through cannotComplete and addTaskProgress, which only forward to the presenter.
 */
package com.syladex.wuyeyun.ui.activity.task;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.task.TaskDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskDetailAtView;

/**
 * 任务详情界面
 **/
public class TaskDetailActivity extends BaseActivity<ITaskDetailAtView, TaskDetailAtPresenter> implements ITaskDetailAtView {

    @BindView(R.id.rvContent)
    RecyclerView mRvContent;
    @BindView(R.id.llState)
    LinearLayout mLlState;
    @BindView(R.id.llCannot)
    LinearLayout mLlCannot;
    @BindView(R.id.btnPause)
    Button mBtnPause;
    @BindView(R.id.btnComplete)
    Button mBtnComplete;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initData() {
        super.initData();
        this.mPresenter.setBar();
        this.mPresenter.initAdapter();
        this.mPresenter.setTask();
        //完成
        this.mBtnComplete.setOnClickListener(v -> {
            this.mPresenter.btnComplete();
        });
        this.mLlState.setOnClickListener(v -> {
            this.mPresenter.showTaskExplainDialogFragment();
        });
        //进度
        this.mBtnPause.setOnClickListener(v -> {
            this.mPresenter.showTaskProgressDialogFragment();
        });
    }

    /**
     * 对话框全需功能 不能执行回调
     * @param explain
     */
    public void cannotComplete(String explain){
        // The explanation goes to acceptTask together with the fixed code "3", and the presenter
        // decides what that code does.
        this.mPresenter.acceptTask("3",explain);
    };

    //对话框交互全需功能 添加进度
    public void addTaskProgress(String content){
        this.mPresenter.addTaskProgress(content);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected TaskDetailAtPresenter createPresenter() {
        return new TaskDetailAtPresenter(this);
    }

    /**
     * These getters let the presenter show, hide or fill the bound views; they return null after
     * the binding is unbound.
     */
    @Override
    public RecyclerView getRvContent() {
        return this.mRvContent;
    }

    @Override
    public LinearLayout getLlState() {
        return this.mLlState;
    }

    @Override
    public LinearLayout getLlCannot() {
        return this.mLlCannot;
    }

    @Override
    public Button getBtnPause() {
        return this.mBtnPause;
    }

    @Override
    public Button getBtnComplete() {
        return this.mBtnComplete;
    }
}
