/*
 * Loads health photo entries page by page for a HealthPhotoView. The base presenter calls
 * doLoadMoreReq, which fetches the page from the health API and, on the main thread, passes the
 * error code and list, with this presenter, to RecycleViewDataUtil.loadSuccess.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HealthPhotoPresenter extends BasePresenterRecycle<HealthPhotoContract.HealthPhotoView, HealthPhotoBean.DataEntity> {


    public HealthPhotoPresenter(HealthPhotoContract.HealthPhotoView view) {
        super(view);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Only currentPage is sent with the request; pageSize is not passed on.
        HttpFactory.getHealthApi().getHealthPhotoData(currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HealthPhotoBean.DataEntity>>>() {
                    // Only onNext is overridden, so errors and completion go to YSubscriber's own
                    // handling.
                    @Override
                    public void onNext(BaseTResp<List<HealthPhotoBean.DataEntity>> listBaseTResp) {
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(),listBaseTResp.getData(),
                                HealthPhotoPresenter.this);
                    }
                });
    }
}
