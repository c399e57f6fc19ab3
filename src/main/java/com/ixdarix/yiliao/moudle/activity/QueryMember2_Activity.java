/*
 * Shows one visiting member's full details and lets the user delete that member or open an edit
 * screen. A sticky MessageEvent2 carries a patient id and a status. onMessage stores them in map
 * and at once posts map to the visit-lookup endpoint, and the JSON reply fills seven text views on
 * the UI thread. After the user confirms a dialog, the same map is posted to the delete endpoint,
 * and a success code leads to Member_Activity. The activity listens for events from onCreate until
 * onDestroy.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.beans.Visidel_Info;
import com.ixdarix.yiliao.beans.Visitlook_Info;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.ebs.MessageEvent2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryMember2_Activity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.mQuerymember_delete)
    Button mQuerymemberDelete;
    /**
     * Holds the request parameters patient_id and status, and only onMessage sets it. The delete
     * request reuses it, so a delete targets whichever member the latest event named.
     */
    private HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_member2);
        ButterKnife.bind(this);
        // The views are bound before this call because registering delivers any pending sticky
        // event right away, and its handler starts a request whose reply writes to those views.
        EventBus.getDefault().register(this);
        initIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, and each event replaces map and starts a new lookup. For example,
     * message "12" with title "1" posts patient_id=12 and status=1.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent2 event) {
        String Message = event.getMessage();
        String Title = event.getTitle();
        map = new HashMap<String,String>();
        map.put("patient_id",Message);
        map.put("status",Title);
        initData(map);

    }

    /**
     * Posts the given parameters to the visit-lookup endpoint and parses the reply into
     * Visitlook_Info.
     */
    private void initData(final HashMap<String, String> map) {
        OkHttp3Utlis.getIntance().postOkhttp("https://www.clinic.example/mobile/Mymessage/visitlook", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so the trimmed string is kept for both
                // logging and parsing.
                String json = response.body().string().trim();
                Logger.e(json);
                Gson gson = new Gson();
                final Visitlook_Info visitlook_info = gson.fromJson(json, Visitlook_Info.class);
                // Gson returns null for an empty body, so this check skips both an empty reply and
                // a reply without a data object.
                if(visitlook_info!=null && visitlook_info.getData()!=null){
                    final Visitlook_Info.DataBean data = visitlook_info.getData();
                    // The callback may run off the main thread, so every view change is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //成员关系
                            if(data.getType()==1){
                                // Relation codes map as follows: 1 is self, 2 is parents, 3 is
                                // father, 4 is a child with an issued ID card, 5 is a child
                                // without one, and any other value is "other".
                                tv.setText("本人");
                            }else if(data.getType()==2){
                                tv.setText("父母");
                            }else if(data.getType()==3){
                                tv.setText("父亲");
                            }else if(data.getType()==4){
                                tv.setText("子女(已领取身份证)");
                            }else if(data.getType()==5){
                                tv.setText("子女(未领取身份证)");
                            }else{
                                tv.setText("其他");
                            }
                            //姓名
                            tv2.setText(data.getReal_name());
                            //出生日期
                            long birth = data.getBirth();
                            // birth is read as milliseconds since the epoch and printed in the
                            // device's default time zone; for example, 0 shows as 1970-01-01 under
                            // UTC.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String date = simpleDateFormat.format(new Date(birth));
                            tv3.setText(date);
                            //性别
                            tv4.setText(data.getSex()==1?"男":"女");
                            //身份证
                            tv5.setText(data.getNoidcard_user());
                            //卡号
                            tv6.setText(data.getNoidcard_card());
                            //手机
                            tv7.setText(data.getPatient_phone());
                        }
                    });
                }
            }
        });

    }

    private void initIntent() {

    }
    /**
     * Posts the shared map to the delete endpoint. A parsed code of 1 counts as success; a null
     * parse or any other code shows the failure toast.
     */
    private void initDelete() {
        OkHttp3Utlis.getIntance().postOkhttp("https://www.clinic.example/mobile/Mymessage/visidel", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string().trim();
                Logger.e(json);
                Gson gson = new Gson();
                final Visidel_Info info = gson.fromJson(json, Visidel_Info.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success, Member_Activity is started before this screen finishes, so
                        // the user lands there and not on the screen that opened this one.
                        if (info != null && info.getCode()==1){
                            Intent intent = new Intent(QueryMember2_Activity.this, Member_Activity.class);
                            startActivity(intent);
                            Toast.makeText(QueryMember2_Activity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(QueryMember2_Activity.this, "删除失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });
    }

    /**
     * Only the positive button calls initDelete, and the negative button just shows a toast, so
     * nothing is deleted without confirmation.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("您确定要删除就诊成员么?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(QueryMember2_Activity.this, "确定", Toast.LENGTH_SHORT).show();
                        initDelete();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(QueryMember2_Activity.this, "取消", Toast.LENGTH_SHORT).show();
                    }
                });
        normalDialog.show();
    }



    /**
     * Both buttons share this handler and are told apart by view id. The edit button opens
     * UpadteMember_Activity with no extras attached.
     */
    @OnClick({R.id.mMember_upadte, R.id.mQuerymember_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMember_upadte:
                Intent intent = new Intent(QueryMember2_Activity.this, UpadteMember_Activity.class);
                startActivity(intent);
                break;
            case R.id.mQuerymember_delete:
                showNormalDialog();
                break;
        }
    }
}
