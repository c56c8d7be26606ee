/*
 * Sets up the repair list screen as a tab strip over a view pager, with one page per order state,
 * each built by RepairListPagerAdapter for the BUILDID passed in the intent. setBar must run
 * before initViewPager, because it reads buildId and fills the category list that sizes the pager.
 * refreshFragmentUi then reloads only the page on screen.
 */
package com.syladex.wuyeyun.ui.presenter.repair;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.RepairListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.repair.RepairListFragment;
import com.syladex.wuyeyun.ui.view.repair.IRepairListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairListAtPresenter extends BasePresenter<IRepairListAtView> {

    private RepairListPagerAdapter repairListPagerAdapter;
    private List<String> mCategoryList;
    private String buildId = "";
    private String build = "";
    public RepairListAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Tab titles in display order, passed to the pager adapter.
     */
    private void initVariable() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未派单");
        mCategoryList.add("未接单");
        mCategoryList.add("已接单");
        mCategoryList.add("维修中");
        mCategoryList.add("已完成");
        mCategoryList.add("已回访");
    }
    /**
     * Never returns null; before setBar fills it, it returns an empty list.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }
    public void setBar(){
        buildId = mContext.getIntent().getStringExtra("BUILDID");
        mContext.setTitle("报事报修");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        initVariable();

    }

    public void initViewPager(){

        repairListPagerAdapter = new RepairListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList(), buildId);
        getView().getViewPager().setAdapter(repairListPagerAdapter);
        // Keeps every page alive: with six categories the limit is 5, so all pages other than the
        // current one are retained.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);

        getView().getTabLayout().setTabSpaceEqual(true);

        getView().getTabLayout().setViewPager(getView().getViewPager());
    }
    public void refreshFragmentUi(){
        // Assumes the current page is a RepairListFragment and that initViewPager has already run.
        RepairListFragment repairListFragment = (RepairListFragment) repairListPagerAdapter.getCurrentFragment();
        repairListFragment.refreshReceiptList();

    }
    @Override
    public void onDestroy() {

    }
}
