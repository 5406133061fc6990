/*
 * Contract for the doctor-list screen. The view supplies the online flag, date and keyword filters
 * and receives the online and offline date lists. The presenter's getDateList takes a type string;
 * the activity calls it with "1" and "2".
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.List;

public interface StarCmDocContract {

    interface IStarCmDocView extends IBaseViewRecycle<DoctorResp> {
        String getIs_Online();
        String getDate();
        String getKw();
        void getDateSuccess(List<String> list);
        void getOffLineSuccess(List<String> list);
    }

    interface IStarCmDocPresenter{
        void getDateList(String is_online_doctor);
    }
}
