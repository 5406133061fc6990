/*
 * Shows one group entry in a list row: the group name, its tenet line and its icon loaded through
 * the shared ImageLoader instance. SetItemView must run before fillData, because it inflates the
 * item_hospital layout into rootView and creates the image options that fillData then uses.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.yzp.QunBean.QunInfo;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.util.List;

public class QunViewHolder extends BaseViewHolder<QunInfo>{
	DisplayImageOptions displayImageOptions;
	private View rootView;

	@Override
	public void fillData(List<QunInfo> mList, int position) {
		QunInfo info = mList.get(position);

		// Views are looked up again on every fill instead of being cached, and the layout's
		// hospital ids are reused for group fields.
		RoundImageView imageview = (RoundImageView) rootView.findViewById(R.id.img_hospital);
		TextView name = (TextView) rootView.findViewById(R.id.tv_hospital_name);
		TextView type = (TextView) rootView.findViewById(R.id.tv_hospital_address);



		name.setText(info.getGroup_name());
		type.setText(info.getGroup_tenet());

		ImageLoader.getInstance().displayImage(info.getGroup_icon(), imageview, displayImageOptions);
	}

	@Override
	public View SetItemView(Context mContext,BaseActivity mBaseActivity) {
		rootView = View.inflate(mContext, R.layout.item_hospital, null);

		// Options only enable disc caching, with no fallback image when the icon fails to load.
		displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true)
				   .build();
		return rootView;
	}

}
