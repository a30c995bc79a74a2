/*
 * Builds the game tab. lazyLoad fetches the server's game types, then showPages creates one
 * GameGameFragment per fixed category plus one per type and wires them into the pager and title
 * strip. A failed fetch still shows the five fixed pages. setPage records the wanted index but
 * applies it only once the pager has an adapter, and showPages reapplies it after building the
 * pages. This way a page requested before loading finishes is not lost. initPager is static, so it
 * connects any fragment list and titles to a ViewPager and MagicIndicator.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.GameTypeBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * 游戏 tab: one GameGameFragment page per type, 全部/最新/热门/推荐/独家 (setType 0-4) then one per
 * server game type (setType 5+), under a title strip.
 */
public class HomeGameFragment extends BaseFragment {

    /**
     * Used as the tag for the error log when fetching types fails.
     */
    private static final String TAG = "HomeGameFragment";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;

    /** The page to show; kept until the pages exist. */
    private int page;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    protected void initView(View rootView) {
        // Binding here fills the pager and indicator fields before lazyLoad's callbacks use them.
        ButterKnife.bind(this, rootView);
    }

    /** Shows the page of the given index (0-4 the fixed types, 5+ the server's types). */
    public void setPage(int index) {
        page = index;
        // Before showPages runs, the pager has no adapter, so the index is only stored. For
        // example, setPage(6) called early stores 6. If loading then returns 3 types (8 pages),
        // showPages moves the pager to position 6, the second server type.
        if (gameViewPager != null && gameViewPager.getAdapter() != null) {
            gameViewPager.setCurrentItem(index);
        }
    }

    //获取游戏类型, then the pages
    @Override
    protected void lazyLoad() {
        OkGo.<McResponse<ArrayList<GameTypeBean>>>post(HttpCom.GAME_TYPE).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<GameTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        // The server list goes straight to showPages, which reads it by position.
                        showPages(response.body().data);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        MCLog.e(TAG, MCUtils.getErrorString(response));
                        // An empty list leaves just the five fixed pages and titles.
                        showPages(new ArrayList<GameTypeBean>());
                    }
                });
    }

    private void showPages(ArrayList<GameTypeBean> types) {
        // The titles are copied into a new ArrayList because the list from Arrays.asList has a
        // fixed size and the type names are added below.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("全部", "最新", "热门", "推荐", "独家"));
        ArrayList<GameGameFragment> fragments = new ArrayList<>();
        // The index is both the page position and the type passed to the page. For example, with 2
        // server types, i runs from 0 to 6, and pages 5 and 6 take the names of types 0 and 1.
        for (int i = 0; i < 5 + types.size(); i++) {
            GameGameFragment fragment = new GameGameFragment();
            fragment.setType(i);
            // Every page receives the full server type list.
            fragment.setNameType(types);
            fragments.add(fragment);
            if (i >= 5) {
                titles.add(types.get(i - 5).getType_name());
            }
        }
        // The child manager is used because these pages live inside this fragment.
        initPager(getChildFragmentManager(), gameViewPager, magicIndicator, fragments, titles);
        setPage(page);
    }

    /**
     * Shows the pages under a strip of their titles whose line follows the pager (the news screen's too).
     */
    public static void initPager(FragmentManager fm, final ViewPager pager, MagicIndicator indicator,
                                 final List<? extends Fragment> pages, final List<String> titles) {
        // Pages come from the list by position. The pages and titles lists need the same length so
        // that the strip and the pager line up.
        pager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(pager.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                // The normal color is read from plain resources, while the selected color and the
                // line color go through SkinCompatResources, so those two follow the active skin.
                titleView.setNormalColor(context.getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(context, R.color.font_lan));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below handles the
                        // other direction.
                        pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width of 20pt, converted to pixels,
                // whatever the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                linePagerIndicator.setLineWidth(AdaptScreenUtils.pt2Px(20));
                linePagerIndicator.setColors(SkinCompatResources.getColor(context, R.color.font_lan));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colors follow swipes.
        ViewPagerHelper.bind(indicator, pager);
    }
}
