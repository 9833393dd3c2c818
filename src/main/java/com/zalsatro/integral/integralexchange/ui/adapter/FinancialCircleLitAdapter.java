/*
 * Binds each financial-circle entry into a row with a circular avatar, a pinned marker, a divider
 * and category, company, type and city text. Text fields are set only when non-empty, so an empty
 * field leaves the view's current text.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.FinancialCircleListEntity;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class FinancialCircleLitAdapter extends BaseQuickAdapter<FinancialCircleListEntity, BaseViewHolder> {
    public FinancialCircleLitAdapter(int layoutResId, @Nullable List<FinancialCircleListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCircleListEntity item) {
        View line = helper.getView(R.id.line);
        ImageView img_head = helper.getView(R.id.img_head);
        ImageView img_is_topping = helper.getView(R.id.img_is_topping);
        // getLayoutPosition counts every view in the adapter, including any header, so only the
        // view at position 1 loses its divider.
        if (1 == helper.getLayoutPosition()) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so unpinned rows keep the same
        // layout as pinned ones.
        if (0 == item.getIs_top()) {
            img_is_topping.setVisibility(View.INVISIBLE);
        } else {
            img_is_topping.setVisibility(View.VISIBLE);
        }
        // icon_default_head is passed as the default resource for the avatar load, and the image
        // is drawn as a circle.
        GlideImageLoadUtils.showImageViewToCircle(mContext,R.mipmap.icon_default_head,item.getAvatar(),img_head);
        if (!TextUtils.isEmpty(item.getCategory())) {
            helper.setText(R.id.tv_title, item.getCategory());
        }
        if (!TextUtils.isEmpty(item.getCompany())) {
            helper.setText(R.id.tv_name, item.getCompany());
        }
        if (!TextUtils.isEmpty(item.getCategory_type())) {
            helper.setText(R.id.tv_type, item.getCategory_type());
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            helper.setText(R.id.tv_city, item.getCity());
        }
    }
}
