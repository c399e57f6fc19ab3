/*
 * Order confirmation screen. It receives a sticky CartCartpay_Info event holding shop groups,
 * their goods, a total and a default address, and renders them in a nested list. An address chosen
 * on ShAdressGl_Activity arrives as a PleaceOrder_One event and replaces the shown one. On commit
 * it gathers every cart id into JSON, adds the order sub-type, signs the parameters and posts the
 * order; a success opens PayPleaceOrder_Activity with the order data. initData registers with
 * EventBus, and onDestroy unregisters and cancels a pending submit.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.CartCartpay_Info;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.ShAdressGl_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ArrayBean;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.OrderSubOrder_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.ixdarix.yiliao.widget.diver.more.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
* 功能描述:确认订单界面
*/
public class PleaceOrder_Fragment extends BaseFragment2 {

    /**
     * Argument key under which newInstance stores the page number.
     */
    private static final String ARGS_PAGE = "PleaceOrder_Fragment";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.rv_proder_one)
    RecyclerView rvProderOne;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_wudizhi)
    RelativeLayout rlWudizhi;
    @BindView(R.id.rl_youdizhi)
    RelativeLayout rlYoudizhi;
    @BindView(R.id.xzshdz)
    LinearLayout xzshdz;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.setting)
    RelativeLayout setting;

    /**
     * Holds the last JSON payload built by a commit.
     */
    private String json;
    private PopupWindow popupWindow;
    private TranslateAnimation animation;

    /**
     * Latest cart info from omMessage. The commit reads its goods list and default address, so it
     * must have arrived before a commit.
     */
    private CartCartpay_Info info;
    private int type;
    /**
     * Copied from every cart info event, even a failed one, and sent unchanged as the "sub_type"
     * parameter.
     */
    private int sub_type;

    /**
     * Kept so onDestroy can cancel an order request that is still running.
     */
    private Subscription subOrderSubscription;

    public static PleaceOrder_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        PleaceOrder_Fragment fragment = new PleaceOrder_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-sticky, so only an address picked while this fragment is registered reaches it. It
     * switches to the layout with an address and fills in name, phone and address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Shadressgl(ShAdressGl_Activity.PleaceOrder_One eventBuda) {
        if (null != eventBuda) {
            rlYoudizhi.setVisibility(View.VISIBLE);
            rlWudizhi.setVisibility(View.GONE);
        }
        String address = eventBuda.getAddress();
        tvAddress.setText(address);
        tvName.setText(eventBuda.getName());
        tvPhone.setText(eventBuda.getPhone());
        // Kept as a string and used at submit in place of the cart info's address. It must
        // parse as an int.
        addressidBack = eventBuda.getId();
        Logger.e("addressidBack" + addressidBack);
    }

    /**
     * Stays null until an address is picked, so the commit then uses the cart info's address id.
     */
    private String addressidBack;
    /**
     * Sticky with MAIN thread mode: an event posted before registration is handed over as soon as
     * initData registers. The code check limits only the rendering; info and sub_type are stored
     * for every event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void omMessage(CartCartpay_Info info) {
        Logger.e("订单确认信息" + info.toString());
        this.info = info;
        sub_type = info.getSub_type();
        if (info.getCode() == 1) {
            // The same total goes to two views, for example "¥" followed by 25.5 in both.
            tvTotal.setText("¥" + info.getTotal());
            tvTotalPrice.setText("¥" + info.getTotal());
            initAddress(info.getAddress());
            initCartCartpay(info.getData());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_porder_one;
    }

    @Override
    public void initView() {

        initPost();
    }



    @Override
    public void initData() {
        // omMessage writes to bound views as soon as a sticky event is delivered, so this
        // registration must follow view binding.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the order request stops its onNext from starting an activity or showing a
        // toast once this fragment is gone.
        if (subOrderSubscription != null && !subOrderSubscription.isUnsubscribed()) {
            subOrderSubscription.unsubscribe();
        }
    }

    /**
     * A null address shows the no-address layout. Otherwise it shows province, city, county and
     * street joined by single spaces.
     */
    private void initAddress(CartCartpay_Info.AddressBean address) {
        Logger.e("填写订单地址" + address);
        if (null != address) {
            rlYoudizhi.setVisibility(View.VISIBLE);
            rlWudizhi.setVisibility(View.GONE);
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
            tvAddress.setText(address.getProvince_name() + " " + address.getCity_name() + " " + address.getCounty_name() + " " + address.getAddress());
        } else {
            rlYoudizhi.setVisibility(View.GONE);
            rlWudizhi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each shop group becomes one row showing its sname. Each row holds a vertical RecyclerView of
     * that group's goods, with its own divider and adapter.
     */
    private void initCartCartpay(List<CartCartpay_Info.DataBean> cartCartpay_info) {
        BaseRecyclerAdapter pad = new BaseRecyclerAdapter<CartCartpay_Info.DataBean>(getContext(), cartCartpay_info, R.layout.adapter_item_place_one) {
            @Override
            public void convert(BaseRecyclerHolder helper, CartCartpay_Info.DataBean item, int position, boolean isScrolling) {
                helper.setText(R.id.tv, item.getSname());
                LinearLayout ll_kuaidi = (LinearLayout) helper.getView(R.id.ll_kuaidi);

                ll_kuaidi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
                rv.addItemDecoration(new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_item_ef_1, 0));
                rv.setLayoutManager(new LinearLayoutManager(getContext()));


                BaseRecyclerAdapter rva = new BaseRecyclerAdapter<CartCartpay_Info.DataBean.GoodslistBean>(getContext(), item.getGoodslist(), R.layout.adapter_item_place_one_one) {
                    @Override
                    public void convert(BaseRecyclerHolder helper, CartCartpay_Info.DataBean.GoodslistBean item, int position, boolean isScrolling) {
                        helper.setText(R.id.tv, item.getName());
                        helper.setText(R.id.tv2, "¥" + item.getMoney());
                        helper.setText(R.id.tv3, "X" + item.getNum());
                        // Goods image paths are relative; the host is put in front of them to make
                        // the full URL.
                        helper.setImageByUrl(R.id.iv, "https://www.shop.example" + item.getImg());
                    }
                };
                rv.setAdapter(rva);
            }
        };
        // The outer list gets a divider drawable plus a SpacesItemDecoration, with 0 and 30 as its
        // arguments.
        rvProderOne.addItemDecoration(new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_item_ef_15, 0));
        rvProderOne.addItemDecoration(new SpacesItemDecoration(0, 30));
        rvProderOne.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProderOne.setAdapter(pad);
    }


    private void initPost() {

    }

    private View popupView;

    /**
     * The popup is built only on the first call and reused after that. Each call dims the activity
     * window to alpha 0.5, shows the popup at the bottom, centred on the width of the window, and
     * slides it in. Picking a radio button stores "pl_type" in Hawk, 1 for the first and 2 for the
     * second. The confirm button or a touch outside dismisses it, and the dismiss listener set
     * last restores alpha to 1.
     */
    private void changeIcon() {
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.dialog_pleaceorder_one, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RadioButton radio = (RadioButton) popupView.findViewById(R.id.radio);
            RadioButton radio2 = (RadioButton) popupView.findViewById(R.id.radio2);
            RadioGroup rg_group = (RadioGroup) popupView.findViewById(R.id.rg_group);
            rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.radio:
                            Hawk.put("pl_type", 1);
                            break;
                        case R.id.radio2:
                            Hawk.put("pl_type", 2);
                            break;
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            //设置弹出窗体的背景
            BitmapDrawable bd = new BitmapDrawable();
            // Set with focusable and outside-touchable so that a touch outside the popup or the
            // back key can close it.
            popupWindow.setBackgroundDrawable(bd);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);


            // X stays at 0. Y starts at a full parent height (1f relative to parent) and ends at
            // 0, so the popup slides up from below over 500 ms, faster toward the end because of
            // the accelerate interpolator.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f
            );
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(500);

            // A PopupWindow keeps one dismiss listener, so this one replaces the empty listener
            // set above.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
            popupView.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        // If the popup is already showing, it is dismissed first so that showAtLocation starts
        // from a hidden state.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // The anchor is looked up in the activity's view tree by R.id.setting, so that view must
        // be on screen when this runs.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupView.startAnimation(animation);

    }

    @OnClick({R.id.tv_commit, R.id.xzshdz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String s = tvAddress.getText().toString().trim();
                String trim = tvPhone.getText().toString().trim();
                String trim1 = tvName.getText().toString().trim();
                // The order goes ahead when at least one of address, phone and name is non-empty.
                // For example, a blank address with a filled name still submits. The retry toast
                // appears only when all three are empty.
                if (!TextUtils.isEmpty(s) || !TextUtils.isEmpty(trim) || !TextUtils.isEmpty(trim1)) {

                    Map<String, String> params = new TreeMap<>();

                    List<CartCartpay_Info.DataBean> cartpay_list = info.getData();
                    CartCartpay_Info.AddressBean address = info.getAddress();
                    ArrayBean arrayBean = new ArrayBean();

                    // The id picked on the address screen takes precedence. The address id from
                    // the cart info is used only when none was picked, and if both are missing
                    // no addrid is set.
                    if (!TextUtils.isEmpty(addressidBack)) {
                        arrayBean.setAddrid(Integer.parseInt(addressidBack));
                    } else if (address != null) {
                        arrayBean.setAddrid(address.getId());
                    }
                    arrayBean.setText(etBeizhu.getText().toString().trim());
                    List<ArrayBean.DataBean> data = new ArrayList<>();

                    // All goods of all groups are flattened into one list of cart ids, each with
                    // type 1. For example, groups with 2 and 1 goods give 3 entries.
                    for (int i = 0; i < cartpay_list.size(); i++) {

                        List<CartCartpay_Info.DataBean.GoodslistBean> goodslist = cartpay_list.get(i).getGoodslist();

                        for (int i1 = 0; i1 < goodslist.size(); i1++) {
                            ArrayBean.DataBean dataBean = new ArrayBean.DataBean();
                            dataBean.setCartid(String.valueOf(goodslist.get(i1).getCartid()));
                            dataBean.setType(1);
                            data.add(dataBean);
                        }
                    }
                    arrayBean.setData(data);

                    // The whole ArrayBean, with address id, remark text and cart entries, travels
                    // as one JSON string under "data".
                    json = new Gson().toJson(arrayBean, ArrayBean.class);//转换成Json数据
                    Logger.e("转换数据" + json.toString());

                    params.put("data", json);


                    // sub_type is added before createSign, so the signature covers "data" and
                    // "sub_type", taken in the TreeMap's sorted key order.
                    params.put("sub_type", "" + sub_type);
                    String sign = Md5Util2.createSign(params);
                    params.put("sign", sign);


                    Logger.e("sub_type___"+sub_type);
                    ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);
                    // Request on IO and result on the main thread, so the callbacks can show
                    // toasts and start activities.
                    subOrderSubscription = apiService.postOrderSubOrder(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<OrderSubOrder_Info>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.e("www" + e.getLocalizedMessage() + e.getMessage());
                                    // A network or parsing failure only shows a retry toast. The
                                    // form is left as it is, so the user can commit again.
                                    ToastUtil.showShort(getActivity(), "提交订单失败，请重试");
                                }

                                @Override
                                public void onNext(OrderSubOrder_Info orderSubOrder_info) {

                                    Logger.e("购物车提交订单" + orderSubOrder_info.getMsg());
                                    // Code 1 passes order code, total and add time as strings,
                                    // with "endtype" set to "1", to the payment screen.
                                    if (orderSubOrder_info.getCode() == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("endtype", "1");
                                        bundle.putString("out_trade_no", orderSubOrder_info.getData().getOrder_code() + "");
                                        bundle.putString("total", orderSubOrder_info.getData().getTotal() + "");
                                        bundle.putString("addtime", orderSubOrder_info.getData().getAddtime() + "");
                                        startAct(PayPleaceOrder_Activity.class, true, bundle);

                                    } else if (orderSubOrder_info.getCode() == 106) {
                                        ToastUtil.showShort(getActivity(), orderSubOrder_info.getMsg());
                                    } else if (orderSubOrder_info.getCode() == 107) {
                                        ToastUtil.showShort(getActivity(), orderSubOrder_info.getMsg());
                                    } else if (orderSubOrder_info.getCode() == 108) {
                                        ToastUtil.showShort(getActivity(), orderSubOrder_info.getMsg());
                                    } else if (orderSubOrder_info.getCode() == 109) {
                                        ToastUtil.showShort(getActivity(), orderSubOrder_info.getMsg());
                                    }
                                }
                            });
                }else{
                    ToastUtil.showShort(getActivity(),"请重新选择地址");
                }
                break;
            case R.id.xzshdz:
                // The chosen address comes back through the Shadressgl event, not through an
                // activity result.
                startActivity(new Intent(getContext(), ShAdressGl_Activity.class));
                break;
        }
    }
}
