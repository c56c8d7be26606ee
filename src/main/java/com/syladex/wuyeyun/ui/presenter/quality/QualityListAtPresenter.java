/*
 * Sets up the quality check screen as a ViewPager with two tabs, "not fully checked" and "fully
 * checked". setBar fills the tab titles and must run before initViewPager; otherwise
 * getCategoryList returns an empty list. refreshFragmentUi asks the page currently shown to reload
 * its list.
 */
package com.syladex.wuyeyun.ui.presenter.quality;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.QualityListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.repair.RepairListFragment;
import com.syladex.wuyeyun.ui.view.quality.IQualityListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class QualityListAtPresenter extends BasePresenter<IQualityListAtView>  {
    private List<String> mCategoryList;
    private QualityListPagerAdapter qualityListPagerAdapter;

    private void initVariable(){
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未检查完");
        mCategoryList.add("已检查完");

    }

    /**
     * Never returns null: it creates an empty list if initVariable has not run yet.
     */
    public List<String> getCategoryList(){
        if (mCategoryList == null){
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }

    public QualityListAtPresenter(BaseActivity activity) {
        super(activity);
    }

    public void setBar() {
        mContext.setTitle("品质检查");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        initVariable();
    }

    public void initViewPager(){
        qualityListPagerAdapter = new QualityListPagerAdapter( mContext.getSupportFragmentManager(),getCategoryList());
        getView().getViewPager().setAdapter(qualityListPagerAdapter);
        // A limit of size minus one keeps every other page alive; with two tabs the limit is 1. An
        // empty list would give -1.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size()-1);
        getView().getTabLayout().setTabSpaceEqual(true);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    public void refreshFragmentUi(){
        // Asks the adapter for its current page and tells it to reload.
        RepairListFragment repairListFragment = (RepairListFragment) qualityListPagerAdapter.getCurrentFragment();
        repairListFragment.refreshReceiptList();
    }
}
