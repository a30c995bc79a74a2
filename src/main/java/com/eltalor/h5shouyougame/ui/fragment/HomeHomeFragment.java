/*
 * Builds the home tab from one server request. lazyLoad, pull-to-refresh and the GAME_TYPE_H5 and
 * GAME_TYPE_SY bus events all call getData, which sends a value derived from MCUtils.gameType and
 * refills the banner, boutique, hot/new and type lists. Each adapter is built over one of the
 * fragment's own lists, so every response clears and refills those lists in place and then
 * notifies the adapter. The server's hot and newest lists are kept separately, and showHotNew
 * copies one of them into the displayed list according to isHot. Most buttons either open another
 * activity or post GO_GAME with an index for a listener elsewhere.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.GameGameRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GamehotRecyAdapter;
import com.eltalor.h5shouyougame.adapter.HomeGameTypeRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.BannerBean;
import com.eltalor.h5shouyougame.bean.GameBean;
import com.eltalor.h5shouyougame.bean.GameHomeBean;
import com.eltalor.h5shouyougame.bean.GameTypeBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.FullCouponActivity;
import com.eltalor.h5shouyougame.ui.activity.GameDetActivity;
import com.eltalor.h5shouyougame.ui.activity.NewsActivity;
import com.eltalor.h5shouyougame.ui.activity.OpenServerActivity;
import com.eltalor.h5shouyougame.ui.activity.PayCenterActivity;
import com.eltalor.h5shouyougame.ui.view.BtnTtitleView;
import com.eltalor.h5shouyougame.ui.view.GoTopView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 首页: banner, the 精品 list, the 热门/最新 list, game types, and the buttons to the other screens.
 */
public class HomeHomeFragment extends BaseFragment {

