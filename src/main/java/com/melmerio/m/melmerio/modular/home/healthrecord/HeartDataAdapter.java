/*
 * Binds each heart record to a row showing its examination time, its status text and, only when
 * the abnormal code is the string "2", an error area with the description.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HeartResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HeartDataAdapter extends BaseQuickAdapter<HeartResp.HeartDataDetail> {

    private Context mContext;

    public HeartDataAdapter(int layoutResId, List<HeartResp.HeartDataDetail> data,Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HeartResp.HeartDataDetail heartResp) {
        TextView input_date = baseViewHolder.getView(R.id.input_date);
        TextView is_normal =baseViewHolder.getView(R.id.is_normal);
        TextView err_info = baseViewHolder.getView(R.id.err_info);
        View err_eare = baseViewHolder.getView(R.id.err_eare);
        // The stored time is in seconds, so "000" is appended to make milliseconds; for example,
        // "1500000000" becomes 1500000000000.
        input_date.setText(transferLongToDate("yyyy-MM-dd HH:mm:ss",Long.valueOf(Long.parseLong(heartResp.getExamination_time()+"000"))));
        is_normal.setText(heartResp.getIsed_abnormal1());
        // Any code other than "2" hides the area, so a recycled row never keeps an earlier error.
        if (heartResp.getIsed_abnormal().equals("2")){
            err_eare.setVisibility(View.VISIBLE);
            err_info.setText(heartResp.getAbnormal_desc());
        }else {
            err_eare.setVisibility(View.GONE);
        }
    }
    private String transferLongToDate(String dateFormat, Long millSec) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
