/*
 * Order confirmation screen. After onCreateView binds the views, it registers with EventBus. The
 * sticky cart payload then arrives in omMessage, which fills the totals, the address panel and a
 * nested list of groups and their goods. An address picked in the address-management activity
 * arrives through Shadressgl, which stores its id. On commit, onViewClicked flattens every cart id
 * into a JSON body and posts it with sub_type through Retrofit and RxJava. On result code 1 it
 * posts a sticky PayMessage, opens the payment activity and finishes. onDestroyView undoes the
 * registration, the pending request and the view binding, in that order.
 */
package com.ixdarix.yiliao.moudle.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseFragment;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.moudle.activity.ShAdressGl_Activity;
import com.ixdarix.yiliao.moudle.activity.shopcart_.ArrayBean;
import com.ixdarix.yiliao.moudle.find.fragment.rvv.SpacesItemDecoration;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.PayMessage;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.OrderSubOrder_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//订单确认界面
public class PleaceOrder_Fragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the page number.
     */
    private static final String ARGS_PAGE = "PleaceOrder_Fragment";
    @BindView(R.id.rv_proder_one)
    RecyclerView rvProderOne;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    Unbinder unbinder;
    @BindView(R.id.rl_wudizhi)
    RelativeLayout rlWudizhi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_youdizhi)
    RelativeLayout rlYoudizhi;
    private View popupView;
    private PopupWindow popupWindow;
    private TranslateAnimation animation;
    /**
     * Holds the latest cart payload from omMessage. The commit branch of onViewClicked reads its
     * data and address, so this event must have arrived before the user commits.
     */
    private CartCartpay_Info info;
    /**
     * Copied from the cart payload and sent as the sub_type form field in its decimal string form.
     */
    private int sub_type;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    private String json;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    private int type;
    /**
     * Id of the address picked through Shadressgl. On commit it is parsed as an int and takes
     * priority over the address from the cart payload.
     */
    private String addressidBack;
    @BindView(R.id.xzshdz)
    LinearLayout xzshdz;
    /**
     * Handle of the order request in flight. onDestroyView unsubscribes it so that its callbacks
     * stop after the views are released.
     */
    private Subscription orderSubscription;

    public static PleaceOrder_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        PleaceOrder_Fragment fragment = new PleaceOrder_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pairs with the register call in onCreateView; onDestroyView normally unregisters first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //订阅取消注册
    }


    /**
     *
     * 从收货地址gl点击，选中收货地址后传递过来的数据
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Shadressgl(ShAdressGl_Activity.PleaceOrder_One pleaceOrder_one) {
        if (pleaceOrder_one != null) {//判断有无地址数据
            // Switches from the no-address panel to the address panel before the picked values are
            // written into it.
            rlYoudizhi.setVisibility(View.VISIBLE);
            rlWudizhi.setVisibility(View.GONE);
        }

        String address = pleaceOrder_one.getAddress();
        tvAddress.setText(address);
        tvName.setText(pleaceOrder_one.getName());
        tvPhone.setText(pleaceOrder_one.getPhone());
        // Kept for the commit step, which sends this id in place of the cart payload's address id.
        addressidBack = pleaceOrder_one.getId();
        Logger.e("addressidBack" + addressidBack);
    }


    /**
     *
     * 购物车check数据订单
     *
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void omMessage(CartCartpay_Info event) {
        Logger.e("订单确认信息" + event.toString());
        info = event;
        sub_type = info.getSub_type();

        if (info.getCode() == 1) {
            tvTotal.setText("¥" + event.getTotal());
            tvTotalPrice.setText("¥" + event.getTotal());
            initAddress(event.getAddress());
            initCartCartpay(event.getData());
        }
    }

    private void initAddress(CartCartpay_Info.AddressBean addressBean) {
        Logger.e("填写订单地址" + addressBean);
        // A missing address shows the no-address panel instead. The user then picks one through
        // xzshdz, which opens the address-management activity.
        if (addressBean != null) {
            rlYoudizhi.setVisibility(View.VISIBLE);
            rlWudizhi.setVisibility(View.GONE);
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            tvAddress.setText(addressBean.getAddress());
        } else {
            rlYoudizhi.setVisibility(View.GONE);
            rlWudizhi.setVisibility(View.VISIBLE);
        }
    }


    /**
     *
     * 商品确认列表
     *
     */
    private void initCartCartpay(List<CartCartpay_Info.DataBean> data) {

        // Outer list: one row per group, titled with getSname. Each row holds its own RecyclerView
        // that lists the group's goods.
        BaseRecyclerAdapter<CartCartpay_Info.DataBean> adapter1 = new BaseRecyclerAdapter<CartCartpay_Info.DataBean>(getContext(), data, R.layout.adapter_item_place_one) {
            @Override
            public void convert(BaseRecyclerHolder holder, final CartCartpay_Info.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv, item.getSname());

                LinearLayout ll_kuaidi = (LinearLayout) holder.getView(R.id.ll_kuaidi);
                ll_kuaidi.setOnClickListener(new View.OnClickListener() {//选择快递方式
                    @Override
                    public void onClick(View v) {
                    }
                });
                RecyclerView rv2 = (RecyclerView) holder.getView(R.id.rv);
                // Row holders are recycled, so the tag marks an inner list that already has its
                // divider. Without it, each rebind would stack one more divider decoration on the
                // same RecyclerView.
                if (rv2.getTag(R.id.rv) == null) {
                    rv2.addItemDecoration(new CustomDecoration(PleaceOrder_Fragment.this.getActivity(), 1, R.drawable.divider_item_ef_1, 0));//添加分割线
                    rv2.setTag(R.id.rv, Boolean.TRUE);
                }
                // A new LinearLayoutManager and a new inner adapter are set on each bind, so a
                // recycled row always shows the goods of the item now bound to it.
                rv2.setLayoutManager(new LinearLayoutManager(PleaceOrder_Fragment.this.getContext()));

                BaseRecyclerAdapter<CartCartpay_Info.DataBean.GoodslistBean> adapter2 = new BaseRecyclerAdapter<CartCartpay_Info.DataBean.GoodslistBean>(PleaceOrder_Fragment.this.getContext(), item.getGoodslist(), R.layout.adapter_item_place_one_one) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartCartpay_Info.DataBean.GoodslistBean item, int position, boolean isScrolling) {
                        holder.setText(R.id.tv, item.getName());
                        holder.setText(R.id.tv2, "¥" + item.getMoney());
                        holder.setText(R.id.tv3, "X" + item.getNum());
                        // Image paths from the payload are relative, so the host prefix is
                        // prepended here.
                        holder.setImageByUrl(R.id.iv, "https://www.clinic.example" + item.getImg());
                    }
                };
                rv2.setAdapter(adapter2);
            }

        };
        // Adds two decorations to the outer list, a drawable divider and a SpacesItemDecoration
        // built with 0 and 30.
        rvProderOne.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_item_ef_15, 0));//添加分割线
        rvProderOne.addItemDecoration(new SpacesItemDecoration(0, 30));//添加分割线
        rvProderOne.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProderOne.setAdapter(adapter1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_porder_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration comes after ButterKnife.bind because sticky events can be delivered during
        // register. omMessage writes straight into the bound views.
        EventBus.getDefault().register(this);
        //订阅注册事件
        setView();

        return view;
    }

    private void setView() {
        setShangpinList();
    }

    private void setShangpinList() {


    }

    /**
     * Builds the popup only on the first call and reuses it after that. Checking the first radio
     * stores 1 under the Hawk key pl_type, and checking the second stores 2. The confirm button
     * only dismisses the popup. The window is dimmed to alpha 0.5 while the popup shows, and the
     * later dismiss listener sets it back to 1.
     */
    private void changeIcon() {
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.dialog_pleaceorder_one, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RadioButton radioButton = (RadioButton) popupView.findViewById(R.id.radio);
            RadioButton radioButton2 = (RadioButton) popupView.findViewById(R.id.radio2);

            RadioGroup inclueheadtitle_radioGroup = (RadioGroup) popupView.findViewById(R.id.rg_group);
            inclueheadtitle_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
            //设置可以获取集点
            popupWindow.setBackgroundDrawable(new BitmapDrawable());//响应返回键必须的语句。
            popupWindow.setFocusable(true);//获取焦点
            popupWindow.setOutsideTouchable(true);

            // Starts one full parent height below its place and moves to offset 0, so the panel
            // slides up from the bottom over 500 ms with an accelerating curve.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0
                    , Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(500);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //设置背景不透明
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

        //设置背景半透明
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

        // PopupWindow.showAtLocation does nothing on a window that is already showing, so an open
        // popup is dismissed first to have it shown again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Anchored to the activity's R.id.setting view, at the bottom and centred horizontally.
        popupWindow.showAtLocation(getActivity().findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        // Unbinding comes last, after the request is unsubscribed, so no network callback can
        // write to views that are already released.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_commit, R.id.xzshdz})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.xzshdz:
                startActivity(new Intent(getContext(), ShAdressGl_Activity.class));
                break;
            case R.id.tv_commit:
                String tvaddress = tvAddress.getText().toString().trim();
                String tvName1 = tvName.getText().toString().trim();
                String tvphone = tvPhone.getText().toString().trim();
                // Blocks the commit only when address, name and phone are all empty. Any one
                // non-empty field lets the order go through.
                if (TextUtils.isEmpty(tvaddress) && TextUtils.isEmpty(tvphone) && TextUtils.isEmpty(tvName1)) {
                    ToastUtil.showShort(getActivity(), "请重新选择地址");
                } else {
                    List<CartCartpay_Info.DataBean> data = info.getData();
                    CartCartpay_Info.AddressBean address = info.getAddress();
                    //转换成json

                    ArrayBean data1 = new ArrayBean();
                    // An address picked later wins over the one from the cart info. With neither
                    // present, addrid is left unset. A non-numeric addressidBack makes parseInt
                    // throw NumberFormatException.
                    if (!TextUtils.isEmpty(addressidBack)) {
                        data1.setAddrid(Integer.parseInt(addressidBack));
                    } else {
                        if (address != null) {
                            data1.setAddrid((int) address.getId());
                        }
                    }
                    // The remark from the note field is sent trimmed, as the text field of the
                    // body.
                    data1.setText(etBeizhu.getText().toString().trim());
                    List<ArrayBean.DataBean> data2 = new ArrayList<>();
                    // Flattens the goods of every group into one list of cart ids, each with type
                    // 1. For example, groups with 2 and 1 goods give 3 entries. An empty data list
                    // gives an empty array.
                    for (int i = 0; i < data.size(); i++) {
                        List<CartCartpay_Info.DataBean.GoodslistBean> goodslist = data.get(i).getGoodslist();
                        for (int t = 0; t < goodslist.size(); t++) {
                            ArrayBean.DataBean data22 = new ArrayBean.DataBean();
                            data22.setCartid(String.valueOf(goodslist.get(t).getCartid()));
                            //type固定为1
                            data22.setType(1);
                            data2.add(data22);
                        }
                    }
                    data1.setData(data2);
                    //此时拿到了data,转化为json

                    json = new Gson().toJson(data1, ArrayBean.class);
                    Logger.e("转换数据" + json.toString());

                    // The server receives two form fields: data, which holds the JSON body, and
                    // sub_type as a string, for example 2 becomes "2".
                    HashMap<String, String> mMap = new HashMap<>();
                    mMap.put("data", json);
                    mMap.put("sub_type", sub_type + "");
                    Logger.e("sub_type___" + sub_type);
                    // Creates the ApiService from the shared Retrofit instance on each commit.
                    Observable<OrderSubOrder_Info> orderSubOrderInfo = RxUtils2.getInstance().retrofit.create(ApiService.class)
                            .postOrderSubOrder(mMap);
                    // The request runs on the io scheduler and results come back on the main
                    // thread. onNext needs the main thread because it shows toasts, starts an
                    // activity and finishes the host.
                    orderSubscription = orderSubOrderInfo.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<OrderSubOrder_Info>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failures are printed and the user is told the order was not placed.
                                    e.printStackTrace();
                                    ToastUtil.showShort(getActivity(), "提交订单失败");
                                }

                                @Override
                                public void onNext(OrderSubOrder_Info orderSubOrderInfo) {
                                    Logger.e("购物车清算订单" + orderSubOrderInfo.getMsg());
                                    if (orderSubOrderInfo.getCode() == 1) {
                                        Intent intent = new Intent(getActivity(), PayPleaceOrder_Activity.class);

                                        // Posted as sticky, so PayPleaceOrder_Activity still
                                        // receives the order time, code, total and pay type when
                                        // it registers after it starts.
                                        EventBus.getDefault().postSticky(
                                                new PayMessage(1, orderSubOrderInfo.getData().getAddtime(), orderSubOrderInfo.getData().getOrder_code(), orderSubOrderInfo.getData().getTotal(), orderSubOrderInfo.getData().getPay_type()));

                                        startActivity(intent);
                                        getActivity().finish();
                                        ToastUtil.showShort(getActivity(), orderSubOrderInfo.getMsg());
                                    } else if (orderSubOrderInfo.getCode() == 106) {
                                        ToastUtil.showShort(getActivity(), orderSubOrderInfo.getMsg());

                                    } else if (orderSubOrderInfo.getCode() == 107) {
                                        ToastUtil.showShort(getActivity(), orderSubOrderInfo.getMsg());

                                    } else if (orderSubOrderInfo.getCode() == 108) {
                                        ToastUtil.showShort(getActivity(), orderSubOrderInfo.getMsg());

                                    } else if (orderSubOrderInfo.getCode() == 109) {
                                        ToastUtil.showShort(getActivity(), orderSubOrderInfo.getMsg());

                                    }
                                }
                            });
                }
                break;
        }
    }


}
