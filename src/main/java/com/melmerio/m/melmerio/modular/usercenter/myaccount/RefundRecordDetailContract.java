package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.InquiryRefundResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordDetailResp;

public interface RefundRecordDetailContract {

    interface IRefundRecordDetailView extends IBaseView<RefundRecordDetailResp> {
        void applyRefundSuccess(InquiryRefundResp resp);
    }

    interface IRefundRecordDetailPresenter {
        /**
         * The detail activity passes the list item's apply ID as applyId and always sends an
         * empty topicId.
         */
        void sendApplyRefund(String doctor_id,
                             String applyId,
                             String topicId,
                             String refundReason);

        /**
         * Called with the list item's refund id, or with the id returned after a successful
         * application.
         */
        void loadRefundDetailData(String refund_id);
    }
}
