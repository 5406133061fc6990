/*
 * Binds expert team entries from the base adapter's mList to rows inflated from
 * expert_teamlist_item_first. getView reuses a recycled row through the ViewHolder kept in its
 * tag. It loads the avatar through the shared ImageLoader singleton with disc caching, then sets
 * the team name, the hospital name and the person's name followed by a fixed suffix.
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
public class ExpertTeamListAdapterFirst extends IBaseAdapter<ExpertListBean> {

	private Context context;
	private DisplayImageOptions displayImageOptions;

	public ExpertTeamListAdapterFirst(Context context) {
		super(context);
		this.context = context;
		displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The cast requires the layout's root to be a LinearLayout; any other root type throws
			// ClassCastException here.
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.expert_teamlist_item_first, null);
			holder.doctor_imgicon = (ImageView) convertView
					.findViewById(R.id.doctor_imgicon);
			holder.expert_name = (TextView) convertView
					.findViewById(R.id.expert_name);

			holder.hos_name = (TextView) convertView
					.findViewById(R.id.hos_name);
			
			// A focusable child inside a list row can take clicks away from the row itself, so the
			// hospital text is kept unfocusable.
			holder.hos_name.setFocusable(false);
			
			holder.chief_expert_name = (TextView) convertView
					.findViewById(R.id.chief_expert_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ExpertListBean dataVo = mList.get(position);
		// A null entry leaves the row showing whatever a recycled view last held.
		if (dataVo != null) {
			// An empty image string skips the load and clears the ImageView.
			if (!dataVo.getImages().equals("")) {
				ImageLoader.getInstance().displayImage(dataVo.getImages(),
						holder.doctor_imgicon, displayImageOptions);
			} else {
				// Cancelling matters for recycled rows: a load still pending from an earlier
				// position would otherwise fill the cleared ImageView later.
				ImageLoader.getInstance().cancelDisplayTask(holder.doctor_imgicon);
				holder.doctor_imgicon.setImageDrawable(null);
			}
			holder.expert_name.setText(dataVo.getTeam_name());
			holder.hos_name.setText(dataVo.getHos_name());
            holder.chief_expert_name.setText(dataVo.getName()+"团队");
			

		}
		return convertView;
	}

	class ViewHolder {

		ImageView doctor_imgicon; //头像
		TextView expert_name;//姓名
		TextView hos_name;//医院信息
		TextView chief_expert_name;//主诊专家
		
	}

}
