/*
 * Declares the roles for the list of collected articles. The presenter cancels one collection by
 * position, id and status, and the view is told the removed position on success.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectBean;

/**
 * 我收藏的资讯 Contract
 */
public interface MyCollectContract {

    interface IMyCollectView extends IBaseViewRecycle<HealthinfoCollectBean> {
        /**
         * 取消收藏第 position 条（数据下标）
         */
        void cancelCollect(int position, String id, String status);

        void cancelCollectSuccess(int position);

        /**
         * 点击一条，position 比数据下标大 1
         */
        void onItemClick(int position);
    }

    interface IMyCollectPresenter {
        void cancelCollect(int position, String id, String status);
    }

}
