/*
 * Builds one RepairListFragment per category; each page gets its own title and the same buildId,
 * so all pages share that buildId and differ only by title.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.repair.RepairListFragment;

import java.util.List;

/**
 * One RepairListFragment per category; the tab titles are the categories.
 * 标题即 state（RepairListAtPresenter：标题须与状态字符串一致）
 */
public class RepairListPagerAdapter extends TabPagerAdapter {

    public RepairListPagerAdapter(FragmentManager fm, List<String> categoryList, String buildId) {
        super(fm, categoryList);
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new RepairListFragment().setArguments(categoryList.get(i), buildId));
        }
    }
}
