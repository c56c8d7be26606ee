/*
 * Builds one RectificationListFragment per category and hands each page its own title as its only
 * argument, so tabs and fragments come from one list and an empty list yields no pages.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.rectification.RectificationListFragment;

import java.util.List;

/**
 * One RectificationListFragment per category; the tab titles are the categories.
 * 标题即 state（RectificationListAtPresenter：标题同时是发给服务器的状态值）
 */
public class RectificationListPagerAdapter extends TabPagerAdapter {

    public RectificationListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new RectificationListFragment().setArguments(categoryList.get(i)));
        }
    }
}
