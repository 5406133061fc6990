package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorsRoot;
import com.melmerio.person_comm_library.model.bean.diagnose.GetUserMoney;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.BeSpeakResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeCardResp;
import com.melmerio.person_comm_library.model.bean.resp.RandDocResp;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;

import java.util.List;

import rx.Observable;

/**
 * 视频问诊库
 */

public interface INetHospitalApi {
    /**
     * 预约信息提交  专家门诊
     */
    Observable<BeSpeakResp> addBespeak(String id, String userId
            , String deptId, String beginTime, String endTime, String usename, String phone
            , String cardnum, String age, String gender, String remark, String payStatus);

    /**
     * 家庭服务顶部的险种类型的广告
     */
    Observable<BaseTResp<HomeCardResp>> getFamilyServiceCardInfo();

    /**
     * @param consultType 0 图文问诊 1 视频问诊 2 电话问诊
     */
    Observable<PayTuwenBean> getConsultFeeOrder(String doctor_id, String patient_id, String dept
            , String consultType, String consultAmount, String orderId);

    /**
     * 获取账户余额信息
     */
    Observable<BaseTResp<GetUserMoney>> getPackageBalance(String patientId);

    //专家门诊推荐查询
    Observable<BaseTResp<List<RandDocResp>>> getRandDoctor(String deptId, String cont);

    /**
     * 图文咨询支付
     */
    Observable<TuWenPayTeam> getTuwenTeam(String doctorId, String patientId
            , String deptId, String amount, String talBankId);

    /**
     * Doctor list by page, department and title. The online filter is a boolean here, whereas
     * getVideoSearchList takes isOnline as a String. The result is DoctorsRoot with no BaseTResp
     * envelope.
     */
    Observable<DoctorsRoot> getNetDocList(
            int page,
            String dept,
            String title,
            boolean isOnLine
    );

    /**
     * 全景会客厅科室
     */
    Observable<BaseTResp<List<Departments>>> getNetHosDepartment(String id, boolean type);

    /**
     * 视频问诊查询医生列表
     */
    Observable<BaseTResp<List<DoctorResp>>> getVideoSearchList(int page, String dept, String title
            , String isOnline, String levelId, String roles);

    /**
     * Doctors for one expert id, using the same DoctorResp element type as getVideoSearchList.
     */
    Observable<BaseTResp<List<DoctorResp>>> getPlasticDoc(String expertID);

    /**
     * 获取所有省市区信息
     */
    Observable<BaseTResp<List<ProvinceBean>>> getProvince();

    /**
     * 发送图片
     */
    Observable<BaseTResp<Void>> sendImageMsg(String talkId, String imageUrl);
}
