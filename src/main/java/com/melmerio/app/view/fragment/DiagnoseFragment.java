/*
 * Shows a paged, pull-to-refresh list of doctors that can be filtered by department and by doctor
 * state, and opens a details screen when a row is tapped. Requests go through DiagnoseServer with
 * the fragment as listener, and serviceSuccess decides how to parse each reply from the shared
 * type field rather than from the operation, so type must be set before a request is sent. Parsed
 * results are posted to handler, which fills or extends the adapter, opens the department popup,
 * and applies department and state choices read from the popups' static selection indexes.
 * pageNum, dept_code, doctor_type and isonline are shared state read by every list request, and
 * two broadcast receivers reset them on login changes and refresh requests.
 */
package com.melmerio.app.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melmerio.app.common.beans.bean.diagnose.DoctorDetails;
import com.melmerio.app.common.beans.bean.diagnose.DoctorStatePopBean;
import com.melmerio.app.common.beans.bean.diagnose.Doctors;
import com.melmerio.app.common.beans.bean.diagnose.DoctorsRoot;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.customview.DiagnosePop;
import com.melmerio.app.common.customview.Diagnose_DoctorStatePop;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.app.view.activity.diagnose.DoctorDetailsActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ServiceListener for network replies, OnClickListener for the two filter bars and the
 * reload button, and OnRefreshListener2 so that pulling down reloads page 1 while pulling up loads
 * the next page.
 */
