/*
 * Binds system-message rows using one of two layouts chosen by each item's type: type 0 shows a
 * text announcement, and type 1 a refund card with title, amount, detail, refund type and date.
 * The date view on every row is filled through getDate, which shortens "date time" to the time for
 * today and to the date otherwise. Only the first entry of the message content's data list is
 * shown.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.SysNewMsgResp;

import java.util.Date;
import java.util.List;

/**
 * 系统消息 Adapter
 */

public class SysNewMsgAdapter extends BaseMultiItemQuickAdapter<SysNewMsgResp> {
    Context mContext;

    public SysNewMsgAdapter(List<SysNewMsgResp> data, Context mContext) {
        super(data);
        this.mContext = mContext;
        // Item type 0 uses the announcement layout and type 1 the refund layout; no other type
        // gets a layout registered here.
        addItemType(0, R.layout.item_sys_announce);
        addItemType(1, R.layout.activity_balance_refund);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SysNewMsgResp resp) {

        // Runs for both item types, before the content checks below.
        baseViewHolder.setText(R.id.sysmsg_date, getDate(resp.getCtime()));
        SysNewMsgResp.ContentBean.DataBean dataBean;
        // Content must be non-null with a non-empty first data entry, or only the date is bound;
        // getData() itself must be non-null, since isEmpty is called on it directly.
        if (resp != null && resp.getContent() != null && !resp.getContent().getData().isEmpty() && resp.getContent().getData().get(0) != null) {
            dataBean = resp.getContent().getData().get(0);
            if (resp.getItemType() == 0) {
                baseViewHolder.setText(R.id.sysmsg_content, dataBean.getContent());
            } else {
                baseViewHolder.setText(R.id.tv_title, dataBean.getTitle());
                // The refund price is shown as returned, prefixed with "￥" and with no number
                // formatting.
                baseViewHolder.setText(R.id.tv_memory, "￥" + dataBean.getRefund_price());
                baseViewHolder.setText(R.id.tv_refund_detail, dataBean.getRefund_detail());
                baseViewHolder.setText(R.id.tv_refund_type, dataBean.getRefund_type());
                baseViewHolder.setText(R.id.tv_refund_type, dataBean.getRefund_type());
                // Unlike sysmsg_date, the arrival date shows the raw ctime without getDate
                // shortening.
                baseViewHolder.setText(R.id.tv_to_account_date, resp.getCtime());
            }
        }


    }

    /**
     * Same rule as OtherMsgAdapter.getDate: "D T" becomes T when D equals today's
     * DateUtil.formatDate value and D otherwise, and any other string passes through unchanged.
     */
    private String getDate(String date) {

        if (StringUtil.isNotEmpty(date)) {
            if (date.contains(" ")) {
                String[] dateArray = date.split(" ");
                if (dateArray.length == 2) {
                    String currentDate = DateUtil.formatDate(new Date());
                    if (currentDate.equals(dateArray[0])) {
                        date = dateArray[1];
                    } else {
                        date = dateArray[0];
                    }
                }
            }


        }

        return date;

    }
}
