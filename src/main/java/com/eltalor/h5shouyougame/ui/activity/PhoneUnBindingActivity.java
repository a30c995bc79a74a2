package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 解绑手机：验证码发到已绑定的手机（extra "phone"）
 */
public class PhoneUnBindingActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.btn_unbinding)
    TextView btnUnbinding;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_unbinding);
        ButterKnife.bind(this);
        layoutTitle.setTitle("解绑手机");
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(MCUtils.setTingPhone(phone));
    }

    @OnClick({R.id.btn_send_code, R.id.btn_unbinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_unbinding:
                UnBinding();
                break;
        }
    }

    private void getCode() {
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
                .tag(this)
                .params("phone", phone)
                .params("type", "3")
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        MCUtils.getTiming(btnSendCode);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void UnBinding() {
        String code = editCode.getText().toString();
        if (code.equals("")) {
            MCUtils.TS("请输入验证码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<String>>post(HttpCom.USER_UNBIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("解绑成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("解绑手机失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
