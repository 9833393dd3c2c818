/*
 * Binds the print text view of SubmitSuccessActivity to its field and routes clicks on the details
 * button to the activity's onViewClicked(). The constructor binds both once, and unbind() clears
 * them; a second unbind() throws.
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

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  private View detailsBtnView;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    // The details button has no field in the activity, so the view is kept only in detailsBtnView
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_details_btn, "method 'onViewClicked'");
    detailsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrint = null;

    // Detaching the listener drops the reference to the activity held by the anonymous listener.
    detailsBtnView.setOnClickListener(null);
    detailsBtnView = null;
  }
}
