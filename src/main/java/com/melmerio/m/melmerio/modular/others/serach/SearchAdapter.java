/*
 * Binds each product search result to an order_drug_item row, showing the image loaded from its
 * URL, the name and the price, while keeping the count view hidden.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<IndexGoodSerachResp.DataBean> {
    Context mContext;
    public SearchAdapter(int layoutResId, List<IndexGoodSerachResp.DataBean> data,  Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexGoodSerachResp.DataBean dataBean) {
        ImageView imageView=baseViewHolder.getView(R.id.iv_icon);
        GlideImageLoaderUtil.displayDefalutImage(mContext,dataBean.getImg(),imageView);

        baseViewHolder.setText(R.id.tv_name,dataBean.getName());
        baseViewHolder.setVisible(R.id.tv_number,false);
        // The price is shown as the raw value followed by 元, so 12.5 becomes 12.5元.
        baseViewHolder.setText(R.id.tv_drug_price,dataBean.getSell_price()+"元");
    }
}
