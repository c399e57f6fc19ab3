/*
 * Handles sign-in with a phone number plus SMS code, or through WeChat authorization, then logs
 * the user into the Hyphenate chat server and records account fields in Hawk. Every button tap
 * goes through onViewClicked: the SMS button posts a signed request and starts a 60-second
 * countdown, the login button posts phone and code, and the WeChat button starts UMeng
 * authorization, whose authListener forwards openid, unionid and avatar to the server. Results
 * arrive in asynchronous callbacks, and UI work in them goes through runOnUiThread. Server code 1
 * means success; for WeChat, code 1004 opens WxLogIn_Activity instead.
 */
package com.ixdarix.yiliao.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.Login_Info;
import com.ixdarix.yiliao.bean.Sendsms_Info;
import com.ixdarix.yiliao.bean.Wxauthorization_Info;
import com.ixdarix.yiliao.cache.UserCacheManager;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.ToastUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LogIn_Activity extends BaseActivity2 {

    @BindView(R.id.mLogin_edit)
    TextView mLoginEdit;
    @BindView(R.id.mLogin_log)
    Button mLoginLog;
    @BindView(R.id.mLogin_telphone)
    EditText mLoginTelphone;
    @BindView(R.id.mLogin_cade)
    EditText mLoginCade;
    @BindView(R.id.mLogin_exit)
    RelativeLayout mLoginExit;
    @BindView(R.id.mLogin_xieyi)
    LinearLayout mLoginXieyi;
    @BindView(R.id.mLogin_weixin)
    LinearLayout mLoginWeixin;
    /**
     * Countdown for the SMS button; a new one is created on each SMS send, and onDestroy cancels
     * the latest one.
     */
    private TimeCount time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initToolbar();
        initHawk();
    }

    private void initToolbar() {
        hidetoolBar();
    }

    @Override
    public void initData() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void initHawk() {
    }

    @OnClick({R.id.mLogin_edit, R.id.mLogin_log, R.id.mLogin_exit, R.id.mLogin_xieyi, R.id.mLogin_weixin})
    public void onViewClicked(View view) {
        // Both inputs are read on every tap, even for buttons that ignore them; telphone is final
        // because the SMS callback below captures it.
        final String telphone = mLoginTelphone.getText().toString().trim();
        String code = mLoginCade.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mLogin_edit: //短信发送
                String phone = mLoginTelphone.getText().toString().trim();
                // Only the length is checked: any 11-character trimmed string passes, letters
                // included.
                if (phone.length() != 11) {
                    ToastUtil.showShort(this, "请正确输入手机号");
                } else if (phone.length() == 11) {
                    // TreeMap iterates keys in sorted order, so createSign sees the parameters in
                    // a fixed order; the map holds only telphone when createSign reads it, and
                    // sign is added afterwards.
                    Map<String, String> param = new TreeMap<>();////请求体(请求参数)
                    param.put("telphone", telphone);
                    param.put("sign", Md5Util2.createSign(param));
                    OkHttp3Utlis.getIntance().postOkhttp("https://www.medapp.example/mobile/Alidayu/sendSMS", param, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            showNetworkError();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string().trim();
                            if (s.length() < 0) {
                                ToastUtil.showShort(mActivity, "短信获取次数过多");
                            } else {
                                // Only code 1 stores the phone and the returned data under
                                // telphone and caseSms; any other code leaves Hawk unchanged.
                                Logger.i("短信" + s);
                                if (s != null) {
                                    Sendsms_Info android = new Gson().fromJson(s, Sendsms_Info.class);
                                    if (android.getCode() != 0) {
                                        if (android.getCode() == 1) {
                                            int data = android.getData();
                                            Logger.i("手机验证码已获取");
                                            Hawk.put("telphone", telphone);
                                            Hawk.put("caseSms", data);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    // The countdown starts as soon as the request is queued, not when it succeeds,
                    // so the button stays locked for 60 seconds even if sending fails.
                    time = new TimeCount(60000, 1000);
                    time.start();
                }
                break;
            case R.id.mLogin_log: //登陆事件
                // Only emptiness is checked here; the stored caseSms value is not consulted, and
                // the response code alone decides the outcome.
                if (TextUtils.isEmpty(telphone)) {
                    Toast.makeText(LogIn_Activity.this, "手机号  空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(LogIn_Activity.this, "验证码  空", Toast.LENGTH_SHORT).show();
                } else {
                    Logger.i("telphone=" + telphone+"||telphoneSms=" + Hawk.get("telphone"));
                        Map<String, String> param = new TreeMap<>();////请求体(请求参数)
                        param.put("telphone", "" + telphone);
                        param.put("code", "" + code);
                        // The signature covers telphone and code, because sign is put into the map
                        // only after createSign returns.
                        param.put("sign", Md5Util2.createSign(param));
                        OkHttp3Utlis.getIntance().postOkhttp("https://www.medapp.example/mobile/common/login", param, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                showNetworkError();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String string = response.body().string().trim();
                                Logger.i("登陆账号" + string);
                                // Parsing runs in the network callback; every read of info happens
                                // inside the Runnable posted to the UI thread.
                                final Login_Info info = new Gson().fromJson(string, Login_Info.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On code 1 the code caches the chat profile, starts the
                                        // chat login, stores account fields and finishes. The chat
                                        // login is asynchronous, so finish() does not wait for
                                        // onSuccess or onError.
                                        if (info.getCode() == 1) {
                                            final String chat_id = info.getData().getChat_id();
                                            final String real_name = info.getData().getReal_name();
                                            final String pic = info.getData().getPic();
                                            // String concatenation turns a null real_name into the
                                            // text "null".
                                            UserCacheManager.save(chat_id, "" + real_name, pic);
                                            Logger.e("登录前的" + chat_id + "_" + pic + "_" + real_name);
                                            //环信登录
                                            EMClient.getInstance().login("" + info.getData().getChat_id(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
                                                // Runs after the chat server accepts the login; the
                                                // group and conversation loads and the toast are
                                                // posted to the UI thread.
                                                @Override
                                                public void onSuccess() {
                                                    LogIn_Activity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //加载所有会话到内存
                                                            EMClient.getInstance().groupManager().loadAllGroups();
                                                            EMClient.getInstance().chatManager().loadAllConversations();
                                                            ToastUtil.showShort(mActivity, "登录成功");
                                                        }

                                                    });
                                                }

                                                @Override
                                                public void onProgress(int i, String s) {

                                                }

                                                @Override
                                                public void onError(int i, String s) {
                                                    // A failed chat login only writes a debug log; the
                                                    // account fields below are still saved and the
                                                    // screen still closes.
                                                    LogIn_Activity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.d("main", "登陆聊天服务器失败！");
                                                        }
                                                    });
                                                }
                                            });

                                            // These Hawk writes run right after login() returns,
                                            // before either of its callbacks fires.
                                            Login_Info.DataBean data = info.getData();
                                            Hawk.put("uid", data.getUid());
                                            Hawk.put("real", data.getReal()); //真实姓名验证
                                            Hawk.put("statusfo", data.getStatusfo());
                                            Hawk.put("real_name", data.getReal_name());
                                            Hawk.put("phone", data.getPatient_phone());
                                            String pic1 = data.getPic();
                                            // wxpic is overwritten only when the server returns a
                                            // non-empty picture, so an empty one keeps the earlier
                                            // avatar.
                                            if (!TextUtils.isEmpty(pic1)) {
                                                Hawk.put("wxpic", data.getPic());
                                            }
                                            finish();
                                        } else {
                                            // Any code other than 1 shows the server's msg;
                                            // concatenation turns a null msg into "null".
                                            ToastUtil.showShort(null, "" + info.getMsg());
                                        }
                                    }
                                });
                            }
                        });
                }
                break;
            case R.id.mLogin_xieyi: //用户协议
                // The title goes under toolbar_tv and the page address under url, and the web view
                // screen reads both extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_tv", "慧诊用户协议");
                intent.putExtra("url", "http://www.healthdocs.example/app/views/Shared/Agreement.html?from=app&Sources=3");
                startActivity(intent);
                break;
            case R.id.mLogin_weixin: //微信登陆
                // Authorization starts only if the WeChat client is installed; otherwise a toast
                // is the only result.
                boolean installed = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (installed) {
                    Toast.makeText(this, "客户端安装 授权", Toast.LENGTH_LONG).show();
                    UMShareConfig config = new UMShareConfig();
                    // The config is set on the shared UMShareAPI before authorization starts, so
                    // getPlatformInfo runs with it.
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    authorization(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(this, "微信客户端没有安装", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.mLogin_exit: //退出登陆
                // Leaving goes straight to Main_Activity and finishes this screen, instead of
                // returning through the back stack.
                Intent intent2 = new Intent(this, Main_Activity.class);
                startActivity(intent2);
                this.finish();
                break;
        }
    }

    //应用集成的平台
    private void authorization(SHARE_MEDIA platform) {
        // The result reaches authListener only because onActivityResult forwards activity results
        // to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, platform, authListener);
    }

    private void showNetworkError() {
        // Network failures are reported from a callback thread, so the toast is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(LogIn_Activity.this, "网络连接失败");
            }
        });
    }

    //授权
    UMAuthListener authListener = new UMAuthListener() {
        // These fields belong to the single listener instance and persist between authorizations,
        // so a key missing from a later map leaves the previous run's value in place.
        private String image_url;
        private String openid;
        private String unionid;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.i("onStart 授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Logger.i("onComplete 授权完成");
            // Only iconurl, openid and unionid are picked from the returned map; every other key
            // is ignored.
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (key.equals("iconurl")) {
                    image_url = map.get(key);
                    Logger.i("微信成功头像" + image_url);
                }
                if (key.equals("openid")) {
                    openid = map.get(key);
                    Logger.i("微信成功openid:"+openid);
                }
                if (key.equals("unionid")) {
                    unionid = map.get(key);
                    Logger.i("微信成功unionid:"+unionid);
                }
            }
            // A field whose key never arrived stays null, and that null is put into the map as is.
            Map<String, String> param = new TreeMap<>();////请求体(请求参数)
            param.put("pic", image_url);
            param.put("openid", openid);
            param.put("unionid", unionid);
            param.put("sign", Md5Util2.createSign(param));
            // Unlike the phone requests, this one goes through getOkHttp rather than postOkhttp.
            OkHttp3Utlis.getIntance().getOkHttp("https://www.medapp.example/mobile/Common/wxauthorization", param, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showNetworkError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string().trim();
                    Logger.i("微信授权检测" + s);
                    Wxauthorization_Info android = new Gson().fromJson(s, Wxauthorization_Info.class);
                    // Code 1 follows the phone-login path: store the account fields, cache the
                    // chat profile, start the chat login and finish. Here statusfo comes from
                    // getBank_type, whereas the phone path uses getStatusfo.
                    if (android.getCode() == 1) {
                        Wxauthorization_Info.DataBean data = android.getData(); //微信授权返回帐号对象
                        Hawk.put("uid", data.getUid());
                        Hawk.put("real", data.getReal()); //真实姓名验证
                        Hawk.put("statusfo", data.getBank_type());
                        Hawk.put("real_name", data.getReal_name());
                        Hawk.put("phone", data.getPatient_phone());
                        String pic = data.getPic();
                        if (!TextUtils.isEmpty(pic)) {
                            Hawk.put("wxpic", data.getPic());
                        }
                        String chat_id = android.getData().getChat_id();
                        String real_name = android.getData().getReal_name();
                        String pic2 = android.getData().getPic();
                        UserCacheManager.save(chat_id, "" + real_name, pic2);
                        Logger.e("登录前的" + chat_id + "_" + pic2 + "_" + real_name);
                        //环信登录
                        EMClient.getInstance().login("" + android.getData().getChat_id(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                LogIn_Activity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //加载所有会话到内存
                                        EMClient.getInstance().groupManager().loadAllGroups();
                                        EMClient.getInstance().chatManager().loadAllConversations();
                                        ToastUtil.showShort(mActivity, "登录成功");
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }

                            @Override
                            public void onError(int i, String s) {
                                LogIn_Activity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("main", "登陆聊天服务器失败！");
                                    }
                                });
                            }
                        });
                        // Like the phone path, this closes the screen without waiting for the chat
                        // login result.
                        finish();
                    } else if (android.getCode() == 1004) { //微信没有账号,绑定手机号
                        // Posted sticky, so a subscriber that registers later, such as the next
                        // screen, still receives the latest Wxauthorization_Info.
                        EventBus.getDefault().postSticky(android);
                        Bundle bundle = new Bundle();
                        bundle.putString("oppenid", android.getData().getOpenid());
                        bundle.putString("pic", android.getData().getPic());
                        bundle.putString("uid", android.getData().getUid()+"");
                        // unionid comes from the listener field, so a missing value is passed as
                        // the string "null".
                        bundle.putString("unionid", unionid+"");
                        startAct(WxLogIn_Activity.class, true, bundle);
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Authorization errors are only logged; the user sees nothing.
            Logger.i("onError 授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancelled authorization is only logged as well.
            Logger.i("onCancel 授权取消");
        }
    };

    /**
     * Locks the SMS text view while the countdown runs and unlocks it when the countdown ends.
     */
    private class TimeCount extends CountDownTimer { //发送短信验证码
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mLoginEdit.setText("重新获取验证码");
            // Re-enabling the click lets the user request a new code.
            mLoginEdit.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mLoginEdit.setClickable(false);
            // Integer division drops the fraction: with 45500 ms left the label shows (45).
            mLoginEdit.setText("(" + millisUntilFinished / 1000 + ") 秒重新发送");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required for UMeng to deliver the WeChat result to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            // Cancelling stops onTick and onFinish from touching views after the activity is gone;
            // time is null if no SMS was ever requested.
            time.cancel();
        }
        // Frees the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

}
