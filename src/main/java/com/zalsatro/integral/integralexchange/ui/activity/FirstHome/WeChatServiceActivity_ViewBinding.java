/*
 * Binds the grid's RecyclerView to the activity's recy field and clears it on unbind. A missing id
 * or a wrong type throws, with the field named in the message.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class WeChatServiceActivity_ViewBinding implements Unbinder {
  private WeChatServiceActivity target;

  @UiThread
  public WeChatServiceActivity_ViewBinding(WeChatServiceActivity target) {
    // Uses the decor view, so construct this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatServiceActivity_ViewBinding(WeChatServiceActivity target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatServiceActivity target = this.target;
    // Unbinding again throws; after unbind, recy is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
