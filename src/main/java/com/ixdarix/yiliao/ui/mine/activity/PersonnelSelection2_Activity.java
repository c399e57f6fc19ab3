/*
 * Lists the family members registered for visits under the stored user id and lets the user open
 * one or add a new one. initData builds the adapter over memberList once. Each onResume posts the
 * list request through Retrofit and RxJava, and the result replaces memberList and refreshes the
 * adapter on the main thread. onPause cancels a request still in flight. Each row's view button
 * opens QueryMember_Activity with that member's id and status, and the toolbar's 添加 action opens
 * AddMember_Activity.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.ui.home.activity.AddMember_Activity;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.MymessageVisitlisInfo;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.ixdarix.yiliao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @类名: PersonnelSelection2_Activity
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 人员选择
 */
public class PersonnelSelection2_Activity extends BaseActivity2 {

    @BindView(R.id.mMember_tishi)
    TextView mMemberTishi;
    @BindView(R.id.mMember_rv)
    RecyclerView mMemberRv;
    /**
     * The adapter wraps memberList itself, so changes to the list followed by notifyDataSetChanged
     * are what update the screen.
     */
    private BaseRecyclerAdapter<MymessageVisitlisInfo.DataBean> adapter;
    private List<MymessageVisitlisInfo.DataBean> memberList = new ArrayList<>();
    /**
     * Holds the latest request so onPause can cancel it. Each onResume overwrites it with a new
     * request.
     */
    private Subscription mSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_selection2;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        // Opens the add-member screen. Because the list is fetched again in onResume, a member
        // added there shows up when the user returns.
        setMainTitleRightText("添加", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                openAct(AddMember_Activity.class);
            }
        });
        setTitle("就诊成员管理");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initData reloads the list every time the screen comes back
        // to the front, for example after adding a member.
        initPost();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on pause stops onNext or onError from running and touching views while the
        // screen is in the background.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void initData() {
        // The adapter must exist before any response arrives, because onNext calls
        // adapter.notifyDataSetChanged.
        initAdapter();

    }

    //请求网络数据
    private void initPost() {
        initMymessageVisitlis(true);
    }


    /**
     * b == true means replace the list. The only caller passes true, so each response replaces the
     * whole list instead of appending to it.
     */
    private void initMymessageVisitlis(final boolean b) {
        HashMap<String, String> map = new HashMap<>();
        // Falls back to 0 when no uid is stored, so the request is still sent with user_id "0". A
        // stored uid of 42 is sent as "42".
        int uid = (int) Hawk.get("uid", 0);
        map.put("user_id", "" + String.valueOf(uid));

        final Retrofit retrofit = RxUtils.getInstance().retrofit;
        ApiService apiService = retrofit.create(ApiService.class);

        // Work runs on the IO scheduler, and results are delivered on the main thread, so onNext
        // and onError may update views directly.
        mSubscription = apiService.postMymessageVisitlis(map)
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
                        // Any network or parsing failure ends in this toast. The list and the
                        // visibility of the views stay as they were.
                        ToastUtil.showShort(mActivity, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(MymessageVisitlisInfo itemModel) {
                        Logger.e("人员选择" + itemModel.toString());

                        int code = itemModel.getCode();

                        // Code 1 shows the list and hides the hint text. Any other code hides the
                        // list and shows the hint instead.
                        if (code == 1) {
                            mMemberRv.setVisibility(View.VISIBLE);
                            mMemberTishi.setVisibility(View.GONE);

                            // Clearing before adding keeps repeated onResume calls from
                            // duplicating entries. For example, 3 members returned twice still
                            // leaves 3 rows.
                            if (b) {
                                memberList.clear();
                            }

                            //有数据时加入列表
                            if (itemModel.getData() != null && itemModel.getData().size() > 0) {
                                memberList.addAll(itemModel.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // The previous contents of memberList are not cleared here, but they
                            // are hidden together with the RecyclerView.
                            mMemberRv.setVisibility(View.GONE);
                            mMemberTishi.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    //初始化适配器
    private void initAdapter() {

        // Each row shows the member's real name, and its b_see view opens the member's detail
        // screen.
        adapter = new BaseRecyclerAdapter<MymessageVisitlisInfo.DataBean>(mActivity, memberList, R.layout.adapter_item_personnelmessage2) {

            @Override
            public void convert(BaseRecyclerHolder holder, final MymessageVisitlisInfo.DataBean bean, int position, boolean isScrolling) {


                holder.setText(R.id.b_real_name, bean.getReal_name());
                // The bean is captured per row, so each row's button passes its own member's data,
                // even though views are reused.
                holder.getView(R.id.b_see).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String real_name = bean.getReal_name();//真实姓名
                        int patient_id = bean.getPatient_id();//成员id
                        int status = bean.getStatus();
                        Bundle bundle = new Bundle();
                        // Both values are sent as strings. For example, patient_id 7 and status 1
                        // become "7" and "1" in the bundle.
                        bundle.putString("patient_id", "" + patient_id);
                        bundle.putString("status", "" + status);
                        openAct(QueryMember_Activity.class, bundle);
                    }
                });


            }

        };

        // A vertical linear list with a divider drawable between rows.
        mMemberRv.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_eb_1px, 0));
        mMemberRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mMemberRv.setAdapter(adapter);

    }
}
