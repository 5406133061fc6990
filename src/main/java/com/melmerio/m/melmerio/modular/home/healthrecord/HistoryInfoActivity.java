/*
 * Displays a user's health history (drug, food, genetic, past and current illnesses, symptoms, and
 * illnesses of each family relation) and opens the matching edit screen when a row is tapped.
 * Every onResume asks the presenter for the history, which comes back through
 * getMedicalInfoSuccess into setView. setView writes the text views and caches the joined names
 * and comma-joined ids that onClick later puts into a Bundle. The selectable option lists arrive
 * separately through getMedicalDataSuccess, and a row does nothing on tap until its list is
 * non-empty. initView must run before setView because setView writes into the views and adapter
 * that initView and initUI create.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;
import com.melmerio.person_comm_library.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view callback and the click listener for every editable row, so
 * onClick tells rows apart by view id.
 */
public class HistoryInfoActivity extends BaseActivity<Object, HistoryInfoPresenter> implements HistoryInfoContract.IHistoryInfoView<Object>, View.OnClickListener {
    private TextView drugallergyhistory;
    private TextView foodallergyhistory;
    private TextView genetic_allergyhistory;
    private TextView past_history;
    private TextView prevalence_disease;
    private ImageView prevalence_ill_set;
    private TextView father_ill;
    private TextView mother_ill;
    private TextView brother_ill;
    private TextView son_daughter_ill;
    private TextView other_people_ill;
    private TextView prevelence_symptom;
    private TextView other_relation_name;

    private ListView illListView;
    private UserRecordAdapter mAdapter;

    private NotificationManager manger;

    private View drug_allergy_view;
    private View food_allergy_view;
    private View genetic_ill_view;
    private View past_ill_view;
    private View prevelance_ill_view;
    private View father_ill_view;
    private View mother_ill_view;
    private View brothers_ill_view;
    private View daughter_ill_view;
    private View other_ill_view;
    private View prevelence_symptom_view;
    private View prevelence_symptom_lay;

    private View cur_ill_lay;

    /**
     * Holds only the names of the user's own records (relation MY_SELF), and setView clears and
     * refills it on each load.
     */
    private List<String> my_cur_ills = new ArrayList<>();
    /**
     * Holds every record from the last load, whatever its relation; setView walks this list to
     * split records out by relation.
     */
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> user_records = new ArrayList<>();
    /**
     * Holds the subset with relation MY_SELF, which feeds the adapter and goes to
     * PrevelenceDetailSetActivity; cleared at the start of each setView.
     */
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records = new ArrayList<>();

    /**
     * These option lists start empty, so their rows ignore taps until getMedicalDataSuccess
     * replaces them. The five family rows all share family_medical.
     */
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> food_allergy_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> genetic_ill_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> past_ill_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> prevelance_ill_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> symptom_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> family_medical = new ArrayList<>();
    private List<MedicalDataBean.MedicalData> medicalDatas = new ArrayList<>();
    /**
     * Family display strings are built in setView by appending each name plus "、". Every one is
     * reset to "" first, so a reload does not stack names from the previous load.
     */
    private String my_prevelence_ill = "";
    private String my_fater_ill = "";
    private String my_mother_ill = "";
    private String my_brothers_ill = "";
    private String my_daughter_ill = "";
    private String my_others_ill = "";
    private String other_name_str = "";
    private String prevelence_symptom_str = "";

    private String my_food_allergy;
    private String my_drug_allergy;
    private String my_genetic_ill;
    private String my_past_ill;
    private String my_cur_ill;

    /**
     * Id strings are built the same way but with "," after each id. For example, ids 12 and 15
     * give "12,15,". Only my_cur_ill_ids has its trailing comma cut in place.
     */
    private String my_cur_ill_ids = "";
    private String my_drug_allergies_ids;
    private String my_food_allergies_ids;
    private String my_genetic_ids;
    private String my_past_ids;
    private String prevelence_symptom_ids;
    private String my_father_ids;
    private String my_mother_ids;
    private String my_brother_ids;
    private String my_daughter_ids;
    private String my_other_ids;


