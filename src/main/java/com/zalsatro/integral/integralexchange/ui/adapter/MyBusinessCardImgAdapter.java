/*
 * Shows each business-card image URL from the string list in one image view per row, loaded by
 * GlideImageLoadUtils.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class MyBusinessCardImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyBusinessCardImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        // 0 is passed as the resource argument, so no default mipmap is given for this load.
        GlideImageLoadUtils.showImageView(mContext,0,item,img);
    }
}
