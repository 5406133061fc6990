/*
 * Defines the two halves of the video consultation payment screen. The presenter runs the pricing,
 * prepay, balance and application requests and sends the results back through the view. The view
 * in turn gives the presenter the doctor details, family code, chosen pay type and selected price.
 */
package com.melmerio.person_comm_library.view.videoplay;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.VideoPriceResp;

import java.util.List;

/**
 * Description:视频支付
 */
public interface VideoPayContract {
    /**
     * Implemented by the payment screen. It receives results such as the price list, prepay id,
     * order code and balance, and the presenter also reads from it the values that the requests
     * and the next screen's bundle need.
     */
    interface IVideoPayView extends IBaseView<String> {
        void setVideoPriceList(List<VideoPriceResp> priceList);        //获取VideoPrice列表

        void setPrePayId(String prePay_id);

        void sendPayReq();

        void setOrderCode(String order_code);

        void getBalanceSuccess(PackageInfoResp bean);

        void getBalanceError();

        VideoPriceResp getFirstVideoPrice();

        DoctorDetails getDocDetails();

        void PaySuccess();

        String getPayType();

        int getFamilyCode();

        ChooseFamilyResp getChooseResp();

        CustomProgressDialog getProgressDialog();
    }

    /**
     * There are two request families: the plain methods serve team video consults and carry a
     * consult time slot, while the Net-prefixed methods serve online network diagnosis and take no
     * time slot.
     */
    interface IVideoPayPresenter {
        void getConsultTime(String doctor_id);

        void getPrePayId(String doctor_id, String fee, String pay_type, String record_id, String consult_time);

        void getTeamVideoId(String doctor_id, String familycode, String pay_type, String order_code, String consult_time);

        void balancePay(String doctor_id, String fee, String familycode, String pay_type, String consult_time);

        void setIntegral(String code);

        void getBalance();


        void getNetPrePayId(String doctor_id,String fee,String pay_type,String record_id);

        void getNetVideoId(String doctor_id,String familycode,String pay_type,String order_code);

        void NetbalancePay(String doctor_id, String fee, String familycode, String pay_type);

    }
}
