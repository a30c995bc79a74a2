/*
 * Builds one ShopListFragment per tab, giving each tab's goods type from TYPES.
 */
package com.eltalor.h5shouyougame.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltalor.h5shouyougame.ui.fragment.ShopListFragment;

/**
 * 积分商城的三页：全部、虚拟、实物，顺序与 HomeShopFragment 的标题一致。
 */
public class ShopPagerAdapter extends FragmentPagerAdapter {

    /** The server's goods type per page: 0 all, 2 virtual, 1 physical. */
    private static final int[] TYPES = {0, 2, 1};

    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ShopListFragment fragment = new ShopListFragment();
        // The position indexes TYPES directly: tab 1 gets type 2 and tab 2 gets type 1. Reordering
        // tabs means reordering this array.
        fragment.setType(TYPES[position]);
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count follows the array, so adding a type adds a tab.
        return TYPES.length;
    }
}
