/*
 * Pages the given views exactly as VpAdapter does; the context argument is not used.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * @类名：发现页“问健康”轮播的适配器，每页一个问题
 */
public class WenjiankangAdapter extends VpAdapter {

    public WenjiankangAdapter(List<View> views, Context context) {
        super(views);
    }
}
