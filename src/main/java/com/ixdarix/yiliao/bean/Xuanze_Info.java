/*
 * Despite its package, this is an Activity whose onCreate only sets the activity_xuanze__info
 * layout.
 */
package com.ixdarix.yiliao.bean;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixdarix.yiliao.R;

public class Xuanze_Info extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuanze__info);
    }
}
