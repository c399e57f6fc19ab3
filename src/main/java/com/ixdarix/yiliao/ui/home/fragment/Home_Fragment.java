/*
 * The home screen fragment fetches several independent sections from the server (medicines,
 * recommended doctors and hospitals, departments, diseases, article categories, scrolling
 * headlines and a featured picture) and shows them in lists, tags, tabs and a flipper. initView
 * takes the shared Retrofit instance and sets up pull-to-refresh, and initData shows the saved
 * location and builds adapters that wrap the list fields directly. onResume and each refresh call
 * initPost, which starts one request per section. Each request's subscriber runs on the main
 * thread: on code 1 it clears its list and hands the response to onSuccess, which picks the
 * section by response type, appends the data and notifies the view. onSuccess needs the adapters
 * from initAdapter to exist, since it calls them unconditionally.
 */
package com.ixdarix.yiliao.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.Reportquery_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.home.activity.Appointment_Activity;
import com.ixdarix.yiliao.ui.home.activity.HomeSearch_Activity;
import com.ixdarix.yiliao.ui.home.activity.Hospitallisting_Activity;
import com.ixdarix.yiliao.ui.home.activity.Pharmacy_Activity;
import com.ixdarix.yiliao.util.CheckDecimalPointUtils;
import com.ixdarix.yiliao.util.GlideImageLoader;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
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
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页
 */
