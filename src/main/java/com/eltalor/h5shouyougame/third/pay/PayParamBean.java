package com.eltalor.h5shouyougame.third.pay;

/**
 * What a recharge pays for: the kind of order ({@code code}), the amount ({@code price}) and, for
 * a game recharge, the game.
 */
public class PayParamBean {
    public String code;
    public String price;
    /**
     * This is null for a recharge that is not for a game, and then game_id is not sent.
     */
    public String game_id;
}
