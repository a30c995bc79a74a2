package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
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
 * 绑定手机：手机号、验证码
 */
public class PhoneBindingActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.btn_binding)
    TextView btnBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_binding);
        ButterKnife.bind(this);
        layoutTitle.setTitle("绑定手机");
    }

    @OnClick({R.id.btn_send_code, R.id.btn_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_binding:
                Binding();
                break;
        }
    }

    private void getCode() {
        String phone = editPhone.getText().toString();
        if (phone.equals("")) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("手机号码不正确");
            return;
        }
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
                .tag(this)
                .params("phone", phone)
                .params("type", "2")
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

    private void Binding() {
        String phone = editPhone.getText().toString();
        String code = editCode.getText().toString();
        if (phone.equals("")) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("请输入正确的手机号码");
            return;
        }
        if (code.equals("")) {
            MCUtils.TS("请输入验证码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<String>>post(HttpCom.USER_BIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("绑定手机失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
