/*
 * Loads pages of reminder messages and marks reminders read for WarmActivity. Each request goes
 * through the common HTTP API, and its result is observed on the Android main thread. List pages
 * are handed to RecycleViewDataUtil together with this presenter. The read result is not sent to
 * the view; it is posted as an AllReadResp on the default EventBus.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.WarmResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class WarmActivityPresenter extends BasePresenterRecycle<WarmActivityContract.IWarmActivityView, WarmResp> implements WarmActivityContract.IWarmActivityPresenter {

    public WarmActivityPresenter(WarmActivityContract.IWarmActivityView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Only the page number reaches the request. The page size from the paging base class is
        // not sent.
        getWarmList(currentPage);
    }

    @Override
    public void getWarmList(int page) {
        HttpFactory.getCommonApi().getWarmList(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<WarmResp>>>() {
            @Override
            public void onNext(BaseTResp<List<WarmResp>> warmList) {
                // The errcode is passed on with the data, so a non-zero code also reaches the view.
                if(warmList!=null){
                    RecycleViewDataUtil.loadSuccess(warmList.getErrcode(),warmList.getData(),WarmActivityPresenter.this );
                }
            }
        });
    }

    /**
     * 设置消息已读
     */
    @Override
    public void setMsgRead(String type, String code_type) {
        HttpFactory.getCommonApi().setMsgRed(type,code_type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
            @Override
            public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                // Posting only while the view is attached drops replies that arrive after the
                // screen is gone. A count of zero or less sets isNull true, and a positive count
                // sets it false.
                if(getIBaseView()!=null) {
                    AllReadResp readResp = new AllReadResp();
                    if(readRespBaseTResp.getData().getInfo_count()>0){
                        readResp.setNull(false);
                    }else{
                        readResp.setNull(true);
                    }
                    EventBus.getDefault().post(readResp);
                }
            }
        });
    }
}
