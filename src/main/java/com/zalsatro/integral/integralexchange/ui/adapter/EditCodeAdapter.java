/*
 * Lists exchange-code SMS entries, each titled with a 1-based index and showing its stored code.
 * Tapping the content view passes the whole AddCodeBean to the listener. The adapter does not edit
 * the text itself.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.AddCodeBean;

import java.util.List;

public class EditCodeAdapter extends BaseQuickAdapter<AddCodeBean, BaseViewHolder> {
    private edContentOnItemClickListener listener;
    public EditCodeAdapter(int layoutResId, @Nullable List<AddCodeBean> data,edContentOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddCodeBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        TextView contentView = helper.getView(R.id.ed_content);

        // Layout position plus one, so the first row reads "兑换码短信1", and labels follow the current
        // order of the rows.
        textView.setText("兑换码短信" +( helper.getLayoutPosition() + 1));

        if (!TextUtils.isEmpty(item.getCode())){
            contentView.setText(item.getCode());
        }else {
            // Cleared explicitly so that a reused row shows blank rather than another entry's
            // code.
            contentView.setText("");
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps on the content do nothing.
                if (listener != null){
                    listener.editContent(item);
                }
            }
        });

    }


    public interface edContentOnItemClickListener {
        void editContent(AddCodeBean addCodeBean);
    }
}
