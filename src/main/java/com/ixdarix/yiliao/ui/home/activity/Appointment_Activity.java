/*
 * Shows a hospital list for booking appointments inside a drop-down filter menu with three tabs:
 * sort order, hospital type and hospital grade. initData registers for EventBus location events
 * and sends the first list request, plus two requests that fill the type and grade label sets.
 * initAdapter builds the tabs and the list. Each type or grade label click, and each location
 * event, sends a new signed request through setAppointment, which refills the shared data list the
 * adapter renders. The chosen type and grade ids are kept in hid and gid, so a new filter request
 * can carry both.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.ui.activity.Location_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.LocationEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CommoeHospital_Info;
import com.ixdarix.yiliao.util.rx.bean.CommonHospitalgradeInfo;
import com.ixdarix.yiliao.util.rx.bean.CommonScreenInfo;
import com.ixdarix.yiliao.util.rx.bean.CommonTypehospitaInfo;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.ixdarix.yiliao.widget.shaixuankuang.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Appointment_Activity extends BaseActivity2 {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Label groups for the type and grade tabs. They are fields because the dictionary responses
     * fill them after initAdapter has created them.
     */
    private LabelsView constellation2, constellation3;
    /**
     * Fixed sort options shown by the first tab's labels; initAdapter fills this list.
     */
    private List<String> dictList = new ArrayList<>();
    private List<CommonTypehospitaInfo.DataBean> dictList2 = new ArrayList<>();
    private List<CommonHospitalgradeInfo.DataBean> dictList3 = new ArrayList<>();
    /**
     * Hospitals shown in the list. The adapter is built over this same list object, so
     * setAppointment changes it in place and calls notifyDataSetChanged instead of handing over a
     * new list.
     */
    private List<CommoeHospital_Info.DataBean> data = new ArrayList<>();
    private BaseRecyclerAdapter<CommoeHospital_Info.DataBean> adapter;
    /**
     * Default tab captions, in tab order. Choosing the first label in a tab writes that tab's
     * caption back.
     */
    private String headers[] = {"综合排序", "医院类型", "医院等级"};
    private List<View> popupViews = new ArrayList<>();
    private RecyclerView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment;
    }

    /**
     * Runs on the main thread for each posted LocationEvent. It updates the toolbar's right text,
     * then requests hospitals for the event's aid through the screen endpoint, replacing the
     * current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(LocationEvent event) {
        String events = event.getEvents();
        // A null title leaves the toolbar text as it is, but the request below is still sent.
        if (events != null) {
            setMainTitleRightText(events, new ToolbarListenter() {
                @Override
                public void onClickListenter() {
                    openAct(Location_Activity.class);
                }
            });
        }

        // TreeMap keeps parameters in key order. sign is put last, so every other parameter is
        // already in the map when createSign reads it.
        Map<String, String> map = new TreeMap<>();
        map.put("aid", event.getAid());
        map.put("sign", Md5Util2.createSign(map));
        setAppointment(2,true, map);
    }

    /**
     * Sends the initial list request built from the stored coordinates, then loads the type and
     * grade label sets. The three requests run independently, so their responses may arrive in any
     * order.
     */
    private void initPost() {
        Map<String, String> map = new TreeMap<>();
        String latitude = (String) Hawk.get("经度");
        String longitude = (String) Hawk.get("纬度");
        // String.valueOf on a missing Hawk entry yields the text null, so the request then carries
        // lon=null or lat=null instead of failing.
        map.put("lon", String.valueOf(longitude));
        map.put("lat", String.valueOf(latitude));
        Logger.d("精度" + longitude + "唯独"+latitude);
        // currentPage is declared at the end of the class, but it is initialised before any method
        // runs, so this first request sends page 1 with num 1000.
        map.put("page", currentPage + "");
        map.put("num", "1000");
        map.put("sign", Md5Util2.createSign(map));
        setAppointment(1,true, map);

        initCommonTypehospita(true);
        initCommonHospitalgrade(true);
    }

    /**
     * Sends one hospital request and loads the response into data. a is 1 for the hospital list
     * endpoint and 2 for the screen endpoint; any other value sends nothing. clear decides whether
     * the response replaces the list or is appended to it.
     */
    private void setAppointment(int a,final boolean clear, Map<String, String> map) {
        switch (a) {
            case 1:
                RxUtils.getInstance().retrofit.create(ApiService.class)
                        .postCommoeHospital(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<CommoeHospital_Info>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network failure hides the list and shows a toast, so results
                                // that no longer match the chosen filter are not shown.
                                e.printStackTrace();
                                contentView.setVisibility(View.GONE);
                                ToastUtil.showShort(Appointment_Activity.this, "网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(CommoeHospital_Info info) {
                                Logger.e("Appointement" + info.toString());
                                // A code of 1 counts as success. The list is shown even when the
                                // response has no items, so a cleared list then shows empty.
                                if (info.getCode() == 1) {
                                    contentView.setVisibility(View.VISIBLE);
                                    // With clear false, new items are added after the existing
                                    // ones, so rows already loaded stay.
                                    if (clear) {
                                        Appointment_Activity.this.data.clear();
                                    }
                                    if (info.getData() != null && info.getData().size() > 0) {
                                        Appointment_Activity.this.data.addAll(info.getData());
                                    }

                                    adapter.notifyDataSetChanged();
                                } else {
                                    contentView.setVisibility(View.GONE);
                                    ToastUtil.showShort(Appointment_Activity.this, "抱歉没有更多医院了");
                                }

                            }
                        });
                break;
            case 2:
                // The screen endpoint's items go into the same data list, so they use the hospital
                // row binding and the same item click handling.
                RxUtils.getInstance().retrofit.create(ApiService.class)
                        .postCommonScreen(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<CommonScreenInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // As with the list request, a failure hides the list but leaves
                                // data as it was.
                                contentView.setVisibility(View.GONE);
                                ToastUtil.showShort(Appointment_Activity.this, "网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(CommonScreenInfo info) {
                                Logger.e("Appointement" + info.toString());
                                if (info.getCode() == 1) {
                                    contentView.setVisibility(View.VISIBLE);
                                    if (clear) {
                                        Appointment_Activity.this.data.clear();
                                    }
                                    if (info.getData() != null && info.getData().size() > 0) {
                                        Appointment_Activity.this.data.addAll(info.getData());
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    contentView.setVisibility(View.GONE);
                                    ToastUtil.showShort(Appointment_Activity.this, "抱歉没有更多医院了");
                                }

                            }
                        });
                break;
        }
    }

    /**
     * Builds the toolbar, then the menu and list. The request callbacks use contentView, adapter
     * and the label groups that initAdapter creates.
     */
    @Override
    public void initView() {
        //设置标题
        initToolbar();
        initAdapter();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("预约挂号");
        // The cast to Object selects String.valueOf(Object), so a missing poiName shows as the
        // text null. Tapping the text opens Location_Activity.
        setMainTitleRightText("" + String.valueOf((Object) Hawk.get("poiName")), new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                openAct(Location_Activity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the activity stops receiving location
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Registration comes before the requests so onMoonEvent can receive LocationEvent posts
        // from this point on.
        EventBus.getDefault().register(this);
        initPost();
    }

    /**
     * Called from the completion callbacks of both label requests; it does nothing.
     */
    private void onComplete() {
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Inflates one label popup per tab from the same layout and wires their click handlers. It
     * then builds the hospital RecyclerView and its adapter, and passes headers, popups and list
     * to the drop-down menu.
     */
    private void initAdapter() {
        final View popupView1 = getLayoutInflater().inflate(R.layout.custom_layout, null);
        final View popupView2 = getLayoutInflater().inflate(R.layout.custom_layout, null);
        final View popupView3 = getLayoutInflater().inflate(R.layout.custom_layout, null);
        LabelsView constellation1 = ButterKnife.findById(popupView1, R.id.constellation);
        constellation2 = ButterKnife.findById(popupView2, R.id.constellation);
        constellation3 = ButterKnife.findById(popupView3, R.id.constellation);

        final String constellations[] = {"离我最近", "综合排序"};
        for (int i = 0; i < constellations.length; i++) {
            dictList.add(constellations[i]);
        }
        Logger.e("医院类型等级的集合" + dictList2.size() + "----" + dictList3.size());
        // The sort tab only changes its caption and closes the menu; it sends no request.
        constellation1.setLabels(dictList, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        constellation1.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Position 0 restores the default caption; any other position shows the chosen
                // label text.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : data + "");
                mDropDownMenu.closeMenu();
            }
        });
        // Choosing a type stores its id in hid and requests page 1 filtered by that type. gid is
        // added only when non-zero, meaning a grade was picked. Example: type id 5 with no grade
        // yet sends dis, lat, lon, num, page, hid=5 and sign, without gid.
        constellation2.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, final int position) {
                final CommonTypehospitaInfo.DataBean acctBean = (CommonTypehospitaInfo.DataBean) data;
                mDropDownMenu.setTabText(position == 0 ? headers[1] : acctBean.getName() + "");
                mDropDownMenu.closeMenu();
                // Every position, including 0, stores its entry's id, so hid returns to 0 only if
                // that entry's id is 0.
                hid = acctBean.getId();
                Map<String, String> map = new TreeMap<>();
                map.put("dis", "50000");
                String latitude = (String) Hawk.get("经度");
                String longitude = (String) Hawk.get("纬度");
                map.put("lon", String.valueOf(longitude));
                map.put("lat", String.valueOf(latitude));
                Logger.d("精度" + latitude + "唯独"+longitude);
                map.put("page", "1");
                map.put("num", "100");
                map.put("hid", hid + "");
                if (gid != 0) {
                    map.put("gid", gid + "");
                }
                map.put("sign", Md5Util2.createSign(map));
                setAppointment(1,true, map);
            }
        });
        // Mirrors the type handler for grades: stores the id in gid and adds hid only when it is
        // non-zero.
        constellation3.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, final int position) {
                final CommonHospitalgradeInfo.DataBean acctBean = (CommonHospitalgradeInfo.DataBean) data;
                mDropDownMenu.setTabText(position == 0 ? headers[2] : acctBean.getName() + "");
                mDropDownMenu.closeMenu();
                gid = acctBean.getId();

                Map<String, String> map = new TreeMap<>();
                map.put("dis", "50000");
                String latitude = (String) Hawk.get("经度");
                String longitude = (String) Hawk.get("纬度");
                map.put("lon", String.valueOf(longitude));
                map.put("lat", String.valueOf(latitude));
                Logger.d("精度" + latitude + "唯独"+longitude);
                map.put("page", "1");
                map.put("num", "100");
                map.put("gid", gid + "");
                if (hid != 0) {
                    map.put("hid", hid + "");
                }
                map.put("sign", Md5Util2.createSign(map));
                setAppointment(1,true, map);
            }
        });
        // Added in the same order as headers: sort, type, grade.
        popupViews.add(popupView1);
        popupViews.add(popupView2);
        popupViews.add(popupView3);

        //init hospital list
        contentView = new RecyclerView(this);
        // Created in code rather than from the layout. It fills its parent and is passed to the
        // drop-down menu as its content view.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new BaseRecyclerAdapter<CommoeHospital_Info.DataBean>(Appointment_Activity.this, data, R.layout.adapter_item_hospital) {
            @Override
            public void convert(BaseRecyclerHolder holder, CommoeHospital_Info.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.b_hospital_name,item.getHospital_name());

                // Grade codes 1 to 10 each map to a fixed grade label; any other value, including
                // 0, shows the unrated label.
                int grade = item.getGrade();
                if(grade==1){
                    holder.setText(R.id.b_grade,"三级特等");
                }else if(grade==2){
                    holder.setText(R.id.b_grade,"三级甲等");
                }else if(grade==3){
                    holder.setText(R.id.b_grade,"三级乙等");
                }else if(grade==4){
                    holder.setText(R.id.b_grade,"三级丙等");
                }else if(grade==5){
                    holder.setText(R.id.b_grade,"二级甲等");
                }else if(grade==6){
                    holder.setText(R.id.b_grade,"二级乙等");
                }else if(grade==7){
                    holder.setText(R.id.b_grade,"二级丙等");
                }else if(grade==8){
                    holder.setText(R.id.b_grade,"一级甲等");
                }else if(grade==9){
                    holder.setText(R.id.b_grade,"一级乙等");
                }else if(grade==10){
                    holder.setText(R.id.b_grade,"一级丙等");
                }else{
                    holder.setText(R.id.b_grade,"未评级");
                }

                // Type codes 1 to 19 map to fixed type labels. Every other value falls through to
                // the last label, so a code such as 0 or 20 shows that label.
                int hospitalType = item.getHospitalType();
                if(hospitalType==1){
                    holder.setText(R.id.b_hospitalType,"血液病专科医院");
                }else if(hospitalType==2){
                    holder.setText(R.id.b_hospitalType,"综合医院");
                }else if(hospitalType==3){
                    holder.setText(R.id.b_hospitalType,"社康服务中心");
                }else if(hospitalType==4){
                    holder.setText(R.id.b_hospitalType,"儿童医院");
                }else if(hospitalType==5){
                    holder.setText(R.id.b_hospitalType,"眼科医院");
                }else if(hospitalType==6){
                    holder.setText(R.id.b_hospitalType,"肛肠专科医院");
                }else if(hospitalType==7){
                    holder.setText(R.id.b_hospitalType,"妇产科医院");
                }else if(hospitalType==8){
                    holder.setText(R.id.b_hospitalType,"中医医院");
                }else if(hospitalType==9){
                    holder.setText(R.id.b_hospitalType,"精神心理医院");
                }else if(hospitalType==10){
                    holder.setText(R.id.b_hospitalType,"妇幼专科医院");
                }else if(hospitalType==11){
                    holder.setText(R.id.b_hospitalType,"皮肤专科医院");
                }else if(hospitalType==12){
                    holder.setText(R.id.b_hospitalType,"健康体检中心");
                }else if(hospitalType==13){
                    holder.setText(R.id.b_hospitalType,"泌尿外科医院");
                }else if(hospitalType==14){
                    holder.setText(R.id.b_hospitalType,"口腔医院");
                }else if(hospitalType==15){
                    holder.setText(R.id.b_hospitalType,"骨科医院");
                }else if(hospitalType==16){
                    holder.setText(R.id.b_hospitalType,"胃肠专科医院");
                }else if(hospitalType==17){
                    holder.setText(R.id.b_hospitalType,"耳鼻喉医院");
                }else if(hospitalType==18){
                    holder.setText(R.id.b_hospitalType,"慢性病防治医院");
                }else if(hospitalType==19){
                    holder.setText(R.id.b_hospitalType,"职业病防治医院");
                }else{
                    holder.setText(R.id.b_hospitalType,"生殖专科医院详情");
                }
                holder.setText(R.id.b_address,item.getAddress());
                // getDistant() is shown as returned, with km appended; no rounding or unit
                // conversion happens here.
                holder.setText(R.id.b_juli,item.getDistant()+"km");

                String uri  =  "https://www.clinic-app.example"+item.getPicture();
                holder.setImageByUrl(R.id.b_picture,uri);
            }
        };
        contentView.addItemDecoration(new CustomDecoration(Appointment_Activity.this, 1, R.drawable.divider_white_ef_1px, 12));
        contentView.setLayoutManager(new LinearLayoutManager(Appointment_Activity.this, LinearLayoutManager.VERTICAL, false));
        contentView.setAdapter(adapter);
        // position indexes data directly, the list the adapter was built with. The hospital name
        // and hid go to Hospitallisting_Activity as extras.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(Appointment_Activity.this,Hospitallisting_Activity.class);
                intent.putExtra("title",data.get(position).getHospital_name());
                intent.putExtra("hid",data.get(position).getHid());
                startActivity(intent);
            }
        });
        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }
    /**
     * Ids of the chosen grade and type. 0, the int default, means no choice yet, and the label
     * handlers add the other id to a request only when it is non-zero.
     */
    private int gid;
    private int hid;
    private int type;
    /**
     * Loads the grade labels. It sends a fixed signed request, and on code 1 with data refills
     * dictList3 and sets it as constellation3's labels. Errors are only printed, leaving the tab
     * without new labels.
     */
    private void initCommonHospitalgrade(final boolean clear) {
        Map<String, String> map = new TreeMap<>();
        map.put("gid", "3");
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCommonHospitalgrade(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonHospitalgradeInfo>() {
                               @Override
                               public void onCompleted() {
                                   onComplete();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                               }

                               @Override
                               public void onNext(CommonHospitalgradeInfo info) {
                                   Logger.e("预约挂号医院等级"+info.toString());
                                   if(info.getCode()==1){
                                       // Clearing happens before the empty check, so an empty
                                       // response empties dictList3 without calling setLabels
                                       // again.
                                       if (clear) {
                                           Appointment_Activity.this.dictList3.clear();
                                       }
                                       if (info.getData() != null && info.getData().size() > 0) {
                                           Appointment_Activity.this.dictList3.addAll(info.getData());
                                           constellation3.setLabels(Appointment_Activity.this.dictList3, new LabelsView.LabelTextProvider<CommonHospitalgradeInfo.DataBean>() {
                                               @Override
                                               public CharSequence getLabelText(TextView label, int position, CommonHospitalgradeInfo.DataBean data) {
                                                   data.getName();
                                                   // Reads the name from dictList3 by position, the
                                                   // list just passed to setLabels. The empty-string
                                                   // prefix turns a null name into the text null.
                                                   return "" + dictList3.get(position).getName();
                                               }
                                           });
                                       }
                                   }

                                   }
                           }
                );
    }
    /**
     * Same flow as initCommonHospitalgrade for hospital types. A fixed signed request whose items,
     * on code 1 with data, refill dictList2 and become constellation2's labels.
     */
    private void initCommonTypehospita(final boolean clear) {
        Map<String, String> map = new TreeMap<>();
        map.put("hid", "2");
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCommonTypehospita(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonTypehospitaInfo>() {
                               @Override
                               public void onCompleted() {
                                   onComplete();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                               }

                               @Override
                               public void onNext(CommonTypehospitaInfo info) {
                                   Logger.e("预约挂号医院类型"+info.toString());
                                   if(info.getCode()==1){
                                       if (clear) {
                                           Appointment_Activity.this.dictList2.clear();
                                       }
                                       if (info.getData() != null && info.getData().size() > 0) {
                                           Appointment_Activity.this.dictList2.addAll(info.getData());
                                           constellation2.setLabels(Appointment_Activity.this.dictList2, new LabelsView.LabelTextProvider<CommonTypehospitaInfo.DataBean>() {
                                               @Override
                                               public CharSequence getLabelText(TextView label, int position, CommonTypehospitaInfo.DataBean data) {
                                                   // The empty-string prefix turns a null name into the
                                                   // text null instead of passing null on.
                                                   return "" + data.getName();
                                               }
                                           });
                                       }
                                   }

                               }
                           }
                );
    }
    /**
     * Page sent by initPost. No method in this class changes it, so every initial request asks for
     * page 1.
     */
    private int currentPage = 1;
}
