/*
 * A picker whose up to three wheels are filled from nested lists, each lower level indexed by the
 * positions above it. A pick on wheel 1 rebuilds wheel 2 and, through it, wheel 3. A pick on wheel
 * 2 rebuilds only wheel 3. A wheel whose list is null is hidden. Either button dismisses the
 * picker, but only the submit button reports positions.
 */
package com.melmerio.core.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melmerio.core.support.adapter.ArrayWheelAdapter;
import com.melmerio.core.support.lib.WheelView;
import com.melmerio.core.support.listener.OnItemSelectedListener;
import com.melmerio.core.support.view.BasePickerView;
import com.melmerio.person_comm_library.R;

import java.util.List;

/**
 * 一到三级联动的选项选择器: 第一级变化时第二级换成其下的列表,第二级变化时第三级同理。
 * 确定时把三级的位置交给OnOptionsSelectListener(没有的级为0)。
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private WheelView wv_option1, wv_option2, wv_option3;
    private List<T> options1Items;
    /**
     * options2Items.get(i) is the list wheel 2 shows while wheel 1 is at i;
     * options3Items.get(i).get(j) plays the same role for wheel 3.
     */
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        wv_option1 = (WheelView) findViewById(R.id.options1);
        wv_option2 = (WheelView) findViewById(R.id.options2);
        wv_option3 = (WheelView) findViewById(R.id.options3);
        // The listeners are registered once here, so the cascade works for every later setPicker
        // call.
        wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateOption2(index);
            }
        });
        wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateOption3(wv_option1.getCurrentItem(), index);
            }
        });
    }

    /**
     * textSize: 滚轮文字大小(sp)
     */
    public OptionsPickerView(Context context, int textSize) {
        // Delegates first so the three wheels exist before their text size is set.
        this(context);
        wv_option1.setTextSize(textSize);
        wv_option2.setTextSize(textSize);
        wv_option3.setTextSize(textSize);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * 下级列表按上级的位置取,linkage只是说明各级是联动的
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wv_option1.setAdapter(new ArrayWheelAdapter<T>(options1Items));
        // Resetting to 0 and calling updateOption2(0) makes the lower wheels match the first entry
        // and replaces all data from an earlier setPicker.
        wv_option1.setCurrentItem(0);
        wv_option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        updateOption2(0);
    }

    private void updateOption2(int option1) {
        if (options2Items == null) {
            return;
        }
        // An index past the end gives an empty wheel instead of an exception. Example: with two
        // second-level lists and wheel 1 at position 3, wheel 2 shows nothing.
        wv_option2.setAdapter(new ArrayWheelAdapter<T>(option1 < options2Items.size() ? options2Items.get(option1) : null));
        wv_option2.setCurrentItem(0);
        // Cascades so wheel 3 follows wheel 2's new position 0.
        updateOption3(option1, 0);
    }

    private void updateOption3(int option1, int option2) {
        if (options3Items == null) {
            return;
        }
        List<List<T>> level3 = option1 < options3Items.size() ? options3Items.get(option1) : null;
        // If either level is missing for the current positions, the adapter gets null and the
        // wheel shows empty.
        wv_option3.setAdapter(new ArrayWheelAdapter<T>(level3 != null && option2 < level3.size() ? level3.get(option2) : null));
        wv_option3.setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv_option1.setCyclic(cyclic1);
        wv_option2.setCyclic(cyclic2);
        wv_option3.setCyclic(cyclic3);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    public void onClick(View v) {
        // A hidden level is reported as 0, whatever position its wheel still holds. Cancel skips
        // the callback and goes straight to dismiss.
        if (v == btnSubmit && optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wv_option1.getCurrentItem(),
                    options2Items == null ? 0 : wv_option2.getCurrentItem(),
                    options3Items == null ? 0 : wv_option3.getCurrentItem());
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
