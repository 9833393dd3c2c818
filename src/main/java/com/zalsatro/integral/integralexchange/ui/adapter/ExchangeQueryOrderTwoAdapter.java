/*
 * Binds one transaction order per row with bank name, status, time, score and money, and a print
 * button that opens JFDPrintActivity for the order's bank_id. BaseQuickAdapter calls convert on
 * each bind. Fields with fallback text or a show/hide pair are reset every time, so recycled rows
 * never keep another order's values. The print button is visible only when
 * MyApplication.getBrandAndModel() returns true.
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

public class ExchangeQueryOrderTwoAdapter extends BaseQuickAdapter<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity, BaseViewHolder> {

    public ExchangeQueryOrderTwoAdapter(int layoutResId, @Nullable List<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity item) {
        TextView tv_print = helper.getView(R.id.tv_print);
        // Set on each bind so the button follows the device check even on a recycled row.
        tv_print.setVisibility(MyApplication.getInstance().getBrandAndModel() ? View.VISIBLE : View.GONE);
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
        //积分数量
        if (!TextUtils.isEmpty(item.getScore())) {
            // tv_num shows the score string exactly as the bean holds it. The score row is shown
            // again, as a recycled row may have hidden it for an order without a score.
            helper.setText(R.id.tv_num,item.getScore());
            helper.setGone(R.id.ll_integral_layout, true);
        }else{
            // No score hides the whole score row instead of showing an empty value.
            helper.setGone(R.id.ll_integral_layout, false);
        }
        // Money is shown with a yuan sign in front, so "100.00" displays as "￥100.00". An empty
        // value hides the money row, and a non-empty one shows it again on a recycled row.
        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_money, "￥" + item.getMoney());
            helper.setGone(R.id.ll_money_layout, true);
        } else {
            helper.setGone(R.id.ll_money_layout, false);
        }
        tv_print.setOnClickListener(v -> {
            Intent intent = new Intent(mContext,JFDPrintActivity.class);
            // bank_id goes in as a String, so the print screen must read it with the string-extra
            // getter.
            intent.putExtra("bank_id",String.valueOf(item.getBank_id()));
            mContext.startActivity(intent);
        });
    }
}
