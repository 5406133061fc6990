/*
 * Binds one case entry to a row of the daily list: four text fields filled from the entry and a
 * cover image loaded from its surface URL.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

import java.util.List;

public class ChangeDailyAdapter extends BaseQuickAdapter<PlasticItemResp.CaseListBean> {
    public ChangeDailyAdapter(int layoutResId, List<PlasticItemResp.CaseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlasticItemResp.CaseListBean caseListBean) {
        baseViewHolder.setText(R.id.tv_daily_type,caseListBean.getCat_name());
        baseViewHolder.setText(R.id.tv_daily_title,caseListBean.getTitle());
        baseViewHolder.setText(R.id.tv_daily_time,caseListBean.getAdd_time());
        baseViewHolder.setText(R.id.tv_daily_desc,caseListBean.getSub());
        ImageView imageView=baseViewHolder.getView(R.id.iv_daily);
        // mContext is the context inherited from BaseQuickAdapter; the last argument is the
        // default image drawable handed to the loader helper.
        GlideImageLoaderUtil.displayHasDefalutImage(mContext,caseListBean.getSurface(),imageView,R.mipmap.ydy_default_img);
    }
}
