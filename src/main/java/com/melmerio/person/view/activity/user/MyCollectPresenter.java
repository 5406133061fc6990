/*
 * Loads pages of the user's collected health-info items and sends requests to cancel a collection.
 * Both requests are observed on the Android main thread, because their callbacks update views.
 * Before most callbacks reach the view, the code checks that it is still attached, since an answer
 * can arrive after the screen has gone. A successful cancel reports the row position it was given
 * back to the view.
 */
package com.melmerio.person.view.activity.user;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectDataBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

public class MyCollectPresenter extends BasePresenterRecycle<MyCollectContract.IMyCollectView, HealthinfoCollectBean> implements MyCollectContract.IMyCollectPresenter {
    public MyCollectPresenter(MyCollectContract.IMyCollectView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Only the page number is sent, converted to a string; pageSize is not part of this
        // request.
        HttpFactory.getUserApi()
                .httpCollectList(""+currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HealthinfoCollectDataBean>>() {
                    @Override
                    public void onNext(BaseTResp<HealthinfoCollectDataBean> bean) {

                        // The view may have detached while the request was in flight; in that case
                        // the page is dropped.
                        if (getIBaseView() == null) {
                            return;
                        }
                        // bean.getData() must be non-null here. The error code and the item list
                        // go to RecycleViewDataUtil together with this presenter.
                        RecycleViewDataUtil.loadSuccess(bean.getErrcode(),bean.getData().getList(),MyCollectPresenter.this);
                    }

                });

    }

    @Override
    public void cancelCollect(final int position, String id, String status) {
        HttpFactory.getUserApi()
                .httpCollect(id, status)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Integer>>() {
                    @Override
                    public void onStart() {
                        // The wait dialog opens when the subscription starts, and hideWaitDialog
                        // in onNext or onError closes it.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Integer> bean) {
                        // The dialog is hidden before any branch, so it closes whatever the
                        // response holds.
                        hideWaitDialog();
                        if (bean != null) {
                            // Error code 0 counts as success. The original position is handed back
                            // so the view removes that exact row.
                            if (bean.getErrcode() == 0) {
                                if (getIBaseView() == null) {
                                    return;
                                }
                                getIBaseView().cancelCollectSuccess(position);
                            } else {
                                // A non-zero code shows the server's message only when it is
                                // non-empty; otherwise the failure passes silently.
                                if (!TextUtils.isEmpty(bean.getErrmsg())) {
                                    ToastUtil.shortShow(bean.getErrmsg());
                                }
                            }

                        } else {
                            // A null response body is reported as a network error.
                            ToastUtil.shortShow(R.string.net_error);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the base subscriber handles the error.
                        hideWaitDialog();
                        super.onError(e);
                    }
                });
    }



}
