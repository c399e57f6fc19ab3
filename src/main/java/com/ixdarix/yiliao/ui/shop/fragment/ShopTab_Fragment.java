/*
 * Shows one category of shop goods as a two-column grid, with paged loading and an add-to-cart
 * button on each card. initData reads the category id from the arguments, requests page 1 with the
 * list cleared, and then builds the adapter. Scrolling to the end loads the next page one second
 * later and appends it. goodsList is read by the adapter and item clicks, and it is changed only
 * in the page callback on the main thread. Adding to the cart needs a stored uid; on success it
 * asks ShoppingMall_Fragment to refresh its cart count.
 */
package com.ixdarix.yiliao.ui.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodslist_Info;
import com.ixdarix.yiliao.widget.EndLessOnScrollListener;
import com.ixdarix.yiliao.widget.diver.more.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopTab_Fragment extends BaseFragment2 {
    /**
     * newInstance stores the page number under this key. initGetIntent reads the category from the
     * "hha" string argument instead, so any caller must also supply that argument.
     */
    public static final String ARGS_PAGE = "ShopTab_Fragment";
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.null_data)
    RelativeLayout nullData;
    /**
     * Holds the category id as text. Every request parses it with Integer.parseInt, so it must be
     * a decimal integer.
     */
    private String cid;

    /**
     * Holds the page last requested. initPost sets it to 1, and each load-more increments it
     * before sending.
     */
    private int pageIndex;

    public static ShopTab_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        ShopTab_Fragment fragment = new ShopTab_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hospital_tab;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        initGetIntent();
        // The request starts before the adapter exists. onNext is posted to the main thread, so
        // when initData runs there the adapter is already built by the time the reply is handled.
        initPost();
        initAdapter();
    }

    private void initPost() {
        pageIndex = 1;
        initShopList(Integer.parseInt(cid), true, pageIndex);


    }

    private void initGetIntent() {
        Bundle arguments = getArguments();
        cid = arguments.getString("hha");
    }


    List<ShopGoodslist_Info.DataBean> goodsList = new ArrayList<>();
    private BaseRecyclerAdapter<ShopGoodslist_Info.DataBean> adapter;

    private void initAdapter() {


        adapter =
                new BaseRecyclerAdapter<ShopGoodslist_Info.DataBean>
                        (getActivity(), goodsList, R.layout.adapter_item_hospital_tab) {
                    @Override
                    public void convert(final BaseRecyclerHolder holder, final ShopGoodslist_Info.DataBean goodslistInfo, int i, boolean b) {
                        holder.setText(R.id.b_hospital_name, goodslistInfo.getName());
                        // The price goes through CheckDecimalPointUtils with a "¥ " prefix. The
                        // picture URL is a fixed host prefix followed by the item's pic path.
                        holder.setText(R.id.b_grade, "¥ " + CheckDecimalPointUtils.checkPoint(goodslistInfo.getMoney()));
                        holder.setImageByUrl(R.id.b_picture, "https://www.yunyikang.cn" + goodslistInfo.getPic());
                        // The listener is set again on every bind because holders are reused. It
                        // captures this bind's item and holder, so a recycled card adds its
                        // current product.
                        holder.getView(R.id.b_addNumber).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setBuyShop(goodslistInfo.getId(), (LinearLayout) holder.getView(R.id.b_addNumber), goodslistInfo.getPic() + "");
                            }
                        });
                    }
                };


        // Two columns, vertical scrolling. The same manager is handed to the end-of-list listener.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        nTab_rv.setLayoutManager(manager);
        nTab_rv.addItemDecoration(new SpacesItemDecoration(24, 28));
        nTab_rv.setAdapter(adapter);
        nTab_rv.addOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage)
            {

                // Waits 1000 ms, then requests the next page with isClear false so the results
                // append. For example, after page 1 the first trigger requests page 2, and the
                // next requests page 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        initShopList(Integer.parseInt(cid), false, pageIndex);
                    }
                }, 1000);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the tapped item's id under the key "id". No check
                // is made on its value.
                bundle.putInt("id", goodsList.get(position).getId());
                openAct(Detail_Activity.class, bundle);
            }
        });


    }

    /**
     * Here hehe is the category id. page and cid are signed before sign is added to the sorted
     * map. Any reply is used whatever its code: isClear empties the list first, so page 1 replaces
     * and later pages append. A null or empty page keeps the existing items but still refreshes
     * the grid.
     */
    private void initShopList(int hehe, final boolean isClear, int pageIndex) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", pageIndex + "");
        params.put("cid", hehe + "");
        params.put("sign", Md5Util2.createSign(params));

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postShopGoodlist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopGoodslist_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the list stays as it was and a toast is shown.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(getActivity(), "加载失败，请检查网络");
                    }

                    @Override
                    public void onNext(ShopGoodslist_Info homedoctor_info) {

                        Logger.e("商城底部商品列表" + homedoctor_info.toString());

                        if (isClear) {
                          goodsList.clear();
                        }

                        if (homedoctor_info.getData() != null) {
                            if (homedoctor_info.getData().size() > 0) {
                              goodsList.addAll(homedoctor_info.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });


    }

    /**
     * Only defers to the base class. Visibility changes trigger no reload here.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    /**
     * Adds one unit of goods id to the cart of the stored uid. view and pic are not used for the
     * request; they are only passed on to the shop fragment's refresh on success.
     */
    private void setBuyShop(int id, final LinearLayout view, final String pic)
    {
        // With no uid stored in Hawk, the login screen opens instead, as on the product page.
        if (Hawk.get("uid", 0) == 0) {
            startAct(LogIn_Activity.class);
            return;
        }
        Map<String, String> params = new TreeMap<>();
        // Each tap adds a quantity of 1.
        params.put("uid", Hawk.get("uid", 0)+"");
        params.put("gid", id+"");
        params.put("num", "1");
        // The sign is computed over gid, num and uid (in sorted order) before it is added to the
        // map.
        params.put("sign", Md5Util2.createSign(params));

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartAddcart(params)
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
                        ToastUtil.showShort(getActivity(), "加入购物车失败，请检查网络");
                    }

                    @Override
                    public void onNext(CartAddcart reportInfo) {
                        Logger.e("商品详情加入购物车" + reportInfo.getCode());
                        // Code 1 refreshes the cart through the static
                        // ShoppingMall_Fragment.intanse, which must be set when the reply arrives.
                        // Codes 101 to 104 each show their own toast, and every other code falls
                        // through to the last toast.
                        if (reportInfo.getCode() == 1)
                        {
                            //重新刷新
                            ShoppingMall_Fragment.intanse.reshefeshShopNumber(view,pic);

                        } else if (reportInfo.getCode() == 101)
                        {
                            ToastUtil.showShort(getActivity(), "没有该商品 ");

                        } else if (reportInfo.getCode() == 102)
                        {
                            ToastUtil.showShort(getActivity(), "插入失败 ");

                        } else if (reportInfo.getCode() == 103)
                        {

                            ToastUtil.showShort(getActivity(), "购物车已存在 ");

                        } else if (reportInfo.getCode() == 104)
                        {

                            ToastUtil.showShort(getActivity(), "商品数量修改失败 ");

                        } else
                            {

                            ToastUtil.showShort(getActivity(), "商品删除失败 ");

                        }

                    }
                });


    }
}
