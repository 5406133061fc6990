/*
 * Shows the latest blood pressure, blood lipid, blood sugar and weight records on one screen and
 * opens the screens that add each kind. The presenter is created in initPresenter and is asked for
 * data in onResume and from the reload button. It switches the screen between the loading, content
 * and reload panels, then calls getDataSuccess or getDataFail. getDataSuccess fills the four
 * sections independently, showing each only when its record time is present, and labels that time
 * either as a clock time for today or as a number of days ago, computed with daysBetween.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.LastExamResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class LastExamActivity extends BaseActivity<LastExamResp,LastExamPresenter>
    implements LastExamContract.ILastExamView,View.OnClickListener{

    private TextView xueya_result; //血压检测结果
    private TextView xueya_time; //血压检测时间
    private TextView shousuoya;  //收缩压
    private TextView shuzhangya;  //舒张压
    private TextView pingjunya;  //平均压
    private TextView mailv;  //脉率
    private TextView xuezhi_result; //血脂检测结果
    private TextView xuezhi_time; //血脂检测时间
    private TextView zongdanguchun; //总胆固醇
    private TextView gaomiduzhidanbai; //高密度脂蛋白
    private TextView ganyousanzhi; //甘油三酯
    private TextView dimiduzhidanbai; //低密度脂蛋白
    private TextView naozuzhong;   //脑卒中风险
    private TextView xuetang_result;   //血糖检测结果
    private TextView xuetang_time;  //血糖检测时间
    private TextView xuetangzhi; //血糖值
    private TextView leixing; //类型
    private TextView tizhong_result; //体重检测结果
    private TextView tizhong_time; //体重检测时间
    private TextView tizhong; //体重
    private TextView shengao;  //身高
    private TextView bmi;  //BMI
    private TextView mailv_reuslt;  //脉率结果
    private TextView mainlv2;  //脉率状态
    private TextView maicuzhong;  //脉粥样硬化风险
    /**
     * startLoading, stopLoading and showRealoading switch among these three panels. stopLoading
     * leaves the reload panel alone because startLoading has already hidden it.
     */
    private View loading_view;  //加载中视图
    private View content_view;  //内容视图
    private View reloading_view;  //重新加载视图
    private TextView reloading;   //重新加载按钮
    /**
     * Each section has a data view and a no-data view, and getDataSuccess and getDataFail always
     * set the two to opposite visibility.
     */
    private View xueya_nodata;  //血压没有数据
    private View xuezhi_nodata;  //血脂没有数据
    private View xuetang_nodata; //血糖没有数据
    private View tizhong_nodata; //体重没有数据
    private View tizhong_data; //体重有数据
    private View xueya_data; //血压有数据
    private View xuetang_data; //血糖有数据
    private View xuezhi_data; //血脂有数据
    private Button xueya_input;  //血压输入按钮
    private Button xuezhi_input; //血脂输入按钮
    private Button xuetang_input;  //血糖输入按钮
    private Button tizhong_input;  //体重输入按钮


    @Override
    public String getToolBarTitle() {
        return getString(R.string.new_body_check);
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in initView must exist in this layout. Otherwise findViewById returns
        // null, and the setOnClickListener calls there throw.
        return R.layout.user_lastexam;
    }

    @Override
    public void initView(View v){
        xueya_result = (TextView) findViewById(R.id.xueya_result);
        xueya_time = (TextView) findViewById(R.id.xueya_time);
        shousuoya = (TextView) findViewById(R.id.shousuoya);
        shuzhangya = (TextView) findViewById(R.id.shuzhangya);
        pingjunya = (TextView) findViewById(R.id.pingjunya);
        mailv = (TextView) findViewById(R.id.mailv);
        xuezhi_result = (TextView) findViewById(R.id.xuezhi_result);
        xuezhi_time = (TextView) findViewById(R.id.xuezhi_time);
        zongdanguchun = (TextView)findViewById(R.id.zongdanguchun);
        gaomiduzhidanbai = (TextView)findViewById(R.id.gaomiduzhidanbai);
        ganyousanzhi = (TextView)findViewById(R.id.ganyousanzhi);
        dimiduzhidanbai = (TextView)findViewById(R.id.dimiduzhidanbai);
        naozuzhong = (TextView)findViewById(R.id.naozuzhong);
        xuetang_result = (TextView)findViewById(R.id.xuetang_result);
        xuetang_time = (TextView)findViewById(R.id.xuetang_time);
        xuetangzhi = (TextView)findViewById(R.id.xuetangzhi);
        leixing = (TextView)findViewById(R.id.leixing);
        tizhong_result = (TextView)findViewById(R.id.tizhong_result);
        tizhong_time = (TextView)findViewById(R.id.tizhong_time);
        tizhong = (TextView)findViewById(R.id.tizhong);
        shengao = (TextView)findViewById(R.id.shengao);
        bmi = (TextView)findViewById(R.id.bmi);
        mailv_reuslt = (TextView)findViewById(R.id.id_mailv_result);
        mainlv2 = (TextView)findViewById(R.id.id_mainlv2);
        maicuzhong = (TextView)findViewById(R.id.naocuzhong_result);
        reloading = (TextView)findViewById(R.id.reloading);
        xueya_nodata = findViewById(R.id.xueya_nodata);
        xuezhi_nodata = findViewById(R.id.xuezhi_nodata);
        xuetang_nodata = findViewById(R.id.xuetang_nodata);
        tizhong_nodata = findViewById(R.id.tizhong_nodata);
        tizhong_data = findViewById(R.id.tizhong_data);
        xueya_data = findViewById(R.id.xueya_data);
        xuetang_data = findViewById(R.id.xuetang_data);
        xuezhi_data = findViewById(R.id.xuezhi_data);
        loading_view = findViewById(R.id.loading_lay);
        content_view = findViewById(R.id.content_lay);
        reloading_view = findViewById(R.id.reloading_lay);
        xueya_input = (Button)findViewById(R.id.xueya_input);
        xuezhi_input = (Button)findViewById(R.id.xuezhi_input);
        xuetang_input = (Button)findViewById(R.id.xuetang_input);
        tizhong_input = (Button)findViewById(R.id.tizhong_input);
        // All five clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        xueya_input.setOnClickListener(this);
        xuezhi_input.setOnClickListener(this);
        xuetang_input.setOnClickListener(this);
        tizhong_input.setOnClickListener(this);
        reloading.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // onResume and onClick both call mPresenter, so it must be set before either of them runs.
        mPresenter = new LastExamPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Each input button opens the matching add screen. The reload button repeats the request
        // that failed.
        switch (v.getId()){
            case R.id.xueya_input:
                IntentUtil.startActivity(this,new Intent(this,HealthBloodPressAddActivity.class));
                break;
            case R.id.xuezhi_input:
                IntentUtil.startActivity(this,new Intent(this,HealthLipidAddActivity.class));
                break;
            case R.id.xuetang_input:
                IntentUtil.startActivity(this,new Intent(this,HealthSugarAddActivity.class));
                break;
            case R.id.tizhong_input:
                IntentUtil.startActivity(this,new Intent(this,HealthWeightAddActivity.class));
                break;
            case R.id.reloading:
                mPresenter.getPhysicalExamData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume also refreshes the sections after the user returns from one
        // of the add screens opened in onClick.
        mPresenter.getPhysicalExamData();
    }

    private String transferLongToDate(String dateFormat, Long millSec) {
        // Formats in the device's default time zone, the same zone daysBetween shifts into, so the
        // clock time shown for a record agrees with its being counted as today. For example,
        // "HH:mm" applied to a time of 14:05 local gives "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    @Override
    public void startLoading() {
        // Hides the reload panel too, so a retry from that panel goes back to the spinner alone.
        loading_view.setVisibility(View.VISIBLE);
        content_view.setVisibility(View.GONE);
        reloading_view.setVisibility(View.GONE);
    }

    @Override
    public void stopLoading() {
        loading_view.setVisibility(View.GONE);
        content_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRealoading() {
        reloading_view.setVisibility(View.VISIBLE);
        content_view.setVisibility(View.GONE);
        loading_view.setVisibility(View.GONE);
    }

    @Override
    public void getDataSuccess(LastExamResp info) {
        // A section counts as present only when its time field is non-blank. The other fields are
        // then written as sent, without checks of their own.
        if(info.getBp_time() != null && info.getBp_time().trim().length() > 0){
            xueya_nodata.setVisibility(View.GONE);
            xueya_data.setVisibility(View.VISIBLE);
            String str_recommend = info.getPr_result();
            if (str_recommend != null && str_recommend.trim().length() > 0) {
                str_recommend = "、" + str_recommend;
            }
            // A blank or missing result shows "无" (none). This check trims, so a value of only
            // spaces also gives "无".
            if (info.getBlood_pressure_result() != null && !info.getBlood_pressure_result().trim().equals("")) {
                xueya_result.setText(info.getBlood_pressure_result());
            } else {
                xueya_result.setText("无");
            }

            // The time field holds whole seconds and is multiplied by 1000 for Date, so "1000"
            // becomes 1000000 ms. It must be a plain decimal number with no surrounding spaces,
            // because parseLong gets the untrimmed text and throws NumberFormatException
            // otherwise. daysBetween(now, record) is 0 for an entry made earlier today and
            // positive for earlier days, for example 3 when three local midnights have passed.
            int timeDiff = daysBetween(new Date(),new Date(Long.parseLong(info.getBp_time())*1000));
            // Today's entries show their clock time, as in "09:30录入", while older ones show the
            // day count, as in "3天前录入" (entered 3 days ago).
            if(timeDiff == 0){
                xueya_time.setText(transferLongToDate("HH:mm",Long.parseLong(info.getBp_time())*1000)+"录入");
            }else {
                xueya_time.setText(daysBetween(new Date(),new Date(Long.parseLong(info.getBp_time()) * 1000)) + "天前录入");
            }
            shousuoya.setText(info.getSystolic_pressure());
            shuzhangya.setText(info.getDiastolic_pressure());
            pingjunya.setText(info.getPulse_pressure());
            mailv.setText(info.getPr());
            // Unlike the check above, this one does not trim, so a value of only spaces is shown
            // as it stands.
            if (info.getPr_result() != null && !info.getPr_result().equals("")) {
                mainlv2.setText(info.getPr_result());
            } else {
                mainlv2.setText("无");
            }
        }else{
            xueya_nodata.setVisibility(View.VISIBLE);
            xueya_data.setVisibility(View.GONE);
        }
        // Lipids follow the same pattern as blood pressure: bf_time decides which lipid view is
        // shown and is read as seconds.
        if(info.getBf_time() != null && info.getBf_time().trim().length() > 0){
            xuezhi_data.setVisibility(View.VISIBLE);
            xuezhi_nodata.setVisibility(View.GONE);
            if (info.getHyperlipemia() != null && !info.getHyperlipemia().equals("")) {
                xuezhi_result.setText(info.getHyperlipemia());
            } else {
                xuezhi_result.setText("无");
            }

            int timeDiff = daysBetween(new Date(),new Date(Long.parseLong(info.getBf_time())*1000));
            if(timeDiff == 0){
                xuezhi_time.setText(transferLongToDate("HH:mm",Long.parseLong(info.getBf_time())*1000)+"录入");
            }else {
                xuezhi_time.setText(daysBetween(new Date(),new Date(Long.parseLong(info.getBf_time()) * 1000)) + "天前录入");
            }
            zongdanguchun.setText(info.getChol());
            gaomiduzhidanbai.setText(info.getHdl_chol());
            ganyousanzhi.setText(info.getTrig());
            dimiduzhidanbai.setText(info.getCalc_ldl());
            naozuzhong.setText(info.getTc_hdl());
            // Only the tc_hdl result is trimmed before the "无" fallback; the hyperlipemia check
            // above is not.
            if (info.getTc_hdl_result() != null && !info.getTc_hdl_result().trim().equals("")) {
                maicuzhong.setText(info.getTc_hdl_result());
            } else {
                maicuzhong.setText("无");
            }
        }else{
            xuezhi_data.setVisibility(View.GONE);
            xuezhi_nodata.setVisibility(View.VISIBLE);
        }
        // Blood sugar follows the same rule using bg_time, and bg_type is shown as sent.
        if(info.getBg_time() != null && info.getBg_time().trim().length() > 0){
            xuetang_nodata.setVisibility(View.GONE);
            xuetang_data.setVisibility(View.VISIBLE);
            if (info.getResult() != null && !info.getResult().equals("")) {
                xuetang_result.setText(info.getResult());
            } else {
                xuetang_result.setText("无");
            }

            int timeDiff = daysBetween(new Date(),new Date(Long.parseLong(info.getBg_time())*1000));
            if(timeDiff == 0){
                xuetang_time.setText(transferLongToDate("HH:mm",Long.parseLong(info.getBg_time())*1000)+"录入");
            }else{
                xuetang_time.setText(daysBetween(new Date(),new Date(Long.parseLong(info.getBg_time())*1000))+"天前录入");
            }

            xuetangzhi.setText(info.getBlood_glucose());
            leixing.setText(info.getBg_type());
        }else{
            xuetang_nodata.setVisibility(View.VISIBLE);
            xuetang_data.setVisibility(View.GONE);
        }
        // Weight uses up_time as its record time. Weight, height and BMI are shown as sent;
        // nothing is computed here.
        if(info.getUp_time() != null && info.getUp_time().trim().length() > 0){
            tizhong_nodata.setVisibility(View.GONE);
            tizhong_data.setVisibility(View.VISIBLE);
            if (info.getBmi_result() != null && !info.getBmi_result().equals("")) {
                tizhong_result.setText(info.getBmi_result());
            } else {
                tizhong_result.setText("无");
            }
            int timeDiff = daysBetween(new Date(),new Date(Long.parseLong(info.getUp_time())*1000));
            if(timeDiff == 0){
                tizhong_time.setText(transferLongToDate("HH:mm",Long.parseLong(info.getUp_time())*1000)+"录入");
            }else{
                tizhong_time.setText(daysBetween(new Date(),new Date(Long.parseLong(info.getUp_time())*1000))+"天前录入");
            }
            tizhong.setText(info.getWeight());
            shengao.setText(info.getHeight());
            bmi.setText(info.getBmi());
        }else{
            tizhong_nodata.setVisibility(View.VISIBLE);
            tizhong_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFail() {
        // Any failure resets all four sections to their no-data state, whatever was shown before.
        // LastExamPresenter shows the reload panel just before calling this.
        xueya_nodata.setVisibility(View.VISIBLE);
        xuezhi_nodata.setVisibility(View.VISIBLE);
        xuetang_nodata.setVisibility(View.VISIBLE);
        tizhong_nodata.setVisibility(View.VISIBLE);
        tizhong_data.setVisibility(View.GONE);
        xueya_data.setVisibility(View.GONE);
        xuetang_data.setVisibility(View.GONE);
        xuezhi_data.setVisibility(View.GONE);
    }

    @Override
    public void loadSuccess(LastExamResp lastExamResp) {
    }

    @Override
    public void loadFail(String msg) {
    }

    // 以整天（毫秒/86400000）计算两个日期相差的天数
    public static int daysBetween(Date smdate,Date bdate)
    {
        // Both times are shifted into the device's default time zone and cut to whole days
        // before subtracting, so the result counts local midnights crossed, not 24-hour spans.
        // 23:00 and 01:00 local time the next day give 1, while 01:00 and 23:00 on the same day
        // give 0. A later bdate gives a negative value.
        long s = smdate.getTime() + TimeZone.getDefault().getOffset(smdate.getTime());
        long b = bdate.getTime() + TimeZone.getDefault().getOffset(bdate.getTime());
        // Truncating division turns the shifted values into whole days counted in local time, so
        // 86399999 ms gives day 0 and 86400000 ms gives day 1.
        return (int) (s / 86400000L - b / 86400000L);
    }
}
