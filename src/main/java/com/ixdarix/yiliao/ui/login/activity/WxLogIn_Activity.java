/*
 * Links a phone number to a WeChat login. A sticky Wxauthorization_Info event supplies the openid,
 * picture and uid. The user first asks for an SMS code, which posts the phone number and starts a
 * 60 second countdown that locks the request button. The user then submits phone, code and the
 * WeChat data together. On success the profile flags go into Hawk storage and Main_Activity opens.
 * Registration happens in onCreate and unregistration in onDestroy, where the countdown is also
 * cancelled. The event must arrive before the login tap, or the WeChat fields are still unset.
 */
package com.ixdarix.yiliao.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.bean.Wxauthorization_Info;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxLogIn_Activity extends BaseActivity {
    @BindView(R.id.mWxLogin_telphone)
    EditText mWxLoginTelphone;
    @BindView(R.id.mWxLogin_edit)
    TextView mWxLoginEdit;
    @BindView(R.id.mWxLogin_cade)
    EditText mWxLoginCade;
    @BindView(R.id.mWxLogin_log)
    Button mWxLoginLog;
    /**
     * openid, iconurl and uids are set only by onMessage; until then they are null, null and 0.
     */
    private String openid;
    private String iconurl;
    private int uids;
    private IWXAPI api;
    /**
     * A new timer is built on every code request; only the latest one is kept here and cancelled
     * in onDestroy.
     */
    private TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_log_in);
        ButterKnife.bind(this);
        // Registering makes EventBus deliver any sticky Wxauthorization_Info already posted, so
        // onMessage can run before this method returns.
        EventBus.getDefault().register(this);
        initWx();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 处理登录回调数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(Wxauthorization_Info data) {
        // Each delivered event overwrites all three fields; the MAIN thread mode keeps these
        // writes on the UI thread.
        openid = data.getData().getOpenid();
        iconurl = data.getData().getPic();
        uids=data.getData().getUid();
    }

    private void initWx() {
    }

    @OnClick({R.id.mWxLogin_edit, R.id.mWxLogin_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWxLogin_edit:
               // Only trimmed, not checked, so an empty number is still sent.
               String tels = mWxLoginTelphone.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("telphone", tels);
                // The reply is only logged, never parsed, so the user gets no message when the
                // server rejects the number.
                OkHttp3Utlis.getIntance().postOkhttp("https://www.medical-app.example/mobile/Alidayu/sendSMS", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string().trim();
                        Logger.e("验证码" + string);
                    }
                });
                //初始化倒计时
                time = new TimeCount(60000, 1000);//构造倒计时对象
                //开启倒计时
                time.start();
                break;
            case R.id.mWxLogin_log:
                String s = mWxLoginTelphone.getText().toString().trim();
                String s1 = mWxLoginCade.getText().toString().trim();
                Map<String, String> maps = new HashMap<>();
                maps.put("telphone", s);
                maps.put("code", s1);
                // String concatenation turns a missing openid into the text "null", and an unset
                // uid into "0"; pic is put as is and may be null.
                maps.put("openid", openid + "");
                maps.put("uid", uids + "");
                maps.put("pic", iconurl);
                OkHttp3Utlis.getIntance().postOkhttp("https://www.medical-app.example/mobile/Common/Authorizationbinding", maps, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String s2 = response.body().string().trim();
                        Logger.e("微信绑定" + s2);
                        Gson gson = new Gson();
                        Wxauthorization_Info info = gson.fromJson(s2, Wxauthorization_Info.class);
                        // Only code 1 goes on; any other code ends silently with nothing shown to
                        // the user.
                        if (info.getCode() == 1) {
                            Wxauthorization_Info.DataBean data = info.getData();
                            //是否实名用户
                            Hawk.put("real", data.getReal());
                            //是否有绑定银行卡
                            Hawk.put("statusfo", data.getBank_type());
                            // These keys and the "real", "statusfo" and "uid" entries are written
                            // before the activity starts, so the next screen can read them.
                            Hawk.put("real_name",data.getReal_name());
                            Hawk.put("phone",data.getPatient_phone());
                            Hawk.put("uid",info.getData().getUid());
                            Intent intent = new Intent(WxLogIn_Activity.this, Main_Activity.class);
                            startActivity(intent);
                        }
                    }
                });

                break;
        }
    }

    private void showNetworkError() {
        // The network callback may run off the UI thread, so the toast is posted through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(WxLogIn_Activity.this, "网络连接失败");
            }
        });
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        /**
         * The arguments are the total duration and the tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Runs once at the end and is the only place the button becomes clickable again.
            mWxLoginEdit.setText("重新获取验证码");
            mWxLoginEdit.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mWxLoginEdit.setClickable(false);
            // Integer division truncates: 59400 ms left shows "(59)", and the last tick shows
            // "(0)" or "(1)" depending on timing.
            mWxLoginEdit.setText("(" + millisUntilFinished / 1000 + ") 秒重新发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is null if no code was ever requested on this screen.
        if (time != null) {
            time.cancel();
        }
        EventBus.getDefault().unregister(this);
        finish();
    }
}
