/*
 * Shows the personal package offer. initView keeps the serialized package passed in the intent,
 * and initData posts the user's id and token for the package list. processResponseJson parses the
 * reply into a HealthPackageBean, and processJsonData shows the apply_A count, the first entry's
 * explanation and its price. Clicks forward the package to either the info screen or the purchase
 * screen.
 */
package com.melmerio.app.view.activity.user.healthpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalPackageActivity extends BaseUserActivity implements View.OnClickListener {
	private View view;
	private TextView tv_price,tv_explain,tv_applytime;
	private Serializable packages;
	private View bt_buy;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_personal_package,null);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_explain = (TextView) view.findViewById(R.id.tv_explain);
		tv_applytime = (TextView) view.findViewById(R.id.tv_applytime);
		bt_buy = view.findViewById(R.id.bt_buy);
		bt_buy.setOnClickListener(this);
		// getExtras() must be non-null here or this line throws; a missing package key leaves
		// packages null.
		packages = getIntent().getExtras().getSerializable("package");
		return view;
	}

	@Override
	protected String setTitle() {
		return "个人套餐";
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.bt_switch:
			// Only a HealthPackageBean value takes this branch: the activity finishes and the info
			// screen opens with the same package. A null or other value goes on to the buy case.
			if (packages != null && packages instanceof HealthPackageBean) {
				rootView.setVisibility(View.GONE);
				this.finish();
				Bundle send = new Bundle();
				send.putSerializable("package",packages);
				loadActivityNorm(HealthPackageInfoActivity.class, send);
				break;
			}
			// otherwise falls through to the buy action
		case R.id.bt_buy:
			// The buy screen receives packages as it is, which may be null if the intent carried
			// no package.
			Bundle send1 = new Bundle();
			send1.putSerializable("package",packages);
			loadActivityNorm(BuyPersonalPackageActivity.class, send1);
			break;
		}
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams();
		params.add("uid",SpTools.getString(this,"key_user_id","0"));
		params.add("access_token", SpTools.getString(this, "key_access_token",""));

		List<String> ls = new ArrayList<>();
		ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
		ls.add("access_token="+SpTools.getString(this, "key_access_token",""));
		doHttpRequest(UserServer.USER_PACKAGE_LIST, params, HttpUtils.HttpMethod.POST, Operation.Package_List, ls, 1);
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		// The whole reply is parsed as a HealthPackageBean with the shared mGson instance.
		return mGson.fromJson(returnJson,HealthPackageBean.class);
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {

		// Assumes data is a HealthPackageBean with a non-null packages part and at least one data
		// entry; an empty list would throw at get(0).
		HealthPackageBean hpbean = (HealthPackageBean)data;

		int personalPackageTimes =  hpbean.getPackages().getApply_A();
		String temp = hpbean.getData().get(0).getExplain();

		tv_applytime.setText(personalPackageTimes+"次");
		// In Java source "\\r\\n" is the four characters backslash, r, backslash, n. So an
		// explanation holding that literal escaped text, such as a\r\nb, is shown on two real
		// lines.
		String explain = temp.replace("\\r\\n","\n");
		tv_explain.setText(explain);
		// The price is the first entry's selling value, prefixed with a full-width yen sign.
		tv_price.setText("￥" + hpbean.getData().get(0).getSelling_value());


	}


}
