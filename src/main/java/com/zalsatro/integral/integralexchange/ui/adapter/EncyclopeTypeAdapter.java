/*
 * A strip of type tabs, each showing a title, with the indicator image visible only under the
 * selected tab. The ViewHolder constructor sets each cell's width from totalWidth and the number
 * of types. A click stores the new selection, reports the position and cell width to the listener,
 * and then rebinds all cells so the indicator moves.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.EncyArtTypeListBean;

import java.util.List;

public class EncyclopeTypeAdapter extends RecyclerView.Adapter<EncyclopeTypeAdapter.ViewHolder> {
    List<EncyArtTypeListBean.TypeDataEntity.EncyArtTypeListEntity> data;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is marked before any click.
     * Callers that set it directly must then refresh the adapter for the change to show.
     */
    public int select = 0;
    int totalWidth;
    /**
     * Written as a side effect of each ViewHolder construction and passed to the listener on
     * click.
     */
    int itemWidth;

    public EncyclopeTypeAdapter(int totalWidth, List<EncyArtTypeListBean.TypeDataEntity.EncyArtTypeListEntity> data) {
        this.totalWidth = totalWidth;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type_acticles, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        EncyArtTypeListBean.TypeDataEntity.EncyArtTypeListEntity encyArtTypeListEntity = data.get(position);

        // A null title leaves the existing text.
        if (encyArtTypeListEntity.getTitle() != null) {
            viewHolder.tvBtn1.setText(encyArtTypeListEntity.getTitle());
        }

        if (select == position) {
            viewHolder.imgJintou1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgJintou1.setVisibility(View.INVISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, itemWidth);
                }
                // A full rebind is needed because the previously selected tab must also hide its
                // indicator.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_btn_1)
        TextView tvBtn1;

        @BindView(R.id.img_jintou_1)
        ImageView imgJintou1;

        ViewHolder(View view) {
            super(view);
            // Guards the division by data.size(); with no data the cell keeps its inflated layout
            // params.
            if (data.size() > 0) {
                // Up to three tabs share totalWidth evenly; with more, each takes a third, so the
                // strip is wider than totalWidth. For example, at 1080 px, 2 types give 540 each
                // and 5 types give 360 each. Integer division drops any remainder.
                if (data.size() > 3) {
                    itemWidth = totalWidth / 3;
                } else {
                    itemWidth = totalWidth / data.size();
                }
                view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Runs after the width is set and fills tvBtn1 and imgJintou1.
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int itemW);
    }
}
