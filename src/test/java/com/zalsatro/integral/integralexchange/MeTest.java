/*
 * Drives the app's me tab and the screens reached from it through Robolectric, and checks both the
 * views and the records the test server keeps for each account. Each test logs in with loginToMain
 * from AppTestCase, opens the tab with meTab, taps an entry and confirms the screen it started
 * with follow. Asynchronous work is awaited with waitUntil and settle. Dialogs and popups are
 * reached as the latest one shown, so each helper assumes the test has just opened the one it acts
 * on. Results of screens started for a result are handed back by hand with giveResult.
 */
package com.zalsatro.integral.integralexchange;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.zalsatro.integral.integralexchange.ui.activity.AddNewBankCardActivity;
import com.zalsatro.integral.integralexchange.ui.activity.AgencyCenterActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ChangeLoginPswActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ChangePhoneAActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ChangePhoneBActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ChooseBankActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FeedBackActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.CommissionQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MoneyOutSuccessActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MyMoneyOutActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MyTeamActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ProfitQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MyInfoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MyMoneyOutNewActivity;
import com.zalsatro.integral.integralexchange.ui.activity.PosDeviceIntegralActivity;
import com.zalsatro.integral.integralexchange.ui.activity.RealNameAuthenticationActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SettingActivity;
import com.zalsatro.integral.integralexchange.ui.fragment.MySelfFragment;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.view.PictureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, POS device, my info, settings, bank cards, withdrawals, about/service/feedback/share. */
public class MeTest extends AppTestCase {

    // ------------------------------------------------------------------ profile summary

    @Test
    public void meTabShowsTheUserAndItsShortcutsOpenTheirScreens() {
        // meTab returns only once the profile has loaded, so the reads below see server data
        // rather than the layout's placeholder text.
        View me = meTab(loginToMain());
        assertEquals("张三", text(me, R.id.tv_user_name));
        assertEquals("钻石会员", text(me, R.id.tv_level_name));
        assertEquals("4", text(me, R.id.tv_team_num));
        assertEquals("673.70", text(me, R.id.tv_total_profit));
        assertEquals("170.00", text(me, R.id.tv_total_commission));
        // The tab's money-out figure is the account balance. Later tests take it as 1288.50 when
        // checking what a withdrawal leaves.
        assertEquals("1288.50", text(me, R.id.tv_total_money_out));
        // the service name reads on the header of the level (钻石会员 keeps the layout's colour)
        Spanned job = (Spanned) ((TextView) me.findViewById(R.id.tv_user_job)).getText();
        ForegroundColorSpan[] name = job.getSpans(0, job.length(), ForegroundColorSpan.class);
        // Exactly one coloured span is expected in the job line, covering the level name.
        assertEquals(1, name.length);
        // The span's colour must differ from the header background colour, so the check fails if
        // the name is painted in a colour that vanishes against the header.
        assertNotEquals(((ColorDrawable) me.findViewById(R.id.vip_bg_layout).getBackground()).getColor(), name[0].getForegroundColor());

        // Each tap is paired with follow, which checks the started screen's class before the next
        // shortcut is tried.
        tap(me, R.id.lin_profit_query);
        follow(ProfitQueryActivity.class);
        tap(me, R.id.lin_my_team);
        follow(MyTeamActivity.class);
        tap(me, R.id.lin_commision_query);
        follow(CommissionQueryActivity.class);
        tap(me, R.id.lin_balance_out);
        // The withdrawal screen shows the same balance without the trailing zero, 1288.5 against
        // the tab's 1288.50.
        assertEquals("1288.5", text(follow(MyMoneyOutNewActivity.class), R.id.tv_last_money));
    }

    @Test
    public void levelThemeAndAgencyEntryFollowTheUser() {
        // The second seeded account is used here for its VIP level and because it is not an agent.
        View me = meTab(loginToMain("13800000002", PASSWORD));  // VIP会员, not an agent
        assertEquals("VIP会员", text(me, R.id.tv_level_name));
        // The level text colour is compared as a resolved ARGB value, which the color helper
        // produces from the resource id.
        assertEquals(color(R.color.yellow_ffc41f), ((TextView) me.findViewById(R.id.tv_level_name)).getCurrentTextColor());
        // GONE rather than INVISIBLE, so the agency entry also takes no space in the layout.
        assertEquals(View.GONE, me.findViewById(R.id.tv_agency_center).getVisibility());
    }

