/*
 * Finds UrlActivity's progress bar and web view under a root view and assigns them to its fields;
 * no click handlers are set. unbind nulls both fields and throws if called a second time.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.X5WebView;

public class UrlActivity_ViewBinding implements Unbinder {
  private UrlActivity target;

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target, View source) {
    this.target = target;

    // Both views are required, and a missing id fails the lookup with the field named in the
    // message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mX5WebView = null;
  }
}
