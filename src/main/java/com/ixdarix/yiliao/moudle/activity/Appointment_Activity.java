/*
 * Shows a list of hospitals around a fixed coordinate and lets the user narrow it by hospital type
 * and grade. onCreate first starts two background fetches for the type and grade lists. It then
 * shows the location passed in the intent, builds the shared parameter map and sends the first
 * list request. Every list request goes through setAppointment, which on a success code swaps in
 * the returned hospitals with a fresh adapter whose rows open Hospitallisting_Activity. The second
 * and third tabs open popups built from the fetched lists and write hid or gid into the shared map
 * before requesting again.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Appointment_Info;
import com.ixdarix.yiliao.beans.Screen_Info;
import com.ixdarix.yiliao.beans.Typehospital_Info;
import com.ixdarix.yiliao.popwindowtest.FlowPopWindow;
import com.ixdarix.yiliao.popwindowtest.FlowPopWindow2;
import com.ixdarix.yiliao.popwindowtest.FlowPopWindow3;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.Popwindow_Shipei;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.CommoeHospital_Info;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Appointment_Activity extends BaseActivity {
    /**
     * The arrow images iv, iv2 and iv3 belong to the first, second and third filter tab and are
     * swapped by hideJiantou.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    /**
     * Filled in initView from the locationTv intent extra.
     */
    @BindView(R.id.nAppointment_address)
    TextView nAppointmentAddress;
    /**
     * Receives a new adapter on every successful list response.
     */
    @BindView(R.id.mAppointment_rv)
    RecyclerView mAppointmentRv;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Anchor under which the type and grade popups drop down.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    private List<Appointment_Info.DataBean> list;
    /**
     * initData runs first so the type and grade fetches start as early as possible; setView
     * creates map, which the popup confirm listeners later write into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        initData();
        initView();
        setView();
    }

    /**
     * Shared request parameters: created in setView with dis, lon, lat and page, then extended
     * with hid and gid by the popup confirm listeners, so each filter request carries every filter
     * chosen so far.
     */
    private HashMap<String, String> map;
    private String locationTv;
    /**
     * Sent as the page parameter; the shown code only ever sets it to 1, so every request asks for
     * the first page.
     */
    private int currentPage = 1;
    /**
     * Rows of the latest successful response; the item click listener reads this field at click
     * time, and it is replaced together with the adapter.
     */
    private List<CommoeHospital_Info.DataBean> data = new ArrayList<>();
    private BaseRecyclerAdapter<CommoeHospital_Info.DataBean> adapter;

    /**
     * Sends dis as 100000, the fixed lon and lat as strings (116.40311 + "" gives "116.40311") and
     * page 1, then issues the first list request.
     */
    private void setView() {
        map = new HashMap<>();
        map.put("dis", "100000");
        map.put("lon", 116.40311 + "");
        map.put("lat", 39.917548 + "");
        map.put("page", "" + currentPage);
        setAppointment(map);
    }

    /**
     * 请求线上服务器数据
     */
    private void setAppointment(HashMap<String, String> mapParams) {
        // The request runs on the io scheduler and its result arrives on the main thread, so
        // onNext may touch the views and the RecyclerView directly.
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCommoeHospital(mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommoeHospital_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A network or parsing failure is only printed; the list on screen stays as it
                    // was.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CommoeHospital_Info data_info) {
                        Logger.e("Appointement" + data_info.toString());
                        // Only code 1 counts as success; any other code keeps the current list and
                        // adapter and shows a toast instead.
                        if (data_info.getCode() == 1) {
                            List<CommoeHospital_Info.DataBean> data1 = data_info.getData();
                            // Replaces rather than appends, so a filtered request shows only the
                            // hospitals of that response.
                            data = data1;
                            // A new adapter is built for every response instead of updating the
                            // old one; convert fills one row from one DataBean.
                            adapter = new BaseRecyclerAdapter<CommoeHospital_Info.DataBean>
                                    (Appointment_Activity.this, data, R.layout.adapter_item_hospital) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, CommoeHospital_Info.DataBean item, int position, boolean isScrolling) {
                                    holder.setText(R.id.b_hospital_name, item.getHospital_name());
                                    // Grades 1 to 10 each have their own label, e.g. 2 gives 三级甲等;
                                    // any other value, including 0, shows 未评级.
                                    int grade = item.getGrade();
                                    if (grade == 1) {
                                        holder.setText(R.id.b_grade, "三级特等");
                                    } else if (grade == 2) {
                                        holder.setText(R.id.b_grade, "三级甲等");
                                    } else if (grade == 3) {
                                        holder.setText(R.id.b_grade, "三级乙等");
                                    } else if (grade == 4) {
                                        holder.setText(R.id.b_grade, "三级丙等");
                                    } else if (grade == 5) {
                                        holder.setText(R.id.b_grade, "二级甲等");
                                    } else if (grade == 6) {
                                        holder.setText(R.id.b_grade, "二级乙等");
                                    } else if (grade == 7) {
                                        holder.setText(R.id.b_grade, "二级丙等");
                                    } else if (grade == 8) {
                                        holder.setText(R.id.b_grade, "一级甲等");
                                    } else if (grade == 9) {
                                        holder.setText(R.id.b_grade, "一级乙等");
                                    } else if (grade == 10) {
                                        holder.setText(R.id.b_grade, "一级丙等");
                                    } else {
                                        holder.setText(R.id.b_grade, "未评级");
                                    }
                                    // Types 1 to 19 each have their own label, e.g. 2 gives 综合医院;
                                    // every other value falls through to the last label.
                                    int hospitalType = item.getHospitalType();
                                    if (hospitalType == 1) {
                                        holder.setText(R.id.b_hospitalType, "血液病专科医院");
                                    } else if (hospitalType == 2) {
                                        holder.setText(R.id.b_hospitalType, "综合医院");
                                    } else if (hospitalType == 3) {
                                        holder.setText(R.id.b_hospitalType, "社康服务中心");
                                    } else if (hospitalType == 4) {
                                        holder.setText(R.id.b_hospitalType, "儿童医院");
                                    } else if (hospitalType == 5) {
                                        holder.setText(R.id.b_hospitalType, "眼科医院");
                                    } else if (hospitalType == 6) {
                                        holder.setText(R.id.b_hospitalType, "肛肠专科医院");
                                    } else if (hospitalType == 7) {
                                        holder.setText(R.id.b_hospitalType, "妇产科医院");
                                    } else if (hospitalType == 8) {
                                        holder.setText(R.id.b_hospitalType, "中医医院");
                                    } else if (hospitalType == 9) {
                                        holder.setText(R.id.b_hospitalType, "精神心理医院");
                                    } else if (hospitalType == 10) {
                                        holder.setText(R.id.b_hospitalType, "妇幼专科医院");
                                    } else if (hospitalType == 11) {
                                        holder.setText(R.id.b_hospitalType, "皮肤专科医院");
                                    } else if (hospitalType == 12) {
                                        holder.setText(R.id.b_hospitalType, "健康体检中心");
                                    } else if (hospitalType == 13) {
                                        holder.setText(R.id.b_hospitalType, "泌尿外科医院");
                                    } else if (hospitalType == 14) {
                                        holder.setText(R.id.b_hospitalType, "口腔医院");
                                    } else if (hospitalType == 15) {
                                        holder.setText(R.id.b_hospitalType, "骨科医院");
                                    } else if (hospitalType == 16) {
                                        holder.setText(R.id.b_hospitalType, "胃肠专科医院");
                                    } else if (hospitalType == 17) {
                                        holder.setText(R.id.b_hospitalType, "耳鼻喉医院");
                                    } else if (hospitalType == 18) {
                                        holder.setText(R.id.b_hospitalType, "慢性病防治医院");
                                    } else if (hospitalType == 19) {
                                        holder.setText(R.id.b_hospitalType, "职业病防治医院");
                                    } else {
                                        holder.setText(R.id.b_hospitalType, "生殖专科医院详情");
                                    }
                                    holder.setText(R.id.b_address, item.getAddress());
                                    // Shows the distance value with km appended, e.g. a value of
                                    // 2.5 shows as 2.5km.
                                    holder.setText(R.id.b_juli, item.getDistant() + "km");
                                    // The picture field holds a path that is appended to the
                                    // service host to form the image URL.
                                    holder.setImageByUrl(R.id.b_picture, "https://www.medservice.example" +
                                            item.getPicture());
                                }
                            };
                            // setAppointment runs again on every filter change, so the divider is
                            // added only when none exists; without this check each reload would
                            // stack another divider.
                            if (mAppointmentRv.getItemDecorationCount() == 0) {
                                mAppointmentRv.addItemDecoration(new CustomDecoration(Appointment_Activity.this,
                                        1, R.drawable.divider_love2, 12));
                            }
                            // The layout manager and adapter are set again on each success,
                            // replacing the previous adapter.
                            mAppointmentRv.setLayoutManager(new LinearLayoutManager(Appointment_Activity.this,
                                    LinearLayoutManager.VERTICAL, false));
                            mAppointmentRv.setAdapter(adapter);
                            // position indexes data, which was set in the same step as this
                            // adapter.
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {
                                    Intent intent = new Intent(Appointment_Activity.this, Hospitallisting_Activity.class);
                                    // Passes the tapped row's name and hid under these keys;
                                    // renaming a key changes what the receiving screen finds under
                                    // it.
                                    intent.putExtra("yisheng_yiyuan", data.get(position).getHospital_name());
                                    intent.putExtra("hid", data.get(position).getHid());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtil.showShort(Appointment_Activity.this, "抱歉没有更多医院了");
                        }
                    }
                });
    }

    /**
     * Reads the locationTv extra from the starting intent and shows it as the address line; a
     * missing extra gives null.
     */
    private void initView() {
        //获取地址信息
        Intent intent = getIntent();
        locationTv = intent.getStringExtra("locationTv");
        nAppointmentAddress.setText(locationTv);
    }

    /**
     * Labels for the first tab, filled in initData with two entries.
     */
    private List<String> dictList = new ArrayList<>();
    /**
     * Hospital types for the second tab's popup; empty until the typehospital fetch succeeds, then
     * replaced, not modified, on the main thread.
     */
    private List<Typehospital_Info.DataBean> dictList2 = new ArrayList<>();
    /**
     * Grades for the third tab's popup, filled the same way from the hospitalgrade fetch.
     */
    private List<Hospitalgrade_Info.DataBean> dictList3 = new ArrayList<>();

    /**
     * Fills the sort labels, then fires two independent POSTs with no parameters; their callbacks
     * run on an OkHttp background thread, parse the body with Gson and hand the list to the main
     * thread. Their order of arrival is not fixed, and a tab opened before its fetch finishes gets
     * an empty list.
     */
    private void initData() {
        String[] split = {"离我最近", "综合排序"};
        for (int i = 0; i < split.length; i++) {
            dictList.add(split[i]);
        }
        //Typehospital_Info
        OkHttp3Utlis.getIntance().postOkhttp("https://www.medservice.example/mobile/common/typehospital", null,
                new Callback() {
                    // A failed type fetch is ignored, leaving dictList2 empty.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //获取数据 下载
                        String typehospitalStr = response.body().string().trim();
                        // The body was read once into a string above; an OkHttp response body
                        // cannot be read a second time.
                        Log.e("zzzz", typehospitalStr);
                        //解析数据
                        Gson gson = new Gson();
                        Typehospital_Info typehospital_info;
                        try {
                            // Malformed JSON ends the callback without changing dictList2.
                            typehospital_info = gson.fromJson(typehospitalStr, Typehospital_Info.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // An unreadable or empty answer is ignored like a failure.
                        if (typehospital_info == null || typehospital_info.getData() == null) {
                            return;
                        }
                        final List<Typehospital_Info.DataBean> data = typehospital_info.getData();

                        // The assignment is posted to the main thread because the popup code
                        // reading dictList2 runs there; the final local lets the Runnable capture
                        // the list.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dictList2 = data;
                            }
                        });
                    }
                });

        //Hospitalgrade_Info
        OkHttp3Utlis.getIntance().postOkhttp("https://www.medservice.example/mobile/common/hospitalgrade", null,
                new Callback() {
                    // A failed grade fetch is ignored, leaving dictList3 empty.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //获取数据 下载
                        String hospitalgradeStr = response.body().string().trim();
                        Log.e("zzzz", hospitalgradeStr);
                        //解析数据
                        Gson gson = new Gson();
                        Hospitalgrade_Info hospitalgrade_info;
                        try {
                            // Malformed JSON or a missing data list leaves dictList3 unchanged.
                            hospitalgrade_info = gson.fromJson(hospitalgradeStr, Hospitalgrade_Info.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (hospitalgrade_info == null || hospitalgrade_info.getData() == null) {
                            return;
                        }
                        final List<Hospitalgrade_Info.DataBean> data = hospitalgrade_info.getData();
                        // Posted to the main thread for the same reason as dictList2.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dictList3 = data;
                            }
                        });
                    }
                });
    }

    /**
     * flowFlag2 and flowFlag3 are true while their popup is closed: a tab click then opens a new
     * popup, while false makes the next click dismiss it.
     */
    private boolean flowFlag = true;
    private boolean flowFlag2 = true;
    private boolean flowFlag3 = true;
    private FlowPopWindow flowType;
    private FlowPopWindow3 flowJuli;
    private FlowPopWindow2 flowGrade;
    private int aid;
    /**
     * hid and gid hold the chosen type and grade id; 0 means none has been chosen yet.
     */
    private int hid;
    private int gid;
    private BaseRecyclerAdapter<Screen_Info.DataBean> adapter2;

    /**
     * The second and third tabs toggle their popup on successive clicks; the first reloads
     * directly.
     */
    @OnClick({R.id.rl, R.id.rl2, R.id.rl3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reloads with a separate map holding only lon, lat and page, so this request sends
            // neither dis nor any chosen hid or gid; the shared map keeps them for the next filter
            // request.
            case R.id.rl:
                //当前页面设置为1
                currentPage = 1;
                hideJiantou(1);
                HashMap<String, String> mapParams = new HashMap<>();
                mapParams.put("lon", 116.40311 + "");
                mapParams.put("lat", 39.917548 + "");
                mapParams.put("page", "" + currentPage);
                setAppointment(mapParams);
                break;
            case R.id.rl2:
                // First click: mark this tab's arrow and build a fresh popup from the type list as
                // it stands now.
                if (flowFlag2) {
                    hideJiantou(2);
                    flowType = new FlowPopWindow(this, dictList2);
                    // A newly built popup is not showing yet, so this branch runs each time the
                    // popup is opened.
                    if (!flowType.isShowing()) {
                        Popwindow_Shipei.showAsDropDown(flowType, ll, 0, 0);
                        flowType.setOnConfirmClickListener(new FlowPopWindow.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(int position) {
                                // The confirmed position indexes dictList2; the chosen id and name
                                // update the tab text and the shared map.
                                hid = dictList2.get(position).getId();
                                String hospital_name = dictList2.get(position).getName();
                                tv2.setText(hospital_name);
                                map.put("hid", "" + hid);
                                // gid 0 means no grade chosen, so it is only re-sent when set.
                                if (gid != 0) {
                                    map.put("gid", "" + gid);
                                }
                                setAppointment(map);
                                // Resets the flag so the next tab click opens a popup rather than
                                // dismissing one.
                                flowFlag2 = true;
                            }
                        });
                    }
                    // Set after showing so the next click on this tab dismisses the popup.
                    flowFlag2 = false;
                } else {
                    // Second click closes the popup opened by the first.
                    flowType.dismiss();
                    flowFlag2 = true;
                }
                break;

            case R.id.rl3:
                if (flowFlag3) {
                    hideJiantou(3);
                    // Same toggle for the grade tab, built from dictList3.
                    flowGrade = new FlowPopWindow2(this, dictList3);
                    if (!flowGrade.isShowing()) {
                        Popwindow_Shipei.showAsDropDown(flowGrade, ll, 0, 0);
                        flowGrade.setOnConfirmClickListener(new FlowPopWindow2.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(int position) {
                                gid = dictList3.get(position).getId();
                                String hospital_name = dictList3.get(position).getName();
                                tv3.setText(hospital_name);
                                // Writes gid and re-sends hid only if a type was chosen; hid 0
                                // stays out of the request.
                                map.put("gid", "" + gid);
                                if (hid != 0) {
                                    map.put("hid", "" + hid);
                                }
                                setAppointment(map);
                                flowFlag3 = true;
                            }
                        });
                    }
                    flowFlag3 = false;
                } else {
                    flowGrade.dismiss();
                    flowFlag3 = true;
                }
                break;

        }
    }

    /**
     * Resets all three arrows to yygh_xjt_h, then sets tab i to yygh_sjt_l; any i other than 1 or
     * 2 marks the third tab.
     */
    private void hideJiantou(int i) {
        hidJiashtou();
        if (i == 1) {
            iv.setImageResource(R.mipmap.yygh_sjt_l);
        } else if (i == 2) {
            iv2.setImageResource(R.mipmap.yygh_sjt_l);
        } else {
            iv3.setImageResource(R.mipmap.yygh_sjt_l);
        }
    }

    /**
     * After this reset, hideJiantou leaves exactly one tab showing the other image.
     */
    private void hidJiashtou() {
        iv.setImageResource(R.mipmap.yygh_xjt_h);
        iv2.setImageResource(R.mipmap.yygh_xjt_h);
        iv3.setImageResource(R.mipmap.yygh_xjt_h);
    }
}
