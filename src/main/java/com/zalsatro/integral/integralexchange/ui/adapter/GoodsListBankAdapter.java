/*
 * Shows a list of bank names where one row at a time is highlighted. The highlighted row is
 * tracked by its layout position in select. A tap moves the highlight, reports the bank's id to
 * the listener, and rebinds every row so the old highlight is cleared.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.BankListEntity;

import java.util.List;

public class GoodsListBankAdapter extends BaseQuickAdapter<BankListEntity, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. It starts at 0 and is public, so callers can set it
     * before a refresh.
     */
    public int select = 0;
    private onBankItemClickListener listener;//银行列表item的点击事件

    public interface onBankItemClickListener {
        void txtClick(String data);
    }

    public GoodsListBankAdapter(int layoutResId, @Nullable List<BankListEntity> data, onBankItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BankListEntity item) {
        TextView tv_bank_name = helper.getView(R.id.tv_bank_name);
        tv_bank_name.setText(item.getBank_name());
        // The selected row gets the selected text state and hides its line. Every other row shows
        // the line.
        if (select == helper.getLayoutPosition()) {
            tv_bank_name.setSelected(true);
            helper.setGone(R.id.line, false);
        } else {
            tv_bank_name.setSelected(false);
            helper.setGone(R.id.line, true);
        }
        tv_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = helper.getLayoutPosition();
                if (listener != null) {
                    // The id is sent as a String, so an id of 7 reaches the listener as "7".
                    listener.txtClick(item.getId() + "");
                }
                // A full rebind is needed because the previously selected row must also run
                // convert again to drop its highlight.
                notifyDataSetChanged();
            }
        });
    }
}
