/*
 * Collects the details for booking a visit and submits them as a paid registration order. initData
 * copies the booking data from the "GoPay" bundle entry into fields and builds the list of symptom
 * tags. Toggling tags in the flow layout rewrites the description field as the selected tags
 * joined by commas. The patient name and id arrive as a TwoStringEvent on the EventBus, and the
 * choice row opens PersonnelSelection_Activity. On commit, onViewClicked checks that a patient and
 * a description are present, then PAY2 posts a signed order and opens the payment screen with the
 * returned order data.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.YuyYueXinxiInfo;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.TwoStringEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.OrderMakeyRegistation_Info;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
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
 * 疾病详情
 */
public class Diseasedetails_Activity extends BaseActivity2 {
    //出诊时间
    private String data_value;
    /**
     * Sent as registration_timeslot by PAY2.
     */
    private String data_type;
    //出诊科室
    private int depid;
    /**
     * hid and did are sent as hos_id and physician_id; like the other booking fields they keep
     * their defaults (0 or null) when getBundle returns null.
     */
    private int hid;
    private int did;
    /**
     * Sent as total_amount, the price of the order.
     */
    private String ask_price;
    private String pid;//就诊人ID
    /**
     * Put into the parameter map without string conversion, so a null value stays null there.
     */
    private String scheduling_id;


