/*
 * Shows one medical record identified by the "applyID" intent extra. initView binds the many text
 * fields and the prescription grid. initData posts that id as record_id, and processJsonData
 * parses a BingliBean and fills the views through write2View. Prescriptions go into cf_list, which
 * backs CFAdapter. Tapping one opens ChufangActivity with the whole list and the tapped position.
 * Tapping yijian opens YijianshuActivity only when the record's conclusion is 1.
 */
package com.melmerio.app.view.activity.health.healtharchive;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.yzp.BingliBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MGridView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class BinglibenActivity extends BaseUserActivity implements
		View.OnClickListener {

	private View view;
	private TextView name;

	private TextView sex;
	private TextView age;
	private TextView phone;
	private TextView marry;
	private TextView zhiye;
	private TextView jiguan;
	private TextView address;
	private TextView guomin;
	private TextView hospital;
	private TextView keshi;
	private TextView doctor;
	private TextView date;
	private TextView jiwang;
	private TextView xianbing;
	private TextView zhenduan;
	private TextView zhusu;
	private TextView yijian;

	private MGridView chufang;
	private TextView jianyi;
	/**
	 * Shared by CFAdapter and the grid click handler; only write2View adds to it.
	 */
	public ArrayList<BingliBean.BingliInfo.Chufang> cf_list = new ArrayList<BingliBean.BingliInfo.Chufang>();
	private TextView health_advice, show_more;
	/**
	 * Tracks whether the long health guidance is expanded; flipped by each tap on show_more.
	 */
	private boolean isShowMore = false;
	private ImageView arrow;
	private TextView myzhenduan;
	private View myzhengduan_layout;
	private TextView health_advice_tips;
	private CFAdapter adapter;
	/**
	 * Read from the intent extras in initView; when null, initData skips the request.
	 */
	private String applyID;
	private BingliBean bean;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_bingliben, null);
		health_advice_tips = (TextView) view.findViewById(R.id.id_health_advice_tips);
		health_advice = (TextView) view.findViewById(R.id.health_advice);
		show_more = (TextView) view.findViewById(R.id.show_more);
		arrow = (ImageView) view.findViewById(R.id.arrow);
		name = (TextView) view.findViewById(R.id.name);
		sex = (TextView) view.findViewById(R.id.sex);
		age = (TextView) view.findViewById(R.id.age);
		phone = (TextView) view.findViewById(R.id.phone);

		marry = (TextView) view.findViewById(R.id.marry);
		zhiye = (TextView) view.findViewById(R.id.zhiye);
		jiguan = (TextView) view.findViewById(R.id.jiguan);
		address = (TextView) view.findViewById(R.id.address);
		guomin = (TextView) view.findViewById(R.id.guomin);

		hospital = (TextView) view.findViewById(R.id.hospital);
		keshi = (TextView) view.findViewById(R.id.keshi);
		doctor = (TextView) view.findViewById(R.id.doctor);
		date = (TextView) view.findViewById(R.id.date);

		jiwang = (TextView) view.findViewById(R.id.jiwang);
		xianbing = (TextView) view.findViewById(R.id.xianbing);
		zhenduan = (TextView) view.findViewById(R.id.zhenduan);
		myzhenduan = (TextView) view.findViewById(R.id.myzhenduan);
		myzhengduan_layout = view.findViewById(R.id.myzhengduan_layout);
		zhusu = (TextView) view.findViewById(R.id.zhusu);

		yijian = (TextView) view.findViewById(R.id.yijian);
		jianyi = (TextView) view.findViewById(R.id.jianyi);

		chufang = (MGridView) view.findViewById(R.id.chufang);
		yijian.setOnClickListener(this);

		cf_list.clear();
		adapter = new CFAdapter();
		chufang.setAdapter(adapter);

		// The caller must put extras in the intent: getExtras returns null without any, and
		// getString would then throw.
		Bundle bundle = getIntent().getExtras();
		applyID = bundle.getString("applyID");

		chufang.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (cf_list != null) {
					BingliBean.BingliInfo.Chufang chufang = cf_list.get(position);
					Bundle send = new Bundle();
					// The whole prescription list travels with the tapped position, so the next
					// screen can show the chosen item among all of them.
					send.putSerializable("chufangInfo", cf_list);
					send.putInt("chufang_position", position);
					loadActivityNorm(ChufangActivity.class, send);

				}

			}
		});

		// Gives focus to the name field, in touch mode too, so focus starts at the top of the
		// layout.
		name.setFocusable(true);
		name.setFocusableInTouchMode(true);
		name.requestFocus();
		name.requestFocusFromTouch();

		return view;
	}

	@Override
	protected String setTitle() {
		return getString(R.string.bingli_bingliben);
	}

	@Override
	protected void initData() {
		// Without a record id only a toast is shown and the views keep their layout defaults.
		if (applyID == null)
			Toast.makeText(this, getString(R.string.bingli_no_bingli),
					Toast.LENGTH_SHORT).show();
		else {

			RequestParams params = new RequestParams();
			params.add("uid",
					SpTools.getString(BinglibenActivity.this,
							"key_user_id", "0"));
			params.add("access_token", SpTools.getString(BinglibenActivity.this,
					"key_access_token", ""));
			params.add("record_id", applyID);
			List<String> ls = new ArrayList<String>();
			ls.add("uid="
					+ SpTools.getString(BinglibenActivity.this,
							"key_user_id", "0"));
			ls.add("access_token="
					+ SpTools.getString(BinglibenActivity.this,
							"key_access_token", ""));
			ls.add("record_id=" + applyID);
			doHttpRequest(UserServer.USER_BINGLIBEN_INFO, params,
					HttpUtils.HttpMethod.POST, Operation.BINGLIBEN, ls,
					1);
		}
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		// Only the BINGLIBEN request is sent from this screen, so every response is parsed as
		// BingliBean.
		return mGson.fromJson(returnJson, BingliBean.class);
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {
		bean = ((BingliBean) data);
		BingliBean.BingliInfo bl = bean.getData();
		// Guidance sits on the outer bean; copying it into the info object lets write2View read
		// everything from one place.
		if (bl != null)
			bl.setHealth_guidance(bean.getHealth_guidance());
		// Conclusion 0 shows "无" on yijian; onClick opens the opinion screen only for conclusion
		// 1.
		if (bean != null && bean.getConclusion() == 0) {
			yijian.setText("无");
		}
		write2View(bl);

	}

	private void write2View(BingliBean.BingliInfo bl) {

		if (bl != null) {
			final String healthGuidance = bl.getHealth_guidance();
			if (healthGuidance != null && healthGuidance.length() != 0) {
				// Guidance up to 100 characters is shown whole with the toggle hidden. Longer text
				// shows its first 100 characters plus "..." and the toggle. For 150 characters,
				// one tap shows all 150 with the up arrow, and a second tap collapses it again.
				if(healthGuidance.length()<=100){
					health_advice.setText(healthGuidance);
					show_more.setVisibility(View.GONE);
					arrow.setVisibility(View.GONE);
				}else{
					health_advice.setText(healthGuidance.substring(0, 100) + "...");
					show_more.setVisibility(View.VISIBLE);
					arrow.setVisibility(View.VISIBLE);
					show_more.setText("点击显示更多");
					arrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
					show_more.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if (!isShowMore) {
								isShowMore = true;
								health_advice.setText(healthGuidance);
								arrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
								show_more.setText("收起");
							} else {
								isShowMore = false;
								health_advice.setText(healthGuidance.subSequence(0, 100) + "...");
								arrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
								show_more.setText("点击显示更多");
							}
						}
					});
				
				}
			} else {
				// Null or empty guidance hides the section's tip title and shows a placeholder.
				health_advice_tips.setVisibility(View.GONE);
				health_advice.setText("暂无健康指导意见");
				show_more.setVisibility(View.GONE);
				arrow.setVisibility(View.GONE);
			}

			name.setText(bl.getUserName());
			sex.setText(bl.getSex());
			// Appending "" turns a numeric age into text, so setText does not take it as a string
			// resource id.
			age.setText(bl.getAge() + "");
			phone.setText(bl.getPhone());

			marry.setText(bl.getMarriage_code());
			zhiye.setText(bl.getJob_type());
			jiguan.setText(bl.getCensus_address());
			address.setText(bl.getAddress());
			guomin.setText(bl.getYp_allergic());

			hospital.setText(bl.getHosname());
			keshi.setText(bl.getDeptname());
			doctor.setText(bl.getDoctorName());
			date.setText(bl.getCr_time());

			jiwang.setText(bl.getPast_history());
			xianbing.setText(bl.getIll_history());
			zhusu.setText(bl.getMain_diag());
			zhenduan.setText(bl.getDiagnose_name());
			// The custom diagnosis row is hidden when that value is null or empty.
			if (bl.getCustom_diagnose() != null && bl.getCustom_diagnose().length() > 0)
				myzhenduan.setText(bl.getCustom_diagnose());
			else
				myzhengduan_layout.setVisibility(View.GONE);

			jianyi.setText(bl.getDoc_advise());
			// cf_list is only appended here, so each response adds to the rows already there.
			cf_list.addAll(bl.getChufang());
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Nothing happens before a response arrives or when conclusion is not 1; the hospital name
		// is taken from the text already displayed.
		if (v.getId() == R.id.yijian) {
			if (bean != null && bean.getConclusion() == 1) {
				Bundle send = new Bundle();
				send.putString("record_id", applyID);
				send.putString("hospital", hospital.getText().toString());
				loadActivityNorm(YijianshuActivity.class, send);
			}
		}
	}

	/**
	 * Renders each prescription as one TextView showing its type label and recipe code. getItem
	 * and getItemId are placeholders, because the click handler reads cf_list by position
	 * directly.
	 */
	private class CFAdapter extends BaseAdapter {

		/**
		 * Indexed by type minus one: "1" gives "西", "2" gives "草".
		 */
		final String[] types = new String[] { "西", "草" };

		@Override
		public int getCount() {
			return cf_list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			// A recycled row is reused as is and only its text is reset.
			if (convertView == null)
				textView = (TextView) View.inflate(BinglibenActivity.this,
						R.layout.item_chufang, null);
			else
				textView = (TextView) convertView;

			BingliBean.BingliInfo.Chufang cfInfo = cf_list.get(position);
			// A type of "2" with recipe code X renders as "(草)X". A non-numeric type throws
			// NumberFormatException, and a value outside 1..2 throws
			// ArrayIndexOutOfBoundsException.
			String str_type = "(" + types[Integer.parseInt(cfInfo.getType()) - 1]
					+ ")";
			textView.setText(str_type + cfInfo.getRecipe_code());

			return textView;
		}

	}

}
