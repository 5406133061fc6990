/*
 * Binds each appointment log entry to a row of the given layout, filling one text view with its
 * remark and another with its add time.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.YuyueDetailResp;

import java.util.List;

public class YuyueMessageAdapter extends BaseQuickAdapter<YuyueDetailResp.LogListBean> {
    /**
     * The layout must contain tv_item_desc and tv_item_time; the list passed in is the starting
     * data, later replaced through setNewData.
     */
    public YuyueMessageAdapter(int layoutResId,List<YuyueDetailResp.LogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YuyueDetailResp.LogListBean logListBean) {
        baseViewHolder.setText(R.id.tv_item_desc, logListBean.getRemark());
        baseViewHolder.setText(R.id.tv_item_time, logListBean.getAdd_time());
    }
}
