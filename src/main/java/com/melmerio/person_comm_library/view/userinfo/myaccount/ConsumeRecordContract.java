/*
 * Contract between the consumption record screen and its presenter. The presenter loads a month's
 * records page by page. Beyond the shared list callbacks, the view receives the month's totals and
 * supplies the selected month.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordItem;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordResp;

/**
 * 描述 消费记录契约文件
 */

public interface ConsumeRecordContract {
    interface IConsumeRecordPresenter {
        /**
         * 获取消费列表的数据
         *
         * @param month             时间
         * @param viewPaginationPos 页码
         */
        void getConsumeList(String month, int viewPaginationPos);
    }

    interface IConsumeRecordView extends IBaseViewRecycle<ConsumeRecordItem> {

        /**
         * 获取信息成功
         */
        void getDataSuccess(ConsumeRecordResp consumeRecordResp);

        /**
         * 从View层获取当前选择的时间
         */
        String getCurrentTime();
    }
}
