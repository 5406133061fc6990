/*
 * Declares the roles for the consumption-record list. The view is a recycler view over
 * ConsumeInfoResp, and the presenter contract adds no methods.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.ConsumeInfoResp;

/**
 * 账户余额-消费记录
 */
public interface ConsumeRecordContract {

    interface IConsumeRecordPresenter {

    }

    interface IConsumeRecordView extends IBaseViewRecycle<ConsumeInfoResp> {

    }
}
