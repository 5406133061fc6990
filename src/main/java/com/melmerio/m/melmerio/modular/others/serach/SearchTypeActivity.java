/*
 * Home search screen that pairs a keyword box with search history, hot-word tags and four result
 * tabs. The history lives in shared preferences as up to five keywords joined by "#". getList
 * loads it, setDataList moves a keyword to the front, and it is saved again on clear-all, on
 * leaving edit mode and when the activity finishes. Every search path (button, keyboard search
 * action, history tag, hot tag, login event) runs doNewSearch, which records the keyword and
 * refreshes the four tab fragments. Emptying the box switches back from the tabs to the history
 * view.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.resp.CunDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginSuccessResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.edittext.ClearEmojiEditText;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页搜索页面
 *
 */
public class SearchTypeActivity extends BaseTabPagerActivity<String, SearchTypePresenter> implements SearchTypeContract.ISearchTypeView, View.OnClickListener {

    //搜索框
    ClearEmojiEditText tvSearch;
    //搜索按钮
    TextView tvIndexSao;
    //状态栏
    RelativeLayout rlAppName;
    //取消
    TextView tvCacel;

    /**
     * The history section, visible only while there is at least one saved keyword.
     */
    private LinearLayout mLlSearchHis;

    /**
     * History keywords, newest first; this same list backs mHisTagAdapter, so it is edited in
     * place and never reassigned after initView.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    private TagFlowLayout mFlwHistory;
    private LinearLayout mLlHistory;
    private TextView mTvClearAll;
    private TextView mTvOk;
    private ImageView mImageView;
    /**
     * History edit mode: while true each tag shows a delete icon, and tapping a tag removes it
     * instead of searching.
     */
    private boolean isDelete;
    private TagAdapter<String> mHisTagAdapter;
    private View mRlTab;
    /**
     * The trimmed keyword of the latest search, passed to every tab fragment.
     */
    private String mStr;
    private String mHisStr;


    private TagFlowLayout mFlowLayout;
    private TagAdapter<String> mTagAdapter;
    private List<HotWordResp> mHotWordResps = new ArrayList<>();
    /**
     * Hot-word names shown by mTagAdapter, filled by setHotList.
     */
    private List<String> listHot = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.search_new_activity;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // Registered here and unregistered in onDestroy, so the login handler below can rerun the
        // search.
        EventBus.getDefault().register(this);
        tvIndexSao = (TextView) findViewById(R.id.tv_index_sao);
        tvCacel = (TextView) findViewById(R.id.tv_cacel);
        tvSearch = (ClearEmojiEditText) findViewById(R.id.tv_search);
        rlAppName = (RelativeLayout) findViewById(R.id.rl_app_name);
        mFlwHistory = (TagFlowLayout) findViewById(R.id.flowlayout_history);
        mTvClearAll = (TextView) findViewById(R.id.tv_clear_all_his);
        mTvOk = (TextView) findViewById(R.id.tv_clear_all_ok);
        mRlTab = findViewById(R.id.rl_tab);

