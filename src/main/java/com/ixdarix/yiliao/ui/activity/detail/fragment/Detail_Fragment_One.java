/*
 * Shows one product's detail page. initData sends two signed requests for the product id: one
 * fills the name, description, price, monthly sales, shop name, prescription badge, picture and
 * image banner; the other fills a horizontal list of related products. The product answer also
 * saves the store id sid. The enter-store button uses sid to fetch that store and open the
 * pharmacy list with the store's fields packed into one string. The id comes from the "id"
 * argument and can be replaced by a sticky MessageEvent, while the prescription badge opens a
 * bottom popup that dims the window while shown.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.home.activity.PharmacyList_Activity;
import com.ixdarix.yiliao.util.GlideImageLoader2;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.glide.GlideUtils;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodsinfo_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreNear_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreRelationgoods_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreStoreinfo_Info;
import com.ixdarix.yiliao.widget.diver.more.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*商品详情*/
public class Detail_Fragment_One extends BaseFragment2 {

    /**
     * Key under which newInstance stores the page position; the product id is read from a separate
     * "id" argument, not from this key.
     */
    public static final String ARGS_PAGE = "Detail_Fragment_One";

    @BindView(R.id.nBanner)
    Banner nBanner;
    @BindView(R.id.nCfysm)
    ImageView nCfysm;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.rv_xgsp)
    RecyclerView rvXgsp;
    @BindView(R.id.nDetailO_enter)
    TextView nDetailOEnter;
    @BindView(R.id.tv_marketvalue)
    TextView tvMarketvalue;
    @BindView(R.id.tv_monthly)
    TextView tvMonthly;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;

    /**
     * Built on the first changeIcon call and reused afterwards; popupView and animation are
     * created together with it.
     */
    private PopupWindow popupWindow;
    private TranslateAnimation animation;
    private View popupView;
    /**
     * Product id sent in both requests: set from the "id" argument in onCreate, replaced by each
     * later MessageEvent, and 0 when the arguments carry no "id".
     */
    private int id;
    /** The product's store, from the product's answer (sid). */
    private int sid;


    /**
     * Puts only the position under ARGS_PAGE; since initGetIntent reads "id", a caller that needs
     * a product must add "id" to the arguments itself, otherwise id stays 0.
     */
    public static Detail_Fragment_One newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt(ARGS_PAGE, position);
        Detail_Fragment_One fragment = new Detail_Fragment_One();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_one;
    }


    /**
     * Needs arguments to be set before onCreate; a Bundle without "id" gives 0.
     */
    private void initGetIntent() {
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before initGetIntent matters: a sticky MessageEvent posted earlier is
        // delivered during register, on this main thread, and the "id" argument read next then
        // overrides it, so only events posted later keep their value.
        EventBus.getDefault().register(this);
        initGetIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so no event is delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // A popup still showing when the view goes away would outlive the window it was shown
        // over, so it is closed first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Sticky and main-thread, so the latest posted id reaches the fragment even if posted before
     * it existed; the message must be a decimal integer, e.g. "42" sets id to 42, and any other
     * text makes parseInt throw NumberFormatException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        String id1 = messageEvent.getMessage();
        id = Integer.parseInt(id1);

    }

    //相关商品
    private void initShopXiangguan(Map<String, String> map) {
        // The request runs on the io scheduler and the answer arrives on the main thread, where
        // views may be touched; onError does nothing, so a failed request leaves the list as it
        // was.
        ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<StoreRelationgoods_Info> observable = apiService.postStoreRelationgoods(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreRelationgoods_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StoreRelationgoods_Info storeRelationgoods_info) {
                        // Only code 1 fills the list; the adapter, the horizontal layout manager
                        // and the 24-unit spacing decoration are set up again on each successful
                        // answer.
                        if (storeRelationgoods_info.getCode() == 1) {
                            final List<StoreRelationgoods_Info.DataBean> dataList = storeRelationgoods_info.getData();
                            Logger.e("相关商品" + storeRelationgoods_info.toString());

                            BaseRecyclerAdapter<StoreRelationgoods_Info.DataBean> baseRecyclerAdapter = new BaseRecyclerAdapter<StoreRelationgoods_Info.DataBean>(getContext(), dataList, R.layout.adapter_item_detail_shangpin_xg) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, StoreRelationgoods_Info.DataBean dataBean, int position, boolean isScrolling) {
                                    holder.setText(R.id.tv_marketvalue, "¥ " + dataBean.getMoney());
                                    holder.setText(R.id.tv_name, dataBean.getName());
                                    // Recipe 0 hides the prescription tag and any other value
                                    // shows it; both branches set visibility because a recycled
                                    // row otherwise keeps the previous item's state.
                                    if (dataBean.getRecipe() == 0) {
                                        holder.getView(R.id.tv_recipe).setVisibility(View.GONE);
                                    } else {
                                        holder.getView(R.id.tv_recipe).setVisibility(View.VISIBLE);

                                    }
                                    // Picture paths in the answer are relative, so the fixed site
                                    // prefix is prepended before loading.
                                    GlideUtils.load(getContext(), "https://www.pharmacy-shop.example" + dataBean.getPic(), (ImageView) holder.getView(R.id.iv_pic));
                                }
                            };
                            rvXgsp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            rvXgsp.addItemDecoration(new SpacesItemDecoration(24, 0, getActivity()));
                            rvXgsp.setAdapter(baseRecyclerAdapter);
                            baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", dataList.get(position).getId());
                                    openAct(Detail_Activity.class, bundle);
                                }
                            });

                        }

                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initPost();
    }

    /**
     * 商品详情数据
     */

    private void initPost() {

        // TreeMap iterates keys in sorted order ("id" before "page") whatever the insertion order,
        // so createSign always sees the same order; the sign is computed before "sign" is put, so
        // it never covers itself.
        Map<String, String> map = new TreeMap<>();
        map.put("page", "1");
        map.put("id", id + "");
        //签名
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        initShopOne(map);

        //相关商品
        Map<String, String> map2 = new TreeMap<>();
        map2.put("page", "1");
        map2.put("id", id + "");
        map2.put("number", "3");
        //签名
        String sign2 = Md5Util2.createSign(map2);
        map2.put("sign", sign2);
        initShopXiangguan(map2);

    }

    /**
     * 商品详情
     */

    private void initShopOne(Map<String, String> map) {
        // Same io-to-main threading as the related-products request; this answer fills the header
        // views and the banner.
        ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<StoreGoodsinfo_Info> observable = apiService.postStorGoodsinfo(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreGoodsinfo_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StoreGoodsinfo_Info storeGoodsinfo_info) {
                        Logger.e("商品详情" + storeGoodsinfo_info.toString());
                        if (storeGoodsinfo_info.getCode() == 1) {
                            StoreGoodsinfo_Info.DataBean dataBean = storeGoodsinfo_info.getData();
                            // Only the first goodsinfo entry is shown; an empty list throws
                            // IndexOutOfBoundsException here.
                            StoreGoodsinfo_Info.DataBean.GoodsinfoBean goodsinfoBean = dataBean.getGoodsinfo().get(0);

                            tvName.setText(goodsinfoBean.getName());
                            tvDescribe.setText(goodsinfoBean.getDescribe());
                            tvShopname.setText(goodsinfoBean.getShopname());
                            // Until this answer arrives sid is 0, which is what initStore would
                            // send.
                            sid = goodsinfoBean.getSid();
                            // E.g. monthly 12 gives "月销12件".
                            tvMonthly.setText("月销" + goodsinfoBean.getMonthly() + "件");
                            tvMarketvalue.setText("¥" + goodsinfoBean.getMarketvalue());

                            if (goodsinfoBean.getRecipe() == 0) {
                                nCfysm.setVisibility(View.GONE);
                            } else {
                                nCfysm.setVisibility(View.VISIBLE);
                            }
                            GlideUtils.loadShop(getActivity(), "https://www.pharmacy-shop.example"
                                    + goodsinfoBean.getPic(), ivPic);

                            List<StoreGoodsinfo_Info.DataBean.GoodsimgsBean> goodsimgsBeanList = dataBean.getGoodsimgs();
                            List<String> list = new ArrayList<String>();
                            // Null image paths are skipped, so the banner gets only full URLs;
                            // with no usable image the banner is never started.
                            for (int i = 0; i < goodsimgsBeanList.size(); i++) {
                                String img = goodsimgsBeanList.get(i).getImg();
                                if (img != null) {
                                    list.add("https://www.pharmacy-shop.example" + img);
                                }
                            }
                            if (list.size() > 0) {
                                nBanner.setImages(list);
                                nBanner.setBannerStyle(2);
                                nBanner.setImageLoader(new GlideImageLoader2());
                                nBanner.isAutoPlay(false);
                                nBanner.start();
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        nBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        nBanner.stopAutoPlay();
    }


    @OnClick({R.id.nCfysm, R.id.nDetailO_enter})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the view binding, through a debouncing click
        // listener.
        switch (view.getId()) {
            //处方要说明
            case R.id.nCfysm:
                changeIcon();
                break;
            case R.id.nDetailO_enter:
                initStore();
                break;
            default:
                break;
        }
    }


    /**
     * 进店: the product's store, handed on as the store list does (one comma-joined "bean").
     */
    private void initStore() {
        // Asks for the product's store by sid, signed like the other requests; tapped before the
        // product answer, it sends id 0.
        Map<String, String> map = new TreeMap<>();
        map.put("id", sid + "");
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postStoreStoreinfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreStoreinfo_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StoreStoreinfo_Info info) {
                        if (info.getCode() == 1) {
                            // The store answer's data uses the same bean type as the nearby-store
                            // list, so the same fields can be packed.
                            StoreNear_Info.DataBean s = info.getData();
                            Intent intent = new Intent(getContext(), PharmacyList_Activity.class);
                            // Nine fields joined by commas in a fixed order: id, name, pic,
                            // address, star, isself, invoice, type, distant; e.g. id 7 and name A
                            // start the string with "7,A,". PharmacyList_Activity must split the
                            // string in this same order.
                            intent.putExtra("bean", s.getId() + "," + s.getName() + "," + s.getPic() + "," + s.getAddress() + "," + s.getStar()
                                    + "," + s.getIsself() + "," + s.getInvoice() + "," + s.getType() + "," + s.getDistant());
                            startActivity(intent);
                        }
                    }
                });
    }

    private void changeIcon() {
        // Built on the first call only; later calls reuse the window, its view and the animation.
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.dialog_detail_cfysm, null);
            popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {

                }
            });
            // Setting a background drawable lets the focusable, outside-touchable popup close on
            // an outside tap or the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
            popupWindow.setOutsideTouchable(true);// 设置PopupWindow外部可触摸

            // Slides the content up from one parent height below its place (Y from 1 to 0 relative
            // to the parent) over 500 ms, speeding up as it goes.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
                    0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(500);
            // Replaces the empty dismiss listener set above; on every dismiss it puts the window
            // alpha back to 1.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                    params.alpha = 1f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(params);
                }
            });
            // The confirm button only dismisses, which runs the dismiss listener and restores the
            // window alpha.
            popupView.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        // 设置背景半透明
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //设置背景透明度，0.0-1.0
        params.alpha = 0.5f;
        //背景变暗
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        // showAtLocation does nothing on a window already showing, so it is dismissed first to be
        // shown again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // 这里是位置显示方式
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
        // Started after each show, so the slide-in plays every time the popup opens.
        popupView.startAnimation(animation);

    }
}
