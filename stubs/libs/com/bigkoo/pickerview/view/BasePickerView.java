/*
 * Stand-in for the PickerView library: what both pickers share. A picker is shown in a Dialog: a
 * bar with the cancel button, the title and the submit button above a row of wheels
 * (NumberPickers). Submit hands the choice to the picker's listener and closes it; cancel closes it.
 * Not dialog mode (isDialog(false)): the dialog sits full width at the bottom of the screen.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    /** The settings a builder collects for its picker. */
    public static class Config {
        public String titleText = "";
        public String submitText = "确定";
        public String cancelText = "取消";
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int buttonTextSize = 17;
        public boolean isDialog;
    }

    protected final Context context;
    private final Config config;
    private final Dialog dialog;
    private final LinearLayout container;
    protected final LinearLayout wheels;
    /** The view the picker was last shown for; handed back to the listener. */
    protected View clickView;

    protected BasePickerView(Context context, Config config) {
        this.context = context;
        this.config = config;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(config.cancelText, config.cancelColor, pad);
        TextView title = new TextView(context);
        title.setText(config.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(config.submitText, config.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && !config.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.buttonTextSize);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** Adds a wheel (of equal width) to the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the current choice to the listener (submit was tapped). */
    protected abstract void returnData();

    public void show() {
        clickView = null;
        dialog.show();
    }

    public void show(View v) {
        show();
        clickView = v;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The dialog the picker is shown in, in dialog mode (isDialog(true)); null otherwise. */
    public Dialog getDialog() {
        return config.isDialog ? dialog : null;
    }

    /** The picker's panel (bar and wheels); its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
