/*
 * Builds a page of sections, one title string per row, each holding a nested list of goods. The
 * row at layout position 1 gets a vertical list of the recommended goods. Every other row gets a
 * 2-column grid of the full goods list. Tapping a nested item opens the goods details screen with
 * that item's id.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.GoodsListBean;
import com.zalsatro.integral.integralexchange.ui.activity.GoodsDetailsActivity;

import java.util.List;

public class SupermarketAAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Both lists are read at click time, using the position the nested adapter reports, so they
     * must match the data those adapters display.
     */
    private List<GoodsListBean.GoodsDataEntity.GoodsListEntity> recommendList;
    private List<GoodsListBean.GoodsDataEntity.GoodsListEntity> allList;
    public SupermarketAAdapter(@Nullable List<String> data,List<GoodsListBean.GoodsDataEntity.GoodsListEntity> recommendList,List<GoodsListBean.GoodsDataEntity.GoodsListEntity> allList) {
        super(R.layout.item_supermarket_a, data);
        this.recommendList=recommendList;
        this.allList=allList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty title leaves whatever text the view already had.
        if (!TextUtils.isEmpty(item)){
            helper.setText(R.id.tv_title,item);
        }
        RecyclerView recy=helper.getView(R.id.recy);
        // The branch depends only on position: position 1 uses recommendList, and positions 0, 2,
        // 3 and so on use allList. A new layout manager and adapter are set on each bind.
        if (1==helper.getLayoutPosition()){
            recy.setLayoutManager(new LinearLayoutManager(mContext));
            SupermarketBAdapter adapterB=new SupermarketBAdapter(recommendList);
            recy.setAdapter(adapterB);
            adapterB.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(mContext,GoodsDetailsActivity.class);
                    // For example, tapping the second recommended item passes the id of
                    // recommendList.get(1) as "goodsId".
                    intent.putExtra("goodsId",recommendList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }else {
            // Two columns, laid out vertically and not reversed.
            recy.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
            SupermarketCAdapter adapterC=new SupermarketCAdapter(allList);
            recy.setAdapter(adapterC);
            adapterC.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(mContext,GoodsDetailsActivity.class);
                    intent.putExtra("goodsId",allList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
