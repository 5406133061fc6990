package com.melmerio.m.melmerio.modular.usercenter;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.IntegralListResp;

/**
 * IntegralListContract
 *
 */
public interface IntegralListContract {
	// Presenter 接口 
    interface  IIntegralListPresenter {
		//获取积分明细列表
		public void getIntegralList(int currentPage );
	}

	// View 接口 
    interface  IIntegralListView extends IBaseViewRecycle<IntegralListResp> {

	}
}
