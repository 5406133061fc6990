/*
 * Implements IHealthApi as a set of independent HTTP POST calls to the health-record,
 * prescription, order, address and medication-reminder endpoints, each returning an RxJava 1
 * Observable of the parsed reply. Every method takes the same path: OkGo.post on a URL constant,
 * form parameters added to that request, then getCall with a converter and RxAdapter.create() to
 * wrap the call as an Observable. The class has no fields, so methods share no state and need no
 * particular call order. Many optional values are added only when a check passes
 * (StringUtil.isNotEmpty, TextUtils.isEmpty, a nonzero int, or is_invoiced equal to "1"), so a
 * blank input drops the key instead of sending it empty. addReport also attaches image files and
 * passes its text parameters to OkHttpApi.configRequestParams, and addHealthInfo posts to a
 * HealthInfoUrl address rather than a ReqUrl one.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.PersonAppHolder;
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
import com.melmerio.person_comm_library.request.http.api.ApiConstant.ReqUrl;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;
import com.melmerio.person_comm_library.url.HealthInfoUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Holds no fields, so each method's request depends only on its arguments and the URL constants it
 * names.
 */
public class HealthApi implements IHealthApi{


    /**
     * Sends source and page unconditionally to HEART_DATA; page is passed through as the caller's
     * string, while several other list methods here take an int page.
     */
    @Override
    public Observable<BaseTResp<HeartResp>> getHeartData(String source,String page) {
        PostRequest baseLzyResponseRequest = OkGo.<BaseTResp<HeartResp>>post(ReqUrl.HEART_DATA)
                .params("source", source).
                        params("page",page);
        // The trailing {} creates an anonymous subclass, which records the full type
        // BaseTResp<HeartResp> in its generic superclass where reflection can still read it after
        // erasure; every converter built with {} in this class uses the same pattern.
        return baseLzyResponseRequest.getCall(new JsonConvert<BaseTResp<HeartResp>>() {}, RxAdapter.<BaseTResp<HeartResp>>create());
    }

    /**
     * Takes info_type, report_type and page as ints; OkGo's int overload of params sends each as
     * its decimal text, so page 3 becomes "3".
     */
    @Override
    public Observable<BaseTResp<HealthPhotoResp>> getHealthPhoto(int info_type, int report_type, int page) {
        PostRequest postRequest = OkGo.<BaseTResp<HealthPhotoResp>>post(ReqUrl.GET_LIST)
                .params("info_type", info_type)
                .params("page", page)
                .params("report_type", report_type);
        // Parsed with ObjectJsonConvert rather than JsonConvert; the converter chosen must match
        // the shape the endpoint returns for this reply type.
        return postRequest.getCall(new ObjectJsonConvert<BaseTResp<HealthPhotoResp>>(){}, RxAdapter.<BaseTResp<HealthPhotoResp>>create());

    }

