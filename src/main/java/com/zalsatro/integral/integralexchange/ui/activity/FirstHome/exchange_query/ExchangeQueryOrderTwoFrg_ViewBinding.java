// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the MyRecyclerView found under list_view into ExchangeQueryOrderTwoFrg's field of the same
 * underscore name, and nulls it in unbind.
 */
public class ExchangeQueryOrderTwoFrg_ViewBinding implements Unbinder {
  private ExchangeQueryOrderTwoFrg target;

  /**
   * The source view passed in is searched directly, so it must contain the list_view id.
   */
  @UiThread
  public ExchangeQueryOrderTwoFrg_ViewBinding(ExchangeQueryOrderTwoFrg target, View source) {
    this.target = target;

    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeQueryOrderTwoFrg target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
  }
}
