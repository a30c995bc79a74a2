package com.eltalor.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * 折扣充值：选择折扣游戏，金额同平台币充值，实付 = 金额 × 折扣
 */
public class PayDiscountFragment extends BaseFragment {

    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.btn_select_game)
    LinearLayout btnSelectGame;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.btn_10)
    TextView btn10;
    @BindView(R.id.btn_30)
    TextView btn30;
    @BindView(R.id.btn_50)
    TextView btn50;
    @BindView(R.id.btn_100)
    TextView btn100;
    @BindView(R.id.btn_500)
    TextView btn500;
    @BindView(R.id.btn_1000)
    TextView btn1000;
    @BindView(R.id.edit_pay)
    EditText editPay;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.btn_zfb)
    RelativeLayout btnZfb;
    @BindView(R.id.btn_wx)
    RelativeLayout btnWx;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * 充值金额，空字符串为未选择
     */
    private String money = "";

    /**
     * 支付类型（默认微信 0为微信 1为支付宝 3为未开启任何支付方式）
     */
    private int payType;

    /**
     * 选中的折扣游戏，未选择为 null
     */
    private DiscountGameBean game;

    @Override
    protected int setContentView() {
        return R.layout.fm_pay_discount;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        btnZfb.setVisibility(View.GONE);
        btnWx.setVisibility(View.GONE);
        editPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    selectButton(null);
                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                } else {
                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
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
                money = s.toString();
                if (!money.equals("")) {
                    if (Integer.parseInt(money) == 0) {
                        editPay.setText("");
                        money = "";
                    }
                }
                showYuan();
            }
        });

        selectMoney(btn100, "100");
        payType = 0;
        btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
    }

    @Override
    protected void lazyLoad() {
        getPayWay();
    }

    @OnClick({R.id.btn_select_game, R.id.btn_10, R.id.btn_30, R.id.btn_50, R.id.btn_100, R.id.btn_500, R.id.btn_1000,
            R.id.btn_zfb, R.id.btn_wx, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_game:
                getGames();
                break;
            case R.id.btn_10:
                selectMoney(btn10, "10");
                break;
            case R.id.btn_30:
                selectMoney(btn30, "30");
                break;
            case R.id.btn_50:
                selectMoney(btn50, "50");
                break;
            case R.id.btn_100:
                selectMoney(btn100, "100");
                break;
            case R.id.btn_500:
                selectMoney(btn500, "500");
                break;
            case R.id.btn_1000:
                selectMoney(btn1000, "1000");
                break;
            case R.id.btn_zfb:
                payType = 1;
                btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                break;
            case R.id.btn_wx:
                payType = 0;
                btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
                break;
            case R.id.btn_pay:
                Pay();
                break;
        }
    }

    /**
     * 高亮一个金额按钮（null 则全部取消）
     */
    private void selectButton(TextView selected) {
        TextView[] buttons = {btn10, btn30, btn50, btn100, btn500, btn1000};
        for (TextView button : buttons) {
            button.setBackgroundResource(button == selected ? R.drawable.pay_btn_bg_yes : R.drawable.pay_btn_bg_no);
            button.setTextColor(getResources().getColor(button == selected ? R.color.font_lan : R.color.font_hei));
        }
    }

    /**
     * 选择预设金额：先让输入框失去焦点（会清空输入框），再设置金额
     */
    private void selectMoney(TextView button, String amount) {
        selectButton(button);
        editPay.clearFocus();
        money = amount;
        showYuan();
    }

    /**
     * 实付金额 = 充值金额 × 折扣 / 10
     */
    private void showYuan() {
        if (game == null || money.equals("")) {
            tvYuan.setText("");
            return;
        }
        double pay = Integer.parseInt(money) * Double.parseDouble(game.getDiscount()) / 10;
        tvYuan.setText(String.format(Locale.CHINA, "%.2f元", pay));
    }

    private void Pay() {
        if (game == null) {
            MCUtils.TS("请选择游戏");
            return;
        }
        if (money.equals("")) {
            MCUtils.TS("请选择充值金额");
            return;
        }
        int cny = Integer.parseInt(money);
        if (cny == 0) {
            MCUtils.TS("充值金额不能为0");
            return;
        }
        if (payType == 3) {
            MCUtils.TS("未开启任何支付方式");
            return;
        }
        PayParamBean bean = new PayParamBean();
        bean.code = "1";
        bean.price = cny + "";
        bean.game_id = game.getId();
        if (payType == 0) {
            // 微信支付
            ThirdUtils.WXPay(getActivity(), bean);
        } else {
            // 支付宝支付
            ThirdUtils.AliPay(getActivity(), bean);
        }
    }

    /**
     * 获取折扣游戏，弹出列表选择
     */
    private void getGames() {
        OkGo.<McResponse<ArrayList<DiscountGameBean>>>post(HttpCom.GAME_DISCOUNT)
                .tag(this)
                .params("p", "1")
                .execute(new JsonCallback<McResponse<ArrayList<DiscountGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                        ArrayList<DiscountGameBean> data = response.body().data;
                        if (data == null || data.size() == 0) {
                            MCUtils.TS("暂无折扣游戏");
                            return;
                        }
                        showGameDialog(data);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取折扣游戏失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void showGameDialog(ArrayList<DiscountGameBean> data) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("选择游戏")
                .setView(recyclerView)
                .create();
        GameDiscountRecyAdapter adapter = new GameDiscountRecyAdapter(data, getActivity());
        adapter.setOnItemClickListener(new GameDiscountRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DiscountGameBean bean) {
                game = bean;
                tvGameName.setText(bean.getGame_name());
                tvBili.setText(bean.getDiscount() + "折");
                showYuan();
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * 获取支付方式
     */
    private void getPayWay() {
        OkGo.<McResponse<PayWayBean>>post(HttpCom.PAY_WAY)
                .tag(this)
                .execute(new JsonCallback<McResponse<PayWayBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PayWayBean>> response) {
                        PayWayBean bean = response.body().data;
                        if (bean.getAlipay().equals("1")) {
                            btnZfb.setVisibility(View.VISIBLE);
                        } else {
                            btnZfb.setVisibility(View.GONE);
                        }
                        if (bean.getWeixin().equals("1")) {
                            btnWx.setVisibility(View.VISIBLE);
                        } else {
                            btnWx.setVisibility(View.GONE);
                            payType = 1;
                            btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                            btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                        }
                        if (!bean.getWeixin().equals("1") && !bean.getAlipay().equals("1")) {
                            // 都没有开启
                            payType = 3;
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<PayWayBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
