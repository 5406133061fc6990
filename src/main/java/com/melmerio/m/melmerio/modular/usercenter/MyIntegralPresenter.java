/*
 * Holds the view for the my-points screen and adds no requests; all behavior comes from
 * BasePresenter.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

/**
 * MyIntegralPresenter
 *
 */
public class MyIntegralPresenter extends BasePresenter<MyIntegralContract.IMyIntegralView> implements MyIntegralContract.IMyIntegralPresenter {

    public MyIntegralPresenter(MyIntegralContract.IMyIntegralView iBaseView) {
        super(iBaseView);
    }
}
