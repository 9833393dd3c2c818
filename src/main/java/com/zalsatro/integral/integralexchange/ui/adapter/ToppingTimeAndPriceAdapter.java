/*
 * Lists pin-to-top options, each showing a number of days and a price, and lets the user pick
 * exactly one. Tapping an option's check view clears the flag on every option, marks the tapped
 * one and redraws the whole list. It then reports the choice to the listener as three strings.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ToppingTimeListEntity;

import java.util.List;

public class ToppingTimeAndPriceAdapter extends BaseQuickAdapter<ToppingTimeListEntity, BaseViewHolder> {

    /**
     * Holds the same list object handed to the superclass. The click handler uses it to clear
     * every option's flag.
     */
    List<ToppingTimeListEntity> data;
    private toppingClickListener listener;

    /**
     * 置顶价格点击回调
     */
    public interface toppingClickListener {
        void checkTime(String id, String price, String day);
    }


    public ToppingTimeAndPriceAdapter(int layoutResId, @Nullable List<ToppingTimeListEntity> data, toppingClickListener listener) {
        super(layoutResId, data);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ToppingTimeListEntity item) {

        CheckedTextView checkOut = helper.getView(R.id.check);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // The checked state and the two texts' selected state all follow item.isCheck(), so the
        // row's look depends only on the model flag.
        if (item.isCheck()) {
            checkOut.setChecked(true);
            tvTime.setSelected(true);
            tvPrice.setSelected(true);
        } else {
            checkOut.setChecked(false);
            tvTime.setSelected(false);
            tvPrice.setSelected(false);
        }
        // The day count is always shown. The price text is set when money is non-empty and
        // cleared otherwise, so a recycled row shows no other option's price.
        tvTime.setText(item.getDay_number() + "天");
        if (!TextUtils.isEmpty(item.getMoney())) {
            tvPrice.setText(item.getMoney() + "元");
        } else {
            tvPrice.setText("");
        }
        checkOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this loop and the next line, exactly one option is checked.
                // notifyDataSetChanged then rebinds every row from those flags, which removes the
                // old selection's highlight.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
                if (listener != null) {
                    // For example, an option with id 5, money "30" and day_number 7 reports ("5",
                    // "30", "7"). Money is passed as is, so it may be empty or null.
                    listener.checkTime("" + item.getId(), item.getMoney(), item.getDay_number() + "");
                }
            }
        });
    }

}
