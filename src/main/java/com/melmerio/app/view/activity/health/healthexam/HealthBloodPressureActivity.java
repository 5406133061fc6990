/*
 * Shows the user's stored blood pressure readings page by page in a pull-to-refresh list with a
 * header view, and opens the entry screen from the save button. onResume checks the login flag
 * and, when logged in, resets to page 1 and queries again, so the list reloads each time the
 * screen returns, including after a reading is added. Pulling down restarts from page 1; pulling
 * up requests pageNum, which each non-empty page advances. Page 1 replaces the adapter's rows
 * while later pages append. Error 400009 limits the list to pull-down until the next pull-down
 * restores both directions, and 400007 shows the empty view.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.healthinfo.HealthBloodPresBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 血压数据页面
 */


public class HealthBloodPressureActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		ServiceListener {

	private TextView title;
	private TextView back;
	private TextView saveData;

	private String uid = "0";
	private String access_token = "";
	/**
	 * Read from SpTools in onResume and decides whether the screen queries or closes.
	 */
	private boolean isLogin;
	/**
	 * Next page to request. It starts at 1 and grows by one after each non-empty page: after pages
	 * 1 and 2 have loaded it is 3, so a pull-up asks for page 3.
	 */
	private int pageNum=1;

	private HealthServer healthServer;
	private PullToRefreshListView mListView;
	/**
	 * Created once and re-attached in each onStart.
	 */
	private Adatpter mAdapter;
	/**
	 * Inflated once in onCreate so the same instance can be removed and re-added later.
	 */
	private View headview;
	private View empty_view;

