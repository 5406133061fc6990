/*
 * Shows one tab of a paged health-information list: the first item of the first page becomes a
 * large header row with a cover image and title, and the remaining items fill a pull-to-refresh
 * list. newInstance stores the tab position and id as arguments; onActivityCreated reads them,
 * builds the views in initview, and then initdata either rebinds an adapter kept from before or
 * starts the first request. queryHealthData sends the page number and tab id, prefixes each cover
 * with the server's cover host, and hands the list to mHandler, which fills the header on page
 * one, sets or appends the adapter list and advances pageNum. Tapping the header or a row opens
 * the detail screen with a URL built from the item link and the stored user id, and a broadcast
 * receiver registered on the activity triggers reloads until onDestroy unregisters it.
 */
package com.melmerio.app.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.adapter.HealthinfoListAdapter;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.user.HealthinfoDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康咨询(健康信息中的tab)
 */
public class HealthinfoFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private View view;
    private View listViewHeader;
    private PullToRefreshListView healthinfo_list;
    private ImageView healthinfo_headerimg;//健康信息-头部图片
    private TextView healthinfo_headertitle, reloading,header_zuanti;//健康信息-头部标题
    private HealthinfoListAdapter adapter;
    /**
     * First item of page one, taken out of the list and shown in the header row instead of the
     * adapter; the header click handler and the no-data checks read it.
     */
    private NewHealthInfoTab.NewHealthInfoTabList HeaderTabData;
    private RelativeLayout nodata_layout;//暂无数据提示
    private View loading_lay;
    private DisplayImageOptions displayImageOptions;//图片加载参数
    private Activity context;
    private int selectposition =1;
    /**
     * Tab position from the arguments, appended to one of the broadcast action names this fragment
     * reacts to.
     */
    int position = 0;
    /**
     * Next page to request; starts at 1 and advances only after a non-empty page arrives, so page
     * 1 is the only page whose first item becomes the header.
     */
    int pageNum = 1;
    /**
     * Tab id from the arguments, sent to the server as info_id.
     */
    String tab_id;

    /**
     * Arguments set here are read back in onActivityCreated, so the fragment must be created
     * through this method or getArguments returns null there.
     */
    public static HealthinfoFragment newInstance(int position, String id) {
        HealthinfoFragment f = new HealthinfoFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("tab_id", id);
        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Inflated against the container without attaching; if inflation throws, the error is
            // printed and view stays unset.
            view = inflater.inflate(R.layout.healthinfo, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        tab_id = bundle.getString("tab_id");
        context = getActivity();
        initview();
        initdata();
    }

    public void initview() {
        healthinfo_list = (PullToRefreshListView) view.findViewById(R.id.healthinfo_list);
        // Only pulling up from the end of the list triggers a refresh, which calls
        // onPullUpToRefresh to load the next page.
        healthinfo_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        healthinfo_list.setOnRefreshListener(this);
        healthinfo_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {

                // The code treats position 1 as the header row and rows from position 2 onward as
                // adapter items, so the adapter index is arg2 - 2; tapping position 5 opens
                // adapter item 3.
                if (arg2 == 1 && HeaderTabData != null) {
                    Bundle extras = new Bundle();
                    // A missing or empty topics_id counts as 0, and only a positive id adds the
                    // "topics_id" extra, which holds the topic title rather than the id; a
                    // non-numeric id makes parseInt throw NumberFormatException.
                    int topics_id = (HeaderTabData.getTopics_id() == null || HeaderTabData.getTopics_id().equals("")) ? 0 : Integer.parseInt(HeaderTabData.getTopics_id());
                    if(topics_id>0){
                        extras.putString("topics_id",HeaderTabData.getTopic_title());
                    }
                    extras.putString("healthtitle", HeaderTabData.getTitle());
                    // Detail URL is the service base URL, then the item link, then the stored user
                    // id; with no stored user id nothing is appended after the link.
                    extras.putString("healthdata", ServiceURL.SERVICEURL + HeaderTabData.getLink() + SpTools.getString(context, "key_user_id", ""));
                    loadActivityNorm(HealthinfoDetailActivity.class, extras);

                }
                if (arg2 >= 2 && adapter != null) {
                    selectposition = arg2;
                    int position = arg2 - 2;
                    Bundle extras = new Bundle();
                    String topicsIdStr = adapter.getList().get(position).getTopics_id();
                    int topics_id = (topicsIdStr == null || topicsIdStr.equals("")) ? 0 : Integer.parseInt(topicsIdStr);
                    if (topics_id > 0) {
                        extras.putString("topics_id",adapter.getList().get(position).getTopic_title());
                    }
                    extras.putString("healthtitle", adapter.getList().get(position).getTitle());
                    extras.putString("healthdata", ServiceURL.SERVICEURL + adapter.getList().get(position).getLink() + SpTools.getString(context, "key_user_id", ""));
                    loadActivityNorm(HealthinfoDetailActivity.class, extras);
                }

            }


        });
        loading_lay = view.findViewById(R.id.id_loading_lay);
        nodata_layout = (RelativeLayout) view.findViewById(R.id.nodata_layout);
        reloading = (TextView) view.findViewById(R.id.reloading);
        listViewHeader = LayoutInflater.from(context).inflate(R.layout.healthinfo_listheader, null);
        healthinfo_headerimg = (ImageView) listViewHeader.findViewById(R.id.healthinfo_headerimg);
        healthinfo_headertitle = (TextView) listViewHeader.findViewById(R.id.healthinfo_headertitle);
        header_zuanti = (TextView) listViewHeader.findViewById(R.id.header_zuanti);
        // The header is added here, before any adapter is set in initdata, which older ListView
        // versions require.
        healthinfo_list.getRefreshableView().addHeaderView(listViewHeader);
    }

    /**
     * Shows only the loading view, hiding both the list and the no-data view.
     */
    private void startLoading() {
        loading_lay.setVisibility(View.VISIBLE);
        nodata_layout.setVisibility(View.GONE);
        healthinfo_list.setVisibility(View.GONE);
    }

    /**
     * Hides the loading and no-data views and shows the list; callers then show the no-data view
     * again where needed.
     */
    private void stopLoading() {
        loading_lay.setVisibility(View.GONE);
        nodata_layout.setVisibility(View.GONE);
        healthinfo_list.setVisibility(View.VISIBLE);
    }

    public void initdata() {
        // Header cover images are cached on disk.
        displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
        // When an adapter survives from an earlier view, the header is restored from HeaderTabData
        // and the adapter re-attached without a new request; otherwise an empty adapter is created
        // and page pageNum is requested.
        if (adapter != null) {
            if (HeaderTabData != null) {
                listViewHeader.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(HeaderTabData.getCover(), healthinfo_headerimg, displayImageOptions);
                healthinfo_headertitle.setText(HeaderTabData.getTitle());
                // An empty or missing topics_id leaves the topic label with the visibility it
                // already has; only a parsed id decides between shown (positive) and hidden.
                if(HeaderTabData.getTopics_id()!=null && !HeaderTabData.getTopics_id().equals("")){
                    int topics_id = Integer.parseInt(HeaderTabData.getTopics_id());
                    if(topics_id>0){
                        header_zuanti.setVisibility(View.VISIBLE);
                    }else{
                        header_zuanti.setVisibility(View.GONE);
                    }
                }
            }
            healthinfo_list.setAdapter(adapter);
        } else {
            setAdapter(null);
            queryHealthData();
        }
        reloading.setOnClickListener(this);
        // The receiver is registered on the activity here and unregistered from the same activity
        // in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("healthinfo update");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }


    /**
     * Sends uid, access_token and info_id both as request params and as "key=value" strings;
     * postion indexes the adapter list to fetch the title for the result bundle.
     */
    private void queryHealthDetailInfo(String info_id, final int postion) {

        PublicServer publicServer = YdyBusinessFactory.create()
                .createPublicServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("info_id", info_id);
        List<String> listv = new ArrayList<String>();
        // An empty user id or token is left out of the value list but still sent as an empty
        // request param.
        if (!SpTools.getString(context, "key_user_id", "").equals(""))
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        if (!SpTools.getString(context, "key_access_token", "").equals(""))
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        listv.add("info_id=" + info_id);

        publicServer.QueryHttpData(requestParams,
                new ServiceListener() {

                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] rawData) {
                        // Cancels the shared loading bar on success as well as on failure.
                        LoadingBar.CancelLoading();
                        Bundle extras = new Bundle();
                        extras.putString("type", "HealthinfoFragment");
                        extras.putString("healthtitle", adapter.getList().get(postion).getTitle());
                        extras.putString("healthdata", (String) returnObj);
                    }

                    @Override
                    public void serviceFailure(int responseCode, Object result,
                                               Operation operation) {
                        LoadingBar.CancelLoading();
                        Tools.toastInCenter(context, R.string.net_error);


                    }

                    @Override
                    public void serviceBefore(boolean isStartLoad,
                                              Object progressObj, Operation operation) {


                    }
                }, Operation.HealthDetailInfo,
                HealthInfoUrl.healthdetailinfo, listv);

    }

    /**
     * 健康信息接口
     */
    private void queryHealthData() {
        PublicServer publicServer = YdyBusinessFactory.create()
                .createPublicServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        // The page comes from pageNum, which only mHandler advances, so a failed or repeated
        // request asks for the same page again.
        requestParams.add("page", pageNum + "");
        requestParams.add("info_id", tab_id);
        List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(context, "key_user_id", "").equals(""))
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        if (!SpTools.getString(context, "key_access_token", "").equals(""))
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        listv.add("page=" + pageNum);
        listv.add("info_id=" + tab_id);

        publicServer.QueryHttpData(requestParams,
                new ServiceListener() {

                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] rawData) {
                        // Loading UI and the pull-to-refresh spinner are cleared before parsing,
                        // so they end even when the body reports an error code.
                        stopLoading();
                        LoadingBar.CancelLoading();
                        healthinfo_list.onRefreshComplete();
                        Gson gson = new Gson();
                        // When parsing yields null, nothing further happens after the loading UI
                        // is cleared.
                        NewHealthInfoTab tab = gson.fromJson(returnObj.toString(), NewHealthInfoTab.class);

                        if (tab != null) {
                            if (tab.getErrcode() == 0) {
                                if (tab.getData() != null && tab.getData().getList() != null && tab.getData().getList().size() > 0) {
                                    for (int i = 0; i < tab.getData().getList().size(); i++) {
                                        // Each cover becomes the cover host, a slash, then the
                                        // cover; host "h" with cover "a.jpg" gives "h/a.jpg".
                                        String img = tab.getData().getCover_host() + "/" + tab.getData().getList().get(i).getCover();
                                        tab.getData().getList().get(i).setCover(img);
                                    }
                                }
                                // The list is passed to mHandler as a what = 1 message, with a
                                // null obj when the response has no data block.
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = tab.getData() != null ? tab.getData().getList() : null;
                                mHandler.sendMessage(msg);
                            } else if (tab.getErrcode() == 40014) {
                                loadActivityNorm(LoginActivity.class);
                            } else {
                                Tools.toastInCenter(context, R.string.net_error);
                            }
                        }

                    }

                    @Override
                    public void serviceFailure(int responseCode, Object result, Operation operation) {
                        stopLoading();
                        LoadingBar.CancelLoading();
                        healthinfo_list.onRefreshComplete();
                        Tools.toastInCenter(context, R.string.net_error);
                        // The no-data view replaces the list only when an adapter exists and holds
                        // no rows, so rows already shown stay visible after a failed next-page
                        // request.
                        if (adapter != null && adapter.getCount() < 1) {
                            healthinfo_list.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void serviceBefore(boolean needLoad, Object result, Operation operation) {

                    }
                }, Operation.HealthInfo,
                HealthInfoUrl.healthinfolist, listv);
    }

    /**
     * Created on the main thread with the no-argument constructor, so messages are handled on that
     * thread's looper; only what = 1 is handled.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<NewHealthInfoTab.NewHealthInfoTabList> mList = (List<NewHealthInfoTab.NewHealthInfoTabList>) msg.obj;

                    if (mList != null && !mList.isEmpty()) {
                        // On page 1 the first item moves to the header and is removed before
                        // setAdapter, so ten items give one header and nine rows.
                        if (mList.size() > 0 && pageNum == 1) {
                            HeaderTabData = mList.get(0);
                            listViewHeader.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(HeaderTabData.getCover(), healthinfo_headerimg, displayImageOptions);
                            healthinfo_headertitle.setText(HeaderTabData.getTitle());
                            if(HeaderTabData.getTopics_id()!=null && !HeaderTabData.getTopics_id().equals("")){
                                int topics_id = Integer.parseInt(HeaderTabData.getTopics_id());
                                if(topics_id>0){
                                    header_zuanti.setVisibility(View.VISIBLE);
                                }else{
                                    header_zuanti.setVisibility(View.GONE);
                                }
                            }
                            healthinfo_list.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);
                            mList.remove(0);
                        }
                        // Page 1 replaces the adapter list and later pages append to it.
                        if (pageNum == 1) {
                            setAdapter(mList);
                        } else {
                            adapter.addList(mList);
                            adapter.notifyDataSetChanged();
                        }
                        // pageNum advances only on a non-empty result, so an empty page leaves it
                        // and the next pull asks for the same page.
                        pageNum++;
                    } else {
                        // The no-data view appears only when there are no rows and no header, so
                        // an empty later page keeps what is shown.
                        if (adapter != null && adapter.getCount() < 1
                                && HeaderTabData == null) {
                            // 如果没有头部数据，则显示无数据的提示和图片界面
                            healthinfo_list.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                        }
                        // An empty result after the first page shows the no-more-data toast.
                        if (pageNum > 1) {
                            Tools.toastInCenter(context, R.string.noMoreData);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The first call creates the adapter even with a null list; later calls with a null list leave
     * the adapter's rows unchanged.
     */
    private void setAdapter(List<NewHealthInfoTab.NewHealthInfoTabList> list) {
        if (adapter == null) {
            adapter = new HealthinfoListAdapter(context);
            adapter.setList(list);
            healthinfo_list.setAdapter(adapter);
        } else {
            if (list != null) {
                adapter.setList(list);
                healthinfo_list.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries the request with the current pageNum.
            case R.id.reloading://重新加载
                queryHealthData();

                break;

            // Opens login only when no access token is stored; otherwise the click does nothing.
            case R.id.health_management://健康管理师
                if (SpTools.getString(context, "key_access_token", "").equals("")) {
                    loadActivityNorm(LoginActivity.class);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Both pull directions request the page held in pageNum.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        queryHealthData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        queryHealthData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the activity stored in onActivityCreated, the same one the receiver was registered
        // on in initdata.
        context.unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            // The position-specific action reloads only when the list and header are both empty,
            // showing the loading view first; "healthinfo update" always requests the page in
            // pageNum.
            if (intent.getAction().equals("update healthinfo listdata" + position)) {
                if (adapter != null && adapter.getCount() < 1 && HeaderTabData == null) {
                    startLoading();
                    queryHealthData();
                }
            } else if (intent.getAction().equals("healthinfo update")) {
                queryHealthData();
            }
        }
    };
}
