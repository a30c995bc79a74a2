/*
 * Starts the third-party sign-ins and runs a recharge. Sign-in results leave as bus events
 * ("QQ_LOGIN_OK" through QQListener, "WX_LOGIN_OK" here) rather than as return values. A recharge
 * passes through pay in this order: show the loading dialog, create the order at PAY_ORDER, charge
 * it through Billing, then post it to PAY_CONFIRM. A step runs only when the one before it
 * succeeded. Both recharge entry points share this path and differ only in the pay_way string.
 */
package com.eltalor.h5shouyougame.third;

import android.app.Activity;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.bean.PayOrderBean;
import com.eltalor.h5shouyougame.bean.ThirdLoginBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.third.pay.PayParamBean;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.Tencent;

import standin.Billing;
import standin.WeChatSignIn;

/**
 * QQ / WeChat sign-in and WeChat Pay / Alipay recharge.
 */
public class ThirdUtils {

    private static final String TAG = "ThirdUtils";
    /** The app's QQ connect app id (a placeholder: the QQ sign-in stand-in takes any). */
    public static final String QQ_APP_ID = "100000000";

    /** Starts the QQ sign-in; the result goes to the listener. */
    public static Tencent QQLogin(Activity activity, QQListener listener) {
        // The returned Tencent instance is handed back, so the caller keeps the object that owns
        // this login.
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        tencent.login(activity, "all", listener);
        return tencent;
    }

    /** Starts the WeChat sign-in; success posts "WX_LOGIN_OK" with a ThirdLoginBean. */
    public static void WXLogin() {
        // A successful sign-in does not close the loading dialog here; only the cancel path does.
        WeChatSignIn.signIn(new WeChatSignIn.Listener() {
            @Override
            public void onSignIn(String openid, String accessToken) {
                ThirdLoginBean bean = new ThirdLoginBean();
                bean.id = openid;
                bean.token = accessToken;
                BusUtils.post("WX_LOGIN_OK", bean);
            }

            @Override
            public void onCancel() {
                MCUtils.DissLoadDialog();
                MCUtils.TS("取消登录");
            }
        });
    }

    public static void WXPay(Activity activity, PayParamBean bean) {
        // "wx" goes both to the server as pay_way and to Billing.pay, so the server's order and
        // the channel that charges it match.
        pay(activity, "wx", bean);
    }

    public static void AliPay(Activity activity, PayParamBean bean) {
        pay(activity, "ali", bean);
    }

    /** Creates the order on the server, pays it through the channel, then confirms it. */
    private static void pay(final Activity activity, final String payWay, PayParamBean bean) {
        // Any dialog already shown is replaced. Both request callbacks close it, but the confirm
        // step runs without one.
        MCUtils.ShowLoadDialog(activity);
        // tag(activity) lets OkGo requests be cancelled by the activity. JsonCallback adds the
        // stored user's token before sending.
        PostRequest<McResponse<PayOrderBean>> request = OkGo.<McResponse<PayOrderBean>>post(HttpCom.PAY_ORDER)
                .tag(activity)
                .params("code", bean.code)
                .params("price", bean.price)
                .params("pay_way", payWay);
        // game_id is left out entirely for a recharge that is not for a game, rather than sent
        // empty.
        if (bean.game_id != null) {
            request.params("game_id", bean.game_id);
        }
        request.execute(new JsonCallback<McResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PayOrderBean>> response) {
                MCUtils.DissLoadDialog();
                final PayOrderBean order = response.body().data;
                // The amount charged is the pay_price the server returned, not bean.price. The
                // server may therefore charge a different sum than the one requested, for example
                // after a discount.
                Billing.pay(activity, payWay, order.getOrder_no(), order.getPay_price(), new Billing.Listener() {
                    @Override
                    public void onResult(boolean paid) {
                        // When paid is false the server is not told; the order stays unconfirmed
                        // and the user only sees a toast.
                        if (paid) {
                            confirm(activity, order.getOrder_no());
                        } else {
                            MCUtils.TS("支付未完成");
                        }
                    }
                });
            }

            @Override
            public void onError(Response<McResponse<PayOrderBean>> response) {
                MCUtils.DissLoadDialog();
                // A toast appears only when an exception is present. getErrorString turns an
                // IOException into the network message and otherwise shows the server's msg, which
                // JsonCallback raised for a code other than 200.
                if (response.getException() != null) {
                    MCLog.e("下单失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Posts the order number so the server settles it. Success shows a toast only; the answer's
     * data is not read.
     */
    private static void confirm(Activity activity, String orderNo) {
        OkGo.<McResponse<String>>post(HttpCom.PAY_CONFIRM)
                .tag(activity)
                .params("order_no", orderNo)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.TS("支付成功");
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