	/**
	 * Replaced by reference with each reply's list.
	 */
	private List<HealthBloodPresBean.DataEntity.BloodPressure> bloodPressurelist = new ArrayList<HealthBloodPresBean.DataEntity.BloodPressure>();
	private List<HealthBloodPresBean.DataEntity.BloodPressure> latestbloodPressurelist = new ArrayList<HealthBloodPresBean.DataEntity.BloodPressure>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_blood_pressure);
		headview = LayoutInflater.from(this).inflate(
				R.layout.health_blood_pressure_head, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		healthServer = YdyBusinessFactory.create().createHealthServer();
		initUI();
		setAdapter();
		getInitData();
	}

	private void initUI() {

		title = (TextView) findViewById(R.id.title);
		back = (TextView) findViewById(R.id.back);
		saveData = (TextView) findViewById(R.id.id_save_data);

		saveData.setVisibility(View.VISIBLE);
		saveData.setText(R.string.save_pressure_data);

		empty_view = findViewById(R.id.empty_view);

		title.setText("血压数据");

		mListView = (PullToRefreshListView) findViewById(R.id.listview);
		// BOTH enables pull-down and pull-up refreshing.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(this);
		// Removing before adding keeps a repeated onStart from attaching the header twice.
		mListView.getRefreshableView().removeHeaderView(headview);
		mListView.getRefreshableView().addHeaderView(headview);

		back.setOnClickListener(this);
		saveData.setOnClickListener(this);
	}

	/**
	 * Creates the adapter only the first time, keeping its rows across onStart calls.
	 */
	private void setAdapter() {
		if (mAdapter == null) {
			mAdapter = new Adatpter(this);
		}
		mListView.getRefreshableView().setAdapter(mAdapter);
	}

	/**
	 * Runs in onStart, before onResume queries, so requests carry the stored id and token.
	 */
	private void getInitData() {
		uid = SpTools.getString(HealthBloodPressureActivity.this,
				"key_user_id", "0");
		access_token = SpTools.getString(HealthBloodPressureActivity.this,
				"key_access_token", "");
	}

	@Override
	public void onResume() {
		super.onResume();
		isLogin = SpTools.getBoolean(this, "key_is_login", false);
		if (!isLogin) {
			// Without a login flag the screen closes and sends no request.
			Tools.toastInCenter(this, "您未登录，请重新登录");
			this.onBackPressed();
		} else {
			mListView.getRefreshableView().removeHeaderView(headview);
			mListView.getRefreshableView().addHeaderView(headview);
			// Resetting to 1 makes the reply replace the rows instead of appending to them.
			pageNum=1;
			queryData(pageNum);
		}
	}

	private void queryData(int page) {
		// The loading bar is cancelled in serviceSuccess or serviceFailure.
		LoadingBar.StartLoading(HealthBloodPressureActivity.this);
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("access_token", access_token);
		params.put("source", "0");
		params.put("page", page+"");

		// Mirrors params as "key=value" strings; unlike the add screen, every entry is added even
		// when empty.
		List<String> keys = new ArrayList<String>();
		keys.add("uid=" + uid);
		keys.add("source=0");
		keys.add("page=" + page);

		keys.add("access_token=" + access_token);

		healthServer.getBloodPressureData(params, this,
				Operation.GET_BLOOD_PRESSURE, keys);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.id_save_data:
			// When this screen comes back, onResume reloads page 1, so a newly added reading
			// appears.
			loadActivityNorm(HealthBloodPressAddActivity.class);
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Pull-down restores BOTH because a 400009 reply may have limited the list to pull-down
		// only.
		pageNum = 1;
		bloodPressurelist.clear();
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		queryData(pageNum);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageNum already points one past the last loaded page, so no increment is needed here.
		queryData(pageNum);
	}

	@Override
	public void serviceBefore(boolean isNet, Object tag, Operation operation) {

	}

	@Override
	public void serviceSuccess(Object result, Operation operation,
			byte[] binaryData) {
		// Stops the pull indicator before the reply is handled, whatever its result.
		mListView.onRefreshComplete();
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		String response = result.toString();
		if (!this.isFinishing()) {
			switch (operation) {
			case GET_BLOOD_PRESSURE:
				HealthBloodPresBean healthBPBean = gson.fromJson(response,
						HealthBloodPresBean.class);
				if (healthBPBean != null) {
					if (healthBPBean.getErrcode() == 0) {// 正常
						bloodPressurelist=healthBPBean.getData().getList();
                        // A null or empty list shows the empty view and leaves pageNum unchanged,
                        // so the next pull-up asks for the same page.
                        if(bloodPressurelist==null||bloodPressurelist.isEmpty()){
                            empty_view.setVisibility(View.VISIBLE);
                        }else{
                            empty_view.setVisibility(View.GONE);
                            // Page 1 clears the adapter before setting the new rows; any later
                            // page appends.
                            if (pageNum == 1) {
                                mAdapter.clear();
                                mAdapter.getList().clear();
                                mAdapter.setList(bloodPressurelist);
                                if (bloodPressurelist.size() > 0) {
                                    // Once rows exist the list is stretched to fill its parent in
                                    // both directions.
                                    ViewGroup.LayoutParams params = mListView.getLayoutParams();
                                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    mListView.setLayoutParams(params);
                                }
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mAdapter.addList(bloodPressurelist);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Advanced only after a non-empty page has been shown.
                            pageNum++;
                        }
					}else if(healthBPBean.getErrcode() == 400007){
                        // 400007 is handled by showing the empty view, with no message.
                        empty_view.setVisibility(View.VISIBLE);
                    }else if(healthBPBean.getErrcode() == 400009){
						Tools.toastInCenter(this, "没有更多数据");
						// On 400009, PULL_FROM_START disables pull-up until the next pull-down
						// switches back to BOTH.
						mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}else{
						// Any other code shows the server's message; a null bean is ignored
						// without feedback.
						Tools.toastInCenter(this, healthBPBean.getErrmsg());
					}
				}
				break;
			}
		}
	}

	@Override
	public void serviceFailure(int errorCode, Object tag, Operation operation) {
		mListView.onRefreshComplete();
		LoadingBar.CancelLoading();
        // The empty view is made visible on any failure, even when rows were already loaded.
        empty_view.setVisibility(View.VISIBLE);
		Tools.toastInCenter(this, R.string.net_error);
	}

	/**
	 * Fills each row from a ViewHolder. Every field shows "---" when its value is null or blank
	 * after trimming, and otherwise shows the server's text as given.
	 */
	public class Adatpter extends IBaseAdapter<HealthBloodPresBean.DataEntity.BloodPressure> {

		public Adatpter(Context c) {
			super(c);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// The first use of a row inflates it and caches its views in the tag; recycled rows
			// reuse that holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = (LinearLayout) LayoutInflater.from(
						HealthBloodPressureActivity.this).inflate(
						R.layout.health_blood_pressure_item, null);
				holder.time = (TextView) convertView.findViewById(R.id.id_time);
				holder.shousuoya = (TextView) convertView
						.findViewById(R.id.id_shousuoya);
				holder.shuzhangya = (TextView) convertView
						.findViewById(R.id.id_shuzhangya);
				holder.averagePressure = (TextView) convertView
						.findViewById(R.id.id_average_pressure);
				holder.rate = (TextView) convertView.findViewById(R.id.id_rate);
				holder.bloodCheckResult = (TextView) convertView
						.findViewById(R.id.id_blood_check_result);
				holder.rateCheckResult = (TextView) convertView
						.findViewById(R.id.id_rate_check_result);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The current row is kept in an activity-level field that each call overwrites.
			bloodPressure = getList().get(position);
			if (bloodPressure != null) {

				if ((bloodPressure.getCtime()) != null && !(bloodPressure.getCtime()).trim().equals("")) {
					// ctime must be a numeric string of seconds; Long.valueOf throws
					// NumberFormatException otherwise.
					holder.time.setText(Tools.getDate(
							Long.valueOf(bloodPressure.getCtime()), "yyyy/MM/dd HH:mm:ss"));
				} else {
					holder.time.setText("---");
				}

				if ((bloodPressure.getSystolic_pressure()) != null
						&& !(bloodPressure.getSystolic_pressure()).trim().equals("")) {
					holder.shousuoya.setText(bloodPressure.getSystolic_pressure());
				} else {
					holder.shousuoya.setText("---");
				}
				if ((bloodPressure.getDiastolic_pressure()) != null
						&& !(bloodPressure.getDiastolic_pressure()).trim().equals("")) {
					holder.shuzhangya.setText(bloodPressure
							.getDiastolic_pressure());
				} else {
					holder.shuzhangya.setText("---");
				}
				if ((bloodPressure.getMean_pressure()) != null
						&& !(bloodPressure.getMean_pressure()).trim().equals("")) {
					holder.averagePressure.setText(bloodPressure
							.getMean_pressure());
				} else {
					holder.averagePressure.setText("---");
				}
				if ((bloodPressure.getPr()) != null && !(bloodPressure.getPr()).trim().equals("")) {
					holder.rate.setText(bloodPressure.getPr());
				} else {
					holder.rate.setText("---");
				}
				if ((bloodPressure.getBlood_pressure_result()) != null
						&& !(bloodPressure.getBlood_pressure_result()).trim()
								.equals("")) {
					holder.bloodCheckResult.setText(bloodPressure
							.getBlood_pressure_result());
				} else {
					holder.bloodCheckResult.setText("---");
				}
				if ((bloodPressure.getPr_result()) != null
						&& !(bloodPressure.getPr_result()).trim().equals("")) {
					holder.rateCheckResult.setText(bloodPressure.getPr_result());
				} else {
					holder.rateCheckResult.setText("---");
				}
			}
			return convertView;
		}
	}

	/**
	 * Shared by every getView call; it holds only the most recently bound row.
	 */
	private HealthBloodPresBean.DataEntity.BloodPressure bloodPressure;

	/**
	 * Caches the seven text views of one row so a recycled row needs no further lookups.
	 */
	private class ViewHolder {
		TextView time;
		TextView shousuoya;
		TextView shuzhangya;
		TextView averagePressure;
		TextView rate;
		TextView bloodCheckResult;
		TextView rateCheckResult;
	}
}
