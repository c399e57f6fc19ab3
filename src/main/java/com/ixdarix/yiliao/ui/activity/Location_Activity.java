/*
 * Lets the user pick a city. onCreate shows the location passed in the "locationTv" extra, then
 * requests the city list; the response callback parses it with Gson and fills the RecyclerView on
 * the UI thread. An item tap is the only path that records a choice: it stores the trimmed name
 * under poiName, posts a LocationEvent and finishes. A failed request, a non-success status, an
 * unparsable body or a missing data list leaves the list empty and shows the user no message.
 */
package com.ixdarix.yiliao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.City_Bean;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.ebs.LocationEvent;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists cities fetched from the server. Tapping one stores its name as poiName, posts a
 * LocationEvent with its name and id, then closes this screen.
 */
public class Location_Activity extends BaseActivity {

    /**
     * Fixed province label (Shandong) shown above the list; it does not change with the fetched
     * cities.
     */
    private String province = "山东省";

    @BindView(R.id.mLocation_province)
    TextView mLocationProvince;
    @BindView(R.id.mLocation_city)
    RecyclerView mLocationCity;
    @BindView(R.id.mLocation_location)
    TextView mLocationLocation;
    /**
     * Created only when a response arrives, so it stays null until the list has loaded.
     */
    private BaseRecyclerAdapter<City_Bean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String locationTv = intent.getStringExtra("locationTv");
        // A missing or empty extra leaves the label with the layout's own text. Beijing gets a
        // notice that no bookable hospital is available; any other name gets 市 appended, so 青岛
        // shows as 青岛市.
        if (!TextUtils.isEmpty(locationTv)) {
            if (locationTv.equals("北京")) {
                mLocationLocation.setText(locationTv + "市暂无定可预约医院");
            } else {
                mLocationLocation.setText(locationTv + "市");
            }
        }
        // The request is asynchronous, so the province label set by initRecyclerView appears
        // before the list does.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mLocationProvince.setText(province);

    }

    private void initData() {
        OkHttp3Utlis.getIntance().postOkhttp("https://service.example/mobile/common/city", null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-success responses are closed and ignored, so the list is never populated in
                // that case.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // Whitespace is trimmed before parsing, and a body Gson cannot parse ends the
                // callback silently.
                String string = response.body().string().trim();
                Log.e("zzzz", string);
                City_Bean city_bean;
                try {
                    city_bean = new Gson().fromJson(string, City_Bean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (city_bean == null || city_bean.getData() == null) {
                    return;
                }
                final List<City_Bean.DataBean> data = city_bean.getData();
                // Views may only be changed on the main thread, so adapter creation and
                // RecyclerView setup are posted there from the network callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new BaseRecyclerAdapter<City_Bean.DataBean>(Location_Activity.this, data, R.layout.adapter_item_location) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, City_Bean.DataBean item, int position, boolean isDownUp) {
                                // Each row shows the city name as received, including its suffix.
                                holder.setText(R.id.nLocation_city, item.getAname());
                            }
                        };
                        mLocationCity.addItemDecoration(new DividerItemDecoration(Location_Activity.this, DividerItemDecoration.VERTICAL));
                        mLocationCity.setLayoutManager(new LinearLayoutManager(Location_Activity.this, OrientationHelper.VERTICAL, false));
                        mLocationCity.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onItemClick(RecyclerView parent, View itemView, int position) {
                                // replace removes every 市, not just the ending, so 济南市 becomes 济南.
                                // The same list given to the adapter is indexed here, so position
                                // matches the tapped row.
                                String replace = data.get(position).getAname().replace("市", "");
                                // aid is turned into text for LocationEvent; the + "" below leaves
                                // it unchanged.
                                String aid = String.valueOf(data.get(position).getAid());
                                // The city is kept as poiName for the location labels; the
                                // selection reaches subscribers through the default EventBus,
                                // and this screen finishes right after posting.
                                Hawk.put("poiName", replace);
                                EventBus.getDefault().post(new LocationEvent(replace, aid + ""));
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    @OnClick({R.id.mLocation_city, R.id.mLocation_location})
    public void onViewClicked(View view) {
        // Both cases are empty, so clicks on the list view itself or on the location label have no
        // effect; city choices go through the adapter's item listener instead.
        switch (view.getId()) {
            case R.id.mLocation_city:
                break;
            case R.id.mLocation_location:
                break;
        }
    }
}
