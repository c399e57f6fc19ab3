/*
 * Shows the detail of one account transaction: initData reads order_code and type from the
 * launching bundle, initPost sends a signed request for that order, and the response fills the
 * bound views. The type string is the same business type MingxiActivity passes from a tapped list
 * row. It picks which rows stay visible and whether the amount gets a plus or minus sign. A failed
 * request only shows a toast, and a response whose code is not 1 leaves the views as laid out.
 */
package com.ixdarix.yiliao.ui.trade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.UserbankUinfodetailedInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Mingxi2Activity extends BaseActivity2 {


    /**
     * Views filled from the response; the ll_ rows are hidden per transaction type, and tv_type2
     * is filled only for types other than recharge and withdrawal.
     */
    @BindView(R.id.tv_typename)
    TextView tvTypename;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money_balance)
    TextView tvMoneyBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;

    /**
     * Both come from the launching bundle and stay null when no bundle is supplied.
     */
    private String order_code;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mingxi2;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    /**
     * The title is the type field, so it only carries text once initData has read the bundle.
     */
    private void initToolbar() {
        setBackArrow();
        setTitle(type);
    }

    @Override
    public void initData() {
        if (getBundle() != null) {
            order_code = getBundle().getString("order_code");
            type = getBundle().getString("type");
            Logger.e(order_code + "__" + type);
        }
        initPost();
    }

    private void initPost() {
        Map<String, String> newparam = new TreeMap<String, String>();
        // Concatenating with an empty string turns a missing order code into the text "null"
        // rather than a null map value.
        newparam.put("order_code", "" + order_code);
        // The sign is computed from the map as it stands, so it must be added after every other
        // parameter; the TreeMap keeps the keys in sorted order.
        newparam.put("sign", Md5Util2.createSign(newparam));
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views may be touched.
        RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankUinfodetailed(newparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankUinfodetailedInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Mingxi2Activity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserbankUinfodetailedInfo userbankUinfodetailedInfo) {
                        Logger.e("明细详情" + userbankUinfodetailedInfo.toString());
                        if (userbankUinfodetailedInfo.getCode() == 1) {
                            UserbankUinfodetailedInfo.DataBean data = userbankUinfodetailedInfo.getData();
                            // type must be non-null here or equals throws; "充值" (recharge) shows
                            // the amount with a plus sign, e.g. money 100 becomes "+100", and
                            // hides the state, fee and second type rows.
                            if (type.equals("充值")) {
                                tvMoney.setText("+" + data.getMoney());
                                tvTime.setText(data.getTime());
                                tvMoneyBalance.setText(data.getMoney_balance() + "元");
                                tvType.setText(data.getType());
                                tvTypename.setText(type);
                                llState.setVisibility(View.GONE);
                                llFree.setVisibility(View.GONE);
                                llType2.setVisibility(View.GONE);
                            } else if (type.equals("提现")) {
                                tvMoney.setText("-" + data.getMoney());
                                tvTime.setText(data.getTime());
                                tvMoneyBalance.setText(data.getMoney_balance() + "元");
                                tvType.setText(data.getType());
                                tvFree.setText(data.getFee() + "元");
                                tvState.setText(data.getState());
                                tvTypename.setText(type);
                                llType2.setVisibility(View.GONE);
                            } else {
                                llState.setVisibility(View.GONE);
                                llType.setVisibility(View.GONE);
                                llFree.setVisibility(View.GONE);
                                tvType2.setText(data.getType());
                                tvMoney.setText("-" + data.getMoney());
                                tvTime.setText(data.getTime());
                                tvMoneyBalance.setText(data.getMoney_balance() + "元");
                                tvType.setText(data.getType());
                                tvTypename.setText(type);
                            }
                        }
                    }
                });
    }

}
