/*
 * Drives the shop tab's home screen: a banner, a five-column icon grid, image slots in the middle,
 * today's-deal and brand grids, category tabs and a cart badge. init asks the presenter to load
 * the banner, deals, brand items, icons and category tabs, and those results come back through
 * onSuccess, which picks a branch by the runtime type of the result. The fragment itself fetches
 * the cart count and four groups of middle images with Retrofit and RxJava: work runs on the io
 * scheduler and results arrive on the main thread. Item taps post a sticky EventBus event before
 * starting the next activity, so that activity can read the chosen id.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.simple.toolbox.widget.CornerImageView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.AnZhengZhaoYao_Activity;
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.moudle.activity.shopcart_.ShopCart_Activity;
import com.ixdarix.yiliao.moudle.find.fragment.rvv.SpacesItemDecoration;
import com.ixdarix.yiliao.moudle.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.mvp.MVPBaseFragment;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.AzzyEvent;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.HomeHomemiddle_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderCartCountkey_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopBrand_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodstype_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopRecommend_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopTodaydeal_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the contract's View, so the presenter hands parsed responses to onSuccess and failures
 * to onFailure and onError.
 */
public class Hospital_Fragment extends MVPBaseFragment<Hospital_Contract.View, Hospital_Presenter> implements Hospital_Contract.View {
    /**
     * ButterKnife injects these views from the layout named in getLayoutId; the Banner is bound
     * under the view-pager id.
     */
    @BindView(R.id.nHospital_vp)
    Banner nHospitalVp;
    @BindView(R.id.nHospital_rv_icon)
    RecyclerView nHospitalRvIcon;
    /**
     * imgOne to imgSix are written by two paths: setHomeHomemiddle3 and setHomeHomemiddle4, and
     * also the ShopRecommend_Info branch of onSuccess. Whichever response is handled last decides
     * what each slot shows.
     */
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.img_six)
    ImageView imgSix;
    @BindView(R.id.nHospital_today)
    RecyclerView nHospitalToday;
    @BindView(R.id.nHospital_ppzx)
    RecyclerView nHospitalPpzx;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    /**
     * Shows the cart-count badge and also acts as the cart button in onViewClicked.
     */
    @BindView(R.id.cornerimg)
    CornerImageView cornerImg;
    @BindView(R.id.nHospital_fvp)
    ViewPager nHospitalFvp;
    @BindView(R.id.nHome_search)
    TextView nHomeSearch;
    /**
     * ivTu and ivTu2 are filled by the typeid 8 request, and ivTu3 by the typeid 9 request.
     */
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.iv_tu2)
    ImageView ivTu2;
    @BindView(R.id.iv_tu3)
    ImageView ivTu3;
    @BindView(R.id.nHospital_wddd)
    LinearLayout nHospitalWddd;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospital_;
    }

    /**
     * No intent arguments are read for this screen.
     */
    @Override
    public void initGetIntent() {

    }


    /**
     * 获取商城购物车数量
     */
    private void initShopNumber() {
        // The uid comes from Hawk storage with 0 as the default, so a user who is not signed in
        // still sends the string "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + (Integer) Hawk.get("uid", 0));
        // A Retrofit service is built from the shared RxUtils2 instance on each call.
        // observeOn(mainThread) is what allows onNext to touch cornerImg directly.
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCarCountkey(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderCartCountkey_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a short toast, and the badge keeps whatever text it
                        // had.
                        ToastUtil.showShort(getActivity(), "商城异常");
                    }

                    @Override
                    public void onNext(OrderCartCountkey_Info info) {
                        // Only code 1 is treated as success; any other code leaves the badge
                        // unchanged without a message.
                        if (info.getCode() == 1) {
                            int goodstypes = info.getGoodstypes();
                            // The goodstypes count becomes the badge text; for example, 3 becomes
                            // "3".
                            cornerImg.setCornerText(String.valueOf(goodstypes));
                        }
                    }
                });
    }

    @Override
    public void init() {
        // These presenter calls only start loading. Their results arrive later and in no fixed
        // order through onSuccess, where today's deals, brands, icons and tabs are built.
        mPresenter.setBanner(nHospitalVp);  //商城顶部的广告
        mPresenter.setToady(null);          //今日推荐
        mPresenter.setPpzx(null);     //ppzx
        // The child fragment manager is used because the tab pages are fragments nested inside
        // this fragment.
        mPresenter.setTabCommodity(nHospitalFvp, tabLayout, getChildFragmentManager());  //Fragment中套Fragment
        mPresenter.setIcon(null);  //九宫格 图标



        // The five requests below are independent and asynchronous; their callbacks can run in any
        // order.
        initShopNumber(); //购物车的数字展示 右上角
        setHomeHomemiddle();
        setHomeHomemiddle2();
        setHomeHomemiddle3();
        setHomeHomemiddle4();


    }

    /**
     * 中间位置的素材2张图片
     */
    public void setHomeHomemiddle() {
        // typeid 8 selects the pair of images that fills ivTu and ivTu2.
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "8");
        RxUtils2.getInstance()
                .retrofit.create(ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed and logged, so the image views keep their layout
                        // defaults.
                        e.printStackTrace();
                        Logger.e("MyFind", e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeHomemiddle_info) {
                        if (homeHomemiddle_info.getCode() == 1) {
                            // The first two entries are read by index. Entry 0 goes to ivTu and
                            // entry 1 goes to ivTu2.
                            String pic = homeHomemiddle_info.getData().get(0).getPic();
                            String pic1 = homeHomemiddle_info.getData().get(1).getPic();
                            // The server returns a relative pic path, which is appended to a fixed
                            // host prefix. Glide ties the load to the fragment's context.
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic).into(ivTu);
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic1).into(ivTu2);
                        }
                    }
                });
    }


    /**
     * 中间位置的素材1张图片
     */
    public void setHomeHomemiddle2() {
        HashMap<String, String> map = new HashMap<>();
        // typeid 9 supplies one image, which goes into ivTu3.
        map.put("typeid", "9");
        RxUtils2.getInstance()
                .retrofit.create(ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind", e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeHomemiddle_info) {
                        if (homeHomemiddle_info.getCode() == 1) {
                            String pic = homeHomemiddle_info.getData().get(0).getPic();
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic).into(ivTu3);
                        }
                    }
                });
    }

    /**
     * 中间位置的素材2张图片
     */
    public void setHomeHomemiddle3() {
        HashMap<String, String> map = new HashMap<>();
        // typeid 6 fills imgOne and imgTwo, which the ShopRecommend_Info branch of onSuccess can
        // also write.
        map.put("typeid", "6");
        RxUtils2.getInstance()
                .retrofit.create(ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind", e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeHomemiddle_info) {
                        if (homeHomemiddle_info.getCode() == 1) {
                            String pic = homeHomemiddle_info.getData().get(0).getPic();
                            String pic1 = homeHomemiddle_info.getData().get(1).getPic();
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic).into(imgOne);
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic1).into(imgTwo);
                        }
                    }
                });
    }

    /**
     * 中间位置的素材4张图片
     */
    public void setHomeHomemiddle4() {
        HashMap<String, String> map = new HashMap<>();
        // typeid 7 supplies four entries, which fill imgThree to imgSix in list order.
        map.put("typeid", "7");
        RxUtils2.getInstance()
                .retrofit.create(ApiService.class)
                .postHomeHomemiddle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e("MyFind", e.getMessage());
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info homeHomemiddle_info) {
                        if (homeHomemiddle_info.getCode() == 1) {
                            String pic = homeHomemiddle_info.getData().get(0).getPic();
                            String pic1 = homeHomemiddle_info.getData().get(1).getPic();
                            String pic2 = homeHomemiddle_info.getData().get(2).getPic();
                            String pic3 = homeHomemiddle_info.getData().get(3).getPic();
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic).into(imgThree);
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic1).into(imgFour);
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic2).into(imgFive);
                            Glide.with(getContext()).load("https://www.clinic-mall.example" + pic3).into(imgSix);
                        }
                    }
                });
    }


    /**
     * Each block is a separate if that checks the result's class, so a result only changes the
     * views that belong to its type.
     */
    @Override
    public void onSuccess(Object o) {

        if (o instanceof ShopTodaydeal_Info) {  //今日推荐

            // data is final so the click listener can map an adapter position back to its item id.
            final List<ShopTodaydeal_Info.DataBean> data = ((ShopTodaydeal_Info) o).getData();

            BaseRecyclerAdapter<ShopTodaydeal_Info.DataBean> adapter = new BaseRecyclerAdapter<ShopTodaydeal_Info.DataBean>
                    (getActivity(), data, R.layout.adapter_item_hospital_today) {
                @Override
                public void convert(BaseRecyclerHolder holder, ShopTodaydeal_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.b_hospital_name, item.getName());
                    // The price passes through CheckDecimalPointUtils.checkPoint before the
                    // currency prefix is added.
                    holder.setText(R.id.b_money, "¥ " + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                    holder.setImageByUrl(R.id.b_picture, "https://www.clinic-mall.example" + item.getPic());
                }
            };
            //布局
            nHospitalToday.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

            //itemDecoration分割
            SpacesItemDecoration decoration = new SpacesItemDecoration(14, 0);
            nHospitalToday.addItemDecoration(decoration);

            //适配器
            nHospitalToday.setAdapter(adapter);

            //点击跳转详情
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(getActivity(), Detail_Activity.class);
                    int id = (data.get(position).getId());
                    // The id is posted as a sticky event before startActivity, so Detail_Activity
                    // can still receive it when it registers after it starts. For example, id 105
                    // travels as the string "105".
                    EventBus.getDefault().postSticky(new MessageEvent("" + id));
                    startActivity(intent);
                }
            });
        }


        if (o instanceof ShopRecommend_Info) { //中间位置图片
            // Response index i maps to slot i: entry 0 goes to imgOne and entry 5 goes to imgSix.
            ImageView[] imgs = {imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix};
            final List<ShopRecommend_Info.DataBean> data = ((ShopRecommend_Info) o).getData();
            //设置中间的mid
            for (int i = 0; i < data.size(); i++) {
                Glide.with(getContext())
                        .load("https://www.clinic-mall.example" + data.get(i).getPic())
                        .into(imgs[i]);
            }
        }

        if (o instanceof ShopBrand_Info) {  //ppzx  品牌专享
            // Handled the same way as today's deals, but each cell also shows getDrname and uses
            // 12 as the first spacing value.
            final List<ShopBrand_Info.DataBean> data = ((ShopBrand_Info) o).getData();
            BaseRecyclerAdapter<ShopBrand_Info.DataBean> adapter = new BaseRecyclerAdapter<ShopBrand_Info.DataBean>(
                    getActivity(), data, R.layout.adapter_item_hospital_ppzx) {
                @Override
                public void convert(BaseRecyclerHolder holder, ShopBrand_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.b_hospital_name, item.getName());
                    holder.setText(R.id.b_money, "¥ " + CheckDecimalPointUtils.checkPoint(item.getMoney()));
                    holder.setText(R.id.b_drname, item.getDrname());
                    holder.setImageByUrl(R.id.b_picture, "https://www.clinic-mall.example" + item.getPic());
                }
            };

            //布局
            nHospitalPpzx.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

            //itemDecoration分割
            SpacesItemDecoration decoration = new SpacesItemDecoration(12, 0);
            nHospitalPpzx.addItemDecoration(decoration);

            //适配器
            nHospitalPpzx.setAdapter(adapter);

            //点击跳转详情
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(getActivity(), Detail_Activity.class);
                    // Looks up the item id by the clicked position in the captured list and sends
                    // it to Detail_Activity in the same way as the deal grid.
                    int id = (data.get(position).getId());
                    EventBus.getDefault().postSticky(new MessageEvent("" + id));
                    startActivity(intent);
                }
            });
        }
        // Builds the category tabs and their pages from the goods-type list.
        if (o instanceof ShopGoodstype_Info) {
            final List<ShopGoodstype_Info.DataBean> data = ((ShopGoodstype_Info) o).getData();   //推荐 + data分类名称
            List<String> list = new ArrayList<>();
            final List<String> list_id = new ArrayList<>();
            // The fixed first tab shifts every server category one position to the right. Tab n
            // shows data entry n-1, and its id sits at list_id index n.
            list.add("推荐"); //0   写死的
            list_id.add("0");
            // Entry i of data is paired with id[i]; categories past the seventh keep their own
            // customid. For example, three names give tabs [推荐, n0, n1, n2] with ids [0, 62, 55, 295].
            int[] id = new int[]{62, 55, 295, 62, 62, 77, 97};
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getName());
                list_id.add((i < id.length ? id[i] : data.get(i).getCustomid()) + ""); //其余的分类id
            }
            Logger.e("zk" + list.toString());
            Logger.e("zk" + list_id.toString());
            // The adapter receives the titles and their count, so the tab count is always
            // data.size() + 1.
            final CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getChildFragmentManager()
                    , list.size()
                    , list
                    , getActivity());
            adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                @Override
                public Fragment getFragment(int position) {
                    // The page gets its position through newInstance and its category id as a
                    // string under the key "hha". Both lists share the same index, so position 0
                    // receives "0".
                    TabTwo_Fragment instance = TabTwo_Fragment.newInstance(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("hha", "" + list_id.get(position));
                    instance.setArguments(bundle);
                    return instance;
                }
            });

            nHospitalFvp.setAdapter(adapter);
            //指定ViewPager
            tabLayout.setupWithViewPager(nHospitalFvp);
            // Opens on the fixed first tab.
            nHospitalFvp.setCurrentItem(0);
        }

        if (o instanceof StoreCustomclass_Info) { // 商城 图标
            // Logs the whole icon response before the grid is built.
            Logger.i("商城 图标:" + o.toString());
            final List<StoreCustomclass_Info.DataBean> data = ((StoreCustomclass_Info) o).getData();

            BaseRecyclerAdapter<StoreCustomclass_Info.DataBean> adapter = new BaseRecyclerAdapter<StoreCustomclass_Info.DataBean>
                    (getActivity(), data, R.layout.adapter_azzy_gridview_tv_img) {
                @Override
                public void convert(BaseRecyclerHolder holder, StoreCustomclass_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.tv, item.getName());
                    holder.setImageByUrl(R.id.img, "https://www.clinic-mall.example" + item.getIcon());
                }
            };

            //布局
            nHospitalRvIcon.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));

            //itemDecoration分割
            SpacesItemDecoration decoration2 = new SpacesItemDecoration(14, 28);
            nHospitalRvIcon.addItemDecoration(decoration2);

            //适配器
            nHospitalRvIcon.setAdapter(adapter);

            //点击跳转
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(getContext(), AnZhengZhaoYao_Activity.class);
                    // AzzyEvent carries the icon's server id and its grid position as strings. It
                    // is sticky so AnZhengZhaoYao_Activity can read both after it starts.
                    EventBus.getDefault().postSticky(new AzzyEvent("" + data.get(position).getId(), "" + position));
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * Presenter failures cause no visible change on this screen.
     */
    @Override
    public void onFailure(String result) {

    }

    /**
     * Errors from the presenter are ignored here.
     */
    @Override
    public void onError() {

    }

    /**
     * Completion needs no handling because onSuccess already built each section.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroyView() {
        // Only the base class teardown runs; the pending Rx subscriptions are not touched here.
        super.onDestroyView();

    }


    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.nHome_search, R.id.cornerimg, R.id.nHospital_wddd})
    public void onViewClicked(View view) {
        // Routes the three clickable views bound by @OnClick.
        switch (view.getId()) {
            case R.id.nHome_search:
                Intent intents = new Intent(getContext(), Hospital_Search_Activity.class);
                startActivity(intents);
                break;
            case R.id.cornerimg:
                // A uid of 0, the default when Hawk holds none, sends the user to login instead of
                // the cart.
                int uid = (int) Hawk.get("uid", 0);
                Logger.i("账号id==" + uid);
                if (uid == 0) {
                    startActivity(new Intent(getActivity(), LogIn_Activity.class));
                } else {
                    startActivity(new Intent(getActivity(), ShopCart_Activity.class));
                }
                break;
            case R.id.nHospital_wddd:
                // Builds a small dialog without a title, from the dialog_hosiptal_wddd layout,
                // anchored near the top-right corner.
                final Dialog dialog = new Dialog(getContext());
                // 无标题
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // 加载自定义布局
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hosiptal_wddd, null);

                dialog.setContentView(view1);
                final Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // With TOP|RIGHT gravity, params.x is measured inward from the right edge and
                // params.y down from the top edge.
                window.setGravity(Gravity.TOP | Gravity.RIGHT); // 右上角
                // 设置偏移
                params.x = 20;
                // Together with x = 20, this places the dialog 20 px in from the right edge and
                // 140 px down from the top.
                params.y = 140;
                // 设置显示透明度[0-1]
                params.alpha = 0.999f;
                // The offsets and alpha take effect only after being written back to the window.
                window.setAttributes(params);
                // 背景变暗
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // FLAG_DIM_BEHIND, added just above, darkens the screen behind the dialog once it
                // is shown.
                dialog.show();


                // The same params object is written to the window again after show.
                window.setAttributes(params);
                // Cancelable means the back key or a tap outside dismisses the dialog.
                dialog.setCancelable(true);
                break;
            default:
                break;
        }
    }
}
