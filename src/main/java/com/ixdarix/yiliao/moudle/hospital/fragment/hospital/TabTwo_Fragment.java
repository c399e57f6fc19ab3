/*
 * Shows one category of goods as a two-column grid and lets the user add an item to the cart or
 * open its detail screen. When the view is created, the category id is read from the arguments and
 * a first-page goods request is sent through RxUtils2 on the io scheduler, with results delivered
 * on the main thread. The first result builds the adapter and grid, and a later result refills the
 * same list. Each card's add button posts a cart request for that goods id, and the load
 * subscription is stopped in onDestroyView before the views are unbound.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.moudle.activity.dingdan.BaseLazyLoadFragment;
import com.ixdarix.yiliao.moudle.find.fragment.rvv.SpacesItemDecoration;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodslist_Info;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabTwo_Fragment extends BaseLazyLoadFragment {

    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.null_data)
    RelativeLayout nullData;
    @BindView(R.id.cornerimg)
    CornerImageView cornerImg;
    Unbinder unbinder;
    /**
     * Created on the first successful load and kept afterwards; whether it is null is what tells
     * onNext to set up the grid.
     */
    private BaseRecyclerAdapter<ShopGoodslist_Info.DataBean> adapter;
    public static final String ARGS_PAGE = "TabTwo_Fragment";
    /**
     * The list handed to the adapter; later loads clear and refill it in place, and the item click
     * listener reads goods ids from it by position.
     */
    List<ShopGoodslist_Info.DataBean> shopGoods;
    /**
     * Category id read from the arguments as text; it must hold a decimal integer, because it is
     * parsed with Integer.parseInt before the request and other text throws NumberFormatException.
     */
    private String cid;
    /**
     * Held so onDestroyView can stop the goods request.
     */
    private Subscription shopSubscription;

    // 初始化TabTwo_Fragment
    public static TabTwo_Fragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, id);
        TabTwo_Fragment newFragmentTabTwo = new TabTwo_Fragment();
        newFragmentTabTwo.setArguments(args);
        return newFragmentTabTwo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from the base class and is inflated only once, so a recreated view reuses
        // the earlier layout; binding still runs every time because onDestroyView unbinds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hospital_tab, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Starts the network load on every view creation; the grid itself is only wired up when
        // the first response arrives.
        initGetIntent();
        setView();
        return rootView;
    }

    private void initGetIntent() {
        Bundle arguments = getArguments();
        cid = arguments.getString("hha");
        initShopList(Integer.parseInt(cid));
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

    }

    private void setView() {
        //初始化适配器
        initAdapter();
    }

    private void initAdapter() {

    }

    //商品
    private void initShopList(int cid) {
        // Always asks for page 1 of the category; ids travel as strings in the form map.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("page", "1");
        parms.put("cid", "" + cid);
        // The call runs on io and its callbacks on the main thread, which lets onNext and onError
        // touch views directly.
        shopSubscription = RxUtils2.getInstance().retrofit.create(ApiService.class).postShopGoodlist(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopGoodslist_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed load shows the empty-data layout and a short load-failed toast.
                        nullData.setVisibility(View.VISIBLE);
                        ToastUtil.showShort(getActivity(), "加载失败");
                    }

                    @Override
                    public void onNext(final ShopGoodslist_Info shopGoodslist_info) {
                        Logger.e("aaaaaa" + shopGoodslist_info.toString());
                        nullData.setVisibility(View.GONE);
                        // A null adapter means this is the first response, so the adapter, layout
                        // manager, spacing and click handler are set up only once and repeated
                        // loads do not add another item decoration each time.
                        if (adapter == null) {
                            shopGoods = shopGoodslist_info.getData();
                            adapter = new BaseRecyclerAdapter<ShopGoodslist_Info.DataBean>(getActivity(), shopGoods, R.layout.adapter_item_hospital_tab) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, final ShopGoodslist_Info.DataBean item, int position, boolean isSelected) {
                                    holder.setText(R.id.b_hospital_name, item.getName());
                                    // Price is shown after a yen sign, formatted by
                                    // CheckDecimalPointUtils.checkPoint.
                                    holder.setText(R.id.b_grade, "¥ " + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                                    // The picture field is a path appended to a fixed host to form
                                    // the image URL.
                                    holder.setImageByUrl(R.id.b_picture, "https://www.medapp.example" + item.getPic());
                                    // The listener is set on every bind so a recycled card always
                                    // adds the goods it currently shows.
                                    holder.getView(R.id.b_addNumber).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            setBuyShop(item.getId());
                                        }
                                    });
                                }
                            };
                            nTab_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                            //设置item间距
                            nTab_rv.addItemDecoration(new SpacesItemDecoration(24, 28));
                            nTab_rv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView rv, View item, int pos) {
                                    Intent intent = new Intent(getActivity(), Detail_Activity.class);
                                    // The position indexes shopGoods, the same list the adapter
                                    // was given.
                                    int id = shopGoods.get(pos).getId();
                                    //传值
                                    EventBus.getDefault().postSticky(new MessageEvent(id + ""));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Refills the list the adapter holds instead of replacing the
                            // reference, then redraws all items.
                            shopGoods.clear();
                            shopGoods.addAll(shopGoodslist_info.getData());
                            adapter.notifyDataSetChanged();
                        }


                    }
                });
    }

    //添加进购物车
    private void setBuyShop(int gid) {
        HashMap<String, String> parms = new HashMap<>();
        // uid falls back to 0 when Hawk holds none; the quantity is always 1.
        parms.put("uid", "" + String.valueOf(Hawk.get("uid", 0)));
        parms.put("gid", "" + gid);
        parms.put("num", "1");
        RxUtils2.getInstance().retrofit.create(ApiService.class).postCartAddcart(parms)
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
                    }

                    @Override
                    public void onNext(CartAddcart cartAddcart) {
                        Logger.e("商品详情加入购物车" + cartAddcart.getCode());
                        // Maps the server code to a toast: 1 is success, 101 to 104 each have
                        // their own message, and any other code shows the deletion-failure
                        // message.
                        if (cartAddcart.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), "添加成功");
                        } else if (cartAddcart.getCode() == 101) {
                            ToastUtil.showShort(getActivity(), "没有该商品 ");
                        } else if (cartAddcart.getCode() == 102) {
                            ToastUtil.showShort(getActivity(), "插入失败 ");
                        } else if (cartAddcart.getCode() == 103) {
                            ToastUtil.showShort(getActivity(), "购物车已存在 ");
                        } else if (cartAddcart.getCode() == 104) {
                            ToastUtil.showShort(getActivity(), "商品数量修改失败 ");
                        } else {
                            ToastUtil.showShort(getActivity(), "商品删除失败 ");
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the goods request before unbinding so onNext or onError cannot reach view fields
        // after unbind has set them to null.
        if (shopSubscription != null) {
            shopSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
