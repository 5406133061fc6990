/*
 * Fetches pages of collected topics and sends cancel requests for them, and passes both results
 * back to the view on the main thread. Paging from the base class always requests type 1. A cancel
 * reports success to the view for any response that reaches onNext.
 */
package com.melmerio.person.view.activity.user;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MyTalkResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MyTalkPresenter extends BasePresenterRecycle<MyTalkContract.IMyTalkView, MyTalkResp> implements MyTalkContract.IMyTalkPresenter {

    public MyTalkPresenter(MyTalkContract.IMyTalkView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Every page request from the base class uses type 1.
        getTopicLisr(currentPage,pageSize,1);
    }

    @Override
    public void getTopicLisr(int page, int pagesize, int type) {
        HttpFactory.getUserApi()
                .getTalkCollectList(page, pagesize, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<MyTalkResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<MyTalkResp>> listBaseTResp) {
                        // A null response is ignored, and the list keeps its current state.
                        if (null != listBaseTResp) {
                            RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), MyTalkPresenter.this);
                        }
                    }
                });

    }

    @Override
    public void cancelTalk(String topic_id, String type,String status) {
        // Cancel goes through the common API, not the user API used for the list.
        HttpFactory.getCommonApi().getTalkOpreate(topic_id, type,status).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                // Any response that reaches onNext counts as success, whatever its error code, so
                // the view removes the row.
                if (getIBaseView() != null) {
                    getIBaseView().deleTalkSuccess();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base subscriber's handling, and the view is not told.
                super.onError(e);
            }
        });
    }


}
