/*
 * Shows how many days of top placement were bought and leads on to the card screen, using the
 * topTime and cardId extras set by ToppingMyCardActivity. Confirm opens MyBusinessCardActivity
 * with request code 101. Back, or a 101 result from that screen, finishes this one with 101, so
 * ToppingMyCardActivity closes as well.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;

public class ToppingSuccessActivity extends BaseActivity{

    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_topping_success);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("置顶成功");
        // getExtras() is read without a check, so this screen must be started with extras. The
        // value is shown with a day suffix appended.
        tvTime.setText(getIntent().getExtras().getString("topTime")+"天");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void goBack() {
        setResult(101);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(101==resultCode){
            setResult(101);
            finish();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        bundle.putString("cardId",getIntent().getExtras().getString("cardId"));
        // The card id is passed on under the same key it arrived with, and 101 is the code that
        // onActivityResult above reacts to.
        mystartActivityForResult(MyBusinessCardActivity.class,bundle,101);
    }
}
