/*
 * Sets up the complaint screen as tabbed pages, one per complaint state, each shown by a
 * ComplaintListFragment through ComplaintListPagerAdapter. setBar must run before initViewPager
 * because it fills the category list. Without it, getCategoryList returns an empty list.
 */
package com.syladex.wuyeyun.ui.presenter.complaint;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.ComplaintListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.complaint.ComplaintListFragment;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListAtPresenter extends BasePresenter<IComplaintListAtView> {

    private List<String> mCategoryList;
    private ComplaintListPagerAdapter complaintListPagerAdapter;
    private void initVariable() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未处理");
        mCategoryList.add("处理中");
        mCategoryList.add("已处理");
        mCategoryList.add("已回访");
    }
    /**
     * Never returns null. Before initVariable runs, it returns a fresh empty list.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }

    public ComplaintListAtPresenter(BaseActivity context) {
        super(context);
    }
    public void setBar() {
        mContext.setTitle("投诉处理");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        initVariable();
    }

    public void initViewPager() {
        complaintListPagerAdapter = new ComplaintListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList());
        getView().getViewPager().setAdapter(complaintListPagerAdapter);
        // Keeps every other page alive. With four categories the limit is 3, so switching tabs
        // does not recreate the fragments.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setTabSpaceEqual(true);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    /**
     * Reloads only the page currently shown. initViewPager must have run first, since it creates
     * the adapter.
     */
    public void refreshFragmentUi() {
        ComplaintListFragment complaintListFragment = (ComplaintListFragment) complaintListPagerAdapter.getCurrentFragment();
        complaintListFragment.refreshReceiptList();
    }
}
