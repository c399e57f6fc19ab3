/*
 * Shows a product detail screen with three swipeable tabs and a bottom bar of cart, add-to-cart
 * and buy buttons. The product id arrives as a sticky EventBus MessageEvent, is parsed to an int
 * and later sent as gid when the user adds to the cart. The cart and buy buttons read the stored
 * uid and open the login screen when it is 0, otherwise the cart screen. Add-to-cart posts uid,
 * gid and num=1 through Retrofit and RxJava on an IO thread, then shows a toast for the result
 * code on the main thread.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.moudle.activity.shopcart_.ShopCart_Activity;
import com.ixdarix.yiliao.moudle.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 商品详情
public class Detail_Activity extends BaseActivity {


    /**
     * The bound views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.mDetail_gwc)
    LinearLayout mDetailGwc;

    @BindView(R.id.tablelayout)
    TabLayout tablelayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.mDetail_add)
    RelativeLayout mDetailAdd;
    @BindView(R.id.mDetail_buy)
    RelativeLayout mDetailBuy;
    @BindView(R.id.ll_bottom_cfy)
    LinearLayout llBottomCfy;

    /**
     * Holds the request parameters of the latest add-to-cart call and is rebuilt on each click.
     */
    private HashMap<String, String> map;
    /**
     * Product id from the latest MessageEvent; it stays 0 until an event arrives.
     */
    private int id;

    public void initGetIntent() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding must come before setView, because initTablelayout uses vp and tablelayout.
        ButterKnife.bind(this);
        // Because the subscriber is sticky, a MessageEvent posted before this call is still
        // delivered once the activity registers, which sets id.
        EventBus.getDefault().register(this);
        setView();

    }


    private void setView() {
        initTablelayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding on to the destroyed activity and from
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // A message such as "42" gives id 42. A message that is not a number makes parseInt throw
        // NumberFormatException.
        id = Integer.parseInt(event.getMessage());

    }

    private void initTablelayout() {
        final List<String> list = new ArrayList<>();
        list.add("商品");
        list.add("详情");
        list.add("评论");
        // The page count passed to the adapter is list.size(), which is 3, one page per title.
        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), list.size(), list, this);
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                Fragment fragment;
                // Position 0 gets Detail_Fragment_One and 1 gets Detail_Fragment_Two. Any other
                // position, here only 2, gets Detail_Fragment_Three, and each one receives its own
                // position.
                if (position == 0) {
                    fragment = Detail_Fragment_One.newInstance(position);
                } else if (position == 1) {
                    fragment = Detail_Fragment_Two.newInstance(position);
                } else {
                    fragment = Detail_Fragment_Three.newInstance(position);

                }
                return fragment;
            }
        });
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        // The custom scroller is installed on vp before the adapter is set, so page switches use
        // the duration of 1000.
        scroller.initViewPagerScroll(vp);
        vp.setAdapter(adapter);
        // This runs after setAdapter, so the tabs are built from the adapter's pages.
        tablelayout.setupWithViewPager(vp);
    }


    @OnClick({R.id.mDetail_gwc, R.id.mDetail_add, R.id.mDetail_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDetail_gwc:
                // Hawk returns the default 0 when no uid is stored, and that case leads to the
                // login screen.
                int uid = Hawk.get("uid", 0);
                if (uid == 0) {
                    startActivity(new Intent(Detail_Activity.this, LogIn_Activity.class));
                } else {
                    startActivity(new Intent(Detail_Activity.this, ShopCart_Activity.class));
                }
                break;
            case R.id.mDetail_add:
                // With a stored uid of 7 and an id of 42, the map becomes {uid=7, gid=42, num=1}.
                map = new HashMap<>();
                String uid1 = String.valueOf(Hawk.get("uid", 0));
                map.put("uid", "" + uid1);
                map.put("gid", "" + id);
                map.put("num", "" + 1);
                setBuyShop(map);
                break;
            // Buy takes the same route as the cart button: login when uid is 0, otherwise the cart
            // screen.
            case R.id.mDetail_buy:
                int uid2 = Hawk.get("uid", 0);
                Logger.i("账号id==" + uid2);
                if (uid2 == 0) {
                    startActivity(new Intent(Detail_Activity.this, LogIn_Activity.class));
                } else {
                    startActivity(new Intent(Detail_Activity.this, ShopCart_Activity.class));
                }
                break;
        }
    }

    // 加入购物车
    private void setBuyShop(HashMap<String, String> map) {
        // Builds the ApiService from the shared Retrofit instance on every add-to-cart call.
        ApiService mApiService = RxUtils2.getInstance().retrofit.create(ApiService.class);
        Observable<CartAddcart> bBeanObservable = mApiService.postCartAddcart(map);
        // The request runs on an IO thread and the results come back on the main thread, so the
        // toasts can touch the UI.
        bBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartAddcart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are printed and the user gets a failure toast.
                        e.printStackTrace();
                        ToastUtil.showShort(Detail_Activity.this, "添加失败 ");
                    }

                    @Override
                    public void onNext(CartAddcart bean) {
                        Logger.e("商品详情加入购物车" + bean.getCode());
                        // Code 1 means success and 101 to 104 each have their own message. Any
                        // other code shows a generic add-failure text.
                        if (bean.getCode() == 1) {
                            ToastUtil.showShort(Detail_Activity.this, "添加成功");
                        } else if (bean.getCode() == 101) {
                            ToastUtil.showShort(Detail_Activity.this, "没有该商品 ");
                        } else if (bean.getCode() == 102) {
                            ToastUtil.showShort(Detail_Activity.this, "插入失败 ");
                        } else if (bean.getCode() == 103) {
                            ToastUtil.showShort(Detail_Activity.this, "购物车已存在 ");
                        } else if (bean.getCode() == 104) {
                            ToastUtil.showShort(Detail_Activity.this, "商品数量修改失败 ");
                        } else {
                            ToastUtil.showShort(Detail_Activity.this, "添加失败 ");
                        }

                    }
                });
    }
}
