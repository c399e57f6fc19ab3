/*
 * Runs the login screen: it asks for runtime permissions on create and routes the five buttons
 * through one click handler. Getting a code posts the typed phone number to the SMS endpoint and
 * starts a 60-second countdown that locks the button; on success the number and the returned data
 * value are kept in Hawk. Logging in posts that stored number with the typed code, and on success
 * stores the user fields in Hawk and opens Main_Activity. WeChat login goes through UMShareAPI,
 * whose result has to be forwarded from onActivityResult, and then checks the openid with the
 * server.
 */
package com.ixdarix.yiliao.moudle.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.beans.Login_Info;
import com.ixdarix.yiliao.beans.Sendsms_Info;
import com.ixdarix.yiliao.moudle.activity.Main_Activity;
import com.ixdarix.yiliao.moudle.activity.WebViewActivity;
import com.ixdarix.yiliao.util.OkHttp3Utlis;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LogIn_Activity extends BaseActivity {

    @BindView(R.id.mLogin_exit)
    RelativeLayout mLoginExit;
    @BindView(R.id.mLogin_telphone)
    EditText mLoginTelphone;
    @BindView(R.id.mLogin_edit)
    TextView mLoginEdit;
    @BindView(R.id.mLogin_log)
    Button mLoginLog;
    @BindView(R.id.mLogin_xieyi)
    LinearLayout mLoginXieyi;
    @BindView(R.id.mLogin_cade)
    EditText mLoginCade;
    @BindView(R.id.mLogin_weixin)
    LinearLayout mLoginWeixin;
    /**
     * Countdown for the resend button; a new one is made on each code request, and it is cancelled
     * on network failure and in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //动态申请权限
        initPresetion();
        initHawk();
    }

    //动态申请权限
    private void initPresetion() {
        int build_version_sdk_int = Build.VERSION.SDK_INT;
        // Runtime permissions exist only from API 23, so older devices skip the request; request
        // code 123 comes back to onRequestPermissionsResult.
        if (build_version_sdk_int >= 23) {
            String[] mPermisionLIst = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS
            };
            ActivityCompat.requestPermissions(this, mPermisionLIst, 123);
        }
    }

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void initHawk() {
    }


    //点击事件
    @OnClick({R.id.mLogin_exit, R.id.mLogin_edit, R.id.mLogin_log, R.id.mLogin_xieyi, R.id.mLogin_weixin})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed on every click, even for buttons that do not use them.
        String phone = mLoginTelphone.getText().toString().trim();
        String cade = mLoginCade.getText().toString().trim();
        switch (view.getId()) {
            //返回
            case R.id.mLogin_exit:
                // Leaving opens Main_Activity explicitly and finishes this screen rather than just
                // going back.
                Intent intent = new Intent(this, Main_Activity.class);
                startActivity(intent);
                finish();
                break;
            //获取手机验证码
            case R.id.mLogin_edit:
                final Map<String, String> parms = new HashMap<>();
                parms.put("telphone", phone);
                // OkHttp callbacks arrive off the main thread, so the failure handling that
                // touches views is posted with runOnUiThread.
                OkHttp3Utlis.getIntance().postOkhttp("https://www.medapp.example/mobile/Alidayu/sendSMS", parms, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Undoes the countdown started below: stops it, restores the retry
                                // text and makes the button clickable again.
                                if (timeCount != null) {
                                    timeCount.cancel();
                                }
                                mLoginEdit.setText("重新获取验证码");
                                mLoginEdit.setClickable(true);
                                Toast.makeText(LogIn_Activity.this, "验证码发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The success branch only writes to Hawk and touches no views, so it runs
                        // directly on the callback thread.
                        String jsonData = response.body().string().trim();
                        if (jsonData != null) {
                            Sendsms_Info sendsms_info = new Gson().fromJson(jsonData, Sendsms_Info.class);
                            if (sendsms_info.getCode() == 1) {
                                int sendsms = sendsms_info.getData();
                                Logger.i("手机验证码已发送");
                                // The number stored here, not the text field at login time, is
                                // what the login request later sends.
                                Hawk.put("telphone", phone);
                                Hawk.put("caseSms", sendsms);
                            }
                        }
                    }
                });
                //倒计时
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                break;
            //登录
            case R.id.mLogin_log:
                // Both fields must be non-empty before any request; each missing one shows its own
                // toast and stops the click.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号  空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cade)) {
                    Toast.makeText(this, "验证码  空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.i("telphone=" + phone + "||telphoneSms=" + Hawk.get("telphone"));
                Map<String, String> mandtron = new HashMap<>();
                // Uses the number saved when a code was last sent successfully, so editing the
                // phone field after requesting a code does not change the number used to log in.
                mandtron.put("telphone", "" + Hawk.get("telphone"));
                mandtron.put("code", "" + cade);
                OkHttp3Utlis.getIntance().postOkhttp("https://www.medapp.example/mobile/common/login", mandtron, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LogIn_Activity.this, "网络错误，请稍后重试", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonData = response.body().string().trim();
                        Logger.i("登陆账号验证码" + jsonData);
                        // Parsed on the network thread; only the handling of the result is moved
                        // to the UI thread.
                        final Login_Info login_info = new Gson().fromJson(jsonData, Login_Info.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 1 stores uid, real, statusfo, real_name and phone in Hawk
                                // and replaces this screen with Main_Activity; any other code only
                                // shows a toast.
                                if (login_info.getCode() == 1) {
                                    Login_Info.DataBean data = login_info.getData();
                                    Hawk.put("uid", data.getUid());
                                    Hawk.put("real", data.getReal());
                                    Hawk.put("statusfo", data.getStatusfo());
                                    Hawk.put("real_name", data.getReal_name());
                                    Hawk.put("phone", data.getPatient_phone());
                                    Intent intent = new Intent(LogIn_Activity.this, Main_Activity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(LogIn_Activity.this, "请输入手机号或者验证码", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                });
                break;
            //服务条款 httpWebView
            case R.id.mLogin_xieyi:
                Intent intentWebView = new Intent(this, WebViewActivity.class);
                intentWebView.putExtra("toolbar_tv", "易诊用户协议");
                intentWebView.putExtra("url", "http://www.healthterms.example/app/views/Shared/Agreement.html?from=app&Sources=3");
                startActivity(intentWebView);
                break;
            //微信登陆
            case R.id.mLogin_weixin:
                UMShareAPI umShareAPI = UMShareAPI.get(this);
                // WeChat authorization needs the client installed; without it only a toast is
                // shown.
                boolean installApp = umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
                if (installApp) {
                    UMShareConfig config = new UMShareConfig();
                    // The config is applied before authorization calls getPlatformInfo, so auth is
                    // requested when user info is fetched.
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    authorization(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(this, "微信客户端没有安装", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    //微信授权
    private void authorization(SHARE_MEDIA wXIN) {
        // getPlatformInfo reports back through authListener, whose callbacks rely on
        // onActivityResult forwarding the result to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, wXIN, authListener);
    }

    //微信授权监听
    UMAuthListener authListener = new UMAuthListener() {
        // These live on the listener, so a later authorization whose data lacks a key keeps the
        // value from an earlier one, or null if it was never set.
        private String image_url;
        private String openid;

        //授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.i("onStart 授权开始");
        }

        //授权完成的回调
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.i("onComplete 授权完成");
            // Scans the returned keys for iconurl and openid; other keys are ignored.
            for (String key : data.keySet()) {
                if (key.equals("iconurl")) {
                    image_url = data.get(key);
                    Logger.i("微信成功头像" + image_url);
                }
                if (key.equals("openid")) {
                    openid = data.get("openid");
                    Logger.i("微信成功Id:" + openid);
                }

            }
            Map<String, String> parms = new HashMap<>();
            parms.put("iconurl", image_url);
            parms.put("openid", openid);
            // Sent as a GET with the icon URL and openid as parameters.
            OkHttp3Utlis.getIntance().getOkHttp("https://www.medapp.example/mobile/Common/wxauthorization", parms, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String jsonData = response.body().string().trim();
                    Logger.i("微信授权检测" + jsonData);
                    final Wxauthorization_Info wxauthorization_info = new Gson().fromJson(jsonData, Wxauthorization_Info.class);
                    // Code 1 means the account is known: user fields go to Hawk, with statusfo
                    // taken from the bank type field, and the screen closes. Code 1004 passes the
                    // whole parsed response as a sticky event to WxLogIn_Activity, posted before
                    // it starts. Other codes do nothing.
                    if (wxauthorization_info.getCode() == 1) {
                        Hawk.put("uid", wxauthorization_info.getData().getUid());
                        Hawk.put("phone", wxauthorization_info.getData().getPatient_phone());
                        Hawk.put("real", wxauthorization_info.getData().getReal());
                        Hawk.put("statusfo", wxauthorization_info.getData().getBank_type());
                        Hawk.put("real_name", wxauthorization_info.getData().getReal_name());
                        finish();
                    } else if (wxauthorization_info.getCode() == 1004) {
                        Intent intent = new Intent(LogIn_Activity.this, WxLogIn_Activity.class);
                        EventBus.getDefault().postSticky(wxauthorization_info);
                        startActivity(intent);
                    }

                }
            });

        }

        //授权失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.i("onError 授权失败");
        }

        //授权取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logger.i("onCancel 授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UMShareAPI needs this result to finish the WeChat authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick no longer updates views of a destroyed activity, then
        // releases UMShareAPI for this activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        UMShareAPI.get(this).release();
    }

    // 验证码倒计时
    private class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        /**
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left, truncated:
            // 59500 ms shows (59).
            mLoginEdit.setClickable(false);
            mLoginEdit.setText("(" + millisUntilFinished / 1000 + ") 秒重新发送");
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // When the 60 seconds are up, restores the retry text and enables the button again.
            mLoginEdit.setText("重新获取验证码");
            mLoginEdit.setClickable(true);

        }
    }


}
