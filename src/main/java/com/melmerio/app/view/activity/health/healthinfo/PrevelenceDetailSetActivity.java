/*
 * Shows a list of current illness records passed in through the launching Intent. For each record
 * the user can edit whether medication is taken, the drug name, the dosage, the situation code and
 * how long the illness has lasted. Every edit follows the same path: a row listener reads the
 * record from its view tag, and a dialog or picker changes the matching entries in the adapter's
 * list in place. Then toPostStr turns the whole list into a JSON array and postDataToNet sends it.
 * The reply arrives through the ServiceListener callbacks, which hide the loading bar and redraw
 * the list on success. The time picker reports back through mHandler and the shared clickRecord
 * field instead.
 */
package com.melmerio.app.view.activity.health.healthinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.beans.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.SymptomPostData;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.customview.wheel.RemindTimeChoiceView02;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HistoryInfoServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the back button and the ServiceListener for every
 * setHealth request, so a save started from any row ends in serviceSuccess or serviceFailure here.
 */
public class PrevelenceDetailSetActivity extends BaseActivity implements View.OnClickListener,ServiceListener {
    private MListView illListView;
    /**
     * A new adapter is created in each onStart. Every row view and dialog reads and writes the
     * list this adapter holds.
     */
    private Adapter mAdapter;
    private HistoryInfoServer historyInfoServer;
    /**
     * Filled from the Intent extra in initData. When it is non-empty, setAdapter hands this same
     * list object to the adapter, so edits made through the adapter also change it.
     */
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records;
    private String uid;
    private String access_token;
    private Gson mGson;
    private SymptomPostData symptomPostData;
    /**
     * Reusable buffer for toPostStr. It is cleared at the start of each call, so it only ever
     * holds the entries of the last list serialized.
     */
    private List<SymptomPostData.SymptomPost> temPostlist = new ArrayList<SymptomPostData.SymptomPost>();
    /**
     * The record whose ill-time row was tapped last. The drug_time_view listener sets it before
     * the picker opens, and mHandler reads it when message 1 arrives, so that message relies on a
     * tap having set it first.
     */
    private HistoryIllInfo.DataEntity.UserRecordEntity clickRecord=null;
    /**
     * Holds this activity. Dialogs are built with it, and chooseIll_time casts it to Activity,
     * which works because onStart assigns this.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here; all other setup runs in onStart.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prevelence_detail);
    }
    @Override
    protected void onStart() {
        // Setup runs in onStart, so each return to the foreground builds a new server object and
        // adapter and rereads the records from the Intent. The order matters: initData must fill
        // my_user_records and initUI must find illListView before setAdapter uses both.
        super.onStart();
        historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();
        context=this;
        mAdapter=new Adapter();
        mGson=new Gson();
        initCommonUI();
        initData();
        setTitle("设置现患病情况");
        initUI();
        setAdapter();
    }

    /**
     * The adapter is attached first, so the list is bound even when there are no records. In that
     * case the adapter keeps its own empty list and getCount returns 0. Only a non-empty record
     * list replaces it, and the replacement is the same list object rather than a copy.
     */
    private void setAdapter() {
        if(mAdapter!=null){
            illListView.setAdapter(mAdapter);
        }
        if(my_user_records!=null && my_user_records.size()>0){
            mAdapter.setData(my_user_records);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initUI() {
        // back is inherited from BaseActivity and must already be set, which is why onStart calls
        // initCommonUI before initUI.
        back.setOnClickListener(this);
        illListView= (MListView) findViewById(R.id.id_listview);
        // Whole-row clicks are switched off; interaction goes through the separate field views
        // wired up in getView.
        illListView.setOnItemClickListener(null);
    }

    private void initData() {
        // The records arrive as a Serializable extra under key_drug_allergy. getExtras() is used
        // directly, so the launching Intent is expected to carry extras.
        if(getIntent()!=null){
            my_user_records= (List<HistoryIllInfo.DataEntity.UserRecordEntity>) getIntent().getExtras().getSerializable("key_drug_allergy");
        }
        // Both values fall back to an empty string when nothing is stored. postDataToNet then
        // leaves them out of its string list but still puts them into RequestParams.
        uid= SpTools.getString(this, "key_user_id","");
        access_token=SpTools.getString(this, "key_user_name","");
    }

    /**
     * Maps each record to a SymptomPost in list order and serializes the whole list, so every save
     * resends all records, not only the edited one. Mapping: A=id, B=taking_meds, C=situation,
     * D=drug_dosage, E=beill_time, F=dosage. A null or empty input skips the loop, and Gson writes
     * an empty JSON array.
     */
    private String toPostStr(List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records) {
        // Clearing first keeps entries from an earlier call out of this result, since the buffer
        // is a field shared across calls.
        temPostlist.clear();
        if(my_user_records!=null && my_user_records.size()>0)
        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordBean:my_user_records){
            SymptomPostData.SymptomPost symptomPost=new SymptomPostData.SymptomPost();
            symptomPost.setA(userRecordBean.getId());
            symptomPost.setB(userRecordBean.getTaking_meds());
            symptomPost.setC(userRecordBean.getSituation());
            symptomPost.setD(userRecordBean.getDrug_dosage());
            symptomPost.setF(userRecordBean.getDosage());
            symptomPost.setE(userRecordBean.getBeill_time());
            temPostlist.add(symptomPost);
        }
        return mGson.toJson(temPostlist);
    }

    /**
     * Nothing to do before a request: postDataToNet already starts the loading bar itself.
     */
    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] stringText) {
        // The loading bar started in postDataToNet is hidden before the reply is examined, so it
        // closes whatever the outcome.
        LoadingBar.CancelLoading();
        switch (operation) {
            case SetHealth:
                // The reply text is parsed as a BaseBean, and errcode "0" counts as success. The
                // records were already changed in memory before posting, so success only needs a
                // redraw to show them. For any other code the server's errmsg is shown in a toast
                // and the in-memory edits stay as they are.
                BaseBean baseBean=mGson.fromJson(returnObj.toString(),BaseBean.class);
                if(baseBean.getErrcode().equals("0")){
                    mAdapter.notifyDataSetChanged();
                }else{
                    Tools.toastInCenter(this,baseBean.getErrmsg());
                }
                break;
            default:
                break;
        }
    }
    // Message 1: the time picker has updated clickRecord's ill time
    public Handler mHandler=new Handler(){

        @Override
        public void dispatchMessage(Message msg) {
            // This Handler is given to RemindTimeChoiceView02 in chooseIll_time. For message 1,
            // every adapter record whose id equals clickRecord's id takes clickRecord's
            // beill_time, and then the full list is posted. Other message codes are ignored.
            switch (msg.what){
                case 1:
                    List<HistoryIllInfo.DataEntity.UserRecordEntity> data = mAdapter.getData();

                    for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:data){
                        // Matching by id reaches the listed entry even when clickRecord is a
                        // different object that carries the same id.
                        if(clickRecord.getId().equals(userRecordEntity.getId())){
                            userRecordEntity.setBeill_time(clickRecord.getBeill_time());
                        }
                    }
                    // There is no notifyDataSetChanged here; the row is redrawn only when
                    // serviceSuccess sees errcode "0".
                    postDataToNet(toPostStr(mAdapter.getData()));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        // Any failure hides the loader and shows the generic net_error toast. The edits made in
        // memory before posting are kept.
        LoadingBar.CancelLoading();
        Tools.toastInCenter(this, R.string.net_error);
    }
    @Override
    public void onClick(View view) {
        // Only the back view is routed here; the row views use their own anonymous listeners.
        switch (view.getId()){
            case R.id.back:
                onBackPressed();
                break;
        }
    }
    /**
     * Binds the record list to rows. Each row shows the illness name, the ill time in years and
     * months, and a medication block whose visible parts depend on taking_meds. Every editable
     * part carries its record as a tag and opens its own editor.
     */
    private class Adapter extends BaseAdapter{
        /**
         * Starts as an empty list so getCount works before setData. setData replaces it by
         * reference, so edits through records also change my_user_records.
         */
        List<HistoryIllInfo.DataEntity.UserRecordEntity> records=new ArrayList<>();
        /**
         * Overwritten on every getView call, so after binding it holds whichever row was bound
         * last. Click listeners therefore read the record from the view tag instead of this field.
         */
        HistoryIllInfo.DataEntity.UserRecordEntity record;

        private void setData(List<HistoryIllInfo.DataEntity.UserRecordEntity> records){
            this.records=records;
        }

        private List<HistoryIllInfo.DataEntity.UserRecordEntity> getData() {
            return this.records;
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int i) {
            return records.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id; the list offers no stable ids.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new holder is built on each call but replaced by the row's tagged holder when a
            // view is recycled, so findViewById runs only for freshly inflated rows.
            ViewHolder viewHolder=new ViewHolder();
            String situation = null;
            // Placeholder text shown for any field that is still unset.
            final String plsinput = getResources().getString(R.string.pls_input);
            record=records.get(i);
            if(view==null){
                // Inflated without a parent, so the row gets default list layout params instead of
                // those on the item layout's root.
                view= LayoutInflater.from(PrevelenceDetailSetActivity.this).inflate(R.layout.prevenlence_ill_item,null);
                viewHolder.illName= (TextView) view.findViewById(R.id.ill_name);
                viewHolder.isUseDrug= (TextView) view.findViewById(R.id.tv_isusedrug);
                viewHolder.DrugName= (TextView) view.findViewById(R.id.tv_drugname);
                viewHolder.DrugDosage= (TextView) view.findViewById(R.id.tv_drugdosage);
                viewHolder.tips= (TextView) view.findViewById(R.id.tv_tips);
                viewHolder.drug_time= (TextView) view.findViewById(R.id.tv_usedrug_time);
                viewHolder.drug_time_view=view.findViewById(R.id.is_drug_time_view);
                viewHolder.drugDetail_view=view.findViewById(R.id.drug_detail_view);
                viewHolder.drug_detail_view_2=view.findViewById(R.id.drug_detail_view_2);

                viewHolder.drug_detail_line=view.findViewById(R.id.id_drug_detail_line);
                viewHolder.drug_detail_line_2=view.findViewById(R.id.id_drug_detail_line_2);
                viewHolder.tips_view_line=view.findViewById(R.id.tips_view_line);

                viewHolder.is_use_drug_view=view.findViewById(R.id.is_use_drug_view);
                viewHolder.tips_view=view.findViewById(R.id.tips_view);
                view.setTag(viewHolder);
            }else{
                viewHolder= (ViewHolder) view.getTag();
            }
            viewHolder.illName.setText(record.getName());
            // beill_time holds a month count as a string, and null or "0" means unset, which shows
            // the placeholder. For "27": y = 27 / 12 = 2 and m = 27 % 12 = 3, shown as 2年3个月. For
            // "11": y = 0, so only 11个月 is shown. A string that fails to parse leaves totalmonth
            // at 0.
            if(records.get(i).getBeill_time()!=null && !records.get(i).getBeill_time().equals("0")) {
                int totalmonth = 0;
                try {
                    totalmonth = Integer.parseInt(records.get(i).getBeill_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int y = totalmonth / 12;
                int m = totalmonth % 12;
                if(y>0){
                    viewHolder.drug_time.setText(y+"年"+m+"个月");
                }else{
                    viewHolder.drug_time.setText(m+"个月");
                }
            }else{
                viewHolder.drug_time.setText(plsinput);
            }
            // taking_meds chooses the row layout. "-1" (none) hides the drug name and dosage rows
            // but shows the situation row, "0" (unset) hides all three, and "1" shows them all.
            // Situation codes depend on the branch: -1 to -4 belong to the no-medication case, 1
            // to 3 to the medication case, and "0" means unset in both.
            if (record.getTaking_meds().equals("-1")) {

                viewHolder.isUseDrug.setText("无");
                viewHolder.drugDetail_view.setVisibility(View.GONE);
                viewHolder.drug_detail_view_2.setVisibility(View.GONE);
                viewHolder.drug_detail_line.setVisibility(View.GONE);
                viewHolder.drug_detail_line_2.setVisibility(View.GONE);
                viewHolder.tips_view_line.setVisibility(View.VISIBLE);
                viewHolder.tips_view.setVisibility(View.VISIBLE);
                // These four negative codes are exactly the values the no-medication variant of
                // the tips_view dialog can store; any other value leaves situation null.
                if (record.getSituation().equals("-1")) {
                    situation = getResources().getString(R.string.situation_economy);
                } else if (records.get(i).getSituation().equals("-2")) {
                    situation =getResources().getString(R.string.situation_effect);
                } else if(records.get(i).getSituation().equals("-3")){
                    situation = getResources().getString(R.string.situation_no_requirment);
                } else if(records.get(i).getSituation().equals("-4")){
                    situation = getResources().getString(R.string.situation_no_eat_drug);
                }else if(records.get(i).getSituation().equals("0")){
                    situation = plsinput;
                }

            } else if (record.getTaking_meds().equals("0")) {
                viewHolder.isUseDrug.setText(plsinput);
                viewHolder.drugDetail_view.setVisibility(View.GONE);
                viewHolder.drug_detail_view_2.setVisibility(View.GONE);
                viewHolder.drug_detail_line.setVisibility(View.GONE);
                viewHolder.drug_detail_line_2.setVisibility(View.GONE);
                viewHolder.tips_view_line.setVisibility(View.GONE);
                viewHolder.tips_view.setVisibility(View.GONE);
                viewHolder.tips.setText(plsinput);
            } else if (records.get(i).getTaking_meds().equals("1")) {
                viewHolder.isUseDrug.setText("有");
                viewHolder.drugDetail_view.setVisibility(View.VISIBLE);
                viewHolder.drug_detail_view_2.setVisibility(View.VISIBLE);
                viewHolder.drug_detail_line.setVisibility(View.VISIBLE);
                viewHolder.drug_detail_line_2.setVisibility(View.VISIBLE);
                viewHolder.tips_view_line.setVisibility(View.VISIBLE);
                viewHolder.tips_view.setVisibility(View.VISIBLE);
                // The drug name is kept in the drug_dosage field and the amount in dosage. An
                // empty string in either one shows the placeholder instead.
                if(record.getDrug_dosage().equals("")){
                    viewHolder.DrugName.setText(plsinput);
                }else{
                    viewHolder.DrugName.setText(record.getDrug_dosage());
                }

                if(record.getDosage().equals("")){
                    viewHolder.DrugDosage.setText(plsinput);
                }else{
                    viewHolder.DrugDosage.setText(record.getDosage());
                }


                // These three codes are the ones the medication variant of the tips_view dialog
                // stores.
                if (records.get(i).getSituation().equals("1")) {
                    situation = getResources().getString(R.string.situation_good);
                } else if (records.get(i).getSituation().equals("2")) {
                    situation = getResources().getString(R.string.situation_common);
                } else if (records.get(i).getSituation().equals("3")) {
                    situation = getResources().getString(R.string.situation_no_use);
                } else if(records.get(i).getSituation().equals("0")){
                    situation = plsinput;
                }
            }
            viewHolder.tips.setText(situation);
            // Each clickable part is re-tagged with this row's record on every bind. Because views
            // are recycled, the listeners read the tag at click time instead of capturing the
            // position.
            viewHolder.is_use_drug_view.setTag(record);
            viewHolder.drugDetail_view.setTag(record);
            viewHolder.drug_detail_view_2.setTag(record);
            viewHolder.tips_view.setTag(record);
            viewHolder.drug_time_view.setTag(record);
            // Opens a two-choice dialog and marks the current value: icon01 for "1", icon02 for
            // "-1", neither for "0". AlertDialog installs its own layout when it is first shown,
            // so the custom content is set on its window after show().
            viewHolder.is_use_drug_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity= (HistoryIllInfo.DataEntity.UserRecordEntity) v.getTag();
                    final AlertDialog myDialog = new AlertDialog.Builder(context).create();
                    myDialog.show();
                    myDialog.setCanceledOnTouchOutside(true);
                    Window window = myDialog.getWindow();
                    window.setContentView(R.layout.is_use_drug_dialog);
                    final ImageView note_medication_icon01 = (ImageView) window
                            .findViewById(R.id.note_medication_icon01);
                    final ImageView note_medication_icon02 = (ImageView) window
                            .findViewById(R.id.note_medication_icon02);
                    if (recordEntity.getTaking_meds().equals("1")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.VISIBLE);
                    } else if (recordEntity.getTaking_meds().equals("0")) {
                        note_medication_icon02.setVisibility(View.GONE);
                        note_medication_icon01.setVisibility(View.GONE);
                    } else if (recordEntity.getTaking_meds().equals("-1")) {
                        note_medication_icon02.setVisibility(View.VISIBLE);
                        note_medication_icon01.setVisibility(View.GONE);
                    }
                    RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                            .findViewById(R.id.note_medicaion_layout01);
                    note_medicaion_layout01
                            .setOnClickListener(new android.view.View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    note_medication_icon02.setVisibility(View.GONE);
                                    note_medication_icon01.setVisibility(View.VISIBLE);
                                    myDialog.dismiss();
                                    // Choosing medication sets taking_meds to "1", clears
                                    // drug_dosage and resets situation to "0", because the
                                    // situation codes differ between the two medication states.
                                    // dosage is left unchanged.
                                    for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                        if(recordEntity.getId().equals(userRecordEntity.getId())){
                                            userRecordEntity.setTaking_meds("1");
                                            userRecordEntity.setDrug_dosage("");
                                            userRecordEntity.setSituation("0");
                                        }
                                    }
                                    // The whole list is posted; the row only changes on screen
                                    // once serviceSuccess redraws.
                                    postDataToNet(toPostStr(records));
                                }
                            });
                    RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                            .findViewById(R.id.note_medicaion_layout02);
                    note_medicaion_layout02
                            .setOnClickListener(new android.view.View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    note_medication_icon02.setVisibility(View.VISIBLE);
                                    note_medication_icon01.setVisibility(View.GONE);
                                    myDialog.dismiss();
                                    // Same reset as the medication choice, but taking_meds becomes
                                    // "-1".
                                    for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                        if(recordEntity.getId().equals(userRecordEntity.getId())){
                                            userRecordEntity.setTaking_meds("-1");
                                            userRecordEntity.setDrug_dosage("");
                                            userRecordEntity.setSituation("0");
                                        }
                                    }
                                    postDataToNet(toPostStr(records));
                                }
                            });
                }
            });
            // Edits the drug name, which is stored in drug_dosage, through the ydy_add_drug_view
            // input dialog. Any existing value is prefilled and the cursor is placed at its end.
            // The transparent window background leaves only the custom layout visible.
            viewHolder.drugDetail_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity= (HistoryIllInfo.DataEntity.UserRecordEntity) v.getTag();
                    final Dialog myDialog2 = new Dialog(PrevelenceDetailSetActivity.this);
                    myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    myDialog2.setCanceledOnTouchOutside(true);
                    myDialog2.show();
                    Window window = myDialog2.getWindow();
                    window.setContentView(R.layout.ydy_add_drug_view);
                    TextView idTips = (TextView) window
                            .findViewById(R.id.id_tips);
                    idTips.setText("药品名称");
                    final TextView bt_ok = (TextView) window
                            .findViewById(R.id.id_confirm);
                    final TextView bt_cancel = (TextView) window
                            .findViewById(R.id.id_cancel);
                    final EditText inputContent = (EditText) window.findViewById(R.id.input_content);
                    if(recordEntity.getDrug_dosage().equals("")){
                        inputContent.setHint("请输入药品名称");
                    }else{
                        inputContent.setHint("请输入药品名称");
                        inputContent.setText(recordEntity.getDrug_dosage());
                    }
                    inputContent.setSelection(inputContent.getText().length());
                    bt_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the input is checked. A non-empty entry of
                            // up to 60 characters is saved into every record with the same id and
                            // then posted. At 61 characters or more, or when empty, only a toast
                            // appears and nothing changes.
                            myDialog2.dismiss();
                            setSoftInput();
                            if(!Tools.editTextIsNullOrEmty(inputContent)){
                                if (inputContent.getText().toString().length() > 60) {
                                    Tools.toastInCenter(PrevelenceDetailSetActivity.this, "药品名称长度不能超过60个字");
                                } else {
                                    for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                        if(recordEntity.getId().equals(userRecordEntity.getId())){
                                            userRecordEntity.setDrug_dosage(inputContent.getText().toString());
                                        }
                                    }
                                    postDataToNet(toPostStr(records));
                                }
                            }else{
                                Tools.toastInCenter(PrevelenceDetailSetActivity.this,"输入内容不能为空");
                            }
                        }
                    });

                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides the keyboard around the dismiss, using bt_cancel as the view
                            // passed to the call.
                            hideSearchSoftInput(bt_cancel);
                            myDialog2.dismiss();
                            hideSearchSoftInput(bt_cancel);
                        }
                    });
                }
            });
            // Same input dialog as the drug name editor, but for the amount stored in dosage, with
            // the same 60-character limit and the same dismiss-then-validate order.
            viewHolder.drug_detail_view_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity= (HistoryIllInfo.DataEntity.UserRecordEntity) v.getTag();
                    final Dialog myDialog2 = new Dialog(PrevelenceDetailSetActivity.this);
                    myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    myDialog2.setCanceledOnTouchOutside(true);
                    myDialog2.show();
                    Window window = myDialog2.getWindow();
                    window.setContentView(R.layout.ydy_add_drug_view);
                    TextView idTips = (TextView) window
                            .findViewById(R.id.id_tips);
                    idTips.setText("药品用量");
                    final TextView bt_ok = (TextView) window
                            .findViewById(R.id.id_confirm);
                    final TextView bt_cancel = (TextView) window
                            .findViewById(R.id.id_cancel);
                    final EditText inputContent = (EditText) window.findViewById(R.id.input_content);
                    if(recordEntity.getDosage().equals("")){
                        inputContent.setHint("请输入药品用量");
                    }else{
                        inputContent.setHint("请输入药品用量");
                        inputContent.setText(recordEntity.getDosage());
                    }
                    inputContent.setSelection(inputContent.getText().length());
                    bt_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog2.dismiss();
                            setSoftInput();
                            if(!Tools.editTextIsNullOrEmty(inputContent)){
                                if (inputContent.getText().toString().length() > 60) {
                                    Tools.toastInCenter(PrevelenceDetailSetActivity.this, "药品用量长度不能超过60个字");
                                } else {
                                    for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                        if(recordEntity.getId().equals(userRecordEntity.getId())){
                                            userRecordEntity.setDosage(inputContent.getText().toString());
                                        }
                                    }
                                    postDataToNet(toPostStr(records));
                                }
                            }else{
                                Tools.toastInCenter(PrevelenceDetailSetActivity.this,"输入内容不能为空");
                            }
                        }
                    });

                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideSearchSoftInput(bt_cancel);
                            myDialog2.dismiss();
                            hideSearchSoftInput(bt_cancel);
                        }
                    });
                }
            });
            // The situation dialog depends on taking_meds. For "1" it opens ill_state_dialog with
            // three choices that store "1", "2" or "3". For any other value it opens
            // ill_not_use_drug_dialog with four choices. Only situation is changed here;
            // taking_meds stays as it is.
            viewHolder.tips_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HistoryIllInfo.DataEntity.UserRecordEntity recordEntity= (HistoryIllInfo.DataEntity.UserRecordEntity) v.getTag();
                    if(recordEntity.getTaking_meds().equals("1")){
                        final AlertDialog myDialog1 = new AlertDialog.Builder(context).create();
                        myDialog1.show();
                        myDialog1.setCanceledOnTouchOutside(true);
                        Window window = myDialog1.getWindow();
                        window.setContentView(R.layout.ill_state_dialog);

                        final ImageView note_medication_icon01 = (ImageView) window
                                .findViewById(R.id.note_medication_icon01);
                        final ImageView note_medication_icon02 = (ImageView) window
                                .findViewById(R.id.note_medication_icon02);
                        final ImageView note_medication_icon03 = (ImageView) window
                                .findViewById(R.id.note_medication_icon03);
                        // Marks the stored choice: icon01 for "1", icon02 for "2", icon03 for "3",
                        // and no icon for "0".
                        if (recordEntity.getSituation().equals("1")) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.VISIBLE);
                        } else if (recordEntity.getSituation().equals("2")) {
                            note_medication_icon02.setVisibility(View.VISIBLE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                        } else if (recordEntity.getSituation().equals("3")) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.VISIBLE);
                        } else if (recordEntity.getSituation().equals("0")) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                        }
                        RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout01);
                        note_medicaion_layout01
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.GONE);
                                        note_medication_icon03.setVisibility(View.GONE);
                                        note_medication_icon01.setVisibility(View.VISIBLE);
                                        myDialog1.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("1");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                        RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout02);
                        note_medicaion_layout02
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.VISIBLE);
                                        note_medication_icon03.setVisibility(View.GONE);
                                        note_medication_icon01.setVisibility(View.GONE);
                                        myDialog1.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("2");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                        RelativeLayout note_medicaion_layout03 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout03);
                        note_medicaion_layout03
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.GONE);
                                        note_medication_icon03.setVisibility(View.VISIBLE);
                                        note_medication_icon01.setVisibility(View.GONE);
                                        myDialog1.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("3");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                    }else{
                        final AlertDialog myDialog2 = new AlertDialog.Builder(context).create();
                        myDialog2.show();
                        myDialog2.setCanceledOnTouchOutside(true);
                        Window window = myDialog2.getWindow();
                        window.setContentView(R.layout.ill_not_use_drug_dialog);

                        final ImageView note_medication_icon01 = (ImageView) window
                                .findViewById(R.id.note_medication_icon01);
                        final ImageView note_medication_icon02 = (ImageView) window
                                .findViewById(R.id.note_medication_icon02);
                        final ImageView note_medication_icon03 = (ImageView) window
                                .findViewById(R.id.note_medication_icon03);
                        final ImageView note_medication_icon04 = (ImageView) window
                                .findViewById(R.id.note_medication_icon04);
                        // With taking_meds "0" no choice is marked, whatever situation holds.
                        // Otherwise the marks are icon04 for "-1", icon01 for "-2", icon03 for
                        // "-3" and icon02 for "-4", matching what each layout stores below.
                        if (recordEntity.getTaking_meds().equals("0")) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                        } else if(recordEntity.getSituation().equals("-1")){
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.VISIBLE);
                        } else if (recordEntity.getSituation().equals("-2")) {
                            note_medication_icon01.setVisibility(View.VISIBLE);
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                        } else if (recordEntity.getSituation().equals("-3")) {
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.VISIBLE);
                        } else if(recordEntity.getSituation().equals("-4")){
                            note_medication_icon02.setVisibility(View.VISIBLE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                        }else if(recordEntity.getSituation().equals("0")){
                            note_medication_icon02.setVisibility(View.GONE);
                            note_medication_icon01.setVisibility(View.GONE);
                            note_medication_icon04.setVisibility(View.GONE);
                            note_medication_icon03.setVisibility(View.GONE);
                        }
                        RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout01);
                        // layout01 stores "-2", layout02 stores "-4", layout03 stores "-3" and
                        // layout04 stores "-1". This layout order differs from the numeric order,
                        // so keep it in step with the icon marking above and the labels in
                        // getView.
                        note_medicaion_layout01
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.GONE);
                                        note_medication_icon03.setVisibility(View.GONE);
                                        note_medication_icon04.setVisibility(View.GONE);
                                        note_medication_icon01.setVisibility(View.VISIBLE);
                                        myDialog2.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("-2");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                        RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout02);
                        note_medicaion_layout02
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.VISIBLE);
                                        note_medication_icon01.setVisibility(View.GONE);
                                        note_medication_icon03.setVisibility(View.GONE);
                                        note_medication_icon04.setVisibility(View.GONE);
                                        myDialog2.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("-4");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                        RelativeLayout note_medicaion_layout03 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout03);
                        note_medicaion_layout03
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.GONE);
                                        note_medication_icon01.setVisibility(View.GONE);
                                        note_medication_icon03.setVisibility(View.VISIBLE);
                                        note_medication_icon04.setVisibility(View.GONE);
                                        myDialog2.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("-3");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                        RelativeLayout note_medicaion_layout04 = (RelativeLayout) window
                                .findViewById(R.id.note_medicaion_layout04);
                        note_medicaion_layout04
                                .setOnClickListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        note_medication_icon02.setVisibility(View.GONE);
                                        note_medication_icon01.setVisibility(View.GONE);
                                        note_medication_icon03.setVisibility(View.GONE);
                                        note_medication_icon04.setVisibility(View.VISIBLE);
                                        myDialog2.dismiss();
                                        for(HistoryIllInfo.DataEntity.UserRecordEntity userRecordEntity:records){
                                            if(recordEntity.getId().equals(userRecordEntity.getId())){
                                                userRecordEntity.setSituation("-1");
                                            }
                                        }
                                        postDataToNet(toPostStr(records));
                                    }
                                });
                    }
                }
            });
            // Stores the tapped record in clickRecord for mHandler, then opens the picker at the
            // record's stored years and months.
            viewHolder.drug_time_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickRecord= (HistoryIllInfo.DataEntity.UserRecordEntity) view.getTag();
                    // Same month split as in getView: a stored "27" opens the picker at 2 years
                    // and 3 months.
                    if(clickRecord.getBeill_time()!=null && !clickRecord.getBeill_time().equals("0")) {
                        // Expects beill_time to be a decimal month count. As in getView, a parse
                        // failure leaves totalmonth at 0.
                        int totalmonth = 0;
                        try {
                            totalmonth = Integer.parseInt(clickRecord.getBeill_time());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseIll_time(y, m);
                    }else{
                        // With no stored time the picker opens at 2 years and 2 months.
                        chooseIll_time(2,2);
                    }
                }
            });
            return view;
        }
    }
    /**
     * Gives clickRecord and mHandler to RemindTimeChoiceView02 and builds its dialog from
     * getSmokeAge, passing the fixed 6 followed by the starting years and months. context must be
     * an Activity for the cast, which onStart ensures.
     */
    private void chooseIll_time(int y, int m) {
        RemindTimeChoiceView02 choiceView02 = new RemindTimeChoiceView02((Activity) context, clickRecord,mHandler);
        choiceView02.myDialog(choiceView02.getSmokeAge(6,y,m));

    }
    /**
     * Sends the same four values twice: as RequestParams and as a list of name=value strings, both
     * handed to setHealth. The string list leaves out a null or blank access_token, uid or list,
     * while RequestParams always gets all four, and isurlpost is always 1. Example: with an empty
     * uid, list1 holds access_token, list and isurlpost=1.
     */
    private void postDataToNet(String list){
        // Started here and hidden again by serviceSuccess or serviceFailure.
        LoadingBar.StartLoading(this);
        RequestParams requestParams=new RequestParams();
        requestParams.put("access_token",access_token);
        requestParams.put("uid", uid);
        requestParams.put("list", list);
        requestParams.put("isurlpost","1");
        List<String> list1=new ArrayList<String>();
        if (access_token!=null && !access_token.trim().equals("")){
            list1.add("access_token="+access_token);
        }
        if (uid!=null && !uid.trim().equals("")){
            list1.add("uid="+uid);
        }
        if (list!=null && !list.trim().equals("")){
            list1.add("list="+list);
        }
        list1.add("isurlpost=1");
        historyInfoServer.setHealth(requestParams,this, Operation.SetHealth,list1);
    }
    /**
     * Caches one row's subviews. It is stored as the row view's tag, so recycled rows reuse it
     * instead of searching the layout again.
     */
    public class ViewHolder{
        TextView illName;
        TextView isUseDrug;
        TextView DrugName;
        TextView DrugDosage;
        TextView tips;
        TextView drug_time;
        View drug_time_view;
        View drugDetail_view;
        View drug_detail_view_2;
        View drug_detail_line;
        View drug_detail_line_2;
        View tips_view_line;
        View is_use_drug_view;
        View tips_view;
    }
}
