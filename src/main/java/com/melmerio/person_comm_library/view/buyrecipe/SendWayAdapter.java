/*
 * Fills each store row with its name, its address after a label, and its distance with "km"
 * appended. Only the first row shows the tv_nearest badge.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;

import java.util.List;

public class SendWayAdapter extends BaseQuickAdapter<NearStoreDetailResp> {
    private Context mContext;


    public SendWayAdapter(int layoutResId, List<NearStoreDetailResp> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, NearStoreDetailResp orderListResp) {

        baseViewHolder.setText(R.id.tv_drugstore_name, orderListResp.getTrue_name());
        baseViewHolder.setText(R.id.tv_address, "地址：" + orderListResp.getAddress());


        // The distance is joined as text, so a distance of 1.2 shows as "1.2km".
        baseViewHolder.setText(R.id.tv_far, orderListResp.getDistance() + "km");
        // Only row 0 gets the badge; the else branch hides it again on recycled holders.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setVisible(R.id.tv_nearest, true);
        }else{
            baseViewHolder.setVisible(R.id.tv_nearest, false);

        }


    }
}
