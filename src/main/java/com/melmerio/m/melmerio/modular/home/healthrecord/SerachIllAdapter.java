/*
 * Binds search results to rows. Each row shows the disease name with the first occurrence of the
 * current keyword in green, plus a check image chosen from the tick map it shares with
 * SerachIllActivity. The keyword is read live from the activity's search box, so rows bound after
 * the text changes highlight the new text.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.ILLResp;

import java.util.List;
import java.util.Map;

public class SerachIllAdapter extends BaseQuickAdapter<ILLResp> {
    private Context mContext;
    private final SerachIllActivity mActivity;
     Map<Integer,Boolean> isSelectedMap;

    public SerachIllAdapter(int layoutResId, List<ILLResp> data, Context context,Map<Integer,Boolean>isSelectedMap) {
        super(layoutResId, data);
        this.mContext=context;
        // The context must be a SerachIllActivity; otherwise this cast throws.
        mActivity = (SerachIllActivity) this.mContext;
        this.isSelectedMap=isSelectedMap;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ILLResp illResp) {
        TextView content=baseViewHolder.getView(R.id.content);
        ImageView checkBox=baseViewHolder.getView(R.id.checkbox);
        EditText etSerachName = mActivity.getEditText();
        if(illResp!=null){
            String word=illResp.getDisease_name();
            // highlight the search keyword inside the disease name
            if(word.contains(etSerachName.getText().toString().trim())&&!etSerachName.getText().toString().trim().equals("")){
                // Example: name "高血压" with keyword "血压" gives index 1 and length 2, so the span
                // runs from index 1 to 3, end excluded.
                int index=word.indexOf(etSerachName.getText().toString().trim());
                int length=etSerachName.getText().toString().trim().length();
                int scale=index+length;
                SpannableStringBuilder builder = new SpannableStringBuilder(word);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#19c471"));
                builder.setSpan(foregroundColorSpan,index, scale, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(builder);
            }else{
                content.setText(word);
            }
        }
        // A position missing from the map would unbox null and throw, which is why the activity
        // fills the map in loadSuccess.
        checkBox.setImageResource(isSelectedMap.get(baseViewHolder.getLayoutPosition())?R.drawable.history_btn_check_h:R.drawable.history_btn_check_n);

    }
}
