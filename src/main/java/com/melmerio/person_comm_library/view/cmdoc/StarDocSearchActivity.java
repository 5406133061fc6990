/*
 * Search screen for star doctors, with a local history of up to five keywords kept most recent
 * first. The history is stored in shared preferences as one string joined by "#". getList reads it
 * in initView, setDataList rewrites it on every search, and keepData rewrites it when delete mode
 * ends or the screen finishes. doNewSearch trims the typed text, records it, hides the history and
 * shows the pull-to-refresh list, then refreshes so the presenter searches with getSearchText. The
 * isDelete flag switches history tag clicks from searching to removing, and emptying the search
 * box brings the history back and clears the results.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 描述         :明星名单搜索
 */
public class StarDocSearchActivity extends BaseRecycleViewActivity<DoctorResp, StarDocSearchPresenter, StarCmDocAdapter> implements StarDocSearchContract.IStarDocSearchView, View.OnClickListener {

    ImageView mIvBack;
    TextView mTvCancel;
    EditText mEdSearch;
    private LinearLayout mLSearchHis;
    private TextView mTvSou;
    private ImageView mImageView;
    private TagFlowLayout mFlwHistory;
    private TextView mTvClearAll,mTvOk;
    private TagAdapter<String> mHisTagAdapter;
    //进入soucActivity的医院code
    private String mHosCode;

