/*
 * Loads a doctor list for a type taken from the view and feeds it to the recycle-list base
 * presenter in a single request. getDocList reads getDocType from the view, calls the hospital
 * API, switches to the main thread, and hands the error code and data to
 * RecycleViewDataUtil.loadSuccess together with this presenter, which then fills the list.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PlasticDocListPresenter
        extends BasePresenterRecycle<PlasticDocListContract.IPlasticDocListView, DoctorResp>
        implements PlasticDocListContract.IPlasticDocListPresenter
{

    public PlasticDocListPresenter(PlasticDocListContract.IPlasticDocListView iBaseView)
    {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    /**
     * A load-more call from the base class repeats the full request, because needLoadMore reports
     * that there are no further pages. The page arguments are ignored.
     */
    @Override
    public void doLoadMoreReq(int currentPage, int pageSize)
    {
        getDocList();
    }

    @Override
    public void getDocList()
    {

        HttpFactory.getsNetHospitalApi().getPlasticDoc(getIBaseView().getDocType())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>()
                   {
                       @Override
                       public void onNext(BaseTResp<List<DoctorResp>> resp)
                       {
                           RecycleViewDataUtil.loadSuccess(resp.getErrcode(), resp.getData(),
                                   PlasticDocListPresenter.this);
                       }
                   });

    }
}
