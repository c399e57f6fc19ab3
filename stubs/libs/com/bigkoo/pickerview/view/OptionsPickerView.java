/*
 * Stand-in for the PickerView library: a picker with up to three linked columns of options (the
 * second column lists the options under the first column's choice, the third those under the
 * second's). Submit hands the three positions to the OnOptionsSelectListener.
 * An option shows its getPickerViewText() when it has one, otherwise its text.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private final int[] initial;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, Config config, OnOptionsSelectListener listener,
                             int option1, int option2, int option3) {
        super(context, config);
        this.listener = listener;
        this.initial = new int[]{option1, option2, option3};
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0, 0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(wheel1, options1, initial[0]);
        fillSecond(initial[1], initial[2]);
    }

    private void fillSecond(int selected2, int selected3) {
        List<T> items = pick(options2, wheel1.getValue());
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fill(wheel2, items, selected2);
        fillThird(selected3);
    }

    private void fillThird(int selected3) {
        List<List<T>> second = pick(options3, wheel1.getValue());
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheel3, pick(second, wheel2.getValue()), selected3);
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any item class with a public getPickerViewText method is shown by its result here.
            // The PickerView library calls that method only on items that implement its
            // IPickerViewData interface, and shows toString() for all others.
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
        }
    }
}
