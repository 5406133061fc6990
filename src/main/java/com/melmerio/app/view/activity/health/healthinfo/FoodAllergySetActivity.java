/*
 * Lets the user pick food allergies from a grid of check boxes, add custom entries through a
 * dialog, and save the selection to a history-info service. onStart reads the current names and
 * ids from the intent, builds the selected set tempPutData, and merges those names into the grid
 * list drug_allergy_medical. Check box taps add or remove entries in tempPutData by id. A switch
 * decides whether saveData sends that set or empty strings. Both requests answer through
 * serviceSuccess or serviceFailure, which stop the loading bar started before each request.
 */
package com.melmerio.app.view.activity.health.healthinfo;

import android.app.Dialog;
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
import java.util.Vector;

//
//	食物过敏史设置页面
//

public class FoodAllergySetActivity extends BaseActivity implements
		View.OnClickListener, ServiceListener {

	// 服务
	private HistoryInfoServer historyInfoServer;

	private String uid;
	private String access_token;

	// 保存到服务器的数据
	private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<MedicalDataBean.MedicalData.Medical>();

	/**
	 * Every item shown in the grid. It starts from the intent's list and grows with saved names
	 * missing from it and with items added through the dialog.
	 */
	private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<MedicalDataBean.MedicalData.Medical>();

	private String my_drug_allergy, my_drug_allergy_ids;
	private MSwitchView remind_switchview01;
	private GridView gridview;
	private List<String> my_allergy_medical = new Vector<String>();
	private String[] my_drug_allergys;
	private Adapter mAdapter;
	private TextView bt_cancel, bt_ok;
	private Dialog myDialog2;
	private Button addBtn;
	private EditText inputContent;
	private String input = "";
	private String[] my_drug_allergys_id_arr;
	private List<String> my_drug_allergys_id_ls = new ArrayList<String>();

	public static final String OPEN = "1";
	public static final String CLOSE = "-1";

	/**
	 * Mirrors the switch. "1" (same as OPEN) sends the selection on save, and "-1" (same as CLOSE)
	 * sends empty strings.
	 */
	private String switch_status = "1";

	private TextView food_allergy_tips;
	private View drugs_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_allergy_set);
	}

	@Override
	protected void onStart() {
		super.onStart();

		historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();

		// initData must run before initUI, because initUI reads the lists and the name string it
		// fills. Both run on every start, so the grid and selection are rebuilt from the intent
		// extras each time the screen comes back.
		initData();
		initCommonUI();
		setTitle(getResources().getString(R.string.set_food_allergy));
		initUI();
	}

	private void initData() {

		if (getIntent() != null) {
			tempPutData.clear();
			my_allergy_medical.clear();
			// Expects the extras to carry all three keys. The name string must not be null, while
			// the id string may be.
			drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable("key_drug_allergy");
			my_drug_allergy = getIntent().getExtras().getString("key_drug_allergy_str");
			my_drug_allergy_ids = getIntent().getExtras().getString("key_drug_allergy_str_ids");

			// Any non-empty name string is split on the enumeration comma, so "Peanut、Egg" gives
			// two names.
			if (my_drug_allergy.contains("、") || my_drug_allergy.length() > 0) {
				my_drug_allergys = my_drug_allergy.split("、");
				for (int i = 0; i < my_drug_allergys.length; i++) {
					my_allergy_medical.add(my_drug_allergys[i]);
				}
			}

			if (my_drug_allergy_ids != null) {
				if (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids.length() > 0) {
					my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
					my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);
				}
			}

			// Pairs names and ids by position, so ids "12,30" with the names above give
			// Medical("Peanut","12") and Medical("Egg","30"). The id string needs at least as many
			// entries as there are names.
			if (my_allergy_medical != null && my_allergy_medical.size() > 0) {
				for (int i = 0; i < my_allergy_medical.size(); i++) {
					MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
					tempPutData.add(medical);
				}
			}
		}
		uid = SpTools.getUid(this);
		access_token = SpTools.getAccess_Token(this);
	}

	private void initUI() {

		back.setOnClickListener(this);
		save_data.setOnClickListener(this);
		save_data.setVisibility(View.VISIBLE);
		save_data.setText(R.string.save_btn);

		gridview = (GridView) findViewById(R.id.id_gridview);
		addBtn = (Button) findViewById(R.id.id_add);
		remind_switchview01 = (MSwitchView) findViewById(R.id.switchview01);
		drugs_view = findViewById(R.id.id_drugs_lay);
		addBtn.setOnClickListener(this);

		food_allergy_tips = (TextView) findViewById(R.id.id_food_allergy_tips);
		food_allergy_tips.setText("有无食物过敏史");

		mAdapter = new Adapter();
		gridview.setAdapter(mAdapter);

		// tempStrs collects the names already in the grid list, so that each saved name missing
		// from it is appended with the id at the same position.
		tempStrs.clear();
		for (MedicalDataBean.MedicalData.Medical medical : drug_allergy_medical) {
			tempStrs.add(medical.getName());
		}

		for (int i = 0; i < my_allergy_medical.size(); i++) {
			if (!tempStrs.contains(my_allergy_medical.get(i))) {
				MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
				drug_allergy_medical.add(medical);
			}
		}

		if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
			mAdapter.setData(drug_allergy_medical);
			mAdapter.notifyDataSetChanged();
		}

		// An empty saved name string means no allergy history, so the switch starts off and the
		// grid is hidden. Otherwise the switch starts on.
		if (my_drug_allergy.equals("")) {
			remind_switchview01.setSwitchStatus(false);
			setDrugsViewShow(false);
			remind_switchview01.setBackgroundResource(R.drawable.switch_bg02);
			switch_status = "-1";
		} else {
			remind_switchview01.setSwitchStatus(true);
			setDrugsViewShow(true);
			remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
			switch_status = "1";
		}

		remind_switchview01
				.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {

				@Override
				public void onSwitchChanged(boolean isOpen) {

					setDrugsViewShow(isOpen);
					if (isOpen) {
						switch_status = "1";
					} else {
						switch_status = "-1";
					}
				}
			});
	}

	private void setDrugsViewShow(boolean b) {
		if (b){
			drugs_view.setVisibility(View.VISIBLE);
		} else {
			drugs_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

		// The dialog's cancel and confirm buttons also route here, because showDialog registers
		// this activity as their listener.
		switch (v.getId()) {
		case R.id.back:
			this.onBackPressed();
			break;

		case R.id.id_add:
			showDialog();
			break;

		case R.id.id_cancel:
			hideSearchSoftInput(bt_cancel);
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
			}
			break;

		case R.id.id_confirm:
			addDrug();
			break;

		case R.id.id_save_data:
			saveData();
			break;

		}

	}

	private void addDrug() {

		// Accepts 1 to 20 characters. An empty or longer entry only shows the limit toast and
		// leaves the dialog open.
		input = inputContent.getText().toString();
		if (input.length() <= 20 && input.length() > 0) {

			LoadingBar.StartLoading(FoodAllergySetActivity.this);

			RequestParams params = new RequestParams(); // 请求参数

			params.put("access_token", access_token);
			params.put("uid", uid);
			params.put("name", input);
			params.put("isurlpost", "1");

			// Builds key=value strings for each non-blank parameter, plus isurlpost=1, and passes
			// them with the params to the server call.
			List<String> list = new ArrayList<String>();
			if (null != access_token && !access_token.trim().equals("")) {
				list.add("access_token=" + access_token);
			}
			if (null != uid && !uid.trim().equals("")) {
				list.add("uid=" + uid);
			}
			if (null != input && !input.trim().equals("")) {
				list.add("name=" + input);
			}
			list.add("isurlpost=1");
			historyInfoServer.addFoodAllergyData(params,
					FoodAllergySetActivity.this,
					Operation.AddFoodAllergyData, list);

			// The dialog closes as soon as the request is sent. The new item appears only when
			// serviceSuccess handles the reply, which reads the input field set here.
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
				setSoftInput();
			}

		} else {
			Tools.toastInCenter(this, getResources().getString(R.string.custom_content_limit));
		}
	}

	/*
	 * 自定义添加食物过敏项dialog
	 */
	private void showDialog() {

		// A new dialog is built on each tap, and bt_ok, bt_cancel and inputContent are rebound to
		// its views, so addDrug always reads the latest dialog.
		myDialog2 = new Dialog(this);
		myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		myDialog2.setCanceledOnTouchOutside(true);// 点击外部可关闭
		myDialog2.show();

		Window window = myDialog2.getWindow();
		window.setContentView(R.layout.ydy_add_drug_view);

		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
		inputContent = (EditText) window.findViewById(R.id.input_content);

		inputContent.setHint(R.string.pls_input_food_allergy);
		inputContent.requestFocus();
		inputContent.setFocusable(true);

		id_tips.setText("其他项");

		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
	}

	/**
	 * With the switch on, joins the checked ids with commas and the names with 、. For example, ids
	 * "3" and "7" with names A and B give list "3,7" and listname "A、B". With the switch off, or
	 * with nothing checked, both strings are empty, and the key=value list then leaves them out.
	 */
	private void saveData() {

		LoadingBar.StartLoading(FoodAllergySetActivity.this);

		String liststr = "";
		String listname = "";
		if (switch_status.equals("1")) {

			if (tempPutData != null && tempPutData.size() > 0) {

				for (MedicalDataBean.MedicalData.Medical medical : tempPutData) {
					liststr += medical.getId() + ",";
					listname += medical.getName() + "、";
				}

				liststr = liststr.substring(0, liststr.length() - 1);// 去掉最后一个逗号
				// The name string drops its trailing 、 the same way. This runs only when at least
				// one item is checked, so neither string is empty here.
				listname = listname.substring(0, listname.length() - 1);
			}

		} else if (switch_status.equals("-1")) {
			liststr = "";
			listname = "";
		}

		String type = "6";
		RequestParams params = new RequestParams(); // 请求参数

		params.put("access_token", access_token);
		params.put("uid", uid);
		params.put("list", liststr);
		params.put("listname", listname);
		params.put("type", type);
		params.put("isurlpost", "1");

		List<String> list = new ArrayList<String>();
		if (null != access_token && !access_token.trim().equals("")) {
			list.add("access_token=" + access_token);
		}
		if (null != uid && !uid.trim().equals("")) {
			list.add("uid=" + uid);
		}
		if (null != liststr && !liststr.trim().equals("")) {
			list.add("list=" + liststr);
		}
		if (null != listname && !listname.trim().equals("")) {
			list.add("listname=" + listname);
		}
		if (null != type && !type.trim().equals("")) {
			list.add("type=" + type);
		}
		list.add("isurlpost=1");

		historyInfoServer.putDrugAllergyData(params, FoodAllergySetActivity.this,
				Operation.PutDrugAllergyData, list);
	}

	public class ViewHolder {
		CheckBox chekBox;
	}

	/**
	 * Scratch list of grid names, filled in initUI to spot saved names not yet in the grid.
	 */
	private List<String> tempStrs = new ArrayList<String>();

	private class Adapter extends BaseAdapter {
		private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<MedicalDataBean.MedicalData.Medical>();

		/**
		 * Keeps a reference to the given list rather than a copy, so later additions to
		 * drug_allergy_medical show up after notifyDataSetChanged.
		 */
		private void setData(List<MedicalDataBean.MedicalData.Medical> list) {
			this.list = list;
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
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = new ViewHolder();

			if (convertView == null) {
				convertView = LayoutInflater.from(FoodAllergySetActivity.this).inflate(R.layout.ill_select_item, null);
				holder.chekBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A box is checked when its item's id is in tempPutData. The state is set from scratch
			// on every bind because rows are recycled.
			boolean checked = false;
			for (MedicalDataBean.MedicalData.Medical medical : tempPutData) {
				if (medical.getId().equals(list.get(position).getId())) {
					checked = true;
					break;
				}
			}
			holder.chekBox.setChecked(checked);

			holder.chekBox.setText(list.get(position).getName());
			holder.chekBox.setTag(list.get(position));
			// A fresh listener replaces the one from the row's previous item. The setChecked call
			// above still fires that old listener on a recycled row, and the isPressed check below
			// ignores such calls, so only real taps change tempPutData.
			holder.chekBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

					// 只处理用户点击引起的状态变化
					if (arg0.isPressed()) {

						if (isChecked) {

							// Checking a box adds the tagged item only if its id is not already
							// selected, so ids stay unique.
							boolean isContain = false;
							for (int i = 0; i < tempPutData.size(); i++) {
								if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) arg0.getTag()).getId())) {
									isContain = true;
									break;
								}
							}

							if (!isContain) {
								tempPutData.add((MedicalDataBean.MedicalData.Medical) arg0.getTag());
							}

						} else {

							// Unchecking a box drops the entries whose id matches the tagged item.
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

	@Override
	public void serviceBefore(boolean isShowProgress, Object tag, Operation operation) {
	}

	@Override
	public void serviceSuccess(Object returnStr, Operation operation, byte[] bytes) {
		// The loading bar is stopped for both operations before the reply is parsed.
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		AddDrugBean addDrugBean;
		BaseBean baseBean;
		switch (operation) {
		case PutDrugAllergyData:

			baseBean = gson.fromJson(returnStr.toString(), BaseBean.class);
			// An errcode of "0" means the save went through, so the screen closes. Any other code
			// shows the server's message.
			if (baseBean.getErrcode().equals("0")) {
				Tools.toastInCenter(FoodAllergySetActivity.this, R.string.save_success);
				this.onBackPressed();
			} else {
				Tools.toastInCenter(FoodAllergySetActivity.this, baseBean.getErrmsg());
			}
			break;

		case AddFoodAllergyData:

			addDrugBean = gson.fromJson(returnStr.toString(),
					AddDrugBean.class);
			boolean isContain = false;

			if (addDrugBean.getErrcode().equals("0")) {

				// A reply id already in the grid list adds nothing. A new id is appended to the
				// names, the grid and the selection, so the new item appears already checked.
				for (MedicalDataBean.MedicalData.Medical medical : drug_allergy_medical) {
					if (medical.getId().equals(""+ addDrugBean.getId())) {
						isContain = true;
						break;
					} else {
						isContain = false;
					}
				}

				if (!isContain) {
					my_allergy_medical.add("" + input);
					drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, "" + addDrugBean.getId()));
					tempPutData.add(new MedicalDataBean.MedicalData.Medical(input, "" + addDrugBean.getId()));
				}

				mAdapter.setData(drug_allergy_medical);
				mAdapter.notifyDataSetChanged();
				Tools.toastInCenter(this, R.string.add_success);

			} else {
				Tools.toastInCenter(this, addDrugBean.getErrmsg());
			}

			break;
		}

	}

	@Override
	public void serviceFailure(int statusCode, Object responseBody, Operation operation) {
		// Any failure of either request shows the network error toast and stops the loading bar.
		Tools.toastInCenter(FoodAllergySetActivity.this, R.string.net_error);
		LoadingBar.CancelLoading();
	}
}
