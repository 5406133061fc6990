package com.melmerio.person_comm_library.request.http.api;

import com.lzy.okgo.callback.AbsCallback;
import com.melmerio.person_comm_library.model.bean.AboutBean;
import com.melmerio.person_comm_library.model.bean.AlipayRechargeBean;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.JavaOnlineBean;
import com.melmerio.person_comm_library.model.bean.MallSettingBean;
import com.melmerio.person_comm_library.model.bean.PlasticDetailResp;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.model.bean.index.IndexResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.CommUrlResp;
import com.melmerio.person_comm_library.model.bean.resp.ConsumeInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthEcgReportResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeMallLInkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeSpecialResp;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexUnReadResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgDataResp;
import com.melmerio.person_comm_library.model.bean.resp.MyCmYuyueResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoDetail;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.model.bean.resp.SysNewMsgResp;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;
import com.melmerio.person_comm_library.model.bean.resp.UserHeadResp;
import com.melmerio.person_comm_library.model.bean.resp.WarmResp;
import com.melmerio.person_comm_library.model.bean.resp.YdyAdResp;
import com.melmerio.person_comm_library.model.bean.resp.YuyueDetailResp;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.model.yzp.InfoSimpleBean;
import com.melmerio.person_comm_library.model.yzp.MemberBean;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.model.yzp.VersionBean;

import java.util.List;

import rx.Observable;

/**
 * 首页
 */
public interface IHttpApi {
    /**
     * 修改头像
     */
    Observable<BaseTResp<Void>> postChangeIcon(String headPath);

    /**
     * 查询门诊预约详情
     */
    Observable<BaseTResp<YuyueDetailResp>> getSpeakDetail(String bespeak_id);

    /**
     * 消息状态更改
     *
     * @param type 本地通知传1
     */
    Observable<BaseTResp<ReadResp>> setMsgRed(String type, String code_type);

    /**
     * 温馨提示列表和搜索
     */
    Observable<BaseTResp<List<WarmResp>>> getWarmList(int page);

    /**
     * 系统消息列表
     */
    Observable<BaseTResp<List<SysNewMsgResp>>> getSystemMsgList(int page);

    /**
     * 关于
     */
    Observable<BaseTResp<AboutBean>> getAboutInfo();

    /**
     * 意见反馈
     */
    Observable<BaseTResp<Void>> sendSuggestion(String advice);

    /**
     * 检查更新
     */
    Observable<BaseTResp<VersionBean>> checkUpdate();

    /**
     * 热词查询
     */
    Observable<BaseTResp<List<HotWordResp>>> getHotWord(int pagesize);

    /**
     * 首页热门搜索好医生、商品、资讯列表页数据
     *
     * @param tag     请求tag
     */
    Observable<BaseTResp<List<SearchDataResp>>> getIndexSerachData(String keyword, String tag);
    /**
     * 首页热门搜索好医生、商品列表页数据
     *
     */
    Observable<IndexGoodSerachResp> getIndexSerachGoods(String word, String page);
    //团队医生-获取推荐医生信息列表
    Observable<BaseTResp<List<RecommDoctorResp>>> getTeamDoctorRecommend(String tag);
    //种草站---资讯
    Observable<BaseTResp<List<HealthInfoResp>>> getNewHealthData(String tag, int page);

    /**
     * 此接口返回多个栏目标签，同时栏目数组中children包含的是对应栏目的健康资讯文章信息及视频信息，在进入首页中使用，是一个总接口
     */
    Observable<BaseTResp<List<InfoSimpleBean>>> getHealthList(String infoType);

    /**
     * 首页轮播广告
     */
    Observable<BaseTResp<List<HomeBinnerResp>>> getHomeAd();

    /**
     * 健康专家提问
     */
    Observable<BaseTResp<List<HealthZsResp>>> getHealthHelp(int page, String type);

    /**
     * 首页科室数据
     */
    Observable<BaseTResp<HomeSpecialResp>> getDeptList();


    /**
     * 问诊中心获取轮播广告
     */
    Observable<BaseTResp<List<YdyAdResp>>> getAdLink(String type);

    /**
     * Hospital list, one page at a time. The list comes inside BaseTResp, like most calls here, so
     * callers unwrap the envelope before reading it.
     */
    Observable<BaseTResp<List<HospitalListResp>>> getHospitalList(String page);

    /**
     * 获取首页最上的资讯
     */
    Observable<BaseTResp<List<TopNewsResp>>> getTopNews(String hos_code, String tag);

    /**
     * 整形中心项目列表
     */
    Observable<BaseTResp<PlasticItemResp>> getPlasticList();

