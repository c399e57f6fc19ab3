package com.ixdarix.yiliao.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳（秒）转 "yyyy-MM-dd HH:mm:ss"
 */
public class TimerUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String get(long seconds) {
        return new SimpleDateFormat(PATTERN).format(new Date(seconds * 1000));
    }

    /**
     * Same as get for a time stamp given as text; text that is no number comes back unchanged.
     */
    public static String YMDHMS(String seconds) {
        try {
            return get(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }
}
