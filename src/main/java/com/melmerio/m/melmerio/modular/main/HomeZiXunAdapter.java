/*
 * Binds health information items to rows of a BaseQuickAdapter list. For each item, convert loads
 * the cover image into iv_zixun and sets the title and topic name.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;

import java.util.List;

public class HomeZiXunAdapter extends BaseQuickAdapter<HealthInfoResp> {
    Context mContext;

    public HomeZiXunAdapter(int layoutResId, List<HealthInfoResp> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthInfoResp item) {
        ImageView ivZixun = helper.getView(R.id.iv_zixun);
        // The item's cover value goes through PersonAppHolder.CacheData.getUserInfoHeadPicUrl
        // before GlideImageLoaderUtil loads it into the view.
        GlideImageLoaderUtil.displayDefalutImage(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(item.getCover()), ivZixun);
        helper.setText(R.id.tv_zixun_title, item.getTitle());
        helper.setText(R.id.tv_zixun_type, item.getTopics_name());
    }
}
