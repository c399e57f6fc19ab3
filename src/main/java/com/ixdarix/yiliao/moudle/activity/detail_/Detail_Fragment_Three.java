/*
 * Shows the comments tab of a product detail. It inflates its layout and binds the radio group,
 * the list and four radio buttons. setPinglun fetches a list on an io thread and, back on the main
 * thread, fills nRv with one row per entry, each holding a grid of the same two bundled images; it
 * turns failures into toasts by error type. initRadioGroup shows the label of the chosen filter
 * button as a toast.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.Detail_F_Three_Fragment;
import com.ixdarix.yiliao.base.BaseFragment;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Hlist_Info;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Detail_Fragment_Three extends BaseFragment {
    Unbinder unbinder;

    /**
     * Argument key that newInstance uses to store the page number.
     */
    public static final String ARGS_PAGE = "Detail_Fragment_Three";
    @BindView(R.id.nRg)
    RadioGroup nRg;
    @BindView(R.id.nRv)
    RecyclerView nRv;
    @BindView(R.id.nRb)
    RadioButton nRb;
    @BindView(R.id.nRb2)
    RadioButton nRb2;
    @BindView(R.id.nRb3)
    RadioButton nRb3;
    @BindView(R.id.nRb4)
    RadioButton nRb4;

    /**
     * The framework restores arguments set here when it recreates the fragment, so the page number
     * survives configuration changes.
     */
    public static Detail_Fragment_Three newInstance(int pageNum) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, pageNum);
        Detail_Fragment_Three fragment = new Detail_Fragment_Three();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_three, container, false);
        unbinder = ButterKnife.bind(this, view);
        setView();
        return view;
    }

    /**
     * Called from onCreateView once views are bound, so code placed here may use nRv and nRg.
     */
    private void setView() {
    }

    /**
     * Loads the comment list and builds nRv only on a reply with code 1. Any other code leaves the
     * list as it was.
     */
    private void setPinglun() {
        ApiService App = RxUtils.getInstance().retrofit.create(ApiService.class);
        App
                .postUrlHlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Hlist_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures map to toasts by type. An HTTP 500 or 404 shows a server error,
                        // while another status such as 403 shows nothing. A refused connection and
                        // a timeout each get their own message, and anything else is shown with
                        // its message and logged.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            int type = ((HttpException) e).code();
                            if (type == 500 || type == 404) {
                                ToastUtil.showShort(getActivity(), "服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showShort(getActivity(), "网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShort(getActivity(), "网络连接超时!!");
                        } else {
                            ToastUtil.showShort(getActivity(), "发生未知错误" + e.getMessage());
                            Logger.e("MyFind", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Hlist_Info hlist_info) {
                        int code = hlist_info.getCode();
                        if (code == 1) {
                            final List<Hlist_Info.DataBean> list = hlist_info.getData();
                            // Two copies of the same bundled image, shared by every row's grid
                            // adapter.
                            final List<Integer> images=new ArrayList<>();
                            images.add(R.mipmap.img_pltp);
                            images.add(R.mipmap.img_pltp);
                            // Each bind creates a fresh grid adapter over images, so every row's
                            // grid shows those two pictures.
                            BaseRecyclerAdapter<Hlist_Info.DataBean> base = new BaseRecyclerAdapter<Hlist_Info.DataBean>(getActivity(), list, R.layout.adapter_item_detail_pinglun) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, Hlist_Info.DataBean bean, int position, boolean isScrolling) {
                                    Hlist_Info.DataBean dataBean = list.get(position);
                                    GridView gridView=(GridView) holder.getView(R.id.gridView);
                                    Detail_F_Three_Fragment detail_f_three_fragment=new Detail_F_Three_Fragment(getContext(),images);
                                    gridView.setAdapter(detail_f_three_fragment);
                                }
                            };
                            // Rows are stacked vertically, with the divider drawable between them.
                            nRv.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_f8_10,0));
                            nRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                            nRv.setAdapter(base);
                        }
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化导航切换事件
     */
    private void initRadioGroup() {
        // Handles only the four known button ids. For each one, the checked button's label is read
        // from the group and shown as a short toast; any other id does nothing.
        nRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nRb:
                        String title = ((RadioButton) group.findViewById(R.id.nRb)).getText().toString();
                        ToastUtil.showShort(getActivity(), title);
                        break;
                    case R.id.nRb2:
                        title = ((RadioButton) group.findViewById(R.id.nRb2)).getText().toString().trim();
                        ToastUtil.showShort(getActivity(), title);
                        break;
                    case R.id.nRb3:
                        title = ((RadioButton) group.findViewById(R.id.nRb3)).getText().toString().trim();
                        ToastUtil.showShort(getActivity(), title);
                        break;
                    case R.id.nRb4:
                        title = ((RadioButton) group.findViewById(R.id.nRb4)).getText().toString().trim();
                        ToastUtil.showShort(getActivity(), title);
                        break;
                }
            }
        });
    }


    /**
     * Releases the bindings made in onCreateView, so no code may use the bound views after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
