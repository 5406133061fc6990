/*
 * Edits a member's WeChat ID. initView fills the field from the UserInfo in the "user_info" extra.
 * On save, input flagged by Tools.isHanzi is rejected, and a changed value is posted with the full
 * member profile to UserServer.USER_MODIFY_MEMBER. processResponseJson parses a reply into a
 * UserBaseBean, and processJsonData, on errcode 0, writes the new ID into ui, broadcasts it as
 * "modify_success" and closes. failRequest and requestOthers show a failure toast and close.
 */
package com.melmerio.app.view.activity.user.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText1;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改微信号
 * 
 * 
 */
public class WechatEditActivity extends BaseUserActivity {
	// 微信号
	private ClearEditText1 wechat;
	private View view;
	/**
	 * Set on every save attempt and read back by processJsonData when the update succeeds.
	 */
	private String new_wechat;// 修改后微信号
	/**
	 * Trimmed original value; stays null when no UserInfo extra was passed, so the unchanged check
	 * on save never matches it.
	 */
	private String old_wechat;//原始微信号
	public static final String FROM_ABOUT="from_about";

	// 传递的对象
	private UserInfoBean.UserInfo ui;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_edit_wechat, null);
		wechat = (ClearEditText1) view.findViewById(R.id.wechat);
		setRightBarVisible(View.VISIBLE);
		right_bar.setText("保存");
		// 获取传递过来的变量
		Bundle bl = getIntent().getExtras();
		if (bl != null) {
			Serializable ser = bl.getSerializable("user_info");
			if (ser != null && ser instanceof UserInfoBean.UserInfo) {
				ui = (UserInfoBean.UserInfo) ser;
				// Trimmed so that padding alone is not treated as a change when compared with the
				// trimmed input.
				old_wechat=ui.getWechat().trim();
				wechat.setText(old_wechat);
			}
		}
		return view;
	}

	@Override
	protected boolean isAccess() {
		return false;
	}

	@Override
	protected String setTitle() {
		return "填写微信号";
	}

	@Override
	protected Object processResponseJson(String json, Operation operation) {
		return mGson.fromJson(json, UserBaseBean.class);
	}

	@Override
	protected void processJsonData(Object o, Operation operation) {
		UserBaseBean resultBean = (UserBaseBean) o;
		// Other errcodes leave the screen open and show nothing.
		if (resultBean.getErrcode() == 0) { // 请求到数据
			Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
			ui.setWechat(new_wechat);
			ui.setWechat(new_wechat);
			// Receivers of "modify_success" get the whole updated UserInfo, not only the WeChat
			// ID.
			Intent wechat = new Intent();
			wechat.setAction("modify_success");// 创建广播发送要修改的信息和标志
			wechat.putExtra("user_info", ui);
			sendBroadcast(wechat);
			finish();
		}
	}

	@Override
	protected void requestOthers(Operation operation) {
		// Closes even on failure, so retrying means reopening the editor.
		Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void failRequest(Operation operation) {
		Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * 保存
	 */
	@Override
	protected void rightBarAction() {
		new_wechat = wechat.getText().toString().trim();
		// Runs before the change test, so a rejected value keeps the screen open for correction.
		// An empty value passes this check and can clear the ID.
		if (Tools.isHanzi(new_wechat, this)) {
			Tools.toastInCenter(this, "微信号中不能包含汉字");
		} else if (!new_wechat.equals(old_wechat) && ui != null) {
			RequestParams params = new RequestParams();
			// "男" gives 1 and any other text gives 0.
			int sex = 0;
			if (ui.getSex().equals("男")) {
				sex = 1;
			}
			// Maps the marital text "已婚" to 2, "未婚" to 1, "离异" to 4, and anything else to 0.
			int marriage = 0;
			if (ui.getMarriage().equals("已婚")) {
				marriage = 2;
			} else if (ui.getMarriage().equals("未婚")) {
				marriage = 1;
			} else if (ui.getMarriage().equals("离异")) {
				marriage = 4;
			}
			params.add("card_type", ui.getCard_type());
			params.add("blood_type", ui.getBlood_type());
			params.add("uid", SpTools.getString(WechatEditActivity.this,
					"key_user_id", "0"));
			params.add("access_token", SpTools.getString(
					WechatEditActivity.this, "key_access_token", ""));
			params.add("name", ui.getName());
			params.add("sex", sex + "");
			params.add("idcard", ui.getIdcard());
			// Slashes become hyphens, so "1990/05/01" is sent as "1990-05-01".
			params.add("birthday", ui.getBirthday().replace("/", "-"));
			params.add("mobile", ui.getMobile());
			params.add("weight", ui.getWeight());
			params.add("marriage", marriage + "");
			params.add("allergic", ui.getAllergic());
			params.add("set_default", ui.getIs_default() + "");
			// Only wechat carries the edited value; every other field, including tel, is resent
			// unchanged from ui.
			params.add("wechat", new_wechat);
			params.add("contact_email", ui.getContact_email());
			params.add("tel", ui.getTel());
			params.add("familycode", ui.getFamilycode());
			// Holds the same values as params, as key=value strings, but omits fields whose source
			// text is empty. uid, access_token, set_default and familycode are always added. sex
			// and marriage are dropped when their text is empty, even though params still sends 0
			// for them.
			List<String> pairs = new ArrayList<String>();
			if (!ui.getCard_type().equals("")) {
				pairs.add("card_type=" + ui.getCard_type());
			}
			if (!ui.getBlood_type().equals("")) {
				pairs.add("blood_type=" + ui.getBlood_type());
			}
			pairs.add("uid="
					+ SpTools.getString(WechatEditActivity.this, "key_user_id",
							"0"));
			pairs.add("access_token="
					+ SpTools.getString(WechatEditActivity.this,
							"key_access_token", ""));
			if (!ui.getName().equals("")) {
				pairs.add("name=" + ui.getName());
			}
			if (!ui.getSex().equals("")) {
				pairs.add("sex=" + sex);
			}
			if (!ui.getIdcard().equals("")) {
				pairs.add("idcard=" + ui.getIdcard());
			}
			if (!ui.getBirthday().equals("")) {
				pairs.add("birthday=" + ui.getBirthday().replace("/", "-"));
			}
			if (!ui.getMobile().equals("")) {
				pairs.add("mobile=" + ui.getMobile());
			}
			if (!ui.getWeight().equals("")) {
				pairs.add("weight=" + ui.getWeight());
			}
			if (!ui.getMarriage().equals("")) {
				pairs.add("marriage=" + marriage);
			}
			if (!ui.getAllergic().equals("")) {
				pairs.add("allergic=" + ui.getAllergic());
			}
			if (!ui.getContact_email().equals("")) {
				pairs.add("contact_email=" + ui.getContact_email());
			}
			// An emptied ID is sent as an empty wechat in params but left out of this list.
			if (!new_wechat.equals("")) {
				pairs.add("wechat=" + new_wechat);
			}
			if (!ui.getTel().equals("")) {
				pairs.add("tel=" + ui.getTel());
			}
			pairs.add("set_default=" + ui.getIs_default());
			pairs.add("familycode=" + ui.getFamilycode());
			doHttpRequest(UserServer.USER_MODIFY_MEMBER, params,
					HttpUtils.HttpMethod.POST, Operation.Member_Modify, pairs, 1);
		}else{
			// Reached when the ID is unchanged or no UserInfo was passed; closes without sending a
			// request.
			finish();
		}
	}
}
