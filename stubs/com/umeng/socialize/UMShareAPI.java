// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry). Signing in
// with WeChat goes to WeChat, an outside program; here getPlatformInfo answers, on the main thread
// after onStart, with the stand-in WeChat account named by the string resources
// stand_in_wechat_openid, stand_in_wechat_unionid and stand_in_wechat_name (gender and iconurl are
// empty). Nothing leaves the machine.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action number reported with the account. */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Signs in on the platform and hands its account to listener. */
    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<>();
                data.put("openid", setting(activity, "stand_in_wechat_openid"));
                data.put("unionid", setting(activity, "stand_in_wechat_unionid"));
                data.put("name", setting(activity, "stand_in_wechat_name"));
                data.put("gender", "");
                data.put("iconurl", "");
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }

    /** Ends the platform sign-in: nothing is signed in off the machine, so nothing to do (the app passes no listener). */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** Nothing to take back from another program here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String setting(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
