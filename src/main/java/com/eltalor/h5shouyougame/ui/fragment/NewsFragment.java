/*
 * Shows one category of news as a paged list with pull-to-refresh and load-more. page, type and
 * gameType are sent with each request. Refresh and the two game-type bus events reset page to 1,
 * which clears the list before fetching; load-more advances page and appends. When the list is
 * still empty after a reply or a failure, the empty layout replaces the refresh layout.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.NewsRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.NewsBean;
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

/**
 * 资讯界面
 */
public class NewsFragment extends BaseFragment {
  private static final String TAG="NewsFragment";
  RecyclerView recyNews;
  TextView tvNoData;
  RelativeLayout layoutNodata;
  SmartRefreshLayout SmartRefresh;
  private NewsRecyAdapter newsRecyAdapter;
  //要获取的资讯类型
  private int type;
  /**
   * The page number sent as "p"; it starts at 1 and a failed load-more lowers it again.
   */
  private int page=1;
  /**
   * The sdk_version parameter, set from MCUtils.gameType in initView and replaced by the bus
   * events.
   */
  private String gameType;
  ArrayList<NewsBean> list=new ArrayList<>();

  @Override protected int setContentView() {
    return R.layout.fm_news;
  }

  @Override protected void initView(View rootView) {
    ButterKnife.bind(this,rootView);
    BusUtils.register(this);
    tvNoData.setText("~空空如也~");
    // A global gameType of "2" requests sdk_version "3"; any other value requests "1".
    if(MCUtils.gameType.equals("2")){
      gameType="3";
    }else {
      gameType="1";
    }
    MaterialHeader header=new MaterialHeader(getActivity());
    ClassicsFooter footer=new ClassicsFooter(getActivity());
    SmartRefresh.setRefreshHeader(header);
    SmartRefresh.setRefreshFooter(footer);
    SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        getData();
      }
    });
    SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        // Load more asks for the next page and appends its items; onError steps back a page.
        page++;
        getData();
      }
    });

    // The adapter shares list, so changes to list must be followed by notifyDataSetChanged.
    newsRecyAdapter=new NewsRecyAdapter(list,getActivity());
    recyNews.setAdapter(newsRecyAdapter);
  }

  @Override protected void lazyLoad() {
    getData();
  }

  //获取资讯列表
  private void getData() {
    // The list is cleared before the request, so it stays empty until the reply arrives or fails;
    // the adapter is told at once so the list never binds rows that are gone.
    if(page==1){
      list.clear();
      newsRecyAdapter.notifyDataSetChanged();
    }
    OkGo.<McResponse<ArrayList<NewsBean>>>post(HttpCom.NEWS_LIST).tag(this)
        .params("sdk_version",gameType)
        .params("category",type+"")
        .params("p",page+"")
        .execute(new JsonCallback<McResponse<ArrayList<NewsBean>>>() {
      // Both finish calls run on every reply, so whichever of refresh or load-more started this
      // request stops its spinner.
      @Override public void onSuccess(Response<McResponse<ArrayList<NewsBean>>> response) {
        SmartRefresh.finishRefresh();
        SmartRefresh.finishLoadMore();
        ArrayList<NewsBean> data = response.body().data;
        if (data != null && data.size() > 0) {
          layoutNodata.setVisibility(View.GONE);
          SmartRefresh.setVisibility(View.VISIBLE);
          list.addAll(data);
          newsRecyAdapter.notifyDataSetChanged();
        }else {
          if(list.size()==0){
            layoutNodata.setVisibility(View.VISIBLE);
            SmartRefresh.setVisibility(View.GONE);
          }
        }
      }

      @Override public void onError(Response<McResponse<ArrayList<NewsBean>>> response) {
        SmartRefresh.finishRefresh();
        SmartRefresh.finishLoadMore();
        // The guard keeps page from dropping below 1, so a failed first-page load retries page 1.
        if(page>1) page--;
        if (response.getException() != null) {
          MCLog.e(TAG, MCUtils.getErrorString(response));
        }
        if(list.size()==0){
          layoutNodata.setVisibility(View.VISIBLE);
          SmartRefresh.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Maps a tab position to a server category: 0 to 3, 1 to 2, 2 to 1 and 3 to 4. Other values
   * leave type unchanged, and its default is 0. It must be called before the first load, because
   * type is read when each request is built.
   */
  public void setType(int type) {
    switch (type){
      case 0:
        this.type = 3;
        break;
      case 1:
        this.type = 2;
        break;
      case 2:
        this.type = 1;
        break;
      case 3:
        this.type =  4;
        break;
    }
  }
  //h5
  @BusUtils.Bus(tag = "GAME_TYPE_H5")
  public void NewsH5(){
    gameType="3";
    page=1;
    getData();
  }
  //手游
  @BusUtils.Bus(tag = "GAME_TYPE_SY")
  public void NewsSY(){
    gameType="1";
    page=1;
    getData();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregistering stops the game-type events from calling getData after the fragment is
    // destroyed.
    BusUtils.unregister(this);
  }
}
