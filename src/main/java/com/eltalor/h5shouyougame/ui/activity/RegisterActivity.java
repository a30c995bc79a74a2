/*
 * Registers a new user either by phone number plus SMS code or by account name plus a twice-typed
 * password. One button switches which form is visible and which one the register button submits.
 * Both paths check their input with the static helpers below, which toast the first rule that
 * fails and stop there. They then hand a prepared POST to doRegister. doRegister requires the
 * agreement box and shows a loading dialog. On success it stores the returned user, posts
 * LOGIN_SUCCESS on the bus and closes; on error it logs and toasts the server's message.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.UserInfo;
import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;


/**
 * 注册：手机注册（验证码）和账号注册，两种方式可切换；成功后登录并关闭
 */
public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.btn_agree)
    RelativeLayout btnAgree;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_back_login)
    TextView btnBackLogin;
    @BindView(R.id.btn_average_register)
    TextView btnAverageRegister;
    @BindView(R.id.layout_phone_register)
    LinearLayout layoutPhoneRegister;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.img_see_account)
    ImageView imgSeeAccount;
    @BindView(R.id.btn_see_account)
    RelativeLayout btnSeeAccount;
    @BindView(R.id.edit_general_pass)
    EditText editGeneralPass;
    @BindView(R.id.img_see_general_pass)
    ImageView imgSeeGeneralPass;
    @BindView(R.id.btn_see_general_pass)
    RelativeLayout btnSeeGeneralPass;
    @BindView(R.id.edit_again_pass)
    EditText editAgainPass;
    @BindView(R.id.img_see_again_pass)
    ImageView imgSeeAgainPass;
    @BindView(R.id.btn_see_again_pass)
    RelativeLayout btnSeeAgainPass;
    @BindView(R.id.layout_general_register)
    LinearLayout layoutGeneralRegister;
    @BindView(R.id.img_agree)
    ImageView imgAgree;

    boolean isAgree = false;//是否勾选协议
    /**
     * Starts true to match the 手机注册 title set in onCreate. Only the btn_average_register click
     * flips it.
     */
    boolean isPhoneRegister = true;//当前是否手机注册

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);
        layoutTitle.setTitle("手机注册");
    }

    /**
     * One handler serves every clickable view, and the view id picks the action. Ids not listed in
     * the annotation never reach it.
     */
    @OnClick({R.id.btn_send_code, R.id.btn_see, R.id.btn_agree, R.id.btn_xieyi, R.id.btn_register, R.id.btn_back_login,
            R.id.btn_average_register, R.id.btn_see_account, R.id.btn_see_general_pass, R.id.btn_see_again_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code://获取验证码
                getCode();
                break;
            case R.id.btn_see:
                // Each see button pairs with its own icon and field, so toggling one field leaves
                // the others as they are.
                seePass(imgSee, editPass);
                break;
            case R.id.btn_see_account:
                // Here the account input itself is toggled between masked and plain text.
                seePass(imgSeeAccount, editAccount);
                break;
            case R.id.btn_see_general_pass:
                seePass(imgSeeGeneralPass, editGeneralPass);
                break;
            case R.id.btn_see_again_pass:
                seePass(imgSeeAgainPass, editAgainPass);
                break;
            case R.id.btn_agree://勾选协议
                // doRegister reads this flag. The icon is redrawn on every toggle so it always
                // matches the flag.
                isAgree = !isAgree;
                imgAgree.setBackgroundResource(isAgree ? R.drawable.screens_agree_yes : R.drawable.screens_agree_no);
                break;
            case R.id.btn_xieyi://用户协议
                // No "type" extra is sent, so WebViewActivity reads 0 and takes the page's own
                // title.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", HttpCom.AGREEMENT));
                break;
            case R.id.btn_register:
                // Only the form for the current mode is read; the hidden form's fields are
                // ignored.
                if (isPhoneRegister) {
                    PhoneRegister();
                } else {
                    Register();
                }
                break;
            case R.id.btn_back_login://返回登录
                finish();
                break;
            case R.id.btn_average_register://手机注册 / 账号注册 切换
                // For example, clicking while in phone mode sets the flag to false and shows the
                // general layout. The button then reads 手机注册 (the other mode) and the title reads
                // 账号注册 (the current one). Text typed in either form is kept across switches.
                isPhoneRegister = !isPhoneRegister;
                layoutPhoneRegister.setVisibility(isPhoneRegister ? View.VISIBLE : View.GONE);
                layoutGeneralRegister.setVisibility(isPhoneRegister ? View.GONE : View.VISIBLE);
                btnAverageRegister.setText(isPhoneRegister ? "账号注册" : "手机注册");
                layoutTitle.setTitle(isPhoneRegister ? "手机注册" : "账号注册");
                break;
        }
    }

    /** 切换输入框明文/密文显示（看输入框当前是否密文） */
    private void seePass(ImageView img, EditText edit) {
        // see is true when the field is masked right now. The icon then changes to modify_btn_see
        // and the field shows plain text; otherwise the field goes back to masked. So the first
        // tap works from whatever state the layout starts in.
        boolean see = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
        img.setBackgroundResource(see ? R.mipmap.modify_btn_see : R.mipmap.modify_btn_close);
        edit.setTransformationMethod(see ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /** 不合格时提示 msg，返回 true */
    private static boolean fails(boolean fails, String msg) {
        // Toasts only when the check fails and returns the flag unchanged. Checks chain with ||,
        // which stops at the first failure, so the user sees a single message.
        if (fails) MCUtils.TS(msg);
        return fails;
    }

    private static boolean badPhone(String phone) {
        // The empty check comes first, so blank input gets the "enter a number" prompt rather than
        // the format error.
        return fails(phone.equals(""), "请输入手机号") || fails(!RegexUtils.isMobileSimple(phone), "请输入正确的手机号码");
    }

    private static boolean badPass(String pass) {
        // Bounds are inclusive: 5 characters fail, while 6 and 15 pass and 16 fails. Only the
        // length is tested here.
        return fails(pass.equals(""), "请输入密码") || fails(pass.length() < 6 || pass.length() > 15, "密码为6-15位字母或数字组合");
    }

    /** 获取注册验证码 */
    private void getCode() {
        String phone = editPhone.getText().toString().trim();
        // The text is trimmed before checking, so spaces around the number do not affect
        // validation.
        if (badPhone(phone)) return;
        // The string "1" is passed with the phone as the code kind, and btnSendCode is handed to
        // sendCode along with them.
        MCUtils.sendCode(this, phone, "1", btnSendCode);
    }

    private void PhoneRegister() {
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String pass = editPass.getText().toString().trim();
        // Checks run in this order: phone, then code, then password. The agreement is checked
        // later in doRegister, so a missing tick is reported only after every field passes.
        if (badPhone(phone) || fails(code.equals(""), "请输入验证码") || badPass(pass)) return;
        // This only builds the request; doRegister decides whether to send it.
        doRegister(OkGo.<McResponse<UserInfo>>post(HttpCom.USER_PHONE_REGISTER).params("phone", phone).params("code", code)
                .params("password", pass));
    }

    private void Register() {
        String account = editAccount.getText().toString().trim();
        String pass = editGeneralPass.getText().toString().trim();
        String againPass = editAgainPass.getText().toString().trim();
        // Checks run in order: account empty, account length 6-15, password, repeat empty,
        // passwords equal. For example, account "abc" has length 3, so 账号为6-15位字母或数字组合 is toasted
        // and nothing is sent.
        if (fails(account.equals(""), "请输入账号") || fails(account.length() < 6 || account.length() > 15, "账号为6-15位字母或数字组合")
                || badPass(pass) || fails(againPass.equals(""), "请再次输入密码") || fails(!pass.equals(againPass), "两次输入的密码不一致")) return;
        doRegister(OkGo.<McResponse<UserInfo>>post(HttpCom.USER_REGISTER).params("account", account).params("password", pass)
                .params("repassword", againPass));
    }

    /** 需勾选协议；注册成功即登录：保存用户，通知登录成功，关闭页面 */
    private void doRegister(PostRequest<McResponse<UserInfo>> request) {
        // This check is shared by both modes. When it fails, the built request is dropped without
        // being sent.
        if (fails(!isAgree, "请阅读并同意用户注册协议")) return;
        // The dialog opens before execute and is closed in both callbacks.
        MCUtils.ShowLoadDialog(this);
        // Tagging with the activity lets OkGo cancel this request by that tag.
        request.tag(this).execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo data = response.body().data;
                // Only the token, user id and account from the response are copied into the stored
                // user.
                DBUser user = new DBUser();
                user.token = data.getToken();
                user.id = data.getUser_id();
                user.account = data.getAccount();
                SQLiteDbHelper.addUser(user);
                // Posted before finish, so subscribers learn of the login while this screen is
                // closing.
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                MCUtils.TS("注册成功");
                finish();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                // The same error string is logged and shown to the user.
                MCLog.e("注册失败", MCUtils.getErrorString(response));
                MCUtils.TS(MCUtils.getErrorString(response));
            }
        });
    }
}
