/*
 * Formats a float as a string with at most two fraction digits in the default locale's number
 * style, e.g. 3.14159 gives 3.14.
 */
package com.ixdarix.yiliao.util;

import java.text.NumberFormat;

/**
 * @description *1.校验数据的小数点
 */
public class CheckDecimalPointUtils {
    /*校验数据的小数点的个数,只有两位*/
    public static String  checkPoint(float num){
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        //设置最大小数位数
        numberFormat.setMaximumFractionDigits(2);
        String result = numberFormat.format(num);
        return result;
        }
}
