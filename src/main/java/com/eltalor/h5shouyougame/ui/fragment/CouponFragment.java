package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.CouponRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.CouponBean;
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
 * 代金券一页：state 1 可领取, 2 可使用, 3 已失效
 */
public class CouponFragment extends BaseFragment {

    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private int state;
    private int limit = 1;
    ArrayList<CouponBean> list = new ArrayList<>();
    private CouponRecyAdapter couponRecyAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_coupon;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        SmartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        SmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit++;
                getData();
            }
        });
        couponRecyAdapter = new CouponRecyAdapter(list, this);
        recyList.setAdapter(couponRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<CouponBean>>>post(HttpCom.COUPON_LIST)
                .tag(this)
                .params("state", state + "")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<CouponBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<CouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<CouponBean> data = response.body().data;
                        if (limit == 1) {
                            list.clear();
                        }
                        if (data != null) {
                            list.addAll(data);
                        }
                        couponRecyAdapter.notifyDataSetChanged();
                        showEmpty("暂无代金券");
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<CouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (response.getException() != null) {
                            MCLog.e("获取代金券失败", MCUtils.getErrorString(response));
                            showEmpty(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 列表为空时显示空页面
     */
    private void showEmpty(String msg) {
        tvNoData.setText(msg);
        layoutNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        SmartRefresh.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 领取代金券：从可领取页移除，刷新可使用页
     */
    public void getCoupon(final CouponBean bean) {
        OkGo.<McResponse<String>>post(HttpCom.COUPON_GET)
                .tag(this)
                .params("coupon_id", bean.getId())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.TS("领取成功");
                        list.remove(bean);
                        couponRecyAdapter.notifyDataSetChanged();
                        showEmpty("暂无代金券");
                        for (Fragment fragment : getParentFragmentManager().getFragments()) {
                            if (fragment instanceof CouponFragment && ((CouponFragment) fragment).state == 2
                                    && fragment.getView() != null) {
                                ((CouponFragment) fragment).limit = 1;
                                ((CouponFragment) fragment).getData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        if (response.getException() != null) {
                            MCLog.e("领取代金券失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    public void setState(int state) {
        this.state = state;
    }
}
