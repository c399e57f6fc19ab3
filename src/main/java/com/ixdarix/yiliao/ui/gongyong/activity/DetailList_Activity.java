/*
 * Shows a category's goods list with sort tabs, a right-side filter drawer, add-to-cart buttons
 * and a cart badge. A sticky event supplies the category id and title, and initData registers for
 * it, builds a signed request map and fetches the first page, whose results replace goodsList, the
 * list the adapter reads. Adding to the cart needs a stored uid and posts a signed request; on
 * success it plays a fly-to-cart animation and re-queries the cart count, which is also refreshed
 * on every resume. Sort tabs rebuild the request with a type and, for price, an order that
 * alternates on each tap.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.adapter.Detailllist_Gv_Adapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.Shaixuan_Info;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.TwoStringEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.OrderCartCountkey_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreStoregoods_Info;
import com.ixdarix.yiliao.widget.MyGridView;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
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
 * 商品列表界面
 */
public class DetailList_Activity extends BaseActivity2 {
    /**
     * Built in initAdapter over goodsList itself, so the response handler only changes goodsList
     * and then calls notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<StoreStoregoods_Info.DataBean> adapter;
    /**
     * 上下两部筛选
     **/
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.mDetaillist_rv)
    RecyclerView mDetaillistRv;
    @BindView(R.id.mDetaillist_tab5_iv)
    ImageView mDetaillistTab5Iv;
    @BindView(R.id.mDetaillist_tab5_tv)
    TextView mDetaillistTab5Tv;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nHome_search)
    TextView nHomeSearch;
    @BindView(R.id.mDetaillist_tab5)
    LinearLayout mDetaillistTab5;
    @BindView(R.id.iv_tab_3_top)
    ImageView ivTab3Top;
    @BindView(R.id.iv_tab_3_bottom)
    ImageView ivTab3Bottom;
    @BindView(R.id.unread_msg_number)
    TextView msgNuber;
    @BindView(R.id.cornerimg)
    ImageView cornerImg;
    @BindView(R.id.bezier_anim)
    BazierAnimView bazierAnimView;
    /**
     * Expand state of the filter grids; true means the trimmed list of at most six options is
     * showing. It is one field for the whole activity, so every filter row reads and flips the
     * same value.
     */
    private boolean mIsShrink = true;
    /**
     * Holds the list most recently handed to a filter grid adapter, either a group's full option
     * list or its first six.
     */
    private List<String> mlist;
    /**
     * Category id from the sticky event; if no event was delivered it stays null and is still put
     * into every request map as is.
     */
    private String cid;
    /**
     * Price order toggle: false means the next price tap asks for order "2", true means order "1".
     * The first two tabs reset it to false.
     */
    boolean sortDescending = false;

    /**
     * 传递数据的内容
     */
    public void initGetIntent() {
        // Registering before loadGoodsList runs lets EventBus hand a pending sticky TwoStringEvent
        // to eventBusReceive during register, so cid and the title are set before the first
        // request map is built.
        initEventBus();
    }

    /**
     * 接受数据
     *
     * @param twoStringEvent 数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(TwoStringEvent twoStringEvent) {
        // The event's message carries the category id, and its title becomes the screen title.
        cid = twoStringEvent.getMessage();
        setTitle(twoStringEvent.getTitle());
    }

    /**
     * 注册EventBus
     */
    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 销毁EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initGetIntent, so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detaillist;
    }

    @Override
    public void initView() {
        initToolbar();
    }


    private void initToolbar() {
        setBackArrow();
    }

    @Override
    public void initData() {
        initGetIntent();
        // The request is asynchronous and its result is delivered on the main thread later, so the
        // adapter created on the next line exists by the time onNext calls notifyDataSetChanged.
        loadGoodsList();
        initAdapter();
    }


    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<StoreStoregoods_Info.DataBean>(this, goodsList, R.layout.adapter_item_detaillist) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final StoreStoregoods_Info.DataBean item, int position, boolean select) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_describe, item.getDescribe());
                holder.setText(R.id.tv_money, "¥" + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                holder.setText(R.id.tv_monthly, "月销" + item.getMonthly() + "件");
                holder.setText(R.id.tv_shopname, item.getShopname());

                // The item's picture path is appended to a fixed host prefix to form the image
                // URL.
                holder.setImageByUrl(R.id.b_picture, "https://www.pharmacy.example" + item.getPic());

                // Recipe 0 hides the b_picturecfy marker and any other value shows it. Both
                // branches set visibility because holders are recycled and may still carry the
                // previous item's state.
                if (item.getRecipe() == 0) {
                    holder.getView(R.id.b_picturecfy).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.b_picturecfy).setVisibility(View.VISIBLE);
                }

                /**添加进购物车**/
                holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A uid of 0, which is also the default when none is stored, counts as not
                        // logged in and opens the login screen instead of calling the cart API.
                        int uid = Hawk.get("uid", 0);
                        Logger.i("账号id==" + uid);

                        if (uid == 0) {
                            Intent intent = new Intent(DetailList_Activity.this, LogIn_Activity.class);
                            startActivity(intent);
                        } else {
                            // The tapped add icon is passed on as the start point of the
                            // fly-to-cart animation, and the picture path as its image.
                            setBuyShop(item.getId(), holder.getView(R.id.iv_add), item.getPic());
                        }
                    }
                });
            }
        };

        mDetaillistRv.addItemDecoration(new CustomDecoration(this, 1, R.drawable.divider_white_ef_1px, 0));
        mDetaillistRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mDetaillistRv.setAdapter(adapter);
        //跳转商品详情
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the id from goodsList at the clicked position, which matches the rows
                // because the adapter was built over this same list.
                bundle.putInt("id", goodsList.get(position).getId());
                openAct(Detail_Activity.class, bundle);
            }
        });
    }

    /**
     * 网络获取商品列表
     **/
    protected void loadGoodsList() {
        //初始化侧面筛选
        initDrawlayout();

        // The first load asks for page 1 of the category with type "1", the same request the first
        // sort tab sends; the drawer is set up just before it.
        Map<String, String> map = new TreeMap<>();
        map.put("page", "1");
        map.put("cid", cid);
        map.put("type", "1");
        // sign is added last and computed from the entries already in the map; the TreeMap keeps
        // keys sorted, so createSign sees a fixed key order whatever order they were put in.
        map.put("sign", Md5Util2.createSign(map));
        // true makes the handler clear goodsList before adding, so the page replaces the list
        // instead of appending to it.
        initStoreGoodslist(map, true);
    }


    /**
     * 查询购物车数量
     **/
    private void initShopNumber() {
        Map<String, String> map = new TreeMap<>();
        // The uid comes from Hawk with 0 as default, so a logged-out user still sends the query
        // with uid "0".
        map.put("uid", "" + Hawk.get("uid", 0));
        map.put("sign", Md5Util2.createSign(map));

        RxUtils.getInstance().retrofit
                .create(ApiService.class).postCarCountkey(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderCartCountkey_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderCartCountkey_Info info) {
                        Logger.w("购物车数量" + info.toString());
                        // Only code 1 updates the badge; other codes and errors leave it as it
                        // was.
                        if (info.getCode() == 1) {
                            int count = info.getGoodstypes();

                            // Zero uses INVISIBLE rather than GONE, so the badge keeps its space
                            // in the layout; for example goodstypes 3 shows "3".
                            if (count == 0) {
                                msgNuber.setVisibility(View.INVISIBLE);
                            } else {
                                msgNuber.setText(count + "");
                                msgNuber.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    /**
     * 商品列表内容
     **/
    final List<StoreStoregoods_Info.DataBean> goodsList = new ArrayList<>();

    /**
     * Shared by the first load and every sort tab. With isRefresh true the current goods are
     * cleared before the new page is added, and with false the page would be appended to them.
     */
    private void initStoreGoodslist(Map<String, String> map, final boolean isRefresh) {
        RxUtils.getInstance().retrofit.create(ApiService.class).postStoreGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreStoregoods_Info>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreStoregoods_Info storeStoregoods_info) {
                        Logger.i("商品列表:" + storeStoregoods_info.toString());
                        // Any code other than 1 is ignored and the list stays as it was.
                        if (storeStoregoods_info.getCode() == 1 && storeStoregoods_info instanceof StoreStoregoods_Info) {
                            if (isRefresh) {
                                goodsList.clear();
                            }
                            // A null or empty data list leaves goodsList empty after a refresh and
                            // hides the RecyclerView; any non-empty page shows it again.
                            if (storeStoregoods_info.getData() != null && storeStoregoods_info.getData().size() > 0) {
                                mDetaillistRv.setVisibility(View.VISIBLE);
                                goodsList.addAll(storeStoregoods_info.getData());
                            } else {
                                mDetaillistRv.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * 侧拉菜单栏
     **/
    private static final int NUM_COLUMNS = 3;//GradView显示几列
    private static final int SHOWED_LINES = 2;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a cart changed elsewhere shows up in the badge.
        initShopNumber();
    }

    //刷新布局
    public void reshefeshShopNumber(final ImageView startView, final String picUrl) {
        // Posted to the UI thread because the animation and view updates must run there; the count
        // query starts right after the animation begins.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bazierAnimView.startCartAnim(startView, cornerImg, R.layout.l_move, picUrl);
                initShopNumber();
            }
        });
    }

    /**
     * 加入购物车
     **/
    private void setBuyShop(int id, final View v, final String url) {
        // Adds one unit (num "1") of goods gid for the stored uid, signed the same way as the
        // other requests.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + Hawk.get("uid", 0));
        map.put("gid", "" + id);
        map.put("num", "1");
        map.put("sign", Md5Util2.createSign(map));

        RxUtils.getInstance().retrofit.create(ApiService.class).postCartAddcart(map)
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
                        ToastUtil.showShort(DetailList_Activity.this, "加入购物车失败，请检查网络");
                    }

                    @Override
                    public void onNext(CartAddcart addcart) {
                        Logger.e("商品详情加入购物车" + addcart.getCode());
                        // Code 1 plays the animation and refreshes the badge; 101 to 104 each show
                        // their own message, and any other code falls through to the last message.
                        if (addcart.getCode() == 1) {
                            // v is the add icon from the list row, cast back to ImageView to serve
                            // as the animation's start point.
                            reshefeshShopNumber((ImageView) v, url);
                        } else if (addcart.getCode() == 101) {
                            ToastUtil.showShort(DetailList_Activity.this, "没有该商品 ");
                        } else if (addcart.getCode() == 102) {
                            ToastUtil.showShort(DetailList_Activity.this, "插入失败 ");
                        } else if (addcart.getCode() == 103) {
                            ToastUtil.showShort(DetailList_Activity.this, "购物车已存在 ");
                        } else if (addcart.getCode() == 104) {
                            ToastUtil.showShort(DetailList_Activity.this, "商品数量修改失败 ");
                        } else {
                            ToastUtil.showShort(DetailList_Activity.this, "商品删除失败 ");
                        }
                    }
                });
    }

    private void initDrawlayout() {
        // The drawer content is inflated without a parent and then added into navView, the panel
        // the drawer layout slides in.
        final View view = LayoutInflater.from(this).inflate(R.layout.activity_drawlayout_right, null);
        navView.addView(view);

        RecyclerView mRv = (RecyclerView) view.findViewById(R.id.nRv);
        Button mRecast = (Button) view.findViewById(R.id.btn_confirm);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        // Three fixed filter groups with fixed option lists feed the drawer's row adapter; each
        // group starts with 0 as its second constructor argument.
        List<String> list = new ArrayList<>();
        list.add("白云山");
        list.add("白云山");
        list.add("白云山");
        list.add("白云山");
        list.add("白云山");
        list.add("白云山");
        list.add("白云山");
        list.add("白云山");

        List<String> list2 = new ArrayList<>();
        list2.add("穿山甲");
        list2.add("穿山甲");
        list2.add("穿山甲");
        list2.add("穿山甲");
        list2.add("穿山甲");

        List<String> list3 = new ArrayList<>();
        list3.add("盒装");
        list3.add("袋装");

        Shaixuan_Info info = new Shaixuan_Info("品牌", 0, list);
        Shaixuan_Info info2 = new Shaixuan_Info("折扣", 0, list2);
        Shaixuan_Info info3 = new Shaixuan_Info("包装", 0, list3);

        final List<Shaixuan_Info> infoList = new ArrayList<>();
        infoList.add(info);
        infoList.add(info2);
        infoList.add(info3);

        mRv.setAdapter(new BaseRecyclerAdapter<Shaixuan_Info>(this, infoList, R.layout.activity_detail_shaixuan) {
            @Override
            public void convert(BaseRecyclerHolder holder, Shaixuan_Info item, int position, boolean select) {
                holder.setText(R.id.tv, item.getTitle());
                final TextView common = (TextView) holder.getView(R.id.tv2);
                final MyGridView gridView = (MyGridView) holder.getView(R.id.b_grade);

                final List<String> list = item.getList();
                final List<String> list2 = new ArrayList<>();

                // A row shows at most six options at first. For example the first group has 8, so
                // list2 gets the first 6 and the expand toggle is shown; the third has 2, so both
                // are copied and the toggle is hidden.
                if (list.size() > 6) {
                    for (int i = 0; i < 6; i++) {
                        list2.add(list.get(i));
                    }
                    common.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list2.add(list.get(i));
                    }
                    common.setVisibility(View.GONE);
                }

                mlist = list2;
                // The grid adapter starts with the trimmed list, and the toggle swaps it between
                // the full and trimmed lists through setData.
                final Detailllist_Gv_Adapter gradView_adapter = new Detailllist_Gv_Adapter(getApplicationContext(), mlist);
                common.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mIsShrink true means the trimmed list is showing, so this tap expands to
                        // every option and the next tap trims it again.
                        if (mIsShrink) {
                            mlist = list;
                            mIsShrink = false;
                            gradView_adapter.setData(mlist);
                        } else {
                            mlist = list2;
                            mIsShrink = true;
                            gradView_adapter.setData(mlist);
                        }
                        //增加展开收起功能时，必须重新设置gridView高度
                        setGridHeight(gridView);
                    }
                });
                setGridHeight(gridView);
                gridView.setAdapter(gradView_adapter);
                Logger.e("gengduo" + list.size());
            }
        });
        mRecast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button only closes the drawer; it does not send a new goods request.
                drawerLayout.closeDrawer(navView);
            }
        });
    }

    /**
     * 计算Gridview高度 （计算较为粗略）
     *
     * @param gridView
     */
    protected void setGridHeight(GridView gridView) {
        // Returns without changing anything for a null grid or a grid with no adapter yet.
        if (gridView == null) {
            return;
        }
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int len = adapter.getCount();
        // Assumes four items per row, rounded up: 6 items give ceil(1.5) = 2 rows, and 4 items
        // give 1 row.
        int hang = (int) Math.ceil(len / 4.0);
        // Only the first item is measured, with unspecified size limits, and its height is used
        // for every row; for example a 40 px item over 2 rows sets the grid to 80 px.
        View listItem = adapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        int listItemHeight = listItem.getMeasuredHeight();
        int totalHeight = listItemHeight * hang;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.ll_tab_3, R.id.mDetaillist_tab5, R.id.nHome_search, R.id.cornerimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /***综合点击***/
            case R.id.tv_tab_1:
                // Resetting every tab color and both price arrows first means only the tapped tab
                // ends up highlighted.
                hideJiantouColor();
                tvTab1.setTextColor(getResources().getColor(R.color.blue_14));
                // Leaving the price sort resets the toggle, so the next price tap starts again
                // with order "2".
                sortDescending = false;
                final Map<String, String> map = new TreeMap<>();
                map.put("cid", cid);
                map.put("page", "1");
                map.put("type", "1");
                map.put("sign", Md5Util2.createSign(map));
                initStoreGoodslist(map, true);
                break;

            /***销量点击***/
            case R.id.tv_tab_2:
                hideJiantouColor();
                tvTab2.setTextColor(getResources().getColor(R.color.blue_14));
                sortDescending = false;
                final Map<String, String> map2 = new TreeMap<>();
                map2.put("cid", cid);
                map2.put("page", "1");
                // type "2" asks for the sales ordering of the same category, starting from page 1.
                map2.put("type", "2");
                map2.put("sign", Md5Util2.createSign(map2));
                initStoreGoodslist(map2, true);
                break;
            /***价格点击****/
            case R.id.ll_tab_3:
                hideJiantouColor();
                tvTab3.setTextColor(getResources().getColor(R.color.blue_14));

                final Map<String, String> map3 = new TreeMap<>();
                map3.put("cid", cid);
                map3.put("page", "1");
                map3.put("type", "3");
                // Alternates on each tap: from false it sends order "2", swaps the arrow icons and
                // sets true; the next tap sends order "1" and swaps them back.
                if (sortDescending) {
                    map3.put("order", "1");
                    ivTab3Top.setImageResource(R.mipmap.icon_solb_shang);
                    ivTab3Bottom.setImageResource(R.mipmap.icon_solb_xiax);
                    sortDescending = false;
                } else {
                    map3.put("order", "2");
                    ivTab3Top.setImageResource(R.mipmap.icon_solb_shangx);
                    ivTab3Bottom.setImageResource(R.mipmap.icon_solb_xia);
                    sortDescending = true;
                }
                // Signed only after order is set, so order is among the signed entries.
                map3.put("sign", Md5Util2.createSign(map3));
                initStoreGoodslist(map3, true);
                break;

            /****侧拉筛选点击****/
            case R.id.mDetaillist_tab5:
                // Opens the drawer when it is closed and closes it when it is open.
                ToastUtil.showShort(this, "5");
                if (drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(navView);
                } else {
                    drawerLayout.openDrawer(navView);
                }
                break;
            case R.id.cornerimg:
                // The cart icon, which is also the animation's end point, opens the cart screen.
                openAct(ShopCart_Activity.class);
                break;
        }

    }


    /***上下部分 筛选****/
    private void hideJiantouColor() {
        tvTab1.setTextColor(getResources().getColor(R.color.black_20));
        tvTab2.setTextColor(getResources().getColor(R.color.black_20));
        tvTab3.setTextColor(getResources().getColor(R.color.black_20));

        // Puts both price arrows back to their default icons, so no price order indicator stays
        // after another tab is chosen.
        ivTab3Top.setImageResource(R.mipmap.icon_solb_shang);
        ivTab3Bottom.setImageResource(R.mipmap.icon_solb_xia);
    }
}
