package com.syladex.wuyeyun.ui.presenter.main;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.message.Message;
import com.syladex.wuyeyun.model.message.MessageCount;
import com.syladex.wuyeyun.ui.activity.message.MessageActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.message.MessageViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.main.IMessageFgView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the messages tab: one row per message category (bill type) with its unread
 * count; a row opens that category's message list.
 */
public class MessageFgPresenter extends BasePresenter<IMessageFgView> {

    /**
     * 消息分类，下标 + 1 即 billtype（1 任务，2 报修，3 OA审批，4 品质检查，5 整改，6 物品放行）
     */
    private final String[] mNames = {"任务", "报修", "OA审批", "品质检查", "整改", "物品放行"};
    private final int[] mImages = {
            R.mipmap.ic_home_i_ssued_task, R.mipmap.ic_home_repair, R.mipmap.ic_oa,
            R.mipmap.ic_home_quality_check, R.mipmap.ic_home_work_reform, R.mipmap.ic_home_goods_release};

    private MultiTypeAdapter adapter;
    private Items items;
    private boolean isRefresh = false;

    public MessageFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
    }

    public void setBar() {
        mFragment.setTitle("消息");
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Message.class, new MessageViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * 显示各分类，再向服务器取未读数量
     */
    public void setData() {
        items = new Items();
        for (int i = 0; i < mNames.length; i++) {
            items.add(new Message(mImages[i], mNames[i], "", 0));
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mFragment.hideLoading();
        getMessageCount();
    }

    /**
     * 获取各分类的未读数量
     */
    public void getMessageCount() {
        if (MyApplication.loginUser == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);//userid
            jsonObject.put("type", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getMessageCount(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<MessageCount>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    }

                    @Override
                    public void onNext(HttpResult<MessageCount> result) {
                        if (result.getCode() != 0 || result.getData() == null || items == null) {
                            return;
                        }
                        // Types without a row (outside 1..6) are ignored.
                        for (MessageCount messageCount : result.getData()) {
                            int index = messageCount.getType() - 1;
                            if (index >= 0 && index < items.size()) {
                                ((Message) items.get(index)).setUnreadMessages(messageCount.getCount());
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    AdapterListener listener = new AdapterListener() {
        @Override
        public void onClick(int position) {
            if (position < 0 || items == null || position >= items.size()) {
                return;
            }
            Message message = (Message) items.get(position);
            Intent intent = new Intent(mContext, MessageActivity.class);
            intent.putExtra(AppConst.NAME, message.getName());
            intent.putExtra("STATE", position + 1);
            mContext.startActivity(intent);
            // Reading messages there changes the counts, so reload them when this page is shown
            // again.
            setRefresh(true);
        }

        @Override
        public void onDelete(int position) {

        }
    };

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * 有刷新标记时重新获取未读数量；页面还没初始化时只清除标记（初始化时会获取）
     */
    public void onResume() {
        if (isRefresh) {
            setRefresh(false);
            if (items != null) {
                getMessageCount();
            }
        }
    }

    public void onDestroy() {
        // Clicks after destroy no longer reach this presenter through the listener.
        listener = null;
    }
}
