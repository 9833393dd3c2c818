/*
 * Shows site notices as rows with a title, a date and content, where the content is parsed from
 * HTML markup into styled text.
 */
package com.zalsatro.integral.integralexchange.ui.adapter.home_first;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.SiteNoticeListBean;

import java.util.List;

public class SiteNoticeListAdapter extends BaseQuickAdapter<SiteNoticeListBean.SiteNoticeListDataEntity.SiteNoticeListEntity, BaseViewHolder> {
    public SiteNoticeListAdapter(int layoutResId, @Nullable List<SiteNoticeListBean.SiteNoticeListDataEntity.SiteNoticeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteNoticeListBean.SiteNoticeListDataEntity.SiteNoticeListEntity item) {
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title,item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getTime())){
            helper.setText(R.id.tv_date,item.getTime());
        }
        if (!TextUtils.isEmpty(item.getContent())){
            // Html.fromHtml turns the markup into a Spanned, so tags such as bold or line breaks
            // render as styling rather than as raw text.
            helper.setText(R.id.tv_content,Html.fromHtml(item.getContent()));
        } else {
            // Only the content has a fallback, a no-content notice; an empty title or date keeps
            // whatever the row last showed.
            helper.setText(R.id.tv_content,"暂无相关内容");
        }
    }
}
