/*
 * Binds each reminder message to a list row and decides where a tap on that row leads. convert
 * shows the content of the first data entry and a shortened time. It then branches on the
 * message's sysType to set a link label in tv_jump and to store a target activity class, and
 * sometimes an extras Bundle, on the matching item in mData. WarmActivity reads these stored
 * values in its click handler, so a row has a target only after it has been bound once. getTime
 * shortens the server timestamp for display.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.home.healthrecord.CheckReportActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthBloodPressAddActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthBloodPressureActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthBloodSugarActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthLifeStyleNewActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthReportActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthSugarAddActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthlipidActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HistoryInfoNewActivity;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person.view.activity.index.bloodpresmanage.MedicationRemindersActivity;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseActivity;
import com.melmerio.person_comm_library.model.bean.resp.WarmResp;
import com.melmerio.person_comm_library.view.health.ChufangActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import java.util.Date;
import java.util.List;

public class WarmActivityAdapter extends BaseQuickAdapter<WarmResp> {
    Context mContext;

    public WarmActivityAdapter(int layoutResId, List<WarmResp> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WarmResp warmResp) {
        // Only the first element of the content's data list is read, here and in every branch
        // below.
        String content = warmResp.getContent().getData().get(0).getContent();

        baseViewHolder.setText(R.id.sysmsg_date, getTime(warmResp.getCtime()));

        TextView textView = baseViewHolder.getView(R.id.sysmsg_content);
        // These defaults are set before the branch. A sysType that matches no branch still shows
        // its text. Clearing tv_jump stops a recycled row view from keeping the previous row's
        // label.
        baseViewHolder.setText(R.id.sysmsg_content, content);
        baseViewHolder.setText(R.id.tv_jump, "");

        // doctor_batch_push-医生端推送  registered_reminds-完善个人信息提醒  medication_remind-用药提醒  consultRemind-问诊提醒  recipeNotify-处方 medicalNotify-器械消息
        if ("doctor_batch_push".equals(warmResp.getContent().getSysType())) {
            // The server text carries the two characters backslash and n, and this turns them into
            // real line breaks. Only this type gets that conversion.
            baseViewHolder.setText(R.id.sysmsg_content, content.replace("\\n", "\n"));
            baseViewHolder.setText(R.id.tv_jump, "");
        } else if ("registered_reminds".equals(warmResp.getContent().getSysType())) {
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "去完善>>");
            //个人信息
            mData.get(baseViewHolder.getLayoutPosition()).setCls(UserInfoActivity.class);
        } else if ("medication_remind".equals(warmResp.getContent().getSysType())) {
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "查看用药设置>>");
            Bundle bundle = new Bundle();
            // Types "1" and "2" both open MedicationRemindersActivity and differ only in the
            // "type" extra. For any other type the label still shows, but no target is set.
            if ("1".equals(warmResp.getContent().getData().get(0).getType())) {
                bundle.putString("type", "1");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(MedicationRemindersActivity.class);
                mData.get(baseViewHolder.getLayoutPosition()).setBundle(bundle);
            } else if ("2".equals(warmResp.getContent().getData().get(0).getType())) {
                bundle.putString("type", "2");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(MedicationRemindersActivity.class);
                mData.get(baseViewHolder.getLayoutPosition()).setBundle(bundle);
            }
        } else if ("consultRemind".equals(warmResp.getContent().getSysType())) {
            baseViewHolder.setText(R.id.sysmsg_content, content);

            // A type other than "1" or "2" leaves tv_jump empty and sets no target.
            if ("1".equals(warmResp.getContent().getData().get(0).getType())) {//免费咨询
                baseViewHolder.setText(R.id.tv_jump, "免费咨询>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(FreeAdviseActivity.class);
            } else if ("2".equals(warmResp.getContent().getData().get(0).getType())) {//查找医生
                baseViewHolder.setText(R.id.tv_jump, "查找医生>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(NetHospitalActivity.class);
            }
        } else if ("recipeNotify".equals(warmResp.getContent().getSysType())) {//处方
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "购买处方药>>");
            Bundle bundle = new Bundle();
            bundle.putString("applyID", warmResp.getContent().getData().get(0).getApply_id());//申请记录id
            // key_from is "0" only when the type is "5", and "1" for every other type, including a
            // null one. The extra fromActivity is added to every prescription bundle.
            if (!"5".equals(warmResp.getContent().getData().get(0).getType())) {
                bundle.putString("key_from", "1");
            }else{
                bundle.putString("key_from", "0");
            }
            bundle.putString("fromActivity","system_msg_activity");
            mData.get(baseViewHolder.getLayoutPosition()).setCls(ChufangActivity.class);
            mData.get(baseViewHolder.getLayoutPosition()).setBundle(bundle);
        } else if ("medicalNotify".equals(warmResp.getContent().getSysType())) {//器械单
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "购买器械>>");
            Bundle bundle = new Bundle();
            // The goods detail URL from the message is passed to MallWebAcivity under the extra
            // key linsi_content.
            bundle.putString("linsi_content", warmResp.getContent().getData().get(0).getGoods_detail_url());
            mData.get(baseViewHolder.getLayoutPosition()).setCls(MallWebAcivity.class);
            mData.get(baseViewHolder.getLayoutPosition()).setBundle(bundle);
        } else if ("lifestyleReminds".equals(warmResp.getContent().getSysType())) {//生活方式
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "去完善>>");
            // Lifestyle, medical history, report and health plan reminders set only a class, so
            // the click handler starts them without extras.
            mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthLifeStyleNewActivity.class);
        } else if ("medicalHistoryReminds".equals(warmResp.getContent().getSysType())) {//病史
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "去完善>>");
            mData.get(baseViewHolder.getLayoutPosition()).setCls(HistoryInfoNewActivity.class);
        } else if ("bodyCheckTips".equals(warmResp.getContent().getSysType())) {//血压 血糖 血脂
            baseViewHolder.setText(R.id.sysmsg_content, content);
            String category = warmResp.getContent().getData().get(0).getCategory();
            // category is parsed as an integer, and the number picks one of three ten-code ranges.
            // For example, "11003" gives 11003, which falls inside 11000 to 11009, so the row
            // links to the blood sugar screen. A code outside all three ranges keeps tv_jump empty
            // and sets no target.
            int cate = Integer.valueOf(category);
            if (cate >= 10000 && cate <= 10009) {
                baseViewHolder.setText(R.id.tv_jump, "查看我的血压>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthBloodPressureActivity.class);
            } else if (cate >= 11000 && cate <= 11009) {
                baseViewHolder.setText(R.id.tv_jump, "查看我的血糖>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthBloodSugarActivity.class);
            } else if (cate >= 12000 && cate <= 12009) {
                baseViewHolder.setText(R.id.tv_jump, "查看我的血脂>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthlipidActivity.class);
            }
        } else if ("monitoringReport".equals(warmResp.getContent().getSysType())) {//检测报告
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "查看详细>>");
            mData.get(baseViewHolder.getLayoutPosition()).setCls(CheckReportActivity.class);
        } else if ("healthSolutions".equals(warmResp.getContent().getSysType())) {//健康方案
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "查看详细>>");
            mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthReportActivity.class);
        } else if ("healthRemind".equals(warmResp.getContent().getSysType())) {//提醒
            baseViewHolder.setText(R.id.sysmsg_content, content);

            // A type other than "1" or "2" leaves tv_jump empty and sets no target.
            if ("1".equals(warmResp.getContent().getData().get(0).getType())) {//录入血压
                baseViewHolder.setText(R.id.tv_jump, "录入血压>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthBloodPressAddActivity.class);
            } else if ("2".equals(warmResp.getContent().getData().get(0).getType())) {//录入血糖
                baseViewHolder.setText(R.id.tv_jump, "录入血糖>>");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(HealthSugarAddActivity.class);
            }
        } else if ("medical_remind".equals(warmResp.getContent().getSysType())) {//用药提醒
            // This branch mirrors medication_remind, with the same type values, extras and target,
            // and differs only in its label.
            baseViewHolder.setText(R.id.sysmsg_content, content);
            baseViewHolder.setText(R.id.tv_jump, "设置用药提醒>>");
            Bundle bundle = new Bundle();
            if ("1".equals(warmResp.getContent().getData().get(0).getType())) {
                bundle.putString("type", "1");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(MedicationRemindersActivity.class);
                mData.get(baseViewHolder.getLayoutPosition()).setBundle(bundle);
            } else if ("2".equals(warmResp.getContent().getData().get(0).getType())) {
                bundle.putString("type", "2");
                mData.get(baseViewHolder.getLayoutPosition()).setCls(MedicationRemindersActivity.class);
                mData.get(baseViewHolder.getLayoutPosition()).setBundle(bundle);
            }
        }
    }

    /**
     * 返回时间：当天只返回时分，否则返回日期
     */
    private String getTime(String date) {
        // A value containing exactly one space is split into a day part and a time part. If the
        // day part equals today formatted by DateUtil.formatDate, only the time is shown;
        // otherwise only the day is shown. A null or empty value, a value without a space, or one
        // that splits into more than two parts is returned unchanged.
        if (StringUtil.isNotEmpty(date) && date.contains(" ")) {//判断时间
            String[] dateArray = date.split(" ");
            if (dateArray.length == 2) {
                String currentDate = DateUtil.formatDate(new Date());
                if (currentDate.equals(dateArray[0])) {
                    date = dateArray[1];
                } else {
                    date = dateArray[0];
                }
            }
        }
        return date;
    }
}
