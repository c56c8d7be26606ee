/*
 * Sets up the task screen with four tabs, one per task state, hosted in a view pager with a tab
 * strip. setBar fills the category list, and initViewPager must come after it: called earlier, it
 * would get an empty list from getCategoryList. refreshFragmentUi asks the page currently shown to
 * reload its list.
 */
package com.syladex.wuyeyun.ui.presenter.task;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.MyTaskListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.task.MyTaskListFragment;
import com.syladex.wuyeyun.ui.view.task.IMyTaskListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskListAtPresenter extends BasePresenter<IMyTaskListAtView> {

    private MyTaskListPagerAdapter myTaskListPagerAdapter;
    private List<String> mCategoryList;

    private void initVariable(){
        mCategoryList = new ArrayList<>();
        mCategoryList.add("未接单");
        mCategoryList.add("已接单");
        mCategoryList.add("已完成");
        mCategoryList.add("无法完成");
    }

    /**
     * Never returns null; before initVariable runs it hands back an empty list.
     */
    public List<String> getCategoryList(){
        if(mCategoryList==null)
            mCategoryList = new ArrayList<>();
        return mCategoryList;
    }

    public MyTaskListAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar(){
        mContext.setTitle("我的任务");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        initVariable();
    }

    public void initViewPager(){
        myTaskListPagerAdapter=new MyTaskListPagerAdapter(mContext.getSupportFragmentManager(),getCategoryList());
        getView().getViewPager().setAdapter(myTaskListPagerAdapter);
        // The limit is size-1, which is 3 for four tabs, so every page stays alive while another
        // is shown.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size()-1);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }

    public void refreshFragmentUi(){
        // The page is cast to MyTaskListFragment, and myTaskListPagerAdapter exists only once
        // initViewPager has run.
        MyTaskListFragment fragment = (MyTaskListFragment) myTaskListPagerAdapter.getCurrentFragment();
        fragment.refreshReceiptList();
    }
}
