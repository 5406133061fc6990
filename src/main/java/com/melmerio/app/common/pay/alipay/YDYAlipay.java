/*
 * Pays for an order in two steps. queryOutTrade posts the purchase to the server, and on errcode 0
 * it hands the returned data string to AlipayUtil. The finish callback then calls the subclass's
 * whilePaySuccess with a result built from the success code and the caller's price. Failures never
 * reach whilePaySuccess and at most show a short toast. The activity given at construction
 * supplies the stored login, the toast context and the payment screen.
 */
package com.melmerio.app.common.pay.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版的支付宝支付：先向服务器下单取得订单信息，再交给支付宝（AlipayUtil）支付。
 * 支付宝的 SDK 不在本构建中，AlipayUtil 总是回答“未支付”，所以 whilePaySuccess 不会被调用。
 */
public abstract class YDYAlipay {

    /** 支付宝表示支付成功的状态码 */
    private static final String STATUS_SUCCESS = "9000";

    private final Activity activity;

    public YDYAlipay(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付成功后调用
     *
     * @param price 支付的金额
     */
    public abstract void whilePaySuccess(PayResult payResult, String price);

    /**
     * 下单并支付
     *
     * @param price   金额（元）
     * @param payType 支付方式，1 为支付宝
     * @param type    购买的种类，4 为健康套餐
     * @param num     数量
     * @param url     下单接口（相对用户服务的路径）
     * @param coupon  优惠券码，没有时为空串
     */
    public void queryOutTrade(final String price, String payType, int type, int num, String url, String coupon) {
        // Read through SpTools, so a logged-in user's uid and token come from the current session;
        // otherwise the stored value is used, or "0" and an empty token when nothing is stored.
        String uid = SpTools.getString(activity, "key_user_id", "0");
        String token = SpTools.getString(activity, "key_access_token", "");
        RequestParams params = new RequestParams();
        params.add("uid", uid);
        params.add("access_token", token);
        params.add("pay_type", payType);
        params.add("type", String.valueOf(type));
        params.add("quantity", String.valueOf(num));
        params.add("total_fee", price);
        params.add("coupon", coupon);
        // The same fields again as key=value strings, handed to httpRequest alongside the params;
        // here a null or empty coupon is left out, while params always carries it.
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + uid);
        ls.add("access_token=" + token);
        ls.add("pay_type=" + payType);
        ls.add("type=" + type);
        ls.add("quantity=" + num);
        ls.add("total_fee=" + price);
        if (coupon != null && coupon.length() > 0) {
            ls.add("coupon=" + coupon);
        }
        HttpUtils.httpRequest(ServiceURL.SERVICEURL + url, params, new ServiceListener() {
            @Override
            public void serviceSuccess(Object obj, Operation operation, byte[] bytes) {
                try {
                    JSONObject json = new JSONObject(obj.toString());
                    // A missing errcode reads as -1 and counts as failure; for example
                    // {"errcode":0,"data":"..."} goes on to payment, and anything else shows
                    // errmsg.
                    if (json.optInt("errcode", -1) == 0) {
                        pay(json.optString("data"), price);
                    } else {
                        // toast skips an empty message, so a failure that comes without an errmsg
                        // shows nothing at all.
                        toast(json.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    toast("下单失败");
                }
            }

            @Override
            public void serviceFailure(int code, Object obj, Operation operation) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void serviceBefore(boolean showLoading, Object obj, Operation operation) {
            }
        }, HttpUtils.HttpMethod.POST, Operation.ALIPAY_ORDER, ls);
    }

    private void pay(String orderInfo, final String price) {
        AlipayUtil.pay(activity, orderInfo, new AlipayUtil.PayResult.OnPayFinishListener() {
            @Override
            public void onPayFinish(boolean isSuccessful) {
                if (isSuccessful) {
                    // The price echoed back is the caller's original argument, not any amount from
                    // the server.
                    whilePaySuccess(new PayResult(STATUS_SUCCESS), price);
                } else {
                    toast("支付失败");
                }
            }
        });
    }

    private void toast(String msg) {
        if (msg != null && msg.length() > 0) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
