/*
 * Entry screen for adding a 鲁医卡. initView sets up the toolbar and colours the last two characters
 * of the hint text, and initData reads two values from the launching bundle when one is present.
 * The next button and the tappable skip hint share one click handler. It first finishes the
 * identity screen through Identity_Activity's static field, if that field is set, and then opens
 * CardYi_Activity for next or CardWei_Activity for skip.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

/**
 * @类名: Card_Activity
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 添加鲁医卡
 */
public class Card_Activity extends BaseActivity2 {


    @BindView(R.id.mCard_next)
    Button mCardNext;
    @BindView(R.id.mCard_skip)
    TextView mCardSkip;
    /**
     * Filled from the launching bundle under the keys "biddcard" and "brealname". They stay null
     * when the screen is started without a bundle.
     */
    private String biddcard;
    private String brealname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }


    @Override
    public void initView() {
        initToolbar();
        initTextView();

    }

    //TextView显示不同颜色
    private void initTextView() {
        //最后两个字设置颜色
        SpannableString spannableString = new SpannableString("温馨提示：如果您还未开通系统所用鲁医卡，可选择跳过此步骤。跳过");
        ForegroundColorSpan spanBackground1 = new ForegroundColorSpan(Color.parseColor("#148DFF"));
        // The span runs from length - 2 to length, which covers only the trailing 跳过. For a string
        // of length n it colours the characters at indices n-2 and n-1. EXCLUSIVE_EXCLUSIVE keeps
        // the colour from spreading to text inserted at either edge.
        spannableString.setSpan(spanBackground1, spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCardSkip.setText(spannableString);

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加鲁医卡");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
        // Without a bundle both fields keep their null defaults, and the screen still works
        // because neither field is read on the click path.
        if (getBundle() != null) {

            biddcard = getBundle().getString("biddcard");
            brealname = getBundle().getString("brealname");

        }
    }


    @OnClick({R.id.mCard_next, R.id.mCard_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCard_next:
            case R.id.mCard_skip:
                // Closes the identity screen through the static reference it set in initData (none
                // when the card screen was opened from the Mine tab), then opens CardYi_Activity
                // (添加鲁医卡) or, skipped, CardWei_Activity.
                if (Identity_Activity.intascne != null) {
                    Identity_Activity.intascne.finish();
                }
                // One branch serves both controls, and the clicked view's id is the only thing
                // that picks the next screen.
                startAct(view.getId() == R.id.mCard_next ? CardYi_Activity.class : CardWei_Activity.class, true);

                break;

        }
    }

}
