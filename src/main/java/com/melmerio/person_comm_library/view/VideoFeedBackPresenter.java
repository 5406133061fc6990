/*
 * Sends the rating and text to the diagnosis API and reports the outcome to the view on the main
 * thread. A wait dialog opens in onStart and closes on either result. An errcode of 0 counts as
 * success: it shows a toast, calls setIntegral with "comment" and then loadSuccess. Any other
 * errcode, or a thrown error, shows the failure toast and calls loadFail with an empty message.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class VideoFeedBackPresenter extends BasePresenter<VideoFeedBackContract.IVideoFeedBackView> implements VideoFeedBackContract.IVideoFeedBackPresenter{

    public VideoFeedBackPresenter(VideoFeedBackContract.IVideoFeedBackView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void feedBack(String applyId, String docCode, String familyCode, String score, String content, String tag) {
        HttpFactory.getDiagnosisApi().feedBack(applyId,docCode,familyCode,score,content,tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {

                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // Both branches end in a view callback, and the feedback activity
                            // finishes on either one.
                            if (baseTResp.getErrcode() == 0) {
                                ToastUtil.shortShow(R.string.assess_success);
                                setIntegral("comment");
                                getIBaseView().loadSuccess(baseTResp);
                            } else {
                                ToastUtil.shortShow(R.string.assess_fail);
                                getIBaseView().loadFail("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure toast shows even when the view is already gone, since only
                        // the view calls are guarded.
                        ToastUtil.shortShow(R.string.assess_fail);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().loadFail("");
                        }
                    }
                });
    }

    @Override
    public void setIntegral(String point_code) {

    }
}
