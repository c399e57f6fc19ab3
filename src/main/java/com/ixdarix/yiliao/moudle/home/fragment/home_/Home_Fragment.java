/*
 * Builds a medical home screen: a banner, a flipping strip of short titles, rows of goods, doctors
 * and hospitals, a department grid, a disease tag cloud and a tabbed article pager, plus entry
 * tiles that open other screens. init hands views and endpoint strings to the presenter. Each data
 * object that later reaches onSuccess is tested against a chain of independent instanceof checks,
 * and a match builds the adapter and click handling for one section. Location text arrives through
 * an EventBus subscriber, and the banner's autoplay runs between onStart and onStop. Several
 * clicks open a WebViewActivity, passing a toolbar title and a page URL as extras.
 */
package com.ixdarix.yiliao.moudle.home.fragment.home_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Dolists_Info;
import com.ixdarix.yiliao.beans.Hlist_Info;
import com.ixdarix.yiliao.moudle.activity.Appointment_Activity;
import com.ixdarix.yiliao.moudle.activity.Hospitallisting_Activity;
import com.ixdarix.yiliao.moudle.activity.Location_Activity;
import com.ixdarix.yiliao.moudle.activity.Pharmacy_Activity;
import com.ixdarix.yiliao.moudle.activity.Search_Activity;
import com.ixdarix.yiliao.moudle.activity.WebViewActivity;
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.moudle.home.fragment.Tab_Fragment;
import com.ixdarix.yiliao.mvp.MVPBaseFragment;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.ebs.LocationEvent;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletype_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDepartmentlist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDiseaselist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctorlist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeGoods_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHomemiddle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHospitallist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeTitle_Info;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of the home contract; mPresenter, supplied by MVPBaseFragment, does the
 * loading, and this class only turns each delivered bean into UI.
 */
public class Home_Fragment extends MVPBaseFragment<Home_Contract.View, Home_Prenster> implements Home_Contract.View {


