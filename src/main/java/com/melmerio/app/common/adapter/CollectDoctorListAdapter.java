/*
 * Builds each row of a doctor list from CollectListDataBean items held by the IBaseAdapter base as
 * mList. Each row shows an avatar loaded through ImageLoader from ServiceURL.ImgUri plus the
 * item's image path, text fields, a flow of coloured identity labels, and an online-state icon
 * with a queue count. The first getView call for a row inflates diagnose_list_item and caches its
 * child views in a ViewHolder stored as the view's tag. Recycled rows reuse those views, so each
 * getView call resets the labels and the layout params of doc_layout before writing the new item's
 * values.
 */
package com.melmerio.app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.diagnose.CollectListDataBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.customview.XCFlowLayout;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.m.melmerio.R;

@SuppressLint("NewApi")
public class CollectDoctorListAdapter extends IBaseAdapter<CollectListDataBean>
{

    /**
     * Used for inflating rows, reading colours and drawables, creating label TextViews and
     * converting margins through ILCommonUtil.dip2px.
     */
    Context context;

    public CollectDoctorListAdapter(final Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so the root's layout_* attributes from XML
            // are not applied; the ListView supplies default params when it adds the row.
            convertView = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.diagnose_list_item, null);
            holder.doctor_imgicon = (RoundImageView) convertView
                    .findViewById(R.id.doctor_imgicon);
            holder.back = (ImageView) convertView.findViewById(R.id.back);
            holder.doctor_name = (TextView) convertView
                    .findViewById(R.id.doctor_name);
            holder.profession = (TextView) convertView
                    .findViewById(R.id.profession);
            holder.hos_name = (TextView) convertView.findViewById(R.id.hos_name);
            holder.expert_tv = (TextView) convertView
                    .findViewById(R.id.expert_tv);
            holder.label_layout = (XCFlowLayout) convertView.findViewById(R.id.label_layout);
            holder.doc_layout = (RelativeLayout) convertView.findViewById(R.id.doc_layout);
            // Captures the params doc_layout had from XML once, when the row is created. The
            // labelled branch puts them back because the unlabelled branch replaces them on the
            // same recycled view.
            holder.doc_layout_params = holder.doc_layout.getLayoutParams();
            holder.departments_nameid = (TextView) convertView.findViewById(R.id.departments_nameid);
            holder.doctor_state = (ImageView) convertView
                    .findViewById(R.id.doctor_state);
            holder.queue_tv = (TextView) convertView.findViewById(R.id.queue_tv);
            // The holder travels with the view, so a recycled convertView skips every findViewById
            // call.
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // position is expected to be in 0..mList.size()-1, as the ListView guarantees for counts
        // taken from the same list.
        CollectListDataBean dataVo = mList.get(position);
        String str = dataVo.getIdentity();
        if (str != null && !str.equals(""))
        {
            // A recycled row still holds the previous item's label views, so without this the
            // labels would pile up across scrolls.
            holder.label_layout.removeAllViews();
            holder.label_layout.setVisibility(View.VISIBLE);
            holder.doc_layout.setLayoutParams(holder.doc_layout_params);
            // One params object is shared by every label in this row, giving each label a right
            // margin of 10 and a bottom margin of 3 after dip2px.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.rightMargin = ILCommonUtil.dip2px(context, 10);
            layoutparams.bottomMargin = ILCommonUtil.dip2px(context, 3);

            // Comma-separated labels, background colour cycles every three labels
            String[] lables = str.split(",");
            // Example: "A,B,C,D" gives indices 0..3, so i % 3 is 0,1,2,0 and the backgrounds are
            // color1, color2, color3, color1. String.split drops trailing empty strings, so "A,B,"
            // yields two labels, but "A,,B" yields an empty middle label.
            for (int i = 0; i < lables.length; i++)
            {
                TextView textview = new TextView(context);
                // Padding is in raw pixels, while setTextSize(10) uses the default SP unit.
                textview.setPadding(5, 0, 5, 0);
                textview.setTextSize(10);
                if (i % 3 == 2)
                {
                    textview.setTextColor(context.getResources().getColor(R.color.white));
                    textview.setBackgroundResource(R.color.color3);
                } else if (i % 3 == 1)
                {
                    textview.setTextColor(context.getResources().getColor(R.color.white));
                    textview.setBackgroundResource(R.color.color2);

                } else if (i % 3 == 0)
                {
                    textview.setTextColor(context.getResources().getColor(R.color.white));
                    textview.setBackgroundResource(R.color.color1);
                }

                textview.setText(lables[i]);
                holder.label_layout.addView(textview, layoutparams);
            }

        } else
        {
            holder.label_layout.setVisibility(View.GONE);
            // A fresh RelativeLayout.LayoutParams carries none of the XML rules or margins. It
            // only sets full width, wrapped height and a bottom margin of 12 after dip2px, which
            // fills the space the hidden labels left.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ILCommonUtil.dip2px(context, 12);
            holder.doc_layout.setLayoutParams(layoutParams);
        }
        if (dataVo != null)
        {
            // The URL is the ImgUri prefix joined to the item's image path by plain string
            // concatenation.
            ImageLoader.getInstance().displayImage(ServiceURL.ImgUri + dataVo.getImages(),
                    holder.doctor_imgicon);
            holder.doctor_name.setText(dataVo.getName());
            holder.profession.setText(dataVo.getProfession());
            holder.hos_name.setText(dataVo.getHosname());
            holder.expert_tv.setText(dataVo.getExpert());
            holder.departments_nameid.setText(dataVo.getDeptname());
            // isonline is trimmed before comparing, so " 0" counts as online. "0" means online at
            // full avatar opacity, "1" means away at half opacity, and any other value means
            // offline at half opacity.
            if (dataVo.getIsonline().trim().equals("0"))
            {
                Drawable drawable = context.getResources().getDrawable(R.drawable.online_icon);
                holder.doctor_state.setImageDrawable(drawable);
                holder.doctor_imgicon.setAlpha(1.0f);
                // The queue count is written when queueNum is non-empty, otherwise cleared. Away
                // and offline rows always show "0".
                if (!dataVo.getQueueNum().equals(""))
                {
                    holder.queue_tv.setText(dataVo.getQueueNum());
                } else
                {
                    holder.queue_tv.setText("");
                }
            } else if (dataVo.getIsonline().trim().equals("1"))
            {
                Drawable drawable = context.getResources().getDrawable(R.drawable.goaway_icon);
                holder.doctor_state.setImageDrawable(drawable);
                holder.doctor_imgicon.setAlpha(0.5f);
                holder.queue_tv.setText("0");

            } else
            {
                Drawable drawable = context.getResources().getDrawable(R.drawable.offline_icon);
                holder.doctor_state.setImageDrawable(drawable);
                holder.doctor_imgicon.setAlpha(0.5f);
                holder.queue_tv.setText("0");

            }

        }

        return convertView;
    }

    /**
     * Restyles a label in place: stroke of the given width and colour, corner radius, fill colour
     * and matching text colour. The source's background must be a GradientDrawable, such as a
     * shape drawable; any other background throws ClassCastException at the cast.
     */
    public void changeLabelColor(final TextView source, final int color, final int backColor,
                                 final int width, final float radius) {
        GradientDrawable myGrad = (GradientDrawable) source.getBackground();
        myGrad.setStroke(width, color);
        myGrad.setCornerRadius(radius);
        myGrad.setColor(backColor);
        source.setTextColor(color);
    }

    /**
     * Caches the child views of one row. doc_layout_params holds doc_layout's original XML params
     * for restoring.
     */
    class ViewHolder
    {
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
        ImageView doctor_state;
        TextView queue_tv;
        XCFlowLayout label_layout;
        RelativeLayout doc_layout;
        ViewGroup.LayoutParams doc_layout_params;
    }

}
