package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.visitor.VisitorListFragment;

import java.util.List;

/**
 * One VisitorListFragment per category; the tab titles are the categories.
 * state 为页序号："0" 未离开，"1" 已离开
 */
public class VisitorListPagerAdapter extends TabPagerAdapter {

    public VisitorListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new VisitorListFragment().setArguments(String.valueOf(i)));
        }
    }
}
