/*
 * Runs a chat screen between the signed-in user and one adviser, keyed by a topic id that starts
 * as "-1" until the extras or the first successful send supply one. History pages come from
 * MSG_LIST and are prepended to msg_list, which the ChatMsgViewAdapter shows; text and photo
 * messages are appended locally first and then posted to ADVISE_MSG. Pushed messages arrive
 * through an "adviser_chat" broadcast and are appended only when their topic matches. Photos are
 * recompressed on a worker thread that hands each saved path back through mHandler on the thread
 * that created it. Messages whose content Tools.isQuestion flags get their FAQ title and content
 * filled in by a separate request.
 */
package com.melmerio.app.view.activity.index.healthadvise;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.ChatMsgViewAdapter;
import com.melmerio.person_comm_library.model.bean.GuwenIntroductionBean;
import com.melmerio.app.common.beans.yzp.FAQBean;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.app.common.beans.yzp.MsgResponseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.app.common.service.yzp.PushParser;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.person_comm_library.view.WebActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is its own click and touch listener for the input bar and root view, and its own
 * ServiceListener for the adviser introduction request.
 */
public class GuwenMsgActivity extends BaseUserActivity implements View.OnClickListener, View.OnTouchListener ,ServiceListener{
	private String adviser_id;
	private String name;
	private String icon;
	public String my_head_url;
	/**
	 * "-1" means no topic yet; getHistoryMsg sends nothing while it holds this value, and send
	 * requests post it as it stands.
	 */
	private String topic_id = "-1";
	private Bundle arguments;
	private View no_msg;
	private TextView no_msg_detail;	
	private ListView lv_msg;
	private ContainsEmojiEditText et_msg;
	private View msg_select_photo;
	private View msg_send;
	private View msg_photo;
	private View select_paizhao;
	private View select_xiangce;
	private ChatMsgViewAdapter msg_adapter;
	private ArrayList<HistoryMsgListBean.HistoryMsg> msg_list;
	private View view;
	private View sdfds_sdfdf;
	/**
	 * 1-based page number for MSG_LIST; it goes up by one after each non-empty page, so page 1 is
	 * the first load and later pages come from pulling down.
	 */
	private int index=1;
	private MsgAdviseListBean.MsgInfo cur_msgInfo;
	private BroadcastReceiver broadcastReceiver;
	/**
	 * Stays false while a history request is in flight and after an empty page, so the pull
	 * gesture neither stacks requests nor keeps asking once the history is exhausted.
	 */
	private boolean pullable=true;
	private IntentFilter intentFilter;
	/**
	 * The most recently appended outgoing message; the failure callbacks mark this one, whichever
	 * send actually failed.
	 */
	private HistoryMsgListBean.HistoryMsg mb;
	private String userName;
	/**
	 * Timestamp shared by the camera request and its result, so onActivityResult can rebuild the
	 * same msg_pic<time>.jpg path the camera was told to write.
	 */
	private long lastPhoto=0;
	private ArrayList<String> stringArrayExtra;
	private NotificationManager manger;
	private TextView tv_welcome;
	/**
	 * Counts successful sends so that only the first one writes the returned topic into arguments.
	 */
	private int first_flag=1;
	private String guwen_introduction;
	private TextView line_advise_layout;
	private View end_session_layout;
	private View advise_layout;
	@Override
	protected View initView() {
		// Resets paging so each new view starts again from page 1.
		index = 1 ;
		getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);		
		view = View.inflate(this, R.layout.advise_msg, null);
		msg_select_photo=view.findViewById(R.id.msg_select_photo);
		msg_photo=view.findViewById(R.id.msg_photo);
		et_msg=(ContainsEmojiEditText) view.findViewById(R.id.et_msg);
		lv_msg=(ListView) view.findViewById(R.id.lv_msg);
		select_paizhao = view.findViewById(R.id.select_paizhao);
		select_xiangce = view.findViewById(R.id.select_xiangce);
		msg_select_photo.setOnClickListener(this);
		select_paizhao.setOnClickListener(this);
		select_xiangce.setOnClickListener(this);
		no_msg=view.findViewById(R.id.no_msg);
		msg_send = view.findViewById(R.id.msg_send);
		sdfds_sdfdf=view.findViewById(R.id.sdfds_sdfdf);
		
