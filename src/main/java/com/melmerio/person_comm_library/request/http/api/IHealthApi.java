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
 * directly. Paging is an int in some calls and a String in others.
 * editMedicationRemind takes the addMedicationRemind parameters in the same order, with id added
 * last.
 */
public interface IHealthApi {

    /**
     * 获取低值易耗品商家列表
     *
     * @param address_id  地址id
     * @param recipe_code 处方编号
     * @return 服务器返回数据对象
     */
    Observable<BaseTResp<List<NearStoreDetailResp>>> getSeller(String address_id, String recipe_code);

    /**
     * Typed BaseTResp<Void>, so a subscriber gets no goods data from this call.
     */
    Observable<BaseTResp<Void>> getGoods(String order_code, String apply_id, String type);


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
     * @param addressId   地址ID
     * @param accept_name 收货人姓名
     * @param tellPhone   手机号
     * @param provinceId  省
     * @param cityId      市
     * @param areaId      县
     * @param address     详细地址
     * @param isDefault   是否默认
     * @return 数据
     */
    Observable<BaseTResp<EditUserAddressResp>> EditUserAddress(String accept_name, String provinceId,
                                                               String cityId, String areaId,
                                                               String address, String tellPhone, String isDefault,
                                                               String addressId);


    /**
     * 删除用户收货地址
     *
     * @param address_id 地址id
     * @return 数据
     */
    Observable<BaseTResp<EditUserAddressResp>> deleteAddress(String address_id);

    /**
     * 获取卖家信息
     *
     * @param seller_id seller_id
     * @return 数据
     */
    Observable<BaseTResp<SellerResp>> getSellerInfo(String seller_id);

    /**
     * 获得档案圈成员列表
     *
     * @param consult_type 类型
     * @param familycode   not sent
     * @param page         页码
     * @param last_id      not sent
     * @return 数据
     */
    Observable<BaseTResp<List<ArchivesBean.ArchivesInfo>>> request4Archives(String consult_type, String familycode, String page, String last_id);

    /**
     * 获取家庭健康档案
     */
    Observable<BaseTResp<LastExamResp>> physicalExamData();


    /**
     * 添加家庭健康档案
     */
    Observable<BaseTResp<Void>> addHealthInfo(HealthLifeDataResp lifeStyleData);

    /**
     * 健康监测-血糖
     *
     * @param source 来源
     * @param page   当前页
     * @param type   类型
     */
    Observable<BaseTResp<BloodSugarResp>> getHealthBloodSugarData(String source, String page, String type);


    /**
     * 健康检测-血压
     *
     * @param source 来源
     * @param page   页码
     * @return HealthBloodPresResp
     */
    Observable<BaseTResp<HealthBloodPresResp>> getBloodPressureData(String source, int page);


    /**
     * 添加用户健康状况(血压)
     */
    Observable<BaseTResp<Void>> addBloodPressureData(String systolic_pressure, String diastolic_pressure, String rateStr, String source, String source_detail, String examination_time);


    /**
     * 健康监测-血脂
     */
    Observable<BaseTResp<HealthlipidResp>> getLipidPressureData(String source, String page);

    /**
     * Queried by source and page, like getLipidPressureData and getHeartData.
     */
    Observable<BaseTResp<HealthWeightResp>> getHealthWeightData(String source, String page);

    /**
     * 添加用户健康状况(体重)
     */
    Observable<BaseTResp<Void>> addHealthWeightData(String height, String weight, String source, String source_detail, String examination_time);

    /**
     * 健康检测-心率
     */
    Observable<BaseTResp<HeartResp>> getHeartData(String source, String page);


    /**
     * 添加用户健康状况(血糖)
     */
    Observable<BaseTResp<Void>> addHealthBloodSugarData(String blood_glucose, String type, String source, String source_detail, String examination_time);

    /**
     * 添加用户健康状况(血脂)
     *
     * @param trig              甘油三酯
     * @param hdl_chol          高密度脂蛋白
     * @param calc_ldl          低密度脂蛋白
     */
    Observable<BaseTResp<Void>> addLipidPressureData(String chol, String hdl_chol, String trig, String calc_ldl, String source, String source_detail, String medical_sign, String examination_time);

    /**
     * 健康档案-健康照
     */
    Observable<BaseTResp<HealthPhotoResp>> getHealthPhoto(int info_type, int report_type, int page);

    /**
     * 新冠疫苗-健康照
     */
    Observable<BaseTResp<List<HealthPhotoBean.DataEntity>>> getHealthPhotoData(int page);

    /**
     * 体检中心-体检报告
     */
    Observable<String> getHealthReport();

    /**
     * 体检中心-体检报告-老
     *
     * @param page 页容量
     */
    Observable<BaseTResp<CheckReportBean.DataBean>> getCheckReport(int page, int medical_project);

    /**
     * Returns BaseBean rather than BaseTResp. All values are Strings.
     */
    Observable<BaseBean> addHealth(String liststr, String type, String name, String isurlpost, String type_name, String old_type_name);

    /**
     * 上传报告
     */
    Observable<BaseBean> addReport(String info_type, String report_type, String image_num, String description, List<String> photolist, String tag);

    /**
     * 掌上口袋药房 处方详情
     *
     * @param applyID     apply_id
     * @param recipe_code code
     * @return 数据
     */
    Observable<BaseTResp<BingliResp>> getChufangRecipeCode(String applyID, String recipe_code);

