package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.X5WebView;

public class AgencyCenterActivity_ViewBinding implements Unbinder {
  private AgencyCenterActivity target;

  @UiThread
  public AgencyCenterActivity_ViewBinding(AgencyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyCenterActivity_ViewBinding(AgencyCenterActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mX5WebView = null;
  }
}
