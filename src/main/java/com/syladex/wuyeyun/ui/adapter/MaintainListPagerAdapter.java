package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.maintain.MaintainListFragment;

import java.util.List;

/**
 * One MaintainListFragment per category; the tab titles are the categories.
 * state 为页序号 "0".."3"（今日、本周、本月、历史），"0" 页给第一页角标计数
 */
public class MaintainListPagerAdapter extends TabPagerAdapter {

    public MaintainListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        // categoryList must not be null. Each page gets its index as state, so the first category
        // gets "0".
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new MaintainListFragment().setArguments(String.valueOf(i)));
        }
    }
}
