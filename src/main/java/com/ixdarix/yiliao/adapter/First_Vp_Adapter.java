/*
 * Shows the given image views as pager pages, after setting each one to crop and fill its page.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：引导页的 ViewPager 适配器，每页一张铺满的图片
 */
public class First_Vp_Adapter extends VpAdapter {

    public First_Vp_Adapter(List<ImageView> imgList, Context context) {
        // The images are copied into a new list, so later changes to imgList do not reach the
        // pager.
        super(new ArrayList<View>(imgList));
        for (ImageView iv : imgList) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
