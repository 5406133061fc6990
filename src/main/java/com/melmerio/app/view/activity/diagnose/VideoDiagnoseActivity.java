/*
 * Shows a paged, filterable list of doctors fetched from the diagnose server, with a department
 * filter and a doctor-state filter that open as drop-down popups. Pull-down, pull-up, broadcasts
 * and filter changes all lead to queryData, and the reply arrives in serviceSuccess.
 * serviceSuccess parses the JSON with Gson and posts the result to handler, which fills the
 * adapter or opens a popup. The shared field type decides whether a reply is read as a doctor list
 * (1) or a department list (2). pageNum, dept_code, doctor_type and isonline carry the current
 * query between calls, and the popups' static selection indices are zeroed in onCreate and put
 * back in onDestroy.
 */
package com.melmerio.app.view.activity.diagnose;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.adapter.DiagnoseListAdapter;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.app.common.beans.bean.diagnose.DepartmentsRoot;
import com.melmerio.app.common.beans.bean.diagnose.DoctorStatePopBean;
import com.melmerio.app.common.beans.bean.diagnose.Doctors;
import com.melmerio.app.common.beans.bean.diagnose.DoctorsRoot;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.customview.DiagnosePop;
import com.melmerio.app.common.customview.Diagnose_DoctorStatePop;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class VideoDiagnoseActivity extends BaseActivity implements ServiceListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	View view;
	// 列表
	private PullToRefreshListView mListView;
	// 当前页数
	private int pageNum = 1;
	// 请求类型 1为查询医生列表 2为查询科室
	private int type = 1;

	private int departmentType = 1;
	// 医生列表数据适配器
	private DiagnoseListAdapter mAdapter;
	// 屏幕宽度
	private int screenWidth;
	/**
	 * Cached department list; once it is filled, a later tap on the department filter reopens the
	 * popup from it without another request.
	 */
	private List<Departments> departments;
	private DiagnosePop diagnosePop;

	/**
	 * The activity itself, set in onCreate; used as the Context for preferences, toasts, the
	 * loading bar, the adapter and both popups.
	 */
	private Activity context;

	private LinearLayout select_condition_llayout;

	private RelativeLayout keshi_type_rlayout;
	private RelativeLayout doctor_state_rlayout;

	private TextView keshi_typetv;
	private TextView doctor_state;

	/**
	 * Sent as dept_code with every doctor query; replaced by the code carried in handler message
	 * 6.
	 */
	private String dept_code = "0";// 默认请求全部科室
	/**
	 * Set together with isonline from the doctor-state popup index in handler case 7.
	 */
	private int doctor_type = 0;// 全部医生
	// 1：推荐医生 0：否
	private int isonline = 0;// 默认请求全部医生
	// 1：在线 2：离开 3：离线 0 全部

	private RelativeLayout nodata_layout;
	private ImageView keshi_typeimg;
	private ImageView doctor_state_typeimg;
	/**
	 * Options for the doctor-state popup, refilled by initDoctorState with two entries when
	 * isLogin is 0 and five otherwise; handler case 7 reads the popup's index into this list.
	 */
	private List<DoctorStatePopBean> doctorStates;
	/**
	 * Each option bean is built once by initDoctorState, so every refill of doctorStates reuses
	 * the same objects.
	 */
	private DoctorStatePopBean allState;
	private DoctorStatePopBean recommendedState;
	private DoctorStatePopBean onlineState;
	private DoctorStatePopBean awayState;
	private DoctorStatePopBean offlineState;
	/**
	 * Kept between taps and reused unless its option count no longer matches the login state.
	 */
	private Diagnose_DoctorStatePop diagnose_doctorStatePop;

	private View fl_no_doctor;
	private View loading_lay;
	private ImageView backid;
	TextView recommend_titleid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diagnose);
		// Saves the popups' static selection indices so onDestroy can restore them, then zeroes
		// them so this screen's selections start at index 0.
		index_select_item=DiagnosePop.select_item;
		select_doctor_item=Diagnose_DoctorStatePop.select_doctor_item;
		DiagnosePop.select_item=0;
		Diagnose_DoctorStatePop.select_doctor_item=0;
		
		
		context = this;
		screenWidth = Tools.displayW(context);
		// initData sends the first request before startLoading hides the list and filter bar;
		// stopLoading shows them again when a success or failure reply arrives.
		initView();// 初始化界面
		initData();// 获取界面需要的数据
		startLoading();
	}

	/*
	 * 获取登录后，需要手动刷新后，界面改变事件
	 */
	private void setLoginReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("loginsuccess");
		intentFilter.addAction("loginout");
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(loginReceiver, intentFilter);
		}
	}

	/**
	 * 注册刷新问诊数据的广播
	 */
	private void registerBroadcaseReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("updateDiagnoseData");
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(updateDiagnoseData, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(updateDiagnoseData, intentFilter);
		}
	}

	/**
	 * On login or logout the list restarts: pageNum goes back to 1 and initData empties the
	 * adapter and queries page 1 with the current filters.
	 */
	BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("loginsuccess")
					|| intent.getAction().equals("loginout")) {
				pageNum = 1;
				initData();
			}
		};
	};

	/**
	 * Any updateDiagnoseData broadcast reloads page 1 through the pull-down path; the null check
	 * covers a broadcast that arrives before initView has run.
	 */
	BroadcastReceiver updateDiagnoseData = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (mListView != null) {
				onPullDownToRefresh(mListView);
			}
		};
	};
