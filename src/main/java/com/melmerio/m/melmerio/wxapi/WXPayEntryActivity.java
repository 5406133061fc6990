/*
 * Receives the result of a WeChat Open SDK payment and turns it into a toast plus an EventBus
 * event. onCreate creates the SDK api and hands it the launching intent. onNewIntent passes any
 * later intent to the same api. Either way the SDK calls back into onResp. onResp only reacts to
 * pay-type responses: errCode 0 posts MsgEventPaySuccess, -1 posts MsgEventPayFail, and any other
 * code posts MsgEventPayCancel. Each of these branches finishes the activity.
 */
package com.melmerio.m.melmerio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import org.greenrobot.eventbus.EventBus;

/*
 * 微信支付结果回调
 * */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG1 = "weixin1";
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    private IWXAPI api;
    private TextView tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // api must be assigned here before anything else, because onNewIntent calls handleIntent
        // on it with no null check.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback intent, which is the one
        // passed to the SDK below.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The whole response is logged as JSON before any branch, so responses of types ignored
        // below are still recorded.
        LogUtil.e(TAG, JsonUtil.toJson(resp));
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", android.widget.Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MsgEventPaySuccess());
                finish();
            } else if (resp.errCode == -1) {
                LogUtil.e("===========支付错误", resp.errStr);
                Toast.makeText(this, "支付失败", android.widget.Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MsgEventPayFail());
                finish();
            } else {
                LogUtil.e("===========支付错误", resp.errStr);
                Toast.makeText(this, "取消支付", android.widget.Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MsgEventPayCancel());
                finish();
            }
        }
    }
}