    /**
     * 标记为已读
     * */
    @Override
    public Observable<BaseTResp<Void>> postToNetRead(String id) {
        // Sends only id to CANCELRED; the Void type argument means callers read only the BaseTResp
        // envelope, as Void can hold nothing but null.
        return OkGo.<BaseTResp<Void>>post(ReqUrl.CANCELRED)
                .params("id",id)
                .getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * 疾病/药物字典
     * */
    @Override
    public Observable<BaseTResp<List<ILLResp>>> getRepertory(String type, String keyword) {
        // Both filters are optional, so with type and keyword both empty the request to
        // GET_REPERTORY carries no parameters at all.
        PostRequest request = OkGo.<BaseTResp<List<ILLResp>>>post(ReqUrl.GET_REPERTORY);
        // params adds the pair to this same request object and returns it, so its return value can
        // be ignored when keys are added conditionally in separate statements.
        if (StringUtil.isNotEmpty(type))
            request.params("type",type);
        if (StringUtil.isNotEmpty(keyword))
            request.params("keyword",keyword);
        return request.getCall(new JsonConvert<BaseTResp<List<ILLResp>>>() {}, RxAdapter.<BaseTResp<List<ILLResp>>>create());
    }

    /**
     * 修改健康数据
     * @param list json字符串的数据
     * */
    @Override
    public Observable<BaseTResp<Void>> postDataToNet(String list,String isurlpost) {
        // list is dropped when empty, but isurlpost is added whatever its value, so a call with an
        // empty list still posts isurlpost alone to SET_HEALTH.
        PostRequest request = OkGo.<BaseTResp<Void>>post(ReqUrl.SET_HEALTH);
        if (StringUtil.isNotEmpty(list))
            request.params("list", list);
        request.params("isurlpost", isurlpost);
        return request.getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * 添加疾病
     * @param name 疾病名称
     * */
    @Override
    public Observable<AddDrugBean> addIllnesses(String name,String isurlpost) {
        // Posts name and isurlpost unconditionally to ADD_ILLNESSES; the reply is parsed as
        // AddDrugBean, the same reply type used by addFoodAllergyData, addSymptom and
        // addDrugAllergyData.
        return OkGo.<AddDrugBean>post(ReqUrl.ADD_ILLNESSES)
                .params("name", name)
                .params("isurlpost", isurlpost)
                .getCall(new ObjectJsonConvert<AddDrugBean>() {}, RxAdapter.<AddDrugBean>create());
    }

    /***  修改，添加健康档案
     * @param liststr              [json]          要修改/添加的内容(json格式)
     * @param type                    [string]        修改类型
     * */
    @Override
    public Observable<BaseBean> addHealth(String liststr, String type, String name,String isurlpost,String type_name,String old_type_name) {
        // list, type and isurlpost are always sent; name, type_name and old_type_name only when
        // non-empty. For example addHealth(json, "2", "", "1", "x", "") sends four keys: list,
        // type, isurlpost and type_name.
        PostRequest request = OkGo.<BaseBean>post(ReqUrl.ADD_HEALTH);
        request.params("list", liststr);
        request.params("type", type);
        request.params("isurlpost", isurlpost);
        if (StringUtil.isNotEmpty(name))
            request.params("name",name);
        if (StringUtil.isNotEmpty(type_name))
            request.params("type_name",type_name);
        if (StringUtil.isNotEmpty(old_type_name))
            request.params("old_type_name",old_type_name);
        return request.getCall(new ObjectJsonConvert<BaseBean>() {}, RxAdapter.<BaseBean>create());
    }

    /**
     * 添加食物过敏数据
     * @param name  食物名称
     * */
    @Override
    public Observable<AddDrugBean> addFoodAllergyData(String name,String isurlpost) {
        // Same request shape as addIllnesses, sent to ADD_FOOD: name and isurlpost
        // unconditionally, reply parsed as AddDrugBean.
        return OkGo.<AddDrugBean>post(ReqUrl.ADD_FOOD)
                .params("name",name)
                .params("isurlpost", isurlpost)
                .getCall(new ObjectJsonConvert<AddDrugBean>() {}, RxAdapter.<AddDrugBean>create());
    }

    /***
     * 更新药物过敏数据
     * @param liststr          要修改的内容(json格式)
     * @param listname         要修改的内容类型
     * @param type             修改类型
     * */
    @Override
    public Observable<BaseBean> putDrugAllergyData(String liststr, String listname, String type,String isurlpost) {
        // Posts to SET_USER_RECORD with all four values sent unconditionally; the content type
        // travels under the key listname, separate from the change type sent as type.
        return OkGo.<BaseBean>post(ReqUrl.SET_USER_RECORD)
                .params("list", liststr)
                .params("listname", listname)
                .params("type", type)
                .params("isurlpost", isurlpost)
                .getCall(new ObjectJsonConvert<BaseBean>() {}, RxAdapter.<BaseBean>create());
    }

    /**
     * 添加症状
     * @param name 症状名
     * */
    @Override
    public Observable<AddDrugBean> addSymptom(String name,String isurlpost) {
        // Same request shape as addIllnesses, sent to ADD_SYMPTOM with name and isurlpost and
        // parsed as AddDrugBean.
        return OkGo.<AddDrugBean>post(ReqUrl.ADD_SYMPTOM)
                .params("name", name)
                .params("isurlpost", isurlpost)
                .getCall(new ObjectJsonConvert<AddDrugBean>() {}, RxAdapter.<AddDrugBean>create());

    }

    /**
     * 血脂数据添加
     * */
    @Override
    public Observable<BaseTResp<Void>> addLipidPressureData(String chol, String hdl_chol, String trig, String calc_ldl, String source, String source_detail, String medical_sign,String examination_time) {
        // Every field is optional here: each of the eight values is added only when non-empty, so
        // a call with only chol and examination_time filled sends exactly those two keys.
        PostRequest postRequest = OkGo.<BaseTResp<Void>>post(ReqUrl.SAVE_HEALTH_LIPID_DATA);

        if (StringUtil.isNotEmpty(chol))
            postRequest.params("chol",chol);
        if (StringUtil.isNotEmpty(hdl_chol))
            postRequest.params("hdl_chol",hdl_chol);
        if (StringUtil.isNotEmpty(trig))
            postRequest.params("trig",trig);
        if (StringUtil.isNotEmpty(calc_ldl))
            postRequest.params("calc_ldl",calc_ldl);
        if (StringUtil.isNotEmpty(source))
            postRequest.params("source",source);
        if (StringUtil.isNotEmpty(source_detail))
            postRequest.params("source_detail",source_detail);
        if (StringUtil.isNotEmpty(medical_sign))
            postRequest.params("medical_sign",medical_sign);
        if (StringUtil.isNotEmpty(examination_time))
            postRequest.params("examination_time",examination_time);

        return postRequest.getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * Mixes optional and required keys: the two pressures, source_detail and the pulse rate are
     * dropped when empty, while source and examination_time are always sent.
     */
    @Override
    public Observable<BaseTResp<Void>> addBloodPressureData(String systolic_pressure, String diastolic_pressure, String rateStr, String source, String source_detail, String examination_time) {
        PostRequest postRequest = OkGo.<BaseTResp<Void>>post(ReqUrl.SAVE_HEALTH_BLOOD_DATA);

        if (StringUtil.isNotEmpty(systolic_pressure))
            postRequest.params("systolic_pressure",systolic_pressure);
        if (StringUtil.isNotEmpty(diastolic_pressure))
            postRequest.params("diastolic_pressure",diastolic_pressure);
        if (StringUtil.isNotEmpty(source_detail))
            postRequest.params("source_detail",source_detail);
        // The pulse rate arrives as rateStr but the server key is pr; addBloodPressureData("120",
        // "80", "", "1", "", t) therefore sends systolic_pressure, diastolic_pressure, source and
        // examination_time, with no pr.
        if (StringUtil.isNotEmpty(rateStr))
            postRequest.params("pr",rateStr);

        // Added without an emptiness check, after the optional keys, so these two are present on
        // every blood-pressure save.
        postRequest.params("source", source);
        postRequest.params("examination_time",examination_time);
        return postRequest.getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * Unlike getLipidPressureData and getHealthWeightData, page is an int here, sent as its
     * decimal text; the reply is parsed with ObjectJsonConvert.
     */
    @Override
    public Observable<BaseTResp<HealthBloodPresResp>> getBloodPressureData(String source, int page) {
        PostRequest postRequest = OkGo.<BaseTResp<HealthBloodPresResp>>post(ReqUrl.GET_HEALTH_BLOOD_PRESSURE)
                .params("source", source)
                .params("page",page);
        return postRequest.getCall(new ObjectJsonConvert<BaseTResp<HealthBloodPresResp>>() {}, RxAdapter.<BaseTResp<HealthBloodPresResp>>create());
    }

    /**
     * source, page and type are all sent unconditionally; the reply is parsed with JsonConvert.
     */
    @Override
    public Observable<BaseTResp<BloodSugarResp>> getHealthBloodSugarData(String source, String page, String type) {
        PostRequest postRequest = OkGo.<BaseTResp<BloodSugarResp>>post(ReqUrl.GET_HEALTH_BLOOD_SUGAR)
                .params("source", source)
                .params("page",page)
                .params("type",type);
        return postRequest.getCall(new JsonConvert<BaseTResp<BloodSugarResp>>() {}, RxAdapter.<BaseTResp<BloodSugarResp>>create());
    }

    /**
     * Sends source and page unconditionally to GET_HEALTH_LIPID and parses with ObjectJsonConvert.
     */
    @Override
    public Observable<BaseTResp<HealthlipidResp>> getLipidPressureData(String source, String page) {
        PostRequest postRequest = OkGo.<BaseTResp<HealthlipidResp>>post(ReqUrl.GET_HEALTH_LIPID)
                .params("source", source)
                .params("page",page);
        return postRequest.getCall(new ObjectJsonConvert<BaseTResp<HealthlipidResp>>() {}, RxAdapter.<BaseTResp<HealthlipidResp>>create());
    }

    /**
     * Unlike addLipidPressureData, all five blood-sugar values are sent unconditionally, so empty
     * strings reach the server as empty keys instead of being dropped.
     */
    @Override
    public Observable<BaseTResp<Void>> addHealthBloodSugarData(String blood_glucose, String type, String source, String source_detail, String examination_time) {
        return OkGo.<BaseTResp<Void>>post(ReqUrl.SAVE_HEALTH_BLOOD_SUGAR_DATA)
                .params("blood_glucose", blood_glucose)
                .params("type",type)
                .params("source", source)
                .params("source_detail",source_detail)
                .params("examination_time",examination_time)
                .getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * Sends source and page unconditionally to GET_HEALTH_WEIGHT, parsed with JsonConvert.
     */
    @Override
    public Observable<BaseTResp<HealthWeightResp>> getHealthWeightData(String source, String page) {
        PostRequest postRequest = OkGo.<BaseTResp<HealthWeightResp>>post(ReqUrl.GET_HEALTH_WEIGHT)
                .params("source", source)
                .params("page",page);
        return postRequest.getCall(new JsonConvert<BaseTResp<HealthWeightResp>>() {}, RxAdapter.<BaseTResp<HealthWeightResp>>create());
    }

    /**
     * Height, weight, source, source_detail and examination_time are all sent unconditionally,
     * with no per-field emptiness checks.
     */
    @Override
    public Observable<BaseTResp<Void>> addHealthWeightData(String height, String weight, String source, String source_detail, String examination_time) {
        return OkGo.<BaseTResp<Void>>post(ReqUrl.SAVE_HEALTH_WEIGHT_DATA)
                .params("height", height)
                .params("weight",weight)
                .params("source", source)
                .params("source_detail",source_detail)
                .params("examination_time",examination_time)
                .getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());

    }

    /**
     * Posts with no parameters at all; which exam is returned is left to the server.
     */
    @Override
    public Observable<BaseTResp<LastExamResp>> physicalExamData() {
        PostRequest postRequest = OkGo.<BaseTResp<LastExamResp>>post(ReqUrl.LAST_EXAM);
        return postRequest.getCall(new JsonConvert<BaseTResp<LastExamResp>>() {}, RxAdapter.<BaseTResp<LastExamResp>>create());
    }

    /*
    * 获取处方，病例等
    * @param  applyID                apply_id
    * @param  recipe_code              recipe_code
    * */
    @Override
    public Observable<BingliOtherResp> getChufangOther(String applyID,String recipe_code) {
        // Shares USER_BINGLIBEN_INFO with getChufangRecipeCode but parses the reply as a bare
        // BingliOtherResp through ObjectJsonConvert, not as BaseTResp<BingliResp>.
        PostRequest request = OkGo.<BingliOtherResp>post(ReqUrl.USER_BINGLIBEN_INFO);
        if (StringUtil.isNotEmpty(recipe_code))
            request.params("recipe_code",recipe_code);
        // Because params returns the same request, the getCall chained here also carries the
        // recipe_code added conditionally above; apply_id is always sent.
        return request.params("apply_id", applyID)
                .getCall(new ObjectJsonConvert<BingliOtherResp>() {}, RxAdapter.<BingliOtherResp>create());
    }


    @Override
    public Observable<ChufangBeanv2> getRecipeList(String apply_id, String type,String recipe_code ,String recipe_type) {
        // recipe_code and recipe_type are added only when non-empty, while apply_id and type are
        // sent unconditionally in the chain below.
        PostRequest postRequest = OkGo.<ChufangBeanv2>post(ReqUrl.GET_RECIPE_LIST);
        if (StringUtil.isNotEmpty(recipe_code))
            postRequest.params("recipe_code",recipe_code);
        if (StringUtil.isNotEmpty(recipe_type))
            postRequest.params("recipe_type",recipe_type);
        return postRequest.params("apply_id", apply_id)
                .params("type",type)
                .getCall(new ObjectJsonConvert<ChufangBeanv2>() {}, RxAdapter.<ChufangBeanv2>create());
    }

    /**
     * 添加订单
     * */
    @Override
    public Observable<BaseTResp<PayTuwenResp>> ordersAdd(String apply_id, String pharmacy_code, String is_invoiced, String payment_type, String flee_fee, String send_type, String recipes, String name, String phone, String send_fee, String address, String invoiced_title, String address_id, String seller_id) {

        // Builds the order request in two stages: conditional keys first, then twelve keys sent
        // whatever their values.
        PostRequest post =OkGo.<BaseTResp<PayTuwenResp>>post(ReqUrl.ORDERS_ADD);

        // "1".equals(is_invoiced) is false for null and for any other string, so is_invoiced "0"
        // drops invoiced_title even when a title was given.
        if ("1".equals(is_invoiced))
            post.params("invoiced_title",invoiced_title);
        // seller_id is optional and is omitted entirely when empty.
        if (StringUtil.isNotEmpty(seller_id))
            post.params("seller_id",seller_id);
        // Several keys differ from the parameter names: recipes goes as recipe_code and
        // payment_type as pay_type. is_invoiced itself is always sent, whatever decided the title
        // above.
        post.params("apply_id", apply_id)
            .params("pharmacy_code", pharmacy_code)
            .params("send_type", send_type)
            .params("recipe_code", recipes)
            .params("is_invoiced", is_invoiced)
            .params("pay_type", payment_type)
            .params("flee_fee", flee_fee)
            .params("send_fee", send_fee)
            .params("address_id", address_id)
            .params("name",name)
            .params("phone",phone)
            .params("address",address);
        return post
                .getCall(new JsonConvert<BaseTResp<PayTuwenResp>>() {}, RxAdapter.<BaseTResp<PayTuwenResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<TreeLevelAddressResp>>> getRegionData() {
        // No parameters; the whole region tree is requested in one call and parsed into a list.
        return OkGo.<BaseTResp<List<TreeLevelAddressResp>>>post(ReqUrl.GET_TREE_ADDRESS_DATA)
                .getCall(new JsonConvert<BaseTResp<List<TreeLevelAddressResp>>>() {}, RxAdapter.<BaseTResp<List<TreeLevelAddressResp>>>create());
    }

    @Override
    public Observable<BaseTResp<EditUserAddressResp>> EditUserAddress(String accept_name, String provinceId, String cityId, String areaId, String address, String tellPhone, String isDefault, String addressId) {
        PersonAppHolder.CacheData.getUid();
        // Every parameter is sent unconditionally under a server key that often differs from its
        // name: provinceId as province, cityId as city, areaId as area, tellPhone as mobile,
        // isDefault as is_default and addressId as address_id.
        return OkGo.<BaseTResp<EditUserAddressResp>>post(ReqUrl.EDIT_USER_ADDRESS)
                .params("accept_name",accept_name)
                .params("province",provinceId)
                .params("city",cityId)
                .params("area",areaId)
                .params("address",address)
                .params("mobile",tellPhone)
                .params("is_default",isDefault)
                .params("address_id",addressId)
                .getCall(new JsonConvert<BaseTResp<EditUserAddressResp>>() {}, RxAdapter.<BaseTResp<EditUserAddressResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<UserAddressResp>>> getUserAddressData() {
        // No parameters; returns the address list for the session the request is sent under.
        return OkGo.<BaseTResp<List<UserAddressResp>>>post(ReqUrl.GET_USER_ADDRESS_DATA)
                .getCall(new JsonConvert<BaseTResp<List<UserAddressResp>>>() {}, RxAdapter.<BaseTResp<List<UserAddressResp>>>create());
    }


    @Override
    public Observable<BaseTResp<UpDateOrderTypeResp>> upDateOrderPayType(String order_code, String payment_type) {
        // Sends the new payment type under the key payment_type, whereas ordersAdd sends the same
        // choice as pay_type.
        return OkGo.<BaseTResp<UpDateOrderTypeResp>>post(ReqUrl.UP_DATE_ORDER_PAY_TYPE)
                .params("order_code",order_code)
                .params("payment_type",payment_type)
                .getCall(new JsonConvert<BaseTResp<UpDateOrderTypeResp>>() {}, RxAdapter.<BaseTResp<UpDateOrderTypeResp>>create());

    }

    @Override
    public Observable<BaseTResp<Void>> getGoods(String order_code,String apply_id, String type) {
        // type is optional; order_code and apply_id are always sent, after it.
        PostRequest postRequest = OkGo.<BaseTResp<Void>>post(ReqUrl.GET_DOODS);
        if (StringUtil.isNotEmpty(type))
            postRequest.params("type",type);
        return postRequest.params("order_code",order_code)
                .params("apply_id",apply_id)
                .getCall(new JsonConvert<BaseTResp<Void>>() {}, RxAdapter.<BaseTResp<Void>>create());

    }

    @Override
    public Observable<BaseTResp<PayTuwenResp>> getPrepayId(String order_code,String trade_type) {
        // Sends order_code and trade_type unconditionally to GET_PREPAY_ID; the reply uses the
        // same PayTuwenResp type as the order-creation methods.
        return OkGo.<BaseTResp<PayTuwenResp>>post(ReqUrl.GET_PREPAY_ID)
                .params("order_code",order_code)
                .params("trade_type",trade_type)
                .getCall(new JsonConvert<BaseTResp<PayTuwenResp>>() {}, RxAdapter.<BaseTResp<PayTuwenResp>>create());

    }


    /***
     * 查询图文咨询支付信息接口
     * @param  order_code 订单号
     * @param  type 类型
     *
     * */

    @Override
    public Observable<BaseTResp<DoctorTeamOrderResp>> getDoctorTeamOrder(String order_code, String type) {

        // type is added only when non-empty; order_code is always sent.
        PostRequest postRequest = OkGo.<BaseTResp<DoctorTeamOrderResp>>post(ReqUrl.GET_DOCTOR_TEAM_ORDER);
        if (StringUtil.isNotEmpty(type))
            postRequest.params("type",type);
        return postRequest.params("order_code",order_code)
                .getCall(new JsonConvert<BaseTResp<DoctorTeamOrderResp>>() {}, RxAdapter.<BaseTResp<DoctorTeamOrderResp>>create());
    }

    /***
     * 处方单详情
     * @param recipe_code  处方编号
     * @param type      类型
     * */
    @Override
    public Observable<BaseTResp<ChufangResp>> httpChuFang(String recipe_code, String type) {

        // Same keys and reply type as getRecipeInfo, but posts to USER_CHUFANG_INFO instead of
        // USER_CHUFANG_INFO_NEW; both recipe_code and type are sent unconditionally.
        return OkGo.<BaseTResp<ChufangResp>>post(ReqUrl.USER_CHUFANG_INFO)
                .params("recipe_code",recipe_code)
                .params("type",type)
                .getCall(new JsonConvert<BaseTResp<ChufangResp>>() {}, RxAdapter.<BaseTResp<ChufangResp>>create());

    }

    /**
     * 获取病例基本信息
     * @param applyID apply_id
     * @param recipe_code  处方 recipe_code
     * */
    @Override
    public Observable<BaseTResp<BingliResp>> getChufangRecipeCode(String applyID, String recipe_code) {
        // apply_id is always sent and recipe_code only when non-empty; this endpoint is also used
        // by getChufangOther, which parses the reply differently.
        PostRequest postRequest = OkGo.<BaseTResp<BingliResp>>post(ReqUrl.USER_BINGLIBEN_INFO);
        postRequest.params("apply_id", applyID);
        if (StringUtil.isNotEmpty(recipe_code))
        postRequest.params("recipe_code",recipe_code);
        return postRequest
                .getCall(new JsonConvert<BaseTResp<BingliResp>>() {}, RxAdapter.<BaseTResp<BingliResp>>create());
    }

    /**
     * 获取检查单详情
     * */
    @Override
    public Observable<JianChaDanBean> getApplyDetail(String serial_no, String applyType ) {
        // Both values are sent unconditionally; the second key is the camel-case applyType, so
        // renaming it to match the snake_case keys elsewhere would change what the server
        // receives.
        return OkGo.<JianChaDanBean>post(ReqUrl.USER_JIANCHADAN)
                .params("serial_no",serial_no)
                .params("applyType",applyType)
                .getCall(new ObjectJsonConvert<JianChaDanBean>() {}, RxAdapter.<JianChaDanBean>create());
    }

    /**
     *  新处方详情
     */
    @Override
    public Observable<BaseTResp<ChufangResp>> getRecipeInfo(String recipe_code, String type) {
        // Same parameters as httpChuFang, posted to USER_CHUFANG_INFO_NEW.
        return OkGo.<BaseTResp<ChufangResp>>post(ReqUrl.USER_CHUFANG_INFO_NEW)
                .params("recipe_code",recipe_code)
                .params("type",type)
                .getCall(new JsonConvert<BaseTResp<ChufangResp>>() {}, RxAdapter.<BaseTResp<ChufangResp>>create());

    }

    /**
     *  医嘱以及处置详情
     */
    @Override
    public Observable<BaseTResp<YijianshuResp>> getHandleAdvance(String record_id) {
        // Sends only record_id to USER_YIJIANSHU.
        return OkGo.<BaseTResp<YijianshuResp>>post(ReqUrl.USER_YIJIANSHU)
                .params("record_id",record_id)
                .getCall(new JsonConvert<BaseTResp<YijianshuResp>>() {}, RxAdapter.<BaseTResp<YijianshuResp>>create());

    }

    @Override
    public Observable<BaseTResp<CheckReportBean.DataBean>> getCheckReport(int page,int medical_project ) {
        // page is always sent; the project filter below is optional.
        PostRequest postRequest = OkGo.<BaseTResp<CheckReportBean.DataBean>>post(ReqUrl.GET_CHECK_REPORT);
        postRequest.params("page",page);
        // Zero means no filter: getCheckReport(2, 0) sends only page=2, while getCheckReport(2, 5)
        // also sends medical_project=5.
        if (medical_project != 0) {
            postRequest.params("medical_project", medical_project);
        }
        return postRequest
                .getCall(new ListJsonConvert<BaseTResp<CheckReportBean.DataBean>>() {}, RxAdapter.<BaseTResp<CheckReportBean.DataBean>>create());
    }

    /**
     * 添加药物过敏
     * @param name  名称
     * */
    @Override
    public Observable<AddDrugBean> addDrugAllergyData(String name,String isurlpost) {
        // Same request shape as addIllnesses, sent to ADD_ALLERGIE with name and isurlpost and
        // parsed as AddDrugBean.
        return OkGo.<AddDrugBean>post(ReqUrl.ADD_ALLERGIE)
                .params("name", name)
                .params("isurlpost", isurlpost)
                .getCall(new ObjectJsonConvert<AddDrugBean>() {}, RxAdapter.<AddDrugBean>create());
    }

    @Override
    public Observable<BaseTResp<List<HealthPhotoBean.DataEntity>>> getHealthPhotoData(int page) {
        // info_type and report_type are fixed at 0, so callers cannot filter here; page is turned
        // into a string by concatenation, so 4 is sent as "4".
        return OkGo.<BaseTResp<List<HealthPhotoBean.DataEntity>>>post(ReqUrl.GET_HEALTH_PHOTO_DATA)
                .params("info_type", 0)
                .params("report_type",0)
                .params("page","" + page)
                .getCall(new ListJsonConvert<BaseTResp<List<HealthPhotoBean.DataEntity>>>() {}, RxAdapter.<BaseTResp<List<HealthPhotoBean.DataEntity>>>create());
    }

    @Override
    public Observable<BaseTResp<List<MedicalDataBean.MedicalData>>> getMedicalData() {

        // No parameters; the reply list is parsed with ListJsonConvert.
        return OkGo.<BaseTResp<List<MedicalDataBean.MedicalData>>>post(ReqUrl.GET_MEDICAL_DATA)
                .getCall(new ListJsonConvert<BaseTResp<List<MedicalDataBean.MedicalData>>>() {}, RxAdapter.<BaseTResp<List<MedicalDataBean.MedicalData>>>create());
    }

    @Override
    public Observable<BaseTResp<LifeStyleBean.LifeStyleData>> getLifeStyleInfo() {

        // No parameters; the reply is read as a single LifeStyleData through ListJsonConvert.
        return OkGo.<BaseTResp<LifeStyleBean.LifeStyleData>>post(ReqUrl.GET_LIFESTYLE_INFO)
                .getCall(new ListJsonConvert<BaseTResp<LifeStyleBean.LifeStyleData>>() {}, RxAdapter.<BaseTResp<LifeStyleBean.LifeStyleData>>create());
    }

    @Override
    public Observable<BaseTResp<List<ArchivesBean.ArchivesInfo>>> request4Archives(String consult_type,String familycode,String page,String last_id) {
        // Sends consult_type and page to USER_Archives_List, the same endpoint and keys as
        // getGraphicInterrogationRecords and getELIST, which parse the reply into
        // TuWenHisBean.DataBean instead.
        PostRequest postRequest = OkGo.<BaseTResp<List<ArchivesBean.ArchivesInfo>>>post(ReqUrl.USER_Archives_List)
                .params("consult_type", consult_type)
                .params("page",page);
        return postRequest
                .getCall(new ListJsonConvert<BaseTResp<List<ArchivesBean.ArchivesInfo>>>() {}, RxAdapter.<BaseTResp<List<ArchivesBean.ArchivesInfo>>>create());
    }

    @Override
    public Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getGraphicInterrogationRecords(String page, String type) {
        // Same endpoint and keys as request4Archives, with page as a string; the type argument is
        // sent as consult_type.
        return OkGo.<BaseTResp<List<TuWenHisBean.DataBean>>>post(ReqUrl.USER_Archives_List)
                .params("page",page)
                .params("consult_type", type)
                .getCall(new ListJsonConvert<BaseTResp<List<TuWenHisBean.DataBean>>>() {}, RxAdapter.<BaseTResp<List<TuWenHisBean.DataBean>>>create());
    }

    /**
     * @return  以前健康档案
     * */
    @Override
    public Observable<BaseTResp<HistoryIllInfo.DataEntity>> getIllHistory() {
        // No parameters; the reply is parsed with ListJsonConvert into a single DataEntity.
        return OkGo.<BaseTResp<HistoryIllInfo.DataEntity>>post(ReqUrl.HISTORY_INFO)
                .getCall(new ListJsonConvert<BaseTResp<HistoryIllInfo.DataEntity>>() {}, RxAdapter.<BaseTResp<HistoryIllInfo.DataEntity>>create());
    }

    /**
     * 获取健康报告
     * */
    @Override
    public Observable<String> getHealthReport() {
        // StringConvert hands back the response body as a plain String, so this is the only method
        // here that does no JSON parsing of its reply.
        return OkGo.<String>post(ReqUrl.HEALTH_REPORT)
                        .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    @Override
    public Observable<MedicationRemindersDataBean> getMedicationRemindList(int page, String type) {
        // Sends page as an int and type unconditionally; the reply is the bare
        // MedicationRemindersDataBean without a BaseTResp wrapper.
        return OkGo.<MedicationRemindersDataBean>post(ReqUrl.GET_MEDICATION_REMIND_LIST)
                .params("page",page)
                .params("type",type)
                .getCall(new ObjectJsonConvert<MedicationRemindersDataBean>(){}, RxAdapter.<MedicationRemindersDataBean>create());
    }

    @Override
    public Observable<HealthinfoRoot> deleteMedicationRemind(String id,String type) {
        // Sends the reminder id and type; the reply is parsed as HealthinfoRoot rather than
        // MedicationRemindersDataBean.
        return OkGo.<HealthinfoRoot>post(ReqUrl.DELETE_MEDICATION_REMIND)
                .params("id",id)
                .params("type",type)
                .getCall(new ObjectJsonConvert<HealthinfoRoot>(){}, RxAdapter.<HealthinfoRoot>create());
    }

    @Override
    public Observable<MedicationRemindersDataBean> addMedicationRemind(String title,
            String note,String isSwitch,String cycle,
            String remind_time,
            String source, String source_detail, String type) {
        // All eight values are sent unconditionally; isSwitch goes under the key switch, a word
        // Java reserves and so cannot be used as the parameter name.
        return  OkGo.<MedicationRemindersDataBean>post(ReqUrl.ADD_MEDICATION_REMIND)
                .params("title",title)
                .params("note",note)
                .params("switch",isSwitch)
                .params("cycle",cycle)
                .params("remind_time",remind_time)
                .params("source",source)
                .params("source_detail",source_detail)
                .params("type",type)
                .getCall(new ObjectJsonConvert<MedicationRemindersDataBean>(){}, RxAdapter.<MedicationRemindersDataBean>create());
    }

    @Override
    public Observable<MedicationRemindersDataBean> editMedicationRemind(String title, String note, String isSwitch, String cycle, String remind_time, String source, String source_detail, String type, String id) {
        // Sends the same eight keys as addMedicationRemind plus id, which names the reminder being
        // edited; all nine are unconditional.
        return OkGo.<MedicationRemindersDataBean>post(ReqUrl.EDIT_MEDICATION_REMIND)
                .params("title",title)
                .params("note",note)
                .params("switch",isSwitch)
                .params("cycle",cycle)
                .params("remind_time",remind_time)
                .params("source",source)
                .params("source_detail",source_detail)
                .params("type",type)
                .params("id",id)
                .getCall(new ObjectJsonConvert<MedicationRemindersDataBean>(){}, RxAdapter.<MedicationRemindersDataBean>create());
    }

    @Override
    public Observable<BaseTResp<List<String>>> getMedicationUnitList() {
        // No parameters; the unit names come back as a list of strings.
        return OkGo.<BaseTResp<List<String>>>post(ReqUrl.GET_MEDICATION_UNIT_LIST)
                .getCall(new JsonConvert<BaseTResp<List<String>>>(){}, RxAdapter.<BaseTResp<List<String>>>create());
    }

    @Override
    public Observable<BaseBean> addReport(String info_type, String report_type, String image_num, String description, List<String> photolist, String tag) {
        // info_type, report_type and image_num are always sent; description and the image files
        // are added after.
        PostRequest request = OkGo.<BaseBean>post(ReqUrl.ADD_REPORT)
                .params("info_type", info_type)
                .params("report_type", report_type)
                .params("image_num", image_num);
        // Mirrors the text parameters as key=value strings, e.g. "info_type=2", so
        // OkHttpApi.configRequestParams sees the same values placed on the request.
        List<String> paramList = new ArrayList<>();

        // TextUtils.isEmpty is true for null or "", so description is added to both the request
        // and paramList only when it has text, keeping the two in step.
        if (!TextUtils.isEmpty(description)) {
            request.params("description", description);
            paramList.add("description=" + description);
        }
        paramList.add("info_type=" + info_type);
        paramList.add("report_type=" + report_type);
        paramList.add("image_num=" + image_num);
        // Runs after all text parameters are set but before any image is attached, so the image
        // entries never appear in paramList.
        OkHttpApi.configRequestParams(ReqUrl.ADD_REPORT, paramList, request);
        // images are sent as image1, image2, ...
        for (int i = 0; i<photolist.size(); i++) {
            // The one-based suffix is kept apart from the zero-based loop index that reads
            // photolist; photolist must be non-null since size() is called on it, and an empty
            // list attaches no files.
            int heihei = i + 1;
            // new File only wraps the path string; nothing here checks that the file exists before
            // it is attached.
            request.params("image" + heihei, new File(photolist.get(i)));
        }

        // tag marks the request with the caller's tag, which OkGo can use to cancel requests
        // carrying that tag.
        return request.tag(tag).getCall(new ObjectJsonConvert<BaseBean>(){}, RxAdapter.<BaseBean>create());
    }

    /**
     * @param address_id 地址id
     * */
    @Override
    public Observable<BaseTResp<EditUserAddressResp>> deleteAddress (String address_id) {
        // Sends only address_id and parses the reply with the same EditUserAddressResp type as
        // EditUserAddress.
        return OkGo.<BaseTResp<EditUserAddressResp>>post(ReqUrl.API_ADDRESS_DEL)
                .params("address_id",address_id)
                .getCall(new JsonConvert<BaseTResp<EditUserAddressResp>>(){}, RxAdapter.<BaseTResp<EditUserAddressResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<NearStoreDetailResp>>> getSeller(String address_id, String recipe_code) {
        // Sends address_id and recipe_code unconditionally; the stores come back as a list parsed
        // with ListJsonConvert.
        return OkGo.<BaseTResp<List<NearStoreDetailResp>>>post(ReqUrl.GET_RCMD_SELLER)
                .params("address_id",address_id)
                .params("recipe_code",recipe_code)
                .getCall(new ListJsonConvert<BaseTResp<List<NearStoreDetailResp>>>(){}, RxAdapter.<BaseTResp<List<NearStoreDetailResp>>>create());
    }

    @Override
    public Observable<BaseTResp<SellerResp>> getSellerInfo(String seller_id) {
        // Sends only seller_id to GET_SELLER_INFO.
        return OkGo.<BaseTResp<SellerResp>>post(ReqUrl.GET_SELLER_INFO)
                .params("seller_id",seller_id)
                .getCall(new JsonConvert<BaseTResp<SellerResp>>(){}, RxAdapter.<BaseTResp<SellerResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getELIST(int page, String type) {
        // Same endpoint, keys and reply type as getGraphicInterrogationRecords, but page is an int
        // sent as its decimal text.
        return OkGo.<BaseTResp<List<TuWenHisBean.DataBean>>>post(ReqUrl.USER_Archives_List)
                .params("page",page)
                .params("consult_type", type)
                .getCall(new ListJsonConvert<BaseTResp<List<TuWenHisBean.DataBean>>>() {}, RxAdapter.<BaseTResp<List<TuWenHisBean.DataBean>>>create());
    }

    @Override
    public Observable<BaseTResp<PayTuwenResp>> f2fOrderAdd(String apply_id, String pay_type, String recipes, String address, String address_id, String name, String mobile) {
        // apply_id, pay_type and recipe_code are always sent; the address fields are each
        // optional, and the phone number goes as mobile here while ordersAdd sends it as phone.
        PostRequest postRequest = OkGo.<BaseTResp<PayTuwenResp>>post(ReqUrl.F2F_PAY)
                .params("apply_id", apply_id)
                .params("pay_type", pay_type)
                .params("recipe_code",recipes);
        // Each of these four is dropped independently, so a pickup order with no address sends
        // only the three required keys.
        if(StringUtil.isNotEmpty(address))
            postRequest.params("address",address);
        if (StringUtil.isNotEmpty(address_id))
            postRequest.params("address_id",address_id);
        if (StringUtil.isNotEmpty(name))
            postRequest.params("name",name);
        if (StringUtil.isNotEmpty(mobile))
            postRequest.params("mobile",mobile);
        return  postRequest.getCall(new JsonConvert<BaseTResp<PayTuwenResp>>(){}, RxAdapter.<BaseTResp<PayTuwenResp>>create());
    }

    /**
     *  面对面购药取药
     * */
    @Override
    public Observable<BaseTResp<Void>> getF2FGoods(String order_code, String status) {
        // Sends order_code and status unconditionally to F2F_GET_GOODS.
        return OkGo.<BaseTResp<Void>>post(ReqUrl.F2F_GET_GOODS)
                .params("order_code", order_code)
                .params("status",status)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> addHealthInfo(HealthLifeDataResp lifeStyleData) {
        // Posts to HealthInfoUrl.ModelLifeStyle, not a ReqUrl constant; lifeStyleData must be
        // non-null since every field below is read from it.
        PostRequest postRequest = OkGo.<BaseTResp<Void>>post(HealthInfoUrl.ModelLifeStyle);

        // data_type is fixed at all and each field below is added without an emptiness check, so
        // the whole lifestyle record is submitted in one request.
        postRequest.params("data_type","all");
        postRequest.params("exercise", lifeStyleData.getPhysical_exercise());//physical_exercise
        postRequest.params("frequency", lifeStyleData.getExercise_frequency());//每周锻炼次数
        postRequest.params("ty_item", lifeStyleData.getExercise_item());//运动项目
        postRequest.params("ty_time", lifeStyleData.getExercise_time());//运动时间
        postRequest.params("dietHabit", lifeStyleData.getEating_habits());//饮食习惯
        postRequest.params("dietHobby", lifeStyleData.getEating_hobby());//饮食爱好
        postRequest.params("vegetable", lifeStyleData.getEating_vegetable());//蔬菜
        postRequest.params("fruit", lifeStyleData.getEating_fruit());//水果
        postRequest.params("grains", lifeStyleData.getEating_grains());//主食
        postRequest.params("dine", lifeStyleData.getDine_ontime());//饮食时间
        postRequest.params("sleep", lifeStyleData.getSleep_quality());//睡眠质量
        postRequest.params("snoring", lifeStyleData.getSleep_snoring());//打鼾
        postRequest.params("sleep_hour", lifeStyleData.getSleep_hour());//每日睡眠时间
        postRequest.params("living", lifeStyleData.getBedtime_style());//起居方式
        postRequest.params("crap_quality", lifeStyleData.getCrap_quality());//大便性状
        postRequest.params("pee_quality", lifeStyleData.getPee_quality());//小便性状
        postRequest.params("crap_day", lifeStyleData.getCrap_day());//每日大便次数
        postRequest.params("crap", lifeStyleData.getCrap());//大便问题
        postRequest.params("pee", lifeStyleData.getPee());//小便问题
        postRequest.params("smoking", lifeStyleData.getSmoke());//吸烟
        postRequest.params("daysmok", lifeStyleData.getSituation());//吸烟总量
        postRequest.params("somage", lifeStyleData.getSmoking_age());//开始吸烟年龄
        postRequest.params("wsomage", lifeStyleData.getWithdrawal_age());//戒烟年龄
        postRequest.params("smoked_age", lifeStyleData.getSmoked_age());//吸烟年数
        postRequest.params("drinking", lifeStyleData.getDrink());//饮酒
        postRequest.params("daynum", lifeStyleData.getD_sit());//饮酒总量
        postRequest.params("sdage", lifeStyleData.getD_wage());//饮酒年龄
        postRequest.params("drink_over", lifeStyleData.getDrink_over());//是否戒饮酒
        postRequest.params("drink_type", lifeStyleData.getDrink_type());//饮酒种类
        // isurlpost is fixed at "1" here, whereas the other writers take it from the caller.
        postRequest.params("isurlpost", "1");
        return postRequest.getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());

    }

    /**
     *  中草药添加订单
     * */
    @Override
    public Observable<BaseTResp<PayTuwenResp>> chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code, String send_type, String pay_type, String address_id, String name, String phone, String address, String send_fee, int is_fry, String fry_free) {
        // All twelve values are sent unconditionally; is_fry is an int sent as its decimal text,
        // and the fee for it travels under the key fry_free.
        return OkGo.<BaseTResp<PayTuwenResp>>post(ReqUrl.HERBS_RECIPE_PAY)
                .params("apply_id", apply_id)
                .params("pharmacy_code", pharmacy_code)
                .params("recipe_code", recipe_code)
                .params("send_type", send_type)
                .params("pay_type", pay_type)
                .params("address_id", address_id)
                .params("name",name)
                .params("phone",phone)
                .params("address",address)
                .params("send_fee", send_fee)
                .params("is_fry", is_fry)
                .params("fry_free",fry_free)
                .getCall(new JsonConvert<BaseTResp<PayTuwenResp>>() {}, RxAdapter.<BaseTResp<PayTuwenResp>>create());

    }

    @Override
    public Observable<BaseTResp<List<RecipeProcessProgressResp>>> getHerbsRecipeSchedule(String recipe_code) {
        // Sends only recipe_code; the progress steps come back as a list parsed with
        // ListJsonConvert.
        return OkGo.<BaseTResp<List<RecipeProcessProgressResp>>>post(ReqUrl.GET_HERBS_RECIPE_SCHEDULE)
                .params("recipe_code", recipe_code)
                .getCall(new ListJsonConvert<BaseTResp<List<RecipeProcessProgressResp>>>() {}, RxAdapter.<BaseTResp<List<RecipeProcessProgressResp>>>create());

    }
}
