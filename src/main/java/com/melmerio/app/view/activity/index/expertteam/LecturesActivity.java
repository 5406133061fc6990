/*
 * Shows a team's lectures in a paged grid. onStart reads team_id from the launching intent's
 * extras, wires the views and, on the first start, installs an empty adapter and requests page 1.
 * httpLecturesListData posts uid, access_token, team_id and the current pageNum to the video-list
 * endpoint. Its success callback parses the JSON and passes the item list to mHandler, which fills
 * or extends the adapter and advances pageNum. Each pull past the grid's end therefore loads the
 * next page, and tapping a cell opens VideoPlayLecturesActivity with that item.
 * httpLecturesDetails requests a team's detail record from a separate endpoint.
 */
package com.melmerio.app.view.activity.index.expertteam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.LecturesGridViewAdapter;
import com.melmerio.app.common.beans.bean.diagnose.ExpertDetailRoot;
import com.melmerio.app.common.beans.bean.diagnose.LecturesBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshGridView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function:精彩讲座列表
 */
public class LecturesActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<GridView> {

	private PullToRefreshGridView mGridView;
	private LecturesGridViewAdapter mAdapter;
	private Activity context;
	private ImageView backid;
	private View nodata_layout;
	private TextView reloading;
	View view;
	/**
	 * Read from the "team_id" extra on every onStart and sent with each list and detail request.
	 */
	private String team_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lectures_gridview);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent mIntent = getIntent();
		Bundle bundle = mIntent.getExtras();
		team_id = bundle.getString("team_id");
		context = this;
		initView();
		initData();
	}

	public void initView() {
		backid = (ImageView) findViewById(R.id.backid);
		nodata_layout = findViewById(R.id.nodata_layout);
		reloading = (TextView) findViewById(R.id.reloading);
		mGridView = (PullToRefreshGridView) findViewById(R.id.mgridview);
		mGridView.setOnRefreshListener(this);
		// Only a pull past the end of the grid refreshes; onPullDownToRefresh is empty.
		mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Bundle bundle = new Bundle();
				//将讲座信息传到详情中去
				if(null != mAdapter && mAdapter.getCount() >= position) {
					// A grid has no header offset, so position indexes the adapter's list
					// directly; the item travels under the "lectureslistitem" key.
					bundle.putSerializable("lectureslistitem",(Serializable) mAdapter.getList().get(position));
					loadActivityNorm(VideoPlayLecturesActivity.class, bundle);
				}
			}
		});
	}

	public void initData() {
		// On a later onStart the kept adapter, with every page loaded so far, is reattached and
		// pageNum is left as it is, so the next pull continues where loading stopped.
		if (mAdapter != null) {
			mGridView.setAdapter(mAdapter);
		} else {
			setAdapter(null);
			onPullUpToRefresh(mGridView);
		}
		backid.setOnClickListener(this);
		reloading.setOnClickListener(this);
	}

	/**
	 * Creates the adapter once and afterwards only replaces its list; only page 1 comes through
	 * here.
	 */
	private void setAdapter(List<LecturesBean.LecturesListItem> list) {
		if (mAdapter == null) {
			mAdapter = new LecturesGridViewAdapter(context);
			mAdapter.setList(list);
			mGridView.setAdapter(mAdapter);
		} else {
			mAdapter.setList(list);
			mGridView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			onBackPressed();
			break;
		case R.id.reloading:
			// pageNum moves only on success, so a retry after a failure asks for the same page
			// that failed.
			httpLecturesListData(team_id);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		httpLecturesListData(team_id);
	}

	/**
	 * Next page to request, starting at 1; only mHandler advances it, after a response with
	 * errcode 0.
	 */
	private int pageNum = 1;
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				List<LecturesBean.LecturesListItem> mList = msg.obj == null ? null
						: (List<LecturesBean.LecturesListItem>) msg.obj;
				if (mList != null && !mList.isEmpty()) {
					// Page 1 replaces the adapter's list, and later pages are appended with
					// addList followed by a redraw. For example, the first response fills the grid
					// and pageNum becomes 2, then the next pull-up sends page=2 and those items go
					// after page 1's.
					if (pageNum == 1) {
						setAdapter(mList);
					} else {
						mAdapter.addList(mList);
						mAdapter.notifyDataSetChanged();
					}
				}
				// Advances even when the page came back empty, so after an empty page 3 the next
				// pull-up requests page 4.
				pageNum++;
				if(mList == null || mList.size() == 0) {
					Tools.toastInCenter(context, R.string.noMoreData);
				}
				mGridView.setVisibility(View.VISIBLE);
				nodata_layout.setVisibility(View.GONE);
				break;
			}
		}
	};

	public void httpLecturesListData(String team_id) {
		DiagnoseServer diagnoseServer = YdyBusinessFactory
				.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		// A stored uid of "" or "0", or a missing key through the "0" default, sends uid "0". For
		// example, a stored "17" sends uid=17, and an empty preference sends uid=0.
		if (!SpTools.getString(context,"key_user_id","0").equals("") && !SpTools.getString(context,"key_user_id","0").equals("0")) {
			requestParams.add("uid",SpTools.getString(context, "key_user_id","0"));
		} else {
			requestParams.add("uid", "0");
		}
		// access_token always goes into requestParams, empty when signed out, while listv below
		// adds it only when it is non-empty.
		requestParams.add("access_token",SpTools.getString(context, "key_access_token", ""));
		requestParams.add("team_id", team_id);
		requestParams.add("page", pageNum + "");
		// listv repeats the parameters as key=value strings, and uid, team_id and page are always
		// present.
		List<String> listv = new ArrayList<String>();
		if (!SpTools.getString(context,"key_user_id","0").equals("") && !SpTools.getString(context,"key_user_id","0").equals("0")) {
			listv.add("uid=" + SpTools.getString(context, "key_user_id","0"));
		} else {
			listv.add("uid=0");
		}
		listv.add("team_id=" + team_id);
		listv.add("page=" + pageNum);
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token="
					+ SpTools.getString(context, "key_access_token", ""));
		}
		LoadingBar.StartLoading(context);
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] buffer) {
				// Both the loading bar and the refresh indicator end before parsing, so they close
				// whatever errcode arrives.
				LoadingBar.CancelLoading();
				mGridView.onRefreshComplete();
				Gson gson = new Gson();
				LecturesBean mLecturesBean = gson.fromJson(
						returnObj.toString(), LecturesBean.class);
				if (mLecturesBean != null) {
					// errcode 0 passes the page's item list to mHandler, 40014 opens
					// LoginActivity, and any other code toasts errmsg.
					if (mLecturesBean.getErrcode() == 0) {
						Message message = new Message();
						message.what = 1;
						message.obj = mLecturesBean.getData().getList();
						mHandler.sendMessage(message);
					} else if(mLecturesBean.getErrcode() == 40014){
						loadActivityNorm(LoginActivity.class);
					} else {
						Toast.makeText(context,
								mLecturesBean.getErrmsg(), Toast.LENGTH_SHORT)
								.show();
					}
				}
			}

			@Override
			public void serviceFailure(int returnCode, Object returnObj,
					Operation operation) {
				LoadingBar.CancelLoading();
				mGridView.onRefreshComplete();
				Tools.toastInCenter(context, R.string.net_error);
				// Swaps the grid for the no-data layout, whose reloading view retries through
				// onClick.
				mGridView.setVisibility(View.GONE);
				nodata_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void serviceBefore(boolean isCanFail, Object returnObj,
					Operation operation) {
			}
		}, Operation.ExpertVideoList, "index.php/appteam/get_video_list", listv);
	}

	/**
	 * Unlike the list request, a missing uid is sent as "" rather than "0" here, and listv omits
	 * uid entirely in that case; no page is sent.
	 */
	public void httpLecturesDetails(String team_id) {
		DiagnoseServer diagnoseServer = YdyBusinessFactory
				.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams
				.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token",
				SpTools.getString(context, "key_access_token", ""));
		requestParams.add("team_id", team_id);
		List<String> listv = new ArrayList<String>();
		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
		}
		listv.add("team_id=" + team_id);
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token="
					+ SpTools.getString(context, "key_access_token", ""));
		}
		LoadingBar.StartLoading(context);
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] buffer) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				ExpertDetailRoot mExpertDetailRoot = gson.fromJson(
						returnObj.toString(), ExpertDetailRoot.class);
				if (mExpertDetailRoot != null) {
					if (mExpertDetailRoot.getErrcode() == 0) {
						Bundle ler = new Bundle();
						ler.putSerializable("mExpertDetailRoot",
								mExpertDetailRoot);
					} else {
						Toast.makeText(context,
								mExpertDetailRoot.getErrmsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void serviceFailure(int returnCode, Object returnObj,
					Operation operation) {
				// Failure only toasts; the grid and the no-data layout are left as they were.
				LoadingBar.CancelLoading();
				Tools.toastInCenter(context, R.string.net_error);
			}

			@Override
			public void serviceBefore(boolean isCanFail, Object returnObj,
					Operation operation) {
			}
		}, Operation.ExpertTeam, "index.php/appteam/view", listv);
	}
}
