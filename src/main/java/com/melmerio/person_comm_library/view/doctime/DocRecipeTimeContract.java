/*
 * Pairs the weekly timetable view, which receives the rota through getDaySuccess and exposes the
 * doctor id and the weekday, with a presenter that fetches the rota by doctor id.
 */
package com.melmerio.person_comm_library.view.doctime;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.VideoWorkTimeResp;

public interface DocRecipeTimeContract {

    interface IDocRecipeTimeView extends IBaseView<String> {
        int getDay();

        String getDoctorId();

        void getDaySuccess(VideoWorkTimeResp videoWorkTimeResp);



    }

    interface IDocRecipeTimePresenter{
        void getTimeList(String doctor_id);
    }
}
