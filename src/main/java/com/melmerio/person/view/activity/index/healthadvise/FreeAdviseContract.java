/*
 * Pairs the view and presenter interfaces for free consultation: paged topic listing, posting a
 * question, and loading the tag choices.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.FreeTagResp;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;

import java.util.List;

public interface FreeAdviseContract {

    interface IFreeAdviseView extends IBaseViewRecycle<MsgAdviseListBean.MsgInfo> {
        /**
         * Receives the topic_id the server returns for a newly posted question.
         */
        void addQuestionSuccess(String topicId);

        void getTagSuccess(List<FreeTagResp> data);
    }

    interface IFreeAdvisePresenter {
        void getList(int currentPage);
        /**
         * Sends the question text, family code, image count, photo list and a single tags string
         * in one request.
         */
        void addFreeQuestion(String msg, String familycode, int image_num, List<String> photoList, String tags);

        void getTagList();
    }
}
