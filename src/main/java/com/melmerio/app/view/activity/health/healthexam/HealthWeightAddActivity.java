/*
 * Screen where the user enters a height and a weight and submits both to the health server.
 * onStart gets the server, wires the views and reads uid, access token and display name from
 * shared preferences. Tapping save validates the fields, then sends the values together with a
 * sign list of "key=value" strings built from the same data. The activity is its own
 * ServiceListener, so serviceSuccess reads the reply as a BaseBean and closes the screen on
 * errcode "0", otherwise showing the server's message.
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

public class HealthWeightAddActivity extends BaseActivity implements View.OnClickListener,ServiceListener{
	private TextView title,back,saveData,time;
	private HealthServer healthServer;
	private String uid="0";
	private String access_token="";
	private String height,weight;
	private EditText heightEditText,weightEditText;
	private String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_weight_add);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs every time the screen becomes visible, so the server, listeners, filters
		// and displayed time are all set up again on each return.
		healthServer = YdyBusinessFactory.create().createHealthServer();
		initUI();
		getInitData();
		
	}
	private void initUI(){
		title =(TextView)findViewById(R.id.title);
		back =(TextView)findViewById(R.id.back);
		saveData =(TextView)findViewById(R.id.id_save_data);
		time = (TextView)findViewById(R.id.id_time);
		saveData.setVisibility(View.VISIBLE);
		saveData.setText(R.string.save_btn);
		heightEditText =(EditText)findViewById(R.id.id_height);
		weightEditText =(EditText)findViewById(R.id.id_weight);
		// The phone input type brings up a dial-pad style keyboard for both fields.
		heightEditText.setInputType(InputType.TYPE_CLASS_PHONE);
		weightEditText.setInputType(InputType.TYPE_CLASS_PHONE);
		VerifyTools.setPricePoint(weightEditText);
		title.setText("录入体重");
		back.setOnClickListener(this);
		saveData.setOnClickListener(this);
		// Dividing by 1000 turns the current milliseconds into seconds for Tools.getDate; this
		// time is only shown and is not sent with the request.
		time.setText(Tools.getDate(System.currentTimeMillis() / 1000l, "yyyy/MM/dd HH:mm:ss"));
		// One stateless filter instance is shared by both fields.
		heightEditText.setFilters(new InputFilter[]{filter});
		weightEditText.setFilters(new InputFilter[]{filter});
	}
	private void getInitData(){
		// With nothing stored, uid falls back to "0" and the token to an empty string.
		uid = SpTools.getString(this, "key_user_id", "0");
		access_token = SpTools.getString(this, "key_access_token", "");
		userName = Tools.getDefaultName(this);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				onBackPressed();
				// The keyboard is hidden after leaving, since the height field may still hold
				// focus.
				this.hideSearchSoftInput(heightEditText);
				break;
				
			case R.id.id_save_data:
				if(checkForm()){
					saveData();
				}
				break;
		}
	}
	private boolean checkForm() {
		// Because && short-circuits, weight is checked first and height only when weight passes,
		// so at most one error is reported per tap.
		return Tools.checkTiZhongForm(this,weightEditText, "体重") && Tools.checkShenGaoForm(this,heightEditText, "身高");
	}
	private void saveData() {
		height = heightEditText.getText().toString();
		weight = weightEditText.getText().toString();
		RequestParams la = new RequestParams();
		la.put("uid", uid);
		la.put("height", height);
		la.put("weight", weight);
		la.put("source", "4");
		la.put("source_detail", userName);
		la.put("access_token", access_token);
		// The sign list repeats the params as "key=value" strings in the same order, but empty
		// uid, height, weight or userName are left out while they are still put into the params;
		// source and access_token are always added, even when the token is empty.
		List<String> signList = new ArrayList<String>();
		if (uid != null && !TextUtils.isEmpty(uid)){
			signList.add("uid=" + uid);
		}
		if (height != null && !TextUtils.isEmpty(height)){
			signList.add("height=" + height);
		}
		if (weight != null && !TextUtils.isEmpty(weight)){
			signList.add("weight=" + weight);
		}
		signList.add("source=4");
		if (userName != null && !TextUtils.isEmpty(userName)){
			signList.add("source_detail=" + userName);
		}
		signList.add("access_token=" + access_token);
		healthServer.addHealthWeightData(la, this, Operation.ADD_WEIGHT, signList);
	}
	@Override
	public void serviceBefore(boolean needLoad, Object returnObj,
			Operation operation) {
		
	}
	@Override
	public void serviceSuccess(Object returnObj, Operation operation,
			byte[] orginData) {
		// The loading bar is cancelled before the isFinishing check so it never outlives the
		// screen.
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		String result = returnObj.toString();
		if(isFinishing()){
			return;
		}
		switch (operation) {
			case ADD_WEIGHT:
				BaseBean baseBean = gson.fromJson(result, BaseBean.class);
				// Here errcode is compared as the string "0", not as a number.
				if(baseBean.getErrcode().equals("0")){
					Tools.toast(this, "录入数据成功");
					onBackPressed();
					this.hideSearchSoftInput(heightEditText);
				}else{
					Tools.toast(this, baseBean.getErrmsg());
				}
				break;
		}
	}
	@Override
	public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
		LoadingBar.CancelLoading();
		Tools.toastInCenter(this, R.string.net_error);
	}
	
	/**
	 * Returning "" drops an input whose whole text is one space, and returning null keeps any
	 * other input unchanged; pasted text that mixes spaces with other characters passes through.
	 */
	private InputFilter filter = new InputFilter() {
	    public CharSequence filter(CharSequence source, int start, int end,
	                               Spanned dest, int dstart, int dend) {
	        if (" ".contentEquals(source)){ // drop typed spaces
	            return "";
	        }
	        return null;
	    }
	};
}
