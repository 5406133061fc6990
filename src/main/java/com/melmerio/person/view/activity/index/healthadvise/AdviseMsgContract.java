package com.melmerio.person.view.activity.index.healthadvise;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.FAQBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * MVP contract for the health adviser message screen.
 */
public interface AdviseMsgContract {
    interface IAdviseMsgPresenter {
        void getUserInfo();

        /**
         * 发送图片消息
         *
         * @param mUserId
         * @param mAdviserid
         * @param msgType
         * @param mImagePath
         * @param topic
         * @param code_type
         */
        void sendImageMsg(String mUserId, String mAdviserid, String msgType, String mImagePath, String topic, String code_type, String applyId);

        /**
         * 发送文字消息
         *
         * @param mUserId
         * @param mAdviserid
         * @param msgType
         * @param content
         * @param topic
         * @param code_type
         */
        void sendTextMsg(String mUserId, String mAdviserid, String msgType, String content, String topic, String code_type, String applyId);

        /**
         * 根据主题获取消息记录
         *
         * @param page
         * @param topic
         * @param type
         */
        void getMsgHistory(String page, String topic, String type);

        /**
         * itemId is passed back unchanged in getFAQSuccess so the view can place the
         * answer.
         */
        void getFAQ(String faqId, String itemId, String code_type);

        void getConsultantDetail();

        /**
         * The two overloads call different endpoints. Only the two-argument form posts an
         * AllReadResp event.
         */
        void setMsgRead(String applyId);

        void setMsgRead(String applyId, String type);

    }

    /**
     * Paging of history messages is driven through IBaseViewRecycle.
     */
    interface IAdviseMsgView extends IBaseViewRecycle<HistoryMsgListBean.HistoryMsg> {

        /**
         * A topic id of "-1" makes load-more skip the request and only end the refresh.
         */
        String getTopicId();

        String getMsgType();

        boolean getIsEnd();

        PtrFrameLayout getPtrFrameLayout();

        void getUserInfoSuccess(UserInfoResp userInfo);

        /**
         * Receives the topic returned by the server for the sent message.
         */
        void sendImageMsgSuccess(String topic);

        void sendTextMsgSuccess(String topic);

        void getHistoryMsgSuccess(HistoryMsgListBean historyMsgListBean);

        void getFAQSuccess(FAQBean faqBean, String itemId);

        void getConsultantDetailSuccess(String url);

        void sendTextMsgError();

        void sendImageMsgError();
    }
}
