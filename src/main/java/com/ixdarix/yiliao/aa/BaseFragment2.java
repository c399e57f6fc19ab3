/*
 * Gives each fragment a fixed setup order: the layout from getLayoutId is inflated without
 * attaching, bound with ButterKnife, and then initView runs before initData, which is the reverse
 * of BaseActivity2. Four lifecycle hooks all call dispatchVisible, which works out visibility from
 * the current state and fires the three overridable callbacks only when that visibility actually
 * changes. Subclasses can use these callbacks to refresh or pause work as the page is shown or
 * left. openAct and startAct start screens on behalf of the fragment's host activity.
 */
package com.ixdarix.yiliao.aa;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutId, binds it with ButterKnife, then runs initView and
 * initData. It reports each change of visibility to the user (resumed, selected in its pager and not
 * hidden) through onVisibilityChanged, onVisibleChanged and onFragmentVisible.
 */
public abstract class BaseFragment2 extends Fragment {
    /**
     * The last visibility reported. It starts false, so the first resume while the page is
     * selected and shown fires the callbacks with true.
     */
    private boolean isVisibleToUser;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed. isResumed is then false, so nothing
        // fires until onResume recomputes visibility.
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    private void dispatchVisible() {
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        // Calls whose outcome matches the stored value fire nothing. For example, onResume
        // followed by setUserVisibleHint(true) reports true only once.
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        // All three hooks get the same value in this order, and a subclass overrides whichever one
        // it uses.
        onVisibilityChanged(visible);
        onVisibleChanged(visible);
        onFragmentVisible(visible);
    }

    protected void onVisibilityChanged(boolean isVisible) {
    }

    protected void onVisibleChanged(boolean isVisibleToUser) {
    }

    protected void onFragmentVisible(boolean visible) {
    }

    public void openAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startAct(Class<?> cls) {
        startAct(cls, false, null);
    }

    /**
     * Opens cls; closes the hosting screen when isFinish.
     */
    public void startAct(Class<?> cls, boolean isFinish, Bundle bundle) {
        openAct(cls, bundle);
        // The null check skips finishing when the fragment no longer has a host activity.
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }
}
