/*
 * A form row built from an inflated layout with a label, an EditText, an underline and an optional
 * right icon. The underline color follows the edit field's focus. addArrowRight turns the row into
 * a picker: the field stops taking focus, and taps on the field or the icon reach the
 * OnCheckListener with this whole row as the argument. The remaining methods set text, hint,
 * color, input type, length limit or allowed characters on the edit field.
 */
package com.melmerio.person_comm_library.widget.yzp;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.person_comm_library.R;

public class InputItemView extends LinearLayout implements View.OnClickListener{
    TextView tv_tabname;
    EditText et_content;
    View bottom_line;
    ImageView right_icon;
    private OnCheckListener mListener;

    public InputItemView(Context context) {
        super(context);
        initView(context);
    }

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. The child fields are looked up only after inflate has attached
     * the layout to this LinearLayout, so they are null before this runs.
     */
    private void initView(final Context context) {
        inflate(context, R.layout.customeview_input_item,this);
        tv_tabname = findViewById(R.id.tv_tabname);
        et_content = findViewById(R.id.et_content);
        bottom_line = findViewById(R.id.bottom_line);
        right_icon = findViewById(R.id.right_icon);
        // Gaining focus switches the underline to one color resource and losing focus switches it
        // to another, so the line always shows which row is being edited.
        et_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    bottom_line.setBackgroundColor(context.getResources().getColor(R.color.common_deep_green));
                }else{
                    bottom_line.setBackgroundColor(context.getResources().getColor(R.color.index_devide_line));
                }
            }
        });

    }
    public void setTagAndHint(String tag, String hint){
        tv_tabname.setText(tag);
        et_content.setHint(hint);
    }
    public String getText(){
        return et_content.getText().toString();
    }
    /**
     * A non-focusable field never gains focus, so the underline keeps its unfocused color.
     * setOnClickListener makes both views clickable, so taps still reach onClick.
     */
    public void addArrowRight(){
        right_icon.setVisibility(VISIBLE);
        et_content.setFocusable(false);
        et_content.setOnClickListener(this);
        right_icon.setOnClickListener(this);
    }
    /**
     * A null argument is ignored, so this method cannot clear a listener once it is set.
     */
    public void setOnCheckListener(OnCheckListener l){
        if (l != null){
            mListener = l;
        }
    }
    /**
     * Both the field and the icon route here. The clicked view v is not passed on; the listener
     * receives this row instead.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null){
            mListener.onChecked(this);
        }
    }
    public void setContent(String s){
        et_content.setText(s);
    }

    public interface OnCheckListener{
        public void onChecked(View view);
    }
    /**
     * Only removes focusability. Unlike addArrowRight, it adds no click handling.
     */
    public void noFocus(){
        et_content.setFocusable(false);
    }

    public void setTextColor(int color) {
        et_content.setTextColor(color);
    }

    public EditText getET(){
        return et_content;
    }

    public void setPhoneType(){
        et_content.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Limits input to a number of characters, for example 11, by replacing every filter already on
     * the field with a single LengthFilter.
     */
    public void setMaxEms(int lenght){
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenght)});
    }
    /**
     * Only characters in cs can be typed. getAcceptedChars returns the caller's array itself, so
     * later changes to cs change what is accepted. getInputType reports plain text.
     */
    public void setdigits(final char[] cs){
        et_content.setKeyListener(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                return cs;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
    }
}
