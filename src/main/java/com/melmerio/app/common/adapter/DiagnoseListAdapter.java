/*
 * Builds each doctor row from Doctors beans, using the same diagnose_list_item layout and
 * ViewHolder recycling as the collected-doctor adapter. Labels here use smaller text and no bottom
 * margin, and doc_layout's params are never changed. The online-state icon and queue count depend
 * on a stored user id read through SpTools under "key_user_id". With no id, the state icon is
 * hidden and the avatar stays fully opaque. Avatars load from ServiceURL.ImgUri plus the image
 * path, with disc caching and a fallback image on failure.
 */
package com.melmerio.app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.diagnose.Doctors;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.customview.XCFlowLayout;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.m.melmerio.R;

@SuppressLint("NewApi")
public class DiagnoseListAdapter extends IBaseAdapter<Doctors> {

    private Context context;
    /**
     * Built once in the constructor and reused for every avatar load.
     */
    private DisplayImageOptions displayImageOptions;

    public DiagnoseListAdapter(final Context context) {
        super(context);
        this.context = context;
        // Only a failure image is set. No placeholder is configured for loading or for an empty
        // URI.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .showImageOnFail(R.drawable.default_doctor_loading_icon)
                .build();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.diagnose_list_item, null);
            holder.doctor_imgicon = (RoundImageView) convertView.findViewById(R.id.doctor_imgicon);
            holder.back = (ImageView) convertView.findViewById(R.id.back);
            holder.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
            holder.profession = (TextView) convertView.findViewById(R.id.profession);
            holder.hos_name = (TextView) convertView.findViewById(R.id.hos_name);
            holder.expert_tv = (TextView) convertView.findViewById(R.id.expert_tv);
            holder.label_layout = (XCFlowLayout) convertView.findViewById(R.id.label_layout);
            holder.queue_layout = (LinearLayout) convertView.findViewById(R.id.queue_layout);
            holder.doc_layout = (RelativeLayout) convertView.findViewById(R.id.doc_layout);
            // With focus turned off, these text views do not take focus inside the list row, so
            // touches reach the row itself.
            holder.hos_name.setFocusable(false);
            holder.expert_tv.setFocusable(false);
            holder.departments_nameid = (TextView) convertView.findViewById(R.id.departments_nameid);
            holder.doctor_state = (ImageView) convertView.findViewById(R.id.doctor_state);
            holder.queue_tv = (TextView) convertView.findViewById(R.id.queue_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Doctors dataVo = mList.get(position);
        String str = dataVo.getIdentity();
        if (str != null && !str.equals("")) {
            // Removes labels left from the previous item on a recycled row before adding this
            // item's labels.
            holder.label_layout.removeAllViews();
            holder.label_layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.rightMargin = ILCommonUtil.dip2px(context, 10);
            // Labels get a right margin of 10 after dip2px and no bottom margin, so rows pack
            // tighter than in the collected-doctor list.
            layoutparams.bottomMargin = ILCommonUtil.dip2px(context, 0);

            // Comma-separated labels, background colour cycles every three labels
            String[] lables = str.split(",");
            // Example: "X,Y,Z" maps to color1, color2, color3, and a fourth label would wrap back
            // to color1. Text size 8 is in SP.
            for (int i = 0; i < lables.length; i++) {
                TextView textview = new TextView(context);
                textview.setPadding(5, 0, 5, 0);
                textview.setTextSize(8);
                if (i % 3 == 2) {
                    textview.setTextColor(context.getResources().getColor(R.color.white));
                    textview.setBackgroundResource(R.color.color3);
                } else if (i % 3 == 1) {
                    textview.setTextColor(context.getResources().getColor(R.color.white));
                    textview.setBackgroundResource(R.color.color2);

                } else if (i % 3 == 0) {
                    textview.setTextColor(context.getResources().getColor(R.color.white));
                    textview.setBackgroundResource(R.color.color1);
                }

                textview.setText(lables[i]);
                holder.label_layout.addView(textview, layoutparams);
            }

        } else {
            // Only the labels are hidden here. doc_layout keeps whatever params it already has.
            holder.label_layout.setVisibility(View.GONE);
        }
        if (dataVo != null) {
            // The avatar URL is ImgUri concatenated with the item's image path.
            ImageLoader.getInstance()
                    .displayImage(ServiceURL.ImgUri + dataVo.getImages(), holder.doctor_imgicon, displayImageOptions);
            holder.doctor_name.setText(dataVo.getName());
            holder.profession.setText(dataVo.getProfession());
            holder.hos_name.setText(dataVo.getHos_name());
            holder.expert_tv.setText(dataVo.getExpert());
            holder.departments_nameid.setText(dataVo.getDept_name1());
            // Online state is only shown to logged-in users
            if (!SpTools.getString(context, "key_user_id", "").equals("")) {
                holder.doctor_state.setVisibility(View.VISIBLE);
                // After trimming, "0" means online, with the queue shown if non-empty. "1" means
                // away but keeps full opacity, unlike the collected list. Anything else means
                // offline at half opacity.
                if (dataVo.getIsonline().trim().equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.online_icon);
                    holder.doctor_state.setImageDrawable(drawable);
                    holder.doctor_imgicon.setAlpha(1.0f);
                    if (!dataVo.getQueueNum().equals("")) {
                        holder.queue_tv.setText(dataVo.getQueueNum());
                    } else {
                        holder.queue_tv.setText("");
                    }
                } else if (dataVo.getIsonline().trim().equals("1")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.goaway_icon);
                    holder.doctor_state.setImageDrawable(drawable);
                    holder.doctor_imgicon.setAlpha(1.0f);
                    holder.queue_tv.setText("0");
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.offline_icon);
                    holder.doctor_state.setImageDrawable(drawable);
                    holder.doctor_imgicon.setAlpha(0.5f);
                    holder.queue_tv.setText("0");
                }
            }else{
                // Hiding the icon and resetting alpha to full undoes a dimmed state left on a
                // recycled row by an offline item.
                holder.doctor_state.setVisibility(View.GONE);
                holder.doctor_imgicon.setAlpha(1.0f);
            }

        }

        return convertView;
    }


    class ViewHolder {
        ImageView celebrity_doctor_id;
        RoundImageView doctor_imgicon;
        ImageView back;
        TextView doctor_name;
        TextView profession;
        TextView hos_name;
        TextView expert_tv;
        ImageView member_doctor_id;
        LinearLayout linearlayout_id;
        TextView departments_nameid;
        LinearLayout queue_layout;
        ImageView doctor_state;
        TextView queue_tv;
        XCFlowLayout label_layout;
        RelativeLayout doc_layout;
    }

}
