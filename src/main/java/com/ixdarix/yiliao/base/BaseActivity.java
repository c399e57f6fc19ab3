package com.ixdarix.yiliao.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that set their own content view and bind it themselves.
 */
public class BaseActivity extends AppCompatActivity {
}