public class Home_Fragment extends BaseFragment2 {
    private static final String TAG = "Home_Fragment";
    @BindView(R.id.nHome_top)
    Toolbar nHomeTop;
    /**
     * The search entry; a tap on it opens the search screen through onViewClicked.
     */
    @BindView(R.id.nHome_search)
    TextView tvContent;
    /**
     * Filled by setHomeviewFlipper with one page per pair of headlines, and started and stopped
     * with the fragment in onStart and onStop.
     */
    @BindView(R.id.nHome_viewFlipper)
    ViewFlipper nHomeViewFlipper;
    @BindView(R.id.nHome_location_tv)
    TextView nHomeLocationTv;
    @BindView(R.id.nHome_app)
    AppBarLayout nHomeApp;
    @BindView(R.id.nHome_card)
    ImageView nNHomeCard;
    /**
     * The top banner, fed from bundled images by setBanner rather than from the server.
     */
    @BindView(R.id.nHome_vp)
    Banner nNHomeVp;
    /**
     * Horizontal list of recommended doctors, backed by doctorList.
     */
    @BindView(R.id.nHome_rv)
    RecyclerView nNHomeRv;
    /**
     * Horizontal list of recommended hospitals, backed by hospitalList.
     */
    @BindView(R.id.nHome_rv2)
    RecyclerView nNHomeRv2;
    @BindView(R.id.nHome_appointment)
    RelativeLayout nHomeAppointment;
    @BindView(R.id.nHome_pharmacy)
    RelativeLayout nHomePharmacy;
    @BindView(R.id.nHome_reportquery)
    RelativeLayout nHomeReportquery;
    @BindView(R.id.nHome_medical)
    LinearLayout nHomeMedical;
    /**
     * Horizontal list of medicines, backed by goodsList.
     */
    @BindView(R.id.nHome_healthy)
    RecyclerView nHomeHealthy;
    /**
     * Featured picture, loaded from the first entry of the HomeHomemiddle response in onSuccess.
     */
    @BindView(R.id.nHome_tjimg)
    ImageView nHomeTjimg;
    @BindView(R.id.home_top)
    RelativeLayout homeTop;
    @BindView(R.id.home_top2)
    RelativeLayout homeTop2;
    @BindView(R.id.home_top3)
    RelativeLayout homeTop3;
    @BindView(R.id.home_top4)
    LinearLayout homeTop4;
    /**
     * The tabs are linked to nNHomeVp2 each time article categories arrive, so titles come from
     * the adapter built in onSuccess.
     */
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.nHome_vp2)
    ViewPager nNHomeVp2;

    /**
     * 专科
     **/
    @BindView(R.id.nHome_department)
    RecyclerView nHomeDepartment;
    /**
     * 疾病
     **/
    @BindView(R.id.nHome_diseases)
    TagFlowLayout nHomeDiseases;
    @BindView(R.id.nHome_location)
    LinearLayout nHomeLocation;
    /**
     * Pull-to-refresh container; its listener is set in initRefresh.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_srys)
    ImageView ivSrys;
    @BindView(R.id.iv_bxfw)
    ImageView ivBxfw;

    //获取药品
    List<HomeGoods_Info.DataBean> goodsList = new ArrayList<>();
    //滚动文字
    List<HomeTitle_Info.DataBean> titleList = new ArrayList<>();
    //获取医生
    List<HomeDoctorlist_Info.DataBean> doctorList = new ArrayList<>();
    //获取医院
    List<HomeHospitallist_Info.DataBean> hospitalList = new ArrayList<>();

    /**
     * Backing list for homeDepartmentAdapter, in the 4-column department grid.
     */
    List<HomeDepartmentlist_Info.DataBean> departmentList = new ArrayList<>();

    /**
     * Backing list for the TagAdapter of nHomeDiseases; the tags are rebuilt from it by onChanged.
     */
    List<HomeDiseaselist_Info.DataBean> diseaseList = new ArrayList<>();

    /**
     * Article categories; onSuccess turns them into tab titles and ids after a fixed first tab.
     */
    List<HomeArticletype_Info.DataBean> articleTypeList = new ArrayList<>();

    /**
     * Each adapter below is created once in initAdapter and only notified afterwards; onSuccess
     * dereferences them without a null check.
     */
    private BaseRecyclerAdapter<HomeGoods_Info.DataBean> homegoodsAdapter;

    private BaseRecyclerAdapter<HomeDoctorlist_Info.DataBean> nHomeRvAdapter;

    private BaseRecyclerAdapter<HomeHospitallist_Info.DataBean> nHomeRv2Adapter;

    private BaseRecyclerAdapter<HomeDepartmentlist_Info.DataBean> homeDepartmentAdapter;


    /**
     * Replaced with a new adapter every time an article category response arrives.
     */
    private CommonTabPagerAdapter tabAdapter;

    /**
     * Shared Retrofit instance used by most request methods; set in initView.
     */
    private Retrofit retrofit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Must run before any set* request method except setHomeviewFlipper, which fetches its own
        // reference from the same singleton.
        retrofit = RxUtils.getInstance().retrofit;
        initRefresh();
    }

    private void initRefresh() {

        // A pull waits 1500 ms, then restarts every request and ends the refresh at once. The
        // requests are asynchronous, so the spinner stops before their responses arrive.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A Handler built with no arguments uses the looper of the thread that creates it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initPost();
                        // Takes effect from this point, so it applies to content touches during
                        // later refreshes.
                        smartRefreshLayout.setDisableContentWhenRefresh(true);
                        smartRefreshLayout.finishRefresh();
                    }

                }, 1500);
            }

        });

    }

    @Override
    public void initData() {
        // The location label is set before the adapters are built; both take only local data.
        iniGetIntent();
        initAdapter();
    }

    /**
     * Chooses the location label from the value stored under "poiName". The fallback "地区" is shown
     * when the key is absent or the value is null, empty, or the literal text "null". For example,
     * a stored "null" shows "地区", and a stored place name is shown as is. Called from initData and
     * on every onResume, so a place chosen on another screen appears when the user returns.
     */
    public void iniGetIntent() {
        String locaTofour = Hawk.get("poiName");
        Logger.e("地址" + locaTofour);
        if (Hawk.contains("poiName")) {
            if (locaTofour == null || locaTofour.equals("") || locaTofour.equals("null")) {
                nHomeLocationTv.setText("地区");
            } else {
                nHomeLocationTv.setText(locaTofour);
            }
        } else {
            nHomeLocationTv.setText("地区");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay and flipping run only between onStart and onStop, so they pause while the
        // fragment is not visible.
        nNHomeVp.startAutoPlay();
        nHomeViewFlipper.startFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads all sections, then refreshes the location label.
        initPost();
        iniGetIntent();

    }

    @Override
    public void onStop() {
        super.onStop();
        nNHomeVp.stopAutoPlay();
        nHomeViewFlipper.stopFlipping();
    }

    /**
     * Starts every section load. The banner is set locally, and the other eight calls are
     * independent network requests whose responses may arrive in any order. All of them pass true,
     * so each list is cleared just before its fresh data is appended, not added to the old rows.
     */
    public void initPost() {
        //轮播图没有页数
        setBanner(nNHomeVp);
        //健康买药页
        setnHealthy(true);
        //推荐医生列表
        setDolist(true);
        //推荐医院列表
        setHlist(true);
        //专科科室列表
        setDepartment(true);
        //疾病列表
        setDiseases(true);
        //设置资讯页数
        setTabXinwen(true);
        //获取home_title数据
        setHomeviewFlipper(true);
        //下面的精品推荐
        setHomeHomemiddle(true);
    }

    /**
     * Builds the adapters for the medicine, doctor, hospital and department lists and the disease
     * tags, each wrapping a list field. Later updates work by changing those same list objects and
     * notifying, so initAdapter must run once before any response is handled.
     */
    private void initAdapter() {
        /**
         * 健康买药部分Adapter
         */
        homegoodsAdapter = new BaseRecyclerAdapter<HomeGoods_Info.DataBean>(getActivity(), goodsList, R.layout.adapter_item_home_healthy) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeGoods_Info.DataBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.b_title, bean.getName());
                // The price string passes through CheckDecimalPointUtils before display, and the
                // picture path from the server is relative, so it is prefixed with the site root.
                holder.setText(R.id.b_ask_price, CheckDecimalPointUtils.checkPoint(bean.getMoney()));
                holder.setImageByUrl(R.id.b_picture, "https://www.healthapp.example" + bean.getPic());
            }
        };
        nHomeHealthy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        nHomeHealthy.setAdapter(homegoodsAdapter);
        // A tap sends the tapped medicine's id in a Bundle under "id" to the detail screen through
        // openAct from the base fragment.
        homegoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int posotion) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", goodsList.get(posotion).getId());
                openAct(Detail_Activity.class, bundle);
                Logger.e(goodsList.get(posotion).getId() + "");
            }
        });
        /**
         * 推荐医生列表
         */
        nHomeRvAdapter = new BaseRecyclerAdapter<HomeDoctorlist_Info.DataBean>(getActivity(), doctorList, R.layout.adapter_item_home) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeDoctorlist_Info.DataBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.b_true_name, bean.getTrue_name());
                // Grades 1 to 4 map to doctor titles; any other grade sets no text in this method.
                int grade = bean.getGrade();
                if (grade == 1) {
                    holder.setText(R.id.b_title, "住院医师");
                } else if (grade == 2) {
                    holder.setText(R.id.b_title, "主治医师 ");
                } else if (grade == 3) {
                    holder.setText(R.id.b_title, "副主任医师  ");
                } else if (grade == 4) {
                    holder.setText(R.id.b_title, "主任医师 ");
                }
                // The asking price is shown exactly as the server sends it, with no formatting,
                // unlike the medicine price.
                holder.setText(R.id.b_ask_price, bean.getAsk_price());
                holder.setImageByUrl(R.id.b_picture, "https://www.healthapp.example" + bean.getPicture());

            }
        };
        nNHomeRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        nNHomeRv.setAdapter(nHomeRvAdapter);
        // A tap opens the doctor's web page in WebViewActivity, built from the doctor's did, and
        // also passes the did and name as extras for that screen.
        nHomeRvAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                int did = doctorList.get(position).getDid();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("toolbar_tv", "医生主页");
                intent.putExtra("url", "https://www.healthapp.example/h5/views/Hospital/DoctorsInfo.html?from=app&did=" + did+"&Sources=3");
                intent.putExtra("doctor_id", doctorList.get(position).getDid());
                intent.putExtra("doctorname",doctorList.get(position).getTrue_name());
                startActivity(intent);
            }
        });
        /**
         * 推荐医院列表
         */
        nHomeRv2Adapter = new BaseRecyclerAdapter<HomeHospitallist_Info.DataBean>(getActivity(), hospitalList, R.layout.adapter_item_home2) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeHospitallist_Info.DataBean bean, int position, boolean isScrolling) {
                // The marker view shows only on the first hospital; the else branch is needed
                // because holders are reused for other positions.
                if (position == 0) {
                    holder.getView(R.id.b_biaozhi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.b_biaozhi).setVisibility(View.GONE);
                }
                holder.setText(R.id.b_hospital_name, bean.getHospital_name());
                int grade = bean.getGrade();
                // Grades 1 to 5 have their own labels, and every other value falls through to
                // "对外专科". For example, grade 0 or 7 both show "对外专科".
                if (grade == 1) {
                    holder.setText(R.id.b_grade, "三级甲等");
                } else if (grade == 2) {
                    holder.setText(R.id.b_grade, "三级医院");
                } else if (grade == 3) {
                    holder.setText(R.id.b_grade, "二级医院");
                } else if (grade == 4) {
                    holder.setText(R.id.b_grade, "一级医院");

                } else if (grade == 5) {
                    holder.setText(R.id.b_grade, "对外综合");
                } else {
                    holder.setText(R.id.b_grade, "对外专科");
                }
                int hospitalType = bean.getHospitalType();
                // Types 1 to 6 have their own labels, and any other value, 0 included, shows
                // "康复医院".
                if (hospitalType == 1) {
                    holder.setText(R.id.b_hospitalType, "综合医院");
                } else if (hospitalType == 2) {
                    holder.setText(R.id.b_hospitalType, "儿童医院");
                } else if (hospitalType == 3) {
                    holder.setText(R.id.b_hospitalType, "传染病医院");
                } else if (hospitalType == 4) {
                    holder.setText(R.id.b_hospitalType, "心血管医院");

                } else if (hospitalType == 5) {
                    holder.setText(R.id.b_hospitalType, "中医医院");
                } else if (hospitalType == 6) {
                    holder.setText(R.id.b_hospitalType, "中医院结合医院");
                } else {
                    holder.setText(R.id.b_hospitalType, "康复医院");
                }
                holder.setText(R.id.b_address, bean.getAddress());
                holder.setImageByUrl(R.id.b_picture, "https://www.healthapp.example" + bean.getPicture());

            }
        };
        nNHomeRv2.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        nNHomeRv2.setAdapter(nHomeRv2Adapter);
        // A tap opens the hospital listing with the hospital's hid and its name as the screen
        // title.
        nHomeRv2Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getActivity(), Hospitallisting_Activity.class);
                intent.putExtra("hid", hospitalList.get(position).getHid());
                intent.putExtra("title", hospitalList.get(position).getHospital_name());
                startActivity(intent);
            }
        });
        /**
         * 专科科室列表Adapter
         */
        homeDepartmentAdapter = new BaseRecyclerAdapter<HomeDepartmentlist_Info.DataBean>(getActivity(), departmentList, R.layout.item_flowlayout_department) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeDepartmentlist_Info.DataBean bean, int position, boolean isScrolling) {
                TextView view = (TextView) holder.getView(R.id.tv_hot);
                // The first two departments in the grid show the "hot" marker.
                if (position == 0) {
                    view.setVisibility(View.VISIBLE);
                }
                if (position == 1) {
                    view.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv, bean.getDepartment_name());
            }
        };
        // Four columns, so departments fill rows of four from top to bottom.
        nHomeDepartment.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        nHomeDepartment.setAdapter(homeDepartmentAdapter);
        homeDepartmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
            }
        });

        /**
         * 疾病列表Adapter
         */

        //定义LayoutInflater 填充器
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        nHomeDiseases.setSelected(true);
        // The TagAdapter holds diseaseList itself; nHomeDiseases.onChanged in onSuccess calls
        // getView again for every entry.
        nHomeDiseases.setAdapter(new TagAdapter<HomeDiseaselist_Info.DataBean>(diseaseList) {
            @Override
            public View getView(FlowLayout parent, int position, HomeDiseaselist_Info.DataBean bean) {
                // Inflated with the flow layout as parent so layout params apply, but not
                // attached; the layout adds the returned view itself.
                TextView tv = (TextView) inflater.inflate(R.layout.item_flowlayout_diseases, nHomeDiseases, false);
                tv.setText(bean.getDisease_name());
                return tv;
            }

        });
        // 设置标签点击事件
        nHomeDiseases.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        //选择了那些子标签

        nHomeDiseases.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }


    /**
     * Single handler for every section response, chosen by the runtime type of the argument.
     * Callers have already checked code 1 and cleared the list on refresh. Data is appended only
     * when it is non-null and non-empty, but the view is notified either way, so an empty response
     * after a clear shows an empty section. For example, a refresh where the doctor data is empty
     * leaves doctorList cleared and the doctor list blank.
     */
    public void onSuccess(Object o) {
        //获取健康买药数据
        if (o instanceof HomeGoods_Info) {
            // Null or empty data adds nothing; the notify still runs so a cleared list is drawn
            // empty.
            if (((HomeGoods_Info) o).getData() != null && ((HomeGoods_Info) o).getData().size() > 0) {
                goodsList.addAll(((HomeGoods_Info) o).getData());
            }
            homegoodsAdapter.notifyDataSetChanged();
        }
        //下面的精品推荐中大图
        if (o instanceof HomeHomemiddle_Info) {
            HomeHomemiddle_Info homemiddle_info = (HomeHomemiddle_Info) o;
            // Only the first entry's picture is used. The server returns a relative path, which is
            // appended to the site root. Null or empty data leaves the picture as it is.
            if (homemiddle_info.getData() != null && homemiddle_info.getData().size() > 0) {
                String urlhomemiddle = homemiddle_info.getData().get(0).getPic();
                Glide.with(getActivity()).load("https://www.healthapp.example" + urlhomemiddle).into(nHomeTjimg);
            }
        }
        //获取推荐医生列表
        if (o instanceof HomeDoctorlist_Info) {
            List<HomeDoctorlist_Info.DataBean> data = ((HomeDoctorlist_Info) o).getData();
            if (((HomeDoctorlist_Info) o).getData() != null && ((HomeDoctorlist_Info) o).getData().size() > 0) {
                doctorList.addAll(((HomeDoctorlist_Info) o).getData());
            }
            nHomeRvAdapter.notifyDataSetChanged();
        }
        //获取推荐医院列表
        if (o instanceof HomeHospitallist_Info) {
            if (((HomeHospitallist_Info) o).getData() != null && ((HomeHospitallist_Info) o).getData().size() > 0) {
                hospitalList.addAll(((HomeHospitallist_Info) o).getData());
            }
            nHomeRv2Adapter.notifyDataSetChanged();
        }
        //专科科室列表
        if (o instanceof HomeDepartmentlist_Info) {
            if (((HomeDepartmentlist_Info) o).getData() != null && ((HomeDepartmentlist_Info) o).getData().size() > 0) {
                departmentList.addAll(((HomeDepartmentlist_Info) o).getData());
            }
            homeDepartmentAdapter.notifyDataSetChanged();
        }
        //疾病列表
        if (o instanceof HomeDiseaselist_Info) {
            if (((HomeDiseaselist_Info) o).getData() != null && ((HomeDiseaselist_Info) o).getData().size() > 0) {
                diseaseList.addAll(((HomeDiseaselist_Info) o).getData());
            }
            // The tag layout has no notifyDataSetChanged, so onChanged rebuilds the tags from
            // diseaseList.
            nHomeDiseases.onChanged();
        }
        //资讯页数
        if (o instanceof HomeArticletype_Info) {
            if (((HomeArticletype_Info) o).getData() != null && ((HomeArticletype_Info) o).getData().size() > 0) {
                articleTypeList.addAll(((HomeArticletype_Info) o).getData());
            }
            // The tab titles and ids are built in parallel with a fixed first tab "推荐" whose id is
            // "0", then one entry per category in order. For example, categories {id 5, "A"} and
            // {id 9, "B"} give titles [推荐, A, B] and ids ["0", "5", "9"], so the tab at position 2
            // is given id "9".
            List<String> tabStringList = new ArrayList<>();
            final List<String> tabIdList = new ArrayList<>();
            tabStringList.add("推荐");
            tabIdList.add("0");
            for (int i = 0; i < articleTypeList.size(); i++) {
                tabStringList.add(articleTypeList.get(i).getName());
                tabIdList.add(String.valueOf(articleTypeList.get(i).getId()));

            }
            Logger.e("tester1_" + tabIdList.size());
            Logger.e("tester2_" + tabStringList.size());
            // The page count equals the number of titles, so it always includes the fixed first
            // tab.
            tabAdapter = new CommonTabPagerAdapter(getChildFragmentManager(), tabStringList.size(), tabStringList, getActivity());
            //通过回调返回fragment
            tabAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                @Override
                public Fragment getFragment(int position) {
                    //每次增加新的页数都需要新出来一个fragment进行显示
                    HomeTab_Fragment newInstance = HomeTab_Fragment.newInstance(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("HomeTab_Fragment", tabIdList.get(position) + "");
                    newInstance.setArguments(bundle);
                    return newInstance;
                }
            });


            // The adapter is attached before the tabs are linked, so the tab titles come from this
            // adapter. The first tab is then selected.
            nNHomeVp2.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(nNHomeVp2);
            nNHomeVp2.setCurrentItem(0);
        }
    }

    private void onComplete() {

    }

    /**
     * Requests the medicines section. The parameter map is a TreeMap, so keys are sorted when the
     * sign is computed, and the sign is computed before it is added itself. Here the map is
     * otherwise empty. The request runs on the io scheduler and results arrive on the main thread,
     * which is why onNext can change goodsList and the adapter. A code other than 1 is ignored and
     * an error is only printed, so in both cases the section keeps its previous rows.
     */
    public void setnHealthy(final boolean isRefresh) {
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeDrug(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeGoods_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeGoods_Info goods_info) {
                        // Only code 1 clears and replaces data; any other code leaves the current
                        // rows in place.
                        if (goods_info.getCode() == 1) {
                            // The clear happens only when the new response is accepted, so a
                            // failed refresh never empties the list.
                            if (isRefresh) {
                                goodsList.clear();
                            }
                            onSuccess(goods_info);
                        }
                    }
                });
    }

    /**
     * Requests the recommended doctors in the same signed, io-to-main-thread pattern as
     * setnHealthy; on code 1 doctorList is cleared if refreshing and refilled through onSuccess.
     */
    public void setDolist(final boolean isRefresh) {
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeDoctorlist(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDoctorlist_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeDoctorlist_Info info) {
                        if (info.getCode() == 1) {

                            if (isRefresh) {
                                doctorList.clear();
                            }

                            onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Requests the recommended hospitals in the same pattern; the whole response is logged before
     * the code check.
     */
    public void setHlist(final boolean isRefresh) {
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeHospitallist(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHospitallist_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeHospitallist_Info info) {
                        Logger.i("医院推荐:" + info.toString());
                        if (info.getCode() == 1) {
                            if (isRefresh) {
                                hospitalList.clear();
                            }

                            onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Requests the department list in the same pattern, replacing departmentList on code 1 when
     * refreshing.
     */
    public void setDepartment(final boolean isRefresh) {
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeDepartmentlist(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDepartmentlist_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeDepartmentlist_Info info) {
                        if (info.getCode() == 1) {
                            if (isRefresh) {
                                departmentList.clear();
                            }

                            onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Requests the disease list in the same pattern; onSuccess then rebuilds the tags from
     * diseaseList.
     */
    public void setDiseases(final boolean isRefresh) {
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeDiseaselist(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDiseaselist_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeDiseaselist_Info info) {
                        if (info.getCode() == 1) {
                            if (isRefresh) {
                                diseaseList.clear();
                            }

                            onSuccess(info);
                        }
                    }
                });
    }

    /**
     * 设置首页滚动图片
     */
    public void setBanner(Banner mvp) {
        // The banner always shows the three bundled images, loaded by GlideImageLoader. It is set
        // and started again on every initPost with the same list.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner1);
        images.add(R.mipmap.banner2);
        images.add(R.mipmap.banner3);
        mvp.setImages(images);
        mvp.setImageLoader(new GlideImageLoader());
        mvp.start();
    }

    /**
     * 资讯分类列表
     */
    public void setTabXinwen(final boolean isRefresh) {
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeArticletype(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeArticletype_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeArticletype_Info info) {
                        if (info.getCode() == 1) {
                            if (isRefresh) {
                                articleTypeList.clear();
                            }

                            onSuccess(info);
                        }
                    }
                });
    }

    /**
     * 设置首页滚动文字
     */
    public void setHomeviewFlipper(final boolean isRefresh) {
        // Requests the scrolling headlines and builds the flipper pages directly in onNext rather
        // than in onSuccess. It fetches its own Retrofit reference from the same singleton that
        // initView uses.
        Map<String, String> stringMap = new TreeMap<>();

        stringMap.put("sign", Md5Util2.createSign(stringMap));

        Retrofit retrofit = RxUtils.getInstance().retrofit;
        retrofit.create(ApiService.class)
                .postHomeTitle(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeTitle_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeTitle_Info info) {
                        if (info.getCode() == 1) {
                            if (isRefresh) {
                                titleList.clear();
                                // Without removing the old pages, each reload would add a second
                                // set of pages after the first.
                                nHomeViewFlipper.removeAllViews();
                            }
                            Logger.i("健康头条:" + info.toString());
                            if (info.getData() != null && info.getData().size() > 0) {
                                titleList.addAll(info.getData());
                            }
                            // Each even index starts a page holding headline i and headline i+1.
                            // For example, five headlines give pages (0,1), (2,3) and (4), three
                            // pages in all; on the last page tv2 keeps its layout default text and
                            // no listener.
                            for (int i = 0; i < titleList.size(); i++) {
                                if ((i) % 2 == 0) {
                                    View v = View.inflate(getContext(), R.layout.viewflipper_one, null);
                                    TextView tv = (TextView) v.findViewById(R.id.tv);
                                    tv.setText(titleList.get(i).getTitle());
                                    // Copied into a final local so each click listener keeps the
                                    // headline of its own iteration.
                                    final HomeTitle_Info.DataBean dataBean = titleList.get(i);
                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("toolbar_tv", "发现详情");
                                            // The headline's id goes into the discover page URL,
                                            // opened in WebViewActivity with a fixed toolbar
                                            // title.
                                            intent.putExtra("url", "https://www.healthapp.example/h5/views/newDiscover/DiscoverInfo.html?tid=" + dataBean.getId() + "&Sources=3&from=app");
                                            startActivity(intent);
                                        }
                                    });
                                    // 标题个数为奇数时最后一页只有一条
                                    if (i + 1 < titleList.size()) {
                                        TextView tv2 = (TextView) v.findViewById(R.id.tv2);
                                        tv2.setText(titleList.get(i + 1).getTitle());
                                        final HomeTitle_Info.DataBean dataBean1 = titleList.get(i + 1);
                                        tv2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                intent.putExtra("toolbar_tv", "发现详情");
                                                intent.putExtra("url", "https://www.healthapp.example/h5/views/newDiscover/DiscoverInfo.html?tid=" + dataBean1.getId() + "&Sources=3&from=app");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    //框框向上滚动
                                    nHomeViewFlipper.addView(v);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 获取下面的精品推荐Adapter中间精品大图
     */
    public void setHomeHomemiddle(final boolean isRefresh) {
        // Requests the featured picture. It does not use isRefresh, because onSuccess simply
        // replaces the image on each accepted response.
        Map<String, String> stringMap = new TreeMap<>();
        // "typeid" is put in the map before the sign is computed, so the sign covers it.
        stringMap.put("typeid", "2");
        stringMap.put("sign", Md5Util2.createSign(stringMap));

        retrofit.create(ApiService.class)
                .postHomeHomemiddle(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info info) {
                        if (info.getCode() == 1) {
                            onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Routes every bound tap. Web entries open WebViewActivity with a toolbar title under
     * "toolbar_tv" and a page under "url". The others open native screens, and
     * Reportquery_Activity gets a label string that differs per entry. An id listed in the
     * annotation but matched by no case does nothing here.
     */
    @OnClick({R.id.nHome_search, R.id.nHome_card, R.id.nHome_appointment, R.id
            .nHome_pharmacy, R.id.nHome_reportquery, 2131624714, R.id.nHome_medical, R.id.home_top, R
            .id.home_top2, R.id.home_top3, R.id.home_top4, R.id.iv_srys, R.id.iv_bxfw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nHome_search:
                Intent intent = new Intent(getActivity(), HomeSearch_Activity.class);
                startActivity(intent);
                break;
            case R.id.nHome_card:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("toolbar_tv", "鲁医通卡预约办理");
                intent1.putExtra("url", "https://www.healthapp.example/h5/views/Login/Cardlogin.html?from=app&Sources=3");
                startActivity(intent1);
                break;
            case R.id.iv_srys:
                Intent intent9 = new Intent(getActivity(), WebViewActivity.class);
                intent9.putExtra("toolbar_tv", "私人医生");
                intent9.putExtra("url", "https://www.healthapp.example/h5/views/Tabs/privatedoctor.html?from=app&Sources=3");
                startActivity(intent9);
                break;
            case R.id.iv_bxfw:
                Intent intent10 = new Intent(getActivity(), WebViewActivity.class);
                intent10.putExtra("toolbar_tv", "保险服务");
                intent10.putExtra("url", "https://www.healthapp.example/h5/views/Tabs/insurance.html?from=app&Sources=3");
                startActivity(intent10);
                break;
            case R.id.nHome_appointment:
                // Passes whatever the label shows, which may be the fallback "地区" when no place is
                // stored.
                String locationTv = nHomeLocationTv.getText().toString();
                startActivity(new Intent(getActivity(), Appointment_Activity.class).putExtra("locationTv", locationTv));
                break;
            case R.id.nHome_pharmacy:
                startActivity(new Intent(getActivity(), Pharmacy_Activity.class));
                break;
            case R.id.nHome_reportquery:
                // The same screen serves three entries; only the string extra passed under this
                // key differs between them.
                startActivity(new Intent(getActivity(), Reportquery_Activity.class).putExtra("caonima", "在线问诊"));
                break;
            case R.id.nHome_medical:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("toolbar_tv", "健康体检");
                intent2.putExtra("url", "https://www.healthapp.example/h5/views/Tabs/checkup.html?from=app&Sources=3");
                startActivity(intent2);
                break;
            case R.id.home_top:
                startActivity(new Intent(getActivity(), Reportquery_Activity.class).putExtra("caonima", "健康数据"));
                break;
            case R.id.home_top2:
                startActivity(new Intent(getActivity(), Reportquery_Activity.class).putExtra("caonima", "报告检查"));
                break;
            case R.id.home_top3:
                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                intent3.putExtra("toolbar_tv", "慢病管理");
                intent3.putExtra("url", "https://www.healthapp.example/h5/views/Tabs/chronic.html?from=app&Sources=3");
                startActivity(intent3);
                break;
            case R.id.home_top4:
                Intent intent4 = new Intent(getActivity(), WebViewActivity.class);
                intent4.putExtra("toolbar_tv", "症状自检");
                intent4.putExtra("url", "https://www.healthapp.example/h5/views/Tabs/symptom.html?from=app&Sources=3");
                startActivity(intent4);
                break;


        }
    }
}
