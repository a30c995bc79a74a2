// Stand-in for the bus-gradle-plugin (com.blankj.bus), which Maven can't run: registers the app's
// @BusUtils.Bus(tag = ...) receivers with BusUtils, one row per receiver (tag, class, method, parameter type).
package com.blankj.utilcode.util;

public final class BusRegistry {
    private static final String APP = "com.eltalor.h5shouyougame.";
    /** Lives as long as BusUtils' own table (same class loader), so no row is ever added twice. */
    private static boolean done;

    public static synchronized void init() {
        if (done) return;
        done = true;
        row("YK_LOGIN_SUCCRSS", "ui.activity.LoginActivity", "BusMethod", "", "");
        row("QQ_LOGIN_OK", "ui.activity.LoginActivity", "QQLoginOk", APP + "bean.ThirdLoginBean", "bean");
        row("WX_LOGIN_OK", "ui.activity.LoginActivity", "WXLoginOk", APP + "bean.ThirdLoginBean", "bean");
        row("SELECT_ADDRESS", "ui.activity.ConfirmOrderActivity", "BusMethod", APP + "bean.AddressBean", "addressBean");
        row("SEARCH_HISTORY", "ui.activity.SearchActivity", "SearchGame", "java.lang.String", "data");
        row("GO_HOME", "ui.activity.MainActivity", "goHome", "", "");
        row("GO_SHOP", "ui.activity.MainActivity", "goShop", "", "");
        row("GO_GAME", "ui.activity.MainActivity", "goGame", "java.lang.Integer", "index");
        row("Physical_Exchange", "ui.fragment.HomeShopFragment", "BusMethod", "", "");
        row("Virtual_Exchange", "ui.fragment.HomeShopFragment", "VirtualBusMethod", "", "");
        row("MYFRAGMENT_CLEAR", "ui.fragment.HomeMyFragment", "clearData", "", "");
        row("GAME_TYPE_H5", "ui.fragment.HomeHomeFragment", "HomeH5", "", "");
        row("GAME_TYPE_SY", "ui.fragment.HomeHomeFragment", "HomeSY", "", "");
        row("GAME_TYPE_H5", "ui.fragment.GameGameFragment", "GameTypeH5", "", "");
        row("GAME_TYPE_SY", "ui.fragment.GameGameFragment", "GameTypeSY", "", "");
        row("GAME_TYPE_H5", "ui.fragment.NewsFragment", "NewsH5", "", "");
        row("GAME_TYPE_SY", "ui.fragment.NewsFragment", "NewsSY", "", "");
        row("GAME_TYPE_H5", "ui.fragment.SoonOpenServerFragment", "OpenServerH5", "", "");
        row("GAME_TYPE_SY", "ui.fragment.SoonOpenServerFragment", "OpenServerSY", "", "");
        row("LOGIN_SUCCESS", "ui.activity.GameDetActivity", "getData", "", "");
    }

    /** Every receiver runs on the posting thread, not sticky, default priority. */
    private static void row(String tag, String className, String method, String paramType, String paramName) {
        BusUtils.registerBus4Test(tag, APP + className, method, paramType, paramName, false, "POSTING", 0);
    }
}
