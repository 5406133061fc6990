/*
 * Loads pages of related doctors for the view's type and hands them to the recycler base
 * presenter. Each load-more request calls the common API with the page number and the view's type
 * as strings. Results are switched to the main thread and then passed, as error code and data, to
 * RecycleViewDataUtil. Auto refresh is allowed only while the cached login flag is set.
 */
package com.melmerio.m.melmerio.modular.mydoctor;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class RelatedDocPresenter extends BasePresenterRecycle<RelatedDocContract.IRelatedDocView,CollectListDataResp> implements RelatedDocContract.IRelatedDocPresenter {
    public RelatedDocPresenter(RelatedDocContract.IRelatedDocView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getRelatedDoc(currentPage,pageSize);
    }

    private void getRelatedDoc(int currentPage, int pageSize) {
        // pageSize is not sent; the server decides the page length.
        HttpFactory.getCommonApi().queryRelatedDocList(currentPage+"",getIBaseView().getDocType()+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<CollectListDataResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<CollectListDataResp>> listBaseTResp) {
                        // The view may be detached by the time the response arrives, so nothing is
                        // touched without it.
                        if (getIBaseView() != null) {
                            // loadSuccess receives the error code and data even when the code is
                            // not 0. A nonzero code then also clears the rows through getDataFail.
                            RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), RelatedDocPresenter.this);
                            if (listBaseTResp.getErrcode() != 0) {
                                getIBaseView().getDataFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport or parse error the rows are cleared and the load-more
                        // failure view is shown.
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().getDataFail();
                            showLoadMoreFailedView();
                        }
                    }
                });
    }

    @Override
    public boolean needAutoRefresh() {
        // Keeps the signed-out screen from firing a request that would need a logged-in user.
        return PersonAppHolder.CacheData.isLogin();
    }
}
