package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.syladex.wuyeyun.ui.fragment.mian.ContactFragment;
import com.syladex.wuyeyun.ui.fragment.mian.HomeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four pages of the main screen, in tab order: 消息, 工作, 联系人, 我的. The tabs come from
 * the CommonTabLayout, so no page titles are given.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private Fragment mCurrentFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new MessageFragment());
        mFragments.add(new HomeFragment());
        mFragments.add(new ContactFragment());
        mFragments.add(new MeFragment());
    }

    /**
     * Always the same instance for a position, so callers can reach the live page.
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
