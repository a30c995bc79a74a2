/*
 * Shows one paged list of games fetched from the game-list endpoint, with pull-to-refresh and
 * load-more. The host picks which list through setType, and setNameType for category tabs, before
 * the first load. getData builds a POST whose filter depends on type, sends sdk_version from
 * gameType and the current page, and appends the results to list, which backs the adapter. A
 * request for page 1 clears the list first, so refresh and both bus events reset page before
 * calling getData. The no-data layout replaces the refresh layout when a load returns nothing, or
 * fails with an exception, and the list is still empty.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.GameDiscountRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GameFanLiRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GameGameRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GamehotRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.DiscountGameBean;
import com.eltalor.h5shouyougame.bean.GameBean;
import com.eltalor.h5shouyougame.bean.GameTypeBean;
import com.eltalor.h5shouyougame.bean.RebateGameBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class GameGameFragment extends BaseFragment {

    private static final String TAG = "GameGameFragment";
    @BindView(R.id.game_recy)
    RecyclerView gameRecy;
    private GameGameRecyAdapter JingpinrecyAdapter;
    private GamehotRecyAdapter HotrecyAdapter;
    private GameFanLiRecyAdapter FanLirecyAdapter;
    private GameDiscountRecyAdapter recyAdapter,DiscountrecyAdapter;
    /**
     * Sent as p. A value of 1 is what makes getData clear the list before requesting.
     */
    private int page = 1;
    /**
     * Handed to JingpinrecyAdapter at creation; getData clears and appends to this same object,
     * then calls notifyDataSetChanged.
     */
    ArrayList<GameBean> list = new ArrayList<>();
    ArrayList<DiscountGameBean> disList = new ArrayList<>();
    ArrayList<RebateGameBean> rebateList = new ArrayList<>();
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    /**
     * Chooses the request filter in getData: 0 to 4 pick fixed filters, and 5 and up index
     * gameTypeBeans at type-5. Stays 0 if setType is never called.
     */
    private int type;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //可以保存一些状态
        outState.putInt("key", 2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getInt("key");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_hot;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Lets the GAME_TYPE_H5 and GAME_TYPE_SY handlers below receive events; onDestroy
        // unregisters.
        BusUtils.register(this);
        tvNoData.setText("暂无游戏");
        // Initial sdk_version is "3" when MCUtils.gameType is "2" and "1" otherwise; the bus
        // handlers overwrite it later.
        if(MCUtils.gameType.equals("2")){
            gameType="3";
        }else {
            gameType="1";
        }

        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(footer);

        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes getData clear the list, so a refresh replaces the games
                // instead of appending to them.
                page = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before the request; a failed load-more steps it back, so the
                // next attempt asks for the same page again.
                page++;
                getData();
            }
        });
        // The adapter is only created here, so getData, which notifies it, needs initView to have
        // run first.
        JingpinrecyAdapter = new GameGameRecyAdapter(list,getActivity());
        gameRecy.setAdapter(JingpinrecyAdapter);


    }

    @Override
    protected void lazyLoad() {
        getData();
    }
    public void setType(int type) {
        this.type = type;
    }
    private String gameType;
    /**
     * Sends one request for the current page; the response arrives in the callbacks, which end the
     * refresh or load-more animation in both the success and error paths.
     */
    private void getData() {
        //0 全部游戏，1 最新游戏，2，热门游戏，3游戏推荐 4 独家游戏 5分区游戏
        if (page == 1) {
            // Clearing happens before the request is sent, so the recycler empties at once and a
            // failed first page leaves it empty.
            list.clear();
            JingpinrecyAdapter.notifyDataSetChanged();
        }
        Log.e(TAG, "发送的sdk_version = "+gameType);
            PostRequest request = OkGo.post(HttpCom.GAME_LIST);
        // Types 1 to 4 map to rec_status "0", "2", "3" and "1" in that order, and type 0 sends
        // game_type_id "0". For example, type 7 sends the id of gameTypeBeans.get(2).
        switch (type) {
            case 0:
                request.params("game_type_id","0");
                break;
            case 1:
                request.params("rec_status","0");
                break;
            case 2:
                request.params("rec_status","2");
                break;
            case 3:
                request.params("rec_status","3");
                break;
            case 4:
                request.params("rec_status","1");
                break;
            default:
                // Needs setNameType to have supplied a list with more than type-5 entries.
                request.params("game_type_id",gameTypeBeans.get(type-5).getId());
                break;
        }
        request.params("sdk_version",gameType);
        // Two successful load-mores after the first page send p=2 and then p=3, each asking for 20
        // games.
        request.params("p",""+page);
            request.params("limit","20");
            request.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {

                @Override
                public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();

                    ArrayList<GameBean> data = response.body().data;
                        // Null or empty data adds nothing. The no-data layout appears only if no
                        // games were loaded before, so an empty later page keeps the games already
                        // shown.
                        if (data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(data);
                            JingpinrecyAdapter.notifyDataSetChanged();
                        } else {
                           if (list.size()==0){
                               layoutNodata.setVisibility(View.VISIBLE);
                               SmartRefresh.setVisibility(View.GONE);
                           }
                        }
                }

                @Override
                public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    // The floor of 1 keeps a failed refresh or first load on page 1.
                    if (page > 1) page--;

                    // The no-data layout is shown only for failures that carry an exception and
                    // leave the list empty.
                    if (response.getException()!=null) {
                        MCLog.e(TAG,MCUtils.getErrorString(response));
                        if (list.size()==0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }
            });

    }

    @BusUtils.Bus(tag = "GAME_TYPE_H5")
    public void GameTypeH5(){
        gameType="3";
        page = 1;
        Log.e(TAG, "收到的sdk_version = 3" );
        getData();
    }

    @BusUtils.Bus(tag = "GAME_TYPE_SY")
    public void GameTypeSY(){
        gameType="1";
        page = 1;
        Log.e(TAG, "收到的sdk_version = 1" );
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so bus events stop reaching this fragment
        // after it is destroyed.
        BusUtils.unregister(this);
    }

    private ArrayList<GameTypeBean> gameTypeBeans;
    /**
     * Category list used for types 5 and up; it must be set before such a type loads.
     */
    public void setNameType(ArrayList<GameTypeBean> gameTypeBeans) {
        this.gameTypeBeans = gameTypeBeans;
    }

}
