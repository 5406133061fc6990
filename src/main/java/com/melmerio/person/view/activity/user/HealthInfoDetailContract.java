/*
 * Pairs the detail screen's view callbacks with presenter calls that collect or like an article
 * and act on a topic. Each callback passes back the type it was called with, and for topics the
 * status as well.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

/**
 * 资讯/话题详情：收藏、点赞资讯，收藏、点赞话题
 */
public interface HealthInfoDetailContract {

    interface IHealthInfoDetailView extends IBaseView<String> {
        void collectSuccess(BaseTResp<Integer> o, String type);

        void collectError(String type);

        void likeSuccess(BaseTResp<Integer> o, String type);

        void likeError(String type);

        void likeTalkSuccess(BaseResp o, String type, String status);

        /**
         * When the request fails, the presenter passes null for o.
         */
        void likeTalkFail(BaseTResp<Void> o, String type, String status);
    }

    interface IHealthInfoDetailPresenter {
        /**
         * 收藏/取消收藏资讯，type 1 收藏 2 取消
         */
        void collect(String id, String type);

        /**
         * 点赞/取消点赞资讯，type 1 点赞 2 取消
         */
        void like(String id, String type);

        /**
         * 话题操作，status 1 收藏 2 点赞，type 1 做 0 取消
         */
        void talkLike(String topic_id, String status, String type);
    }
}
