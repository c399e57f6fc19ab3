// Stand-in for the Umeng social SDK's WeChat callback screen
// (com.umeng.socialize.weixin.view.WXCallbackActivity), the base of wxapi.WXEntryActivity.
// WeChat opens it to hand back a sign-in answer; the stand-in sign-in (UMShareAPI) answers
// without WeChat, so there is never anything to hand back and the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