    @BindView(R.id.mDiseasedetails_choice)
    LinearLayout mDiseasedetailsChoice;
    @BindView(R.id.mDiseasedetails_commit)
    Button mDiseasedetailsCommit;
    @BindView(R.id.mDiseasedetails_flow)
    TagFlowLayout mDiseasedetailsFlow;
    @BindView(R.id.mDiseasedetails_miaoshu)
    EditText mDiseasedetailsMiaoshu;
    @BindView(R.id.mAddmember_one_tv)
    TextView mAddmemberOneTv;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;

    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_check2)
    RelativeLayout rlCheck2;



    /**
     * Fixed symptom labels shown by the tag layout; the position reported by a tag click is an
     * index into this list.
     */
    private List<String> tagList;
    /**
     * Tags currently selected, in the order they were picked, with no duplicates because a tag is
     * only added when absent; it drives the text of the description field.
     */
    private List<String> nameList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the finished activity stops receiving
        // patient events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diseasedetails;
    }

    @Override
    public void initView() {
        initToolbar();
        initTagFlowLayout();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("预约信息");
    }


    //就诊人Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(TwoStringEvent twoStringEvent) {
        // The message becomes the patient label and the title becomes the pid sent by PAY2; once
        // the label no longer reads the placeholder text, the commit check passes.
        mAddmemberOneTv.setText(twoStringEvent.getMessage());
        pid = twoStringEvent.getTitle();
    }


    @Override
    public void initData() {
        // EventBus delivers TwoStringEvent to onMessage only after this registration.
        EventBus.getDefault().register(this);

        //接收预约信息
        if (getBundle() != null) {
            // The values are copied into fields because PAY2 reads them later when it builds the
            // order.
            YuyYueXinxiInfo getPay = (YuyYueXinxiInfo) getBundle().getSerializable("GoPay");
            Logger.e("预约信息的值" + getPay);

            ask_price = getPay.getAsk_price();
            hid = getPay.getHid();
            did = getPay.getDid();
            depid = getPay.getDepid();
            data_value = getPay.getData_value();
            data_type = getPay.getData_type();
            scheduling_id = getPay.getScheduling_id();

        }

        // The adapter in initTagFlowLayout is built over this list, so its order sets the
        // positions that onTagClick uses.
        tagList = new ArrayList<>();
        tagList.add("老花");
        tagList.add("近视");
        tagList.add("先天性白内障");
        tagList.add("小儿弱视");
        tagList.add("麦粒肿");
        tagList.add("葡萄膜炎");
        tagList.add("视网膜脱离");
        tagList.add("青光眼");
        tagList.add("眼光配镜");
        tagList.add("沙哑");
        tagList.add("结膜炎");




    }

    private void initTagFlowLayout() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        mDiseasedetailsFlow.setSelected(true);
        mDiseasedetailsFlow.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching to the parent because the adapter hands the returned
                // view to the flow layout.
                TextView tv = (TextView) inflater.inflate(R.layout.item_flow_diseasedetails, mDiseasedetailsFlow, false);
                tv.setText(s);
                return tv;
            }
        });

        mDiseasedetailsFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                //当前点击标签
                String currentTag = tagList.get(position);
                // Toggles the clicked tag in nameList and rebuilds the description from the whole
                // selection. Example: picking 近视 and then 青光眼 builds "近视,青光眼,", shown as "近视,青光眼";
                // clicking 近视 again leaves "青光眼"; removing the last tag empties the field. Any
                // text the user typed is replaced.
                StringBuffer sb = new StringBuffer();
                //当前标签集合有点击事件的标签，移除该标签
                if (nameList.contains(currentTag)) {
                    // Removal matches by string equality, and since nameList holds no duplicates,
                    // one entry goes.
                    nameList.remove(currentTag);

                    if (nameList.size() > 0) {
                        for (String str : nameList) {
                            if (str != null) {
                                sb.append(str + ",");
                            }
                        }
                    } else {
                        // Leaves the buffer empty so the check below clears the field.
                        sb.append("");
                    }

                } else {
                    //当前标签中没有点击标签。
                    nameList.add(currentTag);
                    //遍历添加标签
                    for (Iterator iterable = nameList.iterator(); iterable.hasNext(); ) {

                        sb.append((String) iterable.next() + ",");
                    }
                }

                // An empty buffer means nothing is selected; otherwise every appended tag ends
                // with a comma, so the substring cuts exactly the trailing one.
                if (sb.toString().trim().equals("")) {
                    mDiseasedetailsMiaoshu.setText("");
                } else {
                    String yuan = sb.toString();
                    String newValue = yuan.substring(0, yuan.length() - 1);
                    if (newValue != null) {
                        mDiseasedetailsMiaoshu.setText(newValue);
                    }

                }


                // Returning true reports the click as handled by this listener.
                return true;
            }
        });
    }


    /**
     * 发起支付 -- 2
     */
    public void PAY2() {

        Logger.e("选择就诊人员"+pid);

        // A TreeMap keeps the keys in sorted order, so Md5Util2.createSign receives the parameters
        // ordered by key.
        Map<String, String> params = new TreeMap<>();

        // Hawk returns the stored uid, or 0 when none is saved.
        params.put("user_id", "" + Hawk.get("uid", 0));
        params.put("patient_id", "" + pid); //就诊人ID
        params.put("physician_id", "" + did);// 医生ID
        params.put("hos_id", "" + hid);  //医院
        params.put("department_id", "" + depid);//科室
        params.put("registration_time", "" + data_value); //时间
        params.put("registration_timeslot", "" + data_type);// 上下午
        Logger.e("时间戳" + data_value);

        params.put("total_amount", "" + ask_price);//价格


        params.put("disease", "" + mDiseasedetailsMiaoshu.getText().toString().trim());//病情描述
        params.put("scheduling_id", scheduling_id);//排班Id
        params.put("payment_method", "" + 1);

        // The sign is computed from the entries already in the map and added last, so it does not
        // cover itself; a parameter put after this line would not be included in it.
        params.put("sign", Md5Util2.createSign(params));//接口调用标识


        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets onNext start an activity and onError show a toast.
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postOrderMakeyRegistation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderMakeyRegistation_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any request or parsing failure ends here with a generic toast, and no
                        // payment screen opens.
                        ToastUtil.showShort(mActivity, "错误");

                    }

                    @Override
                    public void onNext(OrderMakeyRegistation_Info orderMakeyRegistation_info) {
                        Logger.e("支付订单" + orderMakeyRegistation_info.toString());


                        // The amount, trade number and add time from the response data go into the
                        // bundle as strings, together with endtype "2", for
                        // PayPleaceOrder_Activity.
                        float total = orderMakeyRegistation_info.getData().getTotal_amount();
                        String out_trade_no = orderMakeyRegistation_info.getData().getOut_trade_no();
                        int addtime = orderMakeyRegistation_info.getData().getAddtime();

                        Bundle bundle = new Bundle();
                        bundle.putString("endtype", "2");
                        bundle.putString("out_trade_no", out_trade_no);
                        bundle.putString("total", "" + total);
                        bundle.putString("addtime", "" + addtime);
                        startAct(PayPleaceOrder_Activity.class, true, bundle);

                    }
                });
    }


    @OnClick({R.id.mDiseasedetails_choice, R.id.mDiseasedetails_commit})
    public void onViewClicked(View view) {
        // The description is read on every click, though only the commit branch uses it.
        String miaoshu = mDiseasedetailsMiaoshu.getText().toString().trim();

        switch (view.getId()) {
            case R.id.mDiseasedetails_choice:
                //选择已有成员
                openAct(PersonnelSelection_Activity.class);
                break;
            case R.id.mDiseasedetails_commit:
                //提交
                if (mAddmemberOneTv.getText().toString().trim().equals("请选择就诊人员")) {
                    ToastUtil.showShort(this.mActivity, "请选择就诊人员");
                } else if (TextUtils.isEmpty(miaoshu)) {
                    ToastUtil.showShort(this.mActivity, "请描述病情");
                } else {
                    // Reached only when both checks pass; each such click sends a new order
                    // request.
                    PAY2();
                }
                break;
        }
    }
}
