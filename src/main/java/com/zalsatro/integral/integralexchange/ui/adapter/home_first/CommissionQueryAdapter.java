/*
 * Fills a commission query row with an entry's type, name, amount and time, using the same entry
 * class as the profit query list but clearing every field that is empty instead of skipping it.
 */
package com.zalsatro.integral.integralexchange.ui.adapter.home_first;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ProfitQueryListBean;

import java.util.List;

public class CommissionQueryAdapter extends BaseQuickAdapter<ProfitQueryListBean.ProfitQueryListEntity.ListEntity,BaseViewHolder> {
    /**
     * The layout passed here must contain tv_type, tv_name, tv_money and tv_time, because convert
     * looks up those ids in each row.
     */
    public CommissionQueryAdapter(int layoutResId, @Nullable List<ProfitQueryListBean.ProfitQueryListEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitQueryListBean.ProfitQueryListEntity.ListEntity item) {
        // Each field is written when it is non-empty and cleared otherwise, so a recycled row
        // keeps no text of another entry.
        if (!TextUtils.isEmpty(item.getType())){
            helper.setText(R.id.tv_type,item.getType());
        }else {
            helper.setText(R.id.tv_type,"");
        }
        if (!TextUtils.isEmpty(item.getTrue_name())){
            helper.setText(R.id.tv_name,item.getTrue_name());
        }else {
            helper.setText(R.id.tv_name,"");
        }
        // The amount is shown exactly as the string the entry holds; no number formatting or
        // currency sign is added here.
        if (!TextUtils.isEmpty(item.getMoney())){
            helper.setText(R.id.tv_money,item.getMoney());
        }else {
            helper.setText(R.id.tv_money,"");
        }
        if (!TextUtils.isEmpty(item.getTime())){
            helper.setText(R.id.tv_time,item.getTime());
        }else {
            helper.setText(R.id.tv_time,"");
        }
    }
}
