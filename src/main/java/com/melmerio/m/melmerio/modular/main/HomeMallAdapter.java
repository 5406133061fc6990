/*
 * Binds mall promotion entries to list rows: the name, price and discount price as text, and the
 * image loaded through GlideImageLoaderUtil with comm_pictures_no as the default picture. Prices
 * are shown exactly as getPrice and getDiscount_price return them; this adapter adds no formatting
 * or currency sign.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HomeMallLInkResp;

import java.util.List;

public class HomeMallAdapter extends BaseQuickAdapter<HomeMallLInkResp.PromotionsBean>{
    Context mContext;
    public HomeMallAdapter(int layoutResId, List<HomeMallLInkResp.PromotionsBean> data, Context mContext) {
            super(layoutResId, data);
            this.mContext=mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeMallLInkResp.PromotionsBean item) {
            helper.setText(R.id.tv_mall_des_1,item.getName());
            helper.setText(R.id.tv_mall_price,item.getPrice());
            helper.setText(R.id.tv_mall_price2,item.getDiscount_price());
            ImageView imageView=(ImageView) helper.getView(R.id.iv_mall_img);
            GlideImageLoaderUtil.displayCustomImage(mContext,item.getImg(),imageView,R.mipmap.comm_pictures_no);

    }
}
