/*
 * Shows a grid of illnesses as checkboxes, with a switch that says whether the user has any, and
 * saves the chosen ids to the server. initData reads from intent extras the list of options, the
 * user's names joined by "、" and their ids joined by ","; it pairs names with ids by position into
 * tempPutData, the set of checked items. initUI adds any of the user's names missing from the
 * options, binds the grid and sets the switch from whether the user has any names. The add dialog
 * sends a custom name to the server, and a success reply appends it as a checked option. Save
 * sends the checked ids, and both calls are answered through serviceSuccess, which branches on the
 * Operation.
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
 * 现患疾病设置页面
 */
public class PrevelenceIllSetActivity extends BaseActivity implements View.OnClickListener, ServiceListener {

    private String access_token, uid;
    private View drugs_view;
    private MSwitchView remind_switchview01;
    /**
     * Checked items; the adapter draws a box as checked when its id appears here, and saveData
     * sends these ids.
     */
    private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<MedicalDataBean.MedicalData.Medical>();
    private Adapter mAdapter;
    /**
     * Options shown in the grid; replaced by the intent extra in initData, and later handed to the
     * adapter by reference, so items added here appear after notifyDataSetChanged.
     */
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<>();
    /**
     * The user's names in order, split from the "、"-joined extra; index i lines up with index i of
     * my_drug_allergys_id_ls.
     */
    private List<String> my_allergy_medical = new ArrayList<>();
    private String[] my_drug_allergys, my_drug_allergys_id_arr;
    private String my_drug_allergy;
    private String my_drug_allergy_ids;
    private GridView gridview;
    private Button addBtn;
    public static final String OPEN = "1";
    public static final String CLOSE = "-1";
    private TextView food_allergy_tips;
    private EditText inputContent;
    private Dialog myDialog2;
    private TextView bt_ok, bt_cancel;
    private HistoryInfoServer historyInfoServer;
    /**
     * Filled by Arrays.asList, which gives a fixed-size list backed by the split array, so it is
     * only read by index and never added to.
     */
    private List<String> my_drug_allergys_id_ls = new ArrayList<String>();
    /**
     * Option names collected in initUI, used to test by name whether one of the user's names is
     * already an option.
     */
    private List<String> tempStrs = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_allergy_set);
        // Set up once here, so edits made on this page survive when it becomes visible again.
        historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();
        // Must run before initUI, which reads the lists and my_drug_allergy that this fills.
        initData();
        initCommonUI();
        setTitle(getResources().getString(R.string.set_prevelance));
        initUI();
    }

    private void initData() {
        if (getIntent() != null) {
            tempPutData.clear();
            my_allergy_medical.clear();
            drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable("key_drug_allergy");
            my_drug_allergy = getIntent().getExtras().getString("key_drug_allergy_str");
            my_drug_allergy_ids = getIntent().getExtras().getString("key_drug_allergy_str_ids");
            //处理我的过敏药物名称
            if (my_drug_allergy.contains("、") || my_drug_allergy.length() > 0) {
                my_drug_allergys = my_drug_allergy.split("、");
                for (int i = 0; i < my_drug_allergys.length; i++) {
                    my_allergy_medical.add(my_drug_allergys[i]);
                }
            }
            //处理我的过敏药物ID
            if (my_drug_allergy_ids != null && (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids.length() > 0)) {
                // Example: "3,7" gives ids ["3","7"], so with names "A、B" the pairs built below
                // are (A,3) and (B,7).
                my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
                my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);
            }
            //通过myname和myid集合生成实体
            if (my_allergy_medical != null && my_allergy_medical.size() > 0) {
                for (int i = 0; i < my_allergy_medical.size(); i++) {
                    MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
                    tempPutData.add(medical);
                }
            }
        }
        // Read from shared preferences with "" as default; blank values are later left out of the
        // key=value list sent with each request.
        uid = SpTools.getString(this, "key_user_id", "");
        access_token = SpTools.getString(this, "key_user_name", "");
    }

    private void initUI() {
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
        food_allergy_tips.setText("有无现患疾病");
        /**
         * 遍历过敏药物集合；包括本地初始化数据，和更新所覆盖数据
         */
        tempStrs.clear();
        // Collects the option names so the next loop can add only the user's items that the
        // options lack; matching here is by name, while the adapter matches by id.
        for (MedicalDataBean.MedicalData.Medical pp : drug_allergy_medical) {
            tempStrs.add(pp.getName());
        }
        for (int i = 0; i < my_allergy_medical.size(); i++) {
            if (!tempStrs.contains(my_allergy_medical.get(i))) {
                MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
                drug_allergy_medical.add(medical);
            }
        }
        // With no options, setData is skipped and the adapter keeps its own empty list until
        // serviceSuccess calls setData.
        if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
            mAdapter.setData(drug_allergy_medical);
            mAdapter.notifyDataSetChanged();
        }
        // No saved names means the switch starts off and the grid is hidden; otherwise it starts
        // on. switch_status is set to match, because saveData reads it.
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
        // Switch changes only hide or show the grid and record the state; tempPutData is kept, so
        // turning the switch back on restores the earlier checks.
        remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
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

    /**
     * Serves both the page buttons and the dialog's confirm and cancel views, which showDialog
     * registers with this listener.
     */
    @Override
    public void onClick(View v) {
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
            case R.id.id_cancel:
                // Hides the keyboard before closing the dialog, using the dialog's cancel view.
                hideSearchSoftInput(bt_cancel);
                if (myDialog2 != null && myDialog2.isShowing()) {
                    myDialog2.dismiss();
                }
                break;
            case R.id.id_confirm:
                addDrug();
                break;
        }
    }

    /**
     * Kept in a field because serviceSuccess needs the typed name when the add reply arrives.
     */
    private String input = "";

    /**
     * 添加自定义现患疾病记录
     */
    private void addDrug() {
        //自定义内容
        input = inputContent.getText().toString();
        // Accepts 1 to 20 characters: "" or a 21-character name only shows the limit toast and
        // sends nothing.
        if (input.length() > 20 || input.length() <= 0) {
            Tools.toastInCenter(this, getResources().getString(R.string.custom_content_limit));
        } else {
            // The loading bar started here is cancelled in serviceSuccess or serviceFailure.
            LoadingBar.StartLoading(this);
            RequestParams params = new RequestParams();
            params.put("access_token", access_token);
            params.put("uid", uid);
            params.put("name", input);
            params.put("isurlpost", "1");
            // Builds the same parameters as "key=value" strings, skipping blank token, uid or
            // name; "isurlpost=1" is always added.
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
            historyInfoServer.addIllnesses(params, this, Operation.AddDrugAllergyData, list);
            // Closes the dialog as soon as the request is sent, not when the reply comes back.
            if (myDialog2 != null && myDialog2.isShowing()) {
                myDialog2.dismiss();
                setSoftInput();
            }
        }
    }

    /**
     * Creates a new dialog on each tap of the add button and rebinds bt_ok, bt_cancel and
     * inputContent to its views, so addDrug reads the most recent dialog.
     */
    private void showDialog() {
        myDialog2 = new Dialog(this);
        // A colour of 0 is fully transparent, so only the inflated layout is visible.
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myDialog2.setCanceledOnTouchOutside(true);
        myDialog2.show();
        Window window = myDialog2.getWindow();
        window.setContentView(R.layout.ydy_add_drug_view);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
        inputContent = (EditText) window.findViewById(R.id.input_content);
        inputContent.setHint(R.string.pls_input_prevelence_allergy);
        inputContent.requestFocus();
        inputContent.setFocusable(true);
        id_tips.setText("其他项");
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    /**
     * One of OPEN or CLOSE; initUI sets it from the saved names and the switch listener updates
     * it.
     */
    private String switch_status = OPEN;
    /**
     * Sent as the "type" parameter with every save.
     */
    private static final String type = "0";

    /**
     * Sends the checked ids, or an empty list when the switch is off; type_name and old_type_name
     * are always sent empty from here.
     */
    private void saveData() {
        LoadingBar.StartLoading(this);
        String liststr = "";
        String type_name = "";
        String old_type_name = "";
        // When the switch is on but nothing is checked, liststr stays "", the same as when the
        // switch is off.
        if (switch_status.equals(OPEN)) {
            if (tempPutData != null && tempPutData.size() > 0) {
                for (MedicalDataBean.MedicalData.Medical t : tempPutData) {
                    // Example: ids 3 and 7 build "3,7,", and the substring below removes the last
                    // comma to give "3,7".
                    liststr += t.getId() + ",";
                }
                liststr = liststr.substring(0, liststr.length() - 1);
            }
        } else if (switch_status.equals(CLOSE)) {
            liststr = "";
        }
        RequestParams params = new RequestParams();
        params.put("access_token", access_token);
        params.put("uid", uid);
        params.put("list", liststr);
        params.put("type", type);
        params.put("isurlpost", "1");
        params.put("type_name", type_name);
        params.put("old_type_name", old_type_name);
        // Mirrors params as "key=value" strings; an empty list is left out, while params still
        // carries list="".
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
        list.add("isurlpost=1");
        // The server's reply arrives in serviceSuccess with PutDrugAllergyData, or in
        // serviceFailure.
        historyInfoServer.addHealth(params, this, Operation.PutDrugAllergyData, list);
    }

    @Override
    public void serviceBefore(boolean cacheAvailable, Object returnObj, Operation operation) {

    }

    /**
     * Cancels the loading bar before parsing, then handles the reply according to the Operation
     * passed when the request was made.
     */
    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
        Gson gson = new Gson();
        LoadingBar.CancelLoading();
        switch (operation) {
            case PutDrugAllergyData:
                BaseBean base = gson.fromJson(returnObj.toString(), BaseBean.class);
                // An errcode of "0" counts as success and closes the page; any other code shows
                // the server's errmsg.
                if (base.getErrcode().equals("0")) {
                    Tools.toastInCenter(this, R.string.save_success);
                    onBackPressed();
                } else {
                    Tools.toastInCenter(this, base.getErrmsg());
                }
                break;
            case AddDrugAllergyData:
                AddDrugBean addDrugBean = gson.fromJson(returnObj.toString(), AddDrugBean.class);
                if (addDrugBean.getErrcode().equals("0")) {
                    // Looks for an option whose id equals the returned id, turned into a String
                    // for the comparison.
                    boolean isContain = false;
                    for (MedicalDataBean.MedicalData.Medical p : drug_allergy_medical) {
                        if (p.getId().equals(addDrugBean.getId()+"")) {
                            isContain = true;
                            break;
                        }
                        isContain = false;
                    }
                    // A new id is added as an option and as a checked item under the name typed in
                    // the dialog; a known id changes neither list.
                    if (!isContain) {
                        my_allergy_medical.add(input);
                        drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, addDrugBean.getId()+""));
                        tempPutData.add(new MedicalDataBean.MedicalData.Medical(input, addDrugBean.getId()+""));
                    }
                    // Rebinds the list, because initUI may have skipped setData when there were no
                    // options at first.
                    mAdapter.setData(drug_allergy_medical);
                    mAdapter.notifyDataSetChanged();
                    Tools.toastInCenter(this, R.string.add_success);
                } else {
                    Tools.toastInCenter(this, addDrugBean.getErrmsg());
                }
                break;
        }
    }

    /**
     * Any failure shows the network error toast and stops the loading bar, whichever request it
     * was.
     */
    @Override
    public void serviceFailure(int errcode, Object returnObj, Operation operation) {
        Tools.toastInCenter(this, R.string.net_error);
        LoadingBar.CancelLoading();
    }

    /**
     * Holds the row's checkbox and is stored as the row view's tag, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        CheckBox chekBox;
    }

    /**
     * Grid adapter; it reads the shared tempPutData to draw each box and changes it when the user
     * taps a box.
     */
    private class Adapter extends BaseAdapter {

        private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<MedicalDataBean.MedicalData.Medical>();

        /**
         * Keeps the passed list itself, not a copy, so later changes to that list show after
         * notifyDataSetChanged.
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

        /**
         * Uses the position as the id, since items are found by position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(PrevelenceIllSetActivity.this).inflate(R.layout.ill_select_item, null);
                vh.chekBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Checked state is decided by id membership in tempPutData, where selection
            // changes are tracked.
            boolean checked = false;
            for (MedicalDataBean.MedicalData.Medical t : tempPutData) {
                if (t.getId().equals(list.get(position).getId())) {
                    checked = true;
                    break;
                }
            }
            vh.chekBox.setChecked(checked);
            vh.chekBox.setText((list.get(position)).getName());
            // The item is stored on the checkbox so the listener reads the item that is bound now,
            // even after the row is recycled.
            vh.chekBox.setTag(list.get(position));
            vh.chekBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked on a recycled row also calls the listener set by an earlier
                    // getView; checking isPressed lets only a tap by the user change tempPutData.
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            // Adds an item only if its id is not already checked, so tapping the
                            // same item twice cannot add it twice.
                            boolean isContain = false;
                            for (int i = 0; i < tempPutData.size(); i++) {
                                if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) buttonView.getTag()).getId())) {
                                    isContain = true;
                                    break;
                                }
                                isContain = false;
                            }
                            if (!isContain) {
                                tempPutData.add((MedicalDataBean.MedicalData.Medical) buttonView.getTag());
                            }
                        } else {
                            // Removes the checked entry whose id matches the tapped item.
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
