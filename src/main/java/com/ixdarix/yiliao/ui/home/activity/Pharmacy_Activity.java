/*
 * Builds the online pharmacy screen from three signed POST requests that initPost starts together:
 * a category grid split into swipeable pages with dot indicators, a three-column grid of
 * best-selling items that opens Detail_Activity, and a nearest-store card. Each request is a
 * TreeMap of parameters plus a sign computed over them. It runs on the io scheduler and its result
 * is handled on the main thread, so each onNext may touch views. The nearest-store reply is kept
 * in the data field, and a later tap on the card reads it to pass that store to
 * PharmacyList_Activity. The dots in ivPoints exist only after the category reply arrives, and the
 * pager listener that moves them is set up in the same step.
 */
package com.ixdarix.yiliao.ui.home.activity;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.adapter.GvAdapter;
import com.ixdarix.yiliao.adapter.VpAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.Grid_Info;
import com.ixdarix.yiliao.bean.Pharmacy_Info;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.ShopBrand_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreNear_Info;
import com.ixdarix.yiliao.widget.diver.more.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 在线药房
 */

public class Pharmacy_Activity extends BaseActivity2 {
    @BindView(R.id.mPharmacy_rv)
    RecyclerView mPharmacyRv;
    @BindView(R.id.mPharmacy_zjyf)
    LinearLayout mPharmacyZjyf;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll)
    LinearLayout ll;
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
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Holds one dot per grid page and is created in setIcon. It stays null until a category reply
     * with code 1 arrives, so setImagePointSelect must not run before that.
     */
    private ImageView[] ivPoints;
    /**
     * Stores from the last nearest-store reply that had code 1 and a non-empty list. It is null
     * until then, and the card click reads only entry 0.
     */
    private List<StoreNear_Info.DataBean> data;

    /**
     * img, miaoshu and price all hold 18 entries, so one index picks a matching image, text and
     * price.
     */
    private int[] img = new int[]{R.mipmap.img_sp_1, R.mipmap.img_sp_2, R.mipmap.img_sp_3, R.mipmap.img_sp_4, R.mipmap.img_sp_5,
            R.mipmap.img_sp_6, R.mipmap.img_sp_7, R.mipmap.img_sp_8, R.mipmap.img_sp_9, R.mipmap.img_sp_10,
            R.mipmap.img_sp_11, R.mipmap.img_sp_12, R.mipmap.img_sp_13, R.mipmap.img_sp_14, R.mipmap.img_sp_15,
            R.mipmap.img_sp_16, R.mipmap.img_sp_17, R.mipmap.img_sp_18};

    private String[] miaoshu = new String[]{"云南白药喷雾剂气雾剂...", "珍视明四味珍层冰硼滴...", "达喜铝碳酸镁片20片", "白云山板蓝根颗粒10g*30", "千金药业妇科千金片",
            "善存多维元素(29)100片", "斯利安叶酸片", "九芝堂驴胶补血颗粒30袋", "迪巧维D钙咀嚼片120片", "21金维他多维元素100片", "曹清华牌薏辛除湿止痛...",
            "奇正消痛贴膏风湿肩周...", "国华天麻首乌片200片", "喜辽复修护凝胶20g", "感康复方氨酚烷胺片12片", "云南白药牙膏 留兰香型...", "同仁堂乌鸡白凤丸", "九芝堂六味地黄丸浓缩丸"};
    private String[] price = new String[]{"¥39", "¥36", "¥25", "¥23", "¥69", "¥129", "¥77", "¥326", "¥98", "¥169",
            "¥498", "¥69", "¥135", "¥144", "¥29", "¥18", "¥93", "¥18"};
    private int totalPage;   //总的页数
    private int mPagerSize = 10;  //每页显示的最大的数量
    private List<Grid_Info> infoList;
    /**
     * Written only by onPageSelected in the pager listener set up in setIcon.
     */
    private int currentPage; //当前页，从0开始
    private List<View> viewList;
    private List<Pharmacy_Info> pharmacyList;
    private BaseRecyclerAdapter<Pharmacy_Info> adapter;
    /**
     * proName and proImg both hold 10 entries that line up by index.
     */
    private String[] proName = new String[]{"附近药店", "男科用药", "妇科用药", " 养生花茶", "儿科用药", "个人护理", "皮肤用药", "成人用品", "医疗器械", "传统滋补"};
    private int[] proImg = new int[]{R.mipmap.icon_fjyf, R.mipmap.icon_nankeyy, R.mipmap.icon_fukeyy, R.mipmap.icon_yshc, R.mipmap.icon_ekyy, R.mipmap.icon_grhl, R.mipmap.icon_pfyy, R.mipmap.icon_cryp, R.mipmap.icon_ylqx, R.mipmap.icon_ctzb};

    @Override
    public int getLayoutId() {
        return R.layout.activity_pharmacy;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setTitle("在线药房");
        setBackArrow();
    }

    @Override
    public void initData() {
        // Keeps the product RecyclerView from taking focus before the three requests start.
        mPharmacyRv.setFocusable(false);
        initPost();
    }

    /**
     * Starts three independent requests. Their replies can come back in any order and each fills
     * only its own views, so no ordering between them is needed.
     */
    private void initPost() {
        setIcon();
        setRexiaoShop();
        setZuijinYaoFang();
    }

    private void setZuijinYaoFang() {
        // Both coordinates come from Hawk storage. If a key has nothing stored, the cast of null
        // succeeds and String.valueOf sends the text "null" in the request.
        String jingdu = (String) Hawk.get("纬度");
        String weidu = (String) Hawk.get("经度");
        Map<String, String> params = new TreeMap<>();
        // Sends the search radius as a string and asks only for the first page of results.
        params.put("dis", "500000");
        params.put("lat", String.valueOf(weidu));
        params.put("lon", String.valueOf(jingdu));
        params.put("page", "1");
        // The sign is computed before it is put in the map, so it covers dis, lat, lon and page
        // but not itself. TreeMap passes the keys in sorted order.
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);
        RxUtils rx = RxUtils.getInstance();
        // Creates a fresh ApiService proxy from the shared Retrofit instance on every call.
        ApiService apiService = rx.retrofit.create(ApiService.class);
        apiService.postStornear(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreNear_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the card keeps whatever visibility the
                        // layout gave it.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreNear_Info info) {
                        Logger.i("附近药店:" + info.toString());
                        // Only code 1 with at least one store fills the panel. Anything else hides
                        // it, and the data field is left unchanged.
                        if (info.getCode() == 1 && !info.getData().isEmpty()) {
                            mPharmacyZjyf.setVisibility(View.VISIBLE);
                            data = info.getData();
                            StoreNear_Info.DataBean dataBean = data.get(0);
                            tvName.setText(dataBean.getName());
                            tvAddress.setText(dataBean.getAddress());
                            float star = dataBean.getStar();
                            // The rating bar shows half the server star value. A star of 8 gives
                            // 4.0 filled stars, while tvStar shows "8.0" because the int was
                            // widened to float first.
                            rbStar.setRating(star / 2);
                            tvStar.setText(star + "");
                            // Each of the three badges is shown only when its flag equals 1, and
                            // any other value hides it.
                            if (dataBean.getIsself() == 1) {
                                imgIsself.setVisibility(View.VISIBLE);
                            } else {
                                imgIsself.setVisibility(View.GONE);
                            }
                            if (dataBean.getInvoice() == 1) {
                                imgInvoice.setVisibility(View.VISIBLE);
                            } else {
                                imgInvoice.setVisibility(View.GONE);
                            }
                            if (dataBean.getType() == 1) {
                                imgType.setVisibility(View.VISIBLE);
                            } else {
                                imgType.setVisibility(View.GONE);
                            }
                            // distant is already a string, so the unit is simply appended, for
                            // example "1.2" becomes "1.2km".
                            tvDistant.setText(dataBean.getDistant() + "km");
                            // The pic value is appended to a fixed host prefix before Glide loads
                            // it into the card.
                            Glide.with(mActivity)
                                    .load("https://www.medshop.example" + dataBean.getPic())
                                    .into(bPicture);
                        } else {
                            mPharmacyZjyf.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setRexiaoShop() {
        Map<String, String> params = new TreeMap<>();
        // No parameters are sent, so the sign is computed over an empty map.
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);
        RxUtils rx = RxUtils.getInstance();
        ApiService apiService = rx.retrofit.create(ApiService.class);
        apiService.postShopBrand(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopBrand_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShopBrand_Info info) {
                        if (info.getCode() == 1) {
                            // Declared final so the click listener below reads the same list the
                            // adapter displays.
                            final List<ShopBrand_Info.DataBean> data = info.getData();
                            // Each cell shows the name, the money value with a "¥ " prefix,
                            // drname, and a picture loaded from the host prefix plus pic.
                            BaseRecyclerAdapter<ShopBrand_Info.DataBean> adapter = new BaseRecyclerAdapter<ShopBrand_Info.DataBean>(Pharmacy_Activity.this, data, R.layout.adapter_item_pharmacy) {
                                @Override
                                public void convert(BaseRecyclerHolder baseRecyclerHolder, ShopBrand_Info.DataBean dataBean, int position, boolean isScrolling) {
                                    baseRecyclerHolder.setText(R.id.b_hospital_name, dataBean.getName());
                                    baseRecyclerHolder.setText(R.id.b_money, "¥ " + dataBean.getMoney());
                                    baseRecyclerHolder.setText(R.id.b_drname, dataBean.getDrname());
                                    baseRecyclerHolder.setImageByUrl(R.id.b_picture, "https://www.medshop.example" + dataBean.getPic());
                                }
                            };
                            // Layout, spacing and adapter are set only when a reply with code 1
                            // arrives. addItemDecoration adds to any decoration already on the
                            // view.
                            mPharmacyRv.setLayoutManager(new GridLayoutManager(Pharmacy_Activity.this, 3, GridLayoutManager.VERTICAL, false));
                            mPharmacyRv.addItemDecoration(new SpacesItemDecoration(12, 20));
                            mPharmacyRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // position indexes into data, the same list the adapter was
                                    // given, so it maps to the tapped item's id, which is passed
                                    // to Detail_Activity under "id".
                                    bundle.putInt("id", data.get(position).getId());
                                    openAct(Detail_Activity.class, bundle);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shows the selected icon on the dot at position and the unselected icon on every other dot. A
     * position outside 0..length-1 leaves every dot unselected. Needs ivPoints built by setIcon
     * first.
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

    @OnClick({R.id.mPharmacy_zjyf, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPharmacy_zjyf:
                // data is set only by a nearest-store reply that filled the card. Before that, a
                // tap hides the card instead of navigating.
                if (data != null) {
                    mPharmacyZjyf.setVisibility(View.VISIBLE);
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
                    Bundle bundle = new Bundle();
                    // Joins the nine fields with commas in this fixed order: id, name, pic,
                    // address, star, isself, invoice, type, distant. The receiving screen has to
                    // split them in the same order.
                    bundle.putString("bean", id + "," + name + "," + pic + "," + address + "," + star + "," + isself + "," + invoice + "," + type + "," + distant);
                    openAct(PharmacyList_Activity.class, bundle);
                } else {
                    mPharmacyZjyf.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_search:
                // A tap on the search row does nothing here.
                break;
        }
    }

    public void setIcon() {
        Map<String, String> params = new TreeMap<>();
        // Asks for class type 1. As in the other requests, the sign covers only the parameters
        // added before it.
        params.put("type", "1");
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);
        RxUtils rx = RxUtils.getInstance();
        ApiService apiService = rx.retrofit.create(ApiService.class);
        apiService.postStoreCustomclass(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreCustomclass_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info info) {
                        if (info.getCode() == 1) {
                            List<StoreCustomclass_Info.DataBean> data = info.getData();
                            infoList = new ArrayList<>();
                            // The first cell is a fixed nearby-stores entry with id 0. Its icon is
                            // the text "null", because null + "" yields that string.
                            infoList.add(new Grid_Info(0, null + "", "附近药店"));
                            for (int i = 0; i < data.size(); i++) {
                                Grid_Info grid_info = new Grid_Info(data.get(i).getId(), data.get(i).getIcon(), data.get(i).getName());
                                infoList.add(grid_info);
                            }
                            // Pages are the cell count divided by mPagerSize, rounded up. One
                            // fixed cell plus 14 from the server is 15 cells, and 15 / 10 = 1.5
                            // gives 2 pages. An empty server list still gives 1 page.
                            totalPage = (int) Math.ceil(infoList.size() * 1.0 / mPagerSize);
                            Logger.e(totalPage + "totalPage");
                            LayoutInflater layoutInflater = LayoutInflater.from(Pharmacy_Activity.this);
                            viewList = new ArrayList<>();
                            for (int i = 0; i < totalPage; i++) {
                                // Each page is its own GridView, and GvAdapter gets the whole list
                                // with the page index and page size. Inflating with attachToRoot
                                // false leaves attaching the view to VpAdapter.
                                GridView gridView = (GridView) layoutInflater.inflate(R.layout.gridview_layout, vp, false);
                                gridView.setAdapter(new GvAdapter(infoList, Pharmacy_Activity.this, i, mPagerSize));
                                viewList.add(gridView);
                            }
                            VpAdapter vpAdapter = new VpAdapter(viewList);
                            vp.setAdapter(vpAdapter);
                            //创建圆点
                            ivPoints = new ImageView[totalPage];
                            for (int i = 0; i < ivPoints.length; i++) {
                                ImageView view = new ImageView(Pharmacy_Activity.this);
                                view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                                if (i == 0) {
                                    view.setImageResource(R.mipmap.icon_ftmann);//默认是选中第一张图片
                                } else {
                                    view.setImageResource(R.mipmap.icon_tmdhan);
                                }
                                ivPoints[i] = view;

                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // Margins are in pixels, 10 on each side of every dot.
                                layoutParams.leftMargin = 10;
                                layoutParams.rightMargin = 10;
                                ll.addView(view, layoutParams);
                            }
                            //设置ViewPager的滑动的监听
                            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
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
