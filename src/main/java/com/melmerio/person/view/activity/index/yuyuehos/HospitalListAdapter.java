/*
 * Binds each hospital entry to one list row. The icon URL is loaded into the image view through
 * the image loader. The name goes into its text view, and the address goes in behind a localized
 * label.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;

import java.util.List;

/**
 * Description: HospitalListAdapter
 */
public class HospitalListAdapter extends BaseQuickAdapter<HospitalListResp> {
    /**
     * Kept for the image loader and for the address label string; the activity that builds the
     * adapter passes itself.
     */
    private Context mContext;

    public HospitalListAdapter(int layoutResId, List<HospitalListResp> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HospitalListResp contents) {
        ImageView iv = baseViewHolder.getView(R.id.iv_icon);
        GlideImageLoaderUtil.displayDefalutImage(mContext, contents.getIcon(), iv);

        baseViewHolder.setText(R.id.tv_name, contents.getName());
        // The address field is concatenated as is, so a null address shows as "null" after the
        // label.
        baseViewHolder.setText(R.id.tv_address, mContext.getString(R.string.address_colon) + contents.getAddress());
    }
}
