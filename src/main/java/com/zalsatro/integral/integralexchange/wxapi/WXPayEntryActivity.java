/*
 * Receives the result intents the SDK routes back to the app. Both onCreate and onNewIntent hand
 * the intent to the API, which calls onResp. For payment responses it notifies a static success
 * listener on code 0, shows a short toast for codes 0, -1 and -2, forwards the code to the WXPay
 * instance and closes itself.
 */
package com.zalsatro.integral.integralexchange.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalsatro.integral.integralexchange.weixin.WXPay;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		// Responses that are not payments are ignored, and the activity stays open.
		if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            String result=null;
			switch (resp.errCode) {
			case 0:
				 //结果：成功
				if(paySuccessListener!=null){
					paySuccessListener.onPaySuccess();
				}
				result = "支付成功";
				break;
			case -1:
				 //结果：错误
				result = "支付失败，appkey错误";
				break;
			case -2:
				//结果：用户取消
				result = "取消支付";
				break;
			default:
				 //结果：其他,不提示
				break;
			}
			// Other codes show no toast but are still forwarded below.
			if(result!=null){
				Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
			}
			// Hands the result to the callback WXPay.doPay was given.
			WXPay.getInstance().onResp(resp.errCode);
			// Finishing here means the activity only lives long enough to relay one result.
			finish();
		}
	}
	
	/**
	 * Because the field is static, it outlives any single activity instance and can be set before
	 * the payment starts. It stays until it is replaced.
	 */
	private static onPaySuccessListener paySuccessListener;
	
	/**
	 * 设置微信支付成功的监听器
	 * @param paySuccessListener
	 */
	public static void setOnFilshListener(onPaySuccessListener paySuccessListener){
		WXPayEntryActivity.paySuccessListener=paySuccessListener;
	}
	
	public interface onPaySuccessListener{
		public void onPaySuccess();
	}
}
