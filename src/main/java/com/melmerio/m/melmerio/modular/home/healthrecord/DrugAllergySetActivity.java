/*
 * Edits one health-record category (drug or food allergy, genetic, past or current illness, a
 * family member's illness, or symptoms) and saves the chosen entries through the presenter.
 * initData must run before initUI: it loads the shown items, the saved names and the saved ids
 * from the intent, and initUI reads all three. Three lists share the state: drug_allergy_medical
 * holds every tag shown, my_allergy_medical holds the selected names, and tempPutData holds the
 * id/name pairs that saveData sends. Custom entries come from a text dialog or from the search
 * screen. The presenter reports results back through addOtherIllSuccess and saveIllHistorySuccess.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.MSwitchView;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DrugAllergySetActivity extends BaseActivity implements View.OnClickListener, DrugAllergySetContract.IDrugAllergySetView {

    protected String uid;
    protected String access_token;

    protected EditText inputContent;
    protected View addOther;
    private TextView bt_ok;
    private TextView bt_cancel;
    private Dialog myDialog2;


    /**
     * Id/name pairs that saveData joins and sends. Tag and checkbox clicks add or remove entries
     * by matching the id.
     */
    protected List<MedicalDataBean.MedicalData.Medical> tempPutData = new ArrayList<>();
    /**
     * Every item shown as a tag, so tag positions index into this list. It starts as the intent's
     * list and grows with saved names it lacks and with newly added entries.
     */
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical = new ArrayList<>();
    /**
     * Names currently selected. The tag adapter decides selection by name membership, so items
     * that share a name also share their selected state.
     */
    private List<String> my_allergy_medical = new ArrayList<>();
    /**
     * Ids parsed from the comma-joined extra, matched to my_allergy_medical by index. initData and
     * initUI call get(i) for each selected name, so this list needs at least as many entries as
     * there are names.
     */
    private List<String> my_drug_allergys_id_ls = new ArrayList<>();
    private List<String> tempStrs = new ArrayList<>();
    private String[] my_drug_allergys;
    private String[] my_drug_allergys_id_arr;
    private String my_drug_allergy;
    protected String my_drug_allergy_ids;


    private MSwitchView remind_switchview01;
    protected TextView food_allergy_tips;
    private View drugs_view;

    /**
     * Holds OPEN ("1") or CLOSE ("-1") to mirror the on/off switch.
     */
    protected  String switch_status = "1";
    public static final String CLOSE = "-1";
    public static final String OPEN = "1";

    private LayoutInflater mInflater;
    private TagFlowLayout mFlowLayout;
    private TagAdapter<MedicalDataBean.MedicalData.Medical> mTagAdapter;
    private Boolean isFromSerachActivity = false;
    private String input = "";

    public static final int TYPE_DRUG_ALLERGY = 0;
    public static final int TYPE_FOOD_ALLERGY = 1;
    public static final int TYPE_GENETIC_HISTORY = 2;
    public static final int TYPE_PAST_HISTORY = 3;
    public static final int TYPE_CURRENT_ILL = 4;
    public static final int TYPE_FATHER_ILL = 5;
    public static final int TYPE_MOTHER_ILL = 6;
    public static final int TYPE_BROTHER_ILL = 7;
    public static final int TYPE_DAUGHTER_ILL = 8;
    public static final int TYPE_OTHER_ILL = 9;
    public static final int TYPE_SYMPTOM = 10;

    /**
     * Read from the "linsi_type" extra as one of the TYPE_ constants. It picks the title, the type
     * code and which presenter call saveData and addDrug make.
     */
    private int illHistoryType;

    /**
     * type + tag forms the category key. For example, TYPE_MOTHER_ILL sets type "2" and tag "1",
     * which gives "21". That key becomes both the "type" extra and request code 21 for the search
     * screen. Drug allergy gives "1" because its tag stays "".
     */
    String type = "1";
    String other_name;
    String tag = "";


    protected List<String> list = new ArrayList<>();

    /**
     * Parallel name and id lists returned by the search screen and read by saveIllHistorySuccess.
     */
    private ArrayList<String> saveSelectedId;
    private ArrayList<String> saveSelectedName;
    private SetMedicalHistoryAdapter mAdapter;
    private EditText otherNameet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_history;
    }

    @Override
    public void initView(View view) {
        initData();
        initUI();
    }

    @Override
    public void loadSuccess(Object object) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new DrugAllergySetPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_save_data:
                saveData();
                break;
            case R.id.add_other:
                // Only drug allergy ("1"), food allergy ("6") and symptom ("7") take free-text
                // input. Father's illness also has type "1", but its tag "1" makes the key "11",
                // which routes it to the search screen. The other categories open the search
                // screen, and the numeric key doubles as the request code.
                if ((type + tag).equals("1") || (type + tag).equals("6") || (type + tag).equals("7")) {
                    switch (illHistoryType) {
                        case TYPE_DRUG_ALLERGY:
                            showDialog(getString(R.string.pls_input_drug_allergy));
                            break;
                        case TYPE_SYMPTOM:
                            showDialog(getString(R.string.pls_input_ill_state));
                            break;
                        case TYPE_FOOD_ALLERGY:
                            showDialog(getString(R.string.pls_input_food_allergy));
                            break;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type + tag);
                    IntentUtil.startActivityForResult(this,
                            new Intent(DrugAllergySetActivity.this, SerachIllActivity.class).putExtras(bundle),
                            Integer.parseInt(type + tag));
                }
                break;
            // These two ids belong to the dialog's buttons, which showDialog wires to this
            // listener.
            case R.id.id_confirm:
                addDrug();
                break;
            case R.id.id_cancel:
                if (myDialog2 != null && myDialog2.isShowing()) {
                    myDialog2.dismiss();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            // Result code 100 carries the names and ids picked on the search screen. Before
            // anything is merged, saveData persists the current selection. Because
            // isFromSerachActivity is true, the success callback then appends the picks as tags
            // rather than closing the screen.
            if (resultCode == 100) {
                saveSelectedName = intent.getStringArrayListExtra("saveData");
                saveSelectedId = intent.getStringArrayListExtra("saveId");
                isFromSerachActivity = (Boolean) intent.getExtras().get("isFromSerachActivity");
                isFromSerachActivity = true;
                saveData();
            }
        }
    }

    @Override
    public void addOtherIllSuccess(int item_id) {
        // Skips adding when a shown item already has this id; the loop stops at the first match.
        // input holds the text last submitted in addDrug. A new item goes into all three lists, so
        // it appears selected and will be saved. The success toast shows even when the id repeats.
        boolean repeat = false;
        for (MedicalDataBean.MedicalData.Medical mm : drug_allergy_medical) {
            if (mm.getId().equals(item_id + "")) {
                repeat = true;
                break;
            } else {
                repeat = false;
            }
        }
        if (!repeat) {
            my_allergy_medical.add(input);
            drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(input, item_id + ""));
            tempPutData.add(new MedicalDataBean.MedicalData.Medical(input, item_id + ""));
        }
        mTagAdapter.setData(drug_allergy_medical);
        mTagAdapter.notifyDataChanged();
        ToastUtil.shortShow(R.string.add_success);
    }

    @Override
    public void addOtherIllFailure(String msg) {

    }


    @Override
    public void saveIllHistorySuccess() {
        // This callback has two modes. After a search, it merges the picked items into the tags
        // and stays open. Otherwise, it reports success and leaves.
        String alreadyExits = "";
        if (isFromSerachActivity) {
            HashMap<String, String> hashMap = new HashMap();
            // Builds a comma-joined string of the shown names, for example "A,B,". A pick is
            // skipped when its name occurs anywhere in that string.
            for (int i = 0; i < drug_allergy_medical.size(); i++) {
                alreadyExits += drug_allergy_medical.get(i).getName() + ",";
            }
            // Loops over the id list's size and indexes both lists, so the name and id lists must
            // have the same length.
            for (int i = 0; i < saveSelectedId.size(); i++) {
                if (!alreadyExits.contains(saveSelectedName.get(i))) {
                    // Keying the map by name drops repeated names, and the last id wins. HashMap
                    // iteration gives no fixed order, so the new tags are appended in arbitrary
                    // order.
                    hashMap.put(saveSelectedName.get(i), saveSelectedId.get(i));
                }
            }
            Iterator<Map.Entry<String, String>> iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String id = entry.getValue();
                String name = entry.getKey();
                my_allergy_medical.add(name);
                drug_allergy_medical.add(new MedicalDataBean.MedicalData.Medical(name, id));
                tempPutData.add(new MedicalDataBean.MedicalData.Medical(name, id));
            }
            mTagAdapter.setData(drug_allergy_medical);
            mTagAdapter.notifyDataChanged();
            ToastUtil.shortShow(R.string.add_success);
            // Resets the flag so the next plain save takes the close path.
            isFromSerachActivity = false;
        } else {
            ToastUtil.shortShow(R.string.save_success);
            onBackPressed();
        }
    }

    @Override
    public void saveIllHistoryFailure(String msg) {

    }

    /**
     * Reads three extras: "linsi_content" is the list of items to show, "linsi_content_1" is the
     * saved names joined by "、", and "linsi_content_2" is the saved ids joined by ",". getExtras()
     * must be non-null. For example, "A、B" with "3,7" gives the selected names [A, B], the ids [3,
     * 7] and tempPutData [(A,3), (B,7)].
     */
    protected void initData() {
        if (getIntent() != null) {
            tempPutData.clear();

            drug_allergy_medical = (List<MedicalDataBean.MedicalData.Medical>) getIntent().getExtras().getSerializable("linsi_content");
            my_drug_allergy = getIntent().getExtras().getString("linsi_content_1");
            my_drug_allergy_ids = getIntent().getExtras().getString("linsi_content_2");

            if (my_drug_allergy != null) {
                if (my_drug_allergy.contains("、") || my_drug_allergy.length() > 0) {
                    my_drug_allergys = my_drug_allergy.split("、");
                    for (int i = 0; i < my_drug_allergys.length; i++) {
                        // Names equal to CLOSE ("-1") are not treated as selections.
                        if (!CLOSE.equals(my_drug_allergys[i])) {
                            my_allergy_medical.add(my_drug_allergys[i]);
                        }
                    }
                }
            }

            if (my_drug_allergy_ids != null) {
                if (my_drug_allergy_ids != null) {
                    if (my_drug_allergy_ids.contains(",") || my_drug_allergy_ids.length() > 0) {
                        my_drug_allergys_id_arr = my_drug_allergy_ids.split(",");
                        my_drug_allergys_id_ls = Arrays.asList(my_drug_allergys_id_arr);
                    }
                }
            }

            if (my_allergy_medical != null && my_allergy_medical.size() > 0) {
                for (int i = 0; i < my_allergy_medical.size(); i++) {
                    MedicalDataBean.MedicalData.Medical medical = new MedicalDataBean.MedicalData.Medical(my_allergy_medical.get(i), my_drug_allergys_id_ls.get(i));
                    tempPutData.add(medical);
                }
            }
        }
        // Session values are taken from the app's shared cache, not from the intent.
        uid = PersonAppHolder.CacheData.getUid();
        access_token = PersonAppHolder.CacheData.getAccessToken();
    }

    protected void initUI() {
        String tips = "";
        String title = "";
        // Depends on the extras and lists that initData has already loaded.
        illHistoryType = getIntent().getExtras().getInt("linsi_type");

        switch (illHistoryType) {
            case TYPE_DRUG_ALLERGY:
                title = getString(R.string.set_drug_allergy);
                tips = getString(R.string.is_set_drug_allergy);
                type = "1";
                break;
            case TYPE_FOOD_ALLERGY:
                title = getString(R.string.set_food_allergy);
                tips = "有无食物过敏史";
                type = "6";
                break;
            case TYPE_GENETIC_HISTORY:
                title = getString(R.string.set_genetic);
                tips = "有无遗传史";
                type = "2";
                break;
            case TYPE_PAST_HISTORY:
                title = getString(R.string.set_past);
                tips = "有无既往史";
                type = "3";
                break;
            case TYPE_CURRENT_ILL:
                title = getString(R.string.set_prevelance);
                tips = "有无现患疾病";
                type = "0";
                break;
            case TYPE_FATHER_ILL:
                title = getString(R.string.set_family);
                tips = "有无家族史";
                type = "1";
                tag = "1";
                break;
            case TYPE_MOTHER_ILL:
                title = getString(R.string.set_family);
                tips = "有无家族史";
                type = "2";
                tag = "1";
                break;
            case TYPE_BROTHER_ILL:
                title = getString(R.string.set_family);
                tips = "有无家族史";
                type = "3";
                tag = "1";
                break;
            case TYPE_DAUGHTER_ILL:
                title = getString(R.string.set_family);
                tips = "有无家族史";
                type = "4";
                tag = "1";
                break;
            case TYPE_OTHER_ILL:
                title = getString(R.string.set_family);
                tips = getString(R.string.set_family);
                type = "5";
                tag = "1";
                // Only this category looks up the relation-name field, so saveData's
                // TYPE_OTHER_ILL branch relies on having passed through here. An empty id string
                // shows a hint; otherwise a non-empty saved relation name is pre-filled.
                other_name = getIntent().getExtras().getString("key_other_name");
                otherNameet = (EditText) findViewById(R.id.other_name);
                if (my_drug_allergy_ids != null) {
                    if (my_drug_allergy_ids.length() == 0) {
                        otherNameet.setHint(getResources().getString(R.string.pls_input));
                    } else if (other_name != null && !other_name.equals("")) {
                        otherNameet.setText(other_name);
                    }
                }
                break;
            case TYPE_SYMPTOM:
                title = getString(R.string.set_prevelance_state);
                tips = "有无现患疾病症状";
                type = "7";
                break;
        }

        food_allergy_tips = findViewById(R.id.id_food_allergy_tips);
        // For most categories the tips string is a fixed literal rather than a string resource.
        food_allergy_tips.setText(tips);

        mTitleHeaderBar.setTitle(title);
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText(getString(R.string.save_btn));
        // The title bar's right container acts as a second save button alongside id_save_data.
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });

        remind_switchview01 = (MSwitchView) findViewById(R.id.switchview01);
        drugs_view = findViewById(R.id.id_drugs_lay);
        addOther = findViewById(R.id.add_other);
        addOther.setOnClickListener(this);
        mAdapter = new SetMedicalHistoryAdapter(R.layout.ill_select_item, null);

        // Appends saved names that are missing from the shown list, taking each id by the same
        // index. This way, previously saved custom entries still appear as tags.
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
            mAdapter.setNewData(drug_allergy_medical);
            mAdapter.notifyDataSetChanged();
        }

        // Throws if "linsi_content_1" was absent, because my_drug_allergy is null. An empty saved
        // string means the switch starts off; both branches keep the item views visible.
        if (my_drug_allergy.equals("")) {
            remind_switchview01.setSwitchStatus(false);
            setDrugsViewShow(true);
            remind_switchview01.setBackgroundResource(R.drawable.switch_bg02);
            switch_status = CLOSE;
        } else {
            remind_switchview01.setSwitchStatus(true);
            setDrugsViewShow(true);
            remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
            switch_status = OPEN;
        }

        // Only records the switch position as OPEN or CLOSE; the item views stay visible either
        // way.
        remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean status) {
                setDrugsViewShow(true);
                if (status) {
                    switch_status = OPEN;
                } else {
                    switch_status = CLOSE;
                }
            }
        });

        mInflater = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        // The adapter wraps the same list instance that addOtherIllSuccess and
        // saveIllHistorySuccess append to. Those methods call setData and notifyDataChanged to
        // redraw it.
        mTagAdapter = new TagAdapter<MedicalDataBean.MedicalData.Medical>(drug_allergy_medical) {
            @Override
            public View getView(FlowLayout parent, int position, MedicalDataBean.MedicalData.Medical t) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(t.getName());
                return tv;
            }

            @Override
            public boolean setSelected(int position, MedicalDataBean.MedicalData.Medical t) {
                return my_allergy_medical.contains(t.getName());
            }

        };
        mFlowLayout.setAdapter(mTagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the clicked item twice: by name in my_allergy_medical and by id in
                // tempPutData. The first keeps the tag's selected state; the second decides what
                // saveData sends. Returning true marks the click as handled.
                String medical_name = drug_allergy_medical.get(position).getName();
                String medical_id = drug_allergy_medical.get(position).getId();
                if (my_allergy_medical.contains(medical_name)) {
                    my_allergy_medical.remove(medical_name);
                } else {
                    my_allergy_medical.add(medical_name);
                }

                boolean isContains = false;
                for (int i = 0; i < tempPutData.size(); i++) {
                    if (tempPutData.get(i).getId().equals(medical_id)) {
                        isContains = true;
                        tempPutData.remove(i);
                        break;
                    } else {
                        isContains = false;
                    }
                }
                if (!isContains) {
                    tempPutData.add(drug_allergy_medical.get(position));
                }
                return true;
            }
        });
    }

    /**
     * Shows or hides the item area and the add button together.
     */
    private void setDrugsViewShow(boolean isShow) {
        if (isShow) {
            drugs_view.setVisibility(View.VISIBLE);
            addOther.setVisibility(View.VISIBLE);
        } else {
            drugs_view.setVisibility(View.GONE);
            addOther.setVisibility(View.GONE);
        }
    }

    /**
     * The transparent background lets the layout's own shape show. The content view is set after
     * show(), and the confirm and cancel buttons are routed to this activity's onClick.
     */
    protected void showDialog(String content) {
        myDialog2 = new Dialog(this);
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myDialog2.setCanceledOnTouchOutside(true);
        myDialog2.show();
        Window window = myDialog2.getWindow();
        window.setContentView(R.layout.ydy_add_drug_view);

        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        bt_cancel = (TextView) window.findViewById(R.id.id_cancel);

        inputContent = (EditText) window.findViewById(R.id.input_content);
        inputContent.setHint(content);
        inputContent.requestFocus();
        inputContent.setFocusable(true);
        id_tips.setText("其他项");
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    /**
     * Dismisses the dialog first, so it closes even when validation fails. Input must be 1 to 30
     * characters; a 31-character entry only shows a toast. Only the three free-text categories
     * call the presenter, and the new id returns in addOtherIllSuccess.
     */
    protected void addDrug() {
        myDialog2.dismiss();
        input = inputContent.getText().toString();
        if (!Tools.editTextIsNullOrEmty(inputContent)) {
            if (input.length() > 30 || input.length() <= 0) {
                ToastUtil.shortShow(R.string.custom_content_limit);
                return;
            }
            switch (illHistoryType) {
                case TYPE_DRUG_ALLERGY:
                    ((DrugAllergySetPresenter) mPresenter).addDrugAllergyData(input);
                    break;
                case TYPE_FOOD_ALLERGY:
                    ((DrugAllergySetPresenter) mPresenter).addFoodAllergyData(input);
                    break;
                case TYPE_SYMPTOM:
                    ((DrugAllergySetPresenter) mPresenter).addSymptom(input);
                    break;
            }
        } else {
            ToastUtil.shortShow(R.string.add_content_not_null);
        }
    }

    /**
     * Joins tempPutData ids with "," and names with "、", then trims the trailing separator. For
     * example, [(A,3), (B,7)] gives "3,7" and "A、B". An empty selection leaves both strings "",
     * which skips the substring calls on empty text.
     */
    protected void saveData() {
        String liststr = "";
        String listname = "";

        switch_status = "1";
        if (switch_status.equals("1")) {
            if (tempPutData != null && tempPutData.size() > 0) {
                for (MedicalDataBean.MedicalData.Medical m : tempPutData) {
                    liststr += m.getId() + ",";
                    listname += m.getName() + "、";
                }
                liststr = liststr.substring(0, liststr.length() - 1);
                listname = listname.substring(0, listname.length() - 1);
            }

        } else if (switch_status.equals("-1")) { //无
            liststr = "";
            listname = "";
        }

        // The allergy, genetic, past and symptom categories send names along with ids. Current and
        // family illnesses send only ids plus the type code.
        switch (illHistoryType) {
            case TYPE_DRUG_ALLERGY:
            case TYPE_FOOD_ALLERGY:
            case TYPE_GENETIC_HISTORY:
            case TYPE_PAST_HISTORY:
            case TYPE_SYMPTOM:
                ((DrugAllergySetPresenter) mPresenter).saveDrugAllergyHistory(liststr, listname, type);
                break;
            case TYPE_CURRENT_ILL:
            case TYPE_FATHER_ILL:
            case TYPE_MOTHER_ILL:
            case TYPE_BROTHER_ILL:
            case TYPE_DAUGHTER_ILL:
                ((DrugAllergySetPresenter) mPresenter).saveIllHistory(liststr, type, "", "");
                break;
            case TYPE_OTHER_ILL:
                // The relation name and the item list must be given together: a name without
                // items, or items without a name, only shows a toast.
                if (!liststr.equals("") && otherNameet.getText().toString().equals("")) {
                    ToastUtil.shortShow(R.string.realtion_name_not_null);
                } else if (!otherNameet.getText().toString().equals("") && liststr.equals("")) {
                    ToastUtil.shortShow(R.string.family_ill_not_null);
                } else {
                    String otherString;
                    String newString;
                    // An unchanged relation name sends (other_name, ""). A renamed one sends the
                    // new text followed by the previous name, which fills the presenter's old_name
                    // parameter.
                    if (otherNameet.getText().toString().equals(other_name)) {
                        otherString = other_name;
                        newString = "";
                    } else {
                        otherString = otherNameet.getText().toString();
                        newString = other_name;
                    }
                    ((DrugAllergySetPresenter) mPresenter).saveIllHistory(liststr, type, otherString, newString);
                }
                break;
        }
    }

    //启动Activity for Result -->码值自定
    private void loadActivityNormForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (null != cls) {
            Intent intent = new Intent(this, cls);
            //判断bundle是否为空
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
            //添加动画（来自右侧，出去往右侧）
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }

    /**
     * Checkbox rows for items, checked when their name is in mCheckedData. The listener only acts
     * when isPressed() is true, so setChecked during binding leaves the lists alone. Each row's
     * item is read from the checkbox's tag.
     */
    private class SetMedicalHistoryAdapter extends BaseQuickAdapter<MedicalDataBean.MedicalData.Medical> {

        private List<String> mCheckedData;

        public SetMedicalHistoryAdapter(int layoutResId, List<MedicalDataBean.MedicalData.Medical> data) {
            super(layoutResId, data);
        }

        public void setCheckedData(List<String> checkedData) {
            mCheckedData = checkedData;
        }

        @Override
        protected void convert(BaseViewHolder helper, MedicalDataBean.MedicalData.Medical item) {
            CheckBox checkBox = helper.getView(R.id.checkBox);
            if (mCheckedData != null && mCheckedData.size() > 0) {
                if (mCheckedData.contains(item.getName())) {
                    checkBox.setChecked(true);
                }
            }
            checkBox.setText(item.getName());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                    if (arg0.isPressed()) {
                        if (isChecked) {
                            boolean isContains = false;
                            for (int i = 0; i < tempPutData.size(); i++) {
                                if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) arg0.getTag()).getId())) {
                                    isContains = true;
                                    break;
                                } else {
                                    isContains = false;
                                }
                            }
                            if (!isContains) {
                                tempPutData.add((MedicalDataBean.MedicalData.Medical) arg0.getTag());
                            }
                        } else {
                            // Unchecking removes the matching id from tempPutData and the name
                            // from the selected names.
                            for (int i = 0; i < tempPutData.size(); i++) {
                                if (tempPutData.get(i).getId().equals(((MedicalDataBean.MedicalData.Medical) arg0.getTag()).getId())) {
                                    tempPutData.remove(i);
                                    my_allergy_medical.remove(((MedicalDataBean.MedicalData.Medical) arg0.getTag()).getName());
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
