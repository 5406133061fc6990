/*
 * Builds expert team rows from ExpertListBean items: a team image, team name, hospital, synopsis,
 * and the lead member's name followed by a fixed suffix. Views are cached per row in a ViewHolder
 * tag. The image is loaded only when the image string is non-empty. Otherwise any pending load on
 * the recycled ImageView is cancelled and the image cleared, so the row does not show another
 * item's picture.
 */
package com.melmerio.app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.diagnose.ExpertListBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.m.melmerio.R;

@SuppressLint("NewApi")
public class ExpertTeamListAdapter extends IBaseAdapter<ExpertListBean> {

    private Context context;
    /**
     * Created once and reused for every team image. It only enables disc caching and sets no
     * placeholder or failure image.
     */
    private DisplayImageOptions displayImageOptions;

    public ExpertTeamListAdapter(final Context context) {
        super(context);
        this.context = context;
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .build();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.expert_teamlist_item, null);
            holder.doctor_imgicon = (ImageView) convertView.findViewById(R.id.doctor_imgicon);
            holder.expert_name = (TextView) convertView.findViewById(R.id.expert_name);
            holder.hos_name = (TextView) convertView.findViewById(R.id.hos_name);
            holder.expert_tv = (TextView) convertView.findViewById(R.id.expert_tv);
            // Turning off focus on these text views keeps them from taking focus inside the list
            // row, so touches reach the row itself.
            holder.hos_name.setFocusable(false);
            holder.expert_tv.setFocusable(false);
            holder.chief_expert_name = (TextView) convertView.findViewById(R.id.chief_expert_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExpertListBean dataVo = mList.get(position);

        if (dataVo != null) {
            // An empty string means the team has no image. The value is used as a full URL with no
            // prefix added.
            if(!dataVo.getImages().equals("")) {
                ImageLoader.getInstance().displayImage(dataVo.getImages(), holder.doctor_imgicon, displayImageOptions);
            } else {
                // A recycled ImageView may still have an unfinished load for an earlier item's
                // URL. Cancelling it stops that picture from appearing after the view is cleared.
                ImageLoader.getInstance().cancelDisplayTask(holder.doctor_imgicon);
                holder.doctor_imgicon.setImageDrawable(null);
            }
            holder.expert_name.setText(dataVo.getTeam_name());
            holder.hos_name.setText(dataVo.getHos_name());
            holder.expert_tv.setText(dataVo.getSynopsis());
            // The label is the name with the fixed suffix appended, with no separator.
            holder.chief_expert_name.setText(dataVo.getName()+"团队");

        }

        return convertView;
    }


    /**
     * Caches the five child views of one team row.
     */
    class ViewHolder {
        ImageView doctor_imgicon;
        TextView expert_name;
        TextView hos_name;
        TextView expert_tv;
        TextView chief_expert_name;
    }

}
