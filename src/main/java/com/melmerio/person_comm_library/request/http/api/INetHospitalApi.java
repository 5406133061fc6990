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
    Observable<BeSpeakResp> addBespeak(String paiBanId, String name
            , String sex, String mobile, String birthday, String cridNo, String is_online
            , String doctor_id, String allergic, String describe, String code, String if_marriage);

    /**
     * 家庭服务顶部的险种类型的广告
     */
    Observable<BaseTResp<HomeCardResp>> getFamilyServiceCardInfo();

    /**
     * @param pay_type 支付方式
     */
    Observable<PayTuwenBean> getConsultFeeOrder(String doctor_id, String total_fee, String trade_type
            , String pay_type, String record_id, String tag);

    /**
     * 获取账户余额信息
     */
    Observable<BaseTResp<GetUserMoney>> getPackageBalance(String tag);

    //专家门诊推荐查询
    Observable<BaseTResp<List<RandDocResp>>> getRandDoctor(String dept_code, String doctor_id);

    /**
     * 图文咨询支付
     */
    Observable<TuWenPayTeam> getTuwenTeam(String doctor_id, String pay_type
            , String familycode, String order_code, String tag);

    /**
     * Doctor list by page, department and hospital. The chinese_medicine filter is a boolean here,
     * whereas getVideoSearchList takes chinese_medicine as a String. The result is DoctorsRoot with
     * no BaseTResp envelope.
     */
    Observable<DoctorsRoot> getNetDocList(
            int page,
            String dept_code,
            String hos_code,
            boolean chinese_medicine
    );

    /**
     * 全景会客厅科室
     */
    Observable<BaseTResp<List<Departments>>> getNetHosDepartment(String hos_code, boolean chinese_medicine);

    /**
     * 视频问诊查询医生列表
     */
    Observable<BaseTResp<List<DoctorResp>>> getVideoSearchList(int page, String search_word, String team_doctor
            , String dept_code, String hos_code, String chinese_medicine);

    /**
     * Doctors of one type, using the same DoctorResp element type as getVideoSearchList.
     */
    Observable<BaseTResp<List<DoctorResp>>> getPlasticDoc(String type);

    /**
     * 获取所有省市区信息
     */
    Observable<BaseTResp<List<ProvinceBean>>> getProvince();

    /**
     * 发送图片
     */
    Observable<BaseTResp<Void>> sendImageMsg(String pics, String applyId);
}
