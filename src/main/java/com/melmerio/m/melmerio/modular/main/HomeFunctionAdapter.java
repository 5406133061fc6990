/*
 * Binds each home function entry to a grid cell: its name goes into tv_name and its local icon
 * resource into img_name. The unread badge bt_unread is hidden for every item, whatever its read
 * count.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.data.model.NameLocalPicItem;
import com.melmerio.m.melmerio.R;

import java.util.List;

/**
 * 文件描述：首页功能列表
 */
public class HomeFunctionAdapter extends BaseQuickAdapter<NameLocalPicItem> {

    Context mContext;

    public HomeFunctionAdapter(int layoutResId, List<NameLocalPicItem> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NameLocalPicItem item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.img_name, item.getResIdm());
        helper.setVisible(R.id.bt_unread,false);
    }
}
