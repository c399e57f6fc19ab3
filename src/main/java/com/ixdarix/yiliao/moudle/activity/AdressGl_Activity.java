/*
 * Shows the activity_adress_gl layout when created; it keeps no state and handles no input.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixdarix.yiliao.R;

public class AdressGl_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_gl);
    }
}
