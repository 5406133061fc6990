/*
 * Shows department entries (Departments beans) as diagnosepop_item rows, each with an icon, a name
 * and a state image. The highlight depends on fromtype. When it is 1, the row whose position
 * equals the static DiagnosePop.select_item is highlighted. Any other fromtype uses
 * DiagnosePop.recommend_item. The adapter only reads those static fields, so the owner must update
 * them and then refresh the list for the highlight to move.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.app.common.customview.DiagnosePop;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.m.melmerio.R;

public class DepartmentListAdapter extends IBaseAdapter<Departments> {

    private Context context;
    int fromtype;
    private Handler mHandler;
    /**
     * Shared by every icon load in this adapter, built once in the constructor.
     */
    DisplayImageOptions options;

    public DepartmentListAdapter(final Context context,Handler mHandler,int fromtype) {
        super(context);
        this.context = context;
        this.mHandler = mHandler;
        this.fromtype=fromtype;

        // The same default icon stands in while loading, for an empty URI and on failure, so a
        // recycled row never keeps a stale icon. RGB_565 uses 2 bytes per pixel instead of 4 and
        // has no alpha channel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defalut_pop_icon)
                .showImageForEmptyUri(R.drawable.defalut_pop_icon)
                .showImageOnFail(R.drawable.defalut_pop_icon)
                .cacheInMemory(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.diagnosepop_item, null);
            holder.department_icon = (ImageView) convertView.findViewById(R.id.department_icon);
            holder.deprtment_type = (TextView) convertView.findViewById(R.id.deprtment_type);
            holder.deprtment_state = (ImageView) convertView.findViewById(R.id.deprtment_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Departments dataVo = mList.get(position);
        if (dataVo != null) {
            ImageLoader.getInstance().displayImage(dataVo.getIcon(),holder.department_icon,options);
            holder.deprtment_type.setText(dataVo.getDept_name());
            // Every row first gets the unselected look, because a recycled view may still carry
            // the previous row's highlight.
            holder.deprtment_state.setVisibility(View.GONE);
            holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.profession_c));
            // Example: with fromtype 1 and select_item 2, only the row at position 2 gets the
            // select_cur colour and a visible state image. The recommend_item value is ignored.
            if(fromtype==1) {
                if (DiagnosePop.select_item == position) {
                    holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
                    holder.deprtment_state.setVisibility(View.VISIBLE);
                }
            }else{
                if(DiagnosePop.recommend_item == position){
                    holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
                    holder.deprtment_state.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }



    class ViewHolder {
        ImageView department_icon;
        TextView deprtment_type;
        ImageView deprtment_state;
    }


}
