/*
 * Fills a ListView with a person's disease records. Each row shows the name and a detail line
 * built from the record's medication code and treatment code. With exactly one record, the row
 * gets an arrow and opens the disease detail screen of HistoryInfoActivity; with several, rows are
 * plain. Views are reused through a holder stored as the row's tag.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;

import java.util.ArrayList;
import java.util.List;

public class UserRecordAdapter extends BaseAdapter {
    private Context mContext;
    List<HistoryIllInfo.DataEntity.UserRecordEntity> records = new ArrayList<>();

    public UserRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the list; the ListView redraws once notifyDataSetChanged is called.
     */
    public void setData(List<HistoryIllInfo.DataEntity.UserRecordEntity> data) {
        this.records = data;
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        String isGetDrug="";
        String situation="";
        // A new row is inflated and its views cached in the tag; a reused row takes its cached
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cur_ill_item, null);
            viewHolder.illName = (TextView) convertView.findViewById(R.id.id_ill_name);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.id_ill_detail);
            viewHolder.right_expand = (ImageView) convertView.findViewById(R.id.id_right_icon1);
            viewHolder.cur_ill_view = convertView.findViewById(R.id.cur_ill_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.illName.setText(records.get(position).getName());
        //服药情况
        if (records.get(position).getTaking_meds().equals("-1")) {
            // Medication code "-1" reads the negative situation codes -1 to -4, code "1" reads 1
            // to 3, and code "0" ignores the situation. Any other code, or an unlisted situation,
            // leaves that part empty.
            isGetDrug=mContext.getString(R.string.no_get_drug);
            //接受治疗情况
            if(records.get(position).getSituation().equals("-1")){
                situation=mContext.getString(R.string.situation_economy);
            }else if(records.get(position).getSituation().equals("-2")){
                situation=mContext.getString(R.string.situation_effect);
            }else if(records.get(position).getSituation().equals("-3")){
                situation=mContext.getString(R.string.situation_no_requirment);
            }else if(records.get(position).getSituation().equals("-4")){
                situation=mContext.getString(R.string.situation_no_eat_drug);
            }

        }else if (records.get(position).getTaking_meds().equals("0")) {
            isGetDrug=mContext.getString(R.string.perfect);
        } else if (records.get(position).getTaking_meds().equals("1")) {
             isGetDrug=mContext.getString(R.string.get_drug);
            if(records.get(position).getSituation().equals("1")){
                situation=mContext.getString(R.string.situation_good);
            }else if(records.get(position).getSituation().equals("2")){
                situation=mContext.getString(R.string.situation_common);
            }else if(records.get(position).getSituation().equals("3")){
                situation=mContext.getString(R.string.situation_no_use);
            }
        }
        // Example: medication "1" with situation "2" shows get_drug, "、", then situation_common.
        // If either part is empty, the two join with no separator.
        if(!isGetDrug.equals("")&&!situation.equals("")) {
            viewHolder.detail.setText(isGetDrug + "、" + situation);
        }else{
            viewHolder.detail.setText(isGetDrug + situation);
        }
        // a single record is clickable and opens the sick detail
        if (records.size() == 1) {
            viewHolder.right_expand.setVisibility(View.VISIBLE);
            // The listener casts the context to HistoryInfoActivity, so a single-record list must
            // be shown there.
            viewHolder.cur_ill_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ((HistoryInfoActivity) mContext).navigateToSickDetail();
                }
            });
            // An empty detail, or one whose text contains "待完善", is replaced by the fill-in
            // prompt.
            if (isGetDrug.equals("") && situation.equals("")) {
                viewHolder.detail.setText("请填写");
            }
            if(isGetDrug.contains("待完善")||situation.contains("待完善")){
                viewHolder.detail.setText("请填写");
            }
        } else {
            // Reset for reused rows, which may still carry the arrow and listener from a
            // single-record list.
            viewHolder.right_expand.setVisibility(View.INVISIBLE);
            viewHolder.cur_ill_view.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only when a row is inflated.
     */
    private static class ViewHolder {
        TextView illName;
        TextView detail;
        ImageView right_expand;
        View cur_ill_view;
    }
}
