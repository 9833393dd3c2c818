/*
 * Shows picked image paths in a grid with a trailing "add" cell, up to 10 cells in total.
 * getItemCount and isShowAddItem together decide which cell is the add cell. The position equal to
 * the list size is the add cell, and it exists only while fewer than 10 images are held. Deleting
 * removes the path from the shared list and rebinds everything. Clicks on any cell, including the
 * add cell, are passed by position to the listener.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this list with the caller's own list, so removals here also change
     * the caller's list.
     */
    private List<String> result = new ArrayList<>();
    /**
     * Drawable resource shown in the add cell.
     */
    private int imageid;
    private ImgOnItemOnClickListener listener;
    private LayoutInflater mLayoutInflater;

    public ImgAdapter(Context context, List<String> result, int imageid, ImgOnItemOnClickListener listener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.result = result;
        this.imageid = imageid;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_img, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (isShowAddItem(position)) {
            // With a null list the size counts as 0, so position 0 is the add cell and result.get
            // is never reached.
            holder.img.setImageResource(imageid);
            holder.img.setBackgroundResource(R.color.white);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            // icon_fual_upload_img is passed as the default resource for each picked image.
            GlideImageLoadUtils.showImageView(context, R.mipmap.icon_fual_upload_img, result.get(position), holder.img);
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time. The full rebind that follows
                // refreshes every captured position. For example, deleting index 1 of 3 images
                // leaves 2 images, and the add cell moves to position 2.
                result.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context, "删除成功!", Toast.LENGTH_LONG).show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add cell also reports here, with a position equal to the list size. The
                // caller has to compare with the list size to tell "add" from an image tap.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (result == null) {
            //初始时显示一个添加item
            return 1;
        } else if (result != null && result.size() >= 10) {
            //最多显示10项
            return 10;
        } else {
            // One extra cell for adding, so 3 images give 4 cells and the add cell sits at
            // position 3.
            return result.size() + 1;
        }
    }

    //是否最后一个显示添加item
    private boolean isShowAddItem(int position) {
        int size = result == null ? 0 : result.size();
        return position == size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView img;
        ImageButton delete;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_grid_image);
            delete = view.findViewById(R.id.btn_icon_close);
        }
    }

    public interface ImgOnItemOnClickListener {
        void onItemClick(int position);
    }
}
