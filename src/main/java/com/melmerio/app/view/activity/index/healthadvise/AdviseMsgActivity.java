/*
 * Runs one chat thread with the doctor: it loads paged history for a topic, sends text and image
 * messages, and shows messages pushed in while the screen is open. initView wires the views, picks
 * the topic from the launching intent's extras and registers a receiver for arrived messages and
 * ended topics. initData requests the user profile and sets up the adapter and pull-down paging.
 * Replies to doHttpRequest come back parsed by processResponseJson and are applied by
 * processJsonData, keyed by Operation. Picked images are compressed on a worker thread and handed
 * back to the UI through mHandler, and msg_list is the shared list every path writes to.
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

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.ChatMsgViewAdapter;
import com.melmerio.app.common.beans.yzp.FAQBean;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.app.common.beans.yzp.MsgResponseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.app.common.service.yzp.PushParser;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity for one consultation topic; the root view's touch listener (this) hides the keyboard
 * and photo panel, and onClick serves the send, photo-toggle, camera and gallery buttons.
 */
public class AdviseMsgActivity extends BaseUserActivity implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * Backing list for msg_adapter, oldest first: history pages are prepended at index 0, while
	 * sent and pushed messages are appended.
	 */
	private ArrayList<HistoryMsgListBean.HistoryMsg> msg_list;
	private ChatMsgViewAdapter msg_adapter;
	private View msg_send, select_xiangce, select_paizhao, view, no_msg,
			end_session_layout, advise_layout, empty_tip, msg_select_photo,
			msg_photo;

	private TextView tv_welcome;
	/**
	 * topic_id stays "-1" until set from the launch extras or replaced by the topic returned after
	 * a successful send; history, send and notify requests carry it, and pushes are matched
	 * against it.
	 */
	private String topic_id = "-1", userName, new_msg_id;
	private ContainsEmojiEditText et_msg;
	private ListView lv_msg;
	/**
	 * Next history page to request, starting at 1; raised after each non-empty page is handled
	 * with something to show.
	 */
	private int index = 1;
	/**
	 * Gate for pull-down loading: cleared when a history request starts and set again by its
	 * reply, except a reply with no rows, which leaves it false so no further pages are pulled.
	 */
	private boolean pullable = true;
	private NotificationManager manger;
	private Bundle arguments;
	/**
	 * Most recently created outgoing message; requestOthers and failRequest mark this one as
	 * failed, so with two sends in flight only the later can be marked.
	 */
	private HistoryMsgListBean.HistoryMsg mb;
	private MsgAdviseListBean.MsgInfo cur_msgInfo;

	public String my_head_url;

	@Override
	protected String setTitle() {
		return "全科医生";
	}

	private TextView line_advise_layout;

	private BroadcastReceiver broadcastReceiver;

	private IntentFilter intentFilter;

	protected View initView() {
		// Paging restarts at page 1 whenever the view is built.
		index = 1;
		// Resizes the window for the keyboard so the input bar stays visible; onDestroy switches
		// back to pan mode.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		view = View.inflate(this, R.layout.advise_msg, null);
		msg_select_photo = view.findViewById(R.id.msg_select_photo);
		msg_photo = view.findViewById(R.id.msg_photo);
		et_msg = (ContainsEmojiEditText) view.findViewById(R.id.et_msg);
		lv_msg = (ListView) view.findViewById(R.id.lv_msg);
		select_paizhao = view.findViewById(R.id.select_paizhao);
		select_xiangce = view.findViewById(R.id.select_xiangce);

		msg_select_photo.setOnClickListener(this);
		select_paizhao.setOnClickListener(this);
		select_xiangce.setOnClickListener(this);

		no_msg = view.findViewById(R.id.no_msg);
		msg_send = view.findViewById(R.id.msg_send);
		empty_tip = view.findViewById(R.id.sdfds_sdfdf);
		end_session_layout = view.findViewById(R.id.end_session_layout);
		advise_layout = view.findViewById(R.id.advise_layout);
		line_advise_layout = (TextView) view
				.findViewById(R.id.line_advise_layout);
		tv_welcome = (TextView) view.findViewById(R.id.tv_welcome);
		view.setOnTouchListener(this);

		msg_send.setOnClickListener(this);
		// Extras are read only when no bundle is held yet; processJsonData creates and fills this
		// bundle after the first successful send.
		if (arguments == null) {
			arguments = this.getIntent().getExtras();
		}
		if (arguments != null) {
			// A full topic object takes priority; a bare topic_id extra is the fallback when the
			// object is missing.
			Serializable serializable = arguments.getSerializable("cur_msgInfo");
			new_msg_id = arguments.getString("topic_id");
			if (serializable != null
					&& serializable instanceof MsgAdviseListBean.MsgInfo) {
				cur_msgInfo = (MsgAdviseListBean.MsgInfo) serializable;
				// State "2" marks the topic as ended: the end banner is shown and the input area
				// hidden.
				if (cur_msgInfo.getState().equals("2")) {
					end_session_layout.setVisibility(View.VISIBLE);
					advise_layout.setVisibility(View.GONE);
					line_advise_layout.setVisibility(View.GONE);
				}
				topic_id = cur_msgInfo.getId();
				getHistoryMsg();
			} else if (new_msg_id != null && new_msg_id.length() > 0) {
				topic_id = new_msg_id;
				getHistoryMsg();
			}
		}

		if (new_msg_id != null)
			getHistoryMsg();
		// Clears notification id 0 on entry, and again for each matching push while the activity
		// is not finishing.
		manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manger.cancel(0);
		if (broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// A push is parsed, its first data entry taken and its icon copied from the
					// first hm entry; it is shown only when its topic equals topic_id, so pushes
					// for other topics are ignored here.
					if (intent.getAction().equals("msg_arrived")) {
						String json = intent.getStringExtra("new_msg");
						HistoryMsgListBean parser = PushParser
								.ArrivedMsgParser(json);
						HistoryMsgListBean.HistoryMsg historyMsg = parser
								.getData().get(0);
						historyMsg.setIcon(parser.getHm().get(0).getIcon());
						if (historyMsg.getTopic_id().equals(topic_id)) {
							String content = historyMsg.getContent();
							// Question-type content is flagged before the row is drawn, and its
							// FAQ details are fetched by id and filled in later by getFAQ.
							boolean question = Tools.isQuestion(content);

							historyMsg.setIs_FAQ(question);
							msg_list.add(historyMsg);
							msg_adapter.notifyDataSetChanged();
							if (question) {
								getFAQ(Tools.getId(content), historyMsg.getId());
							}
							if (manger != null) {
								if (!AdviseMsgActivity.this.isFinishing())
									manger.cancel(0);
							}

							// Each request sends its fields twice, as RequestParams for the body
							// and as a list of key=value strings for doHttpRequest; both carry the
							// same values and must change together.
							RequestParams params = new RequestParams();
							params.add("uid", SpTools.getString(
									AdviseMsgActivity.this, "key_user_id", "0"));
							params.add("access_token", SpTools
									.getString(AdviseMsgActivity.this,
											"key_access_token", ""));
							params.add("topic", topic_id);

							List<String> ls = new ArrayList<String>();
							ls.add("uid="
									+ SpTools.getString(AdviseMsgActivity.this,
											"key_user_id", "0"));
							ls.add("access_token="
									+ SpTools.getString(AdviseMsgActivity.this,
											"key_access_token", ""));
							ls.add("topic=" + topic_id);
							// Posts uid, token and topic to the notify endpoint once the pushed
							// message has been added.
							doHttpRequest(UserServer.NOTIFY_SERVICE, params,
									HttpUtils.HttpMethod.POST,
									Operation.NOTIFY_SERVICE, ls, 1);
						}
					} else if (intent.getAction().equals("end_topic")) {
						// An ended-topic push switches the UI through mHandler case 5, the same
						// layout change as state "2" at start.
						String push_topic_id = intent.getStringExtra("topic_id");
						if (push_topic_id.equals(topic_id)) {
							mHandler.sendEmptyMessage(5);
						}
					}
				}
			};
		}
		intentFilter = new IntentFilter();
		intentFilter.addAction("msg_arrived");
		intentFilter.addAction("end_topic");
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
				// Only rows with an image open the detail screen; every "th_" is removed from the
				// URL first, e.g. .../th_a.jpg becomes .../a.jpg.
				String image_url = msg_list.get(position).getImage();
				if (image_url != null && image_url.length() > 0) {
					Intent intent = new Intent(AdviseMsgActivity.this,
							ImageDetailsActivity.class);
					intent.putExtra("image_path",
							image_url.replace("th_", ""));
					startActivity(intent);
				}
			}
		});
		return view;
	}

	@Override
	protected void initData() {

		// Loads the profile first; its reply sets userName, the welcome text and the head icon
		// that sendMsg attaches.
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		List<String> ls = new ArrayList<String>();
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
		doHttpRequest(UserServer.USER_INFO_URL, params, HttpUtils.HttpMethod.POST,
				Operation.UserInfo, ls, 1);

		// The adapter renders msg_list directly, so list changes appear after
		// notifyDataSetChanged.
		msg_list = new ArrayList<HistoryMsgListBean.HistoryMsg>();
		msg_adapter = new ChatMsgViewAdapter(this, msg_list, false);
		lv_msg.setAdapter(msg_adapter);
		// Pull-down paging: startY tracks the last touch Y, so the 50-pixel test applies to each
		// move step, not the whole drag; e.g. down at 100 and move to 160 gives 60 > 50, which
		// loads the next page if the list is at its top, no request is pending and the first row
		// has an id.
		lv_msg.setOnTouchListener(new View.OnTouchListener() {
			float startY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					hideSoftinput(v);
					startY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					float endY = event.getY();
					if (((ListView) v).getFirstVisiblePosition() == 0
							&& (endY - startY) > 50 && pullable
							&& msg_list != null && !msg_list.isEmpty()
							&& msg_list.get(0).getId() != null) {
						getHistoryMsg();
					}
					startY = endY;
					break;
				default:
					break;
				}
				// Returning false lets the ListView still handle the touch and scroll.
				return false;
			}
		});
	}

	/**
	 * Hides the keyboard when the input method is active, using the message box's window token
	 * rather than the touched view's.
	 */
	public void hideSoftinput(View view) {
		InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
		if (manager.isActive()) {
			manager.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
		}
	}

	@Override
	protected boolean isAccess() {
		return true;
	}

	/**
	 * Timestamp that names the camera output file; onActivityResult rebuilds the same path from
	 * it, so it must not change between launching the camera and the result.
	 */
	private long lastPhoto = 0;
	private ArrayList<String> selected_paths;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.msg_select_photo:
			// The panel is hidden first, then shown again only if it was GONE before the tap; a
			// panel that was INVISIBLE ends up GONE.
			int vi = msg_photo.getVisibility();
			InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			msg_photo.setVisibility(View.GONE);
			if (vi == View.VISIBLE) {
				msg_photo.setVisibility(View.GONE);
			} else if (vi == View.GONE) {
				msg_photo.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.msg_send:
			if (msg_photo.getVisibility() == View.VISIBLE) {
				msg_photo.setVisibility(View.GONE);
			}
			sendMsg();
			break;
		case R.id.select_paizhao:
			Toast.makeText(this, "拍照", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Output goes to msg_pic<millis>.jpg in the external storage root, with request code
			// 100.
			lastPhoto = System.currentTimeMillis();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(), "msg_pic"
							+ lastPhoto + ".jpg")));
			startActivityForResult(intent, 100);
			break;
		case R.id.select_xiangce:
			Toast.makeText(this, "相册", Toast.LENGTH_SHORT).show();
			Intent mIntent = new Intent(this, PhotoActivity.class);
			// Gallery picker with request code 200; its paths come back in the "images" string
			// list.
			startActivityForResult(mIntent, 200);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100) {// 拍照返回

			if (resultCode != RESULT_OK) {
				return;
			}
			// Same path as in onClick, rebuilt from lastPhoto; it always ends in .jpg, so the
			// format check passes.
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/msg_pic" + lastPhoto + ".jpg");
			selected_paths = new ArrayList<String>();
			selected_paths.add(temp.getAbsolutePath());

			if (selected_paths.get(0).endsWith(".jpg")
					|| selected_paths.get(0).endsWith(".jpeg")
					|| selected_paths.get(0).endsWith(".png")) {
				yasuoImg(selected_paths);
			} else {
				Toast.makeText(this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 200) {// 图库中选择返回
			if (resultCode == RESULT_OK) {
				if (data == null) {
					return;
				}
				// Only the first path's extension is checked, while yasuoImg compresses every path
				// in the list.
				selected_paths = data.getStringArrayListExtra("images");

				if (selected_paths.get(0).endsWith(".jpg")
						|| selected_paths.get(0).endsWith(".jpeg")
						|| selected_paths.get(0).endsWith(".png")) {
					yasuoImg(selected_paths);
				} else {
					Toast.makeText(this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT)
							.show();
				}
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		msg_photo.setVisibility(View.GONE);
		return true;
	}

	private void sendImgsMsg(String path) {
		// A null path arrives from mHandler case 1 when decoding or writing the compressed file
		// failed.
		if (path == null) {
			Toast.makeText(this, "照片不存在", Toast.LENGTH_SHORT).show();
		} else {
			mb = new HistoryMsgListBean.HistoryMsg();
			mb.setUid(SpTools.getString(this, "key_user_id", ""));
			long currentTimeMillis = System.currentTimeMillis();
			// Keeps the first 10 digits of the millisecond clock, i.e. whole seconds: a 13-digit
			// 1234567890123 becomes 1234567890.
			String time = (currentTimeMillis + "").substring(0, 10);
			mb.setCtime(time);
			mb.setImage(path);

			msg_list.add(mb);
			// The row is shown and scrolled to before the upload starts, so it appears at once; a
			// failed upload later marks it through mb.
			if (msg_list.size() > 0) {
				lv_msg.setVisibility(View.VISIBLE);
				no_msg.setVisibility(View.GONE);
				empty_tip.setVisibility(View.GONE);
				msg_adapter.notifyDataSetChanged();
				lv_msg.setSelection(msg_list.size() - 1);
				view.setOnTouchListener(this);
				postImageMsg(path);
			} else {
				lv_msg.setVisibility(View.GONE);
				no_msg.setVisibility(View.VISIBLE);
				empty_tip.setVisibility(View.VISIBLE);
			}
		}

	}

	private void sendMsg() {
		// Blank or whitespace-only input sends nothing; the box is cleared only when a message
		// goes out.
		String text_content = et_msg.getText().toString().trim();

		if (text_content != null && text_content.length() > 0) {
			et_msg.setText("");
			mb = new HistoryMsgListBean.HistoryMsg();
			mb.setUid(SpTools.getString(this, "key_user_id", ""));
			long currentTimeMillis = System.currentTimeMillis();
			String time = (currentTimeMillis + "").substring(0, 10);
			mb.setCtime(time);
			mb.setContent(text_content);
			// my_head_url is set only when the profile reply had a non-empty icon; otherwise the
			// row gets no icon here.
			if (my_head_url != null && !my_head_url.equals(""))
				mb.setIcon(my_head_url);

			msg_list.add(mb);
			if (msg_list.size() > 0) {
				lv_msg.setVisibility(View.VISIBLE);
				no_msg.setVisibility(View.GONE);
				empty_tip.setVisibility(View.GONE);
				msg_adapter.notifyDataSetChanged();
				lv_msg.setSelection(msg_list.size() - 1);
				view.setOnTouchListener(this);
				postMsg(text_content);
			} else {
				lv_msg.setVisibility(View.GONE);
				no_msg.setVisibility(View.VISIBLE);
				empty_tip.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Uploads the compressed file as chat_img with msgtype 2; an exception while building the
	 * request marks mb as failed through failRequest.
	 */
	private void postImageMsg(String path) {
		try {
			File file = new File(path);
			RequestParams params = new RequestParams();
			params.add("uid", SpTools.getString(this, "key_user_id", "0"));
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			params.add("username", userName);
			params.add("tuid", "10000");
			params.add("msgtype", "2");
			params.put("chat_img", file);
			params.add("topic", topic_id);
			params.add("type", "1");

			List<String> ls = new ArrayList<String>();
			ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
			ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
			// username goes into the key=value list only when known, while the params always carry
			// it.
			if (userName != null)
				ls.add("username=" + userName);
			ls.add("tuid=10000");
			ls.add("msgtype=2");
			ls.add("topic=" + topic_id);
			ls.add("type=1");
			doHttpRequest(UserServer.ADVISE_MSG, params, HttpUtils.HttpMethod.POST, Operation.ADVISE_MSG, ls, 1);
		} catch (Exception e) {
			e.printStackTrace();
			failRequest(Operation.ADVISE_MSG);
		}
	}

	/**
	 * Text variant of postImageMsg: msgtype 1 with the text in msg; both post to ADVISE_MSG and
	 * are handled by the same reply branch.
	 */
	private void postMsg(String text) {
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		params.add("username", userName);
		params.add("tuid", "10000");
		params.add("msgtype", "1");
		params.add("msg", text);
		params.add("topic", topic_id);
		params.add("type", "1");

		List<String> ls = new ArrayList<String>();
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
		if (userName != null)
			ls.add("username=" + userName);
		ls.add("tuid=10000");
		ls.add("msgtype=1");
		ls.add("msg=" + text);
		ls.add("topic=" + topic_id);
		ls.add("type=1");

		doHttpRequest(UserServer.ADVISE_MSG, params, HttpUtils.HttpMethod.POST, Operation.ADVISE_MSG, ls, 1);
	}

	/**
	 * Requests page index of this topic; pullable stays false until processJsonData handles the
	 * reply, so repeated pulls do not stack requests.
	 */
	private void getHistoryMsg() {
		pullable = false;
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		params.add("page", index + "");
		params.add("topic", topic_id);
		params.add("type", "1");

		List<String> ls = new ArrayList<String>();
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
		ls.add("topic=" + topic_id);
		ls.add("page=" + index);
		ls.add("type=1");
		doHttpRequest(UserServer.MSG_LIST, params, HttpUtils.HttpMethod.POST,
				Operation.MSG_LIST, ls, 1);
	}

	/**
	 * Parses each reply into the bean for its Operation; any other operation yields null.
	 */
	@Override
	protected Object processResponseJson(String returnJson,
			Operation urlCommandType) {

		if (urlCommandType.equals(Operation.UserInfo)) {
			return mGson.fromJson(returnJson, UserInfoBean.class);
		} else if (urlCommandType.equals(Operation.ADVISE_MSG)) {
			return mGson.fromJson(returnJson, MsgResponseBean.class);
		} else if (urlCommandType.equals(Operation.MSG_LIST)) {
			return mGson.fromJson(returnJson, HistoryMsgListBean.class);
		}
		return null;
	}


	@Override
	protected void processJsonData(Object data, Operation urlCommandType) {

		if (urlCommandType.equals(Operation.UserInfo)) {
			UserInfoBean tempData = (UserInfoBean) data;
			final UserInfoBean.UserInfo userinfo = tempData.getData().get(0);
			if (userinfo.getName() != null && !userinfo.getName().equals("")) {
				userName = userinfo.getName();
			} else {
				userName = SpTools.getString(this, "key_user_name", "");
			}
			String icon = userinfo.getIcon();
			tv_welcome.setText(userName + ",您好!");
			if (icon != null && !icon.equals("")) {
				 my_head_url = icon;
                 SpTools.setString(this,"my_head_url",icon);
			} else {
				//头像
                if (userinfo.getSex().equals("男"))
                    SpTools.setString(this,"my_head_url", "drawable://" + R.drawable.icon_male);
                 else
                    SpTools.setString(this,"my_head_url","drawable://" + R.drawable.icon_female);
			}
		} else if (urlCommandType.equals(Operation.ADVISE_MSG)) {
			MsgResponseBean mrb = (MsgResponseBean) data;
			// On success mHandler case 6 sets result code 11 and topic_id takes the topic from the
			// reply, so a chat started without a topic continues on the returned one.
			if (mrb.getErrcode() == 0) {
				mHandler.sendEmptyMessage(6);
				if (arguments == null) {
					arguments = new Bundle();
				}
				topic_id = mrb.getTopic();
				// first_flag starts at 1, so only the first successful send stores the topic in
				// arguments; nothing resets it.
				if (first_flag == 1) {
					arguments.putString("topic_id", topic_id);
					System.err.println(arguments);
				}
				first_flag++;
			} else {
				Toast.makeText(this, mrb.getErrmsg(), Toast.LENGTH_SHORT).show();
			}
		} else if (urlCommandType.equals(Operation.MSG_LIST)) {
			HistoryMsgListBean hmlb = (HistoryMsgListBean) data;
			// Three outcomes: an error keeps pulling allowed, an empty page stops further pulls,
			// and rows are merged.
			if (hmlb.getErrcode() != 0) {
				Toast.makeText(this, hmlb.getErrmsg(), Toast.LENGTH_SHORT)
						.show();
				pullable = true;
			} else if (hmlb.getErrcode() == 0 && hmlb.getData().size() == 0) {
				Toast.makeText(this, "无更多记录", Toast.LENGTH_SHORT).show();
				pullable = false;
			} else {
				pullable = true;
				List<HistoryMsgListBean.HistoryMsg> pageMsgs = hmlb.getData();
				// Sorted by the message type's own ordering; if its first row is already in
				// msg_list the whole page is skipped, so the same page is not prepended twice.
				Collections.sort(pageMsgs);
				if (pageMsgs.size() > 0) {
					if (!msg_list.contains(pageMsgs.get(0))) {
						msg_list.addAll(0, pageMsgs);
						// Scans all rows, not just the new page; rows already flagged are skipped,
						// the others are tested and each question row triggers getFAQ.
						for (HistoryMsgListBean.HistoryMsg h : msg_list) {
							if (!h.isIs_FAQ()) {
								String content = h.getContent();
								boolean question = Tools.isQuestion(content);
								h.setIs_FAQ(question);
								if (question)
									getFAQ(Tools.getId(content), h.getId());
							}
						}
					}
				}

				// A held cur_msgInfo keeps the list visible even with no rows.
				if (msg_list.size() > 0 || cur_msgInfo != null) {
					lv_msg.setVisibility(View.VISIBLE);
					no_msg.setVisibility(View.GONE);
					empty_tip.setVisibility(View.GONE);
					msg_adapter.notifyDataSetChanged();
					// The first page scrolls to the newest row; later pages select the last
					// prepended row so the view stays near where it was, e.g. a 20-row page
					// selects position 19. Both are posted through mHandler so they run after this
					// handling ends.
					if (index == 1) {
						lv_msg.requestFocusFromTouch();

						Message msg = new Message();
						msg.what = 2;
						msg.obj = (msg_list.size() - 1);
						mHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 3;
						msg.obj = (pageMsgs.size() - 1);
						mHandler.sendMessage(msg);
					}
					view.setOnTouchListener(this);
					index++;
				} else {
					lv_msg.setVisibility(View.GONE);
					no_msg.setVisibility(View.VISIBLE);
					empty_tip.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Created on the activity's thread, so work posted here runs there: compressed image paths
	 * from the worker thread, deferred selections, the ended-topic layout and the result code.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String imgPath = (String) msg.obj;
				sendImgsMsg(imgPath);
				if (msg_photo != null) {
					msg_photo.setVisibility(View.GONE);
				}
				break;
			case 2:
				int position = (Integer) msg.obj;
				lv_msg.setSelection(position);
				break;
			case 3:
				position = (Integer) msg.obj;
				lv_msg.setSelection(position);
				break;
			case 5:
				end_session_layout.setVisibility(View.VISIBLE);
				advise_layout.setVisibility(View.GONE);
				line_advise_layout.setVisibility(View.GONE);
				break;
			case 6:
				// Case 6 sets result 11 and then falls into default, which does nothing.
				setResult(11);
			default:
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		// Pairs with the registration in initView; the reference is cleared so a second pass does
		// not unregister again.
		manger = null;
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onDestroy();
	}

	/**
	 * Compresses each path on a new thread: decode at reduced size, re-encode as JPEG under 512
	 * KB, write to a new file and post its path, or null on failure, to mHandler case 1, one
	 * message per path.
	 */
	private void yasuoImg(final ArrayList<String> paths) {
		new Thread() {
			public void run() {
				int yasuoIndex = 0;
				while (yasuoIndex < paths.size()) {
					System.out
							.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
									+ paths.get(yasuoIndex)
									+ System.currentTimeMillis() + "start");
					handler.sendEmptyMessage(0);
					// 设置缩略图方法：将原图缩小后存入流中，将流存入文件中
					Bitmap image = null;
					InputStream is = null;
					try {
						is = new FileInputStream(new File(paths
								.get(yasuoIndex)));
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = false;
						// inSampleSize 3 asks the decoder for a bitmap scaled down from the
						// original, cutting memory before compression.
						options.inSampleSize = 3;
						image = BitmapFactory.decodeStream(is, null, options);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (is != null)
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
					}

					// An unreadable file still posts case 1 with no path, so sendImgsMsg shows its
					// missing-photo toast and the loop moves on.
					if (image == null) {
						handler.sendEmptyMessage(1);
						Message fail = Message.obtain();
						fail.what = 1;
						mHandler.sendMessage(fail);
						yasuoIndex++;
						continue;
					}
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int options = 100;
					image.compress(Bitmap.CompressFormat.JPEG, options, baos);
					// Quality drops by 10 while the size in KB, by integer division, exceeds 512:
					// 524,800 bytes gives 512 and stops, while 525,312 bytes gives 513 and
					// re-encodes.
					while (baos.toByteArray().length / 1024 > 512) {
						baos.reset();
						options -= 10;
						image.compress(Bitmap.CompressFormat.JPEG, options,
								baos);
					}
					File icon_file = null;
					FileOutputStream fos = null;
					try {
						// Named by the current millis in the external storage root; a write error
						// leaves icon_file null, so a null path is posted.
						long photoTime = System.currentTimeMillis();
						icon_file = new File(
								Environment.getExternalStorageDirectory(),
								photoTime + ".jpg");
						fos = new FileOutputStream(icon_file);
						baos.writeTo(fos);

					} catch (IOException e) {
						e.printStackTrace();
						icon_file = null;
					} finally {
						try {
							if (fos != null)
								fos.close();
						} catch (IOException e) {
							e.printStackTrace();
							icon_file = null;
							handler.sendEmptyMessage(1);
						} finally {
							if (baos != null)
								try {
									baos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
						}
					}
					Message msg = Message.obtain();
					msg.what = 1;
					msg.obj = icon_file == null ? null : icon_file
							.getAbsolutePath();
					mHandler.sendMessage(msg);
					// 获取缩略图显示于界面上
					yasuoIndex++;
				}
			}
		}.start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Both failure hooks flag only mb, the last message created, as not sent and redraw; other
	 * operations are ignored.
	 */
	@Override
	protected void requestOthers(Operation operation) {
		if (operation.equals(Operation.ADVISE_MSG)) {
			mb.setIs_send_success(false);
			msg_adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void failRequest(Operation operation) {
		if (operation.equals(Operation.ADVISE_MSG)) {
			mb.setIs_send_success(false);
			msg_adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 1 until the first successful send; see processJsonData.
	 */
	private int first_flag = 1;

	/**
	 * Fetches FAQ details for a question message through its own listener instead of
	 * doHttpRequest, then fills title and content into the first row whose id equals item_id and
	 * redraws.
	 */
	private void getFAQ(String id, final String item_id) {
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(this, "key_access_token", ""));
		params.add("id", id);

		List<String> ls = new ArrayList<String>();
		ls.add("id=" + id);
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));

		HttpUtils.httpRequest(UserServer.FAQ, params, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] headers) {
				try {
					FAQBean fb = mGson.fromJson(returnObj.toString(),
							FAQBean.class);
					// A nonzero errcode or null data leaves the rows unchanged; parsing errors are
					// caught and printed.
					if (fb.getErrcode() == 0) {
						FAQBean.FAQInfo faqInfo = fb.getData();
						if (faqInfo != null) {
							for (HistoryMsgListBean.HistoryMsg h : msg_list) {
								if (h.getId() != null)
									if (h.getId().equals(item_id)) {
										h.setFaq_content(faqInfo.getQcontent());
										h.setFaq_title(faqInfo.getQtitle());
										break;
									}
							}
							msg_adapter.notifyDataSetChanged();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Failure only prints, so the row keeps its question flag without FAQ text.
			@Override
			public void serviceFailure(int errorCode, Object returnObj,
					Operation operateCode) {
				System.out.println("11111111");
			}

			@Override
			public void serviceBefore(boolean returnState, Object returnObj,
					Operation operation) {
			}

		}, HttpUtils.HttpMethod.POST, Operation.FAQ, ls,
				ServiceURL.health_signkey);
	}
}
