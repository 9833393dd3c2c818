/*
 * Binds each ranking entry to a row showing rank, avatar, name, grade, earnings, vote count and
 * vote state, and passes vote clicks on to a listener. Each text view is either set or cleared on
 * every bind, and so are the grade color and the check state, so a recycled row keeps nothing from
 * its previous item. A click sends the entry's user_id as a string through onItemClickListener,
 * which CommissionRankingTwoFrg implements to post the vote.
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

/**
 * 排行榜数据适配器
 */

public class CommissionRankingTwoAdapter extends BaseQuickAdapter<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity, BaseViewHolder> {

    /**
     * Receives vote clicks. It may be null, and then clicks do nothing.
     */
    private onItemClickListener listener;

    /**
     * data is marked nullable and goes straight to BaseQuickAdapter, and the listener is kept for
     * the click handlers set in convert.
     */
    public CommissionRankingTwoAdapter(int layoutResId, @Nullable List<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity> data, onItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * Runs for each bound ranking row and sets every field from item, so nothing depends on what
     * the row showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity item) {
        ImageView imgHead = helper.getView(R.id.head_img);
        ImageView imgGrade = helper.getView(R.id.img_grade);
        CheckedTextView cheIsVote = helper.getView(R.id.che_is_vote);

        // Rows are recycled, so an empty field clears the text the view held for its previous item.
        if (!TextUtils.isEmpty(item.getRanking())) {
            helper.setText(R.id.tv_serial_num, item.getRanking());
        } else {
            helper.setText(R.id.tv_serial_num, "");
        }

        // The avatar uses the default head image as placeholder and, unlike the fragments' header,
        // is not cropped to a circle.
        GlideImageLoadUtils.showImageView(mContext, R.mipmap.icon_default_head, item.getAvatar(), imgHead);
        if (!TextUtils.isEmpty(item.getTrue_name())) {
            helper.setText(R.id.tv_name, item.getTrue_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        GlideImageLoadUtils.showImageView(mContext, 0, item.getMember_img(), imgGrade);
        if (!TextUtils.isEmpty(item.getMember_name())) {
            helper.setText(R.id.tv_grade, item.getMember_name());
        } else {
            helper.setText(R.id.tv_grade, "");
        }

        // Only member_id 1, 2 and 4 have a color of their own; any other id gets the layout's color.
        int grade = item.getMember_id();
        if (grade == 1) {
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.brown_986734));
        } else if (grade == 2) {
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.yellow_ffc41f));
        } else if (grade == 4) {
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.blue_0099ff));
        } else {
            // Any other id, for example 3, gets the same brown as id 1. Setting it explicitly
            // stops a recycled row from keeping the yellow or blue of its previous item.
            helper.setTextColor(R.id.tv_grade, mContext.getResources().getColor(R.color.brown_986734));
        }

        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_earnings, item.getMoney());
        } else {
            helper.setText(R.id.tv_earnings, "");
        }
        if (!TextUtils.isEmpty(item.getPraise_number())) {
            helper.setText(R.id.tv_vote_num, item.getPraise_number());
        } else {
            helper.setText(R.id.tv_vote_num, "");
        }

        //是否已经投票
        cheIsVote.setChecked(false);
        // Because the toggle was reset just above, a row whose item has no is_praise shows
        // unchecked instead of its previous item's state.
        if (!TextUtils.isEmpty(item.getIs_praise())) {
            // Values other than "0" or "1" leave the row unchecked.
            if ("0".equals(item.getIs_praise())) {
                cheIsVote.setChecked(false);
            } else if ("1".equals(item.getIs_praise())) {
                cheIsVote.setChecked(true);
            }
        }

        // A new listener is set on each bind so it captures this row's item. An entry with user_id
        // 57 calls IsClickVote("57").
        cheIsVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.IsClickVote(String.valueOf(item.getUser_id()));
                }
            }
        });
    }

    /**
     * Callback for a row's vote toggle, given the voted user's id as a string.
     */
    public interface onItemClickListener {
        void IsClickVote(String userId);
    }
}
