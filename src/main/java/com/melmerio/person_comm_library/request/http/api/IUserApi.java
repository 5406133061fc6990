/*
 * Declares the personal-centre calls: profile and member edits, phone and password changes,
 * third-party binding, points, favourites, refunds, health-card activation and payments. Every
 * method returns an rx.Observable, and most wrap the payload in BaseTResp. userErWeiMa,
 * getConsumeRecord, getHealthPackage, getUserHelp and getAdviserIntroduction yield their beans
 * directly, and setIntegral yields a raw String, so callers unwrap each kind differently.
 * modifyMember takes addMember's twelve fields in the same order and appends familycode, card_type
 * and blood_type. changePassword takes the new password before the old one.
 */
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
    Observable<BaseTResp<Void>> modifyMember(String name
            , String sex, String idcard, String birthday
            , String mobile, String weight
            , String marriage, String allergic, String set_default
            , String tel, String contact_email, String wechat
            , String familycode, String card_type
            , String blood_type);

    /**
     * 添加成员信息
     */
    Observable<BaseTResp<Void>> addMember(String name, String sex
            , String idcard, String birthday
            , String mobile, String weight
            , String marriage, String allergic
            , String set_default, String tel
            , String contact_email, String wechat);

    /**
     * 登出
     */
    Observable<BaseTResp<Void>> logout();

    /**
     * 修改名称
     */
    Observable<BaseTResp<Void>> editUserName(String new_username);

    /**
     * 二维码接口
     */
    Observable<QrcodeResp> userErWeiMa();

    /**
     * 退款清单查询
     */
    Observable<BaseTResp<List<RefundRecordListResp>>> getRefundRecordList(String page);

    /**
     * 申请退款
     */
    Observable<BaseTResp<InquiryRefundResp>> sendApplyRefund(String doctorId
            , String applyId, String topicId, String refundReason);

    /**
     * 退款明细详情
     */
    Observable<BaseTResp<RefundRecordDetailResp>> getRefundDetail(String refund_id);

    /**
     * 修改手机号
     */
    Observable<BaseTResp<Void>> resetPhone(String password, String mobileNumber, String validateCode, String type);

    /**
     * 验证码
     */
    Observable<BaseTResp<Void>> getVerifyCode(String mobile, int type);

    /**
     * 修改密码
     * old_pwd=MD5(原始明文密码),new_pwd=MD5(原始明文密码)
     */
    Observable<BaseTResp<Void>> changePassword(String new_password, String old_password);

    /**
     * 是否激活过健康卡
     */
    Observable<BaseTResp<String>> getYuShouCard();

    /**
     * 激活健康卡
     *
     * @param card_pwd    md5
     */
    Observable<BaseTResp<Void>> activiateYuShouCard(String card_no, String card_pwd);

    /**
     * 开车提醒信息
     */
    Observable<BaseTResp<String>> getCarReport();

    /**
     * 根据第三方openid  类型  判断是否绑定
     */
    Observable<BaseTResp<Void>> thirdPartyCheck(String oauth_type, String oauth_id, String token);

    /**
     * 绑定第三方
     *
     * @param oauth_type 类型值 1微信 2支付宝 3Qq 4微博
     * @param oauth_id   openId
     * @param token      token
     */
    Observable<BaseTResp<Void>> thirdPartyBind(String oauth_type, String oauth_id, String token);

    /**
     * 解除第三方绑定
     *oauth_type 1  微信 2支付宝 3QQ  4微博
     */
    Observable<BaseTResp<Void>> unBind(String oauth_type);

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
    Observable<String> setIntegral(String point_code);

    /**
     * 获取收藏内容
     */
    Observable<BaseTResp<List<MyTalkResp>>> getTalkCollectList(int page, int pagesize, int type);

    /**
     * 我的收藏列表
     */
    Observable<BaseTResp<HealthinfoCollectDataBean>> httpCollectList(String page);

    /**
     * 收藏文章、医生和问题
     */
    Observable<BaseTResp<Integer>> httpCollect(String id, String type);

    /**
     * 账户成长记录及账户消费明细
     */
    Observable<ConsumeRecordResp> getConsumeRecord(String month, int page);

    /**
     * 健康卡信息
     */
    Observable<BaseTResp<GetPrepayidBean>> getHealthCard(String trade_type);

    /**
     * Takes no arguments and yields PackageInfoResp inside a BaseTResp envelope. getHealthPackage
     * below also takes no arguments, but it returns its bean without that envelope, so the two are
     * unwrapped differently even though both read package data.
     */
    Observable<BaseTResp<PackageInfoResp>> getUserPackage();

    /**
     * Yields HealthPackageBean directly, with no BaseTResp around it. Callers therefore read the
     * bean itself rather than a payload field, unlike getUserPackage just above.
     */
    Observable<HealthPackageBean> getHealthPackage();

    /**
     * Takes no arguments and returns HelpUrlBean directly rather than inside BaseTResp, so no
     * envelope is unwrapped before the bean is read.
     */
    Observable<HelpUrlBean> getUserHelp();

    /**
     * Takes no arguments and yields GuwenIntroductionBean directly, without the BaseTResp envelope
     * that most calls in this interface use.
     */
    Observable<GuwenIntroductionBean> getAdviserIntroduction();

    /**
     * Takes a coupon String and yields an Integer payload inside BaseTResp.
     */
    Observable<BaseTResp<Integer>> veryCode(String coupon);

    /**
     * 微信支付
     */
    Observable<BaseTResp<String>> wechatPay(String type, String quantity
            , String total_fee, String coupon);

    /**
     * type, quantity and coupon are all Strings, so argument order is not checked by the compiler.
     * wechatPay above takes four arguments, including a total_fee, and both calls return a String
     * payload.
     */
    Observable<BaseTResp<String>> pay(String type, String quantity, String coupon);

    /**
     * 金额充值查询
     */
    Observable<BaseTResp<List<RechargeInfoResp>>> getAccountDetail(String page);
}
