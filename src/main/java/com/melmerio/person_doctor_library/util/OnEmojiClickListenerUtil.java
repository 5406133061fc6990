/*
 * Handles the emoji panel's callbacks for an EditText: it inserts emoji escape strings at the
 * cursor and deletes them as whole units. Both callbacks change the Editable, store the cursor
 * position they want in mSelectionStart, and then call displayTextView. displayTextView passes the
 * text to EmojiUtil.handlerEmojiText and moves the cursor to that position. If the EditText is
 * null, both callbacks do nothing.
 */
package com.melmerio.person_doctor_library.util;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.melmerio.core.support.emoji.Emoji;
import com.melmerio.core.support.emoji.EmojiUtil;
import com.melmerio.core.support.emoji.FaceFragment;

/**
 * 表情选择
 */

public class OnEmojiClickListenerUtil implements FaceFragment.OnEmojiClickListener {

    private EditText mEditText;
    private Context mContext;

    /**
     * 选中位置
     */
    private int mSelectionStart;

    /**
     * 构造方法
     *
     * @param editText 输入框
     * @param context  上下文
     */
    public OnEmojiClickListenerUtil(EditText editText, Context context) {
        this.mEditText = editText;
        this.mContext = context;
    }

    @Override
    public void onEmojiDelete() {
        if (this.mEditText != null) {
            String text = this.mEditText.getText().toString();
            int selectionStart = this.mEditText.getSelectionStart();
            int selectionEnd = this.mEditText.getSelectionEnd();
            if (text.isEmpty()) {
                return;
            }
            //如果选中了某一段内容,执行删除
            if (selectionEnd != selectionStart) {
                this.mSelectionStart = selectionStart;
                this.mEditText.getText().delete(selectionStart, selectionEnd);
                this.displayTextView(true);
                return;
            }
            //没有选中任何内容,开始删除表情
            if (selectionStart != 0) {
                // selectionStart equals selectionEnd here, so this is the text before the cursor.
                String startContent = text.substring(0, selectionEnd);

                //是否以表情结束(表情转换字符后的结束)
                if (startContent.endsWith("]")) {
                    // Example: in "ab[x]" with the cursor at 5, the last "[" is at 2, so the
                    // candidate token is "[x]".
                    int lastIndexOf = startContent.lastIndexOf("[");
                    //如果不为-1,那么可能是表情
                    if (lastIndexOf != -1) {
                        String emojiName = startContent.substring(lastIndexOf, startContent.length());

                        boolean flag = false;
                        //判断是否是表情
                        for (String emojiText : EmojiUtil.EmojiTextArray) {
                            //如果是表情,那么设置表情标识.
                            if (emojiText.equals(emojiName)) {
                                flag = true;
                                break;
                            }
                        }

                        if (!flag) {
                            //系统删除.
                            this.gotoSystemDelete();
                            return;
                        }

                        //获取表情转义字符串长度
                        int emojiLength = startContent.length() - lastIndexOf;
                        this.mSelectionStart = startContent.length() - emojiLength;
                        this.mEditText.getText().delete(lastIndexOf, startContent.length());
                        this.displayTextView(true);
                        return;
                    }

                    //不是表情,可能是普通内容,删除结束索引开始,前一个位置
                    this.gotoSystemDelete();
                    return;
                }
                // Text that does not end in "]" uses the normal single-character delete.
                this.gotoSystemDelete();
            }
        }
    }


    @Override
    public void onEmojiClick(Emoji emoji) {
        if (this.mEditText != null) {
            if (emoji != null) {
                //获取EditText起始位置
                int index = this.mEditText.getSelectionStart();
                //获取EditText的可编辑内容
                Editable editable = this.mEditText.getEditableText();
                //获取表情对应的字符串
                String content = emoji.getContent();
                //选中的起始位置
                this.mSelectionStart = content.length() + (index < 0 ? editable.length() : index);
                if (index < 0) {
                    //追加表情(在最后)
                    editable.append(content);
                } else {
                    //指定位置,插入表情转义的字符串
                    editable.insert(index, content);
                }
            }
            // This runs even when emoji is null, and then it reapplies the last stored cursor
            // position.
            this.displayTextView(true);
        }
    }

    private void displayTextView(boolean needAssignPosition) {
        if (this.mEditText != null) {
            try {
                // The cursor is set after this call, so the position the caller stored replaces
                // any selection this call leaves. Any exception is printed, which leaves the text
                // edited but the cursor where it was.
                EmojiUtil.handlerEmojiText( this.mEditText,this.mEditText.getText().toString(),this.mContext);
                // With false, the cursor moves to the end of the text.
                if (needAssignPosition) {
                    //设置选中的起始位置,即是原来选中的位置然后加上新插入的表情的位置.
                    this.mEditText.setSelection(this.mSelectionStart);
                } else {
                    //设置末尾
                    this.mEditText.setSelection(this.mEditText.getText().toString().length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去系统删除.
     */
    private void gotoSystemDelete() {
        //模拟删除键按下,由输入框执行删除
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // Only a key-down event is sent. The EditText's own delete handling then removes the
        // character before the cursor, or the selected text.
        this.mEditText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
    }
}
