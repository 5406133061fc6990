/*
 * Binds one consumption record to a row of item_user_record. The record's description, payment
 * amount and payment time go into the type, money and datetime text views.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.ConsumeInfoResp;

import java.util.List;

public class ConsumeRecordAdapter extends BaseQuickAdapter<ConsumeInfoResp> {
    Context mContext;
    public ConsumeRecordAdapter(int layoutResId, List<ConsumeInfoResp> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * The quick adapter calls this for each row. The three getters are written straight into text
     * views with no formatting here.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsumeInfoResp consumeInfoResp) {
        baseViewHolder.setText(R.id.type,consumeInfoResp.getDescription());
        baseViewHolder.setText(R.id.money,consumeInfoResp.getPayment());
        baseViewHolder.setText(R.id.datetime,consumeInfoResp.getPaytime());
    }
}
