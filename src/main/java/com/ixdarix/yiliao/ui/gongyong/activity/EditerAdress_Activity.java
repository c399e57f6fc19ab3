/*
 * Edits one saved delivery address. initData reads the address id and fetches its fields, which
 * fill the form and set the region ids. Save validates the form and posts every field; the
 * toolbar's delete posts only uid and id after a confirm dialog. Each request map comes fresh from
 * params() and is signed just before sending. The region picker overwrites the label and the three
 * region ids together, so they stay consistent.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.JsonBean;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UseraddressDel_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressEditInfo_Info;
import com.ixdarix.yiliao.util.rx.bean.UseraddressEdit_Info;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑收货地址: loads the address named by the extra "id", saves the changes or deletes it. The
 * region is picked from the same asset tree as AddAdress_Activity.
 */
public class EditerAdress_Activity extends BaseActivity2 {
    /**
     * Holds the detailed street address: filled from getAddress and sent as "address".
     */
    @BindView(R.id.et_szdq)
    TextView etSzdq;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    /**
     * On means default address, sent as status 2; a loaded status of 2 turns it on.
     */
    @BindView(R.id.switchView)
    SwitchView switchView;

    /**
     * Address id from the extra; it stays null without a bundle, and params() then sends the text
     * "null".
     */
    private String id;
    /**
     * The region ids sent on save: the loaded ones until another region is picked.
     */
    private int province_id;
    /**
     * Strings, unlike province_id; county_id becomes "" after picking a city without district ids.
     */
    private String city_id, county_id;
    /**
     * Parsed asset tree, loaded on the first picker tap and reused afterwards.
     */
    private List<JsonBean> provinces;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editer_adress;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("编辑收货地址");
        // The right-hand toolbar text asks for confirmation; only the confirm button calls
        // delAddress, and cancel does nothing.
        setMainTitleRightText("删除", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil.getIntanse().simpleDialog(mActivity, null, "是否删除该地址？", "删除", "取消", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        delAddress();
                    }

                    @Override
                    public void quxiao() {
                    }
                }).show();
            }
        });
    }

    @Override
    public void initData() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
        }
        // Runs after id is read, so the request names this address.
        initEditInfo();
    }

    /**
     * Returns a new map each time, so fields of different requests never mix; TreeMap iterates its
     * keys in sorted order, and uid is 0 when Hawk holds none.
     */
    private Map<String, String> params() {
        Map<String, String> params = new TreeMap<>();
        params.put("uid", "" + Hawk.get("uid", 0));
        params.put("id", "" + id);
        return params;
    }

    private void initEditInfo() {
        Map<String, String> params = params();
        // createSign runs before "sign" is put, so the signature covers exactly uid and id.
        params.put("sign", Md5Util2.createSign(params));
        // The request runs on the io scheduler and onNext on the main thread, which it needs
        // because it writes to views.
        RxUtils.getInstance().retrofit.create(ApiService.class).postUseraddressEditInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressEditInfo_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only prints the error; the form stays empty and the region
                        // ids stay 0 and null.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UseraddressEditInfo_Info info) {
                        // Only code 1 with data fills the form; any other answer leaves it
                        // unchanged and shows no message.
                        if (info.getCode() == 1 && info.getData() != null) {
                            UseraddressEditInfo_Info.DataBean data = info.getData();
                            tvName.setText(data.getName());
                            tvPhone.setText(data.getPhone());
                            etSzdq.setText(data.getAddress());
                            // Same two-space layout as the picker's label, so both paths produce
                            // one format.
                            tvProvince.setText(data.getProvince_name() + "  " + data.getCity_name() + "  " + data.getCounty_name());
                            // Kept so a save without a new pick resends the loaded region.
                            province_id = data.getProvince();
                            city_id = data.getCity();
                            county_id = data.getCounty();
                            switchView.setOpened(data.getStatus() == 2);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_province, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province://所在地区
                showPickerView();
                break;
            case R.id.bt_save://保存
                // Checks run in order and stop at the first empty field with its toast; the phone
                // is only checked for being empty, not for its format.
                String name = tvName.getText().toString().trim();
                String phone = tvPhone.getText().toString().trim();
                String address = etSzdq.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(this, "请填写姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(this, "请输入正确手机号码");
                } else if (TextUtils.isEmpty(tvProvince.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请选择所在地区");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(this, "请填写详细地址");
                } else {
                    // A fresh map with uid and id, extended by the form fields; sign is computed
                    // last, over all of them.
                    Map<String, String> params = params();
                    params.put("name", name);
                    params.put("phone", phone);
                    params.put("address", address);
                    params.put("province", String.valueOf(province_id));
                    params.put("city", city_id);
                    params.put("county", county_id);
                    // Same as AddAdress_Activity: on sends 2 (default address), off 1.
                    params.put("status", switchView.isOpened() ? "2" : "1");
                    params.put("sign", Md5Util2.createSign(params));
                    editAddress(params);
                }
                break;
        }
    }

    /**
     * Shows the server's message for any answer code and closes the screen only on code 1, so a
     * rejected edit keeps the form for correction.
     */
    private void editAddress(Map<String, String> params) {
        RxUtils.getInstance().retrofit.create(ApiService.class).postUseraddressEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressEdit_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors are only printed; no toast appears and the
                        // screen stays open.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UseraddressEdit_Info info) {
                        ToastUtil.showShort(EditerAdress_Activity.this, info.getMsg());
                        if (info.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Signs the bare uid and id map; like a save, it closes on code 1 and shows the server's
     * message either way.
     */
    private void delAddress() {
        Map<String, String> params = params();
        params.put("sign", Md5Util2.createSign(params));
        RxUtils.getInstance().retrofit.create(ApiService.class).postUseraddressDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressDel_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UseraddressDel_Info info) {
                        ToastUtil.showShort(EditerAdress_Activity.this, info.getMsg());
                        if (info.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }

    /**
     * The region picker: provinces, their cities and the cities' districts from provincezk.json.
     */
    private void showPickerView() {
        // Parses the asset once; on a read error it returns without a picker and provinces stays
        // null, so the next tap retries.
        if (provinces == null) {
            try (InputStreamReader reader = new InputStreamReader(getAssets().open("provincezk.json"), "UTF-8")) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<JsonBean>>() {
                }.getType());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        // Builds the second and third columns index for index with provinces: cities.get(i) names
        // province i's cities and areas.get(i).get(j) lists city j's districts. Example: a
        // province whose cities are A, with districts x and y, and B, with none, gives cities [A,
        // B] and areas [[x, y], [""]].
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> areas = new ArrayList<>();
        for (JsonBean province : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cityNames.add(city.getName());
                // An empty entry keeps the three columns aligned for a city without districts.
                boolean none = city.getArea() == null || city.getArea().isEmpty();
                cityAreas.add(none ? Collections.singletonList("") : city.getArea());
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices address provinces, cities and areas at once because the lists
                // were built in parallel.
                JsonBean.CityBean city = provinces.get(options1).getCityList().get(option2);
                // For a city without districts, options3 selects the "" entry, so the label ends
                // after two spaces.
                tvProvince.setText(provinces.get(options1).getPickerViewText() + "  " + city.getName()
                        + "  " + areas.get(options1).get(option2).get(options3));
                province_id = provinces.get(options1).getName_id();
                city_id = "" + city.getName_id();
                // options3 indexes area_id, the id list running parallel to the district names;
                // with no ids, county_id becomes "".
                county_id = city.getArea_id() == null || city.getArea_id().isEmpty() ? "" : city.getArea_id().get(options3);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        // Takes the three aligned lists, with the provinces supplying the first column, so the
        // indices handed back to onOptionsSelect match them.
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }
}
