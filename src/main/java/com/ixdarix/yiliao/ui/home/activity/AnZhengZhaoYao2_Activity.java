/*
 * Shows a two-level medicine classification: a ListView of top-level classes and a GridView of the
 * classes under the selected one. The starting class id and list position come from a sticky
 * AzzyEvent, which is delivered while initData registers, so the grid request for that id starts
 * before the list request. Both lists are fetched from postStoreCustomclass with a signed map.
 * Tapping a list row reloads the grid and moves the highlight. Tapping a grid cell opens
 * DetailList_Activity and posts that cell's id and name as a sticky TwoStringEvent.
 */
package com.ixdarix.yiliao.ui.home.activity;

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

public class AnZhengZhaoYao2_Activity extends BaseActivity2 {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridView)
    GridView gridView;
    private String cid;
    private MyListViewAdapter adapter;
    /**
     * List position from the event, stored as a string. The list response parses it with
     * Integer.parseInt, so by then it must hold an integer.
     */
    private String postion;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_an_zheng_zhao_yao_;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("按症找药");
    }

    @Override
    public void initData() {
        // Registering before setView lets the sticky event set cid and postion before the list
        // request is made.
        EventBus.getDefault().register(this);
        setView();
    }

    /**
     * Because the subscription is sticky, the last posted AzzyEvent is delivered even if it was
     * posted before this activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(AzzyEvent event) {
        cid = event.getCid();
        postion = event.getPostion();
        initGridView(cid);
    }

    private void setView() {
        initListView();
    }

    /* 药品分类 */
    private void initGridView(String cid) {
        // Same request as initListView, plus the cid of the selected class.
        Map<String, String> map = new TreeMap<>();
        map.put("cid", "" + cid);
        map.put("type", "1");
        // createSign sees only the keys already put, so the sign has to be added after them.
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
                        Toast.makeText(AnZhengZhaoYao2_Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info info) {
                        final List<StoreCustomclass_Info.DataBean> data = info.getData();
                        // Each response replaces both the grid adapter and its click listener, so
                        // the listener always indexes the same list the grid shows.
                        gridView.setAdapter(new MyGridViewAdapter(AnZhengZhaoYao2_Activity.this, data));
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(AnZhengZhaoYao2_Activity.this, DetailList_Activity.class);
                                startActivity(intent);
                                // The event is posted after startActivity but as sticky, so it
                                // stays available to subscribers that register after this post.
                                EventBus.getDefault().postSticky(new TwoStringEvent(("" + data.get(position).getId()), ("" + data.get(position).getName())));
                            }
                        });
                    }
                });
        try {
            // Pauses the calling thread for 100 ms after subscribing. The request itself runs on
            // an io thread, and an interrupt is only logged.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initListView() {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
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
                        Toast.makeText(AnZhengZhaoYao2_Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info info) {
                        final List<StoreCustomclass_Info.DataBean> data = info.getData();
                        adapter = new MyListViewAdapter(AnZhengZhaoYao2_Activity.this, data);
                        // Restores the highlight to the position carried by the event; with
                        // postion "2", for example, the third row starts selected.
                        adapter.setSelected(Integer.parseInt(postion));
                        adapter.notifyDataSetChanged();
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //改变gridvIew数据
                                String cid = "" + data.get(position).getId();
                                // Reloads only the grid; the list data stays as it is and only the
                                // selected row changes.
                                initGridView(cid);
                                adapter.setSelected(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // The adapter is attached after its selection is applied, so the first
                        // draw already shows the highlight.
                        listView.setAdapter(adapter);
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
