/*
 * Builds item views for a strip of recommended doctor records, each showing an image, a name and a
 * department. It offers adapter-style methods but does not extend an adapter class. getCount and
 * getItem read straight from the list it was given. getView inflates index_gallery_item only for
 * new rows and reuses child lookups through a ViewHolder stored in the view tag.
 */
package com.melmerio.person_comm_library.widget.scrollview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.index.RecommondDocBean;

import java.util.List;

public class HorizontalScrollViewAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
    private List<RecommondDocBean.RecommondDoc> recommondDoctorBeans;


    public HorizontalScrollViewAdapter(Context context, List<RecommondDocBean.RecommondDoc> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up in getCount and getItem; a null list makes getCount throw.
        this.recommondDoctorBeans = list;

    }

	public int getCount() {
		return recommondDoctorBeans.size();
	}

	public Object getItem(int position) {
		return recommondDoctorBeans.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to a record only while the list
		// order is unchanged.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no recycled row. The layout is inflated without
		// attaching it to parent, and the three child views are cached in the tag so reused rows
		// skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.index_gallery_item, parent, false);
			viewHolder.mImg = (ImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.id_index_gallery_item_name);
            viewHolder.mTextDept = (TextView) convertView.findViewById(R.id.id_index_gallery_item_dept);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

        // Any exception while binding, such as a position past the list end, is printed and
        // swallowed. A recycled row then keeps whatever image and text it showed before.
        try {
            GlideImageLoaderUtil.displayDefalutImage(mContext,recommondDoctorBeans.get(position).getImages(),viewHolder.mImg);
            viewHolder.mTextName.setText(recommondDoctorBeans.get(position).getName());
            viewHolder.mTextDept.setText(recommondDoctorBeans.get(position).getDept_name1());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
	}

	private class ViewHolder {
		ImageView mImg;
        TextView mTextName;
        TextView mTextDept;
	}

}
