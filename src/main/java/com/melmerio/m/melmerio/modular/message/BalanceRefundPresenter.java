/*
 * Presenter for the refund detail screen. It only passes its view to BasePresenter and adds no
 * requests or methods of its own.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

public class BalanceRefundPresenter extends BasePresenter<BalanceRefundContract.IBalanceRefundView> implements BalanceRefundContract.IBalanceRefundPresenter {
    public BalanceRefundPresenter(BalanceRefundContract.IBalanceRefundView mView) {
        super(mView);
    }
}
