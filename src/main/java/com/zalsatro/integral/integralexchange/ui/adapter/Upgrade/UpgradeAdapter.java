/*
 * Binds each bank item of the upgrade screen to a list row by writing its title and coloring it by
 * whether the item is the current one. BaseQuickAdapter calls convert each time it binds or
 * rebinds a row.
 */
package com.zalsatro.integral.integralexchange.ui.adapter.Upgrade;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.ui.fragment.UpgradeFragment;

import java.util.List;

public class UpgradeAdapter extends BaseQuickAdapter<UpgradeFragment.BankItemBean, BaseViewHolder> {


    public UpgradeAdapter(int layoutResId, @Nullable List<UpgradeFragment.BankItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeFragment.BankItemBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getTitle());
        // Both branches set a color, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (item.isCur()) {
            textView.setTextColor(Color.parseColor("#10B3F4"));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
