/*
 * Lists medication reminders, showing each title and a reminder line that depends on the entry's
 * switch. When the switch is on, the line is a two-colour text built from a string template and
 * the entry's time; when it is off, the line is a fixed closed message. Also has a regex helper
 * that tests whether a string is all digits.
 */
package com.melmerio.app.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.MedicationRemindersBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MedicationRemindersAdapter extends IBaseAdapter<MedicationRemindersBean> {
    private Activity context;
    private String next_pharmacy_remind;
    public MedicationRemindersAdapter(Activity context) {
        super(context);
        this.context=context;
       // The template is read once here, so the reminder text follows the locale that was active
       // when the adapter was built.
       next_pharmacy_remind=context.getString(R.string.next_pharmacy_remind);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_remind, null);
            holder.tv_pharmacy_name = (TextView) convertView.findViewById(R.id.tv_pharmacy_name);
            holder.tv_remind_desc = (TextView) convertView.findViewById(R.id.tv_remind_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MedicationRemindersBean dataVo = mList.get(position);
        if (dataVo != null) {
            // Only the exact string "1" counts as on; null, "0" or any other value takes the
            // closed branch.
            if(dataVo.getRemind_switch()!=null&&dataVo.getRemind_switch().equals("1")){
                 if(dataVo.getTime()==null){
                  // Cleared explicitly so a recycled row does not keep a previous entry's time.
                  holder.tv_remind_desc.setText("");
                 }else{
                     // The template and the time are passed with the gray and green colour ids,
                     // and Tools.getDifferenceColorText decides how they combine.
                     holder.tv_remind_desc.setText(Tools.getDifferenceColorText(context,next_pharmacy_remind,dataVo.getTime(), R.color.index_info_small_color_gray,R.color.common_green));
                 }


            }else{
                holder.tv_remind_desc.setText(R.string.remind_close);
            }
            holder.tv_pharmacy_name.setText(dataVo.getTitle());
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_pharmacy_name;// 药房名称
        TextView tv_remind_desc;//提醒方式
    }

    /**
     * 正则表达式判断是否为数字
     */
    public boolean isNumeric(String str) {
        // "[0-9]*" with matches() needs the whole string to be digits. "123" gives true, "12a" and
        // "-1" give false, and the empty string gives true because * allows zero digits. A null
        // argument throws. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
