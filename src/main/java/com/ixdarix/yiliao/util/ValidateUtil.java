/*
 * Checks user input with two static checks, one for personal names and one for ID card numbers.
 * Names are matched against a Chinese or an English pattern, each with its own length limit. An ID
 * card must have the right shape, and its embedded birth date must pass isDate, which rejects
 * impossible dates, future dates and years before 1900. An 18-digit number must also pass a
 * weighted mod-11 checksum.
 */
package com.ixdarix.yiliao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {
    /** 中文姓名 2-15 字（可含间隔号 ·），或英文姓名 */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    /**
     * The pattern allows runs of letters joined by one space, dot, apostrophe or hyphen. For
     * example, "Mary-Ann" matches, while "A  B" with two spaces does not.
     */
    private static final Pattern ENGLISH_NAME = Pattern.compile("^[A-Za-z]+([ .'-][A-Za-z]+)*$");
    /**
     * There is one weight for each of the first 17 digits. Their weighted sum modulo 11 picks the
     * expected last character from ID_CHECK_CODES.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 姓名：2 到 15 个汉字（可含 ·），或 2 到 30 个字符的英文名
     */
    public static boolean isUserName(String name) {
        if (name == null) {
            return false;
        }
        if (CHINESE_NAME.matcher(name).matches()) {
            // A name that passes the Chinese pattern is never tested against the English one, so
            // its length limit of 2 to 15 decides the result.
            return name.length() >= 2 && name.length() <= 15;
        }
        return ENGLISH_NAME.matcher(name).matches() && name.length() >= 2 && name.length() <= 30;
    }

    /**
     * 身份证号码：18 位（出生日期有效、末位校验码正确，X 大小写均可），或 15 位旧号码（出生日期有效）
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            // In a 15-digit number, characters 6 to 11 hold the birth date as yyMMdd. The century
            // 19 is added in front, so "800101" is checked as 19800101.
            return isDate("19" + idCard.substring(6, 12));
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        // In an 18-digit number, characters 6 to 13 hold the birth date as yyyyMMdd.
        if (!isDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The last character is compared after upper-casing, which is how 'x' is accepted. For
        // example, a sum of 0 expects '1' and a sum of 2 expects 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /** yyyyMMdd, a real date not after today */
    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // With leniency off, impossible dates such as 20230230 throw ParseException instead of
        // rolling over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // The date is accepted only if it is not after now and the year is 1900 or later.
            return !date.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
