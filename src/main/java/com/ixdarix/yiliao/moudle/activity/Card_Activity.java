/*
 * Screen with a next button and a skip label. Skip reads the user id, real name and ID-card number
 * from Hawk storage and posts them to the kaadd endpoint. When the server replies with code 1, it
 * deletes the stored name and ID number and opens CardWei_Activity. Next has no action, and
 * initGetIntent does nothing, so the screen takes nothing from its Intent. The keys uid, brealname
 * and biddcard must be stored before skip is pressed.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.beans.CardWei_Info;
import com.ixdarix.yiliao.util.OkHttp3Utlis;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class Card_Activity extends BaseActivity {
    @BindView(R.id.mCard_next)
    Button mCardNext;
    @BindView(R.id.mCard_skip)
    TextView mCardSkip;
    private String biddcard;
    private String brealname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        initGetIntent();
    }

    private void initGetIntent() {


    }

    @OnClick({R.id.mCard_next, R.id.mCard_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCard_next:
                break;
            case R.id.mCard_skip:
                //先绑定 银行卡身份认证

                String biddcard = (String) Hawk.get("biddcard");
                String brealname = (String) Hawk.get("brealname");
                // The stored uid is unboxed to int, so it must be present and saved as an Integer.
                int uid = (int) Hawk.get("uid");
                // Form fields posted to the server, for example uid 42 is sent as the string "42"
                // alongside real_name and id_card.
                Map<String,String> kaadd = new HashMap<>();
                kaadd.put("uid",String.valueOf(uid));
                kaadd.put("real_name",brealname);
                kaadd.put("id_card",biddcard);
                Logger.e("11_"+brealname+"22_"+biddcard);
                OkHttp3Utlis.getIntance().postOkhttp("https://api.clinic.example/mobile/Mymessage/kaadd", kaadd, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only a 2xx response is read. Any other status ends the callback with no
                        // further action, and onFailure above has no body.
                        if (response.isSuccessful()){
                            // string() consumes the whole body and can be read only once per
                            // response.
                            final String res = response.body().string().trim();
                            Logger.i("没有绑定银行身份认证："+res);
                            CardWei_Info cardWei_info = new Gson().fromJson(res, CardWei_Info.class);
                            int code = cardWei_info.getCode();
                            // Code 1 is treated as success: the stored name and ID number are
                            // removed, then CardWei_Activity starts. Any other code leaves storage
                            // unchanged and the user stays on this screen.
                            if (code == 1){
                                Hawk.delete("biddcard");
                                Hawk.delete("brealname");
                                Intent intent2 = new Intent(Card_Activity.this,CardWei_Activity.class);
                                startActivity(intent2);
                            }
                        }
                    }
                });

                break;
        }
    }
}
