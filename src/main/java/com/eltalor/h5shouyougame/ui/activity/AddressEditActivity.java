/*
 * Edits a shipping address. The form is prefilled from an optional "address" extra, and saving
 * posts the four trimmed fields to USER_ADDRESS_SAVE. On success the screen toasts and closes.
 * When it was opened with isConfirm true, it first posts the AddressBean the server returned on
 * the bus under SELECT_ADDRESS, so the order page takes the saved record. On failure the screen
 * stays open with the typed text kept, so the user can correct the fields and save again.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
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
        // Defaults to false, so a plain edit only saves, without posting anything to the order
        // page.
        isConfirm = getIntent().getBooleanExtra("isConfirm", false);
        // null when no address was passed; the fields then stay blank for a new address.
        AddressBean address = (AddressBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            editName.setText(address.getConsignee());
            editPhone.setText(address.getConsignee_phone());
            editAddress.setText(address.getConsignee_address());
            editDetail.setText(address.getDetailed_address());
        }
    }

    /** 保存（the server checks the fields and answers what is missing） */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // Shown before the request starts; both callbacks close it.
        MCUtils.ShowLoadDialog(this);
        // tag(this) ties the request to this activity. Empty fields are still sent, as "" after
        // trim.
        OkGo.<McResponse<AddressBean>>post(HttpCom.USER_ADDRESS_SAVE)
                .tag(this)
                .params("consignee", editName.getText().toString().trim())
                .params("consignee_phone", editPhone.getText().toString().trim())
                .params("consignee_address", editAddress.getText().toString().trim())
                .params("detailed_address", editDetail.getText().toString().trim())
                .execute(new JsonCallback<McResponse<AddressBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AddressBean>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("保存成功");
                        if (isConfirm) {
                            // Sends the server's answer, not the typed fields, so any values the
                            // server fills in reach the order page.
                            BusUtils.post(SELECT_ADDRESS, response.body().data);
                        }
                        // Runs whether or not the address was posted; in both cases the screen
                        // closes after a good save.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<AddressBean>> response) {
                        MCUtils.DissLoadDialog();
                        // The same text is logged and shown: the server's msg, or the network
                        // message when the request itself failed.
                        MCLog.e("保存收货地址失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }
}
