/*
 * Binds RecommDoctorResp items to list cells, each showing a round head image, the doctor's name
 * and the department. convert runs for each row as it is bound. The image URL is built by
 * PersonAppHolder.CacheData from the item's images value, and cunyi_icon is the default image.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;

import java.util.List;

/**
 * description: Home专家推荐的Adapter
 */
public class HomeDocTeamAdapter extends BaseQuickAdapter<RecommDoctorResp> {


    /**
     * Held for the Glide image loading in convert.
     */
    Context mContext;

    public HomeDocTeamAdapter(int layoutResId, List<RecommDoctorResp> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommDoctorResp item) {
        String imgUrlChild = PersonAppHolder.CacheData.getUserInfoHeadPicUrl(item.getImages());
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, imgUrlChild,(ImageView) helper.getView(R.id.civ_doc_head) ,R.mipmap.cunyi_icon);
        helper.setText(R.id.tv_doc_name, item.getName());
        helper.setText(R.id.tv_doc_dept, item.getDeptname());
    }
}