		end_session_layout = view.findViewById(R.id.end_session_layout);
		advise_layout = view.findViewById(R.id.advise_layout);
		line_advise_layout = (TextView) view.findViewById(R.id.line_advise_layout);
		
		tv_welcome = (TextView)view.findViewById(R.id.tv_welcome);
		
		no_msg_detail = (TextView) view.findViewById(R.id.no_msg_detail);
		no_msg_detail.setText("请详细描述您的问题，方便我们给您正确的解答。专属顾问回复的内容仅作为参考，不代表医生诊断结果。");
		
		view.setOnTouchListener(this);
		msg_send.setOnClickListener(this);
		// Arguments are taken from the intent only when none are held, so a Bundle filled by a
		// send is kept. A topic_id of "0" is treated like a missing one and leaves the "-1"
		// default.
		if(arguments==null)arguments=getIntent().getExtras();
			if(arguments!=null){
				if(arguments.getString("topic_id")!=null && !arguments.getString("topic_id").equals("0")){
					topic_id = arguments.getString("topic_id");
				}
				adviser_id = arguments.getString("adviser_id");
				name = arguments.getString("name");
				// The adviser icon is read from preferences under "adviser_icon" plus the user id,
				// then used for every message not sent by this user.
				icon=SpTools.getString(this, "adviser_icon"+SpTools.getString(this, "key_user_id","0"), "");
				getHistoryMsg();
		}
		
