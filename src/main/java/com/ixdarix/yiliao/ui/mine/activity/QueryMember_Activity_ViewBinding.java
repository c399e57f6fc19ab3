/*
 * Wires QueryMember_Activity to its layout: the constructor looks up each view by id in the source
 * view and stores it in the matching activity field. It also attaches a click listener on the
 * delete button that forwards to onViewClicked. unbind reverses this by clearing every field and
 * the listener, and may run only once per binding.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class QueryMember_Activity_ViewBinding<T extends QueryMember_Activity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the delete button.
   */
  private View view2131624452;

  @UiThread
  public QueryMember_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with that type; the quoted field name is used in the
    // error raised when it does not.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", EditText.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", EditText.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", EditText.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.rlFive = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.rlSix = Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'rlSix'", RelativeLayout.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", EditText.class);
    target.rlSeven = Utils.findRequiredViewAsType(source, R.id.rl_seven, "field 'rlSeven'", RelativeLayout.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", EditText.class);
    target.rlEight = Utils.findRequiredViewAsType(source, R.id.rl_eight, "field 'rlEight'", RelativeLayout.class);
    target.llWu = Utils.findRequiredViewAsType(source, R.id.ll_wu, "field 'llWu'", LinearLayout.class);
    // The raw view is fetched first so it can be stored for listener removal and then cast into
    // the typed field.
    View view = Utils.findRequiredView(source, R.id.bt_detele, "field 'btDetele' and method 'onViewClicked'");
    target.btDetele = Utils.castView(view, R.id.bt_detele, "field 'btDetele'", Button.class);
    view2131624452 = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.rlOne = null;
    target.tvTwo = null;
    target.rlTwo = null;
    target.tvFour = null;
    target.rlFour = null;
    target.tvThree = null;
    target.rlThree = null;
    target.tvFive = null;
    target.rlFive = null;
    target.tvSix = null;
    target.rlSix = null;
    target.tvSeven = null;
    target.rlSeven = null;
    target.tvEight = null;
    target.rlEight = null;
    target.llWu = null;
    target.btDetele = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    view2131624452.setOnClickListener(null);
    view2131624452 = null;

    // Clearing the target marks this binding as released, so any later unbind call throws.
    this.target = null;
  }
}