    /**
     * 整形中心视频列表
     */
    Observable<BaseTResp<List<PlasticVideoResp>>> getPlasticVideoList(int page);

    /**
     * Detail for a single video, looked up by a String id. Unlike getPlasticVideoList, it returns
     * one object rather than a paged list.
     */
    Observable<BaseTResp<PlasticVideoDetail>> getPlasticVideoDetail(String id);

    /**
     * 整形中心案例详情
     */
    Observable<BaseTResp<PlasticDetailResp>> getPlasticDetail(String code);

    /**
     * Takes no arguments and returns GuwenBean inside the BaseTResp envelope.
     */
    Observable<BaseTResp<GuwenBean>> getGuwen();

    /**
     * 首页资讯列表
     */
    Observable<BaseTResp<IndexResp>> newIndexList();

    /**
     * Takes no parameters. The payload is CommUrlResp inside BaseTResp, not a card-specific bean.
     */
    Observable<BaseTResp<CommUrlResp>> getFreeCard();

    /**
     * 精选商城
     */
    Observable<BaseTResp<HomeMallLInkResp>> getMallLink(String tag);

    /**
     * 准备手术预约单支付
     * 0积分
     * 1微信
     * 2支付宝
     */
    Observable<PayTuwenBean> payCmYuyue(String bespeak_id, String pay_type);

    /**
     * 我的门诊预约列表
     *
     * @param state     0全部 1已预约 2待回访 3已结束 4已取消
     */
    Observable<BaseTResp<List<MyCmYuyueResp>>> getYuyueList(int page, int pageSize, int state);

    /**
     * 查询医生是否在线
     * 复诊使用
     */
    Observable<JavaOnlineBean> isDocOnlineOnJava(String cmd, String doctorId);

    /**
     * 查询医生是否在线
     */
    Observable<DoctorIsOnlineBean> queryDoctorIs_online(String doctor_id);

    /**
     * 根据医生id获取医生详细信息
     */
    Observable<DoctorDetails> getDoctorDetails(String doctor_id);

    /**
     * 聊天接口
     * 复诊聊天使用
     *
     * @param type   1未读 2已读
     */
    Observable<BaseTResp<Void>> getTalkOpreate(String topic_id, String type, String status);


    /**
     * 消息接口
     */
    Observable<BaseTResp<List<MsgDataResp>>> getMessageRead();

    /**
     * 判断消息是否有未读提醒
     */
    Observable<BaseTResp<IndexUnReadResp>> getMsgUnReadCount();

    /**
     * 支付配置和加入黑名单的配置
     */
    Observable<BaseTResp<MallSettingBean>> getMallUrl();

    /**
     * 添加和删除黑名单
     *
     * @param fav_type 1取消
     */
    Observable<BaseTResp<Void>> getCollectDoctor(String doctor_id, String type, String fav_type);

    /**
     * 查询聊天订单列表信息
     */
    void getMsgOrderList(int page, int pageSize, String code, AbsCallback callback);

    /**
     * 订单列表查询
     *
     * @param order_status   0 查全部 1已支付  4已取消  5待支付
     */
    Observable<BaseTResp<List<OrderResp>>> getOrderList(String order_status, int page, int pageSize);

    /**
     * 联系客服
     */
    Observable<BaseTResp<Void>> notiService(String pid);

    /**
     * 获取支付预订单信息
     */
    Observable<PayTuwenBean> getVideoPrepayId(String doctor_id, String total_fee, String pay_type, String record_id
            , String consult_time, String renew, String familycode);

    /**
     * 上传头像
     *
     * @param message    图片 url
     * @param code       参数
     * @param type       file参数
     */
    Observable<String> postViewHead(String message, String code, String type);

    /**
     * 上传图片列表
     */
    Observable<String> postViewHead(String url, String message, String code, String type);

    /**
     * Takes only headPath and sends that file as icon. The two postViewHead overloads above return
     * the raw response String, but this one returns a BaseTResp.
     */
    Observable<BaseTResp<UserHeadResp>> postViewUserHead(String headPath);

    /**
     * 我的关注
     * 已关注的好大夫
     */
    Observable<BaseTResp<List<CollectListDataResp>>> queryRelatedDocList(String page, String type);

    /**
     * @param type    0 图文问诊 1 视频问诊 2 电话问诊
     */
    Observable<BaseTResp<List<CollectListDataResp>>> queryConsuleDocList(String page, String type);

    /**
     * 根据doctor_team  获取医生所在科室信息
     */
    Observable<BaseTResp<CommDocDataResp>> getCommDocData(String doctor_team);

    /**
     * @param page 当前页
     */
    Observable<BaseTResp<List<MsgHealthListBean>>> getMsgHealthManagerList(int page);

