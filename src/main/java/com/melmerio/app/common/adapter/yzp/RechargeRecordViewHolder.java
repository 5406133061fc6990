/*
 * Binds one recharge record into a list row: SetItemView inflates item_user_record and keeps its
 * root, then fillData writes the payment time, amount and description strings from the record as
 * they are.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.UserRechargeRecordBean;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.util.List;

public class RechargeRecordViewHolder extends BaseViewHolder<UserRechargeRecordBean.RechargeInfo> {

    /**
     * Root of the inflated row; fillData reads it, so SetItemView must be called first.
     */
    private View rootView;

    @Override
    public void fillData(List<UserRechargeRecordBean.RechargeInfo> mList, int position) {
        UserRechargeRecordBean.RechargeInfo info = mList.get(position);
        TextView datetime = (TextView) rootView.findViewById(R.id.datetime);
        TextView money = (TextView) rootView.findViewById(R.id.money);
        TextView type = (TextView) rootView.findViewById(R.id.type);
        // Time and price come from the record as ready-made strings and are shown without any
        // formatting.
        datetime.setText(info.getPaytime());
        money.setText(info.getReality_price());
        type.setText(info.getMiaoshu());
    }

    @Override
    public View SetItemView(Context context, BaseActivity mBaseActivity) {
        rootView = View.inflate(context, R.layout.item_user_record, null);
        return rootView;
    }

}
