/*
 * Holds a reply as an integer code and a msg string, with plain getters and setters and a toString
 * that prints both fields.
 */
package com.ixdarix.yiliao.util.rx;

/**
 *  支付短信接口返回结果
 */

public class OrderPaysmsInfo {
    int code;
    String msg;

    @Override
    public String toString() {
        return "OrderPaysmsInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
