/*
 * Builds the online-hospital HTTP calls: region, department and doctor listings, the home-doctor
 * card, recommended doctors, the team for a text consultation, fee orders, balance, an image
 * upload and appointment booking. Each method posts form parameters with OkGo and returns an
 * RxJava Observable, made by RxAdapter, with a converter typed to the reply. Some fields are fixed
 * here, some are optional and some are sent with a flag value. One method builds its URL from
 * ServiceURL instead of ApiConstant.ReqUrl. The class holds no state.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.ServiceURL;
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
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import java.util.List;

import rx.Observable;

public class NetHospitalApi implements INetHospitalApi {

    @Override
    public Observable<BaseTResp<List<ProvinceBean>>> getProvince() {
        // Sends no parameters, only the POST to the province endpoint.
        return OkGo.<BaseTResp<List<ProvinceBean>>>post(ApiConstant.ReqUrl.DOC_PROVINCE)
                .getCall(new JsonConvert<BaseTResp<List<ProvinceBean>>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<DoctorsRoot> getNetDocList(int page, String dept_code, String hos_code, boolean chinese_medicine) {
        PostRequest request = OkGo.<DoctorsRoot>post(ApiConstant.ReqUrl.DOCTOR_LIST);
        // team_doctor is always "0" here, so this list query never asks for team doctors.
        // dept_code and hos_code are posted as given.
        request.params("dept_code", dept_code)
                .params("hos_code", hos_code)
                .params("team_doctor", "0");
        // The flag adds chinese_medicine_doctor=1 only when it is true. When it is false the field
        // is absent, not "0".
        if (chinese_medicine)
            request.params("chinese_medicine_doctor", "1");
        return request.getCall(new ObjectJsonConvert<DoctorsRoot>() {
        }, RxAdapter.create());

    }

    @Override
    public Observable<BaseTResp<List<Departments>>> getNetHosDepartment(String hos_code, boolean chinese_medicine) {
        PostRequest request = OkGo.<BaseTResp<List<Departments>>>post(ApiConstant.ReqUrl.NET_DEPARTMENT)
                .params("hos_code", hos_code)
                .params("chinese_medicine_doctor", chinese_medicine ? "1" : "");
        return request.getCall(new JsonConvert<BaseTResp<List<Departments>>>() {
        }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<HomeCardResp>> getFamilyServiceCardInfo() {
        PostRequest request = OkGo.<BaseTResp<HomeCardResp>>post(ApiConstant.ReqUrl.GET_HOME_DOCTOR_CARD_INFO);
        return request.getCall(new JsonConvert<BaseTResp<HomeCardResp>>() {
        }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<List<RandDocResp>>> getRandDoctor(String dept_code, String doctor_id) {
        // Uses ListJsonConvert, the converter chosen for the list-shaped replies in these files.
        return OkGo.<BaseTResp<List<RandDocResp>>>post(ApiConstant.ReqUrl.GET_RAND_RECOMMEND_DOCTOR)
                .params("doctor_id", doctor_id)
                .params("dept_code", dept_code)
                .getCall(new ListJsonConvert<BaseTResp<List<RandDocResp>>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<TuWenPayTeam> getTuwenTeam(String doctor_id, String pay_type, String familycode, String order_code, String tag) {
        PostRequest request = OkGo.<TuWenPayTeam>post(ApiConstant.ReqUrl.GET_TUWEN_TEAM);
        // order_code is added only when it is neither null nor zero-length, and it is added before
        // the other fields.
        if (!TextUtils.isEmpty(order_code))
            request.params("order_code", order_code);
        return request.params("doctor_id", doctor_id)
                .params("pay_type", pay_type + "")
                .params("familycode", familycode)
                .tag(tag)
                .getCall(new ObjectJsonConvert<TuWenPayTeam>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<List<DoctorResp>>> getVideoSearchList(int page, String search_word, String team_doctor, String dept_code, String hos_code, String chinese_medicine) {
        PostRequest request = OkGo.<BaseTResp<List<DoctorResp>>>post(ApiConstant.ReqUrl.DIAGNOSE_FIRST_PAGE);
        // This search posts the page number, together with the search word, team flag, department
        // and hospital codes.
        request.params("page", page);
        request.params("dept_code", dept_code);
        request.params("hos_code", hos_code);
        request.params("search_word", search_word);
        request.params("team_doctor", team_doctor);
        // Only whether chinese_medicine is non-empty matters: when StringUtil.isNotEmpty accepts
        // it, the literal "1" is sent and its own value is not sent at all.
        if (StringUtil.isNotEmpty(chinese_medicine))
            request.params("chinese_medicine_doctor", "1");
        return request.getCall(new ListJsonConvert<BaseTResp<List<DoctorResp>>>() {
        }, RxAdapter.create());

    }

    @Override
    public Observable<PayTuwenBean> getConsultFeeOrder(String doctor_id, String total_fee, String trade_type, String pay_type, String record_id, String tag) {
        PostRequest request = OkGo.<PayTuwenBean>post(ApiConstant.ReqUrl.GET_TUWEN_ODER_FORM);
        // record_id is optional in the same way as order_code in getTuwenTeam: it is left out when
        // null or zero-length.
        if (!TextUtils.isEmpty(record_id))
            request.params("record_id", record_id);
        return request.params("doctor_id", doctor_id)
                .params("total_fee", total_fee)
                .params("trade_type", trade_type)
                .params("pay_type", pay_type)
                .tag(tag)
                .getCall(new ObjectJsonConvert<PayTuwenBean>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<GetUserMoney>> getPackageBalance(String tag) {
        // Carries no form fields, only the tag.
        PostRequest request = OkGo.<BaseTResp<GetUserMoney>>post(ApiConstant.ReqUrl.GET_PAY_BY_BALANCE);
        return request
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<GetUserMoney>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<Void>> sendImageMsg(String pics, String applyId) {
        String url = "http://" + ServiceURL.SOCKET_IP + ":"
                + ServiceURL.SOCKET_WEB_PORT + "/upload.do";
        // usertype is fixed to "1". pics and applyId are passed through as single strings.
        PostRequest request = OkGo.<BaseTResp<Void>>post(url)
                .params("pics", pics)
                .params("applyId", applyId)
                .params("usertype", "1");
        return request
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<List<DoctorResp>>> getPlasticDoc(String type) {
        // Posts one type field, and the doctor list comes back inside BaseTResp.
        PostRequest request = OkGo.<BaseTResp<List<DoctorResp>>>post(ApiConstant.ReqUrl.GET_PLASTIC_DOC_LIST)
                .params("type", type);
        return request
                .getCall(new JsonConvert<BaseTResp<List<DoctorResp>>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BeSpeakResp> addBespeak(String paiBanId, String name, String sex, String mobile, String birthday, String cridNo, String is_online, String doctor_id, String allergic, String describe, String code, String if_marriage) {
        // All twelve booking fields are always posted, none of them conditionally, under names
        // that match the parameters, such as paiBanId and cridNo.
        return OkGo.<BeSpeakResp>post(ApiConstant.ReqUrl.ADD_YUYUE_RECIPE)
                .params("paiBanId", paiBanId)
                .params("name", name)
                .params("sex", sex)
                .params("mobile", mobile)
                .params("birthday", birthday)
                .params("cridNo", cridNo)
                .params("is_online", is_online)
                .params("doctor_id", doctor_id)
                .params("allergic", allergic)
                .params("describe", describe)
                .params("code", code)
                .params("if_marriage", if_marriage)
                .getCall(new ObjectJsonConvert<BeSpeakResp>() {
                }, RxAdapter.create());
    }

}
