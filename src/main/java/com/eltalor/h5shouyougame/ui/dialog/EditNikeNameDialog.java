/*
 * Lets the user enter a new nickname and submits it to the server, closing on success. The layout
 * is inflated in the constructor, installed in onCreate and bound against that inflated view. The
 * OK button runs modName, which checks the text and posts it; cancel just dismisses.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class EditNikeNameDialog extends Dialog {

    /***
     * 控件
     */
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    /***
     *  页面
     */
    private final View inflate;

    /***
     * 数据
     */
    private final Activity activity;

    public EditNikeNameDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_edit_nikename, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Views are looked up inside inflate itself, the same view installed just above.
        ButterKnife.bind(this, inflate);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                modName();
                break;
        }
    }

    private void modName() {
        // Input such as "  Tom " is sent as Tom. Input of only spaces trims to empty and is
        // rejected below without a request.
        String nickname = editName.getText().toString().trim();

        if (nickname == null || nickname.equals("")) {
            MCUtils.TS("请输入昵称");
            return;
        }
        // Tagging the request with this dialog lets it be cancelled through OkGo by that tag.
        OkGo.<McResponse<ArrayList>>post(HttpCom.USER_modNICKNAME)
                .tag(this)
                .params("nickname", nickname)
                .execute(new JsonCallback<McResponse<ArrayList>>() {


                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {

                        // Only success closes the dialog; the response body is not read.
                        dismiss();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // Errors without an exception are neither logged nor shown, and the dialog
                        // stays open in every error case.
                        if (response.getException() != null) {

                            MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
