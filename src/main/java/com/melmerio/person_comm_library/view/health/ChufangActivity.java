/*
 * Shows one prescription from a list, either passed in through intent extras or loaded by recipe
 * code when the screen is opened from a system message. httpChuFang fetches the selected
 * prescription, write2View fills the form, and CFAdapter lists its western or herbal drugs
 * according to the shared type field. The arrow buttons move chufang_position through chufangs and
 * fetch again, and mHandler redraws the page counter after each load. The buy button fetches the
 * prescription again, and refreshData then opens BuyChufangNewActivity or BuyRecipeSuccessActivity
 * depending on the order code and order status.
 */
package com.melmerio.person_comm_library.view.health;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PersonRecipeResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.ChufangResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.BaseUserActivity;
import com.melmerio.person_comm_library.view.buyrecipe.BuyChufangNewActivity;
import com.melmerio.person_comm_library.view.buyrecipe.BuyRecipeSuccessActivity;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.person_comm_library.widget.guidepage.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 处方信息
 */

public class ChufangActivity extends BaseUserActivity implements View.OnClickListener{

    /**
     * Holds the recipe code prefixed with a string resource, and is given focus at the end of
     * initView.
     */
    private TextView chufang_id;//处方编号
    private TextView weight;//体重
    private TextView bingli_num;//病历编号

    private CheckBox maleCheckbox;
    private CheckBox femalCheckbox;
    private MListView mListView;//药品列表
    private CFAdapter adapter;
    private TextView chubuzhenduan;//初步诊断
    private TextView address_phone;//地址电话
    private TextView keshi;//科室----展示
    private TextView keshi2;//科室
    private TextView name;//姓名
    private TextView age;//年龄
    private TextView yongfa;//用法
    private TextView tv_biaozhu;//用法标注
    private TextView date;//日期
    private TextView hospital;//医院

    private View child_view;
    private View adult_view;

    private ImageView child_icon;
    private ImageView child_id;//儿童医生头像
    private ImageView doctor_id;//医生头像
    private TextView doctor_name;//医生姓名

    /**
     * Latest detail response; both httpChuFang and refreshChufang overwrite it, and refreshData
     * reads whichever response arrived last.
     */
    private ChufangResp cFdata;
    private String applyID;
    private boolean isFromMsg;

    /**
     * Filled only on the system-message path by getChufangRecipeCode, which takes the prescription
     * list out of this response.
     */
    private BaseTResp<BingliResp> bingliBean;
    private BingliResp bingliInfo;
    /**
     * Current prescription summary; several null checks (setTitle, onResume, the arrow clicks)
     * treat it as a marker that a prescription list was loaded, and it is not updated when paging.
     */
    private BingliResp.Chufang info;

    /**
     * Chooses which list CFAdapter reads and which row layout it inflates; it is set from the
     * intent, then from getChufangRecipeCode, and finally from whichever drug list the detail
     * response carries.
     */
    int type = 1;//1西  2草
    /**
     * Western drug rows of the current prescription, read by CFAdapter when type is 1.
     */
    private List<ChufangResp.Xiyao> xList;
    /**
     * Herbal drug rows of the current prescription, read by CFAdapter when type is 2.
     */
    private List<ChufangResp.Caoyao> cList;
    /**
     * Prescriptions the user can page through; chufang_position is a zero-based index into it, and
     * the default of 1 is replaced from the extras.
     */
    private ArrayList<BingliResp.Chufang> chufangs = new ArrayList<>();
    private int chufang_position = 1;

    private ImageView right_id, left_id;
    private TextView cur_position_id, total_page;//当前索引、总页数

    private TextView mTvDocInfo;//医生给的嘱托
    private View view;

    private View rlWeightContent;//体重部分
    /**
     * When true, the buy button may be shown even if the response marks neither a team doctor nor
     * a traditional Chinese medicine doctor.
     */
    private boolean team_doctor = false;//是否是多学科团队的医生自己的处方

    private String from = "";//从哪个activity跳转的
    private PersonRecipeResp mPeronRecipeResp;
    private String fromActivity = "";
    /**
     * When true, refreshData builds mPeronRecipeResp from the response and passes it to the
     * purchase screens with from_erecipe set.
     */
    private boolean isERecipe;
    private String mRecipe_type;
    /**
     * Sent to the purchase screens; httpChuFang recomputes it from the prescription type on every
     * load, so the intent value only lasts until the first response arrives.
     */
    private boolean mIsCM;
    /**
     * Recipe code from a system message, used to fetch the record and to pick the matching entry
     * in the returned list.
     */
    private String mRecipeCode;

