package com.melmerio.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.adapter.DiagnoseListAdapter;
import com.melmerio.app.common.beans.bean.UpdateBean;
import com.melmerio.app.common.beans.bean.diagnose.Doctors;
import com.melmerio.app.common.beans.bean.diagnose.DoctorsRoot;
import com.melmerio.app.common.beans.bean.diagnose.ExpertListBean;
import com.melmerio.app.common.beans.bean.diagnose.ExpertListRoot;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.app.common.beans.bean.index.ADInfoBean;
import com.melmerio.app.common.beans.yzp.DocProvinceBean;
import com.melmerio.app.common.beans.yzp.GuwenBean;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.app.common.beans.yzp.TopNewsBean;
import com.melmerio.person_comm_library.model.yzp.UnreadMsgCountBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.customview.cycleview.lib.CycleViewPager;
import com.melmerio.app.common.customview.yzp.MarqueeText;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.service.UpdateService;
import com.melmerio.app.common.service.yzp.PushParser;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.ViewFactory;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.model.server.IndexServer;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.app.view.activity.common.MWebViewActivity;
import com.melmerio.app.view.activity.diagnose.DoctorDetailsActivity;
import com.melmerio.app.view.activity.diagnose.VideoDiagnoseActivity;
import com.melmerio.app.view.activity.health.HealthProfileMain;
import com.melmerio.app.view.activity.index.ExpertsRecommendActivity;
import com.melmerio.app.view.activity.index.HealthinfoMainActivity;
import com.melmerio.app.view.activity.index.expertteam.DoctorTeamActivity;
import com.melmerio.app.view.activity.index.expertteam.ExpertTeamListActivity;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.message.QunActivity;
import com.melmerio.app.view.activity.user.HealthinfoDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.NetworkMonitor;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener, ServiceListener, NetworkMonitor.NetworkMonitorListener {
    private MarqueeText tv_top_news;
    private View rl_advise;
    private boolean isLogin;
    private ListView lv_province;
    private PopupWindow popuWindow1;
    private List<String> provs;
    private String province;
    private TextView tv_select_hospital;
    private TextView index_title;
    private TextView tv_chief_name, tv_expert_name, tv_hos_name;
    private TextView bt_unread;
    private View ll_diagnose;
    private View rl_more_expert, rl_health_doc, rl_expert_group;
    private View rl_more_news, iv_select_hospital_arrow, rl_more_expert_team;
    private View ll_expert_team, divider_expert_team, divider_recommend_doc;
    private View contentView1;
    private UnreadMsgCountBean ureadBean;
    private RelativeLayout rl_app_name;
    private ImageView iv_doctor_icon;
    private DisplayImageOptions displayImageOptions;
    private UpdateBean updateBean;
    private TextView content_title_tv, content_tv, content_detail_tv;
    private AlertDialog myDialog;
    private String currenVersionName = "";

    private List<DocProvinceBean.DataEntity> provices_list;
    private DoctorsRoot reDocBean;
    private MListView lv_expert;
    private DiagnoseListAdapter mAdapter;
    private List<Doctors> docs;
    private TopNewsBean topNewsBean;
    private GuwenBean guwenBean;
    private ArrayAdapter<String> pro_adapter;
    private AdapterView.OnItemClickListener pro_listener;
    private static View view;
    private List<ImageView> views = new ArrayList<ImageView>();
    private CycleViewPager cycleViewPager;
    private ADInfoBean adInfoBean;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String uid = "0";
    private String access_token = " ";
    private ExpertListBean expertTeamBean;
    private List<ExpertListBean> mList;
    private int curr_pro_index;
    private boolean isGetData = false;
    private IntentFilter intentFilter;
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        /* (non-Javadoc)
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loginsuccess") || intent.getAction().equals("loginout")) {
                if (SpTools.isUserLogin(getActivity())) {
                    getUnreadMsg();
                    isGetData = false;
                    LocateProvince();
                } else {
                    bt_unread.setVisibility(View.GONE);
                    isGetData = false;
                    LocateProvince();
                }
            }
        }
    };
    private View cycle_viewpager_view;
    private List<NewHealthInfoTab.NewHealthInfoTabList> lv_info;
    private TextView id_tips;
    private TextView confirm, cancel;
    private View back;
    private boolean isRunning = false;
    private List<ADInfoBean.ADBean> ads = new ArrayList<ADInfoBean.ADBean>();
    private Context context;
    private String health_host_url;
    private NetworkMonitor networkMonitor;
    private IndexServer indexServer;
    private final int ENSURE_PRO = 11;// 确定一个省
    private final int ENSURE_PROS = 22;// 确定多个省

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 22://具体确定哪个省
                    if (provs == null)
                        provs = new ArrayList<String>();
                    provs.clear();
                    for (DocProvinceBean.DataEntity p : provices_list) {
                        provs.add(p.getName());
                    }

                    tv_select_hospital.setClickable(true);
                    iv_select_hospital_arrow.setClickable(true);
                    String local_P = SpTools.getProvince(getActivity());
                    iv_select_hospital_arrow.setVisibility(View.VISIBLE);
                    tv_select_hospital.setVisibility(View.VISIBLE);
                    //获取定位省份
                    for (final DocProvinceBean.DataEntity provinceEntity : provices_list) {
                        if (provinceEntity.getName().equals(local_P)) {
                            try {
                                tv_select_hospital.setText(local_P);
                                index_title.setText(provinceEntity.getHos_codes().get(0).getHos_name());
                                curr_pro_index = provices_list.indexOf(provinceEntity);
                                getCurHosInfo(provinceEntity.getHos_codes().get(0).getHos_code());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }

                    //定位省份不在列表中时默认选择广东省
                    for (final DocProvinceBean.DataEntity provinceEntity : provices_list) {
                        if (provinceEntity.getName().equals("广东省")) {
                            try {
                                tv_select_hospital.setText("广东省");
                                index_title.setText(provinceEntity.getHos_codes().get(0).getHos_name());

                                curr_pro_index = provices_list.indexOf(provinceEntity);
                                getCurHosInfo(provinceEntity.getHos_codes().get(0).getHos_code());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    break;
                case ENSURE_PRO:
                    tv_select_hospital.setClickable(false);
                    iv_select_hospital_arrow.setClickable(false);
                    tv_select_hospital.setText(provices_list.get(0).getName());
                    try {
                        getCurHosInfo(provices_list.get(0).getHos_codes().get(0).getHos_code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iv_select_hospital_arrow.setVisibility(View.GONE);
                    tv_select_hospital.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * 顶部水平滚动栏
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(NewHealthInfoTab.NewHealthInfoTabList info, int position, View imageView) {
            Bundle bundle = new Bundle();
            int topics = Integer.parseInt(info.getTopics_id());
            if (topics > 0) {
                bundle.putString("topics_id", info.getTopic_title());
            }
            bundle.putString("healthtitle", info.getTitle());
            bundle.putString("healthdata", ServiceURL.SERVICEURL + info.getLink() + SpTools.getString(context, "key_user_id", ""));
            loadActivityNorm(HealthinfoDetailActivity.class, bundle);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }


        try {
            view = inflater.inflate(R.layout.index, container, false);
        } catch (InflateException e) {
            Log.i("tag", e.toString());
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        indexServer = YdyBusinessFactory.create().createIndexServer();
        networkMonitor = new NetworkMonitor(getActivity());
        networkMonitor.start();
        networkMonitor.setListener(this);

        context = getActivity();
        initData();
        configImageLoader();
        initViews();
        initialize();
        getData();
        setLoginReceiver();
    }

    /**
     * 从其他Fragment 通过hidden切回来时，更新可能会发生变化的部分内容
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getTopNews();
            queryHealthData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("tag", "Index:onResume");
        getTopNews();

        if (SpTools.getBoolean(getActivity(), "key_first_update", true)) {
            checkVersion();
            SpTools.setString(getActivity(), "key_new_version", "");
            SpTools.setBoolean(getActivity(), "key_first_update", false);
        }
        isRunning = false;
        if (SpTools.isUserLogin(getActivity())) {
            getUnreadMsg();
        }
    }

    private void setLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(loginReceiver, intentFilter);
        }
    }

    private void getData() {
        LocateProvince();
        getTopNews();
        queryHealthData();
    }

    private void getTopNews(String hos_code) {
        RequestParams params = new RequestParams();
        HttpUtils.configRequestParams(params);
        params.add("hos_code", hos_code);
        List<String> ls = new ArrayList<String>();
        ls.add("hos_code=" + hos_code);
        UserServer.getTopNews(params, this, Operation.TOP_NEWS, ls);
    }

    private void getTopNews() {
        RequestParams params = new RequestParams();
        HttpUtils.configRequestParams(params);
        params.add("hos_code", YDYApplication.HOS_CODE);
        List<String> ls = new ArrayList<String>();
        ls.add("hos_code=" + YDYApplication.HOS_CODE);
        UserServer.getTopNews(params, this, Operation.TOP_NEWS, ls);
    }

    /**
     * 未读消息数
     */
    private void getUnreadMsg() {
        RequestParams params = new RequestParams();
        HttpUtils.configRequestParams(params);
        params.add("uid", SpTools.getString(getActivity(), "key_user_id", "0"));
        params.add("access_token", SpTools.getString(getActivity(), "key_access_token", ""));
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(getActivity(), "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(getActivity(), "key_access_token", ""));
        HttpUtils.httpRequest(UserServer.UNREAD_COUNT, params, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] contentBytes) {
                Gson gson = new Gson();
                ureadBean = gson.fromJson((String) returnObj, UnreadMsgCountBean.class);
                if (ureadBean.getData() > 0) {
                    bt_unread.setVisibility(View.VISIBLE);
                    bt_unread.setText(ureadBean.getData() + "");
                } else {
                    bt_unread.setVisibility(View.GONE);
                }
            }

            @Override
            public void serviceFailure(int failureCode, Object returnObj, Operation operation) {
                bt_unread.setVisibility(View.GONE);
            }

            @Override
            public void serviceBefore(boolean isFromCache, Object returnObj, Operation operation) {
                bt_unread.setVisibility(View.GONE);
            }
        }, HttpUtils.HttpMethod.POST, Operation.UNREAD_COUNT, ls);

    }

    private void getRecDocAd(String hos_code) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", uid);
        requestParams.put("access_token", access_token);
        requestParams.add("hos_code", hos_code);

        List<String> list = new ArrayList<String>();
        list.add("hos_code=" + hos_code);
        if (uid != null && !uid.trim().equals("")) {
            list.add("uid=" + uid);
        }
        if (access_token != null && !access_token.trim().equals("")) {
            list.add("access_token=" + access_token);
        }

        indexServer.getRecDoc(requestParams, this, Operation.GetRecDoc, list);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).showImageOnFail(R.drawable.default_head_icon).build();
        //推荐专家列表初始化
        lv_expert = (MListView) getActivity().findViewById(R.id.lv_expert);
        if (mAdapter == null)
            mAdapter = new DiagnoseListAdapter(getActivity());
        lv_expert.setAdapter(mAdapter);

        lv_expert.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("doctorname", docs.get(position).getMember_name());
                loadActivityNorm(DoctorDetailsActivity.class, bundle);

            }
        });

        rl_app_name = (RelativeLayout) getActivity().findViewById(R.id.rl_app_name);
        iv_select_hospital_arrow = getActivity().findViewById(R.id.iv_select_hospital_arrow);
        ll_diagnose = getActivity().findViewById(R.id.ll_diagnose);
        rl_advise = getActivity().findViewById(R.id.rl_advise);
        rl_health_doc = getActivity().findViewById(R.id.rl_health_doc);
        rl_expert_group = getActivity().findViewById(R.id.rl_expert_group);
        rl_more_news = getActivity().findViewById(R.id.rl_more_news);
        rl_more_expert = getActivity().findViewById(R.id.rl_more_expert);
        rl_more_expert_team = getActivity().findViewById(R.id.rl_more_expert_team);
        ll_expert_team = getActivity().findViewById(R.id.ll_expert_team);
        divider_expert_team = getActivity().findViewById(R.id.divider_expert_team);
        divider_recommend_doc = getActivity().findViewById(R.id.divider_recommend_doc);
        tv_top_news = (MarqueeText) getActivity().findViewById(R.id.tv_top_news);
        bt_unread = (TextView) getActivity().findViewById(R.id.bt_unread);
        tv_chief_name = (TextView) getActivity().findViewById(R.id.tv_chief_name);
        tv_expert_name = (TextView) getActivity().findViewById(R.id.tv_expert_name);
        tv_hos_name = (TextView) getActivity().findViewById(R.id.tv_hos_name);
        tv_select_hospital = (TextView) getActivity().findViewById(R.id.tv_select_hospital);
        index_title = (TextView) getActivity().findViewById(R.id.index_title);
        iv_doctor_icon = (ImageView) getActivity().findViewById(R.id.iv_doctor_icon);
        cycle_viewpager_view = getActivity().findViewById(R.id.id_cycle_viewpager);

        ll_diagnose.setOnClickListener(this);
        rl_advise.setOnClickListener(this);
        rl_health_doc.setOnClickListener(this);
        rl_expert_group.setOnClickListener(this);
        rl_more_news.setOnClickListener(this);
        rl_more_expert.setOnClickListener(this);
        rl_more_expert_team.setOnClickListener(this);
        ll_expert_team.setOnClickListener(this);
        iv_select_hospital_arrow.setOnClickListener(this);
        tv_select_hospital.setOnClickListener(this);
        tv_top_news.setOnClickListener(this);
        tv_select_hospital.setText(province);
        index_title.setText(province + "网络医院");
        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        cycleViewPager = new CycleViewPager();
        ft.add(R.id.id_cycle_viewpager, cycleViewPager).commit();

        if (Build.VERSION.SDK_INT >= 19) {
            int status_bar_height = Tools.getStatusBar_Height(getActivity());

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_app_name
                    .getLayoutParams();
            layoutParams.height = ILCommonUtil.dip2px(getActivity(), 48) + status_bar_height;
            rl_app_name.setLayoutParams(layoutParams);

            int padding_height = status_bar_height + ILCommonUtil.dip2px(getActivity(), 48) / 2;
            index_title.setPadding(0, ILCommonUtil.px2dip(getActivity(), padding_height), 0, 0);
            tv_select_hospital.setPadding(0, ILCommonUtil.px2dip(getActivity(), padding_height), 0, 0);
            iv_select_hospital_arrow.setPadding(0, ILCommonUtil.px2dip(getActivity(), padding_height), 0, 0);
        }

    }

    /**
     * 获取相关成员变量的初始数据
     */
    private void initData() {
        isLogin = SpTools.getBoolean(getActivity(), "key_is_login", false);
        uid = SpTools.getString(getActivity(), "key_user_id", "0");
        access_token = SpTools.getString(getActivity(), "key_access_token", "");
        province = SpTools.getProvince(getActivity());
        if (msgCountReceiver == null) {
            msgCountReceiver = new BroadcastReceiver() {
                private String id;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("com.melmerio.m.offline")) {
                        bt_unread.setVisibility(View.GONE);
                    } else if (intent.getAction().equals("msg_arrived")) {
                        String json = intent.getStringExtra("new_msg");
                        if (json == null) {
                            return;
                        }
                        HistoryMsgListBean parser;
                        try {
                            parser = PushParser.ArrivedMsgParser(json);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (parser == null || parser.getData() == null || parser.getData().isEmpty()) {
                            return;
                        }
                        HistoryMsgListBean.HistoryMsg historyMsg = parser.getData().get(0);
                        if (historyMsg == null || historyMsg.getId() == null) {
                            return;
                        }
                        if (id == null) {
                            id = historyMsg.getId();
                        } else {
                            if (historyMsg.getId().equals(id)) {
                                return;
                            } else {
                                id = historyMsg.getId();
                            }
                        }
                        if (bt_unread.getVisibility() == View.GONE) {
                            bt_unread.setVisibility(View.VISIBLE);
                            bt_unread.setText("1");
                        } else if (bt_unread.getVisibility() == View.VISIBLE) {
                            String text = bt_unread.getText().toString();
                            bt_unread.setText((Integer.parseInt(text) + 1) + "");
                        }
                    }
                }
            };
        }

        intentFilter = new IntentFilter();
        intentFilter.addAction("msg_arrived");
        intentFilter.addAction("adviser_chat");
        intentFilter.addAction("com.melmerio.m.offline");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(msgCountReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(msgCountReceiver, intentFilter);
        }
    }

    /**
     * 添加轮播图Fragment
     */
    @SuppressLint("NewApi")
    private void initialize() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        cycleViewPager = new CycleViewPager();
        ft.add(R.id.id_cycle_viewpager, cycleViewPager).commit();

    }

    /**
     * 图片异步加载配置
     */
    private void configImageLoader() {
        // initialize imageloader
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getActivity().getApplicationContext()).defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        imageLoader.init(config);
    }

    @Override
    public void onStop() {
        super.onStop();
        imageLoader.stop();
        isRunning = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imageLoader.clearMemoryCache();
        isRunning = false;
    }

    /**
     * 切换省份
     */
    private void initPopuWindow1(View parent, View parent2) {
        if (popuWindow1 == null) {
            contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.popup_leftbar, null);
            popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (pro_adapter == null) {
            pro_adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_index_pop,
                    R.id.tv_province_tag, provs);
        }
        if (pro_listener == null) {
            pro_listener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (popuWindow1 != null && popuWindow1.isShowing()) {
                        popuWindow1.dismiss();
                    }
                    if (position != curr_pro_index) {
                        try {
                            curr_pro_index = position;
                            //当前选择的省份
                            DocProvinceBean.DataEntity proInfo = provices_list.get(position);
                            tv_select_hospital.setText(proInfo.getName());
                            index_title.setText(proInfo.getHos_codes().get(0).getHos_name());

                            getCurHosInfo(proInfo.getHos_codes().get(0).getHos_code());

                            Intent intent = new Intent("updateDiagnoseData");
                            context.sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        lv_province = (ListView) contentView1.findViewById(R.id.lv_province);
        lv_province.setAdapter(pro_adapter);
        lv_province.setOnItemClickListener(pro_listener);
        ColorDrawable cd = new ColorDrawable(0x0000);
        popuWindow1.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;// 透明度
        getActivity().getWindow().setAttributes(lp);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAsDropDown(parent2, ILCommonUtil.dip2px(getActivity(), 10), 0);
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_hospital:
                initPopuWindow1(tv_select_hospital, rl_app_name);
                break;
            case R.id.iv_select_hospital_arrow:
                initPopuWindow1(tv_select_hospital, rl_app_name);
                break;
            case R.id.tv_top_news://新闻详情
                Bundle bundle = new Bundle();
                bundle.putString("teamtitle", "新闻动态");
                bundle.putString("teamurl", topNewsBean.getData().get(0).getLink());
                loadActivityNorm(MWebViewActivity.class, bundle);
                break;
            case R.id.ll_diagnose://一键咨询
                loadActivityNorm(VideoDiagnoseActivity.class);
                break;
            case R.id.rl_advise:// 健康顾问
                isLogin = SpTools.getBoolean(getActivity(), "key_is_login", false);
                if (!isLogin) {
                    loadActivityNorm(LoginActivity.class);
                } else {
                    loadActivityNorm(FreeAdviseActivity.class);
                    SpTools.setInt(context, "msg_arrived_notread", 0);
                }
                break;
            case R.id.rl_health_doc:// 健康档案
                isLogin = SpTools.isUserLogin(getActivity());
                if (!isLogin) {
                    loadActivityNorm(LoginActivity.class);
                } else {
                    loadActivityNorm(HealthProfileMain.class);
                }
                break;
            case R.id.rl_expert_group://群聊
                isLogin = SpTools.isUserLogin(getActivity());
                if (isLogin) {
                    loadActivityNorm(QunActivity.class);
                } else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;
            case R.id.rl_more_news://更多行业动态
                loadActivityNorm(HealthinfoMainActivity.class);
                break;
            case R.id.rl_more_expert://更多推荐专家
                loadActivityNorm(ExpertsRecommendActivity.class);
                break;
            case R.id.rl_more_expert_team://更多团队
                loadActivityNorm(ExpertTeamListActivity.class);
                break;
            case R.id.ll_expert_team:

                if (expertTeamBean != null) {
                    Bundle team_bundle = new Bundle();
                    team_bundle.putString("expertTeam_id", expertTeamBean.getTeam_id());
                    loadActivityNorm(DoctorTeamActivity.class, team_bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serviceBefore(boolean isFromCache, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] contentBytes) {

        LoadingBar.CancelLoading();

        isGetData = true;

        Gson gson = new Gson();
        String result = returnObj.toString();

        if (isResumed()) {
            switch (operation) {
                case DOC_PROVINCE://地区
                    DocProvinceBean provinceBean = gson.fromJson(result, DocProvinceBean.class);
                    if (provinceBean != null && provinceBean.getErrcode() == 0 && provinceBean.getData() != null && provinceBean.getData().size() > 0) {
                        if (provinceBean.getData().size() > 1) {//需要地区选择
                            provices_list = provinceBean.getData();
                            mHandler.sendEmptyMessage(ENSURE_PROS);
                        } else {//不需要选择地区
                            provices_list = provinceBean.getData();
                            mHandler.sendEmptyMessage(ENSURE_PRO);
                        }
                    }
                    break;
                case GetRecDoc:// 获取推荐专家

                    reDocBean = gson.fromJson(result, DoctorsRoot.class);
                    if (reDocBean.getErrcode() == 0) {
                        if (reDocBean != null && reDocBean.getData().size() > 0) {
                            rl_more_expert.setVisibility(View.VISIBLE);
                            divider_recommend_doc.setVisibility(View.VISIBLE);
                            lv_expert.setVisibility(View.VISIBLE);
                            docs = reDocBean.getData();
                            mAdapter.setList(docs);
                            mAdapter.notifyDataSetChanged();
                            tv_top_news.requestFocus();
                        } else {
                            rl_more_expert.setVisibility(View.GONE);
                            divider_recommend_doc.setVisibility(View.GONE);
                            lv_expert.setVisibility(View.GONE);
                        }

                    } else if (reDocBean.getErrcode() == 40014) {
                        Tools.toastInCenter(getActivity(), R.string.token_expired);
                        loadActivityNorm(LoginActivity.class);
                    } else {
                        rl_more_expert.setVisibility(View.GONE);
                        divider_recommend_doc.setVisibility(View.GONE);
                        lv_expert.setVisibility(View.GONE);
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                        if (reDocBean.getErrmsg() != null && !reDocBean.getErrmsg().trim().equals("")) {
                            Tools.toastInCenter(getActivity(), reDocBean.getErrmsg());
                        }
                    }
                    break;
                case CHECK_UPDATE:
                    updateBean = gson.fromJson(result, UpdateBean.class);
                    UpdateBean.Update update = updateBean.getData();
                    if (update.getResult() == 1) {
                        showUpdateDialog();
                        SpTools.setString(getActivity(), "key_new_version", update.getVersion());
                    } else {
                        if (updateBean.getErrmsg() != null && !updateBean.getErrmsg().trim().equals("")) {
                            Tools.toastInCenter(getActivity(), updateBean.getErrmsg());
                        }
                    }
                    break;
                case TOP_NEWS: //头文栏轮播
                    topNewsBean = gson.fromJson(result, TopNewsBean.class);
                    if (topNewsBean.getErrcode() == 0) {
                        tv_top_news.setVisibility(View.VISIBLE);
                        tv_top_news.setText(topNewsBean.getData().get(0).getTitle());
                    } else {
                        tv_top_news.setVisibility(View.GONE);
                    }
                    break;
                case HealthInfo:
                    NewHealthInfoTab newHealthInfoTab = gson.fromJson(returnObj.toString(), NewHealthInfoTab.class);
                    if (newHealthInfoTab == null || newHealthInfoTab.getErrcode() != 0 || newHealthInfoTab.getData() == null || newHealthInfoTab.getData().getList() == null || newHealthInfoTab.getData().getList().size() <= 2) {
                        cycle_viewpager_view.setVisibility(View.GONE);
                        return;
                    } else {
                        health_host_url = newHealthInfoTab.getData().getCover_host();
                        //取前三条资讯轮播
                        List<NewHealthInfoTab.NewHealthInfoTabList> lv_total_info = newHealthInfoTab.getData().getList();
                        lv_info = new ArrayList<>();
                        lv_info.add(lv_total_info.get(0));
                        lv_info.add(lv_total_info.get(1));
                        lv_info.add(lv_total_info.get(2));
                        cycle_viewpager_view.setVisibility(View.VISIBLE);
                        showHealthInfo(lv_info);
                    }
                    break;

                case ExpertTeam://专家团队
                    ExpertListRoot mExpertListRoot = gson.fromJson(returnObj.toString(), ExpertListRoot.class);
                    if (mExpertListRoot != null && mExpertListRoot.getErrcode() == 0 && mExpertListRoot.getData().size() > 0) {
                        ll_expert_team.setVisibility(View.VISIBLE);
                        rl_more_expert_team.setVisibility(View.VISIBLE);
                        divider_expert_team.setVisibility(View.VISIBLE);
                        expertTeamBean = mExpertListRoot.getData().get(0);
                        tv_chief_name.setText(expertTeamBean.getTeam_name());
                        tv_expert_name.setText(expertTeamBean.getName() + "团队");
                        tv_hos_name.setText(expertTeamBean.getHos_name());
                        ImageLoader.getInstance().displayImage(expertTeamBean.getImages(), iv_doctor_icon, displayImageOptions);
                    } else {
                        ll_expert_team.setVisibility(View.GONE);
                        rl_more_expert_team.setVisibility(View.GONE);
                        divider_expert_team.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    private void showHealthInfo(List<NewHealthInfoTab.NewHealthInfoTabList> lv_info) {
        final List<String> summaryList = new ArrayList<String>() {
        };
        for (int i = 0; i < lv_info.size(); i++) {
            summaryList.add(lv_info.get(i).getTitle());
        }
        views.clear();

        if (lv_info.size() == 0) {
            cycle_viewpager_view.setVisibility(View.GONE);
        } else {
            views.add(ViewFactory.getImageView(getActivity(), health_host_url + "/" + lv_info.get(lv_info.size() - 1).getCover()));
            for (int i = 0; i < lv_info.size(); i++) {
                views.add(ViewFactory.getImageView(getActivity(), health_host_url + "/" + lv_info.get(i).getCover()));
            }
            views.add(ViewFactory.getImageView(getActivity(), health_host_url + "/" + lv_info.get(0).getCover()));
            //设置循环，在调用setData方法前调用
            if (lv_info.size() != 1) {
                cycleViewPager.setCycle(true);
            }
            cycleViewPager.setData(views, lv_info, mAdCycleViewListener, summaryList);
            //设置轮播
            if (ads.size() != 1) {
                cycleViewPager.setWheel(true);
            }
            cycleViewPager.setTime(5000);
        }
    }

    private void showUpdateDialog() {
        try {
            currenVersionName = Tools.getCurrenVersionName(getActivity());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        myDialog = new AlertDialog.Builder(getActivity())
                .create();
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.update_alertdialog_view);
        content_title_tv = (TextView) window
                .findViewById(R.id.id_content_title);
        content_tv = (TextView) window.findViewById(R.id.id_content);
        content_detail_tv = (TextView) window.findViewById(R.id.id_content_detail);
        confirm = (TextView) window.findViewById(R.id.id_confirm);
        cancel = (TextView) window.findViewById(R.id.id_cancel);
        id_tips = (TextView) window.findViewById(R.id.id_tips);
        id_tips.setText(getString(R.string.find_new_version));
        String content_title = getString(R.string.you_force_update_content_1) + currenVersionName + getString(R.string.the_new_version) + updateBean.getData().getVersion();
        String content = getString(R.string.update_content);
        String content_detail = updateBean.getData().getChange_log().replace("\\r\\n", "\n");
        content_title_tv.setText(content_title);
        content_tv.setText(content);
        content_detail_tv.setText(content_detail);
        cancel.setText(R.string.remind_next);
        confirm.setText(R.string.download);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
                Tools.toast(getActivity(), R.string.start_download);
                Intent intent = new Intent(getActivity(), UpdateService.class);
                intent.putExtra("down_url", updateBean.getData().getDownload());
                getActivity().startService(intent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
            }
        });
    }

    @Override
    public void serviceFailure(int failureCode, Object returnObj, Operation operation) {
        LoadingBar.CancelLoading();
        isGetData = false;
        if (isResumed()) {
            switch (operation) {
                case GetRecDoc:
                    Tools.toastInCenter(getActivity(), R.string.network_connect_error);
                    break;

            }
        }

    }

    private void checkVersion() {
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(getActivity(), "key_user_id", "0"));
        params.add("access_token", SpTools.getString(getActivity(), "key_access_token", ""));
        List<String> list = new ArrayList<String>();

        if (uid != null && !uid.trim().equals("")) {
            list.add("uid=" + SpTools.getString(getActivity(), "key_user_id", "0"));
        }
        if (access_token != null && !access_token.trim().equals("")) {
            list.add("access_token=" + SpTools.getString(getActivity(), "key_access_token", ""));
        }
        UserServer userServer = YdyBusinessFactory.create().createUserServer();
        userServer.checkVersion(params, this, Operation.CHECK_UPDATE, list);
    }

    private BroadcastReceiver msgCountReceiver;
    public static final String AD_OBJECT = "ad_object";

    @Override
    public void onDestroy() {
        if (popuWindow1 != null && popuWindow1.isShowing()) {
            popuWindow1.dismiss();
        }
        popuWindow1 = null;
        if (msgCountReceiver != null) {
            getActivity().unregisterReceiver(msgCountReceiver);
            msgCountReceiver = null;
        }
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        isRunning = false;
        networkMonitor.stop();
        super.onDestroy();
    }

    public void httpExpertTeamListData(String hos_code) {
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create()
                .createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        String str_uid = "uid";
        String str_access = "access_token";
        requestParams.add(str_uid, SpTools.getString(context, "key_user_id", ""));
        requestParams.add(str_access, SpTools.getString(context, "key_access_token", ""));
        requestParams.add("hos_code", hos_code);

        List<String> listv = new ArrayList<String>();
        listv.add("hos_code=" + hos_code);
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add(str_uid + "=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add(str_access + "=" + SpTools.getString(context, "key_access_token", ""));
        }

        diagnoseServer.GetHttpData(requestParams, this, Operation.ExpertTeam, "index.php/appteam/index", listv);
    }

    @Override
    public void onConnected() {
        LocateProvince();
        getTopNews();
        if (SpTools.getBoolean(getActivity(), "key_is_login", false)) {
            getUnreadMsg();
        } else {
            bt_unread.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDisconnected() {
        Tools.toastInCenter(getActivity(), R.string.net_error);
    }

    /**
     * 新版健康资讯
     */
    private void queryHealthData() {
        PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
        RequestParams requestParams = new RequestParams();
        String str_uid = "uid";
        String str_access = "access_token";
        requestParams.add(str_uid, SpTools.getString(context, "key_user_id", ""));
        requestParams.add(str_access, SpTools.getString(context, "key_access_token", ""));
        requestParams.add("page", "1");
        requestParams.add("info_id", "0");
        List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add(str_uid + "=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add(str_access + "=" + SpTools.getString(context, "key_access_token", ""));
        }
        listv.add("page=1");
        listv.add("info_id=0");
        publicServer.QueryHttpData(requestParams, this, Operation.HealthInfo, HealthInfoUrl.healthinfolist, listv);
    }

    /**
     * 获取地区
     */
    private void LocateProvince() {
        String token = SpTools.getAccess_Token(getActivity());
        RequestParams params = new RequestParams();
        HttpUtils.configRequestParams(params);
        params.add("access_token", token);
        List<String> ls = new ArrayList<String>();
        if (!token.equals("")) {
            ls.add("access_token=" + token);
        }
        UserServer.getProvince(params, this, Operation.DOC_PROVINCE, ls);
    }

    private void getCurHosInfo(String hos_code) {
        YDYApplication.HOS_CODE = hos_code;
        getTopNews(hos_code);
        getRecDocAd(hos_code);
        httpExpertTeamListData(hos_code);
    }
}
