/*
 * Binds collected health-info articles from the base adapter's mList to rows inflated from
 * healthinfo_collectitem. Each fresh inflation recomputes two shared character counts from the
 * display width and the summary view's character widths. Every later bind, recycled or not, trims
 * the summary with those counts. A bind also formats the stored time as month and day, shows the
 * topic marker only for a positive topic id, and loads the cover through ImageLoader, which falls
 * back to a fixed icon when a load fails.
 */
package com.melmerio.app.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.healthinfo.HealthinfoCollectBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.Tools;
import com.melmerio.m.melmerio.R;

import java.text.SimpleDateFormat;

public class HealthinfoCollectListAdapter extends IBaseAdapter<HealthinfoCollectBean> {

	private Activity context;
	DisplayImageOptions displayImageOptions;
	private int contenttv_show_count;//单行可以显示多少个字
	private int contenttv_show_oneline;//只显示一行所以字数是一行的字数
	
	
	public HealthinfoCollectListAdapter(Activity  context) {
		super(context);
		this.context = context;
		displayImageOptions = new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.showImageOnFail(R.drawable.ydy_icon)
		.build();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.healthinfo_collectitem,null);
			holder.healthcollect_imgicon = (ImageView) convertView.findViewById(R.id.healthcollect_imgicon);
			holder.healthinfo_titletv = (TextView) convertView.findViewById(R.id.healthinfo_titletv);
			holder.health_contenttv = (TextView) convertView.findViewById(R.id.health_contenttv);
			holder.healthinfo_times = (TextView) convertView.findViewById(R.id.healthinfo_times);
			holder.zuanti_id = (FrameLayout) convertView.findViewById(R.id.zuanti_id);
			
			// This gives the per-line capacity in 14-size characters after reserving 114 dp and
			// six 12-size characters. With a display width of 1080, 342 for the dip value and
			// character widths of 36 and 42, it is (1080 - 342 - 216) / 42 = 522 / 42 = 12 after
			// integer division. A character width of zero would throw ArithmeticException.
			contenttv_show_count = (Tools.displayW(context)
					-ILCommonUtil.dip2px(context,114)
					-Tools.getA_single_character_W(12,holder.health_contenttv)*6)
					/Tools.getA_single_character_W(14,holder.health_contenttv);
			// This uses the same 114 dp reservation without the six small characters; with the
			// numbers above it is 738 / 42 = 17.
			contenttv_show_oneline = (Tools.displayW(context)
					-ILCommonUtil.dip2px(context,114))
					/Tools.getA_single_character_W(14,holder.health_contenttv);

			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HealthinfoCollectBean dataVo = mList.get(position);
		if (dataVo != null) {
			holder.healthinfo_titletv.setText(dataVo.getTitle());
			
			// Month and day are formatted in the device's default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat( "MM月dd日");
			// The time field holds seconds, so it is scaled to milliseconds; a null or non-numeric
			// value throws NumberFormatException.
			String date = sdf.format(Long.parseLong(dataVo.getTime())* 1000);
			holder.healthinfo_times.setText(date);
			
            // With 12 and 17: summaries under 10 characters are shown whole, 10 to 16 are cut to
            // 10 plus "...", 17 to 28 are shown whole, and 29 or longer are cut to 25 plus "...".
            // A null summary throws.
            if(dataVo.getSummary().length()<contenttv_show_count-2){
            	holder.health_contenttv.setText(dataVo.getSummary());
            }else if(dataVo.getSummary().length()<contenttv_show_oneline){
            	holder.health_contenttv.setText(dataVo.getSummary().substring(0, contenttv_show_count-2)+"...");
            }else if(dataVo.getSummary().length()>=contenttv_show_oneline+contenttv_show_count){
        		holder.health_contenttv.setText(dataVo.getSummary().substring(0,contenttv_show_oneline+contenttv_show_count-4)+"...");
        	}else{
        		holder.health_contenttv.setText(dataVo.getSummary());
        	}
            
            // Every path sets the visibility, because a recycled row may still show the marker
            // from an earlier article. A non-numeric id throws NumberFormatException at the parse.
            if(dataVo.getTopics_id()!=null&&!dataVo.getTopics_id().equals("")){
    			int topics = Integer.parseInt(dataVo.getTopics_id());
    			if(topics>0){
    				holder.zuanti_id.setVisibility(View.VISIBLE);
    			}else{
    				holder.zuanti_id.setVisibility(View.GONE);
    			}
    		}else{
    			holder.zuanti_id.setVisibility(View.GONE);
    		}
			
			ImageLoader.getInstance().displayImage(dataVo.getCover(), holder.healthcollect_imgicon, displayImageOptions);
			
		}
		return convertView;

	}

	/**
	 * Kept in the row's tag so that rebinding skips the findViewById lookups.
	 */
	class ViewHolder {
		ImageView healthcollect_imgicon;
		TextView healthinfo_titletv;
		TextView health_contenttv;
		TextView healthinfo_times;
		
		FrameLayout zuanti_id;
	}

}
