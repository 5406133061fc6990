/*
 * Checkout screen where the user pays for a package by Alipay, WeChat Pay or account balance,
 * optionally reduced by a 16-character coupon. initView reads the price and quantity from the
 * intent extras and registers with EventBus and the WeChat API. initUI then wires the rows and
 * buttons to the shared onClick. Choosing a row sets payType, and the pay button routes through
 * safePay to the matching request. A verified coupon is stored in coupon and fee_youhui, which
 * later payment requests send and subtract from the price. A WeChat payment closes the page when a
 * MsgEventPaySuccess event arrives, while a balance payment finishes on its own response.
 */
package com.melmerio.person_comm_library.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.AlipayRechargeBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.JudgeServerCodeUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class SafePayActivity extends BaseUserActivity implements View.OnClickListener {


    private TextView left_money;
    private Button bt_pay;
    private RadioButton rb_ali;
    private RadioButton rb_wechat;
    private RadioButton rb_yue;
    private EditText youhui_code;
    private Button use_yanzhengma;
    /**
     * Reminder dialog shown when a coupon was typed but not verified; its buttons report back to
     * onClick, and onDestroy dismisses it if it is still showing.
     */
    private AlertDialog myDialog2;
    private TextView youhui_money;
    private boolean can_pay = true;




    private View youhuiquan_success;
    /**
     * Two-decimal pattern used for the incoming price and the coupon amounts, e.g. 99.5 formats as
     * 99.50.
     */
    private DecimalFormat df;
    @Override
    protected View initView() {
        // Registered here and unregistered in onDestroy, so onMsgEventPaySuccess receives payment
        // events only while the activity is alive.
        EventBus.getDefault().register(this);
        df = new DecimalFormat("######0.00");
        // msgApi is kept for sendPayReq, which hands it together with the prepay id to
        // WechatPayUtil.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.APP_ID);
        sb = new StringBuffer();
        view = View.inflate(this, R.layout.user_safe_pay,null);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            name=extras.getString("packageName");
            name="会员套餐";
            type=extras.getString("type");
            // totalPrice is stored as formatted text; each payment request and the coupon display
            // parse it back to a double before subtracting fee_youhui.
            totalPrice = df.format(extras.getDouble("totalPrice"));

            num=extras.getInt("num");
        }
        initUI();
        return view;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg) {
        // Any message posted to payHandler finishes the activity, so a payment event always closes
        // this page.
        payHandler.sendEmptyMessage(0);
    }
    private void initUI() {

        tv_package_name = (TextView) view.findViewById(R.id.tv_package_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        bt_pay = (Button) view.findViewById(R.id.bt_pay);
        rb_yue = (RadioButton) view.findViewById(R.id.rb_yue);
        rb_ali = (RadioButton) view.findViewById(R.id.rb_ali);
        rb_wechat = (RadioButton) view.findViewById(R.id.rb_wechat);
        rl_wechat = view.findViewById(R.id.rl_wechat);
        rl_ali = view.findViewById(R.id.rl_ali);
        rl_yue = view.findViewById(R.id.rl_yue);
        youhuiquan_success = view.findViewById(R.id.youhuiquan_success);
        youhui_money = (TextView) view.findViewById(R.id.youhui_money);
        left_money = (TextView) view.findViewById(R.id.left_money);
        youhui_code = (EditText) view.findViewById(R.id.youhui_code);
        use_yanzhengma = (Button) view.findViewById(R.id.use_yanzhengma);
        tv_dikou_info = view.findViewById(R.id.tv_dikou_info);

        // Start with the verified-coupon panel hidden and the hint shown; veryCode and the failure
        // hooks always toggle these two views opposite each other.
        youhuiquan_success.setVisibility(View.GONE);
        tv_dikou_info.setVisibility(View.VISIBLE);


        bt_pay.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_ali.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        use_yanzhengma.setOnClickListener(this);
    }

    @Override
    protected String setTitle() {
        return "安全支付";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_pay) {
            // A non-empty but unverified coupon interrupts payment with a reminder dialog; once
            // is_youhuiquan is true, or when the field is blank, the tap pays straight away.
            if(!is_youhuiquan &&youhui_code.getText().toString().trim().length()>=1) {
                myDialog2 = new AlertDialog.Builder(this).create();
                myDialog2.show();
                final Window window = myDialog2.getWindow();
                window.setContentView(R.layout.ydy_alertdialog_view_offline);
                TextView content = (TextView)window.findViewById(R.id.id_contents);
                TextView tips = (TextView)window.findViewById(R.id.id_tips);
                TextView bt_ok = (TextView)window.findViewById(R.id.id_confirm);
                TextView bt_cancel = (TextView)window.findViewById(R.id.id_cancel);
                bt_ok.setText("不，直接支付");
                bt_cancel.setText("使用优惠券");
                content.setText("请点击“抵扣”按钮\r\n验证您输入的优惠券\r\n确认使用优惠券吗？");
                tips.setText("提示");
                // The dialog's buttons use this activity as their listener, so their taps come
                // back through the id_confirm and id_cancel branches below.
                bt_ok.setOnClickListener(this);
                bt_cancel.setOnClickListener(this);
            } else{
                safePay();
            }
        } else if (id == R.id.rl_ali) {
            rb_ali.setChecked(true);
            rb_wechat.setChecked(false);
            rb_yue.setChecked(false);
            /**
             *判断是否安装支付宝
             */
            if(!Tools.isPackageAvailable(SafePayActivity.this,"com.eg.android.AlipayGphone"))
            {
                Toast.makeText(SafePayActivity.this,R.string.no_alipay,Toast.LENGTH_SHORT).show();
                can_pay = true;
            }else {
                can_pay = true;
            }
            bt_pay.setEnabled(can_pay);
            payType = 1;
        } else if (id == R.id.rl_wechat) {
            rb_ali.setChecked(false);
            rb_wechat.setChecked(true);
            rb_yue.setChecked(false);
            /**
             *判断是否安装微信
             */
            if(!Tools.isPackageAvailable(SafePayActivity.this,"com.tencent.mm"))
            {
                Toast.makeText(SafePayActivity.this,R.string.no_wechatpay,Toast.LENGTH_SHORT).show();
                can_pay = true;
            }else {
                can_pay = true;
            }
            bt_pay.setEnabled(can_pay);

            payType = 2;
        } else if (id == R.id.rl_yue) {
            rb_ali.setChecked(false);
            rb_wechat.setChecked(false);
            rb_yue.setChecked(true);
            can_pay = true;
            bt_pay.setEnabled(true);

            payType = 4;
        } else if (id == R.id.use_yanzhengma) {
            String code = youhui_code.getText().toString().trim();
            // Verification runs only for exactly 16 characters that differ from the stored coupon;
            // shorter codes get a toast, while longer codes or a repeat of the current coupon do
            // nothing.
            if (code.length()!=16||code.equals(coupon)) {
                if(code.length()<16){
                    Toast.makeText(this,R.string.please_input_sixteen_nummer,Toast.LENGTH_SHORT).show();
                }
            } else{
                veryCode(youhui_code.getText().toString().trim());

            }
        }else  if (id == R.id.id_confirm) {
            // Reached from the reminder dialog's confirm button: pay without verifying the typed
            // code.
            myDialog2.dismiss();

            safePay();
        }else  if (id == R.id.id_cancel) {
            // Cancel only closes the dialog, which leaves the user free to press the verify
            // button.
            myDialog2.dismiss();

        }

    }
    private void safePay(){
        // For Alipay, the amount is Double.parseDouble(totalPrice) minus fee_youhui, turned into
        // text by string concatenation; e.g. totalPrice 100.00 with fee_youhui 20 sends 80.0, not
        // 80.00.
        if (payType==1) {
            // The Alipay and WeChat branches re-check at pay time that the app is installed, and
            // only show a toast if it is missing.
            if(!Tools.isPackageAvailable(SafePayActivity.this,"com.eg.android.AlipayGphone"))
            {
                Toast.makeText(SafePayActivity.this,R.string.no_alipay,Toast.LENGTH_SHORT).show();
            }else {
                //开始支付宝支付
                HttpFactory.getCommonApi().aliPay(
                        "4",
                        num+"",
                        payType+"",
                        coupon,
                        Double.parseDouble(totalPrice)-fee_youhui+"").observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<AlipayRechargeBean>>() {
                    @Override
                    public void onNext(BaseTResp<AlipayRechargeBean> bean) {
                        if(bean!=null){
                            if (bean.getErrcode() == 0) {
                                String contentid = bean.getData().getPrepay_id();
                                AlipayUtil.pay(SafePayActivity.this, contentid,new AlipayUtil.PayResult.OnPayFinishListener() {
                                    @Override
                                    public void onPayFinish(boolean success) {
                                        if (success){
                                            // Only a pay_success broadcast is sent on success; the
                                            // activity is not finished here, and a failed payment
                                            // does nothing.
                                            Intent intent = new Intent();
                                            intent.setAction("pay_success");
                                            sendBroadcast(intent);
                                        }
                                    }
                                });

                            }else{
                                ToastUtil.shortShow(bean.getErrmsg());
                            }
                        }
                    }
                });
            }
        } else if (payType==2) {
            if(!Tools.isPackageAvailable(SafePayActivity.this,"com.tencent.mm"))
            {
                Toast.makeText(SafePayActivity.this,R.string.no_wechatpay,Toast.LENGTH_SHORT).show();
            }else {
                //开始微信支付


                getPrepayId();
            }
        }else if(payType==4){

            // Balance payment sends no amount, only the quantity and the stored coupon.
            postHealthPackage();

        }
    }

    private void veryCode(String s) {
        // coupon is stored before the response arrives; the error branch resets it to empty and
        // fee_youhui to 0.
        coupon = s;
        HttpFactory.getUserApi().veryCode(s).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Integer>>() {
            @Override
            public void onNext(BaseTResp<Integer> ovoBalanceResp) {
                if (ovoBalanceResp.getErrcode() == 0) {
                   fee_youhui = ovoBalanceResp.getData();
                    // is_youhuiquan is set only here; after that, the pay button skips the
                    // reminder dialog.
                    is_youhuiquan = true;
                    youhui_money.setText("￥"+df.format(0+fee_youhui)+"元");
                    // With totalPrice 100.00 and a returned discount of 20, left_money shows
                    // ￥80.00元.
                    left_money.setText("￥"+df.format(Double.parseDouble(totalPrice)-fee_youhui)+"元");
                    youhuiquan_success.setVisibility(View.VISIBLE);
                    tv_dikou_info.setVisibility(View.GONE);
                    bt_pay.setEnabled(true);

                }else{
                    bt_pay.setEnabled(true);
                    fee_youhui = 0;
                    coupon = "";
                    youhuiquan_success.setVisibility(View.GONE);
                    tv_dikou_info.setVisibility(View.VISIBLE);
                    Toast.makeText(SafePayActivity.this,ovoBalanceResp.getErrmsg(),Toast.LENGTH_SHORT).show();
                }
            }

        });

        // op records coupon verification as the last operation; failRequest and requestOthers
        // check it before they clear the coupon state.
        op = PersonConstant.Operation.YOUHUIQUAN;
    }

    @Override
    protected void initData() {

        // This local df shadows the DecimalFormat field; the date shown is the time at which
        // initData runs.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date=df.format(new Date());
        tv_package_name.setText(name);
        tv_date.setText(date);
        tv_money.setText("￥ " + totalPrice);
    }

    @Override
    protected void onBack() {
        // The toolbar back action goes through the same confirm-to-leave dialog as the hardware
        // back key.
        showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so it never reaches the default handling; the page
        // closes only through the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a new dialog on each call; confirm finishes the activity, while cancel or a touch
     * outside just closes the dialog. Its button ids match the reminder dialog's, but these
     * buttons get their own listeners, so onClick is not involved.
     */
    private void showDialog() {
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        final Window window = mDialog.getWindow();
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView content = (TextView)window.findViewById(R.id.id_contents);
        TextView tips = (TextView)window.findViewById(R.id.id_tips);
        TextView bt_ok = (TextView)window.findViewById(R.id.id_confirm);
        TextView bt_cancel = (TextView)window.findViewById(R.id.id_cancel);
        content.setText("确定放弃支付?");
        tips.setText("提示");
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                mDialog.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Requests a WeChat prepay id for the discounted amount, using the same price-minus-discount
     * text as the Alipay request. Every response code is first passed to JudgeServerCodeUtil; on
     * errcode 0 the id is stored and the WeChat client payment starts.
     */
    private void getPrepayId() {
        HttpFactory.getUserApi().wechatPay(
                "4",
                num+"",
                Double.parseDouble(totalPrice)-fee_youhui+"",
                coupon).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<String>>() {
            @Override
            public void onNext(BaseTResp<String> bean) {
                JudgeServerCodeUtil.judgeServerCode(bean.getErrcode(), bean.getErrmsg());
                if(bean.getErrcode()==0){
                    prePayID=bean.getData();
                    bt_pay.setEnabled(true);
                    sendPayReq();
                }
            }

        });

    }


    @Override
    protected Object processResponseJson(String respJson, PersonConstant.Operation op) {

        return null;
    }

    /**微信支付的预支付ID*/
    private String prePayID;

    @Override
    protected void processJsonData(Object t, PersonConstant.Operation op) {

    }

    /**支付成功后关闭页面*/
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's what value is ignored; onMsgEventPaySuccess sends 0, but any message
            // finishes the page.
            finish();
        }
    };

    private void sendPayReq() {
        WechatPayUtil.clientPay(msgApi, prePayID);
    }

    @Override
    protected void preRequest() {
        // Disables paying while a request is in flight; failRequest, requestOthers, veryCode's
        // response and the WeChat success path enable it again.
        bt_pay.setEnabled(false);
    }

    @Override
    protected void failRequest(PersonConstant.Operation op) {
        bt_pay.setEnabled(true);
        // The coupon state is cleared only when op records coupon verification; any other failure
        // only re-enables the pay button.
        if(this.op!=null && this.op.equals(PersonConstant.Operation.YOUHUIQUAN)){
            youhuiquan_success.setVisibility(View.GONE);
            tv_dikou_info.setVisibility(View.VISIBLE);
            fee_youhui = 0;
            coupon = "";
        }
    }

    @Override
    protected void requestOthers(PersonConstant.Operation op, String errmsg) {
        bt_pay.setEnabled(true);
        if(this.op!=null && this.op.equals(PersonConstant.Operation.YOUHUIQUAN)){
            youhuiquan_success.setVisibility(View.GONE);
            tv_dikou_info.setVisibility(View.VISIBLE);
            fee_youhui=0;
            coupon = "";
        }
    }
    private AlertDialog mDialog;
    private PersonConstant.Operation op;
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in initView; only the reminder dialog is
        // dismissed here, not the leave-confirmation dialog.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(myDialog2!=null && myDialog2.isShowing()){
            myDialog2.dismiss();
            myDialog2 = null;
        }

    }
    private IWXAPI msgApi;
    private View view;
    private TextView tv_package_name;
    private TextView tv_date;
    private TextView tv_money;
    private StringBuffer sb;


    private String totalPrice;
    private String type="";
    private int num;
    private String name = "";
    private View tv_dikou_info;
    /**
     * payType values read by safePay: 1 for Alipay, 2 for WeChat, 4 for balance; with no row
     * tapped, WeChat is used.
     */
    private int payType = 2;

    private View rl_wechat;
    private View rl_ali;
    private View rl_yue;
    /**
     * Discount from coupon verification, stored as a whole number and subtracted directly from the
     * price; 0 means no discount applies.
     */
    private int fee_youhui = 0;
    /**
     * Code sent with every payment request; it is empty unless a verification is pending or has
     * succeeded.
     */
    private String coupon="";
    private boolean is_youhuiquan = false;
    /**
     * Pays from the account balance. On errcode 0 it toasts the server's message, or the stock
     * success text when that message is empty, and then finishes. Any other code shows the message
     * and keeps the page open.
     */
    private void postHealthPackage(){

        HttpFactory.getUserApi().pay(
                "4",
                num+"",
                coupon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<String>>() {
                            @Override
                            public void onNext(BaseTResp<String> baseTResp) {
                                if(baseTResp!=null){
                                    if(baseTResp.getErrcode() == 0){
                                        if(!baseTResp.getErrmsg().equals("")){
                                            ToastUtil.shortShow(baseTResp.getErrmsg());
                                        }else{
                                            ToastUtil.shortShow(R.string.pay_success);
                                        }
                                        finish();
                                    } else{
                                        ToastUtil.shortShow(baseTResp.getErrmsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network errors show a fixed toast and leave the page open; this
                                // onError does not call super.
                                ToastUtil.shortShow("网络异常，请稍后重试");
                            }
                        }
                );
    }
}
