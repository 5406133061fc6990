/*
 * Shows one doctor's profile, fetched by the name passed in the launching intent, and drives the
 * steps that end in launching a consultation screen through a URI intent. Network calls through
 * DiagnoseServer and HttpUtils report back to ServiceListener callbacks, and most callbacks hand
 * off to mHandler by message code, so the Handler switch decides both the UI change and the next
 * step. The consultation path runs from an online check, through a gate on stored SpTools state, a
 * family-member lookup, a balance and package lookup, and a payment dialog, to an apply id request
 * and the URI launch. Queue and consultation state live under SpTools keys such as "islineup",
 * "admissionssuccesszhong", "admissionssuccesszhong_v" and "doctorID", which the broadcast
 * receiver and later visits to this screen read back.
 */
package com.melmerio.app.view.activity.diagnose;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.adapter.DoctorDetailTimeViewAdapter;
import com.melmerio.app.common.adapter.FamilyListAdapter;
import com.melmerio.app.common.beans.bean.diagnose.CollectBean;
import com.melmerio.app.common.beans.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.NoPayInfo;
import com.melmerio.person_comm_library.model.bean.diagnose.PayInfo;
import com.melmerio.person_comm_library.model.bean.diagnose.Rota;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.common.beans.yzp.MemberBean;
import com.melmerio.app.common.beans.yzp.MemberInfoBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.customview.XCFlowLayout;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.receiver.FlashBroadcastReceiver;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.app.view.activity.health.healtharchive.BinglibenActivity;
import com.melmerio.app.view.activity.health.healtharchive.MemberAddActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.user.healthpackage.HealthPackageInfoActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.app.view.activity.user.userinfo.UserInfoActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the profile buttons and the payment dialog rows, and as the
 * ServiceListener for queryFamilyData only; every other request passes its own anonymous listener.
 */
