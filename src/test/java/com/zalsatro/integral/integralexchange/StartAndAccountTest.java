package com.zalsatro.integral.integralexchange;

import android.os.Looper;

import com.zalsatro.integral.integralexchange.logo.LogoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1–A8: splash, login, register, password, WeChat login, session expiry. */
public class StartAndAccountTest extends AppTestCase {

    @Test
    public void splashOpensLoginWithoutSession() {
        launch(LogoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(LoginActivity.class);
    }

    @Test
    public void loginOpensMain() {
        MainActivity main = loginToMain();
        assertEquals(USER, com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils.getParam("userPhone", ""));
    }
}
