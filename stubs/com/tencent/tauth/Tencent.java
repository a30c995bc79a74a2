// Stand-in for the QQ sign-in SDK (com.tencent.tauth.Tencent, not served): no QQ app here, so login completes by itself
// on the main looper with an identity generated on this machine (one QQ user per run, a new token per sign-in).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static final String OPENID = newId();
    private static boolean cancelNext;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Answers later on the main looper: onComplete({openid, access_token, expires_in}), or onCancel when asked to. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final boolean cancel = cancelNext;
        cancelNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    listener.onCancel();
                    return;
                }
                Map<String, Object> answer = new HashMap<>();
                answer.put("openid", OPENID);
                answer.put("access_token", newId());
                answer.put("expires_in", 7776000L);
                listener.onComplete(new JSONObject(answer));
            }
        });
        return 0;
    }

    /** login answers by itself, so there is no activity result to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Always false and never calls listener; the SDK reads QQ's result from data and reports it.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /** Test-only switch: the next login is cancelled by the user. */
    public static void cancelNextLogin() {
        cancelNext = true;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
