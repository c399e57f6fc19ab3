/*
 * Connects DetailList_Activity to its layout. Fifteen views are looked up by id and stored into
 * the activity's fields, and six ids get a debounced listener that passes the tapped view on. The
 * click views are kept in clicked, in the order of ids, so their listeners can be removed later.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

/**
 * Looks up the views of DetailList_Activity and routes the clicks of its @OnClick ids to
 * onViewClicked; unbind undoes both.
 */
public class DetailList_Activity_ViewBinding<T extends DetailList_Activity> implements Unbinder {
  protected T target;

  /**
   * Views given a listener, index for index with ids; null after unbind.
   */
  private View[] clicked;

  @UiThread
  public DetailList_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another class throws, naming the field in the
    // message.
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
    target.mDetaillistRv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_rv, "field 'mDetaillistRv'", RecyclerView.class);
    target.mDetaillistTab5Iv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab5_iv, "field 'mDetaillistTab5Iv'", ImageView.class);
    target.mDetaillistTab5Tv = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab5_tv, "field 'mDetaillistTab5Tv'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.nHomeSearch = Utils.findRequiredViewAsType(source, R.id.nHome_search, "field 'nHomeSearch'", TextView.class);
    target.mDetaillistTab5 = Utils.findRequiredViewAsType(source, R.id.mDetaillist_tab5, "field 'mDetaillistTab5'", LinearLayout.class);
    target.ivTab3Top = Utils.findRequiredViewAsType(source, R.id.iv_tab_3_top, "field 'ivTab3Top'", ImageView.class);
    target.ivTab3Bottom = Utils.findRequiredViewAsType(source, R.id.iv_tab_3_bottom, "field 'ivTab3Bottom'", ImageView.class);
    target.msgNuber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'msgNuber'", TextView.class);
    target.cornerImg = Utils.findRequiredViewAsType(source, R.id.cornerimg, "field 'cornerImg'", ImageView.class);
    target.bazierAnimView = Utils.findRequiredViewAsType(source, R.id.bezier_anim, "field 'bazierAnimView'", BazierAnimView.class);

    // ll_tab_3 is only a click target with no field, while mDetaillist_tab5, nHome_search and
    // cornerimg are both fields above and click targets, so they are looked up twice. Adding a
    // clickable view only needs its id here.
    int[] ids = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.ll_tab_3, R.id.mDetaillist_tab5, R.id.nHome_search, R.id.cornerimg};
    clicked = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // A new listener per view; each forwards the tapped view, whose id is all onViewClicked gets
      // to tell them apart.
      clicked[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.mDetaillistRv = null;
    target.mDetaillistTab5Iv = null;
    target.mDetaillistTab5Tv = null;
    target.navView = null;
    target.drawerLayout = null;
    target.nHomeSearch = null;
    target.mDetaillistTab5 = null;
    target.ivTab3Top = null;
    target.ivTab3Bottom = null;
    target.msgNuber = null;
    target.cornerImg = null;
    target.bazierAnimView = null;

    // Must run before clicked is nulled; the listeners hold target, so removing them releases the
    // activity.
    for (View v : clicked) {
      v.setOnClickListener(null);
    }
    clicked = null;
    this.target = null;
  }
}
