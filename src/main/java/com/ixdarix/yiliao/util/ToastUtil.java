package com.ixdarix.yiliao.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtil {
    private static Context appContext;

    /**
     * Shows msg briefly. A null context uses the application context; a call off the main thread is
     * posted to it.
     */
    public static void showShort(Context context, final String msg) {
        final Context ctx = context != null ? context : applicationContext();
        if (ctx == null) {
            return;
        }
        if (appContext == null) {
            appContext = ctx.getApplicationContext();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private static Context applicationContext() {
        if (appContext == null) {
            try {
                // The running application, as the framework knows it.
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return appContext;
    }
}
