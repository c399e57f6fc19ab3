/*
 * Shows one pharmacy's header and its goods list, and lets the user filter the goods, add them to
 * the cart, and open the cart or the pharmacy's info page. The pharmacy's fields arrive as one
 * comma-separated bundle string, which initGetIntent splits into the header views and into the id
 * and name fields. Every server call builds a TreeMap of parameters, adds a sign computed over the
 * entries so far, and posts it through ApiService on the io scheduler, with results observed on
 * the main thread. List results fill the shared data list that the adapter renders. A successful
 * add to cart plays the curve animation and refetches the cart badge count, which is also
 * refetched on each onResume.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.OrderCartCountkey_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodslist_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能:药店列表
 */

public class PharmacyList_Activity extends BaseActivity2 {

    /**
     * 药店列表商品详情
     */
    @BindView(R.id.rv_yao)
    RecyclerView rvYao;
    /**
     * 今日营业
     */
    @BindView(R.id.mPharmacyList_yf)
    LinearLayout mPharmacyListYf;
    /**
     * 搜索
     */
    @BindView(R.id.mPharmacyLis_search)
    LinearLayout mPharmacyLisSearch;
    /**
     * 药店的图片
     */
    @BindView(R.id.b_picture)
    ImageView bPicture;
    /**
     * 药店名称
     */
    @BindView(R.id.b_hospital_name)
    TextView bHospitalName;
    /**
     * 计算星级
     */
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    /**
     * 星级显示
     */
    @BindView(R.id.tv_star)
    TextView tvStar;
    /**
     * 地址
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * 密码药店
     */
    @BindView(R.id.img_type)
    ImageView imgType;
    /**
     * 是否有发票
     */
    @BindView(R.id.img_invoice)
    ImageView imgInvoice;
    /**
     * 是否为自营
     */
    @BindView(R.id.img_isself)
    ImageView imgIsself;
    /**
     * 距离
     */
    @BindView(R.id.b_juli)
    TextView bJuli;
    /**
     * 销量优先
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * 只看处方药
     */
    @BindView(R.id.tv_two)
    TextView tvTwo;
    /**
     * 推荐优先
     */
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * 只看OTC
     */
    @BindView(R.id.tv_four)
    TextView tvFour;
    /**
     * 药店详情
     */
    @BindView(R.id.tv_yaodianxiangqing)
    TextView tvYaodianxiangqing;
    /**
     * 购物车
     */
    @BindView(R.id.cornerimg)
    ImageView cornerImg;
    /**
     * 购物车数量
     */
    @BindView(R.id.unread_msg_number)
    TextView msgNuber;
    /**
     * 泡物线
     */
    @BindView(R.id.bezier_anim)
    BazierAnimView bazierAnimView;


    /**
     * Pharmacy id, name and the raw comma-separated bundle string, all set by initGetIntent; id is
     * sent with every list request and appended to the info page URL.
     */
    private String id;
    private String name;
    private String beans;

