/*
 * Shows six relationship choices for adding a family member and passes the tapped one to a
 * member-entry screen. ButterKnife fills the six RelativeLayout fields and routes all six clicks
 * to onViewClicked. That method switches on the view id, builds an Intent carrying one string
 * extra, closes this screen and starts the next. Each choice uses its own extra key, and the fifth
 * choice opens AddMember2_Activity instead of AddMember_Activity.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

public class RelationshipM_Activity extends BaseActivity {

    /**
     * Package-private so the binding class in the same package can assign it when ButterKnife.bind
     * runs.
     */
    @BindView(R.id.mAddmember_one)
    RelativeLayout mAddmemberOne;
    @BindView(R.id.mAddmember_two)
    RelativeLayout mAddmemberTwo;
    @BindView(R.id.mAddmember_three)
    RelativeLayout mAddmemberThree;
    @BindView(R.id.mAddmember_four)
    RelativeLayout mAddmemberFour;
    @BindView(R.id.mAddmember_five)
    RelativeLayout mAddmemberFive;
    @BindView(R.id.mAddmember_six)
    RelativeLayout mAddmemberSix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationshipm);
        // Must follow setContentView, because binding looks each id up in the inflated layout and
        // throws if one is missing.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.mAddmember_one, R.id.mAddmember_two, R.id.mAddmember_three, R.id.mAddmember_four, R.id.mAddmember_five, R.id.mAddmember_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAddmember_one:
                Intent intent = new Intent(this, AddMember_Activity.class);
                intent.putExtra("one", "本人");
                // finish() only marks this activity for closing, so startActivity still works;
                // going back from the next screen then skips this picker.
                finish();
                startActivity(intent);
                break;
            case R.id.mAddmember_two:
                Intent intent2 = new Intent(this, AddMember_Activity.class);
                intent2.putExtra("two", "父母");
                finish();
                startActivity(intent2);
                break;
            case R.id.mAddmember_three:
                Intent intent3 = new Intent(this, AddMember_Activity.class);
                intent3.putExtra("three", "夫妻");
                finish();
                startActivity(intent3);
                break;
            case R.id.mAddmember_four:
                Intent intent4 = new Intent(this, AddMember_Activity.class);
                intent4.putExtra("four", "子女（已领取身份证）");
                finish();
                startActivity(intent4);

                break;
            case R.id.mAddmember_five:
                Intent intent5 = new Intent(this, AddMember2_Activity.class);
                intent5.putExtra("five", "子女（未领取身份证）");
                finish();
                startActivity(intent5);

                break;
            case R.id.mAddmember_six:
                Intent intent6 = new Intent(this, AddMember_Activity.class);
                intent6.putExtra("six", "其他");
                finish();
                startActivity(intent6);

                break;
        }
    }
}
