/*
 * Shows one examination and test opinion sheet. initView reads record_id, custom_diagnose and the
 * hospital name from the Intent extras and binds two empty lists to ArrayAdapters. initData then
 * fetches the sheet for record_id, and write2View fills the text fields and appends the Jianyan
 * and Jiancha entries. Without a record_id no request is made and a toast asks the user to reopen
 * the sheet from the medical record.
 */
package com.melmerio.person_comm_library.view.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.YijianshuResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.BaseUserActivity;
import com.melmerio.person_comm_library.widget.MListView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 检验检查意见单
 */
public class YijianshuActivity extends BaseUserActivity {

    private View view;
    private MListView lv_jianyan, lv_jiancha;
    private List<YijianshuResp.Jiancha> jiancha_list;
    private List<YijianshuResp.Jianyan> jianyan_list;
    /**
     * An ArrayAdapter built with only a layout shows each item's toString() in that layout's
     * TextView, so the item classes decide what each row reads.
     */
    private ArrayAdapter<YijianshuResp.Jianyan> jianyan_adapter;
    private ArrayAdapter<YijianshuResp.Jiancha> jiancha_adapter;
    private String record_id;
    private String custom_diagnose;
    private TextView name, date, chubuzhenduan, yijian, bianhao, phone, sex, age, hospital, doctor;

    @Override
    protected View initView() {
        view = View.inflate(YijianshuActivity.this, R.layout.user_yijianshu, null);
        hospital = (TextView) view.findViewById(R.id.yjs_hospital);
        bianhao = (TextView) view.findViewById(R.id.yjs_bianhao);
        doctor = (TextView) view.findViewById(R.id.yjs_dortoc);
        sex = (TextView) view.findViewById(R.id.yjs_sex);
        age = (TextView) view.findViewById(R.id.yjs_age);
        phone = (TextView) view.findViewById(R.id.yjs_phone);
        name = (TextView) view.findViewById(R.id.yjs_name);
        date = (TextView) view.findViewById(R.id.yjs_date);
        chubuzhenduan = (TextView) view.findViewById(R.id.yjs_chubuzhenduan);
        yijian = (TextView) view.findViewById(R.id.yjs_yijian);
        lv_jianyan = (MListView) view.findViewById(R.id.yjs_jianyan);
        lv_jiancha = (MListView) view.findViewById(R.id.yjs_jiancha);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            record_id = bundle.getString("record_id");
            custom_diagnose = bundle.getString("custom_diagnose");
            // getString returns null when "hospital" is absent, and calling toString on null
            // throws, so the extras need this key whenever they exist.
            hospital.setText(bundle.getString("hospital").toString());
            bianhao.setText("NO." + record_id);
        }

        // The adapters hold these same list objects, so write2View can add to them and notify the
        // adapters instead of creating new ones.
        jiancha_list = new ArrayList<>();
        jianyan_list = new ArrayList<>();
        jiancha_adapter = new ArrayAdapter<YijianshuResp.Jiancha>(this, R.layout.item_jianyan_jiancha, jiancha_list);
        jianyan_adapter = new ArrayAdapter<YijianshuResp.Jianyan>(this, R.layout.item_jianyan_jiancha, jianyan_list);
        lv_jianyan.setAdapter(jianyan_adapter);
        lv_jiancha.setAdapter(jiancha_adapter);
        return view;
    }

    @Override
    protected String setTitle() {
        return "检验检查意见单";
    }

    @Override
    protected void initData() {
        // record_id only comes from the extras, so a launch without them ends here with a toast
        // and an empty page.
        if (record_id == null) {
            Toast.makeText(YijianshuActivity.this, "请返回病历本重新打开", Toast.LENGTH_SHORT).show();
        } else {
            HttpFactory.getHealthApi().getHandleAdvance(record_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<YijianshuResp>>() {
                        @Override
                        public void onNext(BaseTResp<YijianshuResp> yijianshuResp) {
                            write2View(yijianshuResp.getData());
                        }
                    });
        }
    }

    private void write2View(YijianshuResp yijianInfo) {
        name.setText(yijianInfo.getName());
        // Only the string "1" maps to 男; any other value, null included, shows 女.
        sex.setText("1".equals(yijianInfo.getSex()) ? "男" : "女");
        age.setText(yijianInfo.getAge() + "");
        phone.setText(yijianInfo.getTelephone());
        doctor.setText(yijianInfo.getDoctorname());
        date.setText(yijianInfo.getA_time());
        // The server diagnosis and the custom diagnosis are joined with ;, so A and B give A;B. An
        // empty or null server value shows only the custom one, and with no custom value the
        // server value is shown as is.
        if (custom_diagnose != null) {
            if (yijianInfo.getDiagnose_info() != null && yijianInfo.getDiagnose_info().length() > 0) {
                chubuzhenduan.setText(yijianInfo.getDiagnose_info() + ";" + custom_diagnose);
            } else {
                chubuzhenduan.setText(custom_diagnose);
            }
        } else {
            chubuzhenduan.setText(yijianInfo.getDiagnose_info());
        }
        yijian.setText(yijianInfo.getDoc_advise());
        // addAll appends to the existing lists, which start empty in initView and grow with each
        // response; a null list in the response would throw here.
        jiancha_list.addAll(yijianInfo.getJiancha());
        jianyan_list.addAll(yijianInfo.getJianyan());
        jiancha_adapter.notifyDataSetChanged();
        jianyan_adapter.notifyDataSetChanged();
    }
}
