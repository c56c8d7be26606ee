/*
 * Loads a paged list of the logged-in user's messages for one bill type and shows them in a
 * multi-type list. The bill type comes from the launching intent. setBar must run before
 * initAdapter and getMessageList, because it sets the title handed to the row binder and the
 * billtype sent with every request. Each page result is merged by NListRefresh into the shared
 * items list and adapter. Tapping an unread row first reports it as read to the server, then
 * updates that row and the main screen's unread count, and then jumps to the related bill; read
 * rows jump at once.
 */
package com.syladex.wuyeyun.ui.presenter.message;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.message.MessageList;
import com.syladex.wuyeyun.notification.MyNotification;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.message.MessageListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.message.IMessageAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageAtPresenter extends BasePresenter<IMessageAtView> {
    /**
     * Read from the intent by setBar, shown in the bar, and passed to every row binder when the
     * adapter is created.
     */
    private String title;
    /**
     * Taken from the intent extra "STATE", or 0 when it is absent; it is sent with the list and
     * mark-read requests and with each jump.
     */
    private int billtype;
    private MultiTypeAdapter adapter;
    /**
     * Stays null until the first page arrives; after that, click handling looks rows up in it by
     * adapter position.
     */
    private Items items;

    public MessageAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void setBar(){
        title = mContext.getIntent().getStringExtra(AppConst.NAME);
        mContext.setTvLeft(title);
        billtype = mContext.getIntent().getIntExtra("STATE",0);
    }

    /**
     * The null guard builds and registers the adapter only once, so calling this again does not
     * reset the list; the binder captures the current title, so setBar must run first.
     */
    public void initAdapter(){
        if (adapter==null){
            adapter = new MultiTypeAdapter();
            adapter.register(MessageList.class,new MessageListViewBinder(listener,title));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * page selects which block of rows to fetch, with a fixed page size of 10. A JSONException is
     * only printed, and the request is still sent.
     */
    public void getMessageList(int page){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("billtype", billtype);
            jsonObject.put("page", page);
            jsonObject.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // view and adapter can be touched directly.
        ApiRetrofit.getInstance().getMessageList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<MessageList>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(responeThrowable.message);
                    }

                    @Override
                    public void onNext(HttpResult<MessageList> messageListHttpResult) {
                        // fjData's return value replaces items, so later clicks index the same
                        // list the adapter is showing.
                        items = NListRefresh.getInstance().fjData(messageListHttpResult, getView().getRefreshLayout(), items, adapter, mContext);

                    }
                });
    }

    /**
     * Created as a field initializer, so it already exists when initAdapter hands it to the
     * binder.
     */
    AdapterListener listener = new AdapterListener() {
        @Override
        public void onClick(final int position) {//跳转
            final MessageList messageList = (MessageList) items.get(position);
            // A lookover of 0 marks an unread message; any other value takes the direct-jump
            // branch.
            if (messageList.getLookover()==0){//未读
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid",MyApplication.loginUser.userid);
                    jsonObject.put("billtype",billtype);
                    jsonObject.put("messageid",messageList.getMessageid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRetrofit.getInstance().saveMessageLookOver(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber<BaseResponse>(mContext) {
                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                                mContext.hideWaitingDialog();
                                MyUtils.showToast(responeThrowable.message);
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // Only code 0 flips the local copy to read, redraws just that row,
                                // and asks the static main activity to recount unread messages.
                                if (baseResponse.getCode()==0){
                                    messageList.setLookover(1);
                                    adapter.notifyItemChanged(position);
                                    //更新主页消息未读数
                                    MainActivity.mainActivity.refreshMessage();
                                }
                                // The jump runs after any server reply, even a non-zero code; a
                                // failed request goes to onError instead, and then no jump
                                // happens.
                                MyNotification.getMyNotificationInstance().jump(mContext, messageList.getBillid(), billtype);
                            }
                        });

            } else {//已读
                MyNotification.getMyNotificationInstance().jump(mContext, messageList.getBillid(), billtype);
            }
        }

        @Override
        public void onDelete(int position) {

        }
    };


    public void onDestroy(){
        listener = null;
    }
}
