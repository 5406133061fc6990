/*
 * Declares the view side and the presenter side of the doctor detail screen's MVP pair. Presenter
 * methods start requests keyed mostly by a doctor code or id. The view side declares matching
 * callbacks, usually a Success method and for some requests also an Error method.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.JavaOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeCardResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.RandDocResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;

import java.util.List;

public interface TeamDoctorDetailContract {

    /**
     * getFamilyCode is the only method here that returns a value to its caller; every other method
     * only receives a result.
     */
    interface ITeamDocDetailsView extends IBaseView<String> {

        int getFamilyCode();

        /**
         * Pairs with queryDoctorData, which takes a parameter of the same name.
         */
        void queryDoctorDataSuccess(DoctorDetails data, boolean isClickWork);

        void queryDoctorDataError();

        void collectDoctorSuccess(BaseTResp<Void> data);

        void collectDoctorError();

        void isDocOnlineOnJavaSuccess(JavaOnlineBean data);

        void queryPackageSuccess(HealthPackageBean data);

        void queryPackageError();

        void queryFamilyDataSuccess();

        void queryFamilyDataError();

        void getFamilyServiceCardSuccess(HomeCardResp data);

        void getUserPackageSuccess(PackageInfoResp data);

        /**
         * Pairs with queryDoctorIsOnline; serviceType sits beside the data, matching that method's
         * second, int argument.
         */
        void queryDoctorIsOnlineSuccess(DoctorIsOnlineBean data, int serviceType);

        void queryDoctorIsOnlineError();

        void getDoctorWorkTimeSuccess(String data);

        void queryApplyIdSuccess(GetApplyID data);

        void queryDoctorNewDataSuccess(DoctorDetails data);

        void getMsgConsultIdSuccess(TuWenPayTeam data);

        void getRecommendedDoctorsSuccess(List<RandDocResp> data);

        void queryAssetsDataSuccess(String data);

    }

    /**
     * Every parameter here is a String, except the boolean in queryDoctorData and the int in
     * queryDoctorIsOnline.
     */
    interface ITeamDocDetailsPresenter {

        void queryFamilyData();

        void queryDoctorData(String doctor_code, boolean isClickWork);

        void getUserPackage();

        void getFamilyServiceCardInfo();

        void queryPackage();

        void isDocOnlineOnJava(String doctor_code);

        void collectDoctor(String doctorCode, String collectType, String fav_type);

        void queryDoctorIsOnline(String mDoctorId, int typeWenZhen);

        void getDoctorWorkTime(String mDoctorId);

        void queryApplyId(String doctorID, String consultationType, String payType);

        void queryDoctorNewData(String doctorId);

        /**
         * Five strings in fixed order: doctor id, pay type, family code, order code and tag. The
         * family code is a string here although getFamilyCode returns an int.
         */
        void getMsgConsultId(String doctorId, String payType, String familyCode, String orderCode, String tag);

        void getRecommendedDoctors(String doctorId, String deptCode);

        void queryAssetsData(String doctorId);
    }



}
