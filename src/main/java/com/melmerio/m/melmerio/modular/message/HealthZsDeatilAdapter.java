/*
 * Binds HealthZsResp items into rows of a health assistant list. Each row shows a shortened time,
 * the title and content of the item's first content entry, and a round icon. The tab's type picks
 * the icon, except on the type "0" tab, where each item's own type picks it.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;

import java.util.Date;
import java.util.List;

public class HealthZsDeatilAdapter extends BaseQuickAdapter<HealthZsResp> {
    Context mContext;
    /**
     * Consult type of the tab this adapter serves. "0" means the icons follow each item's own
     * type.
     */
    String type;

    public HealthZsDeatilAdapter(int layoutResId, List<HealthZsResp> data, Context context, String type) {
        super(layoutResId, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HealthZsResp beanData) {
        ImageView imageView = baseViewHolder.getView(R.id.msg_icon);
        baseViewHolder.setText(R.id.zhushou_date, getTime(beanData.getCtime()));
        // Title and body both come from the first entry of the item's content data list.
        baseViewHolder.setText(R.id.zhushou_title, beanData.getContent().getData().get(0).getTitle());
        baseViewHolder.setText(R.id.zhushou_content, beanData.getContent().getData().get(0).getContent());

        // Types "1", "2" and "3" map to the notice, weather and other icons. Any other value
        // leaves the image view untouched.
        if ("0".equals(type)) {
            String beanDataType = beanData.getContent().getData().get(0).getType();

            if ("1".equals(beanDataType)) {
                GlideImageLoaderUtil.displayCustomCircleImage(mContext, "", imageView, R.drawable.zhushou_notice_icon);
            } else if ("2".equals(beanDataType)) {
                GlideImageLoaderUtil.displayCustomCircleImage(mContext, "", imageView, R.drawable.zhushou_weather_icon);
            } else if ("3".equals(beanDataType)) {
                GlideImageLoaderUtil.displayCustomCircleImage(mContext, "", imageView, R.drawable.zhushou_other_icon);
            }
        } else {
            if ("1".equals(type)) {
                GlideImageLoaderUtil.displayCustomCircleImage(mContext, "", imageView, R.drawable.zhushou_notice_icon);
            } else if ("2".equals(type)) {
                GlideImageLoaderUtil.displayCustomCircleImage(mContext, "", imageView, R.drawable.zhushou_weather_icon);
            } else if ("3".equals(type)) {
                GlideImageLoaderUtil.displayCustomCircleImage(mContext, "", imageView, R.drawable.zhushou_other_icon);

            }
        }
    }

    /**
     * Shortens a "day time" string. If the day matches today's date as DateUtil.formatDate renders
     * it, only the time is kept; otherwise only the day is kept. For "D T", a D of today gives "T"
     * and any other day gives "D". Values that fail isNotEmpty, have no space, or split into
     * anything other than two parts are returned unchanged.
     */
    private String getTime(String date) {
        if (StringUtil.isNotEmpty(date) && date.contains(" ")) {
            String[] str = date.split(" ");
            if (str.length == 2) {
                if (DateUtil.formatDate(new Date()).equals(str[0])) {
                    date = str[1];
                } else {
                    date = str[0];
                }
            }
        }
        return date;
    }
}
