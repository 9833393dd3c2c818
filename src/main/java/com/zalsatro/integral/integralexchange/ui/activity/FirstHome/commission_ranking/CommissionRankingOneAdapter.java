/*
 * A BaseQuickAdapter that binds one ranking entry per row: rank, round avatar, name, grade icon
 * with a colored grade name, money, like count and like state. A tap on the row's like toggle is
 * passed to the listener with the entry's user id as a string, and the listener does the network
 * work. Each text field is written only when its value is non-empty.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.IncomeRankingListBean;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

public class CommissionRankingOneAdapter extends BaseQuickAdapter<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity, BaseViewHolder> {

    /**
     * May be null; the click handler checks it before calling.
     */
    private onItemClickListener listener;

    public CommissionRankingOneAdapter(int layoutResId, @Nullable List<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity> data, onItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity item) {
        ImageView imgHead = helper.getView(R.id.head_img);
        ImageView imgGrade = helper.getView(R.id.img_grade);
        CheckedTextView cheIsVote = helper.getView(R.id.che_is_vote);
        if (!TextUtils.isEmpty(item.getRanking())) {
            helper.setText(R.id.tv_serial_num, item.getRanking());
        }
        GlideImageLoadUtils.showImageViewToCircle(mContext, R.mipmap.icon_default_head, item.getAvatar(), imgHead);
        if (!TextUtils.isEmpty(item.getTrue_name())) {
            helper.setText(R.id.tv_name, item.getTrue_name());
        }
        GlideImageLoadUtils.showImageView(mContext, 0, item.getMember_img(), imgGrade);
        if (!TextUtils.isEmpty(item.getMember_name())) {
            helper.setText(R.id.tv_grade, item.getMember_name());
        }

        // member_id sets the grade color: 1 is brown, 2 is yellow and 4 is blue; any other id
        // keeps the view's current color.
        int member_id = item.getMember_id();
        if (1 == member_id) {
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.brown_986734));
        } else if (2 == member_id) {
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.yellow_ffc41f));
        } else if (4 == member_id) {
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.blue_0099ff));
        }


        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_earnings, item.getMoney());
        }

        if (!TextUtils.isEmpty(item.getPraise_number())) {
            helper.setText(R.id.tv_vote_num, item.getPraise_number());
        }

        // Only "0" and "1" change the toggle; any other non-empty value leaves the checked state
        // as it is.
        if (!TextUtils.isEmpty(item.getIs_praise())) {
            if ("0".equals(item.getIs_praise())) {
                //没有点赞
                cheIsVote.setChecked(false);
            } else if ("1".equals(item.getIs_praise())) {
                //已经点赞
                cheIsVote.setChecked(true);
            }
        }

        // A new listener is set on every bind, so a recycled row reports the user of the item it
        // now shows, not an earlier one.
        cheIsVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The int user id is sent as text; for example, 17 becomes "17".
                    listener.IsClickVote(String.valueOf(item.getUser_id()));
                }
            }
        });

    }

    /**
     * The callback receives the row's user id as a string when its like toggle is tapped.
     */
    public interface onItemClickListener {
        void IsClickVote(String userId);
    }
}
