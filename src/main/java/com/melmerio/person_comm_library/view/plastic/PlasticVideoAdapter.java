/*
 * Binds video entries to list items. Each item shows a rounded cover with a placeholder and a
 * radius argument of 3, followed by the length, summary, title and date text taken from the
 * response.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;

import java.util.List;

public class PlasticVideoAdapter extends BaseQuickAdapter<PlasticVideoResp>
{
    public PlasticVideoAdapter(int layoutResId, List<PlasticVideoResp> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PlasticVideoResp resp)
    {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_plastic_video);
        // mContext comes from the base adapter, so the constructor takes no context.
        GlideImageLoaderUtil.displayRoundImage(mContext, resp.getImageurl(), imageView,
                R.mipmap.video_default_bg, 3);
        // The time and date strings are shown exactly as the response holds them, with no
        // formatting applied here.
        baseViewHolder.setText(R.id.tv_video_time, resp.getLong_time());
        baseViewHolder.setText(R.id.tv_video_summary, resp.getSummary());
        baseViewHolder.setText(R.id.tv_video_title, resp.getTitle());
        baseViewHolder.setText(R.id.tv_video_date, resp.getAdd_time());
    }
}
