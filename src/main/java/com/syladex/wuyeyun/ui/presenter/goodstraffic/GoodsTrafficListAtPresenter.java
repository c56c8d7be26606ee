/*
 * Sets up the goods-release list screen: the toolbar, two tab titles, and a pager whose page
 * fragments are built from those titles. setBar must run before initViewPager, because setBar
 * calls initVariable, which fills the titles; otherwise getCategoryList hands the adapter an empty
 * list. refreshFragmentUi needs initViewPager done first, since it reads the adapter that method
 * creates.
 */
package com.syladex.wuyeyun.ui.presenter.goodstraffic;

import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.GoodsTrafficListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.goodstraffic.GoodsTrafficListFragment;
import com.syladex.wuyeyun.ui.view.goodstraffic.IGoodsTrafficListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsTrafficListAtPresenter extends BasePresenter<IGoodsTrafficListAtView> {

    /**
     * Tab titles in pager order; null until initVariable or getCategoryList creates it.
     */
    private List<String> mCategoryList;


    /**
     * Replaces any existing list with a new one, so calling setBar again resets the two titles
     * instead of appending duplicates.
     */
    private void initVariable(){

        mCategoryList = new ArrayList<>();
        //添加页卡数据
        mCategoryList.add("未离开");
        mCategoryList.add("已离开");

    }

    /**
     * Lazily creates an empty list so callers never get null; it does not add the titles.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }

        return mCategoryList;
    }

    private GoodsTrafficListPagerAdapter goodsTrafficListPagerAdapter;

    public GoodsTrafficListAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 设置头部的toolbar
     */
    public void setBar() {
        mContext.setTitle("物品放行");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        mContext.setTvRight("登记");
        mContext.mTvRight.setVisibility(View.VISIBLE);

        // The titles are filled here, which is why this call must come before initViewPager.
        initVariable();
    }

    /**
     * 初始化ViewPager控件
     */
    public void initViewPager() {
        goodsTrafficListPagerAdapter = new GoodsTrafficListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList());

        getView().getViewPager().setAdapter(goodsTrafficListPagerAdapter);
        // Keeps every other page alive: with two titles the limit is 1, so both tab fragments stay
        // in memory while switching tabs.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setTabSpaceEqual(true);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    /**
     * 刷新
     */
    public void refreshFragmentUi() {
        // Refreshes only the page currently shown, and relies on the adapter built in
        // initViewPager.
        GoodsTrafficListFragment goodsTrafficListFragment = (GoodsTrafficListFragment) goodsTrafficListPagerAdapter.getCurrentFragment();
        goodsTrafficListFragment.refreshReceiptList();
    }




}
