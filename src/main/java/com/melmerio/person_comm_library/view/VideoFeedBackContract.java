/*
 * Defines the feedback view, which takes a BaseTResp<Void> result through IBaseView, and the calls
 * its presenter offers.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

public interface VideoFeedBackContract {
    interface IVideoFeedBackView extends IBaseView<BaseTResp<Void>> {
    }

    interface IVideoFeedBackPresenter {
        /**
         * Every value travels as a string, including the score.
         */
        void feedBack(String applyId, String docCode, String familyCode,String score,String content, String tag);

        void setIntegral(String point_code);
    }
}
