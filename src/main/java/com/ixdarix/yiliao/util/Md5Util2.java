/*
 * Signs request parameters by adding a timestamp and an app marker to the caller's map, joining
 * entries as key=value& in map order, appending a key entry and returning the uppercase hex MD5 of
 * the UTF-8 string. createSign2 signs a string map while copying the added fields into the
 * multipart map that is sent.
 */
package com.ixdarix.yiliao.util;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.config.Constant;

import java.security.MessageDigest;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述： Md5加密工具类
 */
public class Md5Util2 {
    /**只包含时间戳的生成加密数据**/
    private static final String [] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /**
     * Mutates paramMap and joins entries in its iteration order, so callers pass a TreeMap; {id=5}
     * at t=100 is joined as "app=and&id=5&t=100&key=…".
     */
    public static String createSign(Map<String, String> paramMap) {
        // t is the current time in whole seconds.
        paramMap.put("t", ((System.currentTimeMillis()/1000)+""));
        paramMap.put("app","and");
        StringBuffer sb = new StringBuffer();
        // 生成stringSignTemp字符串
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            Logger.e("每次追加MD5加密网址"+sb.toString());
        }
        String stringSignTemp = sb.append("key=" + "YOUR_SIGN_KEY").toString();
        // 生成签名
        String signValue = MD5Encode(stringSignTemp, "UTF-8").toUpperCase();
        // 打印用于测试
        Logger.e("MD5签名"+signValue);
        return signValue;
    }

    /**包含时间戳的网络参数**/
    private static RequestBody convertToRequestBody(String param){
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }
    /**
     * Uses the fixed Constant.T instead of the clock and signs only paramMap2; paramMap gets the
     * same t and app as text/plain bodies.
     */
    public static String createSign2(Map<String,RequestBody> paramMap,Map<String, String> paramMap2) {
        paramMap.put("t",  convertToRequestBody(Constant.T));
        paramMap.put("app",  convertToRequestBody("and"));
        paramMap2.put("t", Constant.T);
        paramMap2.put("app","and");
        StringBuffer sb = new StringBuffer();
        // 生成stringSignTemp字符串
        for (Map.Entry<String, String> entry : paramMap2.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            Logger.e("每次追加MD5加密网址"+sb.toString());
        }
        String stringSignTemp = sb.append("key=YOUR_SIGN_KEY").toString();
        // 生成签名
        String signValue = MD5Encode(stringSignTemp, "UTF-8").toUpperCase();
        // 打印用于测试
        Logger.e("MD5签名"+signValue);
        return signValue;
    }

    //MD5加密方法
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed; adding 256 maps -1 to 255, giving d1 15 and d2 15, i.e. "ff".
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }



    /**
     * Hashes origin's bytes in the named charset, or the platform default when charsetname is null
     * or empty, returning 32 lowercase hex digits.
     */
    private static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {

        }
        return resultString;
    }
}
