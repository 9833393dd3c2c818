/*
 * Shows the points-exchange screen: a notice ticker, a bank picker, descriptive text for the
 * chosen bank, and a calculator that turns an entered points amount into a value returned by the
 * server. initData fires four independent POST requests whose callbacks fill the bound views when
 * they arrive, in no fixed order. The bank-list response chooses the first bank, which sets the
 * shared bankId field and triggers a bank-introduction request. The bank dialog, the calculate
 * button and the exchange button all read that same bankId. Every callback branches the same way:
 * code 200 uses the data, 201 toasts the server's message, and any other code shows a generic
 * toast and logs the message.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BankIntroduceBean;
import com.zalsatro.integral.integralexchange.bean.BankListEntity;
import com.zalsatro.integral.integralexchange.bean.BankNameListBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.IsVisibleLayoutBean;
import com.zalsatro.integral.integralexchange.bean.MemberInfoListBean;
import com.zalsatro.integral.integralexchange.ui.activity.ExchangeIntroduceActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.ChooseBankAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.NotifyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExchangeFragment extends BaseFragment {
    @BindView(R.id.ed_exchange_integral_num)
    EditText edIntegralNum;
    @BindView(R.id.tv_earns_integral)
    TextView tvEarnsIntegralNum;
    @BindView(R.id.tv_exchange_introduce1)
    TextView tvExcIntroduce1;
    @BindView(R.id.tv_exchange_introduce2)
    TextView tvExcIntroduce2;
    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;
    @BindView(R.id.tv_notice)
    NotifyTextView tvNotice;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Banks shown in the picker dialog; filled only by the bank-list response, and the dialog
     * indexes into this same list, so list and adapter positions always match.
     */
    private List<BankListEntity> bankList = new ArrayList<>();
    /**
     * Id of the selected bank; stays 0 until the bank-list response or a dialog pick sets it, so a
     * calculation or exchange started earlier sends "0".
     */
    private int bankId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_integral_exchange);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("积分兑换");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // These requests do not depend on one another; only the bank list chains a further call,
        // fetching the introduction of its default bank.
        getIsVisibleLayout();
        getMemberInfoList();
        getBankListData();
    }

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.img_go_process, R.id.ll_choose_bank_layout, R.id.tv_add_up_btn, R.id.tv_exchange_btn})
    public void onViewClicked(View view) {
        // Every click from the four bound views arrives here and is dispatched by view id.
        switch (view.getId()) {
            case R.id.img_go_process:
                getExchangeProcessUrl();
                break;
            case R.id.ll_choose_bank_layout:
                showBank();
                break;

            case R.id.tv_add_up_btn:
                // The entered text goes to the server as is; only an empty field is stopped here
                // with a toast, and the server does the arithmetic, e.g. bank_id "3" with score
                // "1000".
                String integralNum = edIntegralNum.getText().toString();
                if (TextUtils.isEmpty(integralNum)) {
                    ToastMessage("请输入需要计算的积分数");
                } else {
                    Map<String, String> args = new HashMap<>();
                    args.put("bank_id", "" + bankId);
                    args.put("score", integralNum);
                    startCalculationIntegral(args);
                }
                break;

            case R.id.tv_exchange_btn:
                // Both values go to the next screen as strings; before the bank list loads, bankId
                // is "0" and the name is whatever text the layout gave tvChooseBank.
                Bundle bundle = new Bundle();
                bundle.putString("bankId", bankId + "");
                bundle.putString("bankName", tvChooseBank.getText().toString());
                mystartActivity(ExchangeIntroduceActivity.class, bundle);
                break;
        }
    }

    // 展示银行列表
    private void showBank() {
        // The dialog reuses the fragment's bankList instead of a copy, so a list still loading or
        // empty gives an empty dialog.
        final AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.CENTER);
        RecyclerView recy = dia.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseBankAdapter adapter = new ChooseBankAdapter(R.layout.item_bank, bankList);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a bank updates the shared bankId, shows the bank's name in near-black
                // text, reloads the introduction for that bank and closes the dialog.
                bankId = bankList.get(position).getId();
                tvChooseBank.setText(bankList.get(position).getBank_name());
                tvChooseBank.setTextColor(Color.parseColor("#010101"));
                getBankIntroduce(bankId);
                dia.dismiss();
            }
        });
    }

    /**
     * 获取是否显示布局
     */
    private void getIsVisibleLayout() {
        // Sends no arguments (null instead of a map) and uses only the integer data of the
        // response to toggle the layout's visibility.
        HttpUtils.getInstance().post(null, "main/android", new AllCallback<IsVisibleLayoutBean>(IsVisibleLayoutBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(IsVisibleLayoutBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // A data value of 1 hides the layout; any other value, including 0, shows
                        // it.
                        if (1 == bean.getData()) {
                            layout.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.VISIBLE);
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

    /**
     * 获取积分兑换流程页面url
     */
    private void getExchangeProcessUrl() {
        // An empty map is posted because this endpoint needs no parameters.
        HashMap<String, String> args = new HashMap<>();
        HttpUtils.getInstance().post(args, "main/exchange_process", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // A non-empty info string is passed to UrlDataActivity as "content"
                            // together with a "fromPage" label; an empty string only produces a
                            // toast and opens nothing.
                            if (!TextUtils.isEmpty(bean.getData().getInfo())) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("content", bean.getData().getInfo());
                                mBundle.putString("fromPage", "积分兑换");
                                mystartActivity(UrlDataActivity.class, mBundle);
                            } else {
                                ToastMessage("没有更多内容");
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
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

    /**
     * 获取会员升级公告
     */
    private void getMemberInfoList() {
        HashMap<String, String> args = new HashMap<>();
        HttpUtils.getInstance().post(args, "main/member_upgrade_notice", new AllCallback<MemberInfoListBean>(MemberInfoListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(MemberInfoListBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // Each list item's title becomes one scrolling notice; a null or empty
                            // list leaves the ticker's previous data untouched and shows no error.
                            List<NotifyTextView.ScrollNotify> scrollNotifies = new ArrayList<>();
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    NotifyTextView.ScrollNotify scrollNotify = new NotifyTextView.ScrollNotify();
                                    scrollNotify.text = bean.getData().getList().get(i).getTitle();
                                    scrollNotifies.add(scrollNotify);
                                }
                                tvNotice.setDataList(scrollNotifies);
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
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

    // 获取银行列表
    private void getBankListData() {
        HashMap<String, String> args = new HashMap<>();
        HttpUtils.getInstance().post(args, "main/bank_list", new AllCallback<BankNameListBean>(BankNameListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankNameListBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                // The list is appended rather than replaced, and the first bank
                                // becomes the default selection, so the introduction text matches
                                // the name shown before the user opens the dialog.
                                bankList.addAll(bean.getData().getList());
                                tvChooseBank.setText(bean.getData().getList().get(0).getBank_name());
                                bankId = bean.getData().getList().get(0).getId();
                                getBankIntroduce(bankId);
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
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

    // 获取银行名称介绍
    private void getBankIntroduce(int bank_id) {
        // Called for the default bank after the list loads and again on each dialog pick;
        // responses can arrive out of order, so a slow earlier reply can overwrite a later one.
        Map<String, String> args = new HashMap<>();
        args.put("bank_id", bank_id + "");
        HttpUtils.getInstance().post(args, "main/bank_introduce", new AllCallback<BankIntroduceBean>(BankIntroduceBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankIntroduceBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // The synopsis is shown as plain text and the explanation is parsed as
                            // HTML; an empty field keeps the text from the previous bank.
                            if (!TextUtils.isEmpty(bean.getData().getQuery_synopsis())) {
                                tvExcIntroduce1.setText(bean.getData().getQuery_synopsis());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getExplain())) {
                                tvExcIntroduce2.setText(Html.fromHtml(bean.getData().getExplain()));
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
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

    // 计算获得的积分
    private void startCalculationIntegral(Map<String, String> args) {
        // The args map comes from the calculate button and carries bank_id and score.
        HttpUtils.getInstance().post(args, "main/calculate_score", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // The server's money string is shown unchanged; an empty value leaves
                            // the previous result visible.
                            if (!TextUtils.isEmpty(bean.getData().getMoney())) {
                                tvEarnsIntegralNum.setText(bean.getData().getMoney());
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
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


}
