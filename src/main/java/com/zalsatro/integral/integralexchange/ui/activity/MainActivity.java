/*
 * Runs the main screen's five bottom tabs in one container, keeping a fixed five-slot fragments
 * array indexed the same way as the tabs array. initUI first fills the array from fragments the
 * FragmentManager still holds under the tags main_tab_0 to main_tab_4. It creates new instances
 * only for empty slots, registers the home page callbacks and selects tab 0. initEvent then wires
 * each tab view to selectTab with its own index. Activity results go both to the fragments and to
 * the share library.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.fragment.DuiMainFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.MySelfFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.NewFirstPageFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.ShareFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.UpgradeFragment;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;

/**
 * 主页面：底部五个标签（首页、积分兑换、升级、分享、我的）。
 * Each tab's fragment is added the first time it is chosen and afterwards only shown or hidden,
 * so the fragments keep their state and DuiMainFragment can tell from isHidden() that it is off
 * screen. Choosing a tab also plays that tab's voice guide through its play().
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_exchange)
    TextView tvTabExchange;
    @BindView(R.id.tv_tab_upgrade)
    TextView tvTabUpgrade;
    @BindView(R.id.tv_tab_share)
    TextView tvTabShare;
    @BindView(R.id.tv_tab_myself)
    TextView tvTabMyself;

    /**
     * 标签顺序：0首页 1积分兑换 2升级 3分享 4我的
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * Holds the bound tab views, built in initUI. initEvent reads tabs, so initUI must have run
     * first.
     */
    private TextView[] tabs;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_main);
    }

    @Override
    protected void initUI() {
        // The order must match the fragments array, so index i in each refers to the same tab.
        tabs = new TextView[]{tvTabHome, tvTabExchange, tvTabUpgrade, tvTabShare, tvTabMyself};
        FragmentManager fm = getSupportFragmentManager();
        // Fragments restored by the FragmentManager are reused by tag rather than added twice.
        for (int i = 0; i < fragments.length; i++) {
            // The tag is "main_tab_" plus the index, the same tag selectTab uses when adding. A
            // restored fragment is therefore found again in its own slot.
            fragments[i] = fm.findFragmentByTag("main_tab_" + i);
        }
        // Each slot that nothing was restored into gets a new instance, and the class chosen here
        // fixes which page that tab shows.
        if (fragments[0] == null) fragments[0] = new NewFirstPageFragment();
        if (fragments[1] == null) fragments[1] = new DuiMainFragment();
        if (fragments[2] == null) fragments[2] = new UpgradeFragment();
        if (fragments[3] == null) fragments[3] = new ShareFragment();
        if (fragments[4] == null) fragments[4] = new MySelfFragment();

        // The home page asks its host to switch to the exchange tab, and to show new information
        // when the page comes back after half an hour.
        NewFirstPageFragment.newFirstPageListener(new NewFirstPageFragment.newFirstPageOnItemClickListener() {
            @Override
            public void enterExchange() {
                // Switching tabs commits a fragment transaction, which is skipped once the
                // activity is finishing.
                if (!isFinishing()) {
                    selectTab(1);
                }
            }

            @Override
            public void showNewInfo() {
                // Fetches the newest notice; a dialog appears only if the server returns non-empty
                // info.
                getNewestNotice();
            }
        });
        // Starting on tab 0 also plays the home page guide.
        selectTab(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        for (int i = 0; i < tabs.length; i++) {
            // Copies i into a final local, so each listener keeps its own tab number rather than
            // the loop's last value.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 切换标签：显示选中的页面，隐藏其余页面，并播放该页面的语音指导
     */
    private void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            // Example: choosing index 1 for the first time adds fragment 1 with tag main_tab_1 and
            // shows it. Fragment 0, added earlier, is hidden. Fragments 2 to 4 have never been
            // added and are left alone.
            if (i == index) {
                // Adding a fragment that is already added would throw, so later visits only show
                // it.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main_content, fragment, "main_tab_" + i);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Goes through even after the activity's state has been saved, at the cost that this
        // switch may not survive a restore.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            // Only the chosen tab is marked selected and coloured blue; every other tab is
            // unselected and grey.
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? Color.parseColor("#2D7BF4") : Color.parseColor("#666666"));
        }
        // commit runs the transaction later on the main thread. On a tab's first visit, play() is
        // therefore called before its fragment is attached.
        playGuide(index);
    }

    /**
     * 播放对应页面的语音指导（是否播放由语音开关决定）
     */
    private void playGuide(int index) {
        // Dispatches by runtime type, so the call does not depend on which slot a class sits in.
        Fragment fragment = fragments[index];
        if (fragment instanceof NewFirstPageFragment) {
            ((NewFirstPageFragment) fragment).play();
        } else if (fragment instanceof DuiMainFragment) {
            ((DuiMainFragment) fragment).play();
        } else if (fragment instanceof UpgradeFragment) {
            ((UpgradeFragment) fragment).play();
        } else if (fragment instanceof ShareFragment) {
            ((ShareFragment) fragment).play();
        } else if (fragment instanceof MySelfFragment) {
            ((MySelfFragment) fragment).play();
        }
    }

    /**
     * 获取最新公告，有内容时弹框提示，点击“好”查看详情
     */
    private void getNewestNotice() {
        // Posts with no parameters. A failure is only logged, so the user sees nothing.
        HttpUtils.getInstance().post(null, "main/newest_notice", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                // Only a 200 reply with data goes on. Any other non-null reply just logs its
                // message.
                if (response != null && 200 == response.getCode() && response.getData() != null) {
                    final String info = response.getData().getInfo();
                    // The reply can arrive after the activity has begun finishing, when a dialog
                    // should not be shown.
                    if (!TextUtils.isEmpty(info) && !isFinishing()) {
                        // The dialog shows the notice as plain text with the HTML stripped. The
                        // raw HTML is passed on under "content" when the button is pressed.
                        showAlertDialogMessage("最新公告", Html.fromHtml(info).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", info);
                                bundle.putString("fromPage", "最新公告");
                                mystartActivity(UrlDataActivity.class, bundle);
                            }
                        });
                    }
                } else if (response != null) {
                    LogUtil.e("Test", response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super hands results on to the fragments that asked for them (MySelfFragment's 101).
        super.onActivityResult(requestCode, resultCode, data);
        // Share results from the tabs come back here and go on to the share library.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
