/*
 * Loads the current user's registration records with status 1 from the server and shows them in a
 * RecyclerView, or a placeholder TextView in their place. onCreateView binds the two views through
 * ButterKnife and then calls initData. The POST callback in initData parses the JSON with Gson and
 * hands the result to the main thread. There the code field picks between list and placeholder
 * and, on success, builds an adapter that fills one row per DataBean. The bound views are shared
 * between onCreateView and that later callback, so binding must happen before the request starts.
 * A confirmation dialog for cancelling a booking works on registrationList, the adapter and the
 * placeholder.
 */
package com.ixdarix.yiliao.moudle.mine.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Record_Info;
import com.ixdarix.yiliao.beans.Registration_Info;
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
 * Description:  未使用
 */
public class Registraion_One_Fragment extends Fragment {

    /**
     * Bundle key for the page number; its value is the class name string.
     */
    public static final String ARGS_PAGE = "Registraion_One_Fragment";
    @BindView(R.id.nOne_rv)
    RecyclerView nOneRv;
    @BindView(R.id.nOne_tv)
    TextView nOneTv;
    /**
     * Page number read back from the arguments in onCreate.
     */
    private int mPage;
    private List<Registration_Info> registrationList;
    /**
     * Created on the main thread after a reply with code 1, then attached to nOneRv.
     */
    private BaseRecyclerAdapter<Record_Info.DataBean> adapter;

    /**
     * Stores the page number in the arguments Bundle, which the framework keeps when it re-creates
     * the fragment, so onCreate can read it back.
     */
    public static Registraion_One_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Registraion_One_Fragment fragment = new Registraion_One_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the fragment was made by newInstance, so creating it any
        // other way leaves it null here.
        mPage = getArguments().getInt(ARGS_PAGE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_registraion_one, container, false);
        // Binding must come before initData, since the response callback writes to nOneTv and
        // nOneRv.
        ButterKnife.bind(this, view);
        initData();
        initRecyclerView();
        return view;
    }


    /**
     * Sends user_id and registration_stat as a POST and updates the views from the reply; it
     * returns at once and the callback runs later.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        // Unboxes the uid stored in Hawk and turns it into a decimal string, e.g. 42 becomes "42",
        // so a uid must be stored before this fragment opens.
        params.put("user_id", "" + (int) Hawk.get("uid"));
        // Status 1 selects this fragment's records; the two sibling fragments send 2 and 3 in the
        // same parameter.
        params.put("registration_stat", String.valueOf(1));
        OkHttp3Utlis.getIntance().postOkhttp("https://www.clinic-app.example/mobile/Mymessage/record", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The fragment may be detached by the time the request fails, so a null activity
                // ends the callback without touching any view.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // View changes go through runOnUiThread so they run on the main thread, whatever
                // thread delivers the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nOneTv.setVisibility(View.VISIBLE);
                        nOneRv.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into one string; trimming drops surrounding whitespace
                // before Gson parses it.
                final String s = response.body().string().trim();
                Logger.i("  挂号记录 未使用:" + s);
                Record_Info parsed = null;
                // A JsonParseException leaves parsed null instead of escaping the callback, and
                // that null is then handled like a failed reply.
                try {
                    parsed = new Gson().fromJson(s, Record_Info.class);
                } catch (JsonParseException e) {
                    Logger.e(e, "  挂号记录 未使用");
                }
                // Copied into final locals so the anonymous Runnable can capture them.
                final Record_Info record = parsed;
                // A null record gives a null list, which is only used once the code check below
                // has passed.
                final List<Record_Info.DataBean> dataList = record == null ? null : record.getData();
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a non-null record whose code is 1 shows the list; a null record
                        // from a parse error, or a code such as 0, shows the placeholder and
                        // returns before any adapter is made.
                        if (record != null && record.getCode() == 1) {
                            nOneTv.setVisibility(View.GONE);
                            nOneRv.setVisibility(View.VISIBLE);
                        } else {
                            nOneTv.setVisibility(View.VISIBLE);
                            nOneRv.setVisibility(View.GONE);
                            return;
                        }
                        // A new adapter over the reply's list replaces any earlier one; convert
                        // fills one row from one DataBean.
                        adapter = new BaseRecyclerAdapter<Record_Info.DataBean>(getActivity(), dataList, R.layout.adapter_item_registraion) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, Record_Info.DataBean registrationInfo, int i, boolean b) {
                                holder.setText(R.id.b_registration_time, "预约时间：" + TimeUtil.get(registrationInfo.getRegistration_time()));
                                holder.setText(R.id.b_department_name, "预约科室：" + registrationInfo.getDepartment_name());
                                holder.setText(R.id.b_true_name, "出诊医生：" + registrationInfo.getTrue_name());
                                // getPicture() is appended unchanged to a fixed base URL to form
                                // the image address.
                                holder.setImageByUrl(R.id.b_picture, "https://www.clinic-app.example" + registrationInfo.getPicture());
                                // Slot 1 shows the morning range and slot 2 the afternoon range;
                                // every other value, such as 0 or 3, falls through to the single
                                // time.
                                int registration_timeslot = registrationInfo.getRegistration_timeslot();
                                if (registration_timeslot == 1) {
                                    holder.setText(R.id.b_registration_timeslot, "8:00-12:00");
                                } else if (registration_timeslot == 2) {
                                    holder.setText(R.id.b_registration_timeslot, "13:00-18:00");
                                } else {
                                    holder.setText(R.id.b_registration_timeslot, "17:00");
                                }

                                // The amount sits between the label and the currency suffix, so 15
                                // prints as the label, then 15, then 元.
                                holder.setText(R.id.b_registration_amount, "已付挂号费：" + registrationInfo.getRegistration_amount() + "元");

                                // The listener is set on every bind because rows are reused for
                                // other records.
                                Button b_exit = holder.getView(R.id.b_exit);
                                b_exit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }
                        };
                        // Decoration, layout manager and adapter are set only after a successful
                        // reply, so until then the list has none of them.
                        nOneRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                        nOneRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        nOneRv.setAdapter(adapter);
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

    private void initRecyclerView() {
    }


    /**
     * Builds and shows a two-button confirmation dialog. The positive button clears
     * registrationList, shows the placeholder and asks the adapter to redraw. The negative button
     * only shows a toast before dismissing.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("您确定要取消本次预约挂号么？取消预约挂号后挂号费用会在7个工作日内原途径返回您的付款账户。");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(), "确定", Toast.LENGTH_SHORT).show();
                        registrationList.clear();
                        nOneTv.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("再想想",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(), "再想想", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.create().show();
    }

    /**
     * Only calls the superclass; unlike the other two fragments this one keeps no Unbinder, so
     * nOneTv and nOneRv are not cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
