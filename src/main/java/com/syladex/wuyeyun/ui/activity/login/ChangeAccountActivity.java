/*
 * Lists the accounts saved on the device so that one can be picked. ChangeAccountAtPresenter sets
 * the title bar, builds the adapter and loads the accounts, in that order. The activity only
 * provides the plain list layout, adds no refresh listeners, and exposes its list views.
 */
package com.syladex.wuyeyun.ui.activity.login;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.login.ChangeAccountAtPresenter;
import com.syladex.wuyeyun.ui.view.login.IChangeAccountAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 切换账号 / 选择离线账号: 本机保存的账号列表, 选中后把账号 id 返回登录页
 */
public class ChangeAccountActivity extends BaseActivity<IChangeAccountAtView, ChangeAccountAtPresenter> implements IChangeAccountAtView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // The adapter is built before the accounts are fetched, and no listener is wired, so this
        // is the screen's only load.
        mPresenter.initAdapter();
        // 数据来自本地数据库, 无需刷新和加载更多
        mPresenter.getUserAccount();
    }

    @Override
    protected ChangeAccountAtPresenter createPresenter() {
        return new ChangeAccountAtPresenter(this);
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }
}
