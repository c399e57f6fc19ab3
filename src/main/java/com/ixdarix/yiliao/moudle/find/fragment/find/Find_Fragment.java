/*
 * Builds the discovery screen. init asks the presenter to load activity titles, recommended
 * doctors, news tabs and the health channel, and it also fills two lists locally from hard-coded
 * text and images. Presenter results come back through onSuccess, which branches on the runtime
 * class of the bean and then either builds an adapter or sets text. The news branch pairs tab
 * titles with category ids so that each page fragment gets its id as an argument. Doctor cards
 * open a web page, and the search text opens the search activity.
 */
package com.ixdarix.yiliao.moudle.find.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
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
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Find_INFOs;
import com.ixdarix.yiliao.beans.Wenjiankang_Info;
import com.ixdarix.yiliao.moudle.activity.FindSearch_Activity;
import com.ixdarix.yiliao.moudle.activity.WebViewActivity;
import com.ixdarix.yiliao.moudle.find.fragment.rvv.SpacesItemDecoration;
import com.ixdarix.yiliao.moudle.home.fragment.Tab_Fragment;
import com.ixdarix.yiliao.mvp.MVPBaseFragment;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletitle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletype_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctordata_Info;

import java.util.ArrayList;
import java.util.List;

public class Find_Fragment extends MVPBaseFragment<Find_Contract.View, Find_Prenster> implements Find_Contract.View {
    @BindView(R.id.nFind_vp)
    RecyclerView nFindVp;//问健康
    @BindView(R.id.nFind_jkjt)
    RecyclerView nFindJkjt;//健康疆台
    @BindView(R.id.nFind_mytj)
    RecyclerView nFindMytj;//名医推荐
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;//新闻
    @BindView(R.id.nFind_fvp)
    ViewPager nFindFvp;
    @BindView(R.id.nFind_tabbtn)
    ImageView nFindTabbtn;
    @BindView(R.id.nHome_scroll)
    NestedScrollView nHomeScroll;
    @BindView(R.id.nHome_app)
    AppBarLayout nHomeApp;
    @BindView(R.id.nFind_tab)
    NestedScrollView nFindTab;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.nHome_search)
    TextView nHomeSearch;
    private BaseRecyclerAdapter<Find_INFOs.DataBean> adapter;

    //每页的数量
    private int mPagerSize = 1;
    //总页数
    private int totalPage;
    //存放显示的view
    private List<View> viewList;
    private ImageView[] ivPoints;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initGetIntent() {

    }

    /**
     * The presenter requests go out first, and their results arrive later through onSuccess. After
     * setJkjt is called, setJiankangjiangtai installs its own layout manager, spacing and adapter
     * on nFindJkjt.
     */
    @Override
    public void init() {
        //更多活动
        mPresenter.setMoreHuodong(null);
        //我的推荐
        mPresenter.setMytj(null);
        //新闻
        mPresenter.setTabXinWen(nFindFvp, tabLayout, getChildFragmentManager());
        //疆台；
        mPresenter.setJkjt(nFindJkjt, null);
        setJiankangjiangtai();
        //问健康
        mPresenter.setWenJiankang(null);
        setWenjiankang();
    }

    //健康疆台
    private void setJiankangjiangtai() {
        List<Wenjiankang_Info> infos = new ArrayList<>();
        // The loop indexes mipmaps, Texts and Name in step and runs Texts.length times. All three
        // arrays must therefore keep the same length, or the loop throws
        // ArrayIndexOutOfBoundsException.
        int[] mipmaps = {R.mipmap.img_fxjt1, R.mipmap.img_fxjt2, R.mipmap.img_fxjt3, R.mipmap.img_fxjt4};
        String[] Texts = {"懂得养生的人早起不会喝这四种水",
                "体内上火别轻易服药，选择对的很重要",
                "天天早饭喝豆浆，其实很很多人喝错了",
                "每天坚持用山楂泡水，身体为什么还出症状？"};
        String[] Name = {"王小明", "李晓华", "赵一鸣", "孙青"};
        for (int i = 0; i < Texts.length; i++) {
            Wenjiankang_Info wenjiankang_info = new Wenjiankang_Info();
            wenjiankang_info.setImg(mipmaps[i]);
            wenjiankang_info.setName(Name[i]);
            wenjiankang_info.setTitle(Texts[i]);
            infos.add(wenjiankang_info);
        }
        BaseRecyclerAdapter<Wenjiankang_Info> adapter = new BaseRecyclerAdapter<Wenjiankang_Info>(getActivity(), infos, R.layout.adapter_item_find_jkjt) {
            @Override
            public void convert(BaseRecyclerHolder holder, Wenjiankang_Info item, int position, boolean isScrolling) {
                // The card at position 0 sets iv_zjsp visible, and no branch here makes it hidden
                // again.
                if (position==0){
                    holder.getView(R.id.iv_zjsp).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_name, item.getName());
                holder.setImageResource(R.id.iv_img, item.getImg());
            }
        };
        // With two columns in a vertical grid, the four items fill two rows.
        nFindJkjt.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // At a display density of 2.0, margin becomes 8 px and margin2 becomes 20 px, and both are
        // passed to SpacesItemDecoration.
        int margin = dip2px(4);
        int margin2 = dip2px(10);
        // Each call adds another decoration, so the spacing would stack if this method ran again
        // on the same view.
        nFindJkjt.addItemDecoration(new SpacesItemDecoration(margin, margin2));
        nFindJkjt.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
    }

    //问健康
    private void setWenjiankang() {
        List<String> strList = new ArrayList<>();
        strList.add("为何用了这么多护肤品，还没有白里透红自然美？");
        strList.add("湿气不除，湿疹缠身，湿疹最佳治疗方法？");
        strList.add("总是口渴，五心烦热，是不是阴虚了？");
        strList.add("为什么会免疫力下降？");
        strList.add("口腔溃疡、牙龈肿痛，牙根痛等真的只是“上火了”?");
        BaseRecyclerAdapter<String> stringBaseRecyclerAdapter = new BaseRecyclerAdapter<String>(getActivity(), strList, R.layout.adapter_item_find_wjk) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.b_tv, item);
            }
        };
        // Because the list is horizontal and has a PagerSnapHelper, a fling settles on a single
        // item instead of stopping between items.
        nFindVp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        nFindVp.setAdapter(stringBaseRecyclerAdapter);
        nFindVp.addItemDecoration(new LinePagerIndicatorDecoration());
        new PagerSnapHelper().attachToRecyclerView(nFindVp);
        stringBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
    }

    @Override
    //成功
    public void onSuccess(Object bean) {
        //更多直播、专家推荐、参与的活动卡片列表
        if (bean instanceof Find_INFOs) {

        }
        //名医推荐
        if (bean instanceof HomeDoctordata_Info) {
            Logger.i("名医推荐:" + bean.toString());
            // The adapter and the click listener below both capture data, so a click position
            // indexes the same list that the adapter shows.
            List<HomeDoctordata_Info.DataBean> data = ((HomeDoctordata_Info) bean).getData();
            //名医推荐
            BaseRecyclerAdapter<HomeDoctordata_Info.DataBean> mDoctorAdapter = new BaseRecyclerAdapter<HomeDoctordata_Info.DataBean>(getActivity(), data, R.layout.adapter_item_find_mytj) {
                @Override
                public void convert(BaseRecyclerHolder holder, HomeDoctordata_Info.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.tv_true_name, item.getTrue_name());
                    // TextUtils.isEmpty covers null too; an empty or null title leaves tv_title
                    // with whatever text the layout or a recycled holder already had.
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        holder.setText(R.id.tv_title, item.getTitle());
                    }
                    // The picture value is appended directly after the fixed host, so it is used
                    // as a path on that host.
                    holder.setImageByUrl(R.id.iv_picture, "https://www.clinic.example" + item.getPicture());
                    // Grades 1, 2 and 3 map to the three lower titles, and any other value,
                    // including 0, falls to the last branch. For example, grade 2 shows 主治医师 and
                    // grade 7 shows 主任医师.
                    int grade = item.getGrade();
                    if (grade == 1) {
                        holder.setText(R.id.tv_grade, "住院医师");
                    } else if (grade == 2) {
                        holder.setText(R.id.tv_grade, "主治医师");
                    } else if (grade == 3) {
                        holder.setText(R.id.tv_grade, "副主任医师");
                    } else {
                        holder.setText(R.id.tv_grade, "主任医师");
                    }
                }
            };
            nFindMytj.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            int margin = dip2px(4);
            nFindMytj.setAdapter(mDoctorAdapter);
            //卡片的点击事件(医生)
            mDoctorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // The doctor's name becomes the toolbar text of the web page, and did goes
                    // into the query string; for example, did 15 ends the URL with
                    // did=15&Sources=3.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("toolbar_tv", data.get(position).getTrue_name());
                    intent.putExtra("url",  "http:///www.clinic.example/h5/views/Hospital/DoctorsInfo.html?from=app&did="+data.get(position).getDid()+ "&Sources=3");
                    startActivity(intent);
                }
            });
        }
        //参与的活动数
        if (bean instanceof Find_INFOs) {

        }
        //更多活动
        if (bean instanceof HomeArticletitle_Info) {
            Logger.i("更多活动:" + bean.toString());
            List<HomeArticletitle_Info.DataBean> data1 = ((HomeArticletitle_Info) bean).getData();
            // Uses up to the first three entries. A missing entry gives an empty title.
            String title0 = data1.size() > 0 ? data1.get(0).getTitle() : "";
            String title1 = data1.size() > 1 ? data1.get(1).getTitle() : "";
            String title2 = data1.size() > 2 ? data1.get(2).getTitle() : "";
            //更多活动
            tvTitle.setText(title0);
            tvTitle2.setText(title1);
            tvTitle3.setText(title2);
        }
        //活动新闻
        if (bean instanceof HomeArticletype_Info) {
            // Index 0 is a fixed 推荐 tab with id "0", so category i from the response lands at tab
            // i+1. With two categories, the tabs are 推荐, name0 and name1, and IdArray holds "0",
            // id0 and id1. Both lists must stay the same length because position indexes them
            // both.
            List<HomeArticletype_Info.DataBean> data1 = ((HomeArticletype_Info) bean).getData();
            List<String> arraylist = new ArrayList<>();
            List<String> IdArray = new ArrayList<>();
            arraylist.add("推荐");
            IdArray.add("0");
            for (int i = 0; i < data1.size(); i++) {
                arraylist.add(data1.get(i).getName());
                IdArray.add(String.valueOf(data1.get(i).getId()));
            }
            Logger.e("liming1_" + IdArray.size());
            Logger.e("liming2_" + arraylist.size());
            CommonTabPagerAdapter mTabPagerAdapter = new CommonTabPagerAdapter(getChildFragmentManager(), arraylist.size(), arraylist, getActivity());
            mTabPagerAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                @Override
                public Fragment getFragment(int position) {
                    // Each page gets its position through newInstance and its category id as the
                    // Tag_Fragment string. IdArray is read when the pager requests the page, not
                    // when the adapter is built.
                    Tab_Fragment instance = Tab_Fragment.newInstance(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag_Fragment", "" + IdArray.get(position));
                    instance.setArguments(bundle);
                    return instance;
                }
            });
            // setupWithViewPager runs after the adapter is set so that the tabs come from its
            // pages. Page 0, the 推荐 tab, is then selected.
            nFindFvp.setAdapter(mTabPagerAdapter);
            tabLayout.setupWithViewPager(nFindFvp);
            nFindFvp.setCurrentItem(0);
        }
    }

    /**
     * 单位的换算
     */
    public int dip2px(float dpValue) {
        // applyDimension multiplies the dp value by the display density, and the cast then drops
        // the fraction. For example, 4 dp at density 2.625 is 10.5, which is returned as 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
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

    @OnClick({R.id.toolbar, R.id.nFind_tabbtn, R.id.nHome_search})
    public void onViewClicked(View view) {
        // nFind_tabbtn is bound to this method but has no case here, so its clicks do nothing, and
        // the toolbar case only breaks.
        switch (view.getId()) {
            case R.id.nHome_search:
                startActivity(new Intent(getContext(), FindSearch_Activity.class));
                break;
            case R.id.toolbar:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
