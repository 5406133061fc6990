/*
 * Binds medicine search results into ListLayout rows; SearchExpertDoctorViewHelper.refreshMedicine
 * uses it. getView inflates a fresh order_drug_item row for each position, and convert sets the
 * row's image, name and price.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;

import java.util.List;

public class SearchMedicineAdapter extends ListLayoutBaseAdapter<IndexGoodSerachResp.DataBean> {
    Context mContext;

    public SearchMedicineAdapter(Context context, List<IndexGoodSerachResp.DataBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getView(int position) {
        // A new row view is inflated on every call, with no reuse.
        View itemView = getLayoutInflater().inflate(R.layout.order_drug_item, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(itemView);
        convert(viewHolder, list.get(position));
        return viewHolder.getConvertView();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    protected void convert(ViewHolderUtil baseViewHolder, IndexGoodSerachResp.DataBean dataBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        GlideImageLoaderUtil.displayDefalutImage(mContext, dataBean.getImg(), imageView);
        baseViewHolder.setText(R.id.tv_name, dataBean.getName());
        // The price is prefixed with the fullwidth yen sign U+FFE5 and not formatted, so a sell
        // price of 12.5 shows as "￥12.5".
        baseViewHolder.setText(R.id.tv_drug_price, "\uffe5" + dataBean.getSell_price());
    }

}
