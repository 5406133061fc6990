/*
 * Contract between the collected-topic list and its presenter. The view adds a delete-success
 * callback to list loading, and the presenter fetches pages and cancels a topic.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.MyTalkResp;

/**
 * 文件描述 :  我收藏的话题  Contract
 */
public interface MyTalkContract {

    interface IMyTalkView extends IBaseViewRecycle<MyTalkResp>{
        public void deleTalkSuccess();
    }

    interface IMyTalkPresenter{
        void getTopicLisr(int page, int pagesize, int type);
        void cancelTalk(String topic_id,String type,String status);
    }

}
