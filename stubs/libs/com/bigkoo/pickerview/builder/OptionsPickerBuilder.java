/*
 * Stand-in for the PickerView library: collects the settings of an options picker and builds it.
 * Applied: title, submit / cancel texts and colours, button text size, dialog mode, the first
 * selected options. Accepted without effect (the wheels keep their own look): divider colour,
 * centre text colour, content text size, line spacing.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final BasePickerView.Config config = new BasePickerView.Config();
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        config.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        config.buttonTextSize = size;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        config.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, config, listener, option1, option2, option3);
    }
}
