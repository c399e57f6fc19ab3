/*
 * Lists the signed-in user's account transactions in pages of ten and opens a detail screen for a
 * tapped row. initData builds the adapter over mxList and then fetches the first page with clear
 * set. The scroll listener asks for later pages, which are appended after a one-second delay
 * posted on mHandler. A tapped row's order code and business type become the bundle that
 * Mingxi2Activity reads.
 */
package com.ixdarix.yiliao.ui.trade;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.UserbankUserdetailedInfo;
import com.ixdarix.yiliao.widget.EndLessOnScrollListener;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.ixdarix.yiliao.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MingxiActivity extends BaseActivity2 {

    @BindView(R.id.rv_mingxi)
    RecyclerView rvMingxi;
    /**
     * Backing list shared by the request callback, which fills it, and the click handler, which
     * reads it by adapter position.
     */
    private List<UserbankUserdetailedInfo.DataBean> mxList = new ArrayList<>();
    /**
     * Page requested by initData; onLoadMore skips a request when the listener's page equals this
     * value.
     */
    private int currPage = 1;
    /**
     * Runs the delayed load-more requests; onDestroy clears it so that none fires after the
     * activity is gone.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mingxi;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("明细");
    }

    @Override
    public void initData() {
        // The adapter must exist before the request, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        iniitPost(true, currPage);
    }

    /**
     * With clear set the list is replaced by the returned page, otherwise the page is appended;
     * currentPage is sent as the page parameter.
     */
    private void iniitPost(final boolean clear, final int currentPage) {
        Map<String, String> newparam = new TreeMap<String, String>();
        // The user id comes from Hawk storage under "uid"; if nothing is stored it is sent as the
        // text "null".
        newparam.put("id", "" + Hawk.get("uid"));
        newparam.put("page", "" + currentPage);
        newparam.put("num", "10");
        // The sign is computed after the other three parameters are in the map, so any new
        // parameter must be added before this line.
        newparam.put("sign", Md5Util2.createSign(newparam));
        RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankUserdetailed(newparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankUserdetailedInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "加载失败，请重试");
                    }

                    @Override
                    public void onNext(UserbankUserdetailedInfo userbankUserdetailedInfo) {
                        Logger.e("明细列表" + userbankUserdetailedInfo.toString());
                        if (userbankUserdetailedInfo.getCode() == 1) {
                            if (clear) {
                                mxList.clear();
                            }
                            // An empty or missing data list still notifies the adapter, so a
                            // cleared first page with no data shows an empty list.
                            if (userbankUserdetailedInfo.getData() != null && userbankUserdetailedInfo.getData().size() > 0) {
                                mxList.addAll(userbankUserdetailedInfo.getData());
                            }
                            mxAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private BaseRecyclerAdapter<UserbankUserdetailedInfo.DataBean> mxAdapter;

    private void initAdapter() {
        mxAdapter = new BaseRecyclerAdapter<UserbankUserdetailedInfo.DataBean>(mActivity, mxList,
                R.layout.adapter_item_mingxi) {
            @Override
            public void convert(BaseRecyclerHolder holder, UserbankUserdetailedInfo.DataBean item,
                                int position, boolean isScrolling) {
                holder.setText(R.id.tv_busitype, item.getBusitype());
                holder.setText(R.id.tv_addtime, item.getAddtime());
                // State and money are joined with no separator into one text field.
                holder.setText(R.id.tv_statemoney, item.getState() + item.getMoney());
            }
        };
        CustomDecoration dividerItem = new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_item_e6_05, 0);
        rvMingxi.addItemDecoration(dividerItem);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvMingxi.setLayoutManager(linearLayoutManager);
        rvMingxi.setAdapter(mxAdapter);
        mxAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Bundle bundle = new Bundle();
                // These keys match what Mingxi2Activity reads; the business type becomes its type,
                // which decides the detail layout there.
                bundle.putString("order_code", mxList.get(position).getOrder_code());
                bundle.putString("type", mxList.get(position).getBusitype());
                openAct(Mingxi2Activity.class, bundle);
            }
        });
        rvMingxi.addOnScrollListener(new EndLessOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int currentPage) {
                // Each further page is requested 1000 ms later; the runnable captures currentPage,
                // so it asks for the page passed in even if more scroll events arrive meanwhile.
                if (currPage != currentPage) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iniitPost(false, currentPage);
                            Logger.e("currPage:" + currPage);
                            Logger.e("currentPage:" + currentPage);
                        }
                    }, 1000);
                }
            }
        });
    }
}
