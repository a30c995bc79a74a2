/*
 * Password reset screen with a phone number, an SMS code and a new password. The send-code button
 * checks the phone and posts it with type "4" to SEND_CODE; only on success does it pass the
 * button to MCUtils.getTiming. The confirm button checks all three fields in order and posts them
 * to FORGET_PASS, closing the screen on success. The eye button switches the password field
 * between masked and plain text, and the support button passes MCUtils.QQ to MCUtils.contactQQ. A
 * single click handler, fed by the binding class, sends each of the four clickable ids to its
 * action.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ForgetPassActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.img_see)
    ImageView imgSee;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.btn_ok_chage)
    TextView btnOkChage;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;

    /**
     * True while the password is shown as plain text; it starts false, so the first tap on the eye
     * button shows the password.
     */
    boolean passSee=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pass);
        ButterKnife.bind(this);
        layoutTitle.setTitle("找回密码");
    }

    @OnClick({R.id.btn_send_code, R.id.btn_see, R.id.btn_ok_chage, R.id.btn_kefu})
    public void onViewClicked(View view) {
        // The binding passes the clicked view for all four ids, so the id alone picks the action.
        switch (view.getId()) {
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_see:
                // The flag, the icon and the transformation method are switched together so the
                // icon always matches the current masking.
                if (passSee){
                    passSee=false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    passSee=true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    // HideReturnsTransformationMethod displays the typed characters and hides only
                    // carriage returns, so the password becomes readable.
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_ok_chage:
                ForgetPass();
                break;
            case R.id.btn_kefu:
                MCUtils.contactQQ(ForgetPassActivity.this,MCUtils.QQ);
                break;
        }
    }


    /**
     * The checks run in a fixed order and each failure shows one toast and stops, so the user sees
     * only the first problem. The code is checked only for being non-empty.
     */
    private void ForgetPass() {
        String phone = editPhone.getText().toString();
        String code = editCode.getText().toString();
        String pass = editPass.getText().toString();
        if (phone == null || phone.equals("")) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            MCUtils.TS("请输入正确的手机号码");
            return;
        }
        if (code == null || code.equals("")) {
            MCUtils.TS("请输入验证码");
            return;
        }

        if (pass == null || pass.equals("")) {
            MCUtils.TS("请设置新密码");
            return;
        }
        // Only the length is checked, 6 to 15 inclusive: 5 characters are rejected and 15
        // accepted. Character content is not checked here.
        if (pass.length()<6||pass.length()>15){
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }

        // The new password is sent under the key "newpwd" together with the phone and the code.
        OkGo.<McResponse<String>>post(HttpCom.FORGET_PASS)
                .tag(this)
                .params("phone",phone)
                .params("code",code)
                .params("newpwd",pass)
                .execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> reply) {
                MCUtils.TS("修改密码成功,请重新登录！");
                finish();
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                // As in the other requests, a failure is reported only when the response carries
                // an exception.
                if (response.getException() != null) {
                    MCLog.e("找回密码失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }

        });
    }

    /**
     * Repeats ForgetPass's phone checks, but the invalid-format toast has different wording.
     */
    private void getCode() {
        String phone=editPhone.getText().toString();

        if (phone==null||phone.equals("")){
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
                .params("type","4" )
                .execute(new JsonCallback<McResponse<ArrayList>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList>> reply) {
                // The send button is handed to MCUtils.getTiming only after the server accepts the
                // request, so a failed send leaves the button as it was.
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
}
