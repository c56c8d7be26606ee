/*
 * Shows the tasks the logged-in user has published, loaded page by page from the server.
 * initAdapter must run before getTaskList so the adapter exists when replies are merged into it.
 * getTaskList sends a JSON query on an IO thread. On the main thread it hands the reply, the
 * current items and the refresh layout to NListRefresh, and keeps the list that comes back.
 * Tapping a row goes through the listener, which opens the task detail screen.
 */
package com.syladex.wuyeyun.ui.presenter.task;

import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectTaskListListener;
import com.syladex.wuyeyun.model.task.Task;
import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.TaskListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskListAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListAtPresenter extends BasePresenter<ITaskListAtView> {
    private Items items;
    private MultiTypeAdapter adapter;

    SelectTaskListListener listener=new SelectTaskListListener() {
        @Override
        public void onSuccess(Task task) {
            // Sends the bill id as a string extra (the +"" converts it whatever its type) and
            // STATE as true.
            Intent intent = new Intent(mContext,TaskDetailActivity.class);
            intent.putExtra("BILLID",task.getBillid()+"");
            intent.putExtra("STATE",true);
            mContext.startActivity(intent);
        }
    };

    public TaskListAtPresenter(BaseActivity mContext) {
        super(mContext);
    }




    public void initAdapter() {
        // The guard means repeated calls keep one adapter with one Task binder registered.
        if (adapter==null){
            adapter = new MultiTypeAdapter();
            adapter.register(Task.class, new TaskListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }
    public void setBar(){
        mContext.setTitle("已发任务");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
    }

    //查询任务列表
    public void getTaskList(String state,int page){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",MyApplication.loginUser.userid);
            jsonObject.put("state",state);
            // The query is fixed to type 0 and 10 rows per page, and the caller supplies the page
            // and state.
            jsonObject.put("type","0");
            jsonObject.put("page",page);
            jsonObject.put("rowcount",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getTaskList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Task>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Closes any waiting dialog on the screen and shows the error message as a
                        // toast.
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<Task> response) {
                        // The returned list replaces items, so the next page is merged with what
                        // has already been loaded.
                        items = NListRefresh.getInstance().
                                fjData(response,getView().getRefreshLayout(),items,adapter,mContext);
                    }
                });
    }

    public void onDestroy() {
        // Only clears this field; the listener was already handed to the binder in initAdapter.
        listener=null;
    }
}
