/*
 * Requests the consultation apply id on behalf of the pay-type screen. queryApplyId reads the
 * family code from the view and calls getApplyId on the common API with a fixed tag. It observes
 * the result on the Android main thread. The subscriber shows a wait dialog on start. On success
 * it hides the dialog and passes the result to getQIdSuccess; on error it hides the dialog and
 * shows a network-error toast.
 */
package com.melmerio.person_comm_library.view.videoplay;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class NetVideoPayPresenter extends BasePresenter<NetVideoPayContract.INetVideoPayView> implements NetVideoPayContract.INetVideoPayPresenter {

    public NetVideoPayPresenter(NetVideoPayContract.INetVideoPayView iBaseView) {
        super(iBaseView);
    }

    /**
     * Passed as the last argument of every getApplyId request made by this presenter.
     */
    String tag = "queryApplyId";

    @Override
    public void queryApplyId(String member_name, String mSpecialStatus, String pay_type) {

        HttpFactory.getCommonApi().getApplyId(member_name,getIBaseView().getFamiltCode(), mSpecialStatus,pay_type, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<GetApplyID>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(GetApplyID r) {

                        // The result is dropped, and the dialog left alone, when getIBaseView
                        // returns null.
                        if (null != getIBaseView()) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().getQIdSuccess(r);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getIBaseView()) {
                            getIBaseView().hideWaitDialog();
                        }
                        // Shown whether or not the view is still present, since the toast does not
                        // go through the view.
                        ToastUtil.shortShow(R.string.net_error);
                    }
                });
    }
}
