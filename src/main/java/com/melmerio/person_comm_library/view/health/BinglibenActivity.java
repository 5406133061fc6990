/*
 * Shows one medical-record detail page for the record id passed in the launching Intent, and lets
 * the user open its prescriptions, application forms, opinion letter and health-guidance items.
 * initView inflates the layout, wires the click listeners and reads the extras. initData then
 * requests the record through HttpFactory and, on the main thread, write2View fills the text
 * fields and the lists cf_list, jianchadan_list and list_health. The adapters and click handlers
 * read those lists by position. The bean field and the two size counters set from that response
 * decide whether the opinion-letter text is a live link in onClick.
 */
package com.melmerio.person_comm_library.view.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.HealthGuidanceResp;
import com.melmerio.person_comm_library.model.bean.HealthInfoGuidanceResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliOtherResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.BaseUserActivity;
import com.melmerio.person_comm_library.widget.MGridView;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @brief         : 病例本详情
 * @FileName      : BinglibenActivity.java
 */
public class BinglibenActivity extends BaseUserActivity implements View.OnClickListener {

    /**
     * Record id from the "applyID" extra; initData requests data only when it is non-null, and it
     * is passed on to every page opened from here.
     */
    private String applyID;
    private View view;
    /**
     * Prescriptions from the response. CFAdapter, the prescription grid click and the prescription
     * pages all read this same list, which is handed over whole in the Bundle together with the
     * tapped position.
     */
    public ArrayList<BingliResp.Chufang> cf_list = new ArrayList<>();
    /**
     * Application forms shown by JianchaAdapter and opened by position in ShenQingDanActivity.
     */
    public ArrayList<BingliResp.JianchaDan> jianchadan_list = new ArrayList<>();
    private TextView name, sex, age, phone, marry, zhiye, jiguan, address, guomin, hospital, keshi, doctor, date, jiwang, xianbing, zhenduan, myzhenduan, zhusu, yijian, jianyi, tizhong, health_advice,health_advice_tips;
    private MGridView chufang,mGvHealth;
    private MListView lv_jianchadan;
    private CFAdapter adapter;
    /**
     * Whole response from initData; it stays null until the request returns, and onClick checks it
     * before calling getData().
     */
    private BingliOtherResp bean;
    private View myzhengduan_layout;
    private boolean isShowMore = false;
    private JianchaAdapter jAdapter;
    private HealthAdapter mHealthAdapter;
    /**
     * Replaced by the response's guidance list in write2View; HealthAdapter and the guidance grid
     * click both index into this field, so it must stay the same list that the adapter shows.
     */
    List<HealthGuidanceResp> list_health=new ArrayList<>();

    /**
     * Set only when the record has a custom diagnosis, otherwise it stays null; forwarded to
     * YijianshuActivity.
     */
    private String custom_diagnose;
    /**
     * Counts of examination and test items. If either is above zero the opinion-letter text
     * becomes an underlined link; if both are zero it reads "无" and onClick does nothing.
     */
    private int mJianchaSize;
    private int mJianyanSize;
    /**
     * Empty unless the page was opened from an electronic prescription, in which case it takes the
     * "f2f_user" extra; it is sent together with applyID in the request.
     */
    private String recipeCode = "";
    private boolean isFromERecipe;

