/*
 * Binds one consultation row per item. A null name or reply shows as blank text. The state code
 * picks its label from STATES, and the unread badge is visible only above zero. The avatar loads
 * through GlideImageLoaderUtil into iv_head.
 */
package com.melmerio.m.melmerio.modular.chat;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图文问诊会话行：医生头像、姓名、最新回复、时间（ctime 为秒）、状态、未读数
 */
public class ReceptionListAdapter extends BaseQuickAdapter<ReceptionListResp.ConsultContent> {

    /**
     * The state code is the array index: 0 shows the first label and 7 the last. Any code outside
     * 0..7 shows a blank label.
     */
    private static final String[] STATES = {"重新咨询", "待分配", "已分配", "服务中", "已完成", "已关闭", "已转诊", "已退款"};

    public ReceptionListAdapter(int layoutResId, List<ReceptionListResp.ConsultContent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceptionListResp.ConsultContent item) {
        holder.setText(R.id.tv_name, item.getName() == null ? "" : item.getName());
        holder.setText(R.id.tv_reply, item.getReply() == null ? "" : item.getReply());
        holder.setText(R.id.tv_time, formatTime(item.getCtime()));
        holder.setText(R.id.tv_state, item.getState() >= 0 && item.getState() < STATES.length ? STATES[item.getState()] : "");
        // The count text is set even when it is 0; the next line then hides the badge.
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnread()));
        holder.getView(R.id.tv_unread).setVisibility(item.getUnread() > 0 ? View.VISIBLE : View.GONE);
        GlideImageLoaderUtil.displayDefalutImageUser(mContext, item.getImage(), (ImageView) holder.getView(R.id.iv_head));
    }

    /**
     * ctime holds seconds, so it is multiplied by 1000 to get the milliseconds Date expects. A
     * null or non-numeric value throws NumberFormatException, a RuntimeException, and the row
     * shows no time. Formatting uses the device's default time zone.
     */
    private static String formatTime(String ctime) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(ctime) * 1000L));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
