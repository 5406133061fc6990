/*
 * Fetches pages of points-history records for the list screen. doLoadMoreReq, the paging hook of
 * the base presenter, forwards the page number to getIntegralList. The response is delivered on
 * the main thread and handed, with its error code and data, to RecycleViewDataUtil.loadSuccess
 * along with this presenter. Errors are left to YSubscriber's own handling.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.IntegralListResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * IntegralListPresenter
 *
 */
public class IntegralListPresenter extends BasePresenterRecycle<IntegralListContract.IIntegralListView, IntegralListResp> implements IntegralListContract.IIntegralListPresenter {

    public IntegralListPresenter(IntegralListContract.IIntegralListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(final int currentPage, final int pageSize) {
        getIntegralList(currentPage);
    }

    //获取积分列表
    @Override
    public void getIntegralList( final int currentPage) {
        // observeOn moves onNext to the Android main thread, where the list views can be updated.
        HttpFactory.getUserApi()
                .getIntegralList(currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<IntegralListResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<IntegralListResp>> listBaseTResp) {

                        // The presenter does not inspect errcode itself; the raw code and data go
                        // to the utility together.
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(),listBaseTResp.getData(),IntegralListPresenter.this);
                    }

                });
    }

}
