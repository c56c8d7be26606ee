/*
 * Drives the dialog for adding a progress note to a task. setBar labels the dialog and sets the
 * input hint. acceptTask reads the trimmed text and passes it to the host task detail screen's
 * addTaskProgress, or shows a toast and stops when the text is empty.
 */
package com.syladex.wuyeyun.ui.presenter.task;

import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskProgressDfgView;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TaskProgressDfgPresenter extends BasePresenter<ITaskProgressDfgView> {
    private Items items;
    private MultiTypeAdapter adapter;
    TaskDetailActivity taskDetailActivity;
    public TaskProgressDfgPresenter(BaseActivity mContext, BaseDialogFragment mDialogFragment) {
        super(mContext, mDialogFragment);
    }

    public void setBar(){
        mDialogFragment.setTitle("添加工作进度");
        mDialogFragment.setTvLeft("返回");

        getView().getEtContent().setHint("请详细填写本次进展内容");
    }
    public TaskDetailActivity getTaskDetailActivity(){
        // When the field is unset, this casts the host activity instead, so the dialog must be
        // shown from a TaskDetailActivity or the cast throws ClassCastException.
        return taskDetailActivity==null?(TaskDetailActivity)mContext:taskDetailActivity;
    }


    public void acceptTask(){
        String content=getView().getEtContent().getText().toString().trim();
        if ("".equals(content)){
            MyUtils.showToast("请详细填写本次进展内容");

            return;
        }
        else {
            getTaskDetailActivity().addTaskProgress(content);
        }
    }

}
