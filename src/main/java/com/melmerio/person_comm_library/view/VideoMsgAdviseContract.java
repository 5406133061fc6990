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
         * Adds a message item for the image at imgPath to the display list and uploads the image.
         */
        void sendImgMsg(List<VideoWordDiagnoseMsgBean> toDisplayList, String imgPath);
        void sendMsg(String roomID, String targetId, String clientName, String msg);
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
         * Called once the image has been uploaded, with the url of the uploaded image.
         */
        void sendImgMsgSuccess(String url);
    }
}
