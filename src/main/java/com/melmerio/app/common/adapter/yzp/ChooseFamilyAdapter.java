/*
 * ArrayAdapter that shows each given name string as one platform single-line text row, in array
 * order.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 选择家庭成员的列表：每行一个名字（最后一项为“全部”）
 */
public class ChooseFamilyAdapter extends ArrayAdapter<String> {

    public ChooseFamilyAdapter(String[] members, Context context) {
        super(context, android.R.layout.simple_list_item_1, members);
    }
}
