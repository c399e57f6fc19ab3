/*
 * Shows one order's details, taken from a sticky OrderOrderRestart_Info event rather than from
 * intent extras. onCreate binds the views and then registers with the default EventBus, which
 * delivers the last posted event of that type straight away. onMessageww then fills the address
 * block, both total labels, the order time, the first data entry's name and number, and a list of
 * that entry's goods. onDestroy unregisters so no later event reaches a destroyed activity.
 */
package com.ixdarix.yiliao.moudle.activity.dingdan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.TimeUtil;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingdanXiangqing2_Activity extends BaseActivity {

    @BindView(R.id.mMember_upadte)
    TextView mMemberUpadte;
    @BindView(R.id.ll_qxdd)
    LinearLayout llQxdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_xiangqing2);
        ButterKnife.bind(this);
        // Registration must come after ButterKnife.bind: a pending sticky event is handed to
        // onMessageww during this call, and the handler writes to the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, an event posted before this activity existed still
     * arrives. The event is not removed here, so each new instance receives the same last order
     * again. MAIN is needed because the handler updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageww(final OrderOrderRestart_Info restart_countsInfo) {

        OrderOrderRestart_Info.AddressBean address = restart_countsInfo.getAddress();
        // With no address, the three address views keep whatever the layout gives them.
        if (address != null) {
            String address1 = address.getAddress();
            tvAddress.setText(address1);
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
        }

        // Both totals show the same value with a yuan sign in front, e.g. a total of 88 becomes
        // ¥88.
        tvTotal.setText("¥"+restart_countsInfo.getTotal());
        tvTotal2.setText("¥"+restart_countsInfo.getTotal());
        String time = TimeUtil.get(restart_countsInfo.getAddtime());
        tvAddtime.setText(time);

        List<OrderOrderRestart_Info.DataBean> data = restart_countsInfo.getData();
        // Only the first entry is shown, and the data list must hold at least one entry or get(0)
        // throws.
        OrderOrderRestart_Info.DataBean dataBean = data.get(0);
        tvStname.setText(dataBean.getSname());
        tvNumber.setText(dataBean.getNumber());
        List<OrderOrderRestart_Info.DataBean.GoodslistBean> goodslist = dataBean.getGoodslist();
        BaseRecyclerAdapter<OrderOrderRestart_Info.DataBean.GoodslistBean> adapter = new BaseRecyclerAdapter<OrderOrderRestart_Info.DataBean.GoodslistBean>(DingdanXiangqing2_Activity.this, goodslist, R.layout.zk) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrderOrderRestart_Info.DataBean.GoodslistBean item, int position, boolean isScrolling) {
                // Quantity gets an X prefix, e.g. 2 becomes X2.
                holder.setText(R.id.tv_num, "X"+item.getNum());
                holder.setText(R.id.tv_money, "¥"+item.getMoney());
                holder.setText(R.id.tv_sname, item.getName());
                // The item's image path is appended to a fixed site root to form the full URL.
                holder.setImageByUrl(R.id.iv_img, "https://www.clinic.example" + item.getImg());
            }
        };
        // 配置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and layout manager are replaced on each event, but the divider is added only
        // the first time, so repeated events don't stack dividers.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_f8_shopdingdan, 0));
        }
        // 配置适配器
        rv.setAdapter(adapter);

    }
}
