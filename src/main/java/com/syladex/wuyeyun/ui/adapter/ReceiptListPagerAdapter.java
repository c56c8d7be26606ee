/*
 * Builds one ReceiptListFragment per category and hands each page its own title plus the shared
 * type, so the title of page i is also that page's filter. An empty list gives an adapter with no
 * pages.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.repair.ReceiptListFragment;

import java.util.List;

/**
 * One ReceiptListFragment per category; the tab titles are the categories.
 * 标题即 state（ReceiptListAtPresenter：标题同时是列表的筛选值）
 */
public class ReceiptListPagerAdapter extends TabPagerAdapter {

    public ReceiptListPagerAdapter(FragmentManager fm, List<String> categoryList, String type) {
        super(fm, categoryList);
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new ReceiptListFragment().setArguments(categoryList.get(i), type));
        }
    }
}
