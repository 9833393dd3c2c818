/*
 * Lets the user edit a business card and sends it to the server as a multipart request. Card data
 * passed in the launching intent fills the form first. The address picker, a two-level business
 * category choice loaded from the server, a WeChat QR image from PictureActivity and a gallery
 * picker for card images each update fields of this activity: province, city, the category ids,
 * classTwoType, wechatImgFile and allImgList. The submit click checks those fields and turns them
 * into form parameters and files. A successful save, or result 101 from a child activity, closes
 * the activity with result 101.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.CardDetailsBean;
import com.zalsatro.integral.integralexchange.bean.EditCardImgBean;
import com.zalsatro.integral.integralexchange.bean.FinancialTypeListBean;
import com.zalsatro.integral.integralexchange.bean.FinancialTypeTwoListBean;
import com.zalsatro.integral.integralexchange.bean.NewFirstPageIconListEntity;
import com.zalsatro.integral.integralexchange.ui.adapter.BusinessCardUploadImgAdapter;
import com.zalsatro.integral.integralexchange.ui.adapter.ChooseTypeAdapter;
import com.zalsatro.integral.integralexchange.utils.AddressUtil;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SelectPicUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.PictureActivity;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity registers itself as both listeners, so AddressUtil reports a picked area through
 * getProvinceCityArea and BusinessCardUploadImgAdapter reports image taps through onItemClick.
 */
