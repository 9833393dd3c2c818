/*
 * Lists saved bank accounts, with holder name, bank name and account number, each set only when
 * non-empty. The delete button on each row hands the row's id to the del listener. The adapter
 * does not remove the item itself, so the owner of the callback decides what happens to the list.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.BankListBean;

import java.util.List;

public class ChooseBankNewAdapter extends BaseQuickAdapter<BankListBean.BankDataEntity.BankListEntity, BaseViewHolder> {
    /**
     * May be null; delete taps are then ignored.
     */
    private delOnItemClickListener listener;
    public ChooseBankNewAdapter(int layoutResId, @Nullable List<BankListBean.BankDataEntity.BankListEntity> data, delOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.BankDataEntity.BankListEntity item) {
        if (!TextUtils.isEmpty(item.getTrue_name())){
            helper.setText(R.id.tv_username,item.getTrue_name());
        }

        if (!TextUtils.isEmpty(item.getBank_name())){
            helper.setText(R.id.tv_account_name,item.getBank_name());
        }

        if (!TextUtils.isEmpty(item.getBank_number())){
            helper.setText(R.id.tv_account,item.getBank_number());
        }
        // Set again on every bind, so the handler always refers to the item currently shown in
        // that row.
        helper.setOnClickListener(R.id.tv_del_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a listener and a non-empty id; otherwise the tap does nothing.
                if (listener != null && !TextUtils.isEmpty(item.getId())){
                    //删除
                    listener.del(item.getId());
                }
            }
        });

    }

    public interface delOnItemClickListener {
        void del(String bankBillingMethodId);
    }
}
