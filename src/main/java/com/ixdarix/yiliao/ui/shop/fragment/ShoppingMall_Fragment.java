/*
 * Builds the shop home screen from several signed server requests and a few local images: a
 * two-image banner, a five-column icon grid, a daily-deal grid, a brand grid, six promo images,
 * three further images, category tabs over a ViewPager and a cart-count badge. initData stores the
 * instance in the static field, fills the location text, then starts one request per section
 * through RxJava, running on the io scheduler and delivering on the main thread. The deal, brand,
 * category and icon answers go through onSuccess, which picks the section by the runtime type of
 * the result, while the middle-image and cart-count answers update their views in their own
 * onNext. The cart count is asked for again on every onResume and after reshefeshShopNumber, and
 * the icon request is the one whose Subscription is kept and cancelled in onDestroyView.
 */
package com.ixdarix.yiliao.ui.shop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.ShAdressGl_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.shop.activity.AnZhengZhaoYao_Activity;
import com.ixdarix.yiliao.ui.shop.activity.Hospital_Search_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.GlideImageLoader;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ebs.AzzyEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeHomemiddle_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderCartCountkey_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopBrand_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodstype_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopRecommend_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopTodaydeal_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;
import com.ixdarix.yiliao.widget.diver.more.SpacesItemDecoration;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城主页面
 */
