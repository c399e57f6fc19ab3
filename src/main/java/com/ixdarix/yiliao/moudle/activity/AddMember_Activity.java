/*
 * Collects a family member's relationship, name, ID number and phone number and submits them to
 * the server. onCreate inflates the layout, binds the views through ButterKnife and fills the
 * relationship label from string extras in the launching intent. Tapping the relationship row
 * opens RelationshipM_Activity and closes this screen. Tapping submit validates the typed fields,
 * then builds a form map with a relationship type code and the stored uid and posts it. The reply
 * is parsed with Gson and handled on the UI thread: code 1 opens Member_Activity and finishes this
 * screen, and any other result shows a failure toast.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.beans.AddMember_Info;
import com.ixdarix.yiliao.util.OkHttp3Utlis;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddMember_Activity extends BaseActivity {

    /**
     * Label that shows the chosen relationship; on submit its text is compared against fixed
     * labels to pick the type sent to the server.
     */
    @BindView(R.id.mAddmember_one_tv)
    TextView mAddmemberOneTv;
    @BindView(R.id.mAddmember_one_ll)
    LinearLayout mAddmemberOneLl;
    @BindView(R.id.mAddmember_one)
    RelativeLayout mAddmemberOne;
    @BindView(R.id.mAddmember_two_et)
    EditText mAddmemberTwoEt;
    @BindView(R.id.mAddmember_two)
    RelativeLayout mAddmemberTwo;
    @BindView(R.id.mAddmember_three_et)
    EditText mAddmemberThreeEt;
    @BindView(R.id.mAddmember_three)
    RelativeLayout mAddmemberThree;
    @BindView(R.id.mAddmember_four_et)
    EditText mAddmemberFourEt;
    @BindView(R.id.mAddmember_four)
    RelativeLayout mAddmemberFour;
    @BindView(R.id.mAddmember_commit)
    Button mAddmemberCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initIntent then writes into the bound label.
        ButterKnife.bind(this);
        initHawk();
        initIntent();
    }

    /**
     * Reads the extras one, two, three, four and six in that order, and each non-empty one
     * overwrites the same label, so the last non-empty value wins. Example: with two="父母" and
     * six="夫妻" the label ends as "夫妻". If none are set, the label keeps whatever text it already
     * had.
     */
    private void initIntent() {
        String one=this.getIntent().getStringExtra("one");
        String two=this.getIntent().getStringExtra("two");
        String three=this.getIntent().getStringExtra("three");
        String four=this.getIntent().getStringExtra("four");
        String six=this.getIntent().getStringExtra("six");
        if (!TextUtils.isEmpty(one)){
            mAddmemberOneTv.setText(one);
        }
        if (!TextUtils.isEmpty(two)){
            mAddmemberOneTv.setText(two);
        }
        if (!TextUtils.isEmpty(three)){
            mAddmemberOneTv.setText(three);
        }
        if (!TextUtils.isEmpty(four)){
            mAddmemberOneTv.setText(four);
        }
        if (!TextUtils.isEmpty(six)){
            mAddmemberOneTv.setText(six);
        }

    }

    private void initHawk() {

    }

    /**
     * One handler serves all five bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.mAddmember_one, R.id.mAddmember_two, R.id.mAddmember_three, R.id.mAddmember_four, R.id.mAddmember_commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mAddmember_one:
                // The picker is started and this screen is finished, so any typed fields are
                // discarded; this screen receives a relationship label only through the extras
                // read in initIntent.
                startActivity(new Intent(this, RelationshipM_Activity.class));
                finish();
                break;

            case R.id.mAddmember_two:
                break;
            case R.id.mAddmember_three:
                break;
            case R.id.mAddmember_four:
                break;
            case R.id.mAddmember_commit:
                // All four values are trimmed, so surrounding spaces do not count toward the
                // length checks below.
                String one = mAddmemberOneTv.getText().toString().trim();
                String two = mAddmemberTwoEt.getText().toString().trim();
                String three = mAddmemberThreeEt.getText().toString().trim();
                String four = mAddmemberFourEt.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast. The name must be
                // non-empty, the ID number exactly 15 or 18 characters, and the phone exactly 11
                // characters. Example: a 17-character ID fails the second check even when the
                // phone is valid. Only length is tested, not which characters are used.
                if (TextUtils.isEmpty(two)) {

                    Toast.makeText(this, "请输入正确的姓名 ", Toast.LENGTH_SHORT).show();
                    return;

                } else if (three.length() != 15 && three.length() != 18) {

                    Toast.makeText(this, "请输入正确的身份证号码 ", Toast.LENGTH_SHORT).show();
                    return;

                } else if (four.length() > 11 || four.length() < 11) {
                    Toast.makeText(this, "请输入正确的号码 ", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Map map = new HashMap();
                    // Maps the label to the type value by exact string match. The five listed
                    // labels give 1 to 5, and any other text, including an empty label, gives 6.
                    if (one.equals("本人")) {
                        map.put("type", "1");
                    } else if (one.equals("父母")) {
                        map.put("type", "2");
                    } else if (one.equals("夫妻")) {
                        map.put("type", "3");
                    } else if (one.equals("子女(已领取身份证")) {
                        map.put("type", "4");

                    } else if (one.equals("子女(未领取身份证")) {

                        map.put("type", "5");

                    } else {
                        map.put("type", "6");


                    }
                    map.put("real_name", two);
                    map.put("id_card", three);
                    map.put("patient_phone", four);
                    // The uid is read from Hawk with a default of 0, so with nothing stored the
                    // form sends "0"; concatenating with an empty string turns the number into a
                    // string.
                    map.put("user_id", Hawk.get("uid", 0) + "");


                    // Toasts and activity starts inside both callbacks are wrapped in
                    // runOnUiThread so that they happen on the UI thread.
                    OkHttp3Utlis.getIntance().postOkhttp("https://www.medical-service.example/mobile/Mymessage/visitadd", map, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            AddMember_Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AddMember_Activity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read and parsed in the callback itself, and only the
                            // parsed object is handed to the UI runnable; info is final so the
                            // runnable can capture it.
                            final String json = response.body().string().trim();
                            Logger.i(json);
                            final AddMember_Info info = new Gson().fromJson(json, AddMember_Info.class);

                            AddMember_Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Code 1 is the only success value. On any other code the
                                    // screen stays open with its fields, ready for another
                                    // attempt.
                                    if (info.getCode() == 1) {
                                        Intent intent = new Intent(AddMember_Activity.this, Member_Activity.class);
                                        startActivity(intent);
                                        Toast.makeText(AddMember_Activity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(AddMember_Activity.this, "添加失败", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                        }
                    });
                }


        }
    }
}
