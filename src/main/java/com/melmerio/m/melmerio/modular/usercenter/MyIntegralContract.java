package com.melmerio.m.melmerio.modular.usercenter;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * MyIntegralContract
 *
 */
public interface MyIntegralContract {
	// Presenter 接口 
    interface IMyIntegralPresenter {
	}

	// View 接口 
    interface IMyIntegralView extends IBaseView<String> {

	}
}
