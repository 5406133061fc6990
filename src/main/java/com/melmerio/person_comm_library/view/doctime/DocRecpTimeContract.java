package com.melmerio.person_comm_library.view.doctime;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;

/**
 * Contract for a recycler-based schedule view. Its presenter also receives a fromTeam flag with
 * each request.
 */
public interface DocRecpTimeContract {

    interface IDocRecpTimeView extends IBaseViewRecycle<String> {
        int getDay();

        String getDoctorId();

        boolean getFrom();


    }

    interface IRelatedDocPresenter{
        void getTimeList(String doctor_id,boolean fromTeam);
    }
}
