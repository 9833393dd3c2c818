/*
 * Builds a three-level province, city and district data set from the bundled city.json asset and
 * shows it in a picker from the bigkoo pickerview library. The constructor parses the file at
 * once, so the option lists are filled before showAddressPickerView can be called. options1Items
 * holds the parsed provinces, and options2Items and options3Items hold, at the same province
 * index, the city names and each city's district names, so one set of picker positions addresses
 * every list. On confirm, the chosen province and city names go to the listener passed at
 * construction.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ProvinceEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 县级联动
 */
public class AddressUtil {

    /**
     * Used both to read city.json and to build the picker and resolve its colours, so it must
     * still be usable whenever showAddressPickerView runs.
     */
    private Context context;
    private ArrayList<ProvinceEntity> options1Items = new ArrayList<>();
    /**
     * Indexed by province position; each entry lists that province's city names in file order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Indexed by province, then by city; each leaf lists district names, or a single empty string
     * when the city has none.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * May be null, in which case a confirmed selection is dropped.
     */
    private addressOnItemClickListener listener;
    public AddressUtil(Context context,addressOnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        /**
         * 解析数据
         */
        initJsonData();
    }

    /**
     * 加载city.json并组装省、市、区数据
     */
    public void initJsonData() {
        String JsonData = FileUtils.getContent(context,"city.json");

        ArrayList<ProvinceEntity> provinceEntityList = parseData(JsonData);

        options1Items = provinceEntityList;

        for (int i = 0; i < provinceEntityList.size(); i++) {
            ArrayList<String> cityStrList = new ArrayList<String>();

            ArrayList<ArrayList<String>> areaNestedList = new ArrayList<ArrayList<String>>();

            // Each province must have a non-null city list here, while a city's district list may
            // be null or empty.
            for (int j = 0; j < provinceEntityList.get(i).getSub().size(); j++) {
                cityStrList.add(provinceEntityList.get(i).getSub().get(j).getName());

                ArrayList<String> areaList = new ArrayList<String>();


                // A city without districts gets one empty-string entry so its third-level list is
                // never empty; e.g. a province with cities A (districts x, y) and B (none) yields
                // options2Items entry [A, B] and options3Items entry [[x, y], [""]].
                if (provinceEntityList.get(i).getSub().get(j).getSub() == null || provinceEntityList.get(i).getSub().get(j).getSub().size() == 0) {
                    areaList.add("");
                } else {
                    for (int k = 0; k < provinceEntityList.get(i).getSub().get(j).getSub().size(); k++) {
                        areaList.add(provinceEntityList.get(i).getSub().get(j).getSub().get(k).getName());
                    }
                }
                areaNestedList.add(areaList);
            }
            // Both adds happen once per province, keeping these lists index-aligned with
            // options1Items.
            options2Items.add(cityStrList);
            options3Items.add(areaNestedList);
        }
    }

    /**
     * 将json解析成java对象
     */
    public ArrayList<ProvinceEntity> parseData(String result) {
        ArrayList<ProvinceEntity> provinceEntities = new ArrayList<ProvinceEntity>();
        // Any parse error ends the loop and returns the provinces read so far, so malformed JSON
        // gives a partial or empty list instead of an exception; an empty list leaves the picker
        // with no rows.
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for a non-object element, and the
                // NullPointerException from toString is caught below, ending the parse at that
                // element.
                ProvinceEntity entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceEntity.class);
                provinceEntities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceEntities;
    }

    /**
     * 显示城市选择器
     */
    public void showAddressPickerView(String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 and option2 are the confirmed column positions and index straight into
                // the aligned lists.
                String tx = options1Items.get(options1).getPickerViewText();
                String tx2 = options2Items.get(options1).get(option2);
                String tx3 = options3Items.get(options1).get(option2).get(options3);
                if(listener != null)
                    listener.getProvinceCityArea(tx, tx2);
            }
        })
                .setTitleColor(context.getResources().getColor(R.color.gray_999999))
                .setCancelColor(context.getResources().getColor(R.color.blue_10b3f4))
                .setSubmitColor(context.getResources().getColor(R.color.black))
                .setTitleText(title)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Only the province and city levels are handed to the picker, so it shows two columns and
        // the listener gets province and city.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    public interface addressOnItemClickListener {
        void getProvinceCityArea(String province, String city);
    }
}
