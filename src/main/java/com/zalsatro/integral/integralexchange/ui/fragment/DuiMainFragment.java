/*
 * Hosts the points exchange screen by setting a title, placing one of two exchange fragments into
 * R.id.framelayout and wiring the title's right buttons. When MyApplication's getBrandAndModel
 * returns true, the second button flips thisType and calls onClick to swap the fragments;
 * otherwise that button is hidden. The first button turns a stored is_play voice guidance flag on
 * or off after a confirmation dialog. Each onResume posts a user info request and writes the
 * returned real name into the left title view.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;

import okhttp3.Call;

public class DuiMainFragment extends BaseFragment {
    NewExchangeFragment newExchangeFragment;
    GardExchangeFragment gardExchangeFragment;
    /**
     * Holds 0 or 1 and starts at the int default 0, matching gardExchangeFragment being added
     * first; the first tap sets 1 and shows newExchangeFragment, and the next tap sets 0 and shows
     * gardExchangeFragment again.
     */
    int thisType;//选中类型
    TextView tvLeft;//左边视图

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_dui_main);
    }

    @Override
    protected void initUI() {
        setTitleText("积分兑换");
        // Kept in a field because the getUserInfo callback later writes the user's name into it.
        tvLeft = getID(R.id.app_title_left);
        tvLeft.setVisibility(View.VISIBLE);
        // Both fragments are created once and reused by onClick, so switching back shows the same
        // instances rather than new ones.
        newExchangeFragment = new NewExchangeFragment();
        gardExchangeFragment = new GardExchangeFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (MyApplication.getInstance().getBrandAndModel()){
            transaction.add(R.id.framelayout, gardExchangeFragment).commit();
            setTitleRightImg2(R.mipmap.icon_qiehuan_page, view -> {//切换页面
                if (thisType==0){
                    thisType=1;
                }else {
                    thisType=0;
                }
                onClick(thisType);
            });
        }else {
            transaction.add(R.id.framelayout, newExchangeFragment).commit();
            getID(R.id.img_title_right_2).setVisibility(View.GONE);
        }
        initMediaPlayStatus();
    }

    /**
     * 动态设置媒体播放按钮状态
     */
    private void initMediaPlayStatus() {
        // The flag reads as true when nothing is stored, so guidance counts as on until turned
        // off. Each confirmed dialog stores the new value and calls this method again, which swaps
        // the icon and installs the opposite listener.
        if ((Boolean) SharedPreferencesUtils.getParam("is_play", true)) {
            setTitleRightImg1(R.mipmap.icon_notice_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialogMessage("提示", "是否要关闭语言指导", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferencesUtils.setParam("is_play", false);
                            // Turning guidance off also stops any audio at once, while turning it
                            // on only stores the flag and starts no playback.
                            MediaPlayerUtils.getInstance().stop();
                            initMediaPlayStatus();
                        }
                    });
                }
            });
        } else {
            setTitleRightImg1(R.mipmap.icon_notice_white_not, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialogMessage("提示", "是否要开启语言指导", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferencesUtils.setParam("is_play", true);
                            initMediaPlayStatus();
                        }
                    });
                }
            });
        }
    }

    /**
     * typeID 0 shows gardExchangeFragment and 1 shows newExchangeFragment; any other value commits
     * an empty transaction and leaves the current fragment in place.
     */
    public void onClick(int typeID) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (typeID == 0) {
            // replace removes whatever fragment is in the container before adding this one, and
            // since nothing is added to the back stack, Back does not return to the previous
            // fragment.
            transaction.replace(R.id.framelayout, gardExchangeFragment);
        } else if (typeID == 1) {
            transaction.replace(R.id.framelayout, newExchangeFragment);
        }
        transaction.commit();
    }

    /**
     * 设置标题的右边图片按钮
     */
    protected void setTitleRightImg1(int res, View.OnClickListener listener) {
        ImageView titleRightImg = getID(R.id.img_title_right);
        titleRightImg.setImageResource(res);
        titleRightImg.setOnClickListener(listener);
    }

    /**
     * 设置标题的右边图片按钮
     */
    protected void setTitleRightImg2(int res, View.OnClickListener listener) {
        ImageView titleRightImg = getID(R.id.img_title_right_2);
        titleRightImg.setImageResource(res);
        titleRightImg.setOnClickListener(listener);
    }


    public void play() {
        // Plays the named audio through the shared MediaPlayerUtils instance, the same player that
        // onPause and the guidance-off dialog stop.
        MediaPlayerUtils.getInstance().play("a_2.mp3");
    }

    public interface OnSwitchPageListener {
        void onSwitch(int page);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops only when the fragment has also been hidden through a fragment
        // transaction; a pause while it is shown leaves the audio running.
        if (isHidden()) {
            MediaPlayerUtils.getInstance().stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume keeps the title name current after the user returns from
        // other screens.
        getUserInfo();//获取用户信息
    }

    /**
     * 获取用户信息并在标题左边显示姓名
     */
    private void getUserInfo() {
        HttpUtils.getInstance().post(null, "user/user_info", new AllCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserInfoBean bean) {
                if (null != bean) {
                    // Code 200 with data sets the name and 200 without data changes nothing; 201
                    // shows the server's message, any other code shows a generic failure and logs
                    // the message, and a null bean shows a no-data notice.
                    if (200 == bean.getCode()) {
                        if (null != bean.getData()) {
                            tvLeft.setText(bean.getData().getTrue_name());//设置标题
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

    @Override
    protected void startFunction() {

    }

}