    //商品列表适配器
    private BaseRecyclerAdapter<StoreGoodslist_Info.DataBean> adapter;
    //商品数据列表
    private List<StoreGoodslist_Info.DataBean> data = new ArrayList<>();
    /**
     * The current list request; setYao cancels it before starting another and onDestroy cancels
     * it, so only the latest filter's response reaches the list.
     */
    private Subscription yaoSubscription;
    //请求参数
    Map<String, String> requestParams;
    //购物车商品种类数
    private int goodstypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pharmacy_list;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle(name);
        setMainTitleRightText(R.mipmap.icon_shangp_fx, new ToolbarListenter() {
            @Override
            public void onClickListenter() {

            }
        });
    }

    //初始化网络请求
    @Override
    public void initData() {
        // Order matters: initGetIntent supplies id before initPost signs it into the first
        // request, and that request's onNext uses adapter, which initAdapter creates right after;
        // the result is delivered through the main-thread scheduler, not inside this call.
        initGetIntent();
        initPost();
        initAdapter();
    }

    //初始化请求参数
    private void initPost() {
        // TreeMap keeps the keys sorted, so the entries the sign is computed over come in a fixed
        // order; sign is added last so it is not part of its own input. These are the same
        // parameters the sales-first tab sends, with an empty type.
        requestParams = new TreeMap<>();
        requestParams.put("id", id);
        requestParams.put("page", "1");
        requestParams.put("type", "");
        requestParams.put("num", "1000"); //默认返回条数 最多1000个
        requestParams.put("sign", Md5Util2.createSign(requestParams));
        setYao(requestParams, true);
    }

    //初始化Adapter
    private void initAdapter() {
        // Binds each DataBean of data into one row; the list passed here is the same instance
        // setYao clears and refills, so notifyDataSetChanged is enough to show new results.
        adapter = new BaseRecyclerAdapter<StoreGoodslist_Info.DataBean>(PharmacyList_Activity.this, data, R.layout.adapter_item_pharmacylist) {
            @Override
            public void convert(BaseRecyclerHolder holder, final StoreGoodslist_Info.DataBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, bean.getName());//商品名称
                holder.setText(R.id.tv_address, bean.getShopname());//商品店铺
                holder.setText(R.id.tv_describe, bean.getDescribe());//商品详情
                // The price text is a yen sign followed by the amount as formatted by
                // CheckDecimalPointUtils.checkPoint.
                holder.setText(R.id.tv_marketvalue, "¥" + CheckDecimalPointUtils.checkPoint(bean.getMoney()));//金额
                if (bean.getRecipe() == 1) {
                    //需要处方
                    holder.getView(R.id.tv_recipe).setVisibility(View.VISIBLE);
                } else {
                    // Rows are recycled, so the tag must be hidden explicitly here, or a reused
                    // row would keep the tag of an earlier prescription item.
                    holder.getView(R.id.tv_recipe).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_monthly, "销量" + bean.getMonthly() + "件");//销量
                // The image path from the server is relative and is appended to the fixed host.
                holder.setImageByUrl(R.id.b_picture, "https://www.pharmacy-app.example" + bean.getPic());//图片
                holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否登录 //0未登录 否则为用户id
                        if (Hawk.get("uid", 0) == 0) {
                            // A Hawk uid of 0 means no user, so the tap opens login instead of
                            // posting an add-to-cart request.
                            openAct(LogIn_Activity.class);
                        } else {
                            // The tapped add button is passed on as the animation's start view;
                            // setBuyShop later casts it to ImageView.
                            setBuyShop(bean.getId(), bean.getPic(), holder.getView(R.id.iv_add));
                        }
                    }
                });
            }
        };
        //设置分隔线
        rvYao.addItemDecoration(new CustomDecoration(this, 1, R.drawable.divider_white_ef_1px, 0));
        rvYao.setLayoutManager(new LinearLayoutManager(mActivity));
        rvYao.setAdapter(adapter);
        // 设置固定大小
        rvYao.setHasFixedSize(true);
        // position indexes the shared data list, so it must match what the adapter currently
        // shows; the detail screen receives the goods id under the key id.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.get(position).getId());
                openAct(Detail_Activity.class, bundle);
            }
        });
    }


    //获取Intent过来的数据
    private void initGetIntent() {
        // Expects the bean string to hold at least nine comma-separated fields in this order: id,
        // name, picture path, address, star, self-run flag, invoice flag, type flag, distance.
        // Fewer fields throw ArrayIndexOutOfBoundsException, a non-integer at indexes 4 to 7
        // throws NumberFormatException, and a bundle without bean fails on the split. With no
        // bundle nothing is set and id and name stay null.
        if (getBundle() != null) {
            beans = getBundle().getString("bean");
            // A limit of -1 keeps trailing empty fields, so a blank distance at the end still
            // yields index 8 rather than a shorter array.
            String[] split = beans.split(",", -1);
            id = split[0] + "";
            name = split[1];
            String picpath = split[2];
            String address = split[3];
            // The star value is parsed as an integer, widened to float and halved for the bar: for
            // 9 the bar shows 4.5 and the text shows 9.0, because a float is concatenated.
            float star = Integer.parseInt(split[4]);
            int self = Integer.parseInt(split[5]);
            int invoice = Integer.parseInt(split[6]);
            int type = Integer.parseInt(split[7]);
            String distance = split[8];

            bHospitalName.setText(name);
            Glide.with(this).load("https://www.pharmacy-app.example" + picpath).into(bPicture);
            tvAddress.setText(address);
            rbStar.setRating(star / 2f);
            tvStar.setText(star + "");
            //判断是否显示是否为自营，发票，密码药店
            if (self == 1) {
                imgIsself.setVisibility(View.VISIBLE);
            } else {
                imgIsself.setVisibility(View.GONE);
            }
            if (invoice == 1) {
                imgInvoice.setVisibility(View.VISIBLE);
            } else {
                imgInvoice.setVisibility(View.GONE);
            }
            if (type == 1) {
                imgType.setVisibility(View.VISIBLE);
            } else {
                imgType.setVisibility(View.GONE);
            }
            // The distance is shown as sent, with km appended and no number formatting.
            bJuli.setText(distance + "km");
        }
    }

    //请求网络
    private void setYao(Map<String, String> params, final boolean isRefresh) {
        // Cancels any request still in flight so that a slower response from an earlier filter
        // cannot overwrite the list after a newer one.
        if (yaoSubscription != null) {
            yaoSubscription.unsubscribe();
        }
        yaoSubscription = RxUtils.getInstance().retrofit.create(ApiService.class).postStoreGoodslist(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<StoreGoodslist_Info>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures are only printed; the list and its visibility stay as
                // they were.
                e.printStackTrace();
            }

            @Override
            public void onNext(StoreGoodslist_Info storeGoodslist_info) {
                Logger.i("商品列表:" + storeGoodslist_info.toString());
                // Code 1 means success. With isRefresh the old goods are dropped first, so a
                // successful response with no goods leaves an empty but visible list; any other
                // code hides the list and keeps data unchanged.
                if (storeGoodslist_info.getCode() == 1) {
                    rvYao.setVisibility(View.VISIBLE);
                    if (isRefresh) {
                        data.clear();
                    }
                    List<StoreGoodslist_Info.DataBean> data1 = storeGoodslist_info.getData();
                    if (data1 != null && data1.size() > 0) {
                        data.addAll(data1);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    rvYao.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the cart badge each time the screen comes back to the front, so changes made
        // on the cart or detail screens show here.
        initShopNumber();
    }

    /**
     * 刷新购物车数量
     *
     * @param view
     */
    public void reshefeshShopNumber(final ImageView view, final String picUrl) {
        // Posts to the UI thread; when called from onNext, which already runs on the main thread,
        // the Runnable runs at once. The animation carries picUrl from the tapped view to the cart
        // icon, and then the count request is started.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //动画抛物线效果
                bazierAnimView.startCartAnim(view, cornerImg, R.layout.l_move, picUrl);
                initShopNumber();
            }
        });
    }


    private void initShopNumber() {
        Map<String, String> params = new TreeMap<>();
        // A logged-out user gives uid 0, which is still sent, as the string 0.
        params.put("uid", String.valueOf(Hawk.get("uid", 0)) + "");
        params.put("sign", Md5Util2.createSign(params));
        RxUtils.getInstance().retrofit.create(ApiService.class).postCarCountkey(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<OrderCartCountkey_Info>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, leaving the badge as it was.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(OrderCartCountkey_Info orderCartCountkey_info) {
                Logger.w("购物车数量" + orderCartCountkey_info.toString());
                if (orderCartCountkey_info.getCode() == 1) {
                    int goodstypes = orderCartCountkey_info.getGoodstypes();
                    // 0 makes the badge INVISIBLE, which keeps its layout space; a response whose
                    // code is not 1 leaves the badge untouched.
                    if (goodstypes == 0) {
                        msgNuber.setVisibility(View.INVISIBLE);
                    } else {
                        msgNuber.setText(goodstypes + "");
                        msgNuber.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    // 添加购物车
    private void setBuyShop(final int gid, final String picUrl, final View view) {
        // Adds one unit of goods gid for the logged-in user. Only code 1 triggers the animation
        // and the badge refresh; codes 101 to 104 each show their own toast, and every other code
        // shows the last message.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", String.valueOf(Hawk.get("uid", 0)) + "");
        map.put("gid", gid + "");
        map.put("num", "1");
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postCartAddcart(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<CartAddcart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failures of the request itself, such as no connection, show a toast instead of
                // being silent.
                ToastUtil.showShort(PharmacyList_Activity.this, "加入购物车失败，请检查网络");
            }

            @Override
            public void onNext(CartAddcart cartAddcart) {
                Logger.e("商品详情加入购物车" + cartAddcart.getCode());
                if (cartAddcart.getCode() == 1) {
                    // view is the row's add button and must be an ImageView, or this cast throws
                    // ClassCastException.
                    reshefeshShopNumber((ImageView) view, picUrl);
                } else if (cartAddcart.getCode() == 101) {
                    ToastUtil.showShort(PharmacyList_Activity.this, "没有该商品 ");
                } else if (cartAddcart.getCode() == 102) {
                    ToastUtil.showShort(PharmacyList_Activity.this, "插入失败 ");
                } else if (cartAddcart.getCode() == 103) {
                    ToastUtil.showShort(PharmacyList_Activity.this, "购物车已存在 ");
                } else if (cartAddcart.getCode() == 104) {
                    ToastUtil.showShort(PharmacyList_Activity.this, "商品数量修改失败 ");
                } else {
                    ToastUtil.showShort(PharmacyList_Activity.this, "商品删除失败 ");
                }
            }
        });
    }

    /**
     * Resets all four filter tabs to the same dark grey so that only the tab the click handler
     * colours next is highlighted.
     */
    private void hideColor() {
        tvOne.setTextColor(0xff202020);
        tvTwo.setTextColor(0xff202020);
        tvThree.setTextColor(0xff202020);
        tvFour.setTextColor(0xff202020);
    }

    /**
     * The four filter branches differ only in the highlighted tab and the type sent (empty, 1, 2
     * and 0); each builds and signs a fresh map and replaces the list through setYao with
     * isRefresh true.
     */
    @OnClick({R.id.tv_one, R.id.mPharmacyList_yf, R.id.mPharmacyLis_search, R.id.tv_yaodianxiangqing,
            R.id.tv_two, R.id.tv_four, R.id.tv_three, R.id.cornerimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one: //销量
                hideColor();
                tvOne.setTextColor(getResources().getColor(R.color.blue_00));
                // Same parameters as initPost, so this tab reloads the default list.
                Map<String, String> requestParamsOne = new TreeMap<>();
                requestParamsOne.put("page", "1");
                requestParamsOne.put("id", id);
                requestParamsOne.put("type", "");
                requestParamsOne.put("num", "1000"); //默认返回条数 最多1000个
                requestParamsOne.put("sign", Md5Util2.createSign(requestParamsOne));
                setYao(requestParamsOne, true);
                break;
            case R.id.tv_two: //处方
                hideColor();
                tvTwo.setTextColor(getResources().getColor(R.color.blue_00));
                Map<String, String> requestParamsTwo = new TreeMap<>();
                requestParamsTwo.put("page", "1");
                requestParamsTwo.put("type", "1");
                requestParamsTwo.put("id", id);
                requestParamsTwo.put("num", "1000"); //默认返回条数 最多1000个
                requestParamsTwo.put("sign", Md5Util2.createSign(requestParamsTwo));
                setYao(requestParamsTwo, true);
                break;
            case R.id.tv_four: //OTC
                hideColor();
                tvFour.setTextColor(getResources().getColor(R.color.blue_00));
                Map<String, String> requestParamsFour = new TreeMap<>();
                requestParamsFour.put("page", "1");
                requestParamsFour.put("type", "2");
                requestParamsFour.put("id", id);
                requestParamsFour.put("num", "1000"); //默认返回条数 最多1000个
                requestParamsFour.put("sign", Md5Util2.createSign(requestParamsFour));
                setYao(requestParamsFour, true);
                break;
            case R.id.tv_three: //推荐优先
                hideColor();
                tvThree.setTextColor(getResources().getColor(R.color.blue_00));
                Map<String, String> requestParamsThree = new TreeMap<>();
                requestParamsThree.put("page", "1");
                requestParamsThree.put("type", "0");
                requestParamsThree.put("id", id);
                requestParamsThree.put("num", "1000"); //默认返回条数 最多1000个
                requestParamsThree.put("sign", Md5Util2.createSign(requestParamsThree));
                setYao(requestParamsThree, true);
                break;
            case R.id.cornerimg:
                //判断是否登录 //0未登录 否则为用户id
                int currentPoint = Hawk.get("uid", 0);
                Logger.i("账号id==" + currentPoint);
                if (currentPoint == 0) {
                    startActivity(new Intent(this, LogIn_Activity.class));
                } else {
                    startActivity(new Intent(this, ShopCart_Activity.class));
                }
                break;
            case R.id.mPharmacyList_yf: //今日营业
                // The business-hours row and the pharmacy-details text open the same web page in
                // WebViewActivity, titled with the pharmacy name and carrying the pharmacy id as a
                // query value.
                Intent intent = new Intent();
                intent.putExtra("toolbar_tv", name);
                intent.putExtra("url", "https://www.pharmacy-app.example/h5/views/shopping/PharmacyInfo.html?from=app&Sources=3&drugstoreId=" + id);
                openAct(intent, WebViewActivity.class, null);
                break;
            case R.id.tv_yaodianxiangqing: //药店详情
                Intent intent1 = new Intent();
                intent1.putExtra("toolbar_tv", name);
                intent1.putExtra("url", "https://www.pharmacy-app.example/h5/views/shopping/PharmacyInfo.html?from=app&Sources=3&drugstoreId=" + id);
                openAct(intent1, WebViewActivity.class, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request so its onNext cannot touch the adapter and views after the
        // screen is gone.
        if (yaoSubscription != null) {
            yaoSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
