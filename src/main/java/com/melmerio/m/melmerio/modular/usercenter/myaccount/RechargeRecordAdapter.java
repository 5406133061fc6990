/*
 * Binds one recharge record to a row. The record's description, the price actually paid and the
 * payment time go into the type, money and datetime views of item_user_record.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.RechargeInfoResp;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeInfoResp> {
    Context mContext;
    public RechargeRecordAdapter(int layoutResId, List<RechargeInfoResp> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Uses the same view ids as the consumption adapter, so both lists share one row layout but
     * fill it from different record fields.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeInfoResp rechargeInfoResp) {
        baseViewHolder.setText(R.id.type,rechargeInfoResp.getMiaoshu());
        baseViewHolder.setText(R.id.money,rechargeInfoResp.getReality_price());
        baseViewHolder.setText(R.id.datetime,rechargeInfoResp.getPaytime());

    }
}
