/*
 * Requests pages of related doctors from the common API, passing the page number and the view's
 * doc type as strings. Each response's errcode and list are handed to RecycleViewDataUtil on the
 * main thread, and a transport error shows the base class's load-more failure view instead.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类说明：关注的医生
 */

public class RelatedDocPresenter extends BasePresenterRecycle<RelatedDocContract.IRelatedDocView,CollectListDataResp> implements RelatedDocContract.IRelatedDocPresenter {

    public RelatedDocPresenter(RelatedDocContract.IRelatedDocView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Each load-more request from the base class is routed here with the page number and page
        // size.
        getRelatedDoc(currentPage,pageSize);
    }

    private void getRelatedDoc(int currentPage,int pageSize){
        HttpFactory.getCommonApi()
                .queryRelatedDocList(""+currentPage, ""+getIBaseView().getDocType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<CollectListDataResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<CollectListDataResp>> listBaseTResp) {
                        if(getIBaseView()!=null) {
                            // Both success and a non-zero errcode are left to the helper, which
                            // receives this presenter so it can update the list.
                            RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(),listBaseTResp.getData(),RelatedDocPresenter.this);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only a transport error takes this path; a non-zero errcode goes through
                        // onNext instead.
                        super.onError(e);
                        if(getIBaseView()!=null) {
                            showLoadMoreFailedView();
                        }
                    }
                });

    }
}