    /**
     * KEY_DRUG_ALLERGY and KEY_OTHER_NAME are Bundle keys. The lowercase-valued constants below
     * them are compared against MedicalData.getType() to sort the option lists.
     */
    public static final String KEY_DRUG_ALLERGY = "key_drug_allergy";
    public static final String KEY_DRUG_ALLERGY_STR = "key_drug_allergy_str";
    public static final String KEY_DRUG_ALLERGY_STR_IDS = "key_drug_allergy_str_ids";
    public static final String ALLERGIC = "allergic";
    public static final String FOOD = "food";
    public static final String YICHUAN = "yichuan";
    public static final String JIWANGSHI = "old_illness";
    public static final String PREVELENCE_ILL = "illness";
    public static final String SYMPTOM = "symptom";
    public static final String FAMILY = "family";
    public static final String KEY_OTHER_NAME = "key_other_name";


    /**
     * NO_GET_DRUG ("-1") is the marker setView checks for on the history strings.
     */
    public static final String GET_DRUG = "1";
    public static final String DEFAULT_GET_DRUG = "0";
    public static final String NO_GET_DRUG = "-1";
    public static final String SITUATION_COMMON = "2";
    public static final String SITUATION_DEFAULT = "0";
    public static final String SITUATION_ECONOMY = "-1";
    public static final String SITUATION_GOOD = "1";
    public static final String SITUATION_NO_USE = "3";

    public static final String SITUATION_EFFECT = "-2";
    public static final String SITUATION_NO_REQUIMENT = "-3";
    public static final String SITUATION_NO_EAT_DRUG = "-4";
    /**
     * Matched against UserRecordEntity.getRelation() in setView to route each record to self or
     * one family relation. Records with any other relation value are dropped.
     */
    public static final String MY_SELF = "0";
    public static final String FATHER = "1";
    public static final String MOTHER = "2";
    public static final String BROTHER = "3";
    public static final String DOUGHTER = "4";
    public static final String OTHER_PEOPLE = "5";

