/*
 * Shows an H5 page whose address comes in the intent, and lets that page drive native screens in
 * two ways. The WebView client catches links whose query starts with chatId and parses a doctor
 * chat id, a picture and a name from them. It then places a chat order on the server and, on
 * success, sends a first Hyphenate text message and opens the chat screen. The page can also call
 * setCompleted and GoPay on the ZhongYe bridge object. The login id uid, read from Hawk on every
 * onResume, gates both paths; at zero a login dialog shows instead.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.cache.UserCacheManager;
import com.ixdarix.yiliao.ui.home.activity.ReservationInfo_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.message.SendAMessageActivity;
import com.ixdarix.yiliao.ui.mine.activity.Identity_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.OrderdoctorOrder_chatInfo;
import com.ixdarix.yiliao.widget.ProgressView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 加载h5界面
 */

public class WebViewActivity extends BaseActivity2 {

    /**
     * Address from the url extra; initWebView loads it first, and both shouldOverrideUrlLoading
     * overloads compare link hosts against it.
     */
    private String mUrl;

    /**
     * ProgressView used as the WebView; initWebView sets its settings, client and bridge object.
     */
    private ProgressView mWebView;
    private static final String EXTRA_URL = "url";
    /**
     * Title from the toolbar_tv extra; initToolbar applies it only when it is non-empty.
     */
    private String tv;
    private int doctor_id;
    /**
     * Text form of the Hawk uid, sent as user_id in the chat order; when nothing is stored, the
     * concatenation yields the text "null".
     */
    private String user_id;
    /**
     * Passed unchanged to the chat screen as the doctorname extra.
     */
    private String doctorname;
    /**
     * Logged-in id from Hawk, 0 when none is stored. Only onResume sets it, which runs before the
     * page can take a tap, so each gate sees the value from the latest resume.
     */
    private int uid;
    private ImageView iv_eorr;
    private ValueCallback<Uri[]> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 1;

