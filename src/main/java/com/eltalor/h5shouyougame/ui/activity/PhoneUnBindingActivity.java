/*
 * Unbinds the phone number passed in the "phone" extra. It shows that number through
 * MCUtils.setTingPhone, requests a code for it, and submits it with the typed code through
 * PhoneBindingActivity.submit using the unbind URL. The number is read once in onCreate and kept
 * in a field for both buttons.
 */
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
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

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

    /**
     * Set in onCreate from the intent and used by both click paths; the user never edits it on
     * this screen.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_unbinding);
        ButterKnife.bind(this);
        layoutTitle.setTitle("解绑手机");
        // The raw number is kept for requests; only the text shown goes through setTingPhone.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(MCUtils.setTingPhone(phone));
    }

    @OnClick({R.id.btn_send_code, R.id.btn_unbinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // The request kind and the button are passed to MCUtils.sendCode along with the
                // stored number.
                MCUtils.sendCode(this, phone, "3", btnSendCode);
                break;
            case R.id.btn_unbinding:
                // Reuses the bind screen's submit, so loading, toasts and finish on success work
                // the same.
                PhoneBindingActivity.submit(this, HttpCom.USER_UNBIND_PHONE, phone, editCode, "解绑成功");
                break;
        }
    }
}
