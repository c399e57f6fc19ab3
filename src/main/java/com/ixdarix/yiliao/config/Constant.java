package com.ixdarix.yiliao.config;

/**
 * 常量
 */
public class Constant {
    /**
     * 时间戳（秒），taken once when this class is loaded.
     */
    public static final String T = String.valueOf(System.currentTimeMillis() / 1000);
}
