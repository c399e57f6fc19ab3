/*
 * Shows the details of one product. The fragment takes a numeric id from its arguments or from a
 * sticky MessageEvent, signs it and posts it to the server, then fills the text views from the
 * reply. onCreate registers with EventBus and reads the arguments, onDestroy unregisters, and
 * initData starts the request. The request runs on an IO thread and its result comes back on the
 * main thread, where the views are written.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.StoreInfotwo_Info;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Detail_Fragment_Two extends BaseFragment2 {

    public static final String ARGS_PAGE = "Detail_Fragment_Two";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.name5)
    TextView name5;
    @BindView(R.id.name6)
    TextView name6;
    @BindView(R.id.name7)
    TextView name7;
    @BindView(R.id.name8)
    TextView name8;
    @BindView(R.id.name9)
    TextView name9;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Product id sent to the server. It is set by initGetIntent or onMoonEvent, whichever ran
     * last.
     */
    private int id;

    /**
     * Stores page under the ARGS_PAGE key. initGetIntent reads a different key, "id".
     */
    public static Detail_Fragment_Two newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Detail_Fragment_Two fragment = new Detail_Fragment_Two();
        fragment.setArguments(args);
        return fragment;
    }

    private void initGetIntent() {
        Bundle extras = getArguments();
        // Bundle.getInt yields 0 when there is no "id" key, so the request is then sent for id 0.
        id = extras.getInt("id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus hands a stored sticky MessageEvent to onMoonEvent during register, on this main
        // thread. Because initGetIntent runs right after, the argument id replaces that delivered
        // value; only events posted later keep their id.
        EventBus.getDefault().register(this);
        initGetIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // The message must be a decimal integer string, or parseInt throws NumberFormatException
        // inside the event delivery.
        id = Integer.parseInt(messageEvent.getMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setView();
    }

    private void setView() {
        // TreeMap keeps the keys sorted, so createSign sees the parameters in a fixed order.
        // "sign" is added only after signing, so the signature covers "id" alone.
        Map<String, String> params = new TreeMap<>();
        params.put("id", "" + id);
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);
        initXq(params);
    }

    private void initXq(Map<String, String> params) {
        // subscribeOn moves the network call to the IO scheduler, and observeOn delivers onNext on
        // the main thread, where the TextViews may be touched.
        ApiService apiService = RxUtils.getInstance().retrofit.create(ApiService.class);
        apiService.postStoreInfoTwo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreInfotwo_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so on an error the views keep their layout
                        // defaults.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreInfotwo_Info infotwo_info) {
                        // Only code 1 fills the views. Any other code is ignored without a
                        // message.
                        if (infotwo_info.getCode()==1){
                            StoreInfotwo_Info.DataBean data = infotwo_info.getData();
                            name.setText(data.getBrand());
                            name2.setText(data.getType());
                            name3.setText(data.getPackageX());
                            name4.setText(data.getDose());
                            name5.setText(data.getCode());
                            name6.setText(data.getUselife());
                            name7.setText(data.getEnterprise());
                            name8.setText(data.getUselife());
                            // A recipe of 0 shows the label for a non-prescription drug. Every
                            // other value, 1 included, shows the prescription-drug label.
                            if (data.getRecipe()==0){
                                name9.setText("非处方药");
                            }else{
                                name9.setText("处方药");
                            }
                        }
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
