/*
 * Collects a game, an amount and a pay way, then hands them to ThirdUtils. Picking from the
 * discount list sets game, the preset buttons and the edit box both write money, and showYuan
 * recomputes the price shown whenever either changes. getPayWay runs on the first load, decides
 * which pay buttons appear and may move payType off its WeChat default. Pay checks the game, then
 * the amount, then the pay way, and sends a PayParamBean to the WeChat or Alipay helper.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.GameDiscountRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.DiscountGameBean;
import com.eltalor.h5shouyougame.bean.PayWayBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.third.ThirdUtils;
import com.eltalor.h5shouyougame.third.pay.PayParamBean;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 折扣充值: a game picked from the server's discount games, the amount as on the platform-coin page; tv_yuan shows what
 * the user pays (amount × discount / 10).
 */
public class PayDiscountFragment extends BaseFragment {

    TextView tvGameName;
    LinearLayout btnSelectGame;
    TextView tvBili;
    TextView btn10;
    TextView btn30;
    TextView btn50;
    TextView btn100;
    TextView btn500;
    TextView btn1000;
    EditText editPay;
    TextView tvYuan;
    RelativeLayout btnZfb;
    RelativeLayout btnWx;
    TextView btnPay;
    private RecyclerView recyGame;
    /**
     * Backs the game list's adapter, so getGames refills this object in place.
     */
    private final ArrayList<DiscountGameBean> games = new ArrayList<>();
    /**
     * Null until a game is picked from the list. While it is null, showYuan shows nothing and Pay
     * refuses to proceed.
     */
    private DiscountGameBean game;
    /** The amount, "" when none is chosen. */
    private String money = "";
    /** 0 微信, 1 支付宝, 3 未开启任何支付方式 */
    private int payType;

    @Override
    protected int setContentView() {
        return R.layout.fm_pay_discount;
    }

