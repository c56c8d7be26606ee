/*
 * Subclass constructors add page fragments to mFragments, and this class serves them by index to
 * FragmentPagerAdapter, takes titles from the optional category list and records which fragment is
 * primary. The page count comes from mFragments, so a non-null title list must be at least as long
 * as it.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 各标签页适配器的共同部分: 页面在构造时建好, getItem 总是返回同一个实例, 标题为分类名(可无),
 * getCurrentFragment 为当前显示的页面。
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    protected List<Fragment> mFragments = new ArrayList<>();
    private List<String> mCategoryList;
    private Fragment mCurrentFragment;

    public TabPagerAdapter(FragmentManager fm, List<String> categoryList) {
        super(fm);
        mCategoryList = categoryList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 恢复后 FragmentManager 交回它自己的实例, 以它为准
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Storing the instance the manager handed back keeps getItem and mFragments pointing at
        // the live page rather than the unused one built in the constructor.
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList == null ? null : mCategoryList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated whenever the pager sets the primary page; null until that first happens.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 当前显示的页面
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
