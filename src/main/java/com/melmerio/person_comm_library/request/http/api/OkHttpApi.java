/*
 * Builds and sends the app's HTTP POST calls through OkGo, one method per server endpoint, each
 * copying its arguments into form parameters under fixed keys. Static methods that take an
 * AbsCallback start the request at once and hand the outcome to that callback. Methods that return
 * an Observable only build an OkGo call with a JSON, object, list or string converter and wrap it
 * through RxAdapter, so the request goes out when the Observable is subscribed. Three calls cache
 * their response under a key that includes the signed-in uid from PersonAppHolder.CacheData, and
 * they fall back to that response when the network fails. configRequestParams adds device fields,
 * login fields and a signature to a request, and in this class only postViewUserHead calls it; no
 * field here holds mutable state.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.AboutBean;
import com.melmerio.person_comm_library.model.bean.AlipayRechargeBean;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.JavaOnlineBean;
import com.melmerio.person_comm_library.model.bean.MallSettingBean;
import com.melmerio.person_comm_library.model.bean.PlasticDetailResp;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.GetPrepayidBean;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.healthinfo.AddDrugBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthBloodPresResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectDataBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.model.bean.index.IndexResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.BuyHomeDocCardResp;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.CommUrlResp;
import com.melmerio.person_comm_library.model.bean.resp.ConsumeInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.FileResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthEcgReportResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeDataResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeMallLInkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeSpecialResp;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexUnReadResp;
import com.melmerio.person_comm_library.model.bean.resp.InquiryRefundResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgDataResp;
import com.melmerio.person_comm_library.model.bean.resp.MyCmYuyueResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoDetail;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.RechargeInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordDetailResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordListResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.model.bean.resp.SysNewMsgResp;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;
import com.melmerio.person_comm_library.model.bean.resp.UserHeadResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.WarmResp;
import com.melmerio.person_comm_library.model.bean.resp.YdyAdResp;
import com.melmerio.person_comm_library.model.bean.resp.YuyueDetailResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.model.yzp.InfoSimpleBean;
import com.melmerio.person_comm_library.model.yzp.MemberBean;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;
import com.melmerio.person_comm_library.util.JsonUtil;
import com.melmerio.person_comm_library.util.SignUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Static methods are called on the class directly; instance methods, the IHttpApi overrides among
 * them, need an OkHttpApi object. Every method posts to a URL taken from ApiConstant, except
 * getMallUrl, which builds its URL from ServiceURL, and the postViewHead overload that receives
 * its URL from the caller.
 */
public class OkHttpApi implements IHttpApi{
    private static final String TAG = OkHttpApi.class.getSimpleName();


