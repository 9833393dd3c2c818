/*
 * Binds one bank goods entry per row. It sets a recommend badge, an exchange-type tab, a status
 * icon, and text for title, starting score, exchange frequency, price and settlement time. Icons
 * are chosen from integer codes on the entry. Text views are written only when the value is
 * non-empty, so an empty field keeps whatever the view showed before.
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

public class GoodsListAdapter extends BaseQuickAdapter<BankGoodsListEntity, BaseViewHolder> {
    public GoodsListAdapter(int layoutResId, @Nullable List<BankGoodsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankGoodsListEntity item) {
        ImageView img_recommend = helper.getView(R.id.img_recommend);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_integral = helper.getView(R.id.tv_integral);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView img_tab = helper.getView(R.id.img_tab);
        ImageView img_status = helper.getView(R.id.img_status);
        // Only 0 hides the badge, and every other value shows it.
        if (0 == item.getIs_recommend()) {//是否推荐
            img_recommend.setVisibility(View.GONE);
        } else {
            img_recommend.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_title.setText(item.getTitle());
        }
        int exchange_type = item.getExchange_type();//兑换类型 1人工 2自助
        // Code 1 gives the icon_man tab and code 2 gives icon_self_help. Code 3 hides the tab, and
        // any other value leaves the tab's visibility and image as they were.
        if (1 == exchange_type) {
            img_tab.setVisibility(View.VISIBLE);
            img_tab.setImageResource(R.mipmap.icon_man);
        } else if (2 == exchange_type) {
            img_tab.setVisibility(View.VISIBLE);
            img_tab.setImageResource(R.mipmap.icon_self_help);
        } else if (3 == exchange_type) {
            img_tab.setVisibility(View.GONE);
        }
        // Status 0 gets the maintenance icon. Every other status gets the go-exchange icon, so the
        // icon is reset on each bind.
        if (0 == item.getStatus()) {//状态 0维护
            img_status.setImageResource(R.mipmap.icon_maintain);
        } else {
            img_status.setImageResource(R.mipmap.icon_go_exchange);
        }
        // Starting score is displayed as the raw string from the entry.
        if (!TextUtils.isEmpty(item.getStart_score())) {
            tv_integral.setText(item.getStart_score());
        }
        if (!TextUtils.isEmpty(item.getExchange_frequency())) {
            tv_num.setText(item.getExchange_frequency());
        }
        if (!TextUtils.isEmpty(item.getExchange_price())) {
            tv_price.setText(item.getExchange_price());
        }
        if (!TextUtils.isEmpty(item.getSettlement_time())) {
            tv_time.setText(item.getSettlement_time());
        }
    }
}
