/*
 * Message tab. init has the presenter set up the bar, build the adapter and load data, and the
 * list is exposed through getRvContent. Later refreshes come from refreshMessage or from the tab
 * becoming visible, and both go to the presenter.
 */
package com.syladex.wuyeyun.ui.fragment.mian;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.main.MessageFgPresenter;
import com.syladex.wuyeyun.ui.view.main.IMessageFgView;

//消息
public class MessageFragment extends LazyFragment<IMessageFgView, MessageFgPresenter> implements IMessageFgView {

    private final String TAG = "MessageFragment";

    @Override
    protected void init(View view) {
        mPresenter.setBar();
        mPresenter.initAdapter();
        mPresenter.setData();
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    protected MessageFgPresenter createPresenter() {
        // The cast requires MainActivity as the host.
        return new MessageFgPresenter((MainActivity) getActivity(), this);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    /**
     * When nowRefresh is true, the fragment reloads at once via onResume. When it is false, it
     * only marks a refresh with setRefresh(true). Nothing happens while mPresenter is null.
     */
    public void refreshMessage(boolean nowRefresh) {
        if (mPresenter != null) {
            if (nowRefresh) {
                mPresenter.onResume();
            } else {
                mPresenter.setRefresh(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.onResume();
            }
        }
    }
}
