/*
 * General-purpose web screen that loads the address passed in the "url" extra and shows an
 * optional "toolbar_tv" title. Page script can call setCompleted or GoPay through the object named
 * ZhongYe. Both calls close the screen, and GoPay first opens ReservationInfo_Activity with the
 * payment text. Links to another host are not loaded, SSL errors cancel the load, and load errors
 * show an error image. The back key steps back through the page history before leaving the screen.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

/**
 * 通用的webView 页面
 */
public class WebViewActivity extends BaseActivity {

    private final static String EXTRA_URL = "url";
    private WebView mWebView;
    private String mUrl;
    private String tv;
    private ImageView iv_eorr;
    private TextView tooblar_tv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yygl_);
        // 初始化视图
        tv=getIntent().getStringExtra("toolbar_tv");
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mWebView = (WebView) findViewById(R.id.simple_webview);
        iv_eorr=(ImageView)findViewById(R.id.iv_eorr);
        tooblar_tv=(TextView)findViewById(R.id.tooblar_tv);
        // With no title extra, or an empty one, the toolbar keeps the text from the layout.
        if (!TextUtils.isEmpty(tv)){

            tooblar_tv.setText(tv);

        }
        // 初始化 WebView
        initWebView();
    }

    @SuppressLint("JavascriptInterface")
    protected void initWebView() {
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // An empty or missing address ends the screen with a short message instead of loading
        // anything.
        if (TextUtils.isEmpty(mUrl)) {
            Toast.makeText(this, "请求地址有误", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mWebView.setWebChromeClient(new SimpleWebChromeClient());
            mWebView.setWebViewClient(new SimpleWebViewClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(mUrl);
        }
        // Exposes this activity to page script as ZhongYe; only methods marked
        // @JavascriptInterface, such as the two below, are callable from the page.
        mWebView.addJavascriptInterface(WebViewActivity.this, "ZhongYe");
    }
    @JavascriptInterface
    public void setCompleted(String ZhuYuanNum) {
        Logger.i("setCompleted"+ZhuYuanNum);
        finish();
    }
    @JavascriptInterface
    public void GoPay(String payInfo) {
        Logger.i("GoPay" + payInfo);
        Intent intent = new Intent(WebViewActivity.this, ReservationInfo_Activity.class);
        intent.putExtra("GoPay",""+payInfo);
        startActivity(intent);
        finish();
    }





    /**
     * Pending file-chooser callback; onActivityResult delivers to it and then clears it.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * Request code that onActivityResult matches before handing a result to mUploadMessage.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private class SimpleWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private class SimpleWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Pages stay on the host of the page that was asked for, so only it can reach ZhongYe.
            return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost());
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load instead of continuing over a connection with a certificate
            // problem.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Shows the error image; nothing in this class hides it again.
            iv_eorr.setVisibility(View.VISIBLE);


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri = null;
        // Handles only results for this request code, and only while a callback is waiting.
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            if (intent != null && resultCode == RESULT_OK)
                uri = intent.getData();
            Log.i("mrl", uri + " ");
            if (uri != null) {
                mUploadMessage.onReceiveValue(new Uri[]{uri});
            }
            // Cleared after each result so a later result cannot reach the same callback twice.
            mUploadMessage = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is cleared and loading stopped before destroy, and any exception there is
        // printed so closing the screen still completes.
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
        // Back with page history goes back one page and consumes the key; otherwise the default
        // handling runs, which for back closes the screen.
        boolean handled = keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack();
        if (handled) {
            mWebView.goBack();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


}