public class DoctorDetailsActivity extends BaseActivity implements View.OnClickListener, ServiceListener {
	private TextView doctor_name, departments_nameid, profession, hos_name, language_id, Practicingcertificate, expert_id, online_vz, lineup_id, wenzen_id, attentionid;
	private RoundImageView doctor_imgicon;
	private ImageView backid, video_img, collect_img;
	private MListView time_listview;
	private XCFlowLayout label_layout;
	/**
	 * Doctor key taken from the intent extra "doctorname" in onStart; the reload button reuses it.
	 */
	private String getDotorName;
	/**
	 * doctorID is not the intent extra but getMember_name() from the details response, so it stays
	 * null until the first successful load; familyID is the member code chosen for the visit;
	 * userID is copied from "key_user_id" only in message 13.
	 */
	private String familyID, userID, doctorID, doctorName;
	private Context context;
	private DisplayImageOptions displayImageOptions;
	private DoctorDetailTimeViewAdapter mDoctorDetailTimeViewAdapter;
	private DoctorDetails doctordetail_v;
	FamilyListAdapter mFamilyListAdapter;
	MemberBean mMemberBean;
	private RelativeLayout doc_layout;
	/**
	 * Filled by queryApply_idData and embedded in the launch URI of message 5; Jump_Page also
	 * falls back to it.
	 */
	private String applyId;
	/**
	 * onResume 中查询医生在线状态的消息
	 */
	private static final int Hermit_Inquiry_DoctorIsLineUp = 122;
	AlertDialog myDialog;
	private LinearLayout pay_01, pay_02, pay_03;
	private TextView cance_id, chongpay_id;
	private ImageView radioimg_id01, radioimg_id02, radioimg_id03;
	private TextView money_id01, money_id02, money_id03, money_id04, pay_id, linenumber, tv01, tv02, tishi_content;
	MListView choose_list;
	private View loading_lay, reloading_lay, doctor_detail_lay, diagnose_bt_lay;
	private TextView reloading_tv;
	/**
	 * One-second guard created once in initdata; it re-enables online_vz so repeated taps cannot
	 * fire overlapping online checks.
	 */
	TimeCountx timecountx;
	/**
	 * Central dispatcher: network callbacks and dialogs post numbered messages here instead of
	 * touching the UI or starting the next request themselves, so the order of the consultation
	 * steps can be read from the case numbers below.
	 */
	Handler mHandler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			// Runs after queryFamilyData succeeds. Only members whose familycode equals the
			// logged-in uid are acted on; if none matches, the flow stops silently with no dialog.
			case 1:
				if (mMemberBean != null && mMemberBean.getData() != null) {
					for (int i = 0; i < mMemberBean.getData().size(); i++) {
						String mfamilyID = mMemberBean.getData().get(i).getFamilycode();
						String uid = SpTools.getUid(DoctorDetailsActivity.this);
						// need_improve 1 shows the wanshan_info prompt instead of continuing;
						// need_improve 0 moves on to message 2. For example, if the matching
						// member has need_improve 0, familyID becomes the uid and the asset query
						// starts.
						if (mMemberBean.getData().get(i).getNeed_improve() == 1 && mfamilyID.equals(uid)) {
							wanshan_info(mMemberBean.getData().get(i).getFamilycode());
							familyID = mfamilyID;
						} else if (mMemberBean.getData().get(i).getNeed_improve() == 0 && mfamilyID.equals(uid)) {
							familyID = mfamilyID;
							mHandler.sendEmptyMessage(2);
						}
					}
				}
				break;
			// Resets the payment choice to 4, which matches pay_02 preselected in the dialogs,
			// before fetching balance and packages.
			case 2:
				pay_type = 4;
				queryAssetsData();
				break;
			// Cases 3 and 4 open the same payment layout, filled from PayInfo or NoPayInfo
			// depending on how queryAssetsData classified the response.
			case 3:
				paytype(payinfo);
				break;
			case 4:
				nopaytype(nopayinfo);
				break;
			// Reached only after queryApply_idData got a non-empty apply id. The same URI string
			// is launched and then saved under "islineup" and "admissionssuccesszhong_v", so tishi
			// and the lineup and wenzen buttons can reopen the same session later.
			case 5:
				try {
					Intent i = Intent.parseUri("ydyonlineair://result=applyId:" + applyId + "|doctorID:" + doctorID + "|familyID:" + familyID + "|userID:" + userID + "|paytype:" + pay_type + "|version:"
							+ YDYApplication.versionName + "|mac:" + YDYApplication.MAC_NUM + "|access_token:" + SpTools.getString(context, "key_access_token", "") + "|network:"
							+ Tools.GetNetworkType(context) + "|isInsertMic:" + Tools.isInsertMic(context) + "|videoType:" + chosetype + "|pro:"
							+ SpTools.getProvince(context), Intent.URI_INTENT_SCHEME);
					startActivity(i);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
				// Saving happens even if parseUri threw, so the stored state and the switch to the
				// lineup button below do not depend on the launch succeeding.
				SpTools.setString(context, "islineup", "ydyonlineair://result=applyId:" + applyId + "|doctorID:" + doctorID + "|familyID:" + familyID + "|userID:" + userID + "|paytype:"
						+ pay_type + "|version:" + YDYApplication.versionName + "|mac:" + YDYApplication.MAC_NUM + "|access_token:"
						+ SpTools.getString(context, "key_access_token", "") + "|network:" + Tools.GetNetworkType(context) + "|isInsertMic:"
						+ Tools.isInsertMic(context) + "|videoType:" + chosetype + "|pro:" + SpTools.getProvince(context));
				// Stored so that message 13 and initdata can tell which doctor the saved queue or
				// consultation belongs to.
				SpTools.setString(context, "doctorname", doctorName);
				SpTools.setString(context, "doctorID", doctorID);
				SpTools.setString(context, "admissionssuccesszhong_v", "ydyonlineair://result=applyId:" + applyId + "|doctorID:" + doctorID + "|familyID:" + familyID + "|userID:" + userID + "|paytype:"
						+ pay_type + "|version:" + YDYApplication.versionName + "|mac:" + YDYApplication.MAC_NUM + "|access_token:"
						+ SpTools.getString(context, "key_access_token", "") + "|network:" + Tools.GetNetworkType(context) + "|isInsertMic:"
						+ Tools.isInsertMic(context) + "|videoType:" + chosetype + "|pro:" + SpTools.getProvince(context));
				// Swaps the start button for the lineup button.
				online_vz.setVisibility(View.GONE);
				lineup_id.setVisibility(View.VISIBLE);
				break;
			// Cases 6 and 7 set the favourite UI and the next request type together: after 6 the
			// next tap sends type 1, after 7 it sends type 2; both re-enable the button that
			// onClick disabled.
			case 6:
				collect_img.setSelected(true);
				attentionid.setText(context.getResources().getString(R.string.cancelCollect));
				collect_type = 1;
				attentionid.setEnabled(true);
				break;
			case 7:
				collect_img.setSelected(false);
				attentionid.setText(context.getResources().getString(R.string.onclickCollect));
				collect_type = 2;
				attentionid.setEnabled(true);
				break;
			// Sent by the receiver when the admission broadcast names this doctor; only the wenzen
			// button stays visible.
			case 8:
				online_vz.setVisibility(View.GONE);
				lineup_id.setVisibility(View.GONE);
				wenzen_id.setVisibility(View.VISIBLE);
				break;
			// Cases 9 to 11 rewrite the tip under the payment dialog when a row is tapped; 9 shows
			// pay_total, the fee from the asset response, while 10 and 11 show a count of 1
			// against the package-style footers.
			case 9:
				tv01.setText(context.getResources().getString(R.string.consumerTipsHead));
				money_id04.setText(pay_total + "");
				tv02.setText(context.getResources().getString(R.string.consumerTipsFootMoney));
				break;
			case 10:
				tv01.setText(context.getResources().getString(R.string.consumerTipsHead));
				money_id04.setText("1");
				tv02.setText(context.getResources().getString(R.string.consumerTipsFootHealth));
				break;
			case 11:
				tv01.setText(context.getResources().getString(R.string.consumerTipsHead));
				money_id04.setText("1");
				tv02.setText(context.getResources().getString(R.string.consumerTipsFootFamily));
				break;
			// msg.obj is the isonline value turned into a String; only "0" continues to message
			// 13, any other value shows the not-online toast and greys the button.
			case 12:
				String isonline = (String) msg.obj;
				// trim() keeps a value such as " 0" counted as online.
				if (isonline.trim().equals("0")) {
					mHandler.sendEmptyMessage(13);
				} else {
					Tools.toastInCenter(context, context.getResources().getString(R.string.not_online_tips));
					online_vz.setBackgroundResource(R.drawable.not_online);
				}
				break;
			// Gate before starting a new consultation: it proceeds only when neither "islineup"
			// nor "admissionssuccesszhong" is stored; otherwise it offers to resume the stored
			// session instead.
			case 13:
				// Order of checks: Tools.isFlash_Exists, then a stored access token (else
				// LoginActivity), then network type; network type "1" queries family data at once,
				// any other type asks for confirmation first.
				if (SpTools.getString(context, "islineup", "").equals("") && SpTools.getString(context, "admissionssuccesszhong", "").equals("")) {
					if (Tools.isFlash_Exists(context)) {
						if (!SpTools.getString(context, "key_access_token", "").equals("")) {
							userID = SpTools.getString(context, "key_user_id", "0");

							if (Tools.GetNetworkType(context).equals("1")) {
								queryFamilyData();
							} else {
								checknetwork_type();
							}

						} else {
							loadActivityNorm(LoginActivity.class);
						}

					} else {
						InstallFlash();
					}
				} else if (!SpTools.getString(context, "islineup", "").equals("")) {
					// Type 1 resumes a queue; the else branch is reached only when
					// "admissionssuccesszhong" is non-empty, so type 2 resumes a consultation.
					tishi(SpTools.getString(context, "doctorname", ""), 1);
				} else {
					tishi(SpTools.getString(context, "doctorname", ""), 2);
				}
				break;
			// Sent on the exit broadcast; restores the start button and hides the other two.
			case 81:
				online_vz.setVisibility(View.VISIBLE);
				lineup_id.setVisibility(View.GONE);
				wenzen_id.setVisibility(View.GONE);

				break;
			// Follows queryPackage; hpbean holds the parsed package list passed as "package".
			case 100:
				Bundle send = new Bundle();
				send.putSerializable("package", hpbean);
				loadActivityNorm(HealthPackageInfoActivity.class, send);
				break;
			// Same online reply as case 12 but from onResume; it only greys the button and never
			// starts the consultation flow.
			case Hermit_Inquiry_DoctorIsLineUp:
				String hermit_isonline = (String) msg.obj;
				if (!hermit_isonline.trim().equals("0")) {
					online_vz.setBackgroundResource(R.drawable.not_online);
				}
				break;
			}
		};
	};
	/**
	 * Set by queryPackage and read by message 100.
	 */
	private HealthPackageBean hpbean = null;
	/**
	 * pay_type codes: 3 for pay_01, 4 for pay_02, 2 for pay_03; it is also sent as "paytype" in
	 * the launch URI. pay_total defaults to 10 until a fee arrives from the asset response.
	 */
	private int pay_type = 4, pay_total = 10;
	/**
	 * Parsed with Double.parseDouble from the balance string in the asset response, and passed on
	 * as text to the recharge screen.
	 */
	private double banlance = 0;
	NoPayInfo nopayinfo;
	PayInfo payinfo;
	/**
	 * Request type for the favour endpoint: 2 adds the favourite, 1 removes it; message 6 or 7
	 * flips it after each success.
	 */
	int collect_type = 2;
	/**
	 * Registered in initView and unregistered in onDestroy, so it only reacts while this activity
	 * exists.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// getStringExtra("curdoctorid") must be present, since equals is called on it;
			// "islineup" is cleared for any doctor, which ends the queue state that message 13
			// checks.
			if (arg1.getAction().equals("admissionssuccess")) {
				if (arg1.getStringExtra("curdoctorid").equals(doctorID)) {
					mHandler.sendEmptyMessage(8);
				}
				SpTools.setString(arg0, "islineup", "");
			} else if (arg1.getAction().equals("admissionssuccessexit")) {
				mHandler.sendEmptyMessage(81);
			} else if (arg1.getAction().equals("notice android")) {
				Jump_Page();

			}

		}
	};

	/**
	 * Only builds views and registers the receiver; data loading is left to onStart so it repeats
	 * each time the activity becomes visible.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctordetails);
		context = this;
		initView();

	}

	/**
	 * Reloads the doctor on every start, which also refreshes favourite and queue state after
	 * returning from other screens; the launching intent must carry extras with "doctorname".
	 */
	@Override
	protected void onStart() {
		super.onStart();
		context = this;
		getDotorName = getIntent().getExtras().getString("doctorname");
		queryDoctorData(getDotorName);

	}

	/**
	 * Binds views, attaches click handlers and registers the broadcast receiver; it must run
	 * before any request, since the callbacks write to these fields.
	 */
	public void initView() {
		doctor_name = (TextView) findViewById(R.id.doctor_name);
		departments_nameid = (TextView) findViewById(R.id.departments_nameid);
		profession = (TextView) findViewById(R.id.profession);
		hos_name = (TextView) findViewById(R.id.hos_name);
		language_id = (TextView) findViewById(R.id.language_id);
		Practicingcertificate = (TextView) findViewById(R.id.Practicingcertificate);
		expert_id = (TextView) findViewById(R.id.expert_id);

		time_listview = (MListView) findViewById(R.id.time_listview);

		doctor_imgicon = (RoundImageView) findViewById(R.id.doctor_imgicon);
		backid = (ImageView) findViewById(R.id.backid);
		video_img = (ImageView) findViewById(R.id.video_img);
		online_vz = (TextView) findViewById(R.id.online_vz);
		lineup_id = (TextView) findViewById(R.id.lineup_id);
		wenzen_id = (TextView) findViewById(R.id.wenzen_id);
		collect_img = (ImageView) findViewById(R.id.collect_img);
		attentionid = (TextView) findViewById(R.id.attentionid);
		attentionid.setOnClickListener(this);
		label_layout = (XCFlowLayout) findViewById(R.id.label_layout);
		doc_layout = (RelativeLayout) findViewById(R.id.doc_layout);
		backid.setOnClickListener(this);
		video_img.setOnClickListener(this);
		online_vz.setOnClickListener(this);
		lineup_id.setOnClickListener(this);
		wenzen_id.setOnClickListener(this);
		// Images are cached on disk; a failed load shows the default doctor icon.
		displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).showImageOnFail(R.drawable.default_doctor_loading_icon).build();
		linenumber = (TextView) findViewById(R.id.linenumber);
		loading_lay = findViewById(R.id.id_loading_lay);
		doctor_detail_lay = findViewById(R.id.doctor_detail_lay);
		diagnose_bt_lay = findViewById(R.id.diagnose_bt_lay);
		reloading_lay = findViewById(R.id.id_reloading_lay);

		reloading_tv = (TextView) findViewById(R.id.reloading);
		// Retry button on the reloading view; it repeats the same details request with the stored
		// doctor key.
		reloading_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				queryDoctorData(getDotorName);
			}
		});

		// The three actions handled by broadcastReceiver; the action strings must match what the
		// senders use exactly.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("notice android");
		intentFilter.addAction("admissionssuccess");
		intentFilter.addAction("admissionssuccessexit");
		context.registerReceiver(broadcastReceiver, intentFilter);
	}

	/**
	 * 开始加载 处理加载进度条和重新加载视图
	 */
	private void startLoading() {
		LoadingBar.CancelLoading();
		loading_lay.setVisibility(View.VISIBLE);
		doctor_detail_lay.setVisibility(View.GONE);
		diagnose_bt_lay.setVisibility(View.GONE);
		attentionid.setVisibility(View.GONE);
		reloading_lay.setVisibility(View.GONE);
	}

	/**
	 * 停止加载 处理加载进度条和重新加载视图
	 */
	private void stopLoading() {
		loading_lay.setVisibility(View.GONE);
		doctor_detail_lay.setVisibility(View.VISIBLE);
		diagnose_bt_lay.setVisibility(View.VISIBLE);
		attentionid.setVisibility(View.VISIBLE);
		reloading_lay.setVisibility(View.GONE);
	}

	/**
	 * 显示重新加载的视图
	 */
	private void showReloading() {
		loading_lay.setVisibility(View.GONE);
		doctor_detail_lay.setVisibility(View.GONE);
		diagnose_bt_lay.setVisibility(View.GONE);
		attentionid.setVisibility(View.GONE);
		reloading_lay.setVisibility(View.VISIBLE);
	}

	/**
	 * On the first resume doctorID is still null, so nothing is sent; later resumes re-check
	 * whether the doctor is online with request type 0, which leads to message 122.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!SpTools.getString(context, "key_access_token", "").equals("") && doctorID != null && !doctorID.equals("")) {
			queryDoctorIs_online(doctorID, 0);
		}

	};

	/**
	 * Fills the profile from a successful details response, restores the queue or consultation
	 * button from SpTools state, sets the favourite state and builds the identity labels.
	 * getData() and getExpert() are dereferenced without checks, so both must be non-null.
	 */
	public void initdata(DoctorDetails doctordetail_v) {
		// An empty or missing queue number is shown as "0".
		if (doctordetail_v.getData().getQueueNum() != null && !doctordetail_v.getData().getQueueNum().equals("")) {
			linenumber.setText(doctordetail_v.getData().getQueueNum());
		} else {
			linenumber.setText("0");
		}

		// Everything that later talks to the server about this doctor uses this member name, not
		// the intent extra.
		doctorID = doctordetail_v.getData().getMember_name();
		doctorName = doctordetail_v.getData().getName();
		// A stored queue for this same doctor, with no consultation in progress, shows only the
		// lineup button.
		if (!SpTools.getString(this, "islineup", "").equals("") && SpTools.getString(this, "doctorID", "").equals(doctorID) && SpTools.getString(this, "admissionssuccesszhong", "").equals("")) {

			online_vz.setVisibility(View.GONE);
			lineup_id.setVisibility(View.VISIBLE);
			wenzen_id.setVisibility(View.GONE);
		}
		// A consultation in progress for this doctor, with no stored queue, shows only the wenzen
		// button; when neither condition holds the layout keeps its current visibility.
		if (SpTools.getString(this, "islineup", "").equals("") && SpTools.getString(this, "doctorID", "").equals(doctorID) && !SpTools.getString(this, "admissionssuccesszhong", "").equals("")) {

			online_vz.setVisibility(View.GONE);
			lineup_id.setVisibility(View.GONE);
			wenzen_id.setVisibility(View.VISIBLE);
		}
		// The same "0 means online" rule as messages 12 and 122.
		if (!doctordetail_v.getData().getIsonline().trim().equals("0")) {
			online_vz.setBackgroundResource(R.drawable.not_online);
		}
		context = this;
		doctor_name.setText(doctordetail_v.getData().getName());
		departments_nameid.setText(doctordetail_v.getData().getDept_name1());
		profession.setText(doctordetail_v.getData().getProfession());
		hos_name.setText(doctordetail_v.getData().getHos_name());
		language_id.setText(doctordetail_v.getData().getLanguage());
		Practicingcertificate.setText(doctordetail_v.getData().getCertificate_no());
		expert_id.setText(doctordetail_v.getData().getExpert().trim());
		// Schedule rows go to the time list; see setAdapter.
		setAdapter(doctordetail_v.getRota());
		ImageLoader.getInstance().displayImage(ServiceURL.ImgUri + doctordetail_v.getData().getImages(), doctor_imgicon, displayImageOptions);
		// is_favorite 0 routes through message 7 so that collect_type becomes 2 and the next tap
		// adds the favourite.
		if (doctordetail_v.getIs_favorite() == 0) {
			mHandler.sendEmptyMessage(7);
		} else {
			mHandler.sendEmptyMessage(6);
		}
		// Identity is a comma-separated list; each part becomes a small coloured TextView in the
		// flow layout.
		String str = doctordetail_v.getData().getIdentity();
		if (str != null && !str.equals("")) {
			label_layout.removeAllViews();
			label_layout.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = ILCommonUtil.dip2px(context, 10);
			lp.bottomMargin = ILCommonUtil.dip2px(context, 3);

			// Example: "a,b,c,d" gives indices 0,1,2,3, so i % 3 picks color1, color2, color3,
			// then color1 again.
			String[] lables = str.split(",");

			for (int i = 0; i < lables.length; i++) {
				TextView view = new TextView(context);
				view.setPadding(5, 0, 5, 0);
				view.setTextSize(10);
				// Colours cycle every three labels; the text is white in all three branches.
				if (i % 3 == 2) {
					view.setTextColor(context.getResources().getColor(R.color.white));
					view.setBackgroundResource(R.color.color3);
				} else if (i % 3 == 1) {
					view.setTextColor(context.getResources().getColor(R.color.white));
					view.setBackgroundResource(R.color.color2);
				} else if (i % 3 == 0) {
					view.setTextColor(context.getResources().getColor(R.color.white));
					view.setBackgroundResource(R.color.color1);
				}

				view.setText(lables[i]);
				label_layout.addView(view, lp);
			}
		} else {
			// With no labels, the flow layout is hidden and doc_layout gets a 12dp bottom margin
			// to keep spacing below the header.
			label_layout.setVisibility(View.GONE);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = ILCommonUtil.dip2px(context, 12);
			doc_layout.setLayoutParams(layoutParams);
		}
		// Created once per activity; onDestroy cancels it and sets it to null.
		if (timecountx == null) {
			timecountx = new TimeCountx(1 * 1000, 1 * 1000);
		}
	}

	/**
	 * source's background must already be a GradientDrawable, or the cast fails; the stroke colour
	 * is reused as the text colour.
	 */
	public void changeLabelColor(TextView source, int color, int backColor, int width, float radius) {

		GradientDrawable gradient = (GradientDrawable) source.getBackground();
		gradient.setStroke(width, color);
		gradient.setCornerRadius(radius);
		gradient.setColor(backColor);
		source.setTextColor(color);
	}

	/* 设置排班时间 */
	private void setAdapter(List<Rota> list) {
		// The adapter is created on first use and reused afterwards; the list is replaced on every
		// details load.
		if (mDoctorDetailTimeViewAdapter == null) {
			mDoctorDetailTimeViewAdapter = new DoctorDetailTimeViewAdapter(context);
			mDoctorDetailTimeViewAdapter.setList(list);
			time_listview.setAdapter(mDoctorDetailTimeViewAdapter);
		} else {
			mDoctorDetailTimeViewAdapter.setList(list);
			time_listview.setAdapter(mDoctorDetailTimeViewAdapter);
		}
	}

	/**
	 * 提示已在排队或问诊中
	 * 
	 * @param doctorname
	 * @param type
	 */
	public void tishi(String doctorname, final int type) {
		// The message combines the lineup or diagnose prefix and suffix strings around the stored
		// doctor name; confirming relaunches the stored URI, and cancel only closes the dialog.
		AlertDialog myDialog = new AlertDialog.Builder(context).create();
		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.doctor_choose_);

		TextView tv01 = (TextView) window.findViewById(R.id.tv01);
		if (type == 1) {
			tv01.setText(context.getResources().getString(R.string.lineup_state_tips) + doctorname + context.getResources().getString(R.string.lineup_state_end));
		} else {
			tv01.setText(context.getResources().getString(R.string.diagnose_state_tips) + doctorname + context.getResources().getString(R.string.diagnose_state_end));
		}
		TextView quxiao = (TextView) window.findViewById(R.id.quxiao);
		TextView queding = (TextView) window.findViewById(R.id.queding);

		quxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();
			}

		});
		queding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Type 1 reopens the "islineup" URI and other types reopen
				// "admissionssuccesszhong_v", matching the two strings saved in message 5.
				if (type == 1) {
					try {
						Intent i = Intent.parseUri(SpTools.getString(context, "islineup", ""), Intent.URI_INTENT_SCHEME);
						startActivity(i);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				} else {
					try {
						Intent i = Intent.parseUri(SpTools.getString(context, "admissionssuccesszhong_v", ""), Intent.URI_INTENT_SCHEME);
						startActivity(i);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}
				myDialog.dismiss();
			}
		});
	}

	/**
	 * requst_type 1 means a user-triggered check that may start the consultation (message 12); any
	 * other value only updates the button colour (message 122).
	 */
	public void queryDoctorIs_online(String doctorid, final int requst_type) {
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("doctor_id", doctorid);

		// requestParams always carries all three keys, but listv gets uid and access_token only
		// when they are non-empty.
		List<String> listv = new ArrayList<String>();

		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
		}

		listv.add("doctor_id=" + doctorid);
		// Errcode 0 forwards isonline to the handler; 40014 opens LoginActivity; other codes toast
		// errmsg. A null parse result does nothing.
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				DoctorIsOnlineBean mDoctorIsOnlineBean = gson.fromJson(returnObj.toString(), DoctorIsOnlineBean.class);
				if (mDoctorIsOnlineBean != null) {
					if (mDoctorIsOnlineBean.getErrcode() == 0) {
						Message message = new Message();
						message.obj = mDoctorIsOnlineBean.getIsonline() + "";
						// The String form of isonline is what cases 12 and 122 compare against
						// "0".
						if (requst_type == 1) {
							message.what = 12;
							mHandler.sendMessage(message);
						} else {
							message.what = Hermit_Inquiry_DoctorIsLineUp;
							mHandler.sendMessage(message);
						}

					} else {
						if (mDoctorIsOnlineBean.getErrcode() == 40014) {
							loadActivityNorm(LoginActivity.class);
						} else {
							Toast.makeText(context, mDoctorIsOnlineBean.getErrmsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}

			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Tools.toastInCenter(context, R.string.net_error);
				LoadingBar.CancelLoading();
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}
		}, Operation.DoctorDetails, "index.php?/appdoctor/is_online", listv);
	}

	/**
	 * Handles the profile buttons and the payment dialog rows; the pay row and radio ids only work
	 * after paytype or nopaytype has bound them to this listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			onBackPressed();
			break;
		case R.id.attentionid:
			// The button is disabled until the favour request ends, so a second tap cannot send
			// the same type twice; message 6 or 7, or an error, turns it back on.
			if (!SpTools.getString(context, "key_access_token", "").equals("")) {
				CollectDoctor();
				attentionid.setEnabled(false);
			} else {
				loadActivityNorm(LoginActivity.class);
			}
			break;
		// The timer locks the button for about one second; the online check with type 1 only runs
		// once doctorID is known from the details response.
		case R.id.online_vz:
			if (timecountx != null) {
				online_vz.setClickable(false);
				timecountx.start();
			}
			if (doctorID != null && !doctorID.equals("")) {
				queryDoctorIs_online(doctorID, 1);
			}

			break;
		case R.id.lineup_id:
			// A stored queue URI is reopened as is; otherwise the URI is rebuilt from the current
			// fields, and this fallback omits the "|pro:" part used in message 5.
			if (!SpTools.getString(context, "islineup", "").equals("")) {

				try {

					Intent i = Intent.parseUri(SpTools.getString(context, "islineup", ""), Intent.URI_INTENT_SCHEME);
					startActivity(i);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Intent i = Intent.parseUri("ydyonlineair://result=applyId:" + applyId + "|doctorID:" + doctorID + "|familyID:" + familyID + "|userID:" + userID + "|paytype:" + pay_type
							+ "|version:" + YDYApplication.versionName + "|mac:" + YDYApplication.MAC_NUM + "|access_token:"
							+ SpTools.getString(context, "key_access_token", "") + "|network:" + Tools.GetNetworkType(context) + "|isInsertMic:" + Tools.isInsertMic(context)
							+ "|videoType:" + chosetype, Intent.URI_INTENT_SCHEME);
					startActivity(i);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}

			}
			break;
		// Does nothing unless a consultation is marked in progress; the URI itself comes from
		// "admissionssuccesszhong_v".
		case R.id.wenzen_id:
			if (!SpTools.getString(context, "admissionssuccesszhong", "").equals("")) {
				try {
					Intent i = Intent.parseUri(SpTools.getString(context, "admissionssuccesszhong_v", ""), Intent.URI_INTENT_SCHEME);
					startActivity(i);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
			break;
		// Each row and its radio image share a case: clear all radios, select one, set pay_type,
		// then update the tip text through the handler.
		case R.id.pay_01:
		case R.id.radioimg_id01:
			clear_radio();
			radioimg_id01.setSelected(true);
			pay_type = 3;
			mHandler.sendEmptyMessage(9);

			break;
		case R.id.pay_02:
		case R.id.radioimg_id02:
			clear_radio();
			radioimg_id02.setSelected(true);
			pay_type = 4;
			mHandler.sendEmptyMessage(10);

			break;
		case R.id.pay_03:
		case R.id.radioimg_id03:
			clear_radio();
			radioimg_id03.setSelected(true);
			pay_type = 2;
			mHandler.sendEmptyMessage(11);

			break;
		// Confirms the chosen payment; the dialog is closed before the request so the loading bar
		// shows alone.
		case R.id.pay_id:
			if (myDialog != null) {
				myDialog.dismiss();
			}
			// The counts come from the money text views, which must hold plain integers; for
			// example, pay_type 4 with money_id02 showing "0" goes to nomonety(2) instead of
			// requesting an apply id.
			int total;
			// Only types 2 and 4 can reach queryApply_idData; type 3 only shows a toast.
			switch (pay_type) {
			case 2:
				total = Integer.parseInt(money_id03.getText().toString());
				if (total > 0) {
					queryApply_idData();
				} else {
					nomonety(2);
				}
				break;
			// The pay_01 choice always ends in this toast here; no request is made.
			case 3:
				Tools.toastInCenter(this, context.getResources().getString(R.string.not_balance_inquiry));
				break;
			case 4:
				total = Integer.parseInt(money_id02.getText().toString());
				if (total > 0) {
					queryApply_idData();
				} else {
					nomonety(2);
				}
				break;

			default:
				break;
			}
			break;
		}

	}

	/* 余额或套餐不足提示 */
	public void nomonety(final int type) {
		// type 1 is the low-balance case and its confirm opens the recharge screen with the
		// current balance; type 2 is the package case and its confirm fetches the package list.
		final AlertDialog myDialog_no = new AlertDialog.Builder(context).create();
		myDialog_no.show();
		myDialog_no.setCanceledOnTouchOutside(true);
		Window window = myDialog_no.getWindow();
		window.setContentView(R.layout.no_moneypay);
		tishi_content = (TextView) window.findViewById(R.id.tishi_content);
		// tishi_content is a field, so it points at the text of the most recent dialog.
		switch (type) {
		case 1:
			tishi_content.setText(context.getResources().getString(R.string.insufficient_balance));
			break;
		case 2:
			tishi_content.setText(context.getResources().getString(R.string.inadequate_package));
			break;
		}

		cance_id = (TextView) window.findViewById(R.id.cance_id);
		chongpay_id = (TextView) window.findViewById(R.id.chongpay_id);

		cance_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog_no.dismiss();
			}
		});
		chongpay_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Both confirm branches dismiss the dialog after starting the next screen or
				// request.
				switch (type) {
				case 1:
					Bundle bundle = new Bundle();
					bundle.putString("linsi_content", banlance + "");
					loadActivityNorm(BalanceRechargeActivity.class, bundle);
					myDialog_no.dismiss();
					break;
				case 2:
					queryPackage();
					myDialog_no.dismiss();
					break;
				}

			}
		});
	}

	// 获取包列表
	public void queryPackage() {
		// Sends uid and token both as form params and in the list passed to HttpUtils as POST; a
		// missing uid defaults to "0".
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		List<String> ls = new ArrayList<String>();
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));

		HttpUtils.httpRequest(UserServer.USER_PACKAGE_LIST, params, new ServiceListener() {

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Tools.toastInCenter(context, R.string.net_error);
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
			}

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				System.out.println("xxxxx " + returnObj);
				Gson gson = new Gson();
				// Overwrites hpbean on each success; errcode 0 opens the package info screen
				// through message 100, any other code shows the network error toast.
				hpbean = gson.fromJson(returnObj.toString(), HealthPackageBean.class);
				if (hpbean.getErrcode() == 0) {
					mHandler.sendEmptyMessage(100);
				} else {
					Tools.toastInCenter(context, R.string.net_error);
				}
			}
		}, HttpUtils.HttpMethod.POST, Operation.Package_List, ls);

	}

	/* 提示安装 Flash 插件 */
	public void InstallFlash() {
		// Shown by message 13 when Tools.isFlash_Exists fails; install hands "ydy.apk" in
		// YDYApplication.dir to Tools.Detect_ with mode 3.
		final AlertDialog myDialog_no = new AlertDialog.Builder(context).create();
		myDialog_no.show();
		myDialog_no.setCanceledOnTouchOutside(true);
		Window window = myDialog_no.getWindow();
		window.setContentView(R.layout.installflash);

		TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
		TextView install_id = (TextView) window.findViewById(R.id.install_id);

		cance_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog_no.dismiss();
			}
		});
		install_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The dialog closes right after Tools.Detect_ is called.
				Tools.Detect_(context, YDYApplication.dir, "ydy.apk", 3);
				myDialog_no.dismiss();
			}
		});

	}

	// 切换家庭成员
	public void choosefamily() {
		// Needs mMemberBean from a successful queryFamilyData, since the list is built from its
		// data.
		final AlertDialog myDialog = new AlertDialog.Builder(context).create();
		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.choosefamily_);

		// choose_list and mFamilyListAdapter are fields, so they always refer to the latest picker
		// dialog.
		choose_list = (MListView) window.findViewById(R.id.choose_list);
		mFamilyListAdapter = new FamilyListAdapter(context);
		mFamilyListAdapter.setList(mMemberBean.getData());
		choose_list.setAdapter(mFamilyListAdapter);
		final List<MemberBean.FamilyMember> mlists = mFamilyListAdapter.getList();
		choose_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// A member needing improvement gets the wanshan_info prompt; otherwise the pick is
				// stored in familyID.
				if (mlists.get(arg2).getNeed_improve() == 1) {
					wanshan_info(mlists.get(arg2).getFamilycode());
					myDialog.dismiss();
				} else {
					familyID = mlists.get(arg2).getFamilycode();

					String uid = SpTools.getUid(DoctorDetailsActivity.this);

					// Only the account owner's own code continues to message 2; picking another
					// member shows a toast and keeps the picker open, though familyID has already
					// changed.
					if (!familyID.equals(uid)) {
						Tools.toastInCenter(DoctorDetailsActivity.this, context.getResources().getString(R.string.diagnose_payment_types));
					} else {
						myDialog.dismiss();
						mHandler.sendEmptyMessage(2);

					}

				}
			}
		});

		// Adding a member leaves this screen for MemberAddActivity and closes the picker.
		LinearLayout addfamily = (LinearLayout) window.findViewById(R.id.addfamily);
		addfamily.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadActivityNorm(MemberAddActivity.class);
				myDialog.dismiss();
			}
		});

	}

	/**
	 * The codes argument is not used; confirming always opens UserInfoActivity.
	 */
	public void wanshan_info(final String codes) {
		final AlertDialog myDialog_no = new AlertDialog.Builder(context).create();
		myDialog_no.show();
		myDialog_no.setCanceledOnTouchOutside(true);
		Window window = myDialog_no.getWindow();
		window.setContentView(R.layout.wanshan_info);

		TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
		TextView queding_id = (TextView) window.findViewById(R.id.queding_id);

		cance_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog_no.dismiss();
			}
		});
		queding_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				loadActivityNorm(UserInfoActivity.class);
				myDialog_no.dismiss();
			}
		});

	}

	/**
	 * 查询家庭成员数据
	 */
	public void PerfectInfo(final String codes) {
		// Loads one member's details by familycode and opens MemberAddActivity with them in the
		// "member" extra; 40014 opens LoginActivity instead.
		LoadingBar.StartLoading(context);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams member_params = new RequestParams();
		member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		member_params.add("familycode", codes);

		List<String> listv = new ArrayList<String>();
		listv.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		listv.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
		listv.add("familycode=" + codes);
		diagnoseServer.GetHttpData(member_params, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				MemberInfoBean mMemberInfoBean = gson.fromJson(returnObj.toString(), MemberInfoBean.class);
				if (mMemberInfoBean.getErrcode() == 0) {
					MemberInfoBean.MemberInfoData infoData = mMemberInfoBean.getData();
					Bundle args = new Bundle();
					args.putSerializable("member", infoData);
					// infoData is passed as a Serializable extra, so its class must implement
					// Serializable.
					loadActivityNorm(MemberAddActivity.class, args);
				} else {
					if (mMemberInfoBean.getErrcode() == 40014) {
						loadActivityNorm(LoginActivity.class);
					} else {
						Tools.toastInCenter(context, mMemberInfoBean.getErrmsg());
					}
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
				LoadingBar.CancelLoading();
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
			}
		}, Operation.FamilysInfo, "index.php?/appfamily/family_info", listv);
	}

	/* 选择支付方式 */
	public void paytype(PayInfo payinfo) {
		// Stored in the field myDialog so that the pay_id click in onClick can dismiss it.
		myDialog = new AlertDialog.Builder(context).create();
		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.pay_chooselist_);

		radioimg_id01 = (ImageView) window.findViewById(R.id.radioimg_id01);
		// The balance row is disabled here; in nopaytype it stays enabled.
		radioimg_id01.setEnabled(false);
		radioimg_id02 = (ImageView) window.findViewById(R.id.radioimg_id02);
		radioimg_id03 = (ImageView) window.findViewById(R.id.radioimg_id03);

		pay_01 = (LinearLayout) window.findViewById(R.id.pay_01);
		pay_01.setEnabled(false);
		pay_02 = (LinearLayout) window.findViewById(R.id.pay_02);
		pay_03 = (LinearLayout) window.findViewById(R.id.pay_03);
		// The package row pay_02 is shown only when the chosen member is the account owner.
		if (familyID.equals(SpTools.getString(context, "key_user_id", "0"))) {
			pay_02.setVisibility(View.VISIBLE);
		} else {
			pay_02.setVisibility(View.GONE);
		}
		pay_id = (TextView) window.findViewById(R.id.pay_id);
		money_id01 = (TextView) window.findViewById(R.id.money_id01);
		money_id02 = (TextView) window.findViewById(R.id.money_id02);
		money_id03 = (TextView) window.findViewById(R.id.money_id03);
		money_id04 = (TextView) window.findViewById(R.id.money_id04);

		tv01 = (TextView) window.findViewById(R.id.tv01);
		tv02 = (TextView) window.findViewById(R.id.tv02);

		// Balance is shown with the "¥" prefix, while the two package counts are written as bare
		// integers because onClick parses them back.
		money_id01.setText("¥" + payinfo.getData().getBanlance());
		// Throws on a balance string that is not a number; pay_total takes the fee from the same
		// response.
		banlance = Double.parseDouble(payinfo.getData().getBanlance());
		pay_total = payinfo.getData().getFee();
		money_id02.setText(payinfo.getData().getPackages().getApply_C() + "");
		money_id03.setText(payinfo.getData().getPackages().getApply_B() + "");

		radioimg_id01.setOnClickListener(DoctorDetailsActivity.this);
		radioimg_id02.setOnClickListener(DoctorDetailsActivity.this);
		radioimg_id03.setOnClickListener(DoctorDetailsActivity.this);

		pay_01.setOnClickListener(DoctorDetailsActivity.this);
		pay_02.setOnClickListener(DoctorDetailsActivity.this);
		pay_03.setOnClickListener(DoctorDetailsActivity.this);

		pay_id.setOnClickListener(DoctorDetailsActivity.this);

		// Matches the default pay_type 4 set in message 2, so confirming without tapping pays from
		// pay_02.
		radioimg_id02.setSelected(true);

	}

	/**
	 * Shown by message 13 when the network type is not "1"; confirming runs the same family query
	 * the direct path uses.
	 */
	private void checknetwork_type() {

		final Dialog networkDialog = new AlertDialog.Builder(context).create();
		networkDialog.show();
		networkDialog.setCanceledOnTouchOutside(true);
		Window window = networkDialog.getWindow();
		window.setContentView(R.layout.network_type_view);

		TextView network_cancel = (TextView) window.findViewById(R.id.network_cancel);
		TextView network_confirm = (TextView) window.findViewById(R.id.network_confirm);

		network_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				networkDialog.dismiss();
			}
		});
		// The dialog closes before the request starts, so the loading bar is not hidden behind it.
		network_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				networkDialog.dismiss();
				queryFamilyData();
			}
		});
	}

	/* 无套餐时选择支付方式 */
	public void nopaytype(NoPayInfo nopayinfo) {
		// Same layout as paytype, but both package counts are forced to "0", so any package choice
		// leads onClick to nomonety(2).
		myDialog = new AlertDialog.Builder(context).create();
		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.pay_chooselist_);

		radioimg_id01 = (ImageView) window.findViewById(R.id.radioimg_id01);
		radioimg_id02 = (ImageView) window.findViewById(R.id.radioimg_id02);
		radioimg_id03 = (ImageView) window.findViewById(R.id.radioimg_id03);

		pay_01 = (LinearLayout) window.findViewById(R.id.pay_01);
		pay_02 = (LinearLayout) window.findViewById(R.id.pay_02);
		pay_03 = (LinearLayout) window.findViewById(R.id.pay_03);
		if (familyID.equals(SpTools.getString(context, "key_user_id", "0"))) {
			pay_02.setVisibility(View.VISIBLE);
		} else {
			pay_02.setVisibility(View.GONE);
		}

		pay_id = (TextView) window.findViewById(R.id.pay_id);
		money_id01 = (TextView) window.findViewById(R.id.money_id01);
		money_id02 = (TextView) window.findViewById(R.id.money_id02);
		money_id03 = (TextView) window.findViewById(R.id.money_id03);
		money_id04 = (TextView) window.findViewById(R.id.money_id04);

		tv01 = (TextView) window.findViewById(R.id.tv01);
		tv02 = (TextView) window.findViewById(R.id.tv02);

		// Here the balance is wrapped in parentheses, and money_id04 shows the fee at once instead
		// of waiting for a row tap.
		money_id01.setText("(¥" + nopayinfo.getData().getBanlance() + ")");
		banlance = Double.parseDouble(nopayinfo.getData().getBanlance());
		pay_total = nopayinfo.getData().getFee();
		// These zeros are what onClick parses for pay_type 2 and 4.
		money_id02.setText("0");
		money_id03.setText("0");
		money_id04.setText(nopayinfo.getData().getFee() + "");

		radioimg_id01.setOnClickListener(this);
		radioimg_id02.setOnClickListener(this);
		radioimg_id03.setOnClickListener(this);

		pay_01.setOnClickListener(this);
		pay_02.setOnClickListener(this);
		pay_03.setOnClickListener(this);

		pay_id.setOnClickListener(this);
		pay_02.setSelected(true);

	}

	/**
	 * Called before selecting one radio so exactly one stays selected.
	 */
	public void clear_radio() {
		radioimg_id01.setSelected(false);
		radioimg_id02.setSelected(false);
		radioimg_id03.setSelected(false);
	}

	/**
	 * Callback for queryFamilyData only. A parsed body with errcode 0 goes to message 1; 40014
	 * opens LoginActivity; other codes toast errmsg; a null parse shows the network error.
	 */
	@Override
	public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		mMemberBean = gson.fromJson(returnObj.toString(), MemberBean.class);
		if (mMemberBean != null && mMemberBean.getErrcode() == 0) {
			mHandler.sendEmptyMessage(1);
		} else {
			LoadingBar.CancelLoading();
			if (mMemberBean != null) {
				if (mMemberBean.getErrcode() == 40014) {
					loadActivityNorm(LoginActivity.class);
				} else {
					Tools.toastInCenter(context, mMemberBean.getErrmsg());
				}
			} else {
				Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
			}
		}
	}

	/**
	 * Network failure for the family query: the loading bar ends and a toast is shown, and the
	 * flow stops there.
	 */
	@Override
	public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
		LoadingBar.CancelLoading();
		Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));

	}

	@Override
	public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

	}

	/**
	 * Starts the family step; the loading bar stays up until serviceSuccess or serviceFailure in
	 * this class cancels it.
	 */
	public void queryFamilyData() {
		LoadingBar.StartLoading(context);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", "0"));
		// The token defaults to a single space here, unlike the empty default used elsewhere.
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", " "));

		List<String> listv = new ArrayList<String>();

		listv.add("uid=" + SpTools.getString(context, "key_user_id", "0"));
		listv.add("access_token=" + SpTools.getString(context, "key_access_token", " "));
		// Passes this activity as the listener, unlike the other requests.
		diagnoseServer.FamilyInfo(requestParams, this, Operation.FamilysInfo, listv);
	}

	/*
	 * 查询余额和套餐, 返回含 apply_A 或 apply_B 时按 PayInfo 解析, 否则按 NoPayInfo 解析
	 */
	public void queryAssetsData() {
		// Needs doctorID from a loaded profile and a stored login; it runs only from message 2.
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", "0"));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", " "));
		requestParams.add("doctor_id", doctorID);

		List<String> listv = new ArrayList<String>();

		listv.add("uid=" + SpTools.getString(context, "key_user_id", "0"));
		listv.add("access_token=" + SpTools.getString(context, "key_access_token", " "));
		listv.add("doctor_id=" + doctorID);

		diagnoseServer.GetAssets(requestParams, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				// Classification is a plain substring test on the raw response text: any body
				// containing "apply_A" or "apply_B" is parsed as PayInfo and shown through message
				// 3, everything else as NoPayInfo through message 4.
				if (returnObj.toString().contains("apply_A") || returnObj.toString().contains("apply_B")) {
					payinfo = gson.fromJson(returnObj.toString(), PayInfo.class);
					mHandler.sendEmptyMessage(3);
				} else {
					nopayinfo = gson.fromJson(returnObj.toString(), NoPayInfo.class);
					// A NoPayInfo without data stops the flow with a toast, since nopaytype reads
					// getData() at once.
					if (nopayinfo == null || nopayinfo.getData() == null) {
						Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
						return;
					}
					mHandler.sendEmptyMessage(4);
				}

			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
				LoadingBar.CancelLoading();
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}

		}, Operation.Assets, listv);
	}

	/**
	 * Asks the server for an apply id for doctorID and familyID; this is the last request before
	 * the URI launch in message 5.
	 */
	public void queryApply_idData() {

		LoadingBar.StartLoading(context);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", "0"));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", " "));
		requestParams.add("doctor_id", doctorID);
		requestParams.add("familycode", familyID);

		List<String> listv = new ArrayList<String>();

		listv.add("uid=" + SpTools.getString(context, "key_user_id", "0"));
		listv.add("access_token=" + SpTools.getString(context, "key_access_token", " "));
		listv.add("doctor_id=" + doctorID);
		listv.add("familycode=" + familyID);

		diagnoseServer.GetApply_id(requestParams, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();

				GetApplyID getApplyID = gson.fromJson(returnObj.toString(), GetApplyID.class);
				// A missing or empty apply id is treated like a network error, and no launch
				// happens.
				if (getApplyID == null || getApplyID.getApply_id() == null || getApplyID.getApply_id().equals("")) {
					Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
					return;
				}
				// Stored before message 5 runs, because message 5 reads the field.
				applyId = getApplyID.getApply_id();
				mHandler.sendEmptyMessage(5);
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
				LoadingBar.CancelLoading();
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}

		}, Operation.Apply_ID, listv);
	}

	// type 1 取消收藏 2 收藏
	public void CollectDoctor() {
		// Sends the current collect_type, so the request adds or removes the favourite depending
		// on the state messages 6 and 7 last set.
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("doctor_id", doctorID);
		// The type is sent in both the params and the list.
		requestParams.add("type", collect_type + "");

		List<String> listv = new ArrayList<String>();
		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
		}

		listv.add("doctor_id=" + doctorID);
		listv.add("type=" + collect_type);

		// Posted to the favor endpoint; it reuses the Operation.Apply_ID tag.
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				Gson gson = new Gson();
				CollectBean collectBean = gson.fromJson(returnObj.toString(), CollectBean.class);
				if (collectBean != null) {
					if (collectBean.getErrcode() == 0) {
						// On success collect_type still holds the type just sent: 2 means it was
						// added (message 6), 1 means removed (message 7).
						if (collect_type == 2) {
							mHandler.sendEmptyMessage(6);
						} else {
							mHandler.sendEmptyMessage(7);
						}
					} else {
						// Server errors re-enable the button here, since neither message 6 nor 7
						// will run.
						attentionid.setEnabled(true);
						if (collectBean.getErrcode() == 40014) {
							loadActivityNorm(LoginActivity.class);
						} else {
							Toast.makeText(context, collectBean.getErrmsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}

			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Tools.toastInCenter(context, context.getResources().getString(R.string.net_error));
				attentionid.setEnabled(true);
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}
		}, Operation.Apply_ID, "index.php?/appdoctor/favor", listv);
	}

	/**
	 * Unregisters the receiver registered in initView and stops the click timer.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// context was set to this activity in onCreate, so this unregisters the same receiver that
		// initView registered.
		context.unregisterReceiver(broadcastReceiver);
		if (timecountx != null) {
			timecountx.cancel();
			timecountx = null;
		}
	}

	/**
	 * Video type sent as "videoType" in the launch URI; it stays 1 unless Choose_diagnose sets it.
	 */
	int chosetype = 1;

	/**
	 * Lets the user pick one of two consultation types: option one sets chosetype 1 and option two
	 * sets 2, and both then enter the message 13 gate.
	 */
	public void Choose_diagnose() {
		final AlertDialog myDialog = new AlertDialog.Builder(context).create();
		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.choose_diagnose);

		RelativeLayout note_medicaion_layout01 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout01);

		note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();
				// Set before the message is posted so the URI built later in message 5 carries the
				// choice.
				chosetype = 1;
				mHandler.sendEmptyMessage(13);
			}
		});

		RelativeLayout note_medicaion_layout02 = (RelativeLayout) window.findViewById(R.id.note_medicaion_layout02);
		note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();
				chosetype = 2;
				mHandler.sendEmptyMessage(13);
			}
		});
	}

	/**
	 * Shown on the "notice android" broadcast: one choice finishes this screen and broadcasts
	 * "back_first_page", the other opens BinglibenActivity for an apply id.
	 */
	public void Jump_Page() {
		final AlertDialog myDialog = new AlertDialog.Builder(context).create();
		myDialog.show();
		myDialog.setCanceledOnTouchOutside(true);
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.jump_page);

		RelativeLayout note_medication_icon01 = (RelativeLayout) window.findViewById(R.id.firt_page_id);
		RelativeLayout note_medication_icon02 = (RelativeLayout) window.findViewById(R.id.bingliben_id);
		note_medication_icon01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				// finish() runs first; the broadcast still goes out because the activity is only
				// marked to finish.
				Intent intent = new Intent("back_first_page");
				sendBroadcast(intent);
				myDialog.dismiss();
			}
		});
		note_medication_icon02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Bundle applyid = new Bundle();
				// FlashBroadcastReceiver.applyId holds "0" when it has no id of its own, and then
				// this activity's applyId is used.
				if (FlashBroadcastReceiver.applyId.equals("0")) {
					applyid.putString("applyID", applyId);
				} else {
					applyid.putString("applyID", FlashBroadcastReceiver.applyId);
				}

				loadActivityNorm(BinglibenActivity.class, applyid);
				myDialog.dismiss();
				// Reset to "0" after use, and again in the cancel listener, so a later dialog does
				// not reuse an old id.
				FlashBroadcastReceiver.applyId = "0";
			}
		});
		// A dismiss from a button does not trigger this listener; only cancelling the dialog does,
		// for example by touching outside it.
		myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				FlashBroadcastReceiver.applyId = "0";
			}
		});

	}

	/**
	 * 查询医生详情, uid 和 access_token 为空时不加入签名参数
	 */
	public void queryDoctorData(String member_name) {
		// Switches to the loading view first; success switches to the details view before parsing,
		// and failure switches to the reloading view.
		LoadingBar.StartLoading(this);
		startLoading();
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();

		RequestParams requestParams = new RequestParams();
		// uid and access_token are not declared in this class, yet they are assigned here and then
		// read when building the request.
		uid = SpTools.getString(this, "key_user_id", "");
		access_token = SpTools.getString(this, "key_access_token", "");

		requestParams.add("uid", uid);
		requestParams.add("access_token", access_token);
		requestParams.add("doctor_id", member_name);

		// Only non-empty values go into listv, so a signed-out user can still load the profile.
		List<String> listv = new ArrayList<String>();

		if (uid != null && !uid.trim().equals("")) {
			listv.add("uid=" + uid);
		}

		if (access_token != null && !access_token.trim().equals("")) {
			listv.add("access_token=" + access_token);
		}

		if (member_name != null && !member_name.trim().equals("")) {
			listv.add("doctor_id=" + member_name);
		}

		diagnoseServer.DoctorDetails(requestParams, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {

				LoadingBar.CancelLoading();
				stopLoading();
				Gson gson = new Gson();
				DoctorDetails doctorDetail = gson.fromJson(returnObj.toString(), DoctorDetails.class);

				// A null parse leaves the details view showing with its current content and no
				// toast.
				if (doctorDetail == null) {
					return;
				}
				// Only errcode 0 reaches initdata; the Bundle built here is not passed anywhere.
				if (doctorDetail.getErrcode() == 0) {
					Bundle date_doctor = new Bundle();
					date_doctor.putSerializable("doctordetail_v", doctorDetail);
					doctordetail_v = doctorDetail;
					initdata(doctordetail_v);
				} else if (doctorDetail.getErrcode() == 40014) {
					// 用户token过期
					Tools.toastInCenter(DoctorDetailsActivity.this, R.string.token_expired);
					loadActivityNorm(LoginActivity.class);
				} else if (doctorDetail.getErrmsg() != null && !doctorDetail.getErrmsg().trim().equals("")) {
					Toast.makeText(DoctorDetailsActivity.this, doctorDetail.getErrmsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				// No stopLoading here: the reloading view stays until the retry button succeeds.
				LoadingBar.CancelLoading();
				showReloading();
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
			}
		}, Operation.DoctorDetails, listv);
	}

	/**
	 * Countdown whose only job is onFinish; with both values at 1000 ms it fires once, about a
	 * second after start().
	 */
	class TimeCountx extends CountDownTimer {

		public TimeCountx(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Undoes setClickable(false) from the online_vz click.
			online_vz.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}
}
