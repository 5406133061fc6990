/*
 * Shows the user's medical history and opens a screen to edit each part of it: drug and food
 * allergies, genetic and past illnesses, symptoms, the user's own current illnesses with their
 * medication status, and illnesses of relatives. onStart binds the views, reads the stored uid and
 * token and builds the server object. onResume then sends three requests, and serviceSuccess
 * handles each reply according to its Operation. setView turns the history reply into label text
 * and into comma-joined id strings kept in fields, and the category reply fills one option list
 * per category. onClick packs an option list with the current names and ids into a Bundle and
 * opens the matching setting screen; coming back runs onResume again, so the page fetches its data
 * anew.
 */
package com.melmerio.app.view.activity.health.healthinfo;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.healthinfo.HistoryIllInfo;
import com.melmerio.app.common.beans.bean.healthinfo.MedicalDataBean;
import com.melmerio.app.common.beans.bean.healthinfo.SymptomBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HistoryInfoServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//病史信息
public class HistoryInfoActivity extends BaseActivity implements ServiceListener, View.OnClickListener {
    //所有需要使用的UI组件
    private TextView back, title, drugallergyhistory, foodallergyhistory, genetic_allergyhistory, past_history,
           prevalence_disease,father_ill,mother_ill,brother_ill,son_daughter_ill,other_people_ill,other_relation_name,
            prevelence_symptom;
    /**
     * Row that sums up the user's own current illnesses; setView makes it clickable only while two
     * or more are recorded.
     */
    private View cur_ill_lay;
    /**
     * Arrow beside the current-illness row; setView hides it when exactly one own illness exists
     * and shows it for two or more.
     */
    private ImageView prevalence_ill_set;
    /**
     * Tappable rows; onClick opens the matching setting screen for each one.
     */
    private View drug_allergy_view,food_allergy_view,genetic_ill_view,past_ill_view,prevelance_ill_view,
            father_ill_view,mother_ill_view,brothers_ill_view,daughter_ill_view,other_ill_view;
    /**
     * Lists the user's own illness records (relation "0") with their medication status, filled
     * through mAdapter in setView.
     */
    private ListView illListView; //当前患病疾病
    private Context context;
    /**
     * Read from SpTools in getData during onStart and put into every request; they go into the
     * string list only when non-blank.
     */
    private String uid, access_token;
    //服务
    private HistoryInfoServer historyInfoServer;
    /**
     * Used only to cancel notification id 3 in onStart.
     */
    private NotificationManager manger;
    private Gson gson;
    /**
     * Names and ids copied from the history reply. After display, a name string of "-1" is
     * replaced by an empty string. The id strings reach the setting screens unchanged, and the
     * relative id strings are rebuilt in setView with a trailing comma.
     */
    private String my_drug_allergy, my_food_allergy, my_genetic_ill, my_past_ill, my_brother_ids,
            my_mother_ids, my_father_ids, my_daughter_ids, my_other_ids, my_genetic_ids,
            my_past_ids, my_food_allergies_ids, my_drug_allergies_ids;
    //我的的患病疾病集合
    private List<String> my_cur_ills = new ArrayList<>();
    //全部患病疾病集合
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> user_records = new ArrayList<>();
    //我的患病疾病集合
    private List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records = new ArrayList<>();
    /**
     * Created in onStart before initUI, so the null check there passes; setView hands it the
     * my_user_records list itself.
     */
    private Adapter mAdapter;

    //药物数据，分类，过敏药物，食物等
    private List<MedicalDataBean.MedicalData.Medical> drug_allergy_medical=new ArrayList<>();
    /**
     * Option lists, one per category, filled in serviceSuccess from the GetMedicalData reply by
     * matching type strings. Each stays an empty list until that reply arrives, so tapping its row
     * in onClick does nothing before then.
     */
    private List<MedicalDataBean.MedicalData.Medical> food_allergy_medical=new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> genetic_ill_medical=new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> past_ill_medical=new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> prevelance_ill_medical=new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> symptom_medical=new ArrayList<>();
    private List<MedicalDataBean.MedicalData.Medical> family_medical=new ArrayList<>();
    /**
     * Raw category groups from the last medical-data reply.
     */
    private List<MedicalDataBean.MedicalData> medicalDatas=new ArrayList<>();
    /**
     * Symptom entries from the GetSymptomList reply.
     */
    private List<SymptomBean.Symptom> symptoms=new ArrayList<>();

