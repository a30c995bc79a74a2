/*
 * Lets a signed-in user change their password. Each of the three password fields has a toggle that
 * shows or masks the typed text, and a submit button validates the input and posts it to the
 * password endpoint. On success, the token returned by the server replaces the stored user's
 * token. The new password is then saved into the getYKUser record when its account matches the
 * current user, or into shared preferences otherwise, and the screen closes. Views are injected by
 * ButterKnife in onCreate, so nothing may touch them before bind runs.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.ChagePassBean;
import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.DBYkUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.tools.SharedPreferencesUtils;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ChangePassActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.edit_old_pass)
    EditText editOldPass;
    @BindView(R.id.img_see_old)
    ImageView imgSeeOld;
    @BindView(R.id.btn_see_old)
    RelativeLayout btnSeeOld;
    @BindView(R.id.edit_new_pass)
    EditText editNewPass;
    @BindView(R.id.img_see_new)
    ImageView imgSeeNew;
    @BindView(R.id.btn_see_new)
    RelativeLayout btnSeeNew;
    @BindView(R.id.edit_new_pass_confirm)
    EditText editNewPassConfirm;
    @BindView(R.id.img_see_new_confirm)
    ImageView imgSeeNewConfirm;
    @BindView(R.id.btn_see_new_confirm)
    RelativeLayout btnSeeNewConfirm;
    @BindView(R.id.btn_chagePass)
    TextView btnChagePass;

    /**
     * These visibility flags start false to match the masked fields, and each must stay in step
     * with its field's transformation method and its icon.
     */
    boolean oldPassSee = false;

    boolean newPassSee = false;

    boolean newAginPassSee = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pass);
        // bind looks views up in the inflated layout, so it must run after setContentView.
        ButterKnife.bind(this);
        layoutTitle.setTitle("修改密码");
    }

    /**
     * All four ids share this handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.btn_see_old, R.id.btn_see_new, R.id.btn_see_new_confirm, R.id.btn_chagePass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each toggle flips its flag, swaps the eye icon and changes the transformation:
            // PasswordTransformationMethod masks characters, and HideReturnsTransformationMethod
            // shows them.
            case R.id.btn_see_old:
                if (oldPassSee) {
                    oldPassSee = false;
                    imgSeeOld.setBackgroundResource(R.mipmap.modify_btn_close);
                    editOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    oldPassSee = true;
                    imgSeeOld.setBackgroundResource(R.mipmap.modify_btn_see);
                    editOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());


                }
                break;
            case R.id.btn_see_new:
                if (newPassSee) {
                    newPassSee = false;
                    imgSeeNew.setBackgroundResource(R.mipmap.modify_btn_close);
                    editNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPassSee = true;
                    imgSeeNew.setBackgroundResource(R.mipmap.modify_btn_see);
                    editNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                break;
            case R.id.btn_see_new_confirm:
                if (newAginPassSee) {
                    newAginPassSee = false;
                    imgSeeNewConfirm.setBackgroundResource(R.mipmap.modify_btn_close);
                    editNewPassConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newAginPassSee = true;
                    imgSeeNewConfirm.setBackgroundResource(R.mipmap.modify_btn_see);
                    editNewPassConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_chagePass:
                ChagePass();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failing rule with a toast. The old and new
     * passwords must be non-empty and 6 to 15 characters long, and the confirmation must be
     * non-empty and equal to the new password. For example, old "abc" fails the length check,
     * while old "abcdef", new "123456" and confirm "1234567" pass until the mismatch check.
     */
    private void ChagePass() {
        // Trimming means leading and trailing spaces do not count toward the length and are not
        // sent.
        String oldPass = editOldPass.getText().toString().trim();
        String newpass = editNewPass.getText().toString().trim();
        String confirmPass = editNewPassConfirm.getText().toString().trim();

        if (oldPass == null || oldPass.equals("")) {
            MCUtils.TS("请输入旧密码");
            return;
        }
        if (!(oldPass.length() >= 6 && oldPass.length() <= 15)) {
            MCUtils.TS("旧密码格式不正确");
            return;
        }

        if (newpass == null || newpass.equals("")) {
            MCUtils.TS("请输入新密码");
            return;
        }
        if (!(newpass.length() >= 6 && newpass.length() <= 15)) {
            MCUtils.TS("新密码格式不正确");
            return;
        }

        if (confirmPass == null || confirmPass.equals(""))

        {
            MCUtils.TS("请再次输入新密码");
            return;
        }
        // The confirmation's length needs no separate check, because being equal to the new
        // password already keeps it within 6 to 15.
        if (!newpass.equals(confirmPass))

        {
            MCUtils.TS("两次密码不一致");
            return;
        }

        // The request is tagged with the activity so OkGo can cancel it by tag, and all three
        // values are sent, including the confirmation.
        OkGo.<McResponse<ChagePassBean>>post(HttpCom.USER_modPassword)
                .tag(this)
                .params("oldpwd", oldPass)
                .params("newpwd", newpass)
                .params("nnewpwd", confirmPass)
                .execute(new JsonCallback<McResponse<ChagePassBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ChagePassBean>> response) {
                        // The response carries a fresh token, which is written to the stored user
                        // before anything else so later requests use it.
                        ChagePassBean data = response.body().data;

                        DBUser dbUser = SQLiteDbHelper.getUser();
                        dbUser.token = data.getToken();
                        SQLiteDbHelper.addUser(dbUser);
                        MCUtils.TS("修改密码成功");
                        DBYkUser result=SQLiteDbHelper.getYKUser();
                        // The new password goes into the getYKUser record only when that record
                        // exists and its account equals the current user's account; in every other
                        // case it is stored as the login password in shared preferences.
                        if (result!=null&&result.account.equals(dbUser.account)){
                            result.pass=newpass;
                            SQLiteDbHelper.addYKUser(result);
                        }else {
                            //账号登录
                            SharedPreferencesUtils.setLoginPass(ChangePassActivity.this, newpass);
                        }

                        // The activity closes only on success, so after an error the typed values
                        // stay for another try.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ChagePassBean>> response) {
                        // A toast is shown only when the response carries an exception; an error
                        // response without one shows nothing.
                        if (response.getException() != null) {
                            MCLog.e("修改密码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }
}
