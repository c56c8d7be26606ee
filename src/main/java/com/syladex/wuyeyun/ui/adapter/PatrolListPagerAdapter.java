package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.patrol.PatrolListFragment;

import java.util.List;

/**
 * One PatrolListFragment per category; the tab titles are the categories.
 * state 为页序号 "0".."3"，PatrolListFgPresenter 按它分支
 */
public class PatrolListPagerAdapter extends TabPagerAdapter {

    public PatrolListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        // categoryList must not be null. Each page gets its index as state, so the second category
        // gets "1".
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new PatrolListFragment().setArguments(String.valueOf(i)));
        }
    }
}
