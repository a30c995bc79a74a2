/*
 * Builds a fresh CouponFragment for each of three tabs, each given its coupon state.
 */
package com.eltalor.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltalor.h5shouyougame.ui.fragment.CouponFragment;

/**
 * 代金券三页：可领取、可使用、已失效（state 1、2、3）
 */
public class FullCouponPagerAdapter extends FragmentPagerAdapter {

    public FullCouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        CouponFragment fragment = new CouponFragment();
        // Positions 0 to 2 become states 1 to 3, so the middle tab (position 1) gets state 2.
        fragment.setState(position + 1);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
