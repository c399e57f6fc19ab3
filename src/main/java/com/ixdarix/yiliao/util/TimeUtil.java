/*
 * Formats Unix times given in seconds, using a pattern the caller supplies, through one shared
 * instance in the device's time zone.
 */
package com.ixdarix.yiliao.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class TimeUtil {
    private static final TimeUtil INSTANCE = new TimeUtil();

    public static TimeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 秒级时间戳按 pattern 格式化，e.g. getTime(0, "yyyy-MM-dd") in UTC+8 is "1970-01-01".
     */
    public String getTime(long seconds, String pattern) {
        // Seconds become milliseconds for Date, and a new formatter is built on every call, so no
        // formatter state is shared between callers.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
