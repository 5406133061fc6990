/*
 * Shows and edits a user's medical history as five two-option tag rows (drug allergy, food
 * allergy, genetic, past and current illness) plus a family row, each with a text field that
 * appears only when option 1 is chosen. Loading runs through the presenter: getMedicalInfo is
 * requested at start, on resume and after each save, and getMedicalInfoSuccess rebuilds every name
 * and id field and the tag selections from the response. Choosing option 0 on a row clears its
 * text and asks the presenter to save empty values. Tapping a row's text field opens an editor
 * activity and passes the current names and ids in a Bundle. When the user returns, onResume loads
 * the data again so the screen shows the edit.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity is the presenter's view. The fields below cache the last loaded response, and the
 * click handlers read them when they build the Bundles.
 */
public class HistoryInfoNewActivity extends BaseActivity<Object, HistoryInfoPresenter> implements HistoryInfoContract.IHistoryInfoView<Object>, View.OnClickListener {
    /**
     * These relation codes match the strings that getMedicalInfoSuccess compares against
     * user_records, although that loop uses literals and not these constants.
     */
    public static final String MY_SELF = "0";
    public static final String FATHER = "1";
    public static final String MOTHER = "2";
    public static final String BROTHER = "3";
    public static final String DOUGHTER = "4";
    public static final String OTHER_PEOPLE = "5";
    /**
     * These type keys are matched against MedicalData.getType() in getMedicalDataSuccess to choose
     * which option list a server entry fills.
     */
    public static final String ALLERGIC = "allergic";
    public static final String FOOD = "food";
    public static final String YICHUAN = "yichuan";
    public static final String JIWANGSHI = "old_illness";
    public static final String PREVELENCE_ILL = "illness";
    public static final String SYMPTOM = "symptom";

    public static final String FAMILY = "family";

    private TagFlowLayout mTflDrugAllergyHistory;
    private RelativeLayout mRlDrugAllergyHistoryContent;

    private TextView mEtDrugAllergyHistory;
    private TagFlowLayout mTflFoodAllergyHistory;
    private RelativeLayout mRlFoodAllergyHistoryContent;
    private TextView mEtFoodAllergyHistory;
    private TagFlowLayout mTflGeneticHistory;
    private RelativeLayout mRlGeneticHistoryContent;
    private TextView mEtGeneticHistory;
    private TagFlowLayout mTflPreviousHistory;
    private TextView mEtPreviousHistory;
    private RelativeLayout mRlPreviousHistory;
    private TagFlowLayout mTflNowDisease;
    private TextView mEtNowDiseaseHistory;
    private TagFlowLayout mTflPatient;
    private RelativeLayout mRlNowDiseaseContent;
    private TextView mTvHistoryfather;
    private TextView mTvHistoryMother;
    private TextView mTvHistoryBrother;
    private TextView mTvHistoryChild;
    private LinearLayout mLlHomeEll;

    /**
     * Order matters. Every tag listener treats position 0 as clearing the row and position 1 as
     * showing the content area, and getItemData returns element 0's text when position 0 is
     * selected.
     */
    private String[] whetherOrNotData = {"无", "有"};

    /**
     * One adapter per tag row. They all wrap the same two-element list, and each row's selection
     * goes through its own adapter.
     */
    private WhetherOrNotTagAdapter mDrugAllergyHistoryAdapter;
    private WhetherOrNotTagAdapter mFoodAllergyHistoryAdapter;
    private WhetherOrNotTagAdapter mGeneticHistoryAdapter;
    private WhetherOrNotTagAdapter mPreviousHistoryAdapter;
    private WhetherOrNotTagAdapter mNowDiseaseAdapter;
    private WhetherOrNotTagAdapter mPatientAdapter;//家族病史

    /**
     * user_records is replaced by the response list on every load. my_user_records is cleared and
     * refilled with only the relation "0" records.
     */
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> user_records = new ArrayList<>();
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records = new ArrayList<>();


