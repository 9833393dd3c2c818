/*
 * Shows each icon entry's title in a row. An empty or null title leaves the view's existing text.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.NewFirstPageIconListEntity;

import java.util.List;

public class ChooseTypeAdapter extends BaseQuickAdapter<NewFirstPageIconListEntity, BaseViewHolder> {
    public ChooseTypeAdapter(int layoutResId, @Nullable List<NewFirstPageIconListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFirstPageIconListEntity item) {
        // Only non-empty titles are written, so a row whose title is missing keeps the text it had
        // before.
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title,item.getTitle());
        }
    }
}
