/*
 * Supplies the data side of the empty placeholder screen: each page request is answered at once,
 * with no network or storage call.
 */
package com.melmerio.m.melmerio.modular.main;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;

/**
 * <p>Description  : CommNoDataPresenter. 基类已经定义和实现了一系列方法，直接使用即可
 */
public class CommNoDataPresenter extends BasePresenterRecycle<CommNoDataContract.ICommNoDataView, String>
        implements CommNoDataContract.ICommNoDataPresenter {

    /**
     * @param iBaseView view
     */
    public CommNoDataPresenter(CommNoDataContract.ICommNoDataView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Passes 0 and a new empty list to RecycleViewDataUtil.loadSuccess and ignores currentPage
        // and pageSize, so every page comes back empty.
        RecycleViewDataUtil.loadSuccess(0, new ArrayList<String>(), this);
    }
}
