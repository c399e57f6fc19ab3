/*
 * Builds and shows the app's dialogs from one lazily created shared instance: confirm/cancel
 * prompts, a gender picker, a return prompt that can block closing, bottom sheets for trade
 * password and SMS code entry, and a payment-method sheet. Each sheet wires its custom view's
 * events to a caller-supplied listener and leaves most dismissal to that listener. The password
 * and SMS sheets route back presses and exit requests through a confirmation built by
 * simpleDialog. The payment sheet fetches the user's bank cards with Retrofit and RxJava into a
 * list and adapter held on the shared instance, so calls share that state.
 */
package com.ixdarix.yiliao.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.listener.OneValueListenter;
import com.ixdarix.yiliao.ui.trade.AddBankcardActivity;
import com.ixdarix.yiliao.ui.trade.minepwd.FindInvestPasswordActivity;
import com.ixdarix.yiliao.ui.trade.widget.OnPasswordInputFinish;
import com.ixdarix.yiliao.ui.trade.widget.PasswordView2;
import com.ixdarix.yiliao.ui.trade.widget.PhoneSmsView;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankMybankcardInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述： 对话框工具类
 */
public class DialogUtil {
    /**
     * Single instance returned by getIntanse; it also makes list and adapter below shared by every
     * caller.
     */
    private static DialogUtil yuanShengDialogUtil;
    /**
     * Cards shown in the payment sheet; it outlives any one dialog, so with refresh false a new
     * response is appended to cards left by an earlier call.
     */
    private List<UserbankMybankcardInfo.DataBean> list=new ArrayList<>();
    /**
     * Adapter of the most recently built payment sheet, or null once that sheet is dismissed; the
     * network callback refreshes whichever adapter is current.
     */
    private BaseRecyclerAdapter<UserbankMybankcardInfo.DataBean> adapter;

    /**
     * Labels offered by showSexChooseDialog; the chosen label string itself, not its index, is
     * passed to the listener.
     */
    private String[] sexArry = new String[]{"女", "男"};// 性别选择
    private DialogUtil() {

    }

    /**
     * Creates the instance on first use; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static DialogUtil getIntanse() {
        if (yuanShengDialogUtil == null) {
            synchronized (DialogUtil.class) {
                if (yuanShengDialogUtil == null) {
                    yuanShengDialogUtil = new DialogUtil();
                }
            }
        }
        return yuanShengDialogUtil;

    }

    /**
     * Callbacks for simpleDialog: queding for the positive button, quxiao for the negative one.
     */
    public interface AlertDialogListenter {
        void queding();
        void quxiao();
    }

