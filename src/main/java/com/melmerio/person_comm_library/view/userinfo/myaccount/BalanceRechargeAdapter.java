/*
 * Grid adapter for recharge amounts. It renders each entry's label and selected state and keeps
 * single selection among the preset entries itself. oldPosition and newPosition hold the selected
 * index. Taps on the last entry go to the listener instead, and the activity resets both positions
 * through refreshPosition after a custom amount is confirmed.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ChargePriceBean;

import java.util.List;

/**
 * 描述  余额充值适配器
 */

public class BalanceRechargeAdapter extends BaseQuickAdapter<ChargePriceBean> {

    /**
     * Both start at 0, the index the activity creates as selected.
     */
    int oldPosition;
    int newPosition;
    OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public int getOldPosition() {
        return oldPosition;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public BalanceRechargeAdapter(int layoutResId, List<ChargePriceBean> data, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(layoutResId, data);
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        oldPosition = 0;
        newPosition = 0;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ChargePriceBean priceBean) {
        TextView tvPrice = baseViewHolder.getView(R.id.tv_charge_item_price);

        // Only the custom-entry placeholder label is shown without the unit suffix, so a confirmed
        // custom price such as "300" reads "300元".
        if ("其他金额".equals(priceBean.getPrice())) {
            tvPrice.setText(priceBean.getPrice());
        } else {
            tvPrice.setText(priceBean.getPrice() + "元");
        }

        tvPrice.setSelected(priceBean.isIs_default());
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a preset tap, the flags swap only when the index changes. Example: with 0
                // selected, tapping index 2 marks 2, clears 0, redraws both rows and stores 2 as
                // oldPosition.
                if ((getData().size() - 1) != baseViewHolder.getLayoutPosition()) {
                    newPosition = baseViewHolder.getLayoutPosition();
                    if (newPosition != oldPosition) {
                        getData().get(newPosition).setIs_default(true);
                        getData().get(oldPosition).setIs_default(false);
                        notifyItemChanged(newPosition);
                        notifyItemChanged(oldPosition);
                        oldPosition = newPosition;
                    }
                } else {
                    mOnRecyclerItemClickListener.OnItemClick(baseViewHolder.getLayoutPosition());
                }
            }
        });
    }

    public void refreshPosition(int newPosition, int oldPosition) {
        this.newPosition = newPosition;
        this.oldPosition = oldPosition;
    }

    public interface OnRecyclerItemClickListener {

        void OnItemClick(int position);
    }
}
