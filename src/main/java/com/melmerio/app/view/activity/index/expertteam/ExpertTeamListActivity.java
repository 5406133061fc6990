/*
 * Shows the expert-team list. onStart wires the views, then initData either reattaches the adapter
 * kept from an earlier start or installs an empty one and requests the list.
 * httpExpertTeamListData posts to the team-index endpoint. Its success callback parses the JSON
 * with Gson and passes the data list to mHandler as a message with what = 1, and mHandler fills
 * the adapter. Tapping a row opens DoctorTeamActivity with that row's team id, and a network
 * failure swaps the list for the no-data layout, whose reload text repeats the request.
 */
package com.melmerio.app.view.activity.index.expertteam;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.adapter.ExpertTeamListAdapter;
import com.melmerio.app.common.beans.bean.diagnose.ExpertListBean;
import com.melmerio.app.common.beans.bean.diagnose.ExpertListRoot;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:专家团列表
 */
public class ExpertTeamListActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView mPullToRefreshListView;
	private List<ExpertListBean> mList = new ArrayList<ExpertListBean>();
	private ExpertTeamListAdapter mAdapter;
	private Activity context;
	private ImageView backid;
	private View nodata_layout;
	private TextView reloading;
	View view;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_team_list);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs again each time the activity comes back to the foreground, so the view
		// lookup and listener wiring repeat; initData relies on mAdapter surviving so it does not
		// send a new request.
		context = this;
		initView();
		initData();
	}

	public void initView() {
		
		backid = (ImageView) findViewById(R.id.backid);
		nodata_layout = findViewById(R.id.nodata_layout);
		reloading = (TextView) findViewById(R.id.reloading);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.expert_team_listview);
		// Only a pull past the end of the list triggers a refresh, which lands in
		// onPullUpToRefresh; onPullDownToRefresh is left empty.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				if(mAdapter != null) {
					Bundle bundle = new Bundle();
					// the list view's header shifts item positions by one
					bundle.putString("expertTeam_id", mAdapter.getList().get(position - 1).getTeam_id());
					loadActivityNorm(DoctorTeamActivity.class, bundle);
				}
			}
		});
	}

	public void initData() {
		// A kept adapter means an earlier start already requested data, so it is only reattached.
		// Otherwise an empty adapter is installed first, so the list has one before the response
		// arrives.
		if (mAdapter != null) {
			mPullToRefreshListView.setAdapter(mAdapter);
		} else {
			setAdapter(null);
			onPullUpToRefresh(mPullToRefreshListView);
		}
		backid.setOnClickListener(this);
		reloading.setOnClickListener(this);
	}

	/**
	 * Creates the adapter once and afterwards only swaps its list; both branches attach it to the
	 * pull-to-refresh view again.
	 */
	private void setAdapter(List<ExpertListBean> list) {
		if (mAdapter == null) {
			mAdapter = new ExpertTeamListAdapter(context);
			mAdapter.setList(list);
			mPullToRefreshListView.setAdapter(mAdapter);
		} else {
			mAdapter.setList(list);
			mPullToRefreshListView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			onBackPressed();
			break;
			case R.id.reloading:
				onPullUpToRefresh(mPullToRefreshListView);
				break;
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		httpExpertTeamListData();
	}

	/**
	 * Created on the thread that constructs the activity, so dispatchMessage runs on the UI thread
	 * and may touch views; only what = 1 is handled.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				List<ExpertListBean> list = msg.obj == null ? null : (List<ExpertListBean>) msg.obj;
				// The request has no page parameter, so a non-empty result replaces the adapter's
				// whole list. An empty or null result keeps whatever the list already shows and
				// only toasts that there is no more data.
				if (list != null && !list.isEmpty()) {
					setAdapter(list);
				}
				if(list == null || list.size() == 0) {
					Tools.toastInCenter(context, R.string.noMoreData);
				}
				// Runs for every result, undoing the hidden-list state that an earlier network
				// failure left.
				mPullToRefreshListView.setVisibility(View.VISIBLE);
				nodata_layout.setVisibility(View.GONE);
				break;
			}
		}
	};

	public void httpExpertTeamListData() {
		DiagnoseServer diagnoseServer = YdyBusinessFactory
				.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		// Missing preferences fall back to "", so a signed-out user sends an empty uid and
		// access_token in requestParams, while listv below leaves those two entries out.
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("hos_code", YDYApplication.HOS_CODE);
		List<String> listv = new ArrayList<String>();
		listv.add("hos_code=" + YDYApplication.HOS_CODE);
		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token="
					+ SpTools.getString(context, "key_access_token", ""));
		}
		LoadingBar.StartLoading(context);
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] buffer) {
				// Refresh completion and the loading bar end before parsing, so they close
				// whatever errcode comes back; a null parse result does nothing more.
				mPullToRefreshListView.onRefreshComplete();
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				ExpertListRoot mExpertListRoot = gson.fromJson(
						returnObj.toString(), ExpertListRoot.class);
				if (mExpertListRoot != null) {
					// errcode 0 hands the data list to mHandler, 40014 opens LoginActivity, and
					// any other code toasts the server's errmsg.
					if (mExpertListRoot.getErrcode() == 0) {
						Message message = new Message();
						message.what = 1;
						message.obj = mExpertListRoot.getData();
						mHandler.sendMessage(message);
					} else if(mExpertListRoot.getErrcode() == 40014){
						loadActivityNorm(LoginActivity.class);
					} else {
						Toast.makeText(context, mExpertListRoot.getErrmsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void serviceFailure(int returnCode, Object returnObj,
					Operation operation) {
				mPullToRefreshListView.onRefreshComplete();
				LoadingBar.CancelLoading();
				Tools.toastInCenter(context, R.string.net_error);
				// The no-data layout's reloading view routes through onClick to retry the request.
				mPullToRefreshListView.setVisibility(View.GONE);
				nodata_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void serviceBefore(boolean isCanFail, Object returnObj,
					Operation operation) {
			}
		}, Operation.ExpertTeam, "index.php/appteam/index", listv);
	}
}
