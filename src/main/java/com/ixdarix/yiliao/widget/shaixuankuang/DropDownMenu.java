/*
 * setDropDownMenu builds the whole view tree on each call: a weighted tab row, a 1px line, and a
 * frame that stacks the content, the mask and the popup container in that order. openMenu and
 * closeMenu switch the visibility of the mask, the container and the matching popup, and current
 * records the open index. Tabs and popups are paired by list index, so both lists must be given in
 * the same order.
 */
package com.ixdarix.yiliao.widget.shaixuankuang;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单：顶部一排标签，点标签在内容上方弹出对应的筛选面板（下面盖一层半透明遮罩），
 * 再点同一标签或点遮罩收起。setTabText 改写当前打开的那个标签的文字。
 */
public class DropDownMenu extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFF2C9AF0;

    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    private View maskView;
    private FrameLayout popupContainer;
    /** 当前打开的标签序号，-1 表示收起 */
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing the views, both lists and current first lets the menu be rebuilt with new tabs
        // without stale entries.
        removeAllViews();
        tabs.clear();
        popups.clear();
        current = -1;
        Context context = getContext();
        // One dp in pixels, truncated to an int; at density 3 this is 3, so each tab is 132px
        // tall.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is captured per tab; clicking the open tab closes it, and any other
                    // tab switches the popup directly without closing first.
                    if (current == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally among the tabs.
            tabBar.addView(tab, new LayoutParams(0, 44 * dp, 1));
            tabs.add(tab);
        }
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        // Height 1 here means 1px, not 1dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        FrameLayout container = new FrameLayout(context);
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Added after the content and before the popup container, so the mask covers the content
        // but lies under the panel; changing the order changes which view is on top.
        container.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupContainer = new FrameLayout(context);
        popupContainer.setBackgroundColor(0xFFFFFFFF);
        popupContainer.setVisibility(GONE);
        // A view can have only one parent, so each popup passed in must not already be attached
        // elsewhere, or addView throws.
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            popups.add(popup);
        }
        container.addView(popupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the frame all the height left under the tabs.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * The index is not checked against popups; a tab without a matching popup shows the empty
     * container and the mask.
     */
    private void openMenu(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        for (int i = 0; i < popups.size(); i++) {
            popups.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupContainer.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        // Set last; setTabText and closeMenu read it to know which tab is open.
        current = index;
    }

    /**
     * Does nothing while the menu is closed, so call it before closeMenu when a choice is made.
     */
    public void setTabText(String text) {
        if (current >= 0 && current < tabs.size()) {
            tabs.get(current).setText(text);
        }
    }

    public void closeMenu() {
        // When already closed there is nothing to reset, and -1 is not a valid tab index.
        if (current == -1) {
            return;
        }
        tabs.get(current).setTextColor(COLOR_NORMAL);
        popupContainer.setVisibility(GONE);
        maskView.setVisibility(GONE);
        for (View popup : popups) {
            popup.setVisibility(GONE);
        }
        current = -1;
    }
}
