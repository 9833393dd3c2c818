package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Bundle;

/**
 * 代理中心：打开用户信息中的代理入口（agent_entrance）。
 * MySelfFragment starts it only for agents, with the entrance under the "agentEntrance" extra; the
 * entrance is shown as UrlActivity shows its "content", under the title 代理中心.
 */
public class AgencyCenterActivity extends UrlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("content", getIntent().getStringExtra("agentEntrance"));
        getIntent().putExtra("fromPage", "代理中心");
        super.onCreate(savedInstanceState);
    }
}
