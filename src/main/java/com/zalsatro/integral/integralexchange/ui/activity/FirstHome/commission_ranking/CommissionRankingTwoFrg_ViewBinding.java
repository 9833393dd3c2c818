// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking;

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
 * Binds CommissionRankingTwoFrg's listView field to the MyRecyclerView found under id list_view,
 * and clears it in unbind.
 */
public class CommissionRankingTwoFrg_ViewBinding implements Unbinder {
  private CommissionRankingTwoFrg target;

  /**
   * source is the root that gets searched; there is no window-based constructor, so a view holding
   * list_view must be passed in.
   */
  @UiThread
  public CommissionRankingTwoFrg_ViewBinding(CommissionRankingTwoFrg target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRankingTwoFrg target = this.target;
    // Throws on a second call, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
