package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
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
 * 编辑收货地址；从确认订单进入（isConfirm）时保存后把地址发给订单页（SELECT_ADDRESS）
 */
public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_detail)
    EditText editDetail;
    @BindView(R.id.btn_save)
    TextView btnSave;

    private boolean isConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_edit);
        ButterKnife.bind(this);
        layoutTitle.setTitle("编辑收货地址");
        isConfirm = getIntent().getBooleanExtra("isConfirm", false);
        AddressBean address = (AddressBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            editName.setText(address.getConsignee());
            editPhone.setText(address.getConsignee_phone());
            editAddress.setText(address.getConsignee_address());
            editDetail.setText(address.getDetailed_address());
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        String detail = editDetail.getText().toString().trim();
        if (name.equals("")) {
            MCUtils.TS("请输入收货人");
            return;
        }
        if (phone.equals("")) {
            MCUtils.TS("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("请输入正确的手机号码");
            return;
        }
        if (address.equals("")) {
            MCUtils.TS("请输入所在地区");
            return;
        }
        if (detail.equals("")) {
            MCUtils.TS("请输入详细地址");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<AddressBean>>post(HttpCom.USER_ADDRESS_SAVE)
                .tag(this)
                .params("consignee", name)
                .params("consignee_phone", phone)
                .params("consignee_address", address)
                .params("detailed_address", detail)
                .execute(new JsonCallback<McResponse<AddressBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AddressBean>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("保存成功");
                        if (isConfirm) {
                            BusUtils.post(SELECT_ADDRESS, response.body().data);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<AddressBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("保存收货地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
