/*
 * Shows a paged, pull-to-refresh list of recommended doctors from the diagnose server, with two
 * drop-down filters: department and doctor online state. Every request names this activity as its
 * ServiceListener, and `serviceSuccess` parses each JSON reply, then hands the lists to `handler`,
 * which renders doctor pages (message 1) or opens the department popup (message 3). The popups
 * receive the same handler, and codes 6 and 7 apply a new department or state selection while code
 * 8 resets the arrow icons. The fields `pageNum`, `dept_code` and `isonline` feed every
 * doctor-list request. A filter change resets `pageNum` to 1 and clears the adapter before
 * querying again, and each successful reply advances `pageNum` so a pull-up fetches the next page.
 */
package com.melmerio.app.view.activity.index;

import android.app.Activity;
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
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.app.view.activity.diagnose.DoctorDetailsActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing recommended experts, filtered by department code and doctor online state. The
 * `operation` of each response decides how it is parsed in `serviceSuccess`: doctor list,
 * department list, and any other operation means doctor details.
 */
public class ExpertsRecommendActivity extends BaseActivity implements ServiceListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView mListView;
    private DiagnoseListAdapter mAdapter;
    /**
     * Page number the next doctor-list request will ask for. It is reset to 1 on pull-down, reload
     * or a filter change, and incremented by the handler after every successful doctor-list reply.
     */
    private int pageNum = 1;
    private int type = 1;
    private int departmentType = 1;
    /**
     * Sent as `dept_code` with every doctor-list request; replaced by the string carried in a
     * message 6 from the department popup.
     */
    private String dept_code = "0";//科室编码
    /**
     * Cached from the first successful department reply, so later taps on the department filter
     * skip the request.
     */
    private List<Departments> departments;//科室列表
    private int screenWidth;
    private int isonline = 0;//0 全部 1在线 2 离开 3 离线
    /**
     * Copied from `current_login` of each successful doctor-list reply; decides whether the state
     * popup offers one option or four.
     */
    private int isLogin = 0;//0 未登录 1已登录
    private DiagnosePop diagnosePop;
    private Diagnose_DoctorStatePop diagnose_doctorStatePop;
    /**
     * Created once in `initDoctorState` and reused on every rebuild of `doctorStates`.
     */
    private DoctorStatePopBean allState, onlineState, awayState, offlineState;
    private List<DoctorStatePopBean> doctorStates;
    private LinearLayout select_condition_llayout;
    private TextView reloading;
    private RelativeLayout nodata_layout;
    private RelativeLayout keshi_type_rlayout, doctor_state_rlayout;
    private ImageView keshi_typeimg, doctor_state_typeimg;
    private ImageView backid;
    private TextView recommend_titleid;
    private View loading_lay;
    private View fl_no_doctor;
    private TextView keshi_typetv, doctor_state;

    /**
     * Assigned in `onStart` before any request is made, since every query reads stored values and
     * starts the loading bar through it.
     */
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnose);
        // Resets the department popup's static selected index, so the department label starts at
        // the first entry.
        DiagnosePop.recommend_item = 0;
        dept_code = "0";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // `onStart` runs each time the activity becomes visible, so the views are rebound and page
        // 1 is requested again; starting at 1 makes that reply replace the list instead of
        // appending to it.
        pageNum = 1;
        context = this;
        // Screen width is passed to both popups when they are constructed.
        screenWidth = Tools.displayW(context);

        initView();
        initData();
        // Hides the filter bar and list until the first reply arrives; `stopLoading` at the start
        // of `serviceSuccess` and `serviceFailure` shows them again.
        startLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void initView() {

        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests `pageNum`, the
        // next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter != null) {
                    // Example: a tap on the first doctor arrives as position 1 and reads index 0
                    // of the adapter's list.
                    List<Doctors> curData = mAdapter.getList();
                    Bundle bundle = new Bundle();
                    // 列表带有下拉刷新头部，位置需减一
                    bundle.putString("doctorname", curData.get(position - 1).getMember_name());
                    // Only the doctor's member name is passed to the details screen, under the key
                    // "doctorname".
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
        backid.setOnClickListener(this);
        backid.setVisibility(View.VISIBLE);
        recommend_titleid = (TextView) findViewById(R.id.recommend_titleid);
        recommend_titleid.setText("推荐专家");
    }

    private void startLoading() {
        // Both loading methods keep `loading_lay` hidden; the visible progress indicator comes
        // from `LoadingBar` in the query methods.
        loading_lay.setVisibility(View.GONE);
        select_condition_llayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
    }

    private void stopLoading() {
        loading_lay.setVisibility(View.GONE);
        select_condition_llayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
    }

    public void initData() {
        // A null list only creates or resets the adapter; the doctors arrive later through message
        // 1.
        setAdapter(null);
        queryData(pageNum, dept_code);
    }

    /**
     * The adapter is created and attached to the list view only once; later calls swap its list
     * and notify, keeping the list's existing adapter.
     */
    private void setAdapter(List<Doctors> list) {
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
     * Requests one page of doctors for the given department and the current `isonline`. The same
     * values go out twice: in `RequestParams`, where uid and access_token are always present, as
     * empty strings when nothing is stored, and in `listv` as "key=value" strings, where they
     * appear only when non-empty. Example: with no stored login, `isonline` 0, page 2 and
     * department "0", `listv` is type=1, isonline=0, hos_code=…, page=2, dept_code=0.
     */
    private void queryData(int page, String dept_code) {
        // The loading bar is cancelled in each `serviceSuccess` branch and in `serviceFailure`.
        LoadingBar.StartLoading(context);
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("page", page + "");
        requestParams.add("dept_code", dept_code);
        // The request sends the fixed value "1", independent of the `type` field.
        requestParams.add("type", "1");
        requestParams.add("isonline", isonline + "");
        requestParams.add("hos_code", YDYApplication.HOS_CODE);

        List<String> listv = new ArrayList<>();
        listv.add("type=1");
        listv.add("isonline=" + isonline);
        listv.add("hos_code=" + YDYApplication.HOS_CODE);

        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }
        listv.add("page=" + page);
        listv.add("dept_code=" + dept_code);
        diagnoseServer.diagnoseList(requestParams, this, Operation.DiagnoseList, listv);

    }

    /**
     * 查询科室数据
     */
    private void queryData() {
        // Requests the department list. It uses the same uid and token pattern as the doctor
        // query, but sends no page or filter values.
        LoadingBar.StartLoading(context);

        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("hos_code", YDYApplication.HOS_CODE);

        List<String> listv = new ArrayList<>();
        listv.add("hos_code=" + YDYApplication.HOS_CODE);
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }

        diagnoseServer.departmentList(requestParams, this, Operation.DepartmentList, listv);
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
        // Runs for every operation before branching, so the filter bar and list are shown even
        // when the reply carries an error code.
        stopLoading();
        if (operation == Operation.DiagnoseList) {
            LoadingBar.CancelLoading();
            try {
                // Ends the pull indicator here, and the handler ends it again when it processes
                // the message.
                mListView.onRefreshComplete();
                Gson gson = new Gson();
                // A malformed body throws inside the try and is only printed, leaving the list as
                // it was.
                DoctorsRoot mDoctorsRoot = gson.fromJson(returnObj.toString(), DoctorsRoot.class);
                if (mDoctorsRoot != null) {
                    if (mDoctorsRoot.getErrcode() == 0) {
                        // Storing the login flag here means the next opening of the state popup
                        // may rebuild it with a different number of options.
                        isLogin = mDoctorsRoot.getCurrent_login();
                        if (mDoctorsRoot.getCurrent_login() == 0) {
                            Tools.clearSharePreferenceData(context);
                        }
                        // The parsed page is handed to the handler rather than rendered here; the
                        // handler appends it or replaces the list depending on `pageNum`.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = mDoctorsRoot.getData();
                        handler.sendMessage(message);

                    } else {
                        // Code 40024 shows the no-doctor view only while the adapter holds no
                        // rows. The same code on a later page leaves the loaded list visible.
                        if (mDoctorsRoot.getErrcode() == 40024&&mAdapter != null && mAdapter.getList().size() == 0) {
                            mListView.setVisibility(View.GONE);
                            select_condition_llayout.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);
                            fl_no_doctor.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Reached when Gson yields null instead of an object.
                    Tools.toastInCenter(context, R.string.net_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (operation == Operation.DepartmentList) {
            LoadingBar.CancelLoading();
            try {
                LoadingBar.CancelLoading();
                type = 1;
                Gson gson = new Gson();
                DepartmentsRoot departmentsRoot = gson.fromJson(returnObj.toString(), DepartmentsRoot.class);
                if (departmentsRoot != null) {
                    if (departmentsRoot.getErrcode() == 0) {
                        // Cached so that later department taps post message 3 straight away.
                        departments = departmentsRoot.getData();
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
            // Handles the reply to `queryDoctorData`'s DoctorDetails request, and any operation
            // other than the two lists.
            LoadingBar.CancelLoading();
            type = 1;
            Gson gson = new Gson();
            DoctorDetails DoctorDetail = gson.fromJson(returnObj.toString(), DoctorDetails.class);
            if (DoctorDetail != null) {
                if (DoctorDetail.getErrcode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("biaoshi", "2");
                    bundle.putSerializable("doctordetail_v", DoctorDetail);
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
        // Any failed request, including a pull-up for a later page, hides the list and filter bar
        // and shows `nodata_layout`, whose `reloading` view requests page 1 again.
        stopLoading();
        mListView.onRefreshComplete();
        LoadingBar.CancelLoading();
        Tools.toastInCenter(context, R.string.net_error);
        mListView.setVisibility(View.GONE);
        select_condition_llayout.setVisibility(View.GONE);
        nodata_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 定义 Handler 通知更新UI
     */
    public Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {

            // Runs for every message, so popup selections also end any pull-to-refresh in
            // progress.
            mListView.onRefreshComplete();
            switch (msg.what) {

                case 1://医生列表

                    List<Doctors> mList;
                    if (msg.obj == null) {
                        mList = null;
                    } else {
                        mList = (List<Doctors>) msg.obj;
                    }
                    if (mList != null && !mList.isEmpty()) {

                        // Page 1 replaces the adapter's list, and later pages are appended.
                        // Example: after page 1 loads, `pageNum` is 2; a pull-up requests page 2,
                        // its rows are appended, and `pageNum` becomes 3.
                        if (pageNum == 1) {
                            setAdapter(mList);
                        } else {
                            mAdapter.addList(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Incremented even when the page came back empty, so every pull-up asks for a
                    // higher page number than the one before.
                    pageNum++;
                    if (mList == null || mList.size() == 0) {
                        Tools.toastInCenter(context, R.string.noMoreData);
                    }
                    mListView.setVisibility(View.VISIBLE);
                    select_condition_llayout.setVisibility(View.VISIBLE);
                    nodata_layout.setVisibility(View.GONE);
                    fl_no_doctor.setVisibility(View.GONE);

                    break;
                case 3:  //科室列表

                    List<Departments> mdepartments;
                    if (msg.obj == null) {
                        mdepartments = null;
                    } else {
                        mdepartments = (List<Departments>) msg.obj;
                    }
                    if (mdepartments != null && !mdepartments.isEmpty()) {
                        // The popup is built from the cached `departments` field and given this
                        // handler, so a selection comes back as message 6.
                        DiagnosePop diagnosePop = new DiagnosePop(context, screenWidth, departments, handler, 2);
                        diagnosePop.showAsDropDown(select_condition_llayout);
                    } else {
                        // An empty or missing department list is reported through case 5 as a
                        // network error toast.
                        handler.sendEmptyMessage(5);
                    }

                    break;
                case 5:
                    Tools.toastInCenter(context, R.string.net_error);
                    break;
                case 6://科室
                    departmentType = 2;
                    // The message object must be the new department code as a String; the cast
                    // fails on any other type.
                    dept_code = (String) msg.obj;
                    pageNum = 1;
                    // Clearing before the query makes the list empty while page 1 of the new
                    // department loads; the reply then replaces the list, because `pageNum` is 1.
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    queryData(pageNum, dept_code);
                    if (departments != null) {
                        // The label is taken from the department at the popup's selected index,
                        // only when that index is in range.
                        if (departments.size() > diagnosePop.recommend_item) {
                            keshi_typetv.setText(departments.get(diagnosePop.recommend_item).getDept_name());
                        }
                    }

                    break;
                case 7://医生
                    // Indexes 0 to 3 of `doctorStates` map to the same `isonline` values in the
                    // order `initDoctorState` adds them. An index outside 0–3 leaves `isonline`
                    // unchanged.
                    if (doctorStates != null && doctorStates.size() > diagnose_doctorStatePop.recommend_doctor_item) {
                        doctor_state.setText(doctorStates.get(diagnose_doctorStatePop.recommend_doctor_item).getTitle());
                    }
                    if (diagnose_doctorStatePop.recommend_doctor_item == 0) {//全部医生
                        isonline = 0;
                    } else if (diagnose_doctorStatePop.recommend_doctor_item == 1) {//在线医生
                        isonline = 1;
                    } else if (diagnose_doctorStatePop.recommend_doctor_item == 2) {//离开医生
                        isonline = 2;
                    } else if (diagnose_doctorStatePop.recommend_doctor_item == 3) {//离线医生
                        isonline = 3;
                    }
                    departmentType = 2;
                    pageNum = 1;
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    // Requeries with the current `dept_code`, so the department and state filters
                    // apply together.
                    queryData(pageNum, dept_code);

                    break;

                case 8://清除条件
                    // Clears the selected state that `onClick` set on the arrow icons when a popup
                    // was opened.
                    keshi_typeimg.setSelected(false);
                    doctor_state_typeimg.setSelected(false);

                    break;

                default:

                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backid:
                this.onBackPressed();
                break;

            case R.id.keshi_type_rlayout://科室
                // The arrow stays selected until message 8 resets it.
                keshi_typeimg.setSelected(true);
                // The first tap fetches the departments, and the popup opens only when that reply
                // arrives as message 3. Later taps post message 3 with the cached list at once.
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

            case R.id.doctor_state_rlayout://医生

                doctor_state_typeimg.setSelected(true);

                // The cached popup is dropped when its option count no longer matches the login
                // state. Example: options were built as 4 while logged in; a reply with
                // `current_login` 0 sets `isLogin` to 0, the size 4 differs from 1, and the popup
                // is rebuilt with a single entry.
                if (isLogin == 0) {
                    if (doctorStates != null && doctorStates.size() != 1) {
                        diagnose_doctorStatePop = null;
                    }
                } else {
                    if (doctorStates != null && doctorStates.size() != 4) {
                        diagnose_doctorStatePop = null;
                    }
                }
                if (diagnose_doctorStatePop == null) {
                    // Must run before the popup is constructed, because it fills `doctorStates`,
                    // which the popup receives.
                    initDoctorState();
                    diagnose_doctorStatePop = new Diagnose_DoctorStatePop(context, screenWidth, doctorStates, handler, 2);
                    diagnose_doctorStatePop.showAsDropDown(select_condition_llayout);
                } else {
                    diagnose_doctorStatePop.showAsDropDown(select_condition_llayout);
                }

                break;

            case R.id.reloading:
                LoadingBar.StartLoading(context);
                // Resetting to 1 makes the reply replace whatever rows the adapter still holds.
                pageNum = 1;
                // Reloads with the current `dept_code`, so later paging and pull-down use the
                // same department as the first page.
                queryData(pageNum, dept_code);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化 doctorState
     */
    public void initDoctorState() {

        // Each state bean is created only on the first call. The shared `doctorStates` list is
        // then cleared and refilled on every call, so its contents always match the current
        // `isLogin`.
        if (allState == null) {
            allState = new DoctorStatePopBean();
            allState.setTitle("全部医生");
            allState.setDoctor_filter_sub("");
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

        // The order all, online, away, offline gives indexes 0 to 3, which case 7 of the handler
        // turns into `isonline`.
        if (isLogin == 0) {
            doctorStates.clear();
            doctorStates.add(allState);
        } else {
            doctorStates.clear();
            doctorStates.add(allState);
            doctorStates.add(onlineState);
            doctorStates.add(awayState);
            doctorStates.add(offlineState);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always reloads from page 1 for the current department and state filters.
        pageNum = 1;
        queryData(pageNum, dept_code);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses `pageNum` as already advanced by the previous successful reply, so this requests
        // the page after the last one shown.
        queryData(pageNum, dept_code);
    }

    /**
     * Requests details for one doctor, sending the given name as `doctor_id`. Its reply is handled
     * by the last branch of `serviceSuccess`. Unlike the list queries, it starts no loading bar.
     */
    public void queryDoctorData(String member_name) {
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("doctor_id", member_name);

        List<String> listv = new ArrayList<>();
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }
        listv.add("doctor_id=" + member_name);
        diagnoseServer.DoctorDetails(requestParams, this, Operation.DoctorDetails, listv);
    }
}
