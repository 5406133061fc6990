/*
 * Lets the user pick the drugs they are allergic to and save that choice to the server. The
 * offered drugs, the saved names and the saved ids arrive as intent extras. initData seeds the
 * selection list tempPutData from the saved pairs, and initUI merges the saved names into the
 * grid's list. Grid checkboxes add entries to tempPutData or remove them by id, the dialog's add
 * action asks the server to create a custom drug and appends it on success, and save sends the
 * selection, or empty strings when the switch is off. Results are handled in serviceSuccess and
 * serviceFailure, and both cancel the loading bar.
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

/**
 * 药物过敏
 */
public class DrugAllergySetActivity extends BaseActivity implements
		View.OnClickListener, ServiceListener {

	private GridView gridview;
	private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<MedicalDataBean.MedicalData.Medical>();//此集合现提交后台服务器的数据
	/**
	 * Drugs shown in the grid; the adapter holds this same list reference, so entries appended
	 * here appear after notifyDataSetChanged.
	 */
	private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<MedicalDataBean.MedicalData.Medical>();
	private Adapter mAdapter;
	private Button addBtn;
	private TextView bt_cancel, bt_ok;
	private Dialog myDialog2;
	private EditText inputContent;
	private String access_token;
	private String uid;
	private String input = "";
	private HistoryInfoServer historyInfoServer;
	/**
	 * Saved names joined by "、", taken from the intent; an empty string means none were saved and
	 * starts the switch off.
	 */
	private String my_drug_allergy;
	/**
	 * Saved ids joined by ",", in the same order as the names.
	 */
	private String my_drug_allergy_ids;
	private String[] my_drug_allergys;
	private String[] my_drug_allergys_id_arr;
	/**
	 * Names split from the "、"-joined extra; each is paired with an id to seed the selection.
	 */
	private List<String> my_allergy_medical = new ArrayList<String>();
	/**
	 * Ids matched by index to my_allergy_medical; it starts empty and becomes a fixed-size view of
	 * the split array.
	 */
	private List<String> my_drug_allergys_id_ls = new ArrayList<String>();
	private MSwitchView remind_switchview01;
	/**
	 * Holds OPEN or CLOSE; initUI sets it from the saved names, and saveData reads it to decide
	 * whether to send the selection.
	 */
	private String switch_status = "1";
	public static final String OPEN = "1";
	public static final String CLOSE = "-1";
	private View drugs_view;
	/**
	 * Scratch list of offered names, used only to test which saved names are missing from the
	 * grid.
	 */
	private List<String> tempStrs = new ArrayList<String>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_allergy_set);
	}

	/**
	 * Runs on every start, not only on creation, so the intent data is read again and the views
	 * rebound each time the screen returns.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		historyInfoServer = YdyBusinessFactory.create()
				.createHistoryInfoServer();
		// initData must run before initUI, which reads the lists and the saved string that
		// initData fills.
		initData();
		initCommonUI();
		setTitle(getResources().getString(R.string.set_drug_allergy));
		initUI();
	}

	
	private void initData() {
		if(getIntent()!=null){
			// Clearing first keeps a repeated start from duplicating the seeded selection.
			tempPutData.clear();
			my_allergy_medical.clear();
			// Assumes the extras bundle is present and the saved-name string is non-null, since
			// both are used without checks.
			drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable("key_drug_allergy");
			my_drug_allergy = getIntent().getExtras().getString("key_drug_allergy_str");
			my_drug_allergy_ids = getIntent().getExtras().getString("key_drug_allergy_str_ids");
			// The test passes for any non-empty string; for example "A、B" splits into two names,
			// while "" adds none.
			if(my_drug_allergy.contains("、")||my_drug_allergy.length()>0){
				my_drug_allergys = my_drug_allergy.split("、");
				for(int i=0;i<my_drug_allergys.length;i++){
					my_allergy_medical.add(my_drug_allergys[i]);
				}
			}
			// Ids are split by ","; for example "12,7" gives "12" and "7".
			if(my_drug_allergy_ids!=null&&(my_drug_allergy_ids.contains(",")||my_drug_allergy_ids.length()>0)){
				my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
				my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);
			}
			// Each saved name is paired with the id at the same index, so the id string needs at
			// least as many entries as the name string.
			if(my_allergy_medical!=null&&my_allergy_medical.size()>0){
				for(int i=0;i<my_allergy_medical.size();i++){
					MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i),my_drug_allergys_id_ls.get(i));
					tempPutData.add(medical);
				}
			}
		}
		// Credentials come from stored preferences and go into both requests this screen sends.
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

		mAdapter = new Adapter();
		gridview.setAdapter(mAdapter);
		 // The names are rebuilt here because initUI runs on each start.
		 tempStrs.clear();
		 for(MedicalDataBean.MedicalData.Medical medical:drug_allergy_medical){
			 tempStrs.add(medical.getName());
		 }
		 // Saved names missing from the offered list, such as custom drugs, are appended with
		 // their paired id so they show in the grid and can be unchecked.
		 for(int i=0;i<my_allergy_medical.size();i++){
			 if(!tempStrs.contains(my_allergy_medical.get(i))){
				 MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i),my_drug_allergys_id_ls.get(i));
				drug_allergy_medical.add(medical);
			 }
		 }
		if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
			mAdapter.setData(drug_allergy_medical);// 装载数据源
			mAdapter.notifyDataSetChanged();
		}
		
		// The switch starts on only when some drugs were saved; off also hides the drug grid.
		if(my_drug_allergy.equals("")){
			remind_switchview01.setSwitchStatus(false);
			setDrugsViewShow(false);
			remind_switchview01.setBackgroundResource(R.drawable.switch_bg02);
			switch_status = CLOSE;
		}else{
			remind_switchview01.setSwitchStatus(true);
			setDrugsViewShow(true);
			remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
			switch_status = OPEN;
		}
		// Toggling changes only the grid's visibility and switch_status; nothing is sent until
		// save.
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
		// The dialog's confirm and cancel buttons also land here, because showDialog registers
		// this activity on them.
		switch (view.getId()) {
		case R.id.back:
			this.onBackPressed();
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
		// Kept in a field because serviceSuccess later adds the new drug under this name.
		input = inputContent.getText().toString();
		// Accepts 1 to 20 characters; an empty entry or a 21-character one only shows the limit
		// toast.
		if (input.length() <= 20&&input.length()>0) {
			LoadingBar.StartLoading(this);
			RequestParams requestParams = new RequestParams();
			requestParams.put("access_token", access_token);
			requestParams.put("uid", uid);
			requestParams.put("name", input);
			requestParams.put("isurlpost", "1");
			// The same fields again as key=value strings, leaving out blank ones; this list is
			// passed alongside the params.
			List<String> list = new ArrayList<String>();

			if (access_token != null && !access_token.trim().equals("")) {
				list.add("access_token=" + access_token);
			}
			if (uid != null && !uid.trim().equals("")) {
				list.add("uid=" + uid);
			}
			if (input != null && !input.trim().equals("")) {
				list.add("name=" + input);
			}
			list.add("isurlpost=1");
			historyInfoServer.addDrugAllergyData(requestParams, this,
					Operation.AddDrugAllergyData, list);
			
			// The dialog closes as soon as the request is sent, before any answer comes back.
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
				setSoftInput();
			}
		} else {
			Tools.toastInCenter(this,	getResources().getString(R.string.custom_content_limit));
		}
	}

	private void showDialog() {
		// A new dialog is built on each tap, and the button and input fields are rebound to it.
		myDialog2 = new Dialog(this);
		// Colour 0 is fully transparent, so only the layout's own background shows.
		myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		myDialog2.setCanceledOnTouchOutside(true);
		myDialog2.show();

		Window window = myDialog2.getWindow();
		// The layout is set after show, through the dialog's window.
		window.setContentView(R.layout.ydy_add_drug_view);

		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
		inputContent = (EditText) window.findViewById(R.id.input_content);
		inputContent.requestFocus();
		inputContent.setFocusable(true);
		id_tips.setText("其他项");
		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
	}

	@Override
	public void serviceBefore(boolean needLoad, Object returnObj,
			Operation operation) {
	}

	@Override
	public void serviceSuccess(Object returnObj, Operation operation,
			byte[] rspData) {
		Gson gson = new Gson();
		// Stops the loading bar started by addDrug before either result is handled.
		LoadingBar.CancelLoading();
		switch (operation) {
		case PutDrugAllergyData:
			// An errcode of "0" means success; otherwise the server's errmsg is shown.
			BaseBean baseBean = gson.fromJson(returnObj.toString(), BaseBean.class);
			if (baseBean.getErrcode().equals("0")) {
				Tools.toastInCenter(this, R.string.save_success);
				this.onBackPressed();
				
			} else {
				Tools.toastInCenter(this, baseBean.getErrmsg());
			}
			break;
		case AddDrugAllergyData:
			AddDrugBean addDrugBean = gson.fromJson(returnObj.toString(), AddDrugBean.class);
			boolean isContain = false;
			if (addDrugBean.getErrcode().equals("0")) {
				// The returned id is compared as text against each listed id, so a drug is not
				// added twice.
				for(MedicalDataBean.MedicalData.Medical medical:drug_allergy_medical)
				{
					if (medical.getId().equals("" + addDrugBean.getId())) {
						isContain = true;
						break;
					}else{
						isContain = false;
					}
				}
				// A returned id that is already listed adds nothing, yet the list still refreshes
				// and the success toast still shows. A new id is added to the shown list, to the
				// saved names, and to the selection that will be saved.
				if (!isContain) {
					my_allergy_medical.add(input);
					drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, "" + addDrugBean.getId()));
					tempPutData.add(new MedicalDataBean.MedicalData.Medical(input, "" + addDrugBean.getId()));
				}
				// Sets the same list again so the grid redraws with any new entry.
				mAdapter.setData(drug_allergy_medical);// 装载数据源
				mAdapter.notifyDataSetChanged();

				Tools.toastInCenter(this, R.string.add_success);
			} else {
				Tools.toastInCenter(this, addDrugBean.getErrmsg());
			}
			break;
		default:
			break;
		}
	}

	private void saveData() {
		// With the switch on, ids and names are joined and the trailing separator is cut: ids "5"
		// and "9" with names A and B give list "5,9" and listname "A、B".
		String liststr = "";
		String listname = "";
		if (switch_status.equals(OPEN)) {
			// An empty selection with the switch on sends empty strings, the same as with the
			// switch off.
			if(tempPutData!=null&&tempPutData.size()>0){
				for (MedicalDataBean.MedicalData.Medical medical : tempPutData) {
					liststr += medical.getId() + ",";
					listname += medical.getName() + "、";
				}
				liststr = liststr.substring(0, liststr.length() - 1);
				listname = listname.substring(0, listname.length() - 1);
			}
		} else if (switch_status.equals(CLOSE)) {
			// With the switch off, empty list and listname strings are sent to clear the saved
			// allergies.
			liststr = "";
			listname = "";
		}
		// This screen always sends type "1".
		String type = "1";

		RequestParams requestParams = new RequestParams();
		requestParams.put("access_token", access_token);
		requestParams.put("uid", uid);
		requestParams.put("list", liststr);
		requestParams.put("listname", listname);
		requestParams.put("type", type);
		requestParams.put("isurlpost", "1");
		// Key=value copies of the non-blank fields, built as in addDrug.
		List<String> list = new ArrayList<String>();

		if (access_token != null && !access_token.trim().equals("")) {
			list.add("access_token=" + access_token);
		}
		if (uid != null && !uid.trim().equals("")) {
			list.add("uid=" + uid);
		}
		if (liststr != null && !liststr.trim().equals("")) {
			list.add("list=" + liststr);
		}
		if (listname != null && !listname.trim().equals("")) {
			list.add("listname=" + listname);
		}
		if (type != null && !type.trim().equals("")) {
			list.add("type=" + type);
		}
		list.add("isurlpost=1");

		historyInfoServer.putDrugAllergyData(requestParams, this,
				Operation.PutDrugAllergyData, list);
	}

	/**
	 * Holds the row's checkbox and is stored as the row view's tag, so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder {
		CheckBox chekBox;
	}

	@Override
	public void serviceFailure(int errorCode, Object returnObj,
			Operation operation) {
		// Any failure shows the network error toast and stops the loading bar.
		Tools.toastInCenter(this, R.string.net_error);
		LoadingBar.CancelLoading();
	}

	/**
	 * Grid adapter whose rows are checkboxes labelled with each drug's name; the checked state is
	 * read from tempPutData.
	 */
	private class Adapter extends BaseAdapter {
		private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<MedicalDataBean.MedicalData.Medical>();

		/**
		 * Stores the reference, not a copy, so the adapter shares drug_allergy_medical with the
		 * activity.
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
			// The row position serves as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			// A fresh holder is made on each call, but when a view is reused it takes the checkbox
			// from that view's tag.
			final ViewHolder viewHolder = new ViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(DrugAllergySetActivity.this)
						.inflate(R.layout.ill_select_item, null);
				viewHolder.chekBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				convertView.setTag(viewHolder);
			} else {
				viewHolder.chekBox = ((ViewHolder) convertView.getTag()).chekBox;
			}
			
			// The checked state comes from the current selection in tempPutData, matched by id.
			boolean checked = false;
			for (MedicalDataBean.MedicalData.Medical selected : tempPutData) {
				if (selected.getId().equals(list.get(position).getId())) {
					checked = true;
					break;
				}
			}
			viewHolder.chekBox.setChecked(checked);
			viewHolder.chekBox.setText(list.get(position).getName());
			// The drug itself is tagged on the checkbox, so the listener knows which entry was
			// tapped.
			viewHolder.chekBox.setTag(list.get(position));
			// A new listener replaces the one left over from the row's earlier position.
			viewHolder.chekBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean status) {
							// only react to user taps, not to programmatic setChecked
							if(buttonView.isPressed()){
								// Checking adds the drug only if no selected entry has its id;
								// unchecking removes selected entries with that id.
								if (status) {
									boolean isContain = false;
									for (int i = 0; i < tempPutData.size(); i++) {
										if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) buttonView.getTag()).getId())) {
											isContain = true;
											break;
										}else{
											isContain = false;
										}
									}
									
									if (!isContain) {
										tempPutData.add((MedicalDataBean.MedicalData.Medical) buttonView.getTag());
									}	
								} else {
									for (int i = 0; i < tempPutData.size(); i++) {
										if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) buttonView.getTag()).getId())) {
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

}
