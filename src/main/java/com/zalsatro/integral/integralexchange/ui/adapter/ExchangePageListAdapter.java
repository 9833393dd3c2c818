/*
 * Draws a bank goods card: recommend badge, title, exchange-type icon, status icon and four
 * title/value pairs. Integer codes pick the icons. is_recommend 0 hides the badge, exchange_type 1
 * or 2 picks one of two icons while 3 hides it, and status 0 shows the maintenance icon. Text
 * fields are set only when their values are non-empty.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.BankGoodsListEntity;

import java.util.List;

public class ExchangePageListAdapter extends BaseQuickAdapter<BankGoodsListEntity, BaseViewHolder> {
    public ExchangePageListAdapter(int layoutResId, @Nullable List<BankGoodsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankGoodsListEntity item) {
        ImageView imgRecommend = helper.getView(R.id.img_recommend);
        TextView textName = helper.getView(R.id.tv_name);
        ImageView imgTab = helper.getView(R.id.img_tab);
        ImageView imgStatus = helper.getView(R.id.img_status);
        TextView tvTitle1 = helper.getView(R.id.tv_title1);
        TextView tvTitle2 = helper.getView(R.id.tv_title2);
        TextView tvTitle3 = helper.getView(R.id.tv_title3);
        TextView tvTitle4 = helper.getView(R.id.tv_title4);
        TextView tvContent1 = helper.getView(R.id.tv_content1);
        TextView tvContent2 = helper.getView(R.id.tv_content2);
        TextView tvContent3 = helper.getView(R.id.tv_content3);
        TextView tvContent4 = helper.getView(R.id.tv_content4);
        //设置推荐图标
        if (item.getIs_recommend() == 0){
            imgRecommend.setVisibility(View.GONE);
        }else {
            imgRecommend.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getTitle())){
            textName.setText(item.getTitle());
        }
        // A value other than 1, 2 or 3 changes neither the icon's visibility nor its image, so the
        // view keeps its earlier state.
        int exchange_type = item.getExchange_type();
        //兑换方式图标
        if (1 == exchange_type) {
            imgTab.setVisibility(View.VISIBLE);
            imgTab.setImageResource(R.mipmap.icon_man);
        } else if (2 == exchange_type) {
            imgTab.setVisibility(View.VISIBLE);
            imgTab.setImageResource(R.mipmap.icon_self_help);
        } else if (3 == exchange_type) {
            imgTab.setVisibility(View.GONE);
        }
        //状态, 0:维护中, 其他:可兑换
        if (item.getStatus() == 0){
            imgStatus.setImageResource(R.mipmap.icon_maintain);
        }else {
            imgStatus.setImageResource(R.mipmap.icon_go_exchange);
        }

        // The four pairs map to columns 1 to 4: score, frequency, price and settlement, with
        // titles in tvTitleN and values in tvContentN.
        if (!TextUtils.isEmpty(item.getScore_title())){
            tvTitle1.setText(item.getScore_title());
        }
        if (!TextUtils.isEmpty(item.getFrequency_title())){
            tvTitle2.setText(item.getFrequency_title());
        }
        if (!TextUtils.isEmpty(item.getPrice_title())){
            tvTitle3.setText(item.getPrice_title());
        }
        if (!TextUtils.isEmpty(item.getSettlement_title())){
            tvTitle4.setText(item.getSettlement_title());
        }
        // An empty value is skipped, leaving that column's previous text in place.
        if (!TextUtils.isEmpty(item.getScore_value())){
            tvContent1.setText(item.getScore_value());
        }
        if (!TextUtils.isEmpty(item.getFrequency_value())){
            tvContent2.setText(item.getFrequency_value());
        }
        if (!TextUtils.isEmpty(item.getPrice_value())){
            tvContent3.setText(item.getPrice_value());
        }
        if (!TextUtils.isEmpty(item.getSettlement_value())){
            tvContent4.setText(item.getSettlement_value());
        }


    }
}
