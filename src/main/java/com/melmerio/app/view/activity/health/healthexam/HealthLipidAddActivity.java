/*
 * Lets the user type up to four blood lipid values and send them to the server. onStart creates
 * the server, sets up the fields with a keyboard type and a filter that drops spaces, stamps the
 * current time, and reads the user id, token and default name. A Save click runs checkNull, then
 * checkForm, and only when checkForm passes does saveData post the values. serviceSuccess reports
 * the result, and on error code "0" it closes the page.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 血脂数据，血脂录入页面
 */
public class HealthLipidAddActivity extends BaseActivity implements
		View.OnClickListener, ServiceListener {

	private TextView title, back, saveData, time;
	private EditText total_danguchun, gaomidu, ganyousanzhi, dimidu;
	private HealthServer healthServer;
	private String uid = "0", access_token = "";
	private String chol;		// 总胆固醇
	private String hdl_chol;		// 高密度脂蛋白
	private String trig;	// 甘油三酯
	private String calc_ldl;	// 低密度脂蛋白
	/**
	 * Filled from Tools.getDefaultName and sent as source_detail.
	 */
	private String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.health_lipid_add);
	}

	@Override
	protected void onStart() {
		super.onStart();
		healthServer = YdyBusinessFactory.create().createHealthServer();
		initUI();
		getInitData();
	}

	private void initUI() {
		title = (TextView) findViewById(R.id.title);
		back = (TextView) findViewById(R.id.back);
		saveData = (TextView) findViewById(R.id.id_save_data);
		time = (TextView) findViewById(R.id.id_time);
		saveData.setVisibility(View.VISIBLE);
		saveData.setText(R.string.save_btn);
		total_danguchun = (EditText) findViewById(R.id.id_total_danguchun);
		gaomidu = (EditText) findViewById(R.id.id_gaomidu);
		ganyousanzhi = (EditText) findViewById(R.id.id_ganyousanzhi);
		dimidu = (EditText) findViewById(R.id.id_dimidu);
		VerifyTools.setPricePoint(total_danguchun);
		VerifyTools.setPricePoint(gaomidu);
		VerifyTools.setPricePoint(ganyousanzhi);
		VerifyTools.setPricePoint(dimidu);
		title.setText("录入血脂");
		back.setOnClickListener(this);
		saveData.setOnClickListener(this);
		// The phone input class brings up a numeric-style keyboard for the four values.
		total_danguchun.setInputType(InputType.TYPE_CLASS_PHONE);
		gaomidu.setInputType(InputType.TYPE_CLASS_PHONE);
		ganyousanzhi.setInputType(InputType.TYPE_CLASS_PHONE);
		dimidu.setInputType(InputType.TYPE_CLASS_PHONE);
		// setFilters replaces each field's filter array with just the space filter; the one filter
		// instance is shared because it keeps no state.
		total_danguchun.setFilters(new InputFilter[]{filter});
		gaomidu.setFilters(new InputFilter[]{filter});
		ganyousanzhi.setFilters(new InputFilter[]{filter});
		dimidu.setFilters(new InputFilter[]{filter});
		// The clock shown is taken when onStart runs and is passed to getDate in seconds; it is
		// not sent with the request.
		time.setText(Tools.getDate(System.currentTimeMillis() / 1000, "yyyy/MM/dd HH:mm:ss"));
	}

	private void getInitData() {
		uid = SpTools.getString(this, "key_user_id", "0");
		access_token = SpTools.getString(this, "key_access_token",	"");
		userName = Tools.getDefaultName(this);
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.back:
            onBackPressed();
			// Hides the keyboard after leaving so it does not stay on screen.
			hideSearchSoftInput(ganyousanzhi);
			break;
		case R.id.id_save_data:
			// checkNull only shows a toast and does not stop the flow; an all-blank form is still
			// rejected by the first clause of checkForm, so nothing is sent.
			checkNull();
			if(checkForm()) {
				saveData();
			};
			break;
		default:
			break;
		}
	}

	/**
	 * Saving needs at least one non-blank field, and every non-blank field must pass its check.
	 * The checks stop at the first non-blank field that fails, so only its message is shown.
	 */
	private boolean checkForm() {
		// Example: with only the HDL field holding "1.2", the first clause is true, the blank
		// fields pass their clauses without being checked, and only the HDL check decides the
		// result.
		return (!total_danguchun.getText().toString().trim().equals("") || !gaomidu.getText().toString().trim().equals("")
				|| !ganyousanzhi.getText().toString().trim().equals("") || !dimidu.getText().toString().trim().equals(""))
				&& (total_danguchun.getText().toString().trim().equals("") || Tools.checkDanguChunForm(this, total_danguchun, "总胆固醇"))
				&& (gaomidu.getText().toString().trim().equals("") || Tools.checkGaomiduForm(this, gaomidu, "高密度脂蛋白"))
				&& (ganyousanzhi.getText().toString().trim().equals("") || Tools.checkGyszForm(this, ganyousanzhi, "甘油三脂"))
				&& (dimidu.getText().toString().trim().equals("") || Tools.checkDmdForm(this, dimidu, "低密度脂蛋白"));
	}
	private boolean checkForm1() {
		return Tools.checkDanguChunForm(this, total_danguchun, "总胆固醇")
				&& Tools.checkGaomiduForm(this, gaomidu, "高密度脂蛋白")
				&& Tools.checkGyszForm(this, ganyousanzhi, "甘油三脂")
				&& Tools.checkDmdForm(this, dimidu, "低密度脂蛋白");
	}

	private void checkNull() {
		if(total_danguchun.getText().toString().trim().equals("") && gaomidu.getText().toString().trim().equals("") && ganyousanzhi.getText().toString().trim().equals("") && dimidu.getText().toString().trim().equals("")){
			Tools.toastInCenter(this, "提交的数据不能为空");
		}
	}

	/**
	 * The raw text is sent, not the trimmed text that the checks used, and blank fields go into
	 * params as empty strings.
	 */
	private void saveData() {
		chol = total_danguchun.getText().toString();
		hdl_chol = gaomidu.getText().toString();
		trig = ganyousanzhi.getText().toString();
		calc_ldl = dimidu.getText().toString();
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("chol", chol);
		params.put("hdl_chol", hdl_chol);
		params.put("trig", trig);
		params.put("calc_ldl", calc_ldl);
		params.put("source", "4");
		params.put("source_detail", userName);
		params.put("access_token", access_token);
		List<String> values = new ArrayList<String>();
		// Unlike params, values only holds non-empty entries. Example: with only chol "5.2", it is
		// uid, chol=5.2, source=4, source_detail and access_token.
		if(uid != null && !TextUtils.isEmpty(uid)){
			values.add("uid=" + uid);
		}
		if(chol != null && !TextUtils.isEmpty(chol)){
			values.add("chol=" + chol);
		}
		if(hdl_chol != null && !TextUtils.isEmpty(hdl_chol)){
			values.add("hdl_chol=" + hdl_chol);
		}
		if(trig != null && !TextUtils.isEmpty(trig)){
			values.add("trig=" + trig);
		}
		if(calc_ldl != null && !TextUtils.isEmpty(calc_ldl)){
			values.add("calc_ldl=" + calc_ldl);
		}
		values.add("source=4");
		if(userName != null && !TextUtils.isEmpty(userName)){
			values.add("source_detail=" + userName);
		}
		values.add("access_token=" + access_token);
		// The reply comes back to serviceSuccess or serviceFailure tagged ADD_LIPID.
		healthServer.addLipidPressureData(params, this, Operation.ADD_LIPID,
				values);
	}

	@Override
	public void serviceSuccess(Object tag, Operation operation,
							   byte[] paramArrayOfByte) {
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		String result = tag.toString();
		if (isFinishing()) {
			return;
		}
		switch (operation) {
			case ADD_LIPID:
				BaseBean baseBean = gson.fromJson(result, BaseBean.class);
				// Here errcode is compared as a string. On "0" the page shows a toast, hides the
				// keyboard and closes, so the list page reloads when it resumes.
				if(baseBean.getErrcode().equals("0")){
					Tools.toast(this, "录入数据成功");
					hideSearchSoftInput(ganyousanzhi);
					onBackPressed();
				} else {
					Tools.toast(this, baseBean.getErrmsg());
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void serviceFailure(int errorCode, Object msg, Operation operation) {
		LoadingBar.CancelLoading();
		// A failure only shows a toast, and the form keeps its input so the user can try again.
		Tools.toastInCenter(this, R.string.net_error);
	}

    @Override
    public void serviceBefore(boolean isNetwork, Object tag,
			Operation operation) {

	}
	private InputFilter filter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			// The filter drops input only when the inserted text is exactly one space; a paste
			// such as " 5" is not equal to " " and is kept whole. Returning null accepts the input
			// unchanged.
			if (source.toString().equals(" ")) {/*禁止输入空格*/
				return "";
			}
			return null;
		}
	};
}
