/*
 * Holds a product's comment tab. initData calls setView, which does nothing. setPinglun posts a
 * request signed over an otherwise empty map and shows a toast for network and server failures. On
 * success it lists the comments, each row with a small picture grid. initRadioGroup makes each
 * filter button show its own label in a toast when checked.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.adapter.Detail_F_Three_Fragment;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.Hlist_Info;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//商品评论
public class Detail_Fragment_Three extends BaseFragment2 {
    /**
     * Key under which newInstance stores the page position.
     */
    public static final String ARGS_PAGE = "Detail_Fragment_Three";

    @BindView(R.id.nRb)
    RadioButton nRb;
    @BindView(R.id.nRb2)
    RadioButton nRb2;
    @BindView(R.id.nRb3)
    RadioButton nRb3;
    @BindView(R.id.nRb4)
    RadioButton nRb4;
    @BindView(R.id.nRg)
    RadioGroup nRg;
    @BindView(R.id.nRv)
    RecyclerView nRv;


    public static Detail_Fragment_Three newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt(ARGS_PAGE, position);
        Detail_Fragment_Three fragment = new Detail_Fragment_Three();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_three;
    }


    private void initGetIntent() {
        Bundle bundle = getArguments();
        int id = bundle.getInt("id");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
      setView();

    }

    private void setView() {

    }

    //商品评论
    private void setPinglun() {
        // The request has no field except sign: the signature is taken over the empty map, then
        // added to it.
        Map<String, String> map = new TreeMap<>();
        //签名
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<Hlist_Info> observable = apiService.postUrlHlist(map);
        //加入回调
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Hlist_Info>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   if (e instanceof HttpException) {
                                       HttpException errorResponse = (HttpException) e;
                                       int retryCode = errorResponse.code();
                                       if (retryCode == 500 || retryCode == 404) {
                                           ToastUtil.showShort(getActivity(), "服务器出错");
                                       }
                                   } else if (e instanceof ConnectException) {
                                       ToastUtil.showShort(getActivity(), "网络断开,请打开网络!");
                                   } else if (e instanceof SocketTimeoutException) {
                                       ToastUtil.showShort(getActivity(), "网络连接超时!!");
                                   } else {
                                       ToastUtil.showShort(getActivity(), "发生未知错误" + e.getMessage());
                                   }
                               }

                               @Override
                               public void onNext(Hlist_Info hlist_info) {
                                   // Only code 1 builds the list; any other code leaves the
                                   // RecyclerView unchanged.
                                   if (hlist_info.getCode() == 1) {

                                       final List<Hlist_Info.DataBean> dataList = hlist_info.getData();

                                       // Shared by every row and holding the same local image
                                       // twice, so each comment row shows two copies of it.
                                       final List<Integer> picList = new ArrayList<>();
                                       picList.add(R.mipmap.img_pltp);
                                       picList.add(R.mipmap.img_pltp);

                                       BaseRecyclerAdapter<Hlist_Info.DataBean> baseRecyclerAdapter = new BaseRecyclerAdapter<Hlist_Info.DataBean>(getActivity(), dataList, R.layout.adapter_item_detail_pinglun) {
                                           @Override
                                           public void convert(BaseRecyclerHolder holder, Hlist_Info.DataBean dataBean, int position, boolean isScrolling) {
                                               Hlist_Info.DataBean hlist = dataList.get(position);

                                               GridView gridView = (GridView) holder.getView(R.id.gridView);
                                               // A new grid adapter is created each time a row is
                                               // bound, all over the same picList.
                                               Detail_F_Three_Fragment adapter = new Detail_F_Three_Fragment(getContext(), picList);
                                               gridView.setAdapter(adapter);
                                           }
                                       };
                                       //设置分割线
                                       nRv.addItemDecoration(new CustomDecoration(getContext(), 1, R.drawable.divider_f8_10, 0));
                                       // The layout manager and adapter are set after adding a
                                       // divider decoration, and all three are added again on
                                       // every successful answer.
                                       nRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                       nRv.setAdapter(baseRecyclerAdapter);
                                   }

                               }
                           }
                );
        try {
            // Blocks the calling thread for 100 ms after subscribing; the request runs on the io
            // scheduler, so the sleep does not wait for its answer.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each check change shows a toast with the checked button's label; nRb's label is shown
     * untrimmed, the other three trimmed.
     */
    private void initRadioGroup() {
        //添加事件监听器
        nRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb;
                String strText;
                // An id outside the four buttons, such as -1 when the check is cleared, matches no
                // case and shows nothing.
                switch (checkedId) {
                    case R.id.nRb:
                        rb = (RadioButton) group.findViewById(R.id.nRb);
                        strText = rb.getText().toString();
                        ToastUtil.showShort(getActivity(), strText);
                        break;
                    case R.id.nRb2:
                        rb = (RadioButton) group.findViewById(R.id.nRb2);
                        strText = rb.getText().toString().trim();
                        ToastUtil.showShort(getActivity(), strText);
                        break;
                    case R.id.nRb3:
                        rb = (RadioButton) group.findViewById(R.id.nRb3);
                        strText = rb.getText().toString().trim();
                        ToastUtil.showShort(getActivity(), strText);
                        break;
                    case R.id.nRb4:
                        rb = (RadioButton) group.findViewById(R.id.nRb4);
                        strText = rb.getText().toString().trim();
                        ToastUtil.showShort(getActivity(), strText);
                        break;
                }
            }
        });
    }

}
