/*
 * Collects a feedback text of at most 150 characters and submits it through SuggestionPresenter. A
 * remaining-characters counter follows every edit. Send trims the text and rejects it if nothing
 * is left. A successful submit clears the field.
 */
package com.melmerio.person.view.activity.user;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;

/**
 * 意见建议页面
 **/
public class SuggestionActivity extends BaseActivity<String, SuggestionPresenter> implements View.OnClickListener, SuggestionContract.ISuggestionView {

    private EditText mEtSuggestion;
    /**
     * The input cap, applied by the LengthFilter and used by the remaining-characters counter.
     */
    private final int mMaxCount = 150;
    private TextView mTvLastWord;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.suggestion_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_suggestion;
    }

    @Override
    public void initView(View view) {
        initUI();
    }

    @Override
    public void loadSuccess(String s) {
        // Clearing the text also fires the watcher, which resets the counter to 150.
        mEtSuggestion.setText("");
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new SuggestionPresenter(this);
    }




    /**************************特有方法**********************************/
    private void initUI() {
        mEtSuggestion = (EditText) findViewById(R.id.id_suggestion_content);
        mTvLastWord = (TextView) findViewById(R.id.tv_last_word);
        // LengthFilter also cuts pasted text, so the field never holds more than 150 characters.
        mEtSuggestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        mEtSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String after = s.toString();
                // For example, 40 typed characters show 150 − 40 = 110 remaining.
                if (after.length() <= mMaxCount) {
                    mTvLastWord.setText("" + (mMaxCount - after.length()));
                }
            }
        });
        // Only the send button is registered with this listener in initUI.
        findViewById(R.id.id_send_suggestion).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.id_send_suggestion://发送建议
                CommonUtils.hideKeyboard(this);
                String suggestion = mEtSuggestion.getText().toString();
                // The text is trimmed before the check, so whitespace-only input is rejected and
                // what gets sent has no outer spaces.
                suggestion = suggestion.trim();
                if (suggestion.trim().equals("")) {
                    ToastUtil.shortShow(R.string.cant_null_suggestion);
                } else {
                    sendSuggestion(suggestion);
                }
                break;
            default:
                break;
        }
    }

    private void sendSuggestion(String suggestion) {
        mPresenter.commitSuggestion(suggestion);
    }

}
