/*
 * Runs the visitor-list screen's top bar and its two-tab pager. setBar sets the title and the left
 * and right buttons, then fills the two category labels. initViewPager builds the pager adapter
 * from those labels and binds it to the tab layout. refreshFragmentUi asks the page on screen to
 * reload. Call setBar before initViewPager, or the pager gets an empty category list and no tabs.
 */
package com.syladex.wuyeyun.ui.presenter.visitor;

import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.VisitorListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.visitor.VisitorListFragment;
import com.syladex.wuyeyun.ui.view.visitor.IVisitorListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorListAtPresenter extends BasePresenter<IVisitorListAtView> {
    private List<String> mCategoryList;
    private VisitorListPagerAdapter visitorListPagerAdapter;

    /**
     * Builds a new list on each call, so calling setBar again replaces the two labels instead of
     * adding them twice.
     */
    private void initVariable(){
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未离开");
        mCategoryList.add("已离开");
    }

    /**
     * Creates an empty list if needed, so callers never get null, even before setBar has run.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }

    public VisitorListAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar() {
        mContext.setTitle("访客登记");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        mContext.setTvRight("登记");
        mContext.mTvRight.setVisibility(View.VISIBLE);

        initVariable();
    }

    public void initViewPager() {
        visitorListPagerAdapter = new VisitorListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList());
        getView().getViewPager().setAdapter(visitorListPagerAdapter);
        // With two categories the limit is 1, which keeps the other tab's page alive while
        // switching.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setTabSpaceEqual(true);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    public void refreshFragmentUi(){
        // visitorListPagerAdapter stays null until initViewPager runs. The cast expects every page
        // to be a VisitorListFragment.
        VisitorListFragment visitorListFragment = (VisitorListFragment) visitorListPagerAdapter.getCurrentFragment();
        visitorListFragment.refreshReceiptList();
    }
}
