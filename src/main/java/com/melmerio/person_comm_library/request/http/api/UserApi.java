/*
 * Wraps account, payment, refund, points and favourites endpoints as reactive calls. Each method
 * builds an OkGo POST against a ReqUrl constant, adds its arguments as form fields, and passes the
 * call to RxAdapter, so the caller gets an rx Observable of the decoded reply. No state is kept
 * between calls, because every method builds a fresh request and converter. The converter chosen
 * for each method sets the result shape: JsonConvert and ListJsonConvert yield BaseTResp
 * envelopes, ObjectJsonConvert yields a bean or envelope directly, and StringConvert yields the
 * raw body. Apart from modifyMember's two optional fields, arguments are forwarded as given, with
 * no checks here.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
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
import com.melmerio.person_comm_library.request.http.api.ApiConstant.ReqUrl;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ListJsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import java.util.List;

import rx.Observable;

/**
 * Holds no fields, so one instance can serve any number of calls; each method returns a new
 * Observable tied to its own request.
 */
public class UserApi implements IUserApi {

    @Override
    public Observable<BaseTResp<Void>> addMember(String name, String sex, String idcard, String birthday, String mobile
            , String weight, String marriage, String allergic, String set_default, String tel, String contact_email, String wechat) {
        // All twelve fields are sent every time, including set_default, so a null argument is
        // passed to OkGo as is rather than dropped; compare modifyMember, which leaves out empty
        // card_type and blood_type.
        return OkGo.post(ReqUrl.USER_ADD_MEMBER)
                .params("name", name).params("sex", sex).params("idcard", idcard).params("birthday", birthday)
                .params("mobile", mobile).params("weight", weight).params("marriage", marriage).params("allergic", allergic)
                .params("set_default", set_default).params("tel",tel)
                .params("contact_email", contact_email).params("wechat", wechat)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> modifyMember(String name, String sex, String idcard, String birthday, String mobile
            , String weight, String marriage, String allergic, String set_default, String tel, String contact_email, String wechat,
                                                    String familycode,String card_type,String blood_type) {
        // Sends the same twelve fields as addMember plus familycode, all unconditionally; the
        // request is kept in a local so the two optional fields can be added afterwards.
        PostRequest params = OkGo.post(ReqUrl.USER_MODIFY_MEMBER)
                .params("name", name).params("sex", sex).params("idcard", idcard).params("birthday", birthday)
                .params("mobile", mobile).params("weight", weight).params("marriage", marriage).params("allergic", allergic)
                .params("set_default", set_default).params("tel", tel)
                .params("contact_email", contact_email).params("wechat", wechat).params("familycode", familycode);
        // TextUtils.isEmpty is true for both null and "", so card_type null or "" sends no
        // card_type key at all; params adds to this same request, which is why its return value
        // can be dropped here.
        if(!TextUtils.isEmpty(card_type)) params.params("card_type", card_type);
        // Same rule for blood_type: passing "A" adds blood_type=A, while passing "" or null leaves
        // the key out.
        if(!TextUtils.isEmpty(blood_type)) params.params("blood_type", blood_type);

                return params.getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<List<UserInfoResp>>> getUserInfo() {
        // The anonymous subclass keeps BaseTResp<List<UserInfoResp>> in its generic superclass
        // signature, so the nested list type survives erasure and can be read at runtime; the
        // empty braces on every converter here have that effect.
        return OkGo.post(ReqUrl.USER_INFO_URL)
                .getCall(new JsonConvert<BaseTResp<List<UserInfoResp>>>() {
                }, RxAdapter.<BaseTResp<List<UserInfoResp>>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> thirdPartyBind(String oauth_type, String oauth_id, String token) {
        return OkGo.post(ReqUrl.THIRD_PARTY_UPDATE)
                .params("oauth_type", oauth_type).params("oauth_id", oauth_id).params("token", token)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }


    @Override
    public Observable<BaseTResp<Void>> thirdPartyCheck(String oauth_type, String oauth_id, String token) {
        // The converter is built as a local rather than inline so that extraCode(40025) can be
        // applied before getCall; thirdPartyBind sends the same three fields but uses a plain
        // converter without it.
        JsonConvert<BaseTResp<Void>> converter = new JsonConvert<BaseTResp<Void>>() {
        };
        converter.extraCode(40025);
        return OkGo.post(ReqUrl.THIRD_PARTY_CHECK)
                .params("oauth_type", oauth_type).params("oauth_id", oauth_id).params("token", token)
                .getCall(converter, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<PackageInfoResp>> getUserPackage() {
        return OkGo.post(ReqUrl.USER_HEALTH_PACKAGE)
                .getCall(new JsonConvert<BaseTResp<PackageInfoResp>>() {
                }, RxAdapter.<BaseTResp<PackageInfoResp>>create());
    }

    /**
     * Decoded by ObjectJsonConvert straight into HealthPackageBean with no BaseTResp wrapper,
     * unlike getUserPackage just above, which reads an envelope.
     */
    @Override
    public Observable<HealthPackageBean> getHealthPackage() {
        return OkGo.post(ReqUrl.USER_PACKAGE_LIST)
                .getCall(new ObjectJsonConvert<HealthPackageBean>() {
                }, RxAdapter.<HealthPackageBean>create());
    }

    @Override
    public Observable<QrcodeResp> userErWeiMa() {
        return OkGo.post(ReqUrl.USER_ERWEIMA_URL)
                .getCall(new ObjectJsonConvert<QrcodeResp>() {
                }, RxAdapter.<QrcodeResp>create());
    }

    /**
     * The fee goes out in total_fee alongside type, quantity and coupon; pay below sends the same
     * fields except total_fee, so the two calls differ only in that field and their endpoint.
     */
    @Override
    public Observable<BaseTResp<String>> wechatPay(String type, String quantity, String total_fee ,String coupon) {
        return OkGo.post(ReqUrl.PAY_BY_WECHAT)
                .params("type", type)
                .params("quantity", quantity)
                .params("total_fee", total_fee)
                .params("coupon",coupon)
                .getCall(new JsonConvert<BaseTResp<String>>() {
                }, RxAdapter.<BaseTResp<String>>create());
    }

    @Override
    public Observable<BaseTResp<String>> pay(String type, String quantity,String coupon) {
        return OkGo.post(ReqUrl.PAY_BY_BALANCE)
                .params("type", type)
                .params("quantity", quantity)
                .params("coupon",coupon)
                .getCall(new JsonConvert<BaseTResp<String>>() {
                }, RxAdapter.<BaseTResp<String>>create());
    }

    /**
     * The coupon string is the same value that wechatPay and pay forward; here it is sent alone
     * and the reply carries an Integer inside the envelope.
     */
    @Override
    public Observable<BaseTResp<Integer>> veryCode(String coupon) {
        return OkGo.post(ReqUrl.YOUHUIQUAN)
                .params("coupon",coupon)
                .getCall(new JsonConvert<BaseTResp<Integer>>() {
                }, RxAdapter.<BaseTResp<Integer>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> changePassword(String new_password, String old_password) {
        return OkGo.post(ReqUrl.USER_RESET_PASSWORD)
                .params("new_password", new_password).params("old_password", old_password)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * Unlike changePassword just above, the BaseTResp<Void> reply is decoded by ObjectJsonConvert
     * rather than JsonConvert, and no form fields are sent.
     */
    @Override
    public Observable<BaseTResp<Void>> logout() {
        return OkGo.post(ReqUrl.USER_SETTING_LOGOUT)
                .getCall(new ObjectJsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> postSuifang(String follow_up) {
        return OkGo.post(ReqUrl.FOLLOW_UP)
                .params("follow_up", follow_up)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> unBind(String oauth_type) {
        return OkGo.post(ReqUrl.THIRD_PARTY_UNBIND)
                .params("oauth_type", oauth_type)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> resetPhone(String password, String mobileNumber, String validateCode,String type) {
        return OkGo.post(ReqUrl.RESET_PHONE)
                .params("mobile", mobileNumber)
                .params("vcode", validateCode)
                .params("type", type)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * type is an int and goes through OkGo's int overload of params, so type 2 is sent as the form
     * value 2; mobile is sent unchanged.
     */
    @Override
    public Observable<BaseTResp<Void>> getVerifyCode(String mobile, int type) {
        return OkGo.post(ReqUrl.SEND)
                .params("mobile", mobile).params("type", type)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    /**
     * Sends id and type and reads back an Integer inside the envelope; httpCollectList below pages
     * through the collected items using a page string.
     */
    @Override
    public Observable<BaseTResp<Integer>> httpCollect(String id, String type) {
        return OkGo.post(ReqUrl.HEALTH_DETAIL_COLLECT)
                .params("id", id).params("type", type)
                .getCall(new JsonConvert<BaseTResp<Integer>>() {
                }, RxAdapter.<BaseTResp<Integer>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> editUserName(String new_username) {
        return OkGo.post(ReqUrl.EDIT_USERNAME)
                .params("new_username", new_username)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<BaseTResp<GetPrepayidBean>> getHealthCard(String trade_type) {
        // quantity is fixed at "1", so each call requests exactly one card; only trade_type comes
        // from the caller, and the reply carries a GetPrepayidBean.
        return OkGo.post(ReqUrl.BUY_FAMILYCARD)
                .params("quantity", "1")
                .params("trade_type", trade_type)
                .getCall(new JsonConvert<BaseTResp<GetPrepayidBean>>() {
                }, RxAdapter.<BaseTResp<GetPrepayidBean>>create());
    }

    /**
     * page is passed as a String here, while getIntegralList and getConsumeRecord take it as an
     * int; both end up as the same text in the form, for example page 3 becomes 3.
     */
    @Override
    public Observable<BaseTResp<List<RechargeInfoResp>>> getAccountDetail(String page) {
        return OkGo.post(ReqUrl.USER_RECHARGE_RECORD)
                .params("page", page)
                .getCall(new JsonConvert<BaseTResp<List<RechargeInfoResp>>>() {
                }, RxAdapter.<BaseTResp<List<RechargeInfoResp>>>create());
    }

    /**
     * The refund is sent under the key "refund_id", not "apply_id".
     */
    @Override
    public Observable<BaseTResp<RefundRecordDetailResp>> getRefundDetail(String refund_id) {
        return OkGo.post(ReqUrl.GET_REFUND_RECORD_DETAIL)
                .params("refund_id", refund_id)
                .getCall(new JsonConvert<BaseTResp<RefundRecordDetailResp>>() {
                }, RxAdapter.<BaseTResp<RefundRecordDetailResp>>create());
    }

    /**
     * The camelCase arguments map to snake_case keys: doctorId goes out as doctor_id, applyId as
     * apply_id, topicId as topic_id and refundReason as refund_reason, so renaming an argument
     * does not change the key sent.
     */
    @Override
    public Observable<BaseTResp<InquiryRefundResp>> sendApplyRefund(String doctorId, String applyId, String topicId, String refundReason) {
        return OkGo.post(ReqUrl.SEND_APPLY_REFUND)
                .params("doctor_id", doctorId)
                .params("apply_id", applyId)
                .params("topic_id", topicId)
                .params("refund_reason", refundReason)
                .getCall(new JsonConvert<BaseTResp<InquiryRefundResp>>() {
                }, RxAdapter.<BaseTResp<InquiryRefundResp>>create());
    }

    @Override
    public Observable<BaseTResp<List<RefundRecordListResp>>> getRefundRecordList(String page) {
        return OkGo.post(ReqUrl.GET_REFUND_RECORD_LIST)
                .params("page", page)
                .getCall(new JsonConvert<BaseTResp<List<RefundRecordListResp>>>() {
                }, RxAdapter.<BaseTResp<List<RefundRecordListResp>>>create());
    }

    @Override
    public Observable<BaseTResp<HealthinfoCollectDataBean>> httpCollectList(String page) {
        return OkGo.post(ReqUrl.HEALTH_INFO_COLLECT_LIST)
                .params("page", page)
                .getCall(new JsonConvert<BaseTResp<HealthinfoCollectDataBean>>() {
                }, RxAdapter.<BaseTResp<HealthinfoCollectDataBean>>create());
    }

    @Override
    public Observable<BaseTResp<String>> getYuShouCard() {
        // Same pattern as thirdPartyCheck, with 40001 registered on the converter instead; the
        // request carries no form fields.
        JsonConvert<BaseTResp<String>> model = new JsonConvert<BaseTResp<String>>() {
        };
        model.extraCode(40001);
        return OkGo.post(ReqUrl.GET_YUSHOUCARD)
                .getCall(model, RxAdapter.<BaseTResp<String>>create());
    }

    @Override
    public Observable<BaseTResp<Void>> activiateYuShouCard(String card_no, String card_pwd) {
        // Card number and password are both sent as plain form fields in one POST; the reply has
        // no payload beyond the envelope.
        return OkGo.post(ReqUrl.ACTIVIATE_YUSHOUCARD)
                .params("card_no", card_no)
                .params("card_pwd", card_pwd)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.<BaseTResp<Void>>create());
    }

    @Override
    public Observable<GuwenIntroductionBean> getAdviserIntroduction() {
        // Like getUserHelp below, this reads a bare bean through ObjectJsonConvert and sends no
        // fields.
        return OkGo.post(ReqUrl.MY_ADVISE_INTRODUCTION)
                .getCall(new ObjectJsonConvert<GuwenIntroductionBean>() {
                }, RxAdapter.<GuwenIntroductionBean>create());
    }

    @Override
    public Observable<HelpUrlBean> getUserHelp() {
        return OkGo.post(ReqUrl.USER_HELP)
                .getCall(new ObjectJsonConvert<HelpUrlBean>() {
                }, RxAdapter.<HelpUrlBean>create());
    }

    @Override
    public Observable<BaseTResp<String>> getCarReport() {
        return OkGo.post(ReqUrl.GET_CAR_REPORT)
                .getCall(new JsonConvert<BaseTResp<String>>() {
                }, RxAdapter.<BaseTResp<String>>create());
    }

    @Override
    public Observable<BaseTResp<List<IntegralModelResp>>> getIntegralRuleList() {
        // ListJsonConvert decodes this list envelope, yet getTalkCollectList below also returns a
        // list in BaseTResp and uses JsonConvert, so the converter is chosen per endpoint, not per
        // result type.
        return OkGo.post(ReqUrl.POINT_MODEL_LIST)
                .getCall(new ListJsonConvert<BaseTResp<List<IntegralModelResp>>>() {
                }, RxAdapter.<BaseTResp<List<IntegralModelResp>>>create());
    }

    @Override
    public Observable<BaseTResp<List<IntegralListResp>>> getIntegralList(int page) {
        // Uses the same converter as getIntegralRuleList, with the page number as an int form
        // field.
        return OkGo.post(ReqUrl.POINT_LOG)
                .params("page", page)
                .getCall(new ListJsonConvert<BaseTResp<List<IntegralListResp>>>() {
                }, RxAdapter.<BaseTResp<List<IntegralListResp>>>create());
    }

    @Override
    public Observable<String> setIntegral(String point_code) {
        // StringConvert returns the raw response body as a String, so this is the only call whose
        // result is neither a bean nor an envelope; the caller must parse it.
        return OkGo.post(ReqUrl.POINT_ADD)
                .params("point_code", point_code)
                .getCall(new StringConvert(), RxAdapter.<String>create());
    }

    @Override
    public Observable<ConsumeRecordResp> getConsumeRecord(String month, int page) {
        // month and page are both sent; the reply is decoded straight into ConsumeRecordResp with
        // no BaseTResp wrapper.
        return OkGo.post(ReqUrl.BILL_LOG)
                .params("month", month).params("page", page)
                .getCall(new ObjectJsonConvert<ConsumeRecordResp>() {
                }, RxAdapter.<ConsumeRecordResp>create());
    }

    @Override
    public Observable<BaseTResp<List<MyTalkResp>>> getTalkCollectList(int page, int pagesize, int type) {
        // All three ints come from the caller, including pagesize, so the page size is set per
        // call rather than fixed here.
        return OkGo.post(ReqUrl.TOPIC_LIST)
                .params("page", page)
                .params("pagesize", pagesize)
                .params("type", type)
                .getCall(new JsonConvert<BaseTResp<List<MyTalkResp>>>() {
                }, RxAdapter.<BaseTResp<List<MyTalkResp>>>create());
    }

}