        mTvOk.setOnClickListener(this);
        mTvClearAll.setOnClickListener(this);
        tvCacel.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvIndexSao.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cacel:
                finish();
                break;
            case R.id.tv_index_sao:
                // The button rejects a key that is empty after trimming.
                String searchKey = tvSearch.getText().toString().trim();
                if (StringUtil.isEmpty(searchKey)) {
                    ToastUtil.shortShow("搜索内容不能为空");
                } else {
                    doNewSearch();
                }
                break;
            // This id belongs to mImageView, the trash icon. Tapping it enters edit mode, shows
            // the clear-all and done buttons, and redraws the tags with delete icons.
            case R.id.tv_clear_his:
                mTvClearAll.setVisibility(View.VISIBLE);
                mTvOk.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                isDelete = true;
                mHisTagAdapter.notifyDataChanged();
                break;
            case R.id.tv_clear_all_his:
                YytDialogUtil.getCenterMessageDialog(this, "提示", "确定清空搜索历史吗?", 0, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        // After confirmation, the list, the edit mode and the stored string are
                        // all cleared, so the next getList finds no history.
                        isDelete = false;
                        dataList.clear();
                        mTvClearAll.setVisibility(View.GONE);
                        mTvOk.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mHisTagAdapter.notifyDataChanged();
                        mLlSearchHis.setVisibility(View.GONE);
                        SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, "");
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });

                break;
            // Leaving edit mode saves the removals made by tapping tags, which until now changed
            // only the in-memory list.
            case R.id.tv_clear_all_ok:
                isDelete = false;
                mTvClearAll.setVisibility(View.GONE);
                mTvOk.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                mHisTagAdapter.notifyDataChanged();
                if (dataList.size() == 0) {
                    mLlSearchHis.setVisibility(View.GONE);
                }
                keepData();
                break;
        }

    }

    /**
     * The soft input mode is changed only on the first search of this screen.
     */
    boolean isFirst = true;

    @Override
    public void initView(View mainView) {

        // A limit of four keeps every tab that doNewSearch refreshes (positions 0 to 3) alive
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);

        // initView relies on tvSearch having been found in onAfterSetContentLayout.
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the button, the keyboard action does not reject an empty key;
                    // doNewSearch then shows the tabs and refreshes them with "" without touching
                    // history.
                    doNewSearch();
                }
                // Returning false lets the editor go on with its default handling of the action.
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

                // Only an empty box changes the screen; typing alone never searches.
                if (StringUtil.isEmpty(tvSearch.getText().toString())) {
                    if (dataList.size() > 0) {
                        mLlSearchHis.setVisibility(View.VISIBLE);
                    }
                    updateUi(false);
                    mHisTagAdapter.notifyDataChanged();
                }
            }
        });

        mLlSearchHis = (LinearLayout) findViewById(R.id.ll_search_history);


        mLlHistory = (LinearLayout) findViewById(R.id.ll_history);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout);
        mImageView = (ImageView) findViewById(R.id.tv_clear_his);

        mImageView.setOnClickListener(this);


        // getList sets mLlSearchHis visibility, so mLlSearchHis must be found before this call.
        dataList = getList();

        mLlHistory.setVisibility(View.VISIBLE);
        mHisTagAdapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                View viewFlow = LayoutInflater.from(SearchTypeActivity.this).inflate(R.layout.search_his_flow_item, parent, false);
                TextView textView = (TextView) viewFlow.findViewById(R.id.tv_text);
                textView.setText(item);
                ImageView imageView = (ImageView) viewFlow.findViewById(R.id.iv_delete);
                // Tags are redrawn through notifyDataChanged whenever isDelete flips, which is how
                // the delete icons appear and disappear.
                imageView.setVisibility(isDelete == true ? View.VISIBLE : View.GONE);
                return viewFlow;
            }

        };
        mFlwHistory.setAdapter(mHisTagAdapter);
        mFlwHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isDelete) {
                    // The removal is kept only in memory until keepData runs on done or on finish.
                    dataList.remove(position);
                    mHisTagAdapter.notifyDataChanged();
                } else {
                    // The tag's keyword goes into the box with the cursor at its end and is
                    // searched, so setDataList moves it to the front of the history.
                    String item = dataList.get(position);
                    tvSearch.setText(item);
                    tvSearch.setSelection(item.length());
                    doNewSearch();
                }
                return true;
            }
        });

        mTagAdapter = new TagAdapter<String>(listHot) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView itemView = (TextView) LayoutInflater.from(SearchTypeActivity.this).inflate(R.layout.hot_txt_layout, parent, false);
                itemView.setText(listHot.get(position));
                return itemView;
            }
        };

        mFlowLayout.setAdapter(mTagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tvSearch.setText(listHot.get(position));
                tvSearch.setSelection(listHot.get(position).length());
                doNewSearch();
                return true;
            }
        });
        // Hot words are requested once, when the view is set up; setHotList appends the names to
        // listHot.
        mPresenter.getHotWord();
    }

    private SearchDoctorFragment mSearchDoctorFragment1;
    private SearchCommFragment mSearchCommFragment;
    private SearchMedicineFragment mSearchMedicineFragment;
    private SearchDoctorFragment mSearchDoctorFragment2;

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is written only when the screen is finishing, not on every pause.
        if (isFinishing()) {
            keepData();
        }
    }

    /**
     * Joins at most the first five entries with "#": ["a","b","c"] is saved as "a#b#c", and a
     * sixth entry is dropped.
     */
    private void keepData() {
        StringBuffer muStringBuffer = new StringBuffer();
        for (int i = 0; i < dataList.size() && i <= 4; i++) {
            if (i == 0) {
                muStringBuffer.append(dataList.get(i));
            } else {
                muStringBuffer.append("#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, muStringBuffer.toString());
    }

    @Override
    public void loadSuccess(String msg) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        // The presenter must exist before the base class setup runs.
        mPresenter = new SearchTypePresenter(this);
        super.initPresenter();
    }

    @Override
    public void doSearch(List<SearchDataResp> mBean) {


    }

    @Override
    public String getSearchkey() {
        // Returns the raw text, untrimmed, unlike doNewSearch.
        return tvSearch.getText().toString();
    }

    @Override
    public ArrayList<String> getList() {
        ArrayList<String> mStringList = new ArrayList<>();
        // The stored string is trimmed before the empty check. "a#b" yields ["a","b"], and an
        // empty string yields an empty list and hides the history section.
        mHisStr = SharedPreUtil.getString(PersonConstant.KEY_HOME_SEARCH_HIS, "").trim();

        if (StringUtil.isNotEmpty(mHisStr)) {
            mLlSearchHis.setVisibility(View.VISIBLE);
            String[] split = mHisStr.split("#");
            if (split.length > 0) {
                for (String str : split) {
                    mStringList.add(str);
                }
            } else {
                mStringList.add(mHisStr);
            }
        } else {
            mLlSearchHis.setVisibility(View.GONE);
        }
        return mStringList;
    }

    /**
     * true shows the tabs and hides the history; false does the reverse, so this method never
     * leaves both visible.
     */
    private void updateUi(boolean isShowTab) {
        mRlTab.setVisibility(isShowTab ? View.VISIBLE : View.GONE);
        mLlHistory.setVisibility(isShowTab ? View.GONE : View.VISIBLE);
    }


    /**
     * Moves a keyword to the front and caps the list at five. With [a,b,c,d,e], searching "c"
     * removes it and gives [c,a,b,d,e]. Searching "f" finds no match, drops index 4 (e) because
     * the size is 5, and gives [f,a,b,c,d]. The result is then saved with the same "#" join as
     * keepData.
     */
    @Override
    public void setDataList(String str) {
        if (dataList.size() > 0) {
            if (dataList.contains(str)) {
                dataList.remove(str);
            }
        }

        if (dataList.size() >= 5) {
            dataList.remove(4);
        }
        dataList.add(0, str);


        StringBuffer muStringBuffer = new StringBuffer();
        for (int i = 0; i < dataList.size() && i <= 4; i++) {
            if (i == 0) {
                muStringBuffer.append(dataList.get(i));
            } else {
                muStringBuffer.append("#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, muStringBuffer.toString());
    }

    @Override
    public void setHotList(List<HotWordResp> hotList) {
        // The response list is kept, and its names are appended to listHot before the tags are
        // redrawn.
        mHotWordResps = hotList;
        for (HotWordResp mBean : hotList) {
            listHot.add(mBean.getName());
        }
        mTagAdapter.notifyDataChanged();
    }


    @Override
    public boolean onTabSelect(int position) {
        return true;
    }



    public static Intent actionToActivity(Context mContext) {
        // The intent carries no extras.
        Intent intent = new Intent(mContext, SearchTypeActivity.class);
        return intent;
    }


    /**
     * Hides the keyboard and shows the tabs. A non-empty key is recorded in history. Each of the
     * four fragments is fetched once from the pager adapter at positions 0 to 3, cached in its
     * field, and refreshed with the key. The casts require the adapter to keep this order: comm,
     * doctor, doctor, medicine.
     */
    private void doNewSearch() {
        if (isFirst) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            isFirst = false;
        }
        mStr = tvSearch.getText().toString().trim();
        SystemManageUtil.hideForcedSoftInput(getContext(), tvSearch);
        updateUi(true);
        if (StringUtil.isNotEmpty(mStr)) {
            mLlHistory.setVisibility(View.GONE);
            setDataList(mStr);
        }


        //门诊
        if (mSearchCommFragment == null) {
            mSearchCommFragment = (SearchCommFragment) mViewPager.getAdapter().instantiateItem(mViewPager, 0);
        }
        mSearchCommFragment.refresh(mStr);

        //医生
        if (mSearchDoctorFragment1 == null) {
            mSearchDoctorFragment1 = (SearchDoctorFragment) mViewPager.getAdapter().instantiateItem(mViewPager, 1);
        }
        mSearchDoctorFragment1.refresh(mStr);

        //院长（专家）
        if (mSearchDoctorFragment2 == null) {
            mSearchDoctorFragment2 = (SearchDoctorFragment) mViewPager.getAdapter().instantiateItem(mViewPager, 2);
        }
        mSearchDoctorFragment2.refresh(mStr);

        //购物
        if (mSearchMedicineFragment == null) {
            mSearchMedicineFragment = (SearchMedicineFragment) mViewPager.getAdapter().instantiateItem(mViewPager, 3);
        }
        mSearchMedicineFragment.refresh(mStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRefreshCunDoctorResp(CunDoctorResp msg) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRefreshLoginSuccess(LoginSuccessResp msg) {
        // A login success reruns the search with the current box text.
        doNewSearch();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running when this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
