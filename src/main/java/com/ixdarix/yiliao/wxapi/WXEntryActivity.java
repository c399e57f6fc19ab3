/*
 * All WeChat callback handling is inherited from Umeng's WXCallbackActivity; this class adds only
 * a label string.
 */
package com.ixdarix.yiliao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信
 */
public class WXEntryActivity extends WXCallbackActivity {
    String tag = "WXEntryActivity";
}
