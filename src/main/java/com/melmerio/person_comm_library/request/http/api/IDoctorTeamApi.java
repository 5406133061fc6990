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
 * int, while getStarCmDocList takes both paging values as Strings. getConsultFeeOrderTeam and
 * getConsultId share their first four parameters in the same order, all Strings, so a swapped
 * argument still compiles. getStarCmDocList accepts the type values listed in its doc.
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
     * @param doctorId 医生ID
     * @return 数据
     */
    Observable<VideoWorkTimeResp> getVideoWorkTime(String doctorId);

    /**
     * 获取图文、视频时间
     *
     * @param doctorId 医生ID
     * @return 数据
     */
    Observable<BaseTResp<DocWorkTimeResp>> getWorkTime(String doctorId);

    /**
     * 获取医院列表
     *
     * @return 数据
     */
    Observable<BaseTResp<List<HosResp>>> getHosList();

    /**
     * 获取科室列表
     *
     * @param hosId    医院ID
     * @param parentId 父科室ID
     * @return 数据
     */
    Observable<BaseTResp<List<DeptResp>>> getDoctorDepartmentList(String hosId, String parentId);

    /**
     * 获取某科室下的所有医生列表
     *
     * @param hosId    医院ID
     * @param pageSize 分页值
     * @param keyword  搜索关键字
     * @param type     Doctor,专家
     * @param deptId   科室ID
     * @return 数据
     */
    Observable<BaseTResp<List<DoctorResp>>> getDoctorList(String hosId, int pageSize, String keyword, String type, String deptId);

    /**
     * 优享医生
     *
     * @param goodsId 科室ID
     * @return 数据
     */
    Observable<PayTuwenBean> getConsultFeeOrderTeam(String hosId, String PopularTagId, String goodsId, String requestSource, String orderSource, String topicId);


    /**
     * 　获取视频医生
     */
    Observable<TuWenPayTeam> getDocTeamVideo(String hosId, String PopularTagId, String goodsId, String orderType, String topicId);


    /**
     * 优享医生
     *
     * @param goodsId 科室ID
     * @return 数据
     */
    Observable<AppApplyDyDoctorTeamBean> getConsultId(String hosId, String PopularTagId, String goodsId, String requestSource);


    /**
     * 获取视频问诊列表
     *
     * @return 数据
     */
    Observable<BaseTResp<List<VideoPriceResp>>> getConsultTime(String goodsId);

    /**
     * 获取星标医生列表 type 首页:home_star 二开:app_star 服务页:home_star
     *
     * @return 数据
     */
    Observable<BaseTResp<List<DoctorResp>>> getStarCmDocList(String type, String pageNo, String pageSize);

    /**
     * 获取优享医生排班日期
     *
     * @param hosId 医院id
     * @return 数据
     */
    Observable<BaseTResp<List<CmDateResp>>> getDateList(String hosId);


    /**
     * 获取医生咨询时长
     *
     * @return 数据
     */
    Observable<BaseTResp<String>> getDoctorConsultTime(String doctorId);


}
