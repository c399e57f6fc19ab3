/*
 * Input filter for money amounts: it accepts only digits and a decimal point, at most two places
 * after the point, no point as the first character, nothing but a point after a lone 0, and no
 * value above Integer.MAX_VALUE. Returning "" drops the typed text, returning
 * dest.subSequence(dstart, dend) keeps the text being replaced, and returning null accepts the
 * input as typed.
 */
package com.ixdarix.yiliao.ui.trade;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    /**
     * 正则表达式  数字和小数点
     */
    Pattern amountPattern= Pattern.compile("([0-9]|\\.)*");

    /**
     * 输入最大值，超过最大值无法输入
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * 小数点后的位数
     */
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";


    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText=src.toString();//新输入的内容
        String destText=dest.toString();//原有的内容

        // An empty source is a deletion, and returning "" lets it go ahead.
        if(TextUtils.isEmpty(sourceText)){//删除操作

            return "";
        }

        Matcher matcher=amountPattern.matcher(src);//正则验证
        if(destText.contains(POINTER)){//后面输入，到小数点后2位停止输入。
            if(!matcher.matches()){
                return "";
            }else{
                if(POINTER.equals(sourceText)){//已经存在小数点 不能再输入小数点
                    return "";
                }
                int index = destText.indexOf(POINTER);
                // For example, dest "12.34" with the cursor at the end has index 2 and dend 5,
                // giving 3, so a third decimal is refused; with dest "12.3" the result is 2 and
                // the input is accepted.
                int length = dend - index;//作用是当前光标在小数点后多少位
                if (length > POINTER_LENGTH) {//当前小数点后的位数只能是2
                    return dest.subSequence(dstart, dend);
                }
            }
        }else{
            if(!matcher.matches()){
                return "";
            }else{
                if(POINTER.equals(sourceText) && TextUtils.isEmpty(destText)){
                    return "";
                }else if(ZERO.equals(destText) && !POINTER.equals(sourceText)){//已有单个0时，只允许输入小数点
                    return "";
                }
            }
        }
        //超过最大值时不接受输入
        Double sumText;
        try {
            // Builds the text as it would read after the edit and parses it; text that does not
            // parse is refused.
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
