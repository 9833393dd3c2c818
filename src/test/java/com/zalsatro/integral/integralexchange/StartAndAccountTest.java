/*
 * Robolectric tests that drive the app's start and account screens against the test server. They
 * cover the splash timing and where it leads, login checks, the agreement pages, the version
 * check, registration, password reset, WeChat binding and session expiry. Each test acts on the
 * screen by typing and clicking, waits for the asynchronous answer, then checks the toast, the
 * next screen, the server's recorded params or users, and the session keys userToken, userPhone
 * and userId stored through SharedPreferencesUtils.
 */
package com.zalsatro.integral.integralexchange;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalsatro.integral.integralexchange.logo.LogoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.BindPhoneForWchatActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ForgetPswActivity;
import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.ui.activity.RegisterActivity;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, login, register, password, WeChat login, session expiry. */
public class StartAndAccountTest extends AppTestCase {

    /**
     * A mobile that no seed user has. Registration creates it, and a refused registration must
     * leave server.user(NEW_MOBILE) null.
     */
    private static final String NEW_MOBILE = "13900000009";
    /** The stand-in sends codes of 4 to 6 digits. */
    private static final String WRONG_CODE = "000";

    // ---- splash

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashShowsStartImageThenOpensLoginWithoutSession() throws IOException {
        // Native graphics mode is needed because real bitmaps are decoded and their pixels
        // compared. The image wait runs first, so the clock moved afterwards covers only the
        // splash delay.
        LogoActivity logo = launch(LogoActivity.class);
        waitForStartImage(logo);
        // 2900 ms and then 100 ms more add up to 3000 ms. This brackets the 3-second boundary:
        // nothing may start just before it, and the login screen must start right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull("nothing opens before the 3 seconds", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow(LoginActivity.class);
        // The splash also finishes itself, so it does not stay behind the login screen.
        assertTrue(logo.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashOpensMainWithStoredSession() throws IOException {
        // The token is stored before launch so that the splash takes the stored-session branch and
        // opens MainActivity instead of login.
        SharedPreferencesUtils.setParam("userToken", server.loginToken(USER));
        LogoActivity logo = launch(LogoActivity.class);
        waitForStartImage(logo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(MainActivity.class);
    }

    @Test
    public void splashWithoutStartImageDataStillOpensLogin() {
        // This answer has code 200 but no data member, so the splash has to cope with a success
        // that names no image and still reach login after 3 seconds.
        server.route("start_page", true, r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("msg", "请求成功");
            return answer;
        });
        launch(LogoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(LoginActivity.class);
    }

    @Test
    public void splashLeftWithBackOpensNothing() {
        // setup() takes the splash through create, start and resume. Pressing back and then
        // destroying it, before the 3 seconds run out, must keep its delayed start from opening
        // any screen.
        ActivityController<LogoActivity> splash = Robolectric.buildActivity(LogoActivity.class).setup();
        settle();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits until the splash draws the image that start_page names (its pixels, not the layout's logo). */
    private void waitForStartImage(LogoActivity logo) throws IOException {
        int served;
        // Reads the first pixel of the image the server serves for start_page, to compare against
        // what the splash draws.
        try (InputStream in = new URL(server.baseUrl() + "img/start_page.png").openStream()) {
            served = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        // Polls until the ImageView holds a BitmapDrawable whose centre pixel matches that served
        // pixel. Any other drawable, such as the layout's own logo, keeps the wait going.
        waitUntil(() -> {
            Drawable shown = ((ImageView) logo.findViewById(R.id.img)).getDrawable();
            if (!(shown instanceof BitmapDrawable)) return false;
            Bitmap drawn = ((BitmapDrawable) shown).getBitmap();
            return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2) == served;
        });
    }

    // ---- login

    @Test
    public void loginStoresSessionAndOpensMain() {
        loginToMain();
        assertEquals(USER, SharedPreferencesUtils.getParam("userPhone", ""));
        // The uid is stored as an int, so it is read back with the int default 0.
        assertEquals(server.user(USER).uid, SharedPreferencesUtils.getParam("userId", 0));
        assertNotEquals("", SharedPreferencesUtils.getParam("userToken", ""));
    }

    @Test
    public void loginRefusesBadInputOnScreenAndShowsServerMessageForWrongPassword() {
        LoginActivity login = launch(LoginActivity.class);
        // The screen checks in this order: the mobile first, then an empty password, then length.
        // "12345" has five characters, so it fails the six-or-more rule.
        click(login, R.id.tv_login_btn);
        assertEquals("请输入合法的手机号", lastToast());
        type(login, R.id.ed_name, USER);
        click(login, R.id.tv_login_btn);
        assertEquals("登录名或者密码不能为空", lastToast());
        type(login, R.id.ed_psw, "12345");
        click(login, R.id.tv_login_btn);
        assertEquals("请输入六位数及以上的密码", lastToast());
        // A null lastParams shows that no login request reached the server for any of the three
        // refusals.
        assertNull("the screen's checks must stop before the server", server.lastParams("login/login_process"));

        // "654321" passes every check on the screen but is not PASSWORD. Only the server rejects
        // it, and no token is stored.
        type(login, R.id.ed_psw, "654321");
        click(login, R.id.tv_login_btn);
        waitUntil(() -> "密码错误，请重新输入".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesUtils.getParam("userToken", ""));
    }

    // ---- agreements

    @Test
    public void userAgreementAndPrivacyPolicyOpenUrlActivityWithServerText() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_user_agree);
        UrlActivity agreement = follow(UrlActivity.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.app_title));
        // By default the agreement is a URL page, built from baseUrl plus the page path, that the
        // web view is asked to load.
        assertEquals(server.baseUrl() + "page/register_agreement", loadedUrl(agreement));

        click(login, R.id.tv_user_agree_2);
        UrlActivity privacy = follow(UrlActivity.class);
        assertEquals("隐私协议", text(privacy.getWindow().getDecorView(), R.id.app_title));
        assertEquals(server.baseUrl() + "page/privacy_policy", loadedUrl(privacy));

        // An agreement the server gives as HTML is shown as HTML, also with an image on an http address.
        String html = "<p>欢迎使用积分兑换。</p><img src=\"" + server.baseUrl() + "img/agreement.png\">";
        // Overriding the route makes the server return the agreement as data.info HTML. The screen
        // must then render it inline, so no URL is loaded and the page content equals the HTML
        // exactly.
        server.route("login/register_agreement", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("info", html);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.add("data", data);
            return answer;
        });
        click(login, R.id.tv_user_agree);
        UrlActivity inline = follow(UrlActivity.class);
        assertNull(loadedUrl(inline));
        assertEquals(html, htmlPage(inline.findViewById(R.id.webview)));
    }

    // ---- version check

    @Test
    public void newerVersionShowsUpdateOffer() {
        // The server now reports version 2, named "2.0", so the check goes on to request
        // main/app_update and shows an offer naming that version.
        server.setAppVersion(2, "2.0");
        launch(LoginActivity.class);
        waitUntil(() -> updateOffer() != null);
        assertNotNull(server.lastParams("main/app_update"));
        assertTrue(hasText(updateOffer().getWindow().getDecorView(), "是否升级到2.0版本？"));
    }

    @Test
    public void sameVersionShowsNoOffer() {
        launch(LoginActivity.class);
        // The wait proves the version request was made, and settle lets its answer be handled.
        // Only then do the missing app_update request and the absence of any dialog mean that no
        // offer came.
        waitUntil(() -> server.lastParams("main/get_app_version_info") != null);
        settle();
        assertNull(server.lastParams("main/app_update"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- register

    @Test
    public void registerWithSmsCodeThenNewAccountLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register_btn);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.ed_phone, NEW_MOBILE);
        click(register, R.id.tv_get_code);
        // The code is read from the server's record of the SMS it sent, so the test never needs to
        // know the code in advance.
        waitUntil(() -> server.lastSmsCode(NEW_MOBILE) != null);
        type(register, R.id.ed_code, server.lastSmsCode(NEW_MOBILE));
        type(register, R.id.ed_reco, "王五");
        type(register, R.id.ed_reco_phone, USER);
        type(register, R.id.ed_psw, "abc123");
        type(register, R.id.ed_psw_sure, "abc123");
        click(register, R.id.tv_join_btn);
        waitUntil(register::isFinishing);
        assertEquals("注册成功，请登录", lastToast());

        // Logging in with the new mobile and password proves that the account was really created
        // on the server.
        loginToMain(NEW_MOBILE, "abc123");
        assertEquals(NEW_MOBILE, SharedPreferencesUtils.getParam("userPhone", ""));
    }

    @Test
    public void registerRefusesTakenMobileMismatchedPasswordsAndWrongCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.ed_phone, USER);
        click(register, R.id.tv_get_code);
        // A mobile that is already registered is refused when the code is requested, before any
        // registration is tried.
        waitUntil(() -> "该手机号已注册，请直接登录".equals(lastToast()));

