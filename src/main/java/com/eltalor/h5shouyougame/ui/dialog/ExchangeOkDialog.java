/*
 * Confirms a completed exchange and offers two choices: cancel closes the dialog, and the look
 * button opens ShopOrderActivity and then closes it. The host Activity is kept so the new screen
 * is started from it. Views are bound only after setContentView in onCreate.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.activity.ShopOrderActivity;

public class ExchangeOkDialog extends Dialog {
    /***
     * 控件
     */
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_look)
    TextView btnLook;


    /***
     *  页面
     */
    private final View inflate;

    /***
     * 数据
     */
    private final Activity activity;

    public ExchangeOkDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_exchange_ok, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Binding searches the dialog window, so it must follow setContentView.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.btn_cancel, R.id.btn_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_look:
                // Started from the Activity, so no new-task flag is needed; dismissing afterward
                // leaves the order screen on top.
                activity.startActivity(new Intent(activity, ShopOrderActivity.class));
                dismiss();
                break;
        }
    }
}
