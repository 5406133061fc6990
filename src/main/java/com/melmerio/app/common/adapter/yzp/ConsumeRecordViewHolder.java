/*
 * Renders one consumption-record row. SetItemView inflates item_user_record and keeps it in
 * rootView. fillData then finds the date, amount and description text views on that view and fills
 * them from the ConsumeInfo at position. SetItemView must run first, since rootView starts null.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.UserConsumeRecordBean;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.util.List;

public class ConsumeRecordViewHolder extends BaseViewHolder<UserConsumeRecordBean.ConsumeInfo> {
    private View rootView;

    @Override
    public void fillData(List<UserConsumeRecordBean.ConsumeInfo> mList, int position) {
        // Looks the views up on every fill instead of caching them.
        UserConsumeRecordBean.ConsumeInfo info = mList.get(position);
        TextView datetime = (TextView) rootView.findViewById(R.id.datetime);
        TextView money = (TextView) rootView.findViewById(R.id.money);
        TextView type = (TextView) rootView.findViewById(R.id.type);
        datetime.setText(info.getPaytime());
        money.setText(info.getPayment());
        type.setText(info.getDescription());
    }


    @Override
    public View SetItemView(Context context, BaseActivity mBaseActivity) {
        rootView = View.inflate(context, R.layout.item_user_record, null);

        return rootView;
    }
}
