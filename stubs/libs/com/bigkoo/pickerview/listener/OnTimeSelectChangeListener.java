/*
 * Stand-in for the PickerView library: hears every change of the time picker's wheels, with the
 * date they now show.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
