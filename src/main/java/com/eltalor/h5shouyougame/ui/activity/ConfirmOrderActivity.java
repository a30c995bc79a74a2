/*
 * Shows the order summary for exchanging a shop item for points and submits the exchange. The item
 * and quantity come from the launching intent. The shipping block shows the item's consignee when
 * one is present; otherwise it shows an add-address prompt that opens AddressEditActivity. An
 * AddressBean posted on BusUtils with the SELECT_ADDRESS tag fills the address block. A successful
 * exchange posts two bus events and closes the screen, and the BusUtils registration made in
 * onCreate is undone in onDestroy.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.AddressBean;
import com.eltalor.h5shouyougame.bean.ShopDetBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_have_address)
    RelativeLayout layoutHaveAddress;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.layout_no_address)
    RelativeLayout layoutNoAddress;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_det)
    TextView tvDet;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_shopPoint)
    TextView tvShopPoint;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    /**
     * This is set from the intent in onCreate, and every later use assumes it is non-null.
     */
    private ShopDetBean data;
    /**
     * Defaults to 1 and is replaced by the intent's "num" extra, which itself falls back to 1 when
     * absent.
     */
    private int num=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_confirm_order);
        ButterKnife.bind(this);
        // Registration happens after bind, so BusMethod can safely touch the injected views.
        BusUtils.register(this);
        layoutTitle.setTitle("确认订单");

        // The "shopBean" extra must be present, because data is dereferenced right below.
        data= (ShopDetBean) getIntent().getSerializableExtra("shopBean");
        num=getIntent().getIntExtra("num",1);

        // A null or empty consignee counts as having no address, so the add-address prompt shows
        // instead of the filled block.
        if (data.getConsignee()==null||data.getConsignee().equals("")){
            layoutNoAddress.setVisibility(View.VISIBLE);
            layoutHaveAddress.setVisibility(View.GONE);
        }else {
            layoutNoAddress.setVisibility(View.GONE);
            layoutHaveAddress.setVisibility(View.VISIBLE);
            tvName.setText(data.getConsignee());
            tvPhone.setText(data.getConsignee_phone());
            // The region and detailed address are joined directly, with no separator.
            tvAddress.setText(data.getConsignee_address()+data.getDetailed_address());
        }

        Glide.with(this)
                .load(data.getDetail_cover())
                .apply(GlideUtils.getInstance().getApply())
                .into(imgIcon);
        tvShopName.setText(data.getShort_name());
        tvPoint.setText("积分："+data.getPrice());

        tvDet.setText(data.getGood_info());
        tvNum.setText("x"+num);

        // The price string must parse as an integer. The total is price times quantity, for
        // example price "50" with num 3 shows 150.
        int price=Integer.parseInt(data.getPrice());
        int totalPoint=price*num;
        tvShopPoint.setText(""+totalPoint);
    }

    @OnClick({R.id.btn_add_address, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                Intent intent=new Intent(this,AddressEditActivity.class);
                intent.putExtra("isConfirm",true);
                startActivity(intent);
                break;
            case R.id.btn_exchange:
                // The visibility of the no-address layout is the only record of whether an address
                // is set, so the exchange is refused while it is shown.
                if (layoutNoAddress.getVisibility()==View.VISIBLE){
                    MCUtils.TS("未添加收货地址");
                    return;
                }
                // The loading dialog is shown before the request and dismissed in both callbacks,
                // so it never stays up after a reply.
                MCUtils.ShowLoadDialog(this);
                OkGo.<McResponse<String>>post(HttpCom.SHOP_ECHAGN)
                .tag(this)
                        .params("good_id",data.getId())
                        .params("num",""+num)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        // Both bus events are posted before finish, while this activity is still
                        // alive.
                        BusUtils.post("Physical_Exchange");
                        BusUtils.post("MYFRAGMENT_CLEAR");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        // A failure toast appears only when the response carries an exception;
                        // otherwise the dialog just closes.
                        if (response.getException()!=null){
                            MCLog.e("商品兑换失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Runs for each address posted with the SELECT_ADDRESS tag and fills the same three views
     * onCreate uses, with the region and detail concatenated the same way.
     */
    @BusUtils.Bus(tag = SELECT_ADDRESS)
    public void BusMethod(AddressBean addressBean) {
        layoutNoAddress.setVisibility(View.GONE);
        layoutHaveAddress.setVisibility(View.VISIBLE);
        tvName.setText(addressBean.getConsignee());
        tvPhone.setText(addressBean.getConsignee_phone());
        tvAddress.setText(addressBean.getConsignee_address()+addressBean.getDetailed_address());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in onCreate, so no bus events reach this screen once it is
        // destroyed.
        BusUtils.unregister(this);
    }
}
