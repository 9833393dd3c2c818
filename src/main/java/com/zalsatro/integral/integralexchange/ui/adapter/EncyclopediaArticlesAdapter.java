/*
 * Shows article rows with thumbnail, title, synopsis, time and read count. The thumbnail view is
 * removed from the layout when there is no image URL, so the text takes its space. Each text field
 * is written only when its value is non-empty.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.EncyArtListBean;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class EncyclopediaArticlesAdapter extends BaseQuickAdapter<EncyArtListBean.EncyArtListDataEntity.EncyArtListEntity, BaseViewHolder> {
    public EncyclopediaArticlesAdapter(int layoutResId, @Nullable List<EncyArtListBean.EncyArtListDataEntity.EncyArtListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EncyArtListBean.EncyArtListDataEntity.EncyArtListEntity item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        if (!TextUtils.isEmpty(item.getImg())){
            imgIcon.setVisibility(View.VISIBLE);
            // Passes 0 for the placeholder resource, where the card adapter passes a drawable.
            GlideImageLoadUtils.showImageView(mContext,0,item.getImg(),imgIcon);
        }else {
            // GONE rather than INVISIBLE, so the row takes no space for the missing image.
            imgIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title,item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getSynopsis())){
            helper.setText(R.id.tv_content,item.getSynopsis());
        }
        if (!TextUtils.isEmpty(item.getTime())){
            helper.setText(R.id.tv_time,item.getTime());
        }
        // The read count arrives as a string and is shown as given.
        if (!TextUtils.isEmpty(item.getRead_number())){
            helper.setText(R.id.tv_read_num,item.getRead_number());
        }

    }
}
