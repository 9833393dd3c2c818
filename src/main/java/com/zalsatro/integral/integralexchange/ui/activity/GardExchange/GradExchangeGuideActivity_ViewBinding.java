// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.activity.GardExchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalsatro.integral.integralexchange.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects GradExchangeGuideActivity's listView, a plain RecyclerView, and its tvOK text view to
 * the ids list_view and tv_ok, and releases both in unbind.
 */
public class GradExchangeGuideActivity_ViewBinding implements Unbinder {
  private GradExchangeGuideActivity target;

  @UiThread
  public GradExchangeGuideActivity_ViewBinding(GradExchangeGuideActivity target) {
    // Uses the decor view as the root, so both ids must already be present in the layout set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradExchangeGuideActivity_ViewBinding(GradExchangeGuideActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    // The field is tvOK while the id is tv_ok, and the quoted description must keep matching the
    // field name.
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradExchangeGuideActivity target = this.target;
    // Rejects a repeated unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvOK = null;
  }
}
