/*
 * Lets the user pick a patient from their saved list and sends the choice to other screens through
 * EventBus. initData sets up the adapter over memberList, and every onResume fetches the list
 * again for the stored user id, so a member added on AddMember_Activity appears on return. A
 * successful reply refills memberList and shows the RecyclerView, while a non-success code swaps
 * it for the hint text. Pressing a row's button posts the name and patient id and closes the
 * screen.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ebs.TwoStringEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.MymessageVisitlisInfo;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ----------------家庭成员添加选择人员------------------
 */
public class PersonnelSelection_Activity extends BaseActivity2 {

    @BindView(R.id.mMember_tishi)
    TextView mMemberTishi;
    @BindView(R.id.mMember_rv)
    RecyclerView mMemberRv;

    /**
     * Shared with the adapter. It is refreshed in place on each response rather than replaced, so
     * the adapter keeps seeing the same list.
     */
    private List<MymessageVisitlisInfo.DataBean> memberList = new ArrayList<>();
    private BaseRecyclerAdapter<MymessageVisitlisInfo.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_selection;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        // The toolbar's right-hand text opens AddMember_Activity, and the list reloads in onResume
        // when the user returns.
        setMainTitleRightText("添加", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                openAct(AddMember_Activity.class);
            }
        });
        setTitle("人员选择");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData refreshes the list each time the screen comes back
        // to the front.
        initPost();
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initPost() {
        initMymessageVisitlis(true);
    }

    /**
     * 获取看诊人列表
     */
    private void initMymessageVisitlis(final boolean isClear) {
        // user_id comes from the uid stored in Hawk, or 0 when none is stored. The signature is
        // computed over that single parameter before sign is put into the map.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", "" + String.valueOf(Hawk.get("uid", 0)));
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postMymessageVisitlis(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MymessageVisitlisInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network or parsing failure only prints and shows a toast; the list and
                        // hint keep their current visibility.
                        Toast.makeText(mActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MymessageVisitlisInfo mymessageVisitlisInfo) {
                        Logger.e("人员选择"+mymessageVisitlisInfo.toString());
                        if (mymessageVisitlisInfo.getCode() == 1) {
                            mMemberRv.setVisibility(View.VISIBLE);
                            mMemberTishi.setVisibility(View.GONE);
                            // isClear is always true from initPost, so each response replaces the
                            // whole list. An empty or null data list leaves the RecyclerView
                            // visible but empty.
                            if (isClear) {
                                memberList.clear();
                            }
                            if (mymessageVisitlisInfo.getData()!=null&&mymessageVisitlisInfo.getData().size()>0){
                                memberList.addAll(mymessageVisitlisInfo.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            mMemberRv.setVisibility(View.GONE);
                            mMemberTishi.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<MymessageVisitlisInfo.DataBean>(mActivity, memberList, R.layout.adapter_item_personnelmessage) {
            @Override
            public void convert(BaseRecyclerHolder holder, MymessageVisitlisInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.b_real_name, item.getReal_name());
                // The click listener is set again on every bind, so a recycled row reports its
                // current item.
                holder.getView(R.id.b_see).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String real_name = item.getReal_name();
                        int patient_id = item.getPatient_id();
                        // The patient id travels as a string in the event's second field. finish
                        // then closes this screen once the choice is posted.
                        EventBus.getDefault().post(new TwoStringEvent(real_name, patient_id + ""));
                        finish();
                    }
                });
            }
        };
        mMemberRv.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_eb_1px, 0));
        mMemberRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mMemberRv.setAdapter(adapter);
    }
}
