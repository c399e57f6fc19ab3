/*
 * Pages through a fixed list of ready-made views. Each view is added to the pager when needed and
 * removed when dropped, and the view itself serves as the page's key object.
 */
package com.ixdarix.yiliao.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @类名：分页图标的 ViewPager 适配器，每页是一个已建好的 View
 */
public class VpAdapter extends PagerAdapter {
    private List<View> viewList;

    public VpAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so destroyItem must remove it before it can be added
        // again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
