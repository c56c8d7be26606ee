/*
 * Drives the dialog where a user explains why a task can't be finished. setBar labels the dialog
 * and sets the input hint. acceptTask reads the trimmed text and passes it to the host task detail
 * screen's cannotComplete, or shows a toast and stops when the text is empty.
 */
package com.syladex.wuyeyun.ui.presenter.task;

import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskExplainDfgView;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TaskExplainDfgPresenter extends BasePresenter<ITaskExplainDfgView> {
    private Items items;
    private MultiTypeAdapter adapter;
    TaskDetailActivity taskDetailActivity;
    public TaskExplainDfgPresenter(BaseActivity mContext, BaseDialogFragment mDialogFragment) {
        super(mContext, mDialogFragment);
    }

    public void setBar(){
        mDialogFragment.setTitle("无法完成原因");
        mDialogFragment.setTvLeft("返回");

        getView().getEtContent().setHint("请填写无法完成原因");
    }
    public TaskDetailActivity getTaskDetailActivity(){
        // When the field is unset, this casts the host activity instead, so the dialog must be
        // shown from a TaskDetailActivity or the cast throws ClassCastException.
        return taskDetailActivity==null?(TaskDetailActivity)mContext:taskDetailActivity;
    }


    public void acceptTask(){
        // Trimming first means input made only of whitespace counts as empty and is rejected.
        String content=getView().getEtContent().getText().toString().trim();
        if ("".equals(content)){
            MyUtils.showToast("请填写无法完成原因");

            return;
        }
        else {
            getTaskDetailActivity().cannotComplete(content);
        }
    }

}
