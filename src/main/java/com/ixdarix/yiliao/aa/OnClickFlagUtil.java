package com.ixdarix.yiliao.aa;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class OnClickFlagUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -1;

    /**
     * True when the previous accepted click was less than 500 ms ago (on the uptime clock); such a
     * click should be ignored. Otherwise the click is accepted and its time kept.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
