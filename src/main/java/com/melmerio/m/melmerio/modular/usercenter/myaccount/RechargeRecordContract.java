/*
 * Declares the roles for the recharge-record list: a recycler view over RechargeInfoResp, and a
 * presenter contract with no methods of its own.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.RechargeInfoResp;

/**
 * 账户余额-充值记录
 */
public interface RechargeRecordContract {

    interface IRechargeRecordPresenter {

    }

    interface IRechargeRecordView extends IBaseViewRecycle<RechargeInfoResp> {

    }
}
