/*
 * Drives a search screen where the user types a query or taps a history or hot-word tag, and
 * doNewSearch then records the query and asks SearchPresenter for results. doSearch and showTitle
 * receive those results: doctor sections sit in a header above the product rows, and the shared
 * isShow flag decides whether the list frame or tv_refresh is visible. History is a list of at
 * most five entries, newest first. It is stored in shared preferences as one string joined by '#';
 * getList reads it at setup, and setDataList, keepData and the clear-all dialog write it. Views
 * bound in onAfterSetContentLayout are used by initView, and the EventBus registration made there
 * is paired with the unregister in onDestroy.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.resp.CunDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginSuccessResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person_comm_library.widget.edittext.ClearEmojiEditText;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseRecycleViewActivity<IndexGoodSerachResp.DataBean, SearchPresenter, SearchAdapter> implements SearchContract.ISerachView, View.OnClickListener {

TextView tvIndexSao;
TextView tvCacel;
ClearEmojiEditText tvSearch;
RelativeLayout rlAppName;
LinearLayout BaseRootView;
    TextView tv_refresh;
    private PtrFrameLayout mPtrFrameLayout;//下拉刷新
    /**
     * Search history, newest first. initView replaces this list with the result of getList before
     * mHisTagAdapter is built over it.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    private TagAdapter<String> mHisTagAdapter;
    private TagAdapter<String> mTagAdapter;
    private View headView;
    /**
     * Header rows for the expert, doctor, cunzhan and drug sections; each is hidden or shown by
     * whether its data is non-empty.
     */
    private View mRlExpert, mRlDoctor, mRlCunzhan, mRlDrug;
    private SearchExpertDoctorViewHelper mHomeDoctorViewHelper, mHomeExpertDoctorViewHelper;//专家数据列表布局。
    private SearchExpertDoctorViewHelper mCunzDcotorHelper;//村医生的布局
    private TagFlowLayout mFlowLayout, mFlwHistory;
    private List<HotWordResp> mHotWordResps = new ArrayList<>();
    private ListLayout mDocList, mExpertDocList, mCunZListlayout;
    //历史记录
    private String mStr, mHisStr;
    /**
     * Hot-word names backing mTagAdapter; setHotList adds into this same list object, so the
     * adapter sees the new entries.
     */
    private List<String> listHot = new ArrayList<>();
    private ImageView mImageView;
    private TextView mTvClearAll, mTvOk;
    /**
     * True while history is in delete mode: tags show a delete icon, and a tap removes the entry
     * instead of searching.
     */
    private boolean isDelete;

    private LinearLayout mLlSearchHis, mLlHistory;
    /**
     * Cleared by the first doNewSearch, so the soft-input mode is changed only once.
     */
    boolean isFirst = true;
    /**
     * Set when any doctor section or the drug section had data since the last clearAll; showTitle
     * uses it to choose between the result list and tv_refresh.
     */
    boolean isShow = false;


    @Override
    public int getLayoutId() {
        return R.layout.search_new_root;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }



    /**
     * Binds the views and click listeners that initView and the handlers rely on, and registers
     * this screen for EventBus events.
     */
    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        EventBus.getDefault().register(this);
        tvIndexSao=findViewById(R.id.tv_index_sao);
        tvCacel=findViewById(R.id.tv_cacel);
        tvSearch=findViewById(R.id.tv_search);
        rlAppName=findViewById(R.id.rl_app_name);
        BaseRootView=findViewById(R.id.Base_Root_View);
        tv_refresh =  findViewById(R.id.tv_refresh);
        mPtrFrameLayout = findViewById(R.id.Base_Ptr_Frame);
        mFlwHistory = (TagFlowLayout) findViewById(R.id.flowlayout_history);

        mTvClearAll = (TextView) findViewById(R.id.tv_clear_all_his);
        mTvOk = (TextView) findViewById(R.id.tv_clear_all_ok);
        mTvOk.setOnClickListener(this);
        mTvClearAll.setOnClickListener(this);
        tvCacel.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvIndexSao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cacel: {
                finish();
            }
            break;
            case R.id.rl_expert:
                IntentUtil.startActivity(this, new Intent(this, TeamDocNewListActivity.class));
                break;
            case R.id.rl_doc: {
                startActivity(new Intent(this, NetHospitalActivity.class));
            }
            break;
            // Only this button warns about an empty query; the keyboard search action goes
            // straight to doNewSearch, which ignores blank text without a message.
            case R.id.tv_index_sao: {
                String str = tvSearch.getText().toString().trim();
                if (StringUtil.isEmpty(str)) {
                    ToastUtil.shortShow("搜索内容不能为空");
                    return;
                } else {
                    doNewSearch();
                }
            }
            break;

            // Enters delete mode: shows the clear-all and done buttons, hides this icon, and
            // redraws the tags so each getView shows its delete icon.
            case R.id.tv_clear_his: {
                //历史搜索
                mTvClearAll.setVisibility(View.VISIBLE);
                mTvOk.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                isDelete = true;
                mHisTagAdapter.notifyDataChanged();

            }
            break;
            case R.id.tv_clear_all_his: {
                // History is emptied in memory and storage only on confirmation; cancel changes
                // nothing.
                YytDialogUtil.getCenterMessageDialog(this, "提示",
                        "确定清空搜索历史吗?", 0, new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickSure() {
                                dataList.clear();
                                mHisTagAdapter.notifyDataChanged();
                                mLlSearchHis.setVisibility(View.GONE);
                                SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, "");
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });

            }
            break;

            // Leaves delete mode and saves the list, because tag taps in delete mode only remove
            // entries from dataList without writing storage.
            case R.id.tv_clear_all_ok: {
                isDelete = false;
                mTvClearAll.setVisibility(View.GONE);
                mTvOk.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);

                if (dataList.size() == 0) {
                    mLlSearchHis.setVisibility(View.GONE);
                }
                keepData();
            }
            break;
        }
    }


    @Override
    public void initView(View view) {
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索
                    doNewSearch();
                }
                return false;
            }

        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框清空时恢复历史记录界面
                if (StringUtil.isEmpty(tvSearch.getText().toString())) {
                    // clearAll resets isShow and hides every result section before the history
                    // view returns; the history row appears only when it has entries.
                    clearAll();
                    if (dataList.size() > 0) {
                        mLlSearchHis.setVisibility(View.VISIBLE);
                    }
                    mLlHistory.setVisibility(View.VISIBLE);
                    mHisTagAdapter.notifyDataChanged();
                    mPtrFrameLayout.setVisibility(View.GONE);
                    if(tv_refresh.getVisibility()==View.VISIBLE)
                        tv_refresh.setVisibility(View.GONE);
                }


            }
        });
        // These lookups must come before getList, which sets the visibility of mLlSearchHis.
        mLlSearchHis = (LinearLayout) findViewById(R.id.ll_search_history);
        mLlHistory = (LinearLayout) findViewById(R.id.ll_history);
        // The inflated header holds the expert, doctor, cunzhan and drug sections and is added
        // above the product rows of mAdapter, so initAdapter must already have created it.
        headView = View.inflate(this, R.layout.search_head, null);
        mRlExpert = headView.findViewById(R.id.rl_expert);
        mRlDoctor = headView.findViewById(R.id.rl_doc);
        mRlCunzhan = headView.findViewById(R.id.rl_cunzhan_doc);
        mRlDrug = headView.findViewById(R.id.rl_mall_new);

        mDocList = (ListLayout) headView.findViewById(R.id.ll_doc_list);
        // Each SearchExpertDoctorViewHelper fills one ListLayout; doSearch picks the helper by
        // doctor type.
        mHomeDoctorViewHelper = new SearchExpertDoctorViewHelper(this, mDocList, false, false, false);

        mExpertDocList = (ListLayout) headView.findViewById(R.id.ll_expert_list);
        mCunZListlayout = (ListLayout) headView.findViewById(R.id.ll_cunzhan_doc_list);
        mCunzDcotorHelper = new SearchExpertDoctorViewHelper(this, mCunZListlayout, false, true, false);

        mHomeExpertDoctorViewHelper = new SearchExpertDoctorViewHelper(this, mExpertDocList, true, false, false);

        mFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout);

        mAdapter.addHeaderView(headView);

        //历史记录
        mImageView = (ImageView) findViewById(R.id.tv_clear_his);
        mImageView.setOnClickListener(this);
        mRlExpert.setOnClickListener(this);
        mRlDoctor.setOnClickListener(this);


        // Stored history is loaded before the tag adapter is built, so mHisTagAdapter wraps this
        // list object and later edits to dataList show up after notifyDataChanged.
        dataList = getList();

        mLlHistory.setVisibility(View.VISIBLE);
        mHisTagAdapter = new TagAdapter<String>(dataList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View viewFlow = LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_his_flow_item, parent, false);
                TextView textView = (TextView) viewFlow.findViewById(R.id.tv_text);
                textView.setText(s);
                ImageView imageView = (ImageView) viewFlow.findViewById(R.id.iv_delete);
                // The icon follows isDelete when the tag is drawn, which is why every change to
                // isDelete is followed by notifyDataChanged.
                imageView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                return viewFlow;
            }
        };
        mFlwHistory.setAdapter(mHisTagAdapter);
        mFlwHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In delete mode the tap removes the entry from memory only. Otherwise the tag
                // text goes into the box with the cursor at the end and is searched, which also
                // moves it to the front of the history.
                if (isDelete) {
                    dataList.remove(position);
                    mHisTagAdapter.notifyDataChanged();
                } else {
                    String str = dataList.get(position);
                    tvSearch.setText(str);
                    tvSearch.setSelection(str.length());
                    doNewSearch();
                }
                return true;
            }
        });

        mTagAdapter = new TagAdapter<String>(listHot) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.hot_txt_layout, parent, false);
                textView.setText(listHot.get(position));
                return textView;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        // A hot-word tap fills the box with that word, puts the cursor after it and searches at
        // once.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tvSearch.setText(listHot.get(position));
                tvSearch.setSelection(listHot.get(position).length());
                doNewSearch();
                return true;
            }
        });
        mPresenter.getHotWord(9);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is written only when the screen is actually closing, not on every pause.
        if (isFinishing()) {
            keepData();
        }
    }

    /**
     * 保持数据
     */
    private void keepData() {
        // Joins at most the first five entries with '#'; for example [a, b, c] is stored as a#b#c,
        // and entries after index 4 are dropped.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (i > 4) {
                break;
            }
            if (i == 0) {
                sb.append(dataList.get(i));
            } else {
                sb.append("#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, sb.toString());
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without login the item opens the login screen; when a LoginSuccessResp event arrives,
        // onMsgRefreshLoginSuccess reruns the current search.
        if (PersonAppHolder.CacheData.isLogin()) {
            IndexGoodSerachResp.DataBean dataBean = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("linsi_content", YytDataSource.subMallUrl(dataBean.getGooods_url()));
        } else {
            IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
        }

    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new SearchAdapter(R.layout.order_drug_item, new ArrayList<IndexGoodSerachResp.DataBean>(), this);
    }

    /**
     * The drug header follows this call's flag, but the choice between the list and tv_refresh
     * uses isShow. A doctor section already shown by doSearch therefore keeps the list visible
     * even when flag is false.
     */
    @Override
    public void showTitle(Boolean flag) {
        isShow = isShow || flag;
        if (flag) {
            mRlDrug.setVisibility(View.VISIBLE);
        } else {
            mRlDrug.setVisibility(View.GONE);
        }
       if(isShow){
           tv_refresh.setVisibility(View.GONE);
           mPtrFrameLayout.setVisibility(View.VISIBLE);
       }else{
           tv_refresh.setVisibility(View.VISIBLE);
           mPtrFrameLayout.setVisibility(View.GONE);
       }
    }

    /**
     * Resets isShow, empties all three doctor helpers, hides their headers, empties the product
     * rows and hides the list frame. doNewSearch, doSearch and an emptied search box all start
     * from this state.
     */
    private void clearAll() {
        isShow = false;
        mHomeExpertDoctorViewHelper.refreshData(null);
        mHomeDoctorViewHelper.refreshData(null);
        mCunzDcotorHelper.refreshData(null);
        isExpertListShow(false);
        isDoctorListShow(false);
        isCunzhanDoctorListShow(false);
        if (mAdapter != null) {
            mAdapter.setNewData(new ArrayList<IndexGoodSerachResp.DataBean>());
        }
        mPtrFrameLayout.setVisibility(View.GONE);

    }


    /**
     * Each response item goes to the helper for its doctor type: 1 is expert, 2 is doctor, 3 is
     * cunzhan, and other types are ignored. A header is shown only when its list is non-null and
     * non-empty; for example, type 2 with an empty list leaves the doctor header hidden.
     */
    @Override
    public void doSearch( List<SearchDataResp> mBean) {
        clearAll();

        if (mBean.size() > 0)
            for (int i = 0; i < mBean.size(); i++) {
                List<SearchDataResp.SearchDataBean> resp = mBean.get(i).getDoctor_list();
                if (mBean.get(i).getDoctor_type() == 1) {
                    mHomeExpertDoctorViewHelper.refreshData(resp);
                    if (resp != null) {
                        isExpertListShow(resp.size() > 0 ? true : false);
                    }
                } else if (mBean.get(i).getDoctor_type() == 2) {
                    mHomeDoctorViewHelper.refreshData(resp);
                    if (resp != null) {
                        isDoctorListShow(resp.size() > 0 ? true : false);
                    }
                } else if (mBean.get(i).getDoctor_type() == 3) {
                    mCunzDcotorHelper.refreshData(resp);
                    if (resp != null) {
                        isCunzhanDoctorListShow(resp.size() > 0 ? true : false);
                    }
                }
            }
    }


    /**
     * A true flag shows the header and sets isShow; a false one hides the header but never clears
     * isShow.
     */
    public void isDoctorListShow(Boolean flag) {
        isShow = isShow || flag;
        if (flag) {
            mRlDoctor.setVisibility(View.VISIBLE);
        } else {
            mRlDoctor.setVisibility(View.GONE);
        }
    }

    public void isCunzhanDoctorListShow(Boolean flag) {
        isShow = isShow || flag;
        if (flag) {
            mRlCunzhan.setVisibility(View.VISIBLE);
        } else {
            mRlCunzhan.setVisibility(View.GONE);
        }
    }

    public void isExpertListShow(Boolean flag) {
        isShow = isShow || flag;
        if (flag) {
            mRlExpert.setVisibility(View.VISIBLE);
        } else {
            mRlExpert.setVisibility(View.GONE);
        }

    }

    @Override
    public String getSearchkey() {
        return tvSearch.getText().toString();
    }


    @Override
    public ArrayList<String> getList() {
        //历史记录 sp
        ArrayList<String> mStringList = new ArrayList<>();
        mHisStr = SharedPreUtil.getString(PersonConstant.KEY_HOME_SEARCH_HIS, "").trim();
        if (StringUtil.isNotEmpty(mHisStr)) {
            mLlSearchHis.setVisibility(View.VISIBLE);
            String[] arg = mHisStr.split("#");
            if (arg.length > 0) {
                for (String s : arg) {
                    mStringList.add(s);

                }
            } else {
                mStringList.add(mHisStr);
            }
        } else {
            mLlSearchHis.setVisibility(View.GONE);
        }
        return mStringList;
    }

    @Override
    public void setDataList(String data) {

        if (dataList.size() > 0 && dataList.contains(data)) {
            dataList.remove(data);
        }
        if (dataList.size() >= 5) {
            dataList.remove(4);
        }
        dataList.add(0, data);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (i > 4) {
                break;
            }
            if (i == 0) {
                sb.append(dataList.get(i));

            } else {
                sb.append("#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, sb.toString());
    }

    @Override
    public void setHotList(List<HotWordResp> hotList) {
        mHotWordResps = hotList;
        for (HotWordResp hotWordResp : hotList) {
            listHot.add(hotWordResp.getName());
        }
        mTagAdapter.notifyDataChanged();
    }

    public static Intent actionToActivity(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /**
     * 获取数据
     */
    private void doNewSearch() {
        if (isFirst) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            isFirst = false;
        }
        mStr = tvSearch.getText().toString().trim();

        SystemManageUtil.hideForcedSoftInput(getContext(), tvSearch);
        if (StringUtil.isNotEmpty(mStr)) {
            mLlHistory.setVisibility(View.GONE);
            clearAll();
            refreshComplete();
            setDataList(mStr);
            mPresenter.getSearchData(mStr);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRefreshCunDoctorResp(CunDoctorResp event) {
        LogUtil.e("=============CunDoctorResp", "" + event.getIs_fav());
        List<SearchDataResp.SearchDataBean> list = mCunZListlayout.getAdapter().getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getMember_name().equals(event.getDoc_id())) {
                if (event.getIs_fav() == 1) {//收藏过  现在要取消
                    list.get(i).setIs_favorite(0);
                } else {
                    list.get(i).setIs_favorite(1);
                }
                mCunzDcotorHelper.refreshData(list);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRefreshLoginSuccess(LoginSuccessResp event) {
        doNewSearch();
    }

    @Override
    public boolean isSetRefreshHead() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each row reads its text from a fresh getList call, so it shows the stored history rather
     * than dataList.
     */
    private class HistoryAdapter extends IBaseAdapter<String> {

        public HistoryAdapter(Context context) {
            super(context);
            mContext = context;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_his_item, parent, false);
            TextView tvHis = (TextView) view.findViewById(R.id.tv_history);
            tvHis.setText(getList().get(position));
            return view;
        }
    }

}
