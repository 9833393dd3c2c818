package com.zalsatro.integral.integralexchange.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

// 第三方分享回调activity需要继承WXCallbackActivity
public class WXEntryActivity extends WXCallbackActivity {

}
