/*
 * Collects a real name and an ID card number, checks both, saves them to Hawk storage and opens
 * Card_Activity; the form fields are bound in onCreate and read only when the next button is
 * pressed.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ValidateUtil;

public class Identity_Activity extends BaseActivity {


    @BindView(R.id.b_real_name)
    EditText bRealName;
    @BindView(R.id.b_id_card)
    EditText bIdCard;
    @BindView(R.id.mIdentity_next)
    Button mIdentityNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mIdentity_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIdentity_next:

                // Both values are trimmed first, so leading or trailing spaces neither fail the
                // checks nor get stored.
                String bCard = bIdCard.getText().toString().trim();
                String bName = bRealName.getText().toString().trim();

                // A failed name check shows a toast and leaves the switch, so the card number is
                // not checked at all.
                if (!ValidateUtil.isUserName(bName)) {
                    ToastUtil.showShort(this, "请输入正确的姓名");
                    break;
                }

                // Only the length is tested here: a value of 15 or 18 characters passes, and any
                // other length, including empty, shows a toast and stops.
                if (bCard.length() == 15 || bCard.length() == 18) {
                } else {
                    ToastUtil.showShort(this, "请输入正确的身份证号码");
                    break;
                }


                if (!TextUtils.isEmpty(bCard) && !TextUtils.isEmpty(bName)) {

                    // Both values are written to Hawk under these keys before Card_Activity is
                    // started.
                    Hawk.put("biddcard", bCard);
                    Hawk.put("brealname", bName);

                    startActivity(new Intent(Identity_Activity.this, Card_Activity.class));
                }


                break;
        }
    }
}
