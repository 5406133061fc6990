/*
 * Loads the paged list for FaceToFaceRecipeFragment from the health API's getELIST. doLoadMoreReq
 * forwards the current page to getERecipeList. A reply with errcode 0 hands its data to
 * RecycleViewDataUtil.loadSuccess, and any other errcode or a request error shows the view's
 * no-data state.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FaceToFaceRecipePresenter extends BasePresenterRecycle<FaceToFaceRecipeContract.IFaceToFaceRecipeView,TuWenHisBean.DataBean> implements FaceToFaceRecipeContract.IFaceToFaceRecipePresenter {
    public FaceToFaceRecipePresenter(FaceToFaceRecipeContract.IFaceToFaceRecipeView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getERecipeList(currentPage);
    }

    @Override
    public void getERecipeList(int isFirstLoad) {
        HttpFactory.getHealthApi().getELIST(isFirstLoad,"20")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<TuWenHisBean.DataBean>>>(){
                    @Override
                    public void onNext(BaseTResp<List<TuWenHisBean.DataBean>> baseTResp) {
                        if(baseTResp.getErrcode()==0){
                            RecycleViewDataUtil.loadSuccess(baseTResp.getErrcode(),baseTResp.getData(),FaceToFaceRecipePresenter.this);
                        }else{
                            getIBaseView().showLoadNoDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so YSubscriber's own error handling still
                        // applies, and then the no-data state is shown.
                        super.onError(e);
                        getIBaseView().showLoadNoDataView();
                    }
                });
    }
}
