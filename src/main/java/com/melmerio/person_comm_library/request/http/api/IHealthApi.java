package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.person_comm_library.model.bean.HealthLifeDataResp;
import com.melmerio.person_comm_library.model.bean.RecipeProcessProgressResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.AddDrugBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliOtherResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.BloodSugarResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.CheckReportBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.ChufangResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthBloodPresResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthWeightResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoRoot;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthlipidResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HeartResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.ILLResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.LastExamResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicationRemindersDataBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.YijianshuResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.EditUserAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;
import com.melmerio.person_comm_library.model.bean.resp.SellerResp;
import com.melmerio.person_comm_library.model.bean.resp.TreeLevelAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.event.UpDateOrderTypeResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;
import com.melmerio.person_comm_library.model.yzp.JianChaDanBean;

import java.util.List;

import rx.Observable;

/**
 * Health record, address, prescription, order and medication reminder calls. Results are mostly
 * wrapped in BaseTResp, but several return BaseBean, AddDrugBean, other beans or a plain String
 * directly. Dates are passed as Strings, and the docs give yyyy-MM-dd for the blood sugar and
 * blood pressure queries. Paging is an int in some calls and a String in others.
 * editMedicationRemind takes the addMedicationRemind parameters in the same order, with id added
 * last.
 */
public interface IHealthApi {

    /**
     * 获取低值易耗品商家列表
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 服务器返回数据对象
     */
    Observable<BaseTResp<List<NearStoreDetailResp>>> getSeller(String longitude, String latitude);

    /**
     * Typed BaseTResp<Void>, so a subscriber gets no goods data from this call. Longitude comes
     * before latitude here, as in getSeller.
     */
    Observable<BaseTResp<Void>> getGoods(String sellerId, String longitude, String latitude);


    /**
     * 获取家庭用户地址信息
     */
    Observable<BaseTResp<List<UserAddressResp>>> getUserAddressData();

    /**
     * 获取省市区接口
     */
    Observable<BaseTResp<List<TreeLevelAddressResp>>> getRegionData();

    /**
     * 编辑用户地址
     *
     * @param id        地址ID
     * @param consignee 收货人姓名
     * @param mobile    手机号
     * @param province  省
     * @param city      市
     * @param county    县
     * @param address   详细地址
     * @param default_  是否默认
     * @return 数据
     */
    Observable<BaseTResp<EditUserAddressResp>> EditUserAddress(String consignee, String id,
                                                               String mobile, String province,
                                                               String city, String county, String address,
                                                               String default_);


    /**
     * 删除用户收货地址
     *
     * @param id id
     * @return 数据
     */
    Observable<BaseTResp<EditUserAddressResp>> deleteAddress(String id);

    /**
     * 获取卖家信息
     *
     * @param sellerId sellerId
     * @return 数据
     */
    Observable<BaseTResp<SellerResp>> getSellerInfo(String sellerId);

    /**
     * 获得档案圈成员列表
     *
     * @param idCard 用户身份证号码
     * @param name   用户名
     * @param type   类型
     * @param phone  phone
     * @return 数据
     */
    Observable<BaseTResp<List<ArchivesBean.ArchivesInfo>>> request4Archives(String idCard, String name, String type, String phone);

    /**
     * 获取家庭健康档案
     */
    Observable<BaseTResp<LastExamResp>> physicalExamData();


    /**
     * 添加家庭健康档案
     */
    Observable<BaseTResp<Void>> addHealthInfo(HealthLifeDataResp param);

    /**
     * 健康监测-血糖
     *
     * @param start_date 开始日期, yyyy-MM-dd 格式
     * @param end_date   结束日期
     * @param page       当前页
     */
    Observable<BaseTResp<BloodSugarResp>> getHealthBloodSugarData(String start_date, String end_date, String page);


    /**
     * 健康检测-血压
     *
     * @param startDate yyyy-MM-dd格式开始日期
     * @param page      页码
     * @return HealthBloodPresResp
     */
    Observable<BaseTResp<HealthBloodPresResp>> getBloodPressureData(String startDate, int page);


    /**
     * 添加用户健康状况(血压)
     */
    Observable<BaseTResp<Void>> addBloodPressureData(String date, String time, String systolic, String diastolic, String pulse, String remarks);


