/*
 * Shows the goods of one category as a list, with sort tabs and a right-side filter drawer. The
 * category id and toolbar title arrive through a sticky EventBus event taken during onCreate,
 * before the first request is built from them. Each goods request runs off the main thread and, on
 * a success code, replaces the list adapter. Rows open a detail screen or add the item to the
 * cart, and a user with no stored uid is sent to login first. The drawer lists filter groups built
 * from fixed local data, and any group longer than six entries is cut to six behind a toggle.
 */
package com.ixdarix.yiliao.moudle.activity.detaillist_;

import android.content.Intent;
import android.os.Bundle;
import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.Detailllist_Gv_Adapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.moudle.activity.shopcart_.ShopCart_Activity;
import com.ixdarix.yiliao.moudle.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.ebs.MessageEvent2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartAddcart;
import com.ixdarix.yiliao.util.rx.bean.StoreStoregoods_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;
import com.ixdarix.yiliao.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailList_Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cornerimg)
    CornerImageView cornerimg;
    @BindView(R.id.nHome_search)
    TextView nHomeSearch;
    @BindView(R.id.yiyuan_xiangqing)
    TextView yiyuanXiangqing;
    @BindView(R.id.mDetaillist_tab)
    RadioButton mDetaillistTab;
    @BindView(R.id.mDetaillist_tab2)
    RadioButton mDetaillistTab2;
    @BindView(R.id.mDetaillist_tab3)
    RadioButton mDetaillistTab3;
    @BindView(R.id.mDetaillist_tab4)
    RadioButton mDetaillistTab4;
    @BindView(R.id.mDetaillist_tab5_iv)
    ImageView mDetaillistTab5Iv;
    @BindView(R.id.mDetaillist_tab5_tv)
    TextView mDetaillistTab5Tv;
    @BindView(R.id.mDetaillist_tab5)
    LinearLayout mDetaillistTab5;
    @BindView(R.id.mDetaillist_rg)
    RadioGroup mDetaillistRg;
    @BindView(R.id.mDetaillist_tab3_iv)
    ImageView mDetaillistTab3Iv;
    @BindView(R.id.mDetaillist_tab3_iv2)
    ImageView mDetaillistTab3Iv2;
    @BindView(R.id.mDetaillist_rv)
    RecyclerView mDetaillistRv;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.toobar_tv)
    TextView toobarTv;


    private static final int NUM_COLUMNS = 3; // 显示的列数
    private static final int SHOWED_LINES = 2; // 默认显示的行数
    /**
     * True while the drawer groups show their shortened lists. It is one flag for the whole
     * activity, so the toggle in any group reads and flips the same state.
     */
    private boolean mIsShrink = true;
    /**
     * Holds whichever list was last handed to a grid adapter in the drawer; each bound group row
     * and each toggle tap overwrites it.
     */
    private List<String> mlist;
    /**
     * Set only by eventBusReceive. It stays null if no sticky MessageEvent2 is waiting when the
     * activity registers, and is then put into the request map as a null value.
     */
    private String cid;//分类id


    /**
     * The listener is tied to three ids given as raw numbers, and the switch handles two of them,
     * so a click whose id has no case does nothing.
     */
    @OnClick({2131558646, 2131558654, 2131558658})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mDetaillist_tab5:
                ToastUtil.showShort(this, "5");
                // Checking isDrawerOpen lets the same tab both open and close the filter drawer.
                if (drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(navView);
                } else {
                    drawerLayout.openDrawer(navView);
                }


                break;
            case R.id.cornerimg:
                Intent intent = new Intent(this, ShopCart_Activity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detaillist);
        // Binding must come before initGetIntent, because registering with EventBus can deliver
        // the sticky event at once and its handler writes to toobarTv.
        ButterKnife.bind(this);
        // Runs before initData so that cid is already filled in when the first request map is
        // built.
        initGetIntent();
        initData();

    }


    //接受通过eventbus传过来的cid
    public void initGetIntent(){
        initEventBus();
    }


    /**
     * Being sticky, this handler also receives the last MessageEvent2 posted before the activity
     * registered, delivered during register(). The event stays on the bus afterwards, so a later
     * instance registering for it receives the same one.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventBusReceive(MessageEvent2 messageEvent){
        //获取事件消息
        cid = messageEvent.getMessage();
        String mtitle=messageEvent.getTitle();
        toobarTv.setText(mtitle);
    }
    private void initEventBus(){
        //注册
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from calling back into, and holding a reference to, a
        // destroyed activity.
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    //默认加载
    protected void initData() {

        initRgonClick();

        initDrawlayout();

        // The first load asks for page 1 with type "1", the same parameters the first sort tab
        // sends.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("cid", cid);
        map.put("type", "1");
        initStoreGoodslist(map);
    }


    //使用rxjava进行网络请求
    private void initStoreGoodslist(HashMap<String, String> map) {
        // Performs the request on the IO scheduler and delivers the result on the main thread,
        // where the views are touched. Errors are only printed, so a failed request leaves
        // whatever list was shown before.
        RxUtils2.getInstance()
                .retrofit
                .create(ApiService.class)
                .postStoreGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<StoreStoregoods_Info>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreStoregoods_Info storeClassify_info) {

                        // Only code 1 counts as success; any other code is dropped without
                        // feedback, leaving the previous list in place.
                        if (storeClassify_info.getCode()==1){
                            if (storeClassify_info instanceof StoreStoregoods_Info){
                                Logger.i("商品列表:"+storeClassify_info.toString());
                                final List<StoreStoregoods_Info.DataBean> goods =storeClassify_info.getData();
                                // A fresh adapter is built on every successful response and
                                // replaces the old one, which is how a tab switch swaps the whole
                                // list.
                                BaseRecyclerAdapter<StoreStoregoods_Info.DataBean> baseRecyclerAdapter = new BaseRecyclerAdapter<StoreStoregoods_Info.DataBean>(DetailList_Activity.this,goods,R.layout.adapter_item_detaillist) {
                                    @Override
                                    public void convert(BaseRecyclerHolder holder, final StoreStoregoods_Info.DataBean dataBean, int position, boolean isScrolling) {

                                        holder.setText(R.id.tv_name, dataBean.getName());
                                        holder.setText(R.id.tv_describe, dataBean.getDescribe());
                                        // The price shows after a yuan sign, formatted by
                                        // CheckDecimalPointUtils; the next line reads as monthly
                                        // sales of N items.
                                        holder.setText(R.id.tv_money, "¥" + CheckDecimalPointUtils.checkPoint(dataBean.getMoney()));
                                        holder.setText(R.id.tv_monthly, "月销" + dataBean.getMonthly() + "件");
                                        holder.setText(R.id.tv_shopname, dataBean.getShopname());
                                        // The image address is a fixed host prefix joined to the
                                        // relative path from getPic.
                                        holder.setImageByUrl(R.id.b_picture, "https://images.example" + dataBean.getPic());

                                        // A recipe value of 0 hides the b_picturecfy view and any
                                        // other value shows it. Both branches are needed because
                                        // recycled rows keep the last visibility set on them.
                                        if (dataBean.getRecipe()==0){
                                            holder.getView(R.id.b_picturecfy).setVisibility(View.GONE);
                                        }else{
                                            holder.getView(R.id.b_picturecfy).setVisibility(View.VISIBLE);

                                        }


                                        // A new listener is attached on every bind and captures
                                        // this row's dataBean, so a recycled view adds the goods
                                        // it currently shows.
                                        holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //加入购物车操作



                                                int mUid= (int)Hawk.get("uid",0);
                                                Logger.i("账号id=="+mUid);
                                                // uid 0, the default when Hawk holds none, is
                                                // treated as logged out and opens the login screen
                                                // instead of calling the cart API.
                                                if (mUid==0){
                                                    Intent intent1=new Intent(DetailList_Activity.this, LogIn_Activity.class);
                                                    startActivity(intent1);
                                                }else {
                                                    setBuyShop(dataBean.getId());
                                                }
                                            }
                                        });

                                    }
                                };
                                // Decorations accumulate on a RecyclerView, so the divider is
                                // added only on the first load and later reloads reuse it instead
                                // of stacking another.
                                if (mDetaillistRv.getItemDecorationCount() == 0) {
                                    mDetaillistRv.addItemDecoration(new CustomDecoration(DetailList_Activity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_love2, 0));
                                }
                                mDetaillistRv.setLayoutManager(new LinearLayoutManager(DetailList_Activity.this, LinearLayoutManager.VERTICAL, false));
                                mDetaillistRv.setAdapter(baseRecyclerAdapter);
                                //item条目添加点击事件
                                baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View convertView, int position) {
                                        //进入详情页面
                                        Intent intent = new Intent(DetailList_Activity.this,Detail_Activity.class);
                                        // The goods id is posted as a sticky string event before
                                        // the detail screen starts, so it stays available to a
                                        // subscriber that registers afterwards. position indexes
                                        // the goods list captured from this same response.
                                        EventBus.getDefault().postSticky(new MessageEvent(""+goods.get(position).getId()));
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }
    //加入购物车
    private void setBuyShop(int gid) {

        // uid is read again from Hawk at call time, gid is the clicked goods id, and num is always
        // 1, so each tap asks to add one unit.
        HashMap<String,String> params=new HashMap<>();
        params.put("uid",""+String.valueOf(Hawk.get("uid",0)));
        params.put("gid",""+gid);
        params.put("num",""+1);
        RxUtils2.getInstance()
                .retrofit
                .create(ApiService.class)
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
                    }

                    @Override
                    public void onNext(CartAddcart cartAddcart) {
                        Logger.e("商品详情加入购物车"+cartAddcart.getCode());

                        // Result codes map to toasts: 1 added, 101 no such goods, 102 insert
                        // failed, 103 already in cart, 104 quantity change failed; any other code
                        // shows the delete-failed message.
                        if (cartAddcart.getCode()==1){
                            ToastUtil.showShort(DetailList_Activity.this,"添加成功");
                        }else if (cartAddcart.getCode()==101){
                            ToastUtil.showShort(DetailList_Activity.this,"没有该商品 ");
                        }else if (cartAddcart.getCode()==102){
                            ToastUtil.showShort(DetailList_Activity.this,"插入失败 ");
                        }else if (cartAddcart.getCode()==103){
                            ToastUtil.showShort(DetailList_Activity.this,"购物车已存在 ");
                        }else if (cartAddcart.getCode()==104){
                            ToastUtil.showShort(DetailList_Activity.this,"商品数量修改失败 ");

                        }else {
                            ToastUtil.showShort(DetailList_Activity.this,"商品删除失败 ");

                        }

                    }
                });
    }

    /**
     * Direction flag for the third tab, flipped each time that tab becomes checked so the order
     * sent alternates. Trace: the first check sends order "2" and sets true, and the next sends
     * "1" and sets false.
     */
    boolean sortToggled = false;
    private void initRgonClick() {

        mDetaillistRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The third tab shows its own arrow icon and every other tab resets it. The first
                // three tabs reload page 1 of the same category with type "1", "2" or "3", while
                // the fourth only resets the icon and loads nothing.
                switch (i) {
                    case R.id.mDetaillist_tab:

                        mDetaillistTab3Iv.setBackgroundResource(R.mipmap.icon_solb_shang);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("cid", cid);
                        map.put("page", "1");
                        map.put("type", "1");
                        initStoreGoodslist(map);
                        break;
                    case R.id.mDetaillist_tab2:

                        mDetaillistTab3Iv.setBackgroundResource(R.mipmap.icon_solb_shang);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("cid", cid);
                        map1.put("page", "1");
                        map1.put("type", "2");
                        initStoreGoodslist(map1);
                        break;
                    case R.id.mDetaillist_tab3:

                        mDetaillistTab3Iv.setBackgroundResource(R.mipmap.icon_solb_shangx);
                        HashMap<String, String> map2 = new HashMap<>();
                        map2.put("cid", cid);
                        map2.put("page", "1");
                        map2.put("type", "3");
                        // The listener fires only when the checked button changes, so tapping the
                        // third tab while it is already checked does not flip the order; another
                        // tab must be picked first.
                        if (sortToggled) {
                            map2.put("order", "1");
                            sortToggled = false;
                        } else {
                            map2.put("order", "2");
                            sortToggled = true;
                        }
                        initStoreGoodslist(map2);

                        break;

                    case R.id.mDetaillist_tab4:
                        mDetaillistTab3Iv.setBackgroundResource(R.mipmap.icon_solb_shang);

                        break;
                }
            }
        });
    }


    /**
     * Inflates the filter panel into navView and fills its recycler with three fixed groups: brand
     * with eight entries, discount with five and packaging with two. Each group row shows a title
     * and a grid of its entries.
     */
    private void initDrawlayout() {

        View view = LayoutInflater.from(this).inflate(R.layout.activity_drawlayout_right, null);
        navView.addView(view);
        RecyclerView nRv = (RecyclerView) view.findViewById(R.id.nRv);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        nRv.setLayoutManager(new LinearLayoutManager(this));


        List<String> stringList = new ArrayList<>();
        stringList.add("白云山");
        stringList.add("白云山");
        stringList.add("白云山");
        stringList.add("白云山");
        stringList.add("白云山");
        stringList.add("白云山");
        stringList.add("白云山");
        stringList.add("白云山");

        List<String> stringList1 = new ArrayList<>();
        stringList1.add("穿山甲");
        stringList1.add("穿山甲");
        stringList1.add("穿山甲");
        stringList1.add("穿山甲");
        stringList1.add("穿山甲");
        List<String> stringList2 = new ArrayList<>();
        stringList2.add("盒装");
        stringList2.add("袋装");
        //顶部一级列表
        Shaixuan_Info nitem = new Shaixuan_Info("品牌", 0, stringList);
        final Shaixuan_Info nitem2 = new Shaixuan_Info("折扣", 0, stringList1);
        Shaixuan_Info nitem3 = new Shaixuan_Info("包装", 0, stringList2);

        List<Shaixuan_Info> ninfos = new ArrayList<>();
        ninfos.add(nitem);
        ninfos.add(nitem2);
        ninfos.add(nitem3);


        BaseRecyclerAdapter<Shaixuan_Info> baseRecyclerAdapter = new BaseRecyclerAdapter<Shaixuan_Info>(this, ninfos, R.layout.activity_detail_shaixuan) {
            @Override
            public void convert(BaseRecyclerHolder holder, final Shaixuan_Info adjustItemInfo, int position, boolean isScrollIng) {
                //一级条目标题
                holder.setText(R.id.tv, adjustItemInfo.getTitle());
                //更多
                TextView tv2 = (TextView) holder.getView(R.id.tv2);
                final MyGridView gv = (MyGridView) holder.getView(R.id.b_grade);

                //三级列表
                final List<String> glist = adjustItemInfo.getList();
                List<String> jianlist = new ArrayList<>();
                // Groups longer than six show only their first six entries plus the more view tv2,
                // and shorter ones show all entries and hide tv2. With the data above, brand shows
                // 6 of 8 with tv2 visible, while discount shows all 5 and packaging both 2, with
                // tv2 hidden.
                if (glist.size() > 6) {
                    for (int i = 0; i < 6; i++) {
                        jianlist.add(glist.get(i));
                        tv2.setVisibility(View.VISIBLE);
                    }
                } else {
                    for (int i = 0; i < glist.size(); i++) {
                        jianlist.add(glist.get(i));

                    }
                    tv2.setVisibility(View.GONE);
                }

                mlist = jianlist;
                // The grid adapter starts with the shortened list; the toggle below swaps the full
                // or shortened list into this same adapter through setData.
                final Detailllist_Gv_Adapter gridAdapter = new Detailllist_Gv_Adapter(getApplicationContext(), mlist);

                tv2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Because mIsShrink is shared, the first tap on any group's toggle expands
                        // that group and sets the flag false, so the next tap on any group's
                        // toggle collapses the group tapped.
                        if (mIsShrink) {
                            /**
                             * 当mIsShrink为true时，点击打开。全部展开
                             */
                            mlist = glist;
                            mIsShrink = false;
                            gridAdapter.setData(mlist);
                        } else {
                            /**
                             * 当mIsShrink为false时，点击收起。只显示前6项
                             */
                            mlist = jianlist;
                            mIsShrink = true;
                            gridAdapter.setData(mlist);
                        }
                        // adjustGridHeight fixes the grid's height to a number of rows, so the
                        // height has to be recomputed whenever the entry count changes.
                        adjustGridHeight(gv);
                    }
                });
                // This runs before setAdapter on the next line, so on a grid that has no adapter
                // yet it returns without changing the height; the toggle's later calls see the
                // adapter.
                adjustGridHeight(gv);
                gv.setAdapter(gridAdapter);
                Logger.e("gengduo" + glist.size());
            }
        };


        nRv.setAdapter(baseRecyclerAdapter);
        //确定
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(navView);
            }
        });
    }

    /**
     * Fixes a grid's height to the number of rows times the height of its first item, assuming
     * four columns. Example: 6 entries give ceil(6 / 4.0) = 2 rows, so a measured item height of
     * 90 px makes the grid 180 px tall; 8 entries and 5 entries also give 2 rows. A null grid or a
     * grid without an adapter is left unchanged.
     */
    protected void adjustGridHeight(GridView gridView) {

        if (gridView != null) {
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter != null) {
                int totalCount = listAdapter.getCount();//获取gridview中adapter中的条目数
                int rowCount = (int) Math.ceil(totalCount / 4.0);// 计算得到gridview中的行数（每行4列）
                // Only item 0 is measured, so every row is taken to be that item's height. This
                // needs at least one entry, since getView(0) is called whenever an adapter is set.
                // measure(0, 0) passes unspecified specs, so the item reports its natural size.
                View listItem = listAdapter.getView(0, null, gridView);//获取子项视图
                listItem.measure(0, 0);//测量子项视图大小
                int totalitemheight = listItem.getMeasuredHeight();
                ViewGroup.LayoutParams params = gridView.getLayoutParams();//获得gridview的布局参数
                params.height = (totalitemheight) * rowCount;//设置布局参数中高度为 单项的高度乘以行数
                gridView.setLayoutParams(params);//重新设置布局参数
            }
        }
    }
}
