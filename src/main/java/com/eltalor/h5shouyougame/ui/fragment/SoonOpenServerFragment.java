/*
 * Lists servers about to open for the current game kind, paged 20 rows at a time from the game
 * server endpoint, with pull to refresh and load more. initView binds the views, registers the
 * fragment on BusUtils and picks the starting game kind. It then builds the adapter over list and
 * records whether a user is stored, after which lazyLoad does the first fetch. Every load goes
 * through getData; the two bus handlers and onResume reset page to 1 and call it when the game
 * kind or the login state changes. The bus registration made in initView is undone in onDestroy.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.SoonOpenServerRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.GameServerBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SoonOpenServerFragment extends BaseFragment {

    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;

    private int page = 1;

    private SoonOpenServerRecyAdapter soonOpenServerRecyAdapter;
    ArrayList<GameServerBean> list = new ArrayList<>();

    TextView tvNoData;
    RelativeLayout layoutNodata;

    /**
     * Whether a user was stored at the last check; onResume compares it with the database to
     * detect a login or logout.
     */
    private boolean isLogin = false;

    /**
     * Sent as sdk_version; this class only ever sets "3" or "1".
     */
    private String gameType;

    @Override
    protected int setContentView() {
        return R.layout.fm_openserver;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        // Registration lets the @Bus methods below receive their tags; onDestroy unregisters.
        BusUtils.register(this);

        // A global game type of "2" maps to "3"; any other value, e.g. "1", maps to "1".
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "1";
        }

        tvNoData.setText("暂无开服信息");

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });

        soonOpenServerRecyAdapter = new SoonOpenServerRecyAdapter(list, getActivity());
        recyGame.setAdapter(soonOpenServerRecyAdapter);

        // Records the login state at creation so onResume reloads only after it changes.
        if (SQLiteDbHelper.getUser() != null) {
            isLogin = true;
        }
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {

        // Page 1 clears the list before the request is sent, so a reload by switch or login drops
        // the old rows even if the request then fails; the adapter is told at once.
        if (page == 1) {
            list.clear();
            soonOpenServerRecyAdapter.notifyDataSetChanged();
        }

        // type is fixed at "1" and row at 20; page 3 of game kind "3" sends p=3 and sdk_version=3.
        OkGo.<McResponse<ArrayList<GameServerBean>>>post(HttpCom.GAME_SERVER).tag(this)
                .params("type", "1")
                .params("sdk_version", gameType)
                .params("p", "" + page)
                .params("row", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameServerBean>>>() {

            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameServerBean> data = response.body().data;
                // A non-empty page is appended, e.g. two pages of 20 give 40 rows, and the list
                // replaces the no-data panel.
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    soonOpenServerRecyAdapter.notifyDataSetChanged();
                } else {
                    // An empty reply shows the no-data panel only when nothing is loaded; an empty
                    // load-more page keeps the list and leaves page raised.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // A failed load more steps back a page; unlike an empty reply, a failure never
                // brings up the no-data panel.
                if (page > 1) page--;
                if (response.getException() != null) {
                    MCLog.e("LazyLoadFragment", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Bus tag GAME_TYPE_H5 switches to game kind "3" and reloads from page 1, clearing the list
     * first.
     */
    @BusUtils.Bus(tag = "GAME_TYPE_H5")
    public void OpenServerH5() {
        gameType = "3";
        page = 1;
        getData();
    }

    /**
     * Bus tag GAME_TYPE_SY switches back to game kind "1" and reloads from page 1.
     */
    @BusUtils.Bus(tag = "GAME_TYPE_SY")
    public void OpenServerSY() {
        gameType = "1";
        page = 1;
        getData();
    }

    /**
     * Reloads once whenever the user logged in or out while away, from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // E.g. a user logs in on another screen while this one is hidden: isLogin is false and a
        // user is now stored, so the flag flips and page 1 is fetched; when the state matches the
        // flag, nothing is loaded.
        if (!isLogin) {
            if (SQLiteDbHelper.getUser() != null) {
                isLogin = true;
                page = 1;
                getData();
            }
        } else {
            if (SQLiteDbHelper.getUser() == null) {
                isLogin = false;
                page = 1;
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops calling a destroyed fragment.
        BusUtils.unregister(this);
    }
}
