/*
 * Stand-in for the PickerView library: gets the chosen position in each of the options picker's
 * three columns, and the view the picker was shown for (null if none), when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
