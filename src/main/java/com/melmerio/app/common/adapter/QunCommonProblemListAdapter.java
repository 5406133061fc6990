/*
 * Binds group FAQ entries to rows showing the title and creation date, reusing a cached ViewHolder
 * on recycled views.
 */
package com.melmerio.app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.qun.QunInfoBeanData;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

/**
 * 群常见问题
 */
@SuppressLint("NewApi")
public class QunCommonProblemListAdapter extends IBaseAdapter<QunInfoBeanData> {

    private Context context;

    public QunCommonProblemListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null root, so the layout attributes on the row's root are dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.qun_common_problem_item, null);
            holder.common_problem_title = (TextView) convertView.findViewById(R.id.common_problem_title);
            holder.common_problem_date = (TextView) convertView.findViewById(R.id.common_problem_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QunInfoBeanData dataVo = mList.get(position);
        // A null entry skips binding, so a recycled row keeps its previous contents.
        if (dataVo != null) {
            holder.common_problem_title.setText(dataVo.getTitle());
            // ctime is taken as seconds and multiplied by 1000 for the millisecond formatter, so
            // "1" becomes 1000. Null or non-numeric text throws NumberFormatException. The
            // multiplication is done in long, so normal second counts do not overflow.
            holder.common_problem_date.setText(Tools.getMillisecondToDate_(Long.parseLong(dataVo.getCtime())*1000));
        }
        return convertView;
    }

    class ViewHolder {
        TextView common_problem_title;// 标题
        TextView common_problem_date;//日期

    }
}
