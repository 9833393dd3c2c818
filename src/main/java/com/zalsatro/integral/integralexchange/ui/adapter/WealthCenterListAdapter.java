/*
 * Shows a list in which each row only loads its item's image into the image view, using the shared
 * Glide helper.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ListEntity;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class WealthCenterListAdapter extends BaseQuickAdapter<ListEntity, BaseViewHolder> {

    public WealthCenterListAdapter(int layoutResId, @Nullable List<ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListEntity item) {
        ImageView img=helper.getView(R.id.img);
        // Only the image is bound, and 0 is passed as the helper's second argument, the same as
        // the other adapters here.
        GlideImageLoadUtils.showImageView(mContext,0,item.getImg(),img);
    }
}
