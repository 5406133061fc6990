/*
 * Binds each MsgResp row of the message home list: icon, title, latest content preview, a
 * shortened timestamp and an unread counter badge. convert takes the content, time and unread
 * count from the nested resp and msg_data when present, and falls back to a fixed placeholder text
 * otherwise. getDate cuts a "date time" string down to the time when the date part matches today
 * as formatted by DateUtil, and down to the date otherwise. An extra red icon is shown only on the
 * row at layout position 1, and only when that row has unread messages.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.MsgResp;

import java.util.Date;
import java.util.List;

/**
 * 消息 首页Adapter
 */

public class OtherMsgAdapter extends BaseQuickAdapter<MsgResp> {

    /**
     * Context supplied by the creator and used for image loading in convert.
     */
    Context mContext;

    public OtherMsgAdapter(int layoutResId, List<MsgResp> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgResp msgResp) {
        ImageView iv_red_icon = baseViewHolder.getView(R.id.iv_red_icon);
        // The row icon is loaded as a rounded image from getIcon().
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, "", baseViewHolder.getView(R.id.msg_headview), msgResp.getIcon());
        baseViewHolder.setText(R.id.title, msgResp.getTitle());
        String content = "";
        // Stays 0 when there is no msg_data, so the badge and red icon are hidden for that row.
        int count = 0;
        //处理下数据展示
        if (msgResp != null && msgResp.getResp() != null && msgResp.getResp().getMsg_data() != null) {

            // Repeats the outer null checks and also requires non-empty content; empty content
            // gets the placeholder, while the date and unread count are still set below.
            if (msgResp != null && msgResp.getResp() != null && msgResp.getResp().getMsg_data() != null &&
                    StringUtil.isNotEmpty(msgResp.getResp().getMsg_data().getContent())) {
                content = msgResp.getResp().getMsg_data().getContent();
            } else {
                content = "暂时没有新的通知哦";
            }

            baseViewHolder.setText(R.id.content, content);
            // Trimmed before splitting so that leading or trailing spaces do not change the number
            // of parts getDate sees; getCtime must not be null here.
            baseViewHolder.setText(R.id.date, getDate(msgResp.getResp().getMsg_data().getCtime().trim()));
            count = msgResp.getResp().getUnread_num();

        } else {
            content = "暂时没有新的通知哦";
            baseViewHolder.setText(R.id.content, content);

        }

        if (count > 0) {
            baseViewHolder.setText(R.id.bt_count, count + "");
            baseViewHolder.setVisible(R.id.bt_count, true);
            // Only this position gets the extra red icon; every other row with unread messages
            // hides it.
            if (baseViewHolder.getLayoutPosition() == 1) {//健康顾问显示调研红点
                iv_red_icon.setVisibility(View.VISIBLE);
            } else {
                iv_red_icon.setVisibility(View.GONE);
            }

        } else {
            baseViewHolder.setVisible(R.id.bt_count, false);
            iv_red_icon.setVisibility(View.GONE);
        }

    }

    /**
     * Example: for "D T" where D equals DateUtil.formatDate(new Date()), the result is T, and for
     * another day it is D; strings that are empty, have no space, or split into more than two
     * parts (such as two spaces in a row) are returned unchanged.
     */
    private String getDate(String date) {

        if (StringUtil.isNotEmpty(date)) {
            if (date.contains(" ")) {
                String[] dateArray = date.split(" ");
                if (dateArray.length == 2) {
                    // A match happens only when DateUtil.formatDate produces the same text format
                    // as the date part of the server string.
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