    @Override
    protected void initView(View view) {
        // The view fields are used right below, so binding must come first.
        ButterKnife.bind(this, view);
        // Both pay buttons stay hidden until getPayWay reports which ways are on.
        btnZfb.setVisibility(View.GONE);
        btnWx.setVisibility(View.GONE);
        recyGame = view.findViewById(R.id.recy_game);
        // Picking a game stores it, shows its name and its discount followed by 折, hides the list
        // and reprices the current amount.
        recyGame.setAdapter(new GameDiscountRecyAdapter(games, getActivity(), new GameDiscountRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DiscountGameBean bean) {
                game = bean;
                tvGameName.setText(bean.getGame_name());
                tvBili.setText(bean.getDiscount() + "折");
                recyGame.setVisibility(View.GONE);
                showYuan();
            }
        }));
        // As on the platform-coin page: typing deselects the presets, leaving the box empties it, 0 is wiped.
        editPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editPay.setBackgroundResource(hasFocus ? R.drawable.pay_btn_bg_yes : R.drawable.pay_btn_bg_no);
                if (hasFocus) {
                    highlight(null);
                } else {
                    // Leaving the box empties it, and through afterTextChanged this also sets
                    // money to "".
                    editPay.setText("");
                }
            }
        });
        editPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit lands here and overwrites money, including edits made from code.
                money = s.toString();
                // A zero amount is wiped. Typing "0" or "00" parses to 0, and setText("")
                // re-enters this method with "". That nested call sets money to "" and clears
                // tv_yuan before the outer call's showYuan runs again.
                if (!money.equals("") && Integer.parseInt(money) == 0) {
                    editPay.setText("");
                }
                showYuan();
            }
        });
        // Starts on the 100元 preset and on WeChat before the server's pay ways are known.
        selectMoney(btn100);
        selectPayType(0);
    }

    @Override
    protected void lazyLoad() {
        getPayWay();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_game:
                getGames();
                break;
            case R.id.btn_zfb:
                selectPayType(1);
                break;
            case R.id.btn_wx:
                selectPayType(0);
                break;
            case R.id.btn_pay:
                Pay();
                break;
            default:
                // Any other clicked view is treated as a preset amount button whose text holds the
                // amount.
                selectMoney((TextView) view);
                break;
        }
    }

    /** Highlights one preset amount button (none for null). */
    private void highlight(TextView selected) {
        // The six presets are compared by reference. Passing null, as happens when the box gains
        // focus, gives all six the unselected look.
        for (TextView button : new TextView[]{btn10, btn30, btn50, btn100, btn500, btn1000}) {
            button.setBackgroundResource(button == selected ? R.drawable.pay_btn_bg_yes : R.drawable.pay_btn_bg_no);
            button.setTextColor(getResources().getColor(button == selected ? R.color.font_lan : R.color.font_hei));
        }
    }

    /** A preset amount ("100元"): the box loses focus first, which empties it. */
    private void selectMoney(TextView button) {
        highlight(button);
        // Order matters here. Clearing focus first lets the box's emptying set money to "" before
        // the preset value is written; in the other order the preset would be wiped.
        editPay.clearFocus();
        // For example, "100元" becomes "100".
        money = button.getText().toString().replace("元", "");
        showYuan();
    }

    private void selectPayType(int type) {
        payType = type;
        // With type 3, neither button gets the selected background.
        btnZfb.setBackgroundResource(type == 1 ? R.drawable.pay_type_bg_yes : R.drawable.pay_btn_bg_no);
        btnWx.setBackgroundResource(type == 0 ? R.drawable.pay_type_bg_yes : R.drawable.pay_btn_bg_no);
    }

    private void showYuan() {
        // The discount is read as tenths. For example, amount 100 with discount "5" gives 100 ×
        // 5.0 / 10 = 50.00元. With no game or no amount, the text is empty.
        tvYuan.setText(game == null || money.equals("") ? ""
                : String.format(Locale.CHINA, "%.2f元", Integer.parseInt(money) * Double.parseDouble(game.getDiscount()) / 10));
    }

    private void Pay() {
        // The checks run in order (game, amount, pay way), so only the first missing item is
        // reported.
        if (game == null) {
            MCUtils.TS("请选择游戏");
        } else if (money.equals("")) {
            MCUtils.TS("请选择充值金额");
        } else if (payType == 3) {
            MCUtils.TS("未开启任何支付方式");
        } else {
            PayParamBean bean = new PayParamBean();
            bean.code = "1";
            bean.price = money;
            bean.game_id = game.getId();
            // payType 0 goes to WeChat; any other value that reaches this point, which is 1, goes
            // to Alipay.
            if (payType == 0) {
                ThirdUtils.WXPay(getActivity(), bean);
            } else {
                ThirdUtils.AliPay(getActivity(), bean);
            }
        }
    }

    /** Lists the discount games under 选择游戏 for the user to pick one. */
    private void getGames() {
        // Each tap on 选择游戏 requests page "1" again and shows the list once it arrives.
        OkGo.<McResponse<ArrayList<DiscountGameBean>>>post(HttpCom.GAME_DISCOUNT)
                .tag(this)
                .params("p", "1")
                .execute(new JsonCallback<McResponse<ArrayList<DiscountGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                        games.clear();
                        games.addAll(response.body().data);
                        recyGame.getAdapter().notifyDataSetChanged();
                        recyGame.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                        MCLog.e("获取折扣游戏失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    /** Shows the pay ways the server has on; with WeChat off 支付宝 is chosen, with both off none is. */
    private void getPayWay() {
        OkGo.<McResponse<PayWayBean>>post(HttpCom.PAY_WAY)
                .tag(this)
                .execute(new JsonCallback<McResponse<PayWayBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PayWayBean>> response) {
                        // "1" marks a pay way as on; any other value hides its button.
                        boolean ali = response.body().data.getAlipay().equals("1");
                        boolean wx = response.body().data.getWeixin().equals("1");
                        btnZfb.setVisibility(ali ? View.VISIBLE : View.GONE);
                        btnWx.setVisibility(wx ? View.VISIBLE : View.GONE);
                        // With WeChat on, payType keeps its current value: 0 from initView unless
                        // the user chose Alipay. Without WeChat, payType becomes 1 if Alipay is on
                        // and 3 otherwise, and Pay rejects 3.
                        if (!wx) {
                            selectPayType(ali ? 1 : 3);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<PayWayBean>> response) {
                        // On failure both pay buttons stay hidden and payType stays 0.
                        MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                    }
                });
    }
}
