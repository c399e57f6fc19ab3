/*
 * Collects a delivery address and submits it as a signed request. When the screen opens, a
 * background thread parses a bundled JSON file of provinces, cities and areas. It fills two sets
 * of lists with the same shape: one holds names for the picker, the other holds ids. A handler
 * message then marks the data as loaded, and only after that does tapping the region field open
 * the three-level picker. That picker stores the chosen ids. Saving validates the fields, signs
 * the parameters, asks for confirmation and closes the screen when the server returns code 1.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.JsonBean;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UseraddressAdd_Info;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAdress_Activity extends BaseActivity2 {
    @BindView(R.id.et_szdq)
    EditText etSzdq;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    /**
     * The province id is an int taken from JsonBean. The city and county ids are strings read from
     * the id lists at the picked indexes.
     */
    private int province_id;
    private String city_id, county_id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_adress;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加收货地址");
    }

    @Override
    public void initData() {
        // Loading is started through the handler rather than directly, and the handler creates the
        // parsing thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Created once on the first MSG_LOAD_DATA; later load messages reuse the guard and start
     * nothing.
     */
    private Thread thread;
    /**
     * Set only on the main thread when MSG_LOAD_SUCCESS is handled; until then taps on the region
     * field do nothing.
     */
    private boolean isLoaded = false;


    /**
     * Id lists mirroring the shape of the options lists, so the same three picker indexes select a
     * name in one and an id in the other.
     */
    private ArrayList<JsonBean> index1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> index2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> index3Items = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                // A load failure has no handling here.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @OnClick({R.id.tv_province, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province://所在地区
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.bt_save://保存 添加地址
                // All inputs are trimmed, so text made only of spaces counts as empty.
                String tv_province = tvProvince.getText().toString().trim();
                String tv_name = tvName.getText().toString().trim();
                String tv_phone = tvPhone.getText().toString().trim();
                String et_szdq = etSzdq.getText().toString().trim();

                // Checks run in a fixed order. The first empty field shows its toast, and break
                // leaves the switch without sending anything.
                if (TextUtils.isEmpty(tv_name)) {
                    ToastUtil.showShort(this, "请填写姓名");
                    break;
                }
                if (TextUtils.isEmpty(tv_phone)) {
                    ToastUtil.showShort(this, "请输入正确手机号码");
                    break;
                }
                if (TextUtils.isEmpty(tv_province)) {
                    ToastUtil.showShort(this, "请选择所在地区");
                    break;
                }
                if (TextUtils.isEmpty(et_szdq)) {
                    ToastUtil.showShort(this, "请选择详细地址");
                    break;
                }
                // The switch state is sent as status: 2 when the switch is opened, 1 when it is
                // not.
                int status;
                if (switchView.isOpened()) {
                    status = 2;
                } else {
                    status = 1;
                }
                Map<String, String> params = new TreeMap<>();
                // The user id comes from Hawk storage and is 0 when none is stored.
                params.put("uid", "" + Hawk.get("uid", 0));
                params.put("name", tv_name);
                params.put("phone", tv_phone);
                params.put("address", et_szdq);
                params.put("province", String.valueOf(province_id));
                params.put("city", city_id);
                params.put("county", county_id);
                params.put("status", String.valueOf(status));
                // The signature covers the sorted parameters without sign itself, which is added
                // afterwards.
                String sign1 = Md5Util2.createSign(params);
                params.put("sign", sign1);
                Logger.e("添加地址的 省ID:" + province_id);
                // The request is sent only when the dialog's save button is pressed; the other
                // button does nothing.
                DialogUtil.getIntanse().simpleDialog(this, null, "是否保存本次编辑结果？", "保存", "不保存", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        addAddress(params);
                    }

                    @Override
                    public void quxiao() {
                    }
                }).show();
                break;
        }
    }

    //提交添加地址请求
    private void addAddress(Map<String, String> params) {
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // showing a toast and calling finish is done on the UI thread.
        RxUtils.getInstance().retrofit.create(ApiService.class).postUseraddressAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressAdd_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UseraddressAdd_Info onkey_info) {
                        // Only code 1 shows the server message and closes the screen. Other codes
                        // and errors leave the form open with its input.
                        if (onkey_info.getCode() == 1) {
                            ToastUtil.showShort(AddAdress_Activity.this, onkey_info.getMsg());
                            finish();
                        }
                    }
                });
    }

    private OptionsPickerView pvOptions;
    /**
     * Name lists the picker displays; initJsonData fills them in the same loop as the id lists.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        // The three selected positions index the name lists and the id lists alike. For example,
        // options 0, 1 and 0 show province 0, city 1 of that province and area 0 of that city,
        // joined by two spaces. They also set county_id from index3Items at [0][1][0].
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(option2)
                        + "  " + options3Items.get(options1).get(option2).get(options3);

                tvProvince.setText(tx);

                province_id = index1Items.get(options1).getName_id();
                city_id = index2Items.get(options1).get(option2);
                county_id = index3Items.get(options1).get(option2).get(options3);
            }
        })
                .setTitleText("")
                .setSubmitText("确定")//确定按钮文字
                .setSubCalSize(13)
                .setSubmitColor(0xFF212121)
                .setCancelText("取消 ")//取消按钮文字
                .setSubCalSize(13)
                .setCancelColor(0xFF212121)
                .setDividerColor(0xFFE6E6E6)
                .setTextColorCenter(0xFF000000) // 设置选中项文字颜色
                .setContentTextSize(15)
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setSelectOptions(14, 1, 1)  //设置默认选中项
                .build();
        // The three levels must be nested by the same indexes; initJsonData guarantees every city
        // has at least one area entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
        pvOptions.show();
    }

    /**
     * Reads an asset line by line and joins the lines without separators, which is fine for JSON.
     * On an IOException it returns whatever was read before the error. The reader is closed in
     * finally whether or not reading failed.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Runs on the background thread started by the handler. It fills the name and id lists
     * province by province, then posts MSG_LOAD_SUCCESS so the flag is set on the main thread.
     */
    private void initJsonData() {//解析数据
        /**
         * 添加省份数据
         */
        String JsonData = getJson(this, "provincezk.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加城市数据
         */
        options1Items = jsonBean;

        // The first picker level uses the same parsed list for names and for province ids.
        index1Items = jsonBean;


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<String> index2List = new ArrayList<>();

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            ArrayList<ArrayList<String>> index3List = new ArrayList<>();


            // Each city adds its name to CityList and its id to index2List at the same position,
            // keeping both second-level lists aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                String name_id = "" + jsonBean.get(i).getCityList().get(c).getName_id();
                index2List.add(name_id);

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                ArrayList<String> City_List_id = new ArrayList<>();

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_List_id.add("");
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        // The area id is read at the same index as the area name, so area_id must
                        // have at least as many entries as area.
                        String area_id = jsonBean.get(i).getCityList().get(c).getArea_id().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        City_List_id.add(area_id);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                index3List.add(City_List_id);
            }
            options2Items.add(CityList);//添加该省所有市数据
            index2Items.add(index2List);

            options3Items.add(Province_AreaList);//添加该省所有地区数据
            index3Items.add(index3List);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The TypeToken carries the generic ArrayList<JsonBean> type into Gson. If parsing throws, it
     * logs, posts MSG_LOAD_FAILED and returns the empty list created above.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            Gson gson = new Gson();
            detail = gson.fromJson(result, new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除所有待处理的消息
        if (mHandler != null) {
            // Removing pending messages stops the handler from acting on load messages after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键消失
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the picker is showing, back only dismisses it; otherwise back is handled
            // normally.
            if (null != pvOptions && pvOptions.isShowing()) {
                pvOptions.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
