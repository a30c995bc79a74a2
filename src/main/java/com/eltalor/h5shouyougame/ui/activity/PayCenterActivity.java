/*
 * Drives a two-page ViewPager with two text tabs. Clicking a tab moves the pager, and the
 * page-change listener recolours both tabs. Both paths meet in the pager's current item, which the
 * "index" extra sets at start.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.ui.fragment.PayDiscountFragment;
import com.eltalor.h5shouyougame.ui.fragment.PayPTBFragment;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

/**
 * 充值中心：平台币 / 折扣 两页（int extra "index" 选择打开的页）
 */
public class PayCenterActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.btn_tab_ptb)
    TextView btnTabPtb;
    @BindView(R.id.btn_tab_discount)
    TextView btnTabDiscount;
    @BindView(R.id.pay_viewPager)
    ViewPager payViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_center);
        ButterKnife.bind(this);
        layoutTitle.setTitle("充值中心");
        payViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives PayPTBFragment and any other position gives
                // PayDiscountFragment. FragmentPagerAdapter calls this only when no fragment
                // exists yet for that position.
                return position == 0 ? new PayPTBFragment() : new PayDiscountFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Registered before setCurrentItem below, so a start index of 1 already recolours the
        // tabs.
        payViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page shown gets font_lan and the other tab font_999999. For example, page 1
                // leaves the PTB tab grey and colours the discount tab.
                btnTabPtb.setTextColor(getResources().getColor(position == 0 ? R.color.font_lan : R.color.font_999999));
                btnTabDiscount.setTextColor(getResources().getColor(position == 1 ? R.color.font_lan : R.color.font_999999));
            }
        });
        // The extra defaults to 0 when absent, and ViewPager clamps an out-of-range value to page
        // 0 or page 1.
        payViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @OnClick({R.id.btn_tab_ptb, R.id.btn_tab_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_ptb:
                // Clicks only move the pager; the tab colours follow through the listener above.
                payViewPager.setCurrentItem(0);
                break;
            case R.id.btn_tab_discount:
                payViewPager.setCurrentItem(1);
                break;
        }
    }
}
