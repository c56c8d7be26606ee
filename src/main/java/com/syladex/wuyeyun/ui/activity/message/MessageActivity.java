/*
 * Shows a paged, pull-to-refresh message list: the activity keeps the current page number, and
 * SmartRefreshLayout callbacks move it before asking MessageAtPresenter for that page. Pull-down
 * resets to page 0, load-more advances one page, and the first page is requested once the listener
 * is in place.
 */
package com.syladex.wuyeyun.ui.activity.message;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.message.MessageAtPresenter;
import com.syladex.wuyeyun.ui.view.message.IMessageAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MessageActivity extends BaseActivity<IMessageAtView, MessageAtPresenter> implements IMessageAtView {

    private final String TAG = "MessageActivity";

    /**
     * Zero-based index of the last requested page; only initListener and its two callbacks change
     * it.
     */
    private int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_refresh_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the first load-more after a refresh
                // asks for page 1.
                page++;
                mPresenter.getMessageList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                mPresenter.getMessageList(page);
            }
        });
        page = 0;
        mPresenter.getMessageList(page);
    }

    @Override
    protected MessageAtPresenter createPresenter() {
        return new MessageAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before the base activity tears down.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
