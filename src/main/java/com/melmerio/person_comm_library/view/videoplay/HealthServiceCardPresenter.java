/*
 * Requests a prepay record for the health service card from the user API, sending the chosen pay
 * type, and handles the reply on the main thread. An error code of zero passes the data to the
 * view's loadSuccess. Any other code only shows the server message as a toast. A failed request
 * calls loadFail with the throwable's message.
 */
package com.melmerio.person_comm_library.view.videoplay;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.diagnose.GetPrepayidBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthServiceCardPresenter extends BasePresenter<HealthServiceCardContract.IHealthServiceCardView> implements HealthServiceCardContract.IHealthServiceCardPresenter {
    public HealthServiceCardPresenter(HealthServiceCardContract.IHealthServiceCardView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getPrepayId(String classify) {
        HttpFactory.getUserApi()
                .getHealthCard(classify)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<GetPrepayidBean>>() {
                    @Override
                    public void onNext(BaseTResp<GetPrepayidBean> bean) {
                        if (bean != null) {
                            // For example, errcode 0 leads the activity to start payment. Errcode
                            // 3 with a message only shows a toast, and the view gets no callback.
                            if (bean.getErrcode() == 0) {
                                if (getIBaseView() != null) {
                                    getIBaseView().loadSuccess(bean.getData());
                                }
                            } else {
                                // An empty message shows no toast either, so a non-zero code with
                                // no text produces no visible result.
                                if (!TextUtils.isEmpty(bean.getErrmsg())) {
                                    ToastUtil.shortShow(bean.getErrmsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may be detached by the time the request fails, so it is checked
                        // first.
                        if (getIBaseView() != null) {
                            getIBaseView().loadFail(e.getMessage());
                        }
                    }
                });
    }
}
