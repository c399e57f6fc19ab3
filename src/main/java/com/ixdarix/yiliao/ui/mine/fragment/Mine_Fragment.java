/*
 * The "mine" tab shows the user's name, photo, real-name state and wallet balance, and routes each
 * row tap to its screen. Profile values are read from Hawk local storage. The balance comes from a
 * signed POST sent through Retrofit on RxJava. Both are reloaded in onFragmentVisible each time
 * the tab becomes visible, so changes made on screens opened from here show on return. Every tap
 * goes through one ButterKnife @OnClick method that switches on the view id.
 */
package com.ixdarix.yiliao.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.mine.activity.Aboutus_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Card_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Identity_Activity;
import com.ixdarix.yiliao.ui.mine.activity.PersonnelSelection2_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Registration_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.ixdarix.yiliao.ui.mine.activity.ShAdressGl2_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Usehelp_Activity;
import com.ixdarix.yiliao.ui.trade.MyAccountActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankMyaccountInfo;
import com.ixdarix.yiliao.widget.CircleImageView;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的：the signed-in user's name, photo, identity state and balance, and the rows that open the
 * user's screens.
 */
public class Mine_Fragment extends BaseFragment2 {
    @BindView(R.id.nMine_set)
    ImageView nMineSet;
    @BindView(R.id.nMine_identity)
    TextView nMineIdentity;
    @BindView(R.id.mMine_name)
    TextView mMineName;
    @BindView(R.id.nMine_identity2)
    TextView nMineIdentity2;
    @BindView(R.id.nMine_dd_one)
    LinearLayout nMineDdOne;
    @BindView(R.id.nMine_dd_three)
    LinearLayout nMineDdThree;
    @BindView(R.id.nMine_ll)
    LinearLayout nMineLl;
    @BindView(R.id.nMine_wdjk)
    RecyclerView nMineWdjk;
    @BindView(R.id.nMine_gj_jiuzhenren)
    LinearLayout nMineGjJiuzhenren;
    @BindView(R.id.nMine_dd_two)
    LinearLayout nMineDdTwo;
    @BindView(R.id.nMine_dd_four)
    LinearLayout nMineDdFour;
    @BindView(R.id.nMine_dd_five)
    LinearLayout nMineDdFive;
    @BindView(R.id.nMine_registration)
    LinearLayout nMineRegistration;
    @BindView(R.id.wdgj_1)
    LinearLayout wdgj1;
    @BindView(R.id.wdgj_3)
    LinearLayout wdgj3;
    @BindView(R.id.wdgj_4)
    LinearLayout wdgj4;
    @BindView(R.id.wdgj_5)
    LinearLayout wdgj5;
    @BindView(R.id.wdgj_6)
    LinearLayout wdgj6;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_yuandian)
    ImageView ivYudian;
    @BindView(R.id.nMine_icon)
    CircleImageView nMineIcon;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.tv_yue)
    TextView tvYue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    /**
     * The user's data can change on any screen opened from here (identity, wallet), so it is read
     * again each time the tab becomes visible.
     */
    @Override
    protected void onFragmentVisible(boolean visible) {
        // Only becoming visible reloads; hiding the tab does nothing.
        if (visible) {
            initUser();
            initBalance();
        }
    }

    private void initUser() {
        // The keys the login stores: real_name (may be empty before identity), phone, wxpic.
        String name = Hawk.get("real_name", "");
        // Falls back to the stored phone number while real_name is empty; with neither stored, the
        // name is blank.
        mMineName.setText(TextUtils.isEmpty(name) ? Hawk.get("phone", "") : name);
        nMineIdentity2.setText(isReal() ? "已实名认证" : "未实名认证");
        String pic = Hawk.get("wxpic", "");
        // Without a stored photo URL, the layout's own image stays.
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).into(nMineIcon);
        }
    }

    private boolean isReal() {
        // Written as "1".equals(...) so a missing real key (null) counts as not verified instead
        // of throwing.
        return "1".equals(Hawk.get("real"));
    }

    /**
     * 余额：the same wallet summary MyAccountActivity shows.
     */
    private void initBalance() {
        // TreeMap keeps the parameters in key order for createSign. The sign is computed over uid
        // alone and put in afterwards, so it never covers itself.
        Map<String, String> map = new TreeMap<>();
        // String concatenation turns a missing uid into the text "null".
        map.put("uid", "" + Hawk.get("uid"));
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the io scheduler and the callbacks come on the main thread, so
        // onNext may touch the TextView.
        RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankMyaccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankMyaccountInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, and the balance text keeps its previous
                        // value.
                        Logger.e("我的余额异常");
                    }

                    @Override
                    public void onNext(UserbankMyaccountInfo info) {
                        // Code 1 marks success; any other code leaves the balance as it was.
                        // Because the answer arrives asynchronously, the null check skips the
                        // update when the bound view is no longer set.
                        if (info.getCode() == 1 && tvYue != null) {
                            tvYue.setText(info.getData().getMoney_balance() + "");
                        }
                    }
                });
    }

    /**
     * Opens the order list on the given tab (0 全部 .. 4 已取消).
     */
    private void openOrders(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        openAct(CommodityOrde_Activity.class, bundle);
    }

    @OnClick({R.id.nMine_set, R.id.nMine_identity, R.id.nMine_identity2, R.id.nMine_dd_one, R.id.nMine_dd_two,
            R.id.nMine_dd_three, R.id.nMine_dd_four, R.id.nMine_dd_five, R.id.nMine_gj_jiuzhenren,
            R.id.nMine_registration, R.id.wdgj_1, R.id.wdgj_3, R.id.wdgj_4, R.id.wdgj_5, R.id.wdgj_6,
            R.id.iv_message, R.id.ll_yue, R.id.nMine_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nMine_set: //设置
                startAct(Set_Activity.class);
                break;
            case R.id.nMine_identity: //实名认证: once done, its next step (the card)
            case R.id.nMine_identity2:
                // Until real is "1", both identity views open Identity_Activity; after that, both
                // open Card_Activity.
                startAct(isReal() ? Card_Activity.class : Identity_Activity.class);
                break;
            // The five order rows map to tabs in order: nMine_dd_one opens tab 0 and nMine_dd_five
            // opens tab 4.
            case R.id.nMine_dd_one:
                openOrders(0);
                break;
            case R.id.nMine_dd_two:
                openOrders(1);
                break;
            case R.id.nMine_dd_three:
                openOrders(2);
                break;
            case R.id.nMine_dd_four:
                openOrders(3);
                break;
            case R.id.nMine_dd_five:
                openOrders(4);
                break;
            case R.id.nMine_gj_jiuzhenren: //就诊人
                startAct(PersonnelSelection2_Activity.class);
                break;
            case R.id.nMine_registration: //挂号记录
                startAct(Registration_Activity.class);
                break;
            case R.id.wdgj_1: //收货地址
                startAct(ShAdressGl2_Activity.class);
                break;
            case R.id.wdgj_3: //购物车
                startAct(ShopCart_Activity.class);
                break;
            case R.id.wdgj_4: //使用帮助
                startAct(Usehelp_Activity.class);
                break;
            case R.id.wdgj_5: //关于我们
                startAct(Aboutus_Activity.class);
                break;
            case R.id.wdgj_6: //分享: the same page the settings' share row opens
                // A plain Intent is used here because WebViewActivity takes the toolbar title and
                // the URL as extras.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("toolbar_tv", "示例平台");
                intent.putExtra("url", "https://www.app.example/h5/views/setting/ShareInfo.html?from=app&Sources=3");
                startActivity(intent);
                break;
            // Tapping iv_message does nothing.
            case R.id.iv_message: //消息: the app has no message list
                break;
            case R.id.ll_yue: //余额
                startAct(MyAccountActivity.class);
                break;
            case R.id.nMine_card: //鲁医卡
                startAct(Card_Activity.class);
                break;
        }
    }
}
