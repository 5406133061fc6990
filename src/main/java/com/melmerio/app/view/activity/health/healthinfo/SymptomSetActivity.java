/*
 * Shows a grid of checkable symptom entries, a switch that hides or shows the grid, and a dialog
 * for adding a custom entry, then sends the chosen set to the server. The starting intent supplies
 * the options as a serialized list, plus the current selection as a name string joined by "、" and
 * an id string joined by ","; initData turns these into tempPutData, and initUI merges them into
 * the option list. Checkbox clicks add entries to tempPutData or remove them, matched by id, while
 * each checkbox's shown state is found by name. addSymptom and putDrugAllergyData return through
 * serviceSuccess or serviceFailure, which tell the two apart by their Operation value.
 */
package com.melmerio.app.view.activity.health.healthinfo;

import android.app.Dialog;
import android.graphics.Color;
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
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean.MedicalData;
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

public class SymptomSetActivity extends BaseActivity implements
		View.OnClickListener, ServiceListener {
	/**
	 * OPEN and CLOSE are the two values switch_status takes; saveData compares against them with
	 * equals.
	 */
	public static final String OPEN = "1";
	public static final String CLOSE = "-1";
	private List<MedicalData.Medical> tempPutData = new ArrayList<MedicalData.Medical>();// 满足条件的慢性病列表数据，需要post到服务器端，根据此id更新数据库
	private Adapter mAdapter;
	private String access_token, uid;
	/**
	 * Options shown in the grid; the adapter holds this same list object, so entries appended here
	 * appear after notifyDataSetChanged.
	 */
	private List<MedicalData.Medical> drug_allergy_medical = new ArrayList<MedicalData.Medical>();
	private String my_drug_allergy, my_drug_allergy_ids;
	private String[] my_drug_allergys, my_drug_allergys_id_arr;
	/**
	 * Selected names split from the extra string, index-aligned with my_drug_allergys_id_ls.
	 */
	private List<String> my_allergy_medical = new ArrayList<String>();
	/**
	 * Replaced by Arrays.asList, a fixed-size list backed by the split array.
	 */
	private List<String> my_drug_allergys_id_ls = new ArrayList<String>();
	private GridView gridview;
	private Dialog myDialog2;
	private TextView bt_ok, bt_cancel;
	private EditText inputContent;
	private String input = "";
	/**
	 * initUI overwrites this from the saved string before any save can run.
	 */
	private String switch_status = "1";
	private MSwitchView remind_switchview01;// 开关
	private TextView food_allergy_tips;
	private Button addBtn;
	private View drugs_view;
	private HistoryInfoServer historyInfoServer;
	/**
	 * Option names collected so initUI can spot saved names that are not yet in the option list.
	 */
	private List<String> tempStrs = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_allergy_set);// 药物过敏史
	}

	/**
	 * initData and initUI run on every start, so selection and widgets are rebuilt from the intent
	 * each time the screen becomes visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		historyInfoServer = YdyBusinessFactory.create()
				.createHistoryInfoServer();
		initData();
		initCommonUI();
		this.setTitle(getResources().getString(
				R.string.set_prevelance_state));
		initUI();
	}

	private void initData() {// 初始化数据
		if (getIntent() != null) {
			tempPutData.clear();
			my_allergy_medical.clear();
			Bundle bundle = getIntent().getExtras();
			drug_allergy_medical = (List<MedicalData.Medical>) bundle
					.getSerializable("key_drug_allergy");
			my_drug_allergy = bundle.getString("key_drug_allergy_str");
			my_drug_allergy_ids = bundle
					.getString("key_drug_allergy_str_ids");
			// The test passes for any non-empty string; for example "a、b" yields the names "a" and
			// "b".
			if (my_drug_allergy.contains("、") || my_drug_allergy.length() > 0) {
				my_drug_allergys = my_drug_allergy.split("、");
				for (int i = 0; i < my_drug_allergys.length; i++) {
					my_allergy_medical.add(my_drug_allergys[i]);
				}
			}
			// For example "3,8" yields the ids "3" and "8".
			if (my_drug_allergy_ids != null
					&& (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids
							.length() > 0)) {
				my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
				my_drug_allergys_id_ls = Arrays
						.asList(my_drug_allergys_id_arr);
			}
			if (my_allergy_medical != null && my_allergy_medical.size() > 0) {
				for (int i = 0; i < my_allergy_medical.size(); i++) {
					// Name i is paired with id i, so both extras must list the same entries in the
					// same order; an id list shorter than the name list makes get(i) throw
					// IndexOutOfBoundsException.
					MedicalData.Medical medical = new MedicalData.Medical(
							my_allergy_medical.get(i),
							my_drug_allergys_id_ls.get(i));
					tempPutData.add(medical);
				}
			}

		}
		// 这个值是要传到服务端的
		uid = SpTools.getString(this, "key_user_id", "");
		// 这个值是要传到服务端的
		access_token = SpTools.getString(this,
				"key_user_name", "");// 这个是token的值
	}

	private void initUI() {
		// 控件
		back.setOnClickListener(this);
		save_data.setOnClickListener(this);
		save_data.setVisibility(View.VISIBLE);
		save_data.setText(R.string.save_btn);
		gridview = (GridView) findViewById(R.id.id_gridview);
		addBtn = (Button) findViewById(R.id.id_add);
		food_allergy_tips = (TextView) findViewById(R.id.id_food_allergy_tips);
		remind_switchview01 = (MSwitchView) findViewById(R.id.switchview01);
		drugs_view = findViewById(R.id.id_drugs_lay);
		addBtn.setOnClickListener(this);
		mAdapter = new Adapter();
		gridview.setAdapter(mAdapter);
		food_allergy_tips.setText("有无现患疾病症状");
		tempStrs.clear();
		for (MedicalData.Medical symptom : drug_allergy_medical) {
			tempStrs.add(symptom.getName());
		}


		// Saved names absent from the options are appended with their matching id, so selected
		// custom entries still appear as checkboxes.
		for (int i = 0; i < my_allergy_medical.size(); i++) {
			if(!tempStrs.contains(my_allergy_medical.get(i))){
                MedicalData.Medical symptom=new MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls
                        .get(i));
                drug_allergy_medical.add(symptom);

        }

		}
		// With an empty option list the adapter keeps its own empty list and the grid stays blank.
		if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
			mAdapter.setData(drug_allergy_medical);
			mAdapter.notifyDataSetChanged();
		}
		// An empty saved string means nothing is recorded, so the switch starts off, the grid is
		// hidden and the status becomes CLOSE.
		if (my_drug_allergy.equals("")) {// 已经关闭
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
		// Switching only changes visibility and switch_status; tempPutData keeps its entries, and
		// saveData ignores them while the status is CLOSE.
		remind_switchview01
				.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {

					@Override
					public void onSwitchChanged(boolean isOpen) {
						setDrugsViewShow(isOpen);
						if (isOpen) {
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

	/**
	 * Backs the grid; setData stores the caller's list by reference rather than copying it.
	 */
	private class Adapter extends BaseAdapter {
		private List<MedicalData.Medical> list = new ArrayList<MedicalData.Medical>();

		private void setData(List<MedicalData.Medical> data) {
			list = data;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh holder is replaced by the tagged one when a recycled view is reused.
			ViewHolder holder = new ViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(SymptomSetActivity.this)
						.inflate(R.layout.ill_select_item, null);
				holder.chekBox = (CheckBox) convertView
						.findViewById(R.id.checkBox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 如果选中
			holder.chekBox.setChecked(isSelected(list.get(position).getName()));
			holder.chekBox.setText(list.get(position).getName());
			// The Medical stored as the tag lets the listener find the id of the entry this view
			// currently shows.
			holder.chekBox.setTag(list.get(position));
			holder.chekBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton arg0,
								boolean isChecked) {
							// setChecked during binding also fires the listener, on recycled views
							// possibly an old one; only a pressed (user) change may alter
							// tempPutData.
							if (arg0.isPressed()) {

								if (isChecked) {// 选中
									// 要先判断之前是不是已经点击过并添加进去了
									boolean isContain = false;
									// Entries are compared by id so that one entry is never added
									// twice.
									for (int i = 0; i < tempPutData.size(); i++) {
										if (tempPutData.get(i).getId()
												.equals(((MedicalData.Medical) arg0
														.getTag()).getId())) {
											isContain = true;
											break;
										} else {
											isContain = false;
										}
									}
									if (isContain == false) {
										tempPutData
												.add((MedicalData.Medical) arg0
														.getTag());
									}

								} else {// 取消选中

									// Every selected entry whose id equals the unchecked entry's
									// id is taken out.
									for (int i = 0; i < tempPutData.size(); i++) {
										if (tempPutData
												.get(i)
												.getId()
												.equals(((MedicalData.Medical) arg0
														.getTag()).getId())) {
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

	/**
	 * Selection is matched by name, not id, and null names match each other.
	 */
	private boolean isSelected(String name) {
		for (MedicalData.Medical medical : tempPutData) {
			if (name == null ? medical.getName() == null : name.equals(medical.getName())) {
				return true;
			}
		}
		return false;
	}

	/** 优化listview用 **/
	public class ViewHolder {
		CheckBox chekBox;
	}

	@Override
	public void onClick(View v) {
		// Serves both the activity buttons and the dialog buttons, which showDialog registers with
		// this same listener.
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.id_save_data:
			saveData();
			break;
		case R.id.id_add:
			showDialog();
			break;
		case R.id.id_confirm:
			addDrug();
			break;
		case R.id.id_cancel:
			// The keyboard is hidden before the dialog goes away.
			hideSearchSoftInput(bt_cancel);
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
			}
			break;
		default:
			break;
		}
	}

	private void addDrug() {
		// Kept in a field because serviceSuccess reads it later as the name of the new entry.
		input = inputContent.getText().toString();
		// Accepted lengths are 1 to 20 characters; blank-only text passes this check but is left
		// out of sign_strs.
		if (input.length() > 20 || input.length() <= 0) {
			Tools.toastInCenter(this, getResources().getString(
					R.string.custom_content_limit));
		} else {
			LoadingBar.StartLoading(this);
			RequestParams rp = new RequestParams();
			rp.put("access_token", access_token);
			rp.put("uid", uid);
			rp.put("name", input);
			rp.put("isurlpost", "1");
			// sign_strs repeats each non-blank parameter as key=value, plus isurlpost=1, and is
			// handed to the server call together with rp.
			List<String> sign_strs = new ArrayList<String>();
			if (!(access_token == null || access_token.trim()
					.equals(""))) {
				sign_strs.add("access_token=" + access_token);
			}
			if (!(uid == null || uid.trim().equals(""))) {
				sign_strs.add("uid=" + uid);
			}
			if (!(input == null || input.trim().equals(""))) {
				sign_strs.add("name=" + input);
			}
			sign_strs.add("isurlpost=1");
			historyInfoServer.addSymptom(rp, this,
					Operation.AddDrugAllergyData, sign_strs);
			// The dialog closes as soon as the request is sent, before any reply arrives.
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
				setSoftInput();
			}
		}

	}

	private void showDialog() {
		// Each call builds a new dialog, and bt_ok, bt_cancel and inputContent then point at its
		// views.
		myDialog2 = new Dialog(this);
		myDialog2.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		myDialog2.setCanceledOnTouchOutside(true);
		myDialog2.show();

		Window window = myDialog2.getWindow();
		// The layout is set after show, through the dialog window.
		window.setContentView(R.layout.ydy_add_drug_view);
		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
		inputContent = (EditText) window.findViewById(R.id.input_content);
		inputContent.requestFocus();
		inputContent.setFocusable(true);
		inputContent.setHint(R.string.pls_input_ill_state);
		id_tips.setText("其他项");
		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
	}

	/**
	 * 保存数据
	 */
	private void saveData() {
		// The loading bar stays up until serviceSuccess or serviceFailure cancels it.
		LoadingBar.StartLoading(this);
		String liststr = "";
		String listname = "";
		// For selected ids 3 and 8 named a and b, the loop builds "3,8," and "a、b、", and substring
		// drops the last separator to give "3,8" and "a、b". An open switch with no selection sends
		// empty strings, the same as a closed switch.
		if (switch_status.equals(OPEN)) {
			if (tempPutData != null && tempPutData.size() > 0) {
				for (MedicalData.Medical symptom : tempPutData) {
					liststr = liststr + symptom.getId() + ",";
					listname = listname + symptom.getName() + "、";
				}
				liststr = liststr.substring(0, liststr.length() - 1);
				listname = listname.substring(0, listname.length() - 1);
			}
		} else if (switch_status.equals(CLOSE)) {
			liststr = "";
			listname = "";
		}
		// A fixed type value goes with every save from this screen.
		String type = "7";
		RequestParams rp = new RequestParams();
		rp.put("access_token", access_token);
		rp.put("uid", uid);
		rp.put("list", liststr);
		rp.put("listname", listname);
		rp.put("type", type);
		rp.put("isurlpost", "1");
		List<String> sign_strs = new ArrayList<String>();
		if (!(access_token == null || access_token.trim().equals(""))) {
			sign_strs.add("access_token=" + access_token);
		}
		if (!(uid == null || uid.trim().equals(""))) {
			sign_strs.add("uid=" + uid);
		}
		// Empty list and listname values are still put into rp but left out of sign_strs.
		if (!(liststr == null || liststr.trim().equals(""))) {
			sign_strs.add("list=" + liststr);
		}
		if (!(listname == null || listname.trim().equals(""))) {
			sign_strs.add("listname=" + listname);
		}
		if (!(type == null || type.trim().equals(""))) {
			sign_strs.add("type=" + type);
		}
		sign_strs.add("isurlpost=1");
		historyInfoServer.putDrugAllergyData(rp, this,
				Operation.PutDrugAllergyData, sign_strs);

	}

	@Override
	public void serviceBefore(boolean isLoading, Object obj, Operation action) {
	}

	@Override
	public void serviceSuccess(Object obj, Operation action, byte[] returnObj) {
		Gson gson = new Gson();
		LoadingBar.CancelLoading();
		switch (action) {
		case PutDrugAllergyData:
			BaseBean response = gson.fromJson(obj.toString(), BaseBean.class);
			if (response.getErrcode().equals("0")) {
				// 保存成功
				Tools.toastInCenter(this, R.string.save_success);
				// After a successful save the screen closes through onBackPressed.
				onBackPressed();
			} else {
				Tools.toastInCenter(this, response.getErrmsg());
				// 保存失败
			}
			break;
		case AddDrugAllergyData:
			AddDrugBean adb = gson.fromJson(obj.toString(),
					AddDrugBean.class);
			boolean isContain = false;
			if (adb.getErrcode().equals("0")) {
				// The returned id is compared as a string with the existing option ids.
				for (MedicalData.Medical symptom : drug_allergy_medical) {
					if (symptom.getId().equals("" + adb.getId())) {
						isContain = true;
						break;
					} else {
						isContain = false;
					}
				}
				// A new id is added to the options and to tempPutData, so it shows up checked; if
				// the id already exists, nothing is added and that option's checked state stays as
				// it was.
				if (isContain == false) {
					my_allergy_medical.add(input);
					drug_allergy_medical
							.add(new MedicalData.Medical(input, "" + adb
									.getId()));
					tempPutData.add(new MedicalData.Medical(input, ""
							+ adb.getId()));
				}
				// Passing the same list again is harmless, and the refresh redraws the grid with
				// the new entry.
				mAdapter.setData(drug_allergy_medical);
				mAdapter.notifyDataSetChanged();
				Tools.toastInCenter(this, R.string.add_success);
			} else {
				Tools.toastInCenter(this, adb.getErrmsg());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void serviceFailure(int errorCode, Object obj, Operation action) {
		// Both requests end up here on failure, so the toast is generic and the loading bar is
		// cancelled for either one.
		Tools.toastInCenter(this, R.string.net_error);
		LoadingBar.CancelLoading();
	}
}
