/*
 * Shows the monthly income ranking: a header row with the current user's own month figures sits
 * above a list of ranked users. initData starts two separate requests: one fills the header
 * through setUserInfo, and the other replaces the list contents. The header toggle and each row
 * toggle both call startVoteOrCancelVote, and the shared from field records which one started it,
 * so a successful reply reloads only that part. Every reply is handled the same way: code 200
 * applies the data, 201 shows the server message, and any other code shows a generic failure
 * toast.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.IncomeRankingListBean;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 月排行榜
 */
public class IncomeRankingOneFrg extends BaseFragment implements IncomeRankingOneAdapter.onItemClickListener {

    @BindView(R.id.list_view)
    MyRecyclerView listView;

    private View headView;
    ImageView imgHead;
    TextView tvName;
    ImageView imgGrade;
    TextView tvGrade;
    TextView tvEarnings;
    TextView tvVoteNum;
    CheckedTextView cheIsVote;
    /**
     * Refilled in place and never reassigned; each change is followed by notifyDataSetChanged so
     * the adapter redraws.
     */
    private List<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity> list = new ArrayList<>();
    IncomeRankingOneAdapter adapter;
    /**
     * Uid of the current user, set by setUserInfo and sent when the header toggle is tapped.
     */
    private String userId = "";
    /**
     * 0 when the header toggle started the praise request, 1 when a list row did; the reply reads
     * it to choose what to reload.
     */
    private int from;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_income_ranking_one);

        // Inflated with no parent so it can be added as the adapter's header in initUI; it and its
        // child views must exist before initUI and initEvent use them.
        headView = View.inflate(getActivity(), R.layout.view_head_income_ranking_month, null);
        imgHead = headView.findViewById(R.id.head_img);
        tvName = headView.findViewById(R.id.tv_name);
        imgGrade = headView.findViewById(R.id.img_grade);
        tvGrade = headView.findViewById(R.id.tv_grade);
        tvEarnings = headView.findViewById(R.id.tv_earnings);
        tvVoteNum = headView.findViewById(R.id.tv_vote_num);
        cheIsVote = headView.findViewById(R.id.che_is_vote);
    }

    @Override
    protected void initUI() {
        // The whole month list comes in one request, so pull-to-refresh and load-more are turned
        // off.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);

        adapter = new IncomeRankingOneAdapter(R.layout.item_income_ranking_one, list, this);
        adapter.addHeaderView(headView);

        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // Shown when the list has no entries, for example after a 200 reply with an empty list has
        // cleared it.
        adapter.setEmptyView(emptyPageView);

        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The two requests run on their own and either may return first; neither the header nor
        // the list waits for the other.
        getUserInfo();//获取用户信息
        getIncomeRankingMonthListData();//获取月收益排行数据
    }

    @Override
    protected void initEvent() {
        cheIsVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the request as coming from the header, so a successful reply reloads the
                // user's own figures and not the list.
                from = 0;
                startVoteOrCancelVote(userId);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void getUserInfo() {
        // No parameters are sent, and unlike the list request no waiting dialog is shown.
        HttpUtils.getInstance().post(null, "user/my_month_profit", new AllCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserInfoBean bean) {
                // A null bean shows a toast, while a 200 reply with null data leaves the header
                // unchanged.
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            setUserInfo(bean.getData());//设置当前用户的月收益信息
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private void getIncomeRankingMonthListData() {
        // The dialog is dismissed on both the error and the response path, so every outcome closes
        // it.
        showWaitingDialog();
        HttpUtils.getInstance().post(null, "user/profit_month_ranking", new AllCallback<IncomeRankingListBean>(IncomeRankingListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(IncomeRankingListBean bean) {
                dismissWaitingDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // A missing or empty list still clears the old entries, so the empty
                            // view replaces stale rows; a null data object leaves the list as it
                            // was.
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                list.clear();
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 请求点赞或取消点赞
     */
    private void startVoteOrCancelVote(String uid) {
        showWaitingDialog();
        Map<String, String> params = new HashMap<>();
        // Only the target user id is sent, not the toggle's current checked state.
        params.put("user_id", uid);
        HttpUtils.getInstance().post(params, "user/praise_user", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                dismissWaitingDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                        // Example: tapping the row for user 42 sets from to 1, posts user_id 42
                        // and, on code 200, reloads the month list; a header tap reloads only the
                        // header. Any other code reloads nothing.
                        if (from == 0) {
                            getUserInfo();//重新获取用户排行信息
                        } else if (1 == from) {
                            getIncomeRankingMonthListData();//获取月收益排行数据
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("操作失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private void setUserInfo(UserInfoBean.UserInfoDataEntity data) {
        // The uid is kept for later header taps; the view updates below use the same non-empty
        // rule as the list rows.
        userId = String.valueOf(data.getUid());
        GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, data.getAvatar(), imgHead);

        if (!TextUtils.isEmpty(data.getTrue_name())) {
            tvName.setText(data.getTrue_name());
        }

        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getMember_img(), imgGrade);

        if (!TextUtils.isEmpty(data.getMember_name())) {
            tvGrade.setText(data.getMember_name());
        }

        if (!TextUtils.isEmpty(data.getMoney())) {
            tvEarnings.setText(data.getMoney());
        }

        if (!TextUtils.isEmpty(data.getPraise_number())) {
            tvVoteNum.setText(data.getPraise_number());
        }

        // "0" clears the header toggle and "1" sets it; other values leave it unchanged.
        if (!TextUtils.isEmpty(data.getIs_praise())) {
            if ("0".equals(data.getIs_praise())) {
                cheIsVote.setChecked(false);
            } else if ("1".equals(data.getIs_praise())) {
                cheIsVote.setChecked(true);
            }
        }
    }

    @Override
    public void IsClickVote(String userId) {
        // Called by the adapter for a row tap; setting from to 1 makes a successful reply reload
        // the list instead of the header.
        from = 1;
        startVoteOrCancelVote(userId);
    }
}
