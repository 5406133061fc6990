/*
 * Declares the refund list view's callbacks, including starting and cancelling its countdown, and
 * a presenter contract with no methods.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;

import java.util.List;

public interface RefundRecordContract {

    interface IRefundRecordView extends IBaseViewRecycle<String> {
        void onSuccess(List<String> data);
        void onError(String msg);
        void startCountDown();
        void cancelCountDown();
    }

    interface IRefundRecordPresenter{

    }

}
