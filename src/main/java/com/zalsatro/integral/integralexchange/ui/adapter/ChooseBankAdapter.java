/*
 * Shows each bank entry's name as the row title, through BaseQuickAdapter's convert callback.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.BankListEntity;

import java.util.List;

public class ChooseBankAdapter extends BaseQuickAdapter<BankListEntity, BaseViewHolder> {
    public ChooseBankAdapter(int layoutResId, @Nullable List<BankListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListEntity item) {
        // An empty or null name leaves the title view with whatever text it already holds.
        if (!TextUtils.isEmpty(item.getBank_name())){
            helper.setText(R.id.tv_title,item.getBank_name());
        }
    }
}
