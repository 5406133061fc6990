/*
 * Builds the appointment HTTP calls: submitting an appointment request, listing its departments
 * and hospitals, cancelling an appointment, reading its details and paging through the list. Each
 * method posts form fields with OkGo to an ApiConstant.ReqUrl endpoint and returns an RxJava
 * Observable made by RxAdapter, with a JSON converter for the reply type. Most methods take a tag
 * that is attached to the request. No state is kept between calls.
 */
package com.melmerio.person_comm_library.request.http.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DepartmentInfo;
import com.melmerio.person_comm_library.model.bean.resp.YuYueDetailInfo;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import java.util.List;

import rx.Observable;

public class SubscribeApi implements ISubscribeApi {

    @Override
    public Observable<BaseTResp<Void>> applyYuYue(String user_type, String name, String sex_code, String age, String birth, String phone, String id_card, String address, String hos_name, String dept_code, String dept_name, String ill_detail) {
        // Several argument names differ from the field names sent: name goes as patname, sex_code
        // as patsex, birth as patbrithday, id_card as idcard, address as n_street, dept_code as
        // department_code, dept_name as department and ill_detail as pathogenesis.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.YU_YUE_APPLY)
                .params("user_type", user_type)
                .params("patname", name)
                .params("patsex", sex_code)
                .params("patage", age)
                .params("patbrithday", birth)
                .params("phone", phone)
                .params("idcard", id_card)
                .params("n_street", address)
                .params("hos_name", hos_name)
                .params("department_code", dept_code)
                .params("department", dept_name)
                .params("pathogenesis", ill_detail)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<List<DepartmentInfo>>> getYuYueDept() {
        // Takes no parameters. The reply is a department list read with ListJsonConvert.
        return OkGo.<BaseTResp<List<DepartmentInfo>>>post(ApiConstant.ReqUrl.YU_YUE_DEPT)
                .getCall(new ListJsonConvert<BaseTResp<List<DepartmentInfo>>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<List<String>>> getYuYueHos(String tag) {
        // The hospital list comes back as plain strings inside BaseTResp.
        return OkGo.<BaseTResp<List<String>>>post(ApiConstant.ReqUrl.YU_YUE_HOS)
                .tag(tag)
                .getCall(new ListJsonConvert<BaseTResp<List<String>>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<Void>> cancelOrder(String user_type, String id, String tag) {
        // Identified by user_type and id, the same pair orderInfo posts; the reply holds no typed
        // data.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.YU_YUE_CANCEL)
                .params("user_type", user_type)
                .params("id", id)
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<YuYueDetailInfo>> orderInfo(String user_type, String id, String tag) {
        // Posts the same user_type and id pair as cancelOrder, and the detail comes back as
        // YuYueDetailInfo.
        return OkGo.<BaseTResp<YuYueDetailInfo>>post(ApiConstant.ReqUrl.YU_YUE_DETAIL)
                .params("user_type", user_type)
                .params("id", id)
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<YuYueDetailInfo>>() {
                }, RxAdapter.create());
    }


    @Override
    public Observable<YuYueListBean> getYuYueList(String page, String user_type, String tag) {
        // page is passed as a string, unlike the int page used in NetHospitalApi, and the reply is
        // read directly as YuYueListBean.
        return OkGo.<YuYueListBean>post(ApiConstant.ReqUrl.YU_YUE_LIST)
                .params("page",page)
                .params("user_type",user_type)
                .tag(tag)
                .getCall(new ObjectJsonConvert<YuYueListBean>(){}, RxAdapter.create());
    }
}
