package com.eltalor.h5shouyougame.bean;

/** A bill row (USER_BILL): type "1" 平台币, "2" 游戏充值, "3" 积分; amount signed ("+100", "-50"); create_time in Unix seconds. */
public class BillBean {
    private String title;
    private String amount;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
