/*
 * Binds one consumption record row: payment text, bracketed title, time and a signed price.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordItem;

import java.util.List;

/**
 * 描述 消费记录的界面的适配器
 */

public class ConsumeRecordAdapter extends BaseQuickAdapter<ConsumeRecordItem> {

    public ConsumeRecordAdapter(int layoutResId, List<ConsumeRecordItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsumeRecordItem data) {
        baseViewHolder.setText(R.id.tv_payment, data.getPayment());
        baseViewHolder.setText(R.id.tv_title, "[" + data.getTitle() + "]");
        baseViewHolder.setText(R.id.tv_consume_time, data.getAdd_time());

        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);

        // An is_income of "0" is an expense, shown with a minus sign and unselected. Any other
        // value is income, shown with a plus sign and selected.
        if (data.getIs_income().equals("0")) {
            tvPrice.setText("-" + data.getPrice());
            tvPrice.setSelected(false);
        } else {
            tvPrice.setText("+" + data.getPrice());
            tvPrice.setSelected(true);
        }
    }
}
