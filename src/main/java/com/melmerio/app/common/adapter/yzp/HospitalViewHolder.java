/*
 * Fills one hospital list row with the hospital's name, address, title and icon image. SetItemView
 * inflates the row and builds the image options, so it has to run before fillData, which reads
 * both. The icon is loaded asynchronously through the shared Universal Image Loader instance.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.yzp.HospitalBean;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.util.List;

public class HospitalViewHolder extends BaseViewHolder<HospitalBean.HospitalInfo> {
	private View rootView;
	DisplayImageOptions displayImageOptions;
	@Override
	public void fillData(List<HospitalBean.HospitalInfo> mList, int position) {
		HospitalBean.HospitalInfo info = mList.get(position);
		ImageView imageview = (ImageView)rootView.findViewById(R.id.img_hospital);
		TextView name = (TextView)rootView.findViewById(R.id.tv_hospital_name);
		TextView type = (TextView)rootView.findViewById(R.id.tv_hospital_address);
		TextView hospital_jianjie_tv = (TextView)rootView.findViewById(R.id.hospital_jianjie_tv);
		name.setText(info.getName());
		// The address is prefixed with a fixed label, so an empty address still shows the label.
		type.setText("地址:"+info.getAddress());
		hospital_jianjie_tv.setText(info.getTitle());
		// Loads info.getIcon() into the ImageView asynchronously using the options built in
		// SetItemView.
		ImageLoader.getInstance().displayImage(info.getIcon(), imageview, displayImageOptions);
	}

	@Override
	public View SetItemView(Context context,BaseActivity mBaseActivity) {
		rootView = View.inflate(context, R.layout.hospital_list_item, null);
		// Only disk caching is switched on here; every other display option keeps the library
		// default.
		displayImageOptions = new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.build();
		return rootView;
	}

}
