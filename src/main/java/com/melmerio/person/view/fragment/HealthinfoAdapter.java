/*
 * Binds health-information beans to list rows: a cover image loaded with Glide, the title and the
 * summary. Two item types are registered, a header layout and the news item layout, and the type
 * each bean reports selects which layout is inflated. convert binds the same three views for every
 * item.
 */
package com.melmerio.person.view.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;

import java.util.List;

public class HealthinfoAdapter extends BaseMultiItemQuickAdapter<NewHealthInfoTab.NewHealthInfoTabList> {
    private static final int ITEM_HEAD_TYPE = 0;
    private static final int ITEM_COMMON_TYPE = 1;
    /**
     * Context handed to the image loader.
     */
    Context mContext;

    public HealthinfoAdapter(List<NewHealthInfoTab.NewHealthInfoTabList> data, Context context) {
        super(data);
        mContext = context;
        addItemType(ITEM_HEAD_TYPE, R.layout.healthinfo_listheader);
        addItemType(ITEM_COMMON_TYPE, R.layout.home_new_zixun_item);


    }





    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewHealthInfoTab.NewHealthInfoTabList myBean) {

        // The value getUserInfoHeadPicUrl returns for the cover is logged at error level here. The
        // same value is then loaded into iv_zixun.
        LogUtil.e("===========", PersonAppHolder.CacheData.getUserInfoHeadPicUrl(myBean.getCover() ));

        ImageView ivZixun = baseViewHolder.getView(R.id.iv_zixun);


        //图片加载

        GlideImageLoaderUtil.displayDefalutImage(mContext,PersonAppHolder.CacheData.getUserInfoHeadPicUrl(myBean.getCover()),ivZixun);
        // The title goes into tv_zixun_title and the summary into tv_zixun_type.
        baseViewHolder.setText(R.id.tv_zixun_title,myBean.getTitle());
        baseViewHolder.setText(R.id.tv_zixun_type,myBean.getSummary());

    }
}
