/*
 * Binds each home-page icon entry into a cell with its title under a circular image loaded from
 * the entry's image URL.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.NewFirstPageIconListEntity;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class NewFrgHomeFirstAdapter extends BaseQuickAdapter<NewFirstPageIconListEntity, BaseViewHolder> {
    public NewFrgHomeFirstAdapter(int layoutResId, @Nullable List<NewFirstPageIconListEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NewFirstPageIconListEntity item) {
        TextView tv = helper.getView(R.id.item_tv);
        // The title is set without an empty check, so every bind overwrites the text, unlike the
        // other adapters here.
        tv.setText(item.getTitle());
        ImageView img = helper.getView(R.id.item_img);
        // Drawn as a circle, with 0 in the default-resource argument, so no resource image is
        // given for this load.
        GlideImageLoadUtils.showImageViewToCircle(mContext,0,item.getImg(),img);
    }
}