public class ShoppingMall_Fragment extends BaseFragment2 {
    /**
     * Set to this in initData; being public and static, it lets the instance be reached without
     * holding a reference to it.
     */
    public static ShoppingMall_Fragment intanse;
    /**
     * Handle of the icon-grid request from setIcon; it stays null until setIcon runs, which is why
     * onDestroyView checks it before unsubscribing.
     */
    private Subscription iconSubscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.img_six)
    ImageView imgSix;
    @BindView(R.id.nHospital_vp)
    Banner nHospitalVp;
    @BindView(R.id.nHospital_today)
    RecyclerView nHospitalToday;
    @BindView(R.id.nHospital_ppzx)
    RecyclerView nHospitalPpzx;
    @BindView(R.id.nHospital_rv_icon)
    RecyclerView nHospitalRvIcon;
    @BindView(R.id.nHospital_wddd)
    LinearLayout nHospitalWddd;
    @BindView(R.id.nHospital_fvp)
    ViewPager nHospitalFvp;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.cornerimg)
    ImageView cornerImg;
    @BindView(R.id.bezier_anim)
    BazierAnimView bazierAnimView;
    private static final int START_ITEM = 1, OVER_ITEM = 2, SET_ITEM1 = 3, SET_ITEM2 = 4;
    @BindView(R.id.nHome_location_tv)
    TextView nHomeLocationTv;
    @BindView(R.id.nHome_search)
    TextView nHomeSearch;
    /**
     * Cart badge; initShopNumber writes the goods-type count here, or hides it when the count is
     * zero.
     */
    @BindView(R.id.unread_msg_number)
    TextView msgNuber;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.iv_tu2)
    ImageView ivTu2;
    @BindView(R.id.iv_tu3)
    ImageView ivTu3;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shoppingmall;
    }

    /**
     * Base-class hook that wires the toolbar menu and the pull-to-refresh listener; no data is
     * loaded here.
     */
    @Override
    public void initView() {
        initToolbar();
        initRefresh();
    }

    private void initRefresh() {
        // A pull starts no request: the Handler waits 1500 ms, then keeps content from being
        // touched while refreshing and ends the refresh animation, so the screen data stays as it
        // was.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartrefreshlayout.setDisableContentWhenRefresh(true);
                        smartrefreshlayout.finishRefresh();

                    }
                }, 1500);

            }
        });
    }

    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Without this flag the fragment's onCreateOptionsMenu would not be called and shop_menu
        // would never appear in the toolbar.
        setHasOptionsMenu(true);
        // Of the four handled ids, toolbar_r_1 opens the order page and toolbar_r_3 opens the
        // address page; the others log and do nothing else.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.toolbar_r_img:
                        Log.e("Test---->", "点击了右边图标");
                        break;
                    case R.id.toolbar_r_1:
                        Log.e("Test---->", "点击了弹出菜单1");
                       startAct(CommodityOrde_Activity.class);
                        break;
                    case R.id.toolbar_r_2:
                        Log.e("Test---->", "点击了弹出菜单2");
                        break;
                    case R.id.toolbar_r_3:
                        Log.e("Test---->", "点击了弹出菜单3");
                        startAct(ShAdressGl_Activity.class);
                        break;
                    default:
                        break;
                }
                // Returning true marks every click as consumed, including ids that fall to the
                // default branch.
                return true;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so after inflation it holds the
        // shop_menu entries and nothing else.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.shop_menu, menu);
    }

    @Override
    public void initData() {
        // The static reference is set before any request starts, so it is already available while
        // the answers arrive.
        intanse = this;
        initGetIntent();
        initPost();
        initAdapter();
    }

    private void initAdapter() {
    }

    private void initGetIntent() {
        // Hawk returns null when no "poiName" was saved; TextView.setText treats null as empty
        // text, so the label is simply blank.
        String poiName = Hawk.get("poiName");
        nHomeLocationTv.setText(poiName);
    }

    private void initPost() {
        // Requests start one after another; setToady, setPpzx and setTabCommodity each sleep 100
        // ms on the calling thread after subscribing, which spaces the starts of the next
        // requests.
        setBanner(nHospitalVp);
        // The null arguments here and in the next two calls are not read by those methods; each
        // builds its own parameter map.
        setIcon(null);
        setToady(null);
        setPpzx(null);
        setTabCommodity(nHospitalFvp, tabLayout, getChildFragmentManager());
        // The four middle-image requests use typeids 8, 9, 6 and 7 and write straight into their
        // image views rather than going through onSuccess.
        setHomeHomemiddle();
        setHomeHomemiddle2();
        setHomeHomemiddle3();
        setHomeHomemiddle4();
        initShopNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is asked for again on every resume, so returning from another screen
        // shows the current value.
        initShopNumber();
    }

    @Override
    public void onDestroyView() {
        // The icon grid's failure toast needs the activity, so its answer must not outlive the view.
        if (iconSubscription != null) {
            iconSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void onFailure(String msg) {
    }

    public void onComplete() {
    }

    /**
     * Last count received with code 1; it starts at 1 and is replaced by the first successful
     * answer, and zero hides the badge.
     */
    private int dataNumber = 1;

    /**
     * Each instanceof branch is tested in turn against the answer passed in; a result of any other
     * type leaves the screen unchanged.
     */
    private void onSuccess(Object result) {
        if (result instanceof ShopTodaydeal_Info) { //今日特卖
            List<ShopTodaydeal_Info.DataBean> data = ((ShopTodaydeal_Info) result).getData();
            // The adapter and the click listener below read the same data list, so a click
            // position indexes the item that was drawn at that position.
            final BaseRecyclerAdapter<ShopTodaydeal_Info.DataBean> adapter = new BaseRecyclerAdapter<ShopTodaydeal_Info.DataBean>(getActivity(), data, R.layout.adapter_item_hospital_today) {
                @Override
                public void convert(BaseRecyclerHolder holder, ShopTodaydeal_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.b_hospital_name, item.getName());
                    // The price is passed through CheckDecimalPointUtils.checkPoint and shown
                    // after a "¥ " prefix.
                    holder.setText(R.id.b_money, "¥ " + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                    // The server sends a path, which is appended to the fixed image host prefix to
                    // form the full image address.
                    holder.setImageByUrl(R.id.b_picture, "https://www.mall.example" + item.getPic());

                }
            };
            // Three columns, so six deals fill two rows.
            nHospitalToday.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            nHospitalToday.addItemDecoration(new SpacesItemDecoration(14, 0));
            nHospitalToday.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    Bundle bundle = new Bundle();
                    // The clicked deal's id travels to Detail_Activity under the "id" key of the
                    // bundle.
                    bundle.putInt("id", data.get(position).getId());
                    openAct(Detail_Activity.class, bundle);
                }
            });
        }
        if (result instanceof ShopRecommend_Info) { //推荐商品
            // Item i is loaded into slot i, so four items fill imgOne to imgFour and leave imgFive
            // and imgSix as they were; setHomeHomemiddle3 and setHomeHomemiddle4 also write these
            // six views, and whichever load finishes last is what shows.
            ImageView[] imageViews2 = new ImageView[]{
                    imgOne,
                    imgTwo,
                    imgThree,
                    imgFour,
                    imgFive,
                    imgSix};
            List<ShopRecommend_Info.DataBean> data = ((ShopRecommend_Info) result).getData();
            for (int i = 0; i < data.size(); i++) {
                Glide.with(getContext()).load("https://www.mall.example" + data.get(i).getPic()).into(imageViews2[i]);
            }
        }
        if (result instanceof ShopBrand_Info) { //品牌专享
            final List<ShopBrand_Info.DataBean> data = ((ShopBrand_Info) result).getData();
            final BaseRecyclerAdapter<ShopBrand_Info.DataBean> adapter = new BaseRecyclerAdapter<ShopBrand_Info.DataBean>(getActivity(), data, R.layout.adapter_item_hospital_ppzx) {
                @Override
                public void convert(BaseRecyclerHolder holder, ShopBrand_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.b_hospital_name, item.getName());
                    // Same price format as the deal grid; brand items add the drname text under
                    // the name.
                    holder.setText(R.id.b_money, "¥ " + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                    holder.setText(R.id.b_drname, item.getDrname());
                    holder.setImageByUrl(R.id.b_picture, "https://www.mall.example" + item.getPic());
                }
            };
            nHospitalPpzx.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            nHospitalPpzx.addItemDecoration(new SpacesItemDecoration(12, 0));
            nHospitalPpzx.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    Bundle bundle = new Bundle();
                    // A brand click opens the same detail page as a deal click, keyed by the brand
                    // item's id.
                    bundle.putInt("id", data.get(position).getId());
                    openAct(Detail_Activity.class, bundle);
                }
            });

        }
        if (result instanceof ShopGoodstype_Info) { //商品分类
            List<ShopGoodstype_Info.DataBean> data = ((ShopGoodstype_Info) result).getData();
            // Two parallel lists indexed alike: datas holds tab titles and customIds holds the id
            // each tab's fragment is given.
            final List<String> customIds = new ArrayList<>();
            final List<String> datas = new ArrayList<>();
            // A fixed first tab with id "-1" is put ahead of the server categories, so tab k above
            // zero maps to data entry k - 1; for categories A with customid 5 and B with customid
            // 9 the lists become titles [推荐, A, B] and ids [-1, 5, 9].
            datas.add("推荐");
            customIds.add("-1");
            for (int i = 0; i < data.size(); i++) {
                datas.add(data.get(i).getName());
                customIds.add(data.get(i).getCustomid() + "");
            }
            Logger.e("zk" + datas.toString());
            Logger.e("zk" + customIds.toString());
            // The page count is datas.size(), which is the number of server categories plus one
            // for the fixed first tab.
            CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getChildFragmentManager(), datas.size(), datas, getActivity());
            adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                @Override
                public Fragment getFragment(int position) {
                    // Each page gets its position and, under the "hha" argument, the id at that
                    // position; with the example above, position 2 receives "9".
                    ShopTab_Fragment fragment = ShopTab_Fragment.newInstance(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("hha", customIds.get(position) + "");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            });

            nHospitalFvp.setAdapter(adapter);
            // Linking the tab bar after the adapter is set gives it one tab per page, and page 0,
            // the fixed first tab, is then selected.
            tabLayout.setupWithViewPager(nHospitalFvp);
            nHospitalFvp.setCurrentItem(0);
        }
        if (result instanceof StoreCustomclass_Info) {  //商城首页图标
            Logger.i("商城 图标:" + result.toString());
            final List<StoreCustomclass_Info.DataBean> data = ((StoreCustomclass_Info) result).getData();
            final BaseRecyclerAdapter<StoreCustomclass_Info.DataBean> adapter = new BaseRecyclerAdapter<StoreCustomclass_Info.DataBean>(getActivity(), data, R.layout.adapter_azzy_gridview_tv_img) {
                @Override
                public void convert(BaseRecyclerHolder holder, StoreCustomclass_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.tv, item.getName());
                    holder.setImageByUrl(R.id.img, "https://www.mall.example" + item.getIcon());
                }
            };
            // Five icons per row.
            nHospitalRvIcon.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
            nHospitalRvIcon.addItemDecoration(new SpacesItemDecoration(14, 28));
            nHospitalRvIcon.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    Intent intent = new Intent(getContext(), AnZhengZhaoYao_Activity.class);
                    // The event is posted sticky, so EventBus keeps it and hands it to a
                    // subscriber that registers later, such as one in the activity started next;
                    // it carries the icon's id and its grid position, both as strings.
                    EventBus.getDefault().postSticky(new AzzyEvent(data.get(position).getId() + "", position + ""));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 播放加入购物车的贝塞尔曲线动画并刷新购物车数量
     */
    public void reshefeshShopNumber(LinearLayout view, String nubeber) {
        // Posting to the UI thread lets callers on any thread use this method; the fragment must
        // be attached, because getActivity() is dereferenced straight away.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The curve animation runs from the given view to the cart icon using the l_move
                // layout and the given number, and the badge count is then requested again from
                // the server.
                bazierAnimView.startCartAnim(view, cornerImg, R.layout.l_move, nubeber);
                initShopNumber();
            }
        });
    }

    /**
     * 刷新购物车
     */
    public void initShopNumber() {
        // TreeMap keeps keys sorted, so createSign always receives the parameters in key order; a
        // user who is not logged in is sent as uid "0".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", Hawk.get("uid", 0) + "");
        String sign = Md5Util2.createSign(map);
        // The sign is computed before it is added, so it is never part of its own input; every
        // signed request in this class follows the same order.
        map.put("sign", sign);
        RxUtils.getInstance().retrofit.create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postCarCountkey(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderCartCountkey_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed count request leaves the badge showing whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderCartCountkey_Info orderCartCountkey_Info) {
                        Logger.w("购物车数量" + orderCartCountkey_Info.toString());
                        // Only code 1 is taken as success; any other code leaves the badge and
                        // dataNumber unchanged.
                        if (orderCartCountkey_Info.getCode() == 1) {
                            dataNumber = orderCartCountkey_Info.getGoodstypes();
                            // INVISIBLE hides the badge but keeps its layout space; a count of 3,
                            // for example, shows "3" and makes the badge visible.
                            if (dataNumber == 0) {
                                msgNuber.setVisibility(View.INVISIBLE);
                            } else {
                                msgNuber.setText(dataNumber + "");
                                msgNuber.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    /**
     * Middle images for typeid 8: the first two entries fill ivTu and ivTu2, so the answer must
     * hold at least two entries.
     */
    public void setHomeHomemiddle() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("typeid", "8");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit
                .create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind" + e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeMiddle_info) {
                        if (homeMiddle_info.getCode() == 1) {
                            String pic = homeMiddle_info.getData().get(0).getPic();
                            String pic1 = homeMiddle_info.getData().get(1).getPic();
                            Glide.with(getContext()).load("https://www.mall.example" + pic).into(ivTu);
                            Glide.with(getContext()).load("https://www.mall.example" + pic1).into(ivTu2);
                        }
                    }
                });
    }

    /**
     * Middle image for typeid 9: the first entry fills ivTu3.
     */
    public void setHomeHomemiddle2() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("typeid", "9");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit
                .create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind" + e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeMiddle_info) {
                        if (homeMiddle_info.getCode() == 1) {
                            String pic = homeMiddle_info.getData().get(0).getPic();
                            Glide.with(getContext()).load("https://www.mall.example" + pic).into(ivTu3);
                        }
                    }
                });
    }

    /**
     * Middle images for typeid 6: the first two entries fill imgOne and imgTwo, so at least two
     * entries are expected.
     */
    public void setHomeHomemiddle3() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("typeid", "6");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit
                .create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind" + e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeMiddle_info) {
                        if (homeMiddle_info.getCode() == 1) {
                            String pic = homeMiddle_info.getData().get(0).getPic();
                            String pic1 = homeMiddle_info.getData().get(1).getPic();
                            Glide.with(getContext()).load("https://www.mall.example" + pic).into(imgOne);
                            Glide.with(getContext()).load("https://www.mall.example" + pic1).into(imgTwo);
                        }
                    }
                });
    }

    /**
     * Middle images for typeid 7: entries 0 to 3 fill imgThree to imgSix, so at least four entries
     * are expected; together with typeid 6 this covers all six promo slots.
     */
    public void setHomeHomemiddle4() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("typeid", "7");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit
                .create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind" + e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeMiddle_info) {
                        if (homeMiddle_info.getCode() == 1) {
                            String pic = homeMiddle_info.getData().get(0).getPic();
                            String pic1 = homeMiddle_info.getData().get(1).getPic();
                            String pic2 = homeMiddle_info.getData().get(2).getPic();
                            String pic3 = homeMiddle_info.getData().get(3).getPic();
                            Glide.with(getContext()).load("https://www.mall.example" + pic).into(imgThree);
                            Glide.with(getContext()).load("https://www.mall.example" + pic1).into(imgFour);
                            Glide.with(getContext()).load("https://www.mall.example" + pic2).into(imgFive);
                            Glide.with(getContext()).load("https://www.mall.example" + pic3).into(imgSix);
                        }
                    }
                });
    }

    /**
     * The banner uses two bundled drawables rather than server data; the image loader must be set
     * before start() so the banner can draw them.
     */
    private void setBanner(Banner banner) {
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.bannert2x);
        images.add(R.drawable.banner2x2);
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
    }

    public void setToady(String datas) {
        // Nothing besides the sign goes into the map, so the request carries the sign as its only
        // parameter.
        TreeMap<String, String> map = new TreeMap<>();
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit.create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postShopTodaydeal(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopTodaydeal_Info>() {
                    @Override
                    public void onCompleted() {
                        // Subscriber has its own onCompleted, so the fragment's onComplete is
                        // called with an explicit ShoppingMall_Fragment.this to make the target
                        // clear.
                        ShoppingMall_Fragment.this.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // HTTP errors produce a message only for codes 500 and 404; a 403, for
                        // example, falls through without calling onFailure.
                        if (e instanceof HttpException) {     //   HTTP错误
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                onFailure("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {   // 连接错误
                            // Connection failures and timeouts get their own messages; any other
                            // error is reported with its own exception message appended.
                            onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {   //  连接超时
                            onFailure("网络连接超时!!");
                        } else {
                            onFailure("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ShopTodaydeal_Info shopTodaydeal_info) { //成功
                        // Code 1 sends the answer to onSuccess, where its type selects the
                        // deal-grid branch; any other code is passed to onFailure instead.
                        if (shopTodaydeal_info.getCode() == 1) {
                            ShoppingMall_Fragment.this.onSuccess(shopTodaydeal_info);
                        } else {
                            ShoppingMall_Fragment.this.onFailure("数据为空");
                        }
                    }
                });
        // The subscription is already started on the io scheduler, so this 100 ms sleep only
        // blocks the calling thread before the next request in initPost starts.
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 品牌展专享
     */
    private void setPpzx(String datas) {
        TreeMap<String, String> map = new TreeMap<>();
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit.create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postShopBrand(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopBrand_Info>() {
                    @Override
                    public void onCompleted() {
                        // Subscriber declares no onComplete, so this unqualified call resolves to
                        // the fragment's method, just as the qualified call in setToady does.
                        onComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //   HTTP错误
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                onFailure("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {   // 连接错误
                            onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {   //  连接超时
                            onFailure("网络连接超时!!");
                        } else {
                            onFailure("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ShopBrand_Info shopBrand_info) { //成功
                        // On code 1 the answer reaches the brand-grid branch of onSuccess.
                        if (shopBrand_info.getCode() == 1) {
                            ShoppingMall_Fragment.this.onSuccess(shopBrand_info);
                        } else {
                            onFailure("没有数据");
                        }
                    }
                });
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品分类
     */
    public void setTabCommodity(final ViewPager vp, final XTabLayout tabLayout, FragmentManager manager) {
        TreeMap<String, String> map = new TreeMap<>();
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        // The tab bar and pager are set up in the category branch of onSuccess, which works on the
        // nHospitalFvp and tabLayout fields and on getChildFragmentManager().
        RxUtils.getInstance().retrofit.create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postShopGoodstype(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopGoodstype_Info>() {
                    @Override
                    public void onCompleted() {
                        ShoppingMall_Fragment.this.onComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every error type passes an empty message here, and a code other than 1
                        // in onNext calls nothing at all.
                        ShoppingMall_Fragment.this.onFailure("");

                    }

                    @Override
                    public void onNext(ShopGoodstype_Info shopGoodstype_info) { //成功
                        if (shopGoodstype_info.getCode() == 1) {
                            ShoppingMall_Fragment.this.onSuccess(shopGoodstype_info);
                        }
                    }
                });
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页的图标
     */
    public void setIcon(HashMap<String, String> map) {
        TreeMap<String, String> maps = new TreeMap<>();
        // The icon request sends cid "0" plus the sign; the map argument of this method is not
        // part of the request.
        maps.put("cid", "0");
        String sign = Md5Util2.createSign(maps);
        maps.put("sign", sign);
        // The subscription is kept so onDestroyView can cancel it; calling setIcon again replaces
        // the stored handle with the newer request's.
        iconSubscription = RxUtils.getInstance().retrofit.create(com.ixdarix.yiliao.util.rx.ApiService.class)
                .postStoreCustomclass(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreCustomclass_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info storeCustomclass_info) { //成功
                        // Only code 1 fills the icon grid. Other codes and errors leave it
                        // unchanged; an error also shows a toast.
                        if (storeCustomclass_info.getCode() == 1) {
                            ShoppingMall_Fragment.this.onSuccess(storeCustomclass_info);
                        }
                    }
                });
    }

    @OnClick({R.id.nHospital_wddd, R.id.cornerimg, R.id.nHome_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cornerimg://未登录跳转登录，否则跳转到购物车页面
                // Hawk returns the default 0 when no uid has been saved, and that 0 is what marks
                // a user as not logged in.
                int uid = (int) Hawk.get("uid", 0);
                Logger.i("账号id==" + uid);
                // A logged-out user goes to the login screen; any non-zero uid opens the cart.
                if (uid == 0) {
                    Intent intent=new Intent(getActivity(), LogIn_Activity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), ShopCart_Activity.class);
                    startActivity(intent);
                }

                break;
            case R.id.nHome_search: //搜索
                // Search opens its own activity with no extras.
                Intent intent = new Intent(getContext(), Hospital_Search_Activity.class);
                startActivity(intent);
                break;
            case R.id.nHospital_wddd: { //我的订单
                // The orders popup is a title-less Dialog built from dialog_hosiptal_wddd and
                // placed by hand below the toolbar.
                Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hosiptal_wddd, null);
                dialog.setContentView(view1);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // With TOP and RIGHT gravity, lp.x and lp.y are offsets in pixels from the right
                // and top edges, so the popup sits 20 px from the right and 140 px from the top.
                window.setGravity(Gravity.TOP | Gravity.RIGHT);
                lp.x = 20;
                lp.y = 140;
                lp.alpha = 0.999f;
                window.setAttributes(lp);
                // FLAG_DIM_BEHIND darkens the screen behind the popup while it is showing.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.show();
                window.setAttributes(lp);
                // A cancelable dialog is dismissed by the back key.
                dialog.setCancelable(true);
            }
            break;
        }
    }
}
