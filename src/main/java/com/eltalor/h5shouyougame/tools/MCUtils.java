package com.eltalor.h5shouyougame.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.eltalor.h5shouyougame.bean.ShareBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Small helpers shared by the screens: toasts, the loading dialog, error text, QQ contact, the
 * send-code request and countdown, clipboard, sizes and phone masking, plus a few app-wide values.
 */
public class MCUtils {

    /** Customer service QQ number. */
    public static String QQ = "800012345";
    /** Copyright line shown on the profile page. */
    public static String APP_COPYRIGHT = "Copyright © 游戏盒子 All Rights Reserved";
    /** Share link info, kept by the task and invite screens. */
    public static ShareBean shareBean;
    /** "1" = 手游 (sdk_version 1), "2" = H5 (sdk_version 3). */
    public static String gameType = "1";

    /**
     * Only one dialog exists app-wide; it holds the activity it was shown on until it is
     * dismissed.
     */
    private static ProgressDialog loadDialog;

    /** Shows a short toast on the app context. */
    public static void TS(String msg) {
        // The app context lets this run from request callbacks that have no activity.
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    /** The text to show for a failed request. */
    public static String getErrorString(Response<?> response) {
        Throwable e = response.getException();
        // Every network IOException gets one generic text. JsonCallback's IllegalStateException
        // carries the server's msg and is shown as it is.
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        if (e == null || e.getMessage() == null) {
            return "请求失败";
        }
        return e.getMessage();
    }

    /** Shows the loading dialog on the given activity, replacing one already shown. */
    public static void ShowLoadDialog(Activity activity) {
        // The earlier dialog is dismissed first; otherwise it would stay on screen with nothing
        // left to close it.
        DissLoadDialog();
        loadDialog = new ProgressDialog(activity);
        loadDialog.setMessage("加载中...");
        // This blocks only taps outside; the back key still cancels, and then loadDialog keeps the
        // reference until the next call.
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.show();
    }

    /** Closes the loading dialog, if any. */
    public static void DissLoadDialog() {
        // This may be called when no dialog is shown; the reference is always cleared.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
    }

    /** Opens a QQ chat with the given number. */
    public static void contactQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // Starting an activity from a context that is not an activity requires NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the mqqwpa scheme.
            TS("请先安装QQ");
        }
    }

    /** 60 s countdown on the send-code button; disabled while it counts. */
    public static void getTiming(final TextView textView) {
        textView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive a little under whole seconds, so the value is rounded up. For 59990
                // ms, (59990 + 999) / 1000 = 60 shows "60s"; plain division would show 59.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText("获取验证码");
                textView.setEnabled(true);
            }
        }.start();
    }

    /** Asks the server to send a code to the phone (type as SEND_CODE takes it), then counts down on the button. */
    public static void sendCode(Object tag, String phone, String type, final TextView button) {
        // The data is never read, so the raw ArrayList type is enough.
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
                .tag(tag)
                .params("phone", phone)
                .params("type", type)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        // The countdown starts only once the server accepts; on failure the button
                        // stays enabled.
                        getTiming(button);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        MCLog.e("获取验证码失败", getErrorString(response));
                        TS(getErrorString(response));
                    }
                });
    }

    /** Copies the text to the clipboard. */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** A byte count as text, e.g. "1.2MB". */
    public static String getFileSize(long size) {
        // Each unit starts at 1024 of the one before. For example 1536 gives "1.5KB" and
        // 1610612736 gives "1.5GB". A negative size falls into this first branch.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024f / 1024f / 1024f);
    }

    /** Masks the middle of a phone number: "13812345678" becomes "138****5678". */
    public static String setTingPhone(String phone) {
        // Null is returned as null, and anything shorter than 7 characters is returned unchanged.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // The first 3 and last 4 characters are kept.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
