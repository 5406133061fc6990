/*
 * Shows the details of one examination or test application form. initView inflates the layout,
 * reads applyName, applyType and serial_no from the launching Intent, and chooses which optional
 * rows are visible from applyType. initData uses serial_no and applyType, so it needs initView to
 * have run first; it then fetches the form detail and delivers it on the main thread to
 * write2View. write2View fills every text field through writeText, which puts a placeholder in
 * place of any empty value.
 */
package com.melmerio.person_comm_library.view.health;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.yzp.JianChaDanBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.BaseUserActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ShenQingDanActivity extends BaseUserActivity {
    /**
     * Filled only from the Intent extras in initView; if serial_no or applyType is still null,
     * initData sends no request and the fields keep their layout text.
     */
    private String serial_no;
    private String applyType;
    private String applyName;
    private View view;
    private TextView tvHospital;
    private TextView tvBianhao;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvSex;
    private TextView tvPhone;
    private TextView tvDortoc;
    private TextView tvDate;
    private TextView tvCheckItem;
    private TextView tvLastNum;
    private TextView tvZhaiyao;
    private TextView tvJieguo;
    private TextView tvLinchuang;
    private TextView tvYongliang;
    private TextView tvOtherYaowu;
    private TextView tvBeizhu;
    private TextView tvNotice;
    private TextView tvShousuoya;
    private TextView tvShuzhangya;
    private TextView tvZhusu;
    private TextView tvXianbing;

    /**
     * Row containers whose visibility depends on applyType; the TextViews inside them are written
     * for every type, so switching type only changes what is visible.
     */
    private View llLastNum;
    private View llXueya;
    private View llYongliang;
    private View llOtherYaowu;
    private View llJieguo;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_shenqingdan, null);

        // 查找控件
        tvHospital = ((TextView) view.findViewById(R.id.tv_hospital));
        tvBianhao = ((TextView) view.findViewById(R.id.tv_bianhao));
        tvName = ((TextView) view.findViewById(R.id.tv_name));
        tvSex = ((TextView) view.findViewById(R.id.tv_sex));
        tvAge = ((TextView) view.findViewById(R.id.tv_age));
        tvPhone = ((TextView) view.findViewById(R.id.tv_phone));
        tvDortoc = ((TextView) view.findViewById(R.id.tv_dortoc));
        tvDate = ((TextView) view.findViewById(R.id.tv_date));
        tvCheckItem = ((TextView) view.findViewById(R.id.tv_check_item));
        tvLastNum = ((TextView) view.findViewById(R.id.tv_last_num));
        tvZhaiyao = ((TextView) view.findViewById(R.id.tv_zhaiyao));
        tvJieguo = ((TextView) view.findViewById(R.id.tv_jieguo));
        tvLinchuang = ((TextView) view.findViewById(R.id.tv_linchuang));
        tvYongliang = ((TextView) view.findViewById(R.id.tv_yongliang));
        tvOtherYaowu = ((TextView) view.findViewById(R.id.tv_other_yaowu));
        tvBeizhu = ((TextView) view.findViewById(R.id.tv_beizhu));
        tvNotice = ((TextView) view.findViewById(R.id.tv_notice));
        tvShousuoya = ((TextView) view.findViewById(R.id.tv_shousuoya));
        tvShuzhangya = ((TextView) view.findViewById(R.id.tv_shuzhangya));
        tvZhusu = ((TextView) view.findViewById(R.id.tv_zhusu));
        tvXianbing = ((TextView) view.findViewById(R.id.tv_xianbingshi));

        llJieguo = view.findViewById(R.id.ll_jieguo);
        llLastNum = view.findViewById(R.id.ll_last_num);
        llXueya = view.findViewById(R.id.ll_xueya);
        llYongliang = view.findViewById(R.id.ll_yongliang);
        llOtherYaowu = view.findViewById(R.id.ll_other_yaowu);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            applyName = extras.getString("applyName");
            applyType = extras.getString("applyType");
            serial_no = extras.getString("serial_no");
        }

        // 根据申请单类型显示不同项
        if (applyType != null) {
            // Type "1" shows the last-number, blood-pressure, dosage and other-drug rows and hides
            // the result row and the notice. Any other non-null type does the reverse. A null type
            // leaves every row as the layout declares it.
            if (applyType.equals("1")) {
                llLastNum.setVisibility(View.VISIBLE);
                llXueya.setVisibility(View.VISIBLE);
                llYongliang.setVisibility(View.VISIBLE);
                llOtherYaowu.setVisibility(View.VISIBLE);
                llJieguo.setVisibility(View.GONE);

                tvNotice.setVisibility(View.GONE);
            } else {
                llLastNum.setVisibility(View.GONE);
                llXueya.setVisibility(View.GONE);
                llYongliang.setVisibility(View.GONE);
                llOtherYaowu.setVisibility(View.GONE);
                llJieguo.setVisibility(View.VISIBLE);

                tvNotice.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    protected String setTitle() {
        return "检验检查申请单";
    }

    @Override
    protected void initData() {
        if (serial_no == null || applyType == null) {
            return;
        }
        // observeOn moves the result to the main thread because write2View updates views. Only
        // onNext is overridden here.
        HttpFactory.getHealthApi().getApplyDetail(serial_no, applyType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<JianChaDanBean>() {
                    @Override
                    public void onNext(JianChaDanBean jianChaDanBean) {
                        write2View(jianChaDanBean.getData());
                    }
                });

    }

    /**
     * applyType is non-null here, because initData returns before requesting when it is null. A
     * null data entity leaves the form untouched.
     */
    private void write2View(JianChaDanBean.DataEntity dataEntity) {
        if (dataEntity == null) {
            return;
        }
        String item = "";
        // Type "2" carries a list of check items. Each name is followed by a line break, so items
        // "X" and "Y" become "X\r\nY\r\n". Other types use the entity's single item_name.
        if (applyType.equals("2")) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    getResources().getColor(R.color.common_red));
            SpannableStringBuilder spaString = new SpannableStringBuilder(
                    getResources().getString(R.string.check_condition));
            // Colours characters 0 to 6 of the check_condition string red; setSpan needs that
            // string to be at least seven characters long.
            spaString.setSpan(foregroundColorSpan, 0, 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNotice.setText(spaString);

            List<JianChaDanBean.CheckItem> items = dataEntity.getItem();
            // An empty item list leaves item empty, so the check item field shows the placeholder
            // while every other field is still written.
            for (JianChaDanBean.CheckItem i : items) {
                item += i.getItem_name() + "\r\n";
            }
        } else {
            item = dataEntity.getItem_name();
        }

        writeText(tvName, dataEntity.getName());
        writeText(tvHospital, dataEntity.getHos_name());
        // The "NO." prefix means this field is never blank, so it never shows the placeholder,
        // even when serial_no is empty.
        writeText(tvBianhao, "NO." + serial_no);
        // Comparing from the literal side keeps a null sex from throwing; only "1" selects the
        // first label, and null or any other value selects the second.
        writeText(tvSex, "1".equals(dataEntity.getSex()) ? "男" : "女");
        writeText(tvAge, dataEntity.getAge());
        writeText(tvPhone, dataEntity.getTelephone());
        writeText(tvDortoc, dataEntity.getDoctorname());
        writeText(tvDate, dataEntity.getA_time());
        writeText(tvCheckItem, item);
        writeText(tvLastNum, dataEntity.getLast_no());
        writeText(tvZhaiyao, dataEntity.getSummary());
        writeText(tvShousuoya, dataEntity.getSystolic());
        writeText(tvShuzhangya, dataEntity.getDiastolic());
        writeText(tvLinchuang, dataEntity.getDiagnosis());
        writeText(tvZhusu, dataEntity.getMain_diag());
        writeText(tvXianbing, dataEntity.getIll_history());
        // 洋地黄 地高辛
        if (dataEntity.getFoxglove_dosage() != null
                && !dataEntity.getFoxglove_dosage().equals("")) {
            writeText(tvYongliang, "由" + dataEntity.getFoxglove_begin() + "至"
                    + dataEntity.getFoxglove_end() + "，共用"
                    + dataEntity.getFoxglove_dosage() + "g");
        } else {
            writeText(tvYongliang, dataEntity.getFoxglove_dosage());
        }

        // 其他药物
        if (dataEntity.getOther() != null && !dataEntity.getOther().equals("")) {
            writeText(
                    tvOtherYaowu,
                    dataEntity.getOther() + "，由" + dataEntity.getOther_begin()
                            + "至" + dataEntity.getOther_end() + "共用"
                            + dataEntity.getOther_dosage());
        } else {
            writeText(tvOtherYaowu, dataEntity.getOther());
        }

        writeText(tvBeizhu, dataEntity.getRemark());
        writeText(tvJieguo, dataEntity.getCheck_result());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 给文本框写内容
     */
    private void writeText(TextView tv, String value) {
        // trim makes whitespace-only values such as "  " count as empty, so null, "" and blanks
        // all show the same placeholder text.
        if (value == null || value.trim().length() == 0) {
            value = "无相关数据";
        }
        tv.setText(value);
    }

}