    @BindView(R.id.nHome_location_tv)
    TextView nHomeLocationTv;
    @BindView(R.id.nHome_location)
    LinearLayout nHomeLocation;
    @BindView(R.id.nHome_search)
    TextView tvContent;
    @BindView(R.id.nHome_top)
    Toolbar nHomeTop;
    @BindView(R.id.nHome_app)
    AppBarLayout nHomeApp;
    @BindView(R.id.nHome_vp)
    Banner nNHomeVp;
    @BindView(R.id.nHome_viewFlipper)
    ViewFlipper nHomeViewFlipper;
    @BindView(R.id.iv_srys)
    ImageView ivSrys;
    @BindView(R.id.iv_bxfw)
    ImageView ivBxfw;
    @BindView(R.id.nHome_appointment)
    RelativeLayout nHomeAppointment;
    @BindView(R.id.nHome_pharmacy)
    RelativeLayout nHomePharmacy;
    @BindView(R.id.nHome_medical)
    LinearLayout nHomeMedical;
    @BindView(R.id.nHome_reportquery)
    RelativeLayout nHomeReportquery;
    @BindView(R.id.home_top2)
    RelativeLayout homeTop2;
    @BindView(R.id.home_top3)
    RelativeLayout homeTop3;
    @BindView(R.id.home_top4)
    LinearLayout homeTop4;
    @BindView(R.id.nHome_tjimg)
    ImageView nHomeTjimg;
    @BindView(R.id.nHome_healthy)
    RecyclerView nHomeHealthy;
    @BindView(R.id.home_top)
    RelativeLayout homeTop;
    @BindView(R.id.nHome_card)
    ImageView nNHomeCard;
    @BindView(R.id.nHome_rv)
    RecyclerView nNHomeRv;
    @BindView(R.id.nHome_rv2)
    RecyclerView nNHomeRv2;
    @BindView(R.id.nHome_vp2)
    ViewPager nNHomeVp2;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.nHome_department)
    RecyclerView nHomeDepartment;
    @BindView(R.id.nHome_diseases)
    TagFlowLayout nHomeDiseases;
    /**
     * Kept from onAttach so code can reach the host activity without going through getActivity().
     */
    private Activity mActivity;
    private BaseRecyclerAdapter<Hlist_Info.DataBean> adapter2;
    private BaseRecyclerAdapter<Dolists_Info.DataBean> adapter3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context passed to onAttach is an Activity; any other context type
        // would throw ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, which setText on a view requires
     * even if the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(LocationEvent locationEvent) {

        // Replaces the location label with the event's text; onViewClicked later reads this same
        // label back when opening the appointment screen.
        nHomeLocationTv.setText(locationEvent.getEvents());

    }

    @Override
    public void initGetIntent() {
        // This registration is paired with the unregister in onDestroy, so LocationEvent
        // deliveries reach this fragment only between those two calls.
        EventBus.getDefault().register(this);
    }

    private static final String TAG = "Home_Fragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts when the fragment becomes visible and is matched by stopAutoPlay in
        // onStop, so the banner does not keep cycling while off screen.
        nNHomeVp.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        nNHomeVp.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initGetIntent; without it EventBus would keep a
        // reference to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {

        //轮播图
        mPresenter.setBanner(nNHomeVp);
        // Each presenter call below gets either an endpoint string or the views it should fill;
        // the resulting data is expected back through onSuccess.
        mPresenter.setnHealthy("http://www.carehub.example/public/index.php");
        mPresenter.setDolist("http://www.carehub.example/public/index.php/mobile/common/dolist");
        //医院
        mPresenter.setHlist("http://www.carehub.example/public/index.php/mobile/common/hlist");
        //科室
        mPresenter.setDepartment(null, getActivity(), nHomeDepartment);
        //热门疾病
        mPresenter.setDiseases(null, getActivity(), nHomeDiseases);
        //首页资讯
        mPresenter.setTabXinwen(nNHomeVp2, tabLayout, getChildFragmentManager());
        //新消息
        mPresenter.setHomeviewFlipper();
        mPresenter.setHomeHomemiddle();

    }

    @Override
    public void onSuccess(Object data) {
        // Each instanceof block below is independent, so one call fills at most the section that
        // matches the runtime class of data.
        if (data instanceof HomeTitle_Info) {

            List<HomeTitle_Info.DataBean> data1 = ((HomeTitle_Info) data).getData();
            //健康简报
            for (int i = 0; i < data1.size(); i++) {

                // Titles are shown two per flipper page: an even index starts a page holding title
                // i and, if present, title i + 1. With 5 titles, pages are built at i = 0, 2 and
                // 4, and the last page fills only its first line.
                if (i % 2 == 0) {

                    View view = View.inflate(getContext(), R.layout.viewflipper_one, null);
                    ((TextView) view.findViewById(R.id.tv)).setText(data1.get(i).getTitle());
                    // This guard keeps an odd-length list from reading past its end on the final
                    // page.
                    if (i + 1 < data1.size()) {
                        ((TextView) view.findViewById(R.id.tv2)).setText(data1.get(i + 1).getTitle());
                    }

                    // Pages are appended to the flipper's existing children, so each delivery adds
                    // pages without removing earlier ones.
                    nHomeViewFlipper.addView(view);

                }
            }

        }


        if (data instanceof HomeGoods_Info) {

            //健康产品
            //1.完成图片加载数据的展示
            final List<HomeGoods_Info.DataBean> goods = ((HomeGoods_Info) data).getData();
            // The list captured here is the same one the adapter displays, which lets the click
            // handler below map a position straight to its bean.
            BaseRecyclerAdapter<HomeGoods_Info.DataBean> adapter = new BaseRecyclerAdapter<HomeGoods_Info.DataBean>(getActivity(), goods, R.layout.adapter_item_home_healthy) {
                @Override
                public void convert(BaseRecyclerHolder holder, HomeGoods_Info.DataBean item, int position, boolean isScrolling) {
                    //展示商品名称
                    holder.setText(R.id.b_title, item.getName());
                    //利用消除小数点后面的末尾的“0”的工具类
                    holder.setText(R.id.b_ask_price, CheckDecimalPointUtils.checkPoint(item.getMoney()));
                    // The image URL is a fixed host prefix followed by the bean's pic value, so
                    // pic must be a path relative to that host.
                    holder.setImageByUrl(R.id.b_picture, "https://www.medsite.example" + item.getPic());
                }
            };


            // A horizontal LinearLayoutManager lays the goods out in one side-scrolling row; the
            // doctor and hospital rows below use the same setup.
            nHomeHealthy.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayout.HORIZONTAL, false));
            nHomeHealthy.setAdapter(adapter);
            /*4.完成item的点击事件的处理*/
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    //这里实现页面跳转

                    Intent intent = new Intent(getActivity(), Detail_Activity.class);

                    //首先依据条目位置获取goods中对应的bean对象
                    int id = goods.get(position).getId();

                    // A sticky post is kept by EventBus and delivered to subscribers that register
                    // later, so a subscriber set up after startActivity can still receive this id
                    // as a string.
                    EventBus.getDefault().postSticky(new MessageEvent(id + ""));
                    startActivity(intent);
                    Logger.e(goods.get(position).getId() + "");
                }
            });
        }


        if (data instanceof HomeHomemiddle_Info) {

            // Only the first entry supplies the picture, so any further entries in the list are
            // ignored.
            List<HomeHomemiddle_Info.DataBean> homehomemiddle = ((HomeHomemiddle_Info) data).getData();
            // Only the first entry is used. Null or empty data leaves the picture as it is.
            if (homehomemiddle != null && homehomemiddle.size() > 0) {
                String picture2 = homehomemiddle.get(0).getPic();
                Glide.with(getActivity()).load("https://www.medsite.example" + picture2).into(nHomeTjimg);
            }

        }

        if (data instanceof HomeDoctorlist_Info) {

            final List<HomeDoctorlist_Info.DataBean> doctors = ((HomeDoctorlist_Info) data).getData();

            BaseRecyclerAdapter<HomeDoctorlist_Info.DataBean> adapter = new BaseRecyclerAdapter<HomeDoctorlist_Info.DataBean>(getActivity(), doctors, R.layout.adapter_item_home) {
                @Override
                public void convert(BaseRecyclerHolder holder, HomeDoctorlist_Info.DataBean item, int position, boolean isScrolling) {
                    // Grade values 1 to 4 each choose one title label; any other grade sets no
                    // title text, leaving whatever the view already shows.
                    holder.setText(R.id.b_true_name, item.getTrue_name());
                    if (item.getGrade() == 1) {
                        holder.setText(R.id.b_title, "住院医师");
                    } else if (item.getGrade() == 2) {
                        holder.setText(R.id.b_title, "主治医师 ");
                    } else if (item.getGrade() == 3) {
                        holder.setText(R.id.b_title, "副主任医师  ");
                    } else if (item.getGrade() == 4) {
                        holder.setText(R.id.b_title, "主任医师 ");
                    }

                    // The asking price is set as given, without the decimal formatting applied to
                    // goods prices.
                    holder.setText(R.id.b_ask_price, item.getAsk_price());
                    holder.setImageByUrl(R.id.b_picture, "https://www.medsite.example" + item.getPicture());
                }
            };

            nNHomeRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayout.HORIZONTAL, false));
            nNHomeRv.setAdapter(adapter);
            /*4.完成item的点击事件的处理*/

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {

                    // The doctor's did becomes a query parameter of the page URL passed to
                    // WebViewActivity, alongside a fixed Sources value of 3.
                    int did = doctors.get(position).getDid();

                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("toolbar_tv", "医生主页");
                    intent.putExtra("url", "https://" + "/www.medsite.example/h5/views/Hospital/DoctorsInfo.html?from=app&did=" + did + "&Sources=3");
                    startActivity(intent);

                }
            });


        }

        if (data instanceof HomeHospitallist_Info) {

            final List<HomeHospitallist_Info.DataBean> hospitals = ((HomeHospitallist_Info) data).getData();
            BaseRecyclerAdapter<HomeHospitallist_Info.DataBean> adapter = new BaseRecyclerAdapter<HomeHospitallist_Info.DataBean>(getActivity(), hospitals, R.layout.adapter_item_home2) {
                @Override
                public void convert(BaseRecyclerHolder holder, HomeHospitallist_Info.DataBean item, int position, boolean isScrolling) {

                    // Only the first hospital row shows the b_biaozhi marker; both branches set
                    // visibility explicitly, so a reused row never keeps a stale state.
                    if (position == 0) {
                        holder.getView(R.id.b_biaozhi).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.b_biaozhi).setVisibility(View.GONE);
                    }


                    holder.setText(R.id.b_hospital_name, item.getHospital_name());

                    // Grades 1 to 5 map to fixed labels; every other value, including 0 or a
                    // negative number, falls into the final else and gets the last label.
                    if (item.getGrade() == 1) {
                        holder.setText(R.id.b_grade, "三级甲等");
                    } else if (item.getGrade() == 2) {
                        holder.setText(R.id.b_grade, "三级医院");
                    } else if (item.getGrade() == 3) {
                        holder.setText(R.id.b_grade, "二级医院");
                    } else if (item.getGrade() == 4) {
                        holder.setText(R.id.b_grade, "一级医院");
                    } else if (item.getGrade() == 5) {
                        holder.setText(R.id.b_grade, "对外综合");
                    } else {
                        holder.setText(R.id.b_grade, "对外专科");
                    }


                    // Hospital types 1 to 6 map to fixed labels; any other value gets the label in
                    // the final else.
                    if (item.getHospitalType() == 1) {
                        holder.setText(R.id.b_hospitalType, "综合医院");
                    } else if (item.getHospitalType() == 2) {
                        holder.setText(R.id.b_hospitalType, "儿童医院");
                    } else if (item.getHospitalType() == 3) {
                        holder.setText(R.id.b_hospitalType, "传染病医院");
                    } else if (item.getHospitalType() == 4) {
                        holder.setText(R.id.b_hospitalType, "心血管医院");
                    } else if (item.getHospitalType() == 5) {
                        holder.setText(R.id.b_hospitalType, "中医医院");
                    } else if (item.getHospitalType() == 6) {
                        holder.setText(R.id.b_hospitalType, "中医院结合医院");
                    } else {
                        holder.setText(R.id.b_hospitalType, "康复医院");
                    }


                    holder.setText(R.id.b_address, item.getAddress());

                    holder.setImageByUrl(R.id.b_picture, "https://www.medsite.example" + item.getPicture());
                }
            };
            nNHomeRv2.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayout.HORIZONTAL, false));
            nNHomeRv2.setAdapter(adapter);
            /*4.完成item的点击事件的处理*/

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    // The hospital's hid and name travel as extras, read from the same captured
                    // list by the clicked position.
                    Intent intent = new Intent(getActivity(), Hospitallisting_Activity.class);
                    intent.putExtra("shouye_dolist", hospitals.get(position).getHid());
                    intent.putExtra("yisheng_yiyuan", hospitals.get(position).getHospital_name());
                    startActivity(intent);


                }
            });


        }

        if (data instanceof HomeDepartmentlist_Info) {

            List<HomeDepartmentlist_Info.DataBean> department1 = ((HomeDepartmentlist_Info) data).getData();

            BaseRecyclerAdapter<HomeDepartmentlist_Info.DataBean> adapter = new BaseRecyclerAdapter<HomeDepartmentlist_Info.DataBean>(getActivity(), department1, R.layout.item_flowlayout_department) {
                @Override
                public void convert(BaseRecyclerHolder holder, HomeDepartmentlist_Info.DataBean item, int position, boolean isScrolling) {


                    // Positions 0 and 1 make the hot marker visible; for every other position this
                    // method does not touch its visibility.
                    TextView tv_hot = (TextView) holder.getView(R.id.tv_hot);
                    if (position==0){
                        tv_hot.setVisibility(View.VISIBLE);
                    }

                    if (position==1){
                        tv_hot.setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.tv, item.getDepartment_name());

                }
            };


            // A vertical grid with 4 columns lays departments out in rows of four, so 10 entries
            // fill two full rows and half a third.
            nHomeDepartment.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
            nHomeDepartment.setAdapter(adapter);
            /*4.完成item的点击事件的处理*/

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                }
            });

        }

        if (data instanceof HomeDiseaselist_Info) {
            final List<HomeDiseaselist_Info.DataBean> diseases = ((HomeDiseaselist_Info) data).getData();

            final LayoutInflater inflater = LayoutInflater.from(getContext());
            nHomeDiseases.setSelected(true);

            nHomeDiseases.setAdapter(new TagAdapter<HomeDiseaselist_Info.DataBean>(diseases) {



                @Override
                public View getView(FlowLayout parent, int position, HomeDiseaselist_Info.DataBean o) {
                    // Inflating with the flow layout as parent but attachToRoot false gives the
                    // tag correct layout params while leaving it to TagFlowLayout to add the view.
                    TextView tags = (TextView)inflater.inflate(R.layout.item_flowlayout_diseases,
                            nHomeDiseases, false);
                    tags.setText(o.getDisease_name());
                    return tags;
                }
            });


            nHomeDiseases.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // The toast shows the clicked disease's name, looked up by position in the
                    // captured list handed to the TagAdapter.
                    Toast.makeText(getContext(), diseases.get(position).getDisease_name() + "", Toast.LENGTH_LONG).show();
                    return false;
                }
            });
            nHomeDiseases.setOnSelectListener(new TagFlowLayout.OnSelectListener() {


                @Override
                public void onSelected(Set<Integer> selectPosSet) {


                }
            });


        }

        //首页tab数据加载完成
        if (data instanceof HomeArticletype_Info) {

            //展示Tag的适配器的展示数据
            List<HomeArticletype_Info.DataBean> tags = ((HomeArticletype_Info) data).getData();
            // titles and ids are parallel lists: index 0 is a fixed first tab with id "0", and the
            // server's types follow in order. With 3 types there are 4 tabs, and tab 2 gets the id
            // of the second type.
            final List<String> titles = new ArrayList<>();
            final List<String> ids = new ArrayList<>();

            titles.add("推荐");
            ids.add("0");

            for (int i = 0; i < tags.size(); i++) {
                titles.add(tags.get(i).getName());
                ids.add(String.valueOf(tags.get(i).getId()));
            }
            // Both logged sizes are always equal, since the two lists are filled in the same
            // steps.
            Logger.e("devlog1_" + String.valueOf(ids.size()));
            Logger.e("devlog2_" + String.valueOf(titles.size()));


            // The tab count given to the adapter is the size of titles, which includes the fixed
            // first tab.
            CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getChildFragmentManager(), titles.size(), titles, getActivity());

            adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                @Override
                public Fragment getFragment(int pos) {

                    // Each page fragment gets both its position and, under the key Tag_Fragment,
                    // the id string at the same index, so tab 0 receives "0".
                    Tab_Fragment tab_fragment = Tab_Fragment.newInstance(pos);

                    Bundle bundle = new Bundle();
                    bundle.putString("Tag_Fragment", "" + ids.get(pos));
                    tab_fragment.setArguments(bundle);
                    return tab_fragment;
                }
            });

            nNHomeVp2.setAdapter(adapter);
            // Linking runs after setAdapter, so the tab layout attaches to a pager that already
            // has its pages.
            tabLayout.setupWithViewPager(nNHomeVp2);
            //默认进来加载第一个fragment
            nNHomeVp2.setCurrentItem(0);

        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }


    @OnClick({2131559000, 2131559003, 2131559006, 2131559009, 2131558938, 2131558939, 2131558701, 2131558646,
            2131558988, 2131558991, 2131558994, 2131558937, 2131558997})
    public void onViewClicked(View view) {
        // A clicked id that matches no case falls out of the switch and does nothing.
        switch (view.getId()) {
            //首页搜索
            case R.id.nHome_search:
                startActivity(new Intent(getActivity(), Search_Activity.class));
                break;

            //定位
            case R.id.nHome_location:
                startActivity(new Intent(getActivity(), Location_Activity.class));
                break;

            //鲁医通卡
            case R.id.nHome_card:
                // This case and the other WebViewActivity cases differ only in the toolbar_tv
                // title and the page path put into the url extra.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("toolbar_tv", "鲁医通卡预约办理");
                intent.putExtra("url", "https://" + "/www.medsite.example/h5/views/Login/Cardlogin.html?from=app&Sources=3");
                startActivity(intent);
                break;

            //首页部分入口   私人医生
            case R.id.iv_srys:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("toolbar_tv", "私人医生");
                intent1.putExtra("url", "https://" + "/www.medsite.example/h5/views/Tabs/privatedoctor.html?from=app&Sources=3");
                startActivity(intent1);
                break;

            //首页部分入口   保险服务
            case R.id.iv_bxfw:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("toolbar_tv", "保险服务");
                intent2.putExtra("url", "https://" + "/www.medsite.example/h5/views/Tabs/insurance.html?from=app&Sources=3");
                startActivity(intent2);
                break;

            //预约挂号
            case R.id.nHome_appointment:
                // The current location label text, as last set by onMoonEvent or the layout, is
                // passed to the appointment screen under the extra locationTv.
                String isRelated = nHomeLocationTv.getText().toString();
                startActivity(new Intent(getActivity(), Appointment_Activity.class).putExtra("locationTv", isRelated));
                break;

            //药房
            case R.id.nHome_pharmacy:
                startActivity(new Intent(getActivity(), Pharmacy_Activity.class));
                break;

            //健康体检
            case R.id.nHome_medical:
                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                intent3.putExtra("toolbar_tv", "健康体检");
                intent3.putExtra("url", "https://" + "/www.medsite.example/h5/views/Tabs/checkup.html?from=app&Sources=3");
                startActivity(intent3);
                break;



            //慢病管理
            case R.id.home_top3:
                Intent intent4 = new Intent(getActivity(), WebViewActivity.class);
                intent4.putExtra("toolbar_tv", "慢病管理");
                intent4.putExtra("url", "https://" + "/www.medsite.example/h5/views/Tabs/chronic.html?from=app&Sources=3");
                startActivity(intent4);
                break;
            //症状自检
            case R.id.home_top4:
                Intent intent5 = new Intent(getActivity(), WebViewActivity.class);
                intent5.putExtra("toolbar_tv", "症状自检");
                intent5.putExtra("url", "https://" + "/www.medsite.example/h5/views/Tabs/symptom.html?from=app&Sources=3");
                startActivity(intent5);
                break;

        }
    }

}
