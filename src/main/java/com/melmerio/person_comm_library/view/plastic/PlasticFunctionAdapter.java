/*
 * Binds each category item of the plastic home data to a cell that shows an icon and a name. A
 * click on the cell logs an analytics event through TCAgent and opens PlasticDetailActivity,
 * passing the category code under the extra key linsi_data.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class PlasticFunctionAdapter extends BaseQuickAdapter<PlasticItemResp.CatListBean>
{
    /**
     * Kept so the click handler can load icons and start activities without needing the view's own
     * context.
     */
    Context mContext;

    public PlasticFunctionAdapter(int layoutResId, List<PlasticItemResp.CatListBean> data, Context mContext)
    {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PlasticItemResp.CatListBean catListBean)
    {
        GlideImageLoaderUtil
                .displayDefalutImage(mContext, catListBean.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_func));
        baseViewHolder.setText(R.id.tv_desc, catListBean.getName());
        baseViewHolder.getView(R.id.func_item).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clicks that Tools.isDoubleClick flags are dropped, so the event and the
                // navigation run only for the remaining clicks.
                if (!Tools.isDoubleClick())
                {
                    // The event name is a fixed prefix joined to the category name, so each
                    // category is counted under its own event.
                    TCAgent.onEvent(mContext, "医疗美容-" + catListBean.getName());
                    IntentUtil.startActivity(mContext,new Intent(mContext, PlasticDetailActivity.class).putExtra("linsi_data",
                            catListBean.getCode()));

                }
            }
        });
    }
}
