/*
 * Shows pharmacies with name, address, distance from the current location and phone state, and
 * handles taps on each row's phone and route views itself. setCurLocation must run before rows are
 * bound, because getView parses the stored coordinates. A phone tap opens a confirmation dialog
 * that leads to the dialer, and a route tap is passed to the GoWayListener. Both taps find their
 * pharmacy through the view tag set in getView, not through the shared pharmacy field.
 */
package com.melmerio.app.common.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.app.common.beans.bean.find.PharmacyBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class PharmacyListAdapter extends IBaseAdapter<PharmacyBean.Pharmacy> implements View.OnClickListener {

    Context context;
    /**
     * Stored as strings and parsed on every bind; if they are still null at bind time,
     * Double.valueOf throws.
     */
    String lng;
    String lat;
    /**
     * Overwritten by each getView call, so it only holds the last bound row; click handling reads
     * view tags instead.
     */
    PharmacyBean.Pharmacy pharmacy;


    /**
     * The dialog and its views are replaced on each phone tap, so these fields point at the latest
     * one.
     */
    private AlertDialog myDialog;
    private TextView phone;
    private TextView confirm;
    private TextView cancel;


    //设置定位当前位置 以便计算距离
    public void setCurLocation(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public PharmacyListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 基于余弦定理求解两点距离
     *
     * @param lat_a 第一点的纬度
     * @param lng_a 第一点的经度
     * @param lat_b 第二点的纬度
     * @param lng_b 第二点的经度
     * @return 返回的距离，单位m
     */
    public static double getDistanceFromXtoY(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Degrees per radian, about 57.2958, so dividing by it turns degrees into radians.
        double pk = 180 / Math.PI;

        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;

        // t1 + t2 equals cos(lat_a)·cos(lat_b)·cos(lng_a − lng_b). Adding t3 gives the spherical
        // law of cosines for the central angle.
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        // Worked number: two equator points one degree apart give t3 = 0 and a sum of cos 1°, so
        // tt is about 0.017453 rad. For identical points, rounding can push the sum just past 1,
        // and acos then returns NaN.
        double tt = Math.acos(t1 + t2 + t3);

        // The central angle times a 6,366,000 m radius gives metres; the equator example comes to
        // about 111,108 m.
        return 6366000 * tt;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pharmacy_list_item, null);
            holder.pharmacy_phone_icon = (ImageView) convertView.findViewById(R.id.id_pharmacy_phone_icon);
            holder.pharmacy_name = (TextView) convertView.findViewById(R.id.id_pharmacy_name);
            holder.pharmacy_distance = (TextView) convertView.findViewById(R.id.id_pharmacy_distance);
            holder.pharmacy_addr = (TextView) convertView.findViewById(R.id.id_pharmacy_addr);
            holder.pharmacy_go_way = (TextView) convertView.findViewById(R.id.id_pharmacy_go_way);
            holder.pharmacy_phone = (TextView) convertView.findViewById(R.id.id_pharmacy_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        pharmacy = mList.get(position);
        if (pharmacy != null) {
            holder.pharmacy_name.setText(pharmacy.getName());
            // Arguments go in latitude, longitude order to match the method. A NaN distance casts
            // to 0, and a null or non-numeric coordinate throws here.
            int distance = (int) getDistanceFromXtoY(Double.valueOf(lat), Double.valueOf(lng), Double.valueOf(pharmacy.getLat()), Double.valueOf(pharmacy.getLng()));
            String distan;
            // Integer division truncates, so 1500 m shows as 1 km and 999 m as 999 m. Exactly 1000
            // stays in metres.
            if (distance > 1000) {
                distance = distance / 1000;
                distan = distance + context.getString(R.string.kilo_meter);
            } else {
                distan = distance + context.getString(R.string.meter);
            }
            holder.pharmacy_distance.setText(distan);
            holder.pharmacy_addr.setText(pharmacy.getMore_address());
            // An empty telephone greys the icon and the text and removes the listener, so the row
            // has no dial action. A null telephone throws here because equals is called on it.
            if (pharmacy.getTelephone().equals("")) {
                holder.pharmacy_phone_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.no_phone_gray_icon));
                holder.pharmacy_phone.setText(R.string.no_phone);
                holder.pharmacy_phone.setTextColor(context.getResources().getColor(R.color.index_info_small_color_gray));
                holder.pharmacy_phone.setOnClickListener(null);
            } else {
                holder.pharmacy_phone_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.phone_icon));
                holder.pharmacy_phone.setText(R.string.phone);
                holder.pharmacy_phone.setTextColor(context.getResources().getColor(R.color.title_green_backgroud));
                // The adapter itself is the listener, and onClick tells the two views apart by id.
                holder.pharmacy_phone.setOnClickListener(this);
            }
            holder.pharmacy_go_way.setOnClickListener(this);
            // The tags carry the pharmacy for onClick. They are set on every bind so a recycled
            // view points at the pharmacy it now shows.
            holder.pharmacy_go_way.setTag(pharmacy);
            holder.pharmacy_phone.setTag(pharmacy);
            convertView.setBackgroundResource(R.drawable.white_gray_color);
        }
        return convertView;
    }


    @Override
    public void onClick(View v) {
        final PharmacyBean.Pharmacy clickPharmacy = (PharmacyBean.Pharmacy) v.getTag();
        switch (v.getId()) {
            case R.id.id_pharmacy_phone:
                // show() comes before setContentView because an AlertDialog sets up its own
                // content when first shown, which would replace a layout set earlier.
                myDialog = new AlertDialog.Builder(context).create();
                myDialog.show();
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.phone_call);
                phone = (TextView) window.findViewById(R.id.id_phone);
                confirm = (TextView) window.findViewById(R.id.id_confirm);
                cancel = (TextView) window.findViewById(R.id.id_cancel);
                phone.setText(clickPharmacy.getTelephone());
                confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + clickPharmacy.getTelephone()));
                        // NEW_TASK lets startActivity work when the context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                break;
            case R.id.id_pharmacy_go_way:
                // setGoWayListener must have been called first, or this throws
                // NullPointerException.
                goWayListener.onGoWayListener(clickPharmacy);
                break;
        }
    }

    GoWayListener goWayListener;

    //添加回调
    public void setGoWayListener(GoWayListener goWayListener) {
        this.goWayListener = goWayListener;
    }

    public interface GoWayListener {
        void onGoWayListener(PharmacyBean.Pharmacy pharmacy);
    }

    class ViewHolder {
        ImageView pharmacy_phone_icon;//电话
        TextView pharmacy_name;//药房名称
        TextView pharmacy_distance;//距离
        TextView pharmacy_addr;//地址
        TextView pharmacy_go_way;//去这里
        TextView pharmacy_phone;//电话

    }
}
