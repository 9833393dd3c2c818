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
    private static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Signs in on the platform and hands its account to listener. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Context res = activity != null ? activity : context;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String openid = setting(res, "stand_in_wechat_openid");
                String unionid = setting(res, "stand_in_wechat_unionid");
                String name = setting(res, "stand_in_wechat_name");
                if (openid == null || unionid == null) {
                    listener.onError(platform, ACTION_GET_INFO,
                            new IllegalStateException("no stand-in WeChat account is set (stand_in_wechat_openid / stand_in_wechat_unionid)"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("unionid", unionid);
                data.put("name", name == null ? "" : name);
                data.put("gender", "");
                data.put("iconurl", "");
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }

    /** Ends the platform sign-in; listener (may be null) hears onComplete. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** Nothing to take back from another program here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String setting(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