    /**
     * REQUEST_FAILED_READ_CACHE goes to the network first and reads the stored response only when
     * the request fails. The key includes the signed-in user and the page, so that fallback returns
     * the response stored for that same user and page.
     */
    public static void getLatestChat(int page, AbsCallback callback){
        // With a signed-in uid of 42 and page 3, the cache key is "latestchat_42_3". Each page
        // therefore has its own cached copy, and switching accounts never reads another user's
        // entry.
        OkGo.<HistoryMsgListResp>post(ApiConstant.ReqUrl.GET_LATEST_CHAT)
                .params("page", page)
                .cacheKey("latestchat_" + PersonAppHolder.CacheData.getUid() + "_" + page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(callback);
    }

    /**
     * The cache key includes the signed-in user, uid, page and pagesize, so a failed request falls
     * back only to the response stored for that same user, chat partner and page.
     */
    public static void chatMore(String uid, int page,int pagesize ,AbsCallback callback){
        // With signed-in uid 42, partner uid "7", page 2 and pagesize 20, the key becomes
        // "chat_more_42_7_2_20". A change to any of those four values reads a separate cache
        // entry.
        OkGo.<HistoryMsgListResp>post(ApiConstant.ReqUrl.CHAT_MORE)
                .params("user_uid", uid)
                .params("page", page)
                .params("pagesize", pagesize)
                .cacheKey("chat_more_" + PersonAppHolder.CacheData.getUid() + "_" + uid + "_" + page + "_" + pagesize)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(callback);
    }

    //疾病咨询结束
    public static Observable<BaseTResp<HistoryMsgListResp.HistoryMsg>> overTopicsConsult(String tUid, String topic_id){
        // tUid goes out under the tuid key. The empty braces create an anonymous JsonConvert
        // subclass, so the full generic type BaseTResp<HistoryMsg> stays readable at runtime
        // instead of being erased. Nothing is sent until the returned Observable is subscribed.
        return OkGo.<BaseTResp<HistoryMsgListResp.HistoryMsg>>post(ApiConstant.ReqUrl.OVER_TOPICES_CONSULT)
                .params("tuid", tUid)
                .params("topic_id", topic_id)
                .getCall(new JsonConvert<BaseTResp<HistoryMsgListResp.HistoryMsg>>(){}, RxAdapter.<BaseTResp<HistoryMsgListResp.HistoryMsg>>create());
    }

    /**
     * 请求的公共参数与签名配置。
     * 签名信息key , sign
     * 公用请求信息 brand（手机品牌）, model(设备型号) , os_version(系统版本) , platform , product_id , version ,time, mac(mac地址)
     * @param stringList 初始化的list，用来添加请求参数
     * @param postRequest
     */
    public static void configRequestParams(String url, List<String> stringList, PostRequest postRequest) {
        // uid and access_token are added only for a logged-in user. When nobody is logged in, both
        // the request and the signed list lack them, so the signature covers only the public
        // fields below.
        if (PersonAppHolder.CacheData.isLogin()) {
            //用户信息
            stringList.add("uid=" + PersonAppHolder.CacheData.getUid());
            // Every value is written twice, once as a "key=value" text in stringList and once as a
            // request param. The signature is computed from the list alone, so the two must carry
            // identical text or the signature will not describe what was sent.
            postRequest.params("uid", PersonAppHolder.CacheData.getUid());

            //用户信息
            stringList.add("access_token=" + PersonAppHolder.CacheData.getAccessToken());
            postRequest.params("access_token", PersonAppHolder.CacheData.getAccessToken());
        }

        //公用请求信息
        stringList.add("platform=" + 2); // 2:android
        // The list entry concatenates the int 2, which gives "platform=2". That is the same text
        // as the string "2" sent as the param, so both sides agree.
        postRequest.params("platform", "2");// 2:android

        // Brand, model and OS version come from YytAppConfig.ReqCommParameter and are read at call
        // time. Each is added to the list and to the request in the same step.
        stringList.add("brand=" + YytAppConfig.ReqCommParameter.BRAND);
        postRequest.params("brand", YytAppConfig.ReqCommParameter.BRAND);

        stringList.add("model=" + YytAppConfig.ReqCommParameter.MODEL);
        postRequest.params("model", YytAppConfig.ReqCommParameter.MODEL);

        stringList.add("os_version=" + YytAppConfig.ReqCommParameter.OS_VERSION);
        postRequest.params("os_version", YytAppConfig.ReqCommParameter.OS_VERSION);

        // product_id is a fixed literal. It is written as identical text in the list and in the
        // param.
        stringList.add("product_id=" + "30002");
        postRequest.params("product_id", "30002");

        // The app version and MAC value are also read from YytAppConfig.ReqCommParameter and
        // mirrored into the list the same way.
        stringList.add("version=" + YytAppConfig.ReqCommParameter.APP_COMM_VERSION);
        postRequest.params("version", YytAppConfig.ReqCommParameter.APP_COMM_VERSION);

        stringList.add("mac=" + YytAppConfig.ReqCommParameter.APP_COMM_MAC);
        postRequest.params("mac", YytAppConfig.ReqCommParameter.APP_COMM_MAC);

        // Integer division drops the milliseconds. For example, 5999 ms becomes 5 seconds, so the
        // time field is whole seconds, and the same value goes into the list and the param.
        long time = System.currentTimeMillis()/1000;
        stringList.add("time=" + time);
        postRequest.params("time", time + "");


        // This test uses contains, so any URL that holds ServiceURL.SERVICEURL anywhere gets the
        // extra old_key_version field. The key-type choice below tests prefixes instead.
        if (url.contains(ServiceURL.SERVICEURL)) {
            stringList.add("old_key_version=" + "022");
            postRequest.params("old_key_version", "022");
        }


        //签名信息

        String type = YytAppConfig.ReqSignKeyType.COMM_ACCOUT;

        // The branches are tried in order and the first prefix that matches wins: doctor, then
        // user-person or SERVICEURL, then health, then account, then yuyue. A URL that matches
        // none keeps COMM_ACCOUT, which is also what the account branch assigns explicitly.
        if (url.startsWith(YytAppConfig.ServerUrl.DOCTOR_SERVICEURL)) {
            type = YytAppConfig.ReqSignKeyType.DOCTOR;
        } else if (url.startsWith(YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL) || url.startsWith(ServiceURL.SERVICEURL)) {
            type = YytAppConfig.ReqSignKeyType.USER;
        } else if (url.startsWith(YytAppConfig.ServerUrl.HEALTH_SERVICEURL)) {
            type = YytAppConfig.ReqSignKeyType.HEALTH;
        } else if (url.startsWith(YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL)) {
            type = YytAppConfig.ReqSignKeyType.COMM_ACCOUT;
        } else if (url.startsWith(YytAppConfig.ServerUrl.YUYUE_PHP)) {
            type = YytAppConfig.ReqSignKeyType.YUYUE;
        }

        // The signature must be computed last, after every other field is in stringList. A param
        // added to the request after this line is not in the list the signature was built from.
        // The sign value itself goes only to the request, never into the list.
        String sign = SignUtil.getSign(stringList, "key", type);
        postRequest.params("sign", sign);
    }



    /**
     * The hospital argument goes out under the hos_code key. The result arrives asynchronously in
     * cb.
     */
    public static void departmentList(String hospital, String tag,  AbsCallback cb) {

        PostRequest departmentsRequest = OkGo.post(ApiConstant.ReqUrl
                .DEPARTMENT);

        departmentsRequest.params("hos_code", hospital);


        // The tag groups this request so a caller can cancel it through OkGo by that tag, for
        // example when a screen closes.
        departmentsRequest.tag(tag)
                .execute(cb);
    }

    /**
     * 医生列表----筛选条件列表
     *
     * @param type
     */
    public static void filterConditionList(String type, String tag, AbsCallback cb) {
        // Sends only the type of filter list wanted. The response goes to cb, and the request can
        // be cancelled by tag.
        PostRequest FilterConditionListRequest = OkGo.post(ApiConstant
                .ReqUrl.DOCTOR_LIST_FILTER_CONDITION);
        FilterConditionListRequest.params("type", type);
        FilterConditionListRequest.tag(tag)
                .execute(cb);
    }


    /**
     * 获取商家视频问诊
     *
     * @param doctor_id service_id 如果获取商家视频ID,需听传这个参数
     * @param pay_type
     */
    public static void getDocVideoApplyId(String doctor_id, int pay_type, String order_code, String familyCode, String tag,
                                          AbsCallback cb) {

        // Builds the request step by step so that order_code can be left out.
        PostRequest docVideoRequest = OkGo.post(ApiConstant.ReqUrl
                .GET_DOC_TEAM_VIDEO);
        docVideoRequest.params("doctor_id", doctor_id);
        docVideoRequest.params("pay_type", pay_type + "");
        // order_code is added only when pay_type is exactly 1. For any other pay_type, for example
        // 2, the key is absent from the request.
        if (pay_type==1) {
            docVideoRequest.params("order_code", order_code);
        }
        // familyCode is sent under the lower-case key familycode.
        docVideoRequest.params("familycode", familyCode);
        docVideoRequest
                .tag(tag)
                .execute(cb);
    }

    /**
     * 获取网络学院医生详情
     *
     * @param doctor_id
     */
    @Override
    public Observable<DoctorDetails> getDoctorDetails(String doctor_id) {
        // Posts only doctor_id and parses the body with ObjectJsonConvert. No tag is set, so this
        // call cannot be cancelled by tag.
        return OkGo.<DoctorDetails>post(ApiConstant.ReqUrl.DOCTOR_DETAILS)
                .params("doctor_id", doctor_id)
                .getCall(new ObjectJsonConvert<DoctorDetails>(){}, RxAdapter.<DoctorDetails>create());
    }


    /**
     * 获取家庭成员信息
     *
     */
    @Override
    public Observable<MemberBean> getFamilyInfo(String tag) {
        // Sends no parameters. Only the tag is set before the call is wrapped as an Observable.
        return OkGo.<MemberBean>post(ApiConstant.ReqUrl.FAMILY_INFO)
                .tag(tag)
                .getCall(new ObjectJsonConvert<MemberBean>(){}, RxAdapter.<MemberBean>create());
    }

    /**
     * 获取服务条款
     *
     */
    @Override
    public Observable<String> getAssets(String doctor_id, String tag) {
        // StringConvert hands back the raw body without JSON parsing.
        return OkGo.<String>post(ApiConstant.ReqUrl.ASSETS)
                .params("doctor_id", doctor_id)
                .tag(tag)
                .getCall(new StringConvert(), RxAdapter.<String>create());
    }

    /**
     * 获取视频问诊申请单号
     *
     * @param doctor_id service_id 如果获取商家视频ID,需听传这个参数
     * @param familyCode  病历id
     */
    @Override
    public Observable<GetApplyID> getApplyId(String doctor_id, String familyCode, String type, String payType, String tag) {

        // A PostRequest variable is kept here because pay_type is optional and must be added
        // before the chained params.
        PostRequest appApplyRequest = OkGo.post(ApiConstant.ReqUrl.GET_APPLY_ID);
        // TextUtils.isEmpty is true for both null and "", so in either case no pay_type key is
        // sent at all.
        if(!TextUtils.isEmpty(payType)){
            appApplyRequest.params("pay_type", payType);
        }

        // doctor_id, familycode and type are always sent, even when they are null or empty.
        return appApplyRequest.params("doctor_id", doctor_id)
                .params("familycode", familyCode)
                .params("type", type)
                .tag(tag)
                .getCall(new ObjectJsonConvert<GetApplyID>(){}, RxAdapter.<GetApplyID>create());
    }

    /**
     * Posts with no form fields, only the tag, and delivers the response to abscall.
     */
    public static  void getGamesSetting(String tag, AbsCallback abscall) {
        OkGo.post(ApiConstant.ReqUrl.GAMES_SETTING)
                .tag(tag)
                .execute(abscall);
    }


    /**
     * 收藏医生
     *
     * @param doctorIds
     * @param collectType
     */
    public static void collectDoctor(String doctorIds, String collectType, String tag, AbsCallback cb) {
        // doctorIds is passed through as one string. Any comma splitting is left to the server.
        PostRequest collectDoctorRequest = OkGo.post(ApiConstant.ReqUrl
                .COLLECT_DOCTOR);

        collectDoctorRequest.params("doctor_id", doctorIds);//多个逗号分隔
        collectDoctorRequest.params("type", collectType);//收藏：1 取消收藏：0

        collectDoctorRequest.tag(tag)
                .execute(cb);
    }

    /**
     * 补充病历完善资料
     *
     * @param
     */
    public static void perfectInfo(String familyCode, String tag, AbsCallback cb) {
        // Sends only the family code, under familycode.
        PostRequest perfectInfoRequest = OkGo.post(ApiConstant.ReqUrl
                .DIAGNOSE_INFO);
        perfectInfoRequest.params("familycode", familyCode);
        perfectInfoRequest.tag(tag)
                .execute(cb);
    }


    /**
     * 查看医生是否在线
     *
     * @param doctor_id
     * @return code 返回码0成功,1用户没有登录 2 未设置家庭病历, App显示0为离线，1为在线
     * 404 没有医生id
     * 405 没有相关医生
     * 406 医生已经禁用
     * 605 type类型参数有错误
     */
    @Override
    public Observable<DoctorIsOnlineBean> queryDoctorIs_online(String doctor_id) {
        // Builds an Observable that parses the body as a DoctorIsOnlineBean. The online flag and
        // the status codes are read from that bean by the caller.
        return OkGo.<DoctorIsOnlineBean>post(ApiConstant.ReqUrl.DOCTOR_IS_ONLINE)
                .params("doctor_id", doctor_id)
                .getCall(new ObjectJsonConvert<DoctorIsOnlineBean>(){}, RxAdapter.<DoctorIsOnlineBean>create());
    }

    /**
     * 收藏文章
     *
     * @param id
     * @param type
     */
    public static void httpCollect(String id, String type, String tag, AbsCallback c) {
        // Collecting and un-collecting use the same endpoint. The type value decides which one
        // happens.
        PostRequest collectRequest = OkGo.post(ApiConstant.ReqUrl.HEALTH_DETAIL_COLLECT);
        collectRequest.params("id", id);
        collectRequest.params("type", type);//收藏时传入 想要收藏的id 取消收藏 传入id和type 参数为0

        collectRequest.tag(tag)
                .execute(c);
    }
    /**
     * 点赞健康资讯
     *
     * @param info_id
     * @param type
     */
    @Override
    public Observable<BaseTResp<Integer>> httpPointLike(String info_id, String type) {
        // info_id is sent under the shorter key id, together with type. The result is a
        // BaseTResp<Integer> parsed by JsonConvert.
        return OkGo.<BaseTResp<Integer>>post(ApiConstant.ReqUrl.HEALTH_DETAIL_POINT_LIKE)
                .params("id", info_id)
                .params("type", type)//1 为可以当前点赞
                .getCall(new JsonConvert<BaseTResp<Integer>>(){}, RxAdapter.<BaseTResp<Integer>>create());
    }


    /**
     * 医学专家团队列表数据
     *
     */
    public static void httpExpertTeamListData(String hos_code,String tag, AbsCallback cb) {
        // Sends hos_code and returns the team list through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_URL);
        request.params("hos_code", hos_code);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 医学专家团队详情
     *
     * @param team_id
     */
    public static void httpLecturesDetails(String team_id ,String tag, AbsCallback cb) {
        // Posts team_id to EXPERT_DETAILS, which is the same endpoint and key that
        // httpExpertTeamDetails uses.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_DETAILS);
        request.params("team_id", team_id);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 医学专家课程视频列表信息
     *
     * @param team_id 团队id
     * @param page 第几页
     */
    public static void httpLecturesListData(String team_id,String page,String tag, AbsCallback cb) {
        // Both team_id and page are strings and are sent unchanged. The caller supplies the page
        // as text, for example "1".
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_VIDEO_LIST);
        request.params("team_id", team_id);
        request.params("page", page);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 拉取医生信息接口
     *
     * @param type          1 每日问诊 2 当期问诊 3 过期问诊 4 关注医生
     */
    @Override
    public Observable<BaseTResp<List<CollectListDataResp>>> queryRelatedDocList(String page, String type) {
        // type only chooses the endpoint: "3" selects GET_CONSULTED_DOCTOR, and any other value
        // selects COLLECT_DOCTOR_LIST. type itself is not sent. Because equals is called on type,
        // type must not be null.
        return OkGo.<BaseTResp<List<CollectListDataResp>>>post(type.equals("3") ? ApiConstant.ReqUrl.GET_CONSULTED_DOCTOR : ApiConstant.ReqUrl.COLLECT_DOCTOR_LIST)
                .params("page", page)
                .getCall(new ListJsonConvert<BaseTResp<List<CollectListDataResp>>>(){}, RxAdapter.<BaseTResp<List<CollectListDataResp>>>create());
    }

    /**
     * 获取我的收藏列表(含健康资讯和最新专题)
     *
     *
     * @param page page
     */
    public Observable<BaseTResp<HealthinfoCollectDataBean>> httpCollectList(String page) {

        // This is an instance method without @Override. It needs an OkHttpApi object even though
        // it uses no instance state.
        return OkGo.<BaseTResp<HealthinfoCollectDataBean>>post(ApiConstant.ReqUrl.HEALTH_INFO_COLLECT_LIST)
                .params("page", page)
                .getCall(new JsonConvert<BaseTResp<HealthinfoCollectDataBean>>(){}, RxAdapter.<BaseTResp<HealthinfoCollectDataBean>>create());
    }

    /**
     * 套餐列表接口
     *@param page page
     */
    public static void httpHealthPackageData(String page, String tag,AbsCallback cb) {
        // Posts the page to USER_PACKAGE_LIST2, which is a different URL from the
        // USER_PACKAGE_LIST used by getHealthPackage.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.USER_PACKAGE_LIST2);
        request.params("page", page);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 我的诊室(根据团队ID)
     *
     * @param teamId 团队id
     */
    public static void httpExpertTeamDetails(String teamId,String tag, AbsCallback cb) {
        // Same request shape as httpLecturesDetails: team_id is posted to EXPERT_DETAILS.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_DETAILS);
        request.params("team_id", teamId);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 团队会诊取号接口
     *
     * @param patient 病人familyCode
     * @param teamId 团队id
     */
    public static void httpExpertTeamLineupRoom(String patient,String teamId,String tag, AbsCallback cb) {
        // The patient's family code goes out under patient, and teamId goes out as team_id.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_ROOM);
        request.params("patient", patient);
        request.params("team_id", teamId);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 团队会诊取消取号接口
     *
     * @param applyId 病人apply_id
     */
    public static void httpExpertTeamCanceLineup(String applyId,String tag, AbsCallback cb) {
        // Only the apply_id returned when queuing is needed to cancel the queue place.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_TEAM_CANCE_LINEUP);
        request.params("apply_id", applyId);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 退出会诊接口
     *
     * @param applyId 病人apply_id
     */
    public static void httpExpertTeamExitDiagnose(String applyId,String tag, AbsCallback cb) {

        // Sends apply_id to the exit endpoint. The response comes back through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_TEAM_EXIT_DIAGNSOE);
        request.params("apply_id", applyId);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 通知服务端用户的userid（用于音视频远程会诊）
     *
     */
    public static void notifyServerId(String familyCode,String videoId,String applyId,String teamId,String tag, AbsCallback cb) {
        // Each argument is renamed on the wire: familyCode becomes patient, videoId becomes
        // video_id, applyId becomes apply_id and teamId becomes team_id.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.ANYCHAT_USER_ID);
        request.params("patient", familyCode);
        request.params("video_id", videoId);
        request.params("apply_id", applyId);
        request.params("team_id", teamId);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 获取团队排班其他信息
     * @param team_id 团队id
     */

    public static void getExpertTeamOtherInfo(String team_id,String tag, AbsCallback cb){
        // Sends team_id to EXPERT_MEDIA_DETAILS, an endpoint separate from EXPERT_DETAILS.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXPERT_MEDIA_DETAILS);
        request.params("team_id", team_id);
        request.tag(tag)
                .execute(cb);
    }


    /**
     * 拉取药店列表信息
     *
     */
    public static void getPharmacyList(String lng, String lat, String page, String tag, AbsCallback cb) {
        // Longitude and latitude are strings and are passed through unformatted, with the page
        // alongside them.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .GET_PHARMACY);
        Request.params("lng", lng);
        Request.params("lat", lat);
        Request.params("page", page);
        Request.tag(tag).execute(cb);
    }


    /**
     * 问答游戏列表
     *
     */
    public static void getGamesList( String tag, AbsCallback cb) {
        // Posts no fields. Only the tag is attached.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl.GET_GAMES);
        Request.tag(tag).execute(cb);
    }


    /**
     *  健康记录 --- 血压
     * @param source
     * @param page
     * @return
     */
    public static Observable<BaseTResp<HealthBloodPresResp>> getBloodPressureData(String source, int page) {

        // page is an int and is sent as its number.
        return OkGo.<BaseTResp<HealthBloodPresResp>>post(ApiConstant.ReqUrl.GET_HEALTH_BLOOD_PRESSURE)
                .params("source", source)
                .params("page", page)
                .getCall(new ObjectJsonConvert<BaseTResp<HealthBloodPresResp>>(){}, RxAdapter.<BaseTResp<HealthBloodPresResp>>create());
    }

    /**
     *  病史信息
     * @return
     */
    public static Observable<BaseTResp<HistoryIllInfo.DataEntity>> getIllHistory() {

        // Posts no fields and parses the body with ListJsonConvert into a BaseTResp of a single
        // DataEntity.
        return OkGo.<BaseTResp<HistoryIllInfo.DataEntity>>post(ApiConstant.ReqUrl.HISTORY_INFO)
                .getCall(new ListJsonConvert<BaseTResp<HistoryIllInfo.DataEntity>>(){}, RxAdapter.<BaseTResp<HistoryIllInfo.DataEntity>>create());
    }

    /**
     *  医疗数据
     * @return resp
     */
    public static Observable<BaseTResp<List<MedicalDataBean.MedicalData>>> getMedicalData() {

        // Posts no fields. The body is parsed into a BaseTResp holding a list of MedicalData.
        return OkGo.<BaseTResp<List<MedicalDataBean.MedicalData>>>post(ApiConstant.ReqUrl.GET_MEDICAL_DATA)
                .getCall(new ListJsonConvert<BaseTResp<List<MedicalDataBean.MedicalData>>>(){}, RxAdapter.<BaseTResp<List<MedicalDataBean.MedicalData>>>create());
    }

    /**
     *  增加药物过敏数据
     * @param name
     * @param isurlpost
     * @return
     */
    public static Observable<AddDrugBean> addDrugAllergyData(String name, String isurlpost) {

        // Posts name and isurlpost to ADD_ALLERGIE and returns the parsed AddDrugBean through the
        // Observable.
        return OkGo.<AddDrugBean>post(ApiConstant.ReqUrl.ADD_ALLERGIE)
                .params("name", name)
                .params("isurlpost", isurlpost)
                .getCall(new ListJsonConvert<AddDrugBean>(){}, RxAdapter.<AddDrugBean>create());
    }

    /**
     *  增加食物过敏数据
     * @param name
     * @param isurlpost
     * @return
     */
    public static Observable<AddDrugBean> addFoodAllergyData(String name, String isurlpost) {

        // Same two fields as addDrugAllergyData, but posted to ADD_FOOD and parsed with
        // ObjectJsonConvert.
        return OkGo.<AddDrugBean>post(ApiConstant.ReqUrl.ADD_FOOD)
                .params("name", name)
                .params("isurlpost", isurlpost)
                .getCall(new ObjectJsonConvert<AddDrugBean>(){}, RxAdapter.<AddDrugBean>create());
    }

    /**
     * 获取症状列表
     * @param common
     * @param tag
     * @param cb
     */
    public static void getSymptomList(String common, String tag,  AbsCallback cb){
        // Sends the common flag exactly as the caller gives it.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .GET_SYMPTOM_LIST);
        Request.params("common", common);
        Request.tag(tag)
                .execute(cb);
    }

    /**
     * 获取药品/食物名称库
     *
     * @param type
     * @param keyword
     * @param tag
     * @param cb
     */
    public static void getRepertory(String type, String keyword, String tag, AbsCallback cb) {
        // Sends the library type and the search keyword. A null keyword is passed on to OkGo as it
        // is.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .GET_REPERTORY);
        Request.params("type", type);
        Request.params("keyword", keyword);
        Request.tag(tag)
                .execute(cb);
    }

    /**
     * 健康信息(打开家庭核心档案)
     * @param list
     * @param isurlpost
     * @param tag
     * @param cb
     */
    public static void setHealth(String list, String isurlpost, String tag, AbsCallback cb){
        // The whole list is sent as one string field, so the caller must serialise it beforehand.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .SET_HEALTH);
        Request.params("list", list);
        Request.params("isurlpost", isurlpost);
        Request.tag(tag)
                .execute(cb);
    }

    /**
     * 获取健康图谱列表
     *
     * @param source
     * @param type
     * @param page
     * @param tag
     * @param cb
     */
    public static void getPhotoList(String source, String type, String page, String tag, AbsCallback cb) {
        // source goes out under info_type and type under report_type, together with page.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .GET_PHOTO_LIST);
        Request.params("info_type", source);
        Request.params("report_type", type);
        Request.params("page", page);
        Request.tag(tag)
                .execute(cb);
    }

    /**
     * 标记已读
     *
     * @param id
     * @param tag
     * @param cb
     */
    public static void postNetIsRead(String id, String tag, AbsCallback cb) {
        // Posts the id to CANCEL_RED. The outcome arrives in cb.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .CANCEL_RED);
        Request.params("id", id);
        Request.tag(tag)
                .execute(cb);
    }

    /**
     * 获取体检检报告数据
     * @param page
     * @param tag
     * @param cb
     */
    public static void getCheckLlist(String page, String tag, AbsCallback cb) {
        // Only the page is sent. The report list comes back through cb.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .GET_CHECK_REPORT);
        Request.params("page", page);
        Request.tag(tag)
                .execute(cb);
    }

    /**
     *  接口推荐医生&方式
     * @param code 医院code
     * @param tag
     * @param cb
     */
    public static void getRecDoc(String code, String tag, AbsCallback cb) {
        // The hospital code is sent under hos_code.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .GET_REC_DOC);
        Request.params("hos_code", code);
        Request.tag(tag)
                .execute(cb);
    }
    /**
     * 我的群聊列表
     *
     */
    public static void qunInformation(String tuid, String page, String gid, String type, String tag, AbsCallback cb) {
        // tuid, page, gid and type are all sent as the strings given. type selects between the two
        // kinds of content.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_INFOMATION_URL);
        request.params("tuid", tuid);
        request.params("page", page);
        request.params("gid", gid);
        request.params("type", type);//0默认拉取公告 1拉取私信
        request.tag(tag).execute(cb);
    }

    /**
     * 获取群公告缓存
     */
    public static void qunGongGaoList(String page, String gid, String tag, AbsCallback cb) {
        // Sends page and gid to QUN_GONG_GAO_LIST. The notices come back through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_GONG_GAO_LIST);
        request.params("page", page);
        request.params("gid", gid);
        request.tag(tag).execute(cb);
    }

    /**
     * 提醒变更状态
     *
     * @param id
     * @param state
     * @param tag
     * @param cb
     */
    public static void remindStateChange(String id, String state, String tag, AbsCallback cb) {
        // Posts the id and the new state to REMIND_STATE_CHANGE_URL. deleteRemind posts the same
        // keys to a different URL.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .REMIND_STATE_CHANGE_URL);
        Request.params("id", id);
        Request.params("state", state);
        Request.tag(tag).execute(cb);
    }


    /**
     * 新的提醒列表
     *
     */
    public static void queryRemindListData( String tag, AbsCallback cb) {
        // Posts no fields. The reminder list comes back through cb.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .NEW_REMIND_LIST_URL);
        Request.tag(tag).execute(cb);
    }

    /**
     * 支付宝支付 (充值)
     *
     */
    public static void aliRecharge(String fee, String type, String tag, AbsCallback cb) {
        // fee and type are strings and are sent unchanged to RECHARG01.
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .RECHARG01);
        Request.params("fee", fee);
        Request.params("type", type);
        Request.tag(tag).execute(cb);
    }

    /**
     * Unlike aliRecharge, only fee is sent; there is no type field.
     */
    public static void wechatRecharge(String fee, String tag, AbsCallback cb) {
        PostRequest Request = OkGo.post(ApiConstant.ReqUrl
                .RECHARGE_BY_WECHAT);
        Request.params("fee", fee);
        Request.tag(tag).execute(cb);
    }

    /**
     * 支付宝支付 (购买)
     *
     * @param type     商品id
     * @param quantity 数量
     * @param pay_type 支付方式: 1:余额支付,2:支付宝,3:微信;
     */
    @Override
    public Observable<BaseTResp<AlipayRechargeBean>> aliPay(String type, String quantity, String pay_type, String coupon, String fee) {
        // All five values are sent as strings. An empty coupon is still sent as an empty field,
        // not left out.
        return OkGo.<BaseTResp<AlipayRechargeBean>>post(ApiConstant.ReqUrl
                .PAY_BUY_PACKAGE)
                .params("type", type)
                .params("quantity", quantity)
                .params("pay_type", pay_type)
                .params("coupon", coupon)
                .params("fee", fee)
                .getCall(new JsonConvert<BaseTResp<AlipayRechargeBean>>(){}, RxAdapter.<BaseTResp<AlipayRechargeBean>>create());
    }


    /**
     * 余额支付
     *
     * @param type     商品id
     * @param quantity 数量
     */
    public static Observable<BaseTResp<String>> pay(String type, String quantity) {
        // This overload has no coupon key. Use the three-argument form to send one.
        return OkGo.<BaseTResp<String>>post(ApiConstant.ReqUrl
                .PAY_BY_BALANCE)
                .params("type", type)
                .params("quantity", quantity)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.<BaseTResp<String>>create());
    }

    /**
     * Same as pay(type, quantity) plus the coupon field, on the same PAY_BY_BALANCE endpoint.
     */
    public static Observable<BaseTResp<String>> pay(String type, String quantity, String coupon) {
        return OkGo.<BaseTResp<String>>post(ApiConstant.ReqUrl
                .PAY_BY_BALANCE)
                .params("type", type)
                .params("quantity", quantity)
                .params("coupon", coupon)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.<BaseTResp<String>>create());
    }

    //微信支付 (购买)
    public static Observable<BaseTResp<String>> wechatPay(String type, String quantity, String total_fee, String coupon) {
        // The price goes out as total_fee, while the balance and Alipay purchase calls use fee.
        return OkGo.<BaseTResp<String>>post(ApiConstant.ReqUrl
                .PAY_BY_WECHAT)
                .params("type", type)
                .params("quantity", quantity)
                .params("total_fee", total_fee)
                .params("coupon", coupon)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.<BaseTResp<String>>create());
    }

    /**
     * 医学专家轮播广告
     *
     */
    @Override
    public Observable<BaseTResp<List<TopNewsResp>>> getTopNews(String hos_code, String tag) {
        // Sends hos_code and sets the tag. The list of TopNewsResp comes from JsonConvert.
        return OkGo.<BaseTResp<List<TopNewsResp>>>post(ApiConstant.ReqUrl.TOP_NEWS)
                .params("hos_code",hos_code)
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<List<TopNewsResp>>>(){}, RxAdapter.<BaseTResp<List<TopNewsResp>>>create());
    }


    /**
     * 获取云健康体验包
     */
    public static Observable<HealthPackageBean> getHealthPackage() {

        // Posts no fields to USER_PACKAGE_LIST. The body is parsed straight into a
        // HealthPackageBean with no BaseTResp wrapper.
        return OkGo.<HealthPackageBean>post(ApiConstant.ReqUrl.USER_PACKAGE_LIST)
                .getCall(new ObjectJsonConvert<HealthPackageBean>(){}, RxAdapter.<HealthPackageBean>create());
    }

    /**
     * 校验用户名是否存在
     *
     * @param userName
     */
    public static void userExist(String userName,String tag, AbsCallback cb) {
        // userName is sent under the lower-case key username.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXIST);
        request.params("username", userName);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 修改用户信息
     *
     * @param name
     * @param birthday
     * @param sex
     * @param iconUrl
     */
    public static void completeRegister(String name, String birthday, String sex, String iconUrl,String tag, AbsCallback cb) {
        // iconUrl is sent as the text field icon, not as a file upload.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.UPDATE_USER);
        request.params("name", name);
        request.params("birthday", birthday);
        request.params("sex", sex);
        request.params("icon", iconUrl);
        request.tag(tag)
                .execute(cb);
    }


    /**
     * 意见反馈
     *
     * @param advice
     */
    @Override
    public Observable<BaseTResp<Void>> sendSuggestion(String advice) {
        // A new converter is built on each call, so the extra code set on it applies to this
        // request only.
        JsonConvert<BaseTResp<Void>> json = new JsonConvert<BaseTResp<Void>>(){};
        // extraCode(40014) must be called before the converter is handed to getCall. The converter
        // then carries that code when the response is parsed.
        json.extraCode(40014);
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.SUGGESTION)
                .params("advice", advice)
                .getCall(json, RxAdapter.<BaseTResp<Void>>create());
    }


    /**
     * 检查版本
     *
     * @param tag
     * @param cb
     */
    public static void checkVersion(String tag, AbsCallback cb) {
        // The callback variant sends no fields and uses OkGo's default timeouts. checkUpdate is
        // the Observable variant with longer timeouts.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.CHECK_VERSION);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 修改手机号
     *
     * @param password 密码
     */
    public static void resetPhone(String password,String mobileNumber, String validateCode, String type, String tag, AbsCallback cb) {
        // mobileNumber is sent as mobile and validateCode as vcode, together with the password and
        // the type.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.RESET_PHONE);
        // The password is sent first. The mobile number, verification code and type follow.
        request.params("password", password);
        request.params("mobile", mobileNumber);
        request.params("vcode", validateCode);
        request.params("type", type);
        request.tag(tag).execute(cb);
    }

    /**
     * 设置_修改昵称
     *
     * @param new_username
     */
    public static void editUserName(String new_username, String tag, AbsCallback cb) {
        // Sends only new_username. The server reply comes back through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EDIT_USERNAME);
        request.params("new_username", new_username);
        request.tag(tag).execute(cb);
    }

    /**
     * 对话列表
     */
    public static void getUnReadMsg(String pid, String tag, AbsCallback cb) {
        // pid is the only field sent. The reply goes to cb.
        PostRequest ConListreq = OkGo.post(ApiConstant.ReqUrl.UNREAD_MSG);
        ConListreq.params("pid", pid);
        ConListreq.tag(tag).execute(cb);
    }

    public static void getZiXunUnReadMsg(String tag, AbsCallback cb) {
        // Posts no fields, only the tag.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.ZIXUN_UNREAD_COUNT);
        request.tag(tag).execute(cb);
    }

    public static void getMyQun(String page, String uid, String tag, AbsCallback cb) {
        // The uid argument is sent under the key tuid, not uid.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MY_QUN);
        request.params("page", page);
        request.params("tuid", uid);
        request.tag(tag).execute(cb);
    }

    /**
     * 获取用户云健康基础包
     */
    public Observable<BaseTResp<PackageInfoResp>> getUserPackage() {
        // An instance method without @Override. It posts no fields and returns a
        // BaseTResp<PackageInfoResp>.
        return OkGo.<BaseTResp<PackageInfoResp>>post(ApiConstant.ReqUrl.USER_HEALTH_PACKAGE)
                .getCall(new JsonConvert<BaseTResp<PackageInfoResp>>(){}, RxAdapter.<BaseTResp<PackageInfoResp>>create());
    }


    /**
     * 用户信息
     */
    public static Observable<BaseTResp<List<UserInfoResp>>> getUserInfo() {
        // Posts no fields. The body is parsed into a BaseTResp holding a list of UserInfoResp.
        return OkGo.<BaseTResp<List<UserInfoResp>>>post(ApiConstant.ReqUrl.USER_INFO_URL)
                .getCall(new JsonConvert<BaseTResp<List<UserInfoResp>>>(){}, RxAdapter.<BaseTResp<List<UserInfoResp>>>create());
    }

    public static void getGuwen(String tag, AbsCallback cb) {
        // Posts no fields to MY_ADVISE and delivers the reply to cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MY_ADVISE);
        request.tag(tag).execute(cb);
    }

    public static void getGuwenUnRead(String tag, AbsCallback cb) {
        // Sends the same MY_ADVISE request that getGuwen(tag, cb) sends.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MY_ADVISE);
        request.tag(tag).execute(cb);
    }

    /**
     * 关于页面信息
     */
    @Override
    public Observable<BaseTResp<AboutBean>> getAboutInfo() {
        // Posts no fields. The body is parsed into a BaseTResp<AboutBean>.
        return OkGo.<BaseTResp<AboutBean>>post(ApiConstant.ReqUrl.ABOUT_MELMERIO)
                .getCall(new JsonConvert<BaseTResp<AboutBean>>(){}, RxAdapter.<BaseTResp<AboutBean>>create());
    }


    /**
     * 激活预售卡
     *
     * @param cardNumber
     * @param cardPass
     */
    public Observable<BaseTResp<Void>> activiateYuShouCard(String cardNumber, String cardPass) {

        // The card number goes out as card_no and the password as card_pwd.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.ACTIVIATE_YUSHOUCARD)
                .params("card_no", cardNumber)
                .params("card_pwd", cardPass)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    public Observable<BaseTResp<String>> getYuShouCard() {
        // Posts no fields. The BaseTResp payload is a plain String.
        return OkGo.<BaseTResp<String>>post(ApiConstant.ReqUrl.GET_YUSHOUCARD)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.<BaseTResp<String>>create());
    }


    /**
     * 拉取新的问医生未读数量
     */
    public static void getFreeAdviceUnRead(String tag, AbsCallback cb) {
        // Posts no fields to UNREAD_COUNT.
        PostRequest UnReadRequest = OkGo.post(ApiConstant.ReqUrl
                .UNREAD_COUNT);
        UnReadRequest.tag(tag)
                .execute(cb);
    }

    /**
     * 获取健康资讯列表
     *
     * @param type 分类
     * @param tag  请求tag
     * @param cb   回调
     */
    public static void getInfoList(String type, String tag, AbsCallback cb) {
        // The category is sent under type.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.HEALTH_INFO_URL);
        request.params("type", type);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 获取新的健康资讯列表
     *
     */
    @Override
    public Observable<NewHealthInfoTab> queryHealthData(String page, String info_id) {
        // info_id is the tab's id; no request tag is set.
        return OkGo.<NewHealthInfoTab>post(ApiConstant.ReqUrl.HEALTH_INFO_LIST)
                .params("page", page)
                .params("info_id", info_id)
                .getCall(new ObjectJsonConvert<NewHealthInfoTab>(){}, RxAdapter.<NewHealthInfoTab>create());

    }

    /**
     * 获取新的健康资讯列表
     *
     */
    @Override
    public Observable<BaseTResp<List<NewHealthInfoData>>> queryNewHealthData() {
        // Posts no fields. The result is a list of NewHealthInfoData inside a BaseTResp.
        return OkGo.<BaseTResp<List<NewHealthInfoData>>>post(ApiConstant.ReqUrl.NEW_HEALTH_INFO_URL)
                .getCall(new JsonConvert<BaseTResp<List<NewHealthInfoData>>>(){}, RxAdapter.<BaseTResp<List<NewHealthInfoData>>>create());
    }

    /**
     * 获取健康详情信息
     *
     * @param id  分类id
     * @param tag 请求tag
     * @param cb  回调
     */
    public static void queryHealthDetailInfo(String id, String tag, AbsCallback cb) {
        // The id argument is sent under info_id.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl
                .HEALTH_DETAIL_INFO);
        request.params("info_id", id);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 获取我的生活习惯信息
     *
     */
    public static void queryLifeStyleInfo(String tag, AbsCallback cb) {
        // Callback counterpart of getLifeStyleInfo. Both post no fields to GET_LIFESTYLE_INFO.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.GET_LIFESTYLE_INFO);
        request.tag(tag)
                .execute(cb);
    }

    /**
     * 提醒_添加提醒
     *
     * @param remindType 提醒类型,1用药//2运动/3饮食/4健康检测/5去医院/6喝水
     * @param medi_time  取药时间
     * @param period     周期
     * @param note       提醒时间
     */
    public static void addRemind(String remindType, String medi_time, String period, String note, String tag, AbsCallback cb) {
        // Each argument is renamed on the wire: remindType becomes type, medi_time becomes sdate,
        // period becomes frequency and note becomes remind_time.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.NEW_ADD_REMIND);
        request.params("type", remindType);
        request.params("sdate", medi_time);
        request.params("frequency", period);
        request.params("remind_time", note);
        request.tag(tag).execute(cb);
    }

    /**
     * 提醒_提醒修改
     *
     * @param type
     * @param medi_time
     * @param period
     * @param note      提醒时间
     * @param remind_id
     */
    public static void modifyRemind(String type, String medi_time, String period, String note, String remind_id, String tag, AbsCallback cb) {
        // Uses the same key mapping as addRemind, plus remind_id sent as id to pick the reminder
        // to change.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODIFY_REMIND);
        request.params("type", type);
        request.params("sdate", medi_time);
        request.params("frequency", period);
        request.params("remind_time", note);
        request.params("id", remind_id);
        request.tag(tag).execute(cb);
    }

    /**
     * 提醒_提醒状态变更
     *
     * @param state     1激活 0删除
     * @param remind_id id
     */
    public static void deleteRemind(String state, String remind_id, String tag, AbsCallback cb) {
        // Posts state and id to CHANGE_STATE_REMIND. The same call serves both activation and
        // deletion, depending on state.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.CHANGE_STATE_REMIND);
        request.params("state", state);
        request.params("id", remind_id);
        request.tag(tag).execute(cb);
    }

    /**
     * Posts to USER_POST_PHOTO. The empty braces create an anonymous StringConvert subclass with
     * no overrides, so the body is returned as a String just as with the plain class.
     */
    @Override
    public Observable<String> postViewHead(String message,String code,String type) {
        // The same key mapping is used by the overload below that takes its own URL.
        return OkGo.<String>post(ApiConstant.ReqUrl.USER_POST_PHOTO)
                .params("message", message)
                .params("code", code)
                .params("type",type)
                .getCall(new StringConvert(){}, RxAdapter.<String>create());
    }


    /**
     * This is the only call in the class that adds the common parameters and signature before
     * sending.
     */
    @Override
    public Observable<BaseTResp<UserHeadResp>> postViewUserHead(String headPath) {
        // The same URL constant is passed to configRequestParams below, because the signing key
        // type is chosen from that URL's prefix.
        PostRequest postRequest = OkGo.post(ApiConstant.ReqUrl.NEW_USER_HEAD_UPLOAD_URL);
        // A fresh list is needed on each call, since configRequestParams appends to it. A reused
        // list would carry old entries into the signature.
        List<String> stringArrayList = new ArrayList<>();

        // Must run before getCall so that uid, token, device fields, time and sign are already on
        // the request when it is built.
        configRequestParams(ApiConstant.ReqUrl.NEW_USER_HEAD_UPLOAD_URL, stringArrayList, postRequest);

        // The icon file is added after signing, so it is not part of the signed string list.
        // Adding a File makes OkGo send the body as multipart form data.
        postRequest.params("icon", new File(headPath));
        // The reply is parsed into BaseTResp<UserHeadResp> by ObjectJsonConvert and returned as an
        // Observable.
        return postRequest.getCall(new ObjectJsonConvert<BaseTResp<UserHeadResp>>(){}, RxAdapter.<BaseTResp<UserHeadResp>>create());
    }


    /**
     * Same fields and converter as the other postViewHead overload, but the target URL comes from
     * the caller.
     */
    @Override
    public Observable<String> postViewHead(String url, String message,String code,String type) {
        return OkGo.<String>post(url)
                .params("message", message)
                .params("code", code)
                .params("type",type)
                .getCall(new StringConvert(){}, RxAdapter.<String>create());
    }

    /**
     * Sends the path as the icon text field with no JSON unwrapping and no tag. The reply goes to
     * cb.
     */
    public static void postChangeIcon(String path, AbsCallback cb) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.USER_CHANGE_ICON);
        request.params("icon", path);
        request.execute(cb);
    }


    /**
     * Accepts either a plain file name or an upload reply in JSON, and reduces the latter to its
     * filename before posting.
     */
    @Override
    public Observable<BaseTResp<Void>> postChangeIcon(String headPath){
        // JSON is parsed only when the text is non-empty per StringUtil and contains "filename".
        // For example, {"filename":"a.jpg"} becomes "a.jpg", while "a.jpg" passes through
        // unchanged.
        if(StringUtil.isNotEmpty(headPath) && headPath.contains("filename")){
            FileResp fileResp = JsonUtil.fromJson(headPath, FileResp.class);
            headPath = fileResp.getFilename();
        }

        // Sends the resolved name under icon and returns the BaseTResp<Void> result.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.USER_CHANGE_ICON)
                .params("icon",headPath)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }


    /**
     *  ==========================================------充值明细-------========================================================
     *
     */
    public static Observable<BaseTResp<List<RechargeInfoResp>>> getAccountDetail(String currentPage) {
        // currentPage is sent under page. Rows are parsed as a list of RechargeInfoResp.
        return OkGo.<BaseTResp<List<RechargeInfoResp>>>post(ApiConstant.ReqUrl.USER_RECHARGE_RECORD)
                .params("page", currentPage)
                .getCall(new JsonConvert<BaseTResp<List<RechargeInfoResp>>>(){}, RxAdapter.<BaseTResp<List<RechargeInfoResp>>>create());
    }

    /**
     *  ==========================================------消费明细-------========================================================
     *
     */
    @Override
    public Observable<BaseTResp<List<ConsumeInfoResp>>> getPaymentDetail(String page) {
        // Sends the page and parses a list of ConsumeInfoResp.
        return OkGo.<BaseTResp<List<ConsumeInfoResp>>>post(ApiConstant.ReqUrl.USER_CONSUME_RECORD)
                .params("page", page)
                .getCall(new JsonConvert<BaseTResp<List<ConsumeInfoResp>>>(){}, RxAdapter.<BaseTResp<List<ConsumeInfoResp>>>create());
    }

    /**
     * 获取成员信息
     *
     * @param familycode
     * @param tag
     * @param cb
     */
    public static void getMemberInfo(String familycode, String tag, AbsCallback cb) {
        // Sends familycode. The member's data comes back through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.USER_MEMBER_INFO);
        request.params("familycode", familycode);
        request.tag(tag).execute(cb);
    }

    /**
     * 密码修改
     *
     * @param new_pwd
     * @param old_pwd
     */
    public static Observable<BaseTResp<Void>> changePassword(String new_pwd, String old_pwd) {
        // new_pwd goes out as new_password and old_pwd as old_password.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.USER_RESET_PASSWORD)
                .params("new_password", new_pwd)
                .params("old_password", old_pwd)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * 获取用户档案列表
     *
     */
    public static Observable<BaseTResp<List<ArchivesBean.ArchivesInfo>>> request4Archives(String consult_type,
                                                                   String familycode,
                                                                   String page,
                                                                   String last_id) {

        // All four filters are sent, including last_id, even when a value is empty.
        return OkGo.<BaseTResp<List<ArchivesBean.ArchivesInfo>>>post(ApiConstant.ReqUrl.USER_Archives_List)
                .params("consult_type", consult_type)
                .params("familycode", familycode)
                .params("page", page)
                .params("last_id", last_id)
                .getCall(new ListJsonConvert<BaseTResp<List<ArchivesBean.ArchivesInfo>>>(){}, RxAdapter.<BaseTResp<List<ArchivesBean.ArchivesInfo>>>create());
    }

    /**
     * 获取图文问诊历史记录接口
     *
     */
    public static Observable<BaseTResp<List<TuWenHisBean.DataBean>>> getGraphicInterrogationRecords( String page){
        // Sends the page and parses a list of TuWenHisBean.DataBean with ListJsonConvert.
        return OkGo.<BaseTResp<List<TuWenHisBean.DataBean>>>post(ApiConstant.ReqUrl.GET_GRAPHIC_INTERROGATION_RECORDS)
                .params("page", page)
                .getCall(new ListJsonConvert<BaseTResp<List<TuWenHisBean.DataBean>>>(){}, RxAdapter.<BaseTResp<List<TuWenHisBean.DataBean>>>create());
    }

    /**
     * 升级
     *
     */
    @Override
    public Observable<BaseTResp<VersionBean>> checkUpdate() {
        // connTimeOut and readTimeOut each set 30000 ms, which is 30 seconds, on this request
        // only. Other requests keep OkGo's global timeouts.
        return OkGo.<BaseTResp<VersionBean>>post(ApiConstant.ReqUrl.USER_CHECK_UPDATE)
                .connTimeOut(30000)
                .readTimeOut(30000)
                .getCall(new JsonConvert<BaseTResp<VersionBean>>(){}, RxAdapter.<BaseTResp<VersionBean>>create());
    }

    /**
     * 图文下单接口
     *
     * @param doctor_id  医生ID
     * @param fee        购买的费用
     * @param trade_type 交易类型: JSAPI:公众号/企业号网页支付;NATIVE:扫码支付;APP:App支付
     * @param pay_type   支付方式: 1:余额支付,2:支付宝,3:微信
     * @param tag
     * @param cb
     */

    public static void getTeamVideoOderForm(String doctor_id, String fee, String trade_type,
                                            String pay_type, String tag, AbsCallback cb) {
        // fee is sent under total_fee. trade_type and pay_type come from the caller rather than
        // being fixed.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.GET_TEAM_VIDEO_ODER_FORM);
        request.params("doctor_id", doctor_id);
        request.params("total_fee", fee);
        request.params("trade_type", trade_type);
        request.params("pay_type", pay_type);
        request.tag(tag).execute(cb);
    }

    /**
     * 医院列表数据
     *
     */
    @Override
    public Observable<BaseTResp<List<HospitalListResp>>> getHospitalList(String page) {
        // Only the page is sent; there is no search keyword.
        return OkGo.<BaseTResp<List<HospitalListResp>>>post(ApiConstant.ReqUrl.HOSPITAL)
                .params("page", page)
                .getCall(new ListJsonConvert<BaseTResp<List<HospitalListResp>>>(){}, RxAdapter.<BaseTResp<List<HospitalListResp>>>create());

    }

    /*
        热词
     */
    @Override
    public Observable<BaseTResp<List<HotWordResp>>> getHotWord(int pagesize) {
        // The int pagesize is sent under page_size. For example, 10 asks for ten hot words.
        return OkGo.<BaseTResp<List<HotWordResp>>>post(ApiConstant.ReqUrl.HOT_KEYWORD)
                .params("page_size", pagesize)
                .getCall(new ListJsonConvert<BaseTResp<List<HotWordResp>>>(){}, RxAdapter.<BaseTResp<List<HotWordResp>>>create());
    }


    /*
       首页轮播ui
    */
    @Override
    public Observable<BaseTResp<List<HomeBinnerResp>>> getHomeAd() {
        // Posts no fields. The banners arrive as a list of HomeBinnerResp.
        return OkGo.<BaseTResp<List<HomeBinnerResp>>>post(ApiConstant.ReqUrl.GET_AD)
                .getCall(new ListJsonConvert<BaseTResp<List<HomeBinnerResp>>>(){}, RxAdapter.<BaseTResp<List<HomeBinnerResp>>>create());
    }

    /*
     专科
     */
    @Override
    public Observable<BaseTResp<HomeSpecialResp>> getDeptList() {
        // Posts no fields and returns a single HomeSpecialResp inside a BaseTResp.
        return OkGo.<BaseTResp<HomeSpecialResp>>post(ApiConstant.ReqUrl.GET_HOT_CAT)
                .getCall(new JsonConvert<BaseTResp<HomeSpecialResp>>(){}, RxAdapter.<BaseTResp<HomeSpecialResp>>create());
    }

    /**
     * 患者填写随访信息
     *
     */
    public static Observable<BaseTResp<Void>> postSuifang(String follow_up) {
        // The whole follow-up text goes in one follow_up field.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.FOLLOW_UP)
                .params("follow_up", follow_up)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * 查询优惠券
     *
     * @param code 优惠券
     */
    public static Observable<BaseTResp<Integer>> veryCode(String code) {
        // The code is sent under coupon. The reply carries an Integer in its BaseTResp.
        return OkGo.<BaseTResp<Integer>>post(ApiConstant.ReqUrl.YOUHUIQUAN)
                .params("coupon", code)
                .getCall(new JsonConvert<BaseTResp<Integer>>(){}, RxAdapter.<BaseTResp<Integer>>create());
    }

    /**
     * 身边的群
     *
     * @param page     页码
     * @param tuid     医生ID
     * @param pageSize 每页的个数
     * @param tag      tag
     * @param cb       cb
     */
    public static void getMoreQun(String page, String tuid, String pageSize, String tag, AbsCallback cb) {
        // pageSize is sent under page_size, and tuid is sent as given.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MORE_QUN);
        request.params("page", page);
        request.params("tuid", tuid);
        request.params("page_size", pageSize);
        request.tag(tag).execute(cb);
    }

    /**
     * 获取群详情
     *
     * @param gid 群ID
     * @param tag tag
     * @param cb  cb
     */
    public static void getMoreQunDetail(String gid, String tag, AbsCallback cb) {
        // A null gid returns before any request is built, so cb is never called in that case. An
        // empty string is still sent.
        if (gid == null) {
            return;
        }
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MORE_QUN_DETAIL);
        request.params("gid", gid);
        request.tag(tag).execute(cb);
    }

    /**
     * 加群
     *
     * @param tuid
     * @param gid  群ID
     */
    public static void postJoin(String tuid, String gid, String tag, AbsCallback cb) {

        // Sends tuid and gid to JOIN_QUN.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.JOIN_QUN);
        request.params("tuid", tuid);
        request.params("gid", gid);
        request.tag(tag).execute(cb);
    }

    /**
     * 获取群信息
     *
     * @param gid gid
     * @param cb  cb
     */
    public static void getGroupInfo(String gid, AbsCallback cb) {
        // No tag is set, so this request cannot be cancelled by tag.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_INFO);
        request.params("gid", gid);
        request.execute(cb);
    }

    /**
     * 检查用户是否加群
     *
     * @param gid
     * @param tuid
     */
    public static void getCheckUser(String gid, String tuid, String tag, AbsCallback cb) {
        // Sends gid and tuid. The membership answer comes back through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.CheckUser);
        request.params("gid", gid);
        request.params("tuid", tuid);
        request.tag(tag).execute(cb);
    }

    /**
     * 变更群昵称
     *
     * @param gid          群ID
     * @param new_nickname 新昵称
     */
    public static void postNewNickName(String gid, String new_nickname, String tag, AbsCallback cb) {
        // new_nickname is sent under the key nickname.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.CHANGE_NICKNAME);
        request.params("gid", gid);
        request.params("nickname", new_nickname);
        request.tag(tag).execute(cb);
    }

    /**
     * 群专家列表
     *
     * @param gid gid
     */
    public static void qunZhuanJia(String gid, String tag, AbsCallback cb) {
        // Sends gid to QUN_ZHUANJIA.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_ZHUANJIA);
        request.params("gid", gid);
        request.tag(tag).execute(cb);
    }

    /**
     * Sends gid to QUIT_QUN and passes the reply to clallback.
     */
    public static void quitQun(String gid, String tag, AbsCallback clallback) {
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUIT_QUN);
        request.params("gid", gid);
        request.tag(tag).execute(clallback);
    }


    /**
     * 拉取群聊历史聊天记录
     *
     * @param gid      群聊ID
     * @param tar_id   类型_ID   第一次拉取的时候 传 0
     * @param net_sort 排序
     * @param net_page 页码
     * @param tag      tag
     * @param cb       cb
     */
    public static void getNetHistory(String gid, String tar_id, String net_sort, String net_page, String tag,
                                     AbsCallback cb) {
        // tar_id goes out as id, net_sort as sort and net_page as page.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_HISTORY);
        request.params("gid", gid);
        request.params("id", tar_id);
        request.params("sort", net_sort);
        request.params("page", net_page);
        request.tag(tag).execute(cb);
    }

    public static void getMembers(String gid, String tag, AbsCallback cb) {
        // Sends gid. The member list comes back through cb.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_MEMBERS);
        request.params("gid", gid);
        request.tag(tag).execute(cb);

    }

    /**
     * 上传pushid
     *
     * @param pid pid
     */
    @Override
    public Observable<BaseTResp<Void>> notiService(String pid) {
        // Posts the push id under pid and returns BaseTResp<Void>.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.NOTI_SERV)
                .params("pid", pid)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }


    public static void getHealthReport(String tag, AbsCallback cb) {
        // Callback counterpart of the no-argument getHealthReport. Both post no fields to
        // HEALTH_REPORT.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.HEALTH_REPORT);
        request.tag(tag).execute(cb);

    }


    public static void getZiXun(String familyCode, String type, String tag, AbsCallback cb) {
        // The familyCode argument is sent under id, not familycode.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.ZIXUN);
        request.params("id", familyCode);
        request.params("type", type);
        request.tag(tag).execute(cb);
    }

    /**
     * 心电图接口
     *
     * @param familyCode 家庭code
     * @param strPage    心电图记录page
     * @param tag        标识
     */
    public static void cegcChart(String familyCode, String strPage, String tag, AbsCallback cb) {
        // The family code is sent under source, and strPage under page.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.HEART_DATA);
        request.params("source", familyCode);
        request.params("page", strPage);
        request.tag(tag).execute(cb);
    }

    public static void exitDiagnose(String topic_id, String tuid, String tag, AbsCallback cb) {
        // topic_id is sent under the key topic, not topic_id.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.EXIT_WORD_DIAGNOSE);
        request.params("topic", topic_id);
        request.params("tuid", tuid);
        request.tag(tag).execute(cb);
    }


    /**
     * 绑定
     *
     * @param oauth_id
     * @param oauth_type
     * @param token
     * @param type       1为注册 2为重置密码
     * @param is_reg     1为注册 0为不注册
     * @param vcode
     * @param cb
     * @param tag
     */
    public static void bindRegister(String oauth_id, String oauth_type, String token,
                                    String phone, String type, String is_reg, String vcode,
                                    String tag, AbsCallback cb) {

        // The seven values are sent in the order given, and phone goes out under mobile.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.THIRD_PARTY_BIND);

        request.params("oauth_id", oauth_id);
        request.params("oauth_type", oauth_type);
        request.params("token", token);
        request.params("mobile", phone);
        request.params("type", type);
        request.params("is_reg", is_reg);
        request.params("vcode", vcode);

        request.tag(tag).execute(cb);
    }


    /**
     * 解绑第三方
     *
     * @param oauth_type 第三放的类型 （1: 微信，2：QQ，3，微博，ios，7）
     */
    public static Observable<BaseTResp<Void>> unBind(String oauth_type) {
        // Only oauth_type is sent to THIRD_PARTY_UNBIND.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.THIRD_PARTY_UNBIND)
                .params("oauth_type", oauth_type)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }


    /**
     * 第三方条件检测
     *
     * @param oauth_type
     * @param oauth_id
     * @param token
     */
    public static Observable<BaseTResp<Void>> thirdPartyCheck(String oauth_type, String oauth_id, String token) {
        // The converter gets extraCode(40025) before it is passed to getCall. It is a separate
        // instance per call.
        JsonConvert<BaseTResp<Void>> json = new JsonConvert<BaseTResp<Void>>(){};
        json.extraCode(40025);

        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.THIRD_PARTY_CHECK)
                .params("oauth_type", oauth_type)
                .params("oauth_id", oauth_id)
                .params("token", token)
                .getCall(json, RxAdapter.<BaseTResp<Void>>create());

    }

    /**
     * 第三方绑定
     *
     * @param oauth_type
     * @param oauth_id
     * @param token
     */
    public static Observable<BaseTResp<Void>> thirdPartyBind(String oauth_type, String oauth_id, String token) {
        // Sends the same three fields as thirdPartyCheck, but to THIRD_PARTY_UPDATE and with a
        // plain converter.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.THIRD_PARTY_UPDATE)
                .params("oauth_type", oauth_type)
                .params("oauth_id", oauth_id)
                .params("token", token)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());

    }


    //============-----我的习惯-编辑页------========================================================================
    /**
     * 修改习惯信息（运动）
     * @param familyCode isurlpost
     * @param tag 标识
     */
    public static void modifyLifeStyleInfo_TiYu(String exercise, String frequency, String ty_item,
                                                String ty_time, String familyCode, String tag, AbsCallback cb) {
        // Every lifestyle editor posts to MODEL_LIFESTYLE. The fixed data_type ("tiyu" here) tells
        // which section the other fields belong to, and familyCode travels under isurlpost.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);

        request.params("data_type", "tiyu");
        request.params("exercise", exercise);
        request.params("frequency", frequency);
        request.params("ty_item", ty_item);
        request.params("ty_time", ty_time);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    /**
     * 修改习惯信息（饮食）
     * @param familyCode isurlpost
     * @param tag 标识
     */
    public static void modifyLifeStyleInfo_YinShi(String dietHabit, String dietHobby, String vegetable,
                                                  String fruit, String grains, String familyCode, String tag, AbsCallback cb) {
        // data_type is "yinshi" here. Field keys match the argument names, apart from familyCode
        // sent as isurlpost.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);

        request.params("data_type", "yinshi");
        request.params("dietHabit", dietHabit);
        request.params("dietHobby", dietHobby);
        request.params("vegetable", vegetable);
        request.params("fruit", fruit);
        request.params("grains", grains);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }
    /**
     * 修改习惯信息（早晚餐）
     * @param familyCode isurlpost
     * @param tag 标识
     */
    public static void modifyLifeStyleInfo_Dine(String dine,String familyCode, String tag, AbsCallback cb) {
        // data_type is "dine" and carries a single dine value.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);
        request.params("data_type", "dine");
        request.params("dine", dine);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    /**
     * 修改习惯信息（吸烟）
     * @param familyCode isurlpost
     */
    public static void modifyLifeStyleInfo_Smoke(String smoking, String daysmok, String somage,
                                                 String wsomage, String smoked_age, String familyCode, String tag, AbsCallback cb) {
        // data_type is "smoke". The five smoking fields are sent under their own names.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);
        request.params("data_type", "smoke");
        request.params("smoking", smoking);
        request.params("daysmok", daysmok);
        request.params("somage", somage);
        request.params("wsomage", wsomage);
        request.params("smoked_age", smoked_age);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    /**
     * 修改习惯信息（饮酒）
     * @param familyCode isurlpost
     */
    public static void modifyLifeStyleInfo_Drink(String drinking, String drink_type, String daynum,
                                                 String drink_over, String sdage, String familyCode, String tag, AbsCallback cb) {
        // data_type is "drink". The drinking fields keep their argument names as keys.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);
        request.params("data_type", "drink");
        request.params("drinking", drinking);
        request.params("drink_type", drink_type);
        request.params("daynum", daynum);
        request.params("drink_over", drink_over);
        request.params("sdage", sdage);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    /**
     * 修改习惯信息（睡眠状况）
     * @param familyCode isurlpost
     */
    public static void modifyLifeStyleInfo_Sleep(String sleep, String snoring, String sleep_hour,
                                                 String familyCode, String tag, AbsCallback cb) {
        // data_type is "sleep", with sleep, snoring and sleep_hour.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);
        request.params("data_type", "sleep");
        request.params("sleep", sleep);
        request.params("snoring", snoring);
        request.params("sleep_hour", sleep_hour);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    /**
     * 修改习惯信息（大小便）
     * @param familyCode isurlpost
     */
    public static void modifyLifeStyleInfo_Daxb(String crap_quality, String pee_quality, String crap_day,
                                                String crap, String pee, String familyCode, String tag, AbsCallback cb) {
        // data_type is "daxb". The five quality and frequency fields are sent as given.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);
        request.params("data_type", "daxb");
        request.params("crap_quality", crap_quality);
        request.params("pee_quality", pee_quality);
        request.params("crap_day", crap_day);
        request.params("crap", crap);
        request.params("pee", pee);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    /**
     * 修改习惯信息（起居）
     * @param familyCode isurlpost
     */
    public static void modifyLifeStyleInfo_QiJu(String living, String living_hour, String familyCode,
                                                String tag, AbsCallback cb) {
        // data_type is "qiju", with living and living_hour.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.MODEL_LIFESTYLE);
        request.params("data_type", "qiju");
        request.params("living", living);
        request.params("living_hour", living_hour);
        request.params("isurlpost", familyCode);
        request.tag(tag).execute(cb);
    }

    //============-----我的习惯-编辑页------========================================================================


    //============-----个人设置-设置页面------========================================================================

    //获取用户二维码信息
    public static Observable<BaseTResp<String>> userErWeiMa(){
        // Posts no fields. The QR value comes back as a String inside BaseTResp.
        return OkGo.<BaseTResp<String>>post(ApiConstant.ReqUrl.USER_ERWEIMA_URL)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.<BaseTResp<String>>create());
    }

    //退出登录
    public static Observable<BaseTResp<Void>> logout(){
        // Posts no fields and parses the reply with ObjectJsonConvert. The local login state is
        // not cleared here.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.USER_SETTING_LOGOUT)
                .getCall(new ObjectJsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }
    //============-----个人设置-设置页面------========================================================================

    //============-----成员添加-编辑页面===============================================================================

    /**
     * 新增成员
     */
    public static Observable<BaseTResp<Void>> addMember(String name,
                                                        String sex, String idCard, String birthday,
                                                        String mobile, String weight, String marry,
                                                        String allergic, String defaultRadio, String phone,
                                                        String email, String wechat) {
        // Keys differ from the argument names: marry is sent as marriage, defaultRadio as
        // set_default, phone as tel and email as contact_email.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.USER_ADD_MEMBER)
                .params("name", name)
                .params("sex", sex)
                .params("idcard", idCard)
                .params("birthday", birthday)
                .params("mobile", mobile)
                .params("weight", weight)
                .params("marriage", marry)
                .params("allergic", allergic)
                .params("set_default", defaultRadio)
                .params("tel", phone)
                .params("contact_email", email)
                .params("wechat", wechat)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }
    //============-----成员添加-编辑页面===============================================================================




    //============-----成员编辑-编辑页面===============================================================================
    /**
     * 修改成员信息
     */
    public static Observable<BaseTResp<Void>> modifyMember(String name,
                                                                 String sex,
                                                                 String idCard,
                                                                 String birthday,
                                                                 String mobile,
                                                                 String weight,
                                                                 String marry,
                                                                 String allergic,
                                                                 String defaultRadio, String phone,
                                                                 String email, String wechat,
                                                                 String familycode,
                                                                 String card_type, String blood_type) {

        // The field-to-key mapping matches addMember: marry goes as marriage, defaultRadio as
        // set_default, phone as tel and email as contact_email. familycode
        // selects the member to change.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.USER_MODIFY_MEMBER);
        // The request is kept in a variable because card_type and blood_type are optional and are
        // added conditionally.
        request.params("name", name);
        request.params("sex", sex);
        request.params("idcard", idCard);
        request.params("birthday", birthday);
        request.params("mobile", mobile);
        request.params("weight", weight);
        request.params("marriage", marry);
        request.params("allergic", allergic);
        request.params("set_default", defaultRadio);
        request.params("tel", phone);
        request.params("contact_email", email);
        request.params("wechat", wechat);
        request.params("familycode", familycode);

        // card_type and blood_type are each sent only when not null and not empty, so an empty
        // value leaves that field unchanged on the server rather than clearing it.
        if(!TextUtils.isEmpty(card_type)){
            request.params("card_type", card_type);
        }

        if(!TextUtils.isEmpty(blood_type)){
            request.params("blood_type", blood_type);
        }

        // All fields are already on the request when the call is built. The result is
        // BaseTResp<Void>.
        return request.getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }
    //============-----成员编辑-编辑页面===============================================================================

    //============-----家庭群-详情页面===============================================================================

    /**
     * 群留言
     *
     * @param mgid        群ID
     * @param msgtype     消息类型
     * @param chat_img    图片文件
     * @param text        图文的文字
     * @param mention_uid  @的人，逗号分隔每个UID
     */
    public static void postQunMsg(String mgid, String msgtype, File chat_img, String text, String mention_uid, String tag, AbsCallback cb) {
        // mgid is sent as gid, text as msg and mention_uid as mention_uids.
        PostRequest request = OkGo.post(ApiConstant.ReqUrl.QUN_MSG);
        request.params("gid", mgid);
        request.params("msgtype", msgtype);
        // Adding a File param makes OkGo send this request as a multipart form.
        request.params("chat_img", chat_img);
        request.params("msg", text);
        request.params("mention_uids", mention_uid);
        request.tag(tag)
                .execute(cb);
    }
    //============-----家庭群-详情页面===============================================================================

    public static void getHealthTest(String tag, AbsCallback callback) {
        // Posts no fields, only the tag.
        OkGo.post(ApiConstant.ReqUrl.GET_HEALTH_TEST)
                .tag(tag)
                .execute(callback);
    }

    @Override
    public Observable<BaseTResp<HomeMallLInkResp>> getMallLink(String tag) {
        // Posts no fields, sets the tag and returns BaseTResp<HomeMallLInkResp>.
        return OkGo.<BaseTResp<HomeMallLInkResp>>post(ApiConstant.ReqUrl.APPMALL_GET_MALL_LINK)
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<HomeMallLInkResp>>(){}, RxAdapter.<BaseTResp<HomeMallLInkResp>>create());
    }

    /**
     * 返回订单列表数据
     * @param order_status 订单状态
     * @param page  当前页
     * @param pageSize  每页条数
     */
    @Override
    public Observable<BaseTResp<List<OrderResp>>> getOrderList(String order_status, int page, int pageSize) {
        // page and pageSize are ints. pageSize is sent under the key pagesize.
        return OkGo.<BaseTResp<List<OrderResp>>>post(ApiConstant.ReqUrl.GET_MY_ORDER_LIST)
                .params("order_status",order_status)
                .params("page",page)
                .params("pagesize",pageSize)
                .getCall(new ListJsonConvert<BaseTResp<List<OrderResp>>>(){}, RxAdapter.<BaseTResp<List<OrderResp>>>create());
    }

    /**
     * With signed-in uid 42, code "A1", page 2 and pageSize 20, the key is
     * "msgorderlist_42_A1_2_20".
     */
    @Override
    public void getMsgOrderList(int page, int pageSize, String code, AbsCallback callback) {
        // The cache key includes the signed-in user, order code, page and page size. On a network
        // failure the response cached for that same request is returned instead.
        OkGo.post(ApiConstant.ReqUrl.GET_MSG_MY_ORDER_LIST)
                .params("page",page)
                .params("page",page)
                .params("code",code)
                .params("pagesize",pageSize)
                .cacheKey("msgorderlist_" + PersonAppHolder.CacheData.getUid() + "_" + code + "_" + page + "_" + pageSize)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(callback);
    }

    /**
     * 首页专家推荐
     * @param hos_code 请求tag
     */

    @Override
    public Observable<BaseTResp<List<RecommDoctorResp>>> getTeamDoctorRecommend(String tag) {
        // tag only tags the request and is not sent to the server.
        return OkGo.<BaseTResp<List<RecommDoctorResp>>>post(ApiConstant.ReqUrl.GET_TEAM_DOCTOR_RECOMMEND)
                .tag(tag)
                .getCall(new ListJsonConvert<BaseTResp<List<RecommDoctorResp>>>(){}, RxAdapter.<BaseTResp<List<RecommDoctorResp>>>create());
    }

    /**
     *首页资讯信息
     * @param tag 请求tag
     * @param page 当前页
     */
    @Override
    public Observable<BaseTResp<List<HealthInfoResp>>> getNewHealthData(String tag, int page) {
        // Just page is sent as a parameter.
        return OkGo.<BaseTResp<List<HealthInfoResp>>>post(ApiConstant.ReqUrl.INFORMATION_GET_INDEX_INFOS)
                .tag(tag)
                .params("page",page)
                .getCall(new JsonConvert<BaseTResp<List<HealthInfoResp>>>(){}, RxAdapter.<BaseTResp<List<HealthInfoResp>>>create());
    }


    /**
     * 获取商品模糊查询的数据
     * @param word 关键词
     * @param page 当前页
     */
    @Override
    public Observable<IndexGoodSerachResp> getIndexSerachGoods(String word, String page) {
        // The page number is sent under the page key.
        return OkGo.<IndexGoodSerachResp>post(ApiConstant.ReqUrl.GET_SERACH_GOODS_DATA)
                .params("kw",word)
                .params("page",page)
                .getCall(new ObjectJsonConvert<IndexGoodSerachResp>(){}, RxAdapter.<IndexGoodSerachResp>create());
    }

    /**
     * 获取搜索界面模糊查询的数据
     * @param keyword 关键词
     */
    @Override
    public Observable<BaseTResp<List<SearchDataResp>>> getIndexSerachData(String keyword, String tag) {
        // pagesize is fixed at 100, so at most one page of up to 100 matches is asked for. Any
        // paging is left to the server.
        return OkGo.<BaseTResp<List<SearchDataResp>>>post(ApiConstant.ReqUrl.GET_SERACH_DATA)
                .params("keyword",keyword)
                .params("pagesize",100)
                .tag(tag)
                .getCall(new ListJsonConvert<BaseTResp<List<SearchDataResp>>>(){}, RxAdapter.<BaseTResp<List<SearchDataResp>>>create());
    }

    @Override
    public Observable<BaseTResp<MallSettingBean>> getMallUrl() {
        // The URL is built at call time by appending "index.php/appmall/get_config" to
        // ServiceURL.getServiceURL(), not read from ApiConstant.
        return OkGo.<BaseTResp<MallSettingBean>>post(ServiceURL.getServiceURL()+"index.php/appmall/get_config")
                .getCall(new JsonConvert<BaseTResp<MallSettingBean>>(){}, RxAdapter.<BaseTResp<MallSettingBean>>create());
    }


    /**
     * 拉取未读消息列表
     */
    @Override
    public Observable<BaseTResp<List<MsgDataResp>>> getMessageRead() {
        // Posts no fields. The unread messages arrive as a list of MsgDataResp.
        return OkGo.<BaseTResp<List<MsgDataResp>>>post(ApiConstant.ReqUrl.GET_UNREAD_INFO_LIST)
                .getCall(new ListJsonConvert<BaseTResp<List<MsgDataResp>>>(){}, RxAdapter.<BaseTResp<List<MsgDataResp>>>create());
    }

    @Override
    public Observable<BaseTResp<IndexUnReadResp>> getMsgUnReadCount() {
        // Posts no fields and returns the counts in IndexUnReadResp.
        return OkGo.<BaseTResp<IndexUnReadResp>>post(ApiConstant.ReqUrl.GET_UNREAD_COUNT_INDEX)
                .getCall(new JsonConvert<BaseTResp<IndexUnReadResp>>(){}, RxAdapter.<BaseTResp<IndexUnReadResp>>create());
    }

    /**
     * 系统消息
     * @param page 当前页
     */
    @Override
    public Observable<BaseTResp<List<SysNewMsgResp>>> getSystemMsgList(int page) {
        // The int page is sent under page.
        return OkGo.<BaseTResp<List<SysNewMsgResp>>>post(ApiConstant.ReqUrl.GET_SYSTEM_MSG_LIST)
                .params("page",page)
                .getCall(new ListJsonConvert<BaseTResp<List<SysNewMsgResp>>>(){}, RxAdapter.<BaseTResp<List<SysNewMsgResp>>>create());
    }

    /**
     * 云健康云管家
     * @param page 当前页
     */
    @Override
    public Observable<BaseTResp<List<MsgHealthListBean>>> getMsgHealthManagerList(int page) {
        // Sends the page. The list is parsed into MsgHealthListBean items.
        return OkGo.<BaseTResp<List<MsgHealthListBean>>>post(ApiConstant.ReqUrl.GET_MSG_HEALTH_MANAGER_LIST)
                .params("page",page)
                .getCall(new ListJsonConvert<BaseTResp<List<MsgHealthListBean>>>(){}, RxAdapter.<BaseTResp<List<MsgHealthListBean>>>create());
    }

    @Override
    public Observable<BaseTResp<GuwenBean>> getGuwen() {
        // Reads the URL from ApiConstant.MY_ADVISE directly, not from the ReqUrl group, and posts
        // no fields.
        return OkGo.<BaseTResp<GuwenBean>>post(ApiConstant.MY_ADVISE)
                .getCall(new JsonConvert<BaseTResp<GuwenBean>>(){}, RxAdapter.<BaseTResp<GuwenBean>>create());
    }


    /**
     * 最新内容
     * @param page 当前页
     * @param pagesize 每页个数
     */
    @Override
    public Observable<BaseTResp<List<MsgHealthListBean>>> getMsgNewsMassageList(int page , int pagesize) {
        // Sends page and pagesize as ints. The rows reuse MsgHealthListBean.
        return OkGo.<BaseTResp<List<MsgHealthListBean>>>post(ApiConstant.ReqUrl.GET_MSG_NEW_MASSAGE_LIST)
                .params("page",page)
                .params("pagesize",pagesize)
                .getCall(new ListJsonConvert<BaseTResp<List<MsgHealthListBean>>>(){}, RxAdapter.<BaseTResp<List<MsgHealthListBean>>>create());
    }

    /**
     * 消息状态更改（设为已读），返回剩余未读数
     * @param type 本地通知传1
     * @param code_type 消息类别
     */
    @Override
    public Observable<BaseTResp<ReadResp>> setMsgRed(String type, String code_type) {
        // Sends type and code_type. The reply's ReadResp holds the remaining unread count.
        return OkGo.<BaseTResp<ReadResp>>post(ApiConstant.ReqUrl.SET_MSG_READ)
                .params("type", type)
                .params("code_type", code_type)
                .getCall(new JsonConvert<BaseTResp<ReadResp>>(){}, RxAdapter.<BaseTResp<ReadResp>>create());
    }

    /**
     * 健康提醒
     * @param page 当前页
     */
    @Override
    public Observable<BaseTResp<List<WarmResp>>> getWarmList(int page) {
        // Sends the page and parses a list of WarmResp with JsonConvert.
        return OkGo.<BaseTResp<List<WarmResp>>>post(ApiConstant.ReqUrl.GET_NOTICE_NEWS_LIST)
                .params("page",page)
                .getCall(new JsonConvert<BaseTResp<List<WarmResp>>>(){}, RxAdapter.<BaseTResp<List<WarmResp>>>create());
    }

    /**
     * 健康帮助
     * @param page 当前页
     * @param type 1为查体 2内科 3为护理 4减肥 5 肿瘤 6 孕产
     */
    @Override
    public Observable<BaseTResp<List<HealthZsResp>>> getHealthHelp(int page ,String type) {
        // page is an int and type is a string category, both sent unchanged.
        return OkGo.<BaseTResp<List<HealthZsResp>>>post(ApiConstant.ReqUrl.GET_HEALTH_HELP)
                .params("page",page)
                .params("type",type)
                .getCall(new ListJsonConvert<BaseTResp<List<HealthZsResp>>>(){}, RxAdapter.<BaseTResp<List<HealthZsResp>>>create());
    }

    /**
     * 收藏医生
     * @param doctor_id 医生ID 多个医生用','分隔
     * @param type 1 收藏 0取消收藏
     * @param fav_type  收藏类型
     */
    @Override
    public Observable<BaseTResp<Void>> getCollectDoctor(String doctor_id, String type , String fav_type) {
        // The converter is given extraCode(40014) before use, the same code that sendSuggestion
        // sets.
        JsonConvert<BaseTResp<Void>> json = new JsonConvert<BaseTResp<Void>>(){} ;
        json.extraCode(40014);

        // Posts doctor_id, type and fav_type to GET_COLLECT_DOCTOR and returns BaseTResp<Void>.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.GET_COLLECT_DOCTOR)
                .params("doctor_id",doctor_id)
                .params("type",type)
                .params("fav_type",fav_type)
                .getCall(json, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * 图文问诊支付
     *
     * @param doctor_id  医生ID
     * @param total_fee  购买的费用
     * @param pay_type   1:余额支付,2:支付宝,3:微信,不传:绿通支付
     * @param record_id  预约单的ID 用于挂号成功支付
     */
    @Override
    public Observable<PayTuwenBean> getVideoPrepayId(String doctor_id, String total_fee, String pay_type ,
                                                     String record_id , String consult_time ,String renew ,String familycode ) {
        // Uses ApiConstant.GET_TEAM_VIDEO_ODER_FORM rather than the ReqUrl constant that
        // getTeamVideoOderForm posts to.
        PostRequest postRequest = OkGo.post(ApiConstant.GET_TEAM_VIDEO_ODER_FORM);
                postRequest.params("doctor_id", doctor_id);
                postRequest.params("total_fee", total_fee);
                postRequest.params("pay_type", pay_type);
                // trade_type is fixed to "APP" whatever the caller passes.
                postRequest.params("trade_type", "APP");
                // renew and familycode are always sent, even when null.
                postRequest.params("renew", renew);//重复问诊增加增加一个参数renew=1
                postRequest.params("familycode", familycode);
                // record_id is sent only when StringUtil reports it as non-empty.
                if(StringUtil.isNotEmpty(record_id))
                {
                    postRequest.params("record_id", record_id);

                }
                // consult_time always appears in the request. An empty or null value is replaced
                // with "0", so for example null is sent as "0".
                if(StringUtil.isNotEmpty(consult_time)){
                    postRequest.params("consult_time", consult_time);
                }else{
                    postRequest.params("consult_time", "0");
                }
        // The reply is parsed directly into PayTuwenBean, without a BaseTResp wrapper.
        return postRequest.getCall(new ObjectJsonConvert<PayTuwenBean>(){}, RxAdapter.<PayTuwenBean>create());
    }

    /**
     * 查询退款记录列表
     */
    public Observable<BaseTResp<List<RefundRecordListResp>>> getRefundRecordList(String page) {
        // An instance method without @Override. It sends the page and parses a list of
        // RefundRecordListResp.
        return OkGo.<BaseTResp<List<RefundRecordListResp>>>post(ApiConstant.ReqUrl.GET_REFUND_RECORD_LIST)
                .params("page", page)
                .getCall(new JsonConvert<BaseTResp<List<RefundRecordListResp>>>(){}, RxAdapter.<BaseTResp<List<RefundRecordListResp>>>create());
    }

    /**
     * 查询退款记录详情
     */
    public Observable<BaseTResp<RefundRecordDetailResp>> getRefundDetail(String refund_id) {
        // Sends refund_id and returns the detail in BaseTResp<RefundRecordDetailResp>.
        return OkGo.<BaseTResp<RefundRecordDetailResp>>post(ApiConstant.ReqUrl.GET_REFUND_RECORD_DETAIL)
                .params("refund_id", refund_id)
                .getCall(new JsonConvert<BaseTResp<RefundRecordDetailResp>>(){}, RxAdapter.<BaseTResp<RefundRecordDetailResp>>create());
    }

    /**
     * 发送退款申请
     */
    public Observable<BaseTResp<InquiryRefundResp>> sendApplyRefund(String doctor_id, String apply_id, String topic_id, String refund_reason) {
        // All four fields are sent, with the reason under refund_reason.
        return OkGo.<BaseTResp<InquiryRefundResp>>post(ApiConstant.ReqUrl.SEND_APPLY_REFUND)
                .params("doctor_id", doctor_id)
                .params("apply_id", apply_id)
                .params("topic_id", topic_id)
                .params("refund_reason", refund_reason)
                .getCall(new JsonConvert<BaseTResp<InquiryRefundResp>>(){}, RxAdapter.<BaseTResp<InquiryRefundResp>>create());
    }

    /**
     * 微信余额充值
     * @param fee 价格
     */
    @Override
    public Observable<BaseTResp<String>> getBalanceRechargeWeChatOrder(String fee) {
        // Only fee is sent. The BaseTResp payload is a String.
        return OkGo.<BaseTResp<String>>post(ApiConstant.ReqUrl.GET_BALANCE_RECHARGE_WECHAT_ORDER)
                .params("fee",fee)
                .getCall(new JsonConvert<BaseTResp<String>>(){}, RxAdapter.<BaseTResp<String>>create());
    }

    /**
     * 支付宝余额充值
     * @param fee  价格
     * @param type  类型
     */
    @Override
    public Observable<BaseTResp<AlipayRechargeBean>> getBalanceRechargeAlipayOrder(String fee, String type) {
        // Sends fee and type. The order data comes back as AlipayRechargeBean.
        return OkGo.<BaseTResp<AlipayRechargeBean>>post(ApiConstant.ReqUrl.GET_BALANCE_RECHARGE_ALIPAY_ORDER)
                .params("fee",fee)
                .params("type",type)
                .getCall(new JsonConvert<BaseTResp<AlipayRechargeBean>>(){}, RxAdapter.<BaseTResp<AlipayRechargeBean>>create());
    }


   /**
     * 获取生活习惯信息
     *
     */
    public static Observable<BaseTResp<LifeStyleBean.LifeStyleData>> getLifeStyleInfo() {
        // Posts no fields and parses one LifeStyleData with ListJsonConvert.
        return OkGo.<BaseTResp<LifeStyleBean.LifeStyleData>>post(ApiConstant.ReqUrl.GET_LIFESTYLE_INFO)
                .getCall(new ListJsonConvert<BaseTResp<LifeStyleBean.LifeStyleData>>(){}, RxAdapter.<BaseTResp<LifeStyleBean.LifeStyleData>>create());
    }

    /**
     * 获取健康图谱数据结果输出
     *
     */
    public static Observable<BaseTResp<List<HealthPhotoBean.DataEntity>>> getHealthPhotoData(int page) {
        // info_type and report_type are both fixed at 0, and page is turned into text, so 2 is
        // sent as "2".
        return OkGo.<BaseTResp<List<HealthPhotoBean.DataEntity>>>post(ApiConstant.ReqUrl.GET_HEALTH_PHOTO_DATA)
                .params("info_type",0)
                .params("report_type",0)
                .params("page",""+page)
                .getCall(new ListJsonConvert<BaseTResp<List<HealthPhotoBean.DataEntity>>>(){}, RxAdapter.<BaseTResp<List<HealthPhotoBean.DataEntity>>>create());
    }

    /**
     * 获取健康记录数据结果输出
     *
     */
    public static Observable<String> getHealthReport() {

        // StringConvert.create() returns the raw body as text, with no JSON parsing.
        return OkGo.<String>post(ApiConstant.ReqUrl.HEALTH_REPORT)
                .getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 购买健康卡
     *
     */
    public static Observable<BaseTResp<GetPrepayidBean>> getHealthCard(String tradeType) {

        // quantity is fixed at "1", so each call asks for one card. Only trade_type varies.
        return OkGo.<BaseTResp<GetPrepayidBean>>post(ApiConstant.ReqUrl.BUY_FAMILYCARD)
                .params("quantity", "1")
                .params("trade_type", tradeType)
                .getCall(new JsonConvert<BaseTResp<GetPrepayidBean>>(){}, RxAdapter.<BaseTResp<GetPrepayidBean>>create());
    }





    @Override
    public Observable<BaseTResp<CommUrlResp>> getFreeCard() {
        // Posts no fields to GET_CONFIG_WITH_LOGIN and returns CommUrlResp.
        return OkGo.<BaseTResp<CommUrlResp>>post(ApiConstant.ReqUrl.GET_CONFIG_WITH_LOGIN)
                .getCall(new JsonConvert<BaseTResp<CommUrlResp>>(){}, RxAdapter.<BaseTResp<CommUrlResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<InfoSimpleBean>>> getHealthList(String infoType) {
        // Uses ApiConstant.healthinfourl and sends infoType under type.
        return OkGo.<BaseTResp<List<InfoSimpleBean>>>post(ApiConstant.healthinfourl)
                .params("type",infoType)
                .getCall(new JsonConvert<BaseTResp<List<InfoSimpleBean>>>(){}, RxAdapter.<BaseTResp<List<InfoSimpleBean>>>create());

    }

    /**
     * The JavaOnlineBean reply is parsed without a BaseTResp wrapper.
     */
    @Override
    public Observable<JavaOnlineBean> isDocOnlineOnJava(String cmd, String doctorId) {
        // The cmd argument goes out under the cmd key and doctorId under doctorId.
        return OkGo.<JavaOnlineBean>post(ApiConstant.ReqUrl.IS_DOC_ON_LINE_ON_JAVA)
                .params("cmd", cmd)
                .params("doctorId", doctorId)
                .getCall(new ObjectJsonConvert<JavaOnlineBean>(){}, RxAdapter.<JavaOnlineBean>create());
    }

    /**
     * 拉取医生信息接口
     *
     * @param page 当前第几页
     * @param collectType 0
     */
    @Override
    public Observable<BaseTResp<List<CollectListDataResp>>> queryConsuleDocList(String page, String collectType) {
        // Only page is sent, to COLLECT_DOCTOR_LIST, which is the endpoint queryRelatedDocList
        // uses for any type other than "3".
        return OkGo.<BaseTResp<List<CollectListDataResp>>>post(ApiConstant.ReqUrl.COLLECT_DOCTOR_LIST)
                .params("page", page)
                .getCall(new ListJsonConvert<BaseTResp<List<CollectListDataResp>>>(){}, RxAdapter.<BaseTResp<List<CollectListDataResp>>>create());

    }

    @Override
    public Observable<BaseTResp<IndexResp>> newIndexList() {
        // Posts no fields and returns the home page data as IndexResp.
        return OkGo.<BaseTResp<IndexResp>>post(ApiConstant.ReqUrl.INDEX_API)
                .getCall(new JsonConvert<BaseTResp<IndexResp>>(){}, RxAdapter.<BaseTResp<IndexResp>>create());

    }

    /**
     *  添加家庭成员
     *@param name 名字
     *@param sex 性别
     *@param birthday 生日
     */
    @Override
    public Observable<BaseTResp<ChooseFamilyResp>> addFamily(String name,int sex,String birthday) {
        // sex is an int and is sent as its number, together with name and birthday.
        return OkGo.<BaseTResp<ChooseFamilyResp>>post(ApiConstant.ReqUrl.SAVE_RELATION)
                .params("name",name)
                .params("sex",sex)
                .params("birthday",birthday)
                .getCall(new JsonConvert<BaseTResp<ChooseFamilyResp>>(){}, RxAdapter.<BaseTResp<ChooseFamilyResp>>create());

    }

    /**
     *  获取家庭列表
     */
    @Override
    public Observable<BaseTResp<List<ChooseFamilyResp>>> getFamilyList() {
        // Posts no fields and returns the family list.
        return OkGo.<BaseTResp<List<ChooseFamilyResp>>>post(ApiConstant.ReqUrl.RELATION_LIST)
                .getCall(new JsonConvert<BaseTResp<List<ChooseFamilyResp>>>(){}, RxAdapter.<BaseTResp<List<ChooseFamilyResp>>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> deleteFamily(int id) {
        // The int id is sent as its decimal text under id.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.DEL_RELATION)
                .params("id",id)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<PayTuwenBean> getNetVideoPrepayId(String doctor_id, String total_fee, String pay_type, String record_id,String familycode) {
        // Posts to WLYY_VIDEO. Unlike getVideoPrepayId, there is no renew or consult_time field.
        PostRequest postRequest = OkGo.post(ApiConstant.ReqUrl.WLYY_VIDEO);
        postRequest.params("doctor_id", doctor_id);
        postRequest.params("total_fee", total_fee);
        postRequest.params("pay_type", pay_type);
        // trade_type is fixed to "APP".
        postRequest.params("trade_type", "APP");
        postRequest.params("familycode", familycode);
        // record_id is added only when StringUtil reports it as non-empty.
        if(StringUtil.isNotEmpty(record_id))
        {
            postRequest.params("record_id", record_id);

        }
        // The reply is parsed into PayTuwenBean directly.
        return postRequest.getCall(new ObjectJsonConvert<PayTuwenBean>(){}, RxAdapter.<PayTuwenBean>create());
    }

    @Override
    public Observable<TuWenPayTeam> getNetVideoId(String doctor_id, String familyCode, String pay_type, String order_code) {
        // doctor_id, pay_type and familycode are always sent to WLYY_DOCTOR_APPLY.
        PostRequest postRequest = OkGo.post(ApiConstant.ReqUrl.WLYY_DOCTOR_APPLY);
        postRequest.params("doctor_id", doctor_id);
        postRequest.params("pay_type", pay_type);
        postRequest.params("familycode", familyCode);
        // order_code is added only when it is non-empty. The if has no braces, so only the next
        // line depends on it.
        if(StringUtil.isNotEmpty(order_code))
            postRequest.params("order_code", order_code);
        // The reply is parsed into TuWenPayTeam with ObjectJsonConvert.
        return postRequest.getCall(new ObjectJsonConvert<TuWenPayTeam>(){}, RxAdapter.<TuWenPayTeam>create());
    }

    @Override
    public Observable<BaseTResp<Void>> getTalkOpreate(String topic_id, String type, String status) {
        // Sends topic_id, type and status to TOPIC_OPERATE.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.TOPIC_OPERATE)
                .params("topic_id", topic_id)
                .params("type", type)
                .params("status", status)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<List<YdyAdResp>>> getAdLink(String type) {
        // Sends the ad type and returns a list of YdyAdResp.
        return OkGo.<BaseTResp<List<YdyAdResp>>>post(ApiConstant.ReqUrl.GET_AD_LINK)
                .params("type",type)
                .getCall(new JsonConvert<BaseTResp<List<YdyAdResp>>>(){}, RxAdapter.<BaseTResp<List<YdyAdResp>>>create());
    }

    @Override
    public Observable<BaseTResp<PlasticItemResp>> getPlasticList() {
        // Posts no fields and returns PlasticItemResp.
        return OkGo.<BaseTResp<PlasticItemResp>>post(ApiConstant.ReqUrl.GET_PLASTIC_URL)
                .getCall(new JsonConvert<BaseTResp<PlasticItemResp>>(){}, RxAdapter.<BaseTResp<PlasticItemResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<PlasticItemResp.CaseListBean>>> getDailyList(int page, String doctor_id,String ym_classification) {
        // Built step by step because both filters are optional.
        PostRequest postRequest= OkGo.post(ApiConstant.ReqUrl.GET_DAILY_LIST) ;
        postRequest.params("page",page);
        // doctor_id and ym_classification are each sent only when non-empty, so an empty filter
        // means no filter. page is always sent.
        if(StringUtil.isNotEmpty(doctor_id)){
            postRequest.params("doctor_id",doctor_id);
        }
        if(StringUtil.isNotEmpty(ym_classification)){
            postRequest.params("ym_classification",ym_classification);
        }
        // The rows reuse PlasticItemResp.CaseListBean as their type.
        return postRequest.getCall(new JsonConvert<BaseTResp<List<PlasticItemResp.CaseListBean>>>(){}, RxAdapter.<BaseTResp<List<PlasticItemResp.CaseListBean>>>create());
    }

    @Override
    public Observable<BaseTResp<PlasticDetailResp>> getPlasticDetail(String code) {
        // Sends the code and returns PlasticDetailResp.
        return OkGo.<BaseTResp<PlasticDetailResp>>post(ApiConstant.ReqUrl.GET_PLASTIC_DETAIL)
                .params("code",code)
                .getCall(new JsonConvert<BaseTResp<PlasticDetailResp>>(){}, RxAdapter.<BaseTResp<PlasticDetailResp>>create());
    }

    @Override
    public Observable<BaseTResp<CommDocDataResp>> getCommDocData(String doctor_team) {
        // Sends doctor_team and returns CommDocDataResp.
        return OkGo.<BaseTResp<CommDocDataResp>>post(ApiConstant.ReqUrl.GET_COMM_DOC_DATA)
                .params("doctor_team",doctor_team)
                .getCall(new JsonConvert<BaseTResp<CommDocDataResp>>(){}, RxAdapter.<BaseTResp<CommDocDataResp>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> ydyQrcodeLogin(String login_key, String login_type) {
        // Sends login_key and login_type.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.YDY_QRCODE_LOGIN_URL)
                .params("login_key",login_key)
                .params("login_type",login_type)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<PayTuwenBean> payCmYuyue(String bespeak_id, String pay_type) {
        // The booking is sent as bespeak_id.
        return OkGo.<PayTuwenBean>post(ApiConstant.ReqUrl.BESPEAK_PAY_URL)
                .params("bespeak_id",bespeak_id)
                .params("pay_type",pay_type)
                .getCall(new ObjectJsonConvert<PayTuwenBean>(){}, RxAdapter.<PayTuwenBean>create());
    }

    @Override
    public Observable<BaseTResp<YuyueDetailResp>> getSpeakDetail(String bespeak_id) {
        // The booking is sent as bespeak_id.
        return OkGo.<BaseTResp<YuyueDetailResp>>post(ApiConstant.ReqUrl.BESPEAK_DETAIL_URL)
                .params("bespeak_id",bespeak_id)
                .getCall(new JsonConvert<BaseTResp<YuyueDetailResp>>(){}, RxAdapter.<BaseTResp<YuyueDetailResp>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> addCancelReason(String bespeak_id, String reason) {
        // The reason text goes out under remark.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.CANCEL_BESPEAK_URL)
                .params("bespeak_id",bespeak_id)
                .params("remark",reason)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> addCancelPriceReason(String bespeak_id, String reason) {
        // The reason text is sent under the key resion to PRICE_BESPEAK_URL.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.PRICE_BESPEAK_URL)
                .params("bespeak_id",bespeak_id)
                .params("resion",reason)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<List<MyCmYuyueResp>>> getYuyueList(int page, int pageSize, int state) {
        // A state of -1 is sent empty, and any other value is sent as its decimal text, so 3
        // becomes "3". Note the key is pageSize in camel case here.
        return OkGo.<BaseTResp<List<MyCmYuyueResp>>>post(ApiConstant.ReqUrl.GET_BESPEAK_LIST_URL)
                .params("page",page)
                .params("pageSize",pageSize)
                .params("state",state==-1?"":(state+""))
                .getCall(new ListJsonConvert<BaseTResp<List<MyCmYuyueResp>>>(){}, RxAdapter.<BaseTResp<List<MyCmYuyueResp>>>create());
    }

    @Override
    public Observable<GetApplyID> getApplyId2(String doctor_id, String familyCode, String type, String payType, String tag, String bespeak_id) {
        // Same steps as getApplyId, with bespeak_id added to the request.
        PostRequest appApplyRequest = OkGo.post(ApiConstant.ReqUrl.GET_APPLY_ID);
        // As in getApplyId, a null or empty payType leaves out pay_type entirely.
        if(!TextUtils.isEmpty(payType)){
            appApplyRequest.params("pay_type", payType);
        }

        return appApplyRequest.params("doctor_id", doctor_id)
                .params("familycode", familyCode)
                .params("type", type)
                .params("bespeak_id", bespeak_id)
                .tag(tag)
                .getCall(new ObjectJsonConvert<GetApplyID>(){}, RxAdapter.<GetApplyID>create());
    }

    @Override
    public Observable<BaseTResp<Void>> ydyPcQrcodeLogin(String uid, String network_hospital_login_key) {
        // type is fixed to "0". uid is taken from the argument, not from PersonAppHolder.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.PC_LOGIN_URL)
                .params("uid",uid)
                .params("type","0")
                .params("network_hospital_login_key",network_hospital_login_key)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<List<PlasticVideoResp>>> getPlasticVideoList(int page) {
        // Sends the int page and parses a list of PlasticVideoResp.
        return OkGo.<BaseTResp<List<PlasticVideoResp>>>post(ApiConstant.ReqUrl.PLASTIC_VIDEO_LIST_URL)
                .params("page",page)
                .getCall(new ListJsonConvert<BaseTResp<List<PlasticVideoResp>>>(){}, RxAdapter.<BaseTResp<List<PlasticVideoResp>>>create());
    }

    @Override
    public Observable<BaseTResp<PlasticVideoDetail>> getPlasticVideoDetail(String id) {
        // Sends the id and returns PlasticVideoDetail.
        return OkGo.<BaseTResp<PlasticVideoDetail>>post(ApiConstant.ReqUrl.PLASTIC_VIDEO_DETAIL_URL)
                .params("id",id)
                .getCall(new JsonConvert<BaseTResp<PlasticVideoDetail>>(){}, RxAdapter.<BaseTResp<PlasticVideoDetail>>create());
    }

    @Override
    public Observable<BaseTResp<List<HealthEcgReportResp>>> getEcgList() {
        // Posts no fields and returns the list of ECG reports.
        return OkGo.<BaseTResp<List<HealthEcgReportResp>>>post(ApiConstant.ReqUrl.ECG_LIST_URL)
                .getCall(new JsonConvert<BaseTResp<List<HealthEcgReportResp>>>(){}, RxAdapter.<BaseTResp<List<HealthEcgReportResp>>>create());
    }
}
