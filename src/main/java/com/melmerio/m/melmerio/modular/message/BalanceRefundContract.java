/*
 * Declares the view and presenter contracts for the refund detail screen. Both add nothing, and
 * the view fixes its load type to String.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface BalanceRefundContract {
    //P层与V层协定
    interface IBalanceRefundView extends IBaseView<String> {
    }

    //V层与P层协定
    interface IBalanceRefundPresenter {
    }
}
