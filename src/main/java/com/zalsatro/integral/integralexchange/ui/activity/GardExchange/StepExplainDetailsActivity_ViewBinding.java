/*
 * Looks up the progress bar and web view of StepExplainDetailsActivity by id, stores them in its
 * fields, and clears them again on unbind.
 */
package com.zalsatro.integral.integralexchange.ui.activity.GardExchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.X5WebView;

public class StepExplainDetailsActivity_ViewBinding implements Unbinder {
  private StepExplainDetailsActivity target;

  @UiThread
  public StepExplainDetailsActivity_ViewBinding(StepExplainDetailsActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepExplainDetailsActivity_ViewBinding(StepExplainDetailsActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepExplainDetailsActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mX5WebView = null;
  }
}
