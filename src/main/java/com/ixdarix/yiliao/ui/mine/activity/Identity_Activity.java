/*
 * Identity verification screen that collects a real name and an ID card number. It checks both
 * with ValidateUtil, then posts them with the stored uid to the verification endpoint. On a
 * response whose code is 1 it saves the name and a "real" flag in Hawk and opens Card_Activity.
 * initData publishes the running instance in a static field, so Card_Activity can finish this
 * screen once the card step is reached.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.CardWei_Info;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ValidateUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @类名: Identity_Activity
 * @描述: 身份认证
 */

public class Identity_Activity extends BaseActivity2 {


    @BindView(R.id.mIdentity_next)
    Button mIdentityNext;
    @BindView(R.id.b_real_name)
    EditText bRealName;
    @BindView(R.id.b_id_card)
    EditText bIdCard;
    /**
     * Set in initData to the current instance. Card_Activity reads it to finish this screen, and
     * it keeps pointing at the last instance, since nothing here resets it.
     */
    public static Identity_Activity intascne;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("身份认证");
    }

    @Override
    public void initData() {
        // Runs when the screen is set up, so the static field is valid before the user can reach
        // Card_Activity from here.
        intascne = this;
    }

    @OnClick(R.id.mIdentity_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIdentity_next:
                String idCard = bIdCard.getText().toString().trim();
                final String realName = bRealName.getText().toString().trim();
                // The name is checked first and the ID number second, so at most one toast appears
                // per tap, for the first field that fails.
                if (!ValidateUtil.isUserName(realName)) {//验证姓名
                    ToastUtil.showShort(this, "请输入正确的姓名");
                }else if (!ValidateUtil.isIDCard(idCard)) {//验证身份证号码
                    ToastUtil.showShort(this, "请输入正确的身份证号码");
                }else{
                    // Both strings are already trimmed. An input of only spaces becomes empty, and
                    // no request is sent unless both validators also accepted it.
                    if (!TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(realName)) {
                        // The stored uid is unboxed into an int, so a uid must already be saved in
                        // Hawk before this tap, or the unboxing of a missing value throws.
                        int uid = (int) Hawk.get("uid");
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", String.valueOf(uid));
                        map.put("real_name", realName);//真实姓名
                        map.put("id_card", idCard);//身份证号码

                        //身份认证接口
                        OkHttp3Utlis.getIntance().postOkhttp("https://www.clinic.example/mobile/Mymessage/kaadd", map, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Non-2xx responses are ignored, so the user stays on this screen
                                // with no message.
                                if (response.isSuccessful()) {
                                    String info_json = response.body().string().trim();
                                    //解析
                                    Logger.i("没有绑定银行身份认证：" + info_json);
                                    Gson gson = new Gson();
                                    CardWei_Info cardWeiInfo = gson.fromJson(info_json, CardWei_Info.class);
                                    // Only code 1 counts as verified. Any other code leaves Hawk
                                    // unchanged and does not open the card screen.
                                    if (cardWeiInfo.getCode() == 1) {
                                        Hawk.put("real_name", realName);
                                        Hawk.put("real", "1");
                                        openAct(Card_Activity.class);
                                    }
                                }
                            }
                        });
                    }
                }

                break;
        }
    }
}