    /**
     * 健康监测-血脂
     */
    Observable<BaseTResp<HealthlipidResp>> getLipidPressureData(String start_date, String end_date);

    /**
     * Queried by start and end date, like getLipidPressureData and getHeartData. There is no page
     * argument.
     */
    Observable<BaseTResp<HealthWeightResp>> getHealthWeightData(String start_date, String end_date);

    /**
     * 添加用户健康状况(体重)
     */
    Observable<BaseTResp<Void>> addHealthWeightData(String date, String time, String weight, String height, String bmi);

    /**
     * 健康检测-心率
     */
    Observable<BaseTResp<HeartResp>> getHeartData(String start_date, String end_date);


    /**
     * 添加用户健康状况(血糖)
     */
    Observable<BaseTResp<Void>> addHealthBloodSugarData(String date, String time, String blood_sugar, String blood_sugar_lines, String blood_sugar_effective);

    /**
     * 添加用户健康状况(血脂)
     *
     * @param triglyceride      甘油三酯
     * @param hdl               高密度脂蛋白
     * @param ldl               低密度脂蛋白
     * @param waistline         腰围
     */
    Observable<BaseTResp<Void>> addLipidPressureData(String date, String time, String total_cholesterol, String triglyceride, String hdl, String ldl, String waistline, String waistline_type);

    /**
     * 健康档案-健康照
     */
    Observable<BaseTResp<HealthPhotoResp>> getHealthPhoto(int type, int page, int code);

    /**
     * 新冠疫苗-健康照
     */
    Observable<BaseTResp<List<HealthPhotoBean.DataEntity>>> getHealthPhotoData(int p);

    /**
     * 体检中心-体检报告
     */
    Observable<String> getHealthReport();

    /**
     * 体检中心-体检报告-老
     *
     * @param page 页容量
     */
    Observable<BaseTResp<CheckReportBean.DataBean>> getCheckReport(int page, int pageSize);

    /**
     * Returns BaseBean rather than BaseTResp. All values are Strings, and lipidWaist and
     * lipidWaistType sit where addLipidPressureData takes waistline and waistline_type.
     */
    Observable<BaseBean> addHealth(String type, String date, String data, String data1, String lipidWaist, String lipidWaistType);

    /**
     * 上传报告
     */
    Observable<BaseBean> addReport(String userId, String type, String date, String remarks, List<String> photoList, String title);

    /**
     * 掌上口袋药房 处方详情
     *
     * @param recipeCode  code
     * @param sourceCheck code
     * @return 数据
     */
    Observable<BaseTResp<BingliResp>> getChufangRecipeCode(String recipeCode, String sourceCheck);

    /**
     * 普通处方 处方内容
     *
     * @param recipeCode code
     * @param sourceCode code
     * @return 数据
     */
    Observable<BaseTResp<ChufangResp>> httpChuFang(String recipeCode, String sourceCode);

    /**
     * 非图文订单 处方详情查询 普通处方
     */
    Observable<BaseTResp<ChufangResp>> getRecipeInfo(String extenal_code, String source_check);

    /**
     * 非图文订单 处方详情查询 草药处方
     *
     * @param externalId 处方ID
     * @return 数据
     */
    Observable<BaseTResp<List<RecipeProcessProgressResp>>> getHerbsRecipeSchedule(String externalId);

    /**
     * 新增建档
     */
    Observable<BaseTResp<Void>> getF2FGoods(String f2f_type, String hos_id);


    /**
     * 获取图文记录
     */
    Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getELIST(int p, String type);


    /**
     * 保存病情信息
     */
    Observable<AddDrugBean> addIllnesses(String userId, String illness);

    /**
     * 保存食物过敏信息
     */
    Observable<AddDrugBean> addFoodAllergyData(String userId, String foodAllergy);

    /**
     * 获取治疗史提交
     */
    Observable<BaseTResp<HistoryIllInfo.DataEntity>> getIllHistory();

    /**
     * 获取生活方式信息
     */
    Observable<BaseTResp<LifeStyleBean.LifeStyleData>> getLifeStyleInfo();


    /**
     * 医生检查报告
     */
    Observable<JianChaDanBean> getApplyDetail(String ApplyId, String type);


    Observable<BaseTResp<List<ILLResp>>> getRepertory(String type, String hosId);

