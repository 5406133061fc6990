/*
 * Runs the checkout screen for buying a video consultation with a doctor. It reads the doctor,
 * balance, price and pay-type extras from the launching intent, then shows one of three layouts: a
 * free consultation, a single fixed price (when the "video_pay_from_net" flag is set), or timed
 * price tags fetched through the presenter. Pressing pay maps the chosen WeChat, Alipay or balance
 * option to a pay-type code and asks the presenter for a prepay id or a balance payment. Alipay
 * success, or WeChat success reported by EventBus events or detected in onResume, leads to a video
 * id request with the stored order code. The pay button stays disabled while a payment runs and is
 * re-enabled on failure, cancel and error paths.
 */
package com.melmerio.person_comm_library.view.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.OptionsPickerView;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.VideoPriceResp;
import com.melmerio.person_comm_library.model.event.BalanceChangeEvent;
import com.melmerio.person_comm_library.model.event.FinishNetPayEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPayActivity extends BaseActivity<String, VideoPayPresenter> implements VideoPayContract.IVideoPayView, View.OnClickListener {

    private TextView mBtnPay;
    private TextView mTvTimeDetail;
    private TextView mTvTimePrice;
    private TextView mTvMoney;
    private LinearLayout mLlContent;
    private TagFlowLayout mTflVideoPrice;

    /**
     * Selection icons for the three payment rows; their selected state mirrors the three flags
     * declared next.
     */
    private ImageView mIvWX, mIvAli, mIvBalance;
    /**
     * The click handlers in initPay keep at most one of these true, and confirmPay turns the
     * single true flag into a pay-type code.
     */
    private boolean wxSelect, aliSelect, balSelect;

    private CustomProgressDialog mWaitDialog;
    private OptionsPickerView mOptionsPickerView;
    private TextView mTvNetPrice;
    private TextView mTvPatientName, mTvBalance;
    private View mLlPrice;
    private View mLlFree;
    private String mVideo;
    /**
     * mFromNet picks the fixed-price flow; mFromPlasic routes a zero-price order in onClick
     * straight to a net prepay request.
     */
    private boolean mFromNet, mFromPlasic;
    /**
     * Pay-type code: "3" free, "1" WeChat, "2" Alipay, "0" balance. It starts as an intent extra
     * and is overwritten by initView (free net doctor) and confirmPay.
     */
    private String mPayType;
    private TextView mAllPrice;


    //微信支付
    private IWXAPI mMsgApi;
    /**
     * Set by setPrePayId and passed to WechatPayUtil in sendPayReq; a non-empty value is one of
     * the conditions for onResume to request the video id.
     */
    private String mPrePayId;
    /**
     * Holds the same entries, in the same order, as the tag labels, so a tag position indexes
     * directly into this list.
     */
    List<VideoPriceResp> priceList = new ArrayList<>();
    private boolean isPaySuccess = false;
    /**
     * Set once sendPayReq hands the order to WeChat, so onResume knows the user may be coming back
     * from the WeChat app.
     */
    private boolean isGoToWechat = false;
    /**
     * Set by the fail and cancel events and cleared by the success event; while true, onResume
     * does not request a video id.
     */
    private boolean isPayFail = false;
    private String mOrderCode;
    private String mDoctorId = "";
    private String mVideoDiagnoseFee = "";
    private String mVideoDiagnoseTime = "";
    /**
     * True between onResume and onPause; the WeChat success event requests the video id only while
     * the screen is in front.
     */
    private boolean mIsResume = false;
    /**
     * Balance as a decimal string, first from the "yu_e" extra, then from getBalanceSuccess;
     * confirmPay parses it with Double.valueOf.
     */
    private String mBalance;
    /**
     * Index of the selected duration tag, read from the tag layout's selected set in confirmPay.
     */
    private int mPostion;

    /**
     * Tag labels built as minutes plus fee, e.g. minute 30 and fee 50 give "30分钟（50元）".
     */
    private ArrayList<String> mTimeList = new ArrayList<>();
    /**
     * Only assigned in the fixed-price branch of initView; elsewhere it stays 0.0, which onClick
     * treats as a zero price.
     */
    private double mPrice = 0.0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_pay;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.buy_video);
    }

    /**
     * Binds views, registers for payment events, reads the intent extras and picks the layout.
     * getIntent().getExtras() is dereferenced directly, so the launching intent must carry extras
     * or this throws a NullPointerException.
     */
    @Override
    public void initView(View view) {
        mTvNetPrice = (TextView) findViewById(R.id.tv_net_price);
        mAllPrice = (TextView) findViewById(R.id.tv_all_price);
        mTvMoney = (TextView) findViewById(R.id.tv_tuwen_money);
        mLlPrice = findViewById(R.id.ll_pirce);
        mLlFree = findViewById(R.id.ll_free);
        mTflVideoPrice = (TagFlowLayout) findViewById(R.id.tfl_video_price);
        mTvTimeDetail = (TextView) findViewById(R.id.tv_time_detail);
        mTvTimePrice = (TextView) findViewById(R.id.tv_time_price);
        mBtnPay = (TextView) findViewById(R.id.bt_pay);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);

        mIvWX = (ImageView) findViewById(R.id.iv_wx_pay_select);
        mIvAli = (ImageView) findViewById(R.id.iv_ali_pay_select);
        mIvBalance = (ImageView) findViewById(R.id.iv_balance_pay_select);

        mTvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        mBtnPay.setOnClickListener(this);
        findViewById(R.id.rl_patient_mess).setOnClickListener(this);


        // Registration must happen before any WeChat payment starts so the success, fail and
        // cancel events reach this screen; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // sendPayReq reuses this API instance to launch WeChat, so it is created and registered
        // with the app id once, here.
        mMsgApi = WXAPIFactory.createWXAPI(this, null);
        mMsgApi.registerApp(Constants.APP_ID);

        if (StringUtil.isNotEmpty(getIntent().getExtras().getString("doctor_id"))) {
            mDoctorId = getIntent().getExtras().getString("doctor_id");
        }
        mTvBalance = (TextView) findViewById(R.id.tv_balance_yue);
        String docName = getIntent().getExtras().getString("doc_name", "");
        mPayType = getIntent().getExtras().getString("pay_type");
        mBalance = getIntent().getExtras().getString("yu_e");
        mVideo = getIntent().getExtras().getString("linsi_content", "");
        mFromNet = getIntent().getExtras().getBoolean("video_pay_from_net", false);//如果是从平台或科室进入，那么直接是网约问诊页面
        mFromPlasic = getIntent().getExtras().getBoolean("video_pay_from_net_plastic", false);
        // Only the timed-price flow needs the doctor's duration and price list; the fixed-price
        // flow uses the price from the intent.
        if (!mFromNet) {
            mPresenter.getConsultTime(mDoctorId);//实时获取医生时间
        }

        mTvBalance.setText(getResources().getString(R.string.yue_str, mBalance));
        mTvPatientName.setText(docName);

        RelativeLayout rlDiagnosePrice = (RelativeLayout) findViewById(R.id.rl_diag_price);

        // Pay type "3" from the intent wins over the fixed-price flag; the free layout hides every
        // price view.
        if ("3".equals(mPayType)) {//如果是免费问诊，则不显示价格，并且提交按钮显示直接问诊
            mBtnPay.setText("确认并问诊");
            rlDiagnosePrice.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
            mLlFree.setVisibility(View.VISIBLE);
            mAllPrice.setVisibility(View.GONE);
        } else if (mFromNet) {
            // An empty price becomes "0.00" so parseDouble does not fail; "0.00" parses to 0,
            // which selects the free branch below. A non-numeric price still throws
            // NumberFormatException.
            if (StringUtil.isEmpty(mVideo)) {
                mVideo = "0.00";
            }
            mPrice = Tools.getDoubleNum(Double.parseDouble(mVideo));
            if (mPrice > 0) {
                rlDiagnosePrice.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.GONE);
                mLlFree.setVisibility(View.GONE);
                mTvNetPrice.setVisibility(View.VISIBLE);
                mTvNetPrice.setText(mVideo + "元/次");
                mAllPrice.setText("实付款：" + mVideo + "元");
                mBtnPay.setText("确认支付");
            } else {//网约医生的免费问诊
                mBtnPay.setText("确认并问诊");
                rlDiagnosePrice.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.GONE);
                mLlFree.setVisibility(View.VISIBLE);
                mAllPrice.setVisibility(View.GONE);
                // Marks the order as free so onClick and initPay treat it exactly like an intent
                // with pay type "3".
                mPayType = "3";
            }

        } else {
            rlDiagnosePrice.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.VISIBLE);
            mLlFree.setVisibility(View.GONE);
            mBtnPay.setText("确认支付");
        }

        mWaitDialog = DialogUtil.getWaitDialog(this);
        mWaitDialog.setCanceledOnTouchOutside(false);

        // A tag click only refreshes the shown total; confirmPay reads the chosen position again
        // from the selected set instead of storing it here.
        mTflVideoPrice.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAllPrice.setText("实付款：" + priceList.get(position).getFee() + "元");
                return true;
            }
        });

        // WeChat is preselected, so a user who never touches the payment rows pays with WeChat.
        wxSelect = true;
        mIvWX.setSelected(true);
        initPay();
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoPayPresenter(this);
    }


    /**
     * Acts only when the pay type is Alipay ("2"): the text is handed to AlipayUtil.pay, success
     * requests the video id with pay code "2", and failure restores the button and hides the wait
     * dialog.
     */
    @Override
    public void loadSuccess(String text) {
        if (mPayType.equals("2")) {//支付宝支付
            AlipayUtil.pay(VideoPayActivity.this, text, new AlipayUtil.PayResult.OnPayFinishListener() {
                @Override
                public void onPayFinish(boolean isSuccess) {
                    if (isSuccess) {
                        if (mFromNet) {
                            mPresenter.getNetVideoId(mDoctorId, PersonAppHolder.CacheData.getUid(), "2", mOrderCode);
                        } else {
                            mPresenter.getTeamVideoId(mDoctorId, PersonAppHolder.CacheData.getUid(), "2", mOrderCode, mVideoDiagnoseTime);
                        }
                    } else {
                        mBtnPay.setEnabled(true);
                        mWaitDialog.hide();
                    }
                }
            });
        }
    }

    /**
     * Restores the button and hides the wait dialog so the user can try again.
     */
    @Override
    public void loadFail(String msg) {
        mBtnPay.setEnabled(true);
        mWaitDialog.hide();
    }


    @Override
    public void onClick(View v) {
        // Tools.isDoubleClick filters rapid repeat taps before any request starts.
        if (!Tools.isDoubleClick()) {
            int id = v.getId();
            if (id == R.id.rl_patient_mess) {
                IntentUtil.startActivity(this, new Intent(this, UserInfoActivity.class));
            } else if (id == R.id.bt_pay) {
                // Disabled before any request so a second tap cannot create a second order; later
                // callbacks re-enable it.
                mBtnPay.setEnabled(false);
                LogUtil.e("=========mFromPlasic", "" + mFromPlasic);
                // Because mPrice stays 0.0 outside the fixed-price flow, a plastic-flagged screen
                // without the net flag always takes this branch with fee "0".
                if (mFromPlasic && !(mPrice > 0)) {
                    mPresenter.getNetPrePayId(mDoctorId, "0", "1", "");
                } else if ("3".equals(mPayType)) {
                    // Free consultations skip the payment choice and request a prepay id with fee
                    // "0" and pay code "1".
                    mPresenter.getPrePayId(mDoctorId, "0", "1", "", "");
                } else {
                    confirmPay();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResume = true;
        // After returning from WeChat, a prepay id plus no fail or cancel event leads to a video
        // id request with pay code "1", matching the success event handler.
        if (isGoToWechat && !isPayFail && StringUtil.isNotEmpty(mPrePayId)) {
            if (mFromNet) {
                mPresenter.getNetVideoId(mDoctorId, PersonAppHolder.CacheData.getUid(), "1", mOrderCode);
            } else {
                mPresenter.getTeamVideoId(mDoctorId, PersonAppHolder.CacheData.getUid(), "1", mOrderCode, mVideoDiagnoseTime);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
        // isFinishing tells a closing screen apart from one merely going to the background, so the
        // finish event is posted only once the fixed-price screen is really leaving.
        if (this.isFinishing()&&mFromNet){
            EventBus.getDefault().post(new FinishNetPayEvent());
        }
    }

    /**
     * Null input leaves the current list and tags unchanged. Each entry adds one label, and the
     * adapter inflates a TextView tag per label.
     */
    @Override
    public void setVideoPriceList(List<VideoPriceResp> data) {
        if (data != null) {
            priceList.clear();
            priceList.addAll(data);
            for (VideoPriceResp temp : data) {
                mTimeList.add(temp.getMinute() + "分钟（" + temp.getFee() + "元）");
            }
            mTflVideoPrice.setAdapter(new TagAdapter<String>(mTimeList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(VideoPayActivity.this).inflate(R.layout.video_pay_tag_item, parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
            // Preselects the first tag and shows its fee; an empty list leaves nothing selected,
            // so confirmPay asks the user to choose a duration.
            if (!data.isEmpty()) {
                mTflVideoPrice.getAdapter().setSelectedList(0);
                mAllPrice.setText("实付款：" + data.get(0).getFee() + "元");
            }
        }
    }

    @Override
    public DoctorDetails getDocDetails() {
        // The "doctordetail_v" extra is cast to DoctorDetails; a missing extra returns null.
        return (DoctorDetails) getIntent().getExtras().getSerializable("doctordetail_v");
    }

    @Override
    public void sendPayReq() {
        // isGoToWechat is set after the request is sent, so onResume can check for a result when
        // the user returns.
        WechatPayUtil.clientPay(mMsgApi,mPrePayId);
        isGoToWechat = true;
    }

    @Override
    public void setPrePayId(String data) {
        mPrePayId = data;
    }

    @Override
    public void setOrderCode(String data) {
        mOrderCode = data;
    }

    @Override
    public VideoPriceResp getFirstVideoPrice() {
        VideoPriceResp videoPriceResp;
        if (priceList != null && priceList.size() > 0 && priceList.get(0) != null) {
            videoPriceResp = priceList.get(0);
        } else {
            videoPriceResp = new VideoPriceResp();
        }
        return videoPriceResp;
    }

    @Override
    public void PaySuccess() {
        mBtnPay.setEnabled(true);
        mWaitDialog.hide();
    }

    @Override
    public CustomProgressDialog getProgressDialog() {
        return this.mWaitDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so a repeated or early destroy does not make EventBus
        // throw. The dialog is dismissed so its window is not left attached to the finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mWaitDialog.dismiss();
    }

    /**
     * Hides the payment options for free orders. The row and its icon share the same toggle logic,
     * so tapping either one behaves the same.
     */
    private void initPay() {
        if ("3".equals(mPayType)) {//是免费的 直接问诊
            mLlContent.setVisibility(View.GONE);
        } else {
            mLlContent.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.rl_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected option again clears all three flags, and confirmPay then
                // shows "请选择支付方式".
                wxSelect = !wxSelect;
                aliSelect = false;
                balSelect = false;
                UpdateUi();
            }
        });

        findViewById(R.id.rl_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = !aliSelect;
                balSelect = false;
                UpdateUi();
            }
        });

        findViewById(R.id.rl_balance_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = false;
                balSelect = !balSelect;
                UpdateUi();
            }
        });

        mIvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = !wxSelect;
                aliSelect = false;
                balSelect = false;
                UpdateUi();
            }
        });

        mIvAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = !aliSelect;
                balSelect = false;
                UpdateUi();
            }
        });

        mIvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = false;
                balSelect = !balSelect;
                UpdateUi();
            }
        });

    }

    /**
     * Fixes the fee and duration, maps the selected flag to a pay code, then starts the matching
     * payment request. Every early return re-enables the pay button.
     */
    private void confirmPay() {
        if (mFromNet) {
            mVideoDiagnoseFee = mVideo;
        } else {
            // The timed-price flow needs a selected duration; without one, the order stops here.
            if (mTflVideoPrice.getSelectedList() == null || mTflVideoPrice.getSelectedList().size() <= 0) {
                ToastUtil.shortShow("请先选择问诊时长");
                mBtnPay.setEnabled(true);
                return;
            }
            Set<Integer> integers = mTflVideoPrice.getSelectedList();
            Iterator<Integer> it = integers.iterator();
            // Takes the first index from the selected set; fee and duration both come from
            // priceList at that position.
            mPostion = it.next();
            mVideoDiagnoseFee = priceList.get(mPostion).getFee();
            mVideoDiagnoseTime = priceList.get(mPostion).getSecond();
        }
        if (wxSelect || aliSelect || balSelect) {
            // Exactly one flag true maps to one code: WeChat "1", Alipay "2", balance "0".
            if (wxSelect && !aliSelect && !balSelect) {
                mPayType = "1";
            } else {
                if (!wxSelect && aliSelect && !balSelect) {
                    mPayType = "2";
                } else if (!wxSelect && !aliSelect && balSelect) {
                    mPayType = "0";
                }
            }
            if ("1".equals(mPayType)) {
                // WeChat orders need the WeChat app installed; otherwise the user is asked to
                // install it or pick another method.
                boolean isAppInstall = SystemManageUtil.isAppInstall(VideoPayActivity.this, "com.tencent.mm");
                if (isAppInstall) {
                    if (mFromNet) {
                        mPresenter.getNetPrePayId(mDoctorId, mVideoDiagnoseFee, "1", "");
                    } else {
                        mPresenter.getPrePayId(mDoctorId, mVideoDiagnoseFee, "1", "", mVideoDiagnoseTime);
                    }
                } else {
                    ToastUtil.shortShow("您尚未安装微信,请先下载微信或选择其他支付方式");
                    mWaitDialog.hide();
                    mBtnPay.setEnabled(true);
                }
            } else if ("2".equals(mPayType)) {
                if (mFromNet) {
                    mPresenter.getNetPrePayId(mDoctorId, mVideo, "2", "");
                } else {
                    mPresenter.getPrePayId(mDoctorId, mVideoDiagnoseFee, "2", "", mVideoDiagnoseTime);
                }

            } else if ("0".equals(mPayType)) {
                // Both strings go through Double.valueOf, which throws on null or non-numeric
                // text. Example: balance "20.00" and fee "30" give 20.0 < 30.0, so the recharge
                // dialog below is shown.
                Double priceBalance = Double.valueOf(mBalance);
                Double videoPrice = Double.valueOf(mVideoDiagnoseFee);
                if (priceBalance >= videoPrice) {
                    YytDialogUtil.getCenterMessageDialog(VideoPayActivity.this, "余额支付", "您将使用余额支付" + mVideoDiagnoseFee + "元进行视频问诊", 0, new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickSure() {
                            if (mFromNet) {
                                // getFamilyCode() + "" turns the int extra into a string; a
                                // missing extra gives "0".
                                mPresenter.NetbalancePay(mDoctorId, mVideoDiagnoseFee, getFamilyCode() + "", "0");
                            } else {
                                mPresenter.balancePay(mDoctorId, mVideoDiagnoseFee, getFamilyCode() + "", "0", mVideoDiagnoseTime);
                            }
                        }

                        @Override
                        public void onClickCancel() {
                            mBtnPay.setEnabled(true);
                        }
                    });

                } else {
                    YytDialogUtil.getCenterMessageDialog(VideoPayActivity.this, "余额支付", "您的余额不足，请充值后再问诊", 0, new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickSure() {
                            mBtnPay.setEnabled(true);
                            // The price is forwarded to the recharge screen under the same
                            // "linsi_content" key this screen reads.
                            Bundle bundle = new Bundle();
                            bundle.putString("linsi_content", mVideo);
                            IntentUtil.startActivity(VideoPayActivity.this, new Intent(VideoPayActivity.this, BalanceRechargeActivity.class).putExtras(bundle));
                        }

                        @Override
                        public void onClickCancel() {
                            mBtnPay.setEnabled(true);
                        }
                    });
                }
            }

        } else {
            ToastUtil.shortShow("请选择支付方式");
            mBtnPay.setEnabled(true);
        }
    }


    /**
     * Copies the three flags onto the icons' selected states after each toggle.
     */
    private void UpdateUi() {
        mIvWX.setSelected(wxSelect);
        mIvAli.setSelected(aliSelect);
        mIvBalance.setSelected(balSelect);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess event) {//微信支付成功
        LogUtil.i(TAG, "微信支付成功回调");
        if (mIsResume) {
            if (mFromNet) {
                mPresenter.getNetVideoId(mDoctorId, PersonAppHolder.CacheData.getUid(), "1", mOrderCode);
            } else {
                mPresenter.getTeamVideoId(mDoctorId, PersonAppHolder.CacheData.getUid(), "1", mOrderCode, mVideoDiagnoseTime);
            }
        }
        isPayFail = false;
        isPaySuccess = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail event) {//微信支付失败
        LogUtil.e(TAG, "微信支付失败回调");
        isPaySuccess = false;
        isPayFail = true;
        mBtnPay.setEnabled(true);
        mWaitDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel event) {//取消微信支付
        isPaySuccess = false;
        isPayFail = true;
        mBtnPay.setEnabled(true);
        mWaitDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BalanceChangeEvent resp) {
        getBalanceData();
    }

    public void getBalanceData() {
        mPresenter.getBalance();
    }

    @Override
    public void getBalanceSuccess(PackageInfoResp data) {
        mTvBalance.setText(getResources().getString(R.string.yue_str, data.getBanlance()));
        mBalance = data.getBanlance();
    }

    @Override
    public void getBalanceError() {
        mTvBalance.setText(getResources().getString(R.string.yue_str, "--"));
    }

    @Override
    public String getPayType() {
        return this.mPayType;
    }

    @Override
    public int getFamilyCode() {
        return getIntent().getIntExtra("linsi_content_3", 0);
    }

    @Override
    public ChooseFamilyResp getChooseResp() {
        ChooseFamilyResp resp = (ChooseFamilyResp) getIntent().getSerializableExtra("choose_family");
        return resp == null ? new ChooseFamilyResp() : resp;
    }


}
