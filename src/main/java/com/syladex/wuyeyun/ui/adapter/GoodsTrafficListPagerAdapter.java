package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.goodstraffic.GoodsTrafficListFragment;

import java.util.List;

/**
 * One GoodsTrafficListFragment per category; the tab titles are the categories.
 * state 为页序号："0" 未离开，"1" 已离开（详情页只在 "0" 时显示离开按钮）
 */
public class GoodsTrafficListPagerAdapter extends TabPagerAdapter {

    public GoodsTrafficListPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm, categoryList);
        // The state is the index as a string, not the title. Reordering the titles therefore
        // changes which state each tab requests.
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new GoodsTrafficListFragment().setArguments(String.valueOf(i)));
        }
    }
}
