/*
 * Shows a two-button dialog from the dialog_call_server layout, and either button simply closes
 * it. The layout is inflated once in the constructor and installed in onCreate. Binding happens
 * only after that, so the button fields stay null until the dialog is first shown.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;

public class CallServerDialog extends Dialog {
    /***
     * 控件
     */
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /***
     *  页面
     */
    private final View inflate;

    /***
     * 数据
     */
    private final Activity activity;

    public CallServerDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        // Inflated without a parent so that setContentView can take it as the whole content.
        inflate = LinearLayout.inflate(context, R.layout.dialog_call_server, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Binding reads views from the dialog window, so it must follow setContentView or the
        // required-view lookups fail.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }
}
