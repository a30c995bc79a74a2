package com.eltalor.h5shouyougame.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.ui.fragment.NewsFragment;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 资讯: four NewsFragment pages (setType 0-3) under a title strip; opened by Home's 活动 button, so it
 * starts on the 活动 page.
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;

    /** Page titles, in NewsFragment.setType order (0 攻略, 1 活动, 2 资讯, 3 公告). */
    private final String[] titleArr = {"攻略", "活动", "资讯", "公告"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        ButterKnife.bind(this);
        layoutTitle.setTitle("资讯");
        final ArrayList<NewsFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleArr.length; i++) {
            NewsFragment fragment = new NewsFragment();
            fragment.setType(i);
            fragments.add(fragment);
        }
        gameViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        initMagicIndicator();
        gameViewPager.setCurrentItem(1);
    }

    //指示器
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titleArr[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                titleView.setWidth(AdaptScreenUtils.pt2Px(80));
                titleView.setNormalColor(getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(NewsActivity.this, R.color.font_lan));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                linePagerIndicator.setLineWidth(AdaptScreenUtils.pt2Px(30));
                linePagerIndicator.setColors(SkinCompatResources.getColor(NewsActivity.this, R.color.font_lan));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, gameViewPager);
    }
}
