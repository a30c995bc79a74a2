package com.eltalor.h5shouyougame.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Bus tag posted with the AddressBean the user picked for an order.
     */
    public static final String SELECT_ADDRESS = "SELECT_ADDRESS";
}
