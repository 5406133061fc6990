/*
 * Lets the user pick hereditary-illness entries from a checkbox grid, add custom entries through a
 * dialog, and save the selection behind an on/off switch. onStart reads three intent extras: the
 * option list, the user's current names joined by "、", and their ids joined by ",". It then builds
 * the grid from them. Checkbox taps edit tempPutData, which is the selection saveData sends. The
 * add dialog calls the server, and serviceSuccess appends the returned entry to both the options
 * and the selection. Both server calls report back to this activity through ServiceListener, which
 * dispatches on the Operation value.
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
 * 遗传病
 */
public class GeneticIllSetActivity extends BaseActivity implements View.OnClickListener,ServiceListener {

    private GridView gridview;
    private Adapter mAdapter;
    private String uid;
    private String access_token;
    private HistoryInfoServer historyInfoServer;
    /**自定义弹窗*/
    private Dialog myDialog2;
    /**
     * Views inside the add dialog; showDialog replaces them each time it builds a new dialog.
     */
    private TextView bt_ok,bt_cancel;
    private Button addBtn;
    private EditText inputContent;
    /**
     * Entries currently selected. saveData sends these, and getView checks a box when its id
     * appears here.
     */
    private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<MedicalDataBean.MedicalData.Medical>();
    private TextView food_allergy_tips;
    private String my_drug_allergy;
    private String my_drug_allergy_ids;
    private String[] my_drug_allergys;
    private String[] my_drug_allergys_id_arr;
    /**
     * Every option shown in the grid: the intent's list, plus any selected names missing from it,
     * plus any entry added in this session. The adapter holds this same list object.
     */
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<MedicalDataBean.MedicalData.Medical>();
    /**
     * Selected names parsed from the intent, in the same order as the ids in
     * my_drug_allergys_id_ls.
     */
    private List<String> my_allergy_medical = new ArrayList<String>();
    private List<String> my_drug_allergys_id_ls = new ArrayList<String>();
    private List<String> tempStrs = new ArrayList<String>();
    /**
     * Text of the last submitted custom entry. serviceSuccess reads it when the add reply arrives,
     * to name the new entry.
     */
    private String input="";
    private MSwitchView remind_switchview01;
    /**
     * Holds either OPEN or CLOSE, which decides whether saveData sends the selection or empty
     * lists.
     */
    private String switch_status="1";
    private View drugs_view;
    public final static String OPEN="1";
    public final static String CLOSE="-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_allergy_set);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Everything below runs on each start, so returning to this screen rebuilds the lists,
        // adapter and listeners from the intent extras and drops unsaved checkbox changes.
        historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();
        initData();
        initCommonUI();
        setTitle(getResources().getString(R.string.set_genetic));
        initUI();
    }

    private void initData() {
        if (getIntent() != null) {
            tempPutData.clear();
            my_allergy_medical.clear();
            // Option list passed by the caller; initUI and serviceSuccess later extend this list
            // object in place.
            drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable("key_drug_allergy");
            my_drug_allergy = getIntent().getExtras().getString("key_drug_allergy_str");
            my_drug_allergy_ids = getIntent().getExtras().getString("key_drug_allergy_str_ids");
            // Any non-empty string is split on "、". For example, "A、B" gives the names A and B,
            // while an empty string leaves my_allergy_medical empty.
            if(my_drug_allergy.contains("、") || my_drug_allergy.length()>0){
                my_drug_allergys = my_drug_allergy.split("、");
                for (int i=0;i<my_drug_allergys.length;i++){
                    my_allergy_medical.add(my_drug_allergys[i]);
                }
            }
            // A missing id extra leaves the id list empty, since the null check skips the split.
            if(my_drug_allergy_ids!=null && (my_drug_allergy_ids.contains(",")|| my_drug_allergy_ids.length()>0)){
                my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
                // Arrays.asList gives a fixed-size list backed by the array; it is only read here,
                // by index.
                my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);
            }
            if(my_allergy_medical!=null && my_allergy_medical.size()>0){
                for (int i=0;i<my_allergy_medical.size();i++){
                    // Pairs the i-th name with the i-th id, so the id string needs at least as
                    // many entries as the name string.
                    MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i),my_drug_allergys_id_ls.get(i));
                    tempPutData.add(medical);
                }
            }
        }
        // Both values fall back to an empty string when nothing is stored, and addDrug and
        // saveData then leave that key out of strs.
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
        food_allergy_tips = (TextView)findViewById(R.id.id_food_allergy_tips);
        remind_switchview01= (MSwitchView) findViewById(R.id.switchview01);
        drugs_view =  findViewById(R.id.id_drugs_lay);
        addBtn.setOnClickListener(this);
        mAdapter = new Adapter();
        gridview.setAdapter(mAdapter);
        food_allergy_tips.setText("有无遗传史");
        tempStrs.clear();
        // Collects option names so that selected names can be matched by name here; everywhere
        // else, items are matched by id.
        for(MedicalDataBean.MedicalData.Medical medical :drug_allergy_medical){
            tempStrs.add(medical.getName());
        }
        // Adds each selected name missing from the options so every selection gets a checkbox. For
        // options [A, B] and selections [B, C], C is appended together with its own id.
        for (int i=0;i<my_allergy_medical.size();i++){
            if(!tempStrs.contains(my_allergy_medical.get(i))){
                MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
                drug_allergy_medical.add(medical);
            }
        }
        if(drug_allergy_medical!=null && drug_allergy_medical.size()>0){
            mAdapter.setData(drug_allergy_medical);
            mAdapter.notifyDataSetChanged();
        }

        // The switch starts on only when the caller passed at least one selected name; when off,
        // the option area is also hidden.
        if(my_drug_allergy.equals("")){
            remind_switchview01.setSwitchStatus(false);
            setDrugsViewShow(false);
            remind_switchview01.setBackgroundResource(R.drawable.switch_bg02);
            switch_status=CLOSE;
        }else {
            remind_switchview01.setSwitchStatus(true);
            setDrugsViewShow(true);
            remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
            switch_status=OPEN;
        }
        // Flipping the switch only shows or hides the options and records the state. The selection
        // itself is kept, and saveData sends it only if the switch is on at save time.
        remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean status) {
                setDrugsViewShow(status);
                if(status==true){
                    switch_status=OPEN;
                }else {
                    switch_status=CLOSE;
                }
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden area takes no space in the layout.
     */
    private void setDrugsViewShow(boolean isShow) {
        if(isShow){
            drugs_view.setVisibility(View.VISIBLE);
        }else {
            drugs_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.id_add:
                showDialog();
                break;
            // id_confirm and id_cancel belong to the dialog's views, which showDialog wires to
            // this listener.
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

    /**
     * 添加自定义项
     */
    private void addDrug() {
        input  = inputContent.getText().toString();
        // Accepts 1 to 20 characters; an empty entry or a 21-character entry only shows the limit
        // toast.
        if(input.length()<=20 && input.length()>0){
            LoadingBar.StartLoading(this);
            RequestParams params = new RequestParams();
            params.put("access_token", access_token);
            params.put("uid", uid);
            params.put("name", input);
            params.put("isurlpost", "1");
            // strs repeats the request fields as key=value strings and leaves out blank values;
            // isurlpost is always included.
            List<String> strs = new ArrayList<String>();
            if (access_token != null && !access_token.trim().equals("")) {
                strs.add("access_token" + "=" + access_token);
            }
            if (uid != null && !uid.trim().equals("")) {
                strs.add("uid" + "=" + uid);
            }
            if (input != null && !input.trim().equals("")) {
                strs.add("name" + "=" + input);
            }
            strs.add("isurlpost" + "=" + 1);
            // The reply arrives in serviceSuccess as AddDrugAllergyData, and a failure arrives in
            // serviceFailure.
            historyInfoServer.addIllnesses(params, this, Operation.AddDrugAllergyData, strs);
            // The dialog closes as soon as the request is sent, before any reply; the text stays
            // in input for serviceSuccess.
            if (myDialog2 != null && myDialog2.isShowing()) {
                myDialog2.dismiss();
                setSoftInput();
            }
        }else {
            Tools.toastInCenter(this,getResources().getString(R.string.custom_content_limit));
        }
    }

    /**
     * 弹出自定义的对话框
     */
    private void showDialog() {
        // Each tap on the add button builds a fresh dialog, and its view fields replace the
        // earlier ones.
        myDialog2 = new Dialog(this);
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myDialog2.setCanceledOnTouchOutside(true);
        myDialog2.show();
        Window window = myDialog2.getWindow();
        // Views are looked up on the window after its content is set, so findViewById returns the
        // dialog's own views.
        window.setContentView(R.layout.ydy_add_drug_view);
        TextView id_tips = (TextView)window.findViewById(R.id.id_tips);
        bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
        inputContent = (EditText)window.findViewById(R.id.input_content);
        inputContent.setHint(R.string.pls_input_genetic_allergy);
        inputContent.requestFocus();
        inputContent.setFocusable(true);
        id_tips.setText("其他项");
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    /**
     * 保存修改( 有/无家族遗传的 开关)
     */
    private void saveData(){
        LoadingBar.StartLoading(this);
        String liststr="";
        String listname="";
        // "1" is the OPEN value. Ids are joined with "," and names with "、", then the trailing
        // separator is cut. For ids 3 and 7 named A and B, this gives list "3,7" and listname
        // "A、B".
        if(switch_status.equals("1")){
            if(tempPutData!=null && tempPutData.size()>0){
                for(MedicalDataBean.MedicalData.Medical medical :tempPutData){
                    liststr = liststr + medical.getId()+",";
                    listname = listname + medical.getName()+"、";
                }
                // This runs only for a non-empty selection. On an empty string, length()-1 is -1
                // and substring would throw.
                liststr = liststr.substring(0, liststr.length()-1);
                listname = listname.substring(0, listname.length()-1);
            }
        }else if(switch_status.equals("-1")){
            liststr = "";
            listname = "";
        }
        String  type = "2";
        RequestParams params = new RequestParams();
        params.put("access_token", access_token);
        params.put("uid", uid);
        params.put("list", liststr);
        params.put("listname", listname);
        params.put("type", type);
        params.put("isurlpost", "1");
        List<String> strs = new ArrayList<String>();
        if (access_token != null && !access_token.trim().equals("")) {
            strs.add("access_token" + "=" + access_token);
        }
        if (uid != null && !uid.trim().equals("")) {
            strs.add("uid" + "=" + uid);
        }
        if (liststr != null && !liststr.trim().equals("")) {
            strs.add("list" + "=" + liststr);
        }
        if (listname != null && !listname.trim().equals("")) {
            strs.add("listname" + "=" + listname);
        }
        if (type != null && !type.trim().equals("")) {
            strs.add("type" + "=" + type);
        }
        strs.add("isurlpost" + "=" + 1);
        // The reply arrives in serviceSuccess as PutDrugAllergyData.
        historyInfoServer.putDrugAllergyData(params,this,Operation.PutDrugAllergyData,strs);
    }

    @Override
    public void serviceBefore(boolean b, Object o, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object object, Operation operation, byte[] bytes) {
        Gson gson = new Gson();
        // The loading bar started by addDrug or saveData is closed before the reply is parsed.
        LoadingBar.CancelLoading();
        switch (operation){
            case PutDrugAllergyData:
                // errcode "0" means success, and the screen then closes; otherwise the server's
                // errmsg is shown.
                BaseBean baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if(baseBean.getErrcode().equals("0")){
                    Tools.toastInCenter(this,R.string.save_success);
                    onBackPressed();
                }else {
                    Tools.toastInCenter(this, baseBean.getErrmsg());
                }
                break;
            case AddDrugAllergyData:
                // The server's id is compared as a string, so an id already among the options is
                // not added twice. A new id is appended to the options and is also selected.
                AddDrugBean addDrugBean = gson.fromJson(object.toString(), AddDrugBean.class);
                boolean isContain = false;
                if(addDrugBean.getErrcode().equals("0")){
                    for (MedicalDataBean.MedicalData.Medical medical :drug_allergy_medical){
                        if(medical.getId().equals(""+addDrugBean.getId())){
                            isContain=true;
                            break;
                        }else {
                            isContain=false;
                        }
                    }
                    if(!isContain){
                        my_allergy_medical.add(input);
                        drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, ""+addDrugBean.getId()));
                        tempPutData.add(new MedicalDataBean.MedicalData.Medical(input,""+addDrugBean.getId()));
                    }
                    // setData passes the same list the adapter already holds, so
                    // notifyDataSetChanged is what redraws the grid.
                    mAdapter.setData(drug_allergy_medical);
                    mAdapter.notifyDataSetChanged();
                    Tools.toastInCenter(this,R.string.add_success);
                }else {
                    Tools.toastInCenter(this,addDrugBean.getErrmsg());
                }
                break;
        }
    }

    @Override
    public void serviceFailure(int i, Object o, Operation operation) {
        // Shown for either request; the loading bar is closed here as well.
        Tools.toastInCenter(this,R.string.net_error);
        LoadingBar.CancelLoading();
    }

    /**
     * ##############   适配器部分／数据填充   ################
     */

    private class Adapter extends BaseAdapter {
        private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<MedicalDataBean.MedicalData.Medical>();

        /**
         * Stores the caller's list itself, not a copy, so later additions to drug_allergy_medical
         * appear after notifyDataSetChanged.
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
            // A holder is allocated on each call but replaced by the stored tag when a view is
            // reused.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(GeneticIllSetActivity.this).inflate(R.layout.ill_select_item, null);
                holder.chekBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Checked state comes from tempPutData by id rather than from the view, so recycled
            // cells show the right state.
            boolean checked = false;
            for (MedicalDataBean.MedicalData.Medical medical : tempPutData) {
                if (medical.getId().equals(list.get(position).getId())) {
                    checked = true;
                    break;
                }
            }
            holder.chekBox.setChecked(checked);
            holder.chekBox.setText(list.get(position).getName());
            // The tag carries the item, so the listener reads the item bound to this cell at tap
            // time.
            holder.chekBox.setTag(list.get(position));
            holder.chekBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed filters out the setChecked calls made while binding, so only user
                    // taps change the selection.
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            boolean isContain = false;
                            // Adds the item only if its id is not already selected, which keeps
                            // ids unique in tempPutData.
                            for (int i = 0; i < tempPutData.size(); i++) {
                                if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) buttonView.getTag()).getId())) {
                                    isContain=true;
                                    break;
                                }else {
                                    isContain=false;
                                }
                            }
                            if(!isContain){
                                tempPutData.add((MedicalDataBean.MedicalData.Medical) buttonView.getTag());
                            }
                        } else {
                            // Removes the entry whose id matches the unchecked item.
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

    /**
     * Caches the checkbox of one grid cell and is stored as the cell view's tag.
     */
    public class ViewHolder {
        CheckBox chekBox;
    }
}
