package com.melmerio.person_comm_library.view;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.yzp.VideoWordDiagnoseMsgBean;

import java.util.List;

/**
 * Presenter and view contract for the video consultation message screen.
 */
public interface VideoMsgAdviseContract {
    interface IVideoMsgAdvisePresenter  {
        /**
         * Sends the image messages in the display list for the given serial number.
         */
        void sendImgMsg(List<VideoWordDiagnoseMsgBean> toDisplayList, String serial_on);
        void sendMsg(String client_name, String diagnose_info1, String icon_url, String serial_no);
        void compressImg(List<String> sendImgList);
    }

    interface IVideoMsgAdviseView extends IBaseViewRecycle<VideoWordDiagnoseMsgBean> {
        List<VideoWordDiagnoseMsgBean> getData();
        boolean isTeam();
        RecyclerView getRecyclerView();
        String getUserAvatar();
        String getDoctorName();
        Handler getHandler();
        /**
         * Called once image messages for this serial number have been sent.
         */
        void sendImgMsgSuccess(String serial_no);
    }
}
