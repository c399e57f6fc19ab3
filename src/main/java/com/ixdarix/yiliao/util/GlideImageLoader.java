/*
 * Adapts Glide to the banner library's ImageLoader so each banner image is loaded asynchronously
 * into its ImageView.
 */
package com.ixdarix.yiliao.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * @description *1.多张图片轮播展示界面设置
 */

public class GlideImageLoader extends ImageLoader {
    /**
     * path goes to Glide as is, so the banner must supply a type Glide can load, such as a URL
     * string or resource id.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        /**
         注意：
         1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
         2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
         传输的到的是什么格式，那么这种就使用Object接收和返回你只需要强转成你传输的类型就行，
         切记不要胡乱强转！
         */

        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);

    }

}
