// Stand-in for the Umeng social SDK's entry point (com.umeng.socialize.UMShareAPI), used for
// WeChat sign-in. No Umeng or WeChat servers are reached.
//
// isInstall answers from the device's installed packages (WeChat is com.tencent.mm).
// getPlatformInfo answers with the WeChat account signed in on the device, read from these Java
// system properties:
//   yiliao.wechat.openid   the account's openid (an account is set when this one is set)
//   yiliao.wechat.unionid  its unionid
//   yiliao.wechat.uid      its uid
//   yiliao.wechat.name     its nickname
//   yiliao.wechat.iconurl  its avatar URL
// The listener gets onStart, then (on the main thread, after the caller returns) onComplete with
// a map of the keys uid, openid, unionid, name, iconurl that are set; onCancel when no account is
// set (the user backed out of WeChat); onError when WeChat is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final int ACTION_GET_INFO = 2;
    private static final String[] KEYS = {"uid", "openid", "unionid", "name", "iconurl"};
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final boolean installed = isInstall(activity, platform);
        final Map<String, String> account = new HashMap<>();
        for (String key : KEYS) {
            String value = System.getProperty("yiliao.wechat." + key);
            if (value != null) {
                account.put(key, value);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!installed) {
                    listener.onError(platform, ACTION_GET_INFO, new IllegalStateException("WeChat is not installed"));
                } else if (account.get("openid") == null) {
                    listener.onCancel(platform, ACTION_GET_INFO);
                } else {
                    listener.onComplete(platform, ACTION_GET_INFO, account);
                }
            }
        });
    }

    /** The answer never comes through an activity result here; nothing to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops answers not yet delivered, so a closed screen is not called back. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
