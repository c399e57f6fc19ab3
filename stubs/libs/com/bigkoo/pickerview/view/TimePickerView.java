/*
 * Stand-in for the PickerView library: a date / time picker with one wheel per field the type
 * shows (year, month, day, hour, minute, second), starting at the current time. Every wheel change
 * is reported to the OnTimeSelectChangeListener; submit hands the date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final NumberPicker[] wheelsByField = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, Config config, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, boolean[] type) {
        super(context, config);
        this.listener = listener;
        this.changeListener = changeListener;
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitDays();
                if (TimePickerView.this.changeListener != null) {
                    TimePickerView.this.changeListener.onTimeSelectChanged(getDate());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            // Each field is a plain Android NumberPicker in this stub, whereas the library draws
            // its own WheelView wheels.
            NumberPicker wheel = addWheel();
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheel.setOnValueChangedListener(onChange);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheelsByField[i] = wheel;
        }
        limitDays();
    }

    /** The day wheel goes up to the last day of the chosen month. */
    private void limitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheelsByField[0].getValue(), wheelsByField[1].getValue() - 1, 1);
        wheelsByField[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            date.set(FIELDS[i], wheelsByField[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        return date.getTime();
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onTimeSelect(getDate(), clickView);
        }
    }
}
