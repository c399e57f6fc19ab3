/*
 * Banner image loader that fit-centers each image before loading it with Glide.
 */
package com.ixdarix.yiliao.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader2 extends ImageLoader {
    /**
     * 使用Glide加载图片
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Scale type is set first so the whole image stays visible inside the view.
        Glide.with(context).load(path).into(imageView);
    }
}