    private String my_prevelence_ill = "";
    /**
     * Relative illness names joined with "、". other_name_str holds the label for relation "5";
     * each setView resets it to "其他", and it is passed to the other-relative screen.
     */
    private String my_fater_ill="",my_mother_ill="",my_brothers_ill="",my_daughter_ill="",my_others_ill="",other_name_str="";
    /**
     * my_cur_ill and my_cur_ill_ids hold the user's own illnesses with no trailing separator; the
     * symptom text and ids come straight from the history reply.
     */
    private String prevelence_symptom_str="",my_cur_ill,my_cur_ill_ids="",prevelence_symptom_ids;
    /**
     * The tappable symptom row and its container; setView hides the container when no own illness
     * is recorded.
     */
    private View prevelence_symptom_view,prevelence_symptom_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; binding waits for onStart, by which time the views exist.
        setContentView(R.layout.history_info);
    }

    @Override
    protected void onStart() {
        super.onStart();
        context = this;
        // Must come before initUI, which attaches the adapter only when it is non-null.
        mAdapter= new Adapter();
        initUI();
        // Loads the credentials before onResume builds requests from them.
        getData();
        // Created in onStart, which runs before onResume, so the requests sent there find it set.
        historyInfoServer = YdyBusinessFactory.create().createHistoryInfoServer();
        gson = new Gson();
        manger = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any shown notification with id 3.
        manger.cancel(3);
        //清空消息的未读数
        ShowMsgListDBController.getInstance(this).clearUnread("system_msg");
    }

    //获取必要的数据
    private void getData() {
        // Either value may be null or blank; the request builders skip such values in their string
        // lists.
        uid = SpTools.getUid(this);
        access_token = SpTools.getAccess_Token(this);
    }

    /**
     * Finds each view and makes this activity the click listener of every tappable row. It runs on
     * each onStart, so the listeners are set again whenever the activity becomes visible.
     */
    private void initUI() {
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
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
        // The adapter has no rows until setView passes it records.
        if (mAdapter != null)
            illListView.setAdapter(mAdapter);
        back.setOnClickListener(this);
        // Registered here, but setView removes it again when only one own illness exists.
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

        title.setVisibility(View.VISIBLE);
        title.setText(R.string.ill_history_info);

    }

    @Override
    public void onResume() {
        super.onResume();
        // All three replies arrive in serviceSuccess. Only getIllData shows the loading bar, yet
        // any reply or failure hides it.
        getIllData();
        // Fetched again on each resume, so the setting screens get the server's current option
        // lists.
        getMedicalData();
        getSymptomList();
    }

    //获取数据的分类
    private void getMedicalData(){
        // Sent with no parameters and an empty string list.
        RequestParams requestParams=new RequestParams();
        List<String> list = new ArrayList<>();
        historyInfoServer.getMedicalData(requestParams, this, Operation.GetMedicalData,list);
    }
    //获取病史信息的数据
    private void getIllData() {
        // Hidden in serviceSuccess or serviceFailure.
        LoadingBar.StartLoading(this);
        //设置数据
        RequestParams requestParams=new RequestParams();
        requestParams.put("uid",uid);
        requestParams.put("access_token",access_token);

        List<String> list = new ArrayList<>();
        // Adds each non-blank credential to the list as "key=value". Blank ones are left out here
        // but still go into RequestParams above.
        if(uid!=null&&!uid.trim().equals("")) list.add("uid="+uid);
        if(access_token!=null&&!access_token.trim().equals("")) list.add("access_token="+access_token);

        historyInfoServer.getIllHistory(requestParams, this, Operation.HistoryInfo,list);
    }
    //获取病症症状
    private void getSymptomList() {
        RequestParams params = new RequestParams();

        params.put("uid", uid);
        params.put("access_token", access_token);
        // "common" is set to "1" both in the params and, unconditionally, in the string list
        // below.
        params.put("common", "1");

        List<String> list = new ArrayList<>();
        if(uid!=null&&!uid.trim().equals("")) list.add("uid="+uid);
        if(access_token!=null&&!access_token.trim().equals("")) list.add("access_token="+access_token);
        list.add("common=1");
        historyInfoServer.getSymptomList(params, this, Operation.GetSymptomList,list);
    }

    /**
     * Nothing is done before a request starts.
     */
    @Override
    public void serviceBefore(boolean isShow, Object tag, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object result, Operation operation, byte[] rawData) {
        // Hides the loading bar on every reply, including the category and symptom replies, which
        // may arrive before the history reply.
        LoadingBar.CancelLoading();
        switch (operation){
            case HistoryInfo:
                // Parses the reply text with Gson. An errcode of 0 means success; any other value
                // shows the server message as a toast.
                HistoryIllInfo historyIllInfo=gson.fromJson(result.toString(),HistoryIllInfo.class);
                if(historyIllInfo.getErrcode()==0){
                    //数据整理
                    setView(historyIllInfo);
                }else{
                    Tools.toastInCenter(this,historyIllInfo.getErrmsg());
                }
                break;
            case GetMedicalData:
                MedicalDataBean medicalDataBean=gson.fromJson(result.toString(), MedicalDataBean.class);
                if(medicalDataBean.getErrcode()==0){
                    System.out.println(medicalDataBean.toString());
                    medicalDatas=medicalDataBean.getData();
                    // Routes each category group by its type string to one option list. Groups
                    // with an unknown type are ignored, and a repeated type overwrites the earlier
                    // list. All five relative screens share the family list.
                    for (MedicalDataBean.MedicalData medicalData:medicalDatas){
                            if(medicalData.getType().equals(FOOD)){
                                food_allergy_medical=medicalData.getData();
                            }else if(medicalData.getType().equals(SYMPTOM)){
                                symptom_medical=medicalData.getData();
                            }else if(medicalData.getType().equals(ALLERGIC)){
                                drug_allergy_medical=medicalData.getData();
                            }else if(medicalData.getType().equals(YICHUAN)){
                                genetic_ill_medical=medicalData.getData();
                            }else if(medicalData.getType().equals(JIWANGSHI)){
                                past_ill_medical=medicalData.getData();
                            }else if(medicalData.getType().equals(PREVELENCE_ILL)){
                                prevelance_ill_medical=medicalData.getData();
                            }else if(medicalData.getType().equals(FAMILY)){
                                family_medical=medicalData.getData();
                            }
                    }
                }else{
                    Tools.toastInCenter(this,medicalDataBean.getErrmsg());
                }
                break;
            case GetSymptomList:
                //症状数据
                SymptomBean symptomBean=gson.fromJson(result.toString(),SymptomBean.class);
                // Here errcode is compared as a string, while the other two replies check a
                // number.
                if (symptomBean.getErrcode().equals("0")) {
                    symptoms=symptomBean.getData();
                }else{
                    Tools.toastInCenter(this,symptomBean.getErrmsg());
                }
                break;
            default:
                break;
        }
    }

    //数据整理
    private void setView(HistoryIllInfo historyIllInfo) {
        // Reads names and ids for the five single-field categories. Each name must be non-null,
        // since equals is called on it below.
        my_drug_allergy=historyIllInfo.getData().getDrug_allergies();
        my_food_allergy=historyIllInfo.getData().getFood_allergies();
        my_genetic_ill=historyIllInfo.getData().getGenetic_history();
        my_past_ill=historyIllInfo.getData().getPast_illness();
        prevelence_symptom_str=historyIllInfo.getData().getIllness_symptom();

        my_drug_allergies_ids=historyIllInfo.getData().getDrug_allergies_ids();
        my_food_allergies_ids=historyIllInfo.getData().getFood_allergies_ids();
        my_genetic_ids=historyIllInfo.getData().getGenetic_history_ids();
        my_past_ids=historyIllInfo.getData().getPast_illness_ids();
        prevelence_symptom_ids=historyIllInfo.getData().getIllness_symptom_ids();

        // Shows the label first, then clears "-1" in the stored copy, so the label reads "无" while
        // the setting screen gets an empty selection. Example: drug allergies "-1" show "无", and
        // my_drug_allergy becomes "".
        setInfoShow(my_drug_allergy,drugallergyhistory);
        if(my_drug_allergy.equals("-1"))  my_drug_allergy="";

        setInfoShow(my_food_allergy,foodallergyhistory);
        if(my_food_allergy.equals("-1"))  my_food_allergy="";

        setInfoShow(my_genetic_ill,genetic_allergyhistory);
        if(my_genetic_ill.equals("-1"))  my_genetic_ill="";

        setInfoShow(my_past_ill,past_history);
        if(my_past_ill.equals("-1"))  my_past_ill="";

        setInfoShow(prevelence_symptom_str,prevelence_symptom);
        if(prevelence_symptom_str.equals("-1"))  prevelence_symptom_str="";

          // Takes the records for all relations. my_user_records is cleared because it is refilled
          // below and is the same list the adapter shows.
          user_records=historyIllInfo.getData().getUser_record();
          my_user_records.clear();

//患病设置
          my_fater_ill="";
          my_father_ids="";
          my_mother_ill="";
          my_mother_ids="";
          my_brothers_ill="";
          my_brother_ids="";
          my_daughter_ill="";
          my_daughter_ids="";
          my_others_ill="";
          my_other_ids="";
          // Default label for the other-relative screen, replaced by the relation name of any
          // relation-"5" record.
          other_name_str="其他";
          // Sorts records by relation code: "1" father, "2" mother, "3" brother, "4" children, "5"
          // other, "0" the user. Each relative record appends its name plus "、" and its illness id
          // plus ",". Example: father records A (id 7) and B (id 9) give "A、B、" and "7,9,".
          // Records with any other code are dropped.
          for(HistoryIllInfo.DataEntity.UserRecordEntity userRecord:user_records){
               if(userRecord.getRelation().equals(FATHER)){
                   my_fater_ill+=userRecord.getName()+"、";
                   my_father_ids+=userRecord.getIllness_id()+",";
               }else if(userRecord.getRelation().equals(MOTHER)){
                   my_mother_ill+=userRecord.getName()+"、";
                   my_mother_ids+=userRecord.getIllness_id()+",";
               }else if(userRecord.getRelation().equals(BROTHER)){
                   my_brothers_ill+=userRecord.getName()+"、";
                   my_brother_ids+=userRecord.getIllness_id()+",";
               }else if(userRecord.getRelation().equals(DOUGHTER)){
                   my_daughter_ill+=userRecord.getName()+"、";
                   my_daughter_ids+=userRecord.getIllness_id()+",";
               }else if(userRecord.getRelation().equals(OTHER_PEOPLE)){
                   my_others_ill+=userRecord.getName()+"、";
                   my_other_ids+=userRecord.getIllness_id()+",";
                   // For relation "5", the last matching record sets the label, and both labels
                   // are written directly; the edited-flag check below may overwrite
                   // other_people_ill.
                   other_name_str=userRecord.getRelation_name();
                   other_people_ill.setText(userRecord.getName());
                   other_relation_name.setText(userRecord.getRelation_name());
               }else if(userRecord.getRelation().equals(DEFAULT_GET_DRUG)){
                   my_user_records.add(userRecord);
               }
          }

            // Each relative's edited flag chooses the label. Empty shows the input hint and "-1"
            // shows "无"; otherwise subTheString shows the joined names without the trailing
            // separator.
            String father_que_ill=historyIllInfo.getData().getEdited_record().getFuqing();
            if (father_que_ill.equals("")) {
                father_ill.setText(getResources().getString(R.string.pls_input));
            } else {
                if (father_que_ill.equals(SITUATION_ECONOMY)) {
                    father_ill.setText("无");
                } else {
                    // If no father record was gathered, subTheString leaves the label as it was.
                    subTheString(my_fater_ill,my_father_ids,father_ill);
                }
            }
            String mother_que_ill = historyIllInfo.getData().getEdited_record().getMuqing();
            if (mother_que_ill.equals("")) {
                mother_ill.setText(getResources().getString(R.string.pls_input));
            } else {
                if (mother_que_ill.equals(SITUATION_ECONOMY)) {
                    mother_ill.setText("无");
                } else {
                    subTheString(my_mother_ill, my_mother_ids, mother_ill);
                }
            }
            String brother_que_ill = historyIllInfo.getData().getEdited_record().getXiongmei();
            if (brother_que_ill.equals("")) {
                brother_ill.setText(getResources().getString(R.string.pls_input));
            } else {
                if (brother_que_ill.equals(SITUATION_ECONOMY)) {
                    brother_ill.setText("无");
                } else {
                    subTheString(my_brothers_ill, my_brother_ids, brother_ill);
                }
            }
            String daughter_que_ill = historyIllInfo.getData().getEdited_record().getZinv();
            if (daughter_que_ill.equals("")) {
                son_daughter_ill.setText(getResources().getString(R.string.pls_input));
            } else {
                if (daughter_que_ill.equals(SITUATION_ECONOMY)) {
                    son_daughter_ill.setText("无");
                } else {
                    subTheString(my_daughter_ill, my_daughter_ids, son_daughter_ill);
                }
            }
            String other_que_ill = historyIllInfo.getData().getEdited_record().getQita();
            if (other_que_ill.equals("")) {
                other_people_ill.setText(getResources().getString(R.string.pls_input));
            } else {
                if (other_que_ill.equals(SITUATION_ECONOMY)) {
                    other_people_ill.setText("无");
                } else {
                    subTheString(my_others_ill, my_other_ids, other_people_ill);
                }
            }
            //我的患病疾病
            my_cur_ill = "";
            // Cleared before rebuilding, so repeated resumes don't pile up names.
            my_cur_ills.clear();
            my_cur_ill_ids = "";
            // Own illnesses exist. The arrow and the row click are enabled only for two or more,
            // because with one record the list row itself shows the arrow (see Adapter.getView).
            if (my_user_records.size() > 0) {
                if (my_user_records.size() == 1) {
                    prevalence_ill_set.setVisibility(View.GONE);
                    cur_ill_lay.setOnClickListener(null);
                } else {
                    prevalence_ill_set.setVisibility(View.VISIBLE);
                    cur_ill_lay.setOnClickListener(this );
                }
                for (HistoryIllInfo.DataEntity.UserRecordEntity userRecord : my_user_records) {
                    my_cur_ill += userRecord.getName() + "、";
                    my_cur_ill_ids += userRecord.getIllness_id() + ",";
                    my_cur_ills.add(userRecord.getName());
                }
                // Drops the trailing "、" and ","; a size above zero means each string ends in a
                // separator here. Example: X (id 3) and Y (id 5) become "X、Y" and "3,5".
                my_cur_ill = my_cur_ill.substring(0, my_cur_ill.length() - 1);
                my_cur_ill_ids = my_cur_ill_ids.substring(0, my_cur_ill_ids.length() - 1);

                prevalence_disease.setText(my_cur_ill);
                illListView.setVisibility(View.VISIBLE);
                cur_ill_lay.setVisibility(View.VISIBLE);
                prevelence_symptom_lay.setVisibility(View.VISIBLE);

                // Passes the list itself, so a later clear() on my_user_records also empties the
                // adapter's data.
                mAdapter.setData(my_user_records);
                mAdapter.notifyDataSetChanged();
            } else {
                illListView.setVisibility(View.GONE);
                cur_ill_lay.setVisibility(View.GONE);
                prevelence_symptom_lay.setVisibility(View.GONE);

                // With no own records, the user's own edited flag is shown through setInfoShow as
                // the hint, "无" or the raw text.
                String zijiString=historyIllInfo.getData().getEdited_record().getZiji();
                setInfoShow(zijiString,prevalence_disease);
            }
        }

        /**
         * Maps a server value to label text: "" gives the input hint, "-1" gives "无", and anything
         * else, null included, is set as it is.
         */
        private void setInfoShow(String value,TextView textView){
            String pls_input = getResources().getString(R.string.pls_input);
            if (value != null && value.equals("")) {
                textView.setText(pls_input);
            } else if (value != null && value.equals("-1")) {
                textView.setText("无");
            }else {
                textView.setText(value);
            }
        }

    @Override
    public void serviceFailure(int errcode, Object result, Operation operation) {
        // Any failed request shows a network-error toast and hides the loading bar.
        Tools.toastInCenter(this,R.string.net_error);
        LoadingBar.CancelLoading();
    }

    /**
     * Shows path minus its last character, but only when both path and id are non-empty; otherwise
     * the TextView keeps its current text. Both parameters are local, so the caller's fields keep
     * their trailing separators.
     */
    private void subTheString(String path,String id,TextView textView){
        if(path!=null&&!path.equals("")&&id!=null&&!id.equals("")){
            path=path.substring(0,path.length()-1);
            id=id.substring(0,id.length()-1);
            textView.setText(path);
        }
    }

    //点击监听
    @Override
    public void onClick(View v) {
        // Each setting row follows one pattern. If its option list is loaded and non-empty, the
        // list goes under KEY_DRUG_ALLERGY, the current names under KEY_DRUG_ALLERGY_STR and, when
        // not null, the ids under KEY_DRUG_ALLERGY_STR_IDS, and then the category's screen opens.
        // Every category uses the same keys.
        switch(v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.drug_allergy_view://药物过敏设置
                if(drug_allergy_medical!=null&&drug_allergy_medical.size()>0){
                    Bundle bundle = new Bundle();
                    // The cast needs the list at runtime to be Serializable, as an ArrayList is.
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) drug_allergy_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_drug_allergy);
                    if(my_drug_allergies_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_drug_allergies_ids);
                    loadActivityNorm(DrugAllergySetActivity.class,bundle);
                }
                break;
            case R.id.food_allergy_view://食物过敏设置
                if(food_allergy_medical!=null&&food_allergy_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) food_allergy_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_food_allergy);
                    if(my_food_allergies_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_food_allergies_ids);
                    loadActivityNorm(FoodAllergySetActivity.class,bundle);
                }
                break;
            case R.id.genetic_ill_view://遗传病史设置
                if(genetic_ill_medical!=null&&genetic_ill_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) genetic_ill_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_genetic_ill);
                    if(my_genetic_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_genetic_ids);
                    loadActivityNorm(GeneticIllSetActivity.class,bundle);
                }
                break;
            case R.id.past_ill_view://既往病史
                if(past_ill_medical!=null&&past_ill_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) past_ill_medical);
                    if(my_past_ill!=null)
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_past_ill);
                    if(my_past_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_past_ids);
                    loadActivityNorm(PastIllSetActivity.class,bundle);
                }
                break;
            case R.id.prevelance_ill_view://当前患病
                if(prevelance_ill_medical!=null&&prevelance_ill_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) prevelance_ill_medical);
                    // my_cur_ill has no trailing separator, unlike the relative name strings.
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_cur_ill);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_cur_ill_ids);
                    loadActivityNorm(PrevelenceIllSetActivity.class,bundle);
                }
                break;
            case R.id.cur_ill_lay://患病的详情
            // The arrow and the row share one action: the detail screen gets all own illness
            // records, with no name or id strings.
            case R.id.id_prevalence_ill_set:
                if(my_user_records!=null&&my_user_records.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) my_user_records);
                    loadActivityNorm(PrevelenceDetailSetActivity.class,bundle);
                }
                break;
            case R.id.prevelence_symptom_view:    //症状设置
                if(symptom_medical!=null&&symptom_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) symptom_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,prevelence_symptom_str);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,prevelence_symptom_ids);
                    loadActivityNorm(SymptomSetActivity.class,bundle);
                }
                break;
            case R.id.father_ill_view://父亲患病
                if(family_medical!=null&&family_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) family_medical);
                    // Passes the joined father names with the trailing "、" still on; the ids keep
                    // their trailing ",".
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_fater_ill);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_father_ids);
                    loadActivityNorm(FatherIllSetActivity.class,bundle);
                }
                break;
            case R.id.mother_ill_view://母亲患病
                if(family_medical!=null&&family_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) family_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_mother_ill);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_mother_ids);
                    loadActivityNorm(MoterIllSetActivity.class,bundle);
                }
                break;
            case R.id.brothers_ill_view://兄弟患病
                if(family_medical!=null&&family_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) family_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_brothers_ill);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_brother_ids);
                    loadActivityNorm(BrotherIllSetActivity.class,bundle);
                }
                break;

            case R.id.daughter_ill_view://子女患病
                if(family_medical!=null&&family_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) family_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_daughter_ill);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_daughter_ids);
                    loadActivityNorm(DaughterIllSetActivity.class,bundle);
                }
                break;
            case R.id.other_ill_view://其他人患病
                if(family_medical!=null&&family_medical.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) family_medical);
                    bundle.putString(KEY_DRUG_ALLERGY_STR,my_others_ill);
                    // Adds the label for "other": "其他" unless a record supplied a relation name.
                    bundle.putString(KEY_OTHER_NAME,other_name_str);
                    if(my_cur_ill_ids!=null)
                        bundle.putString(KEY_DRUG_ALLERGY_STR_IDS,my_other_ids);
                    loadActivityNorm(OtherIllSetActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Draws one row per own illness record, showing the name and a line for medication status.
     */
    private class Adapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 before setData; after setData it is the activity's
         * my_user_records list.
         */
        List<HistoryIllInfo.DataEntity.UserRecordEntity> records = new ArrayList<>();

        private void setData(List<HistoryIllInfo.DataEntity.UserRecordEntity> list) {
            this.records = list;
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions; the rows have no stable ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // This new holder is thrown away when a recycled view already carries one in its tag.
            ViewHolder viewHolder = new ViewHolder();
            String get_sta = "";
            String situation = "";
            if (convertView == null) {
                convertView = LayoutInflater.from(HistoryInfoActivity.this).inflate(R.layout.cur_ill_item, null);
                viewHolder.illName = (TextView) convertView.findViewById(R.id.id_ill_name);
                viewHolder.detail = (TextView) convertView.findViewById(R.id.id_ill_detail);
                viewHolder.right_expand = (ImageView) convertView.findViewById(R.id.id_right_icon1);
                viewHolder.cur_ill_view = convertView.findViewById(R.id.cur_ill_view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.illName.setText(records.get(position).getName());

            // taking_meds "-1" (not taking) pairs with reasons "-1" to "-4", "0" shows the perfect
            // string, and "1" (taking) pairs with control levels "1" to "3". Any other value
            // leaves both parts empty.
            if (records.get(position).getTaking_meds().equals(NO_GET_DRUG+"")) {
                get_sta = getResources().getString(R.string.no_get_drug);

                if (records.get(position).getSituation().equals(SITUATION_ECONOMY+"")) {
                    situation = getResources().getString(R.string.situation_economy);
                } else if (records.get(position).getSituation().equals(SITUATION_EFFECT+"")) {
                    situation = getResources().getString(R.string.situation_effect);
                } else if (records.get(position).getSituation().equals(SITUATION_NO_REQUIMENT+"")) {
                    situation = getResources().getString(R.string.situation_no_requirment);
                } else if (records.get(position).getSituation().equals(SITUATION_NO_EAT_DRUG+"")) {
                    situation = getResources().getString(R.string.situation_no_eat_drug);
                }
            }else if(records.get(position).getTaking_meds().equals(DEFAULT_GET_DRUG+"")){
                get_sta = getResources().getString(R.string.perfect);
            } else if (records.get(position).getTaking_meds().equals(GET_DRUG+"")) {
                get_sta = getResources().getString(R.string.get_drug);
                if (records.get(position).getSituation().equals(SITUATION_GOOD+"")) {
                    situation = getResources().getString(R.string.situation_good);
                } else if (records.get(position).getSituation().equals(SITUATION_COMMON+"")) {
                    situation = getResources().getString(R.string.situation_common);
                } else if (records.get(position).getSituation().equals(SITUATION_NO_USE+"")) {
                    situation = getResources().getString(R.string.situation_no_use);
                }
            }

            // Joins the two parts with "、" only when both are present. Example: taking "1" with
            // situation "2" gives the get_drug string, "、", then the situation_common string.
            if (!get_sta.equals("") && !situation.equals("")) {
                viewHolder.detail.setText(get_sta + "、" + situation);
            }else{
                viewHolder.detail.setText(get_sta + situation);
            }

            // A single record gets the arrow and a click listener. Its detail falls back to "请填写"
            // when both parts are empty or either one contains "待完善".
            if (records.size() == 1) {
                viewHolder.right_expand.setVisibility(View.VISIBLE);
                viewHolder.cur_ill_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(my_user_records!=null&&my_user_records.size()>0){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(KEY_DRUG_ALLERGY, (Serializable) my_user_records);
                        }
                    }
                });
                if(get_sta.equals("") && situation.equals("")) {
                    viewHolder.detail.setText("请填写");
                }
                if (get_sta.contains("待完善") || situation.contains("待完善")) {
                    viewHolder.detail.setText("请填写");
                }
            }else{
                // INVISIBLE keeps the arrow's space. Clearing the listener stops a recycled row
                // from keeping one that was set for a single-record list.
                viewHolder.right_expand.setVisibility(View.INVISIBLE);
                viewHolder.cur_ill_view.setOnClickListener(null);
            }
            return convertView;
        }
    }

    /**
     * Holds the row's views in the convertView tag, so findViewById runs only when a row is
     * inflated.
     */
    public class ViewHolder {
        ImageView right_expand;
        TextView illName, detail;
        View cur_ill_view;
    }
    /**
     * Category type strings, matched against each medical-data group in serviceSuccess.
     */
    public static final String YICHUAN = "yichuan";
    public static final String SYMPTOM = "symptom";
    public static final String FOOD= "food";
    public static final String JIWANGSHI= "old_illness";
    public static final String PREVELENCE_ILL= "illness";
    public static final String ALLERGIC= "allergic";
    /**
     * Relation codes of user records. "0" (MY_SELF, the same value as DEFAULT_GET_DRUG) marks the
     * user's own illnesses.
     */
    public static final String FATHER= "1";
    public static final String MOTHER= "2";
    public static final String BROTHER= "3";
    public static final String DOUGHTER= "4";
    public static final String OTHER_PEOPLE= "5";
    public static final String FAMILY = "family";

    public static final String MY_SELF="0";
    /**
     * taking_meds values compared in Adapter.getView.
     */
    public static final String GET_DRUG = "1";    //在吃药
    public static final String NO_GET_DRUG = "-1";    //不在吃药

    public static final String SITUATION_DEFAULT = "0";
    public static final String SITUATION_GOOD = "1";    //疾病控制的很好
    public static final String SITUATION_COMMON = "2";    //疾病控制的一般
    public static final String SITUATION_NO_USE = "3";    //吃了但效果不好

    public static final String DEFAULT_GET_DRUG = "0";//默认
    /**
     * Reasons for not taking medicine. SITUATION_ECONOMY also serves in setView as the "-1" flag
     * that labels a relative "无".
     */
    public static final String SITUATION_ECONOMY = "-1";    //经济原因
    public static final String SITUATION_EFFECT = "-2";    //效果原因
    public static final String SITUATION_NO_REQUIMENT ="-3";//没有必要
    public static final String SITUATION_NO_EAT_DRUG ="-4";//没有吃药

    /**
     * Bundle keys used by every setting screen opened from onClick; they are public, so those
     * screens can reference them.
     */
    public static final String KEY_DRUG_ALLERGY="key_drug_allergy";
    public static final String KEY_DRUG_ALLERGY_STR="key_drug_allergy_str";
    public static final String KEY_DRUG_ALLERGY_STR_IDS="key_drug_allergy_str_ids";
    public static final String KEY_OTHER_NAME="key_other_name";
}
