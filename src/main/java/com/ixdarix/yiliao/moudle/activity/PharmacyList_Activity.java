/*
 * Shows one pharmacy's header and its goods list. onCreate binds the views and registers with
 * EventBus, which at once hands over the sticky PharmacyList_Intent last posted by the caller.
 * eventBusReceive fills the header from that event and calls setYao, which posts the store id,
 * page and type to the goods-list endpoint and rebuilds the RecyclerView adapter from the reply.
 * The four tab labels run setYao again with a different type. Each row's add button calls
 * setBuyShop to put one unit in the cart, or opens login when no uid is stored, and onDestroy
 * unregisters and drops any pending list request.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.moudle.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.ebs.PharmacyList_Intent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodslist_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PharmacyList_Activity extends BaseActivity {
    @BindView(R.id.rv_yao)
    RecyclerView rvYao;
    @BindView(R.id.mPharmacyList_yf)
    LinearLayout mPharmacyListYf;
    @BindView(R.id.mPharmacyList_share)
    RelativeLayout mPharmacyListShare;
    @BindView(R.id.mPharmacyLis_search)
    LinearLayout mPharmacyLisSearch;
    @BindView(R.id.b_picture)
    ImageView bPicture;
    @BindView(R.id.b_hospital_name)
    TextView bHospitalName;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.img_invoice)
    ImageView imgInvoice;
    @BindView(R.id.img_isself)
    ImageView imgIsself;
    @BindView(R.id.b_juli)
    TextView bJuli;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.bg_img)
    NestedScrollView bgImg;
    @BindView(R.id.tv_yiyuanxiangqing)
    TextView tvYiyuanxiangqing;
    /**
     * Header values copied from the event. address is shown again in every list row, and id is
     * reused by each tab query and by the store info link.
     */
    private String name;
    private String address;
    private String id;

    /**
     * Query of the first list request, built in eventBusReceive; the tabs build their own maps
     * instead of changing this one.
     */
    HashMap<String, String> queryParams;

    /**
     * Handle of the newest goods-list request, kept so that a new tab click or onDestroy can
     * cancel a reply that has not arrived yet.
     */
    private Subscription yaoSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_list);
        // Binding must come before initGetIntent, because registering delivers the sticky event at
        // once and its handler writes to these views.
        ButterKnife.bind(this);

        initGetIntent();
        setView();
    }

    public void initGetIntent() {
        initEventBus();
    }

    /**
     * Sticky with MAIN mode, so an event posted before this activity existed is still delivered on
     * the UI thread as soon as register runs. star, isself, invoice and type arrive as strings and
     * go through Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(PharmacyList_Intent pharmacylist_intent) {
        name = pharmacylist_intent.getName();
        bHospitalName.setText(name);
        address = pharmacylist_intent.getAddress();
        tvAddress.setText(address);

        int star = Integer.parseInt(pharmacylist_intent.getStar());
        // The score is halved for the bar and shown whole in the text; for example "8" gives 4
        // filled stars and the label 8.0.
        rbStar.setRating(star / 2);
        tvStar.setText(star + ".0");
        // Each of the three badges is shown only for the value 1; any other number hides it.
        if (Integer.parseInt(pharmacylist_intent.getIsself()) == 1) {
            imgIsself.setVisibility(View.VISIBLE);
        } else {
            imgIsself.setVisibility(View.GONE);
        }
        if (Integer.parseInt(pharmacylist_intent.getInvoice()) == 1) {
            imgInvoice.setVisibility(View.VISIBLE);
        } else {
            imgInvoice.setVisibility(View.GONE);
        }
        if (Integer.parseInt(pharmacylist_intent.getType()) == 1) {
            imgType.setVisibility(View.VISIBLE);
        } else {
            imgType.setVisibility(View.GONE);
        }

        bJuli.setText(pharmacylist_intent.getDistant() + "km");
        String s = "https://www.medstore.example";
        // pic is appended straight after the host string, so it has to be a path on that host.
        Glide.with(this).load(s + pharmacylist_intent.getPic()).into(bPicture);
        queryParams = new HashMap<>();
        id = pharmacylist_intent.getId();
        queryParams.put("id", id);
        // First page with an empty type, the same query the first tab sends.
        queryParams.put("page", "1");
        queryParams.put("type", "");
        setYao(queryParams);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initEventBus. Cancelling the request stops a
        // late reply from touching the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (yaoSubscription != null) {
            yaoSubscription.unsubscribe();
        }
    }


    private void setView() {
    }


    /**
     * Cancels any earlier request first, so only the reply to the most recent tab can fill the
     * list. The call runs on the io scheduler and its callbacks run on the main thread.
     */
    private void setYao(HashMap<String, String> queryParams) {
        if (yaoSubscription != null) {
            yaoSubscription.unsubscribe();
        }
        yaoSubscription = RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postStoreGoodslist(queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreGoodslist_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error only the trace is printed; the list and the
                        // empty view keep their current state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreGoodslist_Info storegoodslist_info) {
                        // Code 1 fills the list; any other code shows the bgImg empty view and
                        // hides the list.
                        if (storegoodslist_info.getCode() == 1) {
                            if (storegoodslist_info instanceof StoreGoodslist_Info) {
                                Logger.i("商品列表:" + storegoodslist_info.toString());
                                final List<StoreGoodslist_Info.DataBean> data = storegoodslist_info.getData();
                                // A fresh adapter is built for each reply and captures data, so
                                // the item click below can look up the tapped row's id.
                                BaseRecyclerAdapter<StoreGoodslist_Info.DataBean> adapter = new BaseRecyclerAdapter<StoreGoodslist_Info.DataBean>(PharmacyList_Activity.this, data, R.layout.adapter_item_pharmacylist) {
                                    @Override
                                    public void convert(BaseRecyclerHolder holder, final StoreGoodslist_Info.DataBean item, int position, boolean isScrolling) {
                                        holder.setText(R.id.tv_name, item.getName());
                                        holder.setText(R.id.tv_address, PharmacyList_Activity.this.address);
                                        holder.setText(R.id.tv_describe, item.getDescribe());
                                        // The price text passes through
                                        // CheckDecimalPointUtils.checkPoint before the currency
                                        // sign is prepended.
                                        holder.setText(R.id.tv_marketvalue, "¥" + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                                        // The recipe tag appears only when getRecipe() is 1.
                                        if (item.getRecipe() == 1) {
                                            holder.getView(R.id.tv_recipe).setVisibility(View.VISIBLE);
                                        } else {
                                            holder.getView(R.id.tv_recipe).setVisibility(View.GONE);
                                        }
                                        holder.setText(R.id.tv_monthly, "销量" + item.getMonthly() + "件");
                                        String url = "https://www.medstore.example";
                                        holder.setImageByUrl(R.id.b_picture, url + item.getPic());
                                        holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A stored uid of 0, which is also the default when
                                                // none is saved, counts as logged out and opens the
                                                // login screen instead of adding.
                                                int uid = Hawk.get("uid", 0);
                                                if (uid == 0) {
                                                    Intent intent = new Intent(PharmacyList_Activity.this, LogIn_Activity.class); //跳转到登陆页面
                                                    startActivity(intent);
                                                } else {
                                                    // The cart call uses the goods id of the row this
                                                    // listener was bound for, captured through the final
                                                    // item.
                                                    int id = item.getId();
                                                    setBuyShop(id);
                                                }
                                            }
                                        });
                                    }
                                };

                                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View itemView, int position) {
                                        // The details screen is started first and the id is posted
                                        // afterwards as sticky, so it still reaches a subscriber
                                        // that registers only once that screen is created.
                                        Intent intent = new Intent(PharmacyList_Activity.this, Detail_Activity.class);
                                        startActivity(intent);
                                        EventBus.getDefault().postSticky(new MessageEvent("" + data.get(position).getId()));
                                    }
                                });
                                // The layout manager is replaced on every successful reply,
                                // together with the adapter.
                                rvYao.setLayoutManager(new LinearLayoutManager(PharmacyList_Activity.this));
                                // The divider is added only on the first reply; adding it on every
                                // tab switch would draw it once more each time.
                                if (rvYao.getItemDecorationCount() == 0) {
                                    rvYao.addItemDecoration(new CustomDecoration(PharmacyList_Activity.this, 1, R.drawable.divider_love2, 0));
                                }
                                rvYao.setAdapter(adapter);
                                rvYao.setHasFixedSize(true);
                                // The list and the empty view swap visibility, so only one of them
                                // is seen after each reply.
                                bgImg.setVisibility(View.INVISIBLE);
                                rvYao.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.i("商品列表:" + storegoodslist_info.toString());
                            bgImg.setVisibility(View.VISIBLE);
                            rvYao.setVisibility(View.INVISIBLE);
                        }

                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one unit of goods id sIds to the cart of the uid stored in Hawk and reports the outcome
     * in a toast.
     */
    private void setBuyShop(int sIds) {
        HashMap<String, String> queryParamss = new HashMap<>();
        queryParamss.put("uid", "" + Hawk.get("uid", 0));
        queryParamss.put("gid", "" + sIds);
        queryParamss.put("num", "1");
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCartAddcart(queryParamss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartAddcart>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request shows a failure toast, so the user gets feedback even
                        // when no response code arrives.
                        ToastUtil.showShort(PharmacyList_Activity.this, "添加失败");
                    }

                    @Override
                    public void onNext(CartAddcart cartshopping_info) {
                        Logger.e("商品详情加入购物车" + cartshopping_info.getCode());
                        // Code 1 is success and 101 to 104 each have their own message; every
                        // other code falls to the last branch.
                        if (cartshopping_info.getCode() == 1) {
                            ToastUtil.showShort(PharmacyList_Activity.this, "添加成功");
                        } else if (cartshopping_info.getCode() == 101) {
                            ToastUtil.showShort(PharmacyList_Activity.this, "没有该商品 ");
                        } else if (cartshopping_info.getCode() == 102) {
                            ToastUtil.showShort(PharmacyList_Activity.this, "插入失败 ");
                        } else if (cartshopping_info.getCode() == 103) {
                            ToastUtil.showShort(PharmacyList_Activity.this, "购物车已存在 ");
                        } else if (cartshopping_info.getCode() == 104) {
                            ToastUtil.showShort(PharmacyList_Activity.this, "商品数量修改失败 ");
                        } else {
                            ToastUtil.showShort(PharmacyList_Activity.this, "商品删除失败 ");
                        }
                    }
                });
    }

    @SuppressLint("ResourceAsColor")
    private void hideColor() {
        // Resets all four tabs to the inactive colour, so the caller can then highlight just the
        // tapped one.
        tvOne.setTextColor(getResources().getColor(R.color.black_20));
        tvTwo.setTextColor(getResources().getColor(R.color.black_20));
        tvThree.setTextColor(getResources().getColor(R.color.black_20));
        tvFour.setTextColor(getResources().getColor(R.color.black_20));
    }

    @SuppressLint("ResourceType")
    @OnClick({R.id.tv_yiyuanxiangqing, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.mPharmacyLis_search, R.id.mPharmacyList_yf, R.id.mPharmacyList_share})
    public void onViewClicked(View view) {
        // Each tab highlights itself and reloads page 1 for the current id with its own type:
        // tv_one sends an empty type, tv_two sends 1, tv_three sends 0 and tv_four sends 2. The
        // search, yf and share views are bound to this method but fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_yiyuanxiangqing:

                // Opens the store info page in WebViewActivity, titled with the store name, with
                // the store id placed in the page query.
                Intent intent = new Intent(PharmacyList_Activity.this, WebViewActivity.class);
                intent.putExtra("toolbar_tv", name);
                intent.putExtra("url", "http:///www.medstore.example/h5/views/shopping/PharmacyInfo.html?from=app&drugstoreId=" + id + "&Sources=3");
                startActivity(intent);
                break;
            case R.id.tv_one:
                hideColor();
                tvOne.setTextColor(getResources().getColor(R.color.blue_00));
                HashMap<String, String> queryParams2 = new HashMap<>();
                queryParams2.put("page", "1");
                queryParams2.put("id", id);
                queryParams2.put("type", "");
                setYao(queryParams2);
                break;
            case R.id.tv_two:
                hideColor();
                tvTwo.setTextColor(getResources().getColor(R.color.blue_00));
                HashMap<String, String> queryParams3 = new HashMap<>();
                queryParams3.put("page", "1");
                queryParams3.put("type", "1");
                queryParams3.put("id", id);
                setYao(queryParams3);
                break;
            case R.id.tv_three:
                hideColor();
                tvThree.setTextColor(getResources().getColor(R.color.blue_00));
                HashMap<String, String> queryParams1 = new HashMap<>();
                queryParams1.put("page", "1");
                queryParams1.put("type", "0");
                queryParams1.put("id", id);
                setYao(queryParams1);
                break;
            case R.id.tv_four:
                hideColor();
                tvFour.setTextColor(getResources().getColor(R.color.blue_00));
                HashMap<String, String> queryParams = new HashMap<>();
                queryParams.put("page", "1");
                queryParams.put("type", "2");
                queryParams.put("id", id);
                setYao(queryParams);
                break;
            default:
                break;
        }
    }

    // Click on the root view; nothing happens
    @OnClick
    public void onViewClicked() {
    }
}
