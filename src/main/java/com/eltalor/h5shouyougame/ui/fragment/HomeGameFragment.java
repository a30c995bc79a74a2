package com.eltalor.h5shouyougame.ui.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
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

    private static final String TAG = "HomeGameFragment";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;

    private final ArrayList<String> titleArr = new ArrayList<>();
    private final ArrayList<GameGameFragment> fragments = new ArrayList<>();
    /** The page to show; kept until the pages exist. */
    private int page;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void lazyLoad() {
        getType();
    }

    /** Shows the page of the given index (0-4 the fixed types, 5+ the server's types). */
    public void setPage(int index) {
        page = index;
        if (gameViewPager != null && gameViewPager.getAdapter() != null && index < fragments.size()) {
            gameViewPager.setCurrentItem(index);
        }
    }

    //获取游戏类型
    private void getType() {
        OkGo.<McResponse<ArrayList<GameTypeBean>>>post(HttpCom.GAME_TYPE).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<GameTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        initPager(response.body().data);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        initPager(new ArrayList<GameTypeBean>());
                    }
                });
    }

    private void initPager(ArrayList<GameTypeBean> types) {
        String[] names = {"全部", "最新", "热门", "推荐", "独家"};
        for (int i = 0; i < names.length + types.size(); i++) {
            GameGameFragment fragment = new GameGameFragment();
            fragment.setType(i);
            fragment.setNameType(types);
            fragments.add(fragment);
            titleArr.add(i < names.length ? names[i] : types.get(i - names.length).getType_name());
        }
        gameViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        setPage(page);
    }

    //指示器
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titleArr.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
                titleView.setNormalColor(getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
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
                linePagerIndicator.setLineWidth(AdaptScreenUtils.pt2Px(20));
                linePagerIndicator.setColors(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, gameViewPager);
    }
}
