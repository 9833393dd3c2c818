/*
 * Daily check-in screen: a month calendar marking signed-in days, a reward button that signs in,
 * and an article card whose text and image can be shared. initData selects the current month and
 * requests signin_list. Later month changes come through the calendar listener, which stores the
 * new year and month and fetches again. setSignData applies each response to the check state,
 * reward text, marked days and article card, and saves the article id. Signing in posts
 * user_signin and then refetches. Sharing posts share_signin_article with the saved id, copies the
 * returned text to the clipboard and offers WeChat Moments, WeChat or QQ. onActivityResult
 * forwards results to UMShareAPI.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.SignArticleShareBean;
import com.zalsatro.integral.integralexchange.bean.SignBean;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.EveryDayShareSuccessDia;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class EveryDaySignActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cal)
    CalendarView cal;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.che_sign_reward)
    CheckedTextView cheSignReward;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Year and month currently shown, stored as CalendarView reports them and sent as request
     * parameters by getSignData.
     */
    private int chooseYear;
    private int chooseMonth;
    /**
     * Image address from the last article_info response; written in setSignData only.
     */
    private String imgStr = "";

    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.tv_list_des)
    TextView tvListDes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lin_share)
    LinearLayout mLinShare;
    /**
     * Empty until a response carries a non-zero article id. Before that, a share request sends
     * "id" as an empty string.
     */
    private String articleId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_every_day_sign);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("每日签到");
        addListener();
    }

    @Override
    protected void initData() {
        tvMonth.setText(cal.getCurYear() + "年" + cal.getCurMonth() + "月");
        // These fields must be set before getSignData, because it reads them to build its
        // parameters.
        chooseYear = cal.getCurYear();
        chooseMonth = cal.getCurMonth();
        getSignData();
    }

    /**
     * 给日历加监听
     */
    private void addListener() {
        // The arrow buttons only scroll the calendar; the refetch for the new month relies on this
        // listener firing.
        cal.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                chooseYear = year;
                chooseMonth = month;
                tvMonth.setText(year + "年" + month + "月");
                // Each month change issues a new request, and a slow response for an earlier month
                // can arrive after a newer one.
                getSignData();
            }
        });
    }

    @OnClick({R.id.img_to_pre, R.id.img_to_next, R.id.che_sign_reward, R.id.img_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_to_pre:
                cal.scrollToPre();
                break;
            case R.id.img_to_next:
                cal.scrollToNext();
                break;
            case R.id.che_sign_reward:
                // The button is checked while today is not yet signed (is_signin == 0), so a tap
                // on an unchecked button does nothing.
                if (cheSignReward.isChecked()) {
                    todaySign();
                }
                break;
            case R.id.img_share_btn:
                getShareData();
                break;
        }
    }

    /**
     * Builds one marked day; the scheme color set here overrides the calendar's default mark color
     * for that day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(getResources().getColor(R.color.blue_10b3f4));//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    /**
     * 获取签到列表数据
     */
    private void getSignData() {
        Map<String, String> param = new HashMap<>();
        // Values are plain decimal strings, e.g. month 3 is sent as "3" with no zero padding.
        param.put("year", "" + chooseYear);
        param.put("month", "" + chooseMonth);
        HttpUtils.getInstance().post(param, "signin_list", new AllCallback<SignBean>(SignBean.class) {
            @Override
            public void onError(Call request, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(SignBean response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        if (null != response.getData()) {
                            // A 200 response without data is ignored silently; only non-200 codes
                            // and null responses show a toast.
                            setSignData(response.getData());
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候重试");
                }
            }
        });
    }

    /**
     * 解析赋值数据
     */
    private void setSignData(SignBean.DataEntity data) {
        if (data.getIs_signin() == 0) {
            cheSignReward.setChecked(true);
        } else {
            cheSignReward.setChecked(false);
        }
        // An empty profit or explain leaves the previous text on screen.
        if (!TextUtils.isEmpty(data.getProfit())) {
            cheSignReward.setText(data.getProfit());
        }
        if (!TextUtils.isEmpty(data.getExplain())) {
            tvExplain.setText(data.getExplain());
        }

        // When the list is empty or missing, setSchemeDate is not called, so the previous month's
        // marks are not cleared.
        if (data.getList() != null && data.getList().size() > 0) {
            Map<String, Calendar> map = new HashMap<String, Calendar>();
            for (SignBean.DataEntity.SignListEntity signEntry : data.getList()) {
                // The map key is the Calendar's toString, so duplicate days in the list collapse
                // into one entry. Two equal Calendar objects are built per entry, one for the key
                // and one for the value.
                map.put(getSchemeCalendar(signEntry.getYear(), signEntry.getMonth(), signEntry.getDay()).toString(),
                        getSchemeCalendar(signEntry.getYear(), signEntry.getMonth(), signEntry.getDay()));
            }
            cal.setSchemeDate(map);
        }

        SignBean.DataEntity.SignArticleInfoEntity info = data.getArticle_info();
        if (info != null) {
            // An article id of 0 hides the share card. A null article_info leaves the card as it
            // was.
            if (info.getId() == 0) {
                mLinShare.setVisibility(View.GONE);
            } else {
                mLinShare.setVisibility(View.VISIBLE);

                tvListTitle.setText(info.getTitle() == null ? "" : info.getTitle());
                tvListDes.setText(info.getSynopsis() == null ? "" : info.getSynopsis());
                // imgLogo is bound at the bottom of the class like the other views.
                GlideImageLoadUtils.showImageViewToCircle(this, 0, info.getLogo(), imgLogo);

                if (!TextUtils.isEmpty(info.getArticle_name())) {
                    tvTitle.setText(info.getArticle_name());
                }
                if (!TextUtils.isEmpty(info.getTime())) {
                    tvTime.setText(info.getTime());
                }
                if (!TextUtils.isEmpty(info.getContent())) {
                    tvContent.setText(info.getContent());
                }
                imgStr = info.getImg();
                GlideImageLoadUtils.showImageView(this, 0, info.getImg(), img);
                // Stored as text for the share request, e.g. id 42 becomes "42".
                articleId = "" + info.getId();
            }
        }
    }

    /**
     * 今日签到
     */
    private void todaySign() {
        // Sign-in sends no parameters.
        HttpUtils.getInstance().post(null, "user_signin", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call request, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        // On code 200 this assumes getData() is non-null; the reward dialog is
                        // shown only when money is non-empty.
                        if (!TextUtils.isEmpty(response.getData().getMoney())) {
                            new EveryDayShareSuccessDia(EveryDaySignActivity.this, response.getData().getMoney(), "签到收益");
                        }
                        // Refetching after signing refreshes the check state and the calendar mark
                        // for today.
                        getSignData();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候重试");
                }
            }
        });
    }

    /**
     * 今日分享
     */
    private void getShareData() {
        Map<String, String> param = new HashMap<>();
        param.put("id", articleId);
        HttpUtils.getInstance().post(param, "share_signin_article", new AllCallback<SignArticleShareBean>(SignArticleShareBean.class) {
            @Override
            public void onError(Call request, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(SignArticleShareBean response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        if (null != response.getData()) {
                            // Shares directly when is_show_popup is 0. Otherwise a dialog warns
                            // that today's share reward limit is reached; confirming still shares,
                            // and cancelling does nothing.
                            if (response.getData().getIs_show_popup() == 0) {//不用弹窗直接分享
                                shareImgAndTxt(response.getData().getContent(), response.getData().getImg());
                            } else {//弹窗分享
                                DialogUtils.showDialog("温馨提示", "我知道了", "取消", "尊敬的用户您好！\n" +
                                                "您今日的分享奖励已达上限，\n" +
                                                "继续分享将不再获得奖励！",
                                        EveryDaySignActivity.this, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                shareImgAndTxt(response.getData().getContent(), response.getData().getImg());
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                            }
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候重试");
                }
            }
        });
    }

    /**
     * 图片和文字分享获取
     */
    private void shareImgAndTxt(String shareText, String shareImg) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the share text comes first, so it is on the clipboard before the platform dialog
        // opens.
        cm.setText(shareText);
        ToastMessage("分享内容已复制到粘贴板");
        shareFrienDia(shareImg);
    }

    private void shareFrienDia(String img) {
        // The three listeners map in order to WeChat Moments, WeChat and QQ, each sharing the
        // image with empty text.
        CommonDialogUtils.showShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {//朋友圈
                ShareUtils.shareImgHaveSuccessDiaToImg(EveryDaySignActivity.this, "", img, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {//微信
                ShareUtils.shareImgHaveSuccessDiaToImg(EveryDaySignActivity.this, "", img, SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {//QQ
                ShareUtils.shareImgHaveSuccessDiaToImg(EveryDaySignActivity.this, "", img, SHARE_MEDIA.QQ);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the apps the share SDK launched are passed on here, so its share callbacks
        // can run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * Declared last but bound like the other fields; setSignData loads the article logo into it.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;
}
