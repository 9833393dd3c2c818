/*
 * Fills one row of an exchange price table with five columns: start points, usable count, money,
 * remaining points and rule. An empty or null value writes an empty string, so a reused row never
 * shows another row's values.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.EstimateExchangePriceEntity;

import java.util.List;

public class ExchangeIntroduceAdapter extends BaseQuickAdapter<EstimateExchangePriceEntity.DataBean, BaseViewHolder> {

    public ExchangeIntroduceAdapter(int layoutResId, @Nullable List<EstimateExchangePriceEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstimateExchangePriceEntity.DataBean item) {

        // The same pattern repeats for each of the five fields: show the value, or clear the cell.
        if (!TextUtils.isEmpty(item.getStart_integral())) {
            helper.setText(R.id.tv1, item.getStart_integral());
        } else {
            helper.setText(R.id.tv1, "");
        }

        if (!TextUtils.isEmpty(item.getUsable_number())) {
            helper.setText(R.id.tv2, item.getUsable_number());
        } else {
            helper.setText(R.id.tv2, "");
        }


        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv3, item.getMoney());
        } else {
            helper.setText(R.id.tv3, "");
        }

        if (!TextUtils.isEmpty(item.getSurplus_integral())) {
            helper.setText(R.id.tv4, item.getSurplus_integral());
        } else {
            helper.setText(R.id.tv4, "");
        }

        // The rule text goes into the fifth column, tv5.
        if (!TextUtils.isEmpty(item.getRule())) {
            helper.setText(R.id.tv5, item.getRule());
        } else {
            helper.setText(R.id.tv5, "");
        }

    }
}