public class DiagnoseFragment extends BaseFragment implements ServiceListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private DiagnoseListAdapter mAdapter;
    private PullToRefreshListView mListView;
    private Activity context;
    /**
     * Next page number to request; the handler increments it after every successful list reply,
     * and pull-down, reload, filter changes and login broadcasts set it back to 1.
     */
    private int pageNum = 1;
    private RelativeLayout nodata_layout;
    private LinearLayout select_condition_llayout;
    private RelativeLayout keshi_type_rlayout, doctor_state_rlayout;
    private TextView keshi_typetv, reloading, doctor_state;
    private int screenWidth;//屏幕的宽度

    /**
     * Root view kept in a field across view destruction, so onCreateView inflates the layout only
     * once per fragment instance.
     */
    View view;
    private View fl_no_doctor;
    private View loading_lay;
    private DiagnosePop diagnosePop;
    /**
     * type tells serviceSuccess which reply is arriving: 1 for the doctor list, 2 for the
     * department list; every path out of serviceSuccess and serviceFailure leaves it at 1.
     */
    private int type = 1, departmentType = 1;//记录同页面不同操作的type
    /**
     * Department list cached after the first successful fetch so later taps on the department bar
     * reuse it; null means it has to be fetched again.
     */
    private List<Departments> departments;
    /**
     * Department code sent with every list request; "0" is the value paired with the 全部 label when
     * filters are reset.
     */
    private String dept_code="0";
    /**
     * Encoded doctor-state filter sent as the type and isonline parameters; message 7 maps the
     * popup index onto these two values.
     */
    private int doctor_type = 0, isonline = 0;
    private LinearLayout title_bar;
    /**
     * Copy of current_login from the last successful list reply; 0 limits the state popup to its
     * first two entries.
     */
    private int isLogin = 0;
    private ImageView keshi_typeimg, doctor_state_typeimg;
    /**
     * Entries shown by the state popup, in the index order that message 7 decodes.
     */
    private List<DoctorStatePopBean> doctorStates;
    private Diagnose_DoctorStatePop diagnose_doctorStatePop;
    private DoctorStatePopBean allState, recommendedState, onlineState, awayState, offlineState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.diagnose_index, null);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cached root is detached from its parent, because onCreateView hands back the same
        // view next time and a view that still has a parent cannot be added to another one.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before the receivers, initData and startLoading, since all of them use
        // the views it looks up from the activity's hierarchy.
        pageNum = 1;
        context = getActivity();
        screenWidth = Tools.displayW(context);
        initView();
        setLoginReceiver();
        registerBroadcaseReceiver();
        initData();
        // startLoading keeps the list and filter bar hidden until serviceSuccess or serviceFailure
        // calls stopLoading for the request that initData has just sent.
        startLoading();
    }

    /**
     * 设置登录注册广播
     */
    private void setLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        // Both receivers are registered here and unregistered in onDestroy, so the two must stay
        // paired.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(loginReceiver, intentFilter);
        }
    }

    private void registerBroadcaseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updateDiagnoseData");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(updateDiagnoseData, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(updateDiagnoseData, intentFilter);
        }
    }

    /**
     * 注销广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(updateDiagnoseData);
        getActivity().unregisterReceiver(loginReceiver);
    }

    /**
     * 登录账号
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login or logout empties the adapter and reloads page 1 with the current filters;
            // isLogin is then refreshed from that reply's current_login.
            if (intent.getAction().equals("loginsuccess") || intent.getAction().equals("loginout")) {
                pageNum = 1;
                initData();
            }
        }
    };

    /**
     * 刷新广播
     */
    BroadcastReceiver updateDiagnoseData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets both popups' static selection indexes and every filter to its default,
            // updates the two labels, and clears the cached departments so the next department tap
            // fetches them again, then reloads page 1 through the pull-down path.
            if (mListView != null) {
                DiagnosePop.select_item = 0;
                Diagnose_DoctorStatePop.select_doctor_item = 0;
                dept_code = "0";
                doctor_type = 0;
                isonline = 0;
                departments = null;
                keshi_typetv.setText("全部");
                // The state label is set to entry 0 only once initDoctorState has built the list;
                // before that the label keeps its text.
                if (doctorStates != null && doctorStates.size() > Diagnose_DoctorStatePop.select_doctor_item)
                    doctor_state.setText(doctorStates.get(Diagnose_DoctorStatePop.select_doctor_item).getTitle());
                onPullDownToRefresh(mListView);
            }
        }
    };


    public void initView() {
        mListView = (PullToRefreshListView) getActivity().findViewById(R.id.listview);
        // Mode BOTH enables both pull directions, which map onto onPullDownToRefresh and
        // onPullUpToRefresh below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                // The row position is shifted down by one before indexing the adapter list, so the
                // row at position 1 opens the first doctor; only the doctor's name is passed to
                // DoctorDetailsActivity.
                if (mAdapter != null) {
                    List<Doctors> curData = mAdapter.getList();
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", curData.get(position - 1).getMember_name());
                    loadActivityNorm(DoctorDetailsActivity.class, bundle);
                }
            }
        });
        select_condition_llayout = (LinearLayout) getActivity().findViewById(R.id.select_condition_llayout);
        keshi_type_rlayout = (RelativeLayout) getActivity().findViewById(R.id.keshi_type_rlayout);
        doctor_state_rlayout = (RelativeLayout) getActivity().findViewById(R.id.doctor_state_rlayout);
        keshi_type_rlayout.setOnClickListener(this);
        doctor_state_rlayout.setOnClickListener(this);
        reloading = (TextView) getActivity().findViewById(R.id.reloading);
        reloading.setOnClickListener(this);
        keshi_typetv = (TextView) getActivity().findViewById(R.id.keshi_typetv);
        doctor_state = (TextView) getActivity().findViewById(R.id.doctor_state_tv);
        nodata_layout = (RelativeLayout) getActivity().findViewById(R.id.nodata_layout);

        loading_lay = getActivity().findViewById(R.id.id_loading_lay);
        fl_no_doctor = getActivity().findViewById(R.id.fl_no_doctor);
        title_bar = (LinearLayout) getActivity().findViewById(R.id.title_bar_diagnose);
        keshi_typeimg = (ImageView) getActivity().findViewById(R.id.keshi_typeimg);
        doctor_state_typeimg = (ImageView) getActivity().findViewById(R.id.doctor_state_typeimg);
        //沉浸式状态栏下标题栏加上状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int status_bar_height = Tools.getStatusBar_Height(getActivity());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_bar.getLayoutParams();
            layoutParams.height = ILCommonUtil.dip2px(getActivity(), 48) + status_bar_height;
            title_bar.setLayoutParams(layoutParams);
            int padding_height = status_bar_height + ILCommonUtil.dip2px(getActivity(), 48) / 2;
            TextView textView = new TextView(getActivity());
            textView.setText("问诊");
            textView.setTextColor(0xffffffff);
            textView.setTextSize(18);
            textView.setPadding(0, ILCommonUtil.px2dip(getActivity(), padding_height), 0, 0);
            title_bar.addView(textView);
        } else {
            TextView textView = new TextView(getActivity());
            textView.setText("问诊");
            textView.setTextColor(0xffffffff);
            textView.setTextSize(18);
            title_bar.addView(textView);
        }
    }

    /**
     * 开始加载
     */
    private void startLoading() {
        // Hides the filter bar and the list while the first request is in flight; loading_lay is
        // hidden in both states, and the progress indicator comes from LoadingBar in queryData.
        loading_lay.setVisibility(View.GONE);
        select_condition_llayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
    }

    /**
     * 停止加载
     */
    private void stopLoading() {
        loading_lay.setVisibility(View.GONE);
        select_condition_llayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the adapter, then requests the page in pageNum through the pull-up path; both
     * callers set pageNum to 1 first, so this fetches the first page.
     */
    public void initData() {
        setAdapter(null);
        onPullUpToRefresh(mListView);
    }

    /**
     * 设置列表适配器数据
     */
    private void setAdapter(List<Doctors> list) {
        // The adapter is created and attached on the first call only; later calls replace its list
        // and refresh, so passing null is how initData empties it.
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
     * 问诊请求服务器数据
     */
    private void queryData(int page, String dept_code) {
        // Reads doctor_type and isonline from fields, so message 7 sets them before calling;
        // serviceSuccess parses the reply as a doctor list only while type is 1. Each value is
        // sent twice: in RequestParams, where uid and access_token are always present even when
        // empty, and in listv as key=value strings, where uid and access_token appear only when
        // stored and non-empty. Example: a signed-out user on page 2 of all departments gives
        // listv type=0, isonline=0, hos_code, page=2, dept_code=0.
        LoadingBar.StartLoading(context);
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("page", page + "");
        requestParams.add("dept_code", dept_code);
        requestParams.add("type", doctor_type + "");
        requestParams.add("isonline", isonline + "");
        requestParams.add("hos_code", YDYApplication.HOS_CODE);
        List<String> listv = new ArrayList<String>();
        listv.add("type=" + doctor_type);
        listv.add("isonline=" + isonline);
        listv.add("hos_code=" + YDYApplication.HOS_CODE);
        if (!SpTools.getString(context, "key_user_id", "").equals(""))
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        if (!SpTools.getString(context, "key_access_token", "").equals(""))
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        listv.add("page=" + page);
        listv.add("dept_code=" + dept_code);
        diagnoseServer.diagnoseList(requestParams, this, Operation.DiagnoseList, listv);
    }

    /**
     * 科室请求服务器数据
     */
    private void queryData() {
        // Department request; the onClick caller sets type to 2 first so serviceSuccess parses the
        // reply as DepartmentsRoot. uid and access_token are encoded the same way as in the list
        // request, with no page or filter values.
        LoadingBar.StartLoading(context);
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("hos_code", YDYApplication.HOS_CODE);
        List<String> listv = new ArrayList<String>();
        listv.add("hos_code=" + YDYApplication.HOS_CODE);
        if (!SpTools.getString(context, "key_user_id", "").equals(""))
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        if (!SpTools.getString(context, "key_access_token", "").equals(""))
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));

        diagnoseServer.departmentList(requestParams, this, Operation.DepartmentList, listv);
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
        // stopLoading runs for every reply, whatever its type, so the list and filter bar become
        // visible even when the reply carries an error code.
        stopLoading();
        // The branch is picked by the type field, not by the operation argument.
        if (type == 1) {
            LoadingBar.CancelLoading();
            try {
                mListView.onRefreshComplete();
                Gson gson = new Gson();
                DoctorsRoot mDoctorsRoot = gson.fromJson(returnObj.toString(), DoctorsRoot.class);
                if (mDoctorsRoot != null) {
                    // On errcode 0 the login flag is refreshed, stored preferences are cleared
                    // when the server reports current_login 0, and the list goes to the handler as
                    // message 1, which updates the adapter and pageNum.
                    if (mDoctorsRoot.getErrcode() == 0) {
                        isLogin = mDoctorsRoot.getCurrent_login();
                        if (mDoctorsRoot.getCurrent_login() == 0){
                            Tools.clearSharePreferenceData(context);
                        }
                        Message message = new Message();
                        message.what = 1;
                        message.obj = mDoctorsRoot.getData();
                        handler.sendMessage(message);
                    } else if (mDoctorsRoot.getErrcode() == 40024) {
                        if (mAdapter != null && mAdapter.getList().size() == 0) {
                            mListView.setVisibility(View.GONE);
                            select_condition_llayout.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);
                            fl_no_doctor.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A null parse result ends in the network error toast.
                    if (mDoctorsRoot != null && mDoctorsRoot.getErrcode() == 40014) {
                        Tools.clearSharePreferenceData(context);
                    } else {
                        Tools.toastInCenter(context, R.string.net_error);
                    }
                }
            } catch (Exception e) {
                // Parse and view errors are logged and reported with the same network error toast.
                e.printStackTrace();
                Tools.toastInCenter(context, R.string.net_error);
            }
        } else if (type == 2) {
            // Department reply: type goes back to 1 before parsing so the next list reply is read
            // correctly; on errcode 0 the list is cached in departments and posted as message 3 to
            // open the popup, otherwise the server's errmsg is shown, and exceptions are only
            // logged.
            LoadingBar.CancelLoading();
            try {
                LoadingBar.CancelLoading();
                type = 1;
                Gson gson = new Gson();
                DepartmentsRoot departmentsRoot = gson.fromJson(returnObj.toString(), DepartmentsRoot.class);
                if (departmentsRoot != null) {
                    if (departmentsRoot.getErrcode() == 0) {
                        this.departments = departmentsRoot.getData();
                        Message message = new Message();
                        message.what = 3;
                        message.obj = departments;
                        handler.sendMessage(message);
                    } else {
                        Tools.toastInCenter(context, departmentsRoot.getErrmsg());
                    }
                } else {
                    Tools.toastInCenter(context, R.string.net_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other type value parses a DoctorDetails reply and opens DoctorDetailsActivity
            // with the whole object and biaoshi set to "2", unlike the row click, which passes
            // only the name.
            LoadingBar.CancelLoading();
            type = 1;
            Gson gson = new Gson();
            DoctorDetails DoctorDetail = gson.fromJson(returnObj.toString(), DoctorDetails.class);
            if (DoctorDetail != null) {
                if (DoctorDetail.getErrcode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("biaoshi", "2");
                    bundle.putSerializable("doctordetail_v", DoctorDetail);
                    loadActivityNorm(DoctorDetailsActivity.class, bundle);
                } else {
                    Tools.toastInCenter(context, DoctorDetail.getErrmsg());
                }
            } else {
                Tools.toastInCenter(context, R.string.net_error);
            }
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        // A failed request of any kind resets type to 1, ends the pull animation and swaps the
        // list and filter bar for nodata_layout; the reloading button then asks for page 1 again.
        stopLoading();
        type = 1;
        mListView.onRefreshComplete();
        LoadingBar.CancelLoading();
        Tools.toastInCenter(context, R.string.net_error);
        mListView.setVisibility(View.GONE);
        select_condition_llayout.setVisibility(View.GONE);
        nodata_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Uses the cached departments when present and shows the popup through message 3;
            // otherwise fetches them with type 2 and lets serviceSuccess post message 3.
            case R.id.keshi_type_rlayout://科室分类
                // The arrow stays selected until message 8 clears it.
                keshi_typeimg.setSelected(true);
                if (departments == null) {
                    type = 2;
                    queryData();
                } else {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = departments;
                    handler.sendMessage(message);
                }
                break;
            case R.id.doctor_state_rlayout://医生状态
                doctor_state_typeimg.setSelected(true);
                // The cached popup is dropped when its entry count no longer fits the login state:
                // 2 entries signed out, 5 signed in. Example: built with 2 entries while isLogin
                // is 0, then a reply sets isLogin to 1; 2 differs from 5, so initDoctorState
                // refills the list and a new popup is created.
                if (isLogin == 0) {
                    if (doctorStates != null && doctorStates.size() != 2) {
                        diagnose_doctorStatePop = null;
                    }
                } else {
                    if (doctorStates != null && doctorStates.size() != 5) {
                        diagnose_doctorStatePop = null;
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
                // Reloading asks for page 1 with the current department and state filters.
                LoadingBar.StartLoading(context);
                pageNum = 1;
                queryData(pageNum, dept_code);
                break;
        }
    }

    /**
     * Fills doctorStates with the first two beans when isLogin is 0 and with all five otherwise;
     * the order is the index order decoded by message 7.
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
        if (doctorStates == null)
            doctorStates = new ArrayList<DoctorStatePopBean>();
        // The list is refilled in place, so earlier holders of doctorStates see the new entries.
        // The five state beans are created once and reused.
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

    /**
     * Created with the fragment, so it is bound to the looper of the thread that constructs it,
     * and it is handed to both popups. Every message first ends the pull-to-refresh animation.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            mListView.onRefreshComplete();
            switch (msg.what) {
                // Page 1 replaces the adapter list and later pages are appended; an empty or null
                // page leaves the rows untouched and shows the no-more-data toast. pageNum grows
                // even then. Example: page 1 loads and pageNum becomes 2; a pull-up loads page 2,
                // appends it, and pageNum becomes 3.
                case 1://医生列表请求成功
                    List<Doctors> mList = null;
                    if (msg.obj == null) {
                        mList = null;
                    } else {
                        mList = (List<Doctors>) msg.obj;
                    }
                    if (mList != null && !mList.isEmpty()) {
                        if (pageNum == 1) {
                            setAdapter(mList);
                        } else {
                            mAdapter.addList(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    pageNum++;
                    if (mList == null || mList.size() == 0) {
                        Tools.toastInCenter(context, R.string.noMoreData);
                    }
                    // The list and filter bar are shown and both empty-state panels hidden,
                    // whatever the page held.
                    mListView.setVisibility(View.VISIBLE);
                    select_condition_llayout.setVisibility(View.VISIBLE);
                    nodata_layout.setVisibility(View.GONE);
                    fl_no_doctor.setVisibility(View.GONE);
                    break;
                // A new DiagnosePop is built on each message from the cached departments field,
                // which holds the same list as msg.obj; an empty or missing list goes to message 5
                // instead.
                case 3:
                    List<Departments> mdepartments = null;
                    if (msg.obj == null) {
                        mdepartments = null;
                    } else {
                        mdepartments = (List<Departments>) msg.obj;
                    }
                    if (mdepartments != null && !mdepartments.isEmpty()) {
                        diagnosePop = new DiagnosePop(context, screenWidth, departments, handler, 1);
                        diagnosePop.showAsDropDown(select_condition_llayout);
                    } else {
                        handler.sendEmptyMessage(5);
                    }
                    break;
                case 5:
                    Tools.toastInCenter(context, R.string.net_error);
                    break;
                // Department choice: msg.obj carries its code, the rows are cleared and page 1 is
                // fetched with the current state filter. The label comes from departments at
                // DiagnosePop.select_item, so that static index has to point into this list.
                case 6:
                    departmentType = 2;
                    dept_code = (String) msg.obj;
                    pageNum = 1;
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    queryData(pageNum, dept_code);
                    if (departments != null && departments.size() > DiagnosePop.select_item)
                        keshi_typetv.setText(departments.get(DiagnosePop.select_item).getDept_name());
                    break;
                // State choice read from Diagnose_DoctorStatePop.select_doctor_item: 0 all
                // doctors, 1 recommended (type 1), 2 online, 3 away and 4 offline (isonline 1, 2,
                // 3). The department filter is kept, rows are cleared and page 1 is fetched.
                // Example: choosing 在线医生 at index 2 sends type=0 and isonline=1.
                case 7:
                    if (doctorStates != null && doctorStates.size() > Diagnose_DoctorStatePop.select_doctor_item)
                        doctor_state.setText(doctorStates.get(Diagnose_DoctorStatePop.select_doctor_item).getTitle());
                    if (Diagnose_DoctorStatePop.select_doctor_item == 0) {
                        doctor_type = 0;
                        isonline = 0;
                    } else if (Diagnose_DoctorStatePop.select_doctor_item == 1) {
                        doctor_type = 1;
                        isonline = 0;
                    } else if (Diagnose_DoctorStatePop.select_doctor_item == 2) {
                        doctor_type = 0;
                        isonline = 1;
                    } else if (Diagnose_DoctorStatePop.select_doctor_item == 3) {
                        doctor_type = 0;
                        isonline = 2;
                    } else if (Diagnose_DoctorStatePop.select_doctor_item == 4) {
                        doctor_type = 0;
                        isonline = 3;
                    }
                    departmentType = 2;
                    pageNum = 1;
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    queryData(pageNum, dept_code);
                    break;

                // Returns both filter arrows to the unselected state set by the onClick taps.
                case 8:
                    keshi_typeimg.setSelected(false);
                    doctor_state_typeimg.setSelected(false);
                    break;
            }
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always restarts at page 1 with the current filters, and the handler then
        // replaces the adapter list.
        pageNum = 1;
        queryData(pageNum, dept_code);
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests pageNum as it stands, which already points past the last loaded page because
        // the handler increments it after each list reply.
        queryData(pageNum, dept_code);
    }
}
