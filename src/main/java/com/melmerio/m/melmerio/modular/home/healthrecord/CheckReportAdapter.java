/*
 * Binds each check report to a list row, filling in its title, content, cover image and a date
 * label. ctime is a timestamp string in seconds, and the format of the label depends on how many
 * days lie between now and that time.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.CheckReportBean;

import java.util.Date;

public class CheckReportAdapter extends BaseQuickAdapter<CheckReportBean.DataBean.CheckReport> {

    public CheckReportAdapter(int layoutResId) {
        // Starts with no data list, so items must be supplied later.
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheckReportBean.DataBean.CheckReport checkReport) {
        baseViewHolder.setText(R.id.check_report_title, checkReport.getReport_title());
        baseViewHolder.setText(R.id.check_report_content, checkReport.getReport_content());
        GlideImageLoaderUtil.displayDefalutImage(mContext, checkReport.getCover_img(), (ImageView) baseViewHolder.getView(R.id.check_report_img));

        //时间显示
        int fg = LastExamActivity.daysBetween(new Date(), new Date(Long.parseLong(checkReport.getCtime()) * 1000));

        String time;
        // fg is the number of whole days between now and ctime. ctime is in seconds, and each
        // moment counts as local-time ms / 86400000 from the epoch. For example, in UTC ctime
        // 172800 falls on day 2.
        switch (fg) {
            case 0://当天
                // A same-day report shows only hours and minutes, for example 14:05.
                time = DateUtil.formatDate(new Date(Long.parseLong(checkReport.getCtime()) * 1000), "HH:mm");
                break;
            case 1://昨天
                time = "昨天 " + DateUtil.formatDate(new Date(Long.parseLong(checkReport.getCtime()) * 1000 - 86400000L), "HH:mm");
                break;
            default:
                // Appending "000" to the string multiplies the seconds value by 1000, as the other
                // branches do. Older reports show month, day and time, for example 03-12 09:30.
                time = DateUtil.formatDate(new Date(Long.parseLong(checkReport.getCtime() + "000")), "MM-dd HH:mm");
                break;
        }
        baseViewHolder.setText(R.id.check_report_date, time);
    }
}
