package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.BillRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.BillBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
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
 * 账单详情；"inputType" 为 3 时是积分换购明细
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 账单类型（0 全部, 3 积分）
     */
    private int inputType;
    private int limit = 1;
    ArrayList<BillBean> list = new ArrayList<>();
    private BillRecyAdapter billRecyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill);
        ButterKnife.bind(this);
        inputType = getIntent().getIntExtra("inputType", 0);
        layoutTitle.setTitle(inputType == 3 ? "换购明细" : "账单详情");
        tvNoData.setText("暂无记录");

        SmartRefresh.setRefreshHeader(new MaterialHeader(this));
        SmartRefresh.setRefreshFooter(new ClassicsFooter(this));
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
        billRecyAdapter = new BillRecyAdapter(list, this);
        recyList.setAdapter(billRecyAdapter);
        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<BillBean>>>post(HttpCom.USER_BILL)
                .tag(this)
                .params("type", inputType + "")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<BillBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<BillBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<BillBean> data = response.body().data;
                        if (limit == 1) {
                            list.clear();
                        }
                        if (data != null) {
                            list.addAll(data);
                        }
                        billRecyAdapter.notifyDataSetChanged();
                        layoutNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        SmartRefresh.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<BillBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (response.getException() != null) {
                            MCLog.e("获取账单失败", MCUtils.getErrorString(response));
                            if (list.size() == 0) {
                                tvNoData.setText(MCUtils.getErrorString(response));
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
