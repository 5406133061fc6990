/*
 * Fetches a doctor's video work-time rota and passes the entry list for the view's weekday to the
 * shared list-loading helper. The paging hook does not page: every call refetches the whole rota
 * for the doctor id. Results are observed on the main thread because onNext touches the view's
 * adapter. The weekday index used in the switch must follow the same Monday-first order that
 * DocTimePresenter uses to build the fragments.
 */
package com.melmerio.person_comm_library.view.doctime;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.diagnose.VideoWorkTimeResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DocRecpTimePresenter extends BasePresenterRecycle<DocRecpTimeContract.IDocRecpTimeView, String> implements DocRecpTimeContract.IRelatedDocPresenter {

    public DocRecpTimePresenter(DocRecpTimeContract.IDocRecpTimeView iBaseView) {
        super(iBaseView);
    }

    /**
     * The page and offset are ignored, so each load returns the full day's list. The fromTeam flag
     * is passed through, but getTimeList never uses it.
     */
    @Override
    public void doLoadMoreReq(int page, int offset) {
        getTimeList(getIBaseView().getDoctorId(), getIBaseView().getFrom());
    }

    @Override
    public void getTimeList(String doctor_id, boolean fromTeam) {
        HttpFactory.getsDoctorTeamApi().getVideoWorkTime(doctor_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VideoWorkTimeResp>() {
                    @Override
                    public void onNext(VideoWorkTimeResp baseRecpResp) {
                        // Only a non-null response with errcode 0 and a non-null rota reaches the
                        // list. In any other case onNext does nothing, so the list and any notice
                        // header are left as they were.
                        if (baseRecpResp != null && baseRecpResp.getErrcode() == 0 && baseRecpResp.getRota() != null) {
                            List<String> dayBean = new ArrayList<>();
                            // The day index maps 0 to Monday through 6 to Sunday. For example, the
                            // fragment built at position 4 reads getFriday(). A day outside 0 to 6
                            // keeps the empty list created above.
                            switch (getIBaseView().getDay()) {
                                case 0:
                                    dayBean = baseRecpResp.getRota().getMonday();
                                    break;
                                case 1:
                                    dayBean = baseRecpResp.getRota().getTuesday();
                                    break;
                                case 2:
                                    dayBean = baseRecpResp.getRota().getWednesday();
                                    break;
                                case 3:
                                    dayBean = baseRecpResp.getRota().getThursday();
                                    break;
                                case 4:
                                    dayBean = baseRecpResp.getRota().getFriday();
                                    break;
                                case 5:
                                    dayBean = baseRecpResp.getRota().getSaturday();
                                    break;
                                case 6:
                                    dayBean = baseRecpResp.getRota().getSunday();
                                    break;

                            }

                            // This clears a notice header left by an earlier empty load before the
                            // new data is handed over. Without it, the notice would stay above
                            // freshly loaded times.
                            if(getIBaseView().getAdapter().getHeaderLayoutCount()>0){
                                getIBaseView().getAdapter().removeAllHeaderView();
                            }

                            // The errcode passed here is always 0, because of the check above.
                            RecycleViewDataUtil.loadSuccess(baseRecpResp.getErrcode(), dayBean, DocRecpTimePresenter.this);
                        }
                    }
                });
    }



}
