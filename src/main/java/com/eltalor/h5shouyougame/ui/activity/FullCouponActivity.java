/*
 * Shows coupon pages in a ViewPager under a three-tab MagicIndicator strip, with the page title
 * 代金券. onCreate inflates the layout, binds the views, installs the pager adapter and then builds
 * the tab strip. Tapping a tab sets the pager item, and the pager's page-selected callback drives
 * the indicator animation through a FragmentContainerHelper, so both ways of changing page meet in
 * onPageSelected.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.pager.FullCouponPagerAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

public class FullCouponActivity extends BaseActivity {


    /**
     * These are assigned by FullCouponActivity_ViewBinding during ButterKnife.bind and are null
     * before that call. They stay package-private so that class can write them.
     */
    TtitleView layoutTitle;
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;

    /**
     * Holds the tab labels that the navigator adapter reads for its count and text.
     * initMagicIndicator appends to it, so a second call would show each label twice.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Holds the last page index reported by onPageSelected. It starts at 0, the first tab.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_coupon);
        // Must come after setContentView, because binding finds the views in the inflated layout.
        // Without that order, layoutTitle would still be null on the next line.
        ButterKnife.bind(this);
        layoutTitle.setTitle("代金券");
        gameViewPager.setAdapter(new FullCouponPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    /**
     * Adds the labels before setNavigator, so the strip is built with all three tabs.
     */
    private void initMagicIndicator() {
        titleArr.add("可领取");
        titleArr.add("可使用");
        titleArr.add("已失效");


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and selected colors as pages change. The
                // selected color comes through SkinCompatResources so it follows the active skin,
                // while the normal color is read directly from the app resources.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                colorTransitionPagerTitleView.setSelectedColor(SkinCompatResources.getColor(FullCouponActivity.this, R.color.font_lan));
                colorTransitionPagerTitleView.setText(titleArr.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tab 2 selects page 2. The page change
                        // that follows reaches onPageSelected below, which moves the indicator.
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(AdaptScreenUtils.pt2Px(62));
                linePagerIndicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                linePagerIndicator.setColors(SkinCompatResources.getColor(FullCouponActivity.this, R.color.font_lan));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // With three titles, SHOW_DIVIDER_MIDDLE inserts two dividers, and only between tabs. The
        // drawable has no color set and only reports a 62 pt width, so it works as spacing.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Moves the indicator over 300 ms with an overshoot tension of 2.0, so the line slightly
        // passes its target before it settles.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
                // Only the selection is forwarded, not scroll offsets, so the indicator makes one
                // animated move per page change instead of following the drag.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
