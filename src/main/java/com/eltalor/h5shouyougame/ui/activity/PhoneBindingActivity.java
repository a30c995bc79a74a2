/*
 * Collects a phone number and a code. The send-code button hands the phone to MCUtils.sendCode,
 * and the bind button posts phone and code through submit. submit is static and package-visible,
 * so the unbind screen reuses the same request, loading dialog, toasts and finish-on-success
 * behaviour with its own URL and message.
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
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 绑定手机：手机号、验证码（the server checks both）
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
        // Read and trimmed for both buttons, though only these two ids reach this method.
        String phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_send_code:
                // The request kind and the button are passed to MCUtils.sendCode along with the
                // trimmed phone.
                MCUtils.sendCode(this, phone, "2", btnSendCode);
                break;
            case R.id.btn_binding:
                // Uses the shared submit with the bind URL and the success text.
                submit(this, HttpCom.USER_BIND_PHONE, phone, editCode, "绑定成功");
                break;
        }
    }

    /**
     * 绑定或解绑：提交手机号和验证码，成功后提示并关闭页面
     */
    static void submit(final BaseActivity activity, String url, String phone, EditText editCode, final String ok) {
        // The loading dialog is closed in both callbacks, so it does not stay up after the request
        // ends.
        MCUtils.ShowLoadDialog(activity);
        // Posts phone and the trimmed code, tagged with the calling activity.
        OkGo.<McResponse<String>>post(url)
                .tag(activity)
                .params("phone", phone)
                .params("code", editCode.getText().toString().trim())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // On success the dialog is closed and the given message shown, and the
                        // activity finishes, returning to the previous screen.
                        MCUtils.DissLoadDialog();
                        MCUtils.TS(ok);
                        activity.finish();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // On failure the same error text is logged and shown, and the activity
                        // stays open so the user can retry.
                        MCUtils.DissLoadDialog();
                        MCLog.e("手机绑定/解绑失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }
}