/**
 * Hold the popups' static selections from before onCreate; onDestroy writes them back.
 */
int index_select_item=0;
int select_doctor_item=0;
	@Override
	public void onDestroy() {
		super.onDestroy();
		DiagnosePop.select_item=index_select_item;
		Diagnose_DoctorStatePop.select_doctor_item=select_doctor_item;
	}
	/**
	 * 初始化界面
	 */
	public void initView() {
		mListView = (PullToRefreshListView) this.findViewById(R.id.listview);
		// BOTH mode makes a pull from the top call onPullDownToRefresh and a pull from the bottom
		// call onPullUpToRefresh.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置上下拉刷新的监听事件
		mListView.setOnRefreshListener(this);
		// 设置列表Item的监听事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mAdapter != null) {
					List<Doctors> curData = mAdapter.getList();
					Bundle bundle = new Bundle();
					// The list's positions run one ahead of the adapter, so tapping the first
					// doctor gives position 1 and reads item 0. Only the member name is passed on
					// to DoctorDetailsActivity.
					bundle.putString("doctorname", curData.get(position - 1).getMember_name());
					loadActivityNorm(DoctorDetailsActivity.class, bundle);
				}
			}
		});
		select_condition_llayout = (LinearLayout) findViewById(R.id.select_condition_llayout);
		keshi_type_rlayout = (RelativeLayout) findViewById(R.id.keshi_type_rlayout);
		doctor_state_rlayout = (RelativeLayout) findViewById(R.id.doctor_state_rlayout);
		keshi_type_rlayout.setOnClickListener(this);
		doctor_state_rlayout.setOnClickListener(this);
		reloading = (TextView) findViewById(R.id.reloading);
		reloading.setOnClickListener(this);
		keshi_typetv = (TextView) findViewById(R.id.keshi_typetv);
		doctor_state = (TextView) findViewById(R.id.doctor_state_tv);
		nodata_layout = (RelativeLayout) findViewById(R.id.nodata_layout);
		loading_lay = findViewById(R.id.id_loading_lay);
		fl_no_doctor = findViewById(R.id.fl_no_doctor);
		keshi_typeimg = (ImageView) findViewById(R.id.keshi_typeimg);
		doctor_state_typeimg = (ImageView) findViewById(R.id.doctor_state_typeimg);

		backid = (ImageView) findViewById(R.id.backid);
		backid.setVisibility(View.VISIBLE);
		backid.setOnClickListener(this);
		recommend_titleid = (TextView) findViewById(R.id.recommend_titleid);
		recommend_titleid.setText("找医生");
	}

	private TextView reloading;

	/**
	 * Hides the filter bar and the list, and keeps loading_lay hidden as well, until the first
	 * reply calls stopLoading.
	 */
	private void startLoading() {
		loading_lay.setVisibility(View.GONE);
		select_condition_llayout.setVisibility(View.GONE);
		mListView.setVisibility(View.GONE);
	}

	private void stopLoading() {
		loading_lay.setVisibility(View.GONE);
		select_condition_llayout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// Empties the adapter, then loads pageNum with the current dept_code through the pull-up
		// path. Callers that need page 1 must set pageNum before calling.
		setAdapter(null);
		onPullUpToRefresh(mListView);
	}

	/**
	 * 填充数据
	 * 
	 * @param list
	 */
	private void setAdapter(List<Doctors> list) {
		// The adapter is created and attached to the list only once; later calls swap its list and
		// notify, so passing null empties the view.
		if (mAdapter == null) {
			mAdapter = new DiagnoseListAdapter(context);
			mAdapter.setList(list);
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.setList(list);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 查询列表数据
	 * 
	 * @param page
	 * @param dept_code
	 */
	private void queryData(int page, String dept_code) {
		// Sends one doctor-list request. RequestParams always carries uid and access_token, even
		// when they are empty. listv, the key=value list passed alongside, includes them only when
		// they are stored. Example: for a logged-out user asking for page 2 of all departments
		// with no state filter, listv holds type=0, isonline=0, hos_code=…, page=2, dept_code=0.
		LoadingBar.StartLoading(context);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token",
				SpTools.getString(context, "key_access_token", ""));
		requestParams.add("page", "" + page);
		requestParams.add("dept_code", dept_code);
		requestParams.add("type", doctor_type + "");
		requestParams.add("isonline", isonline + "");
		requestParams.add("hos_code", YDYApplication.HOS_CODE);

		List<String> listv = new ArrayList<String>();
		listv.add("type" + "=" + doctor_type + "");
		listv.add("isonline" + "=" + isonline + "");

		listv.add("hos_code" + "=" + YDYApplication.HOS_CODE);

		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid" + "=" + SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token" + "="
					+ SpTools.getString(context, "key_access_token", ""));
		}

		listv.add("page" + "=" + page);
		listv.add("dept_code" + "=" + dept_code);
		diagnoseServer.diagnoseList(requestParams, this, Operation.DiagnoseList, listv);
	}

	/**
	 * 查询科室数据
	 */
	private void queryData() {
		// Department request: credentials are handled as in the doctor query, hos_code comes first
		// in listv, and no page or filter values are sent.
		LoadingBar.StartLoading(context);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token",
				SpTools.getString(context, "key_access_token", ""));
		requestParams.add("hos_code", YDYApplication.HOS_CODE);

		List<String> listv = new ArrayList<String>();
		listv.add("hos_code" + "=" + YDYApplication.HOS_CODE);

		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid" + "=" + SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token" + "="
					+ SpTools.getString(context, "key_access_token", ""));
		}

		diagnoseServer.departmentList(requestParams, this, Operation.DepartmentList, listv);
	}

	/**
	 * 开始获取数据
	 */
	@Override
	public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
	}

	/**
	 * 成功获取数据
	 */
	@Override
	public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
		// Replies are told apart by the type field, not by operation. onClick sets type to 2 just
		// before queryData(), and it falls back to 1 in the type-2 branch below and in
		// serviceFailure, so any reply that arrives while type is 1 is parsed as a doctor list.
		stopLoading();
		if (type == 1) {
			LoadingBar.CancelLoading();
			try {
				mListView.onRefreshComplete();
				Gson gson = new Gson();
				DoctorsRoot mDoctorsRoot = gson.fromJson(returnObj.toString(), DoctorsRoot.class);
				if (mDoctorsRoot != null) {
					if (mDoctorsRoot.getErrcode() == 0) {// 获取列表成功
						// isLogin takes the server's current_login value. When it is 0, the stored
						// login data is cleared and the next tap on the state filter offers only
						// two options.
						isLogin = mDoctorsRoot.getCurrent_login();
						if (mDoctorsRoot.getCurrent_login() == 0) {
							// 如果接口返回未登录表示，本地保存登录信息在后台已经清除，前台应该同时清除
							Tools.clearSharePreferenceData(context);
						}
						// The page goes to handler case 1 as a message, so the adapter is updated
						// after this method returns.
						Message message = new Message();
						message.what = 1;
						message.obj = mDoctorsRoot.getData();
						handler.sendMessage(message);
					} else if (mDoctorsRoot.getErrcode() == 40024) {
						// 列表为空时显示无医生界面
						if (mAdapter != null && mAdapter.getList().size() == 0) {
							mListView.setVisibility(View.GONE);
							select_condition_llayout.setVisibility(View.VISIBLE);
							nodata_layout.setVisibility(View.GONE);
							fl_no_doctor.setVisibility(View.VISIBLE);
						}
					}
				}
			} catch (Exception e) {
				// A parse error is printed and otherwise ignored, so the list keeps what it showed
				// before.
				e.printStackTrace();
			}
		} else if (type == 2) {
			LoadingBar.CancelLoading();
			try {
				LoadingBar.CancelLoading();
				// type is reset before parsing, so the next reply is read as a doctor list
				// whatever happens below.
				type = 1;
				Gson gson = new Gson();
				DepartmentsRoot departmentsRoot = gson.fromJson(returnObj.toString(), DepartmentsRoot.class);
				if (departmentsRoot != null) {
					if (departmentsRoot.getErrcode() == 0) {
						// Caching the list here lets the next tap on the department filter skip
						// the request.
						departments = departmentsRoot.getData();
						Message message = new Message();
						message.what = 3;
						message.obj = departments;
						handler.sendMessage(message);
					} else {
						Tools.toastInCenter(context, departmentsRoot.getErrmsg());
					}
				} else
					Tools.toastInCenter(context, R.string.net_error);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
		// A failure of either request hides the list and the filter bar and shows nodata_layout;
		// its reloading button asks for page 1 again.
		stopLoading();
		type = 1;
		mListView.onRefreshComplete();
		LoadingBar.CancelLoading();
		Tools.toastInCenter(context, R.string.net_error);
		mListView.setVisibility(View.GONE);
		select_condition_llayout.setVisibility(View.GONE);
		nodata_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Created as an activity field, so it runs on the main thread, and it is handed to both
	 * popups. Every message first ends any running refresh animation. Cases 6 and 7 read the
	 * popups' static selection indices.
	 */
	public Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			mListView.onRefreshComplete();
			switch (msg.what) {
			case 1:
				// 从服务端获取当页能数的列表
				List<Doctors> mList = null;
				if (msg.obj != null) {
					mList = (List<Doctors>) msg.obj;
				}
				// A null or empty page leaves the adapter untouched. Page 1 replaces the list and
				// later pages are appended.
				if (mList != null && !mList.isEmpty()) {

					if (pageNum == 1) {
						setAdapter(mList);
					} else {
						mAdapter.addList(mList);
						mAdapter.notifyDataSetChanged();
					}
				}

				// pageNum advances after every doctor-list reply. The first load asks for page 1
				// and leaves pageNum at 2, so the next pull-up asks for page 2; an empty page
				// still advances it and shows the no-more-data toast.
				pageNum++;
				if (mList == null || mList.size() == 0) {
					Tools.toastInCenter(context, R.string.noMoreData);
				}
				mListView.setVisibility(View.VISIBLE);
				select_condition_llayout.setVisibility(View.VISIBLE);
				nodata_layout.setVisibility(View.GONE);
				fl_no_doctor.setVisibility(View.GONE);

				break;

			case 3:
				// 从服务端获取所有科室信息
				List<Departments> mdepartments = null;
				if (msg.obj != null) {
					mdepartments = (List<Departments>) msg.obj;
				}
				if (mdepartments != null && !mdepartments.isEmpty()) {
					// The popup is built anew on each open from the cached departments, with this
					// handler so that selections come back here.
					diagnosePop = new DiagnosePop(context, screenWidth, departments, handler, 1);
					diagnosePop.showAsDropDown(select_condition_llayout);
				} else {
					handler.sendEmptyMessage(5);
				}
				break;
			case 5:
				// 网络错误提示
				Tools.toastInCenter(context, R.string.net_error);
				break;
			case 6:
				// 点击了某个科室
				departmentType = 2;
				// msg.obj must be the department code string. The query restarts at page 1 with an
				// emptied adapter and the current state filter.
				dept_code = (String) msg.obj;
				pageNum = 1;
				if (mAdapter != null) {
					mAdapter.clear();
				}
				queryData(pageNum, dept_code);

				if (departments != null) {
					// The label is looked up by DiagnosePop.select_item in departments and stays
					// unchanged when that index is out of range.
					if (departments.size() > DiagnosePop.select_item)
						keshi_typetv.setText(departments.get(DiagnosePop.select_item).getDept_name());
				}

				break;
			case 7:
				// 状态改变
				if (doctorStates != null) {

					if (doctorStates.size() > Diagnose_DoctorStatePop.select_doctor_item)
						doctor_state.setText(doctorStates.get(Diagnose_DoctorStatePop.select_doctor_item).getTitle());
				}

				// Index mapping: 0 is all doctors and 1 is recommended (doctor_type 1); 2, 3 and 4
				// are online, away and offline (isonline 1, 2 and 3). When logged out, only
				// indices 0 and 1 exist. Any other index keeps the previous filter, and the
				// department filter is always kept.
				if (Diagnose_DoctorStatePop.select_doctor_item == 0) {// 显示全部医生
					doctor_type = 0;// 全部医生
					isonline = 0;
				} else if (Diagnose_DoctorStatePop.select_doctor_item == 1) {// 显示推荐医生
					doctor_type = 1;// 推荐医生
					isonline = 0;
				} else if (Diagnose_DoctorStatePop.select_doctor_item == 2) {// 显示在线医生
					doctor_type = 0;
					// 全部医生
					isonline = 1;
				} else if (Diagnose_DoctorStatePop.select_doctor_item == 3) {// 显示离开医生
					doctor_type = 0;
					// 全部医生
					isonline = 2;
				} else if (Diagnose_DoctorStatePop.select_doctor_item == 4) {// 显示离线医生
					doctor_type = 0;
					// 全部医生
					isonline = 3;
				}
				departmentType = 2;
				pageNum = 1;
				if (mAdapter != null) {
					mAdapter.clear();
				}
				queryData(pageNum, dept_code);
				break;
			case 8:
				// Clears the selected look that onClick gives both filter arrows.
				keshi_typeimg.setSelected(false);
				doctor_state_typeimg.setSelected(false);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * 监听方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			onBackPressed();
			break;
		case R.id.keshi_type_rlayout:
			keshi_typeimg.setSelected(true);
			if (departments == null) {
				// type must be 2 before the request so that serviceSuccess parses the reply as
				// departments.
				type = 2;
				queryData();
			} else {
				Message message = new Message();
				message.what = 3;
				message.obj = departments;
				handler.sendMessage(message);
			}
			break;
		case R.id.doctor_state_rlayout:
			doctor_state_typeimg.setSelected(true);
			// The popup is rebuilt when its option count no longer fits the login state: two
			// options when logged out, five when logged in. For example, once a reply raises
			// isLogin to 1, the old two-entry list mismatches and a five-entry popup is built.
			if (isLogin == 0) {
				if (doctorStates != null) {// 没登录，只有两类选项
					if (doctorStates.size() != 2) {
						diagnose_doctorStatePop = null;
					}
				}
			} else {
				if (doctorStates != null) {// 登录，有五类选项
					if (doctorStates.size() != 5) {
						diagnose_doctorStatePop = null;
					}
				}
			}

			if (diagnose_doctorStatePop == null) {
				initDoctorState();
				diagnose_doctorStatePop = new Diagnose_DoctorStatePop(context, screenWidth, doctorStates, handler, 1);
				diagnose_doctorStatePop.showAsDropDown(select_condition_llayout);
			} else {
				diagnose_doctorStatePop.showAsDropDown(select_condition_llayout);
			}
			break;
		case R.id.reloading:
			LoadingBar.StartLoading(context);
			pageNum = 1;
			// Reloads page 1 with department code 0, which selects all departments, whatever
			// dept_code currently holds.
			queryData(pageNum, "0");
			break;
		}
	}

	/**
	 * Mirrors current_login from the last successful doctor-list reply. It starts at 0, so before
	 * any reply the state popup offers two options.
	 */
	private int isLogin = 0;

	/**
	 * Creates each option bean only once, then refills doctorStates in popup order: all and
	 * recommended, plus online, away and offline when logged in. This order is what gives handler
	 * case 7 its index mapping.
	 */
	public void initDoctorState() {
		if (allState == null) {
			allState = new DoctorStatePopBean();
			allState.setTitle("全部医生");
			allState.setDoctor_filter_sub("");
		}
		if (recommendedState == null) {
			recommendedState = new DoctorStatePopBean();
			recommendedState.setTitle("推荐医生");
			recommendedState.setDoctor_filter_sub(" ( 优秀好评医生 )");
		}
		if (onlineState == null) {
			onlineState = new DoctorStatePopBean();
			onlineState.setTitle("在线医生");
			onlineState.setDoctor_filter_sub(" ( 医生在线可立即问诊 )");
		}
		if (awayState == null) {
			awayState = new DoctorStatePopBean();
			awayState.setTitle("离开医生");
			awayState.setDoctor_filter_sub(" ( 医生有事稍作离开 )");
		}
		if (offlineState == null) {
			offlineState = new DoctorStatePopBean();
			offlineState.setTitle("离线医生");
			offlineState.setDoctor_filter_sub(" ( 医生不在接诊时间 )");
		}

		if (doctorStates == null) {
			doctorStates = new ArrayList<DoctorStatePopBean>();
		}

		if (isLogin == 0) {
			doctorStates.clear();
			doctorStates.add(allState);
			doctorStates.add(recommendedState);
		} else {
			doctorStates.clear();
			doctorStates.add(allState);
			doctorStates.add(recommendedState);
			doctorStates.add(onlineState);
			doctorStates.add(awayState);
			doctorStates.add(offlineState);
		}
	}

	// 下拉刷新, 移除列表, 并刷新列表
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restarts at page 1, so handler case 1 replaces the list instead of appending
		// to it.
		pageNum = 1;
		queryData(pageNum, dept_code);
	}

	// 上拉加载更多，填充更多数据
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up asks for pageNum as the last reply left it, so the next page is appended.
		queryData(pageNum, dept_code);
	}

}