    /**
     * getMedicalDataSuccess replaces these lists by reference. The drug and food lists are also
     * cleared when option 0 is chosen, and an empty list makes onClick skip opening the editor.
     */
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<>();//药物过敏史的选择内容
    private List<MedicalDataBean.MedicalData.Medical> food_allergy_medical = new ArrayList<>();//食物过敏史的选择内容
    private List<MedicalDataBean.MedicalData.Medical> genetic_ill_medical = new ArrayList<>();//遗传病
    private List<MedicalDataBean.MedicalData.Medical> past_ill_medical = new ArrayList<>();//既往史
    private List<MedicalDataBean.MedicalData.Medical> prevelance_ill_medical = new ArrayList<>();//流行病
    private List<MedicalDataBean.MedicalData.Medical> symptom_medical = new ArrayList<>();//症状
    private List<MedicalDataBean.MedicalData.Medical> family_medical = new ArrayList<>();//家族

    /**
     * These id strings stay null until the first getMedicalInfoSuccess and then hold whatever the
     * response gave. onClick checks only the drug and food ids for null.
     */
    private String my_food_allergies_ids;
    private String my_genetic_ids;
    private String my_past_ids;
    private String prevelence_symptom_ids;
    private String my_drug_allergies_ids;


    private String my_drug_allergy;//我的药物过敏史
    private String my_food_allergy;//我的食物过敏史
    private String my_genetic_ill;//我的遗传病
    private String my_past_ill;//我的既往史
    private String my_cur_ill;
    private List<String> my_cur_ills = new ArrayList<>();//现病史

    /**
     * Family names are joined with "、" and keep a trailing separator. subTheString strips it only
     * when the text is displayed.
     */
    private String my_prevelence_ill = "";//我的流行病史
    private String my_fater_ill = "";
    private String my_mother_ill = "";
    private String my_brothers_ill = "";
    private String my_daughter_ill = "";
    private String my_others_ill = "";
    private String other_name_str = "";
    private String prevelence_symptom_str = "";
    private String my_cur_ill_ids = "";

