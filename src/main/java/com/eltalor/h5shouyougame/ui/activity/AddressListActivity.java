/*
 * Shows the address returned by USER_ADDRESS, or a no-address panel, and opens AddressEditActivity
 * with the last loaded result. The address is fetched in onResume, not onCreate, so the saved
 * change shows on return from the editor. The last response is kept in data and passed on as the
 * "address" extra.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.AddressBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 收货地址：显示用户的收货地址或无地址提示，进入编辑
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.layout_have_address)
    LinearLayout layoutHaveAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_noAddress)
    LinearLayout layoutNoAddress;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;

    /**
     * Last address from the server. It is null until the first request succeeds, and a tap before
     * then sends that null.
     */
    private AddressBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_list);
        ButterKnife.bind(this);
        layoutTitle.setTitle("收货地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one after onCreate, so edits made in
        // AddressEditActivity appear on return.
        getData();
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("address", data);
        startActivity(intent);
    }

    private void getData() {
        OkGo.<McResponse<AddressBean>>post(HttpCom.USER_ADDRESS)
                .tag(this)
                .execute(new JsonCallback<McResponse<AddressBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AddressBean>> response) {
                        AddressBean bean = response.body().data;
                        // A non-null consignee is the only test for having an address. For
                        // example, a body with a null consignee hides layoutHaveAddress and shows
                        // layoutNoAddress.
                        boolean have = bean.getConsignee() != null;
                        data = bean;
                        layoutHaveAddress.setVisibility(have ? View.VISIBLE : View.GONE);
                        layoutNoAddress.setVisibility(have ? View.GONE : View.VISIBLE);
                        tvName.setText(bean.getConsignee());
                        tvPhone.setText(bean.getConsignee_phone());
                        // The text views are filled even while their panel is hidden. Address and
                        // detail are joined with no separator, so "X district" and "No. 5" display
                        // as "X districtNo. 5".
                        tvAddress.setText(bean.getConsignee_address() + bean.getDetailed_address());
                    }

                    @Override
                    public void onError(Response<McResponse<AddressBean>> response) {
                        // Failures only log and toast. Both panels keep their current visibility,
                        // and data keeps the previous result.
                        MCLog.e("获取收货地址失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }
}
