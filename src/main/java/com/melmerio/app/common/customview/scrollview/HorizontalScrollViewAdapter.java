/*
 * Supplies item views for a horizontal strip of recommended doctors, in the shape of a list
 * adapter but without extending one. getView reuses convertView through a ViewHolder and fills in
 * the name and department texts. It also has Universal Image Loader fetch the photo from
 * ServiceURL.Net_SERVICEURL plus the doctor's image path, cached in memory and on disk. Count,
 * item and id all come straight from the list given to the constructor.
 */
package com.melmerio.app.common.customview.scrollview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.melmerio.app.common.beans.bean.index.RecommondDocBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.m.melmerio.R;

import java.util.List;

public class HorizontalScrollViewAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<RecommondDocBean.RecommondDoc> recommondDoctorBeans;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public HorizontalScrollViewAdapter(Context mContext, List<RecommondDocBean.RecommondDoc> recommondDoctorBeans) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.recommondDoctorBeans = recommondDoctorBeans;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}

	public int getCount() {
		return recommondDoctorBeans.size();
	}

	public Object getItem(int position) {
		return recommondDoctorBeans.get(position);
	}

	/**
	 * The id is the position itself, so ids shift whenever the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a newly inflated view gets a new holder; a recycled view carries its holder in its
		// tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.index_gallery_item, parent, false);

			viewHolder.mImg = (ImageView) convertView
					.findViewById(R.id.id_index_gallery_item_image);
			viewHolder.mTextName = (TextView) convertView
					.findViewById(R.id.id_index_gallery_item_name);
			viewHolder.mTextDept = (TextView) convertView
					.findViewById(R.id.id_index_gallery_item_dept);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Passing false tells the loader not to measure the view's actual size. The two overrides
		// only delegate to the parent class.
		ImageViewAware imageViewAware = new ImageViewAware(viewHolder.mImg,
				false) {
			@Override
			public boolean setImageDrawable(Drawable drawable) {
				return super.setImageDrawable(drawable);
			}

			@Override
			public boolean setImageBitmap(Bitmap bitmap) {
				return super.setImageBitmap(bitmap);
			}
		};

		// If anything here throws, the error is only printed, and a recycled view keeps the texts
		// of the row it showed before.
		try {
			imageLoader.displayImage(ServiceURL.Net_SERVICEURL
					+ recommondDoctorBeans.get(position).getImages(),
					imageViewAware, options);

			viewHolder.mTextName.setText(recommondDoctorBeans.get(position).getName());
			viewHolder.mTextDept.setText(recommondDoctorBeans.get(position).getDept_name1());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView mImg;
		TextView mTextDept;
		TextView mTextName;
	}

}
