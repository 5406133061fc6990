/*
 * Binds group announcements to rows showing the title, plain-text content and modification time.
 * Markup and line breaks are stripped from the content before it is shown. The time goes through
 * the same seconds-to-milliseconds step as the FAQ list but uses a different Tools formatter.
 */
package com.melmerio.app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.qun.QunGongGaoBeanData;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

/**
 * 群公告
 */
@SuppressLint("NewApi")
public class QunGongGaoListAdapter extends IBaseAdapter<QunGongGaoBeanData> {

    private Context context;

    public QunGongGaoListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.qun_gong_gao_item, null);
            holder.gong_gao_title = (TextView) convertView.findViewById(R.id.gong_gao_title);
            holder.create_time = (TextView) convertView.findViewById(R.id.create_time);
            holder.gong_gao_content = (TextView) convertView.findViewById(R.id.gong_gao_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QunGongGaoBeanData dataVo = mList.get(position);
        // A null entry skips binding, so a recycled view keeps the previous announcement's text.
        if (dataVo != null) {
            holder.gong_gao_title.setText(dataVo.getTitle());
            // Strips HTML tags, line feeds, carriage returns and &nbsp; before trimming. The tag
            // pattern is non-greedy, so "<b>hi</b>" loses each tag separately and keeps "hi".
            // &nbsp; is removed rather than turned into a space, so "a&nbsp;b" becomes "ab".
            holder.gong_gao_content.setText(dataVo.getNotice_content().replaceAll("\\<.*?>|\\n|&nbsp;|\\r","").trim());
            // mtime, not ctime, supplies the time. It is read as seconds and multiplied by 1000,
            // so "60" becomes 60000 ms. Null or non-numeric text throws NumberFormatException.
            holder.create_time.setText(Tools.getMillisecondToDate_hms(Long.parseLong(dataVo.getMtime())*1000));
        }
        return convertView;
    }

    class ViewHolder {
        TextView gong_gao_title;
        TextView create_time;
        TextView gong_gao_content;
    }

}
