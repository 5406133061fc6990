/*
 * Runs the team-doctor search screen: a keyword field, a tag cloud of up to five recent searches
 * kept in shared preferences, and a refreshable result list filled by DocTeamSearchPresenter. A
 * search starts from the keyboard's search action, the search button or a tapped history tag, and
 * all three go through doNewSearch. doNewSearch records the term with setDataList and then
 * refreshes the list. The history panel has a delete mode that edits the in-memory list. Those
 * edits are saved by keepData when the user presses OK or when the activity finishes.
 */
package com.melmerio.m.melmerio.modular.others.teamdocsearch;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class DocTeamSearchActivity extends BaseRecycleViewActivity<DoctorResp, DocTeamSearchPresenter, DocTeamSearchAdapter> implements DocTeamSearchContract.IDocTeamSearchView, View.OnClickListener {

    ImageView mIvBack;
    TextView mTvCancel;
    EditText mEdSearch;
    private LinearLayout mLSearchHis;
    private TextView mTvSou;
    private ImageView mImageView;
    private TagFlowLayout mFlwHistory;
    private TagAdapter<String> mHisTagAdapter;
    /**
     * True while the history is in delete mode. getView reads it to show each tag's delete icon,
     * and onTagClick reads it to choose between removing a tag and searching with it.
     */
    private boolean isDelete;
    private TextView mTvClearAll;
    /**
     * In-memory search history, newest first. The tag adapter wraps this same list, so every
     * change must be followed by notifyDataChanged. It is persisted as at most five entries joined
     * with '#'.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    private TextView mTvOk;
    private String mHisStr;
    private String mHosCode;
    private boolean mIsFromHome;
    private String mDeptCode;
    private String mStr;

    @Override
    public int getLayoutId() {
        return R.layout.video_search_activity;
    }


    @Override
    public void initView(View view) {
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

        mHosCode = getIntent().getStringExtra("linsi_content");
        // getList must run after mLSearchHis is bound, because it also sets the history panel's
        // visibility from what it finds in preferences.
        dataList = getList();
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action starts a search. Returning false lets the editor go
                // on with its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doNewSearch();
                }
                return false;
            }
        });

        mEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field becomes empty, for example through the cancel button, the result
                // list is hidden and emptied. The history panel is shown again only if history
                // exists. This listener uses mHisTagAdapter, which is assigned later in this
                // method, before the first text change.
                if (StringUtil.isEmpty(mEdSearch.getText().toString())) {
                    if (dataList.size() > 0) {
                        mLSearchHis.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    }
                    mPtrFrameLayout.setVisibility(View.GONE);
                    mHisTagAdapter.notifyDataChanged();
                    mAdapter.setNewData(new ArrayList<DoctorResp>());
                }

            }
        });
        mIsFromHome = getIntent().getBooleanExtra("linsi_content", false);
        // mDeptCode becomes "0" unless the boolean extra is true. getDeptCode passes it into the
        // presenter's search request.
        if (mIsFromHome) {
            mDeptCode = getIntent().getStringExtra("linsi_data");
        } else {
            mDeptCode = "0";
        }

        mHisTagAdapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag view is inflated fresh on every bind. Flipping isDelete and calling
                // notifyDataChanged is therefore enough to show or hide every delete icon.
                View viewFlow = LayoutInflater.from(DocTeamSearchActivity.this).inflate(R.layout.search_his_flow_item, parent, false);
                TextView textView = (TextView) viewFlow.findViewById(R.id.tv_text);
                textView.setText(s);
                ImageView imageView = (ImageView) viewFlow.findViewById(R.id.iv_delete);
                imageView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                return viewFlow;
            }
        };
        mFlwHistory.setAdapter(mHisTagAdapter);
        mFlwHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In delete mode, a tap removes only the in-memory entry, and preferences are
                // written later by keepData. Otherwise the tag text goes into the field with the
                // cursor at its end and is searched at once. Returning true marks the tap as
                // handled.
                if (isDelete) {
                    dataList.remove(position);
                    mHisTagAdapter.notifyDataChanged();
                } else {
                    String str = dataList.get(position);
                    mEdSearch.setText(str);
                    mEdSearch.setSelection(str.length());
                    doNewSearch();
                }

                return true;
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new DocTeamSearchPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new DocTeamSearchAdapter(R.layout.doc_diagnose_new_item, new ArrayList<DoctorResp>(), this);
    }

    @Override
    public String getSearchText() {
        return mEdSearch.getText().toString();
    }

    @Override
    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }


    private class HistoryAdapter extends IBaseAdapter<String> {

        public HistoryAdapter(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_his_item, parent, false);
            TextView tvHis = (TextView) view.findViewById(R.id.tv_history);
            tvHis.setText((CharSequence) getList().get(position));
            return view;
        }
    }

    @Override
    public ArrayList<String> getList() {

        ArrayList<String> mStringList = new ArrayList<>();
        // History is stored as a single '#'-joined string, so "f#a#b" becomes [f, a, b]. Because
        // split drops trailing empty strings, a stored value made only of '#' characters splits to
        // an empty array. In that case the whole string is kept as one entry.
        mHisStr = SharedPreUtil.getString(PersonConstant.KEY_DOCTEAM_SEARCH_HIS, "").trim();
        if (StringUtil.isNotEmpty(mHisStr)) {
            mLSearchHis.setVisibility(View.VISIBLE);
            String[] arg = mHisStr.split("#");
            if (arg.length > 0) {
                for (String s : arg) {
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

    @Override
    public void setDataList(String data) {
        //把该数据移到第一起
        if (dataList.size() > 0 && dataList.contains(data)) {
            dataList.remove(data);
        }
        //拿出最后一个  add第一
        if (dataList.size() >= 5) {
            dataList.remove(4);
        }
        dataList.add(0, data);

        // A new term is persisted immediately, unlike deletions made in delete mode, which wait
        // for keepData.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size() && i <= 4; i++) {
            sb.append(i == 0 ? dataList.get(i) : "#" + dataList.get(i));
        }
        SharedPreUtil.putString(PersonConstant.KEY_DOCTEAM_SEARCH_HIS, sb.toString());
    }

    @Override
    public String getDeptCode() {
        return mDeptCode;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_cancel) {
            // Clearing the text fires afterTextChanged, which hides and empties the results.
            mEdSearch.setText("");
        } else if (id == R.id.tv_clear_his) {//进入清楚状态
            // Enters delete mode: the clear-all and OK buttons replace the clear icon, and the
            // rebind makes every tag show its delete icon.
            mTvClearAll.setVisibility(View.VISIBLE);
            mTvOk.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            isDelete = true;
            mHisTagAdapter.notifyDataChanged();
        } else if (id == R.id.tv_index_sao) {
            final String str = mEdSearch.getText().toString().trim();
            // Empty input gets a toast here, whereas doNewSearch would silently ignore it.
            if (StringUtil.isEmpty(str)) {
                ToastUtil.shortShow("搜索内容不能为空");
                return;
            }
            doNewSearch();
        } else if (id == R.id.tv_clear_all_his) {
            YytDialogUtil.getCenterMessageDialog(this, "提示", "确定清空搜索历史吗?", 0, new DialogUtil.OnClickListener() {
                @Override
                public void onClickSure() {
                    // Confirming clears both the in-memory list and the stored string, leaves
                    // delete mode and hides the history panel. Cancelling changes nothing.
                    isDelete = false;
                    dataList.clear();
                    mTvClearAll.setVisibility(View.GONE);
                    mTvOk.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mHisTagAdapter.notifyDataChanged();
                    mLSearchHis.setVisibility(View.GONE);

                    SharedPreUtil.putString(PersonConstant.KEY_DOCTEAM_SEARCH_HIS, "");
                }

                @Override
                public void onClickCancel() {

                }
            });
        } else if (id == R.id.tv_clear_all_ok) {//清除完成状态  还原
            // Leaving delete mode saves any tags deleted one by one, and hides the panel if none
            // remain.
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
        // Saving when finishing covers a user who deletes tags and leaves without pressing OK. A
        // pause for any other reason writes nothing.
        if (isFinishing()) {
            keepData();
        }
    }

    /**
     * 保存数据
     */
    private void keepData() {
        // Writes the first five entries joined by '#', the same format that setDataList writes and
        // getList reads. An empty list stores an empty string, which getList treats as no history.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size() && i <= 4; i++) {
            sb.append(i == 0 ? dataList.get(i) : "#" + dataList.get(i));
        }
        SharedPreUtil.putString(PersonConstant.KEY_DOCTEAM_SEARCH_HIS, sb.toString());
    }

    /**
     * item条目点击
     */
    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the doctor detail screen with the clicked doctor's member name and expert flag,
        // looked up by position in the adapter's current data.
        super.onRecycleItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putString("doctorname", mAdapter.getData().get(position).getMember_name());
        bundle.putInt("is_expert", mAdapter.getData().get(position).getIs_expert());
        IntentUtil.startActivity(this, new Intent(this, TeamDoctorDetailActivity.class).putExtras(bundle));
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    /**
     * The soft input mode is switched to unspecified once, on the first search, and is left that
     * way afterwards.
     */
    boolean isFirst = true;

    private void doNewSearch() {
        if (isFirst) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
            isFirst = false;
        }
        // The keyboard is hidden even when the trimmed text is empty. Only non-empty text is
        // recorded in history, brings the result list into view and starts a refresh.
        SystemManageUtil.hideForcedSoftInput(this, mEdSearch);
        mStr = mEdSearch.getText().toString().trim();
        if (StringUtil.isNotEmpty(mStr)) {
            mLSearchHis.setVisibility(View.GONE);
            setDataList(mStr);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        }
    }


    @Override
    public void showLoadNoDataView() {
        // An empty result shows the no-doctor image with a fixed message.
        setNoDataView(R.mipmap.mult_no_doc_icon, "暂无相关搜索记录");
    }
}
