/*
 * Binds each free-consultation topic row. A row shows its title, its creation date in
 * year-month-day form, a status label in a matching color, and an unread badge that is hidden when
 * the count is zero.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FreeAdviseAdapter extends BaseQuickAdapter<MsgAdviseListBean.MsgInfo> {

    ItemClickListener mOnItemClickListener;
    Context mContext;
    public FreeAdviseAdapter(int layoutResId, List<MsgAdviseListBean.MsgInfo> data, Context context, ItemClickListener itemClickListener) {
        super(layoutResId, data);
        mContext=context;
        mOnItemClickListener=itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgAdviseListBean.MsgInfo item) {
        TextView advise_topic = (TextView) baseViewHolder.getView(R.id.advise_topic);
        TextView tv_date = (TextView) baseViewHolder.getView(R.id.tv_date);
        TextView tv_reply = (TextView) baseViewHolder.getView(R.id.tv_reply);
        Button bt_unread = (Button) baseViewHolder.getView(R.id.bt_unread);

        // Titles containing "herf" have every tag and newline removed; other titles are shown as
        // they are.
        if (item.getTitle().contains("herf")) {
            advise_topic.setText(item.getTitle().replaceAll("\\<.*?>|\\n", ""));
        } else {
            advise_topic.setText(item.getTitle());
        }
        // ctime holds seconds, so "000" is appended to give milliseconds before formatting.
        tv_date.setText(transferLongToDate("yyyy年MM月dd日", Long.parseLong(item.getCtime() + "000")));
        // State "2" shows the completed label and hides the continue area. Any other state checks
        // reply: "0" shows not replied, and any other value shows replied.
        if (item.getState().equals("2")) {
            tv_reply.setText("已完成");
            tv_reply.setTextColor(mContext.getResources().getColor(R.color.profession_c));
            baseViewHolder.setVisible(R.id.rl_continue,false);
        }
        else {
            if (item.getReply().equals("0")) {
                tv_reply.setText("暂未回复");
                tv_reply.setTextColor(mContext.getResources().getColor(R.color.healthinfo_zuanti));
            }
            else {
                tv_reply.setText("已回复");
                tv_reply.setTextColor(mContext.getResources().getColor(R.color.day_colorPrimary));
            }
            baseViewHolder.setVisible(R.id.rl_continue,true);
        }
        if (item.getUnread() == 0) {
            bt_unread.setVisibility(View.GONE);
        }
        else {
            // The count is put into a string by concatenation, e.g. 3 shows "3".
            bt_unread.setText("" + item.getUnread());
            bt_unread.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 日期转换
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }
}
