/*
 * Binds one row of the overall ranking from an entry, the same way as the month adapter. Non-empty
 * values go into the rank, name, grade, earnings and praise-count views, the avatar and grade
 * images are loaded through GlideImageLoadUtils, and the praise toggle mirrors the entry's
 * is_praise flag. Tapping the toggle passes the entry's user id, as a string, to the listener.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking;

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

public class IncomeRankingTwoAdapter extends BaseQuickAdapter<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity, BaseViewHolder> {

    private onItemClickListener listener;

    /**
     * A null listener is allowed, and the toggle then does nothing on tap.
     */
    public IncomeRankingTwoAdapter(int layoutResId, @Nullable List<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity> data, onItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity item) {
        final ImageView headImg = helper.getView(R.id.head_img);
        final ImageView gradeImg = helper.getView(R.id.img_grade);
        CheckedTextView voteCheck = helper.getView(R.id.che_is_vote);

        // Empty or null values skip setText for that view.
        if (!TextUtils.isEmpty(item.getRanking())) {
            helper.setText(R.id.tv_serial_num, item.getRanking());
        }

        GlideImageLoadUtils.showImageViewToCircle(mContext, R.mipmap.icon_default_head, item.getAvatar(), headImg);

        if (!TextUtils.isEmpty(item.getTrue_name())) {
            helper.setText(R.id.tv_name, item.getTrue_name());
        }

        GlideImageLoadUtils.showImageView(mContext, 0, item.getMember_img(), gradeImg);

        if (!TextUtils.isEmpty(item.getMember_name())) {
            helper.setText(R.id.tv_grade, item.getMember_name());
        }

        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_earnings, item.getMoney());
        }

        if (!TextUtils.isEmpty(item.getPraise_number())) {
            helper.setText(R.id.tv_vote_num, item.getPraise_number());
        }

        // Only "0" and "1" change the toggle, to unchecked and checked; other values leave it as
        // it is.
        if (!TextUtils.isEmpty(item.getIs_praise())) {
            if ("0".equals(item.getIs_praise())) {
                voteCheck.setChecked(false);
            } else if ("1".equals(item.getIs_praise())) {
                voteCheck.setChecked(true);
            }
        }

        // Reassigned on every bind, so a reused row reports the user of the item it now shows.
        voteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.IsClickVote(String.valueOf(item.getUser_id()));
                }
            }
        });
    }

    /**
     * Receives the user id as a string, made with String.valueOf from the entry's user id.
     */
    public interface onItemClickListener {
        void IsClickVote(String userId);
    }

}
