// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder, not served
// by any registry): collects the look of an options picker and builds the OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int titleColor = 0xFF000000;
    private int cancelColor = 0xFF057DFF;
    private int submitColor = 0xFF057DFF;
    private String titleText = "";
    private int dividerColor = 0xFFD5D5D5;
    private int textColorCenter = 0xFF2A2A2A;
    private int contentTextSizeSp = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text == null ? "" : text;
        return this;
    }

    /** Colour of the lines in the picker. */
    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    /** Colour of the wheels' text. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** Size of the wheels' text, in sp. */
    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        this.contentTextSizeSp = sizeSp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleColor, cancelColor, submitColor,
                titleText, dividerColor, textColorCenter, contentTextSizeSp);
    }
}
