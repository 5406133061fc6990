/*
 * Declares the view and presenter pair for a consultation chat screen. The view is a recycler view
 * of history messages. It gives the presenter the state it reads, such as the tuid, state, apply
 * id, time and from-pay flag. It also offers switches for the input mode, the emoji panel, voice
 * buttons and the end status. The presenter covers paging history, sending text, image and voice
 * messages, playing voice, reacting to new-chat and recipe events, and starting and ending a
 * consultation.
 */
package com.melmerio.person_comm_library.view.chat;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;
import com.melmerio.person_comm_library.model.event.RecipeNewResp;

public interface MsgAdviseContract {
    interface IMsgAdviseView extends IBaseViewRecycle<MsgAdviseListResp.HistoryMsg> {
        String getTuid();

        int getMState();

        String getTitleName();

        boolean getFromPay();

        void setFromPay(boolean pay);

        String getCTime();

        String getApplyId();
        // 开启记录列表等待更新

        void doPageRefresh();

        void loadSuccess(MsgAdviseListResp msgAdviseListResp);

        void showEndStatus(String apply_id, String ctime, boolean isShowGrade);

        void updateTile(String title);

        void setUserInfo(MsgAdviseListResp.MsgAdviseUserInfo mUserInfo);

        void emoStatus();

        void setStop(boolean isStop);

        RecyclerView getRecyclerView();

        void showEmoFragment(boolean isShowing);

        void setLeftCount(int totalCount);

        void enterPatientActivity();

        /**
         * Gives the presenter the view's Handler for posting work to the screen.
         */
        Handler getHandler();

        void voiceStatus();

        void defaultStatus();

        /**
         * Declared again here from IBaseViewRecycle for this view.
         */
        @Override
        void refreshComplete();

        void setVoiceClickStatus();

        void setVoiceNormalStatus();

        void dismiss();

        void showStatus(String apply_id, String ctime);
    }

    interface IMsgAdvisePresenter {
        // 获取历史消息记录

        void getMsgAdviseList(int pageNo, int pageSize);

        void onMsgEventNewChat(MsgEventNewChat event);

        void sendImageMsg(String imagePath);

        /**
         * Sends one message for the apply id. Text, image, sound file, sound length and type are
         * all passed as strings.
         */
        void sendMsg(String applyId, String msg, String img, String soundFile, String soundLength, String type);

        void startPlayVoice(MsgAdviseListResp.HistoryMsg historyMsg);

        void stopPlayVoice();

        void onItemClick(MsgAdviseAdapter mTAdapter, View view, int position);

        void covertVoiceFile(String cacheVoicePath);

        /**
         * Takes the voice length, the voice data and the local file path of a recording.
         */
        void uploadVoiceFile(float voiceLength, String voiceData, String localPath);

        void setTopicRead();

        void endConsult();

        /**
         * 发起咨询
         */
        void startConsult();

        void setMsgRead(String type, String code_type);

        /**
         * Sends a history message again.
         */
        void repeatSendMsg(MsgAdviseListResp.HistoryMsg msg);

        void onRecipeNewEvent(RecipeNewResp event);


    }
}
