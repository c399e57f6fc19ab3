/*
 * Binds the detail list screen's views onto the target's fields by resource id, and sends clicks
 * on three of them (the search text, the fifth tab layout and the corner image) to the target's
 * onViewClicked. The constructor does every lookup and wires every listener in one pass. The three
 * clickable views are also kept in this object's own fields, because unbind needs them again to
 * detach the listeners after it has nulled the target's fields. unbind may run once per binding; a
 * second call throws.
 */
package com.ixdarix.yiliao.moudle.activity.detaillist_;

import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class DetailList_Activity_ViewBinding<T extends DetailList_Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that it
   * already ran.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the search view; the two fields below
   * do the same for the other clickable views.
   */
  private View view2131558646;

  private View view2131558654;

  private View view2131558658;

  @UiThread
  public DetailList_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.yiyuanXiangqing = Utils.findRequiredViewAsType(source, R.id.yiyuan_xiangqing, "field 'yiyuanXiangqing'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method because one lookup serves both.
    // ButterKnife puts this text into the exception it throws when a required view is missing.
    view = Utils.findRequiredView(source, R.id.nHome_search, "field 'nHomeSearch' and method 'onViewClicked'");
    target.nHomeSearch = Utils.castView(view, R.id.nHome_search, "field 'nHomeSearch'", TextView.class);
    view2131558646 = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted by the
    // previous click has run on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same handler, and the View argument is the only thing
        // that tells them apart.
        target.onViewClicked(v);
      }
    });
    target.mDetaillistTab = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab, "field 'mDetaillistTab'", RadioButton.class);
    target.mDetaillistTab2 = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab2, "field 'mDetaillistTab2'", RadioButton.class);
    target.mDetaillistTab3 = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab3, "field 'mDetaillistTab3'", RadioButton.class);
    target.mDetaillistTab3Iv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab3_iv, "field 'mDetaillistTab3Iv'", ImageView.class);
    target.mDetaillistTab3Iv2 = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab3_iv2, "field 'mDetaillistTab3Iv2'", ImageView.class);
    target.mDetaillistTab4 = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab4, "field 'mDetaillistTab4'", RadioButton.class);
    target.mDetaillistRg = Utils.findRequiredViewAsType(source, R.id.mDetaillist_rg, "field 'mDetaillistRg'", RadioGroup.class);
    target.mDetaillistTab5Tv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab5_tv, "field 'mDetaillistTab5Tv'", TextView.class);
    target.mDetaillistTab5Iv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab5_iv, "field 'mDetaillistTab5Iv'", ImageView.class);
    // Unlike the other tabs, this one is a LinearLayout rather than a RadioButton, so it gets its
    // own click listener here.
    view = Utils.findRequiredView(source, R.id.mDetaillist_tab5, "field 'mDetaillistTab5' and method 'onViewClicked'");
    target.mDetaillistTab5 = Utils.castView(view, R.id.mDetaillist_tab5, "field 'mDetaillistTab5'", LinearLayout.class);
    view2131558654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetaillistRv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_rv, "field 'mDetaillistRv'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toobarTv = Utils.findRequiredViewAsType(source, R.id.toobar_tv, "field 'toobarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cornerimg, "field 'cornerimg' and method 'onViewClicked'");
    target.cornerimg = Utils.castView(view, R.id.cornerimg, "field 'cornerimg'", CornerImageView.class);
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yiyuanXiangqing = null;
    target.toolbar = null;
    target.nHomeSearch = null;
    target.mDetaillistTab = null;
    target.mDetaillistTab2 = null;
    target.mDetaillistTab3 = null;
    target.mDetaillistTab3Iv = null;
    target.mDetaillistTab3Iv2 = null;
    target.mDetaillistTab4 = null;
    target.mDetaillistRg = null;
    target.mDetaillistTab5Tv = null;
    target.mDetaillistTab5Iv = null;
    target.mDetaillistTab5 = null;
    target.mDetaillistRv = null;
    target.navView = null;
    target.drawerLayout = null;
    target.toobarTv = null;
    target.cornerimg = null;

    // Removing the listeners matters because each anonymous listener captures target. A listener
    // left on a view would keep the unbound target reachable for as long as that view lives.
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558654.setOnClickListener(null);
    view2131558654 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
