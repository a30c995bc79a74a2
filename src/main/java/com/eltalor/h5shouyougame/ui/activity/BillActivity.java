/*
 * Lists paged bill entries from USER_BILL in a PageRecyAdapter built on the window's decor view,
 * titled by the inputType extra. The anonymous adapter supplies two methods: getData posts the
 * type and the page counter p and passes results to show or fail, and bind fills one item_bill
 * row. The first page is requested right after the adapter is constructed.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.PageRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.BillBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 账单详情；"inputType" 为 3 时是积分换购明细（账单类型，0 全部）
 */
public class BillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill);
        // A missing extra defaults to 0. Any value other than 3 keeps the 账单详情 title, and the same
        // number is sent as the type parameter.
        final int inputType = getIntent().getIntExtra("inputType", 0);
        ((TtitleView) findViewById(R.id.layout_title)).setTitle(inputType == 3 ? "换购明细" : "账单详情");
        new PageRecyAdapter<BillBean>(getWindow().getDecorView(), R.layout.item_bill, "暂无记录") {
            @Override
            public void getData() {
                // Inside the anonymous class, this is the adapter, not the activity, so the
                // adapter instance is the request tag.
                OkGo.<McResponse<ArrayList<BillBean>>>post(HttpCom.USER_BILL).tag(this)
                        .params("type", inputType + "")
                        .params("p", p + "")
                        .execute(new JsonCallback<McResponse<ArrayList<BillBean>>>() {
                            @Override
                            public void onSuccess(Response<McResponse<ArrayList<BillBean>>> response) {
                                show(response.body().data);
                            }

                            @Override
                            public void onError(Response<McResponse<ArrayList<BillBean>>> response) {
                                fail(response);
                            }
                        });
            }

            @Override
            protected void bind(View row, BillBean bean) {
                text(row, R.id.tv_title, bean.getTitle());
                // create_time is formatted by the adapter's date helper to minute precision.
                text(row, R.id.tv_time, date(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
                text(row, R.id.tv_amount, bean.getAmount());
            }
        }.getData();
    }
}
