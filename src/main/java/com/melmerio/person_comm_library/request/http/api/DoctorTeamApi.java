/*
 * Implements the doctor-team API. Each method builds a POST with OkGo, fills form fields from its
 * arguments, and returns an rx Observable from RxAdapter that yields the JSON response parsed into
 * a response bean. Methods share no state, and each call builds a new request. Most URLs come from
 * ApiConstant.ReqUrl, but getDocTeamVideo builds its URL from ServiceURL.SERVICEURL, and
 * getConsultFeeOrderTeam reads a constant directly on ApiConstant. Optional fields are either left
 * out when empty or, in the case of consult_time, replaced by a default.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.ServiceURL;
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
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import java.util.List;

import rx.Observable;

/**
 * 团队医生请求
 */

public class DoctorTeamApi implements IDoctorTeamApi {

    /**
     * 获取医生科室
     * @param show_index
     * @param tag
     * @return
     */
    @Override
    public Observable<BaseTResp<List<DeptResp>>> getDoctorDepartmentList(String show_index,String tag){
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.GET_DOC_KESHI);
        // show_index is sent only when it is non-null and not equal to "". Either null or ""
        // leaves the field out of the request entirely.
        if (show_index!=null&&!show_index.equals("")){
            request.params("show_index",show_index);
        }
        // The tag marks the request so that OkGo can find it later by that tag.
        request .tag(tag);
        return request
                .getCall(new ListJsonConvert<BaseTResp<List<DeptResp>>>(){}, RxAdapter.create());
    }

    /**
     * 根据科室获取医生列表
     * @param tag
     * @param page
     * @param hos_code
     * @param dept_code
     * @param premisson_code
     * @return
     */
    @Override
    public Observable<BaseTResp<List<DoctorResp>>> getDoctorList(String tag, int page,String hos_code,String dept_code,String premisson_code){
        // Lists team doctors for one department page. team_doctor is fixed to "1", and the
        // permission code is sent under the key profession rather than a key of its own name.
        return OkGo.post(ApiConstant.ReqUrl.DIAGNOSE_FIRST_PAGE)
                .tag(tag)
                .params("page",page)
                .params("dept_code",dept_code)
                .params("profession",premisson_code)
                .params("hos_code",hos_code)
                .params("team_doctor","1")
                .getCall(new ListJsonConvert<BaseTResp<List<DoctorResp>>>() {}, RxAdapter.create());
    }

    /**
     * 获取医生的工作时间
     * @param doctor_id
     * @return
     */
    @Override
    public Observable<BaseTResp<String>> getDoctorConsultTime(String doctor_id) {
        // Fetches one doctor's consult time, with the data parsed as a single String.
        return OkGo.post(ApiConstant.ReqUrl.GET_DOCTOR_CONSULT_TIME)
                .params("doctor_id",doctor_id)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.create());
    }

    /**
     * 获取订单时间
     * @param doctor_id
     * @return
     */
    @Override
    public Observable<BaseTResp<List<VideoPriceResp>>> getConsultTime(String doctor_id) {
        // Fetches the time options for one doctor_id from GET_CONSULT_TIMES, with the data parsed
        // as a list of VideoPriceResp.
        return OkGo.post(ApiConstant.ReqUrl.GET_CONSULT_TIMES)
                .params("doctor_id",doctor_id)
                .getCall(new ListJsonConvert<BaseTResp<List<VideoPriceResp>>>(){}, RxAdapter.create());
    }

    /**
     * 获取订单号
     * @param doctor_id
     * @param familycode
     * @param pay_type
     * @param order_code
     * @param consult_time
     * @return
     */
    @Override
    public Observable<TuWenPayTeam> getDocTeamVideo(String doctor_id,String familycode,String pay_type,String order_code,String consult_time){
        // The URL is the base SERVICEURL plus a fixed consult/team_doctor_apply path rather than
        // an ApiConstant entry.
        PostRequest request = OkGo.post(ServiceURL.SERVICEURL+"index.php?/consult/team_doctor_apply");
        request.params("doctor_id",doctor_id);
        request.params("pay_type",pay_type);
        request.params("familycode",familycode);
        // order_code is added only when StringUtil.isNotEmpty accepts it; otherwise the field is
        // absent.
        if(StringUtil.isNotEmpty(order_code)){
            request.params("order_code",order_code);
        }
        // consult_time is always sent. An empty value becomes "0", so null or "" sends
        // consult_time=0, while "30" is sent as 30.
        if(StringUtil.isNotEmpty(consult_time)){
            request.params("consult_time",consult_time);
        }else{
            request.params("consult_time","0");
        }
        // The whole body is parsed as TuWenPayTeam, with no BaseTResp wrapper.
        return request    .getCall(new ObjectJsonConvert<TuWenPayTeam>(){}, RxAdapter.create());
    }

    /**
     * 申请问诊单
     * @param doctor_id
     * @param pay_type
     * @param order_code
     * @param familycode
     * @return
     */
    @Override
    public Observable<AppApplyDyDoctorTeamBean> getConsultId(String doctor_id, String pay_type, String order_code, String familycode) {
        // Sends the same fields as getDocTeamVideo minus consult_time, posted to
        // APP_APPLY_BY_DOCTOR_TEAM.
        PostRequest postRequest = OkGo.post(ApiConstant.ReqUrl.APP_APPLY_BY_DOCTOR_TEAM);
        postRequest.params("doctor_id",doctor_id);
        postRequest.params("pay_type",pay_type);
        postRequest.params("familycode",familycode);
        // order_code is omitted whenever TextUtils.isEmpty is true for it, that is, for null or
        // "".
        if(!TextUtils.isEmpty(order_code)){
            postRequest.params("order_code",order_code);
        }
        return  postRequest
                .getCall(new ObjectJsonConvert<AppApplyDyDoctorTeamBean>(){}, RxAdapter.create());
    }

    /**
     * 提交订单
     * @param doctor_id
     * @param total_fee
     * @param trade_type
     * @param pay_type
     * @param record_id
     * @param familycode
     * @return
     */
    @Override
    public Observable<PayTuwenBean> getConsultFeeOrderTeam(String doctor_id, String total_fee, String trade_type, String pay_type, String record_id, String familycode) {
        // The chained params calls return the request, so it can be held as a PostRequest and
        // extended below. doctor_id, total_fee, trade_type, pay_type and familycode are always
        // sent.
        PostRequest params = OkGo.post(ApiConstant.GET_CONSULT_FEE_ORDER_TEAM)
                .params("doctor_id", doctor_id)
                .params("total_fee", total_fee)
                .params("trade_type", trade_type)
                .params("pay_type", pay_type)
                .params("familycode", familycode);

        // record_id is optional: null or "" omits it, and any other value is sent.
        if (!TextUtils.isEmpty(record_id))
            params.params("record_id", record_id);

        // The response is parsed directly as PayTuwenBean.
        return   params .getCall(new ObjectJsonConvert<PayTuwenBean>(){}, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<DocWorkTimeResp>> getWorkTime(String doctor_id) {
        // Fetches the work time for one doctor from CONSULT_TIME_DETAIL, parsed into a single
        // DocWorkTimeResp inside BaseTResp.
        return   OkGo.post(ApiConstant.ReqUrl.CONSULT_TIME_DETAIL)
                .params("doctor_id",doctor_id)
                .getCall(new ListJsonConvert<BaseTResp<DocWorkTimeResp>>(){}, RxAdapter.create());
    }

    @Override
    public Observable<VideoWorkTimeResp> getVideoWorkTime(String doctor_id) {
        // Fetches the video rota for one doctor; the whole body is parsed as VideoWorkTimeResp
        // with no BaseTResp wrapper.
        return  OkGo.post(ApiConstant.ReqUrl.GET_DOCTOR_ROTA)
                .params("doctor_id",doctor_id)
                .getCall(new ObjectJsonConvert<VideoWorkTimeResp>(){}, RxAdapter.create());
    }

    /**
     * 权限
     * @return
     */
    @Override
    public Observable<BaseTResp<List<TeamDocPermissionResp>>> getTeamPremissonList() {
        // Sends no form fields; the whole permission list comes back as a list of
        // TeamDocPermissionResp.
        return OkGo.post(ApiConstant.ReqUrl.GET_PREMISSION_LIST)
                .getCall(new ListJsonConvert<BaseTResp<List<TeamDocPermissionResp>>>(){}, RxAdapter.create());
    }

    /**
     * 明星接口
     * @param is_online
     * @param date
     * @param kw
     * @return
     */
    @Override
    public Observable<BaseTResp<List<DoctorResp>>> getStarCmDocList(String is_online,String date,String kw) {
        // Fetches the star doctor list, filtered by is_online, date and keyword.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.CM_DOC_URL);
        request.params("is_online",is_online);
        request.params("date",date);
        // is_online, date and kw are sent as given, even when null.
        request.params("kw",kw);
        return request
                .getCall(new ListJsonConvert<BaseTResp<List<DoctorResp>>>(){}, RxAdapter.create());
    }

    /**
     * 获取日期
     * @param is_online
     * @return
     */
    @Override
    public Observable<BaseTResp<List<CmDateResp>>> getDateList(String is_online) {
        // Fetches the dates available for the star list, filtered only by is_online.
        return OkGo.post(ApiConstant.ReqUrl.GET_CM_DATE_URL)
                .params("is_online",is_online)
                .getCall(new ListJsonConvert<BaseTResp<List<CmDateResp>>>(){}, RxAdapter.create());
    }

    /**
     * 获取医院列表
     * @return
     */
    @Override
    public Observable<BaseTResp<List<HosResp>>> getHosList() {
        // Fetches the hospital list; the request sends no filter fields.
        return    OkGo.post(ApiConstant.ReqUrl.GET_HOS_LIST_URL)
                .getCall(new ListJsonConvert<BaseTResp<List<HosResp>>>(){}, RxAdapter.create());
    }
}
