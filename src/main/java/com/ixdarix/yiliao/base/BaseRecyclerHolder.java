/*
 * Wraps a RecyclerView item view with a per-holder cache of child views, built through the static
 * getRecyclerHolder factory. getView finds a child by id once and reuses it. The set helpers cast
 * that child to TextView or ImageView, set its content, and return the holder so calls can chain.
 * setImageByUrl hands loading to Glide using the stored Context.
 */
package com.ixdarix.yiliao.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 这是一个ViewHolder
 * 用于创建 RecyclerView.Adapter 的ViewHolder
 */

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private Context context;

    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>(8);
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 相当于 itemView.findviewbyid(), 通过如下的存取过程，使用时更加方便。
     *
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // SparseArray returns null both for a missing key and for a stored null, so an id not in
        // the layout is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast, so asking for the wrong view type fails with
        // ClassCastException where the caller uses the result.
        return (T) view;
    }

    /**
     * 以下定义的设置控件内容的方法
     */
    public BaseRecyclerHolder setText(int viewId, String content) {
        ((TextView) getView(viewId)).setText(content);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int imageId) {
        ((ImageView) getView(viewId)).setImageResource(imageId);
        return this;
    }

    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BaseRecyclerHolder setImageByUrl(int viewId, String imageUrl) {
        Glide.with(context).load(imageUrl).into((ImageView) getView(viewId));
        return this;
    }
}
