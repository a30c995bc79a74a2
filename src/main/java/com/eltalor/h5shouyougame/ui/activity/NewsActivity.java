/*
 * Builds the news screen. It creates four NewsFragment instances, gives each its loop index as
 * type, and passes them with four labels to HomeGameFragment.initPager along with the pager and
 * indicator. It then moves the pager to the second page.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.ui.fragment.HomeGameFragment;
import com.eltalor.h5shouyougame.ui.fragment.NewsFragment;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 资讯: four NewsFragment pages (setType 0-3: 攻略, 活动, 资讯, 公告) under a title strip; opened by Home's
 * 活动 button, so it starts on the 活动 page.
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        ButterKnife.bind(this);
        layoutTitle.setTitle("资讯");
        ArrayList<NewsFragment> fragments = new ArrayList<>();
        // Each fragment's type is its position, so the label list below must stay in the same
        // order.
        for (int i = 0; i < 4; i++) {
            NewsFragment fragment = new NewsFragment();
            fragment.setType(i);
            fragments.add(fragment);
        }
        HomeGameFragment.initPager(getSupportFragmentManager(), gameViewPager, magicIndicator, fragments,
                Arrays.asList("攻略", "活动", "资讯", "公告"));
        // Index 1 is the second entry of the label list.
        gameViewPager.setCurrentItem(1);
    }
}
