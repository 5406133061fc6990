/*
 * Shows the signed-in user's latest blood pressure, blood lipid, blood glucose and weight records,
 * and opens an entry screen for each. initView inflates the layout, caches its views and sends the
 * four input buttons to onClick. onResume calls doNet each time the screen comes to the front.
 * doNet posts the stored uid and access token to UserServer.LAST_EXAM; on success the reply is
 * parsed by processResponseJson and drawn by processJsonData. Each of the four sections uses its
 * own timestamp to choose between its data and nodata panels, shows "无" for an empty result text,
 * and shows the entry time either as HH:mm or as a day count from daysBetween.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.yzp.LastExamBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 最近一次体检数据
 */
public class LastExamActivity extends BaseUserActivity implements
		OnClickListener {

	/**
	 * Root of the inflated layout; every view below is looked up inside it, and initView returns
	 * it.
	 */
	private View view;
	private TextView xueya_result;
	private TextView xueya_time;
	private TextView shousuoya;
	private TextView shuzhangya;
	private TextView pingjunya;
	private TextView mailv;
	private TextView xuezhi_result;
	private TextView xuezhi_time;
	private TextView zongdanguchun;
	private TextView gaomiduzhidanbai;
	private TextView ganyousanzhi;
	private TextView dimiduzhidanbai;
	private TextView naozuzhong;
	private TextView xuetang_result;
	private TextView xuetang_time;
	private TextView xuetangzhi;
	private TextView leixing;
	private TextView tizhong_result;
	private TextView tizhong_time;
	private TextView tizhong;
	private TextView shengao;
	private TextView bmi;

	private TextView mailv_reuslt;
	/**
	 * Shows the pulse rate result text, or "无" when it is empty.
	 */
	private TextView mainlv2;

	/**
	 * Shows getTc_hdl_result, and is found under R.id.naocuzhong_result.
	 */
	private TextView maicuzhong;

	/**
	 * Each nodata view is paired with the data view of its section below, and processJsonData
	 * always sets the two to opposite visibility, so one of them is shown.
	 */
	private View xueya_nodata;
	private View xuezhi_nodata;
	private View xuetang_nodata;
	private View tizhong_nodata;

	private View tizhong_data;
	private View xueya_data;
	private View xuetang_data;
	private View xuezhi_data;

	/**
	 * Each button opens its section's entry screen through onClick.
	 */
	private Button xueya_input;
	private Button xuezhi_input;
	private Button xuetang_input;
	private Button tizhong_input;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_lastexam, null);

		xueya_result = (TextView) view.findViewById(R.id.xueya_result);
		xueya_time = (TextView) view.findViewById(R.id.xueya_time);
		shousuoya = (TextView) view.findViewById(R.id.shousuoya);
		shuzhangya = (TextView) view.findViewById(R.id.shuzhangya);
		pingjunya = (TextView) view.findViewById(R.id.pingjunya);
		mailv = (TextView) view.findViewById(R.id.mailv);
		xuezhi_result = (TextView) view.findViewById(R.id.xuezhi_result);
		xuezhi_time = (TextView) view.findViewById(R.id.xuezhi_time);
		zongdanguchun = (TextView) view.findViewById(R.id.zongdanguchun);
		gaomiduzhidanbai = (TextView) view.findViewById(R.id.gaomiduzhidanbai);
		ganyousanzhi = (TextView) view.findViewById(R.id.ganyousanzhi);
		dimiduzhidanbai = (TextView) view.findViewById(R.id.dimiduzhidanbai);
		naozuzhong = (TextView) view.findViewById(R.id.naozuzhong);
		xuetang_result = (TextView) view.findViewById(R.id.xuetang_result);
		xuetang_time = (TextView) view.findViewById(R.id.xuetang_time);
		xuetangzhi = (TextView) view.findViewById(R.id.xuetangzhi);
		leixing = (TextView) view.findViewById(R.id.leixing);
		tizhong_result = (TextView) view.findViewById(R.id.tizhong_result);
		tizhong_time = (TextView) view.findViewById(R.id.tizhong_time);
		tizhong = (TextView) view.findViewById(R.id.tizhong);
		shengao = (TextView) view.findViewById(R.id.shengao);
		bmi = (TextView) view.findViewById(R.id.bmi);
		mailv_reuslt = (TextView) view.findViewById(R.id.id_mailv_result);
		mainlv2 = (TextView) view.findViewById(R.id.id_mainlv2);
		maicuzhong = (TextView) view.findViewById(R.id.naocuzhong_result);

		xueya_nodata = view.findViewById(R.id.xueya_nodata);
		xuezhi_nodata = view.findViewById(R.id.xuezhi_nodata);
		xuetang_nodata = view.findViewById(R.id.xuetang_nodata);
		tizhong_nodata = view.findViewById(R.id.tizhong_nodata);

		tizhong_data = view.findViewById(R.id.tizhong_data);
		xueya_data = view.findViewById(R.id.xueya_data);
		xuetang_data = view.findViewById(R.id.xuetang_data);
		xuezhi_data = view.findViewById(R.id.xuezhi_data);

		xueya_input = (Button) view.findViewById(R.id.xueya_input);
		xuezhi_input = (Button) view.findViewById(R.id.xuezhi_input);
		xuetang_input = (Button) view.findViewById(R.id.xuetang_input);
		tizhong_input = (Button) view.findViewById(R.id.tizhong_input);

		// One listener serves all four buttons; onClick tells them apart by view id.
		xueya_input.setOnClickListener(this);
		xuezhi_input.setOnClickListener(this);
		xuetang_input.setOnClickListener(this);
		tizhong_input.setOnClickListener(this);
		return view;
	}

	/**
	 * Nothing is loaded here; the fetch runs from onResume, which also runs when the screen is
	 * first shown.
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected String setTitle() {
		return "最近一次体检数据";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because this runs on every resume, a record saved in an entry screen opened from onClick
		// appears when the user returns.
		doNet();
	}

	private void doNet() {

		RequestParams params = new RequestParams();
		// When nothing is stored, uid falls back to "0" and the token to an empty string.
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));

		// The same two values again, as "key=value" strings, which are passed to httpRequest
		// together with ServiceURL.health_signkey.
		List<String> ls_f = new ArrayList<String>();
		ls_f.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls_f.add("access_token="+ SpTools.getString(this, "key_access_token", ""));

		HttpUtils.httpRequest(UserServer.LAST_EXAM, params,
				new ServiceListener() {

					@Override
					public void serviceSuccess(Object returnObj,
							Operation operation, byte[] returnBAr) {
						// The raw response text is parsed into a LastExamBean and then drawn into
						// the views.
						Object ob = processResponseJson(returnObj.toString(),
								Operation.LAST_EXAM);
						processJsonData(ob, Operation.LAST_EXAM);
					}

					@Override
					public void serviceFailure(int errorCode, Object returnObj,
							Operation operation) {
						// On failure only a line is printed, so the panels keep whatever
						// visibility they already had.
						System.out.println("111111");
					}

					@Override
					public void serviceBefore(boolean dismissUI,
							Object returnObj, Operation operation) {
					}

				}, HttpUtils.HttpMethod.POST, Operation.LAST_EXAM, ls_f,
				ServiceURL.health_signkey);
	}

	@Override
	protected boolean isAccess() {
		return false;
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		// mGson comes from the base class and maps the reply's fields onto LastExamBean.
		return mGson.fromJson(returnJson, LastExamBean.class);
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {
		LastExamBean bean = (LastExamBean) data;
		// A nonzero errcode shows errmsg in a toast and switches all four sections to their nodata
		// panels.
		if (bean.getErrcode() != 0) {
			Toast.makeText(this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
			xueya_nodata.setVisibility(View.VISIBLE);
			xuezhi_nodata.setVisibility(View.VISIBLE);
			xuetang_nodata.setVisibility(View.VISIBLE);
			tizhong_nodata.setVisibility(View.VISIBLE);
			tizhong_data.setVisibility(View.GONE);
			xueya_data.setVisibility(View.GONE);
			xuetang_data.setVisibility(View.GONE);
			xuezhi_data.setVisibility(View.GONE);

		} else {

			// Each section below checks only its own timestamp, so any mix of sections can show
			// data.
			LastExamBean.ExamInfo info = bean.getData();

			// The timestamps are strings of Unix seconds and are multiplied by 1000 for Date, so
			// "1700000000" becomes 1,700,000,000,000 ms. A non-blank value that is not a whole
			// number makes Long.parseLong throw NumberFormatException.
			if (info.getBp_time() != null
					&& info.getBp_time().trim().length() > 0) {

				xueya_nodata.setVisibility(View.GONE);
				xueya_data.setVisibility(View.VISIBLE);

				String pr_result = info.getPr_result();
				if (pr_result != null && pr_result.trim().length() > 0) {
					pr_result = "、" + pr_result;
				}

				// A result that is null or only spaces after trim shows "无".
				if (info.getBlood_pressure_result() != null
						&& !info.getBlood_pressure_result().trim().equals("")) {

					xueya_result.setText(info.getBlood_pressure_result());
				} else {
					xueya_result.setText("无");
				}

				int blood = daysBetween(new Date(), new Date(
						Long.parseLong(info.getBp_time()) * 1000));
				// Zero means the same local day, so the clock time of entry is shown. Otherwise the
				// whole-day count is shown, which is negative for a time in the future.
				if (blood == 0) {
					xueya_time.setText(transferLongToDate(
							"HH:mm",
							Long.valueOf(Long.parseLong(info.getBp_time())
									* 1000)) + "录入");
				} else {
					// Recomputed with a fresh Date; for example, a time two local midnights ago
					// shows "2天前录入".
					xueya_time
							.setText(daysBetween(
									new Date(),
									new Date(Long.parseLong(info.getBp_time()) * 1000))
									+ "天前录入");
				}
				// Values are shown as the strings received, with no units or formatting added
				// here.
				shousuoya.setText(info.getSystolic_pressure());
				shuzhangya.setText(info.getDiastolic_pressure());
				pingjunya.setText(info.getPulse_pressure());
				mailv.setText(info.getPr());
				// Unlike the result check above, this one does not trim, so a value of only spaces
				// is shown as it is.
				if (info.getPr_result() != null
						&& !info.getPr_result().equals("")) {
					mainlv2.setText(info.getPr_result());
				} else {
					mainlv2.setText("无");
				}

			} else {
				xueya_nodata.setVisibility(View.VISIBLE);
				xueya_data.setVisibility(View.GONE);
			}

			// Lipid section, keyed on bf_time, with the same time display as blood pressure.
			if (info.getBf_time() != null
					&& info.getBf_time().trim().length() > 0) {

				xuezhi_data.setVisibility(View.VISIBLE);
				xuezhi_nodata.setVisibility(View.GONE);

				if (info.getHyperlipemia() != null
						&& !info.getHyperlipemia().equals("")) {
					xuezhi_result.setText(info.getHyperlipemia());
				} else {
					xuezhi_result.setText("无");
				}
				int blood = daysBetween(new Date(), new Date(
						Long.parseLong(info.getBf_time()) * 1000));
				if (blood == 0) {
					xuezhi_time.setText(transferLongToDate(
							"HH:mm",
							Long.valueOf(Long.parseLong(info.getBf_time())
									* 1000)) + "录入");
				} else {
					xuezhi_time
							.setText(daysBetween(
									new Date(),
									new Date(Long.parseLong(info.getBf_time()) * 1000))
									+ "天前录入");
				}
				zongdanguchun.setText(info.getChol());
				gaomiduzhidanbai.setText(info.getHdl_chol());
				ganyousanzhi.setText(info.getTrig());
				dimiduzhidanbai.setText(info.getCalc_ldl());
				naozuzhong.setText(info.getTc_hdl());

				// Trimmed check, so whitespace alone falls back to "无".
				if (info.getTc_hdl_result() != null
						&& !info.getTc_hdl_result().trim().equals("")) {
					maicuzhong.setText(info.getTc_hdl_result());
				} else {
					maicuzhong.setText("无");
				}
			} else {
				xuezhi_data.setVisibility(View.GONE);
				xuezhi_nodata.setVisibility(View.VISIBLE);
			}

			// Glucose section, keyed on bg_time.
			if (info.getBg_time() != null
					&& info.getBg_time().trim().length() > 0) {

				xuetang_nodata.setVisibility(View.GONE);
				xuetang_data.setVisibility(View.VISIBLE);

				// Untrimmed check, as with the pulse rate result.
				if (info.getResult() != null && !info.getResult().equals("")) {

					xuetang_result.setText(info.getResult());
				} else {
					xuetang_result.setText("无");
				}

				int blood = daysBetween(new Date(), new Date(
						Long.parseLong(info.getBg_time()) * 1000));
				if (blood == 0) {
					xuetang_time.setText(transferLongToDate(
							"HH:mm",
							Long.valueOf(Long.parseLong(info.getBg_time())
									* 1000)) + "录入");
				} else {
					xuetang_time
							.setText(daysBetween(
									new Date(),
									new Date(Long.parseLong(info.getBg_time()) * 1000))
									+ "天前录入");
				}
				xuetangzhi.setText(info.getBlood_glucose());
				leixing.setText(info.getBg_type());
			} else {
				xuetang_nodata.setVisibility(View.VISIBLE);
				xuetang_data.setVisibility(View.GONE);
			}

			// Weight section, keyed on up_time, which shows weight, height and BMI.
			if (info.getUp_time() != null
					&& info.getUp_time().trim().length() > 0) {

				tizhong_nodata.setVisibility(View.GONE);
				tizhong_data.setVisibility(View.VISIBLE);

				if (info.getBmi_result() != null
						&& !info.getBmi_result().equals("")) {
					tizhong_result.setText(info.getBmi_result());
				} else {
					tizhong_result.setText("无");
				}

				int blood = daysBetween(new Date(), new Date(
						Long.parseLong(info.getUp_time()) * 1000));
				if (blood == 0) {
					tizhong_time.setText(transferLongToDate(
							"HH:mm",
							Long.valueOf(Long.parseLong(info.getUp_time())
									* 1000)) + "录入");
				} else {
					tizhong_time
							.setText(daysBetween(
									new Date(),
									new Date(Long.parseLong(info.getUp_time()) * 1000))
									+ "天前录入");
				}
				tizhong.setText(info.getWeight());
				shengao.setText(info.getHeight());
				bmi.setText(info.getBmi());

			} else {
				tizhong_nodata.setVisibility(View.VISIBLE);
				tizhong_data.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * For example, "HH:mm" with a time of 14:05 local gives "14:05", and the caller appends "录入".
	 */
	private String transferLongToDate(String dateFormat, Long millSec) {
		// Formats with the device's default locale and time zone, the same zone in which
		// daysBetween counts days.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

	/**
	 * Returns smdate's local day number minus bdate's; callers pass now first, so past entries
	 * give positive counts.
	 */
	public static int daysBetween(Date smdate, Date bdate) {
		long between_days = 0;

		// Both times are shifted to the device's time zone and cut to whole days before
		// subtracting, so this counts local midnights crossed, not 24-hour spans. An entry at
		// 23:59 local read at 00:01 local gives 1, while one 23 hours old within the same local
		// day gives 0. A bdate later than smdate gives a negative count. The 86,400,000 ms per
		// day fits in an int.
		TimeZone tz = TimeZone.getDefault();
		// getOffset is taken at each instant, so daylight saving applies separately to each of the
		// two times.
		long smLocal = smdate.getTime() + tz.getOffset(smdate.getTime());
		long bLocal = bdate.getTime() + tz.getOffset(bdate.getTime());
		between_days = (smLocal / (1000 * 60 * 60 * 24) - bLocal
				/ (1000 * 60 * 60 * 24));

		// The cast wraps only for dates about 5.8 million years apart.
		return (int) between_days;
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall to default and do nothing; each listed id hands its entry activity
		// class to loadActivityNorm.
		switch (v.getId()) {
		case R.id.xueya_input:
			loadActivityNorm(HealthBloodPressAddActivity.class);
			break;
		case R.id.xuezhi_input:
			loadActivityNorm(HealthLipidAddActivity.class);
			break;
		case R.id.xuetang_input:
			loadActivityNorm(HealthSugarAddActivity.class);
			break;
		case R.id.tizhong_input:
			loadActivityNorm(HealthWeightAddActivity.class);
			break;
		default:
			break;
		}
	}
}
