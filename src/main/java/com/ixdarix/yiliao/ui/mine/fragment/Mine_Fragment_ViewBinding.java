/*
 * Wires the views of the fragment layout into the fields of a Mine_Fragment and sends their clicks
 * to its single onViewClicked(View) handler. The constructor looks up each view in the given root
 * and casts it to its field type before storing it on the target. For clickable views it also
 * keeps a private reference and attaches a debouncing listener. unbind reverses this: it nulls the
 * target's fields, detaches every listener and drops its own references. The constructor runs
 * first, and unbind may run only once, since a second call throws.
 */
package com.ixdarix.yiliao.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.CircleImageView;

/**
 * Generic over T so that a subclass of Mine_Fragment can be bound with the same code; all fields
 * and the handler are reached through the Mine_Fragment bound.
 */
public class Mine_Fragment_ViewBinding<T extends Mine_Fragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each private View field keeps a clicked view so unbind can remove its listener after the
   * target's field has been nulled; nMineCardView is the only holder of its view, since no target
   * field is bound to it.
   */
  private View nMineSetView;

  private View nMineIdentityView;

  private View nMineIdentity2View;

  private View nMineDdOneView;

  private View nMineDdThreeView;

  private View nMineGjJiuzhenrenView;

  private View nMineDdTwoView;

  private View nMineDdFourView;

  private View nMineDdFiveView;

  private View nMineRegistrationView;

  private View wdgj1View;

  private View wdgj3View;

  private View wdgj4View;

  private View wdgj5View;

  private View wdgj6View;

  private View ivMessageView;

  private View llYueView;

  private View nMineCardView;

  /**
   * Runs on the main thread because it reads and changes views; source is the root that holds
   * every id used below, and an absent id throws instead of leaving a field null.
   */
  @UiThread
  public Mine_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view, carrying the found view from the lookup to the cast, the
    // private field and the listener.
    View view;
    // The description string appears only in the error raised when the id is absent, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.nMine_set, "field 'nMineSet' and method 'onViewClicked'");
    // The cast checks the found view against ImageView and fails with the field name if the layout
    // holds another type.
    target.nMineSet = Utils.castView(view, R.id.nMine_set, "field 'nMineSet'", ImageView.class);
    nMineSetView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // been handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to this same handler, which has to tell them apart by v, for
        // example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_identity, "field 'nMineIdentity' and method 'onViewClicked'");
    target.nMineIdentity = Utils.castView(view, R.id.nMine_identity, "field 'nMineIdentity'", TextView.class);
    nMineIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and get no private reference,
    // since unbind has no listener to remove from them.
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mMine_name, "field 'mMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nMine_identity2, "field 'nMineIdentity2' and method 'onViewClicked'");
    target.nMineIdentity2 = Utils.castView(view, R.id.nMine_identity2, "field 'nMineIdentity2'", TextView.class);
    nMineIdentity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_dd_one, "field 'nMineDdOne' and method 'onViewClicked'");
    target.nMineDdOne = Utils.castView(view, R.id.nMine_dd_one, "field 'nMineDdOne'", LinearLayout.class);
    nMineDdOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_dd_three, "field 'nMineDdThree' and method 'onViewClicked'");
    target.nMineDdThree = Utils.castView(view, R.id.nMine_dd_three, "field 'nMineDdThree'", LinearLayout.class);
    nMineDdThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nMineLl = Utils.findRequiredViewAsType(source, R.id.nMine_ll, "field 'nMineLl'", LinearLayout.class);
    // Bound as a RecyclerView; the binding only stores it, and adapter and layout manager setup is
    // left to the fragment.
    target.nMineWdjk = Utils.findRequiredViewAsType(source, R.id.nMine_wdjk, "field 'nMineWdjk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nMine_gj_jiuzhenren, "field 'nMineGjJiuzhenren' and method 'onViewClicked'");
    target.nMineGjJiuzhenren = Utils.castView(view, R.id.nMine_gj_jiuzhenren, "field 'nMineGjJiuzhenren'", LinearLayout.class);
    nMineGjJiuzhenrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_dd_two, "field 'nMineDdTwo' and method 'onViewClicked'");
    target.nMineDdTwo = Utils.castView(view, R.id.nMine_dd_two, "field 'nMineDdTwo'", LinearLayout.class);
    nMineDdTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_dd_four, "field 'nMineDdFour' and method 'onViewClicked'");
    target.nMineDdFour = Utils.castView(view, R.id.nMine_dd_four, "field 'nMineDdFour'", LinearLayout.class);
    nMineDdFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_dd_five, "field 'nMineDdFive' and method 'onViewClicked'");
    target.nMineDdFive = Utils.castView(view, R.id.nMine_dd_five, "field 'nMineDdFive'", LinearLayout.class);
    nMineDdFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nMine_registration, "field 'nMineRegistration' and method 'onViewClicked'");
    target.nMineRegistration = Utils.castView(view, R.id.nMine_registration, "field 'nMineRegistration'", LinearLayout.class);
    nMineRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each wdgj view is bound as a LinearLayout and also forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.wdgj_1, "field 'wdgj1' and method 'onViewClicked'");
    target.wdgj1 = Utils.castView(view, R.id.wdgj_1, "field 'wdgj1'", LinearLayout.class);
    wdgj1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgj_3, "field 'wdgj3' and method 'onViewClicked'");
    target.wdgj3 = Utils.castView(view, R.id.wdgj_3, "field 'wdgj3'", LinearLayout.class);
    wdgj3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgj_4, "field 'wdgj4' and method 'onViewClicked'");
    target.wdgj4 = Utils.castView(view, R.id.wdgj_4, "field 'wdgj4'", LinearLayout.class);
    wdgj4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgj_5, "field 'wdgj5' and method 'onViewClicked'");
    target.wdgj5 = Utils.castView(view, R.id.wdgj_5, "field 'wdgj5'", LinearLayout.class);
    wdgj5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgj_6, "field 'wdgj6' and method 'onViewClicked'");
    target.wdgj6 = Utils.castView(view, R.id.wdgj_6, "field 'wdgj6'", LinearLayout.class);
    wdgj6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup uses the id R.id.iv_yuandian while storing into the field ivYudian, so the two
    // names are matched only here.
    target.ivYudian = Utils.findRequiredViewAsType(source, R.id.iv_yuandian, "field 'ivYudian'", ImageView.class);
    // Bound as the project's CircleImageView, so the layout element with this id must be that
    // class or a subclass.
    target.nMineIcon = Utils.findRequiredViewAsType(source, R.id.nMine_icon, "field 'nMineIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    llYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // This view is only a click source: it is found but never cast or stored on the target, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.nMine_card, "method 'onViewClicked'");
    // Keeping it here is what lets unbind later detach the listener from this view.
    nMineCardView = view;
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
    // A second unbind, or any call after target was cleared, throws here instead of failing later
    // on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means the fragment no longer holds these views, and any later
    // use of them in the fragment fails with a NullPointerException.
    target.nMineSet = null;
    target.nMineIdentity = null;
    target.mMineName = null;
    target.nMineIdentity2 = null;
    target.nMineDdOne = null;
    target.nMineDdThree = null;
    target.nMineLl = null;
    target.nMineWdjk = null;
    target.nMineGjJiuzhenren = null;
    target.nMineDdTwo = null;
    target.nMineDdFour = null;
    target.nMineDdFive = null;
    target.nMineRegistration = null;
    target.wdgj1 = null;
    target.wdgj3 = null;
    target.wdgj4 = null;
    target.wdgj5 = null;
    target.wdgj6 = null;
    target.ivMessage = null;
    target.ivYudian = null;
    target.nMineIcon = null;
    target.llYue = null;
    target.tvYue = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // hold target and would keep the fragment reachable from a view that stays alive.
    nMineSetView.setOnClickListener(null);
    nMineSetView = null;
    nMineIdentityView.setOnClickListener(null);
    nMineIdentityView = null;
    nMineIdentity2View.setOnClickListener(null);
    nMineIdentity2View = null;
    nMineDdOneView.setOnClickListener(null);
    nMineDdOneView = null;
    nMineDdThreeView.setOnClickListener(null);
    nMineDdThreeView = null;
    nMineGjJiuzhenrenView.setOnClickListener(null);
    nMineGjJiuzhenrenView = null;
    nMineDdTwoView.setOnClickListener(null);
    nMineDdTwoView = null;
    nMineDdFourView.setOnClickListener(null);
    nMineDdFourView = null;
    nMineDdFiveView.setOnClickListener(null);
    nMineDdFiveView = null;
    nMineRegistrationView.setOnClickListener(null);
    nMineRegistrationView = null;
    wdgj1View.setOnClickListener(null);
    wdgj1View = null;
    wdgj3View.setOnClickListener(null);
    wdgj3View = null;
    wdgj4View.setOnClickListener(null);
    wdgj4View = null;
    wdgj5View.setOnClickListener(null);
    wdgj5View = null;
    wdgj6View.setOnClickListener(null);
    wdgj6View = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llYueView.setOnClickListener(null);
    llYueView = null;
    nMineCardView.setOnClickListener(null);
    nMineCardView = null;

    // Cleared last, so the check at the top of unbind rejects any further call.
    this.target = null;
  }
}
