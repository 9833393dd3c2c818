/*
 * Shows the share screen: five image buttons that either open sharing-related activities or start
 * sharing a link fetched from the server. initUI picks which buttons are visible from a device
 * check, onViewClicked routes each tap by view id, and the img2 tap runs getShareInfo. That method
 * posts to user/share_url and, depending on the reply, shows a daily-limit notice, a toast, or the
 * platform dialog built by shareFrienDia. The image fields are assigned by the ButterKnife binding
 * for this class, and the shared media player is stopped whenever the fragment pauses.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.UserShareBean;
import com.zalsatro.integral.integralexchange.ui.activity.FaceToFaceOpenAccounActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ShareCodeActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SoftTextListActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SupermarketActivity;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.Call;

public class ShareFragment extends BaseFragment {


    /**
     * Filled by the binding from R.layout.frag_share and nulled again when that binding unbinds.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img3)
    ImageView img3;

    @Override
    protected void setContentView() {
        // This layout must contain all five ids bound below, or the binding throws while looking
        // them up.
        setContentView(R.layout.frag_share);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setTitleText("分享");
        // When the check is true only img1 stays usable. INVISIBLE rather than GONE keeps the
        // hidden buttons' space so the layout does not shift, and invisible views receive no taps.
        if (MyApplication.getInstance().getBrandAndModel()){
            //是特定机型
            img1.setVisibility(View.VISIBLE);
            //分享送券
            img2.setVisibility(View.INVISIBLE);
            img_1.setVisibility(View.INVISIBLE);
            //面对面开户
            img_2.setVisibility(View.INVISIBLE);
            //智购
            img3.setVisibility(View.INVISIBLE);
        }else {
            //是其它机型
            img1.setVisibility(View.VISIBLE);
            //分享送券
            img2.setVisibility(View.VISIBLE);
            // Both branches set all five buttons explicitly, so the outcome never depends on the
            // visibility declared in the layout.
            img_1.setVisibility(View.VISIBLE);
            //面对面开户
            img_2.setVisibility(View.VISIBLE);
            //智购
            img3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * Plays a bundled clip through the process-wide player instance, which onPause stops.
     */
    public void play() {
        MediaPlayerUtils.getInstance().play("a_6.mp3");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops whatever the shared player is playing so audio does not continue after this screen
        // leaves the foreground; the super call comes first because a fragment that skips it makes
        // the framework throw.
        MediaPlayerUtils.getInstance().stop();
    }

    /**
     * Lists the same five ids the binding looks up; taps reach this method only after that
     * binding's debouncing listener lets them through.
     */
    @OnClick({R.id.img1, R.id.img2,R.id.img_1, R.id.img_2, R.id.img3})
    public void onViewClicked(View view) {
        // Each id gets its own case, and an id not listed simply does nothing.
        switch (view.getId()) {
            case R.id.img1:
                //分享码分享
                mystartActivity(ShareCodeActivity.class);
                break;
            case R.id.img2:
                //分享送券
                getShareInfo();
                break;
            case R.id.img3:
                //智购
                mystartActivity(SupermarketActivity.class);
                break;
            case R.id.img_1:
                mystartActivity(SoftTextListActivity.class);
                break;
            case R.id.img_2:
                //面对面开户
                mystartActivity(FaceToFaceOpenAccounActivity.class);
                break;
        }
    }

    /**
     * Requests the share link and limit flag, then picks an outcome. For code 200 with data, it
     * shows the limit dialog when is_show_popup is 1 and otherwise goes straight to the share
     * dialog. Code 201 toasts the server's own message, any other code toasts a fixed message and
     * logs the server's, and a null reply toasts a no-data message. A 200 reply with null data
     * does nothing visible.
     */
    private void getShareInfo() {
        // The first argument is passed as null, and AllCallback is given UserShareBean.class so
        // the reply arrives as a parsed bean.
        HttpUtils.getInstance().post(null,"user/share_url", new AllCallback<UserShareBean>(UserShareBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A failure only toasts and logs the exception; nothing is retried.
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserShareBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData()!=null){
                           // The popup warns that today's reward limit is reached but still lets
                           // the user share: its confirm listener continues to the share dialog,
                           // and its cancel listener does nothing itself.
                           if (1==response.getData().getIs_show_popup()){
                               DialogUtils.showDialog(
                                       "温馨提示",//标题
                                       "我知道了",
                                       "取消",
                                       "尊敬的用户您好！\n您今日的分享奖励已达上限，\n继续分享将不再获得奖励！",//内容
                                       getActivity(),
                                       new View.OnClickListener(){
                                           @Override
                                           public void onClick(View v) {
                                               // Both paths refuse an empty or null URL with a
                                               // toast, since TextUtils.isEmpty covers both, so the
                                               // share dialog never opens without a link.
                                               if (!TextUtils.isEmpty(response.getData().getUrl())){
                                                   shareFrienDia(response.getData().getUrl());
                                               }else {
                                                   ToastMessage("暂时没有分享链接");
                                               }
                                           }
                                       },
                                       new View.OnClickListener(){
                                           @Override
                                           public void onClick(View v) {
                                           }
                                       }
                               );
                           }else {
                               if (!TextUtils.isEmpty(response.getData().getUrl())){
                                   shareFrienDia(response.getData().getUrl());
                               }else {
                                   ToastMessage("暂时没有分享链接");
                               }
                           }
                        }
                    } else if(201==response.getCode()){
                        ToastMessage(response.getMsg());
                    }else {
                        ToastMessage("获取分享数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Opens the share dialog with three listeners, one per platform. Each one shares the same url,
     * title and logo and differs only in the SHARE_MEDIA target. The listeners are positional
     * arguments, so their order decides which platform each dialog button uses.
     */
    private void shareFrienDia(final String url) {
        //朋友圈分享-----------------------------------------------------------------------------------
        CommonDialogUtils.showShareDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is read when the button is tapped, not when the dialog opens, so it
                // returns null if the fragment has detached by then.
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑",
                        "", "",
                        R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        },
        //微信好友分享---------------------------------------------------------------------------------
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑",
                        "", "",
                        R.mipmap.icon_logo,SHARE_MEDIA.WEIXIN);
            }
        },
                //QQ好友分享-----------------------------------------------------------------------------------
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑",
                        "", "",
                        R.mipmap.icon_logo, SHARE_MEDIA.QQ);
            }
        });
    }

}
