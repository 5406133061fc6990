/*
 * Binds doctor entries to items that show a name and a round head image. The name is marked
 * selected only at the position equal to currentItem. oldItem and currentItem are plain fields set
 * from outside, and binding reads only currentItem. To move the highlight, callers must update
 * currentItem and then refresh the affected items.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlasticNewDocAdapter extends BaseQuickAdapter<PlasticItemResp.DoctorListBean>
{
    int oldItem = 0;
    int currentItem = 0;

    public PlasticNewDocAdapter(int layoutResId, List<PlasticItemResp.DoctorListBean> data)
    {
        super(layoutResId, data);
    }

    public int getOldItem()
    {
        return oldItem;
    }

    public void setOldItem(int oldItem)
    {
        this.oldItem = oldItem;
    }


    public int getCurrentItem()
    {
        return currentItem;
    }

    public void setCurrentItem(int currentItem)
    {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlasticItemResp.DoctorListBean doctorListBean)
    {
        final TextView tvPro = baseViewHolder.getView(R.id.tv_plastic_doc_name);
        tvPro.setText(doctorListBean.getName());
        // Compares against getLayoutPosition, so currentItem 2 selects the third bound item. Every
        // other item is explicitly cleared so a reused holder does not keep an old highlight.
        if (currentItem == baseViewHolder.getLayoutPosition())
        {
            tvPro.setSelected(true);
        }
        else
        {
            tvPro.setSelected(false);
        }
        CircleImageView headHoto = (CircleImageView) baseViewHolder.getView(R.id.civ_doc_head);

        // The image URL is built from the doctor's images through PersonAppHolder.CacheData, with
        // cunyi_icon used as the fallback picture.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext,
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorListBean.getImages()), headHoto,
                R.mipmap.cunyi_icon);
    }
}
