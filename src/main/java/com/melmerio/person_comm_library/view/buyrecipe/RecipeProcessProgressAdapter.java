/*
 * Binds each progress step to a timeline row. A step with a creation time counts as done and one
 * without as still in progress; that choice sets the status icon and the colour of the connector
 * line.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.RecipeProcessProgressResp;

import java.util.List;

/** 处理进度适配器
 */
public class RecipeProcessProgressAdapter extends BaseQuickAdapter<RecipeProcessProgressResp> {

    Context mContext;

    /**
     * Both colours are read once in the constructor so convert does not look them up for every
     * row.
     */
    private int infoTextColor;
    private int mColorPrimary;


    public RecipeProcessProgressAdapter(int layoutResId, List<RecipeProcessProgressResp> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

        infoTextColor = mContext.getResources().getColor(R.color.day_infoTextColor);
        mColorPrimary = mContext.getResources().getColor(R.color.day_colorPrimary);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecipeProcessProgressResp myBean) {

        String create_time = myBean.getCreate_time();
        String recipe_schedule = myBean.getRecipe_schedule();

        baseViewHolder.setText(R.id.tv_status, recipe_schedule);
        // A null time is shown as empty text, not as the word null.
        baseViewHolder.setText(R.id.tv_time,create_time==null ? "" : create_time);

        // isEmpty treats both null and "" as pending, so either gives the in-progress icon and
        // infoTextColor line.
        if (TextUtils.isEmpty(create_time)) {
            baseViewHolder.getView(R.id.iv_line).setBackgroundColor(infoTextColor);
            baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.exchange_status_ing);
        } else {
            baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.exchange_status_success);
            baseViewHolder.getView(R.id.iv_line).setBackgroundColor(mColorPrimary);
        }
        // Row 0 has no step above it, so its line is hidden whatever its state; the else branch
        // shows the line again on recycled holders that were row 0 before.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setVisible(R.id.iv_line, false);
        } else {
            baseViewHolder.setVisible(R.id.iv_line, true);

        }


    }

}
