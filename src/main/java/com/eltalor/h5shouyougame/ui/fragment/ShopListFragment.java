/*
 * Shows shop items of one type in a two-column grid that loads page by page from the shop list
 * endpoint, with pull to refresh and load more. initView binds the views, installs the refresh and
 * load-more listeners and builds the adapter over list; lazyLoad then does the first fetch. Every
 * load goes through getData, which sends the current page and type, appends what comes back and
 * switches between the grid and a no-data panel. page is shared by the listeners and the
 * callbacks: refresh sets it to 1, load more raises it, and a failed request lowers it again.
 * setType has to be called before the first load, since type is read on each request.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.ShopRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.ShopBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.HomeShopGridDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ShopListFragment extends BaseFragment {

    private static final String TAG = "ShopListFragment";

    /**
     * Filled in by ShopListFragment_ViewBinding and set to null by its unbind; package-private so
     * that class can assign them.
     */
    RecyclerView recyShop;
    SmartRefreshLayout SmartRefresh;

    /**
     * One-based page number of the next request; 1 means the list is rebuilt from empty.
     */
    private int page = 1;
    private int type;

    private ShopRecyAdapter shopRecyAdapter;
    /**
     * Handed to the adapter in initView; getData changes it and then notifies the adapter.
     */
    ArrayList<ShopBean> list = new ArrayList<>();

    TextView tvNoData;
    RelativeLayout layoutNodata;


    @Override
    protected int setContentView() {
        return R.layout.fm_shop_list;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, view);

        tvNoData.setText("暂无商品");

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
                // The page is raised before the request, e.g. from 2 to 3; onError lowers it back
                // if the request fails.
                page++;
                getData();
            }
        });

        recyShop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Both spacing arguments are 8 pt converted to pixels by AdaptScreenUtils.
        recyShop.addItemDecoration(new HomeShopGridDividerItemDecoration(getActivity(), AdaptScreenUtils.pt2Px(8), AdaptScreenUtils.pt2Px(8), false, true, getResources().getColor(R.color.xian)));
        shopRecyAdapter = new ShopRecyAdapter(list, getActivity());
        recyShop.setAdapter(shopRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }


    private void getData() {

        // Page 1 replaces the list; later pages append. The list is cleared before the reply
        // arrives, and the adapter is told at once so the grid never binds items that are gone.
        if (page == 1) {
            list.clear();
            shopRecyAdapter.notifyDataSetChanged();
        }

        // Parameters go as strings: page 3 with type 2 sends p=3 and type=2.
        OkGo.<McResponse<ArrayList<ShopBean>>>post(HttpCom.SHOP_LIST).tag(this)
                .params("p", "" + page)
                .params("type", "" + type)
                .execute(new JsonCallback<McResponse<ArrayList<ShopBean>>>() {

            @Override
            public void onSuccess(Response<McResponse<ArrayList<ShopBean>>> response) {
                // The same callback serves pull to refresh and load more, so both indicators are
                // stopped.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<ShopBean> data = response.body().data;
                if (data != null && data.size() > 0) {

                    list.addAll(data);
                    shopRecyAdapter.notifyDataSetChanged();

                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                } else {
                    // An empty page only brings up the no-data panel when nothing is loaded; an
                    // empty load-more page keeps the grid and leaves page raised, so a later load
                    // more asks for the page after it.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<ShopBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // A failed load more steps back a page, so the next one asks for it again.
                if (page > 1) page--;
                // The error is logged, and the no-data panel shown, only when the response carries
                // an exception.
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Only stores the value; it takes effect on the next getData call.
     */
    public void setType(int type) {
        this.type = type;
    }
}
