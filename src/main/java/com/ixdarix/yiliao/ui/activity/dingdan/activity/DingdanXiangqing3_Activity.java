/*
 * Displays one order's details, taken from a sticky OrderOrderRestart_Info event rather than from
 * an intent or a request. Registering with EventBus in initData makes EventBus hand the most
 * recent sticky event of that type to onMessageww on the main thread. That method fills in the
 * address, totals, creation time, store name and order number, and binds the goods of the first
 * data entry to the RecyclerView. The registration is undone in onDestroy, so the subscriber does
 * not outlive the activity.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.TimerUtil;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingdanXiangqing3_Activity extends BaseActivity2 {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_stname)
    TextView tvStname;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingdan_xiangqing3;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("订单详情");
    }

    @Override
    public void initData() {
        // Registering is what delivers a sticky event posted before this screen opened; without it
        // the views keep their layout defaults.
        EventBus.getDefault().register(this);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageww(OrderOrderRestart_Info orderRestart_info) {
        OrderOrderRestart_Info.AddressBean address = orderRestart_info.getAddress();
        // The address block is optional; when it is null the three address views keep whatever
        // text the layout gives them.
        if (address != null) {
            String address1 = address.getAddress();
            tvAddress.setText(address1);
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
        }
        tvTotal.setText("¥" + orderRestart_info.getTotal());
        tvTotal2.setText("¥" + orderRestart_info.getTotal());
        String createTime = TimerUtil.get(orderRestart_info.getAddtime());
        tvAddtime.setText(createTime);
        // Only the first data entry is read, so the event must carry a non-empty data list or
        // get(0) throws IndexOutOfBoundsException.
        OrderOrderRestart_Info.DataBean dataBean = orderRestart_info.getData().get(0);
        tvStname.setText(dataBean.getSname());
        tvNumber.setText(dataBean.getNumber());
        List<OrderOrderRestart_Info.DataBean.GoodslistBean> goodslist = dataBean.getGoodslist();
        BaseRecyclerAdapter<OrderOrderRestart_Info.DataBean.GoodslistBean> mAdapter = new BaseRecyclerAdapter<OrderOrderRestart_Info.DataBean.GoodslistBean>
                (this, goodslist, R.layout.zk) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrderOrderRestart_Info.DataBean.GoodslistBean data, int position, boolean isScrolling) {
                holder.setText(R.id.tv_num, "X"+data.getNum());
                holder.setText(R.id.tv_money, "¥"+data.getMoney());
                holder.setText(R.id.tv_sname, data.getName());
                holder.setImageByUrl(R.id.iv_img, "https://www.shop-server.example"+data.getImg());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new CustomDecoration(this,
                1, R.drawable.divider_f8_shopdingdan, 0));
        rv.setAdapter(mAdapter);

    }

}
