/*
 * Shows the picked card images in a grid, followed by one trailing "add" cell, with no more than
 * six cells in all. getItemCount and isShowAddItem both measure against the current size of the
 * shared result list. The cell whose position equals that size is drawn with the imageid resource
 * instead of a picture. Deleting through the confirm dialog removes the entry from that same list
 * in place, so the caller's list shrinks too, and then every cell is rebound. Taps on any cell,
 * the add cell included, reach the listener with that cell's position.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.EditCardImgBean;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class BusinessCardUploadImgAdapter extends RecyclerView.Adapter<BusinessCardUploadImgAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private ImgOnItemOnClickListener listener;
    /**
     * Drawable resource drawn in the add cell, on a white background.
     */
    private int imageid;
    /**
     * Kept by reference, not copied, so the removal in the delete dialog changes the list the
     * caller passed in.
     */
    private List<EditCardImgBean> result;

    public interface ImgOnItemOnClickListener {
        void onItemClick(int position);
    }

    public BusinessCardUploadImgAdapter(Context context, List<EditCardImgBean> result, int imageid, ImgOnItemOnClickListener listener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.result = result;
        this.imageid = imageid;
        this.listener = listener;
    }

    //添加Item
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_trash_update_img, null));

    }

    //Item赋值
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The add cell sits at index result.size(), one past the last image, so result.get is
        // never called with that index.
        if (isShowAddItem(position)) {
            viewHolder.img.setImageResource(imageid);
            viewHolder.img.setBackgroundResource(R.color.white);
            // The add cell has nothing to delete, so its close button is hidden.
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);

            String imgUrl = result.get(position).getImgUrl();
            String imgStr = result.get(position).getImgStr();

            // A non-empty imgUrl is a server path and is joined to the getImgHttp prefix;
            // otherwise imgStr is loaded as a local path. Both use icon_add_pic as the
            // placeholder.
            if (!TextUtils.isEmpty(imgUrl)){
                //服务器上的图片路径
                GlideImageLoadUtils.showImageView(context, R.mipmap.icon_add_pic, result.get(position).getImgHttp() + imgUrl, viewHolder.img);
            }else {
                //本地图片路径
                GlideImageLoadUtils.showImageView(context, R.mipmap.icon_add_pic, imgStr, viewHolder.img);
            }
        }

        //删除选择图片事件
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.showDialog("删除图片?", "", context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position was captured when the cell was bound; notifyDataSetChanged
                        // rebinds every cell, so each later click captures an index that matches
                        // the shortened list.
                        result.remove(position);
                        notifyDataSetChanged();

                        Toast.makeText(context, "删除成功!", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list still gives one cell, the add cell.
        if (result != null && result.size() == 0)
            return 1;

        // Caps the grid at six cells. With 5 images there are 6 cells and the add cell is at 5.
        // With 6 images there are 6 cells, all images, because the add cell would need position 6.
        if (result != null && result.size() >= 6)
            return 6;
        return (result == null ? 1 : result.size() + 1);
    }

    //该位置是否为添加图片的item
    private boolean isShowAddItem(int position) {
        // A null list counts as size 0, so position 0 is then the add cell.
        int size = result == null ? 0 : result.size();
        return position == size ? true : false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageButton delete;
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_grid_image);
            delete = view.findViewById(R.id.btn_icon_close);
        }
    }

}
