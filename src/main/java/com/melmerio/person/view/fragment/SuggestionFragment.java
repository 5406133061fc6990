/*
 * Feedback form limited to 150 characters. Each accepted edit is saved as a draft in
 * SharedPreferences under suggestion_tv, and the draft is restored when the view is built. A
 * TextWatcher keeps a remaining-count label and reverts any insertion of two or more characters
 * that containsEmoji flags. Sending trims the text, strips tags and newlines and hands it to
 * SuggestionPresenter. A successful send clears the field, and through the watcher that also
 * clears the saved draft.
 */
package com.melmerio.person.view.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.SuggestionContract;
import com.melmerio.person.view.activity.user.SuggestionPresenter;

/**
 * @Description: 意见反馈
 */
public class SuggestionFragment  extends com.igoodstore.quicklibrary.comm.base.BaseFragment<String,SuggestionPresenter> implements View.OnClickListener,SuggestionContract.ISuggestionView{
    private EditText mEtSuggestion;
    private TextView mTvLastWord;
    private final int mWordMaxCount=150; //最多150个字
    private int cursorPos;
    /**
     * Snapshot of the field taken before each change; a rejected insertion reverts to it.
     */
    private String inputAfterText;
    /**
     * True only between the revert's setText and the watcher call that setText triggers.
     */
    private boolean resetText;


    @Override
    public int getLayoutId() {
        return R.layout.hospital_suggestion;
    }

    @Override
    public void initView(View view) {
        initUI(view);
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void loadSuccess(String o) {
        // Clearing the field fires onTextChanged with count 0, which saves an empty draft and
        // resets the label to 150/150.
        mEtSuggestion.setText("");
    }

    @Override
    public void initPresenter() {
        mPresenter = new SuggestionPresenter(this);
    }

    //初始化
    private void initUI(View view){

        //意见反馈
        mEtSuggestion = (EditText) view.findViewById(R.id.id_suggestion_content);

        //剩余字数
        mTvLastWord = (TextView) view.findViewById(R.id.tv_last_word);
        // A saved draft is restored before the watcher is added, so restoring does not save it
        // again. For a draft "abc" the label reads 147/150; with no draft it reads 150/150.
        if(SharedPreUtil.getString(getActivity(),"suggestion_tv","").equals("")){
            //没有输入值的时候
            mTvLastWord.setText(mWordMaxCount+"/"+mWordMaxCount);
        }else{
            //输入了值的时候
            int tvHistory=SharedPreUtil.getString(getActivity(),"suggestion_tv","").length();
            mEtSuggestion.setText(SharedPreUtil.getString(getActivity(),"suggestion_tv",""));
            mTvLastWord.setText((mWordMaxCount-tvHistory)+"/"+mWordMaxCount);
        }
        //设置字数上限
        mEtSuggestion.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mWordMaxCount)});

        mEtSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The snapshot is skipped while resetText is set, so the text from before the
                // rejected insertion is kept.
                if(!resetText){
                    cursorPos = mEtSuggestion.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 //存本地输入框值
                 try {
                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // The inserted text runs from start for count chars.
                        CharSequence input = s.subSequence(start, start + count);
                        // An insertion is rejected when containsEmoji flags any of its chars. The
                        // field goes back to inputAfterText and the cursor moves to its end.
                        if (containsEmoji(input.toString())) {
                            // Set before setText so the nested watcher calls ignore the revert;
                            // the next onTextChanged clears it.
                            resetText = true;
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            mEtSuggestion.setText(inputAfterText);
                            CharSequence text = mEtSuggestion.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }else {
                            // Accepted multi-char input, such as a paste, is saved and counted the
                            // same way a single keystroke is.
                            SharedPreUtil.setString(getActivity(),"suggestion_tv",s.toString());
                            // The LengthFilter keeps the length within 150, so for example 40
                            // chars shows 110/150.
                            if(s.toString().length()<=mWordMaxCount){
                                mTvLastWord.setText((mWordMaxCount-s.toString().length())+"/"+mWordMaxCount);
                            }
                        }
                    }else {//新增字符少于2个（单个字符或删除）
                        SharedPreUtil.setString(getActivity(),"suggestion_tv",s.toString());
                        if(s.toString().length()<=mWordMaxCount){
                            mTvLastWord.setText((mWordMaxCount-s.toString().length())+"/"+mWordMaxCount);
                        }
                    }
                }else {
                    // This is the onTextChanged fired by the revert's setText. It only clears the
                    // flag, so the reverted text is not saved.
                    resetText = false;
                }
                } catch (Exception e) {
                    // Any exception from the check or the save is printed, and the edit stays in
                    // the field.
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击提交
        findView(R.id.id_send_suggestion).setOnClickListener(this);
    }


    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.id_send_suggestion:
                //隐藏软键盘
               CommonUtils.hideKeyboard(getActivity());
                String suggestion=mEtSuggestion.getText().toString();
                suggestion=suggestion.trim();
                // After trimming, empty input shows cant_null_suggestion instead of sending.
                if(!suggestion.trim().equals("")){
                    // The non-greedy pattern drops each <...> run and each newline, so a<b>c
                    // followed by a newline and d is sent as acd.
                    mPresenter.commitSuggestion(suggestion.replaceAll("\\<.*?>|\\n",""));
                }else{
                    ToastUtil.shortShow(R.string.cant_null_suggestion);
                }

                break;
        }
    }




    /**
     * 检测是否有emoji表情
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 chars one at a time and returns true at the first char outside
        // isEmojiCharacter's allowed set; an empty string returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for NUL, tab, newline, carriage return and the ranges 0x20–0xD7FF and
        // 0xE000–0xFFFD. Surrogate halves (0xD800–0xDFFF), which encode every supplementary
        // character, fall outside, as do 0xFFFE and 0xFFFF, and containsEmoji flags them.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