    /**
     * Family ids are joined with "," and keep their trailing comma. They are passed to the search
     * screen unchanged.
     */
    private String my_father_ids;
    private String my_mother_ids;
    private String my_brother_ids;
    private String my_daughter_ids;
    private String my_other_ids;
    /**
     * Holds 0 or 1 and is used directly as the family row's tag position, so only these two values
     * are valid.
     */
    int familyHasIll = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_info_new;
    }

    @Override
    public String getToolBarTitle() {
        return "病史信息";
    }

    @Override
    public void initView(View view) {
        mPresenter.getMedicalInfo();
        findViewAndSetOnclickListener();
    }

    /**
     * Binds every view, gives each tag row its adapter and click listener, and turns the toolbar's
     * right button into the submit action.
     */
    private void findViewAndSetOnclickListener() {
        mLlHomeEll = (LinearLayout) findViewById(R.id.ll_home_ell);
        mTvHistoryChild = (TextView) findViewById(R.id.et_disease_history_child);
        mTvHistoryfather = (TextView) findViewById(R.id.et_disease_history_father);
        mTvHistoryMother = (TextView) findViewById(R.id.et_disease_history_mother);
        mTvHistoryBrother = (TextView) findViewById(R.id.et_disease_history_brother);
        mTflDrugAllergyHistory = (TagFlowLayout) findViewById(R.id.tfl_drug_allergy_history);
        mRlDrugAllergyHistoryContent = (RelativeLayout) findViewById(R.id.rl_drug_allergy_history_content);
        mEtDrugAllergyHistory = (TextView) findViewById(R.id.et_drug_allergy_history);
        mEtDrugAllergyHistory.setOnClickListener(this);
        mTflFoodAllergyHistory = (TagFlowLayout) findViewById(R.id.tfl_food_allergy_history);
        mRlFoodAllergyHistoryContent = (RelativeLayout) findViewById(R.id.rl_food_allergy_history_content);
        mEtFoodAllergyHistory = (TextView) findViewById(R.id.et_food_allergy_history);
        mEtFoodAllergyHistory.setOnClickListener(this);
        mTflGeneticHistory = (TagFlowLayout) findViewById(R.id.tfl_genetic_history);
        mRlGeneticHistoryContent = (RelativeLayout) findViewById(R.id.rl_genetic_history_content);
        mEtGeneticHistory = (TextView) findViewById(R.id.et_genetic_history);
        mEtGeneticHistory.setOnClickListener(this);
        mTflPreviousHistory = (TagFlowLayout) findViewById(R.id.tfl_previous_history);
        mRlPreviousHistory = (RelativeLayout) findViewById(R.id.rl_previous_history);
        mEtPreviousHistory = (TextView) findViewById(R.id.et_previous_history);
        mEtPreviousHistory.setOnClickListener(this);
        mTflNowDisease = (TagFlowLayout) findViewById(R.id.tfl_now_disease);
        mRlNowDiseaseContent = (RelativeLayout) findViewById(R.id.rl_now_disease_content);
        mEtNowDiseaseHistory = (TextView) findViewById(R.id.et_now_disease_history);
        mEtNowDiseaseHistory.setOnClickListener(this);
        mTflPatient = (TagFlowLayout) findViewById(R.id.tfl_patient);

        // Arrays.asList gives a fixed-size list backed by whetherOrNotData, and all six adapters
        // share it.
        List<String> whetherOrNot = Arrays.asList(whetherOrNotData);
        mDrugAllergyHistoryAdapter = new WhetherOrNotTagAdapter(whetherOrNot);
        mFoodAllergyHistoryAdapter = new WhetherOrNotTagAdapter(whetherOrNot);
        mGeneticHistoryAdapter = new WhetherOrNotTagAdapter(whetherOrNot);
        mPreviousHistoryAdapter = new WhetherOrNotTagAdapter(whetherOrNot);
        mNowDiseaseAdapter = new WhetherOrNotTagAdapter(whetherOrNot);
        mPatientAdapter = new WhetherOrNotTagAdapter(whetherOrNot);
        mTflDrugAllergyHistory.setAdapter(mDrugAllergyHistoryAdapter);
        mTflFoodAllergyHistory.setAdapter(mFoodAllergyHistoryAdapter);
        mTflGeneticHistory.setAdapter(mGeneticHistoryAdapter);
        mTflPreviousHistory.setAdapter(mPreviousHistoryAdapter);
        mTflNowDisease.setAdapter(mNowDiseaseAdapter);
        mTflPatient.setAdapter(mPatientAdapter);

        // When the layout reports no selection, the tapped position is pushed into the adapter so
        // that one option stays marked. The content area is visible only for position 1.
        mTflDrugAllergyHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTflDrugAllergyHistory.getSelectedList().size() == 0) {
                    mDrugAllergyHistoryAdapter.setSelectedList(position);
                }
                setDrugAllergyHistoryContentVisible(position == 1);
                // Choosing option 0 wipes the loaded names, ids and option list, then saves empty
                // values with code "1". Because drug_allergy_medical is now empty, tapping the
                // text field opens nothing until getMedicalDataSuccess fills the list again.
                if (position == 0) {
                    drug_allergy_medical.clear();
                    my_drug_allergy = "";
                    my_drug_allergies_ids = "";
                    mEtDrugAllergyHistory.setText("");
                    mPresenter.saveDrugAllergyHistory("", "", "1");
                }
                return true;
            }
        });
        mTflFoodAllergyHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTflFoodAllergyHistory.getSelectedList().size() == 0) {
                    mFoodAllergyHistoryAdapter.setSelectedList(position);
                }
                setFoodAllergyHistoryContentVisible(position == 1);
                // This row is the same as the drug row but saves through saveDrugAllergyHistory
                // with code "6". It also clears food_allergy_medical, which blocks the editor in
                // the same way.
                if (position == 0) {
                    food_allergy_medical.clear();
                    my_food_allergy = "";
                    my_food_allergies_ids = "";
                    mEtFoodAllergyHistory.setText("");
                    mPresenter.saveDrugAllergyHistory("", "", "6");

                }
                return true;
            }
        });
        mTflGeneticHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTflGeneticHistory.getSelectedList().size() == 0) {
                    mGeneticHistoryAdapter.setSelectedList(position);
                }
                setGeneticHistoryContentVisible(position == 1);
                // Only the visible text is cleared here. my_genetic_ill and my_genetic_ids keep
                // their old values until the next load replaces them.
                if (position == 0) {
                    mEtGeneticHistory.setText("");
                    mPresenter.saveDrugAllergyHistory("", "", "2");
                }
                return true;
            }
        });
        mTflPreviousHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTflPreviousHistory.getSelectedList().size() == 0) {
                    mPreviousHistoryAdapter.setSelectedList(position);
                }
                setPreviousHistoryVisible(position == 1);
                if (position == 0) {
                    // As with the genetic row, my_past_ill and my_past_ids are not reset here.
                    // They are refreshed only by the next getMedicalInfoSuccess.
                    mEtPreviousHistory.setText("");
                    mPresenter.saveDrugAllergyHistory("", "", "3");

                }
                return true;
            }
        });
        mTflNowDisease.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTflNowDisease.getSelectedList().size() == 0) {
                    mNowDiseaseAdapter.setSelectedList(position);
                }
                setNowDiseaseContentVisible(position == 1);
                // The second argument "0" is the same code that getMedicalInfoSuccess uses to pick
                // the user's own current illness records.
                if (position == 0) {
                    mEtNowDiseaseHistory.setText("");
                    mPresenter.saveIllHistory("", "0", "", "");
                }
                return true;
            }
        });
        mTflPatient.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // On the family row, an empty selection also resets familyHasIll before the chosen
                // position is applied.
                if (mTflPatient.getSelectedList().size() == 0) {
                    mPatientAdapter.setSelectedList(position);
                    familyHasIll = 0;
                }
                if (position == 0) {
                    familyHasIll = 0;
                    mTvHistoryfather.setText("");
                    mTvHistoryMother.setText("");
                    mTvHistoryBrother.setText("");
                    mTvHistoryChild.setText("");
                    // i runs from 0 to 3, so saves go out for relations "1" to "4" (FATHER,
                    // MOTHER, BROTHER, DOUGHTER). Relation "5" records are not cleared by this
                    // loop.
                    for (int i = 0; i < 4; i++) {
                        mPresenter.saveIllHistory("", i + 1 + "", "", "");
                    }
                }
                // Visibility is set after the clearing, so choosing 0 hides the family fields once
                // their text is already empty.
                setFamilyHistoryContentVisible(position == 1);
                return true;
            }
        });

        mTvHistoryChild.setOnClickListener(this);
        mTvHistoryfather.setOnClickListener(this);
        mTvHistoryMother.setOnClickListener(this);
        mTvHistoryBrother.setOnClickListener(this);

        // The right toolbar button's click goes to onClick, where its id is R.id.ToolsBar_right.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("提交");
        mTitleHeaderBar.getRightButton().setOnClickListener(this);
    }

    private void commitData() {
        String drugAllergyHistory = getItemData(mTflDrugAllergyHistory, mEtDrugAllergyHistory);
        String foodAllergyHistory = getItemData(mTflFoodAllergyHistory, mEtFoodAllergyHistory);
        String geneticHistory = getItemData(mTflGeneticHistory, mEtGeneticHistory);
        String previousHistory = getItemData(mTflPreviousHistory, mEtPreviousHistory);
        String nowDisease = getItemData(mTflNowDisease, mEtNowDiseaseHistory);
    }


    /**
     * These helpers use GONE, not INVISIBLE, so a hidden content area takes no space in the
     * layout.
     */
    private void setDrugAllergyHistoryContentVisible(boolean visible) {
        mRlDrugAllergyHistoryContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setFoodAllergyHistoryContentVisible(boolean visible) {
        mRlFoodAllergyHistoryContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setGeneticHistoryContentVisible(boolean visible) {
        mRlGeneticHistoryContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setPreviousHistoryVisible(boolean visible) {
        mRlPreviousHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setNowDiseaseContentVisible(boolean visible) {
        mRlNowDiseaseContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setFamilyHistoryContentVisible(boolean visible) {
        mLlHomeEll.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setOptionalVisible() {
        mRlDrugAllergyHistoryContent.setVisibility(View.GONE);
        mRlFoodAllergyHistoryContent.setVisibility(View.GONE);
        mRlGeneticHistoryContent.setVisibility(View.GONE);
        mRlPreviousHistory.setVisibility(View.GONE);
        mRlNowDiseaseContent.setVisibility(View.GONE);
        mLlHomeEll.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        // The presenter is created with this activity as its view, which is how the load and save
        // callbacks below reach this class.
        mPresenter = new HistoryInfoPresenter(this);
    }

    @Override
    public void loadSuccess(Object s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void getMedicalInfoSuccess(HistoryIllInfo.DataEntity medicalInfoResp) {
        my_drug_allergy = medicalInfoResp.getDrug_allergies();
        my_food_allergy = medicalInfoResp.getFood_allergies();
        my_genetic_ill = medicalInfoResp.getGenetic_history();
        my_past_ill = medicalInfoResp.getPast_illness();
        prevelence_symptom_str = medicalInfoResp.getIllness_symptom();

        my_drug_allergies_ids = medicalInfoResp.getDrug_allergies_ids();
        my_food_allergies_ids = medicalInfoResp.getFood_allergies_ids();
        my_genetic_ids = medicalInfoResp.getGenetic_history_ids();
        my_past_ids = medicalInfoResp.getPast_illness_ids();
        prevelence_symptom_ids = medicalInfoResp.getIllness_symptom_ids();
        //初始化
        user_records = medicalInfoResp.getUser_record();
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
        familyHasIll = 0;
        // The default label is kept unless a relation "5" record is found. In that case the last
        // such record's relation name wins.
        other_name_str = "其他";
        my_cur_ill = "";
        my_cur_ills.clear();
        my_user_records.clear();
        my_cur_ill_ids = "";
        // Each record needs a non-null relation, because equals is called on it. Names are joined
        // with "、" and ids with ",", and both keep a trailing separator that is stripped later.
        // Relation "5" does not raise familyHasIll. In this method the flag is reset to 0 above and
        // only set to 1 in this loop.
        for (HistoryIllInfo.DataEntity.UserRecordEntity userRecord : user_records) {
            if (userRecord.getRelation().equals("1")) {
                my_fater_ill += userRecord.getName() + "、";
                my_father_ids += userRecord.getIllness_id() + ",";
                familyHasIll = 1;
            } else if (userRecord.getRelation().equals("2")) {
                my_mother_ill += userRecord.getName() + "、";
                my_mother_ids += userRecord.getIllness_id() + ",";
                familyHasIll = 1;
            } else if (userRecord.getRelation().equals("3")) {
                my_brothers_ill += userRecord.getName() + "、";
                my_brother_ids += userRecord.getIllness_id() + ",";
                familyHasIll = 1;
            } else if (userRecord.getRelation().equals("4")) {
                my_daughter_ill += userRecord.getName() + "、";
                my_daughter_ids += userRecord.getIllness_id() + ",";
                familyHasIll = 1;
            } else if (userRecord.getRelation().equals("5")) {
                my_others_ill += userRecord.getName() + "、";
                my_other_ids += userRecord.getIllness_id() + ",";
                other_name_str = userRecord.getRelation_name();
            } else if (userRecord.getRelation().equals("0")) {
                my_user_records.add(userRecord);
            }
        }

        // Each self record is joined in order. For example, names "A","B" with ids 7,9 give "A、B、"
        // and "7,9,", and the two trims below turn them into "A、B" and "7,9".
        for (HistoryIllInfo.DataEntity.UserRecordEntity userRecord : my_user_records) {
            my_cur_ill += userRecord.getName() + "、";
            my_cur_ill_ids += userRecord.getIllness_id() + ",";
            my_cur_ills.add(userRecord.getName());
        }
        if (StringUtil.isNotEmpty(my_cur_ill)) {
            my_cur_ill = my_cur_ill.substring(0, my_cur_ill.length() - 1);
        }
        if (StringUtil.isNotEmpty(my_cur_ill_ids)) {
            my_cur_ill_ids = my_cur_ill_ids.substring(0, my_cur_ill_ids.length() - 1);
        }


        // getEdited_record() and each of its four values must be non-null, because equals is
        // called on them. An empty value or "-1" blanks the field. Otherwise the joined names are
        // shown, so "A、" is displayed as "A".
        String fuqing = medicalInfoResp.getEdited_record().getFuqing();
        if (fuqing.equals("")) {
            mTvHistoryfather.setText("");
        } else if (fuqing.equals("-1")) {
            mTvHistoryfather.setText("");
        } else {
            subTheString(my_fater_ill, mTvHistoryfather);
        }
        String muqing = medicalInfoResp.getEdited_record().getMuqing();
        if (muqing.equals("")) {
            mTvHistoryMother.setText("");
        } else if (muqing.equals("-1")) {
            mTvHistoryMother.setText("");
        } else {
            subTheString(my_mother_ill, mTvHistoryMother);
        }
        String xiongmei = medicalInfoResp.getEdited_record().getXiongmei();
        if (xiongmei.equals("")) {
            mTvHistoryBrother.setText("");
        } else if (xiongmei.equals("-1")) {
            mTvHistoryBrother.setText("");
        } else {
            subTheString(my_brothers_ill, mTvHistoryBrother);
        }
        String zinv = medicalInfoResp.getEdited_record().getZinv();
        if (zinv.equals("")) {
            mTvHistoryChild.setText("");
        } else if (zinv.equals("-1")) {
            mTvHistoryChild.setText("");
        } else {
            subTheString(my_daughter_ill, mTvHistoryChild);
        }

        //设置初始的选项
        HashSet<Integer> selectedPosition = new HashSet<>();
        initUI(medicalInfoResp.getDrug_allergies(), mEtDrugAllergyHistory, selectedPosition, mDrugAllergyHistoryAdapter, mRlDrugAllergyHistoryContent);
        initUI(medicalInfoResp.getFood_allergies(), mEtFoodAllergyHistory, selectedPosition, mFoodAllergyHistoryAdapter, mRlFoodAllergyHistoryContent);
        initUI(medicalInfoResp.getGenetic_history(), mEtGeneticHistory, selectedPosition, mGeneticHistoryAdapter, mRlGeneticHistoryContent);
        initUI(medicalInfoResp.getPast_illness(), mEtPreviousHistory, selectedPosition, mPreviousHistoryAdapter, mRlPreviousHistory);
        // The current-illness row is driven by my_cur_ill, which is built from the relation "0"
        // records above, not by a field of the response.
        initUI(my_cur_ill, mEtNowDiseaseHistory, selectedPosition, mNowDiseaseAdapter, mRlNowDiseaseContent);
        setFamilyHistoryContentVisible(familyHasIll == 1);
        // familyHasIll is 1 only if at least one record with relation "1" to "4" was found. It
        // therefore selects "has" only when such a record exists, and the family fields are
        // visible only in that case.
        mPatientAdapter.setSelectedList(familyHasIll);
        selectedPosition.clear();


    }

    /**
     * Selects position 0 when str is null, empty or "-1". Otherwise it selects 1 and shows str in
     * tv. The given content views are shown only for position 1. For example, "-1" selects 0 and
     * hides the content.
     */
    private void initUI(String str, TextView tv, HashSet<Integer> set, WhetherOrNotTagAdapter adapter, View... contents) {
        set.clear();
        if (TextUtils.isEmpty(str)) {
            set.add(0);
        } else if (str.equals("-1")) {
            set.add(0);
        } else {
            set.add(1);
            tv.setText(str);
        }
        adapter.setSelectedList(set);
        // The set always holds exactly one element at this point, so isVisible is the same as
        // set.contains(1).
        boolean isVisible = set.size() > 0 && set.contains(1);

        for (View content : contents) {
            content.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getMedicalInfoFailure(String message) {

    }


    /**
     * Builds each tag by inflating hot_txt_layout2 without attaching it, and leaves it to the
     * FlowLayout to add the returned view.
     */
    private static class WhetherOrNotTagAdapter extends TagAdapter<String> {
        public WhetherOrNotTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hot_txt_layout2, parent, false);
            tv.setText(s);
            return tv;
        }
    }

    @Override
    public void getMedicalDataSuccess(List<MedicalDataBean.MedicalData> medicalDataRespList) {
        for (MedicalDataBean.MedicalData medicalData : medicalDataRespList) {
            if (medicalData.getType().equals(FOOD)) {
                food_allergy_medical = medicalData.getData();
            } else if (medicalData.getType().equals(SYMPTOM)) {
                //流行病症状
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
        // Reloads after a save, so the tag states and texts show what the server now holds.
        mPresenter.getMedicalInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMedicalInfo();
    }

    /**
     * Returns a marker text when no tag is selected, element 0's text when position 0 is selected,
     * and otherwise whatever the row's text field currently shows.
     */
    public String getItemData(TagFlowLayout tagFlowLayout, TextView textView) {
        String str;
        Set<Integer> mTflDrugAllergyHistorySelectedList = tagFlowLayout.getSelectedList();
        if (mTflDrugAllergyHistorySelectedList.size() > 0) {
            if (mTflDrugAllergyHistorySelectedList.contains(0)) {

                str = "无";
            } else {
                str = textView.getText().toString();
            }
        } else {
            str = "没填写";
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Bundle b = new Bundle();

        // The submit button only shows a short toast and closes the screen.
        if (id == R.id.ToolsBar_right) {//提交
            ToastUtil.shortShow("提交成功");
            finish();

        } else if (R.id.et_drug_allergy_history == id) {//点击弹出选择框（药物过敏史）
            // The editor opens only after a non-empty option list has been loaded. The ids extra
            // is put only when it is non-null, so the launched screen finds it absent rather than
            // null.
            if (drug_allergy_medical != null && drug_allergy_medical.size() > 0) {
                b.putInt("linsi_type", 0);
                b.putSerializable("linsi_content", (Serializable) drug_allergy_medical);
                b.putString("linsi_content_1", my_drug_allergy);
                if (my_drug_allergies_ids != null) {
                    b.putString("linsi_content_2", my_drug_allergies_ids);
                }
                IntentUtil.startActivity(this, new Intent(this, DrugAllergySetActivity.class).putExtras(b));
            }
        } else if (R.id.et_food_allergy_history == id) {//点击弹出选择框（食物过敏史）
            if (food_allergy_medical != null && food_allergy_medical.size() > 0) {
                b.putInt("linsi_type", 1);
                b.putSerializable("linsi_content", (Serializable) food_allergy_medical);
                b.putString("linsi_content_1", my_food_allergy);
                if (my_food_allergies_ids != null){
                    b.putString("linsi_content_2", my_food_allergies_ids);
                }
                IntentUtil.startActivity(this, new Intent(this, DrugAllergySetActivity.class).putExtras(b));
            }
        } else if (R.id.et_genetic_history == id) {//遗传病搜索跳转
            // The search screen gets a type code plus the current names and ids. The
            // current-illness and family branches below send only the ids.
            b.putString("type", "2");
            b.putString("linsi_content_1", my_genetic_ill);
            b.putString("linsi_content_2", my_genetic_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));
        } else if (R.id.et_previous_history == id) {//既往病搜索跳转
            b.putString("type", "3");
            b.putString("linsi_content_1", my_past_ill);
            b.putString("linsi_content_2", my_past_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));
        } else if (R.id.et_now_disease_history == id) {//现病史搜索跳转
            b.putString("type", "0");
            b.putString("linsi_content_2", my_cur_ill_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));

        } else if (R.id.et_disease_history_father == id) {//父病史搜索
            b.putString("type", "11");
            b.putString("linsi_content_2", my_father_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));
        } else if (R.id.et_disease_history_mother == id) {//母疾病
            b.putString("type", "21");
            b.putString("linsi_content_2", my_mother_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));
        } else if (R.id.et_disease_history_brother == id) {//兄疾病
            b.putString("type", "31");
            b.putString("linsi_content_2", my_brother_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));
        } else if (R.id.et_disease_history_child == id) {//子疾病
            b.putString("type", "41");
            b.putString("linsi_content_2", my_daughter_ids);
            IntentUtil.startActivity(this, new Intent(this, SerachIllActivity.class).putExtras(b));
        }
    }

    /**
     * Drops the last character, which is the trailing "、", before showing the text. A null or
     * empty string leaves the TextView as it was.
     */
    private void subTheString(String str1, TextView tv) {
        if (str1 != null && !str1.equals("")) {
            str1 = str1.substring(0, str1.length() - 1);
            tv.setText(str1);
        }
    }
}
