package com.zalsatro.integral.integralexchange.ui.adapter.home_first;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.WechatSubjectIconListBean;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class WeChatServiceAdapter extends BaseQuickAdapter<WechatSubjectIconListBean.DataEntity.WechatSubjectIconListEntity,BaseViewHolder> {
    public WeChatServiceAdapter(int layoutResId, @Nullable List<WechatSubjectIconListBean.DataEntity.WechatSubjectIconListEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, WechatSubjectIconListBean.DataEntity.WechatSubjectIconListEntity item) {
        ImageView img=helper.getView(R.id.item_img);
        //设置图片
        GlideImageLoadUtils.showImageView(mContext, 0, item.getImg(), img);
        // Items at odd layout positions hide view_left. Positions count from 0, so position 1
        // hides it and position 2 shows it (again, on a recycled row). INVISIBLE keeps the view's
        // space, so the row does not shift.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.getView(R.id.view_left).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
        }
    }
}
