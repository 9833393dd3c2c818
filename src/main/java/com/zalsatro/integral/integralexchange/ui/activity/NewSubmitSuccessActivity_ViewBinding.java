/*
 * Connects NewSubmitSuccessActivity's tvPrint field to its view, and sends clicks on
 * tv_details_btn to the activity's no-argument onViewClicked(). unbind clears the field and the
 * listener, and may be called only once.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class NewSubmitSuccessActivity_ViewBinding implements Unbinder {
  private NewSubmitSuccessActivity target;

  /**
   * Held so unbind can detach the click listener it owns. tv_print's listener is set by the
   * activity itself and is not touched here.
   */
  private View tvDetailsBtnView;

  @UiThread
  public NewSubmitSuccessActivity_ViewBinding(NewSubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSubmitSuccessActivity_ViewBinding(final NewSubmitSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if tv_print is missing or is not a TextView.
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_btn, "method 'onViewClicked'");
    tvDetailsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view p0 is ignored.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSubmitSuccessActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrint = null;

    tvDetailsBtnView.setOnClickListener(null);
    tvDetailsBtnView = null;
  }
}
