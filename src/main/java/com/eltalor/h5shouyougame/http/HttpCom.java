/*
 * Nothing here sends a request: screens and helpers pass these strings to OkGo.post, for example
 * the payment flow, the address screen and the send-code helper. BASE_URL comes from a system
 * property at run time, so none of these fields is a compile-time constant. Each one is computed,
 * in declaration order, when the class initializes, and a property set after that point is never
 * seen.
 */
package com.eltalor.h5shouyougame.http;

/**
 * Addresses of the platform server. Every address is {@link #BASE_URL} plus a path; the base comes from the setting
 * {@code h5shouyougame.server} (default this machine), read once when this class loads.
 */
public class HttpCom {
    public static final String BASE_URL = System.getProperty("h5shouyougame.server", "http://localhost:8080/");

    // ---- user
    public static final String USER_LOGIN = BASE_URL + "user/login";
    public static final String USER_YK_LOGIN = BASE_URL + "user/yk_login";
    public static final String USER_LOGIN_TYPE = BASE_URL + "user/login_type";
    public static final String USER_ThirdLogin = BASE_URL + "user/third_login";
    public static final String USER_ThirdWXLogin = BASE_URL + "user/third_wx_login";
    public static final String USER_REGISTER = BASE_URL + "user/register";
    public static final String USER_PHONE_REGISTER = BASE_URL + "user/phone_register";
    /**
     * MCUtils.sendCode posts phone and type here. It starts the 60 s button countdown only after a
     * code-200 answer.
     */
    public static final String SEND_CODE = BASE_URL + "user/send_code";
    public static final String FORGET_PASS = BASE_URL + "user/forget_password";
    public static final String USER_modPassword = BASE_URL + "user/mod_password";
    public static final String GET_MY_DATA = BASE_URL + "user/my_data";
    public static final String USER_modNICKNAME = BASE_URL + "user/mod_nickname";
    public static final String USER_uploadHeadIcon = BASE_URL + "user/upload_head_icon";
    public static final String USER_BIND_PHONE = BASE_URL + "user/bind_phone";
    public static final String USER_UNBIND_PHONE = BASE_URL + "user/unbind_phone";
    public static final String USER_REAL_NAME = BASE_URL + "user/real_name";
    public static final String USER_ADDRESS = BASE_URL + "user/address";
    /**
     * AddressEditActivity posts consignee, consignee_phone, consignee_address and detailed_address
     * here, then reads the saved AddressBean back from data.
     */
    public static final String USER_ADDRESS_SAVE = BASE_URL + "user/address_save";
    public static final String USER_CHECK_SIGN = BASE_URL + "user/check_sign";
    /**
     * Unlike the other user entries, this one is built on the page/ prefix, as AGREEMENT is.
     */
    public static final String USER_SIGN_VIEW = BASE_URL + "page/sign";
    public static final String USER_BILL = BASE_URL + "user/bill";
    public static final String SHARE_URL = BASE_URL + "user/share_url";
    public static final String SHARE_LIST = BASE_URL + "user/share_list";

    // ---- games, servers, news
    public static final String GAME_HOME = BASE_URL + "game/home";
    public static final String GAME_TYPE = BASE_URL + "game/type";
    public static final String GAME_LIST = BASE_URL + "game/list";
    public static final String GAME_HOT_SREACH = BASE_URL + "game/hot_search";
    public static final String GAME_SREACH = BASE_URL + "game/search";
    public static final String GAME_DET = BASE_URL + "game/detail";
    public static final String GAME_COLLECT = BASE_URL + "game/collect";
    public static final String GAME_DISCOUNT = BASE_URL + "game/discount_list";
    public static final String GAME_SERVER = BASE_URL + "game/server";
    public static final String NEWS_LIST = BASE_URL + "news/list";

    // ---- points shop
    public static final String SHOP_PointRatio = BASE_URL + "shop/point_ratio";
    public static final String SHOP_LIST = BASE_URL + "shop/list";
    public static final String SHOP_DET = BASE_URL + "shop/detail";
    public static final String SHOP_ECHAGN = BASE_URL + "shop/exchange";
    public static final String SHOP_ORDER_LIST = BASE_URL + "shop/order_list";
    public static final String SHOP_POINT = BASE_URL + "shop/point_task";
    /**
     * Listed with the points shop, but built on the pay/ path.
     */
    public static final String PAY_POINTEXCHANGEPTB = BASE_URL + "pay/point_exchange_ptb";

    // ---- coupons
    public static final String COUPON_LIST = BASE_URL + "coupon/list";
    public static final String COUPON_GET = BASE_URL + "coupon/receive";

    // ---- recharge
    public static final String PAY_WAY = BASE_URL + "pay/pay_way";
    /**
     * ThirdUtils.pay posts code, price, pay_way and, for a game recharge only, game_id. The order
     * number and pay price in the answer are what the payment channel then charges.
     */
    public static final String PAY_ORDER = BASE_URL + "pay/create_order";
    /**
     * Posted with order_no only after the payment channel has reported the order paid.
     */
    public static final String PAY_CONFIRM = BASE_URL + "pay/confirm";

    // ---- app
    public static final String APP_VERSION = BASE_URL + "app/version";
    public static final String AGREEMENT = BASE_URL + "page/agreement";
}
