package com.ixdarix.yiliao.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixdarix.yiliao.util.rx.bean.WechatUnifiedorder_Info;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay through the WeChat SDK: invokeWxPay builds the pay request from the server's unified
 * order and hands it to the WeChat app. When WeChat can't take it (not installed, or refused),
 * the WXBack hears false (unpaid), on the main thread after the caller returns, so a callback set
 * just after invokeWxPay still hears it.
 */
public class PayUtils2 {

    public interface WXBack {
        void payBack(boolean payFlag);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WXBack wxBack;

    private PayUtils2(Activity activity) {
        this.activity = activity;
    }

    public static PayUtils2 getInstance(Activity activity) {
        return new PayUtils2(activity);
    }

    public void setWxBack(WXBack wxBack) {
        this.wxBack = wxBack;
    }

    public void invokeWxPay(WechatUnifiedorder_Info info) {
        WechatUnifiedorder_Info.DataBean data = info.getData();
        boolean installed = false;
        boolean sent = false;
        if (data != null) {
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), req.appId);
            installed = api.isWXAppInstalled();
            if (installed) {
                api.registerApp(req.appId);
                sent = api.sendReq(req);
            }
        }
        if (!sent) {
            Toast.makeText(activity, installed ? "微信支付失败" : "微信客户端没有安装", Toast.LENGTH_SHORT).show();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wxBack != null) {
                        wxBack.payBack(false);
                    }
                }
            });
        }
    }
}
