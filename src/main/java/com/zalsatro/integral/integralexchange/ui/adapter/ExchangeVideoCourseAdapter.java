package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.VideoListBean;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

//积分兑视频教程列表适配器
public class ExchangeVideoCourseAdapter extends BaseQuickAdapter<VideoListBean.VideoDataEntity.VideoListEntity, BaseViewHolder> {

    public ExchangeVideoCourseAdapter(int layoutResId, @Nullable List<VideoListBean.VideoDataEntity.VideoListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.VideoDataEntity.VideoListEntity item) {
        // A missing bank name hides the title view instead of leaving it blank; a bank name shows
        // it again on a recycled row.
        if (!TextUtils.isEmpty(item.getBank_name())) {
            helper.setText(R.id.tv_title,item.getBank_name());
            helper.setGone(R.id.tv_title,true);
        }else{
            helper.setGone(R.id.tv_title,false);
        }
        ImageView img = helper.getView(R.id.img);
        // Rows without a video image drop the image view; rows with one show it again. 0 goes in
        // the util's resource-id slot, where other calls pass a mipmap.
        if (!TextUtils.isEmpty(item.getVideo_img())) {
            img.setVisibility(View.VISIBLE);
            GlideImageLoadUtils.showImageView(mContext,0,item.getVideo_img(),img);
        }else{
            img.setVisibility(View.GONE);
        }
    }
}
