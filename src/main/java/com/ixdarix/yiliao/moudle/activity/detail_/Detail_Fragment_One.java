/*
 * Shows one product's detail page. The product id arrives as a sticky MessageEvent on the event
 * bus, and it triggers a detail request whose reply fills the name, price, sales, shop, picture
 * and an image banner. When the view is built, a second request asks for three related goods for
 * the same id and shows them in a horizontal list; tapping one reposts its id and opens another
 * Detail_Activity. Both requests run on an io thread and deliver on the main thread. The field id
 * links the two flows, and tapping the prescription icon slides up a notice popup over a dimmed
 * window.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseFragment;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.PharmacyList_Activity;
import com.ixdarix.yiliao.moudle.find.fragment.rvv.SpacesItemDecoration;
import com.ixdarix.yiliao.util.GlideImageLoader;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.glide.GlideUtils;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.StoreGoodsinfo_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreRelationgoods_Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Detail_Fragment_One extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView. Unbind nulls every bound view field, so
     * no code may touch those fields afterwards.
     */
    Unbinder unbinder;

    /**
     * Key under which newInstance stores the page number in the fragment's arguments.
     */
    public static final String ARGS_PAGE = "Detail_Fragment_One";

    @BindView(R.id.nBanner)
    Banner nBanner;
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
    @BindView(R.id.nCfysm)
    ImageView nCfysm;
    @BindView(R.id.setting)
    RelativeLayout setting;
    /**
     * Popup for the prescription notice. It is built on the first tap in changeIcon and reused
     * afterwards, and popupView and animation are created alongside it.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    /**
     * Product id from the last sticky MessageEvent. It stays 0 if no event arrived before
     * onCreateView.
     */
    private int id;
    /**
     * Kept so onDestroyView can cancel the related-goods request, after which its callback no
     * longer touches unbound views.
     */
    private Subscription xgSubscription;


    /**
     * The framework restores arguments set here when it recreates the fragment, so the page number
     * survives configuration changes.
     */
    public static Detail_Fragment_One newInstance(int pageNum) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, pageNum);
        Detail_Fragment_One fragment = new Detail_Fragment_One();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registering here, before onCreateView, matters: a sticky MessageEvent that was already
     * posted is handed to onMoonEvent during register on the main thread, so id is set before
     * setView reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with the register in onCreate; a tap on a related item has already
        // unregistered this fragment, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Expects the message to be a decimal product id such as "42", and a non-numeric string makes
     * parseInt throw. The id is kept for the related-goods query and also sent with page 1 to the
     * detail request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent message) {
        id = Integer.parseInt(message.getMessage());
        HashMap<String, String> p = new HashMap<>();
        p.put("page","1");
        p.put("id",id+"");
        initShopOne(p);
    }

    /**
     * Sends the related-goods query built in setView. On a reply with code 1 it fills rvXgsp with
     * the returned goods; any other code leaves the list as it was, and a failed request shows a
     * short toast.
     */
    private void initShopXiangguan(HashMap<String, String> xgp) {
        ApiService App = RxUtils2.getInstance().retrofit.create(ApiService.class);
        xgSubscription = App.postStoreRelationgoods(xgp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreRelationgoods_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(getActivity(), "异常");
                    }

                    @Override
                    public void onNext(StoreRelationgoods_Info storeRelationgoods_info) {
                        int code = storeRelationgoods_info.getCode();
                        if (code == 1) {
                            final List<StoreRelationgoods_Info.DataBean> goods = storeRelationgoods_info.getData();
                            Logger.e(storeRelationgoods_info.toString());
                            BaseRecyclerAdapter<StoreRelationgoods_Info.DataBean> goodsBaseRecyclerAdapter = new BaseRecyclerAdapter<StoreRelationgoods_Info.DataBean>(getContext(), goods, R.layout.adapter_item_detail_shangpin_xg) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, StoreRelationgoods_Info.DataBean bean, int position, boolean isScrolling) {
                                    // Each row shows its price as plain text, its name, and a
                                    // picture whose path is appended to the fixed host prefix.
                                    holder.setText(R.id.tv_marketvalue, bean.getMoney() + "");
                                    holder.setText(R.id.tv_name, bean.getName());
                                    // Visibility is set on both branches because holders are
                                    // recycled and may still carry the previous row's state.
                                    if (bean.getRecipe() == 0) {
                                        holder.getView(R.id.tv_recipe).setVisibility(View.GONE);
                                    } else {
                                        holder.getView(R.id.tv_recipe).setVisibility(View.VISIBLE);
                                    }
                                    GlideUtils.load(getContext(), "https://www.medstore.example" + bean.getPic(), (ImageView) holder.getView(R.id.iv_pic));
                                }
                            };
                            rvXgsp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            rvXgsp.addItemDecoration(new SpacesItemDecoration(24, 0, getActivity()));
                            rvXgsp.setAdapter(goodsBaseRecyclerAdapter);
                            goodsBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {
                                    // The clicked item's id is posted sticky before the new
                                    // Detail_Activity starts, so its subscriber receives the id on
                                    // register. The post also replaces the sticky MessageEvent
                                    // that this fragment received; this fragment unregisters
                                    // first, so its own page keeps its product.
                                    Intent intent = new Intent(getActivity(), Detail_Activity.class);
                                    // goods is the same list the adapter shows, so position maps
                                    // straight to the tapped item.
                                    int id = goods.get(position).getId();
                                    EventBus.getDefault().unregister(Detail_Fragment_One.this);
                                    EventBus.getDefault().postSticky(new MessageEvent(id + ""));
                                    startActivity(intent);
                                }
                            });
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
     * Views are bound before setView so the related-goods callback can reach rvXgsp. By then
     * onCreate has run, so id already holds the product id if a sticky event was waiting.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        setView();
        return view;
    }

    /**
     * Builds the related-goods query from the first page, the current id and a count of three.
     * With id 42 it sends page=1, id=42, number=3.
     */
    private void setView() {
        HashMap<String, String> xgp = new HashMap<>();
        xgp.put("page","1");
        xgp.put("id",id+"");
        xgp.put("number","3");
        initShopXiangguan(xgp);
    }


    /**
     * Requests the product detail. On code 1 it fills the header views from the first goodsinfo
     * entry, which must exist, and then builds the banner. Errors are ignored, so the page keeps
     * whatever it showed before.
     */
    private void initShopOne(HashMap<String, String> detailP) {
        ApiService App = RxUtils2.getInstance().retrofit.create(ApiService.class);
        App.postStorGoodsinfo(detailP)
                .subscribeOn(Schedulers.io())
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
                        int code = storeGoodsinfo_info.getCode();
                        if (code == 1) {
                            StoreGoodsinfo_Info.DataBean data = storeGoodsinfo_info.getData();
                            StoreGoodsinfo_Info.DataBean.GoodsinfoBean shop = data.getGoodsinfo().get(0);
                            tvName.setText(shop.getName());
                            tvDescribe.setText(shop.getDescribe());
                            tvShopname.setText(shop.getShopname());
                            // Sales and price get fixed labels: a monthly figure of 120 shows as
                            // 月销120件 and a market value of 9.9 as ¥9.9.
                            tvMonthly.setText("月销" + shop.getMonthly() + "件");
                            tvMarketvalue.setText("¥" + shop.getMarketvalue());
                            // The prescription icon, whose tap opens the notice popup, appears
                            // only for items whose recipe flag is non-zero.
                            if (shop.getRecipe() == 0) {
                                nCfysm.setVisibility(View.GONE);
                            } else {
                                nCfysm.setVisibility(View.VISIBLE);
                            }
                            Glide.with(getContext())
                                    .load("https://www.medstore.example" + shop.getPic())
                                    .into(ivPic);
                            List<StoreGoodsinfo_Info.DataBean.GoodsimgsBean> goodsimgs = data.getGoodsimgs();
                            List<String> f = new ArrayList<>();
                            // Null image paths are skipped. For three entries with one null image,
                            // the banner receives two URLs.
                            for (int i = 0; i < goodsimgs.size(); i++) {
                                String img = goodsimgs.get(i).getImg();
                                if (img != null) {
                                    f.add("https://www.medstore.example" + img);
                                }
                            }
                            // The banner is configured and started only when at least one URL
                            // remains, with auto-play switched off.
                            if (f.size() > 0) {
                                nBanner.setImages(f);
                                nBanner.setBannerStyle(2);
                                nBanner.setImageLoader(new GlideImageLoader());
                                nBanner.isAutoPlay(false);
                                nBanner.start();
                            }
                        }
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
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

    /**
     * Cancels the related-goods callback and closes the popup before unbinding, so neither
     * outlives the views they refer to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (xgSubscription != null) {
            xgSubscription.unsubscribe();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        unbinder.unbind();
    }

    /**
     * The view binding wires these two views here. The icon opens the prescription notice, and the
     * enter text opens PharmacyList_Activity.
     */
    @OnClick({R.id.nCfysm, R.id.nDetailO_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nCfysm:
                changeIcon();
                break;
            case R.id.nDetailO_enter:
                startActivity(new Intent(getContext(), PharmacyList_Activity.class));
                break;
        }
    }

    /**
     * Shows the prescription notice at the bottom of the screen, creating the popup on the first
     * call. The window is dimmed to half opacity while the popup is up and returned to full
     * opacity by the dismiss listener.
     */
    private void changeIcon() {
        if (popupWindow == null) {
            popupView = View.inflate(this.getActivity(), R.layout.dialog_detail_cfysm, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // A non-null background, together with focusable and outside-touchable, lets a tap
            // outside the popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);//获取popupwindow焦点
            popupWindow.setOutsideTouchable(true);//设置popupwindow外部可点击
            // Y runs from 1 to 0 of the parent's height, so the content starts one full parent
            // height below its place and slides up over 500 ms, speeding up as it goes.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(500);
            //关闭popupwindow时恢复背景亮度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams ld1 = getActivity().getWindow().getAttributes();
                    ld1.alpha = 1f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(ld1);
                }
            });
            // The confirm button closes the popup, which runs the dismiss listener above and
            // restores the window's brightness.
            popupView.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
        //背景变暗
        WindowManager.LayoutParams ld2 = getActivity().getWindow().getAttributes();
        ld2.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(ld2);
        //显示popupwindow
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Anchored through the setting view found in the activity, at bottom centre with no
        // offset. The slide-up animation starts on the content as soon as the popup is shown.
        popupWindow.showAtLocation(getActivity().findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }
}
