/*
 * Binds home mall goods to cells: a product image with default_image as the fallback, the name,
 * and a price prefixed with "￥". setTextSize gives the currency sign and the decimal digits a
 * fixed absolute size.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HomeGoodsResp;

import java.util.List;

public class HomeMallGoodsAdapter extends BaseQuickAdapter<HomeGoodsResp>{
    Context mContext;
    private final int mPoint_size;

    public HomeMallGoodsAdapter(Context context, int layoutResId, List<HomeGoodsResp> data) {
        super(layoutResId, data);
        mContext=context;
        // One size for both spans, in pixels as AbsoluteSizeSpan(int) takes it; the rest of the
        // price keeps the TextView's own size.
        mPoint_size=30;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsResp item) {
            ImageView view=(ImageView) helper.getView(R.id.iv_goods);
            GlideImageLoaderUtil.displayHasDefalutImage(mContext,item.getImg(),view,R.mipmap.default_image);
            helper.setText(R.id.tv_goods_name,item.getName());
        helper.setText(R.id.tv_goods_price,setTextSize("￥"+item.getSell_price()));
    }

    /* 货币符号和小数部分使用较小字号 */
    private CharSequence setTextSize(String text) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(text);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mPoint_size);
        // Indices 0 to 1 cover only the "￥" that convert always prepends.
        spanText.setSpan(ass, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (text.contains(".")) {
            // For "￥12.50" the dot is at index 3, so this span covers indices 4 to 6 ("50"), and
            // the dot and "12" keep the normal size. A price without a dot gets only the sign
            // span.
            int point_index = spanText.toString().indexOf(".");
            ass = new AbsoluteSizeSpan(mPoint_size);
            spanText.setSpan(ass, point_index + 1, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spanText;
    }
}
