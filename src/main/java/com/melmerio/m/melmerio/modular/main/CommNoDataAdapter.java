/*
 * Supplies only a row layout. convert binds nothing, so any row drawn appears exactly as inflated.
 */
package com.melmerio.m.melmerio.modular.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 通用空数据界面的适配器：列表始终为空，行没有要绑定的内容
 */
public class CommNoDataAdapter extends BaseQuickAdapter<String> {

    public CommNoDataAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
    }
}
