/*
 * Renders one row per case entry in a ListLayout. Each row is a freshly inflated change_daily_item
 * view, filled from the matching CaseListBean. The category label is shown or hidden for the whole
 * list by the flag given at construction.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

import java.util.List;

public class PlasticDailyHelperAdapter extends ListLayoutBaseAdapter<PlasticItemResp.CaseListBean> {

    Context mContext;

    /**
     * Shared by every row; when false, each row's category label is hidden, though its text is
     * still set.
     */
    boolean hastitle=true;

    public PlasticDailyHelperAdapter(Context mContext,List<PlasticItemResp.CaseListBean> mlist,boolean hastitle) {
        super(mContext,mlist);
        this.mContext=mContext;
        this.hastitle=hastitle;

    }

    @Override
    public View getView(int position) {
        // A new view is inflated with no parent for each position, with no reuse, so every call
        // does the full bind.
        View view = getLayoutInflater().inflate(R.layout.change_daily_item, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(view);
        convert(viewHolder,list.get(position));
        return viewHolder.getConvertView();
    }

    private void convert(ViewHolderUtil viewHolder,PlasticItemResp.CaseListBean caseListBean) {
        viewHolder.setText(R.id.tv_daily_type,caseListBean.getCat_name());
        viewHolder.setVisible(R.id.tv_daily_type,hastitle);
        viewHolder.setText(R.id.tv_daily_title,caseListBean.getTitle());
        viewHolder.setText(R.id.tv_daily_time,caseListBean.getAdd_time());
        viewHolder.setText(R.id.tv_daily_desc,caseListBean.getSub());

        ImageView imageView=(ImageView) viewHolder.getView(R.id.iv_daily);
        // Falls back to the bundled ydy_default_img resource while the surface image loads or if
        // it is missing.
        GlideImageLoaderUtil.displayHasDefalutImage(mContext
               ,caseListBean.getSurface(),imageView, R.mipmap.ydy_default_img);
    }
}
