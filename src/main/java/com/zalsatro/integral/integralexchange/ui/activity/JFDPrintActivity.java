/*
 * Fetches a slip for a bank id and this device's serial from device/print_info, shows its title
 * and content, and prints it. setSlip joins both into slip, the one piece of state the print path
 * reads. startPrint runs once right after a successful load and again on every button tap. It
 * stops with a toast on an unsupported device or while slip is empty.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.PrintInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import printer.JFDPrinter;

/**
 * 打印小票（JFD POS 机具）。
 * Started from the submit-success screens and the order lists with the String extra "bank_id".
 * The slip is fetched for that id and this device, shown, and sent once to the device printer;
 * the print button sends it again.
 */
public class JFDPrintActivity extends BaseActivity {

    @BindView(R.id.tv_slip_title)
    TextView tvSlipTitle;
    @BindView(R.id.tv_slip_content)
    TextView tvSlipContent;
    @BindView(R.id.tv_print_btn)
    TextView tvPrintBtn;

    /**
     * Taken from the intent and sent as bank_id in the request.
     */
    private String bank_id = "";
    /**
     * Empty until the slip has loaded; the print button refuses to print before that.
     */
    private String slip = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_jfd_print);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("打印小票");
        // getStringExtra gives null when the extra is absent, and that null is what goes into the
        // request map.
        bank_id = getIntent().getStringExtra("bank_id");
    }

    @Override
    protected void initData() {
        getPrintInfo();
    }

    @Override
    protected void initEvent() {
        tvPrintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPrint();
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void getPrintInfo() {
        showProgressDialog("获取中");
        Map<String, String> map = new HashMap<>();
        map.put("bank_id", bank_id);
        // The serial is sent on every device, but startPrint refuses to print unless
        // getBrandAndModel is true.
        map.put("device_sn", MyApplication.getInstance().getPosSn());
        HttpUtils.getInstance().post(map, "device/print_info", new AllCallback<PrintInfoBean>(PrintInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("网络异常");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(PrintInfoBean bean) {
                disProgressDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            setSlip(bean.getData());
                            // Calling startPrint right after setSlip prints the slip once on load.
                            // A 200 without data skips both, which leaves slip empty for later
                            // taps.
                            startPrint();
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private void setSlip(PrintInfoBean.PrintInfoEntity data) {
        // A null title or content becomes an empty string, so the views never receive null.
        String title = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();
        String content = TextUtils.isEmpty(data.getContent()) ? "" : data.getContent();
        tvSlipTitle.setText(title);
        tvSlipContent.setText(content);
        // Title A with content B gives A, a newline, then B. An empty title gives just B. Both
        // empty give an empty slip, which startPrint refuses.
        slip = TextUtils.isEmpty(title) ? content : title + "\n" + content;
    }

    /**
     * 调用机具打印
     */
    private void startPrint() {
        // The device check runs first, so on an unsupported device the empty-slip toast never
        // shows.
        if (!MyApplication.getInstance().getBrandAndModel()) {
            ToastMessage("当前设备不支持打印");
            return;
        }
        if (TextUtils.isEmpty(slip)) {
            ToastMessage("暂时没有可打印的内容");
            return;
        }
        // print returns whether it succeeded, and the toast follows that result. Each tap calls
        // print again, so every tap asks for another copy.
        if (JFDPrinter.getInstance().print(slip)) {
            ToastMessage("打印完成");
        } else {
            ToastMessage("打印失败，请稍后重试");
        }
    }
}
