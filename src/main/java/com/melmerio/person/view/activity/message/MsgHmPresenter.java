/*
 * Fetches pages of health messages and marks them read through HttpFactory's common API,
 * delivering each result on the Android main thread. Loaded pages go to
 * RecycleViewDataUtil.loadSuccess along with this presenter. The read call becomes an AllReadResp
 * event on EventBus. Both callbacks skip their work once the view is gone.
 */
package com.melmerio.person.view.activity.message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class MsgHmPresenter extends BasePresenterRecycle<MsgHmContract.IMsgHm2View, String> implements MsgHmContract.IMsgHm2Presenter {

    public MsgHmPresenter(MsgHmContract.IMsgHm2View iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // The request carries currentPage, and observeOn moves onNext to the main thread so the
        // list is updated on the UI thread.
        HttpFactory.getCommonApi().getMsgHealthManagerList(currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<MsgHealthListBean>>>() {
                    @Override
                    public void onNext(BaseTResp<List<MsgHealthListBean>> listBaseTResp) {
                        // A null view means the screen is already gone, so the result is dropped.
                        if (getIBaseView() != null && listBaseTResp != null) {
                            RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), MsgHmPresenter.this);
                        }
                    }
                });
    }

    @Override
    public void setMsgRead(String isUpdate, String code_type) {
        HttpFactory.getCommonApi().setMsgRed(isUpdate, code_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
                    @Override
                    public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                        if (getIBaseView() != null) {
                            AllReadResp allReadResp = new AllReadResp();
                            // For example, an info_count of 3 posts setNull(false), while 0 or a
                            // negative count posts setNull(true).
                            if (readRespBaseTResp.getData().getInfo_count() > 0) {
                                allReadResp.setNull(false);
                            } else {
                                allReadResp.setNull(true);
                            }
                            // Posted for EventBus subscribers elsewhere; nothing is posted once
                            // the view is gone.
                            EventBus.getDefault().post(allReadResp);
                        }
                    }
                });

    }

}
