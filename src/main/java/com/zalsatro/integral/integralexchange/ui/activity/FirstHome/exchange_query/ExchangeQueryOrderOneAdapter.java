/*
 * Fills one list row per order: bank name, status, date, an optional score block and a print
 * button that opens JFDPrintActivity with that order's bank_id.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.TransactionOrderListBean;
import com.zalsatro.integral.integralexchange.ui.activity.JFDPrintActivity;

import java.util.List;

/**
 * Description: 正在处理
 */
public class ExchangeQueryOrderOneAdapter extends BaseQuickAdapter<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity,BaseViewHolder> {

    /**
     * layoutResId must contain every view id that convert looks up: tv_print, tv_bank_name,
     * tv_status, tv_date, tv_num and ll_integral_layout.
     */
    public ExchangeQueryOrderOneAdapter(int layoutResId,@Nullable List<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Binds one order row. Status and date fall back to placeholder text when empty; an empty bank
     * name clears the previous one.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity item) {

        // Visibility is set on every bind because rows are reused. It depends only on
        // MyApplication's getBrandAndModel flag, so it is the same for every row.
        TextView tv_print = helper.getView(R.id.tv_print);
        tv_print.setVisibility( MyApplication.getInstance().getBrandAndModel()? View.VISIBLE :View.GONE);
        if (!TextUtils.isEmpty(item.getBank_name())) {
            helper.setText(R.id.tv_bank_name, item.getBank_name());
        } else {
            helper.setText(R.id.tv_bank_name, "");
        }

        if (!TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.tv_status, item.getStatus());
        } else {
            helper.setText(R.id.tv_status, "暂无状态信息");
        }

        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_date, item.getTime());
        } else {
            helper.setText(R.id.tv_date, "暂无时间信息");
        }

        // setGone gets true when there is a score and false when there is not, so the score block
        // follows the current item and not what the reused row held before; tv_num is written only
        // in the first case.
        if (!TextUtils.isEmpty(item.getScore())) {
            helper.setText(R.id.tv_num, item.getScore());
            helper.setGone(R.id.ll_integral_layout, true);
        }else {
            helper.setGone(R.id.ll_integral_layout, false);
        }

        // The lambda captures this bind's item, and each bind replaces the listener, so a tap
        // sends the bank_id of the order the row shows now; String.valueOf makes it a string
        // extra.
        tv_print.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JFDPrintActivity.class);
            intent.putExtra("bank_id", String.valueOf(item.getBank_id()));
            mContext.startActivity(intent);
        });

    }
}