    /**
     * Chooses which prescription detail page a grid tap opens.
     */
    private boolean isFromVideo;
    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_bingliben, null);

        health_advice_tips= (TextView) view.findViewById(R.id.id_health_advice_tips);
        health_advice= (TextView) view.findViewById(R.id.health_advice);
        mGvHealth= (MGridView) view.findViewById(R.id.gv_health);
        name = (TextView) view.findViewById(R.id.name);//姓名
        sex = (TextView) view.findViewById(R.id.sex);//性别
        age = (TextView) view.findViewById(R.id.age);//年龄
        phone = (TextView) view.findViewById(R.id.phone);//电话号码
        marry = (TextView) view.findViewById(R.id.marry);// 婚否
        zhiye = (TextView) view.findViewById(R.id.zhiye);//职业
        jiguan = (TextView) view.findViewById(R.id.jiguan);//籍贯
        address = (TextView) view.findViewById(R.id.address);//现居住地
        guomin = (TextView) view.findViewById(R.id.guomin);//过敏史
        hospital = (TextView) view.findViewById(R.id.hospital);//就诊单位
        keshi = (TextView) view.findViewById(R.id.keshi);//科室
        doctor = (TextView) view.findViewById(R.id.doctor);//主管医师
        date = (TextView) view.findViewById(R.id.date);//初诊时间
        jiwang = (TextView) view.findViewById(R.id.jiwang);//既往史
        xianbing = (TextView) view.findViewById(R.id.xianbing);//现病史
        zhenduan = (TextView) view.findViewById(R.id.zhenduan);//医生诊断
        myzhenduan = (TextView) view.findViewById(R.id.myzhenduan);
        myzhengduan_layout = view.findViewById(R.id.myzhengduan_layout);
        zhusu = (TextView) view.findViewById(R.id.zhusu);//主诉
        yijian = (TextView) view.findViewById(R.id.yijian);//检查单
        jianyi = (TextView) view.findViewById(R.id.jianyi);//医嘱
        tizhong = (TextView) view.findViewById(R.id.tizhong);//体重
        chufang = (MGridView) view.findViewById(R.id.chufang);//处方单列表
        lv_jianchadan = (MListView) view.findViewById(R.id.lv_jianchadan);//申请单
        // Only yijian gets this activity as listener, and onClick still filters by R.id.yijian.
        yijian.setOnClickListener(this);

        mHealthAdapter=new HealthAdapter(this);
        cf_list.clear();
        adapter = new CFAdapter();
        chufang.setAdapter(adapter);

        // The launching Intent is expected to carry extras: "applyID", and optionally
        // "isFromVideo" and "from_erecipe".
        Bundle bundle = getIntent().getExtras();

        applyID = bundle.getString("applyID");
        isFromVideo = bundle.getBoolean("isFromVideo");
        isFromERecipe = bundle.getBoolean("from_erecipe", false);//是否来自电子处方。
        if (isFromERecipe)
            recipeCode = bundle.getString("f2f_user", "");

        // Tapping a guidance item builds a HealthInfoGuidanceResp from that item plus patient and
        // visit fields of the loaded record, and opens HealthGuidanceDetailActivity with it under
        // "linsi_content". The grid becomes visible only in write2View, which runs after bean is
        // assigned.
        mGvHealth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BingliResp resp=bean.getData();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(resp.getDiagnose_name());
                if(StringUtil.isNotEmpty(resp.getCustom_diagnose())){
                    stringBuilder.append(";自定义诊断:").append(resp.getCustom_diagnose());
                }
                // Sex (as the word write2View shows) and age are turned into text here. With
                // diagnose name "A" and custom diagnosis "B" the diagnosis passed on is
                // "A;自定义诊断:B", and just "A" when the custom one is empty.
                HealthInfoGuidanceResp healthInfoGuidanceResp=new HealthInfoGuidanceResp(list_health.get(position),resp.getUserName(),"1".equals(resp.getSex()) ? "男" : "女",""+resp.getAge(),stringBuilder.toString(),resp.getCr_time() , resp.getDoctorName());
                Intent intent=new Intent(BinglibenActivity.this, HealthGuidanceDetailActivity.class);
                intent.putExtra("linsi_content",healthInfoGuidanceResp);
                IntentUtil.startActivity(BinglibenActivity.this,intent);
            }
        });
        // Passes the whole prescription list plus the tapped position. A video consultation opens
        // ChufangActivity; any other opens TuWenChuFangActivity with an extra "tuwen_chufang"
        // marker.
        chufang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cf_list != null) {
                    BingliResp.Chufang cf = cf_list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chufangInfo", cf_list);
                    bundle.putInt("chufang_position", position);
                    bundle.putString("applyID", applyID);
                    if (isFromVideo) {
                        loadActivityNorm(ChufangActivity.class, bundle);
                    } else {
                        bundle.putString("tuwen_chufang","tuwen_chufang");
                        loadActivityNorm(TuWenChuFangActivity.class, bundle);
                    }
                }
            }
        });

        //申请单
        lv_jianchadan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each application form is opened by its serial number, type and name rather than
                // by passing the object.
                BingliResp.JianchaDan jcd = jianchadan_list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("serial_no", jcd.getSerial_no());
                bundle.putString("applyType", jcd.getApplyType());
                bundle.putString("applyName", jcd.getApplyName());
                loadActivityNorm(ShenQingDanActivity.class, bundle);
            }
        });
        name.setFocusable(true);
        name.setFocusableInTouchMode(true);
        name.requestFocus();
        name.requestFocusFromTouch();
        return view;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.bingli_bingliben);
    }

    @Override
    protected void initData() {
        // With no record id only a toast is shown and the page stays without data.
        if (applyID == null) {
            Toast.makeText(this, getString(R.string.bingli_no_bingli), Toast.LENGTH_SHORT).show();
        } else {
            // The result is observed on the main thread because onNext writes straight into views.
            HttpFactory.getHealthApi().getChufangOther(applyID,recipeCode).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new YSubscriber<BingliOtherResp>() {
                        @Override
                        public void onNext(BingliOtherResp bingliOtherResp) {
                            bean = bingliOtherResp;
                            BingliResp bl = bean.getData();
                            // A null list leaves its counter at the previous value, which is zero
                            // on a fresh page. Example: 2 examinations and no tests give
                            // mJianchaSize 2 and mJianyanSize 0, so the link is shown.
                            if (bl.getJiancha() != null){
                                mJianchaSize = bl.getJiancha().size();
                            }
                            if (bl.getJianyan() != null){
                                mJianyanSize = bl.getJianyan().size();
                            }
                            if (bean != null && (mJianchaSize > 0 || mJianyanSize > 0)) {
                                yijian.setText(Html.fromHtml("<u>"+getResources().getString(R.string.bingli_yijianshu)+"</u>"));
                            } else {
                                yijian.setText("无");
                            }
                            write2View(bl);
                        }
                    });
        }
    }

    private void write2View(BingliResp bl) {
        if (bl != null) {
            // The response's list is taken as is, not copied, so the adapter and the click handler
            // see the same list.
            list_health=bl.getHealth_guidance();
            // Empty or missing guidance hides the grid and its header and shows a placeholder text
            // instead.
            if(list_health==null||list_health.size()==0){
                health_advice_tips.setVisibility(View.GONE);
                mGvHealth.setVisibility(View.GONE);
                health_advice.setText("暂无健康指导意见");
            }else{
                health_advice_tips.setVisibility(View.VISIBLE);
                health_advice.setVisibility(View.GONE);
                mGvHealth.setVisibility(View.VISIBLE);
                mGvHealth.setAdapter(mHealthAdapter);
                mHealthAdapter.setList(list_health);
                mHealthAdapter.notifyDataSetChanged();
            }


            name.setText(bl.getUserName());
            // Sex code "1" shows 男, and any other value, null included, shows 女; marriage code "1"
            // shows 已婚, otherwise 未婚.
            sex.setText("1".equals(bl.getSex()) ? "男" : "女");
            age.setText(bl.getAge() + "");
            phone.setText(bl.getPhone());
            marry.setText("1".equals(bl.getMarriage_code()) ? "已婚" : "未婚");
            // Job and native place both fall back to "未提供" when empty.
            if(StringUtil.isNotEmpty(bl.getJob_type())){
                zhiye.setText(bl.getJob_type());
            }else{
                zhiye.setText("未提供");
            }
            if(StringUtil.isNotEmpty(bl.getCensus_address())){
                jiguan.setText(bl.getCensus_address());
            }else{
                jiguan.setText("未提供");
            }
            address.setText(bl.getAddress());
            guomin.setText(bl.getYp_allergic());
            // The branch hospital name is shown when present; otherwise the main hospital name.
            if(StringUtil.isNotEmpty(bl.getBranch_hosname())){
                hospital.setText(bl.getBranch_hosname());
            }else{
                hospital.setText(bl.getHosname());
            }
            keshi.setText(bl.getDeptname());
            doctor.setText(bl.getDoctorName());
            date.setText(bl.getCr_time());
            jiwang.setText(bl.getPast_history());
            xianbing.setText(bl.getIll_history());
            zhusu.setText(bl.getMain_diag());
            zhenduan.setText(bl.getDiagnose_name());//诊断
            // Weight arrives as a string: empty, "0" and "0.00" all count as not given. Example:
            // "65.5" shows as "65.5" followed by the unit string, while "0.0" would also be shown
            // with the unit.
            if (StringUtil.isEmpty(bl.getWeight()) || "0".equals(bl.getWeight()) || "0.00".equals(bl.getWeight())) {
                tizhong.setText("未提供");
            } else {
                tizhong.setText(bl.getWeight() + getString(R.string.bingli_weight_unit));
            }
            // Without a custom diagnosis its whole row is hidden and custom_diagnose stays null.
            if (bl.getCustom_diagnose() != null && bl.getCustom_diagnose().length() > 0) {
                myzhenduan.setText(bl.getCustom_diagnose());
                custom_diagnose = bl.getCustom_diagnose();
            } else {
                myzhengduan_layout.setVisibility(View.GONE);
            }
            jianyi.setText(bl.getDoc_advise());

            // addAll appends to what the lists already hold; they are not cleared here.
            if (bl.getChufang() != null)
                cf_list.addAll(bl.getChufang());
            if (bl.getApply() != null)
                jianchadan_list.addAll(bl.getApply());

            // The prescription adapter was attached in initView, so only a refresh is needed, and
            // only when prescriptions arrived.
            if (adapter != null) {
                if (cf_list.size() > 0 && adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

            // The form adapter is created lazily and attached only when there is at least one
            // form; with none the list keeps no adapter.
            if (jianchadan_list.size() > 0) {
                if(jAdapter==null){
                    jAdapter=new JianchaAdapter();
                }
                lv_jianchadan.setAdapter(jAdapter);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Opens the opinion letter only under the same condition that made the text a link,
        // passing the record id, the main hospital name (not the branch name) and the custom
        // diagnosis.
        if (v.getId() == R.id.yijian) {
            if (bean != null && (mJianchaSize > 0 || mJianyanSize > 0)) {
                Bundle bundle = new Bundle();
                bundle.putString("record_id", applyID);
                bundle.putString("hospital", bean.getData().getHosname());
                bundle.putString("custom_diagnose", custom_diagnose);
                loadActivityNorm(YijianshuActivity.class, bundle);
            }
        }
    }

    //检查单适配器
    private class JianchaAdapter extends BaseAdapter {

        /**
         * Counts and rows come straight from jianchadan_list; getItem and getItemId return
         * placeholders, so callers index the list themselves, as the click listener does.
         */
        @Override
        public int getCount() {
            return jianchadan_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BingliResp.JianchaDan jcd = jianchadan_list.get(position);
            // Each row is inflated anew; convertView is not reused here.
            View v=View.inflate(BinglibenActivity.this, R.layout.item_jianchadan,null);
            TextView tv_name= (TextView) v.findViewById(R.id.tv_name);
            TextView tv_number= (TextView) v.findViewById(R.id.tv_number);
            // The form name is underlined through HTML and followed by a full-width colon; the
            // number gets a "NO." prefix, e.g. serial "123" shows "NO.123".
            tv_name.setText(Html.fromHtml("<u>"+jcd.getApplyName() + "：</u>"));
            tv_number.setText("NO." + jcd.getSerial_no());
            return v;
        }
    }

    //处方单记录适配器
    private class CFAdapter extends BaseAdapter {
        /**
         * Indexed by prescription type minus one: type "1" shows (西) and type "2" shows (中);
         * getType must parse as the integer 1 or 2.
         */
        final String[] types = {"西", "中"};

        @Override
        public int getCount() {
            return cf_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView b;
            // Reuses a recycled TextView when one is given; the root of item_chufang must be a
            // TextView for the cast.
            if (convertView == null) {
                b = (TextView) View.inflate(BinglibenActivity.this, R.layout.item_chufang, null);
            } else {
                b = (TextView) convertView;
            }
            final BingliResp.Chufang cfInfo = cf_list.get(position);
            // Example: type "2" with recipe code "R9" renders "(中)R9".
            String str_type = "(" + types[Integer.parseInt(cfInfo.getType()) - 1] + ")";
            b.setText(str_type+cfInfo.getRecipe_code());
            return b;
        }
    }

    /**
     * Guidance grid adapter; it shares item_chufang with the prescription grid and labels each
     * cell with its guidance id, read from list_health rather than from the adapter's own list.
     */
    private class HealthAdapter extends IBaseAdapter<HealthGuidanceResp> {

        public HealthAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView b;
            if (convertView == null) {
                b = (TextView) View.inflate(BinglibenActivity.this, R.layout.item_chufang, null);
            } else {
                b = (TextView) convertView;
            }
            b.setText(list_health.get(position).getGuidance_id());
            return b;
        }
    }
}
