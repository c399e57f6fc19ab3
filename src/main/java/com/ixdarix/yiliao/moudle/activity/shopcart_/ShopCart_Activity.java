/*
 * Shows the user's shopping cart as one flat list and drives its server calls. initShopCart
 * fetches the cart and builds cartItems as a tip row, then each shop header followed by that
 * shop's goods, and ShopCart_Adapter renders the list by position. Every checkbox change reaches
 * calculate, which recomputes the counts, the total price and the comma-joined id strings in
 * result and result2, and keeps the select-all box in step. The bottom button reads those fields:
 * in edit mode it sends result for deletion; otherwise it sends result2 for settlement and hands
 * the reply to PlaceOrder_Activity as a sticky event. The plus and minus buttons on a goods row
 * post the new quantity at once.
 */
package com.ixdarix.yiliao.moudle.activity.shopcart_;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.moudle.activity.PlaceOrder_Activity;
import com.ixdarix.yiliao.moudle.fragment.CartCartpay_Info;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartCartlist_Info;
import com.ixdarix.yiliao.util.rx.bean.CartDelcart_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOpcart_Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车
 */

public class ShopCart_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by initShopCart and given to the adapter's constructor. The quantity callback indexes
     * this list with the adapter position, so its order must match the rows on screen.
     */
    final ArrayList<CartItemBean> cartItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private ShopCart_Adapter mAdapter;
    private TextView mTvTitle;
    private TextView mTvEdit;
    private TextView mTvTotal;
    private TextView mBtnSubmit;
    private CheckBox mCheckBoxAll;
    /**
     * True in delete mode. It switches the submit button label between delete and settle, and
     * picks which id string submitEvent sends.
     */
    private boolean isEditing;
    /**
     * Reset and recomputed from scratch on each calculate call, together with the two counts
     * below.
     */
    private double totalPrice;
    private int totalCount;
    private int totalCheckedCount;
    private LinearLayout mBootomll;
    private RelativeLayout mBootomrl;

    /**
     * Goods ids of the checked rows, each followed by a comma, for example "12,15,". submitEvent
     * sends this string for deletion.
     */
    private String result;
    /**
     * Cart ids of the checked rows, joined the same way as result. submitEvent sends this string
     * for settlement.
     */
    private String result2;


    //bus事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(BlackEndActivityEvent event) {
        // Only type "1" reloads the cart, with reload true, so the old rows are cleared before the
        // new ones are added. Because the subscription is sticky, an event posted before this
        // screen registered is still delivered.
        if (event.getType().equals("1")) {
            //刷新购物车
            initShopCart(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate, so the bus stops delivering to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

        finish();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopcart);

        // Registration comes before the views are found. A sticky event already on the bus is
        // delivered during this call, and the cart request it starts answers later on the main
        // thread.
        EventBus.getDefault().register(this);

        initGetIntent();

        initView();

        setView();

        mTvEdit.setOnClickListener(this);
        mCheckBoxAll.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        // Placeholder values of zero until the first calculate call replaces them.
        mTvTitle.setText(getString(R.string.cart, 0));
        mBtnSubmit.setText(getString(R.string.go_settle_X, 0));
        mTvTotal.setText(getString(R.string.rmb_X, 0.00));
    }


    //初始化头部传递值
    private void initGetIntent() {

    }

    private void setView() {
        // The adapter must exist before initShopCart, because the reply handler calls
        // mAdapter.notifyDataSetChanged.
        initAdapter();

        initShopCart(true);
    }


    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopCart_Adapter(this, cartItems);
        // Each check change on a row ends in calculate, which keeps the totals, the id strings and
        // the select-all box current.
        mAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(recyclerView, mAdapter) {
            @Override
            public void onCalculateChanged(ICartItem iCartItem) {
                calculate();
            }
        });
        mAdapter.setOnListenr(new ShopCart_Adapter.onListenr() {
            @Override
            public void onClickAddDelete(int amountCount, int position) {
                //更改购物车列表  数量增加、减少
                HashMap<String, String> timestampMap = new HashMap<>();
                // Hawk returns 0 when no uid is stored, so the request is still sent with uid "0".
                timestampMap.put("uid", "" + Hawk.get("uid", 0));
                // The cast assumes the row at this position is a GoodsBean. Only goods rows have
                // the plus and minus buttons that lead here.
                final long itemId = ((GoodsBean) cartItems.get(position)).getItemId();
                timestampMap.put("gid", "" + itemId);
                Logger.e("购物车 gid ___" + itemId);
                timestampMap.put("num", "" + amountCount);
                // The second argument is null for quantity changes.
                initNumberAddDelete(timestampMap, null);
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    //批量修改购物车列表
    private void initNumberAddDelete(HashMap<String, String> timestampMap, String cartIds) {
        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // the toasts below run on the UI thread.
        RxUtils2.getInstance().
                retrofit.create(ApiService.class).
                postCartOpcart(timestampMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                subscribe(new Subscriber<CartOpcart_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartOpcart_Info cartOpcart_info) {
                        Logger.e("购物车批量修改购" + cartOpcart_info.getCode());
                        // Code 1 means success, and 101 to 104 each get their own message. Any
                        // other code falls through to the last branch.
                        if (cartOpcart_info.getCode() ==1){
                            ToastUtil.showShort(ShopCart_Activity.this, "操作成功");
                        }else if(cartOpcart_info.getCode() ==101){
                            ToastUtil.showShort(ShopCart_Activity.this, "没有该商品 ");
                        }else if(cartOpcart_info.getCode() ==102){
                            ToastUtil.showShort(ShopCart_Activity.this, "插入失败 ");
                        }else if(cartOpcart_info.getCode() ==103){
                            ToastUtil.showShort(ShopCart_Activity.this, "购物车已存在 ");
                        }else if(cartOpcart_info.getCode() ==104){
                            ToastUtil.showShort(ShopCart_Activity.this, "商品数量修改失败 ");
                        }else {
                            ToastUtil.showShort(ShopCart_Activity.this, "商品删除失败 ");
                        }
                    }
                });
        // After subscribing, the calling thread pauses for 100 ms. If the pause is interrupted,
        // the exception is only printed.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //购物车删除
    private void initNumberDelete(String cartId) {
        HashMap<String, String> timestampMap = new HashMap<>();
        timestampMap.put("uid", "" + Hawk.get("uid", 0));
        // gid gets whatever string is passed in. From submitEvent this is result, the comma-joined
        // goods ids of the checked rows.
        timestampMap.put("gid", "" + cartId);
        Logger.e("购物车 删除gid ___" + cartId);
        RxUtils2.getInstance().
                retrofit.create(ApiService.class).
                postCartDelcart(timestampMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                subscribe(new Subscriber<CartDelcart_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartDelcart_Info cartDelcart_info) {
                        Logger.e("购物车删除" + cartDelcart_info.getCode());
                        // Only code 1 removes the checked rows locally through removeChecked. Any
                        // other code leaves the list as it was and shows a toast.
                        if (cartDelcart_info.getCode() ==1){
                            ToastUtil.showShort(ShopCart_Activity.this, "添加成功");
                            mAdapter.removeChecked();
                        }else if(cartDelcart_info.getCode() ==101){
                            ToastUtil.showShort(ShopCart_Activity.this, "没有该商品 ");
                        }else if(cartDelcart_info.getCode() ==102){
                            ToastUtil.showShort(ShopCart_Activity.this, "插入失败 ");
                        }else if(cartDelcart_info.getCode() ==103){
                            ToastUtil.showShort(ShopCart_Activity.this, "购物车已存在 ");
                        }else if(cartDelcart_info.getCode() ==104){
                            ToastUtil.showShort(ShopCart_Activity.this, "商品数量修改失败 ");
                        }else {
                            ToastUtil.showShort(ShopCart_Activity.this, "商品删除失败 ");
                        }
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //reload 为 true 时先清空列表
    private void initShopCart(final boolean reload) {
        HashMap<String, String> timestampMap = new HashMap<>();
        // The cart list is requested for the stored uid, defaulting to 0 as in the other calls.
        timestampMap.put("uid", "" + Hawk.get("uid", 0));
        RxUtils2.getInstance().
                retrofit.create(ApiService.class).
                postCartCartlist(timestampMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                subscribe(new Subscriber<CartCartlist_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored here, so a failed fetch leaves cartItems and the screen
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CartCartlist_Info cartCartlist_info) {

                        // Replies with any code other than 1 change nothing.
                        if (cartCartlist_info.getCode() == 1) {
                            List<CartCartlist_Info.DataBean> data = cartCartlist_info.getData();

                            // With reload false the new rows are appended after the existing ones,
                            // including another tip row.
                            if (reload) {
                                cartItems.clear();
                            }

                            //假设三种类型数据，普通类型是顶部提示用户文字
                            NormalBean normalBean = new NormalBean();
                            // The tip row always carries the number 6, which the adapter formats
                            // with normal_tip_X.
                            normalBean.setMarkdownNumber(6);
                            cartItems.add(normalBean);

                            //商品分类
                            for (int j = 0; j < data.size(); j++) {
                                ShopBean shopBean = new ShopBean();
                                shopBean.setShop_name(data.get(j).getSname());
                                // Item type 1 marks a shop header and type 2 marks a goods row.
                                // calculate counts only type 2 rows as goods.
                                shopBean.setItemType(1);
                                cartItems.add(shopBean);

                                //具体商品
                                List<CartCartlist_Info.DataBean.GoodslistBean> goodsList = data.get(j).getGoodslist();
                                for (int i = 0; i < goodsList.size(); i++) {
                                    GoodsBean itemBean = new GoodsBean();
                                    itemBean.setItemType(2);
                                    itemBean.setGoods_name(goodsList.get(i).getName());
                                    itemBean.setItemId(goodsList.get(i).getOid());
                                    itemBean.setGoods_price(goodsList.get(i).getMoney());
                                    itemBean.setGoods_amount(goodsList.get(i).getNum());
                                    itemBean.setImg(goodsList.get(i).getImg());
                                    itemBean.setCartid(goodsList.get(i).getCartid());
                                    // groupId is the shop's index in this reply, which links each
                                    // goods row to the header added just before it.
                                    itemBean.setGroupId(j);
                                    cartItems.add(itemBean);
                                }
                            }

                            // The whole list is redrawn, because rows may have been cleared and
                            // rebuilt.
                            mAdapter.notifyDataSetChanged();

                            Logger.e("ZKK" + cartItems.size());
                            Logger.e("ZKK" + cartCartlist_info.toString());
                        }
                    }
                });
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvEdit = (TextView) findViewById(R.id.tv_edit);
        mCheckBoxAll = (CheckBox) findViewById(R.id.checkbox_all);
        mTvTotal = (TextView) findViewById(R.id.tv_total_price);
        mBtnSubmit = (TextView) findViewById(R.id.btn_go_to_pay);
        mBootomll = (LinearLayout) findViewById(R.id.bottom_ll);
        mBootomrl = (RelativeLayout) findViewById(R.id.bottom_rl);

    }


    //计算
    private void calculate() {
        // calculate walks the adapter's data once. It counts every type 2 row, and for each
        // checked one adds price × amount to the total and appends its ids.
        totalCount = 0;
        totalCheckedCount = 0;
        totalPrice = 0;
        int uncheckedGroup = 0;

        StringBuffer x = new StringBuffer();
        StringBuffer x2 = new StringBuffer();
        List<ICartItem> data = mAdapter.getData();
        if (mAdapter.getData() != null) {
            for (ICartItem iCartItem : data) {
                // Rows of any other type, meaning the tip row and the shop headers, are counted in
                // uncheckedGroup so they can be set aside when comparing with the list size.
                if (iCartItem.getItemType() == 2) {
                    ++totalCount;
                    if (iCartItem.isChecked()) {
                        ++totalCheckedCount;
                        // Example: a checked row priced 12.5 with amount 2 adds 25.0 to
                        // totalPrice.
                        totalPrice += ((GoodsBean) iCartItem).getGoods_price() * ((GoodsBean) iCartItem).getGoods_amount();

                        int cartId = ((GoodsBean) iCartItem).getCartid();
                        // The item id is cast to int before it is appended to result.
                        int goodsId = (int) ((GoodsBean) iCartItem).getItemId();
                        x2.append(cartId).append(",");
                        x.append(goodsId).append(",");
                    }
                } else {
                    uncheckedGroup++;
                }
            }
        }
        result = x.toString();
        Logger.e("选择id——" + result);

        result2 = x2.toString();
        Logger.e("选择id2——" + result2);
        // The title shows the number of all goods rows, not the checked ones.
        mTvTitle.setText(getString(R.string.cart, totalCount));
        // The button label follows the mode, so after a toggle the next calculate keeps the right
        // wording.
        mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
        mTvTotal.setText(getString(R.string.rmb_X, totalPrice));
        // Select-all is turned off when nothing is checked or when some goods row is unchecked.
        // Example: 6 rows with 3 non-goods rows and 2 checked goods gives 2 + 3 = 5, which is not
        // 6.
        if (mCheckBoxAll.isChecked() && (totalCheckedCount == 0 || ((totalCheckedCount + uncheckedGroup) != mAdapter.getData().size()))) {
            mCheckBoxAll.setChecked(false);
        }
        // Select-all is turned on only when every goods row is checked. With the same 6 rows, 3
        // checked goods gives 3 + 3 = 6.
        if (totalCheckedCount != 0 && !mCheckBoxAll.isChecked() && (totalCheckedCount + uncheckedGroup) == mAdapter.getData().size()) {
            mCheckBoxAll.setChecked(true);
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The edit toggle hides bottom_ll in delete mode and relabels the submit button
                // with the current checked count.
                isEditing = !isEditing;
                mTvEdit.setText(getString(isEditing ? R.string.edit_done : R.string.edit));
                mBtnSubmit.setTextColor(isEditing ? R.color.white : R.color.gray_77);
                mBootomll.setVisibility(isEditing ? View.GONE : View.VISIBLE);
                // Both branches set the same background.
                mBootomrl.setBackgroundResource(isEditing ? R.mipmap.img_gwc_dbbj : R.mipmap.img_gwc_dbbj);
                mBtnSubmit.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
                break;
            case R.id.checkbox_all:
                if (mAdapter != null) {
                    // The box's state after the click is passed on, so every row follows it, and
                    // calculate then runs through the check listener.
                    mAdapter.checkedAll(((CheckBox) v).isChecked());
                }
                break;
            case R.id.btn_go_to_pay:
                submitEvent();
                break;
        }
    }


    /**
     * An empty selection only shows a toast. Otherwise edit mode deletes by goods ids in result,
     * and normal mode settles by cart ids in result2.
     */
    private void submitEvent() {
        if (isEditing) {
            if (totalCheckedCount == 0) {
                Toast.makeText(this, "请勾选你要删除的商品", Toast.LENGTH_SHORT).show();
            } else {
                initNumberDelete(result);
            }
        } else {
            if (totalCheckedCount == 0) {
                Toast.makeText(this, "你还没有选择任何商品", Toast.LENGTH_SHORT).show();
            } else {
                initShopSetllement(result2);
            }
        }
    }

    //购物车结算
    private void initShopSetllement(String ids) {
        HashMap<String, String> timestampMap = new HashMap<>();
        // ids is the comma-joined cart id string, trailing comma included, for example "7,9,".
        timestampMap.put("ids", "" + ids);
        Logger.e("购物车 结算ids ___" + ids);
        RxUtils2.getInstance().
                retrofit.create(ApiService.class).
                postCartCartpay(timestampMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                subscribe(new Subscriber<CartCartpay_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartCartpay_Info cartCartpay_info) {
                        // Code 1 opens the order screen, code 106 shows a toast, and any other
                        // code does nothing.
                        if (cartCartpay_info.getCode() == 1) {

                            // sub_type is set to 1 before the reply object is posted, so the
                            // receiver sees the value 1.
                            cartCartpay_info.setSub_type(1);//订单
                            //商品页面跳转订单页面
                            Intent intent = new Intent(ShopCart_Activity.this, PlaceOrder_Activity.class);
                            startActivity(intent);
                            // The reply is posted as sticky after startActivity, so
                            // PlaceOrder_Activity can still receive it when it registers later.
                            EventBus.getDefault().postSticky(cartCartpay_info);

                        } else if (cartCartpay_info.getCode() == 106) {
                            ToastUtil.showShort(ShopCart_Activity.this, "没有找到结算商品 ");
                        }
                    }
                });
    }
}