    @Override
    public String getToolBarTitle() {
        return getString(R.string.ill_history_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_info;
    }


    @Override
    public void initView(View view) {
        // The adapter is created before initUI because initUI attaches it only when it is
        // non-null.
        mAdapter = new UserRecordAdapter(this);
        // Cancels the notification with id 3 and clears the unread "system_msg" entries. It then
        // broadcasts "refresh_list" so any receiver registered for that action can redraw.
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manger.cancel(3);
        ShowMsgListDBController.getInstance(this).clearUnread("system_msg");
        Intent it = new Intent();
        it.setAction("refresh_list");
        sendBroadcast(it);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only once in initView, so changes saved in the child edit
        // screens show up when the user comes back.
        mPresenter.getMedicalInfo();

    }

    @Override
    public void loadSuccess(Object data) {

    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new HistoryInfoPresenter(this);
    }

    @Override
    public void getMedicalInfoSuccess(HistoryIllInfo.DataEntity medicalInfoResp) {
        setView(medicalInfoResp);
    }

    @Override
    public void getMedicalInfoFailure(String message) {
    }

    @Override
    public void getMedicalDataSuccess(List<MedicalDataBean.MedicalData> medicalDataRespList) {
        // Each entry is routed by its type string, and entries with an unknown type are skipped.
        // If two entries share a type, the later one replaces the earlier list.
        medicalDatas = medicalDataRespList;
        for (MedicalDataBean.MedicalData medicalData : medicalDataRespList) {

            if (medicalData.getType().equals(FOOD)) {
                food_allergy_medical = medicalData.getData();
            } else if (medicalData.getType().equals(SYMPTOM)) {
                symptom_medical = medicalData.getData();
            } else if (medicalData.getType().equals(ALLERGIC)) {
                drug_allergy_medical = medicalData.getData();
            } else if (medicalData.getType().equals(YICHUAN)) {
                genetic_ill_medical = medicalData.getData();
            } else if (medicalData.getType().equals(JIWANGSHI)) {
                past_ill_medical = medicalData.getData();
            } else if (medicalData.getType().equals(PREVELENCE_ILL)) {
                prevelance_ill_medical = medicalData.getData();
            } else if (medicalData.getType().equals(FAMILY)) {
                family_medical = medicalData.getData();
            }
        }
    }

    @Override
    public void getMedicalDataFailure(String message) {
    }

    @Override
    public void saveIllHistorySuccess() {

    }


    @Override
    public void onClick(View v) {
        // Tools.isDoubleClick screens out a rapid second tap so two copies of the edit screen do
        // not open.
        boolean isDoubleClick = Tools.isDoubleClick();
        if (!isDoubleClick) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.drug_allergy_view:
                    // Each single-field row sends the same set of extras: its option list, its
                    // current display string and, when present, its id string. linsi_type tells
                    // the rows apart (0 drug, 1 food, 2 genetic, 3 past, 4 current).
                    if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
                        bundle.putInt("linsi_type", 0);
                        bundle.putSerializable("linsi_content", (Serializable) drug_allergy_medical);
                        bundle.putString("linsi_content_1", my_drug_allergy);
                        if (my_drug_allergies_ids != null) {
                            bundle.putString("linsi_content_2", my_drug_allergies_ids);
                        }

                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.food_allergy_view:
                    if (food_allergy_medical != null && food_allergy_medical.size() > 0) {
                        bundle.putInt("linsi_type", 1);
                        bundle.putSerializable("linsi_content", (Serializable) food_allergy_medical);
                        bundle.putString("linsi_content_1", my_food_allergy);
                        if (my_food_allergies_ids != null) {
                            bundle.putString("linsi_content_2", my_food_allergies_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.genetic_ill_view:
                    if (genetic_ill_medical != null && genetic_ill_medical.size() > 0) {
                        bundle.putInt("linsi_type", 2);
                        bundle.putSerializable("linsi_content", (Serializable) genetic_ill_medical);
                        bundle.putString("linsi_content_1", my_genetic_ill);
                        if (my_genetic_ids != null) {
                            bundle.putString("linsi_content_2", my_genetic_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.past_ill_view:
                    if (past_ill_medical != null && past_ill_medical.size() > 0) {
                        bundle.putInt("linsi_type", 3);
                        bundle.putSerializable("linsi_content", (Serializable) past_ill_medical);
                        // Here the display string is also null-checked, so the "linsi_content_1"
                        // key is left out when my_past_ill is null.
                        if (my_past_ill != null) {
                            bundle.putString("linsi_content_1", my_past_ill);
                        }
                        if (my_past_ids != null) {
                            bundle.putString("linsi_content_2", my_past_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.prevelance_ill_view:
                    if (prevelance_ill_medical != null && prevelance_ill_medical.size() > 0) {
                        bundle.putInt("linsi_type", 4);
                        bundle.putSerializable("linsi_content", (Serializable) prevelance_ill_medical);
                        bundle.putString("linsi_content_1", my_cur_ill);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", my_cur_ill_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                // The layout and the set icon both open the detail screen with the user's own
                // records, the same path as navigateToSickDetail. setView unhooks the layout's
                // listener when there is only one record.
                case R.id.cur_ill_lay:
                case R.id.id_prevalence_ill_set:
                    if (my_user_records != null && my_user_records.size() > 0) {
                        bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) my_user_records);
                        IntentUtil.startActivity(this, new Intent(this, PrevelenceDetailSetActivity.class).putExtras(bundle));
                    }
                    break;

                case R.id.prevelence_symptom_view:
                    // Symptoms use linsi_type 10 and pass prevelence_symptom_str, which setView
                    // has already blanked if it was "-1".
                    if (symptom_medical != null && symptom_medical.size() > 0) {
                        bundle.putInt("linsi_type", 10);
                        bundle.putSerializable("linsi_content", (Serializable) symptom_medical);
                        bundle.putString("linsi_content_1", prevelence_symptom_str);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", prevelence_symptom_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.father_ill_view:
                    // The family rows all share family_medical and differ only in linsi_type (5
                    // father, 6 mother, 7 brothers, 8 children, 9 other) and in the name and id
                    // strings they pass.
                    if (family_medical != null && family_medical.size() > 0) {
                        bundle.putInt("linsi_type", 5);
                        bundle.putSerializable("linsi_content", (Serializable) family_medical);
                        bundle.putString("linsi_content_1", my_fater_ill);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", my_father_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.mother_ill_view:
                    if (family_medical != null && family_medical.size() > 0) {
                        bundle.putInt("linsi_type", 6);
                        bundle.putSerializable("linsi_content", (Serializable) family_medical);
                        bundle.putString("linsi_content_1", my_mother_ill);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", my_mother_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.brothers_ill_view:
                    if (family_medical != null && family_medical.size() > 0) {
                        bundle.putInt("linsi_type", 7);
                        bundle.putSerializable("linsi_content", (Serializable) family_medical);
                        bundle.putString("linsi_content_1", my_brothers_ill);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", my_brother_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.daughter_ill_view:
                    if (family_medical != null && family_medical.size() > 0) {
                        bundle.putInt("linsi_type", 8);
                        bundle.putSerializable("linsi_content", (Serializable) family_medical);
                        bundle.putString("linsi_content_1", my_daughter_ill);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", my_daughter_ids);
                        }
                        loadActivityNorm(DrugAllergySetActivity.class, bundle);

                    }
                    break;
                case R.id.other_ill_view:
                    // The "other" row also passes the relation label under KEY_OTHER_NAME and
                    // opens OtherIllSetNewActivity instead of DrugAllergySetActivity.
                    if (family_medical != null && family_medical.size() > 0) {
                        bundle.putInt("linsi_type", 9);
                        bundle.putSerializable("linsi_content", (Serializable) family_medical);
                        bundle.putString("linsi_content_1", my_others_ill);
                        bundle.putString(KEY_OTHER_NAME, other_name_str);
                        if (my_cur_ill_ids != null) {
                            bundle.putString("linsi_content_2", my_other_ids);
                        }
                        loadActivityNorm(OtherIllSetNewActivity.class, bundle);
                    }
                    break;
            }
        }
    }

    private void initUI() {
        // These lookups need the layout to be inflated already; a missing id would leave a field
        // null and make the listener calls below throw.
        drugallergyhistory = (TextView) findViewById(R.id.tv_drugallergyhistory);
        foodallergyhistory = (TextView) findViewById(R.id.tv_foodallergyhistory);
        genetic_allergyhistory = (TextView) findViewById(R.id.genetic_allergyhistory);
        past_history = (TextView) findViewById(R.id.tv_past_history);
        prevalence_disease = (TextView) findViewById(R.id.tv_prevalence_disease);
        prevalence_ill_set = (ImageView) findViewById(R.id.id_prevalence_ill_set);

        father_ill = (TextView) findViewById(R.id.tv_father_ill);
        mother_ill = (TextView) findViewById(R.id.tv_mother_ill);
        brother_ill = (TextView) findViewById(R.id.tv_brother_ill);
        son_daughter_ill = (TextView) findViewById(R.id.tv_son_daughter_ill);
        other_people_ill = (TextView) findViewById(R.id.tv_other_people_ill);
        prevelence_symptom = (TextView) findViewById(R.id.tv_prevelence_symptom);
        other_relation_name = (TextView) findViewById(R.id.other_name);

        cur_ill_lay = findViewById(R.id.cur_ill_lay);

        illListView = (ListView) findViewById(R.id.id_listview);

        drug_allergy_view = findViewById(R.id.drug_allergy_view);
        food_allergy_view = findViewById(R.id.food_allergy_view);
        genetic_ill_view = findViewById(R.id.genetic_ill_view);
        past_ill_view = findViewById(R.id.past_ill_view);
        prevelance_ill_view = findViewById(R.id.prevelance_ill_view);
        father_ill_view = findViewById(R.id.father_ill_view);
        mother_ill_view = findViewById(R.id.mother_ill_view);
        brothers_ill_view = findViewById(R.id.brothers_ill_view);
        daughter_ill_view = findViewById(R.id.daughter_ill_view);
        other_ill_view = findViewById(R.id.other_ill_view);
        prevelence_symptom_view = findViewById(R.id.prevelence_symptom_view);
        prevelence_symptom_lay = findViewById(R.id.prevelence_symptom_lay);


        if (mAdapter != null) {
            illListView.setAdapter(mAdapter);
        }

        // Every row starts clickable. setView may later remove cur_ill_lay's listener or set it
        // again, depending on how many of the user's own records there are.
        cur_ill_lay.setOnClickListener(this);
        prevelence_symptom_view.setOnClickListener(this);
        prevalence_ill_set.setOnClickListener(this);
        drug_allergy_view.setOnClickListener(this);
        food_allergy_view.setOnClickListener(this);
        genetic_ill_view.setOnClickListener(this);
        past_ill_view.setOnClickListener(this);
        prevelance_ill_view.setOnClickListener(this);
        father_ill_view.setOnClickListener(this);
        mother_ill_view.setOnClickListener(this);
        brothers_ill_view.setOnClickListener(this);
        daughter_ill_view.setOnClickListener(this);
        other_ill_view.setOnClickListener(this);

    }

    /**
     * Copies the history into the cached fields and text views. It also rebuilds the per-relation
     * strings and the user's own record list from the record list, so it can run again on every
     * resume without leftovers.
     */
    private void setView(HistoryIllInfo.DataEntity historyIllInfo) {
        my_drug_allergy = historyIllInfo.getDrug_allergies();
        my_food_allergy = historyIllInfo.getFood_allergies();
        my_genetic_ill = historyIllInfo.getGenetic_history();
        my_past_ill = historyIllInfo.getPast_illness();
        prevelence_symptom_str = historyIllInfo.getIllness_symptom();

        my_drug_allergies_ids = historyIllInfo.getDrug_allergies_ids();
        my_food_allergies_ids = historyIllInfo.getFood_allergies_ids();
        my_genetic_ids = historyIllInfo.getGenetic_history_ids();
        my_past_ids = historyIllInfo.getPast_illness_ids();
        prevelence_symptom_ids = historyIllInfo.getIllness_symptom_ids();

        // Each field is shown before it is blanked. That way the view still gets the fixed label
        // for "-1", while the string later passed to the edit screen is "" instead of the marker.
        setInfoShow(my_drug_allergy, drugallergyhistory);
        if (my_drug_allergy.equals(NO_GET_DRUG)) {
            my_drug_allergy = "";
        }
        setInfoShow(my_food_allergy, foodallergyhistory);
        if (my_food_allergy.equals(NO_GET_DRUG)) {
            my_food_allergy = "";
        }
        setInfoShow(my_genetic_ill, genetic_allergyhistory);
        if (my_genetic_ill.equals(NO_GET_DRUG)) {
            my_genetic_ill = "";
        }
        setInfoShow(my_past_ill, past_history);
        if (my_past_ill.equals(NO_GET_DRUG)) {
            my_past_ill = "";
        }
        setInfoShow(prevelence_symptom_str, prevelence_symptom);
        if (prevelence_symptom_str.equals(NO_GET_DRUG)) {
            prevelence_symptom_str = "";
        }

        // Resets the collections before the loop below; without this, a second onResume would add
        // every name and id again.
        user_records = historyIllInfo.getUser_record();
        my_user_records.clear();
        my_fater_ill = "";
        my_father_ids = "";
        my_mother_ill = "";
        my_mother_ids = "";
        my_brothers_ill = "";
        my_brother_ids = "";
        my_daughter_ill = "";
        my_daughter_ids = "";
        my_others_ill = "";
        my_other_ids = "";
        // The relation label falls back to this fixed text unless a record with relation
        // OTHER_PEOPLE gives its own name.
        other_name_str = "其他";
        other_relation_name.setText(other_name_str);
        for (HistoryIllInfo.DataEntity.UserRecordEntity userRecord : user_records) {
            if (userRecord.getRelation().equals(FATHER)) {
                my_fater_ill = my_fater_ill + userRecord.getName() + "、";
                my_father_ids = my_father_ids + userRecord.getIllness_id() + ",";
            } else if (userRecord.getRelation().equals(MOTHER)) {
                my_mother_ill = my_mother_ill + userRecord.getName() + "、";
                my_mother_ids = my_mother_ids + userRecord.getIllness_id() + ",";
            } else if (userRecord.getRelation().equals(BROTHER)) {
                my_brothers_ill = my_brothers_ill + userRecord.getName() + "、";
                my_brother_ids = my_brother_ids + userRecord.getIllness_id() + ",";
            } else if (userRecord.getRelation().equals(DOUGHTER)) {
                my_daughter_ill = my_daughter_ill + userRecord.getName() + "、";
                my_daughter_ids = my_daughter_ids + userRecord.getIllness_id() + ",";
            } else if (userRecord.getRelation().equals(OTHER_PEOPLE)) {
                my_others_ill = my_others_ill + userRecord.getName() + "、";
                my_other_ids = my_other_ids + userRecord.getIllness_id() + ",";
                // For relation OTHER_PEOPLE, the relation name and the row text are overwritten by
                // each such record, so the last one wins. The qita branch below may then replace
                // that row text again.
                other_name_str = userRecord.getRelation_name();
                other_people_ill.setText(userRecord.getName());
                other_relation_name.setText(userRecord.getRelation_name());
            } else if (userRecord.getRelation().equals(MY_SELF)) {
                my_user_records.add(userRecord);
            }
        }
        // The edited_record flag decides each family row. "" shows the pls_input string, "-1"
        // shows the fixed label, and anything else shows the joined names. If the flag is set but
        // no records matched, subTheString leaves the view's earlier text in place.
        String fuqing = historyIllInfo.getEdited_record().getFuqing();
        if (fuqing.equals("")) {
            father_ill.setText(getResources().getString(R.string.pls_input));
        } else if (fuqing.equals("-1")) {
            father_ill.setText("无");
        } else {
            subTheString(my_fater_ill, my_father_ids, father_ill);
        }
        String muqing = historyIllInfo.getEdited_record().getMuqing();
        if (muqing.equals("")) {
            mother_ill.setText(getResources().getString(R.string.pls_input));
        } else if (muqing.equals("-1")) {
            mother_ill.setText("无");
        } else {
            subTheString(my_mother_ill, my_mother_ids, mother_ill);
        }
        String xiongmei = historyIllInfo.getEdited_record().getXiongmei();
        if (xiongmei.equals("")) {
            brother_ill.setText(getResources().getString(R.string.pls_input));
        } else if (xiongmei.equals("-1")) {
            brother_ill.setText("无");
        } else {
            subTheString(my_brothers_ill, my_brother_ids, brother_ill);
        }
        String zinv = historyIllInfo.getEdited_record().getZinv();
        if (zinv.equals("")) {
            son_daughter_ill.setText(getResources().getString(R.string.pls_input));
        } else if (zinv.equals("-1")) {
            son_daughter_ill.setText("无");
        } else {
            subTheString(my_daughter_ill, my_daughter_ids, son_daughter_ill);
        }
        String qita = historyIllInfo.getEdited_record().getQita();
        if (qita.equals("")) {
            other_people_ill.setText(getResources().getString(R.string.pls_input));
        } else if (qita.equals("-1")) {
            other_people_ill.setText("无");
        } else {
            subTheString(my_others_ill, my_other_ids, other_people_ill);
        }

        my_cur_ill = "";
        my_cur_ills.clear();
        my_cur_ill_ids = "";
        // With exactly one own record, the set icon is hidden and the layout stops responding to
        // taps. With two or more, both are turned back on.
        if (my_user_records.size() > 0) {
            if (my_user_records.size() == 1) {
                prevalence_ill_set.setVisibility(View.GONE);
                cur_ill_lay.setOnClickListener(null);
            } else {
                prevalence_ill_set.setVisibility(View.VISIBLE);
                cur_ill_lay.setOnClickListener(this);
            }
            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecord : my_user_records) {
                my_cur_ill = my_cur_ill + userRecord.getName() + "、";
                my_cur_ill_ids = my_cur_ill_ids + userRecord.getIllness_id() + ",";
                my_cur_ills.add(userRecord.getName());
            }
            // Cuts the one trailing separator. For example, names A and B give "A、B、" and become
            // "A、B", and ids 3 and 7 give "3,7," and become "3,7". This is safe here because the
            // list is non-empty, so each string ends with a separator.
            my_cur_ill = my_cur_ill.substring(0, my_cur_ill.length() - 1);
            my_cur_ill_ids = my_cur_ill_ids.substring(0, my_cur_ill_ids.length() - 1);
            prevalence_disease.setText(my_cur_ill);
            illListView.setVisibility(View.VISIBLE);
            cur_ill_lay.setVisibility(View.VISIBLE);
            prevelence_symptom_lay.setVisibility(View.VISIBLE);
            // The adapter gets the same list object that onClick sends, so notifyDataSetChanged
            // redraws it after the clear-and-refill above.
            mAdapter.setData(my_user_records);
            mAdapter.notifyDataSetChanged();
        } else {
            // With no own records, the list, the current-illness layout and the symptom layout are
            // hidden. The current-illness text then falls back to the edited_record ziji flag,
            // shown through setInfoShow.
            illListView.setVisibility(View.GONE);
            cur_ill_lay.setVisibility(View.GONE);
            prevelence_symptom_lay.setVisibility(View.GONE);
            setInfoShow(historyIllInfo.getEdited_record().getZiji(), prevalence_disease);
        }
    }

    public void navigateToSickDetail() {
        // Does nothing when there are no own records. Otherwise it opens the same detail screen,
        // with the same extras, as a tap on cur_ill_lay.
        if (my_user_records != null && my_user_records.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) my_user_records);
            IntentUtil.startActivity(this, new Intent(this, PrevelenceDetailSetActivity.class).putExtras(bundle));
        }
    }

    private void setInfoShow(String last_time, TextView tv) {
        String pls_input = getResources().getString(R.string.pls_input);
        // "" maps to the pls_input resource and "-1" to the fixed label. Any other value, null
        // included, falls through and is passed to setText as it is.
        if (last_time != null && last_time.equals("")) {
            tv.setText(pls_input);
        } else if (last_time != null && last_time.equals("-1")) {
            tv.setText("无");
        } else {
            tv.setText(last_time);
        }
    }

    // Drops the trailing separator before showing the joined names
    private void subTheString(String content, String ids, TextView person) {
        // Acts only when both the names and the ids are non-empty. It cuts one trailing character
        // from each, then shows the names.
        if (content != null && !content.equals("") && ids != null && !ids.equals("")) {
            content = content.substring(0, content.length() - 1);
            ids = ids.substring(0, ids.length() - 1);
            person.setText(content);
        }
    }

    private void loadActivityNorm(Class<?> cclass, Bundle bundle) {
        // Returns early on a null class. Any exception from building or starting the Intent is
        // printed and swallowed, so a failed launch leaves the user on this screen instead of
        // crashing.
        if (cclass == null) {
            return;
        }
        try {
            Intent it = new Intent(this, cclass);
            if (bundle != null) {
                it.putExtras(bundle);
            }
            startActivity(it);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
