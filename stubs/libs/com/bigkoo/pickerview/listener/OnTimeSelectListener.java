/*
 * Stand-in for the PickerView library: gets the chosen date, and the view the picker was shown for
 * (null if none), when the user confirms the time picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
