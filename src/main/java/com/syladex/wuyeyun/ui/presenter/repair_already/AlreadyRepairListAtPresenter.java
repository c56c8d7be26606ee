/*
 * Sets up the screen of sent repair requests as a pager with one page per request state.
 * AlreadyRepairListPagerAdapter builds the pages from the four tab names and the building id taken
 * from the launching intent. setBar has to run before initViewPager, because it reads that
 * building id and fills the tab list. refreshFragmentUi then reloads whichever page is showing.
 */
package com.syladex.wuyeyun.ui.presenter.repair_already;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.AlreadyRepairListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.repair_already.AlreadyRepairListFragment;
import com.syladex.wuyeyun.ui.view.repair_already.IAlreadyRepairListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class AlreadyRepairListAtPresenter extends BasePresenter<IAlreadyRepairListAtView> {
    private List<String> mCategoryList;
    private String buildId = "";
    private String build = "";

    public AlreadyRepairListAtPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Fixes the four tab names in the order the pager shows them. Each call builds a new list, so
     * calling setBar twice does not duplicate the tabs.
     */
    private void initVariable(){
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未接单");
        mCategoryList.add("已接单");
        mCategoryList.add("待完成");
        mCategoryList.add("已完成");
    }

    /**
     * Returns an empty list, never null, when setBar has not yet filled the tabs.
     */
    public List<String> getCategoryList() {
        if(mCategoryList == null){
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }

    public void setBar(){
        buildId = mContext.getIntent().getStringExtra("BUILDID");
        mContext.setTitle("已发报修");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        initVariable();
    }

    private AlreadyRepairListPagerAdapter alreadyRepairListPagerAdapter;
    public void initViewPager(){
        alreadyRepairListPagerAdapter = new AlreadyRepairListPagerAdapter(mContext.getSupportFragmentManager(),getCategoryList(),buildId);
        // With four tabs the limit set below is 3, so every other page is kept alive beside the
        // current one instead of being rebuilt on each tab change.
        getView().getViewPager().setAdapter(alreadyRepairListPagerAdapter);
        //设置适配器之后，缓存多少tab
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size()-1);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    public void refreshFragmentUi() {
        // Casts the current page to AlreadyRepairListFragment and needs initViewPager to have run
        // first, or the adapter field is still null.
        AlreadyRepairListFragment repairListFragment = (AlreadyRepairListFragment) alreadyRepairListPagerAdapter.getCurrentFragment();
        repairListFragment.refreshReceiptList();
    }
}
