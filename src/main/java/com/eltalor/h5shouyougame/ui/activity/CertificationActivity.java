/*
 * Shows either the real-name form or the verified name and ID, chosen by the "age" extra, and
 * submits the form to USER_REAL_NAME. After a successful submit the screen switches to the
 * verified panel with the entered values and does not read them back from the server. The back
 * button on that panel only finishes the activity.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * 实名认证：未认证显示表单，已认证显示姓名和身份证号（extras: age "0" 未认证, name, card）
 */
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.layout_no_certification)
    LinearLayout layoutNoCertification;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.btn_back_user)
    TextView btnBack;
    @BindView(R.id.layout_ok_certification)
    LinearLayout layoutOkCertification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_certification);
        ButterKnife.bind(this);
        layoutTitle.setTitle("实名认证");
        String age = getIntent().getStringExtra("age");
        // A null age counts as not verified, so opening the screen with no extras shows the form.
        // Any other value, for example "18", shows the verified panel with the name and card
        // extras.
        if (age == null || age.equals("0")) {
            layoutNoCertification.setVisibility(View.VISIBLE);
            layoutOkCertification.setVisibility(View.GONE);
        } else {
            showOk(getIntent().getStringExtra("name"), getIntent().getStringExtra("card"));
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_back_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_back_user:
                finish();
                break;
        }
    }

    /**
     * 已认证：显示姓名和身份证号
     */
    private void showOk(String name, String card) {
        layoutNoCertification.setVisibility(View.GONE);
        layoutOkCertification.setVisibility(View.VISIBLE);
        tvName.setText("姓名：" + name);
        tvCard.setText("身份证号：" + card);
    }

    private void submit() {
        // Both inputs are trimmed, so whitespace-only entries count as empty and fail the checks
        // below.
        final String name = editName.getText().toString().trim();
        final String card = editCard.getText().toString().trim();
        // Name is checked before card, so with both fields empty only the name prompt shows. No
        // format check is made on the ID number.
        if (name.equals("")) {
            MCUtils.TS("请输入真实姓名");
            return;
        }
        if (card.equals("")) {
            MCUtils.TS("请输入身份证号");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so it closes whenever the request
        // finishes.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<String>>post(HttpCom.USER_REAL_NAME)
                .tag(this)
                .params("real_name", name)
                .params("idcard", card)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("认证成功");
                        // name and card are the trimmed final locals captured above, so the
                        // verified panel shows exactly what was sent.
                        showOk(name, card);
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        // An error response with no exception is neither logged nor shown, and the
                        // form simply stays up for another try.
                        if (response.getException() != null) {
                            MCLog.e("实名认证失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
