/*
 * Stand-in for the XTabLayout library: a row of tabs (TextViews in a horizontal LinearLayout, in a
 * HorizontalScrollView). A tapped tab becomes the selected one and the OnTabSelectedListeners hear
 * of it. setupWithViewPager makes one tab per page (title from the adapter's getPageTitle) and keeps
 * the selected tab and the pager's current page the same, both ways.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its title and its place in the row. */
    public static class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position >= 0) {
                        Tab.this.parent.selectTab(position);
                    }
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != selected) {
                selectTab(position);
            }
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the HorizontalScrollView gets attrs. The xTab attributes that the XTabLayout library
     * reads (indicator, text colours and sizes, tab mode) are ignored here. No indicator line is
     * drawn under the selected tab, and styleTab always uses the same two text colours.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        append(tab);
        if (selected < 0) {
            selectTab(tab.position);
        }
    }

    private void append(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        styleTab(tab, false);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
            populateFromPager();
        }
    }

    /** One tab per page of the bound pager, titled by the adapter; selects the current page. */
    private void populateFromPager() {
        tabs.clear();
        strip.removeAllViews();
        selected = -1;
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = pagerAdapter.getPageTitle(i);
            append(newTab().setText(title == null ? "" : title));
        }
        if (count > 0) {
            selectTab(Math.min(viewPager.getCurrentItem(), count - 1));
        }
    }

    void selectTab(int position) {
        Tab tab = tabs.get(position);
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        int old = selected;
        selected = position;
        if (old >= 0 && old < tabs.size()) {
            styleTab(tabs.get(old), false);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(tabs.get(old));
            }
        }
        styleTab(tab, true);
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
        if (viewPager != null && pagerAdapter != null && viewPager.getCurrentItem() != position
                && position < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(position);
        }
    }

    private static void styleTab(Tab tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.view.setTextColor(isSelected ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        tab.view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
