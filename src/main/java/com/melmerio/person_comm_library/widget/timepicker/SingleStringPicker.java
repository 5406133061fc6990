/*
 * Single-column string picker dialog that shows a list in a WheelView. On confirm it writes the
 * chosen string into one of two input-item widget types. Both constructors inflate the same
 * pick_hos_dept_view layout and bind the list through an ArrayWheelAdapter. Which target field a
 * constructor fills decides where onClick delivers the result.
 */
package com.melmerio.person_comm_library.widget.timepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melmerio.core.support.adapter.ArrayWheelAdapter;
import com.melmerio.core.support.lib.WheelView;
import com.melmerio.core.support.view.BasePickerView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.widget.yzp.InputItemView;
import com.melmerio.person_comm_library.widget.yzp.InputTextViewItemView;

import java.util.List;

/**
 * 单项字符串选择控件
 */
public class SingleStringPicker extends BasePickerView implements View.OnClickListener {
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private WheelView wv;
    List<String> list;
    /**
     * Only one of et and et2 is set, by whichever constructor ran. onClick checks et first.
     */
    InputItemView et;
    InputTextViewItemView et2;
    public SingleStringPicker(Context context,List<String> list,String title,InputItemView et) {
        super(context);
        this.list=list;
        this.et=et;
        LayoutInflater.from(context).inflate(R.layout.pick_hos_dept_view, contentContainer);

        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        wv = (WheelView) findViewById(R.id.wheel_view);
        wv.setAdapter(new ArrayWheelAdapter<String>(list));
        // Only this constructor forces the first entry; the other leaves the wheel at its own
        // starting item.
        wv.setCurrentItem(0);
        tvTitle.setText(title);
    }

    public SingleStringPicker(Context context,List<String> list,String title,InputTextViewItemView et) {
        super(context);
        this.list=list;
        this.et2=et;
        LayoutInflater.from(context).inflate(R.layout.pick_hos_dept_view, contentContainer);

        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        wv = (WheelView) findViewById(R.id.wheel_view);
        wv.setAdapter(new ArrayWheelAdapter<String>(list));
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btnSubmit){
            // The wheel position indexes the same list given to the adapter. The target receives
            // the string as content and the index as its tag; for example, picking the third entry
            // sets tag 2.
            int pos=wv.getCurrentItem();
            if (et != null) {
                et.setContent(list.get(pos));
                et.setTag(pos);
            } else if (et2 != null) {
                et2.setContent(list.get(pos));
                et2.setTag(pos);
            }
            // Dismisses only after the target is written. Cancel dismisses without touching either
            // target.
            dismiss();
        }else if (v.getId()==R.id.btnCancel){
            dismiss();
        }


    }
    /**
     * Forwards to the WheelView created in the constructor.
     */
    public void setCyclic(boolean cyclic) {
        wv.setCyclic(cyclic);
    }
}
