/*
 * Contact search screen that hands all its work to ContactSearchAtPresenter. On start it sets up
 * the bar and the list adapter, then shows the no-search state. The presenter reads the refresh
 * layout, the list and the search box back through the view interface getters.
 */
package com.syladex.wuyeyun.ui.activity.contact;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.contact.ContactSearchAtPresenter;
import com.syladex.wuyeyun.ui.view.contact.IContactSearchAtView;
import com.syladex.wuyeyun.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 联系人搜索: 在通讯录传来的联系人里按姓名查找, 点击拨号
 */
public class ContactSearchActivity extends BaseActivity<IContactSearchAtView, ContactSearchAtPresenter> implements IContactSearchAtView {

    @BindView(R.id.searchView)
    SearchView mSearchView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contact_search;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        // 还没有搜索, 去掉加载中
        mPresenter.noSearch();
    }

    @Override
    protected ContactSearchAtPresenter createPresenter() {
        return new ContactSearchAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // The refresh layout and list fields are not declared in this class, so they are inherited
        // from BaseActivity and bound by its binder.
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    public SearchView getSearchView() {
        return mSearchView;
    }
}
