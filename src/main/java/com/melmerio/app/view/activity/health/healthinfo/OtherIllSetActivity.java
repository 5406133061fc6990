/*
 * Lets the user pick family illnesses for one relation name and save them, and add new illness
 * entries through a dialog. The intent extras carry the full illness list plus the current picks
 * as a "、"-joined name string and a ","-joined id string; initData pairs these into tempPutData,
 * and initUI merges any pick missing from the full list into it before handing that list to the
 * grid adapter. Each grid check box reads and edits tempPutData by id. The switch decides whether
 * saveData sends those ids or an empty list, and serviceSuccess handles both the save reply and
 * the add-illness reply, which appends the new entry to the shared lists.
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

public class OtherIllSetActivity extends BaseActivity implements View.OnClickListener, ServiceListener {

	private GridView gridview;
	private Adapter mAdapter;
	private Button addBtn;
	/**
	 * Currently picked items, matched by id; it drives each box's checked state and is what
	 * saveData sends.
	 */
	private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<>();
	/**
	 * Full list shown in the grid. The adapter keeps this same list object, so later adds show up
	 * after notifyDataSetChanged.
	 */
	private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical =new ArrayList<>();
	private List<String> my_allergy_medical =new ArrayList<>();
	private List<String> my_drug_allergys_id_ls = new ArrayList<>();
	private List<String> tempStrs = new ArrayList<>();
	private String my_drug_allergy, my_drug_allergy_ids, my_drug_allergys_id_arr[], my_drug_allergys[],other_name;
    private String uid, access_token;
	private HistoryInfoServer historyInfoServer;
	protected String type;
	private Dialog myDialog2;
	private TextView allergy_tips,bt_ok,bt_cancel;
	private View drugs_view;
	public final static String OPEN = "1";
	public final static String CLOSE ="-1";
	private MSwitchView remind_switchview01;
	/**
	 * Kept after the request is sent because serviceSuccess reads it again to name the entry the
	 * server returns.
	 */
	private String input = "";
	private EditText otherNameet,inputContent;

	/**
	 * Starts equal to OPEN; initUI then sets it from whether any picks came in.
	 */
	private String switch_status = "1";// 默认开

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_ill_set);
		historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();
		// Runs once on create, so picks not yet saved are kept when the screen comes back to the front.
		initData();
		initCommonUI();
		setTitle(getResources().getString(R.string.set_family));
		initUI();
		setType();
		setTips();
	}

	private void setTips() {
		allergy_tips.setText("设置家族病史");
	}

	/**
	 * Reads the extras and rebuilds the picked items; initUI depends on the lists filled here.
	 */
	private void initData() {
		if (getIntent() != null) {
			tempPutData.clear();
			my_allergy_medical.clear();
			// This list is later added to by initUI and serviceSuccess, not copied.
			drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable(
                    "key_drug_allergy");
			my_drug_allergy = getIntent().getExtras().getString("key_drug_allergy_str");
			my_drug_allergy_ids = getIntent().getExtras().getString("key_drug_allergy_str_ids");
			other_name = getIntent().getExtras().getString("key_other_name");

            // The split runs only when the string is non-empty, so an empty string leaves no
            // names.
            if(my_drug_allergy.contains("、") || my_drug_allergy.length() > 0) {

                my_drug_allergys = my_drug_allergy.split("、");
                // 添加数据
                for (int i = 0; i < my_drug_allergys.length; i++) {

                    my_allergy_medical.add(my_drug_allergys[i]);

                }
            }
            if(my_drug_allergy_ids != null) {

                if (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids.length() > 0) {
                    my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
                    // Read only by index below, paired with the names list.
                    my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);
                }
            }
            if (my_allergy_medical != null && my_allergy_medical.size() > 0) {

                // Name i is paired with id i, e.g. "A、B" and "3,7" give (A, 3) and (B, 7), so the
                // ids string must hold at least as many entries as there are names.
                for (int i = 0; i < my_allergy_medical.size(); i++) {
                    MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i),
                            my_drug_allergys_id_ls.get(i));
                    tempPutData.add(medical);
                }
            }
		}
		// Both fall back to an empty string, and the request builders below then leave them out of
		// the key=value list.
		uid = SpTools.getString(this, "key_user_id", "");
		access_token = SpTools.getString(this, "key_access_token", "");
	}
	/**
	 *
	 * 设置子类的方法类型，其它子类重写
	 */
	protected void setType() {
		type = "5";
	}
	private void initUI() {

		back.setOnClickListener(this);
		save_data.setOnClickListener(this);

		save_data.setVisibility(View.VISIBLE);
		save_data.setText(R.string.save_btn);

		gridview = (GridView) findViewById(R.id.id_gridview);
		addBtn = (Button) findViewById(R.id.id_add);
		remind_switchview01 =  (MSwitchView)findViewById(R.id.switchview01);

		drugs_view = findViewById(R.id.id_drugs_lay);
		addBtn.setOnClickListener(this);
		allergy_tips = (TextView)findViewById(R.id.id_food_allergy_tips);
		otherNameet = (EditText)findViewById(R.id.other_name);
		mAdapter = new Adapter();
		gridview.setAdapter(mAdapter);
		// 保存药物对象 重复添加的
		tempStrs.clear();
		// Names already in the full list, used to skip duplicates.
		for(MedicalDataBean.MedicalData.Medical medical : drug_allergy_medical){
			tempStrs.add(medical.getName());
		}
		// 判断药物是否已添加，如果没添加进入如下
		for (int i = 0; i < my_allergy_medical.size(); i++) {
			// Matched by name, not id: a pick whose name is already in the list is not added a
			// second time.
			if(!tempStrs.contains(my_allergy_medical.get(i))) {
				MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i),
                        my_drug_allergys_id_ls.get(i));
				drug_allergy_medical.add(medical);
			}
		}
		// If this is skipped, the adapter keeps its own empty list and shows nothing.
		if(drug_allergy_medical !=null && drug_allergy_medical.size()>0) {
			mAdapter.setData(drug_allergy_medical);
			mAdapter.notifyDataSetChanged();
		}

		// With no picked names, the switch starts off and the grid is hidden.
		if (my_drug_allergy.equals("")) {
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

		remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {

			@Override
			public void onSwitchChanged(boolean status) {
				setDrugsViewShow(status);
				if (status == true) {
					switch_status = OPEN;
				} else {
					switch_status = CLOSE;
				}

			}
		});

		// No picked ids shows the input hint; otherwise the saved relation name is put back into
		// the field.
		if(my_drug_allergy_ids !=null){
			if(my_drug_allergy_ids.length() == 0){
				otherNameet.setHint(getResources().getString(R.string.pls_input));
			}else{
				if(other_name !=null && !other_name.equals("")) {
					otherNameet.setText(other_name);
				}
			}
		}
	}

	private void setDrugsViewShow(boolean flag) {
		if(flag){
			drugs_view.setVisibility(View.VISIBLE);
		}else{
			drugs_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			hideSearchSoftInput(otherNameet);
			onBackPressed();
			break;
		case R.id.id_add:
			showDialog();
			break;
		case R.id.id_save_data:

			saveData();
			break;

		// The dialog's cancel and confirm buttons also route here, because showDialog sets this
		// activity as their listener.
		case R.id.id_cancel:
			if (null != myDialog2 && myDialog2.isShowing()) {
				myDialog2.dismiss();
				setSoftInput();
			}
			break;
		case R.id.id_confirm:
			addDrug();
			break;
		}

	}

	private void addDrug() {
		input = inputContent.getText().toString();
		// Only 1 to 20 characters are sent; e.g. 21 characters or an empty field show the limit
		// toast.
		if (input.length() <= 20 && input.length() > 0) {
			LoadingBar.StartLoading(this);
			RequestParams requestParams = new RequestParams();
			requestParams.put("access_token", access_token);
			requestParams.put("uid", uid);
			requestParams.put("name", input);
			requestParams.put("isurlpost", "1");
			// Carries the same fields as "key=value" strings, leaving out blank values.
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
			historyInfoServer.addIllnesses(requestParams, this, Operation.AddIllness,list);
			// The dialog closes as soon as the request is sent, before any reply arrives.
			if (null != myDialog2 && myDialog2.isShowing()) {
				myDialog2.dismiss();
				setSoftInput();
			}
		}else{
			Tools.toastInCenter(this,getResources().getString(R.string.custom_content_limit));
		}
	}

	private void showDialog() {
		// Creates a new dialog on each tap. The bt_ok, bt_cancel and inputContent fields then
		// point at this latest dialog, which addDrug reads.
		myDialog2 =new Dialog(this);
		myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		myDialog2.setCanceledOnTouchOutside(true);
		myDialog2.show();
		Window window = myDialog2.getWindow();
		// The content view is set after show(), and the views are then looked up on the window.
		window.setContentView(R.layout.ydy_add_drug_view);
		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		bt_ok =  (TextView)window.findViewById(R.id.id_confirm);
		bt_cancel =  (TextView)window.findViewById(R.id.id_cancel);
		inputContent = (EditText)window.findViewById(R.id.input_content);
		inputContent.setHint(R.string.pls_input_family_ill);
		inputContent.requestFocus();
		inputContent.setFocusable(true);
		id_tips.setText("其他项");
		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
	}


	private class Adapter extends BaseAdapter {
		private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<>();

		/**
		 * Keeps the caller's list itself rather than a copy.
		 */
		private void setData(List<MedicalDataBean.MedicalData.Medical> list){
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
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			// A holder is made on every call, but when a view is reused it is replaced by the one
			// stored in its tag.
			ViewHolder viewHolder = new ViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(OtherIllSetActivity.this).inflate(R.layout.ill_select_item, null);
				viewHolder.chekBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			boolean checked = false;
			// The checked state comes from tempPutData by id on every bind, so reused rows show
			// the right state.
			for (MedicalDataBean.MedicalData.Medical object : tempPutData) {
				if (object.getId().equals(list.get(position).getId())) {
					checked = true;
					break;
				}
			}
			viewHolder.chekBox.setChecked(checked);
			viewHolder.chekBox.setText(list.get(position).getName());
			// The tag lets the listener find the item for this row.
			viewHolder.chekBox.setTag(list.get(position));
			// A new listener replaces the old one on each bind, so a reused box edits the item it
			// now shows.
			viewHolder.chekBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean isCheched) {
					// Only user touches change the selection. setChecked from getView also
					// fires this listener, but it is ignored because the box is not pressed.
					if (arg0.isPressed()) {

						MedicalDataBean.MedicalData.Medical medical = (MedicalDataBean.MedicalData.Medical) arg0.getTag();
						// Checking adds the item only if its id is not there yet; unchecking
						// removes entries with that id.
						if (isCheched) {
							boolean flag = false;
							for (int i = 0; i < tempPutData.size(); i++) {
								MedicalDataBean.MedicalData.Medical object = tempPutData.get(i);
								if (object.getId().equals(medical.getId())) {
									flag = true;
									break;
								}
								flag = false;
							}
							if (!flag) {
								tempPutData.add(medical);

							}

						} else {
							for (int i = 0; i < tempPutData.size(); i++) {
								MedicalDataBean.MedicalData.Medical object = tempPutData.get(i);
								if (object.getId().equals(medical.getId())) {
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

	private void saveData() {
		String liststr = "";
		if(switch_status.equals(OPEN)){
			if (tempPutData != null && tempPutData.size() > 0) {
				// Ids are joined with commas and the last comma is cut, e.g. ids 3 and 7 give
				// "3,7," and then "3,7".
				for (MedicalDataBean.MedicalData.Medical medical: tempPutData) {
					liststr += medical.getId() + ",";
				}
				liststr = liststr.substring(0, liststr.length() - 1);
			}
		}else if(switch_status.equals(CLOSE)){
			liststr ="";
		}
		// Picks without a name, or a name without picks, are refused. Both empty or both set goes
		// on to the request, so an empty pair sends an empty list.
		if(!liststr.equals("") && otherNameet.getText().toString().equals("")){
			Tools.toast(this,"关系名称不能为空");
		}else if(!otherNameet.getText().toString().equals("") && liststr.equals("")){
			Tools.toast(this,"家族病史不能为空");
		}else{
			RequestParams requestParams = new RequestParams();

			requestParams.put("access_token", access_token);
			requestParams.put("uid", uid);
			requestParams.put("list", liststr);
			requestParams.put("type", type);
			requestParams.put("isurlpost", "1");

			// An unchanged name sends it as type_name with an empty old_type_name; a changed name
			// sends the new name and the previous one as old_type_name.
			if(otherNameet.getText().toString().equals(other_name)){
				requestParams.put("type_name", other_name);
				requestParams.put("old_type_name", "");
			}else{
				requestParams.put("type_name", otherNameet.getText().toString());
				requestParams.put("old_type_name", other_name);
			}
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
			if (type != null && !type.trim().equals("")) {
				list.add("type=" + type);
			}

			// The key=value list leaves out empty names, while the params above always include
			// both name fields.
			if(otherNameet.getText().toString().equals(other_name)){
				if(!other_name.equals("")) {
					list.add("type_name=" + other_name);
				}
			}else{
				if(!otherNameet.getText().toString().equals("")) {
					list.add("type_name=" + otherNameet.getText().toString());
				}

				if(other_name !=null && !other_name.trim().equals("")) {
					list.add("old_type_name=" + other_name);
				}
			}

			list.add("isurlpost=1");
			LoadingBar.StartLoading(this);
			historyInfoServer.addHealth(requestParams, this, Operation.PutDrugAllergyData, list);
		}

	}

	@Override
	public void serviceBefore(boolean flag, Object obj, Operation opt) {

	}

	@Override
	public void serviceSuccess(Object obj, Operation opt, byte[] byteArray) {
		Gson gson = new Gson();
		// Called before reading the reply, so the loading bar is hidden on both success and error
		// codes.
		LoadingBar.CancelLoading();
		switch (opt) {

			case PutDrugAllergyData:


				BaseBean otherIllSetBean = gson.fromJson(obj.toString(),BaseBean.class);

				// Code "0" means success; the screen then closes, otherwise the server's message
				// is shown.
				if (otherIllSetBean.getErrcode().equals("0")) {
					Tools.toastInCenter(this,R.string.save_success);
					onBackPressed();
					hideSearchSoftInput(otherNameet);
				} else {
					Tools.toastInCenter(this,otherIllSetBean.getErrmsg());
				}
				break;
			case AddIllness:
				AddDrugBean addOtherBean = gson.fromJson(obj.toString(),AddDrugBean.class);
				if (addOtherBean.getErrcode().equals("0")) {
					boolean flag = false;
					// The returned id is compared as a string with the ids already in the grid.
					for(MedicalDataBean.MedicalData.Medical medical : drug_allergy_medical){
						if(medical.getId().equals(""+addOtherBean.getId())){
							flag =true;
							break;
						}else{
							flag =false;
						}
					}
					// An id already in the grid is not added again and is not checked
					// automatically; the grid is still refreshed below.
					if(!flag){
						// Adding it to tempPutData makes getView show the new item checked and
						// includes it in the next save.
						my_allergy_medical.add(input);
						drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input,""+addOtherBean.getId()));
						tempPutData.add(new MedicalDataBean.MedicalData.Medical(input,""+addOtherBean.getId()));
					}
					mAdapter.setData(drug_allergy_medical);
					mAdapter.notifyDataSetChanged();
					Tools.toastInCenter(this,R.string.add_success);
				} else {
					Tools.toastInCenter(this,addOtherBean.getErrmsg());
				}
				break;
		default:
			break;
		}

	}

	@Override
	public void serviceFailure(int apiId, Object obj, Operation opt) {

		// Any failed request shows a network error and hides the loading bar; the lists are left
		// as they were.
		Tools.toastInCenter(this,R.string.net_error);
		LoadingBar.CancelLoading();
	}


}
