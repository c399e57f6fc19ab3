/*
 * Rounds float amounts to two decimal places through BigDecimal.
 */
package com.ixdarix.yiliao.util;

import java.math.BigDecimal;

/**
 * @description *1.精确计算工具类
 */

public class JisuanUtils {
    /**
     * 精确操作
     */
    private static BigDecimal bigDecimal;
    /*6.浮点数据转化为保留两位的浮点数据*/
    public static float getMoneyFloagTwo(float money){
        try {
            // BigDecimal takes the float's exact binary value, so half-down applies only to exact
            // ties: 0.125f gives 0.12.
            bigDecimal = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        }catch (Exception e){

        }
        return bigDecimal.floatValue();
    }
}