    //编辑内容
    private String mStr;
    /**
     * This empty list is replaced in initView by getList before the tag adapter is built on it;
     * after that, all history edits work on that one list, with index 0 the newest.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Read by the tag views and the tag click handler, so every change must be followed by
     * notifyDataChanged to redraw the delete icons.
     */
    private boolean isDelete;//记录是否为删除
    /**
     * Makes the soft input mode reset happen only on the first search of this screen.
     */
    boolean isFirst = true;
    /**
     * Raw history string as last read from shared preferences by getList.
     */
    private String mHisStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color),0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cm_search_activity;
    }

    @Override
    public void initView(View mView) {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mEdSearch = (EditText) findViewById(R.id.ed_search);
        mLSearchHis = (LinearLayout) findViewById(R.id.ll_search_history);
        mTvSou = (TextView) findViewById(R.id.tv_index_sao);
        mImageView = (ImageView) findViewById(R.id.tv_clear_his);
        mFlwHistory = (TagFlowLayout) findViewById(R.id.flowlayout_history);
        mTvClearAll = (TextView) findViewById(R.id.tv_clear_all_his);
        mTvOk = (TextView) findViewById(R.id.tv_clear_all_ok);
        mTvSou.setOnClickListener(this);
        mImageView.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvClearAll.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        // May be null; getHosCode then returns "0".
        mHosCode = getIntent().getStringExtra("linsi_content");
        // Must run after mLSearchHis is bound, since getList sets its visibility, and before the
        // tag adapter below is created on dataList.
        dataList = getList();
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Pressing the keyboard's search key searches without the empty-text toast,
                // because doNewSearch simply ignores empty text; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doNewSearch();
                }
                return false;
            }
        });
        mEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit but acts only when the box becomes empty, including after
                // setText("") from the cancel button.
                if(StringUtil.isEmpty(mEdSearch.getText().toString())){
                    // The history panel comes back only when it has entries; the results frame is
                    // hidden in both cases.
                    if(dataList.size() > 0){
                        mLSearchHis.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    }
                    mPtrFrameLayout.setVisibility(View.GONE);
                    // mHisTagAdapter is assigned further down in initView; this callback only runs
                    // on later edits, when it is already set.
                    mHisTagAdapter.notifyDataChanged();
                    // Empties the results so an old search does not reappear when the list is
                    // shown again.
                    mAdapter.setNewData(new ArrayList<DoctorResp>());
                }
            }
        });
        mHisTagAdapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View viewFlow = LayoutInflater.from(StarDocSearchActivity.this).inflate(R.layout.search_his_flow_item, parent, false);
                TextView textView = (TextView) viewFlow.findViewById(R.id.tv_text);
                textView.setText(s);
                ImageView imageView = (ImageView) viewFlow.findViewById(R.id.iv_delete);
                // getView runs again on notifyDataChanged, which is how toggling isDelete shows or
                // hides every delete icon.
                imageView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                return viewFlow;
            }
        };
        mFlwHistory.setAdapter(mHisTagAdapter);
        mFlwHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isDelete) {
                    // Removal here changes only the in-memory list; the stored string is updated
                    // by keepData, when delete mode is ended with the done button or the screen
                    // finishes.
                    dataList.remove(position);
                    mHisTagAdapter.notifyDataChanged();
                } else {
                    String keyword = dataList.get(position);
                    // setText fires afterTextChanged, but the text is not empty so nothing is
                    // cleared; the cursor is moved to the end before searching.
                    mEdSearch.setText(keyword);
                    mEdSearch.setSelection(keyword.length());
                    doNewSearch();
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new StarDocSearchPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new StarCmDocAdapter(R.layout.start_cm_doc_item, new ArrayList<DoctorResp>(),this);
    }

    @Override
    public String getSearchText() {
        // Returned untrimmed and used by the presenter as the query, while the history stores the
        // trimmed form.
        return mEdSearch.getText().toString();
    }

    @Override
    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_cancel) {
            // Clearing the text lets afterTextChanged restore the history and empty the results.
            mEdSearch.setText("");
        } else if (id == R.id.tv_clear_his) {
            // Enters delete mode: shows the clear-all and done buttons, hides the trash icon, and
            // redraws tags with delete icons.
            mTvClearAll.setVisibility(View.VISIBLE);
            mTvOk.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            isDelete = true;
            mHisTagAdapter.notifyDataChanged();
        } else if (id == R.id.tv_index_sao) {
            String keyword = mEdSearch.getText().toString().trim();
            // Only this button shows a toast for empty or blank text.
            if (StringUtil.isEmpty(keyword)) {
                ToastUtil.shortShow("搜索内容不能为空");
            } else {
                doNewSearch();
            }
        } else if (id == R.id.tv_clear_all_his) {
            // The history is wiped in memory and in shared preferences only after the user
            // confirms; cancel leaves everything as it was.
            YytDialogUtil.getCenterMessageDialog(this, "提示", "确定清空搜索历史吗?", 0, new DialogUtil.OnClickListener() {
                @Override
                public void onClickSure() {
                    isDelete = false;
                    dataList.clear();
                    mTvClearAll.setVisibility(View.GONE);
                    mTvOk.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mHisTagAdapter.notifyDataChanged();
                    mLSearchHis.setVisibility(View.GONE);
                    SharedPreUtil.putString(PersonConstant.KEY_CM_SEARCH_HIS,"");
                }

                @Override
                public void onClickCancel() {

                }
            });
        } else if (id == R.id.tv_clear_all_ok) {
            // Leaves delete mode, hides the panel if every entry was removed, and saves what is
            // left.
            isDelete = false;
            mTvClearAll.setVisibility(View.GONE);
            mTvOk.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            mHisTagAdapter.notifyDataChanged();
            if (dataList.size() == 0) {
                mLSearchHis.setVisibility(View.GONE);
            }
            keepData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving only when finishing skips pauses such as opening a doctor's page; searches are
        // already saved by setDataList, so this mainly keeps removals made in delete mode.
        if (isFinishing()) {
            keepData();
        }
    }

    private void keepData() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            // Writes at most the first five entries, indexes 0 to 4; for example ["a","b","c"] is
            // stored as "a#b#c".
            if (i <= 4) {
                stringBuffer.append(i == 0 ? dataList.get(i) : "#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_CM_SEARCH_HIS, stringBuffer.toString());
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // position indexes the adapter's current data, which holds the last search results.
        DoctorResp doctorResp = mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("doctorname", doctorResp.getMember_name()); //医生姓名
        bundle.putInt("is_expert", doctorResp.getIs_expert());//是否为专家
        bundle.putBoolean("linsi_data", true);
        Intent intent=new Intent();
        intent.putExtras(bundle);
        // The target is named by a class name string, so this library needs no compile-time
        // reference to that activity.
        intent.setClassName(this, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
        IntentUtil.startActivity(this,intent);
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public ArrayList<String> getList() {
        ArrayList<String> mStringList = new ArrayList<>();
        // Besides returning the list, this sets the history panel's visibility, so mLSearchHis
        // must already be bound.
        mHisStr = SharedPreUtil.getString(PersonConstant.KEY_CM_SEARCH_HIS, "").trim();
        if (StringUtil.isNotEmpty(mHisStr)) {
            mLSearchHis.setVisibility(View.VISIBLE);
            // "a#b" splits into ["a","b"]; a keyword that itself contains "#" comes back as
            // separate entries.
            String[] hisArr = mHisStr.split("#");
            // split returns an empty array only when the string is made of "#" characters alone;
            // the whole string then becomes the single entry.
            if (hisArr.length > 0) {
                for (String s : hisArr) {
                    mStringList.add(s);
                }
            } else {
                mStringList.add(mHisStr);
            }
        } else {
            mLSearchHis.setVisibility(View.GONE);
        }
        return mStringList;
    }

    /**
     * 1.不存在则添加
     * 2.若长度大于4则删除最后一个
     * 3.若相同，将这个数据提前
     */
    @Override
    public void setDataList(String data) {
        // A repeat keyword is removed first so it moves to the front instead of appearing twice;
        // contains and remove compare with equals.
        if (dataList.size() > 0 && dataList.contains(data)) {
            dataList.remove(data);
        }
        // With [a,b,c,d,e], searching "f" drops e and gives [f,a,b,c,d]; searching "c" removes c
        // first, leaving four, so nothing more is dropped and the result is [c,a,b,d,e].
        if (dataList.size() >= 5) {
            dataList.remove(4);
        }
        dataList.add(0, data);
        // Saved at once in the same "#" format as keepData, so a search is kept even if the screen
        // does not finish normally.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (i <= 4) {
                stringBuffer.append(i == 0 ? dataList.get(i) : "#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_CM_SEARCH_HIS, stringBuffer.toString());
    }

    @Override
    public String getHosCode() {
        return StringUtil.isNotEmpty(mHosCode)?mHosCode:"0";
    }

    /**
     * The keyboard is hidden even when the text is empty; everything else happens only for
     * non-blank text.
     */
    private void doNewSearch() {
        if (isFirst) {
            getWindow().setSoftInputMode(0);
            isFirst = false;
        }
        SystemManageUtil.hideForcedSoftInput(this, mEdSearch);

        mStr = mEdSearch.getText().toString().trim();
        if (StringUtil.isNotEmpty(mStr)) {
            mLSearchHis.setVisibility(View.GONE);
            setDataList(mStr);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            // The presenter reads the keyword back through getSearchText, so the box must still
            // hold the text when the refresh runs.
            doRefresh();
        }
    }

    @Override
    public void showLoadNoDataView() {
        // Shown when a search returns no doctors.
        setNoDataView(R.mipmap.mult_no_doc_icon, "暂无相关搜索记录");
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

}
