package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.task.MyTaskListFragment;

import java.util.List;

/**
 * One MyTaskListFragment per category; the tab titles are the categories.
 * state 为页序号 "0".."3"（未接单、已接单、已完成、无法完成）
 */
public class MyTaskListPagerAdapter extends TabPagerAdapter {

    public MyTaskListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        // categoryList must not be null. The page index is the state, so reordering categories
        // changes what each page lists.
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new MyTaskListFragment().setArguments(String.valueOf(i)));
        }
    }
}
