package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.TeamDocPermissionResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DocWorkTimeResp;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.diagnose.VideoWorkTimeResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CmDateResp;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.HosResp;
import com.melmerio.person_comm_library.model.bean.resp.VideoPriceResp;
import com.melmerio.person_comm_library.model.yzp.AppApplyDyDoctorTeamBean;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;

import java.util.List;

import rx.Observable;

/**
 * Doctor team, schedule and booking calls. Most results come wrapped in BaseTResp, but
 * getVideoWorkTime, getConsultFeeOrderTeam, getDocTeamVideo and getConsultId return their beans
 * directly, so the response shape differs between calls. getDoctorList takes its page value as an
 * int. getConsultFeeOrderTeam and getConsultId take only Strings, so a swapped argument still
 * compiles.
 */
public interface IDoctorTeamApi {
    /**
     * 获取优享医生列表
     *
     * @return 数据
     */
    Observable<BaseTResp<List<TeamDocPermissionResp>>> getTeamPremissonList();

    /**
     * 获取视频接诊时间
     *
     * @param doctor_id 医生ID
     * @return 数据
     */
    Observable<VideoWorkTimeResp> getVideoWorkTime(String doctor_id);

    /**
     * 获取图文、视频时间
     *
     * @param doctor_id 医生ID
     * @return 数据
     */
    Observable<BaseTResp<DocWorkTimeResp>> getWorkTime(String doctor_id);

    /**
     * 获取医院列表
     *
     * @return 数据
     */
    Observable<BaseTResp<List<HosResp>>> getHosList();

    /**
     * 获取科室列表
     *
     * @param show_index 只在非空时发送
     * @param tag        请求标签
     * @return 数据
     */
    Observable<BaseTResp<List<DeptResp>>> getDoctorDepartmentList(String show_index, String tag);

    /**
     * 获取某科室下的所有医生列表
     *
     * @param tag            请求标签
     * @param page           分页值
     * @param hos_code       医院编码
     * @param dept_code      科室编码
     * @param premisson_code sent as profession
     * @return 数据
     */
    Observable<BaseTResp<List<DoctorResp>>> getDoctorList(String tag, int page, String hos_code, String dept_code, String premisson_code);

    /**
     * 优享医生
     *
     * @param doctor_id 医生ID
     * @return 数据
     */
    Observable<PayTuwenBean> getConsultFeeOrderTeam(String doctor_id, String total_fee, String trade_type, String pay_type, String record_id, String familycode);


    /**
     * 　获取视频医生
     */
    Observable<TuWenPayTeam> getDocTeamVideo(String doctor_id, String familycode, String pay_type, String order_code, String consult_time);


    /**
     * 优享医生
     *
     * @param doctor_id 医生ID
     * @return 数据
     */
    Observable<AppApplyDyDoctorTeamBean> getConsultId(String doctor_id, String pay_type, String order_code, String familycode);


    /**
     * 获取视频问诊列表
     *
     * @return 数据
     */
    Observable<BaseTResp<List<VideoPriceResp>>> getConsultTime(String doctor_id);

    /**
     * 获取星标医生列表
     *
     * @return 数据
     */
    Observable<BaseTResp<List<DoctorResp>>> getStarCmDocList(String is_online, String date, String kw);

    /**
     * 获取优享医生排班日期
     *
     * @param is_online is_online
     * @return 数据
     */
    Observable<BaseTResp<List<CmDateResp>>> getDateList(String is_online);


    /**
     * 获取医生咨询时长
     *
     * @return 数据
     */
    Observable<BaseTResp<String>> getDoctorConsultTime(String doctor_id);


}