        type(register, R.id.ed_phone, NEW_MOBILE);
        click(register, R.id.tv_get_code);
        waitUntil(() -> server.lastSmsCode(NEW_MOBILE) != null);
        type(register, R.id.ed_reco, "王五");
        type(register, R.id.ed_code, WRONG_CODE);
        type(register, R.id.ed_psw, "abc123");
        type(register, R.id.ed_psw_sure, "abc124");
        // The mismatch ("abc123" against "abc124") is caught on the screen before the wrong code
        // can matter. The null register_process params show that nothing was sent.
        click(register, R.id.tv_join_btn);
        assertEquals("两次输入密码不一致，请重新输入", lastToast());
        assertNull(server.lastParams("login/register_process"));

        type(register, R.id.ed_psw_sure, "abc123");
        // With matching passwords the request goes out, and the server refuses WRONG_CODE. The
        // screen stays open and no user is created.
        click(register, R.id.tv_join_btn);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(register.isFinishing());
        assertNull(server.user(NEW_MOBILE));
    }

    // ---- forgotten password

    @Test
    public void forgottenPasswordResetThenOnlyNewPasswordLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_psw_btn);
        ForgetPswActivity forget = follow(ForgetPswActivity.class);
        type(forget, R.id.ed_phone, USER);
        click(forget, R.id.tv_get_code);
        waitUntil(() -> server.lastSmsCode(USER) != null);
        type(forget, R.id.ed_code, server.lastSmsCode(USER));
        type(forget, R.id.ed_psw, "654321");
        type(forget, R.id.ed_psw_sure, "654321");
        click(forget, R.id.tv_join_btn);
        waitUntil(forget::isFinishing);
        // After a successful reset the screen finishes and the login screen starts.
        LoginActivity again = follow(LoginActivity.class);

        type(again, R.id.ed_name, USER);
        type(again, R.id.ed_psw, PASSWORD);
        // The old PASSWORD must now be refused, while the next line's login with the new one
        // succeeds.
        click(again, R.id.tv_login_btn);
        waitUntil(() -> "密码错误，请重新输入".equals(lastToast()));

        loginToMain(USER, "654321");
    }

    // ---- WeChat login

    @Test
    public void unknownWechatAccountBindsNewPhoneAndOpensMain() {
        BindPhoneForWchatActivity screen = bindScreenAfterWechatLogin();
        type(screen, R.id.ed_phone, NEW_MOBILE);
        click(screen, R.id.tv_get_code);
        // For a mobile the server does not know, the answer to the code request makes the password
        // fields visible. Waiting on that visibility is also waiting for the SMS to be recorded.
        waitUntil(() -> screen.findViewById(R.id.psw_layout).getVisibility() == View.VISIBLE);
        type(screen, R.id.ed_code, server.lastSmsCode(NEW_MOBILE));
        type(screen, R.id.ed_reco_phone, USER);
        type(screen, R.id.ed_psw, "abc123");
        type(screen, R.id.ed_psw_sure, "abc123");
        click(screen, R.id.tv_sure_btn);
        waitUntil(screen::isFinishing);
        follow(MainActivity.class);

        assertEquals(NEW_MOBILE, SharedPreferencesUtils.getParam("userPhone", ""));
        // Binding stores the WeChat unionid on the new account and takes the referee from the
        // mobile typed into ed_reco_phone.
        assertEquals(screen.getString(R.string.stand_in_wechat_unionid), server.user(NEW_MOBILE).unionid);
        assertEquals(server.user(USER).uid, server.user(NEW_MOBILE).refereeUid);
    }

    @Test
    public void bindingAnExistingPhoneNeedsNoPasswordButTheRightCode() {
        BindPhoneForWchatActivity screen = bindScreenAfterWechatLogin();
        type(screen, R.id.ed_phone, USER);
        click(screen, R.id.tv_get_code);
        // The button text ending in "s" shows that the countdown has begun, so the answer has
        // arrived. For a registered mobile the password layout then stays GONE.
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.tv_get_code).endsWith("s"));  // countdown runs
        assertEquals(View.GONE, screen.findViewById(R.id.psw_layout).getVisibility());

        type(screen, R.id.ed_code, WRONG_CODE);
        click(screen, R.id.tv_sure_btn);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(screen.isFinishing());

        type(screen, R.id.ed_code, server.lastSmsCode(USER));
        click(screen, R.id.tv_sure_btn);
        waitUntil(screen::isFinishing);
        follow(MainActivity.class);
        assertEquals(USER, SharedPreferencesUtils.getParam("userPhone", ""));
    }

    @Test
    public void knownWechatAccountLogsStraightIn() {
        // Giving the seed user the same unionid that the WeChat login returns makes the server
        // recognise the account, so no binding screen appears.
        server.user(USER).unionid = RuntimeEnvironment.getApplication().getString(R.string.stand_in_wechat_unionid);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.img_wechat_login);
        waitUntil(login::isFinishing);
        follow(MainActivity.class);
        assertEquals(USER, SharedPreferencesUtils.getParam("userPhone", ""));
    }

    // ---- session expiry

    @Test
    public void expiredSessionClearsDataAndReturnsToLogin() {
        MainActivity main = loginToMain();
        // Once the server expires all tokens, the request the tab makes is answered as expired.
        // The app must clear the stored token and phone, finish MainActivity and open login.
        server.expireSessions();
        click(main, R.id.tv_tab_myself);
        waitUntil(() -> "".equals(SharedPreferencesUtils.getParam("userToken", "")));
        assertEquals("", SharedPreferencesUtils.getParam("userPhone", ""));
        assertTrue(main.isFinishing());
        follow(LoginActivity.class);
    }

    // ---- helpers

    /** Taps WeChat login with the stand-in account (unknown to the server) and follows to the binding screen. */
    private static BindPhoneForWchatActivity bindScreenAfterWechatLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.img_wechat_login);
        // The binding screen is started for a result, with request code 101. The test waits for
        // that call and then launches BindPhoneForWchatActivity itself with the same intent.
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(101, bind.requestCode);
        assertEquals(BindPhoneForWchatActivity.class.getName(), bind.intent.getComponent().getClassName());
        return launch(BindPhoneForWchatActivity.class, bind.intent);
    }

    /** The URL the screen's web view was asked to load. */
    private static String loadedUrl(UrlActivity screen) {
        // The webview id names a container whose first child is the WebView. Its shadow reports
        // the last URL passed to loadUrl, which is null when none was loaded.
        ViewGroup x5 = screen.findViewById(R.id.webview);
        return shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl();
    }

    /** The shown dialog offering the update (not the progress dialog of the check). */
    private static Dialog updateOffer() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any dialog that is missing, hidden, or has no "升级" text gives null, so waitUntil keeps
        // polling.
        return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), "升级") ? d : null;
    }

    /**
     * A depth-first search over the view tree that returns true at the first TextView containing
     * s. A view that is neither a TextView nor a ViewGroup gives false.
     */
    private static boolean hasText(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }
}
