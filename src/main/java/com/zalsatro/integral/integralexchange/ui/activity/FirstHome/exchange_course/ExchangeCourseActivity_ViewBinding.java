// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course;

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
 * Links ExchangeCourseActivity's tabs and pager fields to its tab strip and ViewPager, and sets
 * both back to null in unbind.
 */
public class ExchangeCourseActivity_ViewBinding implements Unbinder {
  private ExchangeCourseActivity target;

  @UiThread
  public ExchangeCourseActivity_ViewBinding(ExchangeCourseActivity target) {
    // Delegates with the decor view as the root, so the lookups below succeed only once the layout
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCourseActivity_ViewBinding(ExchangeCourseActivity target, View source) {
    this.target = target;

    // Each view must exist under the given id with the stated class; otherwise the lookup throws
    // and names the field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCourseActivity target = this.target;
    // Guards against a repeated unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
