/*
 * Stand-in for the Banner library: the app's image loader, which puts one banner image (whatever
 * path object the app handed to Banner.setImages) into the banner's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
