/*
 * Shows one product's detail screen. It reads the product id from the launching bundle, builds
 * three tabbed fragment pages from that id, and refetches the product info on every resume to
 * remember its first image. Taps on the cart, add and buy views check for a stored uid and send
 * logged-out users to login. Add and buy post a signed add-to-cart request; on success, add plays
 * a flying-item animation into the cart icon and buy opens the cart. The fields id and pic carry
 * state between the intent, the tabs, the info request and the animation.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.ui.activity.detail.fragment.Detail_Fragment_One;
import com.ixdarix.yiliao.ui.activity.detail.fragment.Detail_Fragment_Three;
import com.ixdarix.yiliao.ui.activity.detail.fragment.Detail_Fragment_Two;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodsinfo_Info;
import com.ixdarix.yiliao.widget.ViewPagerScroller;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情页
 */
public class Detail_Activity extends BaseActivity2 {

    @BindView(R.id.mDetail_gwc)
    LinearLayout mDetailGwc;
    @BindView(R.id.tablelayout)
    TabLayout tablelayout;

    @BindView(R.id.vp)
    ViewPager vp;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mDetail_add)
    RelativeLayout mDetailAdd;
    @BindView(R.id.mDetail_buy)
    RelativeLayout mDetailBuy;
    @BindView(R.id.ll_bottom_cfy)
    LinearLayout llBottomCfy;
    @BindView(R.id.mDetail_bottom)
    LinearLayout mDetailBottom;
    /**
     * Parameters of the latest add-to-cart request, replaced on each tap of mDetail_add.
     */
    private Map<String, String> map;


    /**
     * Product id from the launching bundle. It stays 0 if no bundle is present, is sent as gid or
     * id in requests, and is handed to the first two tab fragments.
     */
    private int id;
    @BindView(R.id.ceshi)
    TextView ceshi;
    @BindView(R.id.cornerimg)
    ImageView cornerImg;
    @BindView(R.id.bezier_anim)
    BazierAnimView bazierAnimView;
    /**
     * Image string of the product's first picture. initShopOne's response sets it and the cart
     * animation uses it; it is null until that response succeeds with code 1.
     */
    private String pic;


    private void setView() {
        initTablelayout();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        hidetoolBar();

        Drawable navigationIcon = getResources().getDrawable(R.mipmap.icon_shangp_fh);

        toolbar.setNavigationIcon(navigationIcon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // Registering delivers any sticky MessageEvent already posted straight to onMoonEvent on
        // the main thread.
        EventBus.getDefault().register(this);
        // The id must be read before setView builds the tab adapter, because getFragment copies id
        // into each bundle it creates.
        initGetIntent();
        setView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
    }

    private void initGetIntent() {
        // With no bundle, id keeps its default of 0.
        if (getBundle() != null) {
            id = getBundle().getInt("id");
        }
    }


    private void initTablelayout() {
        List<String> list = new ArrayList<>();
        list.add("商品");
        list.add("详情");
        list.add("评论");

        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), list.size(), list, this);
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                BaseFragment2 f = null;
                if (position == 0) {
                    f = Detail_Fragment_One.newInstance(position);

                    f.setArguments(bundle);
                } else if (position == 1) {
                    f = Detail_Fragment_Two.newInstance(position);
                    f.setArguments(bundle);
                } else {
                    f = Detail_Fragment_Three.newInstance(position);
                }
                return f;
            }


        });
        // The custom scroller is installed on the pager before the adapter is set, giving page
        // switches a scroll duration of 1000.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(vp);

        vp.setAdapter(adapter);
        // Must follow setAdapter so the TabLayout builds its tabs from the adapter's pages and
        // keeps them in step with swipes.
        tablelayout.setupWithViewPager(vp);
    }

    @OnClick({R.id.mDetail_gwc, R.id.mDetail_add, R.id.mDetail_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDetail_gwc:
                // Hawk returns the default 0 when no uid is stored, and the code treats that as
                // not logged in.
                int uid = Hawk.<Integer>get("uid", 0);
                if (uid == 0) {
                    openAct(LogIn_Activity.class);
                } else {
                    openAct(ShopCart_Activity.class);
                }
                break;
            case R.id.mDetail_add:
                // After opening the login screen, the early break skips the request for logged-out
                // users.
                if (Hawk.<Integer>get("uid", 0) == 0) {
                    openAct(LogIn_Activity.class);
                    break;
                }
                // A TreeMap keeps its keys sorted, so createSign sees them as gid, num, uid
                // whatever the insertion order. sign is added after signing and is not part of its
                // own input. For example, uid 12 and id 5 give {gid=5, num=1, uid=12} before sign
                // is put.
                map = new TreeMap<>();
                map.put("uid", "" + String.valueOf(Hawk.<Integer>get("uid", 0)));
                map.put("gid", "" + id);
                map.put("num", "1");
                map.put("sign", Md5Util2.createSign(map));
                setBuyShop(map, false);
                break;
            case R.id.mDetail_buy:

                int uid1 = Hawk.<Integer>get("uid", 0);
                Logger.i("账号id==" + uid1);
                if (uid1 == 0) {
                    openAct(LogIn_Activity.class);
                } else {

                    // Builds the same signed body as the add branch, but in a local map, so the
                    // field map is left untouched.
                    Map<String, String> map2 = new TreeMap<>();
                    map2.put("uid", "" + String.valueOf(Hawk.<Integer>get("uid", 0)));
                    map2.put("gid", "" + id);
                    map2.put("num", "1");
                    map2.put("sign", Md5Util2.createSign(map2));
                    // With flag true, a success response opens the cart from onNext.
                    setBuyShop(map2, true);
                }


                break;
        }
    }

    //加入购物车
    private void setBuyShop(Map<String, String> map, final boolean flag) {

        ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);

        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can start activities and animate views directly.
        apiService.postCartAddcart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartAddcart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call or of converting its response ends here with a
                        // generic network-error toast, and no retry is made.
                        e.printStackTrace();
                        ToastUtil.showShort(Detail_Activity.this, "网络错误 ");
                    }

                    @Override
                    public void onNext(CartAddcart cartAddcart) {
                        // Code 1 takes the success path. Codes 101 to 104 each show a specific
                        // toast, and every other code falls through to the product-deletion toast.
                        if (cartAddcart.getCode() == 1) {
                            if (flag) {
                                openAct(ShopCart_Activity.class);
                            } else {
                                // Moves the l_move layout, showing pic, from the add button to the
                                // cart icon.
                                bazierAnimView.startCartAnim(mDetailAdd, mDetailGwc, R.layout.l_move, pic);
                            }
                        } else if (cartAddcart.getCode() == 101) {
                            ToastUtil.showShort(Detail_Activity.this, "没有该商品 ");
                        } else if (cartAddcart.getCode() == 102) {
                            ToastUtil.showShort(Detail_Activity.this, "插入失败 ");
                        } else if (cartAddcart.getCode() == 103) {
                            ToastUtil.showShort(Detail_Activity.this, "购物车已存在 ");
                        } else if (cartAddcart.getCode() == 104) {
                            ToastUtil.showShort(Detail_Activity.this, "商品数量修改失败 ");
                        } else {
                            ToastUtil.showShort(Detail_Activity.this, "商品删除失败 ");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The product info is fetched again on every resume, so pic is refreshed after returning
        // from other screens.
        initShopOne();
    }

    private void initShopOne() {
        // Signed the same way as the cart requests: page and id are sorted and signed, and then
        // sign is added.
        Map<String, String> map = new TreeMap<>();
        map.put("page", "1");
        map.put("id", "" + id);
        map.put("sign", Md5Util2.createSign(map));
        ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);
        apiService.postStorGoodsinfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<StoreGoodsinfo_Info>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(StoreGoodsinfo_Info storeGoodsinfoInfo) {
                Logger.e("商品详情大页面" + storeGoodsinfoInfo.toString());
                // Only a response with code 1 updates pic, and the first entry of goodsimgs is
                // taken as the product's image.
                if (storeGoodsinfoInfo.getCode() == 1) {
                    List<StoreGoodsinfo_Info.DataBean.GoodsimgsBean> goodsimgs = storeGoodsinfoInfo.getData().getGoodsimgs();
                    pic = goodsimgs.get(0).getImg();
                }
            }
        });
    }
}
