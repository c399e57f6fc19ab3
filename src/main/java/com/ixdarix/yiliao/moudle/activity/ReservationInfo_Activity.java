/*
 * Shows a booking's doctor and time details before the user moves on to the disease details
 * screen. onCreate parses the JSON in the "GoPay" extra with Gson into a YuyYue_Info. If the parse
 * yields an object, onCreate fills the bound views from it: price, clinic badge, address,
 * department, a title derived from the grade, the joined specialties, name, photo, date and time
 * range. The object stays in a field so that the next button can post it as a sticky EventBus
 * event before starting Diseasedetails_Activity.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.beans.YuyYue_Info;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReservationInfo_Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mReservationinfo_next)
    Button mReservationinfoNext;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.true_name)
    TextView trueName;
    @BindView(R.id.doctorclinic)
    ImageView doctorclinic;
    @BindView(R.id.title)
    TextView tvtitle;
    @BindView(R.id.strong)
    TextView strong;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mAddmember2_one)
    LinearLayout mAddmember2One;
    @BindView(R.id.department_name)
    TextView departmentName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.ask_price)
    TextView askPrice;
    /**
     * Gson returns null for a missing or empty extra, so this field can be null; both blocks in
     * onCreate check for that.
     */
    private YuyYue_Info yuyYue_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_info);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("GoPay");
        Gson gson=new Gson();
        yuyYue_info = gson.fromJson(data, YuyYue_Info.class);
        if(yuyYue_info!=null){
            askPrice.setText(yuyYue_info.getAsk_price());
            // The badge is shown only for exactly 1 and hidden for any other value.
            if(yuyYue_info.getDoctorclinic()==1){
                doctorclinic.setVisibility(View.VISIBLE);
            }else {
                doctorclinic.setVisibility(View.GONE);
            }
            address.setText(yuyYue_info.getAddress());
            departmentName.setText(yuyYue_info.getDepartment_name());
            int typeOfTecher = yuyYue_info.getGrade();//医生职称
            // Grades 1 to 3 map to the first three titles; any other value, including 0, falls
            // through to the default title.
            switch (typeOfTecher){
                case 1:
                    tvtitle.setText("住院医师 ");
                    break;
                case 2:
                    tvtitle.setText("主治医师 ");
                    break;
                case 3:
                    tvtitle.setText("副主任医师 ");
                    break;
                default:
                    tvtitle.setText("主任医师 ");
                    break;
            }
            List<String> strongTitle = yuyYue_info.getTitle();
            StringBuffer tvstrongTitle = new StringBuffer();
            // A space follows each entry, so ["A", "B"] becomes "A B " before the prefix is added.
            for (int j = 0;j<strongTitle.size();j++){
                tvstrongTitle.append(strongTitle.get(j)+" ");
            }
            this.strong.setText("医治专长:"+tvstrongTitle.toString());
            trueName.setText(yuyYue_info.getTrue_name());
            Glide.with(this).load("https://www.clinic-booking.example"+yuyYue_info.getPicture()).into(picture);
            String time = yuyYue_info.getData_value().toString().trim();
            String week = yuyYue_info.getData_week();
            // SimpleDateFormat prints the full year for any year field that is not two letters
            // long, so "yyy" prints the same as "yyyy".
            SimpleDateFormat sdf_list=new SimpleDateFormat("yyy年MM月dd日");
            // The text is read as epoch milliseconds; a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            long lo=Long.valueOf(time);
            Date date=new Date(lo);
            String times=sdf_list.format(date);
            this.time.setText(times + " " + week);
        }
        if(yuyYue_info!=null){
            // "1" and "2" select the first two ranges; every other value, including an empty
            // string, shows the third.
            if(yuyYue_info.getData_type().equals("1")){
                time2.setText("上午8:00-12:00");
            }else if(yuyYue_info.getData_type().equals("2")){
                time2.setText("中午13:00-18:00");
            }else {
                time2.setText("中午18:00-24:00");
            }
        }


    }



    @OnClick({R.id.toolbar, R.id.mReservationinfo_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReservationinfo_next:
                Intent intent = new Intent(this, Diseasedetails_Activity.class);
                // Because the post is sticky, EventBus keeps the object and delivers it to a
                // subscriber that registers after this call.
                EventBus.getDefault().postSticky(yuyYue_info);
                startActivity(intent);
                break;

        }
    }
}
