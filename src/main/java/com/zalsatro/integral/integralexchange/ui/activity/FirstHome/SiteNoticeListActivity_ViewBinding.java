// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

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
 * Binds the notice list of the site notice screen to the activity's listView and clears it on
 * unbind.
 */
public class SiteNoticeListActivity_ViewBinding implements Unbinder {
  private SiteNoticeListActivity target;

  @UiThread
  public SiteNoticeListActivity_ViewBinding(SiteNoticeListActivity target) {
    // Delegates with the window's decor view, so it works only once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteNoticeListActivity_ViewBinding(SiteNoticeListActivity target, View source) {
    this.target = target;

    // Throws, naming listView, if list_view is missing or is not a MyRecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteNoticeListActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
