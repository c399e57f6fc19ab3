/*
 * Shows a paged list of nearby pharmacies and opens PharmacyList_Activity for a tapped row.
 * initData builds the adapter over storeList and requests page 1. Scrolling to the end waits one
 * second, increments pageIndex and requests the next page, which is appended rather than replacing
 * the list. Each request sends the stored coordinates and paging with a signature, and the reply
 * goes into the shared storeList before the adapter is told to redraw. A tap reads its row back
 * from storeList by position and passes the row's fields on as one joined string.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.StoreNear_Info;
import com.ixdarix.yiliao.widget.EndLessOnScrollListener;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * -------------------------附近药房------------------------
 */
public class Nearby_Activity extends BaseActivity2 {

    @BindView(R.id.mNearby_rc)
    RecyclerView mNearbyRc;

    /**
     * Backs the adapter directly: every response edits this same list and then calls
     * notifyDataSetChanged, and clicks index into it by position.
     */
    List<StoreNear_Info.DataBean> storeList = new ArrayList<>();
    private BaseRecyclerAdapter<StoreNear_Info.DataBean> adapter;
    /**
     * Page number sent with each request. It starts at 1 and only grows, by one per load-more.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("附近药店");
    }

    @Override
    public void initData() {
        initAdapter();
        setStoreNear(true);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<StoreNear_Info.DataBean>(this, storeList, R.layout.adapter_item_nearby) {
            @Override
            public void convert(BaseRecyclerHolder holder, StoreNear_Info.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, item.getName());//药房名称
                holder.setText(R.id.tv_address, item.getAddress());//药房位置
                RatingBar rb_star = ((RatingBar) holder.getView(R.id.rb_star));
                float star = item.getStar();//药房评分
                // The score is halved for the rating bar, so a score of 8 fills 4 stars while
                // tv_star still shows "8.0".
                rb_star.setRating(star / 2);//星级
                holder.setText(R.id.tv_star, star + "");
                // Each of the three flags shows its badge only when it equals 1, and any other
                // value hides the badge. Setting both cases also resets views reused from other
                // rows.
                if (item.getIsself() == 1) {
                    holder.getView(R.id.img_isself).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_isself).setVisibility(View.GONE);
                }
                if (item.getInvoice() == 1) {
                    holder.getView(R.id.img_invoice).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_invoice).setVisibility(View.GONE);
                }
                if (item.getType() == 1) {
                    holder.getView(R.id.img_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_type).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_distant, item.getDistant()+"km");
                // getPic is appended to a fixed host prefix, so its value is used as a path on
                // that server.
                holder.setImageByUrl(R.id.b_picture, "https://www.yunyikang.cn" + item.getPic());
            }
        };
        mNearbyRc.addItemDecoration(new CustomDecoration(this, 1, R.drawable.divider_white_ef_1px,12));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mNearbyRc.setLayoutManager(manager);
        mNearbyRc.setAdapter(adapter);
        // When EndLessOnScrollListener reports the end of the list, the next page is fetched after
        // a one-second delay. Its currentPage argument is ignored because pageIndex is tracked
        // here, and setStoreNear(false) keeps the rows already shown.
        mNearbyRc.addOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = pageIndex + 1;
                        setStoreNear(false);
                    }
                }, 1000);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                StoreNear_Info.DataBean dataBean = storeList.get(position);
                int id = dataBean.getId();//ID
                String name = dataBean.getName();//药房名称
                String pic = dataBean.getPic();//药房图片
                String address = dataBean.getAddress();//药房位置
                int star = dataBean.getStar();//药房评分
                int isself = dataBean.getIsself();//是否自营
                int invoice = dataBean.getInvoice();
                int type = dataBean.getType();
                String distant = dataBean.getDistant();//距离
                Bundle args = new Bundle();
                // The fields travel as one string under the key "bean", in the order id, name,
                // pic, address, star, isself, invoice, type, distant.
                args.putString("bean", id + "," + name + "," + pic + "," + address + "," + star + "," + isself
                        + "," + invoice + "," + type+","+distant);
                openAct(PharmacyList_Activity.class, args);
            }
        });
    }

    /**
     * 附近药房
     */
    private void setStoreNear(final boolean isClear) {
        // The TreeMap keeps the parameters sorted by key. sign is added only after createSign has
        // read the other five, so the signature is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        // If Hawk holds no coordinate, String.valueOf below sends the text "null".
        String lon = (String) Hawk.get("纬度");
        String lat = (String) Hawk.get("经度");
        map.put("dis", 500000 + "");
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        map.put("num", "10");
        map.put("page", pageIndex + "");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postStornear(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreNear_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreNear_Info storeNear_info) {
                        Logger.i("附近药店:" + storeNear_info.toString());
                        // Only code 1 changes the list. Any other code, and any error, leaves the
                        // rows as they were.
                        if (storeNear_info.getCode() == 1) {
                            // A first load replaces the list, while load-more pages are appended.
                            // A null or empty page adds nothing, so an empty first page leaves the
                            // list blank.
                            if (isClear) {
                                storeList.clear();
                            }
                            if (storeNear_info.getData()!=null&&storeNear_info.getData().size()>0){
                                storeList.addAll(storeNear_info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
