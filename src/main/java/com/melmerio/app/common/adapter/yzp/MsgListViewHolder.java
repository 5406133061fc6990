/*
 * Binds one health-advice conversation into a list row, showing its title, date, reply state and
 * unread badge. SetItemView inflates item_healthadvise and stores the activity used for
 * navigation, so it must run before fillData. Tapping the row clears that item's unread count in
 * the shared list. When the unread counts of all items add up to zero, it posts a RefreshFreeResp
 * on EventBus. It then opens AdviseMsgActivity for a result with the tapped conversation.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.index.healthadvise.AdviseMsgActivity;
import com.melmerio.person_comm_library.model.event.RefreshFreeResp;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgListViewHolder extends BaseViewHolder<MsgAdviseListBean.MsgInfo> {

    private View rootView;
    private BaseActivity mBaseActivity;
    private Context context;
    private List<MsgAdviseListBean.MsgInfo> mList;
    private int position;

    @Override
    public void fillData(List<MsgAdviseListBean.MsgInfo> mList, final int position) {
        final MsgAdviseListBean.MsgInfo info = mList.get(position);

        TextView advise_topic = (TextView) rootView.findViewById(R.id.advise_topic);
        TextView tv_date = (TextView) rootView.findViewById(R.id.tv_date);
        final TextView tv_reply = (TextView) rootView.findViewById(R.id.tv_reply);
        final Button bt_unread = (Button) rootView.findViewById(R.id.bt_unread);

        // The list and position are kept so the row knows which item it currently shows; the click
        // handler itself uses the values captured from this call.
        this.mList = mList;
        this.position = position;

        advise_topic.setText(info.getTitle());
        tv_date.setText(transferLongToDate("yyyy年MM月dd日",
                Long.parseLong(info.getCtime() + "000")));
        // State "2" marks an ended session in grey; otherwise reply "0" shows "not yet replied" in
        // grey and any other value shows "replied" in green.
        if (info.getState().equals("2")) {
            tv_reply.setText("已终止会话");
            tv_reply.setTextColor(0xff989898);
        } else {
            if (info.getReply().equals("0")) {
                tv_reply.setText("暂未回复");
                tv_reply.setTextColor(0xff989898);
            } else {
                tv_reply.setText("已回复");
                tv_reply.setTextColor(0xff19c471);
            }
        }

        // Badge shows the unread count and is hidden at zero.
        if (info.getUnread() == 0) {
            bt_unread.setVisibility(View.GONE);
        } else {
            bt_unread.setText(info.getUnread() + "");
            bt_unread.setVisibility(View.VISIBLE);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is cleared at once on tap, before the next screen opens, so the row
                // looks read without waiting for a reload.
                bt_unread.setText("0");
                bt_unread.setVisibility(View.GONE);
                tv_reply.setTextColor(0xff5fb63c);
                //判断总和，如果为0，就刷新
                if (mList != null && mList.size() > 0) {
                    int count = 0;
                    // The item's unread count is zeroed in the same list the adapter holds, so the
                    // total below and later rebinds see the change.
                    mList.get(position).setUnread(0);
                    for (int i = 0; i < mList.size(); i++) {
                        count = count + mList.get(i).getUnread();
                    }
                    // The event fires only when no item in the list has unread messages left. For
                    // example, counts [2, 0] become [0, 0] after tapping the first item and
                    // trigger the post.
                    if (count == 0) {
                        EventBus.getDefault().post(new RefreshFreeResp());
                    }
                }

                Bundle send = new Bundle();
                send.putSerializable("cur_msgInfo", info);
                // Request code 111 is how the launching activity recognises the result from this
                // screen; the conversation goes along under "cur_msgInfo".
                mBaseActivity.loadActivityNormForResult(
                        AdviseMsgActivity.class, send, 111);
            }
        });

    }

    @Override
    public View SetItemView(Context context, BaseActivity mBaseActivity) {
        rootView = View.inflate(context, R.layout.item_healthadvise, null);
        this.context = context;
        this.mBaseActivity = mBaseActivity;
        return rootView;
    }

    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
