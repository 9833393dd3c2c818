/*
 * Fills a profit query row with an entry's type, name, amount and time, each set only when the
 * entry's string is non-empty.
 */
package com.zalsatro.integral.integralexchange.ui.adapter.home_first;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ProfitQueryListBean;

import java.util.List;

public class ProfitQueryAdapter extends BaseQuickAdapter<ProfitQueryListBean.ProfitQueryListEntity.ListEntity,BaseViewHolder> {

    public ProfitQueryAdapter(int layoutResId, @Nullable List<ProfitQueryListBean.ProfitQueryListEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitQueryListBean.ProfitQueryListEntity.ListEntity item) {
        // An empty or null value leaves its field untouched, so it shows the layout's default text
        // or, on a recycled row, the previous entry's value; CommissionQueryAdapter clears such
        // fields instead.
        if (!TextUtils.isEmpty(item.getType())){
            helper.setText(R.id.tv_type,item.getType());
        }
        if (!TextUtils.isEmpty(item.getTrue_name())){
            helper.setText(R.id.tv_name,item.getTrue_name());
        }
        if (!TextUtils.isEmpty(item.getMoney())){
            helper.setText(R.id.tv_money,item.getMoney());
        }
        if (!TextUtils.isEmpty(item.getTime())){
            helper.setText(R.id.tv_time,item.getTime());
        }
    }
}
