/*
 * Declares the outpatient appointment calls: submitting an application, reading and cancelling one
 * order, listing departments and hospitals, and paging the appointment list. Each method returns
 * an RxJava 1 Observable. Every call except getYuYueList wraps its payload in BaseTResp.
 * getYuYueList yields YuYueListBean directly, so callers read that bean without unwrapping an
 * envelope.
 */
package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DepartmentInfo;
import com.melmerio.person_comm_library.model.bean.resp.YuYueDetailInfo;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;

import java.util.List;

import rx.Observable;

/**
 * orderInfo and cancelOrder take the same user_type, id and tag in the same order. applyYuYue
 * takes twelve Strings, so a swapped pair of arguments still compiles. getYuYueHos yields plain
 * Strings rather than a bean.
 */
public interface ISubscribeApi {
    // 提交申请预约信息
    Observable<BaseTResp<Void>> applyYuYue(String user_type,
                                           String name,
                                           String sex_code,
                                           String age,
                                           String birth,
                                           String phone,
                                           String id_card,
                                           String address,
                                           String hos_name,
                                           String dept_code,
                                           String dept_name,
                                           String ill_detail);
    // 门诊患者的订单详情
    Observable<BaseTResp<YuYueDetailInfo>> orderInfo(String user_type,
                                                     String id,
                                                     String tag);
    // 取消订单
    Observable<BaseTResp<Void>> cancelOrder(String user_type,
                                                     String id,
                                                     String tag);


    /**
     * 查询门诊预约科室
     */
    Observable<BaseTResp<List<DepartmentInfo>>> getYuYueDept();

    /**
     * 查询门诊预约医院
     */
    Observable<BaseTResp<List<String>>> getYuYueHos(String tag);

    // 门诊预约列表
    Observable<YuYueListBean> getYuYueList(String page,
                                           String user_type,
                                           String tag);
}
