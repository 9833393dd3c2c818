/*
 * Binds one goods row for the vertical recommended list with an image, title, styled price and buy
 * button. The buy button opens the goods link in a web page screen, or shows a short notice when
 * the goods have no link.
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

public class SupermarketBAdapter extends BaseQuickAdapter<GoodsListBean.GoodsDataEntity.GoodsListEntity, BaseViewHolder> {

    public SupermarketBAdapter(@Nullable List<GoodsListBean.GoodsDataEntity.GoodsListEntity> data) {
        super(R.layout.item_supermarket_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean.GoodsDataEntity.GoodsListEntity item) {
        ImageView imgGoods=helper.getView(R.id.img_goods1);
        // The image is loaded through the shared Glide helper with 0 as its second argument.
        GlideImageLoadUtils.showImageView(mContext,0,item.getImg(),imgGoods);
        // An empty title is set to "" rather than skipped, so a recycled row never shows another
        // item's title.
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title1,item.getTitle());
        }else {
            helper.setText(R.id.tv_title1,"");
        }
        if (!TextUtils.isEmpty(item.getMoney())){
            // Renders "￥" followed by the amount, colored #FF6C1E and enlarged twice by the nested
            // big tags. For example, "59.90" shows as ￥59.90, and an empty amount shows as ￥0.00.
            helper.setText(R.id.tv_price1,Html.fromHtml("￥<font color='#FF6C1E'><big><big>"+item.getMoney()+"</big></big></font>"));
        }else {
            helper.setText(R.id.tv_price1,Html.fromHtml("￥<font color='#FF6C1E'><big><big>0.00</big></big></font>"));
        }
        helper.setOnClickListener(R.id.tv_buy_btn1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when the button is tapped, not when the row is bound. It is
                // passed as "content" along with a fixed page label.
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
