package com.melmerio.person.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.app.common.adapter.yzp.WordDiagnoseAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.view.activity.TuWenDiagnose.TuWenDiagnoseMainActivity;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TuWenWordDiagnoseFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener {
	private ArrayList<WordDiagnoseMsgBean> msg_list;
	
	private ContainsEmojiEditText et_msg;
	private WordDiagnoseMsgBean curr_msg;
	private List<UserInfoResp> mUserInfoBean;
	private String doc_icon;
	private String doc_name;
	private String user_icon;
	private String topic;
	private WordDiagnoseAdapter msg_adapter;
	private ShowMsgListDBController controller;
	private String applyId_tu_wen;
	private int yasuoIndex = 0;
	private Handler mHandler;
	private long lastPhoto;
	
	View advise_layout;

	
	/**
	 * Compresses each path on a background thread and posts every result to mHandler as what=1
	 * with the file's absolute path, one message per input, in list order.
	 */
	private void yasuoImg(final ArrayList<String> paths) {
		new Thread() {
			public void run() {
				// The shared index restarts at zero on every call.
				yasuoIndex = 0;
				while (yasuoIndex < paths.size()) {

					System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
							+ paths.get(yasuoIndex)
							+ System.currentTimeMillis() + "start");

					Bitmap image = ImageUtil.getBitmapSampleSize3(paths
							.get(yasuoIndex));

					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
					int options = 100;
					// JPEG quality starts at 100 and drops by 10 per pass until the output is at
					// most 512 KB. Integer division means anything under 525,312 bytes passes, so
					// a 600 KB first result is re-encoded at 90, then 80, and so on.
					image.compress(Bitmap.CompressFormat.JPEG, options, baos);
					// 循环判断如果压缩后图片是否大于512kb,大于继续压缩
					while (baos.toByteArray().length / 1024 > 512) {
						// 重置baos即清空baos
						baos.reset();
						// 每次都减少10
						options -= 10;
						// 这里压缩options%，把压缩后的数据存放到baos中
						image.compress(Bitmap.CompressFormat.JPEG, options, baos);
					}

					File icon_file = null;

					FileOutputStream fos = null;

					try {
						lastPhoto = System.currentTimeMillis();

						// The file name is the current millisecond time plus ".jpg" in external
						// storage, so two writes in the same millisecond share a name.
						icon_file = new File(Environment
								.getExternalStorageDirectory(), lastPhoto
								+ ".jpg");

						fos = new FileOutputStream(icon_file);

						baos.writeTo(fos);

					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						} finally {
							if (null != baos) {
								try {
									baos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}

					lastPhoto = System.currentTimeMillis();
					Message msg = Message.obtain();
					msg.what = 1;
					msg.obj = icon_file.getAbsolutePath();
					mHandler.sendMessage(msg);

					yasuoIndex++;

				}
			};
		}.start();
	}

	@Override
	public void onStart() {
		// 获取焦点
		et_msg.requestFocus();
		super.onStart();
	}

	/**
	 * 写入一条记录到消息列表数据库
	 */
	public void writeToMsgList(String msg) {
		String applyIds = ((TuWenDiagnoseMainActivity) getActivity())
				.getApplyIds();
		String doctorIds = ((TuWenDiagnoseMainActivity) getActivity())
				.getDoctorIds();

		if (controller == null) {
			controller = ShowMsgListDBController.getInstance(getActivity());
		}

		controller.getListFromDB();

		ShowMsgBean smb = new ShowMsgBean();

		smb.setContent(msg);

		// The time is stored as whole seconds in string form, e.g. 1700000000123 ms gives
		// "1700000000".
		smb.setCtime(System.currentTimeMillis() / 1000 + "");
		// The group id and icon are set only when both doctor ids and doctor name are non-empty.
		// The unread-count lookup below must use the same
		// "word_diagnose,applyIds,doctorIds,doc_name" key.
		if (!(doctorIds).equals("") && !doc_name.equals("")) {
			smb.setGid("word_diagnose," + applyIds + "," + doctorIds + ","
					+ doc_name);

			SharedPreUtil.getString(getActivity(), doctorIds
					+ "images", doc_icon);

			smb.setGicon(doc_icon);

			int old_count = ShowMsgListDBController.getInstance(getActivity())
					.getUnreadCount(
							"word_diagnose," + applyIds + "," + doctorIds + ","
									+ doc_name);

			smb.setCount(old_count);

			smb.setGname(doc_name);
		}

		ShowMsgListDBController.getInstance(getActivity())
				.writeOne2DB(smb);

		// Receivers listening for this action are told after the record is written.
		Intent intent = new Intent("ping jia now");
		getActivity().sendBroadcast(intent);
	}


	/**
	 * Without a socket login nothing is added or sent; the user sees a network error toast and the
	 * advice layout is hidden.
	 */
	public void sendFirstMsg(Long time, int isNewStr) {
		boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(getActivity(),
				"isSocketLoginSuccess", false);// 获取是否socket登陆成功的值
		if (!isSocketLoginSuccess) {
			ToastUtil.shortShow(R.string.net_error);
			advise_layout.setVisibility(View.GONE);

		} else {
			String username = "";
			String sex = "";
			String age = "";
			// 从SharedPreference获取个人信息
			SharedPreUtil.getString(getActivity(), "userinfo", "");
			BaseTResp<List<UserInfoResp>> data = new Gson().fromJson(SharedPreUtil.getString(getActivity(), "userinfo", ""),new TypeToken<BaseTResp<List<UserInfoResp>>>(){}.getType());
			mUserInfoBean = data.getData();
			if (null != mUserInfoBean) {
				// Only the first entry of the stored user info is used.
				UserInfoResp bean = mUserInfoBean.get(0);
				username = bean.getName();
				sex = bean.getSex();
				age = Tools.getAge(bean.getBirthday());
			}
			String content = username + "," + sex + "," + age
					+ ".医生，您好！我想咨询一些问题...";// 变量拼接
								
			String text_content = username + "," + sex + "," + age;
			                     
			curr_msg = new WordDiagnoseMsgBean();
			curr_msg.getChatMsg().setMsg(content);
			curr_msg.getChatMsg().setMsgTime(time);
			curr_msg.setUserdetial(text_content);
			curr_msg.setIcon(user_icon);
			curr_msg.getChatMsg().setClientType(1);
			curr_msg.getChatMsg().setMsgType(1);
			curr_msg.setViewType(12);
			curr_msg.setMsg_state(2);
			msg_list.add(curr_msg);
			msg_adapter.notifyDataSetChanged();
			
			// Only a new consultation selects the doctor, does the handshake and then sends the
			// first chat. The chat index is the position of the message just added.
			if(isNewStr==1){
				//指派医师和连接握手
				ClientNet.getInstance(getActivity()).getFactory()
				.visitMBean_userSelectDoctor(((TuWenDiagnoseMainActivity) getActivity()).
						getDoctorIds(), 
						((TuWenDiagnoseMainActivity) getActivity()).
						getApplyIds(),0);
				ClientNet.getInstance(getActivity()).
				getFactory().visitMBean_connectHand();
				ClientNet.getInstance(getActivity()).
				getFactory().visitMBean_chat(msg_list.size()-1, content,
						applyId_tu_wen);
				
				writeToMsgListDB("请耐心等待，医生会尽快为您解答");

			}

		}
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

}