    private static final String TAG = "HomeHomeFragment";
    @BindView(R.id.home_Scroll)
    NestedScrollView homeScroll;
    @BindView(R.id.gotopview)
    GoTopView gotopview;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.btn_discount)
    RelativeLayout btnDiscount;
    @BindView(R.id.btn_ranking)
    RelativeLayout btnRanking;
    @BindView(R.id.btn_activity)
    RelativeLayout btnActivity;
    @BindView(R.id.btn_openserver)
    RelativeLayout btnOpenserver;
    @BindView(R.id.home_Boutique_game)
    RecyclerView homeBoutiqueGame;
    @BindView(R.id.btn_hot)
    TextView btnHot;
    @BindView(R.id.btn_new)
    TextView btnNew;
    @BindView(R.id.home_hot_new_game)
    RecyclerView homeHotNewGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.btn_all_type)
    LinearLayout btnAllType;
    @BindView(R.id.home_game_type)
    RecyclerView homeGameType;
    @BindView(R.id.btn_more_jp)
    LinearLayout btnMoreJp;
    @BindView(R.id.layout_title)
    BtnTtitleView layoutTitle;
    @BindView(R.id.btn_more_game)
    LinearLayout btnMoreGame;
    @BindView(R.id.btn_smallaccount)
    RelativeLayout btnSmallAccount;
    @BindView(R.id.btn_full_coupon)
    ImageView btnFullCoupon;
    @BindView(R.id.ll_hot_new_game_nodata)
    LinearLayout llHotNewGameNoData;
    @BindView(R.id.ll_jingpin_game_nodata)
    LinearLayout llJingpinGameNoData;

    /**
     * Shared with the banner adapter built in initView, so getData refills this object instead of
     * assigning a new list.
     */
    private final ArrayList<BannerBean> bannerList = new ArrayList<>();
    private final ArrayList<GameBean> jingpinList = new ArrayList<>();
    /** The list shown under 热门/最新: a copy of hotList or newList. */
    private final ArrayList<GameBean> hotNewList = new ArrayList<>();
    /**
     * Not final because getData replaces this list and newList with the server's lists. showHotNew
     * copies from whichever one isHot picks, so hotNewAdapter never holds these objects.
     */
    private ArrayList<GameBean> hotList = new ArrayList<>();
    private ArrayList<GameBean> newList = new ArrayList<>();
    private final ArrayList<GameTypeBean> typeList = new ArrayList<>();
    private GameGameRecyAdapter jingpinAdapter;
    private GamehotRecyAdapter hotNewAdapter;
    private HomeGameTypeRecyAdapter typeAdapter;
    /** true while 热门 is chosen, false for 最新. */
    private boolean isHot = true;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_home;
    }

    @Override
    protected void initView(View rootView) {
        // Binding has to come first because every step below uses the @BindView fields.
        ButterKnife.bind(this, rootView);
        // Registers HomeH5 and HomeSY for their bus tags; onDestroy undoes this.
        BusUtils.register(this);
        SmartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        // A pull reloads everything through getData, and the spinner is stopped in both callbacks
        // of that request.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Ties the banner to this fragment's lifecycle through the banner library's observer.
        homeBanner.addBannerLifecycleObserver(this);
        homeBanner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getPic()).apply(GlideUtils.getInstance().getApply()).into(holder.imageView);
            }
        });
        homeBanner.setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean data, int position) {
                // A banner click opens that banner's game by passing its game_id to
                // GameDetActivity.
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", data.getGame_id());
                startActivity(intent);
            }
        });
        // The three adapters wrap the fragment's own lists, which is why those lists are refilled
        // rather than reassigned.
        jingpinAdapter = new GameGameRecyAdapter(jingpinList, getActivity());
        homeBoutiqueGame.setAdapter(jingpinAdapter);
        hotNewAdapter = new GamehotRecyAdapter(hotNewList, getActivity());
        homeHotNewGame.setAdapter(hotNewAdapter);
        typeAdapter = new HomeGameTypeRecyAdapter(typeList, getActivity());
        homeGameType.setAdapter(typeAdapter);
        // The go-top button scrolls homeScroll back to its top.
        gotopview.setScrollView(homeScroll);
        // Matches the initial isHot = true before any data has arrived.
        btnHot.setSelected(true);
    }

    @Override
    protected void lazyLoad() {
        // The first load happens here, on the first lazy load, not in initView.
        getData();
    }

    //获取首页数据
    private void getData() {
        // sdk_version is "3" when MCUtils.gameType is "2" (the H5 side in BtnTtitleView) and "1"
        // otherwise. For example, after tapping H5 the request carries "3".
        OkGo.<McResponse<GameHomeBean>>post(HttpCom.GAME_HOME).tag(this)
                .params("sdk_version", MCUtils.gameType.equals("2") ? "3" : "1")
                .execute(new JsonCallback<McResponse<GameHomeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameHomeBean>> response) {
                        // Stops the pull-to-refresh spinner first, even when the load came from
                        // lazyLoad or a bus event.
                        SmartRefresh.finishRefresh();
                        GameHomeBean data = response.body().data;
                        // Calling clear before addAll keeps the banner adapter's list object and
                        // stops items from an earlier load from piling up.
                        bannerList.clear();
                        bannerList.addAll(data.getBanner());
                        homeBanner.setDatas(bannerList);
                        jingpinList.clear();
                        jingpinList.addAll(data.getBoutique());
                        jingpinAdapter.notifyDataSetChanged();
                        // The boutique empty view shows only when the server sent no boutique
                        // games.
                        llJingpinGameNoData.setVisibility(jingpinList.isEmpty() ? View.VISIBLE : View.GONE);
                        // The lists are stored rather than shown directly, so switching tabs later
                        // needs no new request. showHotNew then applies the current tab to the new
                        // lists.
                        hotList = data.getHot();
                        newList = data.getNewest();
                        showHotNew();
                        typeList.clear();
                        typeList.addAll(data.getGame_type());
                        typeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<GameHomeBean>> response) {
                        SmartRefresh.finishRefresh();
                        // Only failures that carry an exception are logged; the refresh was
                        // already finished above.
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        // Lists from an earlier successful load stay on screen, so the empty views
                        // appear only if nothing has loaded yet.
                        llJingpinGameNoData.setVisibility(jingpinList.isEmpty() ? View.VISIBLE : View.GONE);
                        llHotNewGameNoData.setVisibility(hotNewList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /** Shows the 热门 or the 最新 list, whichever is chosen. */
    private void showHotNew() {
        // Both button states follow isHot, so the two are never shown selected together.
        btnHot.setSelected(isHot);
        btnNew.setSelected(!isHot);
        // Copies the items instead of pointing at hotList or newList, because hotNewAdapter holds
        // hotNewList itself. For example, with isHot false and 4 newest games, hotNewList ends
        // with those 4 and the empty view is hidden.
        hotNewList.clear();
        hotNewList.addAll(isHot ? hotList : newList);
        hotNewAdapter.notifyDataSetChanged();
        llHotNewGameNoData.setVisibility(hotNewList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_discount, R.id.btn_ranking, R.id.btn_activity, R.id.btn_openserver, R.id.btn_hot, R.id.btn_new,
            R.id.btn_all_type, R.id.btn_more_jp, R.id.btn_more_game, R.id.btn_smallaccount, R.id.btn_full_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_discount://折扣
                Intent intent = new Intent(getActivity(), PayCenterActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.btn_ranking://排行 = 热门游戏
                // GO_GAME carries a tab index for whatever is registered for that tag. Ranking,
                // and more-games while 热门 is chosen, both send 2.
                BusUtils.post("GO_GAME", 2);
                break;
            case R.id.btn_activity://活动
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.btn_openserver://开服
                startActivity(new Intent(getActivity(), OpenServerActivity.class));
                break;
            case R.id.btn_hot:
                isHot = true;
                showHotNew();
                break;
            case R.id.btn_new:
                isHot = false;
                showHotNew();
                break;
            case R.id.btn_all_type://全部分类
                BusUtils.post("GO_GAME", 0);
                break;
            case R.id.btn_more_jp://精品 = 推荐游戏
                BusUtils.post("GO_GAME", 3);
                break;
            case R.id.btn_more_game://热门 or 最新
                // Follows the tab chosen under 热门/最新: it sends 2 when isHot is true and 1
                // otherwise.
                BusUtils.post("GO_GAME", isHot ? 2 : 1);
                break;
            case R.id.btn_smallaccount:
                MCUtils.TS("小号功能暂未开放");
                break;
            case R.id.btn_full_coupon:
                startActivity(new Intent(getActivity(), FullCouponActivity.class));
                break;
        }
    }

    /** The title switch chose H5: reload for H5 games. */
    @BusUtils.Bus(tag = "GAME_TYPE_H5")
    public void HomeH5() {
        // BtnTtitleView sets MCUtils.gameType to "2" before posting, so this getData sends
        // sdk_version "3".
        getData();
    }

    /** The title switch chose 手游: reload for mobile games. */
    @BusUtils.Bus(tag = "GAME_TYPE_SY")
    public void HomeSY() {
        // gameType is "1" by the time this runs, so getData sends sdk_version "1".
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initView, so bus posts stop reaching this fragment once it
        // is destroyed.
        BusUtils.unregister(this);
    }
}
