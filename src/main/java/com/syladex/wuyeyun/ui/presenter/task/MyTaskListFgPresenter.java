/*
 * Backs one tab of the task list. getTaskList posts the user id, the tab's state, type "1", the
 * page number and 10 rows per page. fjData then merges the response into items against this
 * fragment's refresh layout. Tapping a task row opens TaskDetailActivity for a result, keyed by
 * the task's bill id. initAdapter must run before getTaskList, because the response handler uses
 * the adapter.
 */
package com.syladex.wuyeyun.ui.presenter.task;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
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
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.task.IMyTaskListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyTaskListFgPresenter extends BasePresenter<IMyTaskListFgView> {

    private String mType = "";
    private MultiTypeAdapter adapter;
    private Items items;


    /**
     * The row click handler opens the detail screen for the tapped task.
     */
    SelectTaskListListener listener=new SelectTaskListListener() {
        @Override
        public void onSuccess(Task task) {
            Intent mainIntent = new Intent(mContext, TaskDetailActivity.class);
            // Sent as a string under "BILLID", the key TaskDetailAtPresenter.setBar reads.
            mainIntent.putExtra("BILLID",""+task.getBillid());
            // Started for a result so this screen learns when the detail screen returns RESULT_OK
            // after changing the task's state.
            mContext.startActivityForResult(mainIntent,AppConst.IntentRequstCode.ACTIVITY_TASK_DETAIL);
        }
    };

    public MyTaskListFgPresenter(BaseActivity context, LazyFragment mFragment) {
        super(context,mFragment);
    }

    public void initAdapter(){
        if(adapter==null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Task.class, new TaskListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * page and state go to the server unchanged; whether a page replaces or extends the list is
     * decided inside fjData.
     */
    public void getTaskList(final int page,String state){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("state", state);
            jsonObject.put("type", "1");
            jsonObject.put("page", page);
            jsonObject.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getTaskList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<HttpResult<Task>>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mContext.hideWaitingDialog();
                MyUtils.showToast(e.message);
            }

            @Override
            public void onNext(HttpResult<Task> t) {
                // The fragment, not the activity, is passed here, so fjData works against this
                // tab's own refresh layout.
                items=NListRefresh.getInstance().fjData(t,getView().getRefreshLayout(),items,adapter,mFragment);
            }
        });
    }

    public void onDestroy(){
        // Releases the click listener reference when the fragment's presenter is torn down.
        listener=null;
    }
}
