/*
 * Shows the current user's registration records with status 2, using its own row layout, or a
 * placeholder TextView when the reply's code is not 1. onCreateView binds the views and keeps the
 * Unbinder, then initData posts the request. The callback parses the trimmed body with Gson and
 * posts the view update to the main thread. onDestroyView unbinds, nulling the view fields, and
 * the posted update returns early when nTwoRv is null, so a late reply leaves a destroyed view
 * alone.
 */
package com.ixdarix.yiliao.moudle.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Record2_Info;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.TimeUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Description:  已使用
 */
public class Registraion_Two_Fragment extends Fragment {

    /**
     * Bundle key for the page number; its value is the class name string.
     */
    public static final String ARGS_PAGE = "Registraion_Two_Fragment";
    @BindView(R.id.nTwo_rv)
    RecyclerView nTwoRv;
    @BindView(R.id.nTwo_tv)
    TextView nTwoTv;
    /**
     * Built after a reply with code 1 and set on nTwoRv.
     */
    private BaseRecyclerAdapter<Record2_Info.DataBean> adapter;
    /**
     * Kept from ButterKnife.bind and nulled after its single unbind in onDestroyView.
     */
    private Unbinder unbinder;


    /**
     * Stores the page number in the arguments Bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static Registraion_Two_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Registraion_Two_Fragment fragment = new Registraion_Two_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registraion_two, container, false);
        // Binding comes before initData because the reply writes to nTwoTv and nTwoRv.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Posts user_id and registration_stat=2; the reply is handled later, in the callback.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        // Unboxes the Hawk uid into a decimal string, e.g. 7 becomes "7"; a uid must be stored
        // first.
        params.put("user_id", "" + ((int) Hawk.get("uid")));
        params.put("registration_stat", String.valueOf(2));
        OkHttp3Utlis.getIntance().postOkhttp("https://www.health-portal.example/public/index.php/mobile/Mymessage/record", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string and trimmed before parsing.
                final String s = response.body().string().trim();
                Logger.i("  挂号记录 已使用:" + s);
                final Record2_Info record = new Gson().fromJson(s, Record2_Info.class);
                final List<Record2_Info.DataBean> dataList = record.getData();
                // The activity is read once and reused, so the null check and runOnUiThread see
                // the same object.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // unbind in onDestroyView nulls nTwoRv, so this return skips a reply that
                        // arrives after the view is destroyed.
                        if (nTwoRv == null) {
                            return;
                        }
                        // Code 1 shows the list; any other code shows the placeholder and stops
                        // before an adapter is built.
                        if (record.getCode() == 1) {
                            nTwoTv.setVisibility(View.GONE);
                            nTwoRv.setVisibility(View.VISIBLE);
                        } else {
                            nTwoTv.setVisibility(View.VISIBLE);
                            nTwoRv.setVisibility(View.GONE);
                            return;
                        }
                        // Uses adapter_item_registraion2 rather than the row layout of the other
                        // two fragments; convert fills one row per DataBean.
                        adapter = new BaseRecyclerAdapter<Record2_Info.DataBean>(getActivity(), dataList, R.layout.adapter_item_registraion2) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, Record2_Info.DataBean registrationInfo, int i, boolean b) {
                                holder.setText(R.id.b_registration_time, "预约时间：" + TimeUtil.get(registrationInfo.getRegistration_time()));
                                holder.setText(R.id.b_department_name, "预约科室：" + registrationInfo.getDepartment_name());
                                holder.setText(R.id.b_true_name, "出诊医生：" + registrationInfo.getTrue_name());
                                holder.setImageByUrl(R.id.b_picture, "https://www.clinic-app.example" + registrationInfo.getPicture());
                                // Slot 1 shows the morning range and 2 the afternoon range; any
                                // other value, such as 0, shows the single time.
                                int registration_timeslot = registrationInfo.getRegistration_timeslot();
                                if (registration_timeslot == 1) {
                                    holder.setText(R.id.b_registration_timeslot, "8:00-12:00");
                                } else if (registration_timeslot == 2) {
                                    holder.setText(R.id.b_registration_timeslot, "13:00-18:00");
                                } else {
                                    holder.setText(R.id.b_registration_timeslot, "17:00");
                                }

                                holder.setText(R.id.b_registration_amount, "已付挂号费：" + registrationInfo.getRegistration_amount() + "元");

                                // Set on every bind because rows are recycled across records.
                                Button b_exit = holder.getView(R.id.b_exit);
                                b_exit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }
                        };
                        // Decoration, layout manager and adapter are attached only once a
                        // successful reply has arrived.
                        nTwoRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                        nTwoRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        nTwoRv.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, int position) {
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Unbinds at most once; the null check matters because unbind throws when it is repeated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
