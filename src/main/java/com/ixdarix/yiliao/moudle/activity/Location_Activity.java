/*
 * Shows the located city passed in through the intent, a fixed province label and a list of cities
 * fetched from a server. onCreate binds the views, sets the location text, starts the request and
 * sets the province; the city list appears later, when the response is parsed in the callback and
 * handed to the main thread to build the adapter. Tapping a city posts a LocationEvent with its
 * name and closes the screen. A network failure, an unsuccessful status or an unparseable body all
 * end in the same toast.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.City_Bean;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.ebs.LocationEvent;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位地址之后的页面
 */
public class Location_Activity extends BaseActivity {

    @BindView(R.id.mLocation_province)
    TextView mLocationProvince;
    @BindView(R.id.mLocation_city)
    RecyclerView mLocationCity;
    @BindView(R.id.mLocation_location)
    TextView mLocationLocation;


    /**
     * Fixed province shown above the list; nothing in this class changes it.
     */
    private String province = "山东省";
    /**
     * Stays null until a successful response has been parsed; it is created on the main thread.
     */
    private BaseRecyclerAdapter<City_Bean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        // An absent or empty extra leaves the location text as the layout set it.
        String locationTv = getIntent().getStringExtra("locationTv");
        if (!TextUtils.isEmpty(locationTv)) {
            // The exact value 北京 gets a notice appended to the city suffix; any other value just
            // gets the suffix, so 济南 becomes 济南市.
            if (locationTv.equals("北京")) {
                mLocationLocation.setText(locationTv + "市暂无定可预约医院");
            } else {
                mLocationLocation.setText(locationTv + "市");
            }
        }

        // initData only starts the request, so initRecyclerView runs before any city data exists.
        initData();
        initRecyclerView();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        mLocationProvince.setText(province);
    }

    private void showLoadError() {
        // Posted to the main thread because it is called from the network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Location_Activity.this, "城市列表加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //初始化数据
    private void initData() {
        OkHttp3Utlis.getIntance().postOkhttp("http://www.medical-app.example/public/index.php/mobile/common/city", null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoadError();
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful status closes the response without reading its body, then shows
                // the failure toast.
                if (!response.isSuccessful()) {
                    response.close();
                    showLoadError();
                    return;
                }
                // string() reads the whole body at once, and trimming removes surrounding
                // whitespace before parsing.
                String json = response.body().string().trim();
                Log.e("zzzz", json);
                City_Bean city_bean;
                // Malformed JSON is turned into null, and Gson also returns null for an empty
                // body, so both share the failure path below with a body that has no data.
                try {
                    city_bean = new Gson().fromJson(json, City_Bean.class);
                } catch (JsonParseException e) {
                    city_bean = null;
                }
                if (city_bean == null || city_bean.getData() == null) {
                    showLoadError();
                    return;
                }
                // Captured as final so the runnable and the click listener both index into the
                // same list.
                final List<City_Bean.DataBean> list = city_bean.getData();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter and the RecyclerView setup are done inside the runnable
                        // because views may only be changed on the main thread.
                        adapter = new BaseRecyclerAdapter<City_Bean.DataBean>(Location_Activity.this, list, R.layout.adapter_item_location) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, City_Bean.DataBean dataBean, int position, boolean isScrolling) {

                                holder.setText(R.id.nLocation_city, dataBean.getAname());

                            }
                        };

                        mLocationCity.addItemDecoration(new DividerItemDecoration(Location_Activity.this,DividerItemDecoration.VERTICAL));
                        mLocationCity.setLayoutManager(new LinearLayoutManager(Location_Activity.this, LinearLayoutManager.VERTICAL,false));
                        mLocationCity.setAdapter(adapter);

                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onItemClick(RecyclerView parent, View itemView, int position) {

                                // position indexes the captured list directly; replace removes
                                // every 市 in the name, so 济南市 becomes 济南 before it is posted on
                                // the default EventBus.
                                String City = list.get(position).getAname();
                                String replace = City.replace("市", "");
                                EventBus.getDefault().post(new LocationEvent(replace));
                                Location_Activity.this.finish();
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * Clicks on the city list and the location text reach this method; each case only breaks, so
     * they have no effect.
     */
    @OnClick({R.id.mLocation_city, R.id.mLocation_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLocation_province:
                break;
            case R.id.mLocation_city:
                break;
            case R.id.mLocation_location:
                break;
        }
    }


}
