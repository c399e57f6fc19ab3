/*
 * Connects Pharmacy_Activity's annotated fields and click handler to the views of an inflated
 * layout. The constructor finds each view by id in source, casts it, and stores it in the matching
 * activity field. The store card and the search row also get a debounced click listener that
 * forwards to target.onViewClicked. References to those two views are kept so unbind can remove
 * their listeners, then every field is set to null, and a second unbind throws.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Pharmacy_Activity_ViewBinding<T extends Pharmacy_Activity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewPharmacyZjyf;

  private View viewSearch;

  @UiThread
  public Pharmacy_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.mPharmacyRv = Utils.findRequiredViewAsType(source, R.id.mPharmacy_rv, "field 'mPharmacyRv'", RecyclerView.class);
    // The store card is looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.mPharmacy_zjyf, "field 'mPharmacyZjyf' and method 'onViewClicked'");
    target.mPharmacyZjyf = Utils.castView(view, R.id.mPharmacy_zjyf, "field 'mPharmacyZjyf'", LinearLayout.class);
    viewPharmacyZjyf = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.bPicture = Utils.findRequiredViewAsType(source, R.id.b_picture, "field 'bPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvDistant = Utils.findRequiredViewAsType(source, R.id.tv_distant, "field 'tvDistant'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.imgInvoice = Utils.findRequiredViewAsType(source, R.id.img_invoice, "field 'imgInvoice'", ImageView.class);
    target.imgIsself = Utils.findRequiredViewAsType(source, R.id.img_isself, "field 'imgIsself'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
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
    // Guards against unbinding twice, since the target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPharmacyRv = null;
    target.mPharmacyZjyf = null;
    target.vp = null;
    target.ll = null;
    target.bPicture = null;
    target.tvName = null;
    target.rbStar = null;
    target.tvStar = null;
    target.tvDistant = null;
    target.imgType = null;
    target.imgInvoice = null;
    target.imgIsself = null;
    target.tvAddress = null;
    target.llSearch = null;

    // Listeners are removed so the views no longer reach the activity through this binding.
    viewPharmacyZjyf.setOnClickListener(null);
    viewPharmacyZjyf = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
