/*
 * Lets the user record family illness history through a grid of checkable illness names, a switch
 * for whether any history exists, a dialog for adding a custom name, and a save action. Intent
 * extras are read by initData into the current selection, and initUI merges them into the full
 * list the adapter shows. Three shared lists carry the state: drug_allergy_medical holds every
 * displayed entry, tempPutData the checked ones, and my_allergy_medical the selected names. A
 * successful add appends the server's new id to all three; saving sends the checked ids and leaves
 * on success.
 */
package com.melmerio.app.view.activity.health.healthinfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.beans.bean.healthinfo.AddDrugBean;
import com.melmerio.app.common.beans.bean.healthinfo.MedicalDataBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MSwitchView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HistoryInfoServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 家族病史设置页面.
 *
 */
public class FatherIllSetActivity extends BaseActivity implements View.OnClickListener,
				ServiceListener {

	private GridView gridview;

	private Adapter mAdapter;
	/**
	 * Entries currently checked. Their ids are what saveData sends, and the adapter ticks a box
	 * when its id appears here. It is seeded from the intent, then changed by checkbox taps and
	 * successful adds.
	 */
	private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<MedicalDataBean.MedicalData.Medical>();

	private HistoryInfoServer historyInfoServer;

	/**
	 * Every entry shown in the grid. initData replaces it with the intent's list, and it is later
	 * extended with selected names missing from it and with newly added illnesses.
	 */
	private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<MedicalDataBean.MedicalData.Medical>();

	/**
	 * Selected names split from the intent string, matched by position with
	 * my_drug_allergys_id_ls.
	 */
	private List<String> my_allergy_medical = new ArrayList<String>();

	private Button addBtn;
	private Dialog myDialog2;
	private String my_drug_allergy;
	private String my_drug_allergy_ids;
	private String[] my_drug_allergys;
	private String[] my_drug_allergys_id_arr;
	/**
	 * After initData this is a fixed-size view over the split id array, and it is only read by
	 * index.
	 */
	private List<String> my_drug_allergys_id_ls = new ArrayList<String>();
	private MSwitchView remind_switchview01;
	/**
	 * Values of switch_status; saveData sends the checked ids only while it equals OPEN.
	 */
	public static final String OPEN = "1";
	public static final String CLOSE = "-1";
	private TextView bt_ok, bt_cancel;
	private EditText inputContent;
	private View drugs_view;
	private String uid,access_token;
	/**
	 * Text last submitted from the dialog. serviceSuccess reuses it as the new entry's name, so it
	 * must still hold that text when the AddIllness reply arrives.
	 */
	private String input = "";
	private TextView allergy_tips;
	private String switch_status = OPEN;
	private List<String> tempStrs = new ArrayList<String>();
	/**
	 * Sent as the type parameter on save. onCreate assigns it through the protected setType, so an
	 * overriding class changes the value sent.
	 */
	protected String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_allergy_set);
		// All setup runs once on creation, so returning to the activity keeps the current state.
		historyInfoServer = YdyBusinessFactory.create()
						.createHistoryInfoServer();

		// initData must run before initUI, which reads the lists and the name string it fills.
		// setTips comes last because allergy_tips is only looked up inside initUI.
		initData();
		initCommonUI();
		setTitle(getResources().getString(R.string.set_family));
		initUI();
		setType();
		setTips();
	}

	private void setTips() {
		allergy_tips.setText("有无家族病史");
	}

	/**
	 * Reads the selection from extras: key_drug_allergy is the full list, key_drug_allergy_str the
	 * selected names joined by '、', and key_drug_allergy_str_ids their ids joined by ','. For
	 * example, "A、B" with "3,7" yields tempPutData entries (A,3) and (B,7).
	 */
	@SuppressWarnings("unchecked")
	private void initData() {
		// 获得Intent对象
		Intent i = getIntent();
		// 取出附加信息
		if (i != null) {
			tempPutData.clear();
			drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras()
							.getSerializable("key_drug_allergy");
			my_drug_allergy = getIntent().getExtras().getString(
							"key_drug_allergy_str");
			my_drug_allergy_ids = getIntent().getExtras().getString(
							"key_drug_allergy_str_ids");

			// Only the length test matters here. An empty string skips the split and leaves
			// my_allergy_medical empty.
			if (my_drug_allergy.contains("、") || my_drug_allergy.length() > 0) {
				my_drug_allergys = my_drug_allergy.split("、");
				for (int k = 0; k < my_drug_allergys.length; k++) {
					my_allergy_medical.add(my_drug_allergys[k]);
				}
			}

			if (my_drug_allergy_ids != null
							&& (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids
											.length() > 0)) {
				// When the ids extra is null or empty, the id list stays the initial empty
				// ArrayList.
				my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
				my_drug_allergys_id_ls = Arrays
								.asList(my_drug_allergys_id_arr);
			}

			// 当编辑界面有记录时设置
			if (my_allergy_medical != null && my_allergy_medical.size() > 0) {
				for (int i1 = 0; i1 < my_allergy_medical.size(); i1++) {
					// Names and ids are paired by index, so the id string needs at least as many
					// parts as the name string.
					MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i1), my_drug_allergys_id_ls.get(i1));
					tempPutData.add(medical);
				}
			}

		}
		// Both values default to "" when absent and are added to the request string lists only
		// when non-blank.
		uid = SpTools.getString(FatherIllSetActivity.this, "key_user_id", "");
		access_token = SpTools.getString(FatherIllSetActivity.this, "key_user_name", "");
	}

	protected void setType() {
		type = "1";
	}

	private void initUI() {
		back.setOnClickListener(FatherIllSetActivity.this);
		save_data.setOnClickListener(FatherIllSetActivity.this);

		save_data.setVisibility(View.VISIBLE);
		save_data.setText(R.string.save_btn);

		gridview = (GridView) findViewById(R.id.id_gridview);
		addBtn = (Button) findViewById(R.id.id_add);
		remind_switchview01 = (MSwitchView) findViewById(R.id.switchview01);
		drugs_view = findViewById(R.id.id_drugs_lay);

		addBtn.setOnClickListener(FatherIllSetActivity.this);

		allergy_tips = (TextView) findViewById(R.id.id_food_allergy_tips);
		mAdapter = new Adapter();

		gridview.setAdapter(mAdapter);

		//判断集合Medical是否重复，比较name字段，重复则不添加，不重复则添加
		tempStrs.clear();
		for (MedicalDataBean.MedicalData.Medical medical : drug_allergy_medical) {
			tempStrs.add(medical.getName());
		}
		for (int i1 = 0; i1 < my_allergy_medical.size(); i1++) {
			if (!tempStrs.contains(my_allergy_medical.get(i1))) {
				MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i1), my_drug_allergys_id_ls.get(i1));
				drug_allergy_medical.add(medical);
			}
		}

		// Until setData is called, the adapter keeps its own empty list, so an empty full list
		// shows an empty grid.
		if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
			mAdapter.setData(drug_allergy_medical);
			mAdapter.notifyDataSetChanged();
		}

		// 当编辑界面有记录时设置开关打开
		if (my_drug_allergy.equals("")) {
			remind_switchview01.setSwitchStatus(false);
			setDrugsViewShow(false);
			remind_switchview01.setBackgroundResource(R.drawable.switch_bg02);
			switch_status = CLOSE;
		} else {
			remind_switchview01.setSwitchStatus(true);
			setDrugsViewShow(true);
			remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
			switch_status = OPEN;
		}

		// Toggling only hides the grid and flips switch_status, leaving tempPutData intact.
		// Switching off and back on keeps the checks, and saving while off sends an empty list.
		remind_switchview01
						.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {

							@Override
							public void onSwitchChanged(boolean status) {
								setDrugsViewShow(status);
								if (status) {
									switch_status = OPEN;
								} else {
									switch_status = CLOSE;
								}
							}
						});
	}

	private void setDrugsViewShow(boolean isShow) {
		if (isShow) {
			drugs_view.setVisibility(View.VISIBLE);
		} else {
			drugs_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// One listener serves the page buttons and the dialog's id_confirm and id_cancel buttons,
		// which showDialog registers each time it builds the dialog.
		switch (view.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.id_add:
				showDialog();
				break;
			case R.id.id_confirm:
				addDrug();
				break;
			case R.id.id_cancel:
				hideSearchSoftInput(bt_cancel);
				if (myDialog2 != null && myDialog2.isShowing()) {
					myDialog2.dismiss();
				}
				break;
			case R.id.id_save_data:
				saveData();
				break;
		}
	}

	private void addDrug() {
		input = inputContent.getText().toString();

		// Accepts 1 to 20 characters. An empty or longer input only shows a toast and keeps the
		// dialog open.
		if (input.length() <= 20 && input.length() > 0) {
			LoadingBar.StartLoading(this);

			RequestParams requestParams = new RequestParams();
			requestParams.put("access_token", access_token);
			requestParams.put("uid", uid);
			requestParams.put("name", input);
			requestParams.put("isurlpost", "1");
			// Repeats the request parameters as key=value strings, leaving out blank values, and
			// is passed to addIllnesses together with the params.
			List<String> list = new ArrayList<String>();
			if (access_token != null && !access_token.trim().equals(""))
				list.add("access_token=" + access_token);
			if (uid != null && !uid.trim().equals(""))
				list.add("uid=" + uid);
			if (input != null && !input.trim().equals(""))
				list.add("name=" + input);
			list.add("isurlpost=1");

			historyInfoServer.addIllnesses(requestParams, this,
							Operation.AddIllness, list);

			// The dialog closes as soon as the request is sent; the new entry appears only when
			// serviceSuccess handles the AddIllness reply.
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
				setSoftInput();
			}
		} else {
			Tools.toastInCenter(this, getResources().getString(R.string.custom_content_limit));
		}

	}

	/**
	 * Builds a fresh dialog on every tap, so bt_ok, bt_cancel and inputContent always point at the
	 * newest one. The content view is set after show(), on the dialog's window.
	 */
	private void showDialog() {
		myDialog2 = new Dialog(FatherIllSetActivity.this);
		myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		myDialog2.setCanceledOnTouchOutside(true);
		myDialog2.show();

		Window window = myDialog2.getWindow();
		window.setContentView(R.layout.ydy_add_drug_view);

		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		bt_cancel = (TextView) window.findViewById(R.id.id_cancel);

		inputContent = (EditText) window.findViewById(R.id.input_content);

		inputContent.setHint(R.string.pls_input_family_ill);

		inputContent.requestFocus();
		inputContent.setFocusable(true);
		id_tips.setText("其他项");

		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
	}

	/**
	 * Sends the checked ids as one comma-joined string. For example, checked ids 3 and 7 give
	 * "3,7,", which is trimmed to "3,7". With the switch off, or nothing checked, it sends "".
	 */
	private void saveData() {
		LoadingBar.StartLoading(this);
		String liststr = "";
		if (switch_status.equals(OPEN)) {
			//把tempPutData里所有的id用逗号隔开
			if (tempPutData != null && tempPutData.size() > 0) {
				for (MedicalDataBean.MedicalData.Medical medical : tempPutData) {
					liststr = liststr + medical.getId() + ",";
				}
				// This is only reached after at least one id and comma were appended, so the trim
				// removes exactly the trailing comma.
				liststr = liststr.substring(0, liststr.length() - 1);
			}
		} else if (switch_status.equals(CLOSE)) {
			liststr = "";
		}

		RequestParams requestParams = new RequestParams();
		requestParams.put("access_token", access_token);
		requestParams.put("uid", uid);

		requestParams.put("list", liststr);
		requestParams.put("type", type);
		requestParams.put("isurlpost", "1");
		requestParams.put("type_name", "");
		requestParams.put("old_type_name", "");

		List<String> list = new ArrayList<String>();
		if (access_token != null && !access_token.trim().equals(""))
			list.add("access_token=" + access_token);
		if (uid != null && !uid.trim().equals(""))
			list.add("uid=" + uid);

		// An empty id string is still sent as the list parameter but is left out of the string
		// list.
		if (liststr != null && !liststr.trim().equals(""))
			list.add("list=" + liststr);
		if (type != null && !type.trim().equals(""))
			list.add("type=" + type);

		list.add("isurlpost=1");

		historyInfoServer.addHealth(requestParams, this,
						Operation.PutDrugAllergyData, list);
	}

	@Override
	public void serviceBefore(boolean isShow, Object objData, Operation type) {

	}

	@Override
	public void serviceSuccess(Object objData, Operation type, byte[] arg2) {
		BaseBean data;
		Gson gson = new Gson();
		// The loading bar started by addDrug or saveData is cancelled for every successful reply,
		// before the errcode is checked. An errcode of "0" means success; anything else shows
		// errmsg.
		LoadingBar.CancelLoading();
		switch (type) {
			case PutDrugAllergyData:
				data = gson.fromJson(objData.toString(), BaseBean.class);
				if (data.getErrcode().equals("0")) {
					Tools.toastInCenter(this, R.string.save_success);
					onBackPressed();
				} else {
					Tools.toastInCenter(this, data.getErrmsg());
				}
				break;

			case AddIllness:
				AddDrugBean addDrugBean = gson.fromJson(objData.toString(),
								AddDrugBean.class);
				if (addDrugBean.getErrcode().equals("0")) {

					// 判断集合Medical是否重复，比较id字段，重复则不添加，不重复则添加

					boolean isContain = false;
					for (MedicalDataBean.MedicalData.Medical medical : drug_allergy_medical) {
						if (medical.getId().equals(""+addDrugBean.getId())) {
							isContain = true;
							break;
						} else {
							isContain = false;
						}
					}
					if (!isContain) {
						my_allergy_medical.add(input);
						drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, addDrugBean.getId() + ""));
						// Putting the new entry into tempPutData makes it appear checked once the
						// adapter redraws.
						tempPutData.add(new MedicalDataBean.MedicalData.Medical(input, addDrugBean.getId() + ""));
					}
					mAdapter.setData(drug_allergy_medical);
					mAdapter.notifyDataSetChanged();
					Tools.toastInCenter(this, R.string.add_success);
				} else {
					Tools.toastInCenter(this, addDrugBean.getErrmsg());
				}
			default:
				break;
		}
	}

	@Override
	public void serviceFailure(int errorCode, Object objData, Operation type) {
		// Any failed request shows the network error and clears the loading bar, leaving the
		// dialog and the lists as they were.
		Tools.toastInCenter(this, R.string.net_error);
		LoadingBar.CancelLoading();
	}


	/**
	 * setData keeps the given list by reference, so it shares drug_allergy_medical. Later
	 * additions to that list show up after notifyDataSetChanged.
	 */
	private class Adapter extends BaseAdapter {

		private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<MedicalDataBean.MedicalData.Medical>();

		private void setData(List<MedicalDataBean.MedicalData.Medical> list) {
			this.list = list;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// A new holder is created on every call; when a view is recycled it is replaced by the
			// one stored in the view's tag.
			ViewHolder holder = new ViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(FatherIllSetActivity.this)
								.inflate(R.layout.ill_select_item, null);
				holder.chekBox = (CheckBox) convertView
								.findViewById(R.id.checkBox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Box state comes from tempPutData by id, not from the view, so recycled rows show the
			// right check.
			boolean checked = false;//判断是否在当前选择中
			for (MedicalDataBean.MedicalData.Medical medical : tempPutData) {
				if (medical.getId().equals(list.get(position).getId())) {
					checked = true;
				}
			}
			holder.chekBox.setChecked(checked);
			holder.chekBox.setText(list.get(position).getName());
			// The tag carries the row's entry, so the listener below acts on the entry currently
			// bound rather than a captured position.
			holder.chekBox.setTag(list.get(position));


			holder.chekBox
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(
												CompoundButton arg0,
												boolean isChoose) {
									// The setChecked call above is programmatic. On a recycled
									// view it fires the listener left from that view's previous
									// row, and isPressed filters that out so only a user touch
									// changes tempPutData.
									if (arg0.isPressed()) {
										if (isChoose) {

											boolean isContain = false;
											for (int i = 0; i < tempPutData.size(); i++) {
												// Adds the entry only if its id is absent, so
												// repeated checks never duplicate it.
												if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) arg0.getTag()).getId())) {
													isContain = true;
													break;
												} else {
													isContain = false;
												}
											}

											if (!isContain) {
												tempPutData.add((MedicalDataBean.MedicalData.Medical) arg0.getTag());
											}

										} else {
											// Removes entries whose id matches the unchecked
											// entry.
											for (int i = 0; i < tempPutData.size(); i++) {
												if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) arg0.getTag()).getId())) {
													tempPutData.remove(i);
												}
											}
										}
									}
								}
							});
			return convertView;
		}
	}

	public class ViewHolder {
		CheckBox chekBox;
	}
}