    // ------------------------------------------------------------------ POS device

    @Test
    public void posDeviceBindsTheAccountAndShowsItsPoints() {
        // Robolectric's ShadowBuild sets the brand, model and serial the app reads. The serial is
        // the value the server is expected to store as the device's number.
        ShadowBuild.setBrand("JFD");
        ShadowBuild.setModel("JFD-POS");
        ShadowBuild.setSerial("JFD20230001");
        View me = meTab(loginToMain());
        // Before binding, the status view shows the bind-account prompt.
        assertEquals("绑定账号", text(me, R.id.tv_pos_status));

        tap(me, R.id.tv_pos_status);
        // Tapping the status opens a confirmation, and confirm presses its positive button to send
        // the binding.
        confirm();
        // After a successful binding, the status text shows the serial, so waiting on it also
        // waits for the server reply.
        waitUntil(() -> text(me, R.id.tv_pos_status).contains("JFD20230001"));
        assertEquals("JFD20230001", server.user(USER).deviceSn);

        // The same view now opens the points screen instead of the bind dialog.
        tap(me, R.id.tv_pos_status);
        PosDeviceIntegralActivity pos = follow(PosDeviceIntegralActivity.class);
        assertEquals("110000", text(pos, R.id.tv_total_integral));  // the user's successful orders
        assertEquals("500.00", text(pos, R.id.tv_award_amount));
    }

    @Test
    public void bindingFromAPhoneSendsNoDeviceSerial() {
        // This test sets no brand, model or serial.
        View me = meTab(loginToMain());
        tap(me, R.id.tv_pos_status);
        confirm();
        // The wait only proves the request went out. settle then lets the reply be handled before
        // the unchanged status is checked.
        waitUntil(() -> server.lastParams("device/binding") != null);
        settle();
        // An empty device_sn is what is sent when the phone is not the POS device.
        assertEquals("", server.lastParams("device/binding").get("device_sn"));
        assertEquals("绑定账号", text(me, R.id.tv_pos_status));
    }

    // ------------------------------------------------------------------ my info

    @Test
    public void myInfoSavesNameSexBirthdayAndAvatar() {
        MainActivity main = loginToMain();
        View me = meTab(main);
        tap(me, R.id.img_avatar);
        MyInfoActivity info = follow(MyInfoActivity.class);

        type(info, R.id.ed_nickname, "张小三");
        click(info, R.id.rl_sex_layout);
        // The girl option is what the server stores as sex "2".
        tapInDialog(R.id.tv_girl);
        click(info, R.id.rl_birthday_layout);
        // pickDate converts to the picker's zero-based month, so (1991, 5, 20) sets index 4 and is
        // saved as 1991-05-20.
        pickDate(1991, 5, 20);
        click(info, R.id.rl_img_head_layout);
        // The avatar row opens the picture screen. Choosing the album hands an image back and
        // closes it.
        PictureActivity picture = follow(PictureActivity.class);
        click(picture, R.id.tv_album);  // the gallery stand-in hands back its image
        assertTrue(picture.isFinishing());
        click(info, R.id.tv_save_btn);
        // The info screen finishes only after the save is accepted, so the server record can be
        // read right after.
        waitUntil(info::isFinishing);

        StandInServer.User u = server.user(USER);
        assertEquals("张小三", u.trueName);
        assertEquals("2", u.sex);
        assertEquals("1991-05-20", u.birthday);
        // The avatar is also passed as the failure message, so a failing run shows the stored
        // path.
        assertTrue(u.avatar, u.avatar.contains("/files/avatar_"));
        // backTo pauses and resumes the main screen, which is how the tab picks up the saved name.
        backTo(main);
        waitUntil(() -> "张小三".equals(text(me, R.id.tv_user_name)));
    }

