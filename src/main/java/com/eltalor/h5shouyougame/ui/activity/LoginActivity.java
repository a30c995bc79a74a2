/*
 * Runs the account login screen and drives its sign-in paths: account and password, QQ, WX, and a
 * YK (guest) account. Each path posts to a server endpoint through OkGo, tagged with this
 * activity, and on success saves a DBUser holding token, id and account through SQLiteDbHelper;
 * most success paths also post LOGIN_SUCCESS on the bus and close the screen. QQ and WX sign-in is
 * split in two: the click shows the loading dialog and starts the third-party login, and the
 * server exchange runs later when the bus delivers QQ_LOGIN_OK or WX_LOGIN_OK with a
 * ThirdLoginBean. Registration with BusUtils in onCreate and unregistration in onDestroy limit
 * those handlers to the activity's lifetime. On start it prefills the last saved account and
 * password and asks the server which extra login buttons to show.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.ThirdLoginBean;
import com.eltalor.h5shouyougame.bean.ThreeLoginTypeBean;
import com.eltalor.h5shouyougame.bean.UserInfo;
import com.eltalor.h5shouyougame.bean.YKLoginBean;
import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.DBYkUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.third.QQListener;
import com.eltalor.h5shouyougame.third.ThirdUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.tools.SharedPreferencesUtils;
import com.eltalor.h5shouyougame.ui.dialog.YKLoginSuccessDialog;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.Tencent;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.title)
    TtitleView title;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.img_see)
    ImageView imgSee;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_forgetPass)
    TextView btnForgetPass;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_wx)
    ImageView btnWx;
    @BindView(R.id.btn_yk)
    ImageView btnYk;
    @BindView(R.id.layout_three_login)
    LinearLayout layoutThreeLogin;

    /**
     * False means the password is masked; btn_see flips it, and the icon and transformation method
     * are always changed together so they match this flag.
     */
    boolean passSee = false;//密码状态，是否显示

    private  Tencent tencent;
    /**
     * Created on the first QQ click and reused after that, so onActivityResult hands the Tencent
     * SDK the same listener the login was started with.
     */
    private  QQListener qqListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        // Needed before any event arrives: the @BusUtils.Bus methods below only receive
        // QQ_LOGIN_OK, WX_LOGIN_OK and YK_LOGIN_SUCCRSS while registered.
        BusUtils.register(this);

        title.setTitle("登录账号");
        String account = SharedPreferencesUtils.getLoginAccount(LoginActivity.this);
        // The account and password are only saved by Login after the server accepts them, so a
        // non-empty account means an earlier password login succeeded; the saved password is
        // restored alongside it.
        if (!account.equals("")) {
            editAccount.setText(account);
            editPass.setText(SharedPreferencesUtils.getLoginPass(LoginActivity.this));
        }

        // Asynchronous: the three login buttons keep their layout visibility until the response
        // arrives, and stay that way if the request fails.
        getLoginType();
    }

    @OnClick({R.id.btn_see, R.id.btn_login, R.id.btn_forgetPass, R.id.btn_register, R.id.btn_qq, R.id.btn_wx, R.id.btn_yk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_see://查看密码
                if (passSee) {
                    passSee = false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passSee = true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_login://登录
                Login();
                break;
            case R.id.btn_forgetPass://忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                break;
            case R.id.btn_register://注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_qq://QQ登录
                // The loading dialog stays up until QQLoginOk's request succeeds or fails, since
                // the QQ result comes back through onActivityResult and the bus rather than here.
                MCUtils.ShowLoadDialog(this);
                if(qqListener==null) qqListener=new QQListener(1);
                tencent=  ThirdUtils.QQLogin(LoginActivity.this,qqListener);
                break;
            case R.id.btn_wx://微信登录
                MCUtils.ShowLoadDialog(this);
                // Nothing comes back to this call; the outcome arrives as a WX_LOGIN_OK event
                // handled by WXLoginOk.
                ThirdUtils.WXLogin();
                break;
            case R.id.btn_yk://游客登录
                MCUtils.ShowLoadDialog(this);
                ykLogin();
                break;
        }
    }

    /**
     * 游客登录
     */
    private void ykLogin() {
        // With a stored YK user, its account and password are sent so the server signs that
        // account in again; with none, the request carries no credentials and the reply supplies a
        // new account and password.
        PostRequest request = OkGo.<McResponse<YKLoginBean>>post(HttpCom.USER_YK_LOGIN);
        // Every request in this class is tagged with the activity, so OkGo can find or cancel them
        // by that tag.
        request.tag(this);
        if (SQLiteDbHelper.getYKUser() != null) {
            DBYkUser user = SQLiteDbHelper.getYKUser();
            request.params("account", user.account);
            request.params("password", user.pass);
        }
        request.execute(new JsonCallback<McResponse<YKLoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<YKLoginBean>> response) {
                YKLoginBean data = response.body().data;
                // Decided again at response time. First time: the new credentials are stored,
                // LOGIN_SUCCESS is posted and a dialog shows them while the screen stays open.
                // Later times: only the DBUser is saved and the screen closes without posting
                // LOGIN_SUCCESS.
                if (SQLiteDbHelper.getYKUser() == null) {
                    DBYkUser ykUser = new DBYkUser();
                    // The YK record is always written with id "1"; on the next click getYKUser
                    // returns it, so its credentials are sent instead of a new account being
                    // created.
                    ykUser.id = "1";
                    ykUser.account = data.getAccount();
                    ykUser.pass = data.getPassword();
                    SQLiteDbHelper.addYKUser(ykUser);

                    DBUser user = new DBUser();
                    user.token = data.getToken();
                    user.id = data.getUser_id();
                    user.account = data.getAccount();
                    SQLiteDbHelper.addUser(user);

                    BusUtils.post("LOGIN_SUCCESS");
                    MCUtils.DissLoadDialog();
                    Log.i("第一次登录游客","准备截图");

                    YKLoginSuccessDialog.Builder builder = new YKLoginSuccessDialog.Builder()
                        .setAccount(data.getAccount())
                        .setPassword(data.getPassword());
                        // The activity is not finished here; it closes when a YK_LOGIN_SUCCRSS
                        // event reaches BusMethod.
                        builder.show(LoginActivity.this,getFragmentManager());

                } else {
                    DBUser user = new DBUser();
                    user.token = data.getToken();
                    user.id = data.getUser_id();
                    user.account = data.getAccount();
                    SQLiteDbHelper.addUser(user);
                    MCUtils.DissLoadDialog();
                    finish();
                }
            }

            @Override
            public void onError(Response<McResponse<YKLoginBean>> response) {
                MCUtils.DissLoadDialog();
                // The dialog is dismissed on every error, but a message is logged and toasted only
                // when the response carries an exception.
                if (response.getException() != null) {
                    MCLog.e("游客登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }

    /**
     * 获取登录方式
     */
    private void getLoginType() {
        // Each switch shows its button only on an exact match and hides it otherwise: QQ and WX
        // compare the string "1", YK compares the int 1. Example: qq "0", wx "1", yk 1 hides QQ
        // and shows WX and YK.
        OkGo.<McResponse<ThreeLoginTypeBean>>post(HttpCom.USER_LOGIN_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<ThreeLoginTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ThreeLoginTypeBean>> response) {
                ThreeLoginTypeBean data = response.body().data;
                if (data.getQq_switch().equals("1")) {
                    btnQq.setVisibility(View.VISIBLE);
                } else {
                    btnQq.setVisibility(View.GONE);
                }
                if (data.getWx_switch().equals("1")) {
                    btnWx.setVisibility(View.VISIBLE);
                } else {
                    btnWx.setVisibility(View.GONE);
                }
                if(data.getYk_switch()==1){
                    btnYk.setVisibility(View.VISIBLE);
                }else{
                    btnYk.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<ThreeLoginTypeBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("获取登录方式失败", MCUtils.getErrorString(response));
                }
            }
        });

    }



    /**
     * 登录
     */
    private void Login() {
        // Both values are trimmed, so "  abc  " is checked, sent and saved as "abc".
        String account = editAccount.getText().toString().trim();
        String pass = editPass.getText().toString().trim();
        if (account == null || account.equals("")) {
            MCUtils.TS("请输入账号");
            return;
        }
        if (pass == null || pass.equals("")) {
            MCUtils.TS("请输入密码");
            return;
        }
        // Only the lower bound is checked before sending: a five-character password is rejected
        // here, while six or more goes to the server.
        if(pass.length()<6){
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<UserInfo>>post(HttpCom.USER_LOGIN)
                .tag(this)
                .params("account", account)
                .params("password", pass)
                .execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo data = response.body().data;
                // Saved only after the server accepts them; onCreate reads these back to prefill
                // the fields next time.
                SharedPreferencesUtils.setLoginAccount(LoginActivity.this, account);
                SharedPreferencesUtils.setLoginPass(LoginActivity.this, pass);
                DBUser user = new DBUser();
                user.token = data.getToken();
                user.id = data.getUser_id();
                user.account = data.getAccount();
                SQLiteDbHelper.addUser(user);
                // Posted after the user row is saved, so anything reacting to LOGIN_SUCCESS can
                // already read the new token.
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                if (response.getException() != null) {
                    MCLog.e("登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                    MCUtils.DissLoadDialog();
                }
            }
        });
    }

    /**
     * Closes the screen left open by the first-time YK path, which shows its credentials dialog
     * instead of finishing.
     */
    @BusUtils.Bus(tag = "YK_LOGIN_SUCCRSS")
    public void BusMethod(){
        MCUtils.DissLoadDialog();
        finish();
    }

    /**
     * Trades the third-party result for a server account: bean.token goes as access_token, bean.id
     * as openid, and promote_id is always "1". Unlike Login, nothing is written to
     * SharedPreferences.
     */
    @BusUtils.Bus(tag = "QQ_LOGIN_OK")
    public void QQLoginOk(ThirdLoginBean bean){
        //执行登录请求
        OkGo.<McResponse<UserInfo>>post(HttpCom.USER_ThirdLogin)
                .tag(this)
                .params("access_token",bean.token)
                .params("openid",bean.id)
                .params("promote_id","1")
                .execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo data = response.body().data;
                DBUser user=new DBUser();
                user.token=data.getToken();
                user.id=data.getUser_id();
                user.account=data.getAccount();
                SQLiteDbHelper.addUser(user);
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                // Errors are only logged here; unlike password and YK login, no message is
                // toasted.
                if(response.getException()!=null){
                    MCLog.e("QQ登录失败",MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Same flow as QQLoginOk, differing only in endpoint and log text.
     */
    @BusUtils.Bus(tag = "WX_LOGIN_OK")
    public void WXLoginOk(ThirdLoginBean bean){
        //执行登录请求
        OkGo.<McResponse<UserInfo>>post(HttpCom.USER_ThirdWXLogin)
                .tag(this)
                .params("access_token",bean.token)
                .params("openid",bean.id)
                .params("promote_id","1")
                .execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo data = response.body().data;
                DBUser user=new DBUser();
                user.token=data.getToken();
                user.id=data.getUser_id();
                user.account=data.getAccount();
                SQLiteDbHelper.addUser(user);
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                if(response.getException()!=null){
                    MCLog.e("微信登录失败",MCUtils.getErrorString(response));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MCLog.e("结果","-->onActivityResult "+requestCode+" resultCode="+resultCode);

        // Every result is passed to the Tencent SDK with qqListener; when requestCode equals 10100
        // it is also passed to handleResultData, and super runs after both.
        Tencent.onActivityResultData(requestCode,resultCode,data,qqListener);
        if (requestCode == 10100) {
            Tencent.handleResultData(data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to this activity once it is destroyed, matching the register call in
        // onCreate.
        BusUtils.unregister(this);
    }
}
