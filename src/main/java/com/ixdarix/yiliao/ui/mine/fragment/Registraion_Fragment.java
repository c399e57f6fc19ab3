/*
 * Shows the user's registration records in a vertical list, one fragment per registration status
 * page. newInstance stores the page number as a string argument, and initData reads it into mPage.
 * mPage then sets the registration_stat sent to the server and how each row's button looks and
 * acts. initView builds the adapter over registrationList, and each time the fragment becomes
 * visible the records are fetched again and replace the list. A failed request shows a toast, and
 * a non-success code swaps the list for the empty-state text.
 */
package com.ixdarix.yiliao.ui.mine.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.MymessageRecordInfo;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.TimeUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Registraion_Fragment extends BaseFragment2 {
    @BindView(R.id.nOne_rv)
    RecyclerView nOneRv;
    @BindView(R.id.nOne_tv)
    TextView nOneTv;
    /**
     * Backed by registrationList itself, so the rows change by adding to or clearing that list and
     * then calling notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<MymessageRecordInfo.DataBean> adapter;
    /**
     * The page number as text, e.g. newInstance(2) stores "2"; it is null until initData runs, and
     * the string switches in the adapter throw on null.
     */
    private String mPage;
    private int pageIndex;
    private List<MymessageRecordInfo.DataBean> registrationList = new ArrayList<>();
    public static final String ARGS_PAGE = "Registraion_One_Fragment";

    public static Registraion_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putString(ARGS_PAGE, String.valueOf(page));
        Registraion_Fragment fragment = new Registraion_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registraion;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Reloads with isFresh true on each showing, so the list is cleared before new data is
        // added and repeat visits do not duplicate rows.
        if (isVisible) {
            initMymessageRecord(true);
        }
    }

    @Override
    public void initData() {
        mPage = getArguments().getString(ARGS_PAGE);
        Logger.d("滑动页数 initData" + mPage);
    }

    //初始化接口挂号记录
    private void initMymessageRecord(final boolean isFresh) {
        // A TreeMap keeps the request entries sorted by key.
        Map<String, String> params = new TreeMap<>();
        // The uid comes from Hawk, falling back to 0 when none is stored.
        params.put("user_id", "" + Hawk.get("uid", 0));
        params.put("registration_stat", "" + mPage);
        // When createSign is called the map holds only user_id and registration_stat, so the sign
        // never covers itself.
        params.put("sign", Md5Util2.createSign(params));
        Logger.d("滑动页数" + mPage);
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views below can be touched.
        RxUtils.getInstance().retrofit.create(ApiService.class).postMymessageRecord(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<MymessageRecordInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The fragment may be detached when the error arrives; then getActivity is null
                // and no toast is shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(MymessageRecordInfo info) {
                Logger.e("挂号记录" + info.toString());
                // A code of 1 is the success case: even with empty data the list view is shown,
                // just with no rows.
                if (info.getCode() == 1) {
                    nOneTv.setVisibility(View.GONE);
                    nOneRv.setVisibility(View.VISIBLE);
                    // Only a fresh load clears the old rows; with isFresh false the new rows would
                    // be appended.
                    if (isFresh) {
                        registrationList.clear();
                    }
                    if (info.getData() != null && info.getData().size() > 0) {
                        registrationList.addAll(info.getData());
                    }
                    // Called in every success case, including an empty response after a clear, so
                    // stale rows do not stay on screen.
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other code hides the list and shows the text view, leaving
                    // registrationList unchanged.
                    nOneTv.setVisibility(View.VISIBLE);
                    nOneRv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<MymessageRecordInfo.DataBean>(getActivity(), registrationList, R.layout.adapter_item_registraion) {

            @Override
            public void convert(BaseRecyclerHolder holder, MymessageRecordInfo.DataBean item, final int position, boolean isScrolling) {
                holder.setText(R.id.b_registration_time, "预约时间：" + TimeUtil.getInstance().getTime(item.getRegistration_time(), "yyyy-MM-dd"));
                holder.setText(R.id.b_department_name, "预约科室：" + item.getDepartment_name());
                holder.setText(R.id.b_true_name, "出诊医生：" + item.getTrue_name());
                holder.setImageByUrl(R.id.b_picture, "https://www.hospital.example" + item.getPicture());
                // Timeslot 1 shows the morning range, 2 the afternoon range, and any other value,
                // such as 0 or 3, the fixed 17:00 label.
                int registration_timeslot = item.getRegistration_timeslot();
                if (registration_timeslot == 1) {
                    holder.setText(R.id.b_registration_timeslot, "8:00-12:00");
                } else if (registration_timeslot == 2) {
                    holder.setText(R.id.b_registration_timeslot, "13:00-18:00");
                } else {
                    holder.setText(R.id.b_registration_timeslot, "17:00");
                }
                holder.setText(R.id.b_registration_amount, "已付挂号费：" + item.getRegistration_amount() + "元");
                final Button view = holder.getView(R.id.b_exit);
                // The style depends on the page, not the item, so every row on a page looks the
                // same: page "1" gets the selected background in blue, pages "2" to "4" the
                // disabled background in gray with their own labels.
                switch (mPage) {
                    case "1":
                        view.setBackgroundResource(R.mipmap.btn_selected);
                        view.setText("退号");
                        view.setTextColor(getResources().getColor(R.color.blue_4e));
                        break;
                    case "2":
                        view.setBackgroundResource(R.mipmap.btn_disabled);
                        view.setText("已使用");
                        view.setTextColor(getResources().getColor(R.color.gray_80));
                        break;
                    case "3":
                        view.setBackgroundResource(R.mipmap.btn_disabled);
                        view.setText("已过期");
                        view.setTextColor(getResources().getColor(R.color.gray_80));
                        break;
                    case "4":
                        view.setBackgroundResource(R.mipmap.btn_disabled);
                        view.setText("已退号");
                        view.setTextColor(getResources().getColor(R.color.gray_80));
                        break;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only page "1" reacts to a tap, by opening the confirm dialog; the other
                        // cases do nothing.
                        switch (mPage) {
                            case "1":
                                showNormalDialog();
                                break;
                            case "2":
                                break;
                            case "3":
                                break;
                            case "4":
                                break;
                        }
                    }
                });
            }
        };
        // Rows are separated by the 1px divider drawable and laid out top to bottom.
        nOneRv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_eb_1px, 0));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        nOneRv.setLayoutManager(manager);
        nOneRv.setAdapter(adapter);
    }

    //退号弹出对话框
    private void showNormalDialog() {
        // The positive button works on local state only: it clears every row, shows the
        // empty-state text and refreshes the adapter, while the list view stays visible.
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
        // The negative button only toasts and closes the dialog, leaving the list as it was.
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
}
