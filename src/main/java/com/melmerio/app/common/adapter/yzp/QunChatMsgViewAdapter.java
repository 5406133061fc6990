/*
 * Binds a list of chat history messages to three row layouts: messages sent by the current user,
 * messages from others, and system notices. getItemViewType picks the layout by comparing each
 * message's uid with the stored "key_user_id" preference and, for other senders, by checking
 * systype; getView inflates or recycles a row and caches its child views in a ViewHolder tag.
 * Non-system rows get a send time, text or image body and an avatar loaded through the shared
 * ImageLoader instance, with a different fallback image per sender kind.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean.HistoryMsg;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.m.melmerio.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 聊天消息列表的适配器
 */
public class QunChatMsgViewAdapter extends BaseAdapter {

	private Context context;
	private List<HistoryMsg> msgList;

	private LayoutInflater mInflater;

	/**
	 * Current user's avatar path, read once here from the "my_head_url" preference and re-read in
	 * getView whenever it is still blank.
	 */
	private String icon_url;

	/**
	 * Three loader configurations: message images have no failure image, the own avatar falls back
	 * to default_head_icon, and other senders' avatars fall back to default_doctor.
	 */
	DisplayImageOptions displayImageOptions_msg;
	DisplayImageOptions displayImageOptions;
	DisplayImageOptions displayImageOptions_doc;

