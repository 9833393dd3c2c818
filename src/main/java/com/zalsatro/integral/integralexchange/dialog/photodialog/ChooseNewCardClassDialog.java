/*
 * Shows a list of card categories for one bank and reports the row the user taps. The constructor
 * builds the view and starts a request for the current bank_id. The response fills the list and
 * refreshes the adapter. show(int) requests again only when asked for another bank. Tapping a row
 * closes the dialog and passes that row's bean to the OnChooseCardTypeListener given to the
 * constructor.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.BankCategoryListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChooseNewCardClassDialog extends Dialog {
    RecyclerView listView;
    /**
     * The adapter is built on this same list object, so every update clears and refills it in
     * place and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    List<BankCategoryListEntity.DataBean.ListBean> list = new ArrayList<>();
    MyAdapter myAdapter;
    /**
     * Bank whose categories were last requested; show(int) compares against it to decide whether a
     * new request is needed.
     */
    int bank_id;
    Context context;
    OnChooseCardTypeListener onChooseCardTypeListener;

    /**
     * The fields are assigned before initView because initView already sends the request with
     * bank_id and the row clicks read the listener.
     */
    public ChooseNewCardClassDialog(int bank_id, @NonNull Context context,OnChooseCardTypeListener listener) {
        super(context);
        this.bank_id = bank_id;
        this.context = context;
        onChooseCardTypeListener = listener;
        initView(context);
    }

    /**
     * These constructors leave bank_id at 0 and the listener null, so the first request sends "0"
     * and a row tap only closes the dialog.
     */
    public ChooseNewCardClassDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected ChooseNewCardClassDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        // 去掉Dialog的标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, because Android refuses window
        // features once content has been added.
        this.setContentView(R.layout.dia_choose_new_card_class);
        listView = findViewById(R.id.list_view);

        // 获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AlertChooserAnimation);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, height fitted to the rows, centered on screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        // 设置Dialog背景为透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        // 点击Dialog外部时关闭
        this.setCanceledOnTouchOutside(true);

        // 初始化视图数据
        listView.setLayoutManager(new LinearLayoutManager(context));
        myAdapter = new MyAdapter(R.layout.item_choose_new_card_class,list);
        listView.setAdapter(myAdapter);

        addListener();
        // The list is fetched at construction; show(int) fetches it again for another bank.
        getDataList();
    }

    /**
     * Shows the dialog for bank_id; for another bank than the one loaded, the rows are cleared
     * and that bank's categories are fetched.
     */
    public void show(int bank_id) {
        // Example: built with bank 3, show(3) sends no request and shows the cached rows, while
        // show(5) clears them and fetches bank 5.
        if (this.bank_id != bank_id) {
            this.bank_id = bank_id;
            // Clearing and notifying first keeps the previous bank's rows off screen while the new
            // request runs; if it fails, the list stays empty.
            list.clear();
            myAdapter.notifyDataSetChanged();
            getDataList();
        }
        super.show();
    }

    private void getDataList() {
        Map<String,String> map = new HashMap<>();
        // The int is sent as its decimal string, e.g. 12 becomes "12", together with the device
        // serial from the application.
        map.put("bank_id",bank_id+"");
        map.put("device_sn", MyApplication.getInstance().getPosSn());
        HttpUtils.getInstance().post(map, "exchange/bank_category_list", new AllCallback<BankCategoryListEntity>(BankCategoryListEntity.class) {
            @Override
            protected void onError(Call call, Exception e) {
                // Only a toast; the list keeps whatever rows it had.
                Toast.makeText(MyApplication.getInstance(),"网络错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onResponse(BankCategoryListEntity entity) {
                // The response code is not checked here; if the entity, its data or its list is
                // null, the current rows are left unchanged and nothing is shown to the user.
                if (entity != null && entity.getData() != null && entity.getData().getList() != null){
                    list.clear();
                    list.addAll(entity.getData().getList());
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * An inner class, so convert can call the dialog's dismiss and read its listener.
     */
    class MyAdapter extends BaseQuickAdapter<BankCategoryListEntity.DataBean.ListBean,BaseViewHolder>{

        public MyAdapter(int layoutResId, @Nullable List<BankCategoryListEntity.DataBean.ListBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCategoryListEntity.DataBean.ListBean item) {
            helper.setText(R.id.tv_title,item.getTitle());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and the listener gets the tapped
                    // row's bean as it came from the server.
                    dismiss();
                    if (onChooseCardTypeListener != null){
                        onChooseCardTypeListener.onClick(item);
                    }
                }
            });
        }
    }

    public interface OnChooseCardTypeListener{
        void onClick(BankCategoryListEntity.DataBean.ListBean item);
    }

    private void addListener() {

    }
}
