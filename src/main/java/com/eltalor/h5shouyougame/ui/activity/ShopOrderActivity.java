/*
 * Shows the user's point-shop exchange orders in a paged list, reusing the act_bill layout. An
 * anonymous PageRecyAdapter built over the window's decor view supplies two methods. getData posts
 * the current page number p to SHOP_ORDER_LIST and passes the result to show or the error to fail.
 * bind fills one row. Loading starts with the explicit getData call chained at the end of
 * onCreate.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.PageRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.ShopOrderBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 商品订单：用户的积分商品兑换订单（兑换码或收货信息）
 */
public class ShopOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill);
        ((TtitleView) findViewById(R.id.layout_title)).setTitle("商品订单");
        // The whole window's decor view is handed to the adapter as its root view.
        new PageRecyAdapter<ShopOrderBean>(getWindow().getDecorView(), R.layout.item_shop_order, "暂无订单") {
            @Override
            public void getData() {
                // Inside the anonymous class, this is the adapter, so the request is tagged with
                // it rather than with the activity.
                OkGo.<McResponse<ArrayList<ShopOrderBean>>>post(HttpCom.SHOP_ORDER_LIST).tag(this)
                        .params("p", p + "")
                        .execute(new JsonCallback<McResponse<ArrayList<ShopOrderBean>>>() {
                            @Override
                            public void onSuccess(Response<McResponse<ArrayList<ShopOrderBean>>> response) {
                                show(response.body().data);
                            }

                            @Override
                            public void onError(Response<McResponse<ArrayList<ShopOrderBean>>> response) {
                                fail(response);
                            }
                        });
            }

            @Override
            protected void bind(View row, ShopOrderBean bean) {
                text(row, R.id.tv_good_name, bean.getGood_name());
                text(row, R.id.tv_num, "数量：x" + bean.getNum() + "    积分：" + bean.getPoint() + "    " + bean.getStatus());
                // An empty code means a shipped item, so the consignee, phone and address are
                // shown, for example 收货信息：name phone address. Otherwise only 兑换码： and the code are
                // shown.
                text(row, R.id.tv_info, bean.getCode().equals("") ? "收货信息：" + bean.getConsignee() + " "
                        + bean.getConsignee_phone() + " " + bean.getAddress() : "兑换码：" + bean.getCode());
                // create_time goes through the adapter's date helper with the pattern yyyy-MM-dd
                // HH:mm.
                text(row, R.id.tv_time, "订单号：" + bean.getOrder_no() + "    " + date(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            }
        }.getData();
    }
}