    protected void initWebView() {
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        // finish() only schedules the close, so the bridge registration below still runs for an
        // empty address.
        if (TextUtils.isEmpty(mUrl)) {
            Toast.makeText(this, "请求地址有误", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mWebView.setWebViewClient(new SimpleWebViewClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(mUrl);
        }
        // Page script reaches setCompleted and GoPay through window.ZhongYe; only methods marked
        // @JavascriptInterface are callable from JavaScript.
        mWebView.addJavascriptInterface(this, "ZhongYe");
    }

    /**
     * Keeps the parts of the last chat link in fields so the asynchronous order callback can read
     * them after shouldOverrideUrlLoading returns. A second chat tap before the reply overwrites
     * them.
     */
    private class SimpleWebViewClient extends WebViewClient {
        private String chat_id;
        private String pic;
        private String name;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            int i = url.indexOf("?");
            // A link whose query does not start with chatId is no chat request: the page loads it
            // when it stays on the host of the page that was asked for, so only that host can reach
            // ZhongYe.
            if (i < 0 || !url.startsWith("chatId=", i + 1)) {
                return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost());
            }
            url = url.substring(i);
            url = url.replace("?", "");
            String[] split = url.split("=");
            for (int k = 0; k < split.length; k++) {
                if (split[0].equals("chatId")) {
                    // The value needs at least three comma-separated parts (chat id, picture,
                    // name), or the index reads throw; in the example chat_id is "d_12", pic is
                    // "a.png" and name is "Li".
                    String[] strings = split[1].split(",");
                    chat_id = strings[0];
                    pic = strings[1];
                    name = strings[2];
                    Logger.e("预约问诊2" + chat_id);
                }
            }
            // Not logged in: a dialog offers the login screen, and the chat link is consumed
            // without an order.
            if (uid == 0) {
                DialogUtil.getIntanse().simpleDialog(mActivity, "", "您还未登录，请登录后继续操作", "立即登录", "取消",
                        new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                openAct(LogIn_Activity.class);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();
            } else {
                // The page sends the literal text "null" as chat id for a doctor without chat
                // service.
                if (chat_id.equals("null")) {
                    ToastUtil.showShort(mActivity, "该医生未开通聊天服务");
                } else {
                    // The TreeMap keeps keys sorted (busitype, doctor_id, user_id) when passed to
                    // createSign. The sign is added afterwards, so it covers only those three
                    // entries.
                    Map map3 = new TreeMap();
                    map3.put("user_id", user_id + "");
                    Logger.e("用户id" + user_id);
                    // Chat ids have the form prefix_number; the second piece is the doctor id, so
                    // "d_12" sends doctor_id "12". An id without "_" throws here.
                    String[] split1 = chat_id.split("_");
                    String s = split1[1];
                    map3.put("doctor_id", s);
                    Logger.e("医生sid" + s);
                    map3.put("busitype", "3");
                    map3.put("sign", Md5Util2.createSign(map3));
                    // The request runs on the io scheduler, and results arrive on the main thread
                    // so onNext can open screens.
                    RxUtils.getInstance().retrofit.create(ApiService.class).postOrderdoctorOrder_chat(map3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<OrderdoctorOrder_chatInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed order is only printed, and the user sees no message.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(OrderdoctorOrder_chatInfo info) {
                            Logger.i("问诊订单提交:" + info.toString());
                            // Only code 1 counts as a placed order; any other code leaves the page
                            // as it is.
                            if (info.getCode() == 1) {
                                sendTxtMessage("【问诊】  医生您好，我购买了您的图文问诊服务", chat_id);
                                String dname = null;
                                try {
                                    // Name is URL-decoded as UTF-8; if decoding throws, dname
                                    // stays null and a null name is cached.
                                    dname = URLDecoder.decode(name, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                if (pic == null) {
                                    UserCacheManager.save(chat_id, dname, null);
                                } else {
                                    UserCacheManager.save(chat_id, dname, pic);
                                }
                                // The chat screen is keyed by the Hyphenate chat id, not the
                                // numeric doctor id.
                                Intent intent2 = new Intent();
                                intent2.putExtra("userId", chat_id);
                                intent2.putExtra("chatType", EMMessage.ChatType.Chat);
                                intent2.putExtra("doctorname", doctorname);
                                openAct(intent2, SendAMessageActivity.class, null);
                            }
                        }
                    });
                }
            }
            // true stops the WebView from loading chat links, so the page stays where it was.
            return true;
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same flow as the string overload. lastPathSegment holds the full URL here, and the
            // host check reads the request's own parsed Uri.
            String lastPathSegment = request.getUrl().toString();
            Logger.e("预约问诊2" + request.getUrl().toString());
            int i = lastPathSegment.indexOf("?");
            if (i < 0 || !lastPathSegment.startsWith("chatId=", i + 1)) {
                return !TextUtils.equals(request.getUrl().getHost(), Uri.parse(mUrl).getHost());
            }
            lastPathSegment = lastPathSegment.substring(i);
            lastPathSegment = lastPathSegment.replace("?", "");
            String[] split = lastPathSegment.split("=");
            for (int k = 0; k < split.length; k++) {
                if (split[0].equals("chatId")) {
                    String[] strings = split[1].split(",");
                    chat_id = strings[0];
                    pic = strings[1];
                    name = strings[2];
                    Logger.e("预约问诊2" + chat_id);
                }
            }
            if (uid == 0) {
                DialogUtil.getIntanse().simpleDialog(mActivity, "", "您还未登录，请登录后继续操作", "立即登录", "取消",
                        new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                openAct(LogIn_Activity.class);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();
            } else {
                if (chat_id.equals("null")) {
                    ToastUtil.showShort(mActivity, "该医生未开通聊天服务");
                } else {
                    Map map3 = new TreeMap();
                    map3.put("user_id", user_id + "");
                    Logger.e("用户id" + user_id);
                    String[] split1 = chat_id.split("_");
                    String s = split1[1];
                    map3.put("doctor_id", s);
                    Logger.e("医生sid" + s);
                    map3.put("busitype", "3");
                    map3.put("sign", Md5Util2.createSign(map3));
                    RxUtils.getInstance().retrofit.create(ApiService.class).postOrderdoctorOrder_chat(map3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<OrderdoctorOrder_chatInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(OrderdoctorOrder_chatInfo info) {
                            Logger.i("问诊订单提交:" + info.toString());
                            if (info.getCode() == 1) {
                                sendTxtMessage("【问诊】  医生您好，我购买了您的图文问诊服务", chat_id);
                                String dname = null;
                                try {
                                    dname = URLDecoder.decode(name, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                if (pic == null) {
                                    UserCacheManager.save(chat_id, dname, null);
                                } else {
                                    UserCacheManager.save(chat_id, dname, pic);
                                }
                                Intent intent2 = new Intent();
                                intent2.putExtra("userId", chat_id);
                                intent2.putExtra("chatType", EMMessage.ChatType.Chat);
                                intent2.putExtra("doctorname", doctorname);
                                openAct(intent2, SendAMessageActivity.class, null);
                            }
                        }
                    });
                }
            }
            return true;

        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes any page with a certificate error fail to load instead of
            // continuing.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        // Read before initWebView so the fields are set before any link can be tapped.
        user_id = Hawk.get("uid") + "";
        doctorname = getIntent().getStringExtra("doctorname");
        doctor_id = getIntent().getIntExtra("doctor_id", 0);
        tv = getIntent().getStringExtra("toolbar_tv");
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mWebView = (ProgressView) findViewById(R.id.simple_webview);
        iv_eorr = (ImageView) findViewById(R.id.iv_eorr);
        initToolbar();
        // Runs last because it reads mUrl, which is assigned above.
        initWebView();
    }

    private void initToolbar() {
        setBackArrow();
        if (!TextUtils.isEmpty(tv)) {
            setTitle(tv);
        }
    }

    @Override
    public void initData() {

    }


    @JavascriptInterface
    public void setCompleted(String data) {
        // The page closes this screen through the bridge; the data argument is only logged.
        Logger.i("setCompleted" + data);
        finish();
    }

    @JavascriptInterface
    public void GoPay(final String data) {
        Logger.i("GoPay" + data);
        // The page calls in on the bridge thread; the dialogs are built on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same login gate as the chat links, using uid from the latest onResume.
                if (uid == 0) {
                    DialogUtil.getIntanse().simpleDialog(mActivity, "", "您还未登录，请登录后继续操作", "立即登录", "取消",
                            new DialogUtil.AlertDialogListenter() {
                                @Override
                                public void queding() {
                                    openAct(LogIn_Activity.class);
                                }

                                @Override
                                public void quxiao() {

                                }
                            }).show();
                } else {
                    // Booking needs Hawk "real" equal to "1"; otherwise a dialog leads to the
                    // identity screen. data + "" passes the text "null" when the page sends null.
                    if (Hawk.get("real").equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("GoPay", data + "");
                        openAct(intent, ReservationInfo_Activity.class, null);
                    } else {
                        DialogUtil.getIntanse().simpleDialog(mActivity, "", "应国家卫计委要求，预约挂号必须进行实名认证，请完善相关资料后再进行操作", "立即认证", "取消",
                                new DialogUtil.AlertDialogListenter() {
                                    @Override
                                    public void queding() {
                                        openAct(Identity_Activity.class);
                                    }

                                    @Override
                                    public void quxiao() {

                                    }
                                }).show();
                    }

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first, lets the page reflect a login or
        // identity check done on another screen.
        mWebView.reload();
        // uid and user_id are refreshed here so that coming back from the login screen lifts the
        // gates.
        uid = Hawk.get("uid",0);
        user_id = Hawk.get("uid") + "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE && null != mUploadMessage) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            Log.i("mrl", uri + " ");
            if (uri != null) {
                mUploadMessage.onReceiveValue(new Uri[]{uri});
            }
            mUploadMessage = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy before initView assigned the view; stopLoading and destroy
        // are wrapped so an exception there does not escape onDestroy.
        if (mWebView != null) {
            mWebView.clearHistory();
            try {
                mWebView.stopLoading();
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 消息发送
     */
    protected void sendTxtMessage(String content, String userId) {
        //创建一条文本消息
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        // The message goes through UserCacheManager.setMsgExt before sending, the same class that
        // caches the doctor's name and picture.
        UserCacheManager.setMsgExt(message);
        //设置消息发送回调
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // Sending is asynchronous; the empty callbacks above mean its outcome is not reported to
        // the user.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

}
