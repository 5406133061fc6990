/*
 * Fetches a doctor's video consultation rota over HTTP and hands it to the view. Results are
 * observed on the Android main thread, so getDaySuccess can update views directly.
 */
package com.melmerio.person_comm_library.view.doctime;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.diagnose.VideoWorkTimeResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class DocRecipeTimePresenter extends BasePresenter<DocRecipeTimeContract.IDocRecipeTimeView> implements DocRecipeTimeContract.IDocRecipeTimePresenter {


    public DocRecipeTimePresenter(DocRecipeTimeContract.IDocRecipeTimeView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getTimeList(String doctor_id) {
        HttpFactory.getsDoctorTeamApi().getVideoWorkTime(doctor_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VideoWorkTimeResp>() {
                    @Override
                    public void onNext(VideoWorkTimeResp videoWorkTimeResp) {
                        // Only a non-null response with errcode 0 and a non-null rota reaches the
                        // view; any other response is dropped without notifying it.
                        if (videoWorkTimeResp != null && videoWorkTimeResp.getErrcode() == 0) {
                            if (videoWorkTimeResp.getRota() != null) {
                                getIBaseView().getDaySuccess(videoWorkTimeResp);
                            }
                        }
                    }
                });
    }
}
