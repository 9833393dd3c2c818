/*
 * Binds one cell of the 2-column goods grid with an image, title, styled price and buy button. It
 * follows the same price and buy rules as the recommended-list row, but uses its own layout and
 * view ids. It also toggles two side views by column, judged from whether the layout position is
 * even or odd.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.GoodsListBean;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class SupermarketCAdapter extends BaseQuickAdapter<GoodsListBean.GoodsDataEntity.GoodsListEntity, BaseViewHolder> {

    public SupermarketCAdapter(@Nullable List<GoodsListBean.GoodsDataEntity.GoodsListEntity> data) {
        super(R.layout.item_supermarket_c, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean.GoodsDataEntity.GoodsListEntity item) {
        // Even positions pass true for v_left and false for v_right, and odd positions do the
        // reverse. For example, positions 0 and 1, which sit side by side in the grid, get
        // opposite settings. Both calls run on every bind, so a recycled cell never keeps the
        // other column's state.
        if (helper.getLayoutPosition()%2==0){
            helper.setGone(R.id.v_left,true);
            helper.setGone(R.id.v_right,false);
        }else {
            helper.setGone(R.id.v_right,true);
            helper.setGone(R.id.v_left,false);
        }
        ImageView imgGoods=helper.getView(R.id.img_goods2);
        GlideImageLoadUtils.showImageView(mContext,0,item.getImg(),imgGoods);
        // An empty title is set to "", which clears text left from a recycled cell.
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title2,item.getTitle());
        }else {
            helper.setText(R.id.tv_title2,"");
        }
        if (!TextUtils.isEmpty(item.getMoney())){
            // For example, "128" shows as ￥128 with the number colored #FF6C1E and enlarged twice.
            // An empty amount falls back to ￥0.00.
            helper.setText(R.id.tv_price2,Html.fromHtml("￥<font color='#FF6C1E'><big><big>"+item.getMoney()+"</big></big></font>"));
        }else {
            helper.setText(R.id.tv_price2,Html.fromHtml("￥<font color='#FF6C1E'><big><big>0.00</big></big></font>"));
        }
        helper.setOnClickListener(R.id.tv_buy_btn2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a link exists, it opens the web page screen with the link as "content".
                // Otherwise a short toast is shown and nothing opens.
                if (!TextUtils.isEmpty(item.getLink_url())){
                    Intent intent=new Intent(mContext, UrlActivity.class);
                    intent.putExtra("content",item.getLink_url());
                    intent.putExtra("fromPage","立即购买");
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext,"该商品暂时不能进行购买",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
