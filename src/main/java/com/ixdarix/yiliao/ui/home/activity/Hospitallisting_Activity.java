/*
 * Lists the doctors of one hospital. The hospital id and name arrive as Intent extras, from the
 * search screen among others. The toolbar shows the name, and its right-hand text opens the
 * hospital's web page. Each onResume with a nonzero id sends a signed request, cancels any earlier
 * request still running, and replaces the list with the result. Each row shows the doctor's clinic
 * badge, grade label, specialties and photo, and its b_intent view opens the doctor's web page.
 * initAdapter also inflates three custom_layout views, each holding a LabelsView.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CommonRecommsearchInfo;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.ixdarix.yiliao.widget.shaixuankuang.DropDownMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Hospitallisting_Activity extends BaseActivity2 {
    /**
     * Stays 0 when the Intent has no "hid" extra, and onResume then skips loading.
     */
    private int hid;
    private String title;

    private void initGetIntent() {
        Intent intent = getIntent();
        //医院名字
        title = intent.getStringExtra("title");
        //医院id
        hid = intent.getIntExtra("hid", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospitaldetails;
    }

    @Override
    public void initView() {
        initToolbar();
    }


    /**
     * The title text is applied only if initGetIntent has already filled title. The right-text
     * listener reads title and hid only when tapped, so it sees whatever values they hold at that
     * moment.
     */
    private void initToolbar() {
        setBackArrow();
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMainTitleRightText("医院详情", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                Intent intent = new Intent(Hospitallisting_Activity.this, WebViewActivity.class);
                intent.putExtra("toolbar_tv", title);
                String urlHospitalInfo = "https://www.clinic-portal.example/h5/views/Hospital/HospitalInfo.html?Scources=3&hid="
                        + hid + "&from=app";
                intent.putExtra("url", urlHospitalInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Reads the extras before building the adapter; onResume later depends on hid being set
        // here.
        initGetIntent();
        initAdapter();
    }


    @BindView(R.id.rv_doctorlist)
    RecyclerView rvDoctorlist;
    @BindView(R.id.dropDownMenu) DropDownMenu mDropDownMenu;

    private BaseRecyclerAdapter<CommonRecommsearchInfo.DataBean> adapter;
    private List<CommonRecommsearchInfo.DataBean> data = new ArrayList<>();

    private RecyclerView contentView;

    private void initAdapter() {
        contentView = new RecyclerView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Binds one doctor row. doctorclinic 1 shows the clinic badge and any other value hides
        // it. Grades 1, 2 and 3 each get their own title label, and every other value, including
        // 0, falls to the last label.
        adapter = new BaseRecyclerAdapter<CommonRecommsearchInfo.DataBean>(mActivity, data, R.layout.adapter_item_hospitallisting) {
            @Override
            public void convert(BaseRecyclerHolder holder, final CommonRecommsearchInfo.DataBean bean, final int position, boolean isScrolling) {
                if (bean.getDoctorclinic() == 1) {
                    holder.getView(R.id.b_doctorclinic).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.b_doctorclinic).setVisibility(View.GONE);
                }
                holder.setText(R.id.b_true_name, bean.getTrue_name());
                int grade = bean.getGrade();
                if (grade == 1) {
                    holder.setText(R.id.b_title, "住院医师");
                } else if (grade == 2) {
                    holder.setText(R.id.b_title, "主治医师");
                } else if (grade == 3) {
                    holder.setText(R.id.b_title, "副主任医师");
                } else {
                    holder.setText(R.id.b_title, "主任医师");
                }

                String title = bean.getTitle();
                // Specialties arrive comma-separated and are shown with three spaces between them,
                // so "a,b" is displayed as "a   b".
                holder.setText(R.id.b_strong, title.replace(",", "   "));
                String[] split = title.split(",");

                // The picture field is a path that is appended to the site's base address.
                holder.setImageByUrl(R.id.b_picture, "https://www.clinic-portal.example" + bean.getPicture());
                // The listener is set again on every bind, so a recycled row always opens the
                // doctor it currently shows.
                holder.getView(R.id.b_intent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int did = bean.getDid();
                        //跳转至医生主页
                        Intent intent = new Intent(Hospitallisting_Activity.this, WebViewActivity.class);
                        String urlDoctorsInfo = "https://www.clinic-portal.example/h5/views/Hospital/DoctorsInfo.html?from=app&did=" + did + "&Sources=3";
                        intent.putExtra("url", urlDoctorsInfo);
                        intent.putExtra("toolbar_tv", "医生主页");
                        intent.putExtra("doctor_id", bean.getDid());
                        intent.putExtra("doctorname", bean.getTrue_name());
                        startActivity(intent);
                    }
                });

            }
        };
        rvDoctorlist.addItemDecoration(new CustomDecoration(this, 1, R.drawable.divider_white_ef_1px, 12));
        rvDoctorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDoctorlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
        // Each inflate creates a separate copy of custom_layout, so the three LabelsView lookups
        // return three different views.
        View view1 = getLayoutInflater().inflate(R.layout.custom_layout, null);
        View view2 = getLayoutInflater().inflate(R.layout.custom_layout, null);
        View view3 = getLayoutInflater().inflate(R.layout.custom_layout, null);

        LabelsView constellation1 = (LabelsView) ButterKnife.findById(view1, R.id.constellation);
        constellation2 = (LabelsView) ButterKnife.findById(view2, R.id.constellation);
        constellation3 = (LabelsView) ButterKnife.findById(view3, R.id.constellation);

    }

    private int currentPage = 1;
    /**
     * Holds the most recent doctor-list request so that a new request or onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    protected void onResume() {
        // Reloads on every resume with refresh set, so the list is replaced rather than grown when
        // returning from a doctor page.
        super.onResume();
        //传入医院id
        if (hid != 0)
            initData(hid, true);

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from touching views after the
        // screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * This overload does the loading, while the no-argument initData does setup. The hid parameter
     * shadows the field.
     */
    private void initData(int hid, final boolean isRefresh) {
        Map<String, String> map = new TreeMap<>();
        map.put("hid", String.valueOf(hid));
        // Entries are kept in key order by the TreeMap. The sign is computed over hid alone and
        // added afterward.
        map.put("sign", Md5Util2.createSign(map));
        // Cancels a request still in flight so that an older response cannot clear or fill the
        // list after a newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCommonRecommsearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonRecommsearchInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parse failures show a retry message and leave the current
                        // rows in place.
                        ToastUtil.showShort(mActivity, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(CommonRecommsearchInfo info) {

                        Logger.e("Appointement" + info.toString());
                        // Code 1 shows the list, clears it on refresh and appends any rows. Any
                        // other code hides the list and shows a no-more-doctors message.
                        if (info.getCode() == 1) {

                            rvDoctorlist.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                data.clear();
                            }
                            if (info.getData() != null && info.getData().size() > 0) {
                                data.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            rvDoctorlist.setVisibility(View.GONE);
                            ToastUtil.showShort(mActivity, "抱歉没有更多医生了");

                        }
                    }
                });
    }

    private String[] headers = {"科室类型", "擅长疾病", "门诊类型"};
    private List<View> popupViews = new ArrayList<>();
    private LabelsView constellation2;
    private LabelsView constellation3;
    private int gid;
}
