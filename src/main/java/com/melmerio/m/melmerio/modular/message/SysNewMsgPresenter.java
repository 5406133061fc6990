/*
 * Loads pages of system messages and marks messages read for the system message screen. Each
 * request goes through the common HTTP API, and its result is observed on the Android main thread.
 * List pages are handed to RecycleViewDataUtil together with this presenter, except that an empty
 * successful page shows the no-data view directly. Marking messages read does not report back to
 * the view: the server's count is posted as an AllReadResp on the default EventBus.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.SysNewMsgResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class SysNewMsgPresenter extends BasePresenterRecycle<SysNewMsgContract.ISysNewMsgView,SysNewMsgResp> implements SysNewMsgContract.ISysNewMsgPresenter {
    public SysNewMsgPresenter(SysNewMsgContract.ISysNewMsgView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Only the page number reaches the request. The page size from the paging base class is
        // not sent, so the server decides how many items a page holds.
        getSysMsgList(currentPage);
    }

    @Override
    public void getSysMsgList(int page) {
        HttpFactory.getCommonApi().getSystemMsgList(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<SysNewMsgResp>>>() {
            @Override
            public void onNext(BaseTResp<List<SysNewMsgResp>> respList) {
                // A response with a non-zero errcode goes to RecycleViewDataUtil, which shows the
                // no-more or the load-failed view.
                if (respList.getErrcode() == 0) {
                    // An errcode of 0 with an empty list skips RecycleViewDataUtil and shows the
                    // no-data view straight away.
                    if (respList.getData().size() > 0) {
                        RecycleViewDataUtil.loadSuccess(respList.getErrcode(), respList.getData(), SysNewMsgPresenter.this);
                    } else {
                        getIBaseView().showLoadNoDataView();
                    }
                } else {
                    RecycleViewDataUtil.loadSuccess(respList.getErrcode(), respList.getData(), SysNewMsgPresenter.this);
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
                // The event is posted only while a view is still attached, so a reply that arrives
                // after the screen is gone is dropped.
                if(getIBaseView()!=null) {
                    AllReadResp readResp = new AllReadResp();
                    // A positive info_count posts isNull false, and a count of zero or less posts
                    // isNull true. For example, a count of 3 gives false and a count of 0 gives
                    // true.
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
