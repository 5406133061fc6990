/*
 * Lets the user switch a past-history section on or off, tick entries in a checkbox grid, add
 * custom entries through a dialog and save the selection to the server. onStart builds the state
 * once. initData pairs the names and ids passed in the intent into tempPutData, which is the
 * selected set, and initUI merges those names into the displayed list that the inner Adapter
 * draws. The checkboxes add and remove entries in tempPutData by id, and a successful add request
 * appends the new entry to both lists. saveData joins tempPutData into id and name strings, and
 * serviceSuccess dispatches each server reply by its Operation.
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

public class PastIllSetActivity extends BaseActivity implements View.OnClickListener, ServiceListener {





    private TextView food_allergy_tips;
    /**
     * OPEN and CLOSE are the only values switch_status takes; saveData builds the id and name
     * strings only when it equals OPEN.
     */
    public static final String OPEN = "1";
    public static final String CLOSE = "-1";
    /**
     * Starts as OPEN and is overwritten in initUI from the saved string, then by the switch
     * listener.
     */
    private String switch_status = "1";
    private MSwitchView remind_switchview01;
    private View drugs_view; // 是否展示药物
    private GridView gridview;
    private Button addBtn;
    private TextView bt_cancel;//dialog下的cancel
    private TextView bt_ok;//dialog下的ok
    private HistoryInfoServer historyInfoServer;
    private String uid;
    private String access_token;
    private Dialog myDialog2; // 显示药物过敏的文本框与两个按钮
    private EditText inputContent;
    private Adapter mAdapter;
    /**
     * Entries currently selected, matched by id; saveData sends them and the Adapter reads them to
     * decide which boxes are checked.
     */
    private List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<MedicalDataBean.MedicalData.Medical>();
    /**
     * Every entry shown in the grid. initData replaces it with the intent's list, and initUI and a
     * successful add extend it; after setData the Adapter holds this same list object.
     */
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<MedicalDataBean.MedicalData.Medical>();
    private String my_drug_allergy;
    private String my_drug_allergy_ids;        // 多个药物之间用逗号相隔
    /**
     * Names split from my_drug_allergy, kept in the same order as my_drug_allergys_id_ls so index
     * i pairs a name with its id.
     */
    private List<String> my_allergy_medical = new ArrayList<String>();
    private String[] my_drug_allergys_id_arr; // list数组
    private List<String> my_drug_allergys_id_ls = new ArrayList<String>();  // 多药物id集合
    private String[] my_drug_allergys; // 我的药物数组
    /**
     * Names from the intent's list, used by initUI to find the user's entries that the list lacks.
     */
    private List<String> tempStrs = new ArrayList<String>();
    /**
     * Text of the last add request, kept so serviceSuccess can name the new entry, since only its
     * id and errcode are read from the reply.
     */
    private String input = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_allergy_set);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, but the data and the UI are built
        // only the first time, so the user's unsaved changes are kept.
        if (historyInfoServer != null) {
            return;
        }
        historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();
        initData();
        initCommonUI();
        setTitle(getResources().getString(R.string.set_past));
        initUI();
    }


    private void initData() {
        if (getIntent() != null) {
            tempPutData.clear();
            my_allergy_medical.clear();
            drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable("key_drug_allergy");  // 药物过敏的药物列表
            my_drug_allergy = getIntent().getExtras().getString("key_drug_allergy_str");  // 我的药物过敏信息字串
            my_drug_allergy_ids = getIntent().getExtras().getString("key_drug_allergy_str_ids");  // 我的药物过敏ID
            // Names are split on "、" and ids on ","; for example "A、B" with "7,9" gives the names
            // [A, B] and the ids [7, 9].
            if (my_drug_allergy != null && (my_drug_allergy.contains("、") || my_drug_allergy.length() > 0)) {
                my_drug_allergys = my_drug_allergy.split("、");
                for (int i = 0; i < my_drug_allergys.length; i++) {
                    my_allergy_medical.add(my_drug_allergys[i]);
                }
            }
            if (my_drug_allergy_ids != null && (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids.length() > 0)) {
                my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
                // Arrays.asList returns a fixed-size list backed by the array; it is only read by
                // index here.
                my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);//数组转换为集合  
            }

            // Each name is paired with the id at the same index to rebuild the current selection,
            // so both strings must list the same count in the same order; the example above yields
            // (A,7) and (B,9).
            if (my_allergy_medical != null && my_allergy_medical.size() > 0) {
                for (int i = 0; i < my_allergy_medical.size(); i++) {
                    MedicalDataBean.MedicalData.Medical m = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
                    tempPutData.add(m);
                }

            }
        }

        // Both values default to empty and go into every request as access_token and uid.
        uid = SpTools.getString(PastIllSetActivity.this, "key_user_id", "");
        access_token = SpTools.getString(PastIllSetActivity.this, "key_user_name", "");
    }


    private void initUI() {
        // onStart calls initCommonUI before this method, and the inherited back and save_data
        // views get their listeners and label here.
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
        food_allergy_tips.setText("有无既往史");
        mAdapter = new Adapter();
        gridview.setAdapter(mAdapter);
        // Collects the offered names so the user's entries missing from them can be appended. With
        // offered [A] and the user's [A, B] with ids [7, 9], only (B,9) is added, shown after A.
        tempStrs.clear();
        for (MedicalDataBean.MedicalData.Medical medica : drug_allergy_medical) {
            tempStrs.add(medica.getName());
        }
        for (int i = 0; i < my_allergy_medical.size(); i++) {
            if (!tempStrs.contains(my_allergy_medical.get(i))) {
                MedicalDataBean.MedicalData.Medical m = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
                drug_allergy_medical.add(m);
            }
        }

        // setData keeps the list reference, so entries added to drug_allergy_medical later appear
        // after notifyDataSetChanged.
        if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {

            mAdapter.setData(drug_allergy_medical);
            mAdapter.notifyDataSetChanged();
        }



        // An empty saved string starts the switch off with the grid hidden; any other value starts
        // it on with the grid shown, and the switch background is picked to match.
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
        // The listener changes only visibility and switch_status and leaves tempPutData alone, so
        // turning the switch back on restores the earlier ticks.
        remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean _isChecked) {
                setDrugsViewShow(_isChecked); //设置显示药物列表
                if (_isChecked) {
                    switch_status = OPEN;
                } else {
                    switch_status = CLOSE;
                }
            }
        });
    }

    // 设置显示药物列表
    private void setDrugsViewShow(boolean isShow) {
        if (isShow) {
            drugs_view.setVisibility(View.VISIBLE);
        } else {
            drugs_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // This one listener serves the header buttons, the add button and both dialog buttons,
        // each registered with this.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.id_add:// 添加过敏药物
                showDialog();
                break;
            case R.id.id_cancel: //dialog 取消
                // The soft keyboard is hidden before the dialog is dismissed.
                hideSearchSoftInput(bt_cancel);
                if (myDialog2 != null && myDialog2.isShowing()) {
                    myDialog2.dismiss();
                }
                break;
            case R.id.id_confirm: //dialog 确认
                addDrug();
                break;
            case R.id.id_save_data://保存数据
                saveData();
                break;
        }
    }

    // 添加药物过敏
    private void addDrug() {
        input = inputContent.getText().toString();
        // Only 1 to 20 characters are accepted; empty or longer input shows a toast and sends
        // nothing.
        if (input.length() > 20 || input.length() <= 0) {
            Tools.toastInCenter(this, getResources().getString(R.string.custom_content_limit));
        } else {
            // The loading bar is cancelled in serviceSuccess or serviceFailure.
            LoadingBar.StartLoading(PastIllSetActivity.this);

            RequestParams requestParams = new RequestParams();
            requestParams.put("access_token", access_token);
            requestParams.put("uid", uid);
            requestParams.put("name", input);
            requestParams.put("isurlpost", "1");
            // The list mirrors the request as key=value strings and skips blank values, always
            // ending with isurlpost=1. For example, token "t", uid "5" and input "X" give
            // [access_token=t, uid=5, name=X, isurlpost=1].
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
            historyInfoServer.addIllnesses(requestParams, PastIllSetActivity.this,
                    Operation.AddDrugAllergyData, list);
            // The dialog closes as soon as the request is sent; the reply is handled later under
            // AddDrugAllergyData.
            if (myDialog2 != null && myDialog2.isShowing()) {
                myDialog2.dismiss();
                setSoftInput();
            }
        }
    }

    // 显示自定义药物过敏文本框
    private void showDialog() {
        // Each call makes a new Dialog and rebinds bt_ok, bt_cancel and inputContent, so those
        // fields always point at the latest dialog. Its window gets a transparent background, and
        // the content is set after show().
        myDialog2 = new Dialog(PastIllSetActivity.this);
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myDialog2.setCanceledOnTouchOutside(true);
        myDialog2.show();
        Window window = myDialog2.getWindow();
        window.setContentView(R.layout.ydy_add_drug_view);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
        inputContent = (EditText) window.findViewById(R.id.input_content);
        inputContent.setHint(R.string.pls_input_past_allergy);
        inputContent.requestFocus();
        inputContent.setFocusable(true);
        id_tips.setText("其他项");


        // Both buttons reach onClick, where their ids id_confirm and id_cancel pick addDrug or
        // dismissal.
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    // 保存数据
    private void saveData() {
        LoadingBar.StartLoading(PastIllSetActivity.this);
        String liststr = "";
        String listname = "";
        // When on, the ids are joined with "," and the names with "、", and the trailing separator
        // is cut; (A,7) and (B,9) give list "7,9" and listname "A、B". When off, or when nothing is
        // selected, both are sent empty.
        if (switch_status.equals(OPEN)) {
            if (tempPutData != null && tempPutData.size() > 0) {
                for (MedicalDataBean.MedicalData.Medical mt : tempPutData) {
                    liststr += mt.getId() + ",";
                    listname += mt.getName() + "、";
                }
                liststr = liststr.substring(0, liststr.length() - 1);
                listname = listname.substring(0, listname.length() - 1);
            }
        } else if (switch_status.equals(CLOSE)) {
            liststr = "";
            listname = "";
        }
        // Every save uses type "3".
        String type = "3";
        RequestParams requestParams = new RequestParams();
        requestParams.put("access_token", access_token);
        requestParams.put("uid", uid);
        requestParams.put("list", liststr);
        requestParams.put("listname", listname);
        requestParams.put("type", type);
        requestParams.put("isurlpost", "1");
        List<String> list = new ArrayList<String>();
        if (access_token != null && !access_token.trim().equals("")) {
            list.add("access_token=" + access_token);
        }
        if (uid != null && !uid.trim().equals("")) {
            list.add("uid=" + uid);
        }
        // Blank list and listname are left out of the string list but are still put into
        // requestParams.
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
        historyInfoServer.putDrugAllergyData(requestParams,
                PastIllSetActivity.this,
                Operation.PutDrugAllergyData, list);
    }

    @Override
    public void serviceBefore(boolean start, Object result,
                              Operation operation) {
    }

    @Override
    public void serviceSuccess(Object result, Operation operation,
                               byte[] raw) {
        Gson gson = new Gson();
        // The loading bar is cancelled first, whatever the operation.
        LoadingBar.CancelLoading();
        switch (operation) {
            case PutDrugAllergyData:  // 保存药物过敏
                BaseBean baseBean = gson.fromJson(result.toString(),
                        BaseBean.class);
                // An errcode of "0" shows a success toast and leaves the screen; any other code
                // shows the server's errmsg.
                if (baseBean.getErrcode().equals("0")) {
                    Tools.toastInCenter(this, R.string.save_success);
                    onBackPressed();
                } else {
                    Tools.toastInCenter(this, baseBean.getErrmsg());
                }
                break;
            case AddDrugAllergyData: {  // 添加过敏药物
                AddDrugBean addDrugBean = gson.fromJson(result.toString(), AddDrugBean.class);
                boolean isContain = false;
                if (addDrugBean.getErrcode().equals("0")) {
                    // The returned id, turned into a string with + "", is compared with every
                    // displayed entry. If it is already there, nothing is appended, but the grid
                    // is still refreshed and the success toast shown.
                    for (MedicalDataBean.MedicalData.Medical mt : drug_allergy_medical) {
                        if (mt.getId().equals(addDrugBean.getId() + "")) {
                            isContain = true;
                            break;
                        } else {
                            isContain = false;
                        }
                    }
                    if (!isContain) {
                        // A new entry goes into both the displayed list and the selection, so its
                        // box appears checked after the refresh.
                        my_allergy_medical.add(input);
                        drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, addDrugBean.getId() + ""));
                        tempPutData.add(new MedicalDataBean.MedicalData.Medical(input, addDrugBean.getId() + ""));
                    }
                    mAdapter.setData(drug_allergy_medical);
                    mAdapter.notifyDataSetChanged();
                    Tools.toastInCenter(this, R.string.add_success);
                } else {
                    Tools.toastInCenter(this, addDrugBean.getErrmsg());
                }
            }

            break;
            default:
                break;
        }
    }

    @Override
    public void serviceFailure(int resultCode, Object error,
                               Operation operation) {
        // Every failure shows the same network-error toast and cancels the loading bar; nothing is
        // retried.
        Tools.toastInCenter(this, R.string.net_error);
        LoadingBar.CancelLoading();
    }


    /**
     * Starts with an empty list, so getCount returns 0 until setData runs.
     */
    private class Adapter extends BaseAdapter {
        private List<MedicalDataBean.MedicalData.Medical> list = new ArrayList<MedicalDataBean.MedicalData.Medical>();

        private void setData(List<MedicalDataBean.MedicalData.Medical> data) {
            this.list = data;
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
            // The row position is returned as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
            // for new rows.
            ViewHolder viewHolder = new ViewHolder();
            if (null == convertView) {
                convertView = LayoutInflater.from(PastIllSetActivity.this).inflate(
                        R.layout.ill_select_item, null);
                viewHolder.chekBox = (CheckBox) convertView
                        .findViewById(R.id.checkBox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Checked state comes from the current selection and is matched by id.
            boolean isChecked = false;
            for (MedicalDataBean.MedicalData.Medical mt : tempPutData) {
                if (mt.getId().equals(list.get(position).getId())) {
                    isChecked = true;
                    break;
                }
            }
            viewHolder.chekBox.setChecked(isChecked);

            viewHolder.chekBox.setText(list.get(position).getName());
            // The entry is stored on the checkbox so the handler acts on the entry bound now, not
            // on an older position.
            viewHolder.chekBox.setTag(list.get(position));

            // Each bind installs a fresh listener. On a recycled row, setChecked above still runs
            // under the previous listener.
            viewHolder.chekBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 只处理用户点击引起的变化
                    if (buttonView.isPressed()) {
                        // isPressed is false for the programmatic setChecked in getView, so
                        // rebinding a row never changes tempPutData.
                        if (isChecked) {
                            // Ticking adds the entry only if its id is not already selected, so
                            // the selection holds no duplicate ids.
                            boolean isContain = false;
                            for (int i = 0; i < tempPutData.size(); i++) {
                                if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) buttonView.getTag()).getId())) {
                                    isContain = true;
                                    break;
                                } else {
                                    isContain = false;
                                }
                            }
                            if (!isContain) {
                                tempPutData.add((MedicalDataBean.MedicalData.Medical) buttonView.getTag());
                            }
                        } else {
                            // Unticking removes the selected entry whose id matches the tagged
                            // entry.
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
     * Holds the row's checkbox, kept in the row view's tag for reuse.
     */
    public class ViewHolder {
        CheckBox chekBox;
    }
}
