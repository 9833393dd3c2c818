/*
 * Binds team member entries to list rows: a circular avatar and a membership badge loaded through
 * GlideImageLoadUtils, the member's real name or a placeholder, a membership name colored by
 * level, a time and a subordinate number. mContext, provided by BaseQuickAdapter, is used for both
 * image loading and color lookup.
 */
package com.zalsatro.integral.integralexchange.ui.adapter.home_first;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.MyTeamListBean;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.CircleImageView;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamListBean.MyTeamListEntity.ListEntity, BaseViewHolder> {
    public MyTeamAdapter(int layoutResId, @Nullable List<MyTeamListBean.MyTeamListEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.MyTeamListEntity.ListEntity entity) {
        CircleImageView iv = helper.getView(R.id.img);
        ImageView img_member = helper.getView(R.id.img_vip_img);
        //设置头像
        GlideImageLoadUtils.showImageViewToCircle(mContext, 0, entity.getAvatar(), iv);

        // The builder only ever holds one part, the real name or the placeholder meaning not yet
        // set.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getTrue_name())) {
            stringBuilder.append(entity.getTrue_name());
        } else {
            stringBuilder.append("暂未设置");
        }
        //设置昵称
        helper.setText(R.id.tv_name_mobile, stringBuilder.toString());

        //会员头像
        GlideImageLoadUtils.showImageView(mContext, 0, entity.getMember_img(), img_member);

        //设置会员名称
        if (!TextUtils.isEmpty(entity.getMember_name())) {
            helper.setText(R.id.tv_vip_name, entity.getMember_name());
        } else {
            helper.setText(R.id.tv_vip_name, "暂无等级");
        }
        int memberId = entity.getMember_id();
        // Only member ids 1, 2 and 4 set a color; any other id, such as 0 or 3, leaves the text
        // color the view already had, which on a recycled row is the previous member's color.
        if (1 == memberId) {
            helper.setTextColor(R.id.tv_vip_name, mContext.getResources().getColor(R.color.brown_986734));

        } else if (2 == memberId) {
            helper.setTextColor(R.id.tv_vip_name, mContext.getResources().getColor(R.color.yellow_ffc41f));
        } else if (4 == memberId) {
            helper.setTextColor(R.id.tv_vip_name, mContext.getResources().getColor(R.color.blue_0099ff));

        }

        //设置时间
        if (!TextUtils.isEmpty(entity.getTime())){
            helper.setText(R.id.tv_date,entity.getTime());
        }
        //上级名称
        if (!TextUtils.isEmpty(entity.getSubordinate_number())){
            helper.setText(R.id.tv_leader_name,entity.getSubordinate_number());
        }


    }
}
