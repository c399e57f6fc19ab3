/*
 * Builds the discover screen from three server requests and two fixed local lists, each shown in
 * its own view. initData first creates the doctor and lecture adapters, then initPost fills five
 * sections: the activity titles, the news tabs and the doctor list come from Retrofit/RxJava
 * requests whose results arrive on the main thread, while the lectures and the question pager are
 * built locally. Each result is written into a field list in place before the matching view is
 * refreshed. Between onStart and onStop a Timer posts a message to a main-thread Handler every
 * three seconds to advance the question pager, unless the user is scrolling it.
 */
package com.ixdarix.yiliao.ui.find.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.adapter.WenjiankangAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.Wenjiankang_Info;
import com.ixdarix.yiliao.ui.find.activity.FindSearch_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletitle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletype_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctordata_Info;
import com.ixdarix.yiliao.widget.CustomViewPager;
import com.ixdarix.yiliao.widget.ViewPagerScroller;
import com.ixdarix.yiliao.widget.diver.more.SpacesItemDecoration;
import com.ixdarix.yiliao.widget.indicator.PointIndicator;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Des: 发现
 */
public class Find_Fragment extends BaseFragment2 {
    /**
     * One Retrofit instance is taken from RxUtils for the fragment; every request method creates
     * its ApiService proxy from it on each call.
     */
    private final Retrofit retrofit2 = RxUtils.getInstance().retrofit;
    @BindView(R.id.nHome_app)
    AppBarLayout nHomeApp;
    @BindView(R.id.vp_wjk)
    CustomViewPager vpWjk;
    @BindView(R.id.nHome_scroll)
    NestedScrollView nHomeScroll;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.pointindicator)
    PointIndicator pointindicator;
    @BindView(R.id.ll_wjk)
    LinearLayout llWjk;
    @BindView(R.id.nFind_mytj)
    RecyclerView nFindMytj;
    @BindView(R.id.nFind_jkjt)
    RecyclerView nFindJkjt;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_wjk)
    ImageView ivWjk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_wjk22)
    ImageView ivWjk22;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.nFind_fvp)
    ViewPager nFindFvp;
    @BindView(R.id.nHome_search)
    TextView nHomeSearch;
    @BindView(R.id.nFind_tab)
    NestedScrollView nFindTab;
    @BindView(R.id.nFind_tabbtn)
    ImageView nFindTabbtn;
    /**
     * These four lists are changed in place with clear and addAll and then the adapter built over
     * the same list is notified. They are never reassigned, so each adapter keeps working on the
     * list it was given.
     */
    List<HomeArticletitle_Info.DataBean> articleTitles = new ArrayList<>();//更多活动
    List<HomeArticletype_Info.DataBean> articleTypes = new ArrayList<>();//健康资讯的分类
    List<HomeDoctordata_Info.DataBean> doctors = new ArrayList<>();//名医推荐
    List<Wenjiankang_Info> healthLectures = new ArrayList<>();//健康讲坛
    private BaseRecyclerAdapter<HomeDoctordata_Info.DataBean> homeDoctordataAdapter;
    private BaseRecyclerAdapter<Wenjiankang_Info> jkjtAdapter;

    /**
     * Replaced each time setWenjiankang runs; loop() reads its page count to wrap the
     * auto-advance.
     */
    private WenjiankangAdapter wenJiankangAdapter;
    /**
     * timerTask, timer and handler are created together in startLoop and cleared in stopLoop; a
     * null handler tells the timer thread that no loop is running.
     */
    private TimerTask timerTask;
    private Timer timer;
    private Handler handler;
    /**
     * Nothing in this class reassigns isAuto, so only isTouch decides whether loop() advances the
     * pager.
     */
    private boolean isAuto = true;
    /**
     * Set by the indicator's scroll-state callback: true for any non-idle state, so a drag or
     * settle pauses the auto-advance.
     */
    private boolean isTouch = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {
        initRefresh();
    }

    private void initRefresh() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload starts 1500 ms after the pull. finishRefresh runs right after
                // initPost has only subscribed to the requests, so the refresh header closes
                // before any response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initPost();
                        smartrefreshlayout.setDisableContentWhenRefresh(true);
                        smartrefreshlayout.finishRefresh();
                    }
                }, 1500);

            }
        });
    }

    @Override
    public void initData() {
        // The adapters must exist before initPost, because the doctor response and the local
        // lecture data both call notifyDataSetChanged on them.
        initAdapter();
        initPost();
    }

    private void initAdapter() {
        //名医推荐
        homeDoctordataAdapter = new BaseRecyclerAdapter<HomeDoctordata_Info.DataBean>(getActivity(), doctors, R.layout.adapter_item_find_mytj) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, HomeDoctordata_Info.DataBean bean, int position, boolean isScrolling) {
                baseRecyclerHolder.setText(R.id.tv_true_name, bean.getTrue_name());
                // An empty title clears the text tv_title shows.
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    baseRecyclerHolder.setText(R.id.tv_title, bean.getTitle());
                } else {
                    baseRecyclerHolder.setText(R.id.tv_title, "");
                }
                // The bean's picture value is appended to a fixed host prefix, so it is expected
                // to be a path, not a full address.
                baseRecyclerHolder.setImageByUrl(R.id.iv_picture, "https://www.health-app.example" + bean.getPicture());
                // Any grade other than 1, 2 or 3 falls to the default branch. For example, 0 or 5
                // both show the chief physician label.
                int grade = bean.getGrade();
                //1.住院医师  2.主治医师  3.副主任医师  其他.主任医师
                switch (grade) {
                    case 1:
                        baseRecyclerHolder.setText(R.id.tv_grade, "住院医师");
                        break;
                    case 2:
                        baseRecyclerHolder.setText(R.id.tv_grade, "主治医师");
                        break;
                    case 3:
                        baseRecyclerHolder.setText(R.id.tv_grade, "副主任医师");
                        break;
                    default:
                        baseRecyclerHolder.setText(R.id.tv_grade, "主任医师");
                        break;
                }


            }
        };
        // Doctors scroll horizontally in a single row.
        nFindMytj.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        nFindMytj.setAdapter(homeDoctordataAdapter);
        // The click position indexes straight into doctors, the list this adapter was built over.
        // The web page gets the doctor's name as its toolbar title and the doctor's did in the
        // query string.
        homeDoctordataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //跳转至h5页面（医生详情页）
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("toolbar_tv", doctors.get(position).getTrue_name());
                intent.putExtra("url", "https://www.health-app.example/h5/views/Hospital/DoctorsInfo.html?from=app&did=" +
                        doctors.get(position).getDid() + "&Sources=3");
                startActivity(intent);
            }
        });


        //健康讲坛
        jkjtAdapter = new BaseRecyclerAdapter<Wenjiankang_Info>(getActivity(), healthLectures, R.layout.adapter_item_find_jkjt) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, Wenjiankang_Info wenjiankang_info, int position, boolean isScrolling) {
                //置顶只有第一个 ，图标
                if (position == 0) {
                    baseRecyclerHolder.getView(R.id.iv_zjsp).setVisibility(View.VISIBLE);
                } else {
                    baseRecyclerHolder.getView(R.id.iv_zjsp).setVisibility(View.GONE);
                }
                baseRecyclerHolder.setText(R.id.tv_title, wenjiankang_info.getTitle());
                baseRecyclerHolder.setText(R.id.tv_name, wenjiankang_info.getName());
                baseRecyclerHolder.setImageResource(R.id.iv_img, wenjiankang_info.getImg());
            }
        };
        // Two-column vertical grid. Spacing is given in dp and turned into pixels; at density 2.0,
        // 4 dp and 10 dp become 8 and 20 px.
        nFindJkjt.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        int spaceHorizontal = dip2px(4);
        int spaceVertical = dip2px(10);
        nFindJkjt.addItemDecoration(new SpacesItemDecoration(spaceHorizontal, spaceVertical));
        nFindJkjt.setAdapter(jkjtAdapter);
        //item的点击事件
        jkjtAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }
        });


    }

    /**
     * The three requests run at the same time and can finish in any order, since each one writes
     * only its own list and views. Every call passes true, so each refresh replaces the section
     * data instead of appending to it.
     */
    private void initPost() {
        setMoreHuodong(true);//更多活动
        setTabXinWen(true);//健康资讯
        setMytj(true);//名医推荐
        setJiankangjiangtai(true);//健康讲坛
        setWenjiankang();//问健康

    }

    /**
     * When t is true the doctor list is cleared before new data is added; when false the new data
     * is appended.
     */
    private void setMytj(final boolean t) {
        Map<String, String> map = new TreeMap<>();
        // The sign is computed over the map before the sign entry is put, so the signed content
        // never includes the sign itself.
        map.put("sign", Md5Util2.createSign(map));
        ApiService service = retrofit2.create(ApiService.class);
        // The request runs on the io scheduler and results come back on the main thread, so onNext
        // can update the adapter directly.
        service.postHomeDoctordata(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDoctordata_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeDoctordata_Info info) {
                        Logger.i("名医推荐:" + info.toString());
                        // Only code 1 changes the list. Any other code leaves the list and the
                        // adapter as they were. A null or empty data field with t true empties the
                        // row.
                        if (info.getCode() == 1) {
                            if (t) {
                                doctors.clear();
                            }
                            if (info.getData() != null && info.getData().size() > 0) {
                                doctors.addAll(info.getData());
                            }
                            homeDoctordataAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }


    private void setTabXinWen(final boolean t) {
        Map<String, String> map = new TreeMap<>();
        map.put("sign", Md5Util2.createSign(map));
        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeArticletype(map)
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
                        onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeArticletype_Info articletype_info) {
                        // On code 1 the pager adapter and the tabs are rebuilt from scratch, so a
                        // refresh resets the pager to its first tab.
                        if (articletype_info.getCode() == 1) {
                            if (t) {
                                articleTypes.clear();
                            }
                            if (articletype_info.getData() != null && articletype_info.getData().size() > 0) {
                                articleTypes.addAll(articletype_info.getData());
                            }

                            // A fixed first tab with id 0 is put before the server categories, so
                            // tab i (i ≥ 1) maps to articleTypes[i-1]. For example, types A (id 7)
                            // and B (id 9) give titles [推荐, A, B] and ids ["0","7","9"].
                            final List<String> mTitles = new ArrayList<String>();
                            final List<String> mId = new ArrayList<String>();
                            mTitles.add("推荐");
                            mId.add(0 + "");
                            for (int i = 0; i < articleTypes.size(); i++) {
                                mTitles.add(articleTypes.get(i).getName());
                                mId.add(articleTypes.get(i).getId() + "");
                            }
                            CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getChildFragmentManager(), mTitles.size(), mTitles, getActivity());
                            adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                                @Override
                                public Fragment getFragment(int position) {
                                    // Each tab fragment gets its position through newInstance and
                                    // its category id as a string under the key
                                    // "Find_TabFragment". For example, tab 2 above receives "9".
                                    Find_TabFragment mFragment = Find_TabFragment.newInstance(position);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("Find_TabFragment", "" + mId.get(position));
                                    mFragment.setArguments(mBundle);
                                    return mFragment;
                                }
                            });
                            nFindFvp.setAdapter(adapter);
                            // The tab layout is linked only after the new adapter is set, so the
                            // tabs are built from the new titles.
                            tabLayout.setupWithViewPager(nFindFvp);
                            nFindFvp.setCurrentItem(0);

                        }
                    }
                });
    }

    /**
     * 更多活动
     */
    private void setMoreHuodong(final boolean t) {
        Map<String, String> map = new TreeMap<>();
        map.put("sign", Md5Util2.createSign(map));
        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeArticletitle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeArticletitle_Info>() {
                    @Override
                    public void onCompleted() {
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // HTTP errors report a message only for 500 and 404; other HTTP codes pass
                        // through with no message. Connection loss and timeout have their own
                        // messages, and every other error adds its own message text.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                onFailure("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            onFailure("网络连接超时!!");
                        } else {
                            onFailure("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HomeArticletitle_Info articletitle_info) {
                        Logger.i("更多活动:" + articletitle_info.toString());
                        if (articletitle_info.getCode() == 1) {
                            if (t) {
                                articleTitles.clear();
                            }
                            if (articletitle_info.getData() != null && articletitle_info.getData().size() > 0) {
                                articleTitles.addAll(articletitle_info.getData());
                            }
                            // All three headline views are filled only when at least three titles
                            // exist. With fewer, the views keep whatever text they had.
                            if (articleTitles.size() >= 3) {
                                String title1 = articleTitles.get(0).getTitle();
                                String title2 = articleTitles.get(1).getTitle();
                                String title3 = articleTitles.get(2).getTitle();
                                tvTitle.setText(title1);
                                tvTitle2.setText(title2);
                                tvTitle3.setText(title3);
                            }
                        }
                    }
                });
    }

    /**
     * Builds four fixed lecture entries from parallel arrays. The loop is bounded by
     * titles.length, so imgs and names need at least as many entries as titles.
     */
    private void setJiankangjiangtai(boolean t) {
        List<Wenjiankang_Info> lists = new ArrayList<>();
        int[] imgs = {R.mipmap.img_fxjt1, R.mipmap.img_fxjt2, R.mipmap.img_fxjt3, R.mipmap.img_fxjt4};
        String[] titles = {"懂得养生的人早起不会喝这四种水", "体内上火别轻易服药，选择对的很重要", "天天早饭喝豆浆，其实很很多人喝错了", "每天坚持用山楂泡水，身体为什么还出症状？"};
        String[] names = {"张三", "李四", "王五", "赵六"};
        for (int i = 0; i < titles.length; i++) {
            Wenjiankang_Info info = new Wenjiankang_Info();
            info.setImg(imgs[i]);
            info.setName(names[i]);
            info.setTitle(titles[i]);
            lists.add(info);
        }
        if (t) {
            healthLectures.clear();
        }
        // Logs the list size before and after the add, which shows whether the clear took effect.
        Logger.e("健康讲堂" + healthLectures.size());
        if (lists.size() > 0 && lists != null) {
            healthLectures.addAll(lists);
        }
        Logger.e("健康讲堂2" + healthLectures.size());
        jkjtAdapter.notifyDataSetChanged();


    }

    /**
     * Each call inflates five new page views and a new adapter, so a refresh starts the pager over
     * with fresh pages.
     */
    private void setWenjiankang() {
        List<String> stringList = new ArrayList<>();
        stringList.add("为何用了这么多护肤品，还没有白里透红自然美？");
        stringList.add("湿气不除，湿疹缠身，湿疹最佳治疗方法？");
        stringList.add("总是口渴，五心烦热，是不是阴虚了？");
        stringList.add("为什么会免疫力下降？");
        stringList.add("您认为怎么从根本上解决以上医疗问题?适当降低药品价格,使药品价格符合大众水平");
        List<View> views = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.adapter_item_find_wjk, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(stringList.get(i));
            views.add(view);
        }
        wenJiankangAdapter = new WenjiankangAdapter(views, getActivity());
        // The custom scroller is installed before the adapter is set.
        new ViewPagerScroller(getActivity()).initViewPagerScroll(vpWjk);
        vpWjk.setAdapter(wenJiankangAdapter);
        pointindicator.bindViewPager(vpWjk, new PointIndicator.PageScrollStateChangedListenter() {
            @Override
            public void onPageScrollStateChanged(int type) {
                // State 0 is idle. Any other state counts as touching and holds the loop until the
                // pager is idle again.
                if (type == 0) {
                    isTouch = false;
                } else {
                    isTouch = true;
                }
            }
        });


    }


    /**
     * The Handler is created on the thread running onStart, which is the main thread, so loop()
     * and its setCurrentItem run where views may be touched. Messages with any what other than 0
     * are ignored.
     */
    private void startLoop() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 在主线程里可以进行任何UI的操作
                if (msg.what == 0) {
                    //处理具体的轮播逻辑
                    loop();
                }
            }
        };
        // 定时器线程通过Handler把消息发到主线程,由主线程更新UI
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread copies the field into a local, so if stopLoop sets it to null
                // between the check and the send, the send still goes to a valid object and no
                // null dereference occurs.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(0);
                }
            }
        };
        // 延迟300ms开始,每隔3000ms执行一次
        timer.schedule(timerTask, 300, 3000);
    }

    /**
     * 停止循环，在fragment的onStop时调用
     */
    private void stopLoop() {
        // Removing pending messages first makes sure a tick already queued does not advance the
        // pager after the fragment stops.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Cancelling the Timer ends its background thread, so the next onStart must create a new
        // Timer through startLoop.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * viewpager当前项从第一个往后翻
     */
    private void loop() {
        if (!isTouch && isAuto) {//不是点击状态 并且是自动播放的话 才往下执行轮播
            int currentIndex = vpWjk.getCurrentItem();
            //取余,翻到最后一项后回到第一项
            currentIndex = (currentIndex + 1) % wenJiankangAdapter.getCount();

            vpWjk.setCurrentItem(currentIndex);
        }
    }

    /**
     * startLoop and stopLoop are paired with onStart and onStop, so a fresh timer runs only while
     * the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLoop();
    }

    /**
     * The cast drops the fraction. For example, 4 dp at density 2.625 is 10.5, which becomes 10
     * px.
     */
    public int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private void onFailure(String message) {

    }

    private void onComplete() {

    }

    private void onSuccess(Object object) {

    }

    @OnClick({R.id.nHome_search, R.id.nFind_jk, R.id.nFind_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nFind_more:
            case R.id.nFind_jk:
                break;
            // The search entry opens FindSearch_Activity with no extras.
            case R.id.nHome_search:
                startActivity(new Intent(getContext(), FindSearch_Activity.class));

                break;
        }
    }
}
