/*
 * Shows one team member's profile. initData posts the memberId extra as uid, and a successful
 * response fills the bound views through setUserInfo. The member's mobile number is kept in phone
 * so the mobile icon's click handler can pass it to call. Fields that are empty or absent in the
 * response leave whatever the layout already shows.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.TeamMemberInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 团队成员详情页
 */

public class TeamMemberDetailsActivity extends BaseActivity {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_vip_img)
    ImageView imgVipImg;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_exchange_num)
    TextView tvExchangeNum;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_team_member_details);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("队员详情");
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initData() {
        getMemberInfo();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.img_mobile})
    public void onViewClicked() {
        // phone stays an empty string until a response with a non-empty mobile arrives, so a click
        // before that passes an empty string.
        call(phone);
    }


    /***********************************************************************************************
     ********************************** 请求接口
     ***********************************************************************************************/
    private void getMemberInfo() {
        Map<String, String> map = new HashMap<>();
        // Precondition: the launching intent must carry extras with a memberId string. With no
        // extras bundle, getExtras() returns null and this dereference throws. A missing key puts
        // null in as uid.
        map.put("uid", getIntent().getExtras().getString("memberId"));

        HttpUtils.getInstance().post(map, "user/subordinate_detail", new AllCallback<TeamMemberInfoBean>(TeamMemberInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(TeamMemberInfoBean bean) {
                if (null != bean) {
                    // Only code 200 with non-null data reaches setUserInfo. A 200 without data
                    // does nothing, and every other code toasts the server's message.
                    if (200 == bean.getCode()) {
                        if (null != bean.getData())
                            setUserInfo(bean.getData());

                    } else {
                        ToastMessage(bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private String phone = "";

    private void setUserInfo(TeamMemberInfoBean.DataEntity data) {
        // The avatar falls back to the default head drawable, while the member badge below passes
        // 0 in that position.
        GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, data.getAvatar(), imgHead);

        if (!TextUtils.isEmpty(data.getTrue_name()))
            tvName.setText(data.getTrue_name());

        if (!TextUtils.isEmpty(data.getMobile())) {
            phone = data.getMobile();
            tvPhone.setText(phone);
        }

        GlideImageLoadUtils.showImageViewToCircle(getActivity(), 0, data.getMember_img(), imgVipImg);
        if (!TextUtils.isEmpty(data.getMember_name()))
            tvVipName.setText(data.getMember_name());

        // Only member ids 1, 2 and 4 change the level name's colour. Any other id, 3 for example,
        // leaves the colour from the layout.
        int memberId = data.getMember_id();
        if (1 == memberId) {
            tvVipName.setTextColor(getResources().getColor(R.color.brown_986734));
        } else if (2 == memberId) {
            tvVipName.setTextColor(getResources().getColor(R.color.yellow_ffc41f));
        } else if (4 == memberId) {
            tvVipName.setTextColor(getResources().getColor(R.color.blue_0099ff));
        }

        if (!TextUtils.isEmpty(data.getTotal_profit()))
            tvIncome.setText(data.getTotal_profit());

        // Appending an empty string turns the int into text. Passing the int directly would pick
        // the setText(int) overload, which treats it as a string resource id.
        tvExchangeNum.setText(data.getExchange_number() + "");
        tvMemberNum.setText(data.getTeam_number() + "");

        if (!TextUtils.isEmpty(data.getTime()))
            tvRegisterTime.setText("注册时间：" + data.getTime());
    }

}
