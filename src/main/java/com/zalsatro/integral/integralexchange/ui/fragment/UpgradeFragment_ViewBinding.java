// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalsatro.integral.integralexchange.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds list_view into UpgradeFragment.listView and clears it again in unbind; the lookup throws
 * if the id is missing or the view is not a RecyclerView.
 */
public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  @UiThread
  public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the RecyclerView.
    target.listView = null;
  }
}
