/*
 * Lists the stored user's health-info entries from the healthinfo_collectList endpoint in a
 * swipe-menu list that loads page by page from the bottom and lets a row be removed by swiping.
 * Every onResume rebuilds the views and adapter, resets page to 1 and requests that page through
 * onLoadMore and httpCollectList. List replies reach mHandler as message 1, which fills or appends
 * rows and advances page; a successful removal request from httpCollect sends message 2, which
 * drops the row at the shared position field. Tapping a row opens HealthinfoDetailActivity with
 * that row's tag, link and topic title.
 */
package com.melmerio.app.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.HealthinfoCollectListAdapter;
import com.melmerio.app.common.beans.bean.healthinfo.HealthinfoCollectBean;
import com.melmerio.app.common.beans.bean.healthinfo.HealthinfoCollectRoot;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoRoot;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.melmerio.person.widget.pulltorefresh.RefreshTime;
import com.melmerio.person.widget.pulltorefresh.SwipeMenu;
import com.melmerio.person.widget.pulltorefresh.SwipeMenuCreator;
import com.melmerio.person.widget.pulltorefresh.SwipeMenuItem;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class CollectHealthInfoActivity extends BaseActivity implements View.OnClickListener, PullToRefreshSwipeMenuListView.IXListViewListener {
	private PullToRefreshSwipeMenuListView refreshSwipeMenuListView;
	private HealthinfoCollectListAdapter adapter;
	private Activity context;
	private int page=1;
	private View nodata_layout;
	private ImageView backid;
	/**
	 * Row index captured by the swipe menu before a removal request; message 2 removes the row at
	 * this index when the reply arrives.
	 */
	public int position=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_healthinfo);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}


	/**
	 * Runs on every return to the foreground, so the list and adapter are rebuilt and page 1 is
	 * reloaded each time; context is set first because initData and setAdapter use it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		context=this;
		page=1;
		adapter=null;
		initView();
		initData();
		LoadingBar.StartLoading(context);
		// Sends the first request directly; onLoadMore asks for whatever page holds, here 1.
		onLoadMore();
	}


	public void initView(){
		backid= (ImageView) findViewById(R.id.backid);
		backid.setOnClickListener(this);
		nodata_layout= findViewById(R.id.nodata_layout);
		refreshSwipeMenuListView=(PullToRefreshSwipeMenuListView)findViewById(R.id.xlistview);
	}

	public void initData(){
		// Pull-down refresh is off, matching the empty onRefresh; only pull-up loading is enabled.
		refreshSwipeMenuListView.setPullRefreshEnable(false);
		refreshSwipeMenuListView.setPullLoadEnable(true);
		refreshSwipeMenuListView.setXListViewListener(this);
		SwipeMenuCreator creator=new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu android_menu) {
				SwipeMenuItem cancelItem = new SwipeMenuItem(
						context);
				cancelItem.setBackground(new ColorDrawable(Color.rgb(215, 215, 215)));
				// dp2px turns 90 dp into pixels for the current screen, e.g. 180 px at density
				// 2.0.
				cancelItem.setWidth(dp2px(context, 90));
				cancelItem.setTitle("取消收藏");
				cancelItem.setTitleColor(Color.rgb(73, 73, 73));
				cancelItem.setTitleSize(16);
				android_menu.addMenuItem(cancelItem);
			}
		};

		refreshSwipeMenuListView.setMenuCreator(creator);
		refreshSwipeMenuListView.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int positio, SwipeMenu menu, int index) {
				// Index 0 is the only menu item the creator adds.
				switch (index) {
					case 0:
                            //数据删除

						if(adapter!=null){
							position=positio;
							if (adapter.getCount() > position) {
								if (adapter.getList().get(position).getId() != null) {
									// Sends type "2" together with the swiped row's id.
									httpCollect("2", adapter.getList().get(position).getId());
								}
							}
						}
						break;
				}
			}
		});

		//查看详情
		refreshSwipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
				Bundle bundle=new Bundle();
				// The list index is the clicked position minus one, so position 1 reads the first
				// row; Integer.parseInt throws if topics_id is not numeric text.
				int topics=Integer.parseInt(adapter.getList().get(postion-1).getTopics_id());
				if(topics>0) {
					// Only a positive topics_id adds the topic title under the key "topics_id";
					// otherwise the key is left out.
					bundle.putString("topics_id", adapter.getList().get(postion-1).getTopic_title());
				}
				bundle.putString("type", "CollectHealthInfoFragment");
				bundle.putString("healthtitle",adapter.getList().get(postion-1).getTag());
				bundle.putString("healthdata",adapter.getList().get(postion-1).getLink());
				loadActivityNorm(HealthinfoDetailActivity.class,bundle);
			}
		});

		setAdapter(null);
	}

	/**
	 * The first call creates and attaches the adapter, later calls replace the rows and refresh;
	 * unlike the doctor list, it sends no request itself.
	 */
	private void setAdapter(List<HealthinfoCollectBean> list) {
		if (adapter == null) {
			adapter = new HealthinfoCollectListAdapter(context);
			adapter.setList(list);
			refreshSwipeMenuListView.setAdapter(adapter);
		} else {
			adapter.setList(list);
			adapter.notifyDataSetChanged();
		}

	}

	public void httpCollectList(int page){
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		// RequestParams always carries uid and access_token, empty if nothing is stored, while
		// listv includes them only when non-empty; page goes into both.
		requestParams.add("uid", SpTools.getString(context,"key_user_id",""));
		requestParams.add("access_token", SpTools.getString(context,"key_access_token",""));
		requestParams.add("page", ""+page);
		List<String> listv = new ArrayList<String>();
		if(!SpTools.getString(context,"key_user_id","").equals("")) {
			listv.add("uid="+SpTools.getString(context,"key_user_id",""));
		}
		if(!SpTools.getString(context,"key_access_token","").equals("")){
			listv.add("access_token="+SpTools.getString(context,"key_access_token",""));
		}
		listv.add("page="+page);
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				// Stops the load indicators before parsing, so they clear on every success reply.
				onLoad();
				LoadingBar.CancelLoading();
				HealthinfoCollectRoot mHealthinfoCollectRoot;
				Gson gson=new Gson();
				mHealthinfoCollectRoot=gson.fromJson(returnObj.toString(),HealthinfoCollectRoot.class);
				if(mHealthinfoCollectRoot!=null){
					// errcode 0 hands the list under data to mHandler as message 1; other codes
					// only choose between the list and the empty view from the current row count.
					if(mHealthinfoCollectRoot.getErrcode()==0){

						Message msg=new Message();
						msg.what=1;
						msg.obj=mHealthinfoCollectRoot.getData().getList();
						mHandler.sendMessage(msg);
					}else {
						if(adapter != null){
							if (adapter.getCount() < 1) {
								refreshSwipeMenuListView.setVisibility(View.GONE);
								nodata_layout.setVisibility(View.VISIBLE);
							}else{
								refreshSwipeMenuListView.setVisibility(View.VISIBLE);
								nodata_layout.setVisibility(View.GONE);
							}
						}
					}

				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				// Any failure hides the list and shows the empty view, even with rows already
				// shown.
				LoadingBar.CancelLoading();
				onLoad();
				refreshSwipeMenuListView.setVisibility(View.GONE);
				nodata_layout.setVisibility(View.VISIBLE);
			}
		}, Operation.HttpCollect, HealthInfoUrl.healthinfo_collectList, listv);
	}


	/**
	 * Shows the loading bar until the reply; errcode 0 posts message 2, a nonzero code toasts the
	 * server's errmsg, and a body that parses to null toasts net_error.
	 */
	public void httpCollect(final String type,String id){
		LoadingBar.StartLoading(context);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context,"key_user_id",""));
		requestParams.add("access_token", SpTools.getString(context,"key_access_token",""));
		requestParams.add("id", id);
		requestParams.add("type", type);
		List<String>listv=new ArrayList<String>();
		if(!SpTools.getString(context,"key_user_id","").equals("")) {
			listv.add("uid="+SpTools.getString(context,"key_user_id",""));
		}
		if(!SpTools.getString(context,"key_access_token","").equals("")) {
			listv.add("access_token="+SpTools.getString(context,"key_access_token",""));
		}
		listv.add("id="+id);
		listv.add("type="+type);
		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}

			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
				LoadingBar.CancelLoading();
				HealthinfoRoot mHealthinfoRoot;
				Gson gson=new Gson();
				mHealthinfoRoot=gson.fromJson(returnObj.toString(),HealthinfoRoot.class);
				if(mHealthinfoRoot!=null){
					if(mHealthinfoRoot.getErrcode()==0){
						mHandler.sendEmptyMessage(2);

					}else{
						Tools.toastInCenter(context,mHealthinfoRoot.getErrmsg());
					}
				}else {
					Tools.toastInCenter(context,R.string.net_error);
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				LoadingBar.CancelLoading();
				Tools.toastInCenter(context, R.string.net_error);
			}
		}, Operation.HttpCollect, HealthInfoUrl.healthdetailCollect, listv);
	}


	/**
	 * Bound to the thread that creates the activity, so both cases update views there.
	 */
	public Handler mHandler=new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case 1:
					List<HealthinfoCollectBean> mlist = msg.obj == null ? null : (List<HealthinfoCollectBean>) msg.obj;
					if (mlist != null && !mlist.isEmpty()) {
						// Page 1 replaces the rows; later pages are appended.
						if (page == 1) {
							setAdapter(mlist);
						} else {
							adapter.addList(mlist);
							adapter.notifyDataSetChanged();
						}

					}
					// Advances after every list reply, empty or not, so the next load-more asks
					// for the following page.
					page++;

					// The empty view appears only when the adapter holds no rows at all; an empty
					// later page leaves earlier rows visible.
					if (mlist == null || mlist.size() == 0) {
						//listview为空时
						if (null != adapter) {
							if (adapter.getCount() < 1) {
								nodata_layout.setVisibility(View.VISIBLE);
								refreshSwipeMenuListView.setVisibility(View.GONE);
							}
						}
					}
					break;
				case 2:
					if(adapter!=null){
						final List<HealthinfoCollectBean> mList = adapter.getList();
						// remove(Object) drops the first entry equal to the row at position, then
						// the adapter is refreshed; when the last row goes, the empty view
						// replaces the list.
						mList.remove(mList.get(position));
						adapter.notifyDataSetChanged();
						if(adapter.getCount() == 0){
							nodata_layout.setVisibility(View.VISIBLE);
							refreshSwipeMenuListView.setVisibility(View.GONE);
						}
					}
					break;
			}
		}
	};




	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backid:
				onBackPressed();
				break;

		}
	}


	/**
	 * Multiplies dp by the display density and truncates to int: 90 dp at density 1.5 gives 135
	 * px.
	 */
	private int dp2px(Context context,int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Requests the page held in page, which mHandler advances, so each pull-up fetches the
		// next one.
		httpCollectList(page);
	}

	/**
	 * Updates the last-refresh label and stops both the refresh and load-more indicators; called
	 * at the start of each list reply.
	 */
	private void onLoad() {
		refreshSwipeMenuListView.setRefreshTime(RefreshTime.getRefreshTime(context));
		refreshSwipeMenuListView.stopRefresh();
		refreshSwipeMenuListView.stopLoadMore();
	}
}
