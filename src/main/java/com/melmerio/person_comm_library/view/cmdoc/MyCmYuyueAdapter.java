/*
 * Binds one booking row: the doctor photo and details, the fee, an online or offline label, the
 * booked day with its weekday and time range, and a status label chosen from the numeric state. A
 * confirmed online booking that allows video replaces the status label with a consult button. The
 * detail link and that button both open YuyueMessageActivity, passing the booking id under
 * "doc_bespeak_id". getWeekOfDate turns a date into a Chinese weekday name through weekOfDays.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.MyCmYuyueResp;
import com.melmerio.person_comm_library.util.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的中医预约adapter
 */
public class MyCmYuyueAdapter extends BaseQuickAdapter<MyCmYuyueResp> {

    public MyCmYuyueAdapter(int layoutResId, List<MyCmYuyueResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MyCmYuyueResp myCmYuyuesp) {
        CircleImageView civ_head = baseViewHolder.getView(R.id.iv_doctor_icon);
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(myCmYuyuesp.getImages_url()), civ_head, R.drawable.default_doctor_loading_icon);
        baseViewHolder.setText(R.id.tv_doc_name, myCmYuyuesp.getDoctor_name());
        baseViewHolder.setText(R.id.tv_doc_pro, myCmYuyuesp.getProfession());
        baseViewHolder.setText(R.id.tv_dept, myCmYuyuesp.getDept_name());
        baseViewHolder.setText(R.id.tv_hos, myCmYuyuesp.getHos_name());

        baseViewHolder.setText(R.id.tv_wenzhen_price, myCmYuyuesp.getAdvance_fee() + "元");
        if ("1".equals(myCmYuyuesp.getIs_online())) {
            baseViewHolder.setText(R.id.tv_wenzhen_type, "线上问诊：");
        } else {
            baseViewHolder.setText(R.id.tv_wenzhen_type, "线下就诊：");
        }
        // begin_date is treated as a seconds timestamp. Appending "000" as text multiplies it by
        // 1000 to give milliseconds, so "1500000000" becomes 1500000000000.
        Date date = new Date(Long.parseLong(myCmYuyuesp.getBegin_date() + "000"));
        baseViewHolder.setText(R.id.tv_yuyue_time, DateUtil.formatDate(date) + "  " + getWeekOfDate(date) + "  " + myCmYuyuesp.getBegin_time() + "-" + myCmYuyuesp.getEnd_time());
        baseViewHolder.setText(R.id.tv_add_time, myCmYuyuesp.getAdd_time());
        // 最后面的状态文字信息
        TextView tv_state_txt = (TextView) baseViewHolder.getView(R.id.tv_state_txt);
        TextView tvWenzhen = (TextView) baseViewHolder.getView(R.id.tv_yuyue_wenzhen);
        int state = Integer.valueOf(myCmYuyuesp.getState());
        // Rows are recycled, so the selected style is reset on each bind; only the offline branch
        // of state 2 sets it back to true.
        tv_state_txt.setSelected(false);
        // Each branch sets the visibility of both views, because a recycled row may still carry
        // another state's layout. A state outside 0 to 8 matches no branch and keeps the row's
        // previous text and visibility.
        if (state == 0) {
            tv_state_txt.setText("待付款");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 1) {
            tv_state_txt.setText("待确定");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 2) {
            // The video button appears only when can_video is 1 and is_online is "1". Otherwise
            // state 2 shows the pending-visit label in the selected style.
            if (myCmYuyuesp.getCan_video() == 1 && "1".equals(myCmYuyuesp.getIs_online())) {
                tv_state_txt.setVisibility(View.GONE);
                tvWenzhen.setVisibility(View.VISIBLE);
                tv_state_txt.setSelected(false);
            } else {
                tv_state_txt.setText("待就诊");
                tv_state_txt.setVisibility(View.VISIBLE);
                tvWenzhen.setVisibility(View.GONE);
                tv_state_txt.setSelected(true);
            }
        } else if (state == 3) {
            tv_state_txt.setText("已完成");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 4) {
            tv_state_txt.setText("已取消");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 5) {
            tv_state_txt.setText("已失效");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 6) {
            tv_state_txt.setText("退款中");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 7) {
            tv_state_txt.setText("已退款");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        } else if (state == 8) {
            tv_state_txt.setText("退款失败");
            tv_state_txt.setVisibility(View.VISIBLE);
            tvWenzhen.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled row opens the booking it now shows
        // rather than the one it showed before.
        baseViewHolder.getView(R.id.tv_yuyue_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, new Intent(mContext, YuyueMessageActivity.class).putExtra("doc_bespeak_id", myCmYuyuesp.getDespeak_id()));
            }
        });

        tvWenzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startActivity(mContext, new Intent(mContext, YuyueMessageActivity.class).putExtra("doc_bespeak_id", myCmYuyuesp.getDespeak_id()));
            }
        });
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
     * maps to index 6.
     */
    static String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A null date falls back to the current time from Calendar.getInstance.
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Keeps the index at zero or above, which is the first entry.
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }
}
