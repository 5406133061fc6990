/*
 * Binds department rows for the DiagnosePop drop-down, showing each department's icon and name. It
 * marks at most one row as chosen, by colour and a visible state image. The adapter does not hold
 * the chosen row itself. It compares each row's position with static fields on DiagnosePop, so the
 * pop-up must update those fields and rebind the list for the mark to move.
 */
package com.melmerio.network_hospital.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.network_hospital.R;
import com.melmerio.network_hospital.widget.DiagnosePop;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class DepartmentListAdapter extends IBaseAdapter<Departments> {
    /**
     * A value of 1 makes the mark follow DiagnosePop.select_item; any other value makes it follow
     * DiagnosePop.recommend_item.
     */
    int fromtype;
    private Context context;
    private Handler mHandler;

    public DepartmentListAdapter(Context context, Handler handler, int type) {
        super(context);
        this.context = context;
        this.mHandler = handler;
        this.fromtype = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated once and its ViewHolder is kept as the view's tag, so recycled
        // views skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater lInflater = LayoutInflater.from(context);
            convertView = lInflater.inflate(R.layout.diagnosepop_item, null);
            holder.department_icon = (ImageView) convertView
                    .findViewById(R.id.department_icon);
            holder.deprtment_type = (TextView) convertView
                    .findViewById(R.id.deprtment_type);
            holder.deprtment_state = (ImageView) convertView
                    .findViewById(R.id.deprtment_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips binding, so a recycled view keeps whatever the row it last showed
        // left in it.
        Departments dataVo = mList.get(position);
        if (dataVo != null) {
            GlideImageLoaderUtil.displayDefalutImage(mContext, dataVo.getIcon(), holder.department_icon);
            holder.deprtment_type.setText(dataVo.getDept_name());
            // Colour and state image are reset on every bind, because a recycled view may still
            // carry the highlight of the row it held before.
            holder.deprtment_state.setVisibility(View.GONE);
            holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.profession_c));
            // Example: with fromtype 1 and select_item 2, only position 2 gets the select_cur
            // colour and the visible state image; every other row keeps profession_c and a hidden
            // image.
            if (fromtype == 1) {
                if (DiagnosePop.select_item == position) {
                    holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
                    holder.deprtment_state.setVisibility(View.VISIBLE);
                }
            } else {
                if (DiagnosePop.recommend_item == position) {
                    holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
                    holder.deprtment_state.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView department_icon, deprtment_state;
        TextView deprtment_type;
    }

}
