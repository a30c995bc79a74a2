/*
 * Shows a bottom sheet for one shop item. On creation it posts the item id to the shop-detail
 * endpoint, fills the views from the reply, and enables or disables the exchange button by
 * comparing the item price with the user's points. The plus and minus buttons change the quantity
 * num and redo those checks against price, shopPoint and the stock string in data. Exchanging
 * takes one of two paths chosen by type: "1" hands data and num to ConfirmOrderActivity, while any
 * other type posts an exchange request and shows the returned code in ExchangeVirtualDialog.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.ShopDetBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.ConfirmOrderActivity;
import com.eltalor.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import skin.support.content.res.SkinCompatResources;

public class ExchangeShopDialog extends DialogFragment {

    /**
     * Host used as the context for Glide, skin colours, new activities and the result dialog.
     */
    private final Activity fragmentActivity;
    /**
     * Inflated once in the constructor and returned from onCreateView, so the same view tree is
     * both bound and shown.
     */
    private final View inflate;
    /**
     * Item id, sent as gift_id for the detail request and as good_id for the exchange request.
     */
    private final String id;
    /**
     * "1" selects the points path (order confirmation, points row shown); any other value selects
     * the direct exchange path.
     */
    private final String type;
    NiceImageView imgShop;
    TextView tvShopName;
    TextView tvPoint;
    TextView tvStock;
    TextView tvAvailablePoint;
    TextView btnJian;
    TextView tvBuyNum;
    TextView btnJia;
    LinearLayout layoutHaveJifen;
    TextView btnPointShort;
    TextView btnExchange;
    TextView tvCon;
    TextView tvShuoming;
    TextView tvZhuyi;
    View btnOver;
    TextView tvMsgTitle;
    RelativeLayout layoutPointNo;
    /**
     * Item detail from the last successful request. It is null until then, and the quantity
     * buttons and the points path check it first.
     */
    private ShopDetBean data;
    /**
     * num starts at 1 and never goes below 1; price and shopPoint stay 0 until the detail request
     * succeeds, so the checks against them wait for data.
     */
    int num = 1, price = 0, shopPoint = 0;

    public ExchangeShopDialog(Activity fragmentActivity, String id, String type) {
        this.fragmentActivity = fragmentActivity;
        inflate = View.inflate(fragmentActivity, R.layout.dialog_exchange, null);
        this.id = id;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
        // Starts the detail request as soon as the fragment is created; the reply later fills the
        // views bound in onCreateView.
        this.getData();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onStart on each resume, so this setLayout replaces the height chosen there
        // with WRAP_CONTENT while keeping full width.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // 设置宽度
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // 这个透明

            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
// 设置宽度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes the window to the full screen in pixels first; the attributes below then pin it to
        // the bottom edge at full width.
        window.setLayout(dm.widthPixels, dm.heightPixels);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height stays the screen's pixel height only when the window flags equal exactly this
        // value; any other flag set gives MATCH_PARENT.
        if (window.getAttributes().flags != 66816) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = dm.heightPixels;
        }
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds through ExchangeShopDialog_ViewBinding, which fills the fields and routes the five
        // buttons' clicks to onViewClicked. It must run before any field below is touched.
        ButterKnife.bind(this, inflate);
        // The shortage row starts hidden; onSuccess and the quantity buttons show it when points
        // or stock run short.
        layoutPointNo.setVisibility(View.GONE);
        // Type "1" shows the points row and the exchange-instructions title. Other types hide the
        // row and use the usage-instructions title, matching the text onSuccess puts in
        // tvShuoming.
        if (type.equals("1")) {
            tvMsgTitle.setText("兑换说明");
            layoutHaveJifen.setVisibility(View.VISIBLE);

        } else {
            tvMsgTitle.setText("使用说明");
            layoutHaveJifen.setVisibility(View.GONE);

        }
        return inflate;
    }

    /**
     * Shared click handler for all bound buttons. The quantity buttons re-check stock and points
     * after each change; data is null until the detail request succeeds, and they do nothing until
     * then.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jian:
                if (num == 1 || data == null) return;
                num -= 1;
                // Lowering the quantity first re-enables when within stock, then disables again if
                // points still fall short. Example: price 100, shopPoint 250, stock 5, num 4 to 3
                // gives 3 <= 5, which enables, then 300 > 250, which disables; 3 to 2 gives 200
                // and stays enabled. The stock string is parsed on each click, and a non-numeric
                // value throws NumberFormatException.
                if (num <= Integer.valueOf(data.getNumber())) {
                    layoutPointNo.setVisibility(View.GONE);
                    btnExchange.setEnabled(true);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_lan));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.white));
                    btnPointShort.setText("库存不足 >");
                }
                if (price * num > shopPoint) {
                    layoutPointNo.setVisibility(View.VISIBLE);
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                    btnPointShort.setText("您的积分不足，快去任务赚取吧 >");
                }
                tvBuyNum.setText("" + num);
                break;
            case R.id.btn_jia:
                if (data == null) return;
                // Plus has no upper limit. Going past stock or points only disables the exchange
                // button, and this branch never enables it again.
                num += 1;
                if (price * num > shopPoint) {
                    layoutPointNo.setVisibility(View.VISIBLE);
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                    btnPointShort.setText("您的积分不足，快去任务赚取吧 >");
                }
                // Runs after the points check, so when both fail the label ends on the stock text.
                // Example: price 100, shopPoint 250, stock 2, num 2 to 3 gives 300 > 250, which
                // sets the points text, then 3 > 2 replaces it with the stock text.
                if (num > Integer.valueOf(data.getNumber())) {
                    layoutPointNo.setVisibility(View.VISIBLE);
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                    btnPointShort.setText("库存不足 >");
                }
                tvBuyNum.setText("" + num);
                break;
            case R.id.btn_point_short:
                // The shortage row always leads to the task screen, whichever text it shows, and
                // closes this dialog.
                fragmentActivity.startActivity(new Intent(fragmentActivity, IntegrationTaskActivity.class));
                dismiss();
                break;
            case R.id.btn_exchange:
                this.Exchange();
                break;
            case R.id.btn_over:
                this.dismiss();
                break;

        }
    }

    private void getData() {
        // The callbacks run after onCreate returns; on success they overwrite data, price and
        // shopPoint, which the click handlers read.
        OkGo.<McResponse<ShopDetBean>>post(HttpCom.SHOP_DET)
                .tag(this)
                .params("gift_id", this.id)
                .execute(new JsonCallback<McResponse<ShopDetBean>>() {
                    @Override
                    public void onSuccess(final Response<McResponse<ShopDetBean>> response) {


                        data = response.body().data;
                        Glide.with(fragmentActivity).load(data.getDetail_cover()).apply(GlideUtils.getInstance().getApply()).into(imgShop);
                        tvShopName.setText(data.getGood_name());
                        tvPoint.setText("兑换积分：" + data.getPrice());
                        tvStock.setText("商品库存：" + data.getNumber());
                        tvAvailablePoint.setText("可用积分：" + data.getShop_point());
                        // Both parse the reply's strings. A non-numeric price or point value
                        // throws NumberFormatException here, after the texts above are already
                        // set.
                        price = Integer.parseInt(data.getPrice());
                        shopPoint = Integer.parseInt(data.getShop_point());
                        // Sets the exchange button for the initial quantity of 1.
                        if (price > shopPoint) {
                            layoutPointNo.setVisibility(View.VISIBLE);
                            btnExchange.setEnabled(false);
                            btnExchange.setBackgroundColor( SkinCompatResources.getColor(fragmentActivity,R.color.xian));
                            btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity,R.color.font_999999));
                        } else {
                            layoutPointNo.setVisibility(View.GONE);
                            btnExchange.setEnabled(true);
                            btnExchange.setBackgroundColor( SkinCompatResources.getColor(fragmentActivity,R.color.font_lan));
                            btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity,R.color.white));
                        }
                        tvCon.setText(data.getGood_info());
                        tvZhuyi.setText(data.getSHOP_DISCLAIMER());
                        if (type.equals("1")){
                            tvShuoming.setText(data.getSHOP_INSTRUCTIONS());

                        }else {
                            tvShuoming.setText(data.getGood_usage());
                        }

                    }

                    @Override
                    public void onError(final Response<McResponse<ShopDetBean>> response) {
                        // Nothing on screen changes on failure, so data stays null and the
                        // quantity buttons keep doing nothing.
                        if (response.getException() != null) {
                            MCLog.e("商品详情失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void Exchange() {
        if (type.equals("1")) {
            // Checks the price of a single item only, not price times num; nothing is ordered
            // before the detail has loaded.
            if (data == null || price > shopPoint) return;
            Intent intent = new Intent(fragmentActivity, ConfirmOrderActivity.class);
            intent.putExtra("shopBean", data);
            intent.putExtra("num", num);
            fragmentActivity.startActivity(intent);
            this.dismiss();
        } else {
            // The loading dialog shown here is closed in both onSuccess and onError.
            MCUtils.ShowLoadDialog(fragmentActivity);
            // Posts good_id and the chosen quantity. This path does not check data, price or stock
            // before sending.
            OkGo.<McResponse<String>>post(HttpCom.SHOP_ECHAGN)
                    .tag(this)
                    .params("good_id", this.id)
                    .params("num", num + "")
                    .execute(new JsonCallback<McResponse<String>>() {
                        @Override
                        public void onSuccess(final Response<McResponse<String>> response) {
                            // Notifies BusUtils subscribers registered for these two tags before
                            // the loader closes.
                            BusUtils.post("Virtual_Exchange");
                            BusUtils.post("MYFRAGMENT_CLEAR");
                            MCUtils.DissLoadDialog();
                            // The reply's data string is the code shown, and offered for copying,
                            // in ExchangeVirtualDialog; this dialog is not dismissed.
                            String code = response.body().data;
                            ExchangeVirtualDialog exchangeVirtualDialog = new ExchangeVirtualDialog(fragmentActivity, R.style.MyDialogStyle, code);
                            exchangeVirtualDialog.show();

                        }

                        @Override
                        public void onError(final Response<McResponse<String>> response) {
                            MCUtils.DissLoadDialog();
                            // Only failures carrying an exception are logged and shown as a toast;
                            // the loader closes either way.
                            if (response.getException() != null) {
                                MCLog.e("商品兑换失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    }
}
