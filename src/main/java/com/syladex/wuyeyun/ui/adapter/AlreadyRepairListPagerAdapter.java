package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.repair_already.AlreadyRepairListFragment;

import java.util.List;

/**
 * One AlreadyRepairListFragment per category; the tab titles are the categories.
 * 标题即 state（与 RepairListPagerAdapter 相同）
 */
public class AlreadyRepairListPagerAdapter extends TabPagerAdapter {

    public AlreadyRepairListPagerAdapter(FragmentManager fm, List<String> categoryList, String buildId) {
        super(fm, categoryList);
        // Fragments are added in title order, and each gets its category as state along with the
        // shared buildId, so tab i shows category i.
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new AlreadyRepairListFragment().setArguments(categoryList.get(i), buildId));
        }
    }
}
