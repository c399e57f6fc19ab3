/*
 * Binds ShopGoodslist_Info.DataBean goods to RecyclerView cards showing a price, a name and a
 * picture. onCreateViewHolder inflates the card and looks up its child views once in MyViewHolder.
 * onBindViewHolder fills them for each position. The price passes through
 * CheckDecimalPointUtils.checkPoint and gets a "¥ " prefix. The picture URL is built from a fixed
 * host plus the item's pic value.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodslist_Info;

import java.util.List;

public class Hospital_Adapter extends RecyclerView.Adapter<Hospital_Adapter.MyViewHolder> {
    List<ShopGoodslist_Info.DataBean> items;
    Context context;

    public Hospital_Adapter(Context context, List<ShopGoodslist_Info.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.adapter_item_hospital_tab, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 绑定数据
        String price = CheckDecimalPointUtils.checkPoint(items.get(position).getMoney());
        holder.b_grade.setText("¥ " + price);
        holder.b_hospital_name.setText(items.get(position).getName());
        // The pic value is appended directly to the host with no separator added, so any needed
        // leading slash must come from the bean. Glide loads the image into the card's ImageView.
        Glide.with(context).load("https://www.shop.example" + items.get(position).getPic()).into(holder.b_picture);
    }

    @Override
    public int getItemCount() {
        // 返回item的数量
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView b_hospital_name, b_grade;
        private ImageView b_picture;
        private LinearLayout b_addNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            b_hospital_name = (TextView) itemView.findViewById(R.id.b_hospital_name);
            b_grade = (TextView) itemView.findViewById(R.id.b_grade);
            b_picture = (ImageView) itemView.findViewById(R.id.b_picture);
            b_addNumber = (LinearLayout) itemView.findViewById(R.id.b_addNumber);
        }
    }
}
