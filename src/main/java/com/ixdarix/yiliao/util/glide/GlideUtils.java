/*
 * Loads images from URLs into ImageViews with Glide. All three loaders first call canLoad, which
 * skips null arguments and finished or destroyed activities. The loaders differ only in the Glide
 * options applied before into().
 */
package com.ixdarix.yiliao.util.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    public static void load(Context context, String url, ImageView imageView) {
        if (canLoad(context, imageView)) {
            // This is Glide's default request, including its default transition animation.
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (canLoad(context, imageView)) {
            // dontAnimate shows the image at once, without a transition.
            Glide.with(context).load(url).dontAnimate().into(imageView);
        }
    }

    /**
     * 商品图
     */
    public static void loadShop(Context context, String url, ImageView imageView) {
        if (canLoad(context, imageView)) {
            // centerCrop scales the image to fill the view and crops whatever overflows.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }

    /**
     * Glide refuses a destroyed activity; an answer that comes after the screen closed loads nothing.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Only Activity contexts are checked for their lifecycle. Application and other contexts
        // pass whenever both arguments are non-null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return false;
            }
        }
        return true;
    }
}
