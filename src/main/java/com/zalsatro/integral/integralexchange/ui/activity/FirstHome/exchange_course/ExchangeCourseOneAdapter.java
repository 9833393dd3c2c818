/*
 * Binds one picture-and-text tutorial entry to a list row. It loads the entry's image into
 * img_icon, sets the title from the bank name, and sets the body from HTML content.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ImgAndTxtCourseListEntity;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class ExchangeCourseOneAdapter extends BaseQuickAdapter<ImgAndTxtCourseListEntity, BaseViewHolder> {

    public ExchangeCourseOneAdapter( int layoutResId, @Nullable List<ImgAndTxtCourseListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgAndTxtCourseListEntity item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        GlideImageLoadUtils.showImageView(mContext, 0, item.getImg(), img_icon);

        // An empty or missing value leaves the view as it is, rather than setting an empty string.
        if (!TextUtils.isEmpty(item.getBank_name()))
            helper.setText(R.id.tv_title, item.getBank_name());
        // Content arrives as HTML and is turned into styled text by Html.fromHtml before it is
        // shown.
        if(!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
    }
}