    @Test
    public void myInfoBindsAndUnbindsWechat() throws Exception {
        // The info screen is reached from the avatar, as in the save test.
        View me = meTab(loginToMain());
        tap(me, R.id.img_avatar);
        MyInfoActivity info = follow(MyInfoActivity.class);

        // A WeChat sign-in the user cancels binds nothing and leaves the switch off.
        Field wechat = UMShareAPI.class.getDeclaredField("instance");
        // The UMShareAPI class keeps its instance in a static field named instance. Replacing it
        // makes the WeChat sign-in report a cancel instead of reaching the real platform.
        wechat.setAccessible(true);
        wechat.set(null, new UMShareAPI() {
            @Override
            public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
                // The listener is told the sign-in was cancelled, with action code 0, so no union
                // id reaches the app.
                listener.onCancel(platform, 0);
            }
        });
        try {
            click(info, R.id.bind_switch);
        } finally {
            // The field is cleared in finally so the replacement affects only this one click, even
            // when the click throws.
            wechat.set(null, null);
        }
        // A cancelled sign-in must leave the switch unchecked.
        assertFalse(((Switch) info.findViewById(R.id.bind_switch)).isChecked());

        // With the replacement gone, the switch goes through the normal sign-in, and the server
        // records the union id it hands out.
        click(info, R.id.bind_switch);
        waitUntil(() -> "解绑微信号".equals(text(info, R.id.tv_bind_txt)));
        assertEquals("standin-unionid-0001", server.user(USER).unionid);
        click(info, R.id.bind_switch);
        waitUntil(() -> "绑定微信号".equals(text(info, R.id.tv_bind_txt)));
        // Unbinding empties the union id on the server rather than keeping the old one.
        assertEquals("", server.user(USER).unionid);
    }

    @Test
    public void savingWithoutANewPictureKeepsTheAvatar() {
        // The seeded avatar is read before the screen opens, so the comparison is against the
        // value the account started with.
        String avatar = server.user(USER).avatar;
        View me = meTab(loginToMain());
        tap(me, R.id.img_avatar);
        MyInfoActivity info = follow(MyInfoActivity.class);
        click(info, R.id.tv_save_btn);
        waitUntil(info::isFinishing);
        assertEquals(avatar, server.user(USER).avatar);
        // The seeded sex "1" survives, so saving sends the loaded values for fields the user did
        // not touch.
        assertEquals("1", server.user(USER).sex);  // the sex dialog was not used
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void changingThePasswordGoesBackToLogin() {
        // settings opens the me tab, taps its settings entry and returns the started
        // SettingActivity.
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_login_psw);
        ChangeLoginPswActivity psw = follow(ChangeLoginPswActivity.class);
        click(psw, R.id.tv_get_code);
        // The code is read back from the server for the logged-in number, so the test types the
        // code actually sent.
        waitUntil(() -> server.lastSmsCode(USER) != null);
        type(psw, R.id.ed_code, server.lastSmsCode(USER));
        type(psw, R.id.ed_psw, "654321");
        type(psw, R.id.ed_psw_sure, "654321");
        click(psw, R.id.tv_join_btn);

        follow(LoginActivity.class);
        assertEquals("654321", server.user(USER).password);
        // The stored token is emptied, which is how a logged-out session is checked.
        assertEquals("", SharedPreferencesUtils.getParam("userToken", ""));
    }

    @Test
    public void passwordChangeRefusesMismatchAndWrongCode() {
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_login_psw);
        ChangeLoginPswActivity psw = follow(ChangeLoginPswActivity.class);
        // "0000" is typed without requesting a code, so the server has none to match it against.
        type(psw, R.id.ed_code, "0000");
        type(psw, R.id.ed_psw, "654321");
        type(psw, R.id.ed_psw_sure, "654322");
        click(psw, R.id.tv_join_btn);
        // The mismatch is caught before any request is made, which the next assertion confirms.
        assertEquals("两次密码输入不一致，请重新输入", lastToast());
        assertNull(server.lastParams("login/update_password"));

        // With matching passwords the request is sent and refused for the code. The screen stays
        // open and the stored password is unchanged.
        type(psw, R.id.ed_psw_sure, "654321");
        click(psw, R.id.tv_join_btn);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(psw.isFinishing());
        assertEquals(PASSWORD, server.user(USER).password);
    }

    @Test
    public void changingThePhoneNeedsTheOldThenTheNewPhonesCode() {
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_phone);
        ChangePhoneAActivity old = follow(ChangePhoneAActivity.class);
        // The first step verifies a code sent to the current number before the new number can be
        // entered.
        click(old, R.id.aty_change_phone_get_code);
        waitUntil(() -> server.lastSmsCode(USER) != null);
        type(old, R.id.aty_change_phone_code, server.lastSmsCode(USER));
        click(old, R.id.aty_change_phone_sure_btn);
        ChangePhoneBActivity fresh = follow(ChangePhoneBActivity.class);
        type(fresh, R.id.ed_phone, "13900000009");
        click(fresh, R.id.tv_get_code);
        waitUntil(() -> server.lastSmsCode("13900000009") != null);
        type(fresh, R.id.ed_code, server.lastSmsCode("13900000009"));
        click(fresh, R.id.tv_join_btn);
        waitUntil(fresh::isFinishing);
        // The second screen was started for a result. Handing its result back is what closes the
        // first screen.
        giveResult(old, fresh);

        assertTrue(old.isFinishing());
        // The account is now found under the new number with its name kept.
        assertEquals("张三", server.user("13900000009").trueName);

        // The settings screen is still open. A code requested from it now goes to the new number.
        click(setting, R.id.tv_login_psw);  // the new number is the one the app now uses
        ChangeLoginPswActivity psw = follow(ChangeLoginPswActivity.class);
        click(psw, R.id.tv_get_code);
        waitUntil(() -> server.lastParams("login/get_password_code") != null);
        assertEquals("13900000009", server.lastParams("login/get_password_code").get("mobile"));
        // The button shows a countdown ending in "s" once the server accepts the code request.
        waitUntil(() -> text(psw, R.id.tv_get_code).endsWith("s"));  // the code is on its way: the countdown runs
    }

    @Test
    public void phoneChangeRefusesAWrongCodeAndATakenNumber() {
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_phone);
        ChangePhoneAActivity old = follow(ChangePhoneAActivity.class);
        type(old, R.id.aty_change_phone_code, "0000");
        // forgetStarted clears the record of started screens, so a null startedScreen proves the
        // wrong code opened nothing.
        forgetStarted();
        click(old, R.id.aty_change_phone_sure_btn);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertNull(startedScreen());

        click(old, R.id.aty_change_phone_get_code);
        waitUntil(() -> server.lastSmsCode(USER) != null);
        type(old, R.id.aty_change_phone_code, server.lastSmsCode(USER));
        click(old, R.id.aty_change_phone_sure_btn);
        ChangePhoneBActivity fresh = follow(ChangePhoneBActivity.class);
        // This number belongs to the second seeded account, so the server must refuse it.
        type(fresh, R.id.ed_phone, "13800000002");
        click(fresh, R.id.tv_get_code);
        waitUntil(() -> "该手机号已被其他账号使用".equals(lastToast()));
        // No code is recorded for the taken number, so the refusal comes before any message is
        // sent.
        assertNull(server.lastSmsCode("13800000002"));
    }

    @Test
    public void bankCardsAreListedAddedAndDeleted() {
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_bank_card);
        ChooseBankActivity cards = follow(ChooseBankActivity.class);
        // cards counts the adapter's data. Waiting for one entry means the seeded card has loaded.
        waitUntil(() -> cards(cards) == 1);
        assertEquals("6225880000001234", text(row(cards.findViewById(R.id.recy), 0), R.id.tv_account));

        click(cards, R.id.tv_add_btn);
        AddNewBankCardActivity add = follow(AddNewBankCardActivity.class);
        // Row 1 of the bank dialog is the bank named in the comment, so a branch name is required
        // and filled in.
        chooseInDialog(add, R.id.rl_choose_bank, 1);  // 中国建设银行
        type(add, R.id.et_true_name, "张三");
        type(add, R.id.et_bank_number, "6217000000005678");
        type(add, R.id.et_branch_name, "北京分行");
        click(add, R.id.tv_ok);
        waitUntil(add::isFinishing);
        // The list screen started the add screen for a result. Delivering that result makes it
        // reload, giving two cards.
        giveResult(cards, add);
        waitUntil(() -> cards(cards) == 2);

        // Row 0 is the seeded card, so deleting it leaves the new card first and a single card on
        // the server.
        row(cards.findViewById(R.id.recy), 0).findViewById(R.id.tv_del_btn).performClick();
        waitUntil(() -> cards(cards) == 1);
        assertEquals("6217000000005678", text(row(cards.findViewById(R.id.recy), 0), R.id.tv_account));
        assertEquals(1, server.user(USER).banks.size());
    }

    @Test
    public void addingAnAccountAsksABankForItsBranchAndAlipayOnlyForTheAccount() {
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_bank_card);
        click(follow(ChooseBankActivity.class), R.id.tv_add_btn);
        AddNewBankCardActivity add = follow(AddNewBankCardActivity.class);
        type(add, R.id.et_true_name, "张三");
        type(add, R.id.et_bank_number, "6217000000005678");

        // Choosing a bank at row 0 and leaving the branch empty is refused locally with the branch
        // prompt.
        chooseInDialog(add, R.id.rl_choose_bank, 0);  // 中国工商银行
        click(add, R.id.tv_ok);
        assertEquals("请输入开户支行", lastToast());

        // Row 4 hides the branch field, and the account field then accepts an e-mail address.
        chooseInDialog(add, R.id.rl_choose_bank, 4);  // 支付宝
        assertEquals(View.GONE, add.findViewById(R.id.ll_branch_layout).getVisibility());
        type(add, R.id.et_bank_number, "zhangsan@example.com");
        click(add, R.id.tv_ok);
        waitUntil(add::isFinishing);
        // Index 1 is the new account, because the seeded card stays at index 0.
        assertEquals("支付宝", server.user(USER).banks.get(1).get("bank_name").getAsString());
    }

    @Test
    public void settingsUnbindsAndBindsWechat() {
        // The union id is set before login, so the settings screen opens in the bound state.
        server.user(USER).unionid = "standin-unionid-0001";
        SettingActivity setting = settings(loginToMain());
        assertEquals("解绑微信号", text(setting, R.id.tv_bind_txt));

        click(setting, R.id.bind_switch);
        waitUntil(() -> "绑定微信号".equals(text(setting, R.id.tv_bind_txt)));
        assertEquals("", server.user(USER).unionid);
        click(setting, R.id.bind_switch);
        waitUntil(() -> "解绑微信号".equals(text(setting, R.id.tv_bind_txt)));
        assertEquals("standin-unionid-0001", server.user(USER).unionid);
    }

    @Test
    public void wechatAlreadyBoundElsewhereTurnsTheSwitchBack() {
        // The union id the sign-in returns already belongs to the other account. Binding is
        // refused, and the switch is turned back off.
        server.user("13800000002").unionid = "standin-unionid-0001";
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.bind_switch);
        waitUntil(() -> "该微信已绑定其他账号".equals(lastToast()));
        assertFalse(((Switch) setting.findViewById(R.id.bind_switch)).isChecked());
        assertEquals("", server.user(USER).unionid);
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensLogin() {
        SettingActivity setting = settings(loginToMain());
        click(setting, R.id.tv_exit_login);
        follow(LoginActivity.class);
        assertEquals("", SharedPreferencesUtils.getParam("userToken", ""));
        // Logging out also finishes the settings screen, not only opening the login screen.
        assertTrue(setting.isFinishing());
    }

    // ------------------------------------------------------------------ withdrawals

    @Test
    public void withdrawingWithoutRealNameLeadsToTheVerification() {
        // The second account has no real-name check, so withdrawal first shows a dialog leading to
        // it.
        MainActivity main = loginToMain("13800000002", PASSWORD);
        View me = meTab(main);
        tap(me, R.id.lin_balance_out);
        tapInDialog(R.id.tv_btn);
        RealNameAuthenticationActivity auth = follow(RealNameAuthenticationActivity.class);
        type(auth, R.id.ed_true_name, "李四");
        type(auth, R.id.ed_idcard, "110101199206150022");
        click(auth, R.id.rel_choose_bank);
        // The bank list inside the dialog arrives asynchronously, so the row is tapped only once
        // the list view is in the showing dialog.
        waitUntil(() -> dialogShows(R.id.recy));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recy), 1).performClick();  // 中国建设银行
        type(auth, R.id.ed_bank_num, "6217000000002222");
        click(auth, R.id.tv_add_btn);
        waitUntil(auth::isFinishing);
        // A successful verification sets the account's authentication flag to "1".
        assertEquals("1", server.user("13800000002").authentication);

        // After returning to the main screen, the same entry goes straight to the withdrawal
        // screen.
        backTo(main);
        tap(me, R.id.lin_balance_out);
        follow(MyMoneyOutNewActivity.class);
    }

    @Test
    public void realNameCheckCanBeClosed() {
        View me = meTab(loginToMain("13800000002", PASSWORD));
        // The record is cleared so that closing the dialog can be shown to start no screen.
        forgetStarted();
        tap(me, R.id.lin_balance_out);
        tapInDialog(R.id.img_close);
        assertNull(startedScreen());
    }

    @Test
    public void withdrawalWithinTheBalanceSucceedsAndTheBalanceDrops() {
        MainActivity main = loginToMain();
        View me = meTab(main);
        tap(me, R.id.lin_balance_out);
        MyMoneyOutNewActivity out = follow(MyMoneyOutNewActivity.class);
        // The bank is chosen on the card list, which is started for a result and handed back with
        // giveResult.
        click(out, R.id.rel_choose_bank);
        ChooseBankActivity cards = follow(ChooseBankActivity.class);
        waitUntil(() -> cards(cards) == 1);
        row(cards.findViewById(R.id.recy), 0).performClick();
        giveResult(out, cards);
        assertEquals("招商银行", text(out, R.id.tv_bank_name));

        // A lone "." is not a number and gets the invalid-amount message.
        type(out, R.id.et_moneys, ".");
        click(out, R.id.tv_ok);
        assertEquals("请输入正确的提现金额", lastToast());
        // 9.99 is below the ten-yuan minimum.
        type(out, R.id.et_moneys, "9.99");
        click(out, R.id.tv_ok);
        assertEquals("提现金额最低十元", lastToast());
        // 1288.51 is one cent above the 1288.50 balance.
        type(out, R.id.et_moneys, "1288.51");
        click(out, R.id.tv_ok);
        assertEquals("提现金额不能大于账户余额", lastToast());
        // None of the three refusals reaches the server.
        assertNull(server.lastParams("user/apply_withdraw"));

        type(out, R.id.et_moneys, "100");
        click(out, R.id.tv_ok);
        waitUntil(out::isFinishing);
        follow(MoneyOutSuccessActivity.class);
        backTo(main);
        // The tab shows 1288.50 - 100 = 1188.50 once it is resumed and reloads.
        waitUntil(() -> "1188.50".equals(text(me, R.id.tv_total_money_out)));
    }

    @Test
    public void walletWithdrawalToAlipaySucceeds() {
        View me = meTab(loginToMain());
        // FirstHome/MyMoneyOutActivity is started with the balance the app shows (as FirstPageFragment does)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMoneyOutActivity.class)
                .putExtra("accountBalance", text(me, R.id.tv_total_money_out));
        MyMoneyOutActivity out = launch(MyMoneyOutActivity.class, intent);
        // Row 4 is the account type that uses the e-mail account field instead of a card number.
        chooseInDialog(out, R.id.rel_choose_bank, 4);  // 支付宝
        type(out, R.id.et_alipay_or_wechat_num, "zhangsan@example.com");

        type(out, R.id.et_moneys, "9");
        click(out, R.id.tv_ok);
        assertEquals("提现金额最低十元", lastToast());
        // 1289 exceeds 1288.50 by 0.50.
        type(out, R.id.et_moneys, "1289");
        click(out, R.id.tv_ok);
        assertEquals("提现金额不能大于账户余额", lastToast());
        // 10000000000 is larger than Integer.MAX_VALUE, 2147483647. It must still produce the
        // balance message.
        type(out, R.id.et_moneys, "10000000000");   // more than an int holds
        click(out, R.id.tv_ok);
        assertEquals("提现金额不能大于账户余额", lastToast());

        type(out, R.id.et_moneys, "50");
        click(out, R.id.tv_ok);
        waitUntil(out::isFinishing);
        follow(MoneyOutSuccessActivity.class);
        // 1288.50 - 50 = 1238.50 on the server, compared within 0.001.
        assertEquals(1238.50, server.user(USER).money, 0.001);
        // The stored account joins the account type's name and the typed address with one space.
        assertEquals("支付宝 zhangsan@example.com", server.user(USER).withdrawals.get(0).get("account").getAsString());
    }

    @Test
    public void withdrawalNeedsABankAndShowsTheServersRefusal() {
        View me = meTab(loginToMain());
        tap(me, R.id.lin_balance_out);
        MyMoneyOutNewActivity out = follow(MyMoneyOutNewActivity.class);
        type(out, R.id.et_moneys, "100");
        // With no bank chosen, no request is sent.
        click(out, R.id.tv_ok);  // no bank chosen: nothing is sent
        assertNull(server.lastParams("user/apply_withdraw"));

        click(out, R.id.rel_choose_bank);
        ChooseBankActivity cards = follow(ChooseBankActivity.class);
        waitUntil(() -> cards(cards) == 1);
        row(cards.findViewById(R.id.recy), 0).performClick();
        giveResult(out, cards);
        // The screen already read 1288.50, so its local check passes for 100 and only the server
        // can refuse.
        server.user(USER).money = 50;  // spent elsewhere since the screen opened
        click(out, R.id.tv_ok);
        waitUntil(() -> server.lastParams("user/apply_withdraw") != null);
        // settle lets the refusal be handled, so the toast is the server's message and the screen
        // stays open.
        settle();
        assertEquals("提现金额不能大于账户余额", lastToast());
        assertFalse(out.isFinishing());
    }

    // ------------------------------------------------------------------ pages, service, agency, feedback, share

    @Test
    public void aboutUsMerchantsJoinAndActivityRewardOpenTheirPages() {
        View me = meTab(loginToMain());
        // Each row pairs the title expected on the page with text its content must contain, in the
        // same order as entries.
        String[][] pages = {{"关于我们", "信用卡积分兑换服务平台"}, {"招商加盟", "城市合伙人"}, {"活动奖励", "奖励 50 元"}};
        int[] entries = {R.id.tv_about_us, R.id.tv_join, R.id.tv_activity};
        for (int i = 0; i < entries.length; i++) {
            tap(me, entries[i]);
            UrlDataActivity page = follow(UrlDataActivity.class);
            assertEquals(pages[i][0], text(page, R.id.app_title));
            // shownPage covers both a loaded address and HTML passed as data, so each entry may
            // use either.
            assertTrue(shownPage(page).contains(pages[i][1]));
        }
    }

    @Test
    public void customerServiceOpensFromTheMeTab() {
        // tapToService comes from AppTestCase and is given the me tab's service entry.
        tapToService(meTab(loginToMain()), R.id.ll_kf_layout);
    }

    @Test
    public void agencyCentreOpensTheAgentsEntrance() {
        View me = meTab(loginToMain());
        tap(me, R.id.tv_agency_center);
        AgencyCenterActivity agency = follow(AgencyCenterActivity.class);
        // The agency page address is the server's base address with the user's uid, 1 for the
        // seeded user, as its query.
        assertEquals(server.baseUrl() + "page/agency_center?uid=1", shownPage(agency));
    }

    @Test
    public void feedbackIsSent() {
        View me = meTab(loginToMain());
        tap(me, R.id.tv_feed_back);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        type(feedback, R.id.et_content, "提现到账能再快一点吗");
        click(feedback, R.id.tv_submit_btn);
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理。", lastToast());
        // The typed text must reach the server unchanged in the content parameter.
        assertEquals("提现到账能再快一点吗", server.lastParams("user/feedback").get("content"));
    }

    @Test
    public void theAppLinkIsShared() {
        View me = meTab(loginToMain());
        tap(me, R.id.tv_recommend);
        // Sharing shows a dialog of targets. The test waits until the one containing the WeChat
        // icon is showing.
        waitUntil(() -> dialogShows(R.id.img_wechat));
        tapInDialog(R.id.img_wechat);
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void sharingPastTodaysRewardCapWarnsFirst() {
        // With three shares already counted today, a warning dialog comes before the share
        // targets.
        server.setSharesToday(USER, 3);
        View me = meTab(loginToMain());
        tap(me, R.id.tv_recommend);
        waitUntil(() -> dialogShows(R.id.tv_dialog_title));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", text(warning.getWindow().getDecorView(), R.id.tv_dialog_title));
        // Pressing OK on the warning leads on to the share dialog, whose friend target is tapped
        // next.
        tapInDialog(R.id.btn_ok);
        tapInDialog(R.id.img_wechat_friend);
        assertEquals("分享成功", lastToast());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the me tab and waits for the user's data. */
    private static View meTab(MainActivity main) {
        // The tab is found as the MySelfFragment's view. The wait on the mobile field keeps
        // callers from reading layout defaults.
        click(main, R.id.tv_tab_myself);
        View me = fragment(main, MySelfFragment.class).getView();
        waitUntil(() -> !text(me, R.id.tv_user_mobile).isEmpty());
        return me;
    }

    /**
     * Opens the me tab and its settings entry, then returns the settings screen that follow
     * confirms was started.
     */
    private SettingActivity settings(MainActivity main) {
        tap(meTab(main), R.id.tv_setting);
        return follow(SettingActivity.class);
    }

    /**
     * Returns false when no dialog has been shown yet, when the latest one is dismissed, or when
     * it lacks the view.
     */
    private static boolean dialogShows(int id) {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(id) != null;
    }

    /**
     * The latest dialog must be showing and contain the view. Callers wait with dialogShows where
     * it appears asynchronously. settle runs the work the click queues.
     */
    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** Presses "好" on the latest confirmation. */
    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the confirmed request start before the caller waits on its result.
        settle();
    }

    /**
     * Acts on the application's latest popup window, which must be the date picker the test just
     * opened.
     */
    private static void pickDate(int year, int month, int day) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) pop.getContentView().findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        pop.getContentView().findViewById(R.id.tv_pop_date_ok).performClick();
        settle();
    }

    /** The row at this position, after laying the list out. */
    private static View row(View list, int position) {
        // The caller passes the view found by R.id.recy, which must be a RecyclerView.
        RecyclerView recy = (RecyclerView) list;
        // A RecyclerView creates no rows until it is measured and laid out, so without these calls
        // the lookup below finds nothing. A fixed 720 by 1280 size is given.
        recy.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 720, 1280);
        // Only positions that fit in the laid-out 1280 height have a view holder, so position must
        // be one of the first visible rows.
        return recy.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bank cards ChooseBankActivity lists. */
    private static int cards(Activity a) {
        // Counting the adapter's data needs no layout, unlike reading rows.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recy)).getAdapter()).getData().size();
    }

    /** Opens the screen's bank dialog once its list has arrived, and picks a row. */
    private static void chooseInDialog(Activity screen, int opener, int position) {
        // The opener is clicked again on each poll, because a click made before the bank list
        // arrives shows no usable list.
        waitUntil(() -> {
            click(screen, opener);
            Dialog d = ShadowDialog.getLatestDialog();
            RecyclerView recy = d == null || !d.isShowing() ? null : d.findViewById(R.id.recy);
            // The dialog counts once its list holds more than position entries, so the row asked
            // for exists.
            return recy != null && recy.getAdapter().getItemCount() > position;
        });
        // The same latest dialog is read again and its row clicked, then settle runs the
        // selection's follow-up.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recy), position).performClick();
        settle();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void giveResult(Activity caller, Activity finished) {
        // The finished screen's starting intent, result code and result data go to the caller's
        // result handling. Robolectric does not deliver results between screens by itself.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The user comes back to this screen (paused while another one was in front). */
    private static void backTo(Activity a) {
        // Pause then resume runs the screen's onResume work, which is where the tab refreshes
        // after another screen.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnResume(a);
        settle();
    }

    /** The address or the HTML the screen's web view was given. */
    private static String shownPage(Activity a) {
        // The web view is the first child of the container with the webview id, not that view
        // itself.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webview)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        // Prefers the last loaded address. Without one, it returns the HTML of the last
        // loadDataWithBaseURL call, so the page must have been loaded one of the two ways.
        return shadow.getLastLoadedUrl() != null ? shadow.getLastLoadedUrl() : shadow.getLastLoadDataWithBaseURL().data;
    }

    /**
     * Resolves a colour resource to its ARGB int, so it can be compared with getCurrentTextColor.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
