// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.longsh.longshlibrary.PagerSlidingTabStrip;
import com.zalsatro.integral.integralexchange.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab strip and view pager of the income ranking screen into the activity and clears
 * them again on unbind.
 */
public class IncomeRankingActivity_ViewBinding implements Unbinder {
  private IncomeRankingActivity target;

  @UiThread
  public IncomeRankingActivity_ViewBinding(IncomeRankingActivity target) {
    // Delegates with the window's decor view; call it only after setContentView so that both ids
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRankingActivity_ViewBinding(IncomeRankingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the field name in the message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRankingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
