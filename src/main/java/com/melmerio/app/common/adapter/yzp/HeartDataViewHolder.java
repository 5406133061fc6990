/*
 * Binds one heart examination record into a list row. SetItemView inflates item_heart_data and
 * keeps its root, and fillData later looks up the child views from that root and fills them.
 * SetItemView must therefore run before fillData; PullToRefreshAdapter.getView calls them in that
 * order. fillData shows the examination time, the normal/abnormal label and, for abnormal records
 * only, a description area.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HeartResp;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HeartDataViewHolder extends BaseViewHolder<HeartResp.HeartDataDetail> {

    /**
     * Root of the inflated row, set by SetItemView and read by every fillData call.
     */
    private View rootView;

    @Override
    public void fillData(List<HeartResp.HeartDataDetail> mList, int position) {
        HeartResp.HeartDataDetail info = mList.get(position);
        TextView input_date = (TextView) rootView.findViewById(R.id.input_date);
        TextView is_normal = (TextView) rootView.findViewById(R.id.is_normal);
        TextView err_info = (TextView) rootView.findViewById(R.id.err_info);
        View err_eare = rootView.findViewById(R.id.err_eare);
        // Examination time is in seconds; appending "000" makes milliseconds for the formatter.
        input_date.setText(transferLongToDate("yyyy-MM-dd HH:mm:ss",
                Long.parseLong(info.getExamination_time() + "000")));
        is_normal.setText(info.getIsed_abnormal1());
        // Only a value of "2" shows the abnormal area. Other values hide it, so a recycled row
        // does not keep an earlier record's description visible.
        if(info.getIsed_abnormal().equals("2")){
            err_eare.setVisibility(View.VISIBLE);
            err_info.setText(info.getAbnormal_desc());
        }else{
            err_eare.setVisibility(View.GONE);
        }
    }

    @Override
    public View SetItemView(Context context, BaseActivity mBaseActivity) {
        rootView = View.inflate(context, R.layout.item_heart_data, null);
        return rootView;
    }

    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
