/*
 * A full-screen popup list of strings, used as a drop-down choice. The constructor builds the list
 * from the given strings and wires three ways to close it: picking a row, tapping the background
 * view, and any other dismiss. Each way ends in dismiss, whose listener reports false through
 * onPopStatus. Opening through showAsDropDown(View) reports true first.
 */
package com.zalsatro.integral.integralexchange.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalsatro.integral.integralexchange.R;

import java.util.List;

/**
 * 查询页面的下拉选择（收益类型等）
 * 显示和关闭时通过 onPopStatus 通知，选中某一行时通过 onChooseItem 回调位置并关闭。
 */
public class OrderQueryPop extends PopupWindow {

    private OnOrderQueryPopListener listener;

    public OrderQueryPop(List<String> list, Context context, OnOrderQueryPopListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_order_query, null);
        setContentView(view);
        // Width and height match the parent, so the background view covers the screen and can
        // catch a tap outside the list.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView listView = view.findViewById(R.id.lv_order_query);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_order_query_pop, R.id.tv_order_query_item, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // position indexes the list given to the constructor; for example, 1 is the second
                // string.
                OrderQueryPop.this.listener.onChooseItem(position);
            }
        });
        view.findViewById(R.id.view_order_query_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                OrderQueryPop.this.listener.onPopStatus(false);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Reported before the popup shows. Only this one-argument overload sends it, so open the
        // popup through it to keep the open and close reports paired.
        listener.onPopStatus(true);
        super.showAsDropDown(anchor);
    }

    public interface OnOrderQueryPopListener {
        /**
         * 选中
         *
         * @param position 在列表中的位置
         */
        void onChooseItem(int position);

        /**
         * 下拉框显示(true)/关闭(false)
         */
        void onPopStatus(boolean isShow);
    }
}
