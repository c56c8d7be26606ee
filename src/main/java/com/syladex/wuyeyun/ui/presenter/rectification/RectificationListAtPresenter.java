/*
 * Sets up the rectification list screen as three tabs, one per state (not started, in progress,
 * done), each backed by a list fragment from the pager adapter. setBar fills the category list and
 * must run before initViewPager, which otherwise builds the pager from an empty list.
 * refreshFragmentUi reloads only the page currently shown.
 */
package com.syladex.wuyeyun.ui.presenter.rectification;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.RectificationListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.rectification.RectificationListFragment;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class RectificationListAtPresenter extends BasePresenter<IRectificationListAtView> {

    private RectificationListPagerAdapter rectificationListPagerAdapter;

    /**
     * 分类数据集合
     */
    private List<String> mCategoryList;

    private void initVariable() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未整改");
        mCategoryList.add("整改中");
        mCategoryList.add("已整改");
    }

    /**
     * Never returns null; before initVariable runs it returns an empty list.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }

    public RectificationListAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void setBar() {
        mContext.setTitle("工作整改");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        initVariable();
    }

    public void initViewPager() {
        rectificationListPagerAdapter = new RectificationListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList());
        getView().getViewPager().setAdapter(rectificationListPagerAdapter);
        // With three categories the limit is 2, which keeps both other pages alive while the user
        // switches tabs.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setTabSpaceEqual(true);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    public void refreshFragmentUi() {
        // Assumes the current page is a RectificationListFragment; the cast throws if it is not.
        RectificationListFragment rectificationListFragment = (RectificationListFragment) rectificationListPagerAdapter.getCurrentFragment();
        rectificationListFragment.refreshReceiptList();
    }
}
