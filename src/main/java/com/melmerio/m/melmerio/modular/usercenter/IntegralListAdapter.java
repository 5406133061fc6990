/*
 * Binds one points-history record per row. The name and time go straight into their text views,
 * while the amount view gets a sign and a color chosen by the record's type.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IntegralListResp;

import java.util.List;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralListResp> {
    Context mContext;

    /**
     * The context is used only in convert, to read color resources.
     */
    public IntegralListAdapter(int layoutResId, List<IntegralListResp> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralListResp integralListResp) {


        baseViewHolder.setText(R.id.tv_integral_type, integralListResp.getPoints_name());
        baseViewHolder.setText(R.id.tv_integral_time, integralListResp.getAdd_time());
        TextView tvIntegral = baseViewHolder.getView(R.id.tv_integral_num);
        // Only the exact string "0" counts as points gained, shown in red with a "+" prefix, so 20
        // becomes "+20". Any other type, including null, takes the spent branch.
        if("0".equals(integralListResp.getType())){//0获取积分，取正值
            tvIntegral.setTextColor(mContext.getResources().getColor(R.color.userinfo_text_red));
            tvIntegral.setText("+" + integralListResp.getPoints_num());
        }else{//1消耗积分，取负值
            // The number is shown as returned. Only the sign and the grey color come from the
            // type, so 5 becomes "-5".
            tvIntegral.setTextColor(mContext.getResources().getColor(R.color.userinfo_text_989898gray));
            tvIntegral.setText("-" + integralListResp.getPoints_num());
        }
    }

}
