/*
 * Requests the stored user's doctor list from the get_favorite_doctor endpoint and shows it as a
 * paged list that loads more when pulled up from the bottom. Each onStart resets the page counter
 * and adapter, and the first setAdapter call starts the load of page 1 through queryData. Replies
 * arrive in serviceSuccess or serviceFailure, and the shared type field decides whether a reply is
 * read as a list page or as a doctor detail. List pages go to the handler, which fills or appends
 * to the adapter, advances pageNum and switches between the list and the empty view.
 */
package com.melmerio.app.view.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.CollectDoctorListAdapter;
import com.melmerio.app.common.beans.bean.diagnose.CollectListBean;
import com.melmerio.app.common.beans.bean.diagnose.CollectListDataBean;
import com.melmerio.app.common.beans.bean.diagnose.DoctorDetails;
import com.melmerio.app.common.constant.Operation;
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
 * Acts as its own ServiceListener, so every request it sends, list or detail, reports back to the
 * same serviceSuccess/serviceFailure pair.
 */
public class CollectDoctorListActivity extends BaseActivity implements ServiceListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private PullToRefreshListView mListView;
    private CollectDoctorListAdapter mAdapter;
    private Activity context;
    /**
     * Starts at 1, is reset in onStart, and is advanced by the handler after each successful list
     * reply.
     */
    private int pageNum = 1;//页面下拉刷新加载的下一页编号，每次加1。
    /**
     * 1 makes serviceSuccess parse list pages; the item click sets 3, and any value other than 1
     * makes the next success be parsed as DoctorDetails and the next failure only toast; the
     * detail branch sets it back to 1.
     */
    private int type = 1;
    private RelativeLayout nodata_layout;
    private ImageView backid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collectdoctorlist);
    }


    /**
     * Runs on every return to the foreground, so the list is rebuilt from page 1 each time;
     * context must be set before initView and initData because setAdapter builds the adapter and
     * loading bar with it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pageNum=1;
        type = 1;
        context = this;
        // Clearing the adapter makes the following setAdapter(null) take its first-time branch,
        // which sends the initial request.
        mAdapter=null;
        initView();
        initData();

    }

    public void initView() {
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//只支持底部上拉加载
        mListView.setOnRefreshListener(this);
        nodata_layout = (RelativeLayout) findViewById(R.id.nodata_layout);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (null != mAdapter) {
                    // Routes any later success reply to the doctor-detail branch of serviceSuccess
                    // instead of the list branch.
                    type = 3;
                    List<CollectListDataBean> curData = mAdapter.getList();
                    Bundle bundle = new Bundle();
                    // The adapter index is the clicked position minus one, so a click at position
                    // 1 reads the first bean; only the doctor's name is passed to the details
                    // screen.
                    bundle.putSerializable("doctorname", curData.get(arg2 - 1).getMember_name());
                    loadActivityNorm(DoctorDetailsActivity.class, bundle);
                }
            }
        });
        backid = (ImageView) findViewById(R.id.backid);
        backid.setOnClickListener(this);
    }

    public void initData() {
        setAdapter(null);
    }

    /**
     * The first call creates and attaches the adapter, shows the loading bar and fetches pageNum
     * through onPullUpToRefresh; later calls only replace the rows and refresh. The handler calls
     * it with page 1 data, which lands in the second branch.
     */
    private void setAdapter(final List<CollectListDataBean> list) {
        if (mAdapter == null) {
            mAdapter = new CollectDoctorListAdapter(context);
            mAdapter.setList(list);
            mListView.setAdapter(mAdapter);
            LoadingBar.StartLoading(context);
            onPullUpToRefresh(mListView);
        } else {
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Always requests pageNum, which the handler advances, so each pull-up asks for the next
        // page.
        queryData(pageNum);
    }


    private void queryData(int page) {
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();

        RequestParams requestParams = new RequestParams();
        // Credentials come from shared preferences, defaulting to "0" for the id and a single
        // space for the token; the same three values go into RequestParams and as key=value
        // strings into listv, and both are passed to GetHttpData.
        requestParams.add("uid", SpTools.getString(this, "key_user_id", "0"));
        requestParams.add("access_token", SpTools.getString(this, "key_access_token", " "));
        requestParams.add("page", page + "");

        List<String> listv = new ArrayList<String>();
        listv.add("uid=" + SpTools.getString(context,"key_user_id","0"));
        listv.add("access_token=" +SpTools.getString(context,"key_access_token"," "));
        listv.add("page="+page);
        diagnoseServer.GetHttpData(requestParams, this, Operation.CollectDoctorList, "index.php/appcenter/get_favorite_doctor",listv);

    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj,
                               Operation operation, byte[] bytes) {
        // Both indicators are stopped before any parsing, so they clear on every branch, including
        // a parse exception.
        mListView.onRefreshComplete();
        LoadingBar.CancelLoading();
        if (type == 1) {
            CollectListBean collectListBean;
            Message message;
            try {

                Gson gson = new Gson();
                collectListBean = gson.fromJson(returnObj.toString(), CollectListBean.class);
                if (collectListBean != null) {
                    // errcode 0 forwards the data list to the handler as message 1; any other code
                    // leaves the rows untouched and only picks the list or the empty view from the
                    // current row count.
                    if (collectListBean.getErrcode() == 0) {
                        message = new Message();
                        message.what = 1;
                        message.obj = collectListBean.getData();
                        handler.sendMessage(message);

                    } else {
                        if (null != mAdapter) {
                            if (mAdapter.getCount() < 1) {
                                mListView.setVisibility(View.GONE);
                                nodata_layout.setVisibility(View.VISIBLE);
                            } else {
                                mListView.setVisibility(View.VISIBLE);
                                nodata_layout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Reset first so the next reply is read as a list page again, whatever happens while
            // parsing below.
            type = 1;
            DoctorDetails DoctorDetail;
            Gson gson = new Gson();
            DoctorDetail = gson.fromJson(returnObj.toString(), DoctorDetails.class);
            if (DoctorDetail != null) {
                if (DoctorDetail.getErrcode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctordetail_v", DoctorDetail);
                    // The same DoctorDetails object is stored under both keys.
                    bundle.putSerializable("doctorname", DoctorDetail);
                    loadActivityNorm(DoctorDetailsActivity.class, bundle);
                } else {
                    Tools.toastInCenter(context, DoctorDetail.getErrmsg());
                }
            }

        }


    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        mListView.onRefreshComplete();
        LoadingBar.CancelLoading();
        // A failed list load hides the list and shows the empty view even if earlier pages are on
        // screen; a failed detail request only shows a toast.
        if (type == 1) {
            mListView.setVisibility(View.GONE);
            nodata_layout.setVisibility(View.VISIBLE);
        } else {
            Tools.toastInCenter(context, R.string.net_error);
        }

    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, and
     * the view updates below run there; only message 1 is handled.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            mListView.onRefreshComplete();
            switch (msg.what) {
                case 1:
                    List<CollectListDataBean> mList = msg.obj == null ? null : (List<CollectListDataBean>) msg.obj;
                    boolean hasMore = false;
                    if (mList != null && !mList.isEmpty()) {
                        // A page whose size is a multiple of 10 counts as possibly followed by
                        // more: 10 rows gives true, 7 gives false. Its only effect is re-setting
                        // the pull-from-end mode.
                        hasMore = mList.size() % 10 == 0 ? true : false;

                        // Page 1 replaces the rows; later pages are appended to the existing ones.
                        if (pageNum == 1) {
                            setAdapter(mList);
                        } else {
                            mAdapter.addList(mList);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                    if (hasMore) {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    // Advances even when the page was null or empty, so the next pull-up asks for
                    // the following page number.
                    pageNum++;

                    // An empty adapter shows the empty view and breaks before the toast, so that
                    // case gets no "no more data" message.
                    if (null != mAdapter && mAdapter.getCount() < 1) {
                        mListView.setVisibility(View.GONE);
                        nodata_layout.setVisibility(View.VISIBLE);
                        break;
                    }
                    // Only a null list shows the toast; an empty non-null list with rows already
                    // shown stays silent.
                    if (mList == null) {
                        Tools.toastInCenter(context, R.string.noMoreData);
                    }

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
                // The back icon behaves like the system back key.
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
