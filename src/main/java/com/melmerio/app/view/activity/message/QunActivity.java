/*
 * Shows the user's expert chat groups as a pull-to-refresh list, loaded one page at a time from
 * the server. The base class runs loadData for a page index; a new page is requested through
 * doHttpRequest. The base class hands the reply JSON to processResponseJson and the parsed result
 * to processJsonData. Parsed groups are appended to mList, which the adapter shares, and
 * loadedIndex counts the pages loaded. Tapping a group clears its unread count and opens
 * QunMsgActivity with that group's details.
 */
package com.melmerio.app.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.BaseViewHolder;
import com.melmerio.app.common.adapter.yzp.PullToRefreshAdapter;
import com.melmerio.app.common.adapter.yzp.QunViewHolder;
import com.melmerio.app.common.beans.yzp.QunBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊群
 */
public class QunActivity extends BaseUserActivity {
	private View view;
	/**
	 * Shared with mAdapter, so appending here and calling notifyDataSetChanged updates the list.
	 */
	private List<QunBean.QunInfo> mList = new ArrayList<QunBean.QunInfo>();
	private List<QunBean.QunInfo> lastLoadDatas;
	private int index;
	private PullToRefreshAdapter<QunBean.QunInfo> mAdapter;
	private ShowMsgListDBController controller;
	private TextView qun_count;
	private PullToRefreshListView lv_qun;
	private View view_noqun, show_data;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_myqun, null);
		qun_count = (TextView) view.findViewById(R.id.qun_count);
		lv_qun = (PullToRefreshListView) view.findViewById(R.id.lv_qun);
		view_noqun = view.findViewById(R.id.view_noqun);
		show_data = view.findViewById(R.id.show_data);
		mAdapter = new PullToRefreshAdapter<QunBean.QunInfo>(mList, QunActivity.this, lv_qun) {

			@Override
			public BaseViewHolder setHolder() {
				return new QunViewHolder();
			}
		};
		lv_qun.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are one ahead of mList, so row 1 maps to mList.get(0). Any
				// exception, such as a bad index, shows a load-failure toast instead of opening
				// the group.
				try {
					if (controller == null) {
						controller = ShowMsgListDBController.getInstance(QunActivity.this);
					}
					controller.clearUnread(mList.get(position - 1).getGid());
					Bundle args = new Bundle();
					args.putString("gid", mList.get(position - 1).getGid());
					args.putString("gname", mList.get(position - 1).getGroup_name());
					args.putString("expert_name", mList.get(position - 1).getExpert_name());
					args.putString("expert_icon", mList.get(position - 1).getExpert_icon());
					args.putString("gicon", mList.get(position - 1).getGroup_icon());
					loadActivityNorm(QunMsgActivity.class, args);
				} catch (Exception e) {
					Toast.makeText(QunActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
		});
		return view;
	}

	@Override
	protected String setTitle() {
		return "专家互动群";
	}

	@Override
	protected boolean isAccess() {
		return false;
	}

	/**
	 * Counts pages loaded with errcode 0. A loadData call whose index equals this count only
	 * redraws from mList and sends no request.
	 */
	private int loadedIndex = 0;

	@Override
	public void loadData(int index) {
		this.index = index;
		// Example: after one page loads, loadedIndex is 1, so loadData(1) only refreshes the
		// views, while loadData(0) sends a new request.
		if (loadedIndex == index) {
			if (mList.size() > 0) {
				show_data.setVisibility(View.VISIBLE);
				view_noqun.setVisibility(View.GONE);
				qun_count.setText("我的群(" + mList.size() + ")");
			} else {
				show_data.setVisibility(View.GONE);
				view_noqun.setVisibility(View.VISIBLE);
			}
			mAdapter.notifyDataSetChanged();
			mAdapter.finishRefresh();
		} else {
			String uid = SpTools.getString(this, "key_user_id", "");
			RequestParams params = new RequestParams();
			params.add("uid", uid);
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			params.add("page", "" + index);
			params.add("tuid", uid);
			List<String> ls = new ArrayList<String>();
			// The uid and tuid entries are added only when uid is non-empty, but params always
			// carries both.
			if (!uid.equals("")) {
				ls.add("uid=" + uid);
				ls.add("tuid=" + uid);
			}
			if (!SpTools.getString(this, "key_access_token", "").equals("")) {
				ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
			}
			ls.add("page=" + index);
			doHttpRequest(UserServer.MY_QUN, params, HttpUtils.HttpMethod.POST, Operation.MY_QUN, ls, 1);
		}
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		return mGson.fromJson(returnJson, QunBean.class);
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {
		if (((QunBean) data).getErrcode() == 0) {
			// Counted before the duplicate check, so a batch rejected below still advances the
			// page count.
			loadedIndex++;
			lastLoadDatas = ((QunBean) data).getData();
			// When mList already holds the first item of the batch, the whole batch is treated as
			// loaded and the method returns without updating the views or the adapter.
			if (lastLoadDatas.size() > 0)
				if (mList.contains(lastLoadDatas.get(0)))
					return;
			mList.addAll(lastLoadDatas);
			if (mList.size() > 0) {
				show_data.setVisibility(View.VISIBLE);
				view_noqun.setVisibility(View.GONE);
				qun_count.setText("我的群(" + mList.size() + ")");
			} else {
				show_data.setVisibility(View.GONE);
				view_noqun.setVisibility(View.VISIBLE);
			}
			mAdapter.notifyDataSetChanged();
			// The adapter's next page moves on only after a batch has been appended.
			mAdapter.nextPage();
			mAdapter.finishRefresh();
		}
	}

	@Override
	protected void requestOthers(Operation operation) {
		// Called for replies the base class does not route to processJsonData, and only stops the
		// refresh spinner.
		mAdapter.finishRefresh();
	}

	@Override
	protected void failRequest(Operation operation) {
		Toast.makeText(this, "网络请求错误,请重试", Toast.LENGTH_SHORT).show();
		mAdapter.finishRefresh();
	}
}
