package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.quality.QualityListFragment;

import java.util.List;

/**
 * One QualityListFragment per category; the tab titles are the categories.
 * state 为页序号："0" 未检查完，"1" 已检查完
 */
public class QualityListPagerAdapter extends TabPagerAdapter {

    public QualityListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        // categoryList must not be null. Only the page index is passed, so the category names
        // never reach the fragments.
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new QualityListFragment().setArguments(String.valueOf(i)));
        }
    }
}
