/*
 * An EditText that shows a clear icon at the right end only while it has focus and contains text,
 * and empties the field when that icon is tapped. Focus changes and text changes both go to this
 * same object, which recomputes the icon each time. setClearVisiable can switch the icon off
 * entirely. shakeAnimation builds a horizontal wobble for signalling bad input.
 */
package com.melmerio.person_comm_library.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: 有焦点且有内容时右侧显示清除按钮,点它清空内容。
 * setShakeAnimation()左右晃动以提示输入有误。
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;
    private boolean hasFoucs;
    /**
     * false时不显示清除按钮
     */
    private boolean clearEnabled = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of the compound drawables is the right-hand one, so a drawableRight given in XML
        // becomes the clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        int size = (int) (getTextSize() * 1.2f);
        // Bounds must be set because setClearIconVisible uses setCompoundDrawables, which draws
        // each drawable at its own bounds. The icon is 1.2 times the text size.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // This object is the focus listener. Calling setOnFocusChangeListener on the view later
        // replaces it, and the icon then stops following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is the horizontal band between the start of the right compound area
            // (drawable plus its padding) and the plain right padding. The touch height is not
            // checked.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing the text fires onTextChanged, which hides the icon. The event still
                // goes to super, so normal cursor and focus handling continue.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    /**
     * 是否允许显示清除按钮
     */
    public void setClearVisiable(boolean visiable) {
        clearEnabled = visiable;
        setClearIconVisible(hasFoucs && getText().length() > 0);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible && clearEnabled ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 左右晃动
     */
    public void setShakeAnimation() {
        this.startAnimation(shakeAnimation(5));
    }

    /**
     * counts: 1秒内晃动的次数
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator repeats a sine wave counts times over the 1000 ms duration, so the
        // view swings between -10 and 10 px around its place; 5 gives five swings.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
