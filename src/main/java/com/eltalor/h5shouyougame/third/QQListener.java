/*
 * Turns the QQ sign-in callbacks into app actions. On success it hands the openid and token on
 * through the bus, for the screen that subscribed to "QQ_LOGIN_OK". On failure or cancel it closes
 * the shared loading dialog and shows a toast.
 */
package com.eltalor.h5shouyougame.third;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.bean.ThirdLoginBean;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Receives the QQ sign-in result; a login (type 1) posts "QQ_LOGIN_OK" with the openid and token.
 */
public class QQListener implements IUiListener {

    private static final String TAG = "QQListener";
    /** 1 = login. */
    private final int type;

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object response) {
        // Any type other than 1 returns here, without posting an event and without closing the
        // loading dialog.
        if (type != 1) {
            return;
        }
        JSONObject json = (JSONObject) response;
        ThirdLoginBean bean = new ThirdLoginBean();
        // optString gives an empty string when a key is absent, so the posted bean can carry ""
        // instead of null.
        bean.id = json.optString("openid");
        bean.token = json.optString("access_token");
        BusUtils.post("QQ_LOGIN_OK", bean);
    }

    @Override
    public void onError(UiError uiError) {
        MCLog.e(TAG, "QQ登录失败：" + uiError.errorCode + " " + uiError.errorMessage);
        MCUtils.DissLoadDialog();
        MCUtils.TS("QQ登录失败");
    }

    @Override
    public void onCancel() {
        MCUtils.DissLoadDialog();
        MCUtils.TS("取消登录");
    }
}
