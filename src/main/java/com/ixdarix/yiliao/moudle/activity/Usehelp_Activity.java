/*
 * Builds a fixed list of help questions and answers from two parallel string arrays. It then shows
 * them in a vertical list with divider lines. The data is filled in before the adapter is created,
 * and tapping an item does nothing.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Usehelp_Info;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 使用帮助的界面
 */

public class Usehelp_Activity extends BaseActivity {

    @BindView(R.id.mUsehelp_rv)
    RecyclerView mUsehelpRv;

    private List<Usehelp_Info>usehelpList;
    private BaseRecyclerAdapter<Usehelp_Info>adapter;

    /**
     * Parallel to content: entry i here is shown with content[i]. initData walks title.length, so
     * content must hold at least as many entries as title; each has four now.
     */
    private String[]title={
            "问：云医康预约挂号如何收费？",
            "问：云医康预约挂号是否有数量限制？",
            "问：云医康预约挂号需要哪些证件信息？",
            "问：云医康预约挂号与医院现场挂号有何区别？"

    };
    private String[]content={
            "云医康站内各医院均已开通在线支付功能，具体预约挂号费用以医院收费情况为准，云医康不参与相关的费用制定。",
            "为防止黄牛恶意刷号，云医康针对预约挂号设有数量限制，每一账户每月内可预约挂号10次，超过预约挂号次数建议您次月再进行在线预约挂号操作。",
            "应国家卫计委要求，在线预约挂号必须进行实名认证，请您在完善相关资料后进行操作，目前阶段仅需要您提供中华人民共和国二代身份证相关信息即可进行在线预约挂号。",
            "在互联网时代，在线预约挂号可以极大地节省您在现场排号所耗费的时间与经历，方便您更加合理的安排个人行程。"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usehelp);
        ButterKnife.bind(this);
        // initData must run first, because initRecyclerView hands usehelpList to the adapter; in
        // the reverse order the adapter would receive null.
        initData();
        initRecyclerView();
    }
    private void initData() {
        usehelpList = new ArrayList<>();
        for (int i=0;i<title.length;i++){
            Usehelp_Info usehelp_info=new Usehelp_Info();
            usehelp_info.setTitle(title[i]);
            usehelp_info.setContent(content[i]);
            usehelpList.add(usehelp_info);

        }
    }

    private void initRecyclerView() {
        // convert copies only the title and answer text into each row, so rows carry no
        // per-position state.
        adapter = new BaseRecyclerAdapter<Usehelp_Info>(this,usehelpList,R.layout.adapter_item_usehelp){
            @Override
            public void convert(BaseRecyclerHolder holder, Usehelp_Info item, int position, boolean isScrolling) {
                holder.setText(R.id.nUsehelp_title,item.getTitle());
                holder.setText(R.id.nUsehelp_content,item.getContent());
            }
        };
        mUsehelpRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Vertical and not reversed, so the questions appear top to bottom in array order.
        mUsehelpRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mUsehelpRv.setAdapter(adapter);
        // The listener is set but empty, so taps on a help item have no effect.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }
        });

    }

}