    /**
     * @param page     当前页
     * @param pagesize 每页个数
     */
    Observable<BaseTResp<List<MsgHealthListBean>>> getMsgNewsMassageList(int page, int pagesize);

    /**
     * 支付成功后，请求接口获取聊天组id
     */
    Observable<TuWenPayTeam> getNetVideoId(String doctor_id, String familyCode
            , String pay_type, String order_code);

    /**
     * 获取预支付id
     */
    Observable<PayTuwenBean> getNetVideoPrepayId(String doctor_id, String total_fee
            , String pay_type, String record_id, String familycode);

    /**
     * 查询体检报告集合
     */
    Observable<BaseTResp<List<HealthEcgReportResp>>> getEcgList();

    /**
     * Returns the raw response body as a String, not a BaseTResp. Callers parse it and check its
     * status themselves.
     */
    Observable<String> getAssets(String doctor_id, String tag);

    /**
     * Elements reuse the nested PlasticItemResp.CaseListBean, so changing that bean also changes
     * what getPlasticList exposes. doctor_id and ym_classification are optional filters, left out
     * of the request when empty.
     */
    Observable<BaseTResp<List<PlasticItemResp.CaseListBean>>> getDailyList(int page, String doctor_id, String ym_classification);

    /**
     * The payload is an Integer. httpCollect in IUserApi has the same shape: (id, type) in,
     * Integer out.
     */
    Observable<BaseTResp<Integer>> httpPointLike(String info_id, String type);

    /**
     * Same signature as addCancelReason below. The two are separate calls and not interchangeable.
     */
    Observable<BaseTResp<Void>> addCancelPriceReason(String bespeak_id, String reason);

    /**
     * Both parameters are Strings, so passing the reason and bespeak_id in swapped order still
     * compiles.
     */
    Observable<BaseTResp<Void>> addCancelReason(String bespeak_id, String reason);

    /**
     * 家庭成员
     */
    Observable<BaseTResp<ChooseFamilyResp>> addFamily(String name, int sex, String birthday);

    /**
     * Takes an int id.
     */
    Observable<BaseTResp<Void>> deleteFamily(int id);

    /**
     * Returns MemberBean directly, without the BaseTResp envelope that addFamily and getFamilyList
     * use, so the response is read differently here.
     */
    Observable<MemberBean> getFamilyInfo(String tag);

    /**
     * Elements are ChooseFamilyResp, the same type that addFamily returns.
     */
    Observable<BaseTResp<List<ChooseFamilyResp>>> getFamilyList();

    /**
     * All five arguments are Strings, so argument order is not checked by the compiler.
     * The payload is AlipayRechargeBean, the same type getBalanceRechargeAlipayOrder returns.
     */
    Observable<BaseTResp<AlipayRechargeBean>> aliPay(String type, String quantity, String pay_type, String coupon,
            String fee);

    /**
     * Returns GetApplyID directly, with no BaseTResp envelope.
     */
    Observable<GetApplyID> getApplyId(String doctor_id, String familyCode, String type, String payType,
            String tag);

    /**
     * Same as getApplyId plus a trailing bespeak_id. Every parameter is a String, so a swapped pair
     * still compiles.
     */
    Observable<GetApplyID> getApplyId2(String doctor_id, String familyCode, String type, String payType,
            String tag, String bespeak_id);

    /**
     * 余额充值
     */
    Observable<BaseTResp<AlipayRechargeBean>> getBalanceRechargeAlipayOrder(String fee, String type);

    /**
     * Unlike the Alipay variant above, it takes no type argument and returns a plain String
     * payload instead of AlipayRechargeBean.
     */
    Observable<BaseTResp<String>> getBalanceRechargeWeChatOrder(String fee);

    /**
     * Returns one page of ConsumeInfoResp entries.
     */
    Observable<BaseTResp<List<ConsumeInfoResp>>> getPaymentDetail(String page);

    /**
     * Page is a String here, while most other paged calls in this interface take an int. The
     * result is NewHealthInfoTab without the BaseTResp envelope.
     */
    Observable<NewHealthInfoTab> queryHealthData(String page, String info_id);

    /**
     * Has no paging parameter, so the list comes back in one response.
     */
    Observable<BaseTResp<List<NewHealthInfoData>>> queryNewHealthData();

    /**
     * 扫码登录
     */
    Observable<BaseTResp<Void>> ydyPcQrcodeLogin(String uid, String network_hospital_login_key);

    /**
     * Takes a login key and type, unlike ydyPcQrcodeLogin. It is a separate call, so the caller
     * chooses which one applies.
     */
    Observable<BaseTResp<Void>> ydyQrcodeLogin(String login_key, String login_type);
}
