/*
 * Binds each appointment time slot to a list row: date, time range, weekday, booking state and,
 * for offline slots, the clinic address. Tapping the status label does one of three things. For an
 * open slot with a logged-in user, it hands the slot id, a combined date-time label and the
 * address to the listener given at construction. A logged-out user is sent to LoginActivity, and a
 * full slot only shows a toast.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.YuyueTimeResp;
import com.melmerio.person_comm_library.util.DateUtil;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YuyueCmAdapter extends BaseQuickAdapter<YuyueTimeResp> {
    OnItemClickListener mOnItemClickListener;


    public YuyueCmAdapter(int layoutResId, List<YuyueTimeResp> data, OnItemClickListener listener) {
        super(layoutResId, data);
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final YuyueTimeResp item) {

        // Appending "000" turns a seconds value into milliseconds, e.g. "1234567890" becomes
        // 1234567890000; a non-numeric value throws NumberFormatException.
        final Date date = new Date(Long.parseLong(item.getDate() + "000"));
        final String dateTime = DateUtil.formatDate(date);
        helper.setText(R.id.tv_yuyue_date, dateTime);

        final String beginTime = item.getBegin_time() + "-" + item.getEnd_time();
        helper.setText(R.id.tv_yuyue_time, beginTime);

        final String dayTime = getWeekOfDate(date);
        helper.setText(R.id.tv_yuyue_day, dayTime);

        TextView tvStatus = helper.getView(R.id.tv_yuyue_status);
        TextView tvAddress = helper.getView(R.id.tv_yuyue_address);

        // is_full 0 means open; any other value marks the label selected and shows it as full.
        if (item.getIs_full() == 0) {
            tvStatus.setSelected(false);
            tvStatus.setText("预约");
        } else {
            tvStatus.setSelected(true);
            tvStatus.setText("约满");
        }


        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time against the same item the row was bound with.
                if (item.getIs_full() == 0) {
                    if (PersonAppHolder.CacheData.isLogin()) {
                        // The label joins date, weekday and time with two spaces; when
                        // StringUtil.isNotEmpty rejects the address an empty string is passed
                        // instead.
                        mOnItemClickListener.onItemClick(item.getPaiBanId(), dateTime + "  " + dayTime + "  " + beginTime,
                                StringUtil.isNotEmpty(item.getAddress()) ? item.getAddress() : "");
                    } else {
                        IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
                    }
                } else {
                    ToastUtil.shortShow("该医生当前时段预约人数已满");
                }

            }
        });

        // The address shows only when is_online is the string "0"; any other value, null included,
        // hides it.
        if ("0".equals(item.getIs_online())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("门诊部地址  " + item.getAddress());
        } else {
            tvAddress.setVisibility(View.GONE);
        }


    }

    static String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getWeekOfDate(Date date) {

        Calendar cal = Calendar.getInstance();
        // A null date leaves the calendar at the current time in the default time zone.
        if (date != null) {
            cal.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekOfDays, e.g.
        // Calendar.MONDAY, 2, gives "周一".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String datatime, String address);
    }

}
