/*
 * Serves a fixed number of pages whose fragments come from the listener, which is asked by
 * position each time the pager needs a page. Tab titles are looked up in the titles list by index.
 * setListener must be called before the pager first asks for an item, because getItem calls the
 * listener directly.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @类名：TabLayout + ViewPager 的通用适配器，页面由 TabPagerListener 按位置创建
 */
public class CommonTabPagerAdapter extends FragmentStatePagerAdapter {
    private final int count;
    private final List<String> titles;
    private TabPagerListener listener;

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list, or a position past its end, gives no title. For example, a count of 4 with
        // 3 titles leaves the last tab blank.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
