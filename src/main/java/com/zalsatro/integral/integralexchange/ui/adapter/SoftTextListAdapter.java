/*
 * Binds a feed of posts, each showing an optional round logo, its text, a share count and either
 * an image grid or a video player picked by the post's type. A nested adapter fills the image grid
 * and opens a full-screen viewer on a tap. Because rows are recycled, each bind sets or clears
 * every view it may have touched before. The share button reports the post id through the listener
 * passed to the constructor.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.NewSoftTextListBean;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.utils.lookBigImage.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SoftTextListAdapter extends BaseQuickAdapter<NewSoftTextListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * item按钮点击回调
     */
    public interface softTextOnItemClickListener {
        void shareSoftText(String id);
    }

    /**
     * May be null, in which case share taps are ignored.
     */
    private softTextOnItemClickListener listener;

    public SoftTextListAdapter(int layoutResId, @Nullable List<NewSoftTextListBean.DataBean.ListBean> data, softTextOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewSoftTextListBean.DataBean.ListBean item) {
        ImageView logo = helper.getView(R.id.img_logo);
        RecyclerView imgList = helper.getView(R.id.img_list_view);
        LinearLayout linVideo = helper.getView(R.id.lin_player);
        JzvdStd videoPlayer = helper.getView(R.id.videoplayer);
        // An empty or null logo URL hides the logo view, so a recycled row does not keep another
        // post's logo.
        if (!TextUtils.isEmpty(item.getLogo())) {
            logo.setVisibility(View.VISIBLE);
            GlideImageLoadUtils.showImageViewToCircle(mContext, 0, item.getLogo(), logo);
        } else {
            logo.setVisibility(View.GONE);
        }
        // Type 1 is an image post: the video area is hidden and the nested grid is shown.
        if (item.getType() == 1) {
            linVideo.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            imgList.setVisibility(View.VISIBLE);
            // The grid adapter is created once per row view, with a 3-column vertical grid. Later
            // binds of a recycled row swap only the list through setNewData. The cast holds
            // because this method is the only place that sets this adapter.
            if (imgList.getAdapter() == null) {
                imgList.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                imgList.setAdapter(new SoftImgAdapter(R.layout.item_soft_img, item.getImage_list()));
            } else {
                ((SoftImgAdapter) imgList.getAdapter()).setNewData(item.getImage_list());
            }
        } else if (item.getType() == 2) {
            // Type 2 is a video post. The grid is hidden and, if it exists, emptied, so a row
            // later rebound as an image post starts from a fresh list rather than stale images.
            imgList.setVisibility(View.GONE);
            if (imgList.getAdapter() != null) {
                ((SoftImgAdapter) imgList.getAdapter()).setNewData(new ArrayList<String>());
            }
            linVideo.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            // Passes an empty title and screen mode 0. The cover image is loaded into the player's
            // own thumbnail view.
            videoPlayer.setUp(item.getVideo_url(), "", 0);
            Glide.with(mContext).load(item.getVideo_cover_url()).into(videoPlayer.thumbImageView);
        }
        // Concatenating with "" turns the number into a CharSequence, so the text overload of
        // setText is used. For example, 12 shows as "12".
        helper.setText(R.id.tv_share_btn, "" + item.getShare_number());
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            // Cleared, so a recycled row does not keep the previous post's content.
            helper.setText(R.id.tv_content, "");
        }
        helper.setOnClickListener(R.id.tv_share_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The id is sent as a string. The item is captured per bind, so each recycled
                    // row reports its current post.
                    listener.shareSoftText("" + item.getId());
                }
            }
        });
    }

    /**
     * Shows one image URL per cell. A tap passes the whole list and the tapped index to the photo
     * viewer.
     */
    class SoftImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SoftImgAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imgView = helper.getView(R.id.img);
            GlideImageLoadUtils.showImageView(mContext, 0, item, imgView);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the adapter's current list into an ArrayList, because
                    // Bundle.putStringArrayList needs that type.
                    ArrayList<String> imgViewArray = new ArrayList<>();
                    imgViewArray.addAll(getData());
                    Intent i = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", imgViewArray);
                    i.putExtras(bundle);
                    // For example, tapping the third image of five sends all five URLs with
                    // currentPosition 2.
                    i.putExtra("currentPosition", helper.getAdapterPosition());
                    mContext.startActivity(i);
                }
            });
        }
    }


}
