/*
 * Binds each appointment list row. It formats the creation time, shows the patient, hospital and
 * department, and writes the status text from states in a colour chosen by status code.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;
import com.melmerio.person_comm_library.util.YytDateUtil;

import java.util.List;

public class YuYueListAdapter extends BaseQuickAdapter<YuYueListBean.ListEntity> {
    /**
     * Used only to resolve status colours from resources.
     */
    private Context mContext;

    public static int[] icons = new int[]{
            R.drawable.apply_image_circle01,
            R.drawable.apply_image_circle02,
            R.drawable.apply_image_circle03
    };

    /**
     * Indexed by status - 1 in the same order as YuYueDetailActivity.states, so both screens name
     * a code the same way.
     */
    public static String[] states = new String[]{"预约中", "已取消", "预约成功", "预约失败", "超时取消"};
    public YuYueListAdapter(int layoutResId, List<YuYueListBean.ListEntity> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, YuYueListBean.ListEntity info) {
        /** 添加时间 */
        helper.setText(R.id.tv_date, YytDateUtil.transferLongToDate("yyyy-MM-dd HH:mm", Long.valueOf(Long.parseLong(info.getCreate_time()) * 1000)));
        /** 预约人 */
        helper.setText(R.id.tv_user, info.getPatname());
        helper.setText(R.id.tv_hospital, info.getHos_name());
        helper.setText(R.id.tv_department, info.getDepartment());
        // status must parse to a number from 1 to 5, or the lookup at states[state_type - 1] falls
        // outside the array.
        int state_type = Integer.parseInt(info.getStatus());
        // Codes 2 and 5 share one grey-style colour and 4 has its own red; 1, 3 and any other code
        // take the default. For example, "4" is drawn in yuyue_fail_red as states[3].
        switch (state_type){
            case 2:
            case 5:
                helper.setTextColor(com.symetia.ecg.axd.lib.R.id.tv_state,mContext.getResources().getColor(R.color.day_infoTextColor));
                break;
            case 4:
                helper.setTextColor(com.symetia.ecg.axd.lib.R.id.tv_state,mContext.getResources().getColor(R.color.yuyue_fail_red));
                break;
            default:
               helper.setTextColor(com.symetia.ecg.axd.lib.R.id.tv_state,mContext.getResources().getColor(R.color.day_textColor));
                break;
        }
        // The text is set after the colour, for every code.
        helper.setText(com.symetia.ecg.axd.lib.R.id.tv_state,states[state_type - 1]);

    }
}
