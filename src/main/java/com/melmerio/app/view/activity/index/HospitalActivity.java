/*
 * Lists partner hospitals in a pull-to-refresh list, with paging driven by the base class and
 * PullToRefreshAdapter. loadData(index) posts a request for one page, processResponseJson turns
 * the reply into a HospitalBean, and processJsonData merges the rows into mList. Page 1 replaces
 * the list and later pages append to it. Tapping a row opens HospitalIntroductionActivity with
 * that row's link and a fixed title.
 */
package com.melmerio.app.view.activity.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.BaseViewHolder;
import com.melmerio.app.common.adapter.yzp.HospitalViewHolder;
import com.melmerio.app.common.adapter.yzp.PullToRefreshAdapter;
import com.melmerio.app.common.beans.yzp.HospitalBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HospitalActivity extends BaseUserActivity implements View.OnClickListener {

	private View view;
	private PullToRefreshListView lv_hospital;
	private List<HospitalBean.HospitalInfo> mList = new ArrayList<HospitalBean.HospitalInfo>();
	private PullToRefreshAdapter<HospitalBean.HospitalInfo> mAdapter;
	public static final String FROM_ABOUT = "from_about";
	private List<HospitalBean.HospitalInfo> lastLoadDatas;
	/**
	 * Page number from the latest loadData call; processJsonData reads it to choose between
	 * clearing and appending.
	 */
	private int index;

	@Override
	protected View initView() {

		view = View.inflate(this, R.layout.hospital, null);
		lv_hospital = (PullToRefreshListView) view.findViewById(R.id.lv_hospital);
		// The adapter is created once and kept across initView calls. On first creation the list
		// view goes to the adapter constructor; later calls attach the existing adapter to the
		// newly inflated list.
		if (mAdapter == null) {
			mAdapter = new PullToRefreshAdapter<HospitalBean.HospitalInfo>(mList, this, lv_hospital) {
				@Override
				public BaseViewHolder setHolder() {
					return new HospitalViewHolder();
				}
			};
		} else {
			lv_hospital.setAdapter(mAdapter);
		}

		lv_hospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// list positions start after the pull-to-refresh header
				if (mList != null && mList.size() >= arg2) {
					// The keys "title" and "urldata" are the ones HospitalIntroductionActivity
					// reads in onStart.
					Bundle bundle = new Bundle();
					bundle.putString("title","医院简介");
					bundle.putString("urldata", mList.get(arg2-1).getLink());
					loadActivityNorm(HospitalIntroductionActivity.class,bundle);
				}

			}
		});
		return view;
	}

	@Override
	protected String setTitle() {
		return "合作医院";
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			default:
				break;
		}
	}

	@Override
	protected boolean isAccess(){
		return true;
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		return mGson.fromJson(returnJson, HospitalBean.class);
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {

		// A null data list still runs notify, nextPage and finishRefresh, so the refresh indicator
		// is dismissed on an empty page as well.
		lastLoadDatas = ((HospitalBean) data).getData();

		// Example: loadData(1) clears and then adds page 1; a following loadData(2) appends page 2
		// after it.
		if (index == 1) {
			mList.clear();
		}
		if (lastLoadDatas != null) {
			mList.addAll(lastLoadDatas);
		}
		mAdapter.notifyDataSetChanged();

		mAdapter.nextPage();

		mAdapter.finishRefresh();


	}

	@Override
	public void loadData(int index) {
		this.index = index;
		String uid = SpTools.getUid(this);

		RequestParams xParams = new RequestParams();
		xParams.add("uid", uid);
		xParams.add("access_token", SpTools.getAccess_Token(this));
		// The page number goes both into the POST parameters and into listv. Uid and token enter
		// listv only when non-empty.
		xParams.add("page", "" + index);

		List<String> listv = new ArrayList<>();
		if (!uid.equals(""))
			listv.add("uid=" + uid);

		if (!SpTools.getAccess_Token(this).equals(""))
			listv.add("access_token=" + SpTools.getAccess_Token(this));
		listv.add("page=" + index);
		doHttpRequest(UserServer.HOSPITAL, xParams, HttpUtils.HttpMethod.POST, Operation.HOSPITAL,
				listv, 1);
	}
}
