/*
 * Binds medicine search results into RecyclerView rows through BaseQuickAdapter;
 * SearchMedicineFragment uses it. convert fills each row the same way as SearchMedicineAdapter:
 * the image from img, the name, and the sell price prefixed with the fullwidth yen sign, so a
 * price of 8 shows as "￥8".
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

public class SearchMedicineListAdapter extends BaseQuickAdapter<IndexGoodSerachResp.DataBean> {

    private Context mContext;

    public SearchMedicineListAdapter(int layoutResId, List<IndexGoodSerachResp.DataBean> data, Context context) {
        super(layoutResId, data);
        // The context is kept for the image loader call in convert.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexGoodSerachResp.DataBean dataBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        GlideImageLoaderUtil.displayDefalutImage(mContext, dataBean.getImg(), imageView);
        baseViewHolder.setText(R.id.tv_name, dataBean.getName());
        baseViewHolder.setText(R.id.tv_drug_price, "\uffe5" + dataBean.getSell_price());
    }
}
