/*
 * Runs the screen where a user pays for a package order by Alipay, WeChat or account balance, with
 * an optional coupon that lowers the price. initView reads the price and quantity from the
 * launching intent, and row clicks in onClick set payType. The pay button calls safePay, which
 * sends the amount, totalPrice minus fee_youhui, down one of three paths: the Alipay helper, a
 * server prepay request followed by a signed WeChat PayReq, or a direct balance request. Coupon
 * checks and the WeChat prepay call return through processResponseJson and processJsonData. A
 * "pay_success" broadcast closes the screen.
 */
package com.melmerio.app.view.activity.user.pay;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melmerio.app.common.beans.bean.RechargeBean;
import com.melmerio.app.common.beans.yzp.WechatPayBean;
import com.melmerio.app.common.beans.yzp.YouhuiquanBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.pay.MD5;
import com.melmerio.app.common.pay.alipay.PayResult;
import com.melmerio.app.common.pay.alipay.YDYAlipay;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 套餐安全支付页面
 */
public class SafePayActivity extends BaseUserActivity implements  View.OnClickListener{

    private Button bt_pay;
    private View view,youhuiquan_success,rl_ali,rl_wechat,rl_yue,tv_dikou_info;
    //订单的套餐名称
    private TextView tv_package_name,tv_date,tv_money,youhui_money,left_money;
    private RadioButton rb_ali,rb_wechat,rb_yue;



	    public YDYAlipay ydyAlipay;
	  /**
	   * Package quantity taken from the "num" extra and sent as "quantity" on every payment path.
	   */
	  private int num;
	  private boolean can_pay=true;
      private String type="",name="";
      private AlertDialog myDialog2;

      /**
       * Order price as a two-decimal string; each payment path parses it back to a double before
       * subtracting the coupon deduction.
       */
      private String totalPrice;
      /**
       * Selected method: 1 is Alipay, 2 is WeChat (the default), 4 is account balance; safePay
       * branches on these values.
       */
      private int payType = 2;
      /**
       * Whole-number deduction returned by a successful coupon check, subtracted from totalPrice
       * on every payment path; reset to 0 when a check fails.
       */
      private  int fee_youhui = 0;
      /**
       * Coupon code sent with each payment; it is set as soon as a check starts and cleared again
       * if the check fails.
       */
      private String coupon = "";
      /**
       * Set only when a coupon check succeeds; while true, the pay button skips the reminder
       * dialog about an unchecked coupon.
       */
      private boolean is_youhuiquan = false;
      private EditText youhui_code;
      private Button use_yanzhengma;
      private AlertDialog mDialog;

