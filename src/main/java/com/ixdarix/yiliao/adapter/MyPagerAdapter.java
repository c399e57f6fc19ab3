/*
 * Feeds a FragmentPagerAdapter from two parallel lists: the fragment at each position is the page,
 * and the string at that position is its title. The page count follows the fragment list only, so
 * titles needs at least as many entries.
 */
package com.ixdarix.yiliao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：PagerAdapter适配器2
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this empty list, so whatever list the caller passes is what getItem
     * reads.
     */
    List<Fragment> fragments=new ArrayList<>();
    List<String> titles;
    public MyPagerAdapter(FragmentManager fm,List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages instead of throwing.
        return fragments != null ? fragments.size() :0;

    }
}
