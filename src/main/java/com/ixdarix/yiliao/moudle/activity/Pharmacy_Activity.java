/*
 * Builds a pharmacy home screen from three independent server requests that setView starts: a
 * paged grid of store categories with a dot indicator, a three-column grid of brand products, and
 * a card for the first nearby store. Each request runs on an io thread and delivers its result to
 * the main thread. A response with code 1 fills its views, and any other code is ignored. The
 * nearby-store list is kept in the data field so that a click on mPharmacy_zjyf can forward that
 * store to PharmacyList_Activity as a sticky EventBus event; a brand product click likewise posts
 * its id before opening Detail_Activity. Responses may arrive in any order, so no step relies on
 * another having finished, and the mPharmacy_zjyf click does nothing until the store list has
 * arrived.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.GvAdapter;
import com.ixdarix.yiliao.adapter.VpAdapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Grid_Info;
import com.ixdarix.yiliao.beans.Pharmacy_Info;
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.moudle.find.fragment.rvv.SpacesItemDecoration;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.ebs.PharmacyList_Intent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.ShopBrand_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreNear_Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Pharmacy_Activity extends BaseActivity {

    private BaseRecyclerAdapter<Pharmacy_Info> adapter;
    private List<Pharmacy_Info> pharmacyList;
    @BindView(R.id.mPharmacy_rv)
    RecyclerView mPharmacyRv;
    @BindView(R.id.mPharmacy_zjyf)
    LinearLayout mPharmacyZjyf;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll)
    LinearLayout ll;
    private int currentPage;
    /**
     * One dot per category page, created in setIcon once the page count is known. It is null until
     * then, so setImagePointSelect must not run earlier.
     */
    private ImageView[] ivPoints;
    /**
     * Number of category pages, computed as ceil(entries / mPagerSize); with 15 entries and
     * mPagerSize 10 it is 2.
     */
    private int totalPage;
    /**
     * One GridView per category page, handed to VpAdapter in page order.
     */
    private List<View> viewList;
    /**
     * Entries for the category pager: a fixed first entry followed by the server categories in
     * response order.
     */
    private List<Grid_Info> infoList;
    @BindView(R.id.ll_xzdz)
    LinearLayout llXzdz;
    @BindView(R.id.b_picture)
    ImageView bPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_distant)
    TextView tvDistant;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.img_invoice)
    ImageView imgInvoice;
    @BindView(R.id.img_isself)
    ImageView imgIsself;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Store list from the latest successful nearby request. It is null before that request
     * succeeds, and onViewClicked reads it for the mPharmacy_zjyf click.
     */
    private List<StoreNear_Info.DataBean> data;
    private int[] img = {R.mipmap.img_sp_1, R.mipmap.img_sp_2, R.mipmap.img_sp_3, R.mipmap.img_sp_4, R.mipmap.img_sp_5,
            R.mipmap.img_sp_6, R.mipmap.img_sp_7, R.mipmap.img_sp_8, R.mipmap.img_sp_9, R.mipmap.img_sp_10,
            R.mipmap.img_sp_11, R.mipmap.img_sp_12, R.mipmap.img_sp_13, R.mipmap.img_sp_14, R.mipmap.img_sp_15,
            R.mipmap.img_sp_16, R.mipmap.img_sp_17, R.mipmap.img_sp_18};
    private String[] miaoshu = {"\u4e91\u5357\u767d\u836f\u55b7\u96fe\u5242\u6c14\u96fe\u5242...",
            "\u73cd\u89c6\u660e\u56db\u5473\u73cd\u5c42\u51b0\u787c\u6ef4...",
            "\u8fbe\u559c\u94dd\u78b3\u9178\u9541\u724720\u7247",
            "\u767d\u4e91\u5c71\u677f\u84dd\u6839\u9897\u7c9210g*30",
            "\u5343\u91d1\u836f\u4e1a\u5987\u79d1\u5343\u91d1\u7247",
            "\u5584\u5b58\u591a\u7ef4\u5143\u7d20(29)100\u7247", "\u65af\u5229\u5b89\u53f6\u9178\u7247",
            "\u4e5d\u829d\u5802\u9a74\u80f6\u8865\u8840\u9897\u7c9230\u888b",
            "\u8fea\u5de7\u7ef4D\u9499\u5480\u56bc\u7247120\u7247",
            "21\u91d1\u7ef4\u4ed6\u591a\u7ef4\u5143\u7d20100\u7247",
            "\u66f9\u6e05\u534e\u724c\u858f\u8f9b\u9664\u6e7f\u6b62\u75db...",
            "\u5947\u6b63\u6d88\u75db\u8d34\u818f\u98ce\u6e7f\u80a9\u5468...",
            "\u56fd\u534e\u5929\u9ebb\u9996\u4e4c\u7247200\u7247", "\u559c\u8fbd\u590d\u4fee\u62a4\u51dd\u80f620g",
            "\u611f\u5eb7\u590d\u65b9\u6c28\u915a\u70f7\u80fa\u724712\u7247",
            "\u4e91\u5357\u767d\u836f\u7259\u818f \u7559\u5170\u9999\u578b...",
            "\u540c\u4ec1\u5802\u4e4c\u9e21\u767d\u51e4\u4e38",
            "\u4e5d\u829d\u5802\u516d\u5473\u5730\u9ec4\u4e38\u6d53\u7f29\u4e38"};
    private String[] price = {"\u00a539", "\u00a536", "\u00a525", "\u00a523", "\u00a569", "\u00a5129", "\u00a577",
            "\u00a5326", "\u00a598", "\u00a5169", "\u00a5498", "\u00a569", "\u00a5135", "\u00a5144", "\u00a529",
            "\u00a518", "\u00a593", "\u00a518"};
    private String[] proName = {"\u9644\u8fd1\u836f\u5e97", "\u7537\u79d1\u7528\u836f", "\u5987\u79d1\u7528\u836f",
            " \u517b\u751f\u82b1\u8336", "\u513f\u79d1\u7528\u836f", "\u4e2a\u4eba\u62a4\u7406",
            "\u76ae\u80a4\u7528\u836f", "\u6210\u4eba\u7528\u54c1", "\u533b\u7597\u5668\u68b0",
            "\u4f20\u7edf\u6ecb\u8865"};
    private int[] proImg = {R.mipmap.icon_fjyf, R.mipmap.icon_nankeyy, R.mipmap.icon_fukeyy, R.mipmap.icon_yshc,
            R.mipmap.icon_ekyy, R.mipmap.icon_grhl, R.mipmap.icon_pfyy, R.mipmap.icon_cryp, R.mipmap.icon_ylqx,
            R.mipmap.icon_ctzb};
    /**
     * Cells per category page; changing it changes both totalPage and the page size passed to each
     * GvAdapter.
     */
    private int mPagerSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        // bind must follow setContentView because it looks the annotated views up in the inflated
        // layout. It must also precede setView, whose callbacks write to those views.
        ButterKnife.bind(this);
        // Each request started here returns at once, and its views are filled later on the main
        // thread.
        setView();
        mPharmacyRv.setFocusable(false);
    }

    private void setView() {
        // The three calls are independent; this order only fixes the order in which the requests
        // are sent, not the order in which their responses arrive.
        setIcon();
        setRexiaoShop();
        setZuijinYaoFang();
    }

    /**
     * Shows only the first store returned. The request asks for page 1 with up to 1000 stores
     * within a "dis" of 500000, at the stored "lon" and "lat" values, or fixed ones when none are stored.
     */
    private void setZuijinYaoFang() {
        // These two Hawk values are put into the request map when they are stored. Main_Activity
        // stores the latitude under "经度" and the longitude under "纬度".
        String longitude = Hawk.get("纬度");
        String latitude = Hawk.get("经度");
        HashMap<String, String> map = new HashMap<>();
        map.put("dis", "500000");
        // Each coordinate falls back on its own, so a stored latitude can be paired with the
        // default longitude when only one key is set.
        map.put("lon", longitude != null ? longitude : String.valueOf(116.40311));
        map.put("lat", latitude != null ? latitude : String.valueOf(39.917548));
        map.put("page", "1");
        map.put("num", "1000");
        // Subscribing on io and observing on the main thread lets onNext write to views directly;
        // unsubscribeOn moves unsubscription work off the main thread.
        RxUtils2.getInstance().retrofit.create(ApiService.class).postStornear(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreNear_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is printed and reported with a short toast; no card
                        // view is touched, so the card keeps whatever it showed before.
                        e.printStackTrace();
                        ToastUtil.showShort(Pharmacy_Activity.this,"错误");
                    }

                    @Override
                    public void onNext(StoreNear_Info mstoreNear_info) {
                        int code = mstoreNear_info.getCode();
                        if (code == 1) {
                            Logger.i("附近药店:" + mstoreNear_info.toString());
                             // The field is replaced before the card is filled, so a later click
                             // on mPharmacy_zjyf forwards the store from this response.
                             data = mstoreNear_info.getData();
                            StoreNear_Info.DataBean dataBean = data.get(0);
                            tvName.setText(dataBean.getName());
                            //地址
                            tvAddress.setText(dataBean.getAddress());
                            // The whole-number star is widened to float. For example, a star of 9
                            // sets the bar to 4.5 and the label to "9.0", because a float
                            // concatenates with its decimal.
                            float star = dataBean.getStar();
                            rbStar.setRating(star / 2);
                            tvStar.setText("" + star);
                            int isself = dataBean.getIsself();
                            // isself, invoice and type each toggle one badge. Exactly 1 shows the
                            // badge, and any other value, 0 included, hides it with GONE so it
                            // takes no space.
                            if (isself == 1) {
                                imgIsself.setVisibility(View.VISIBLE);
                            } else {
                                imgIsself.setVisibility(View.GONE);
                            }
                            //是否开具电子发票
                            int invoice = dataBean.getInvoice();
                            if (invoice == 1) {
                                imgInvoice.setVisibility(View.VISIBLE);
                            } else {
                                imgInvoice.setVisibility(View.GONE);
                            }
                            //是否实体店
                            int type = dataBean.getType();
                            if (type == 1) {
                                imgType.setVisibility(View.VISIBLE);
                            } else {
                                imgType.setVisibility(View.GONE);
                            }
                            //距离
                            String distant = dataBean.getDistant();
                            // The distance is shown as sent with "km" appended; for example, "1.2"
                            // becomes "1.2km".
                            tvDistant.setText(distant + "km");
                            //药店图片
                            String pic = dataBean.getPic();
                            // pic holds a path that is appended to a fixed host before Glide loads
                            // it into the card image.
                            Glide.with(Pharmacy_Activity.this)
                                    .load("https://www.pharmacy-app.example" + pic).into(bPicture);

                        }
                    }
                });
    }

    /**
     * Fetches brand products with no parameters. On code 1 it shows them in mPharmacyRv as a
     * vertical grid of three columns, each cell showing the name, the price, the getDrname text
     * and a picture.
     */
    private void setRexiaoShop() {
        RxUtils2.getInstance().retrofit.create(ApiService.class).postShopBrand()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopBrand_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShopBrand_Info mshopBrand_info) {
                        int code = mshopBrand_info.getCode();
                        if (code == 1) {
                            // This local list shadows the data field, so the click listener below
                            // reads brand products, not stores.
                            List<ShopBrand_Info.DataBean> data = mshopBrand_info.getData();


                            BaseRecyclerAdapter<ShopBrand_Info.DataBean> adapter = new BaseRecyclerAdapter<ShopBrand_Info.DataBean>(
                                    Pharmacy_Activity.this, data, R.layout.adapter_item_pharmacy) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, ShopBrand_Info.DataBean item, int position, boolean isScrolling) {
                                    holder.setText(R.id.b_hospital_name, item.getName());
                                    // Price is shown with a "¥ " prefix; for example, money 39
                                    // appears as "¥ 39".
                                    holder.setText(R.id.b_money, "¥ " + item.getMoney());
                                    holder.setText(R.id.b_drname, item.getDrname());
                                    holder.setImageByUrl(R.id.b_picture, "https://www.pharmacy-app.example" + item.getPic());
                                }
                            };
                            mPharmacyRv.setLayoutManager(new GridLayoutManager(Pharmacy_Activity.this, 3,
                                    GridLayoutManager.VERTICAL, false));
                            // An item decoration is added on every successful response; this
                            // method is called only from setView, which runs once in onCreate.
                            mPharmacyRv.addItemDecoration(new SpacesItemDecoration(12, 0));
                            mPharmacyRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {
                                    Intent intent = new Intent(Pharmacy_Activity.this, Detail_Activity.class);
                                    // The product id is posted as a string, for example 12 as
                                    // "12". Because the event is sticky, EventBus keeps it, and
                                    // Detail_Activity receives it when it registers after
                                    // starting.
                                    EventBus.getDefault().postSticky(new MessageEvent("" + data.get(position).getId()));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sets icon_ftmann on the dot at position and icon_tmdhan on all the others; with 2 pages and
     * position 1, dot 0 is cleared and dot 1 is set. ivPoints must already exist, which holds for
     * the call from the pager listener that setIcon registers after it creates the dots.
     */
    public void setImagePointSelect(int position) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == position) {
                ivPoints[i].setImageResource(R.mipmap.icon_ftmann);
            } else {
                ivPoints[i].setImageResource(R.mipmap.icon_tmdhan);
            }
        }
    }


    /**
     * Both views are wired to this method by Pharmacy_Activity_ViewBinding, which dispatches here
     * by view id.
     */
    @OnClick({R.id.mPharmacy_zjyf, R.id.ll_xzdz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPharmacy_zjyf:
                // data is null until setZuijinYaoFang succeeds, so a click before that is ignored.
                if (data == null || data.isEmpty()) {
                    break;
                }
                StoreNear_Info.DataBean dataBean = data.get(0);
                int id = dataBean.getId();
                String name = dataBean.getName();
                String pic = dataBean.getPic();
                String address = dataBean.getAddress();
                int star = dataBean.getStar();
                int isself = dataBean.getIsself();
                int invoice = dataBean.getInvoice();
                int type = dataBean.getType();
                String distant = dataBean.getDistant();
                // Every value is turned into a string for PharmacyList_Intent by concatenation;
                // for example, a star of 9 travels as "9" and isself 1 as "1".
                PharmacyList_Intent pharmacyList_intent = new PharmacyList_Intent("" + id,
                        name,pic,address,""+star,""+isself,""+invoice,""+type,distant);
                // The activity starts before the event is posted. postSticky keeps the event, so
                // PharmacyList_Activity still receives it when it registers after being created.
                startActivity(new Intent(Pharmacy_Activity.this, PharmacyList_Activity.class));
                EventBus.getDefault().postSticky(pharmacyList_intent);
                break;
            case R.id.ll_xzdz:
                // Opens XzAdress_Activity with no extras and no event.
                startActivity(new Intent(Pharmacy_Activity.this, XzAdress_Activity.class));
                break;
        }
    }

    /**
     * Requests store categories with type "1". On code 1 it turns them into ViewPager pages, each
     * a GridView whose GvAdapter gets the whole list, its page index and mPagerSize, and it adds
     * one dot per page to ll.
     */
    public void setIcon() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        RxUtils2.getInstance().retrofit.create(ApiService.class).postStoreCustomclass(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreCustomclass_Info>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; no pages, dots or page listener are created.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info mretrieve_result_info) {
                        int code = mretrieve_result_info.getCode();
                        if (code == 1) {
                            List<StoreCustomclass_Info.DataBean> data = mretrieve_result_info.getData();
                            infoList = new ArrayList<>();
                            Object x = null;
                            // The fixed first entry has id 0, and its icon string is "null"
                            // because concatenating a null reference yields that text. It is added
                            // before the server categories, so it is always first in infoList.
                            Grid_Info grid_info0 = new Grid_Info(0, x + "", "附近药店");
                            infoList.add(grid_info0);
                            //为gridView数据源赋值
                            for (int i = 0; i < data.size(); i++) {
                                // Server categories follow in response order. An empty list still
                                // leaves the fixed entry, and so one page.
                                Grid_Info grid_info = new Grid_Info(data.get(i).getId(), data.get(i).getIcon(), data.get(i).getName());
                                infoList.add(grid_info);
                            }
                            // Multiplying by 1.0 forces floating-point division so that ceil can
                            // round up: 15 entries give ceil(1.5) = 2 pages, and 10 entries give
                            // exactly 1.
                            totalPage = (int) Math.ceil(infoList.size() * 1.0 / mPagerSize);
                            Logger.e(totalPage + "totalPage");
                            LayoutInflater inflater = LayoutInflater.from(Pharmacy_Activity.this);
                            viewList = new ArrayList<View>();
                            for (int i = 0; i < totalPage; i++) {
                                // Inflating with vp as parent but attachToRoot false gives the
                                // GridView layout params suited to the pager without adding it to
                                // vp.
                                GridView gridView = (GridView) inflater.inflate(R.layout.gridview_layout,
                                        vp, false);
                                //每一个gridView设置一个数据源，该数据源是一页的数据
                                GvAdapter gvAdapter = new GvAdapter(infoList, Pharmacy_Activity.this, i, mPagerSize);
                                gridView.setAdapter(gvAdapter);
                                //每一个页面都是一个gridView
                                viewList.add(gridView);
                            }
                            //设置适配器
                            VpAdapter vpAdapter = new VpAdapter(viewList);
                            vp.setAdapter(vpAdapter);
                            //创建点点
                            ivPoints = new ImageView[totalPage];
                            // The first dot starts selected to match the pager's starting page 0.
                            // Each dot is added to ll with 10-pixel margins on both sides.
                            for (int i = 0; i < ivPoints.length; i++) {
                                ImageView imageView = new ImageView(Pharmacy_Activity.this);
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(10, 10);
                                imageView.setLayoutParams(layoutParams);
                                //设置默认第一个点选中，其余点没选中
                                if (i == 0) {
                                    imageView.setImageResource(R.mipmap.icon_ftmann);
                                } else {
                                    imageView.setImageResource(R.mipmap.icon_tmdhan);
                                }
                                //并把ImageView添加到数组中
                                ivPoints[i] = imageView;
                                //设置点点的间距
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                ));
                                lp.leftMargin = 10;
                                lp.rightMargin = 10;
                                //最后把点点添加到布局中
                                ll.addView(imageView, lp);
                            }

                            // setOnPageChangeListener replaces any earlier listener; on every page
                            // selection the dots are refreshed and currentPage is updated.
                            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }
                                @Override
                                public void onPageSelected(int position) {
                                    // 更新小圆点的选择状态
                                    setImagePointSelect(position);
                                    currentPage = position;
                                }
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                        }
                    }
                });
    }
}