    private TextView mTvBranch;
    private TextView mTvChuBeizhu;

    private TextView tv_hospital_name;
    private View ll_doctor_id_content;
    private View view_doctor_id_line;
    private ImageView mIvTest;

    @Override
    protected View initView() {
        // The inflated root is kept in the view field, which CFAdapter.getView also assigns and
        // reads.
        view = View.inflate(this, R.layout.user_chufang_info, null);
        mTvDocInfo = (TextView) view.findViewById(R.id.tv_doc_info);
        mIvTest = (ImageView) view.findViewById(R.id.iv_test);
        chufang_id= (TextView) view.findViewById(R.id.chufang_num);
        weight= (TextView) view.findViewById(R.id.weight);
        rlWeightContent = view.findViewById(R.id.rl_weight_content);
        bingli_num= (TextView) view.findViewById(R.id.bingli_num);
        maleCheckbox = (CheckBox) view.findViewById(R.id.male);
        femalCheckbox = (CheckBox) view.findViewById(R.id.female);
        btn_buy=(Button) view.findViewById(R.id.btn_buy);
        child_view = view.findViewById(R.id.child_view);
        adult_view = view.findViewById(R.id.adult_view);
        child_icon= (ImageView) view.findViewById(R.id.child_icon);
        hospital= (TextView) view.findViewById(R.id.hospital);
        keshi= (TextView) view.findViewById(R.id.keshi);
        keshi2= (TextView) view.findViewById(R.id.keshi2);
        name= (TextView) view.findViewById(R.id.name);
        age= (TextView) view.findViewById(R.id.age);
        yongfa= (TextView) view.findViewById(R.id.yongfa);
        tv_biaozhu= (TextView) view.findViewById(R.id.tv_biaozhu);
        date= (TextView) view.findViewById(R.id.date);
        address_phone= (TextView) view.findViewById(R.id.address_phone);
        chubuzhenduan= (TextView) view.findViewById(R.id.chubuzhenduan);
        mListView= (MListView) view.findViewById(R.id.rp);
        doctor_id= (ImageView) view.findViewById(R.id.doctor_id);
        child_id= (ImageView) view.findViewById(R.id.child_id);
        tv_hospital_name = (TextView) view.findViewById(R.id.tv_hospital_name);
        ll_doctor_id_content = view.findViewById(R.id.ll_doctor_id_content);
        view_doctor_id_line = view.findViewById(R.id.view_doctor_id_line);
        mTvBranch = (TextView) view.findViewById(R.id.tv_branch);//分院名称
        doctor_name= (TextView) view.findViewById(R.id.doctor_name);

        adapter=new CFAdapter();
        right_id= (ImageView) view.findViewById(R.id.right_id);
        left_id= (ImageView) view.findViewById(R.id.left_id);
        cur_position_id= (TextView) view.findViewById(R.id.cur_position_id);
        total_page= (TextView) view.findViewById(R.id.total_page);
        mTvChuBeizhu = (TextView) view.findViewById(R.id.tv_chufang_beizhu);//处方备注

        right_id.setOnClickListener(this);
        left_id.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        // Without extras the screen keeps an empty list and info stays null, so neither onResume
        // nor the arrow buttons load anything.
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            chufangs =  (ArrayList<BingliResp.Chufang>)arg.getSerializable("chufangInfo");
            // Bundle.getInt returns 0 when the key is absent, so a missing position selects the
            // first prescription.
            chufang_position = arg.getInt("chufang_position");
            applyID = arg.getString("applyID");
            from = arg.getString("key_from");
            mIsCM = arg.getBoolean("is_chinese_medicine");
            // An extra value of 1 marks the prescription as belonging to a multidisciplinary team
            // doctor; any other value, or a missing key, counts as false.
            team_doctor = arg.getInt("team_doctor") == 1 ? true : false;//1 多学科团队的处方  0不是
            // The index is checked against the list size before reading, so an out-of-range
            // position leaves info null and nothing loads in onResume; a non-numeric type string
            // would make Integer.parseInt throw here.
            if(chufangs != null && chufangs.size() > chufang_position){
                info = chufangs.get(chufang_position);
                type = Integer.parseInt(info.getType());
            }
            // On the system-message path team_doctor is forced true, and getChufangRecipeCode
            // replaces chufangs, info and chufang_position asynchronously before the first detail
            // fetch.
            if ("system_msg_activity".equals(arg.getString("fromActivity"))) {
                isERecipe = arg.getBoolean("linsi_content", false);
                isFromMsg = arg.getBoolean("1");
                team_doctor = true;
                mRecipeCode = arg.getString("recipe_code");
                getChufangRecipeCode();

            }
        }
        // Asks for focus on the recipe number view, in both normal and touch mode, once the whole
        // layout is bound.
        chufang_id.setFocusable(true);
        chufang_id.setFocusableInTouchMode(true);
        chufang_id.requestFocus();
        chufang_id.requestFocusFromTouch();
        return view;
    }

    /**
     * Called from write2View's age check; the two branches differ only in whether child_icon is
     * visible.
     */
    private void isShowChildView(boolean isShow) {
        if (isShow) {
            child_view.setVisibility(View.VISIBLE);
            adult_view.setVisibility(View.GONE);
            child_icon.setVisibility(View.VISIBLE);
        } else {
            child_view.setVisibility(View.VISIBLE);
            adult_view.setVisibility(View.GONE);
            child_icon.setVisibility(View.GONE);
        }
    }

    /**
     * The title reflects info as it stands when the base class asks for it; httpChuFang later
     * overwrites tv_title from the drug list actually returned.
     */
    @Override
    protected String setTitle() {
        if (info != null) {
            if (info.getType().equals("1")) {
                return "西药处方信息";
            } else if (info.getType().equals("2")) {
                return "草药处方信息";
            }
        }
        return "普通处方单";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processJsonData(Object result, PersonConstant.Operation operation) {

    }

    private Button btn_buy;//购买按钮

    @Override
    protected void onResume() {
        super.onResume();
        //当处方不为空的时候  刷新界面数据--
        if(info != null && chufangs != null && chufangs.size() > 0){
            httpChuFang(chufangs.get(chufang_position));
        }
    }

    /*请求处方信息*/
    public void refreshChufang(final BingliResp.Chufang info) {
        String recipe_code = info.getRecipe_code();
        String type1 = info.getType();
        HttpFactory.getHealthApi().httpChuFang(recipe_code, type1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ChufangResp>>() {
                    @Override
                    public void onNext(BaseTResp<ChufangResp> chufangRespBaseTResp) {
                        cFdata = chufangRespBaseTResp.getData();
                        if (cFdata != null) {
                            // A voided prescription gets a toast; on the message path the screen
                            // closes after 800 ms, otherwise only the buy button is hidden and no
                            // navigation happens.
                            if (cFdata.getIsvalid() == 1) {
                                ToastUtil.shortShow("处方已作废");
                                if (isFromMsg) {
                                    btn_buy.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 800);
                                } else {
                                    btn_buy.setVisibility(View.GONE);
                                }
                            } else {
                                refreshData();
                            }
                        }
                    }
                });
    }

    /*获取处方详细数据*/
    public void httpChuFang(BingliResp.Chufang info) {
        String recipe_code = info.getRecipe_code();
        String type1 = info.getType();
        LogUtil.e("===========",type1);
        // Only type "2" counts as herbal here; any other value, including null, gives false.
        if("2".equals(type1)){
            mIsCM = true;
        }else{
            mIsCM = false;
        }
        HttpFactory.getHealthApi().httpChuFang(recipe_code,type1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ChufangResp>>(){
                    @Override
                    public void onNext(BaseTResp<ChufangResp> chufangRespBaseTResp) {
                        cFdata = chufangRespBaseTResp.getData();
                        if(cFdata != null){
                            mRecipe_type = cFdata.getRecipe_type();
                            //判断是否是多学科团队中的处方
                            boolean isCmDoc = false;

                            // A prescription counts as the team doctor's own only when isallteam
                            // is "1" and doc_type is "4" together.
                            if("1".equals(cFdata.getIsallteam()) && "4".equals(cFdata.getDoc_type())){
                                isCmDoc = true;
                            }
                            //判断是否是中医医生的处方
                            int is_chinese_medicine = cFdata.getChinese_medicine_doctor();//1标示中医医生
                            // If none of the three conditions holds, the button's visibility is
                            // left as the layout or an earlier load set it.
                            if (team_doctor || isCmDoc || is_chinese_medicine == 1) {
                                // A consult type of 4 hides the button unless isCmDoc is true.
                                if(cFdata.getConsult_type() == 4 && !isCmDoc){//如果是多学科处方,并且不是医生自己的处方,就不显示
                                    btn_buy.setVisibility(View.GONE);
                                }else{
                                    btn_buy.setVisibility(View.VISIBLE);
                                    // Example: an empty order code shows the buy text; order code
                                    // present with status 0 shows continue-payment; order code
                                    // present with any other status except 6 shows the detail
                                    // text; status 6 hides the button.
                                    if (cFdata.getOrder_status() == 6) {
                                        btn_buy.setVisibility(View.GONE);
                                    } else {
                                        if (TextUtils.isEmpty(cFdata.getOrder_code())) {
                                            btn_buy.setText(getString(R.string.buy_chufang_yao));
                                        } else if (!TextUtils.isEmpty(cFdata.getOrder_code()) && cFdata.getOrder_status() == 0) {
                                            btn_buy.setText("继续付款");
                                        } else {
                                            btn_buy.setText(getString(R.string.check_detail));
                                        }
                                    }
                                }
                            }

                            // Checked after the button setup, so a voided prescription hides the
                            // button whatever the branches above decided.
                            if (cFdata.getIsvalid() == 1) {
                                ToastUtil.shortShow("处方已作废");
                                if (isFromMsg) {
                                    btn_buy.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 800);
                                } else {
                                    btn_buy.setVisibility(View.GONE);
                                }
                            }

                            //cList  草药；  xList 西药
                            //该行代码判重要，判断是否是草药
                            if (null != cFdata.getCaoyao()) {
                                type = 2;
                                tv_biaozhu.setVisibility(View.GONE);
                                tv_title.setText("中药处方信息");
                                // A traditional Chinese medicine doctor's herbal prescription
                                // whose recipe_source is "4" hides the buy button.
                                if(is_chinese_medicine == 1 && StringUtil.isNotEmpty(cFdata.getRecipe_source())
                                        && "4".equals(cFdata.getRecipe_source())){
                                    btn_buy.setVisibility(View.GONE);
                                }
                            } else if (null != cFdata.getXiyao()) {
                                tv_biaozhu.setVisibility(View.VISIBLE);
                                tv_title.setText("西药处方信息");
                                type = 1;
                                // Western prescriptions from a team doctor or a traditional
                                // Chinese medicine doctor never offer the buy button.
                                if(isCmDoc || is_chinese_medicine == 1){
                                    btn_buy.setVisibility(View.GONE);
                                }
                            }
                            // Runs after type is settled, because write2View reads type when it
                            // decides whether the empty doctor-advice line is visible.
                            write2View(cFdata);
                            if (type == 1) {
                                xList = cFdata.getXiyao();
                                // Setting the adapter again after the list field changes makes the
                                // ListView rebuild its rows from the new data.
                                mListView.setAdapter(adapter);
                            } else if (type == 2) {
                                cList = cFdata.getCaoyao();
                                mListView.setAdapter(adapter);
                            }

                            // Any message makes mHandler redraw the position and total-count
                            // labels.
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exact server message "无有效记录" is shown as a voided prescription
                        // instead of going to the generic error handling.
                        if(StringUtil.isNotEmpty(e.getMessage()) && "无有效记录".equals(e.getMessage())){
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * Opens the purchase flow for cFdata, but only when team_doctor, the team-doctor check or the
     * traditional Chinese medicine doctor flag allows buying.
     */
    private void refreshData() {
        if (null != cFdata) {
            //判断处方是否为多学科会诊的处方
            boolean isCmDoc = false;

            if("1".equals(cFdata.getIsallteam()) && "4".equals(cFdata.getDoc_type())){
                isCmDoc = true;
            }

            if (team_doctor || isCmDoc || cFdata.getChinese_medicine_doctor() == 1) {
                // Patient name, address, phone, bed number and recipe code are copied into a
                // PersonRecipeResp that is handed on as f2f_user.
                if(isERecipe){
                    mPeronRecipeResp = new PersonRecipeResp();
                    mPeronRecipeResp.setUser_name(cFdata.getName());
                    mPeronRecipeResp.setUser_address(cFdata.getMore_address());
                    mPeronRecipeResp.setUser_phone(cFdata.getPhone());
                    mPeronRecipeResp.setBed_number(cFdata.getBed_number());
                    mPeronRecipeResp.setRecipe_code(cFdata.getRecipe_code());
                }

                // No order code opens BuyChufangNewActivity to create an order; an order code with
                // status 0 opens BuyRecipeSuccessActivity with is_need_goon_pay true; any other
                // status opens it with is_need_goon_pay false.
                if (TextUtils.isEmpty(cFdata.getOrder_code())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("applyID", applyID);
                    bundle.putString("send_fee", cFdata.getSend_fee());
                    bundle.putString("isFromTuWenDoctorTeam", from);
                    // The current Chufang item from the list goes under the key linsi_content.
                    bundle.putSerializable("linsi_content", chufangs.get(chufang_position));
                    bundle.putBoolean("is_chinese_medicine", mIsCM);
                    bundle.putString("recipe_type", cFdata.getRecipe_type());
                    if(isERecipe){
                        bundle.putSerializable("f2f_user", mPeronRecipeResp);
                        bundle.putBoolean("from_erecipe", true);
                    }

                    IntentUtil.startActivity(ChufangActivity.this, new Intent(this, BuyChufangNewActivity.class).putExtras(bundle));
                } else if (!TextUtils.isEmpty(cFdata.getOrder_code()) && cFdata.getOrder_status() == 0) { // 如果订单已经生成，且订单状态是未付款的话，跳购药成功界面
                    Bundle bundle = new Bundle();
                    bundle.putString("applyID", applyID);
                    bundle.putString("order_code", cFdata.getOrder_code());
                    bundle.putBoolean("is_need_goon_pay", true);
                    bundle.putString("isFromTuWenDoctorTeam", from);
                    bundle.putString("send_fee", cFdata.getSend_fee());
                    if(isERecipe){
                        bundle.putSerializable("f2f_user", mPeronRecipeResp);
                        bundle.putBoolean("from_erecipe", true);
                    }
                    bundle.putBoolean("is_chinese_medicine", mIsCM);
                    bundle.putString("recipe_type", cFdata.getRecipe_type());
                    IntentUtil.startActivity(ChufangActivity.this, new Intent(this, BuyRecipeSuccessActivity.class).putExtras(bundle));
                } else { // 如果已经生成订单，并且已经支付成功，跳到购药成功详情
                    Bundle bundle = new Bundle();
                    bundle.putString("isFromTuWenDoctorTeam", from);
                    bundle.putString("applyID", applyID);
                    bundle.putString("order_code", cFdata.getOrder_code());
                    bundle.putBoolean("is_need_goon_pay", false);
                    bundle.putString("send_fee", cFdata.getSend_fee());
                    if(isERecipe){
                        bundle.putSerializable("f2f_user", mPeronRecipeResp);
                        bundle.putBoolean("from_erecipe", true);
                    }
                    bundle.putBoolean("is_chinese_medicine", mIsCM);
                    bundle.putString("recipe_type", cFdata.getRecipe_type());
                    IntentUtil.startActivity(ChufangActivity.this, new Intent(this, BuyRecipeSuccessActivity.class).putExtras(bundle));
                }
            }
        }
    }

    /**
     * Copies the response fields into the form; every text is rewritten on each call, so paging
     * never keeps values from the previous prescription, apart from the sex checkboxes when sex
     * matches neither value.
     */
    private void write2View(ChufangResp cFdata) {
        mIvTest.setVisibility(cFdata.getIs_test() == 1 ? View.VISIBLE : View.GONE);
        chufang_id.setText(getString(R.string.chufang_num)+cFdata.getRecipe_code());
        //判断病床号字段是否为空
        keshi.setText(cFdata.getDedept_name());
        // Example: department "内科" with bed "12" gives "内科(12)"; a bed number without a department
        // shows just "12".
        if (StringUtil.isNotEmpty(cFdata.getBed_number())) {
            if (StringUtil.isNotEmpty(cFdata.getDedept_name())) {
                keshi.setText(cFdata.getDedept_name() + "(" + cFdata.getBed_number() + ")");
            } else {
                keshi.setText(cFdata.getBed_number());
            }
        }
        keshi2.setText(cFdata.getDedept_name());

        name.setText(cFdata.getName());
        doctor_name.setText(cFdata.getDoctor_name());
        // Only the exact strings "男" and "女" change the checkboxes.
        String sex=cFdata.getSex();
        if(StringUtil.isNotEmpty(sex)){
            if(sex.equals("男")){
                maleCheckbox.setChecked(true);
                femalCheckbox.setChecked(false);
            }
            if(sex.equals("女")){
                maleCheckbox.setChecked(false);
                femalCheckbox.setChecked(true);
            }
        }

        // An empty weight or a zero weight written as "0" or "0.00" hides the whole weight row;
        // "0.0" would still be shown.
        if (StringUtil.isEmpty(cFdata.getWeight()) || cFdata.getWeight().equals("0") || cFdata.getWeight().equals("0.00")) {
            weight.setText("未提供");
            rlWeightContent.setVisibility(View.GONE);
        }else{
            weight.setText(cFdata.getWeight());
            rlWeightContent.setVisibility(View.VISIBLE);
        }

        // Example: "8岁" parses to 8 and shows the child layout; "30岁" shows the adult branch; an
        // age without "岁" shows the child layout, then Integer.parseInt("") throws and the catch
        // hides the child signature.
        if(StringUtil.isEmpty(cFdata.getAge())){
            age.setText("-");
        } else {
            try {
                age.setText(cFdata.getAge());
                String temp_age="";
                if(cFdata.getAge().contains("岁")) {
                    temp_age = cFdata.getAge().substring(0, cFdata.getAge().lastIndexOf("岁"));
                }else{
                    isShowChildView(true);
                }
                if(Integer.parseInt(temp_age)<=14){
                    isShowChildView(true);
                    // The child doctor signature is visible only for network-hospital
                    // prescriptions.
                    if (cFdata.isNetworkHospital()){
                        child_id.setVisibility(View.VISIBLE);
                    } else {
                        child_id.setVisibility(View.GONE);
                    }
		        } else {
                    child_id.setVisibility(View.GONE);
                    isShowChildView(false);
                }
            } catch (Exception e) {
                child_id.setVisibility(View.GONE);
            }
        }
        date.setText(cFdata.getRecipe_date());
        address_phone.setText(cFdata.getMore_address()+"   "+cFdata.getPhone());
        chubuzhenduan.setText(cFdata.getDiagnose()+";"+cFdata.getCustom_diagnose());
        // Example: three days with a usage and frequency but no remark gives
        // "Sig:3付，<usage>，<frequency>"; with a remark it is inserted before the frequency.
        if (cFdata.getDay_count() > 0 && cFdata.getUsage() != null) {
            yongfa.setVisibility(View.VISIBLE);
            if(StringUtil.isNotEmpty(cFdata.getRemark())){
                yongfa.setText("Sig:" + cFdata.getDay_count() + "付，" + cFdata.getUsage() + "，" + cFdata.getRemark() + "，" + cFdata.getFrequency());
            } else {
                yongfa.setText("Sig:" + cFdata.getDay_count() + "付，" + cFdata.getUsage() + "，" + cFdata.getFrequency());
            }
        } else {
            yongfa.setVisibility(View.GONE);
        }
        //判断是否有医生嘱托字段
        if (StringUtil.isNotEmpty(cFdata.getDoctor_info())) {
            mTvDocInfo.setText("嘱托：" + cFdata.getDoctor_info());
            mTvDocInfo.setVisibility(View.VISIBLE);
        } else {
            // When there is no advice, herbal prescriptions still show "嘱托：无" and western ones
            // hide the line.
            if (type == 1) {
                mTvDocInfo.setVisibility(View.GONE);
            } else {
                mTvDocInfo.setVisibility(View.VISIBLE);
            }
            mTvDocInfo.setText("嘱托：无");
        }
        //分院处方需要显示
        if(StringUtil.isNotEmpty(cFdata.getBranch_hosname())){
            hospital.setText(cFdata.getBranch_hosname() + "处方笺");
            if(StringUtil.isNotEmpty(cFdata.getBranch_remark())){
                mTvBranch.setText("（" + cFdata.getBranch_remark() + "）");
                mTvBranch.setVisibility(View.VISIBLE);
            }else{
                mTvBranch.setVisibility(View.GONE);
            }
        }else {
            hospital.setText(cFdata.getHosname() + "处方笺");
            mTvBranch.setVisibility(View.GONE);
        }

        if(StringUtil.isNotEmpty(cFdata.getPrescription_remark())){
            mTvChuBeizhu.setText(cFdata.getPrescription_remark());
            mTvChuBeizhu.setVisibility(View.VISIBLE);
        }else{
            mTvChuBeizhu.setVisibility(View.GONE);
        }

        // The doctor signature URL is built through the cached head-picture helper; the child
        // signature falls back to a bundled image when either signature string is empty.
        GlideImageLoaderUtil.displayDefalutImage(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(cFdata.getSignimg()), doctor_id);
        if (cFdata.getChildren_signimg().equals("") || cFdata.getSignimg().equals("")) {
            child_id.setImageResource(R.drawable.child_default);
        } else {
            GlideImageLoaderUtil.displayDefalutImage(this, cFdata.getChildren_signimg(), child_id);
        }
        tv_hospital_name.setText(cFdata.getHosname());

        // The signature border and hospital label appear only for doctor-team prescriptions whose
        // consult type is not 20.
        setSignatureBorderVisible(cFdata.getConsult_type() != 20 && cFdata.isDoctorTeam());
    }

    /**
     * Toggles the hospital label, divider line and red outline around the doctor signature
     * together.
     */
    private void setSignatureBorderVisible(boolean visible){
        if(visible){
            tv_hospital_name.setVisibility(View.VISIBLE);
            view_doctor_id_line.setVisibility(View.VISIBLE);
            ll_doctor_id_content.setBackgroundResource(R.drawable.comm_shape_empty_red_bg);
        }else{
            tv_hospital_name.setVisibility(View.GONE);
            view_doctor_id_line.setVisibility(View.GONE);
            ll_doctor_id_content.setBackgroundDrawable(null);
        }
    }

    /**
     * The arrows move through chufangs and fetch the newly selected prescription; the buy button
     * starts the purchase flow.
     */
    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.left_id) {
            if (info != null) {
                // Example: at position 0 a left click gives -1, which is reset to 0 without a
                // request.
                chufang_position = chufang_position - 1;
                if (chufang_position >= 0) {
                    httpChuFang(chufangs.get(chufang_position));
                } else {
                    chufang_position = 0;
                }
            }
        } else if (id1 == R.id.right_id) {
            if (info != null) {
                // Example: with 3 prescriptions, position 2 plus one gives 3, which is reset to 2
                // without a request.
                chufang_position = chufang_position + 1;
                if (chufang_position < chufangs.size()) {
                    httpChuFang(chufangs.get(chufang_position));
                } else {
                    chufang_position = chufangs.size() - 1;
                }
            }
        } else if (id1 == R.id.btn_buy) {
            // Tools.isDoubleClick filters out rapid repeat taps, so each tap sends at most one
            // detail request.
            if(!Tools.isDoubleClick()){
                if(chufangs != null && chufangs.size() > 0){
                    refreshChufang(chufangs.get(chufang_position));
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor while the activity initialises its fields, so it
     * runs on the main thread; it overrides dispatchMessage and handles every message the same
     * way.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The label is one-based; example: position 0 of 3 gives "第1张," and "共3张处方".
            cur_position_id.setText("第" + (chufang_position + 1) + "张,");
            total_page.setText("共" +chufangs.size()+"张处方");
        }
    };

    /*药品列表适配器*/
    private class CFAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Returns 0 when the list for the current type is null or type is neither 1 nor 2.
            if (type == 1) {
                if (xList != null) {
                    return xList.size();
                }
            } else if (type == 2) {
                if (cList != null) {
                    return cList.size();
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // No item object or stable id is provided; the adapter is only used for display.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused; type picks the
            // western or herbal layout.
            if (type == 1) {
                view = View.inflate(ChufangActivity.this, R.layout.item_rp_xiyao, null);
            } else if (type == 2) {
                view = View.inflate(ChufangActivity.this, R.layout.item_rp, null);
            }

            if (type == 1) {
                TextView yao_name = (TextView) view.findViewById(R.id.name);
                TextView yao_num = (TextView) view.findViewById(R.id.num);
                TextView yao_sig = (TextView) view.findViewById(R.id.sig);
                TextView yao_qd = (TextView) view.findViewById(R.id.qd);
                TextView yao_meici = (TextView) view.findViewById(R.id.meici);
                TextView yao_days= (TextView) view.findViewById(R.id.days);
                TextView yao_zhutuo = (TextView) view.findViewById(R.id.zhutuo);
                // Rows are numbered from one; example: position 0 with drug name "A" gives "1、A".
                yao_name.setText((position + 1) + "、" + xList.get(position).getDrug_name());
                // Quantity, unit and specification are joined with the specification in full-width
                // parentheses.
                yao_num.setText(xList.get(position).getBuy_count() + xList.get(position).getBuy_unit() + "（" + xList.get(position).getSpecification() + "）");
                yao_sig.setText("Sig:" + xList.get(position).getUsage());
                yao_qd.setText(xList.get(position).getFrequency());
                yao_meici.setText("每次" + xList.get(position).getDosage() + xList.get(position).getDosage_unit());
                yao_days.setText("共" + xList.get(position).getDay_count() + "天");
                // An empty advice text is shown as "嘱托：无".
                if(StringUtil.isNotEmpty(xList.get(position).getAdvice())){
                    yao_zhutuo.setText("嘱托：" + xList.get(position).getAdvice());
                }else{
                    yao_zhutuo.setText("嘱托：无");
                }
            } else if (type == 2) {
                TextView yao_name = (TextView) view.findViewById(R.id.name);
                TextView yao_num = (TextView) view.findViewById(R.id.num);
                TextView yao_usage = (TextView) view.findViewById(R.id.usage);
                TextView view = (TextView) ChufangActivity.this.view.findViewById(R.id.zhutuo);

                // For recipe type "2" the specification goes in the quantity column and the dose
                // in the usage column; other herbal types show the dose and any special usage
                // instead.
                if ("2".equals(mRecipe_type)) {//颗粒
                    yao_name.setText((position + 1) + "、" + cList.get(position).getDrug_name());
                    yao_num.setText(cList.get(position).getSpecification());
                    yao_usage.setText(cList.get(position).getDosage() + cList.get(position).getDosage_unit());
                } else {
                    yao_name.setText((position + 1) + "、" + cList.get(position).getDrug_name());
                    yao_num.setText(cList.get(position).getDosage() + cList.get(position).getDosage_unit());
                    if (StringUtil.isNotEmpty(cList.get(position).getSpecial_usage())) {
                        yao_usage.setText(cList.get(position).getSpecial_usage());
                    } else {
                        yao_usage.setText("");
                    }
                }

            }
            return view;
        }
    }

    /**
     * Fetches the record for applyID and mRecipeCode and replaces the prescription list with the
     * returned one.
     */
    private void getChufangRecipeCode() {
        HttpFactory.getHealthApi().getChufangRecipeCode(applyID, mRecipeCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<BingliResp>>() {
                    @Override
                    public void onNext(BaseTResp<BingliResp> bingliRespBaseTResp) {
                        bingliBean = bingliRespBaseTResp;
                        bingliInfo = bingliBean.getData();
                        // The initial type comes from the first prescription in the list;
                        // httpChuFang later sets type from the drug list of the selected one.
                        info = bingliInfo.getChufang().get(0);
                        type = Integer.parseInt(info.getType().trim());
                        chufangs = (ArrayList<BingliResp.Chufang>) bingliInfo.getChufang();
                        boolean isAssignPosition = false;
                        if(mRecipeCode != null){
                            // Looks for the entry whose recipe code matches the message; the first
                            // match wins, and without a match position 0 is used.
                            for (int i = 0; i < chufangs.size(); i++) {
                                if (chufangs.get(i).getRecipe_code().equals(mRecipeCode)) {
                                    chufang_position = i;
                                    isAssignPosition = true;
                                    break;
                                }
                            }
                        }
                        if(!isAssignPosition){
                            chufang_position = 0;
                        }
                        httpChuFang(chufangs.get(chufang_position));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported as a voided prescription, and the screen closes
                        // after 800 ms only when opened with the message flag.
                        ToastUtil.shortShow("处方已作废");
                        if (isFromMsg) {
                            btn_buy.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 800);
                        }
                    }
                });
    }
}