public class EditAndSettingBusinessCardActivity extends BaseActivity implements AddressUtil.addressOnItemClickListener, BusinessCardUploadImgAdapter.ImgOnItemOnClickListener {
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_user_phone)
    EditText edUserPhone;
    @BindView(R.id.ed_wechat)
    EditText edWechat;
    @BindView(R.id.img_wechat_code)
    ImageView imgWechatCode;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_class_one)
    TextView tvClassOne;
    @BindView(R.id.tv_class_two)
    TextView tvClassTwo;
    @BindView(R.id.ll_class_two_layout)
    LinearLayout llClassTwoLayout;
    @BindView(R.id.ll_class_two_ed_layout)
    LinearLayout llClassTwoEdLayout;
    @BindView(R.id.img_recy)
    RecyclerView imgRecy;
    @BindView(R.id.ed_sign)
    EditText edSign;
    @BindView(R.id.tv_class_two_title)
    TextView tvClassTwoTitle;
    @BindView(R.id.ed_title)
    TextView edClassTwoTitle;
    @BindView(R.id.ed_rate)
    EditText edRate;


    private AddressUtil addressUtil;
    //待上传的微信二维码图片文件
    private File wechatImgFile;
    //名片id
    private String cardId = "";
    /**
     * Province and city are kept apart because they are submitted as two fields, while tvCity
     * shows them joined. Both come from the prefilled card or from the address picker.
     */
    private String province = "";
    private String city = "";
    /**
     * The selected category ids are kept as strings for the request map. typeTwoId is cleared
     * whenever the options for a new first-level category arrive.
     */
    private String typeOneId = "";
    private String typeTwoId = "";
    //业务范围的第二类数据
    private List<NewFirstPageIconListEntity> typeTwoList = new ArrayList<>();
    //业务范围第二类的样式类型  0:没有二级分类   1:显示输入框   2：显示弹框选择
    private int classTwoType;

    //上传图片的适配器
    private BusinessCardUploadImgAdapter imgAdapter;
    //上传图片的数据列表
    private ArrayList<String> fileList = new ArrayList<>();
    //展示到界面的图片数据列表和选择图片列表的整合
    private List<EditCardImgBean> allImgList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_edit_and_setting_business_card);
    }

    @Override
    protected void initUI() {
        // Extras are present when an existing card is being edited. cardId can still be null if
        // that extra is missing, and submission sends it as an empty id.
        if (this.getIntent().getExtras() != null) {
            cardId = getIntent().getExtras().getString("cardId");
            // This runs before imgAdapter is created. It fills allImgList, and the adapter built
            // below is given that same list, so the prefilled images show on first layout.
            setDetailsData((CardDetailsBean.CardDetailsEntity) this.getIntent().getExtras().getSerializable("detailsData"));
        }

        setTitleText("名片设置");
        showTitleBack();
        addressUtil = new AddressUtil(this, this);

        // The card images use a three-column grid. The adapter is given allImgList, the same list
        // that uploadImg edits before it calls notifyDataSetChanged.
        imgRecy.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new BusinessCardUploadImgAdapter(this, allImgList, R.mipmap.icon_add_pic, this);
        imgRecy.setAdapter(imgAdapter);
    }


    /**
     * Fills the form from a card that was loaded earlier, and empty strings leave a field
     * untouched. entity.getType() chooses the second-level row: 0 hides both rows, 1 shows the
     * text-entry row labelled with the subcategory name and puts the stored value in edRate, and 2
     * shows the picker row with the chosen name in tvClassTwo. It does not assign classTwoType, so
     * the second-level checks at submit stay off until a first-level category is picked again.
     */
    private void setDetailsData(CardDetailsBean.CardDetailsEntity entity) {
        if (!TextUtils.isEmpty(entity.getName())) {
            edUsername.setText(entity.getName());
            edUsername.setSelection(edUsername.length());
        }
        if (!TextUtils.isEmpty(entity.getId_card())) {
            edIdcard.setText(entity.getId_card());
        }
        if (!TextUtils.isEmpty(entity.getCompany())) {
            edCompanyName.setText(entity.getCompany());
        }
        if (!TextUtils.isEmpty(entity.getMobile())) {
            edUserPhone.setText(entity.getMobile());
        }
        if (!TextUtils.isEmpty(entity.getWechat())) {
            edWechat.setText(entity.getWechat());
        }
        if (!TextUtils.isEmpty(entity.getProvince())) {
            province = entity.getProvince();
        }
        if (!TextUtils.isEmpty(entity.getCity())) {
            city = entity.getCity();
        }
        // The two parts are joined without a separator, and the label is blank when both are
        // empty.
        tvCity.setText(province + city);
        if (!TextUtils.isEmpty(entity.getAddress())) {
            edAddress.setText(entity.getAddress());
        }
        // The server QR image loads with the upload placeholder. wechatImgFile stays null here, so
        // no QR file is sent unless the user picks a new one.
        GlideImageLoadUtils.showImageView(this, R.mipmap.icon_upload_wechat_code, entity.getWx_qrcode(), imgWechatCode);

        if (!TextUtils.isEmpty(entity.getCategory())) {
            tvClassOne.setText(entity.getCategory());
        }
        typeOneId = entity.getCategory_id() + "";
        if (!TextUtils.isEmpty(entity.getDescribe())) {
            edDescribe.setText(entity.getDescribe());
        }

        String className = "";
        String classTwoName = "";
        if (0 == entity.getType()) {
            llClassTwoLayout.setVisibility(View.GONE);
            llClassTwoEdLayout.setVisibility(View.GONE);
        } else if (1 == entity.getType()) {
            if (!TextUtils.isEmpty(entity.getSubordinate_name()))
                className = entity.getSubordinate_name();
            if (!TextUtils.isEmpty(entity.getCategory_type_name()))
                classTwoName = entity.getCategory_type_name();
            edClassTwoTitle.setText(className + "：");
            edRate.setText(classTwoName);

            llClassTwoLayout.setVisibility(View.GONE);
            llClassTwoEdLayout.setVisibility(View.VISIBLE);
        } else if (2 == entity.getType()) {
            if (!TextUtils.isEmpty(entity.getSubordinate_name()))
                className = entity.getSubordinate_name();
            if (!TextUtils.isEmpty(entity.getCategory_type_name()))
                classTwoName = entity.getCategory_type_name();
            tvClassTwoTitle.setText(className + "：");
            tvClassTwo.setText(classTwoName);

            llClassTwoLayout.setVisibility(View.VISIBLE);
            llClassTwoEdLayout.setVisibility(View.GONE);
        }
        typeTwoId = entity.getCategory_type_id() + "";

        // Each server image becomes an entry holding the prefix and the image name, with an empty
        // third argument, unlike the local-path entries that uploadImg adds.
        if (entity.getImg_list() != null && entity.getImg_list().size() > 0) {
            for (int i = 0; i < entity.getImg_list().size(); i++) {
                allImgList.add(new EditCardImgBean(entity.getImg_prefix(), entity.getImg_list().get(i), ""));
            }
        }

        if (!TextUtils.isEmpty(entity.getSignature())) {
            edSign.setText(entity.getSignature());
        }


    }

    @Override
    protected void initEvent() {
        // PictureActivity reports its result through a static callback. The chosen file is kept
        // for upload as wx_qrcode, and its bitmap is shown at once.
        PictureActivity.setOnResultCallback(new PictureActivity.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(Bitmap bm, File file) {
                wechatImgFile = file;
                GlideImageLoadUtils.showBitmap(EditAndSettingBusinessCardActivity.this, R.mipmap.icon_upload_wechat_code, bm, imgWechatCode);
            }

            @Override
            public void onHanlderFailure(String err) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * One handler serves every clickable view. The submit branch checks in this order: required
     * fields, description length, the second-level value for classTwoType, then at least one
     * image. It shows a toast and stops at the first failure.
     */
    @OnClick({R.id.tv_city, R.id.tv_class_one, R.id.tv_submit_btn, R.id.ll_upload_wecghat_code_layout, R.id.ll_class_two_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                //选择地区
                addressUtil.showAddressPickerView("选择地区");
                break;
            case R.id.tv_class_one:
                //业务分类一
                getClassOneTypeList();
                break;
            case R.id.tv_submit_btn:
                //提交名片
                String userName = edUsername.getText().toString().trim();
                String userIdcard = edIdcard.getText().toString().trim();
                String companyName = edCompanyName.getText().toString().trim();
                String phone = edUserPhone.getText().toString().trim();
                String wechat = edWechat.getText().toString().trim();
                String address = edAddress.getText().toString().trim();
                String sign = edSign.getText().toString().trim();
                String typeValue = edDescribe.getText().toString().trim();
                String rate = edRate.getText().toString().trim();
                // Signature and rate are not required here. typeOneId comes from the prefill or
                // from the first-level dialog.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userIdcard) &&
                        !TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(phone) &&
                        !TextUtils.isEmpty(wechat) && !TextUtils.isEmpty(address) &&
                        !TextUtils.isEmpty(typeOneId) && !TextUtils.isEmpty(typeValue)) {
                    // The length is counted on the trimmed text, so 14 characters are rejected and
                    // 15 pass.
                    if (typeValue.length() < 15) {
                        ToastMessage("业务描述不能低于十五个字");
                        return;
                    }
                    // classTwoType 1 needs typed text in edRate, 2 needs a picked typeTwoId, and 0
                    // checks neither.
                    if (1 == classTwoType) {
                        if(TextUtils.isEmpty(rate)){
                            ToastMessage("请输入业务范围的内容");
                            return;
                        }
                    }else if (2 == classTwoType) {
                        if (TextUtils.isEmpty(typeTwoId)) {
                            ToastMessage("请选择业务范围的内容");
                            return;
                        }
                    }

                    // The multipart file parts are the QR file, only if a new one was chosen, plus
                    // each local image.
                    HashMap<String, File> files = new HashMap<>();
                    if (wechatImgFile != null) {
                        files.put("wx_qrcode", wechatImgFile);
                    }
                    if (allImgList != null && allImgList.size() > 0) {
                        String imgs = "";

                        // Server images go into a comma list, and local images become files keyed
                        // by their index in allImgList, so the keys can skip numbers. For example,
                        // [server, local, local] gives old_imgs with one name and the files imgs1
                        // and imgs2.
                        for (int i = 0; i < allImgList.size(); i++) {
                            String localPath = allImgList.get(i).getImgStr();
                            if (!TextUtils.isEmpty(allImgList.get(i).getImgUrl())) {
                                imgs += allImgList.get(i).getImgUrl() + ",";
                            }
                            if (!TextUtils.isEmpty(localPath)) {
                                files.put("imgs" + i, new File(localPath));
                            }
                        }
                        // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg". The
                        // string stays empty when every image is local.
                        if (imgs.length() > 0) {
                            imgs = imgs.substring(0, imgs.length() - 1);
                        }

                        Map<String, String> maps = new HashMap<>();
                        maps.put("id", cardId == null ? "" : cardId);
                        maps.put("name", userName);
                        maps.put("id_card", userIdcard);
                        maps.put("company", companyName);
                        maps.put("mobile", phone);
                        maps.put("wechat", wechat);
                        maps.put("province", province);
                        maps.put("city", city);
                        maps.put("address", address);
                        maps.put("category_id", typeOneId);
                        // category_type_id carries a picked option and category_type carries the
                        // typed text. Both are sent whatever classTwoType is.
                        maps.put("category_type_id", typeTwoId);
                        maps.put("category_type", rate);
                        maps.put("describe", typeValue);
                        maps.put("signature", sign);
                        maps.put("old_imgs", imgs);


                        settingCard(maps, files);
                    } else {
                        ToastMessage("请至少上传一张图片");
                    }
                } else {
                    ToastMessage("请完善资料");
                }
                break;
            case R.id.ll_upload_wecghat_code_layout:
                //上传微信二维码
                mystartActivity(PictureActivity.class);
                break;
            case R.id.ll_class_two_layout:
                showClassTwoDia();
                break;
        }
    }

    /**
     * 获取第一类型的选择业务范围的数据
     */
    private void getClassOneTypeList() {
        // Posts with no parameters. Only code 200 with data opens the dialog; other codes show the
        // server message, and a null response shows a generic error.
        HttpUtils.getInstance().post(null, "finance/category_list", new
                AllCallback<FinancialTypeListBean>(FinancialTypeListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("请求失败，请稍候再试");
                        LogUtil.e("Test", "e==" + e);
                    }

                    @Override
                    public void onResponse(FinancialTypeListBean response) {
                        if (response != null) {
                            if (200 == response.getCode()) {
                                if (response.getData() != null) {
                                    showClassOneDia(response.getData().getList());
                                }
                            } else {
                                ToastMessage(response.getMsg());
                            }
                        } else {
                            ToastMessage("请求失败，请稍候再试");
                        }
                    }
                });

    }

    /**
     * 展示选择第一类型的业务范围的数据
     *
     * @param list
     */
    private void showClassOneDia(List<NewFirstPageIconListEntity> list) {
        // A bottom dialog that reuses the bank-choice layout. A tap stores the category, requests
        // its second-level options with the id as the "id" parameter, and closes the dialog. The
        // old typeTwoId stays until that request succeeds.
        AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.BOTTOM);
        TextView title = dia.findViewById(R.id.title);
        RecyclerView recy = dia.findViewById(R.id.recy);

        title.setText("业务范围");
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseTypeAdapter adapter = new ChooseTypeAdapter(R.layout.item_bank, list);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                typeOneId = list.get(i).getId() + "";
                tvClassOne.setText(list.get(i).getTitle());

                Map<String, String> maps = new HashMap<>();
                maps.put("id", typeOneId);
                getClassTwoTypeList(maps);

                dia.dismiss();
            }
        });
    }

    /**
     * 根据一级分类Id获取二级分类的列表数据
     *
     * @param maps
     */
    private void getClassTwoTypeList(Map<String, String> maps) {
        // Response handling matches getClassOneTypeList, and success hands the data to
        // setClassTwoData.
        HttpUtils.getInstance().post(maps, "finance/get_category_type", new AllCallback<FinancialTypeTwoListBean>(FinancialTypeTwoListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FinancialTypeTwoListBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            setClassTwoData(response.getData());
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    /**
     * 设置的第二分类的数据
     *
     * @param data
     */
    private void setClassTwoData(FinancialTypeTwoListBean.DataEntity data) {
        // The previous second-level selection is reset first, so an option id from another
        // category is not submitted.
        typeTwoList.clear();
        typeTwoId = "";
        tvClassTwo.setText("");

        typeTwoList.addAll(data.getList());
        String className = "";
        if (!TextUtils.isEmpty(data.getName()))
            className = data.getName();
        // The type is stored for the submit check, and the same 0/1/2 mapping as in setDetailsData
        // chooses the visible row.
        classTwoType = data.getType();

        if (0 == classTwoType) {
            llClassTwoLayout.setVisibility(View.GONE);
            llClassTwoEdLayout.setVisibility(View.GONE);
        } else if (1 == classTwoType) {
            edClassTwoTitle.setText(className + "：");
            llClassTwoLayout.setVisibility(View.GONE);
            llClassTwoEdLayout.setVisibility(View.VISIBLE);
        } else if (2 == classTwoType) {
            tvClassTwoTitle.setText(className + "：");
            llClassTwoLayout.setVisibility(View.VISIBLE);
            llClassTwoEdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示选择第二类型的业务范围的数据
     */
    private void showClassTwoDia() {
        // The dialog lists typeTwoList, which only setClassTwoData fills, so after a prefill with
        // no new first-level pick the dialog is empty. The title reuses the row label text,
        // trailing colon included.
        AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.BOTTOM);
        TextView title = dia.findViewById(R.id.title);
        RecyclerView recy = dia.findViewById(R.id.recy);

        title.setText(tvClassTwoTitle.getText().toString());
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseTypeAdapter adapter = new ChooseTypeAdapter(R.layout.item_bank, typeTwoList);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                typeTwoId = typeTwoList.get(i).getId() + "";
                tvClassTwo.setText(typeTwoList.get(i).getTitle());
                dia.dismiss();
            }
        });
    }

    /**
     * AddressUtil calls this with the picked province and city.
     */
    @Override
    public void getProvinceCityArea(String address, String cityStr) {
        province = address;
        city = cityStr;
        tvCity.setText(address + cityStr);
    }

    @Override
    public void onItemClick(int position) {
        uploadImg();
    }

    private void uploadImg() {
        // The picker is seeded with fileList and hands back the whole selection, earlier picks
        // included. onSuccess therefore drops the local images from allImgList, replaces fileList
        // with the returned paths and appends each of them, after the server images.
        GalleryConfig config = SelectPicUtils.getInstance(this).initSelectPic(fileList, 6, new IHandlerCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Walks backward so that removals do not shift entries not yet checked. Only local
                // entries are removed, so server images stay at the front.
                for (int i = allImgList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(allImgList.get(i).getImgStr())) {
                        allImgList.remove(i);
                    }
                }
                fileList.clear();
                fileList.addAll(photoList);

                if (fileList != null && fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        allImgList.add(new EditCardImgBean("", "", fileList.get(i)));
                    }
                }
                imgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        });
        GalleryPick.getInstance().setGalleryConfig(config).open(this);
    }

    /**
     * 编辑名片/设置名片
     *
     * @param map
     * @param files
     */
    private void settingCard(Map<String, String> map, HashMap<String, File> files) {
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog("保存中");
        HttpUtils.getInstance().postFile(map, files, 80, "finance/edit", new
                AllCallback<BaseBean>(BaseBean.class) {

                    @Override
                    public void onError(Call call, Exception e) {
                        disProgressDialog();
                        ToastMessage("设置失败，请稍候再试");
                        LogUtil.e("Test", "e==" + e);
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        disProgressDialog();
                        if (response != null) {
                            // Only code 200 closes the activity with result 101. The server
                            // message is shown on success and failure alike.
                            if (200 == response.getCode()) {
                                EditAndSettingBusinessCardActivity.this.setResult(101);
                                EditAndSettingBusinessCardActivity.this.finish();
                            }
                            ToastMessage(response.getMsg());
                        } else {
                            ToastMessage("设置失败，请稍候再试");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that ends with result 101 makes this activity return 101 and close as well,
        // the same result a successful save gives.
        if (101 == resultCode){
            this.setResult(101);
            this.finish();
        }
    }
}
