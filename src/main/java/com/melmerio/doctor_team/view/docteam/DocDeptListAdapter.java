/*
 * Binds each department card to a picture loaded with Glide and the department name, for a
 * BaseQuickAdapter list.
 */
package com.melmerio.doctor_team.view.docteam;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;

import java.util.List;

public class DocDeptListAdapter extends BaseQuickAdapter<DeptResp> {
    /**
     * The context Glide uses to load images.
     */
    Context mContext;
    public DocDeptListAdapter(int layoutResId, List<DeptResp> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeptResp deptResp) {
        // The image URL is built from the department's list_img by
        // PersonAppHolder.CacheData.getUserInfoHeadPicUrl and drawn with the default placeholder.
        GlideImageLoaderUtil.displayDefalutImage(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(deptResp.getList_img()), (ImageView) baseViewHolder.getView(R.id.img_name));
        baseViewHolder.setText(R.id.tv_name, deptResp.getDept_name());
    }
}
