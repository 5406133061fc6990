/*
 * BaseQuickAdapter that binds each String in the list to the tv_time view of one row built from
 * layoutResId.
 */
package com.melmerio.person_comm_library.view.doctime;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.person_comm_library.R;

import java.util.List;

/**
 * 医生某一天的出诊时段适配器：每行一个时段文字
 */
public class DocRecpTimeAdapter extends BaseQuickAdapter<String> {

    Context mContext;

    public DocRecpTimeAdapter(int layoutResId, List<String> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String time) {
        // A null entry shows as empty text instead of passing null to setText.
        baseViewHolder.setText(R.id.tv_time, time == null ? "" : time);
    }
}