    /**
     * 普通处方 处方内容
     *
     * @param recipe_code code
     * @param type        类型
     * @return 数据
     */
    Observable<BaseTResp<ChufangResp>> httpChuFang(String recipe_code, String type);

    /**
     * 非图文订单 处方详情查询 普通处方
     */
    Observable<BaseTResp<ChufangResp>> getRecipeInfo(String recipe_code, String type);

    /**
     * 非图文订单 处方详情查询 草药处方
     *
     * @param recipe_code 处方ID
     * @return 数据
     */
    Observable<BaseTResp<List<RecipeProcessProgressResp>>> getHerbsRecipeSchedule(String recipe_code);

    /**
     * 新增建档
     */
    Observable<BaseTResp<Void>> getF2FGoods(String order_code, String status);


    /**
     * 获取图文记录
     */
    Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getELIST(int page, String type);


    /**
     * 保存病情信息
     */
    Observable<AddDrugBean> addIllnesses(String name, String isurlpost);

    /**
     * 保存食物过敏信息
     */
    Observable<AddDrugBean> addFoodAllergyData(String name, String isurlpost);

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
    Observable<JianChaDanBean> getApplyDetail(String serial_no, String applyType);


    Observable<BaseTResp<List<ILLResp>>> getRepertory(String type, String keyword);

    /**
     * The result is a bare ChufangBeanv2.
     */
    Observable<ChufangBeanv2> getRecipeList(String apply_id, String type, String recipe_code, String recipe_type);

    /**
     * Takes the same applyID and recipe_code pair as getChufangRecipeCode, but returns
     * BingliOtherResp directly instead of inside BaseTResp.
     */
    Observable<BingliOtherResp> getChufangOther(String applyID, String recipe_code);



    /**
     * 新增 疾病信息
     */
    Observable<AddDrugBean> addSymptom(String name, String isurlpost);

    /**
     * 新增 过敏药物
     */
    Observable<AddDrugBean> addDrugAllergyData(String name, String isurlpost);

    /**
     * 更新 过敏药物
     */
    Observable<BaseBean> putDrugAllergyData(String liststr, String listname, String type, String isurlpost);

    /**
     * 包月服务,提交信息
     */
    Observable<BaseTResp<PayTuwenResp>> f2fOrderAdd(String apply_id, String pay_type, String recipes, String address, String address_id, String name, String mobile);

    /**
     * 中西医结合图文问诊
     */
    Observable<BaseTResp<PayTuwenResp>> chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code, String send_type,
                                                           String pay_type, String address_id, String name,
                                                           String phone, String address, String send_fee, int is_fry, String fry_free);

    Observable<BaseTResp<List<MedicalDataBean.MedicalData>>> getMedicalData();


    Observable<BaseTResp<YijianshuResp>> getHandleAdvance(String record_id);

    /**
     * Shares PayTuwenResp with f2fOrderAdd, chineseMedicineAdd and ordersAdd, so all four results
     * have the same shape.
     */
    Observable<BaseTResp<PayTuwenResp>> getPrepayId(String order_code, String trade_type);

    /**
     * Takes fourteen String arguments by position. Neighbouring pairs such as send_fee and address
     * have the same type, so a swap still compiles.
     */
    Observable<BaseTResp<PayTuwenResp>> ordersAdd(String apply_id, String pharmacy_code, String is_invoiced, String payment_type,
                                                  String flee_fee, String send_type, String recipes, String name,
                                                  String phone, String send_fee, String address, String invoiced_title,
                                                  String address_id, String seller_id);

    /**
     * Returns the same record type as getELIST, but takes the page number as a String.
     */
    Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getGraphicInterrogationRecords(String page, String type);

    /**
     * order_code and type are both Strings, so their order is not checked by the compiler.
     */
    Observable<BaseTResp<DoctorTeamOrderResp>> getDoctorTeamOrder(String order_code, String type);


    //===================================我的购药========================================
    //购药一
    Observable<BaseTResp<List<String>>> getMedicationUnitList();

    //购药二
    Observable<MedicationRemindersDataBean> addMedicationRemind(String title,String note,String isSwitch,
                                                                String cycle,String remind_time,String source,
                                                                String source_detail,String type);

    //购药三
    Observable<HealthinfoRoot> deleteMedicationRemind(String id, String type);

    //购药四
    Observable<MedicationRemindersDataBean> editMedicationRemind(String title,String note,String isSwitch,
                                                                 String cycle,String remind_time,String source,
                                                                 String source_detail,String type,String id);

    //购药五
    Observable<MedicationRemindersDataBean> getMedicationRemindList(int page, String type);

    /**
     * 设置云诊所-图文接诊 推送为已读
     */
    Observable<BaseTResp<Void>> postToNetRead(String id);

    /**
     * 推送处方推广数据到API接口
     *
     * @param list      list
     * @param isurlpost isurlpost
     * @return 数据
     */
    Observable<BaseTResp<Void>> postDataToNet(String list, String isurlpost);

    /**
     * 改变库存状
     *
     * @param order_code   order_code
     * @param payment_type payment_type
     * @return 数据
     */
    Observable<BaseTResp<UpDateOrderTypeResp>> upDateOrderPayType(String order_code, String payment_type);
}
