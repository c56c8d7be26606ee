package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.complaint.ComplaintListFragment;

import java.util.List;

/**
 * One ComplaintListFragment per category; the tab titles are the categories.
 * state 为页序号 "0".."3"（未处理、处理中、已处理、已回访）
 */
public class ComplaintListPagerAdapter extends TabPagerAdapter {

    public ComplaintListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        // The state is the index as a string, not the title. Reordering the titles therefore
        // changes which state each tab requests.
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new ComplaintListFragment().setArguments(String.valueOf(i)));
        }
    }
}
