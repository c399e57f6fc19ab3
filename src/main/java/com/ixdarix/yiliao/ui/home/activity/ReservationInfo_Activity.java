/*
 * Shows the details of one appointment slot that arrives as a JSON string and leads the user on to
 * the next booking step. initData parses the "GoPay" extra into a YuyYueXinxiInfo and fills the
 * bound views with the price, clinic badge, hospital, department, doctor title, specialty, name,
 * photo, date and time period. The next button sends a user with no stored uid to the login
 * screen. Otherwise it forwards the parsed object under the same "GoPay" key to
 * Diseasedetails_Activity.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.YuyYueXinxiInfo;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.TimeUtil;
import com.ixdarix.yiliao.util.glide.GlideUtils;

public class ReservationInfo_Activity extends BaseActivity2 {
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.department_name)
    TextView departmentName;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.true_name)
    TextView trueName;
    @BindView(R.id.title)
    TextView tvtitle;
    @BindView(R.id.strong)
    TextView strong;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.doctorclinic)
    ImageView doctorclinic;
    @BindView(R.id.ask_price)
    TextView askPrice;
    private String scheduling_id;
    /**
     * Parsed appointment. If it stays null, the views are left unfilled and the next button
     * forwards null.
     */
    private YuyYueXinxiInfo yuyYue_info;
    @BindView(R.id.mReservationinfo_next)
    Button mReservationinfoNext;
    @BindView(R.id.mAddmember2_one)
    LinearLayout mAddmember2One;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_info;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("预约信息");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
        // getStringExtra gives null when the extra is absent, and Gson returns null for null
        // input, so the null check below also covers a missing extra.
        String json = getIntent().getStringExtra("GoPay");
        yuyYue_info = new Gson().fromJson(json, YuyYueXinxiInfo.class);
        Logger.e("预约信息"+ yuyYue_info);

        if (yuyYue_info != null) {
            // A price of 50 is shown as "50元".
            askPrice.setText(yuyYue_info.getAsk_price()+"元");
            // The clinic badge is shown only when the flag is exactly 1; any other value hides it.
            if (yuyYue_info.getDoctorclinic() == 1) {
                doctorclinic.setVisibility(View.VISIBLE);
            } else {
                doctorclinic.setVisibility(View.GONE);
            }
            address.setText(yuyYue_info.getHospital_name());
            departmentName.setText(yuyYue_info.getDepartment_name());
            // Grade 1 shows resident physician, 2 attending physician and 3 associate chief
            // physician; every other value, including 0 or 4, falls through to chief physician.
            int grade = yuyYue_info.getGrade();
            if (grade == 1) {
                tvtitle.setText("住院医师 ");
            } else if (grade == 2) {
                tvtitle.setText("主治医师 ");
            } else if (grade == 3) {
                tvtitle.setText("副主任医师 ");
            } else {
                tvtitle.setText("主任医师 ");
            }
            String title = yuyYue_info.getTitle();
            strong.setText("医治专长:" + title);
            trueName.setText(yuyYue_info.getTrue_name());
            GlideUtils.load(mActivity, "https://www.medbooking.example" + yuyYue_info.getPicture(), picture);
            // The value goes through toString and trim before parsing, so surrounding whitespace
            // is tolerated, but any other non-digit text or a number beyond int range makes
            // parseInt throw NumberFormatException.
            String data_value = yuyYue_info.getData_value().toString();
            data_value=data_value.trim();
            String data_week = yuyYue_info.getData_week();
            // The date is formatted as year年month月day日 and then joined to the weekday text with
            // one space.
            String date = TimeUtil.getInstance().getTime(Integer.parseInt(data_value), "yyyy年MM月dd日");
            time.setText(date+" "+data_week);
            // Codes are compared as strings: "1" gives the 8:00-12:00 text and "2" the 13:00-18:00
            // text; any other code, such as "3", gives the 18:00-24:00 text.
            if (yuyYue_info.getData_type().equals("1")) {
                time2.setText("上午8:00-12:00");
            } else if (yuyYue_info.getData_type().equals("2")) {
                time2.setText("中午13:00-18:00");
            } else {
                time2.setText("中午18:00-24:00");
            }
        }
    }

    @OnClick({R.id.mReservationinfo_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReservationinfo_next:
                // Hawk returns the default 0 when no uid is stored, and 0 is treated as not logged
                // in.
                if (Hawk.get("uid", 0) == 0) {
                    openAct(LogIn_Activity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // The object is passed as a Serializable, so the next screen gets the object
                    // under "GoPay" rather than the JSON string this screen received.
                    bundle.putSerializable("GoPay", yuyYue_info);
                    openAct(Diseasedetails_Activity.class, bundle);
                }
                break;
        }
    }
}
