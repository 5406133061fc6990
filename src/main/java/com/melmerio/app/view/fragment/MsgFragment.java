/*
 * Shows the local message sessions as a two-line list. It refreshes on every resume and on each
 * local update broadcast received while resumed. refresh reloads msgList from
 * ShowMsgListDBController, rebuilds the adapter's title strings in the same order, and reports the
 * total unread count to a host that implements OnUnReadMessageUpdateListener. A tap first clears
 * that session's unread count in the database, then opens a screen chosen by the session's gid.
 */
package com.melmerio.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.app.view.activity.index.expertteam.MsgToExpertActivity;
import com.melmerio.app.view.activity.message.PushNewsActivity;
import com.melmerio.app.view.activity.message.QunMsgActivity;
import com.melmerio.app.view.activity.message.SystemMsgActivity;
import com.melmerio.app.view.activity.message.ZhushouActivity;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版主页的“消息”页：列出推送服务写入本地库的各个会话（健康助手、系统消息、资讯、专家团队、群聊），
 * 每行是名称、未读数和最后一条内容；点一行打开对应的页面并清掉它的未读数。
 * 未读总数通过 OnUnReadMessageUpdateListener 告诉所在的页面（MainActivity 的红点）。
 */
public class MsgFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /** 与 PushService 写入会话时用的 gid 相同 */
    private static final String GID_HEALTH_ASSISTANT = "healthAssistant";
    private static final String GID_SYSTEM_MSG = "system_msg";
    private static final String GID_NEWS = "newsPush";
    /**
     * Team chat gids are this prefix followed by the team id.
     */
    private static final String GID_TEAM_CHAT_PREFIX = "team_chat";

    /**
     * Implemented by the host activity to receive the total unread count after each refresh.
     */
    public interface OnUnReadMessageUpdateListener {
        void unReadMessageUpdate(int allUnReadCount);
    }

    private ListView listView;
    /**
     * Kept in the same order as the adapter's strings, so position i refers to the same session in
     * both.
     */
    private final List<ShowMsgBean> msgList = new ArrayList<ShowMsgBean>();
    private ArrayAdapter<String> adapter;

    /** 推送服务收到新消息后发出的广播 */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        // text1 shows the title string held by the adapter, and text2 is filled in getView from
        // msgList at the same position.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ShowMsgBean bean = msgList.get(position);
                ((android.widget.TextView) view.findViewById(android.R.id.text2)).setText(bean.getContent());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("healthinfo update");
        filter.addAction("healthAssistant update");
        filter.addAction("groupchat update");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(updateReceiver, filter);
        }
        // Reloads on every resume, so messages that arrived while the fragment was paused still
        // show.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so updates are received only while the
        // fragment is resumed.
        getActivity().unregisterReceiver(updateReceiver);
    }

    private void refresh() {
        msgList.clear();
        adapter.clear();
        int unread = 0;
        // When logged out, the list stays empty and the reported unread count is 0.
        if (SpTools.isUserLogin(getActivity())) {
            ShowMsgListDBController controller = ShowMsgListDBController.getInstance(getActivity());
            List<ShowMsgBean> list = controller.getListFromDB();
            if (list != null) {
                msgList.addAll(list);
            }
            unread = controller.getAllUnReadCount();
        }
        for (ShowMsgBean bean : msgList) {
            // A session with 3 unread shows as its title followed by "（3）", and a session with
            // none shows the title alone.
            adapter.add(title(bean) + (bean.getCount() > 0 ? "（" + bean.getCount() + "）" : ""));
        }
        // Sent on every refresh, including when the count is 0.
        if (getActivity() instanceof OnUnReadMessageUpdateListener) {
            ((OnUnReadMessageUpdateListener) getActivity()).unReadMessageUpdate(unread);
        }
    }

    private String title(ShowMsgBean bean) {
        String gid = bean.getGid();
        if (GID_HEALTH_ASSISTANT.equals(gid)) {
            return "健康助手";
        } else if (GID_SYSTEM_MSG.equals(gid)) {
            return "系统消息";
        } else if (GID_NEWS.equals(gid)) {
            return "最新资讯";
        }
        // Any other gid shows the group name stored with the session.
        return bean.getGname();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShowMsgBean bean = msgList.get(position);
        String gid = bean.getGid();
        // Cleared before navigating; the list shows the change after the next refresh, at the
        // latest when this fragment resumes.
        ShowMsgListDBController.getInstance(getActivity()).clearUnread(gid);
        Bundle args = new Bundle();
        if (GID_HEALTH_ASSISTANT.equals(gid)) {
            loadActivityNorm(ZhushouActivity.class);
        } else if (GID_SYSTEM_MSG.equals(gid)) {
            loadActivityNorm(SystemMsgActivity.class);
        } else if (GID_NEWS.equals(gid)) {
            // 资讯会话里存的是最后一条资讯的相对地址，打开方式与推送通知相同
            Intent intent = new Intent(getActivity(), PushNewsActivity.class);
            // The current time in milliseconds is appended to the stored relative address.
            intent.putExtra("url", ServiceURL.SERVICEURL + bean.getUser_image() + System.currentTimeMillis());
            startActivity(intent);
        } else if (gid != null && gid.startsWith(GID_TEAM_CHAT_PREFIX)) {
            // The team id is the gid minus the prefix, so "team_chat42" gives "42".
            args.putString("team_id", gid.substring(GID_TEAM_CHAT_PREFIX.length()));
            args.putString("team_name", bean.getGname());
            args.putString("team_icon", bean.getGicon());
            loadActivityNorm(MsgToExpertActivity.class, args);
        } else {
            // Every remaining gid opens the group chat screen with its id, name and icon.
            args.putString("gid", gid);
            args.putString("gname", bean.getGname());
            args.putString("gicon", bean.getGicon());
            loadActivityNorm(QunMsgActivity.class, args);
        }
    }
}
