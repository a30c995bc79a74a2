/*
 * Builds a popup from the popup_paizhao layout with three items. The photo and album items pass
 * their clicks to the caller's listener, which has to tell them apart by view id, while the cancel
 * item only dismisses the window. It spans the full width and wraps its height, and it is
 * focusable and outside-touchable, so a tap outside it or the Back key closes it.
 */
package com.eltalor.h5shouyougame.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eltalor.h5shouyougame.R;

/**
 * Bottom menu for the avatar: 拍照 and 相册 go to the given listener, 取消 closes it.
 */
public class PopupWindow_Paizhao extends PopupWindow {

    public PopupWindow_Paizhao(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflated with no parent, so any size set on the layout's root is ignored; the window
        // size set below decides it.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_paizhao, null);
        view.findViewById(R.id.mch_paizhao).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.mch_xiangce).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.mch_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable before outside touches and Back can dismiss it;
        // colour 0 keeps that background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
