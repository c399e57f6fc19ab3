/*
 * Fragment that only inflates fragment_porder_two and shows it, with no bound views, events or
 * network calls.
 */
package com.ixdarix.yiliao.moudle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseFragment;

public class PleaceOrder_Fragment2 extends BaseFragment {
    private static final String ARGS_PAGE = "PleaceOrder_Fragment2";

    /**
     * Stores the page number under the class-name key, as the first order fragment does.
     */
    public static PleaceOrder_Fragment2 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        PleaceOrder_Fragment2 fragment = new PleaceOrder_Fragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_porder_two, container, false);

        return view;
    }
}
