package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DepartmentInfo;
import com.melmerio.person_comm_library.model.bean.resp.YuYueDetailInfo;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;

import java.util.List;

import rx.Observable;

/**
 * Outpatient booking calls. applyYuYue takes twelve Strings in fixed order, so a swapped pair
 * compiles but sends wrong values. getYuYueList returns YuYueListBean unwrapped and takes its page
 * as a String.
 */
public interface ISubscribeApi {
    // 提交申请预约信息
    Observable<BaseTResp<Void>> applyYuYue(String doctorId,
                                           String patientId,
                                           String deptId,
                                           String beginTime,
                                           String endTime,
                                           String userName,
                                           String phone,
                                           String idCard,
                                           String age,
                                           String sex,
                                           String remark,
                                           String reviewTime);
    // 门诊患者的订单详情
    Observable<BaseTResp<YuYueDetailInfo>> orderInfo(String orderNo,
                                                     String userId,
                                                     String type);
    // 取消订单
    Observable<BaseTResp<Void>> cancelOrder(String orderNo,
                                                     String userId,
                                                     String reason);


    /**
     * 查询门诊预约科室
     */
    Observable<BaseTResp<List<DepartmentInfo>>> getYuYueDept();

    /**
     * 查询门诊预约医院
     */
    Observable<BaseTResp<List<String>>> getYuYueHos(String deptId);

    // 门诊预约列表
    Observable<YuYueListBean> getYuYueList(String memberId,
                                           String status,
                                           String page);
}
