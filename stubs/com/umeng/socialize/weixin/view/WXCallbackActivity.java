// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view, not served by any
// registry): the screen WeChat calls back after a share or sign-in. No outside program calls back
// here, so when it is started it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
