/*
 * Loads heart-data records page by page for a list screen. The paging base class calls
 * doLoadMoreReq, which requests one page from the health API, unwraps the response body, and, on
 * the main thread, either hands a non-empty list to RecycleViewDataUtil.loadSuccess or shows the
 * view's no-data state.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HeartResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class HeartDataPresenter extends BasePresenterRecycle<HeartDataContract.IHeartDataView,HeartResp.HeartDataDetail> implements
        HeartDataContract.IHeartDataPresenter {

    public HeartDataPresenter(HeartDataContract.IHeartDataView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void doLoadMoreReq(int page, int pageSize) {
         // pageSize is not forwarded. Only the fixed type "0" and the page number as text reach
         // the request, so page 3 becomes "3".
         getHeartData("0",page+"");
    }

    public void getHeartData(String type,String page){
        HttpFactory.getHealthApi().getHeartData(type,page)
                .map(new Func1<BaseTResp<HeartResp>, HeartResp>() {
                    @Override
                    public HeartResp call(BaseTResp<HeartResp> respBaseTResp) {
                        return respBaseTResp.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HeartResp>() {
                    @Override
                    public void onNext(HeartResp heartResp) {
                        // An empty list on any page and a failed request both end in the same
                        // no-data view. A non-empty list goes to the shared list helper with this
                        // presenter as its target.
                        if (heartResp.getList().size() > 0) {
                            RecycleViewDataUtil.loadSuccess(0, heartResp.getList(), HeartDataPresenter.this);
                        }else{
                            getIBaseView().showLoadNoDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getIBaseView().showLoadNoDataView();
                    }
                });
    }



}
