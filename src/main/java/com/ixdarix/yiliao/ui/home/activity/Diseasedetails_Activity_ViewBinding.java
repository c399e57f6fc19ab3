/*
 * Connects the views of Diseasedetails_Activity to its fields and its click handler. The
 * constructor looks up each view by id in source, casts it and stores it in the target's field.
 * The choice row and the commit button also get debounced click listeners that both call
 * onViewClicked, and those two views are kept so their listeners can be removed later. unbind
 * clears every bound field, detaches both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Diseasedetails_Activity_ViewBinding<T extends Diseasedetails_Activity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listeners set here after the target's fields have
   * been nulled.
   */
  private View choiceClickView;
  private View commitClickView;

  @UiThread
  public Diseasedetails_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string when the id is
    // missing from source; the same view is then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.mDiseasedetails_choice, "field 'mDiseasedetailsChoice' and method 'onViewClicked'");
    target.mDiseasedetailsChoice = Utils.castView(view, R.id.mDiseasedetails_choice, "field 'mDiseasedetailsChoice'", LinearLayout.class);
    choiceClickView = view;
    // The debouncing listener filters out near-simultaneous repeat clicks before forwarding to
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDiseasedetails_commit, "field 'mDiseasedetailsCommit' and method 'onViewClicked'");
    target.mDiseasedetailsCommit = Utils.castView(view, R.id.mDiseasedetails_commit, "field 'mDiseasedetailsCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only assigned to fields and get no listeners.
    target.mDiseasedetailsFlow = Utils.findRequiredViewAsType(source, R.id.mDiseasedetails_flow, "field 'mDiseasedetailsFlow'", TagFlowLayout.class);
    target.mDiseasedetailsMiaoshu = Utils.findRequiredViewAsType(source, R.id.mDiseasedetails_miaoshu, "field 'mDiseasedetailsMiaoshu'", EditText.class);
    target.mAddmemberOneTv = Utils.findRequiredViewAsType(source, R.id.mAddmember_one_tv, "field 'mAddmemberOneTv'", TextView.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.rlCheck2 = Utils.findRequiredViewAsType(source, R.id.rl_check2, "field 'rlCheck2'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDiseasedetailsChoice = null;
    target.mDiseasedetailsCommit = null;
    target.mDiseasedetailsFlow = null;
    target.mDiseasedetailsMiaoshu = null;
    target.mAddmemberOneTv = null;
    target.rlCheck = null;
    target.rlCheck2 = null;
    target.checkBox = null;
    target.checkBox2 = null;

    // Listeners are removed through the saved views because the matching fields on target were
    // just set to null.
    choiceClickView.setOnClickListener(null);
    choiceClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    this.target = null;
  }
}