    @Override
    protected View initView() {
        // US symbols keep the decimal separator as '.', whatever the device locale, so
        // Double.parseDouble can read the result back; 12.5 formats as "12.50".
        df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        msgApi = WXAPIFactory.createWXAPI(this, null);
        req = new PayReq();
        // The app id is registered with the WeChat API before any request is sent; sendPayReq
        // registers it again just before sending.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        sb = new StringBuffer();
        view = View.inflate(this,R.layout.user_safe_pay,null);
        Bundle extras = this.getIntent().getExtras();
        if(extras!=null){
        	name = extras.getString("packageName");
        	name  = "会员套餐";
        	type=  extras.getString("type");
        	// The price is normalised to two decimals here, so an extra of 99.9 is stored as
        	// "99.90".
        	totalPrice = df.format(extras.getDouble("totalPrice"));

            num = extras.getInt("num");


        }
        // initUI must run after the layout is inflated, because it looks up every widget on view.
        initUI();

        // 收到支付成功广播后关闭页面
         broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
                payHandler.sendEmptyMessage(0);
			}
		};
		 intentFilter = new  IntentFilter(); 
         intentFilter.addAction("pay_success");
         registerReceiver(broadcastReceiver, intentFilter);
        
        
        return view;
    }

    private IWXAPI msgApi;
    PayReq req;
    private StringBuffer sb;
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;

    /**
     * Created on the main thread, so finish() runs on the UI thread even when the broadcast path
     * posts the message.
     */
    private Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            SafePayActivity.this.finish();

        }

    };

	private void initUI() {
        tv_package_name = (TextView) view.findViewById(R.id. tv_package_name);

        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_money= (TextView) view.findViewById(R.id.tv_money);
        bt_pay = (Button) view.findViewById(R.id.bt_pay);
        rb_yue = (RadioButton) view.findViewById(R.id.rb_yue);
        rb_ali = (RadioButton)view.findViewById(R.id.rb_ali);
        rb_wechat = (RadioButton)view.findViewById(R.id.rb_wechat);
        rl_wechat = view.findViewById(R.id.rl_wechat);
        rl_ali = view.findViewById(R.id.rl_ali);
        rl_yue = view.findViewById(R.id.rl_yue);
        youhuiquan_success = view.findViewById(R.id.youhuiquan_success);
        youhui_money = (TextView) view.findViewById(R.id.youhui_money);
        left_money = (TextView) view.findViewById(R.id.left_money);
        youhui_code = (EditText) view.findViewById(R.id.youhui_code);
        use_yanzhengma = (Button) view.findViewById(R.id.use_yanzhengma);
        tv_dikou_info = view.findViewById(R.id.tv_dikou_info);
        
        
        
        // The deduction summary stays hidden and the deduction hint stays shown until a coupon
        // check succeeds.
        youhuiquan_success.setVisibility(View.GONE);
        tv_dikou_info .setVisibility(View.VISIBLE);
        
        bt_pay.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_ali.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        use_yanzhengma.setOnClickListener(this);

        // Alipay helper whose success callback does nothing; doAfterYUEPay sends the same
        // "pay_success" broadcast that the receiver in initView turns into finish().
        ydyAlipay = new YDYAlipay(this) {

			@Override
			public void whilePaySuccess(PayResult payResult, String price) {
				
			}
			
			public void doAfterYUEPay(){
				
				 Intent intent=new Intent(); 

	
					    intent.setAction("pay_success");
                SafePayActivity.this.sendBroadcast(intent);
				
			}
		};
	}
    @Override
    protected String setTitle() {
        return "安全支付";
    }
    @Override
    public void onClick(View v) {
        // Handles the method rows and the coupon button, and also the buttons of the coupon
        // reminder dialog, whose listener is this activity as well.
        switch (v.getId()) {
            case R.id.rl_wechat:
//               微信
                rb_ali.setChecked(false);
                rb_wechat.setChecked(true);
                rb_yue.setChecked(false);
                // Only a toast is shown here when the app is missing; safePay checks the package
                // again and refuses to start that payment.
                if  (!Tools.isPackageAvailable(this, "com.tencent.mm")) {
                    Toast.makeText(this, "您尚末安装微信应用,无法完成支付",
                            Toast.LENGTH_SHORT).show();
                    can_pay = true;
                }else {
                    can_pay = true;
                }

                bt_pay.setEnabled(can_pay);
                payType = 2;
                break;
            case R.id.rl_ali:
//                支付宝
                rb_ali.setChecked(true);
                rb_wechat.setChecked(false);
                rb_yue.setChecked(false);
                if  (!Tools.isPackageAvailable(this, "com.eg.android.AlipayGphone")) {
                    Toast.makeText(this, "您尚末安装支付宝应用,无法完成支付",
                            Toast.LENGTH_SHORT).show();
                    can_pay = true;
                }else {
                    can_pay = true;
                }
                bt_pay.setEnabled(can_pay);
                payType = 1;
                break;
            case R.id.rl_yue:
//                余额支付
                rb_ali.setChecked(false);
                rb_wechat.setChecked(false);
                rb_yue.setChecked(true);
                can_pay = true;
                bt_pay.setEnabled(can_pay);
                payType = 4;
                break;
            case R.id.use_yanzhengma:

                // 判断优惠券是否够长，是否跟上次抵扣的优惠券相同

                String code_first = youhui_code.getText().toString().trim();

                // A request is sent only for a 16-character code that differs from the stored
                // coupon; because veryCode stores the code before the reply, pressing again with a
                // code already checked or in progress sends nothing.
                if (code_first.length() == 16 && !code_first.equals(coupon)) {
                    veryCode(youhui_code.getText().toString().trim());
                } else {
                    if (code_first.length() < 16) {
                        Toast.makeText(this, "请输入16位数字编码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.bt_pay:
                // Pays straight away when a coupon has been verified or the field is empty;
                // otherwise it asks whether to pay without the typed but unchecked code.
                if (is_youhuiquan || youhui_code.getText().toString().trim().length()<1){
                    safePay ();
                } else {
                    myDialog2 = new AlertDialog.Builder(this).create();
                    myDialog2.show();
                    Window window = myDialog2.getWindow();
                    window.setContentView(R.layout.ydy_alertdialog_view_offline);

                    TextView content = (TextView) window
                            .findViewById(R.id.id_contents);


                    TextView id_tips = (TextView) window
                            .findViewById(R.id.id_tips);

                    TextView bt_ok = (TextView) window
                            .findViewById(R.id.id_confirm);
                    TextView bt_cancel = (TextView) window
                            .findViewById(R.id.id_cancel);

                    bt_ok.setText("不，直接支付");
                    bt_cancel.setText("使用优惠券");
                    content.setText("请点击“抵扣”按钮\r\n验证您输入的优惠券\r\n确认使用优惠券吗？");
                    id_tips.setText("提示");


                    // These dialog buttons reuse this listener; their ids reach the id_confirm and
                    // id_cancel cases below.
                    bt_ok.setOnClickListener(this);
                    bt_cancel.setOnClickListener(this);
                }
                break;
            // "Pay directly" dismisses the dialog and pays with whatever deduction fee_youhui
            // currently holds.
            case R.id.id_confirm:
                myDialog2.dismiss();
                safePay();
                break;
            case R.id.id_cancel:
                // Cancel only closes the dialog, so the user can press the deduct button to check
                // the code.
                myDialog2.dismiss();

                break;
        }
    }

    /**
     * For example, totalPrice "100.00" with a deduction of 10 charges 90; a missing Alipay or
     * WeChat app stops that path with a toast.
     */
    private void safePay() {

        if (payType == 1) {

//            支付宝
            if (!Tools.isPackageAvailable(SafePayActivity.this, "com.eg.android.AlipayGphone")) {
                Toast.makeText(SafePayActivity.this, "您尚末安装支付宝应用,无法完成支付",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The amount is plain double concatenation, not formatted: "100.00" minus 10
                // becomes "90.0".
                ydyAlipay.queryOutTrade(""+(Double.parseDouble(totalPrice)-fee_youhui), ""+payType,4,num,
                        UserServer.PAY_BUY_PACKAGE,coupon);
            }
        } else if (payType == 2) {
//                        微信

            if (!Tools.isPackageAvailable(SafePayActivity.this, "com.tencent.mm")) {

                Toast.makeText(SafePayActivity.this, "您尚末安装微信应用,无法完成支付", Toast.LENGTH_SHORT).show();
            } else {
                getPrepayId();
            }

        } else if (payType == 4) {
            postHealthPackage();
        }
    }

    /**
     * Records that the last request started here was a coupon check; failRequest and requestOthers
     * use it to roll back the coupon state.
     */
    private Operation op;
    /**
     * Sends uid, access token and coupon as request params, and passes the same pairs as
     * "name=value" strings alongside; the reply is handled as YOUHUIQUAN in processJsonData.
     */
    private void veryCode(String code) {
        coupon = code;
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this,"key_user_id", "0"));
        params.add("access_token",  SpTools.getString(this,"key_access_token", ""));
        params.add("coupon",code);

        List<String> ls = new ArrayList<>();
        ls.add("uid=" +  SpTools.getString(this,"key_user_id", "0"));
        ls.add("access_token=" +  SpTools.getString(this,"key_access_token", ""));
        ls.add("coupon=" + code);
        doHttpRequest(UserServer.YOUHUIQUAN, params, HttpUtils.HttpMethod.POST, Operation.YOUHUIQUAN, ls, 1);
        op = Operation.YOUHUIQUAN;
    }

    /**
     * Shows the package name, the current time as the order time, and the price.
     */
    @Override
    protected void initData() {
//        设置时间
        SimpleDateFormat sdf= new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());

        tv_package_name.setText( name);
        tv_date.setText(date);
        tv_money.setText("￥ "+totalPrice);

    }

    /**
     * Toolbar back asks for confirmation before leaving instead of closing at once.
     */
    @Override
    protected void onBack() {
        showDialog();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the hardware back key, so only the dialog's confirm button
        // leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new dialog is created on each call and replaces the one held in mDialog.
     */
    private void showDialog() {

        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.ydy_alertdialog_view);

        TextView content = (TextView) window
                .findViewById(R.id.id_contents);


        TextView id_tips = (TextView) window
                .findViewById(R.id.id_tips);

        TextView bt_ok = (TextView) window
                .findViewById(R.id.id_confirm);
        TextView bt_cancel = (TextView) window
                .findViewById(R.id.id_cancel);

        content.setText("确定放弃支付?");
        id_tips.setText("提示");


        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SafePayActivity.this.finish();
                mDialog.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
//              取消
                mDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server for a WeChat prepay id; the reply arrives in processJsonData as WECHAT_PAY,
     * which then sends the signed request.
     */
    private void getPrepayId() {

        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this,"key_user_id", "0"));
        params.add("access_token",   SpTools.getString(this,"key_access_token", ""));
        params.add("type", "4");
        params.add("quantity", ""+num);
//        优惠券码
        params.add("coupon",coupon);
        // Here the amount is formatted to two decimals: "100.00" minus 10 is sent as "90.00".
        params.add("total_fee", df.format(Double.parseDouble(totalPrice)-fee_youhui));

        List<String> ls = new ArrayList<>();
        ls.add("uid=" + SpTools.getString(this,"key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this,"key_access_token", ""));
        ls.add("type=" + 4);
        ls.add("quantity=" + num);
        // The coupon is always in the request params but goes into the string list only when
        // non-empty.
        if(!coupon.equals(""))
            ls.add("coupon=" + coupon);
        ls.add("total_fee=" + df.format(Double.parseDouble(totalPrice)-fee_youhui));

        doHttpRequest(UserServer.PAY_BY_WECHAT, params, HttpUtils.HttpMethod.POST, Operation.WECHAT_PAY, ls, 1);
    }

    /**
     * Maps each operation to the bean class for its JSON; any other operation yields null.
     */
    @Override
    protected Object processResponseJson(String returnObj, Operation operation) {
        if (operation.equals(Operation.WECHAT_PAY)) {
            return mGson.fromJson(returnObj, WechatPayBean.class);
        } else if(operation.equals(Operation.YOUHUIQUAN)){
            return mGson.fromJson(returnObj, YouhuiquanBean.class);
        }else {
            return null;
        }
    }

    private String prePayID;
    private DecimalFormat df;
    @Override
    protected void processJsonData(Object bean, Operation operation) {
        // A WeChat reply with errcode 0 carries the prepay id in data, which triggers the signed
        // payment request; a non-zero errcode does nothing here.
        if (operation.equals(Operation.WECHAT_PAY)) {
            WechatPayBean wechatPayBean = (WechatPayBean) bean;
            if (wechatPayBean.getErrcode() == 0) {
                prePayID = wechatPayBean.getData();
                bt_pay.setEnabled(true);
                sendPayReq();

            }
        } else if (operation.equals(Operation.YOUHUIQUAN)) {
            YouhuiquanBean bean2 = (YouhuiquanBean) bean;

            if (bean2.getErrcode() == 0) {


                int mfee = bean2.getFee();
                this.fee_youhui = mfee;
                is_youhuiquan = true;
                // With a deduction of 10 on "100.00", this shows "￥10.00元" deducted and "￥90.00元"
                // left to pay.
                youhui_money.setText("￥" + df.format(0.0D+fee_youhui) + "元");
                left_money.setText("￥" + df.format(Double.parseDouble(totalPrice) - fee_youhui) + "元");
                youhuiquan_success.setVisibility(View.VISIBLE);
                tv_dikou_info.setVisibility(View.GONE);
                bt_pay.setEnabled(true);

            } else {
//                抵扣失败回到原先的布局
                bt_pay.setEnabled( true);
                // A rejected coupon clears both the deduction and the stored code, so the same
                // code can be checked again.
                fee_youhui = 0;
                coupon = "";
                youhuiquan_success.setVisibility(View.GONE);
                tv_dikou_info.setVisibility(View.VISIBLE);
                Toast.makeText(this, bean2.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * genPayReq must run first to fill the request fields and signature from prePayID.
     */
    private void sendPayReq() {
        genPayReq();
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    /**
     * Fills the PayReq and signs it; nothing is filled while prePayID is null.
     */
    private void genPayReq() {
        if (prePayID != null) {

            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = "YOUR_WECHAT_MCH_ID";
            req.prepayId = prePayID;
            req.packageValue = "Sign=WXPay";
            req.nonceStr = genNonceStr();
            req.timeStamp = String.valueOf(genTimeStamp());


            // The signed fields are added in alphabetical order of key, and genAppSign joins them
            // in list order, so changing this order changes the signature.
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

            req.sign = genAppSign(signParams);

            sb.append("sign\n" + req.sign + "\n\n");

        }
    }

    /**
     * Seconds since the epoch, as the WeChat timestamp field.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
    /**
     * Nonce made by hashing a random number from 0 to 9999 with the MD5 helper.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }
    /**
     * Joins the pairs as "name=value&" and appends "key=" plus the API key, e.g.
     * "appid=A&noncestr=N&…&timestamp=T&key=K"; the MD5 of that string, upper-cased, becomes the
     * sign.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        this.sb.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * The pay button is disabled while a request made through the base class runs; failRequest and
     * requestOthers enable it again.
     */
    @Override
    protected void preRequest() {
        bt_pay.setEnabled(false);
    }
    /**
     * On failure the pay button comes back, and if a coupon check was the last one started, the
     * deduction and code are dropped.
     */
    @Override
    protected void failRequest(Operation operation) {
        bt_pay.setEnabled(true);
        if (op!=null&&op.equals(Operation.YOUHUIQUAN)) {
            youhuiquan_success.setVisibility(View.GONE);
            tv_dikou_info.setVisibility(View.VISIBLE);
            fee_youhui = 0;
            coupon = "";
        }
    }
    /**
     * Same rollback as failRequest for the other outcomes the base class reports.
     */
    @Override
    protected void requestOthers(Operation operation) {
        bt_pay.setEnabled(true);
        if (op!=null&&op.equals(Operation.YOUHUIQUAN)) {
            youhuiquan_success.setVisibility(View.GONE);
            tv_dikou_info.setVisibility(View.VISIBLE);
            fee_youhui = 0;
            coupon = "";
        }

    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in initView.
		unregisterReceiver(broadcastReceiver);
		 // Dismissing the reminder dialog here keeps its window from outliving the activity.
		 if (myDialog2 != null && myDialog2.isShowing()) {

             myDialog2.dismiss();
             myDialog2 = null;
         }
	}



    /**
     * Balance payment sends its own request with an inline listener instead of going through
     * doHttpRequest, so preRequest and processJsonData are not involved.
     */
    private void postHealthPackage() {

       String url = UserServer.PAY_BY_BALANCE;
        RequestParams p_params = new RequestParams();
        HttpUtils.configRequestParams(p_params);
        p_params.add("uid", SpTools.getString(this,"key_user_id", ""));
        p_params.add("access_token", SpTools.getString(this,"key_access_token", ""));
        p_params.add("type", 4+"");
//        套餐数量
        p_params.add("quantity", num+"");
//        优惠券码
        p_params.add("coupon",coupon);
        // Sent as a plain double string, e.g. "100.00" minus 10 becomes "90.0".
        p_params.add("fee", ""+(Double.parseDouble(totalPrice)-fee_youhui));
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(this,"key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this,"key_access_token", ""));
        ls.add("type=4");
        ls.add("quantity=" + num);

        ls.add("fee="+ (Double.parseDouble(totalPrice)-fee_youhui));
        if(!coupon.equals(""))
            ls.add("coupon=" + coupon);

//        套餐支付
        HttpUtils.httpRequest(url, p_params, new ServiceListener() {
            @Override
            public void serviceSuccess(Object returnObj, Operation operationc, byte[] rawData) {
                Gson gson = new Gson();
                RechargeBean rechargeBean = gson.fromJson(returnObj.toString(), RechargeBean.class);
                // With errcode 0, the server message is shown (or "购买成功" when it is empty) and the
                // screen closes; any other errcode shows the server message and stays open.
                if (rechargeBean != null) {
                    if (rechargeBean.getErrcode() == 0) {
                        if (!rechargeBean.getErrmsg().equals("")) {
                            Tools.toastInCenter(SafePayActivity.this, rechargeBean.getErrmsg());
                        } else {
                            Tools.toastInCenter(SafePayActivity.this, "购买成功");
                        }
                        SafePayActivity.this.finish();
                    } else {

                        Tools.toastInCenter(SafePayActivity.this, rechargeBean.getErrmsg());
                    }
                }
            }

            @Override
            public void serviceFailure(int errorCode, Object errorMsg, Operation operation) {
                // Any transport failure shows a fixed network-error toast and leaves the screen
                // open.
                Tools.toastInCenter(SafePayActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void serviceBefore(boolean isLoad, Object rawData, Operation operation) {

            }
        }, HttpUtils.HttpMethod.POST,Operation.BUY_PACKAGE_BY_YUE, ls);
    }

}
