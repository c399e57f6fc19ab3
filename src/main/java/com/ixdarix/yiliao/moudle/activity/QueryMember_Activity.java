/*
 * Shows a short view of one visiting member (relation, name, card number and phone) and offers
 * delete and edit actions. A sticky MessageEvent2 fills map with patient_id and status, and
 * onCreate then sends the visit lookup once with that map. The parsed reply is written to four
 * text views on the UI thread. A confirmed delete posts the same map and goes to Member_Activity
 * when the reply code is 1.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryMember_Activity extends BaseActivity {
    @BindView(R.id.b_one_tv)
    TextView bOneTv;
    @BindView(R.id.b_two_tv2)
    TextView bTwoTv2;
    @BindView(R.id.b_three_tv3)
    TextView bThreeTv3;
    @BindView(R.id.b_four_tv4)
    TextView bFourTv4;
    private String patient_id;
    private String status;
    /**
     * Filled only by onMessage; it stays null until a MessageEvent2 arrives.
     */
    private HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_member);
        ButterKnife.bind(this);
        // Registration must come before initData. A sticky event already posted is delivered to
        // onMessage during this call on the main thread, and that fills map before the request is
        // built.
        EventBus.getDefault().register(this);
        initIntent();
        // Runs only once. An event that arrives later changes map for a later delete, but it does
        // not refresh the details shown.
        initData(map);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Only records the parameters. For example, message "12" and title "1" give patient_id=12 and
     * status=1, used for both the lookup and the delete.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent2 event) {
        String Message = event.getMessage();
        String Title = event.getTitle();
        map = new HashMap<String,String>();
        map.put("patient_id",Message);
        map.put("status",Title);
    }


    /**
     * The parameter hides the field, so the lookup uses the map as it stood when onCreate called
     * this.
     */
    private void initData(final HashMap<String, String> map) {
        OkHttp3Utlis.getIntance().postOkhttp("https://www.clinic.example/mobile/Mymessage/visitlook", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the trimmed text is kept for both logging and
                // parsing.
                String json = response.body().string().trim();
                Logger.e(json);
                Gson gson = new Gson();
                final Visitlook_Info visitlook_info = gson.fromJson(json, Visitlook_Info.class);
                // Gson yields null for an empty body, so empty replies and replies without data
                // are both skipped.
                if(visitlook_info!=null && visitlook_info.getData()!=null){
                    final Visitlook_Info.DataBean data = visitlook_info.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Codes 1 to 5 map to self, parents, father, child with ID card and
                            // child without ID card; any other code shows "other".
                            if(data.getType()==1){
                                bOneTv.setText("本人");
                            }else if(data.getType()==2){
                                bOneTv.setText("父母");
                            }else if(data.getType()==3){
                                bOneTv.setText("父亲");
                            }else if(data.getType()==4){
                                bOneTv.setText("子女(已领取身份证)");
                            }else if(data.getType()==5){
                                bOneTv.setText("子女(未领取身份证)");
                            }else{
                                bOneTv.setText("其他");
                            }

                            bTwoTv2.setText(data.getReal_name());
                            bThreeTv3.setText(data.getNoidcard_card());
                            bFourTv4.setText(data.getPatient_phone());
                        }
                    });
                }
            }
        });

    }

    private void initIntent() {

    }

    /**
     * Posts the shared map to the delete endpoint; a null parse or any code other than 1 shows the
     * failure toast.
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
                        // On success, Member_Activity is started before this screen finishes.
                        if (info != null && info.getCode()==1){
                            Intent intent = new Intent(QueryMember_Activity.this, Member_Activity.class);
                            startActivity(intent);
                            Toast.makeText(QueryMember_Activity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(QueryMember_Activity.this, "删除失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });
    }

    /**
     * Deletion runs only from the positive button; the negative button just shows a toast.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("您确定要删除就诊成员么?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(QueryMember_Activity.this, "确定", Toast.LENGTH_SHORT).show();
                        initDelete();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(QueryMember_Activity.this, "取消", Toast.LENGTH_SHORT).show();
                    }
                });
        normalDialog.show();
    }


    /**
     * Both buttons are told apart by view id; the edit screen is opened with no extras.
     */
    @OnClick({R.id.mMember_upadte, R.id.mQuerymember_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMember_upadte:
                Intent intent = new Intent(QueryMember_Activity.this, UpadteMember_Activity.class);
                startActivity(intent);
                break;
            case R.id.mQuerymember_delete:
                showNormalDialog();
                break;
        }
    }
}
