/*
 * First step of adding a bank card: the user's real name is prefilled from Hawk, and typing a card
 * number of nine or more characters looks up the card's bank and shows its logo and name. The
 * lookup sets mark, and the next button only goes on when mark is 1. It then sends the card number
 * to a second endpoint and opens AddBankcard2Activity with the returned bank name and number. The
 * static intance field lets the final step close this screen after a card is bound. The toolbar's
 * right-hand text opens the list of supported banks.
 */
package com.ixdarix.yiliao.ui.trade;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.util.BtnToEditListenerUtils;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.glide.GlideUtils;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.OrderPhonecardInfo;
import com.ixdarix.yiliao.util.rx.OrderSupcardInfo;
import com.ixdarix.yiliao.util.rx.RxUtils;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankcardActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.et_card)
    TextInputEditText etCard;
    @BindView(R.id.iv_cardimg)
    ImageView ivCardimg;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Support flag from the latest lookup: 1 lets the next button continue, and 0 is set when the
     * lookup fails or returns a code other than 1.
     */
    private int mark;
    /**
     * Refers to the live screen from initData until onDestroy, so AddBankcard3Activity can finish
     * it after a card is bound.
     */
    public static AddBankcardActivity intance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void initView() {
        initToolbar();
        initTextView();
        initEdittext();
        initButton();
        etName.setText(Hawk.get("real_name")+"");
    }

    private void initEdittext() {
        etCard.addTextChangedListener(new TextWatcher() {
            private int length;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is captured here because afterTextChanged only receives the Editable;
                // it is the full text length after the change.
                length = s.length();//记录当前输入长度
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // At nine or more characters every further edit sends a new lookup, so typing the
                // 10th digit sends the 10-character number again; below nine the panel is hidden.
                if(length >= 9){
                    llCard.setVisibility(View.VISIBLE);
                    Map<String,String> map=new TreeMap<>();
                    map.put("cnumber",s+"");
                    // The sign is computed over the sorted map holding only cnumber, before the
                    // sign itself is added.
                    map.put("sign", Md5Util2.createSign(map));
                    RxUtils.getInstance().retrofit.create(ApiService.class).postOrderSupcard(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<OrderSupcardInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    mark = 0;
                                    llCard.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onNext(OrderSupcardInfo orderSupcardInfo) {
                                    Logger.e("绑卡银行信息第一步"+orderSupcardInfo.toString());
                                    if (orderSupcardInfo.getCode() == 1) {
                                        OrderSupcardInfo.DataBean dataBean = orderSupcardInfo.getData();
                                        String imgs = dataBean.getImg();
                                        String name = dataBean.getName();
                                        String state = dataBean.getState();
                                        // The returned image path is appended to a fixed host
                                        // before loading, and the label joins the bank name and
                                        // state.
                                        GlideUtils.loadImage(mActivity,"https://www.medapp.example" + imgs, ivCardimg);
                                        tvCardname.setText(name+state+"");
                                        // Only a code 1 response takes its mark from the server;
                                        // any other code clears mark and hides the panel.
                                        mark = dataBean.getMark();
                                    } else {
                                        mark = 0;
                                        llCard.setVisibility(View.INVISIBLE);
                                    }

                                }
                            });


                }else if(length < 9){
                    llCard.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private void initButton() {
        BtnToEditListenerUtils.getInstance().setBtn(btNext).setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etName).addEditView(etCard).build();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加银行卡");
        setMainTitleRightText("合作银行", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                openAct(SelectYinhangCardActivty.class);
            }
        });
    }

    private void initTextView() {
        SpannableString sp = new SpannableString("请添加账户本人银行卡");
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#148DFF")),
                sp.length() - 7, sp.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(sp);
    }

    @Override
    public void initData() {
        // Makes this instance available for AddBankcard3Activity to finish later.
        intance=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still refers to this instance, so destroying an older
        // screen does not drop the reference to a newer one.
        if (intance == this) {
            intance = null;
        }
    }


    @OnClick({R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next://下一步
                // mark must be 1 from a successful lookup; otherwise the user is pointed to the
                // supported-bank list.
                if(mark == 1){
                    addBankcard();
                }else{
                    ToastUtil.showShort(mActivity,"该银行不支持，请查看合作银行");
                }
                break;
        }
    }
    //绑定银行卡第二步
    private void addBankcard() {
        final String name = etName.getText().toString().trim();
        final String cardNumber = etCard.getText().toString().trim();
        // The name and the trimmed card number must both be non-empty before the request is sent,
        // and the name is checked first.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(mActivity,"请输入真实姓名");

        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.showShort(mActivity,"银行卡号不能为空");
        } else {
            Map<String,String> map=new TreeMap<>();
            // Only the card number is sent; the name is not part of this request.
            map.put("cnumber", cardNumber);
            map.put("sign", Md5Util2.createSign(map));
            RxUtils.getInstance().retrofit.create(ApiService.class).postOrderPhonecard(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<OrderPhonecardInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showShort(mActivity,"异常");
                        }

                        @Override
                        public void onNext(OrderPhonecardInfo orderPhonecardInfo) {

                            Logger.e("绑定银行卡第二步"+orderPhonecardInfo.toString());
                            // On code 1, the server's bank name and card number, not the typed
                            // text, are passed to the next step under "cardname" and "card".
                            if (orderPhonecardInfo.getCode() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cardname", orderPhonecardInfo.getData().getName());
                                bundle.putString("card", orderPhonecardInfo.getData().getNumberu());
                                openAct(AddBankcard2Activity.class, bundle);
                            } else {
                                ToastUtil.showShort(mActivity,"请认真填写信息");
                            }

                        }
                    });
        }
    }
}
