/*
 * Runs a doctor search screen with a short saved history of past keywords, shown as tappable tags.
 * Starting a search trims the text, moves it to the front of the history, hides the history panel
 * and shows the pull-to-refresh list. It then triggers a refresh that the presenter answers using
 * the box text, hospital code and medicine flag from this class. Clearing the box empties the
 * results and brings the history back. The history lives in dataList and is saved to shared
 * preferences as one '#'-joined string of at most five entries.
 */
package com.melmerio.m.melmerio.modular.others.videohosearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Serves as the presenter's view through the contract getters below; mAdapter and mPtrFrameLayout
 * come from the base class.
 */
public class VideoDocSearchActivity extends BaseRecycleViewActivity<DoctorResp, VideoDocSearchPresenter, VideoDocSearchAdapter> implements VideoDocSearchContract.IVideoocSearchView, View.OnClickListener {
    ImageView mIvBack;
    EditText mEdSearch;
    TextView mTvCancel;
    private boolean mIsMedcine;
    private String mHosCode;
    private LinearLayout mLSearchHis;
    private TextView mTvSou;
    private ImageView mImageView;
    /**
     * Search history, newest first; setDataList keeps it at five entries or fewer, and the tag
     * adapter below is built from this list, so edits show after notifyDataChanged.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    private TagFlowLayout mFlwHistory;
    private TagAdapter<String> mHisTagAdapter;
    /**
     * mStr holds the last trimmed query from doNewSearch; mHisStr holds the raw history string
     * last read from preferences.
     */
    private String mStr, mHisStr;
    /**
     * True while the history is in delete mode: tags show their delete icon, and tapping a tag
     * removes it instead of searching.
     */
    private boolean isDelete;
    private TextView mTvClearAll;
    private TextView mTvOk;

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
        // A missing hospital code becomes "0" in getHosCode, and a missing medicine flag is false.
        mHosCode = getIntent().getStringExtra("linsi_content");
        mIsMedcine = getIntent().getBooleanExtra("linsi_data", false);
        // getList toggles mLSearchHis, so it must run after that view is looked up above.
        dataList = getList();
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search; returning false lets the editor
                // keep its default handling.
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
                // When the box becomes empty, for example after cancel, the result list is hidden
                // and emptied, and the history panel reappears if it has entries.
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
        // Each tag's delete icon follows isDelete when it is drawn, so changing delete mode needs
        // notifyDataChanged to redraw.
        mHisTagAdapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View viewFlow = LayoutInflater.from(VideoDocSearchActivity.this).inflate(R.layout.search_his_flow_item, parent, false);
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
                // In delete mode the entry is removed only in memory; keepData saves it later.
                // Otherwise the tag's text is searched, which also moves it to the front of the
                // history.
                if (isDelete) {
                    dataList.remove(position);
                    mHisTagAdapter.notifyDataChanged();
                } else {
                    String text = dataList.get(position);
                    mEdSearch.setText(text);
                    mEdSearch.setSelection(text.length());
                    doNewSearch();
                }
                return true;
            }
        });
    }


    /**
     * Writes the first five entries as one '#'-joined string; for [a, b, c] it stores "a#b#c", and
     * an empty list stores an empty string.
     */
    private void keepData() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (i>4) break;
            if (i == 0) {
                sb.append(dataList.get(i));
            } else {
                sb.append("#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_VIDEO_SEARCH_HIS, sb.toString());
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoDocSearchPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new VideoDocSearchAdapter(R.layout.video_diag_list_item, new ArrayList<DoctorResp>(), this);
    }

    @Override
    public String getSearchText() {
        return mEdSearch.getText().toString();
    }

    @Override
    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_cancel) {
            mEdSearch.setText("");
        } else if (id == R.id.tv_clear_his) {
            // Enters delete mode: swaps the edit icon for the clear-all and done buttons and
            // redraws the tags with their delete icons.
            mTvClearAll.setVisibility(View.VISIBLE);
            mTvOk.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            isDelete = true;
            mHisTagAdapter.notifyDataChanged();
        } else if (id == R.id.tv_index_sao) {
            // This button refuses a blank query with a toast; the keyboard path goes straight to
            // doNewSearch, which ignores a blank query without a message.
            String keyword = mEdSearch.getText().toString().trim();
            if (StringUtil.isEmpty(keyword)) {
                ToastUtil.shortShow("搜索内容不能为空");
                return;
            }
            doNewSearch();
        } else if (id == R.id.tv_clear_all_his) {
            // Clear-all asks for confirmation first; on confirm it empties the list, leaves delete
            // mode, hides the panel and overwrites the stored history with an empty string.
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
                    SharedPreUtil.putString(PersonConstant.KEY_VIDEO_SEARCH_HIS, "");
                }

                @Override
                public void onClickCancel() {

                }
            });
        } else if (id == R.id.tv_clear_all_ok) {
            // Done leaves delete mode and saves any deletions, hiding the panel if nothing is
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
        // Deletions made in delete mode exist only in memory, so the history is saved when the
        // screen is closing, not on every pause.
        if (isFinishing()) keepData();
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putString("doctorname", mAdapter.getData().get(position).getMember_name());
        bundle.putInt("is_expert", mAdapter.getData().get(position).getIs_expert());
        IntentUtil.startActivity(this, new Intent(this, NetHospitalDoctorDetailsActivity.class).putExtras(bundle));
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public ArrayList<String> getList() {
        ArrayList<String> mStringList = new ArrayList<>();
        // The history panel is made visible only when something is stored.
        mHisStr = SharedPreUtil.getString(PersonConstant.KEY_VIDEO_SEARCH_HIS, "").trim();
        if (StringUtil.isNotEmpty(mHisStr)) {
            mLSearchHis.setVisibility(View.VISIBLE);
            // split drops trailing empty pieces: "a#b" gives [a, b], "a##b" keeps an empty middle
            // entry, and a value made only of '#' gives an empty array, which the else branch
            // keeps as one whole entry.
            String[] hisArr = mHisStr.split("#");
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

    @Override
    public void setDataList(String data) {
        // Moves data to the front without duplicates and caps the list at five. For [a, b, c, d,
        // e] and "c": c is removed, four remain, giving [c, a, b, d, e]. For "f": e at index 4 is
        // dropped, giving [f, a, b, c, d].
        if (dataList.size() > 0 && dataList.contains(data)) {
            dataList.remove(data);
        }
        if (dataList.size() >= 5) {
            dataList.remove(4);
        }
        dataList.add(0, data);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (i>4) break;
            if (i == 0) {
                sb.append(dataList.get(i));
            } else {
                sb.append("#" + dataList.get(i));
            }
        }
        SharedPreUtil.putString(PersonConstant.KEY_VIDEO_SEARCH_HIS, sb.toString());
    }

    @Override
    public String getHosCode() {
        // An empty or missing hospital code is sent as "0".
        return StringUtil.isNotEmpty(mHosCode) ? mHosCode : "0";
    }


    @Override
    public boolean isMedicine() {
        return mIsMedcine;
    }

    /**
     * Stays true until the first search, so the soft-input mode is changed only once.
     */
    boolean isFirst = true;

    private void doNewSearch() {
        if (isFirst) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            isFirst = false;
        }
        // The keyboard is hidden on every search, even a blank one.
        SystemManageUtil.hideForcedSoftInput(this, mEdSearch);
        mStr = mEdSearch.getText().toString().trim();
        if (StringUtil.isNotEmpty(mStr)) {
            mLSearchHis.setVisibility(View.GONE);
            // History is updated before the refresh; the request itself reads the untrimmed box
            // text through getSearchText.
            setDataList(mStr);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        }
    }

    @Override
    public void showLoadNoDataView() {
        // An empty result shows the no-doctor image with a no-results message.
        setNoDataView(R.mipmap.mult_no_doc_icon, "暂无相关搜索记录");
    }
}
