/*
 * Binds each department to a grid cell with its image and name; the cell layout comes from the
 * caller.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;

import java.util.List;

public class CommDocDeptAdapter extends BaseQuickAdapter<CommDocDataResp.DeptListBean> {
    Context mContext;
    /**
     * CommDeptHelper passes plastic_func_item and an empty list, then replaces the data through
     * setNewData.
     */
    public CommDocDeptAdapter( int layoutResId, List<CommDocDataResp.DeptListBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommDocDataResp.DeptListBean item) {
        ImageView ivFunc = (ImageView) helper.getView(R.id.iv_func);
        TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
        // The image from item.getImg() is loaded through GlideImageLoaderUtil's default-image call
        // into iv_func; the department name goes to tv_desc.
        GlideImageLoaderUtil.displayDefalutImage(mContext,item.getImg(),ivFunc);
        tvDesc.setText(item.getDept_name());
    }
}
