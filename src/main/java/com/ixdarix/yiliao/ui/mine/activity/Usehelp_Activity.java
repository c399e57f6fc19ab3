/*
 * Shows a fixed help list whose text is held in the activity itself, with no network request.
 * initData pairs each entry of title with the entry of content at the same index, builds one
 * Usehelp_Info per pair and then creates the adapter, which fills each row's title and body text
 * views. The list is built once and never changes afterwards.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.Usehelp_Info;

import java.util.ArrayList;
import java.util.List;

public class Usehelp_Activity extends BaseActivity2 {
    @BindView(R.id.mUsehelp_rv)
    RecyclerView mUsehelpRv;
    private BaseRecyclerAdapter<Usehelp_Info> adapter;
    private List<Usehelp_Info> usehelpList;
    /**
     * title and content are parallel arrays: entry i of one goes with entry i of the other, so
     * both must stay the same length.
     */
    private String[] title = {"问：优诊宝预约挂号如何收费？", "问：优诊宝预约挂号是否有数量限制？", "问：优诊宝预约挂号需要哪些证件信息？", "问：优诊宝预约挂号与医院现场挂号有何区别？"};
    private String[] content = {"优诊宝站内各医院均已开通在线支付功能，具体预约挂号费用以医院收费情况为准，优诊宝不参与相关的费用制定。",
            "为防止黄牛恶意刷号，优诊宝针对预约挂号设有数量限制，每一账户每月内可预约挂号10次，超过预约挂号次数建议您次月再进行在线预约挂号操作。",
            "应国家卫计委要求，在线预约挂号必须进行实名认证，请您在完善相关资料后进行操作，目前阶段仅需要您提供中华人民共和国二代身份证相关信息即可进行在线预约挂号。",
            "在互联网时代，在线预约挂号可以极大地节省您在现场排号所耗费的时间与经历，方便您更加合理的安排个人行程。"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_usehelp;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("使用帮助");
    }

    @Override
    public void initData() {
        usehelpList = new ArrayList<>();
        // The loop runs over title's length, so a content array with fewer entries throws
        // ArrayIndexOutOfBoundsException, and extra content entries are ignored.
        for (int i = 0; i < title.length; i++) {
            Usehelp_Info usehelp_info = new Usehelp_Info();
            usehelp_info.setTitle(title[i]);
            usehelp_info.setContent(content[i]);
            usehelpList.add(usehelp_info);
        }
        // The adapter is created only after the list is filled, and the list is never changed
        // later, so no notify call is needed.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<Usehelp_Info>(Usehelp_Activity.this, usehelpList, R.layout.adapter_item_usehelp) {

            @Override
            public void convert(BaseRecyclerHolder helper, Usehelp_Info item, int position, boolean isScrolling) {
                helper.setText(R.id.nUsehelp_title, item.getTitle());
                helper.setText(R.id.nUsehelp_content, item.getContent());
            }
        };
        // The divider draws a line between the vertical rows.
        mUsehelpRv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mUsehelpRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mUsehelpRv.setAdapter(adapter);
    }
}
