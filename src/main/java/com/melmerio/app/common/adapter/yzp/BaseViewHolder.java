/*
 * Contract for list-row holders: SetItemView builds and returns the row view, then fillData binds
 * element position of mList to it.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.view.View;

import com.melmerio.person_comm_library.view.BaseActivity;

import java.util.List;

public abstract class BaseViewHolder<T> {

    //设置itemview的view
    public abstract  View SetItemView(Context context, BaseActivity mBaseActivity);

    //填充数据
    public abstract   void fillData(List<T> mList, int position);

}
