/*
 * Shows each example image URL from the string list in a single image view per row, loaded by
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

//查看示例图片
public class LookExampleImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LookExampleImgsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        // 0 goes where other calls give a default mipmap, so no resource image is given for this
        // load.
        GlideImageLoadUtils.showImageView(mContext, 0, item, img);
    }
}