	    manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	    // Clears the notification with id 0 so it goes away once the chat is opened; the receiver
	    // does the same for each matching push.
	    manger.cancel(0);
		if(broadcastReceiver==null){
			broadcastReceiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
					// Only the first entry of the parsed push is used. Messages for another topic
					// are dropped with no list update.
					if(intent.getAction().equals("adviser_chat")){
						String json = intent.getStringExtra("new_msg");
						HistoryMsgListBean parser = PushParser.ArrivedMsgParser(json);
						HistoryMsgListBean.HistoryMsg historyMsg = parser.getData().get(0);
						historyMsg.setIcon(icon);
						if(historyMsg.getTopic_id().equals(topic_id)){
							String content = historyMsg.getContent();
							boolean is_FAQ= Tools.isQuestion(content);
							historyMsg.setIs_FAQ(is_FAQ);
							msg_list.add(historyMsg);
							msg_adapter.notifyDataSetChanged();
							// An FAQ message is shown at once and filled in later by getFAQ, which
							// looks it up again by its id.
							if(is_FAQ){
								String id = Tools.getId(content);
								getFAQ(id,historyMsg.getId());
							}
							if(manger!=null && !GuwenMsgActivity.this.isFinishing()){
								manger.cancel(0);
							}
							// Posts the current topic to NOTIFY_SERVICE after each accepted push;
							// ls repeats the same parameters as key=value strings for
							// doHttpRequest.
							RequestParams params=new RequestParams();
							params.add("uid", SpTools.getString(GuwenMsgActivity.this, "key_user_id","0"));
							params.add("access_token", SpTools.getString(GuwenMsgActivity.this, "key_access_token", ""));
							params.add("topic", topic_id);
							List<String> ls=new ArrayList<String>();
							ls.add("uid="+SpTools.getString(GuwenMsgActivity.this, "key_user_id","0"));
							ls.add("access_token="+SpTools.getString(GuwenMsgActivity.this, "key_access_token", ""));
							ls.add("topic="+topic_id);
							doHttpRequest(UserServer.NOTIFY_SERVICE,params,HttpUtils.HttpMethod.POST,Operation.NOTIFY_SERVICE,ls,1);		
						}
					}
				}
			};
		}

		intentFilter = new IntentFilter();
		intentFilter.addAction("adviser_chat");
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(broadcastReceiver, intentFilter);
		}
				
		lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String image_url = msg_list.get(position).getImage();
				if(image_url!=null && image_url.length()>0){
					Intent intent = new Intent(GuwenMsgActivity.this,
							ImageDetailsActivity.class);
					intent.putExtra("image_path",
							image_url.replace("th_", ""));
					startActivity(intent);
				}		

			}
		});
		// The adviser introduction response comes back to this activity's serviceSuccess, which
		// stores the URL the right bar opens.
		UserServer userServer = YdyBusinessFactory.create().createUserServer();
		userServer.getAdviserIntroduction(this,this);

		setRightBarVisible(View.VISIBLE);
		right_bar.setText("详情介绍");
		right_bar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the stored introduction URL, null until the request succeeds, with "from"
				// set to 9 to WebActivity.
				Bundle bundle = new Bundle();
				bundle.putSerializable("guwen_introduction",guwen_introduction);
				bundle.putInt("from",9);
				loadActivityNorm(WebActivity.class,bundle);
			}
		});
		return view;
	}

	@Override
	protected void initData() {
		// Requests the user info that supplies userName and my_head_url for outgoing messages and
		// the welcome text.
		RequestParams params=new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id","0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		List<String> ls=new ArrayList<String>();
		ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
		ls.add("access_token="+SpTools.getString(this, "key_access_token", ""));
		doHttpRequest(UserServer.USER_INFO_URL,params,HttpUtils.HttpMethod.POST,Operation.UserInfo,ls,1);
		// msg_list and msg_adapter are created here, and the receiver, the history callback and
		// both send paths read them.
		msg_list=new ArrayList<HistoryMsgListBean.HistoryMsg>();
		msg_adapter=new ChatMsgViewAdapter(this, msg_list, true);
		lv_msg.setAdapter(msg_adapter);
	
		lv_msg.setOnTouchListener(new View.OnTouchListener(){
			float startY;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					hideSoftinput(v);
					// Tapping the list hides the keyboard; the ACTION_DOWN y value is the baseline
					// for the pull-down check.
					startY=event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					float endY = event.getY();
					// pulling down at the top of the list loads older messages
					if(((ListView)v).getFirstVisiblePosition()==0 && endY-startY>50 && pullable && msg_list!=null && !msg_list.isEmpty()){
						if(msg_list.get(0).getId()!=null){
							getHistoryMsg();
						}
					}
					// The baseline moves with every event, so the 50 px must be covered between
					// two consecutive move events. For example, a finger going from y=100 to y=160
					// in one event triggers a load, but two steps of 30 px do not.
					startY = endY;
					break;
				default:
					break;
				}
				return false;
			}
		});
	}
	/**
	 * Always hides the keyboard through et_msg's window token, whatever view is passed in.
	 */
	public void hideSoftinput(View v){
	        InputMethodManager manager = (InputMethodManager) 
	        	GuwenMsgActivity.this.getSystemService(GuwenMsgActivity.INPUT_METHOD_SERVICE);
	        if(manager.isActive()){
	        	manager.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
	        }
	}
	@Override
	protected String setTitle() {
		return "我的健康顾问";
	}

	@Override
	protected boolean isAccess() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.msg_select_photo :
				int vi= msg_photo.getVisibility();				
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
		        //隐藏软键盘
		        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				msg_photo.setVisibility(View.GONE);
				// Visibility 0 is VISIBLE and 8 is GONE. A panel that was shown stays hidden after
				// the line above, and a hidden one becomes visible, so each tap toggles it.
				if(vi==0)msg_photo.setVisibility(View.GONE);
				else if(vi==8)msg_photo.setVisibility(View.VISIBLE);				
				break;
			case R.id.msg_send :
				// Closes the photo panel before sending if it is open.
				if(msg_photo.getVisibility()==0){
					msg_photo.setVisibility(View.GONE);
				}
				sendMsg();
				break;
			case R.id.select_paizhao :
				Toast.makeText(this, "拍照", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
				// The photo is written to the external storage root as msg_pic<time>.jpg, and
				// request code 100 marks the camera result.
				lastPhoto = System.currentTimeMillis();
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "msg_pic"+lastPhoto+".jpg"))); 
				startActivityForResult(intent, 100);  
				break;
			case R.id.select_xiangce :
				Toast.makeText(this, "相册", Toast.LENGTH_SHORT).show();
				Intent intent2 = new Intent(this, PhotoActivity.class);
				startActivityForResult(intent2 , 200);
				break;
		}
			
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) { 
		// Code 100 is the camera, code 200 is PhotoActivity. Cancelled results return early and
		// skip the super call.
		if (requestCode == 100) {  
	          	if (resultCode == RESULT_OK) {  
	          			File temp= new File(Environment.getExternalStorageDirectory() + "/msg_pic"+lastPhoto+".jpg");
	          			stringArrayExtra = new ArrayList<String>();  
	          			stringArrayExtra.add(temp.getAbsolutePath());  
	          			// The camera path is always built with ".jpg", so this check passes here;
	          			// it matters for picker paths.
	          			if(stringArrayExtra.get(0).endsWith(".jpg")||stringArrayExtra.get(0).endsWith(".jpeg") || stringArrayExtra.get(0).endsWith(".png")){
	          				yasuoImg(stringArrayExtra);
	          			}else{  
	          				Toast.makeText(this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();
	          			}
	          }else{
	          		return;
	          }
		}else if(requestCode == 200){
			if (resultCode == RESULT_OK) {  
				if(data!=null){
					// Only the first picked path's extension is checked, yet yasuoImg compresses
					// and sends every path in the list.
					stringArrayExtra = data.getStringArrayListExtra("images");
					if(stringArrayExtra.get(0).endsWith(".jpg")||stringArrayExtra.get(0).endsWith(".jpeg") || stringArrayExtra.get(0).endsWith(".png")){
						yasuoImg(stringArrayExtra);
					}else{
						Toast.makeText(this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();
					}
				}else{
					return;
				}
			}
		}
	    super.onActivityResult(requestCode, resultCode, data);  
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
        //隐藏软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		msg_photo.setVisibility(View.GONE);
		return true;
	}
	/**
	 * A null path comes from a failed decode or save in yasuoImg; it only shows a toast and adds
	 * nothing to the list.
	 */
	private void sendImgsMsg(String path) {
		if(path==null){
			Toast.makeText(this, "照片不存在", Toast.LENGTH_SHORT).show();
		}else{
			mb = new HistoryMsgListBean.HistoryMsg();
			mb.setUid(SpTools.getString(this, "key_user_id", ""));
			long s=System.currentTimeMillis();
			// Keeps the first 10 digits of the millisecond clock, which gives seconds. For
			// example, 1700000000123 becomes "1700000000".
			String time=(""+s).substring(0, 10);
			mb.setCtime(time);
			mb.setImage(path);
			msg_list.add(mb);
			
			if(msg_list.size()>0){
				lv_msg.setVisibility(View.VISIBLE);
				no_msg.setVisibility(View.GONE);
				sdfds_sdfdf.setVisibility(View.GONE);
				msg_adapter.notifyDataSetChanged();
				lv_msg.setSelection( msg_list.size()-1);
				view.setOnTouchListener(this);
				postImageMsg(path);
				
			}else{
				lv_msg.setVisibility(View.GONE);
				no_msg.setVisibility(View.VISIBLE);
				sdfds_sdfdf.setVisibility(View.VISIBLE);
			}
		}
	}
	private void sendMsg() {
		// Whitespace-only input is trimmed to empty and ignored, so the field is not cleared
		// either.
		String text_content = et_msg.getText().toString().trim();
		if(text_content!=null && text_content.length()>0){
			et_msg.setText("");
			mb = new HistoryMsgListBean.HistoryMsg();
			mb.setUid(SpTools.getString(this, "key_user_id", ""));
			long s=System.currentTimeMillis();
			String time=(""+s).substring(0, 10);
			mb.setCtime(time);
			mb.setContent(text_content);
			// The user's own icon is set only once the user info response has filled my_head_url.
			if(my_head_url!=null){
				mb.setIcon(my_head_url);
			}
			msg_list.add(mb);
			if(msg_list.size()>0){
				lv_msg.setVisibility(View.VISIBLE);
				no_msg.setVisibility(View.GONE);
				sdfds_sdfdf.setVisibility(View.GONE);
				msg_adapter.notifyDataSetChanged();
				lv_msg.setSelection( msg_list.size()-1);
				view.setOnTouchListener(this);
				postMsg(text_content);
			}else{
				lv_msg.setVisibility(View.GONE);
				no_msg.setVisibility(View.VISIBLE);
				sdfds_sdfdf.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Image messages use msgtype 2 with the file sent as the "chat_img" part; text messages use
	 * msgtype 1 with "msg".
	 */
	private void postImageMsg(String path) {
		File file;
		try{
			file = new File(path);
			RequestParams params=new RequestParams();
			params.add("uid", SpTools.getString(this, "key_user_id","0"));
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			params.add("username", userName);
			params.add("tuid", adviser_id);
			params.add("msgtype", "2");
			// RequestParams.put with a File can throw FileNotFoundException, and that lands in the
			// catch below, which marks the message as not sent.
			params.put("chat_img", file);
			params.add("topic", topic_id);
			params.add("type", "3");
			
			List<String> ls=new ArrayList<String>();
			ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
			ls.add("access_token="+SpTools.getString(this, "key_access_token", ""));
			if(userName!=null){
				ls.add("username=" + userName);
			}
			ls.add("tuid="+adviser_id);
			ls.add("msgtype=2");
			ls.add("topic=" + topic_id);
			ls.add("type=3");
			doHttpRequest(UserServer.ADVISE_MSG,params,HttpUtils.HttpMethod.POST,Operation.ADVISE_MSG,ls,1);
			}catch(Exception e){
				mb.setIs_send_success(false);
				msg_adapter.notifyDataSetChanged();
			}
		
	}
	private void postMsg(String text) {
			RequestParams params=new RequestParams();
			params.add("uid", SpTools.getString(this, "key_user_id","0"));
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			params.add("username", userName);
			params.add("tuid", adviser_id);
			// A null userName is still added to params, but it is left out of the ls list.
			params.add("msgtype", "1");
			params.add("msg", text);
			params.add("topic", topic_id);
			params.add("type", "3");
			
			List<String> ls=new ArrayList<String>();
			ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
			ls.add("access_token="+SpTools.getString(this, "key_access_token", ""));
			if(userName!=null){
				ls.add("username=" + userName);
			}
			ls.add("tuid="+adviser_id);
			ls.add("msgtype=1");
			ls.add("msg=" + text);
			ls.add("topic=" + topic_id);
			ls.add("type=3");
			doHttpRequest(UserServer.ADVISE_MSG,params,HttpUtils.HttpMethod.POST,Operation.ADVISE_MSG,ls,1);		
	}
	private void getHistoryMsg() {
		if(topic_id!=null && !topic_id.equals("-1")){
			// Cleared before the request and set back in processJsonData, so a second pull cannot
			// fire while a page is loading.
			pullable=false;
			RequestParams params=new RequestParams();
			params.add("uid", SpTools.getString(this, "key_user_id","0"));
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			// The page number is sent before processJsonData increments it, so each successful
			// page moves on to the next one.
			params.add("page", ""+index);
			params.add("topic", topic_id);
			params.add("type", "3");
			
			List<String> ls=new ArrayList<String>();
			ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
			ls.add("access_token="+SpTools.getString(this, "key_access_token", ""));
			ls.add("topic=" + topic_id);
			ls.add("page="+index);
			ls.add("type=3");
			doHttpRequest(UserServer.MSG_LIST,params,HttpUtils.HttpMethod.POST,Operation.MSG_LIST,ls,1);
		}
		
	}
	@Override
	protected Object processResponseJson(String returnJson, Operation op) {
		// Maps each operation to its response bean; any other operation yields null.
		if(op.equals(Operation.UserInfo))
			return mGson.fromJson(returnJson, UserInfoBean.class);
	    else if(op.equals(Operation.ADVISE_MSG))
			return mGson.fromJson(returnJson, MsgResponseBean.class);
		else if(op.equals(Operation.MSG_LIST))
			return mGson.fromJson(returnJson, HistoryMsgListBean.class);
	    else
			return null;
	}
	@Override
	protected void processJsonData(Object data, Operation op) {
		if(op.equals(Operation.UserInfo)){
			UserInfoBean.UserInfo userInfo = ((UserInfoBean)data).getData().get(0);
			// An empty or missing server name falls back to the "key_user_name" preference.
			if(userInfo.getName()!=null && !userInfo.getName().equals("")){
				userName = userInfo.getName();
			}else{
				userName = SpTools.getString(this, "key_user_name", "");
			}
			String icon=userInfo.getIcon();
			tv_welcome.setText(userName+",您好!");
			if(icon!=null){
				my_head_url=icon;
				SpTools.setString(this, "my_head_url", icon);
			}
			return ;
		}else if(op.equals(Operation.ADVISE_MSG)){
			MsgResponseBean mrb = (MsgResponseBean)data;
			if(mrb.getErrcode()==0){
				if(arguments==null){
					arguments = new Bundle();
				}
				// Any successful send replaces topic_id with the server's topic, so the first
				// message of a new chat creates the topic that later history and push filtering
				// use.
				topic_id=mrb.getTopic();
				if(first_flag ==1){
					arguments.putString("topic_id", topic_id);
					System.err.println(arguments);
				}
				first_flag++;
			}else Toast.makeText(this, mrb.getErrmsg(), Toast.LENGTH_SHORT).show();	
		}else if(op.equals(Operation.MSG_LIST)){
			HistoryMsgListBean hmlb = (HistoryMsgListBean)data;
			if(hmlb.getErrcode()!=0){
				Toast.makeText(this, hmlb.getErrmsg(), Toast.LENGTH_SHORT).show();
				pullable = true;
			}else if(hmlb.getErrcode()==0 && hmlb.getData().size()==0){
				Toast.makeText(this, "无更多记录", Toast.LENGTH_SHORT).show();
				pullable = false;
			}else{
				pullable = true;		
				List<HistoryMsgListBean.HistoryMsg> pageMsgs = hmlb.getData();
				// Sorted by HistoryMsg's own ordering before being put at the front of the list.
				Collections.sort(pageMsgs);
				
				// If the page's first message is already in the list, the whole page is skipped,
				// so a page fetched twice is not added again. The counters below still advance.
				if(pageMsgs.size()>0 && !msg_list.contains(pageMsgs.get(0))){
					String uid=SpTools.getString(this, "key_user_id", "0");
					for(HistoryMsgListBean.HistoryMsg hm:pageMsgs){
						// Messages from anyone but this user get the adviser icon.
						if(!hm.getUid().equals(uid)){
							hm.setIcon(icon);
						}
					}
					msg_list.addAll(0,pageMsgs);
					// Scans the whole list, not just the new page. Messages already flagged as FAQ
					// are skipped, so each FAQ is fetched once per page load.
					for(HistoryMsgListBean.HistoryMsg h :msg_list){
						if(!h.isIs_FAQ()){
							String content = h.getContent();
							boolean is_FAQ= Tools.isQuestion(content);
							h.setIs_FAQ(is_FAQ);
							if(is_FAQ){
								String id = Tools.getId(content);
								getFAQ(id,h.getId());
							}							
						}
					}
				}				
				if(msg_list.size()<=0 && cur_msgInfo==null){
					lv_msg.setVisibility(View.GONE);
					no_msg.setVisibility(View.VISIBLE);
					sdfds_sdfdf.setVisibility(View.VISIBLE);
				}else{
					lv_msg.setVisibility(View.VISIBLE);
					no_msg.setVisibility(View.GONE);
					sdfds_sdfdf.setVisibility(View.GONE);
					msg_adapter.notifyDataSetChanged();
					// The first page scrolls to the last message. Later pages select the last item
					// of the inserted block, so the rows the user was reading stay nearby; for
					// example, a 15-message page selects position 14.
					if(index==1){
						lv_msg.requestFocusFromTouch();
						Message msg = new Message();
						msg.what = 2;
						msg.obj = msg_list.size()-1;
						mHandler.sendMessage(msg);
					}else{
						Message msg = new Message();
						msg.what = 3;
						msg.obj = pageMsgs.size()-1;
						mHandler.sendMessage(msg);
					}
					view.setOnTouchListener(this);
					// Advances only after a non-empty page, so a failed request retries the same
					// page.
					index++;					
				}
			}
		}
		
	}
	@Override
	public void onDestroy() {
		// Nulling the manager stops late broadcasts from cancelling notifications, and the
		// receiver is unregistered once and the field cleared.
		manger=null;
		if(broadcastReceiver!=null){
			unregisterReceiver(broadcastReceiver); 
			broadcastReceiver=null;
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onDestroy();
	}
	// Compresses each image to at most 512 KB, saves it and posts it as a message
	private void yasuoImg(final ArrayList<String> paths) {
		// Decoding and compressing run off the UI thread. Each result goes back through mHandler
		// message 1, with the saved path or null, where it is sent as an image message.
		new Thread(){
			public void run(){
				for(int yasuoIndex=0;yasuoIndex<paths.size();yasuoIndex++){
					System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+paths.get(yasuoIndex)+""+System.currentTimeMillis()+"start");
					// The handler field here is not mHandler; it is sent 0 at the start of each
					// image and 1 on failure.
					handler.sendEmptyMessage(0);
					InputStream is=null;
				    Bitmap bitmap=null;  
					try {  
					    is = new FileInputStream(new File(paths.get(yasuoIndex)));  
					    BitmapFactory.Options options=new BitmapFactory.Options();  
					    options.inJustDecodeBounds = false;  
					    // A sample size of 3 decodes a reduced bitmap to save memory before the
					    // JPEG passes below.
					    options.inSampleSize = 3;
					    bitmap = BitmapFactory.decodeStream(is,null,options);  
					} catch (FileNotFoundException e) {  
					     e.printStackTrace();  
					}finally{  
					     try {  
					          if (is != null) is.close();  
					     } catch (IOException e) {  
					         e.printStackTrace();  
					     }  
					}  		    
				    // An unreadable file still sends mHandler message 1 with a null obj, so
				    // sendImgsMsg shows the missing-photo toast.
				    if(bitmap==null){
				    	handler.sendEmptyMessage(1);
				    	mHandler.sendEmptyMessage(1);
				    	continue;
				    }
				    ByteArrayOutputStream baos=new ByteArrayOutputStream();  
				    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); 
				    int options = 100;	    
				    // Each pass re-encodes at 10 quality points lower until the size in whole KB
				    // is 512 or less. For example, 900 KB at 100, 600 KB at 90 and 400 KB at 80
				    // stops at quality 80. Because of integer division, up to 524,799 bytes still
				    // counts as 512.
				    while (baos.toByteArray().length / 1024 > 512) {  
				      baos.reset();  
				      options -= 10; 
				      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
				    }
				    File Headfile=null;
				    FileOutputStream fos = null; 
				    boolean saved = false;
				    try{
				    	long photoTime = System.currentTimeMillis();
				    	// Each compressed copy gets a fresh millisecond-named file in the external
				    	// storage root, separate from the camera's original.
				    	Headfile = new File(Environment.getExternalStorageDirectory(), photoTime+".jpg"); 
				    	fos = new FileOutputStream(Headfile);
				    	baos.writeTo(fos); 
				    	saved = true;
				    }catch(IOException e){
				    	e.printStackTrace();
				    }finally{
				    	if(fos!=null){
				    		try {
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
								saved = false;
								handler.sendEmptyMessage(1);
							}
				    	}	
				    	if(baos!=null){
				    		try {
				    			baos.close();
				    		} catch (IOException e) {
				    			e.printStackTrace();
				    		}
				    	}
				    }
					Message msg = Message.obtain();  
					msg.what =1;
					// Headfile is read only when saved is true, so a failed write or close sends
					// null.
					msg.obj = saved ? Headfile.getAbsolutePath() : null;
					mHandler.sendMessage(msg); 
				}
			}
		}.start();
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected void requestOthers(Operation op) {
		if(op.equals(Operation.ADVISE_MSG)){
			mb.setIs_send_success(false);
			msg_adapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void failRequest(Operation op){
		if(op.equals(Operation.ADVISE_MSG)){
			mb.setIs_send_success(false);
			msg_adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Uses its own listener instead of the activity's callbacks, so FAQ responses never reach
	 * processJsonData. Failures are only printed.
	 */
	private void getFAQ(String id,final String item_id){
		RequestParams params=new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id","0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		params.add("id", id);
		List<String> ls=new ArrayList<String>();
		ls.add("id="+id);
		ls.add("uid="+SpTools.getString(this, "key_user_id","0"));
		ls.add("access_token="+SpTools.getString(this, "key_access_token", ""));
		HttpUtils.httpRequest(UserServer.FAQ, params, new ServiceListener(){
			@Override
			public void serviceBefore(boolean isSave, Object obj, Operation op) {}
			@Override
			public void serviceSuccess(Object t, Operation op, byte[] data) {
				try{
					FAQBean fb =mGson.fromJson(t.toString(), FAQBean.class);
					if(fb.getErrcode()==0){
						FAQBean.FAQInfo faqInfo = fb.getData();
						if(faqInfo != null){
							for(HistoryMsgListBean.HistoryMsg h :msg_list){
								// Fills in only the first message with a matching id; messages
								// without an id never match.
								if(h.getId()!=null && h.getId().equals(item_id)){
									h.setFaq_content(faqInfo.getQcontent());
									h.setFaq_title(faqInfo.getQtitle());
									break;
								}
							}
							msg_adapter.notifyDataSetChanged();
							return ;
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void serviceFailure(int errCode, Object obj, Operation op) {
				System.out.println("11111111");
			}
		}, HttpUtils.HttpMethod.POST, Operation.FAQ, ls, ServiceURL.health_signkey);
	}
	@Override
	public void serviceSuccess(Object o, Operation op, byte[] data) {
		// Handles only the adviser introduction request, the one call in this activity that uses
		// it as the listener; an error code shows the server message as a centred toast.
		Gson gson=new Gson();

		GuwenIntroductionBean guwenIntroductionBean=gson.fromJson(o.toString(),GuwenIntroductionBean.class);

		if(guwenIntroductionBean.getErrcode()==0){
			guwen_introduction=guwenIntroductionBean.getUrl();
		}else{
			Tools.toastInCenter(this,guwenIntroductionBean.getErrmsg());
		}
	}
	@Override
	public void serviceFailure(int errCode, Object obj, Operation op) {

	}
	@Override
	public void serviceBefore(boolean isSave, Object obj, Operation op) {

	}
	/**
	 * Created when the activity is constructed, so it runs on that thread and lets the compression
	 * worker touch views safely.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The image path from yasuoImg, possibly null, is turned into a chat message, and the
			// photo panel is closed.
			case 1:
				String imgPath = (String)msg.obj;
				sendImgsMsg(imgPath);
				if(msg_photo!=null){
					msg_photo.setVisibility(View.GONE);
				}
			break;
			// Messages 2 and 3 carry a list position as an Integer obj and select it;
			// processJsonData posts them after a page is shown.
			case 2:
				int position = (Integer)msg.obj;
				lv_msg.setSelection(position);
			break;
			case 3:
				int position3 = (Integer)msg.obj;
				lv_msg.setSelection(position3);
			break;
			case 5:
				end_session_layout.setVisibility(View.VISIBLE);
				advise_layout.setVisibility(View.GONE);
				line_advise_layout.setVisibility(View.GONE);
				break;
			}
		}
		
	};
}
