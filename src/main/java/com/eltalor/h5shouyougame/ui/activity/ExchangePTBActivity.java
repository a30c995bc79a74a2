/*
 * Screen that turns the user's points into another balance: it reads a rate and an available point
 * count from the launching Intent and shows both. A TextWatcher on the quantity field recomputes
 * the cost on each edit and stores it in xhpoint. The exchange button reads the quantity again,
 * checks it against that stored cost, and posts only the quantity to the server, closing the
 * screen on success.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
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

import java.util.ArrayList;

public class ExchangePTBActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.tv_Available_point)
    TextView tvAvailablePoint;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_consume_point)
    TextView tvConsumePoint;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;


    /**
     * point is the available balance and bili the points charged per unit; both come from the
     * Intent and are 0 when the extra is absent.
     */
    private int point,bili;
    /**
     * Last cost computed by the TextWatcher; it changes only when the field holds text, so
     * clearing the field leaves the previous value in place.
     */
    private long xhpoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exchange_ptb);
        ButterKnife.bind(this);
        layoutTitle.setTitle("兑换平台币");
        Intent intent=getIntent();
        // With no "bili" extra the rate is 0, the label reads "0:1" and every quantity costs 0.
        bili=intent.getIntExtra("bili",0);
        point=intent.getIntExtra("point",0);

        // For bili 100 the label reads "100:1", that is 100 points per unit.
        tvBili.setText(bili+":1");
        tvAvailablePoint.setText(""+point);
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num=s.toString();
                // Editable.toString() gives a string, so in practice only the empty check decides
                // whether the cost is recomputed.
                if (num != null && !num.equals("")) {
                    int n= Integer.parseInt(num);

                    // Example: 3 units at bili 100 gives xhpoint 300; the product is taken in long
                    // so that a large n cannot wrap negative.
                    xhpoint=(long) n*bili;
                    tvConsumePoint.setText(""+xhpoint);
                }
            }
        });
    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked() {
        Exchange();
    }

    private void Exchange() {
        // trim() makes an entry of only spaces count as empty, so it gets the "enter an amount"
        // message.
        String num = editNum.getText().toString().trim();

        if (num != null && !num.equals("")) {
            int n = Integer.parseInt(num);
            // A quantity of 0 is rejected before the balance check, even though its cost of 0
            // would pass that check.
            if (n == 0) {
                MCUtils.TS("兑换数量不得小于1");
                return;
            }
            // Uses the cost cached by the TextWatcher rather than recomputing it. For point 250,
            // bili 100 and n 3, xhpoint is 300 > 250, so the exchange is refused.
            if (xhpoint>point){
                MCUtils.TS("积分不足");
                return;
            }

            // Only the quantity goes to the server, as a string; the rate and cost are not sent.
            // The request is tagged with the activity so OkGo can cancel it by that tag.
            OkGo.<McResponse<ArrayList>>post(HttpCom.PAY_POINTEXCHANGEPTB)
                    .tag(this)
                    .params("num", "" + n)
                    .execute(new JsonCallback<McResponse<ArrayList>>() {
                @Override
                public void onSuccess(Response<McResponse<ArrayList>> reply) {
                    MCUtils.TS("兑换成功");
                    // The screen closes only after a successful reply; the user stays on it if the
                    // call fails.
                    finish();
                }

                @Override
                public void onError(Response<McResponse<ArrayList>> response) {
                    // A message is logged and shown only when the response carries an exception;
                    // otherwise a failure stays silent.
                    if (response.getException() != null) {
                        MCLog.e("兑换平台币失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }

            });
        } else {
            MCUtils.TS("请输入兑换数量");
        }

    }
}
