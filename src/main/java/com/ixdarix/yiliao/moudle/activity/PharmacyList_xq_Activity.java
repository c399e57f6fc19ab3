/*
 * Screen that only inflates activity_pharmacy_list_xq and has no state, bindings or event
 * handling.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixdarix.yiliao.R;

public class PharmacyList_xq_Activity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pharmacy_list_xq);
  }
}
