/*
 * Binds one appointment entry into a list row. SetItemView inflates the row layout and keeps the
 * context and root view. fillData later finds each child view in that root and fills it from the
 * entry at the given position, so SetItemView must run before fillData. The creation time is
 * turned from seconds into date and time text, and the numeric status picks both a label and a
 * text colour.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.util.List;

public class YuYueViewHolder extends BaseViewHolder<YuYueListBean.ListEntity> {

    private Context mContext;
    private View rootView;
    public static int[] icons = new int[]{
            R.drawable.apply_image_circle01,
            R.drawable.apply_image_circle02,
            R.drawable.apply_image_circle03
    };
    /**
     * Indexed by status minus one, so status 1 maps to index 0 and status 5 to index 4; a status
     * outside 1..5 has no label.
     */
    public static String[] states = new String[]{"预约中", "已取消", "预约成功", "预约失败", "超时取消"};

    @Override
    public void fillData(List<YuYueListBean.ListEntity> mList, int position) {
        // The position must be a valid index into mList; the same position also selects the state
        // icon below.
        YuYueListBean.ListEntity info = mList.get(position);
        TextView tv_date = (TextView) rootView.findViewById(R.id.tv_date);
        TextView tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        TextView tv_user = (TextView) rootView.findViewById(R.id.tv_user);
        TextView tv_hos = (TextView) rootView.findViewById(R.id.tv_hos);
        TextView keshi = (TextView) rootView.findViewById(R.id.keshi);
        TextView tv_state = (TextView) rootView.findViewById(com.symetia.ecg.axd.lib.R.id.tv_state);
        ImageView iv_state = (ImageView) rootView.findViewById(R.id.iv_state);
        // create_time is a string of seconds, multiplied by 1000L into milliseconds as a long,
        // e.g. "120" gives 120000; the same value feeds both the date and the time field.
        tv_date.setText(Tools.transferLongToDate("yyyy.MM.dd", Long.parseLong(info.getCreate_time()) * 1000L));
        tv_time.setText(Tools.transferLongToDate("HH:mm", Long.parseLong(info.getCreate_time()) * 1000L));
        tv_user.setText(info.getPatname());
        tv_hos.setText(info.getHos_name());
        keshi.setText(info.getDepartment());
        // Icons cycle with the row position, e.g. position 4 gives 4 % 3 = 1, the second drawable.
        iv_state.setImageResource(icons[position % 3]);
        // 2、4、5 为取消或失败状态，3 为预约成功
        int state_type = Integer.parseInt(info.getStatus());
        if (state_type == 2 || state_type == 4 || state_type == 5) {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.feedback_word_red));
            tv_state.setText(states[state_type - 1]);
        } else if (state_type == 3) {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.common_deep_green));
            tv_state.setText(states[state_type - 1]);
        } else {
            // 预约中状态
            tv_state.setTextColor(mContext.getResources().getColor(R.color.orange));
            // Any status other than 2 to 5 lands in this branch, and it must be 1 for
            // states[state_type - 1] to exist.
            tv_state.setText(states[state_type - 1]);
        }
    }

    @Override
    public View SetItemView(Context context, BaseActivity mBaseActivity) {
        // Both fields are kept for fillData: mContext resolves colours and rootView is searched
        // for the child views.
        mContext = context;
        rootView = View.inflate(context, R.layout.item_yuyue, null);
        return rootView;
    }
}
