/*
 * Pairs the consultation-list screen with its presenter. The view adds notification and
 * unread-badge hooks to the generic recycle view. The presenter takes row taps, a mark-read
 * request and the two chat events.
 */
package com.melmerio.m.melmerio.modular.chat;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.event.MsgEventChatRefresh;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;

/**
 * 图文问诊会话列表 Contract
 */
public interface ReceptionListContract {

    /**
     * The implementing presenter reads the adapter and context through this view, so the view must
     * keep supplying both.
     */
    interface IReceptionListView extends IBaseViewRecycle<ReceptionListResp.ConsultContent> {
        void showNotification();

        void cancelNotification();

        /**
         * 会话未读总数
         */
        void notifyNavReadCount(int unread);
    }

    /**
     * This interface has no list-loading methods; in ReceptionListActivityPresent, paging comes
     * from BasePresenterRecycle instead.
     */
    interface IReceptionListPresenter {
        /**
         * 设置消息已读
         */
        void setMsgRead(String type, String code_type);

        /**
         * 打开第 position 条会话
         */
        void itemClick(int position, ReceptionListResp.ConsultContent consultContent);

        /**
         * 收到新的聊天消息：重新加载列表
         */
        void onMsgEventNewChat(MsgEventNewChat msg);

        /**
         * 聊天界面退出时带回的最新一条消息：更新对应会话
         */
        void onMsgEventChatRefresh(MsgEventChatRefresh msg);
    }
}
