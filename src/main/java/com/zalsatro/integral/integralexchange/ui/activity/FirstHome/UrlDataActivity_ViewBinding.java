package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.X5WebView;

public class UrlDataActivity_ViewBinding implements Unbinder {
  private UrlDataActivity target;

  @UiThread
  public UrlDataActivity_ViewBinding(UrlDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlDataActivity_ViewBinding(UrlDataActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mX5WebView = null;
  }
}