    /**
     * The page value is a String here and sits between sales_store and the height and weight
     * values. The result is a bare ChufangBeanv2.
     */
    Observable<ChufangBeanv2> getRecipeList(String sales_store, String page, String height, String weight);

    /**
     * Takes the same recipeCode and sourceCode pair as httpChuFang, but returns BingliOtherResp
     * directly instead of inside BaseTResp.
     */
    Observable<BingliOtherResp> getChufangOther(String recipeCode, String sourceCode);



    /**
     * 新增 疾病信息
     */
    Observable<AddDrugBean> addSymptom(String symptom, String reason);

    /**
     * 新增 过敏药物
     */
    Observable<AddDrugBean> addDrugAllergyData(String drug_allergy, String reason);

    /**
     * 更新 过敏药物
     */
    Observable<BaseBean> putDrugAllergyData(String userId, String drug_allergy, String drug_allergy_id, String reason);

    /**
     * 包月服务,提交信息
     */
    Observable<BaseTResp<PayTuwenResp>> f2fOrderAdd(String username, String doctor_uid, String dept, String hos_id, String idcard, String phone, String consignee);

    /**
     * 中西医结合图文问诊
     */
    Observable<BaseTResp<PayTuwenResp>> chineseMedicineAdd(String username, String consignee, String idcard, String phone,
                                                           String address, String financial_resources, String remarks,
                                                           String doctor_uid, String hos_id, String dept_id, int coupon_id, String price);

    Observable<BaseTResp<List<MedicalDataBean.MedicalData>>> getMedicalData();


    Observable<BaseTResp<YijianshuResp>> getHandleAdvance(String doctor_consult_id);

    /**
     * Shares PayTuwenResp with f2fOrderAdd, chineseMedicineAdd and ordersAdd, so all four results
     * have the same shape.
     */
    Observable<BaseTResp<PayTuwenResp>> getPrepayId(String orderId, String idcard);

    /**
     * Takes fourteen String arguments by position. Neighbouring pairs such as dept and dept_id,
     * idcard and idno, and coupon_type and cupon_id have the same type, so a swap still compiles.
     * The coupon id is a String here but an int in chineseMedicineAdd.
     */
    Observable<BaseTResp<PayTuwenResp>> ordersAdd(String order_type, String idcard, String hos_id, String dept,
                                                  String doctor_uid, String dept_id, String consignee, String phone,
                                                  String idno, String address, String coupon_type, String cupon_id,
                                                  String remarks, String order_no);

    /**
     * Returns the same record type as getELIST, but selects by idcard and filter instead of a page
     * number.
     */
    Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getGraphicInterrogationRecords(String idcard, String filter);

    /**
     * userId and topicId are both Strings, so their order is not checked by the compiler.
     */
    Observable<BaseTResp<DoctorTeamOrderResp>> getDoctorTeamOrder(String userId, String topicId);


    //===================================我的购药========================================
    //购药一
    Observable<BaseTResp<List<String>>> getMedicationUnitList();

    //购药二
    Observable<MedicationRemindersDataBean> addMedicationRemind(String userId,String medicineName,String frequency,
                                                                String medicationDate,String startTime,String endTime,
                                                                String remarks,String reminderTime);

    //购药三
    Observable<HealthinfoRoot> deleteMedicationRemind(String userId, String medicationId);

    //购药四
    Observable<MedicationRemindersDataBean> editMedicationRemind(String userId,String medicineName,String frequency,
                                                                 String medicationDate,String startTime,String endTime,
                                                                 String remarks,String reminderTime,String id);

    //购药五
    Observable<MedicationRemindersDataBean> getMedicationRemindList(int pageNumber, String userId);

    /**
     * 设置云诊所-图文接诊 推送为已读
     */
    Observable<BaseTResp<Void>> postToNetRead(String idcard);

    /**
     * 推送处方推广数据到API接口
     *
     * @param idno idno
     * @param type type
     * @return 数据
     */
    Observable<BaseTResp<Void>> postDataToNet(String idno, String type);

    /**
     * 改变库存状
     *
     * @param ordertype   ordertype
     * @param taked_order order_id
     * @return 数据
     */
    Observable<BaseTResp<UpDateOrderTypeResp>> upDateOrderPayType(String ordertype, String taked_order);
}
