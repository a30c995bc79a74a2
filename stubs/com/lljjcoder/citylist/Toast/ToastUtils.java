// Stand-in for the CityPicker library's toast helper (com.lljjcoder.citylist.Toast.ToastUtils).
package com.lljjcoder.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
