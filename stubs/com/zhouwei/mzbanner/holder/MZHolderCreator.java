// Stand-in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner, not served by any registry):
// MZBannerView asks it for one MZViewHolder per page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
