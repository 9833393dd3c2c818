package com.zalsatro.integral.integralexchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in (stubs/server) on this machine:
 * screens are started as the app starts them and the answers of the stand-in are awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** A seed user (stubs/server/seed.json) and its password. */
    protected static final String USER = "13800000001", PASSWORD = "123456";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        server.reset();
        // Activities of earlier tests are never destroyed: their logout receivers would stay on the
        // process-wide LocalBroadcastManager and take the session-expired broadcast. A fresh one per test.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds; the HTTP answers arrive from OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the pending answers of the stand-in arrive (no condition to wait for). */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the app started (from any activity, fragment or dialog); permission requests are passed over. */
    protected static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen the app asked for, checking that it is the expected one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        settle();
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** Taps a view that hands the user to customer service (MyApplication.Customerservice): a dialog opens over the screen and no other screen starts. */
    protected static void tapToService(View root, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        forgetStarted();
        tap(root, id);
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service != before && service.isShowing());
        assertNull(startedScreen());
    }

    /** The last screen the app asked for, or null. */
    protected static ComponentName startedScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent();
    }

    /** Forgets the screens started so far (and the permission requests every screen makes). */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The HTML an X5 web view (the stand-in around android.webkit.WebView) was given as a page, or null. */
    protected static String htmlPage(View x5) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) ((ViewGroup) x5).getChildAt(0)).getLastLoadDataWithBaseURL();
        return page == null ? null : page.data;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** Logs in as the seed user through LoginActivity and follows the app to MainActivity. */
    protected MainActivity loginToMain() {
        return loginToMain(USER, PASSWORD);
    }

    protected MainActivity loginToMain(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.ed_name, mobile);
        type(login, R.id.ed_psw, password);
        click(login, R.id.tv_login_btn);
        return follow(MainActivity.class);
    }
}