	public QunChatMsgViewAdapter(Context context, List<HistoryMsg> msgList) {
		this.context = context;
		this.msgList = msgList;
		mInflater = LayoutInflater.from(this.context);

		icon_url = SpTools.getString(context, "my_head_url", "");

		displayImageOptions_msg = new DisplayImageOptions.Builder().cacheOnDisc(true)
																   .build();
		displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true)
																   .showImageOnFail(R.drawable.default_head_icon)
															   	   .build();
		displayImageOptions_doc = new DisplayImageOptions.Builder().cacheOnDisc(true)
				   .showImageOnFail(R.drawable.default_doctor)
				   .build();
		
	}

	@Override
	public int getCount() {
		return msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return msgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Own messages are checked first, so a message from the current user is type 0 even when its
	 * systype is "2"; any other sender is type 2 for systype "2", else type 1.
	 */
	@Override
	public int getItemViewType(int position) {
		HistoryMsg msg = msgList.get(position);
		return msg.getUid().equals(SpTools.getString(context, "key_user_id", "")) ? 0 : (msg.getSystype()
																						   .equals("2") ? 2 : 1);
	}

	/**
	 * Must match the three values getItemViewType returns, so a recycled convertView always comes
	 * from a row of the same layout.
	 */
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		
		HistoryMsg msg = msgList.get(position);

		if (convertView == null) {
			if (getItemViewType(position) == 0) {
				convertView = mInflater.inflate(R.layout.item_msg_me, null);
			} else if (getItemViewType(position) == 1) {
				convertView = mInflater.inflate(R.layout.item_msg_doctor, null);
			} else if(getItemViewType(position) == 2){
				convertView = mInflater.inflate(R.layout.item_sys_msg, null);
			}

			// Each layout holds only some of these ids, so fields for absent views stay null; the
			// system layout, for example, only needs sys_msg.
			viewHolder = new ViewHolder();
			viewHolder.tvSendTime = (TextView)convertView.findViewById(R.id.msg_date);
			viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
			viewHolder.content = (TextView)convertView.findViewById(R.id.msg_content);
			if(viewHolder.content != null){
				viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
			}
			viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
			viewHolder.msg_img = (ImageView) convertView.findViewById(R.id.msg_img);
			viewHolder.msg_err = convertView.findViewById(R.id.iv_sendfail);
			viewHolder.icon_expert = convertView.findViewById(R.id.icon_expert);
			viewHolder.sys_msg = (TextView) convertView.findViewById(R.id.sys_msg);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// System rows only show their text; none of the time, avatar or body logic below runs for
		// them.
		if(getItemViewType(position) == 2){
			viewHolder.sys_msg.setText(msg.getContent());
		}else{
			// 设置数据
			String date = transferLongToDate("MM-dd HH:mm", Long.parseLong(msg.getCtime()+"000"));

			// ctime holds seconds, so appending "000" turns it into milliseconds for Date:
			// "1700000000" becomes "1700000000000".
			viewHolder.tvSendTime.setText(date);
			viewHolder.content.setText(msg.getContent());
			
			viewHolder.tv_nickname.setText(msg.getNickname());

			
			// The time label shows on the first row and wherever the gap to the previous message
			// exceeds 120 seconds: a 100 second gap hides it, 121 shows it.
			if(position == 0){
				viewHolder.tvSendTime.setVisibility(View.VISIBLE);
			}else{
				HistoryMsg prevMsg = msgList.get(position-1);
				if (Math.abs((Long.parseLong(msg.getCtime()) - Long.parseLong(prevMsg.getCtime()))) > 120) {
					viewHolder.tvSendTime.setVisibility(View.VISIBLE);
				} else {
					viewHolder.tvSendTime.setVisibility(View.GONE);
				}
			}


			// Own rows hide the nickname with INVISIBLE, which keeps its space, and show the
			// failure marker when the message was not sent successfully.
			if (msg.getUid().equals(SpTools.getString(context, "key_user_id", ""))) {
				viewHolder.tv_nickname.setVisibility(View.INVISIBLE);

				if (!msg.isIs_send_success()) {
					viewHolder.msg_err.setVisibility(View.VISIBLE);
				} else {
					viewHolder.msg_err.setVisibility(View.INVISIBLE);
				}


				if(icon_url == null || icon_url.trim().length()<1){
					icon_url = SpTools.getString(context, "my_head_url", "");
				}

				// Paths containing "drawable" go to the loader unchanged; any other path is
				// treated as relative and prefixed with the service base URL.
				if(icon_url.indexOf("drawable") > -1){
					ImageLoader.getInstance().displayImage(icon_url, viewHolder.ivUserImage, displayImageOptions);
				}else{
					ImageLoader.getInstance().displayImage(ServiceURL.Net_SERVICEURL + icon_url,
							viewHolder.ivUserImage, displayImageOptions);
				}


			} else {
				viewHolder.tv_nickname.setVisibility(View.VISIBLE);
				// Sender uid "10000" gets the expert badge and the default_doctor placeholder when
				// it has no icon.
				if(msg.getUid().equals("10000")){
					viewHolder.icon_expert.setVisibility(View.VISIBLE);
				}else{
					viewHolder.icon_expert.setVisibility(View.GONE);
				}

				if(msg.getIcon() != null && msg.getIcon().trim().length()>0){
					ImageLoader.getInstance().displayImage(msg.getIcon(),
							viewHolder.ivUserImage, displayImageOptions_doc);
				}else{
					// Cancelling first stops a load still pending from the row's previous use from
					// replacing the placeholder set next.
					ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivUserImage);
					if(msg.getUid().equals("10000")){
						viewHolder.ivUserImage.setImageResource(R.drawable.default_doctor);
					}else{
						viewHolder.ivUserImage.setImageResource(R.drawable.default_head_icon);
					}
				}


			}

			String imageUrl = msg.getImage();

			// Msgtype "1" shows the text body and "2" shows the image; any other value changes
			// neither view.
			if (msg.getMsgtype().equals("1")) {
				viewHolder.content.setVisibility(View.VISIBLE);
				viewHolder.msg_img.setVisibility(View.GONE);
			} else if (msg.getMsgtype().equals("2")) {
				viewHolder.content.setVisibility(View.GONE);
				viewHolder.msg_img.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(imageUrl, viewHolder.msg_img, displayImageOptions_msg);
			}
		}
		

		return convertView;
	}

	/**
	 * 存放控件
	 *
	 */
	private class ViewHolder {
		public ImageView ivUserImage;
		public TextView tvSendTime;
		public TextView content;
		private ImageView msg_img;
		private TextView tv_nickname;
		private TextView sys_msg;
		private View msg_err;
		private View icon_expert;
	}
	
	/**
	 * Builds a new formatter per call and formats in the device's default time zone and locale.
	 */
	private String transferLongToDate(String dateFormat, Long millSec) { 
		SimpleDateFormat sdf= new SimpleDateFormat(dateFormat); 
		Date date= new Date(millSec); 
		return sdf.format(date); 
	} 

}