    /**
     * 简单的提示框
     *
     * @param cxt
     * @param title
     * @param centen
     * @param okThing
     * @param noThing
     * @return
     */
    public AlertDialog simpleDialog(Context cxt, String title, String centen, String okThing, String noThing,final AlertDialogListenter alertDialogListenter) {
        // Returns the dialog created but not shown, so the caller must call show(); AlertDialog
        // buttons dismiss the dialog themselves after these callbacks run.
        return new AlertDialog.Builder(cxt).setTitle(title).setMessage(centen).setPositiveButton(okThing, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialogListenter.queding();
            }
        }).setNegativeButton(noThing, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialogListenter.quxiao();
            }
        }).create();
    }

    /**
     * 简单的性别选择
     *
     * @param cxt
     * @param oneValueListenter
     */
    public void showSexChooseDialog(Context cxt, final OneValueListenter oneValueListenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
        // Passing -1 leaves no item checked; which is the tapped row, 0 or 1, and picks the label
        // from sexArry.
        builder.setSingleChoiceItems(sexArry, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                oneValueListenter.onClickListenter(sexArry[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * With zhuzhijian true the dialog can be closed only through its two buttons; with false it
     * behaves like a normal cancelable alert.
     */
    public  void showReturnTips(Context cxt, String title, String centen, String okThing, String noThing,final DialogSureCancelListenter sc,boolean zhuzhijian) {
        final AlertDialog dialog= new AlertDialog.Builder(cxt).setTitle(title).setMessage(centen).setPositiveButton(okThing, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sc.onSureListenter();
            }
        }).setNegativeButton(noThing, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sc.onCancelListenter();
            }
        }).create();
        if (zhuzhijian){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    // Consumes every key event, back included, while the dialog is showing, so no
                    // key can cancel it.
                    if (dialog !=null && dialog.isShowing()) {
                       return true;
                    }
                    return false;
                }
            });
        }
        dialog.show();

    }

    /**
     * 交易密码输入框
     */
    public interface PayListenter{
        /**
         * Receives the entered password together with the dialog and the view's tips TextView, so
         * the caller can verify it, write an error into tvTips and dismiss only on success.
         */
        void onClick(String pwd, android.support.v7.app.AlertDialog dialog, TextView tvTips);
    }
    /**
     * Shows a full-width bottom sheet for trade password entry; cxt must be an Activity, since it
     * is cast to one.
     */
    public void showPayDialog(Context cxt,final PayListenter payListenter) {
        final PasswordView2 passwordView;
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(cxt, R.style.MyDialog)
                .create();//显示一个dialog
        // show() has to come before setContentView, because AlertDialog installs its own layout
        // when first shown and would replace content set earlier.
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_pay2);
        Window window = dialog.getWindow();
        // -1 is MATCH_PARENT; the attributes below narrow the height to WRAP_CONTENT, giving a
        // full-width sheet only as tall as its content, pinned to the bottom.
        window.setLayout(-1, -1);
        window.setGravity(Gravity.BOTTOM);
        Display d = ((Activity) cxt).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p1 = dialog.getWindow().getAttributes();
        p1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p1.width = -1;
        dialog.getWindow().setAttributes(p1);
        // Zero decor padding lets the sheet reach the screen edges instead of keeping the default
        // dialog inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        // Outside taps are ignored, so the sheet can be left only through the exit confirmation,
        // forgetPwd or the listener.
        dialog.setCanceledOnTouchOutside(false);
        passwordView = (PasswordView2) window.findViewById(R.id.pwd_view);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {

            }

            @Override
            public void inputFinish(TextView tv) {
                // Fires when the view reports a complete password; the password is read from the
                // view at that moment and passed with the TextView the view supplies.
                payListenter.onClick(passwordView.getStrPassword(), dialog,tv);
            }

            @Override
            public void outfo() {
                // An exit request opens a confirm prompt; only its positive button dismisses the
                // password sheet, while cancel keeps it open.
                simpleDialog( cxt, "", "确定退出吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                dialog.dismiss();
                            }
                            @Override
                            public void quxiao() {
                            } }).show();
            }

            @Override
            public void forgetPwd() {
                // Dismisses the sheet before starting the password recovery screen from cxt.
                dialog.dismiss();
                Intent intent=new Intent(cxt, FindInvestPasswordActivity.class);
                cxt.startActivity(intent);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                // Only the ACTION_DOWN of back opens the confirmation, so one press gives one
                // prompt; the matching ACTION_UP is still consumed below.
                if (keyCode == KeyEvent.KEYCODE_BACK && arg2.getAction() == arg2.ACTION_DOWN) {
                    if (dialog != null && dialog.isShowing()) {
                        simpleDialog(cxt, "", "确定退出吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                dialog.dismiss();
                            }
                            @Override
                            public void quxiao() {
                            }
                        }).show();
                    }
                    // Returning true for both halves of the back press stops the default cancel;
                    // other keys return false and get normal handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 短信和绑定手机号码输入
     */
    public interface RechargeListenter{
        /**
         * onClick gets the finished SMS code and the dialog; sendSms is asked to send a code and
         * gets the resend label tvHqs; postHttp runs once the sheet is set up; onTextPhone fills
         * the phone and resend labels first.
         */
        void onClick(String pwd, AlertDialog dialog);
        void sendSms(TextView tvHqs);
        void postHttp();
        void onTextPhone(TextView tv,TextView tvHqs);
    }
    /**
     * Same bottom-sheet setup and back handling as showPayDialog, but the view collects an SMS
     * code; cxt must be an Activity.
     */
    public void showPhoneSmsDialog(Context cxt,final RechargeListenter rechargeListenter) {

        final PhoneSmsView phoneSmsView;
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(cxt, R.style.MyDialog)
                .create();//显示一个dialog
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_phonesms);
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setGravity(Gravity.BOTTOM);
        Display d = ((Activity) cxt).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p1 = dialog.getWindow().getAttributes();
        p1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p1.width = -1;
        dialog.getWindow().setAttributes(p1);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(false);
        phoneSmsView = (PhoneSmsView) window.findViewById(R.id.phone_sms);
        TextView tvPhone = (TextView)phoneSmsView.findViewById(R.id.tv_bankel);
        TextView tvHqs = (TextView)phoneSmsView.findViewById(R.id.tv_hqsms);
        // The caller fills the phone label and resend label before any input callbacks are
        // attached.
        rechargeListenter.onTextPhone(tvPhone,tvHqs);
        phoneSmsView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // Here the no-argument finish event carries the completed code, while the TextView
                // variant does nothing, the reverse of showPayDialog.
                rechargeListenter.onClick(phoneSmsView.getStrPassword(), dialog);
            }
            @Override
            public void inputFinish(TextView tv) {
            }
            @Override
            public void outfo() {
                simpleDialog( cxt, "", "确定退出吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        dialog.dismiss();
                    }
                    @Override
                    public void quxiao() {
                    } }).show();
            }
            @Override
            public void forgetPwd() {
                // The view's forgetPwd event is used as the request to send an SMS code, with the
                // resend label passed for the caller to update.
                rechargeListenter.sendSms(tvHqs);
            }
        });
        // Called once per dialog, after the sheet is shown and its input callbacks are attached.
        rechargeListenter.postHttp();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK && arg2.getAction() == arg2.ACTION_DOWN) {
                    if (dialog != null && dialog.isShowing()) {
                        simpleDialog(cxt, "", "确定退出吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                dialog.dismiss();
                            }
                            @Override
                            public void quxiao() {
                            }
                        }).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 支付方式选择回调
     */
    public  interface SelectPayListenter{
        /**
         * imgurl is a drawable resource id written as a string for the fixed rows or the card's
         * image path for card rows; id is "1", "2" or the card's bind id; tel is empty for the
         * fixed rows.
         */
        void onClick(String imgurl,String name,String id,String tel,android.support.v7.app.AlertDialog dialog);
    }

    /**
     * Shows a bottom sheet of payment options plus the user's bank cards; refresh drops cards from
     * earlier calls when the response arrives, isCanNotPay hides the two fixed options, and
     * context1 must be an Activity.
     */
    public  void showPayFangshiDialog(final Context context1,final boolean refresh,final boolean isCanNotPay, final SelectPayListenter selectPayListenter){
        final android.support.v7.app.AlertDialog  dialog = new android.support.v7.app.AlertDialog.Builder(context1,
                R.style.MyDialog).create();//显示一个dialog
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_pay);

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setGravity(Gravity.BOTTOM);//设置布局样式在底部
        Display d = ((Activity) context1).getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p1 = dialog.getWindow().getAttributes();
        // Height is 60% of the display height, e.g. 1920 px gives 1152 px; width -1 fills the
        // screen.
        p1.height = (int) (d.getHeight() * 0.6);   //这是dialog框在整个屏幕所占的比例
        p1.width =  -1;
        dialog.getWindow().setAttributes(p1);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        LinearLayout llZFB=(LinearLayout) window.findViewById(R.id.ll_zfb);
        LinearLayout llWX=(LinearLayout) window.findViewById(R.id.ll_wx);
        LinearLayout llAddCard=(LinearLayout) window.findViewById(R.id.ll_addcard);
        // When hidden, the two fixed rows also get no click listeners, leaving only the card list,
        // add-card row and close button.
        if (isCanNotPay){
            llZFB.setVisibility(View.GONE);
            llWX.setVisibility(View.GONE);
        }else {
            llZFB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fixed rows report a constant id ("1" here, "2" for the next row) and an
                    // empty tel.
                    selectPayListenter.onClick(String.valueOf(R.mipmap.icon_zfbb),"支付宝支付","1","",dialog);
                }
            });
            llWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPayListenter.onClick(String.valueOf(R.mipmap.icon_wxx),"微信支付","2","",dialog);
                }
            });
        }

        // Opens the add-card screen and closes the sheet; the card list is fetched again only when
        // this method runs again.
        llAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context1.startActivity(new Intent(context1, AddBankcardActivity.class));
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView rvList=(RecyclerView) window.findViewById(R.id.rv_cardlist);

        // TreeMap keeps keys sorted, which fixes the order in which createSign joins them.
        Map<String, String> params = new TreeMap<>();
        // The user id comes from Hawk storage; if nothing is stored under uid, Hawk returns null
        // and the text "null" is sent.
        params.put("id",""+Hawk.get("uid"));
        // createSign adds t and app into params before returning, so the request carries id, t,
        // app and sign; sign is put last so it is not part of its own input.
        params.put("sign",Md5Util2.createSign(params));
        Observable<UserbankMybankcardInfo>obAddress= RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankMybankcard(params);
        // The request runs on the io scheduler and results arrive on the main thread, where list
        // and adapter may be touched.
        obAddress.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//主线程中调用
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankMybankcardInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("我的银行卡列表获取失败" + e);
                        Toast.makeText(context1, "获取银行卡列表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserbankMybankcardInfo info) {
                        Logger.e("我的银行卡列表"+info.toString());
                        // Clearing inside onNext rather than before the request keeps the old
                        // cards in place until the response arrives.
                        if (refresh){
                            list.clear();
                        }
                        // Only code 1 with non-empty data adds cards; any other response still
                        // reaches the notify, so a list just cleared by refresh then shows empty.
                        if (info.getCode()==1){
                            if (info.getData()!=null&&info.getData().size()>0){
                                list.addAll(info.getData());
                            }
                        }
                        // adapter is null when the sheet was dismissed before the response came,
                        // so there is nothing to refresh.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        adapter = new BaseRecyclerAdapter<UserbankMybankcardInfo.DataBean>(context1, list, R.layout.adapter_item_mypayfangshi) {
            @Override
            public void convert(final BaseRecyclerHolder helper, final UserbankMybankcardInfo.DataBean bean, int position, boolean isScrolling) {
                // A row reads as the bank name followed by the card's tail digits, e.g. numberu
                // 1234 gives "name (尾数1234)".
                helper.setText(R.id.tv_cardtype_name,bean.getBank_name()+" (尾数"+bean.getNumberu()+")");
                // The server's image path is relative and is appended to a fixed base address.
                helper.setImageByUrl(R.id.iv_img,"https://www.healthapp.example"+bean.getImg());
            }
        };
        // Kept so the dismiss listener can tell whether the shared field still holds this sheet's
        // adapter.
        final BaseRecyclerAdapter<UserbankMybankcardInfo.DataBean> currentAdapter = adapter;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the field only if no newer sheet has replaced it, so dismissing an old
                // sheet never detaches a newer sheet's adapter.
                if (adapter == currentAdapter) {
                    adapter = null;
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(context1));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle=new Bundle();
                // Row data is read from the shared list by position, so the list must still match
                // what the adapter shows.
                int id=list.get(position).getBindid();
                int cardtype=list.get(position).getCardtype();
                String img=list.get(position).getImg();
                String name=list.get(position).getBank_name();
                String numberu=list.get(position).getNumberu();
                // The tel passed on is a prompt text with the card's bank phone number appended,
                // not the bare number.
                String bankTel="验证码已发送手机号"+list.get(position).getBanktel();
                bundle.putString("id",""+id);
                bundle.putString("cardtype",""+cardtype );
                bundle.putString("img",""+img );
                bundle.putString("name",""+name );
                bundle.putString("numberu",""+numberu );
                // Card rows report the label in the same form as the list row and the bind id as a
                // string; the dialog stays open for the listener to close.
                selectPayListenter.onClick(img,name+" (尾数"+numberu+")",String.valueOf(id),bankTel,dialog);
            }
        });
    }
}
