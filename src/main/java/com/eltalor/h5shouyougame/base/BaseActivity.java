package com.eltalor.h5shouyougame.base;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * Base of the app's activities. Their pt sizes (AdaptScreenUtils.pt2Px) are points of a 375-wide design, scaled
 * to the screen's width.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Bus tag posted with the AddressBean the user picked for an order.
     */
    public static final String SELECT_ADDRESS = "SELECT_ADDRESS";

    @Override
    public Resources getResources() {
        // Every resource lookup is scaled so that 375 pt fills the screen width; on a 750 px wide
        // screen, 1 pt is 2 px.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }
}
