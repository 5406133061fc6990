package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.ConsumeRecordResp;
import com.melmerio.person_comm_library.model.bean.GuwenIntroductionBean;
import com.melmerio.person_comm_library.model.bean.HelpUrlBean;
import com.melmerio.person_comm_library.model.bean.QrcodeResp;
import com.melmerio.person_comm_library.model.bean.diagnose.GetPrepayidBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectDataBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.InquiryRefundResp;
import com.melmerio.person_comm_library.model.bean.resp.IntegralListResp;
import com.melmerio.person_comm_library.model.bean.resp.IntegralModelResp;
import com.melmerio.person_comm_library.model.bean.resp.MyTalkResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.RechargeInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordDetailResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordListResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;

import java.util.List;

import rx.Observable;

/**
 * 个人中心接口
 */
public interface IUserApi {
    /**
     * 获取用户信息
     */
    Observable<BaseTResp<List<UserInfoResp>>> getUserInfo();

    /**
     * 预授权
     */
    Observable<BaseTResp<Void>> postSuifang(String follow_up);

    /**
     * 修改成员信息
     */
    Observable<BaseTResp<Void>> modifyMember(String memberId
            , String name, String sex, String age
            , String idCard, String phone
            , String relation, String address, String province
            , String city, String district, String nation
            , String remark, String extra1
            , String extra2);

    /**
     * 添加成员信息
     */
    Observable<BaseTResp<Void>> addMember(String name, String sex
            , String age, String idCard
            , String phone, String relation
            , String address, String province
            , String city, String district
            , String nation, String remark);

    /**
     * 登出
     */
    Observable<BaseTResp<Void>> logout();

    /**
     * 修改名称
     */
    Observable<BaseTResp<Void>> editUserName(String name);

    /**
     * 二维码接口
     */
    Observable<QrcodeResp> userErWeiMa();

    /**
     * 退款清单查询
     */
    Observable<BaseTResp<List<RefundRecordListResp>>> getRefundRecordList(String userId);

    /**
     * 申请退款
     */
    Observable<BaseTResp<InquiryRefundResp>> sendApplyRefund(String businessId
            , String reason, String amount, String userId);

    /**
     * 退款明细详情
     */
    Observable<BaseTResp<RefundRecordDetailResp>> getRefundDetail(String refund_id);

    /**
     * 修改手机号
     */
    Observable<BaseTResp<Void>> resetPhone(String oldPhone, String newPhone, String userId, String verificationCode);

    /**
     * 验证码
     */
    Observable<BaseTResp<Void>> getVerifyCode(String mobile, int code);

    /**
     * 修改密码
     * old_pwd=MD5(原始明文密码),new_pwd=MD5(原始明文密码)
     */
    Observable<BaseTResp<Void>> changePassword(String oldPwd, String newPwd);

    /**
     * 是否激活过健康卡
     */
    Observable<BaseTResp<String>> getYuShouCard();

    /**
     * 激活健康卡
     *
     * @param pwd    md5
     */
    Observable<BaseTResp<Void>> activiateYuShouCard(String cardNo, String pwd);

    /**
     * 开车提醒信息
     */
    Observable<BaseTResp<String>> getCarReport();

    /**
     * 根据第三方openid  类型  判断是否绑定
     */
    Observable<BaseTResp<Void>> thirdPartyCheck(String weiQArray, String openId, String token);

    /**
     * 绑定第三方
     *
     * @param bindValue 类型值 1微信 2支付宝 3Qq 4微博
     * @param openId    openId
     * @param openType  类型
     */
    Observable<BaseTResp<Void>> thirdPartyBind(String bindValue, String openId, String openType);

    /**
     * 解除第三方绑定
     *type 1  微信 2支付宝 3QQ  4微博
     */
    Observable<BaseTResp<Void>> unBind(String type);

    /**
     * 积分明细
     */
    Observable<BaseTResp<List<IntegralListResp>>> getIntegralList(int page);

    /**
     * 赚取积分规则
     */
    Observable<BaseTResp<List<IntegralModelResp>>> getIntegralRuleList();

    /**
     * 设置积分
     */
    Observable<String> setIntegral(String AppName);

    /**
     * 获取收藏内容
     */
    Observable<BaseTResp<List<MyTalkResp>>> getTalkCollectList(int doctor_id, int pageSize, int page);

    /**
     * 我的收藏列表
     */
    Observable<BaseTResp<HealthinfoCollectDataBean>> httpCollectList(String type);

    /**
     * 收藏文章、医生和问题
     */
    Observable<BaseTResp<Integer>> httpCollect(String id, String type);

    /**
     * 账户成长记录及账户消费明细
     */
    Observable<ConsumeRecordResp> getConsumeRecord(String token, int page);

    /**
     * 健康卡信息
     */
    Observable<BaseTResp<GetPrepayidBean>> getHealthCard(String cardNo);

    /**
     * Package info inside BaseTResp. Compare getHealthPackage below, which returns its bean
     * without the envelope.
     */
    Observable<BaseTResp<PackageInfoResp>> getUserPackage();

    /**
     * Returns HealthPackageBean directly; there is no BaseTResp around it.
     */
    Observable<HealthPackageBean> getHealthPackage();

    /**
     * Takes no arguments and returns HelpUrlBean unwrapped.
     */
    Observable<HelpUrlBean> getUserHelp();

    /**
     * Takes no arguments and returns GuwenIntroductionBean unwrapped.
     */
    Observable<GuwenIntroductionBean> getAdviserIntroduction();

    /**
     * Takes a path String and yields an Integer payload inside BaseTResp.
     */
    Observable<BaseTResp<Integer>> veryCode(String path);

    /**
     * 微信支付
     */
    Observable<BaseTResp<String>> wechatPay(String orderid, String totalamount
            , String orderunm, String ip);

    /**
     * Order id, amount and type are all Strings, so argument order is not checked by the compiler.
     * wechatPay above takes four arguments, including an ip, and both calls return a String
     * payload.
     */
    Observable<BaseTResp<String>> pay(String orderId, String amount, String type);

    /**
     * 金额充值查询
     */
    Observable<BaseTResp<List<RechargeInfoResp>>> getAccountDetail(String date);
}
