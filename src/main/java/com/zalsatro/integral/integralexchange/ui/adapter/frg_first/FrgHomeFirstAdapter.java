/*
 * Renders the home page's function entries as rows that each show a title and a drawable taken
 * from the item's resource id; the caller supplies the row layout and the list through the
 * constructor.
 */
package com.zalsatro.integral.integralexchange.ui.adapter.frg_first;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.MyFunctionBean;

import java.util.List;

/**
 * 首页适配器
 */

public class FrgHomeFirstAdapter extends BaseQuickAdapter<MyFunctionBean,BaseViewHolder> {
    public FrgHomeFirstAdapter(int layoutResId, @Nullable List<MyFunctionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFunctionBean item) {
        TextView textView=helper.getView(R.id.item_tv);
        textView.setText(item.getTitle());
        ImageView img=helper.getView(R.id.item_img);
        // Each bind replaces the image, so a recycled row shows the current item's drawable rather
        // than the previous one.
        img.setImageResource(item.getResId());
    }
}
