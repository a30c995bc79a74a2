/*
 * Shows a single code string in a dialog and lets the user close it, or copy the code with
 * MCUtils.copy, get a toast and then close.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.tools.MCUtils;

public class ExchangeVirtualDialog extends Dialog {

    private final Activity activity;
    private final View inflate;
    private final String code;
    RelativeLayout btnClose;
    TextView tvJihuoma;
    TextView btnCopy;

    public ExchangeVirtualDialog(Activity activity, int themeResId, String code) {
        super(activity, themeResId);
        this.activity = activity;
        inflate = View.inflate(activity, R.layout.dialog_exchange_virtual, null);
        this.code = code;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // ButterKnife.bind on a Dialog looks views up in its window content, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        tvJihuoma.setText(code);
    }

    /**
     * Clicks arrive from ExchangeVirtualDialog_ViewBinding. Both buttons end by dismissing, and
     * copy also shows a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_copy:
                MCUtils.copy(code);
                MCUtils.TS("复制成功");
                dismiss();
                break;
        }
    }
}
