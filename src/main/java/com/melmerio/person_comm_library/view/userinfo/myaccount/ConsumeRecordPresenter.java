/*
 * Pages through a user's consumption records for one month. The recycler base class asks for more
 * data through doLoadMoreReq, which reads the month from the view and calls getConsumeList. That
 * method requests the page from the user API and handles the response on the main thread. Each
 * response goes to the view first, then to RecycleViewDataUtil.loadSuccess with its error code and
 * item list, so the base presenter can add the page.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordItem;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ConsumeRecordPresenter extends BasePresenterRecycle<ConsumeRecordContract.IConsumeRecordView,ConsumeRecordItem> implements ConsumeRecordContract.IConsumeRecordPresenter {
    public ConsumeRecordPresenter(ConsumeRecordContract.IConsumeRecordView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        if (getIBaseView() != null) {
            // The month is read from the view on every call, so a change there affects every later
            // page. Only the page number is sent; pageSize is not passed on.
            getConsumeList(getIBaseView().getCurrentTime(), currentPage);
        }
    }

    @Override
    public void getConsumeList(String month, int currentPage) {
        HttpFactory.getUserApi()
                .getConsumeRecord(month, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<ConsumeRecordResp>() {
                    @Override
                    public void onNext(ConsumeRecordResp consumerecordresp) {
                        // A null response or a detached view drops the page, and neither callback
                        // runs.
                        if(consumerecordresp!=null && getIBaseView()!=null){
                            getIBaseView().getDataSuccess(consumerecordresp);
                            RecycleViewDataUtil.loadSuccess(consumerecordresp.getErrcode(),(List) consumerecordresp.getData(),ConsumeRecordPresenter.this);
                        }
                    }
                });
    }
}
