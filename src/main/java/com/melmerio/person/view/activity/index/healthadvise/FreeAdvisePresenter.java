/*
 * Fetches topic pages, posts new questions and loads tags through the free consultation API. Each
 * response is observed on the Android main thread before it reaches the view. List pages go
 * through RecycleViewDataUtil, while question and tag results go straight to the view callbacks.
 * doLoadMoreReq connects the base class's paging to getList.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.FreeResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.FreeTagResp;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FreeAdvisePresenter extends BasePresenterRecycle<FreeAdviseContract.IFreeAdviseView, MsgAdviseListBean.MsgInfo> implements FreeAdviseContract.IFreeAdvisePresenter {

    public FreeAdvisePresenter(FreeAdviseContract.IFreeAdviseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // pageSize is not passed on; only the page index reaches the request.
        getList(currentPage);
    }

    /**
     * 获取列表
     */
    @Override
    public void getList(int index) {
        // The page index is sent as a string, and the second argument is always "1".
        HttpFactory.getFreeConsultationApi().getConsultationTopicList(String.valueOf(index), "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<MsgAdviseListBean>() {

                    @Override
                    public void onNext(MsgAdviseListBean msgAdviseListBean) {
                        // Errcode 0 feeds the paging helper, which hands the page to the view
                        // once. Errcodes 40043 and 40024 show the empty view. Any other code
                        // leaves the view unchanged.
                        if (msgAdviseListBean.getErrcode() == 0) {
                            RecycleViewDataUtil.loadSuccess(msgAdviseListBean.getErrcode(), msgAdviseListBean.getData(), FreeAdvisePresenter.this);
                        } else if (msgAdviseListBean.getErrcode() == 40043 || msgAdviseListBean.getErrcode() == 40024) {
                            getIBaseView().showLoadNoDataView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing to YSubscriber's error handling; the view gets no list
                        // callback on failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * 发布问一问
     */
    @Override
    public void addFreeQuestion(String msg, String familycode, int image_num, List<String> photoList, String tags) {
        HttpFactory.getFreeConsultationApi().addFreeQuestion(msg, familycode, image_num, photoList, tags)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<FreeResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The wait dialog opened here is closed in onCompleted or onError, so one
                        // of the two end paths hides it.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<FreeResp> freeRespBaseTResp) {
                        // A non-zero errcode gives the view no success callback; the dialog still
                        // closes in onCompleted.
                        if (freeRespBaseTResp.getErrcode() == 0) {
                            // getData() is dereferenced, so a zero errcode must come with a data
                            // body.
                            getIBaseView().addQuestionSuccess(freeRespBaseTResp.getData().getTopic_id());
                        }
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getIBaseView().hideWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void getTagList() {
        HttpFactory.getFreeConsultationApi().getFreeTag()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<FreeTagResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<FreeTagResp>> listBaseTResp) {
                        // The tag list is handed over without checking errcode, so the view also
                        // gets the data of failed responses.
                        getIBaseView().getTagSuccess(listBaseTResp.getData());
                    }
                });
    }
}
