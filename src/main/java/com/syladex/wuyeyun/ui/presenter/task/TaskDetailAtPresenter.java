/*
 * Shows one task with its progress history and drives its state changes. setBar reads the bill id
 * and a hide-buttons flag from the intent. setTask loads the task and builds the list: task card,
 * then a label, then progress entries from getTaskProgress; showBtn picks the buttons from the
 * task's state. Accepting runs acceptTask("1"), then addTaskProgress("接单,开始工作"), then setTask.
 * Completing runs addTaskProgress("确认工作完成"), then acceptTask("2"), then setTask. The call order is
 * setBar, initAdapter, then setTask.
 */
package com.syladex.wuyeyun.ui.presenter.task;

import android.content.Intent;
import android.view.View;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectTaskListListener;
import com.syladex.wuyeyun.model.ProgressLabel;
import com.syladex.wuyeyun.model.task.Task;
import com.syladex.wuyeyun.model.task.TaskProgress;
import com.syladex.wuyeyun.ui.adapter.multitype.ProgressLabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.TaskListViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.TaskProgressViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.dialog_fragment.TaskExplainDialogFragment;
import com.syladex.wuyeyun.ui.dialog_fragment.TaskProgressDialogFragment;
import com.syladex.wuyeyun.ui.view.task.ITaskDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.Collections;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailAtPresenter extends BasePresenter<ITaskDetailAtView> {

    /**
     * Read once from the "BILLID" extra; setTask and getTaskProgress both query by it.
     */
    private String billid;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * The first record of the last successful load; acceptTask, addTaskProgress, showBtn and
     * btnComplete all read it.
     */
    private Task task;
    /**
     * True when the "STATE" extra is set, which leaves the action buttons untouched; it defaults
     * to false.
     */
    private boolean noShowBtn;

    TaskExplainDialogFragment taskExplainDialogFragment;
    /**
     * Holds the most recently shown progress dialog so addTaskProgress can dismiss it once the
     * server accepts the entry.
     */
    TaskProgressDialogFragment taskProgressDialogFragment;

    /**
     * Registers the three row types in the order they appear: the task card, the state label, then
     * the progress entries.
     */
    public void initAdapter(){
        if(adapter==null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Task.class, new TaskListViewBinder(listener));
            adapter.register(ProgressLabel.class, new ProgressLabelViewBinder());
            adapter.register(TaskProgress.class, new TaskProgressViewBinder());
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * Tapping the task card on this screen does nothing.
     */
    SelectTaskListListener listener = new SelectTaskListListener() {
        @Override
        public void onSuccess(Task task) {

        }
    };

    public void setBar(){
        Intent intent=mContext.getIntent();
        billid=intent.getStringExtra("BILLID");
        noShowBtn=intent.getBooleanExtra("STATE",false);
        mContext.setTitle("任务详情");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    public void setTask(){
        // Loading ends in exactly one of showError, showNoData or hideLoading.
        mContext.showLoading();
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("billid", billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getTask(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<HttpResult<Task>>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mContext.showError();
            }

            @Override
            public void onNext(HttpResult<Task> t) {
                if(t.getCode()!=0){
                    mContext.showError();
                }else if(t.getData().size()==0){
                    mContext.showNoData();
                }else{
                    mContext.hideLoading();
                    task=t.getData().get(0);
                    // A fresh Items on each load means a reload after a state change replaces the
                    // old progress rows instead of stacking on them.
                    items=new Items();
                    items.add(task);
                    items.add(new ProgressLabel("任务",task.getState()));
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    // Progress is fetched only after items is reset, since getTaskProgress appends
                    // to it.
                    getTaskProgress();
                    showBtn();
                }
            }
        });
    }

    public void getTaskProgress(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("billid", billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getTaskProgress(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<HttpResult<TaskProgress>>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mContext.hideWaitingDialog();
                MyUtils.showToast(e.message);
            }

            @Override
            public void onNext(HttpResult<TaskProgress> t) {
                // The server's order is reversed before appending below the label; for example [a,
                // b, c] is added as c, b, a.
                Collections.reverse(t.getData());
                // Appends to the items setTask just built, so this depends on setTask having
                // assigned them first.
                items.addAll(t.getData());
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void showBtn(){
        // Only the "未接单" and "已接单" cases make views visible; any other state hides the whole
        // action bar.
        if(!noShowBtn)
            switch (task.getState()){
                case "未接单":
                    getView().getLlState().setVisibility(View.VISIBLE);
                    getView().getLlCannot().setVisibility(View.VISIBLE);
                    getView().getBtnComplete().setVisibility(View.VISIBLE);
                    getView().getBtnComplete().setText("立即接单");
                    break;
                case "已接单":
                    getView().getLlState().setVisibility(View.VISIBLE);
                    getView().getLlCannot().setVisibility(View.VISIBLE);
                    getView().getBtnPause().setVisibility(View.VISIBLE);
                    getView().getBtnPause().setText("添加工作进展");
                    getView().getBtnComplete().setVisibility(View.VISIBLE);
                    getView().getBtnComplete().setText("确认完成");
                    break;
                default:
                    getView().getLlState().setVisibility(View.GONE);
                    break;
            }
    }

    public void btnComplete(){
        // Any state other than the two listed leaves this button doing nothing.
        switch (task.getState()){
            case "未接单":
                acceptTask("1","");
                break;
            case "已接单":
                // Completion first records a progress entry; its success handler then sends state
                // "2".
                addTaskProgress("确认工作完成");
                break;
        }
    }

    /**
     * 更新任务状态（接单或完成）
     */
    public void acceptTask(final String state, String explain){
        // The explain text is sent as given; btnComplete passes an empty one.
        mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("billid", task.getBillid());
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("state", state);
            jsonObject.put("explain", explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().acceptTask(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseResponse>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mContext.hideWaitingDialog();
                MyUtils.showToast(e.message);
            }

            @Override
            public void onNext(BaseResponse t) {
                mContext.hideWaitingDialog();
                if(t.getCode()!=0){
                    MyUtils.showToast(t.getMsg());
                }else{
                    MyUtils.showToast(t.getMsg());
                    // The task's state changed, so the list refreshes on return. Accepting chains
                    // into addTaskProgress, which reloads the detail when it succeeds.
                    mContext.setResult(BaseActivity.RESULT_OK);
                    if("1".equals(state)){
                        addTaskProgress("接单,开始工作");
                    }else{
                        // Any state other than "1", such as "2", reloads the detail directly.
                        setTask();
                    }
                }
            }
        });
    }

    /**
     * 添加任务进展
     * @param content 进展内容
     */
    public void addTaskProgress(final String content){
        // Serves both manual entries from the progress dialog and the automatic entries written
        // during accept and complete.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("billid", task.getBillid());
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().addTaskProgress(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseResponse>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mContext.hideWaitingDialog();
                MyUtils.showToast(e.message);
            }

            @Override
            public void onNext(BaseResponse t) {
                mContext.hideWaitingDialog();
                if(t.getCode()!=0){
                    MyUtils.showToast(t.getMsg());
                }else{
                    MyUtils.showToast("添加进度成功");
                    // The dialog is null when the entry came from btnComplete or acceptTask and
                    // the dialog was never opened.
                    if(taskProgressDialogFragment!=null)
                        taskProgressDialogFragment.dismiss();
                    // Only the exact text passed by btnComplete triggers completion; any other
                    // content just reloads the detail.
                    if("确认工作完成".equals(content)){
                        acceptTask("2","");
                    }else{
                        setTask();
                    }
                }
            }
        });
    }

    public TaskDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    public void showTaskExplainDialogFragment(){
        // A new dialog is created on each call; the field keeps only the latest one.
        taskExplainDialogFragment =new TaskExplainDialogFragment();
        taskExplainDialogFragment.show(mContext.getFragmentManager(),"TaskExplainDialogFragment");
    }

    public void showTaskProgressDialogFragment(){
        // Storing the instance lets a successful addTaskProgress dismiss it.
        taskProgressDialogFragment =new TaskProgressDialogFragment();
        taskProgressDialogFragment.show(mContext.getFragmentManager(),"TaskExplainDialogFragment");
    }
}
