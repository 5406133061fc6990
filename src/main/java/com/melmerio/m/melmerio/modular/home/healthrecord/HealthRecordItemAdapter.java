/*
 * Binds each HealthResp to one row of the given layout, writing only its name into tv_info_name;
 * the class, extras and pop flag it carries are left for click handling.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HealthResp;

import java.util.List;

public class HealthRecordItemAdapter extends BaseQuickAdapter<HealthResp> {

    public HealthRecordItemAdapter(int layoutResId, List<HealthResp> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HealthResp healthResp) {
        baseViewHolder.setText(R.id.tv_info_name, healthResp.getName());

    }
}
