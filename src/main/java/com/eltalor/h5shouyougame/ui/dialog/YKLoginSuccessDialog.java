/*
 * A dialog that shows a guest account's name and password, which reach it as fragment arguments.
 * Builder collects both strings, and show() packs them into a Bundle under "account" and
 * "password". onCreateView reads them back after binding its views. The OK button dismisses the
 * dialog and then posts YK_LOGIN_SUCCRSS on the bus.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;

/**
 * 游客首次登录成功：显示游客账号和密码，确定后通知登录页关闭（YK_LOGIN_SUCCRSS）
 */
public class YKLoginSuccessDialog extends DialogFragment {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, and theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_yk_login_success, container, false);
        ButterKnife.bind(this, view);
        // Both texts come from the arguments set in Builder.show. Fragment arguments survive
        // recreation, so the texts refill after a rotation.
        tvAccount.setText("账号：" + getArguments().getString("account"));
        tvPassword.setText("密码：" + getArguments().getString("password"));
        return view;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        dismiss();
        // The event is posted after dismiss, so subscribers react once the dialog is already
        // closing.
        BusUtils.post("YK_LOGIN_SUCCRSS");
    }

    public static class Builder {
        private String account;
        private String password;

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * Both values go through setArguments rather than fields, so a recreated dialog still has
         * them.
         */
        public void show(Context context, FragmentManager manager) {
            Bundle args = new Bundle();
            args.putString("account", account);
            args.putString("password", password);
            YKLoginSuccessDialog dialog = new YKLoginSuccessDialog();
            dialog.setArguments(args);
            // The tag identifies this dialog among the manager's fragments.
            dialog.show(manager, "YKLoginSuccessDialog");
        }
    }
}
