/*
 * Binds order push messages into list rows. Each row shows a title mapped from the push order
 * type, the message content, a shortened time, and the goods image with a default icon. The
 * adapter also keeps a lazily built, underlined copy of the order description string, which it can
 * set on a text view.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.yzp.MsgMyOrderBean;

import java.util.Date;
import java.util.List;

public class MsgMyOrderListAdapter extends BaseQuickAdapter<MsgMyOrderBean> {
    Context mContext;
    /**
     * mSpan and mSpanString are built together the first time setUnderLine is used, and are reused
     * afterwards.
     */
    private UnderlineSpan mSpan;
    private SpannableString mSpanString;

    public MsgMyOrderListAdapter(int layoutResId, List<MsgMyOrderBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgMyOrderBean beanData) {
        baseViewHolder.setText(R.id.tv_title, YytDataSource.getMsgOrder(beanData.getPush_order_type()));
        baseViewHolder.setText(R.id.tv_content, beanData.getContent());
        baseViewHolder.setText(R.id.sysmsg_date,getDate(beanData.getCtime()));
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext,beanData.getGoods_image(), (ImageView) baseViewHolder.getView(R.id.iv_cover), R.mipmap.mall_default_icon);
    }

    private void setUnderLine(TextView textView){
        // Built only once per adapter. Later calls set the same span-carrying string on the given
        // view.
        if (mSpanString == null){
            String str = mContext.getResources().getString(R.string.order_desc);
            mSpanString=new SpannableString(str);
            mSpan = new UnderlineSpan();//设置下划线文字
            mSpanString.setSpan(mSpan, 0,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置下划线文字
        }
        textView.setText(mSpanString);
    }

    /**
     * Follows the same rule as the health list. A "day time" string becomes its time part when the
     * day equals today as DateUtil.formatDate renders it, and its day part otherwise. Any other
     * shape is returned unchanged.
     */
    private String getDate(String date){
        if (StringUtil.isNotEmpty(date) && date.contains(" ")){
            String[] str = date.split(" ");
            if (str.length == 2){
                if (DateUtil.formatDate(new Date()).equals(str[0])){
                    date = str[1];
                }else {
                    date = str[0];
                }
            }
        }
        return date;
    }
}
