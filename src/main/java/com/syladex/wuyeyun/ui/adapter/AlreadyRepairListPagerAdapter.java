package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.syladex.wuyeyun.ui.fragment.repair_already.AlreadyRepairListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One AlreadyRepairListFragment per category; the tab titles are the categories.
 * 标题即 state（与 RepairListPagerAdapter 相同）
 */
public class AlreadyRepairListPagerAdapter extends FragmentPagerAdapter {
    private List<String> mCategoryList;
    private List<Fragment> mFragments = new ArrayList<>();
    private Fragment mCurrentFragment;

    public AlreadyRepairListPagerAdapter(FragmentManager fm, List<String> categoryList, String buildId) {
        super(fm);
        mCategoryList = categoryList;
        for (int i = 0; i < categoryList.size(); i++) {
            mFragments.add(new AlreadyRepairListFragment().setArguments(categoryList.get(i), buildId));
        }
    }

    /**
     * Always the same instance for a position.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a restore the fragment manager hands back its own instance; keep that one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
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
