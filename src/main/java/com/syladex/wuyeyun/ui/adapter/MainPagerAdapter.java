package com.syladex.wuyeyun.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.syladex.wuyeyun.ui.fragment.mian.ContactFragment;
import com.syladex.wuyeyun.ui.fragment.mian.HomeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MessageFragment;

/**
 * The four pages of the main screen, in tab order: 消息, 工作, 联系人, 我的. The tabs come from
 * the CommonTabLayout, so no page titles are given.
 */
public class MainPagerAdapter extends TabPagerAdapter {

    /**
     * Page positions follow add order. With no category list getPageTitle returns null for every
     * page, so the tab layout supplies the labels.
     */
    public MainPagerAdapter(FragmentManager fm) {
        super(fm, null);
        mFragments.add(new MessageFragment());
        mFragments.add(new HomeFragment());
        mFragments.add(new ContactFragment());
        mFragments.add(new MeFragment());
    }
}
