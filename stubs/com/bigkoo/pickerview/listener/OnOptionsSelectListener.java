// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener, not
// served by any registry): told the indices chosen on each wheel when the user confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options3 is 0 when the picker has two wheels; v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
