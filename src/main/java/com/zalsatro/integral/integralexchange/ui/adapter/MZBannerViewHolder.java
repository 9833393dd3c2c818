/*
 * Gives each banner page one full-size, centre-cropped ImageView and loads that page's image URL
 * into it. createView must run before onBind, because onBind draws into the view that createView
 * stored.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 首页轮播图的一页：一张网络图片
 */
public class MZBannerViewHolder implements MZViewHolder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        GlideImageLoadUtils.showImageView(context, 0, data, mImageView);
    }
}
