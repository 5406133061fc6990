/*
 * Builds hospital rows for a ListLayout. Each call to getView inflates plastic_hos_item fresh,
 * wraps it in ViewHolderUtil, and fills in the hospital name, the address after a fixed label, and
 * the logo.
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

public class PlasticHosHelperAdapter extends ListLayoutBaseAdapter<PlasticItemResp.HospitalBean>
{
    private Context mContext;

    public PlasticHosHelperAdapter(Context context, List<PlasticItemResp.HospitalBean> list)
    {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getView(int position)
    {
        // Inflated with a null parent and never reused, so each position gets a new view every
        // time the layout asks for one.
        View convertView = getLayoutInflater().inflate(R.layout.plastic_hos_item, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(convertView);
        // position indexes the list given to the constructor, so it must lie below that list's
        // size.
        convert(viewHolder, list.get(position));
        return viewHolder.getConvertView();
    }

    private void convert(ViewHolderUtil viewHolder, PlasticItemResp.HospitalBean item)
    {
        viewHolder.setText(R.id.tv_plastic_title, item.getHos_name());
        viewHolder.setText(R.id.tv_plastic_content, "地址："+item.getAddress());
        ImageView imageView = viewHolder.getView(R.id.iv_plastic_hos);
        GlideImageLoaderUtil.displayDefalutImage(mContext, item.getLogo(),imageView);
    }
}
