// Stand-in for MZBannerView's MZViewHolder (com.zhouwei.mzbanner, not served by any registry): makes
// the view of one banner page and fills it with that page's data.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    /** The page's view (one new view per page). */
    View createView(Context context);

    /** Fills the page at position with its data. */
    void onBind(Context context, int position, T data);
}
