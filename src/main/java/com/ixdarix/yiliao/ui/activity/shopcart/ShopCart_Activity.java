/*
 * Shows the cart of the user whose id is stored in Hawk as one flat list: a title row, then shop
 * header rows, then goods rows. initShopCart rebuilds cartItems from the server on each resume and
 * after a successful delete. The adapter's check listener calls calculate, which recomputes the
 * counts, the total price and two comma-joined id strings. submitEvent sends those strings either
 * to delete goods, in edit mode, or to settle the cart. Each request is a sorted, signed map that
 * runs on the io scheduler and is handled on the main thread.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.CartCartpay_Info;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PlaceOrder_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartCartlist_Info;
import com.ixdarix.yiliao.util.rx.bean.CartDelcart_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOpcart_Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车
 */
public class ShopCart_Activity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBootomrl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerViewWithContextMenu recyclerView;
    @BindView(R.id.bottom_ll)
    LinearLayout mBootomll;
    @BindView(R.id.checkbox_all)
    CheckBox mCheckBoxAll;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_total_price)
    TextView mTvTotal;
    @BindView(R.id.btn_go_to_pay)
    TextView mBtnSubmit;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    /**
     * The one row list handed to the adapter at construction; initShopCart refills it and then
     * notifies the adapter, so the list must keep the row order title, shop, goods.
     */
    final ArrayList<CartItemBean> cartItems = new ArrayList<>();
    private ShopCart_Adapter mAdapter;
    private int totalCount;
    private double totalPrice;
    private boolean isEditing;
    private int totalCheckedCount;
    private String result;
    private String result2;
    /**
     * Static handle to the live cart screen; initData sets it and onDestroy clears it.
     */
    public static ShopCart_Activity intanse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcart;
    }

    @Override
    public void initView() {
        //购物车左上角返回箭头
        initToolbar();
    }

    private void initToolbar() {

        hidetoolBar();
        Drawable myDrawable = getResources().getDrawable(R.mipmap.icon_shangp_fh);
        toolbar.setNavigationIcon(myDrawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 返回按钮事件
                ShopCart_Activity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // Set before the adapter exists, so any code that uses the handle sees this instance from
        // the start.
        intanse  =this;
        // Zero placeholders until the first calculate replaces them with the real checked count
        // and total.
        mTvTitle.setText(getString(R.string.cart, 0));
        mBtnSubmit.setText(getString(R.string.go_settle_X, 0));
        mTvTotal.setText(getString(R.string.rmb_X, 0.00));
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart list request is asynchronous, so removeChecked runs right after the request
        // starts and before its response has rebuilt cartItems.
        initShopCart(true);
        mAdapter.removeChecked();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points to this instance, so a newer cart screen that
        // has already set it keeps its handle.
        if (intanse == this) {
            intanse = null;
        }
        super.onDestroy();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ShopCart_Adapter(this, cartItems);
        // Every check change the adapter reports goes through calculate, which keeps the totals,
        // the id strings and the select-all box in step with the rows.
        mAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(recyclerView, mAdapter){
            @Override
            public void onCalculateChanged(ICartItem iCalculateItems) {
                calculate();
            }
        });


        /**修改数量 / 跳转详情*/
        mAdapter.setOnListenr(new ShopCart_Adapter.onListenr() {
            @Override
            public void onClickAddDelete(int number, int shopCartPosition) {


                // TreeMap keeps the keys in sorted order; the same pattern builds every signed
                // request in this class.
                Map<String, String> map = new TreeMap<>();
                // Hawk returns 0 when no uid is stored, so the request then carries uid "0".
                map.put("uid", "" + String.valueOf(Hawk.get("uid", 0))); //买家信息id,  return id
                // Assumes the reported position is a goods row; a title or shop row at that index
                // would throw ClassCastException. itemId holds the server's oid, as set in
                // initShopCart.
                long gid = ((GoodsBean) cartItems.get(shopCartPosition)).getItemId();
                map.put("gid","" +  gid); //商品id
                Logger.e("购物车 gid ___" + gid);
                map.put("num", "" + number); //商品数量
                // The sign is computed from the entries present at this point, so it has to be
                // added last and never covers itself.
                map.put("sign", Md5Util2.createSign(map)); //签名


                // Only the quantity update is sent here; the cart list is not fetched again when
                // the call succeeds.
                initNumberAddDelete(map,null);

            }

            @Override
            public void onClickItem(int gid) {

                Bundle bundle = new Bundle();
                bundle.putInt("id",gid);
                openAct(Detail_Activity.class,bundle);

            }
        });

        recyclerView.setAdapter(mAdapter);

    }
    private void initNumberAddDelete(Map<String, String> map,String BBB) {

        // The network call runs on the io scheduler and the subscriber methods run on the main
        // thread, so they may touch views and the adapter.
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartOpcart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOpcart_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(ShopCart_Activity.this, "商品数量修改失败 ");
                        // A failed update fetches the whole cart again, so the list shows the
                        // quantities the server has stored.
                        initShopCart(true);
                        mAdapter.removeChecked();
                    }

                    @Override
                    public void onNext(CartOpcart_Info cartOpcart_info) {
                        Logger.e("购物车批量修改购" + cartOpcart_info.getCode());

                        if (cartOpcart_info.getCode() == 1) {
                            // On success the totals are recomputed from the local rows; the list
                            // itself is not fetched again.
                            calculate();

                        } else if (cartOpcart_info.getCode() == 101) {
                            ToastUtil.showShort(ShopCart_Activity.this, "没有该商品 ");
                        } else if (cartOpcart_info.getCode() == 102) {
                            ToastUtil.showShort(ShopCart_Activity.this, "插入失败 ");
                        } else if (cartOpcart_info.getCode() == 103) {
                            ToastUtil.showShort(ShopCart_Activity.this, "购物车已存在 ");
                        } else if (cartOpcart_info.getCode() == 104) {
                            ToastUtil.showShort(ShopCart_Activity.this, "商品数量修改失败 ");
                        }else {
                            ToastUtil.showShort(ShopCart_Activity.this, "商品删除失败 ");
                        }
                    }
                });

    }

    private void initNumberDelete(String result) {


        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + String.valueOf(Hawk.get("uid", 0))); //买家信息id,  return id
        // result comes from calculate as item ids joined by commas with a trailing comma, for
        // example "12,34,", and it is sent unchanged as gid.
        map.put("gid","" +  result); //商品id  （上面选中的商品）
        map.put("sign", Md5Util2.createSign(map)); //签名
        Logger.e("购物车 删除gid ___" + result);

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartDelcart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartDelcart_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete is only printed; the list and the selection stay as they
                        // are and no toast is shown.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartDelcart_Info cartDelcart_info) {

                        Logger.e("购物车删除" + cartDelcart_info.getCode());

                        if (cartDelcart_info.getCode() == 1) {
                            ToastUtil.showShort(ShopCart_Activity.this, "删除成功");
                            // After a successful delete the cart is fetched and rebuilt, so the
                            // removed goods drop out of the list.
                            initShopCart(true);
                            mAdapter.removeChecked();
                        } else if (cartDelcart_info.getCode() == 101) {
                            ToastUtil.showShort(ShopCart_Activity.this, "没有该商品 ");
                        } else if (cartDelcart_info.getCode() == 102) {
                            ToastUtil.showShort(ShopCart_Activity.this, "插入失败 ");
                        } else if (cartDelcart_info.getCode() == 103) {
                            ToastUtil.showShort(ShopCart_Activity.this, "购物车已存在 ");
                        } else if (cartDelcart_info.getCode() == 104) {
                            ToastUtil.showShort(ShopCart_Activity.this, "商品数量修改失败 ");
                        }else {
                            ToastUtil.showShort(ShopCart_Activity.this, "商品删除失败 ");
                        }
                    }
                });


    }

    /**
     * When type is true, the old rows are cleared before the response rows are added; with false,
     * the new rows would be appended after the old ones.
     */
    private void initShopCart(final boolean type) {

        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + String.valueOf(Hawk.get("uid", 0))); //买家信息id,  return id
        map.put("sign", Md5Util2.createSign(map)); //签名

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartCartlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartCartlist_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any request failure shows the empty-cart view in place of the list.
                        recyclerView.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(CartCartlist_Info cartCartlist_info) {

                        Logger.e("购物车列表" + cartCartlist_info.toString());

                        // A response with no data is shown as an empty cart, whatever its code.
                        if (cartCartlist_info.getData() == null) {
                            Logger.e("购物车列表2");
                            recyclerView.setVisibility(View.GONE);
                            llNull.setVisibility(View.VISIBLE);
                            mAdapter.notifyDataSetChanged();


                        } else {
                            Logger.e("购物车列表222");
                            // With data present but a code other than 1, nothing changes: the
                            // rows, the visibility and the adapter stay as they were.
                            if (cartCartlist_info.getCode() == 1) {
                                List<CartCartlist_Info.DataBean> shop = cartCartlist_info.getData();
                                if (type) {

                                    // Clearing here, inside the success path, leaves the old rows
                                    // on screen if the call fails or returns a code other than 1.
                                    cartItems.clear();

                                }
                                // An empty data list shows the empty-cart view.
                                if (cartCartlist_info.getData() != null && cartCartlist_info.getData().size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    llNull.setVisibility(View.GONE);

                                    //标题行
                                    NormalBean moudle = new NormalBean();
                                    // The title row is added first, so in a rebuilt list the first
                                    // shop header is at index 1.
                                    moudle.setMarkdownNumber(6);
                                    cartItems.add(moudle);

                                    for (int i = 0; i < shop.size(); i++) {

                                        ShopBean shopBean = new ShopBean();
                                        shopBean.setShop_name(shop.get(i).getSname());
                                        // Item type 1 marks a shop header and type 2 marks a goods
                                        // row; calculate counts and prices only type 2 rows.
                                        shopBean.setItemType(1);
                                        cartItems.add(shopBean);

                                        List<CartCartlist_Info.DataBean.GoodslistBean> goodslistBeanList = shop.get(i).getGoodslist();

                                        for (int j = 0; j < goodslistBeanList.size(); j++) {
                                            GoodsBean goodsBean = new GoodsBean();
                                            goodsBean.setItemType(2);
                                            goodsBean.setGoods_name(goodslistBeanList.get(j).getName());
                                            goodsBean.setGoods_price(goodslistBeanList.get(j).getMoney());
                                            goodsBean.setGoods_amount(goodslistBeanList.get(j).getNum());
                                            goodsBean.setImg(goodslistBeanList.get(j).getImg());
                                            // itemId takes the server's oid, and that value is
                                            // later sent as gid in the quantity and delete
                                            // requests.
                                            goodsBean.setItemId(goodslistBeanList.get(j).getOid());
                                            // cartid is kept apart from itemId because settlement
                                            // sends cart ids, while delete and quantity changes
                                            // send item ids.
                                            goodsBean.setCartid(goodslistBeanList.get(j).getCartid());
                                            // groupId is the shop's index in the response (0, 1,
                                            // ...), which ties each goods row to the shop header
                                            // added just before it.
                                            goodsBean.setGroupId(i);
                                            cartItems.add(goodsBean);
                                        }
                                    }
                                    Logger.e("ZKK" + cartItems.size());
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    llNull.setVisibility(View.VISIBLE);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @SuppressLint("ResourceAsColor")
    private void calculate() {
        // All totals restart from zero on each call and are rebuilt from the adapter's current
        // rows, so repeated calls never add up.
        totalCheckedCount = 0;
        totalCount = 0;
        totalPrice = 0;
        StringBuffer str = new StringBuffer();
        StringBuffer str2 = new StringBuffer();
        int checkedNotItemCount = 0;


        if (mAdapter.getData() != null) {
            // One pass over every row: goods rows feed the counts, the price and the id strings,
            // and every other row is counted as a non-goods row.
            for (ICartItem item : mAdapter.getData()) {
                if (item.getItemType() == 2) {
                    totalCount++;

                    if (item.isChecked()) {
                        totalCheckedCount++;
                        // Price times quantity for each checked row, for example 9.5 × 2 = 19.0
                        // added to the total.
                        totalPrice += ((GoodsBean) item).getGoods_price() * ((GoodsBean) item).getGoods_amount();
                        // The item id is cast to int before it is appended, and each id is
                        // followed by a comma, so ids 12 and 34 give "12,34,".
                        str.append((int) (((GoodsBean) item).getItemId()));
                        str.append(",");
                        str2.append(((GoodsBean) item).getCartid());
                        str2.append(",");
                    }
                } else {
                    // Title and shop rows are counted here whether or not they are checked, so the
                    // select-all test can treat them as always covered.
                    checkedNotItemCount++;
                }
            }


        }
        // result and result2 are set only here, so submitEvent sends the selection as it stood at
        // the last recalculation.
        result = str.toString();
        Logger.e("选择id——" + result);
        result2 = str2.toString();
        Logger.e("选择id2——" + result2);
        mTvTitle.setText(getString(R.string.cart, totalCheckedCount));
        // The same count feeds both labels: delete_X in edit mode and go_settle_X otherwise.
        mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
        mTvTotal.setText(getString(R.string.rmb_X, totalPrice));
        // The select-all box is cleared unless checked goods plus non-goods rows equal all rows;
        // with 1 title, 2 shops and 3 goods (6 rows), 2 checked goods give 5, so the box is
        // cleared.
        if (mCheckBoxAll.isChecked() && (totalCheckedCount == 0 || (totalCheckedCount + checkedNotItemCount != mAdapter.getData().size()))) {
            mCheckBoxAll.setChecked(false);

        }
        // It is set once every goods row is checked; in the same 6-row example, 3 checked goods
        // give 3 + 3 = 6. A cart with no checked goods never sets it.
        if (totalCheckedCount != 0 && !mCheckBoxAll.isChecked() && totalCheckedCount + checkedNotItemCount == mAdapter.getData().size()) {
            mCheckBoxAll.setChecked(true);
        }
    }

    @OnClick({R.id.tv_edit, R.id.btn_go_to_pay, R.id.checkbox_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit mode changes only labels and visibility; the rows and the selection stay as
                // they are, and the bottom button takes its label from the current checked count.
                isEditing = !isEditing;
                mTvEdit.setText(getString(isEditing ? R.string.edit_done : R.string.edit));
                // The bottom_ll area is hidden while editing and shown again when editing ends.
                mBootomll.setVisibility(isEditing ? View.GONE : View.VISIBLE);
                mBootomrl.setBackgroundResource(isEditing ? R.mipmap.img_gwc_dbbj : R.mipmap.img_gwc_dbbj);
                mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
                mBtnSubmit.setTextColor(isEditing ? Color.parseColor("#ffffff") : Color.parseColor("#ffffff"));

                break;
            case R.id.checkbox_all:
                if (mAdapter != null) {
                    // The box has already changed state when this runs, so its new checked value
                    // is passed to the adapter as the state for all rows.
                    mAdapter.checkedAll(((CheckBox) view).isChecked());
                }
                break;
            case R.id.btn_go_to_pay:
                submitEvent();
                break;
        }
    }


    private void submitEvent() {
        // The same button deletes in edit mode and settles otherwise; either way, nothing is sent
        // while no goods row is checked.
        if (isEditing) {
            if (totalCheckedCount == 0) {
                Toast.makeText(this, "请勾选你要删除的商品", Toast.LENGTH_SHORT).show();
            } else {

                // The delete sends the item id string from calculate.
                initNumberDelete(result);
            }
        } else {
            if (totalCheckedCount == 0) {
                Toast.makeText(this, "你还没有选择任何商品", Toast.LENGTH_SHORT).show();
            } else {
                // Settlement sends the cart id string, result2, not the item ids.
                initShopSetllement(result2);
            }
        }
    }

    private void initShopSetllement(String result) {

        Map<String, String> map = new TreeMap<>();

        // Unlike the other requests, this map carries no uid, only the comma-joined cart ids and
        // the sign.
        map.put("ids","" +  result); //购物车id
        map.put("sign", Md5Util2.createSign(map)); //签名

        Logger.e("购物车 结算ids ___" + result);

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartCartpay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartCartpay_Info>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(ShopCart_Activity.this, "结算失败，请重试 ");
                    }

                    @Override
                    public void onNext(CartCartpay_Info cartCartpay_info) {
                        Logger.e("购物车结算" + cartCartpay_info.toString());

                        if (cartCartpay_info.getCode() == 1) {
                            cartCartpay_info.setSub_type(1);
                            // Posted as a sticky event so the order screen, which is opened on the
                            // next line, can still receive the response after it starts and
                            // subscribes.
                            EventBus.getDefault().postSticky(cartCartpay_info);
                            openAct(PlaceOrder_Activity.class);

                        } else if (cartCartpay_info.getCode() == 106) {
                            ToastUtil.showShort(ShopCart_Activity.this, "没有找到结算商品 ");
                        }
                    }
                });


    }


}
