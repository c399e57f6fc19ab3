/*
 * Holds the answer to a withdrawal: a numeric code and a message.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/money_carry (withdrawal). */
public class OrderMoneycarryInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
