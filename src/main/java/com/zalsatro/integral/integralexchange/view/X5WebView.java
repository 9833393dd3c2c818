/*
 * A WebView built on the Tencent X5 SDK class that can be declared in XML layouts; it adds no
 * behaviour of its own.
 */
package com.zalsatro.integral.integralexchange.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯X5内核的WebView
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
