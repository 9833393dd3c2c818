/*
 * Binds one failed bank-exchange order per row, showing bank name, status, time and failure
 * reason, plus a print button. BaseQuickAdapter calls convert for each item as a row is bound or
 * rebound, so every view state set here must be set on both branches or it carries over from the
 * row's previous order. The print button is shown only when MyApplication.getBrandAndModel()
 * returns true. A tap on it opens JFDPrintActivity with the order's bank_id.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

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

//积分兑银行兑换失败订单查询
public class ExchangeQueryOrderThreeAdapter extends BaseQuickAdapter<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity, BaseViewHolder> {

    public ExchangeQueryOrderThreeAdapter(int layoutResId, @Nullable List<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity item) {
        TextView tv_print = helper.getView(R.id.tv_print);
        // Visibility is set on every bind, so a recycled row always follows the current device
        // check rather than its earlier state.
        tv_print.setVisibility(MyApplication.getInstance().getBrandAndModel() ? View.VISIBLE : View.GONE);
        // An empty bank name leaves tv_bank_name unchanged, unlike status and date, which fall
        // back to placeholder text below.
        if (!TextUtils.isEmpty(item.getBank_name())) {
            helper.setText(R.id.tv_bank_name,item.getBank_name());
        }
        if (!TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.tv_status,item.getStatus());
        }else{
            helper.setText(R.id.tv_status,"暂无状态信息");
        }
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_date,item.getTime());
        }else{
            helper.setText(R.id.tv_date,"暂无时间信息");
        }
        //失败原因
        helper.setText(R.id.tv_title,"失败原因：");
        // This list reuses the integral row for the failure reason: tv_title is relabelled and
        // tv_num holds the reason text. The row is shown or hidden on every bind, as a recycled
        // row may have hidden it for an order without a reason.
        if (!TextUtils.isEmpty(item.getFail_reason())) {
            helper.setText(R.id.tv_num,item.getFail_reason());
            helper.setGone(R.id.ll_integral_layout, true);
        }else{
            helper.setGone(R.id.ll_integral_layout, false);
        }
        // A new listener replaces the old one on each bind, so the click always uses the item
        // bound last to this row.
        tv_print.setOnClickListener(v -> {
            Intent intent = new Intent(mContext,JFDPrintActivity.class);
            // bank_id is turned into a String whatever type getBank_id returns, so the print
            // screen has to read it as a string extra.
            intent.putExtra("bank_id",String.valueOf(item.getBank_id()));
            mContext.startActivity(intent);
        });
    }
}
