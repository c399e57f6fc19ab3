/*
 * A two-level category browser. The list shows the top-level categories (cid 0) and the grid shows
 * the subcategories of one of them; both are fetched with the same signed customclass request. The
 * starting category comes from a sticky AzzyEvent, which carries the list index to highlight and
 * the cid to load into the grid. Tapping a list row reloads the grid for that row. Tapping a grid
 * cell opens DetailList_Activity and hands it the subcategory id and name through a sticky
 * TwoStringEvent.
 */
package com.ixdarix.yiliao.ui.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.adapter.anzhengzhaoyao.MyGridViewAdapter;
import com.ixdarix.yiliao.adapter.anzhengzhaoyao.MyListViewAdapter;
import com.ixdarix.yiliao.ui.gongyong.activity.DetailList_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ebs.AzzyEvent;
import com.ixdarix.yiliao.util.ebs.TwoStringEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按症找药 of the mall: the list holds the mall's categories (the ones its icons show, cid 0), the
 * grid the subcategories of the selected one; a subcategory opens its goods list.
 */
public class AnZhengZhaoYao_Activity extends BaseActivity2 {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridView)
    GridView gridView;
    private MyListViewAdapter adapter;
    /**
     * The tapped icon's index in the mall's category list, from AzzyEvent.
     */
    private String postion = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_an_zheng_zhao_yao_;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("按症找药");
    }

    @Override
    public void initData() {
        // The sticky AzzyEvent arrives during register, so postion is set before the list loads.
        EventBus.getDefault().register(this);
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only stops delivery to this screen; a sticky event stays in EventBus until
        // it is removed, so a later instance gets it again when it registers.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(AzzyEvent event) {
        postion = event.getPostion();
        // The grid request goes out before the list request, and their answers can come back in
        // either order; the list flag sends each answer to its own view.
        initGridView(event.getCid());
    }

    /**
     * The categories under cid: the list's when list is true, else the grid's.
     */
    private void postCustomclass(String cid, final boolean list) {
        Map<String, String> map = new TreeMap<>();
        map.put("cid", "" + cid);
        // The sign covers cid only and is added last.
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postStoreCustomclass(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreCustomclass_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Both the list and the grid use this handler, so the toast does not say
                        // which one failed.
                        Toast.makeText(AnZhengZhaoYao_Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info info) {
                        if (list) {
                            showList(info.getData());
                        } else {
                            showGrid(info.getData());
                        }
                    }
                });
    }

    private void initListView() {
        postCustomclass("0", true);
    }

    /* 药品分类 */
    private void initGridView(String cid) {
        postCustomclass(cid, false);
    }

    private void showList(final List<StoreCustomclass_Info.DataBean> data) {
        adapter = new MyListViewAdapter(this, data);
        // The highlight is read from postion when the list loads, so it matches the event's index
        // even if the grid answered first.
        adapter.setSelected(Integer.parseInt(postion));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in the list; the grid is loaded with that row's id as
                // the cid.
                initGridView("" + data.get(position).getId());
                // Only the highlight moves; postion keeps the event's value.
                adapter.setSelected(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showGrid(final List<StoreCustomclass_Info.DataBean> data) {
        gridView.setAdapter(new MyGridViewAdapter(this, data));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event is posted after startActivity, before DetailList_Activity exists and
                // registers. Posting it sticky is what lets the new activity receive it when it
                // registers.
                startActivity(new Intent(AnZhengZhaoYao_Activity.this, DetailList_Activity.class));
                EventBus.getDefault().postSticky(new TwoStringEvent("" + data.get(position).getId(), "" + data.get(position).getName()));
            }
        });
    }
}
