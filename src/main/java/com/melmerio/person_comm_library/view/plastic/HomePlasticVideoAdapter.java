/*
 * Binds a video entry to a cell of the horizontal video strip: a rounded thumbnail with a fallback
 * background, the duration text and the title.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;

import java.util.List;

public class HomePlasticVideoAdapter extends BaseQuickAdapter<PlasticVideoResp> {
    /**
     * This field hides the context field of the same name inherited from BaseQuickAdapter, so
     * convert uses the context given to the constructor.
     */
    Context mContext;
    public HomePlasticVideoAdapter(Context context,int layoutResId, List<PlasticVideoResp> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlasticVideoResp plasticVideoResp) {
        ImageView ivVideo= (ImageView) baseViewHolder.getView(R.id.iv_plastic_video);
        GlideImageLoaderUtil.displayRoundImage(mContext, plasticVideoResp.getImageurl(),ivVideo,R.mipmap.video_default_bg,3);
        // The duration string is shown exactly as the response gives it.
        baseViewHolder.setText(R.id.tv_video_time,plasticVideoResp.getLong_time());
        baseViewHolder.setText(R.id.tv_video_desc,plasticVideoResp.getTitle());
    }


}
