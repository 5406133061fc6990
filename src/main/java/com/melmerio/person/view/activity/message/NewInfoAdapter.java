/*
 * Binds each new-info row with the first data entry's title, a publish time whose format depends
 * on how many days ago it falls, an optional target_mhi line and a cover image. A tap stores the
 * row's position in HealthInfo_MsgList_Adapter.position_l. It then sends a what=2 message carrying
 * the bean to the handler supplied by the activity.
 */
package com.melmerio.person.view.activity.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.app.common.adapter.HealthInfo_MsgList_Adapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class NewInfoAdapter extends BaseQuickAdapter<MsgHealthListBean> {
    Context mContext;
    private final Handler mHandler;

    public NewInfoAdapter(int layoutResId, List<MsgHealthListBean> data, Context mContext, Handler mHandler) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgHealthListBean myBean) {

        // Only item_layout01 is used here; the second layout and its time view are hidden.
        baseViewHolder.getView(R.id.item_layout01).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.item_layout02).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.item2_create_time).setVisibility(View.GONE);

        baseViewHolder.setText(R.id.healthinfo_title, myBean.getContent().getData().get(0).getInfo_title());
        // ptime is multiplied by 1000L so the product is a long. Tools.parseDate's result picks
        // the format: 0 shows hour and minute only, 1 adds a "yesterday" prefix, 2 adds a "day
        // before yesterday" prefix, and any other value shows the full date and time.
        long day = Tools.parseDate(myBean.getContent().getPtime() * 1000L);
        if (day == 0) {
            baseViewHolder.setText(R.id.create_time, Tools.getMillisecondTohourmin(myBean.getContent().getPtime() * 1000L));
        } else if (day == 1) {
            baseViewHolder.setText(R.id.create_time, "昨天  " + Tools.getMillisecondTohourmin(myBean.getContent().getPtime() * 1000L));
        } else if (day == 2) {
            baseViewHolder.setText(R.id.create_time, "前天  " + Tools.getMillisecondTohourmin(myBean.getContent().getPtime() * 1000L));
        } else {
            baseViewHolder.setText(R.id.create_time, Tools.getMillisecondToDate_hms(myBean.getContent().getPtime() * 1000L));
        }


        String target_mhi = myBean.getContent().getData().get(0).getTarget_mhi();
        View jianjieView = baseViewHolder.getView(R.id.jianjie);
        // An empty or null target_mhi hides the summary view, so a recycled row does not keep
        // showing an earlier row's text.
        if (!TextUtils.isEmpty(target_mhi)) {
            baseViewHolder.setText(R.id.jianjie, target_mhi);
            jianjieView.setVisibility(View.VISIBLE);
        } else {
            jianjieView.setVisibility(View.GONE);
        }

        GlideImageLoaderUtil.displayDefalutImage(mContext, myBean.getContent().getData().get(0).getImage(), (ImageView) baseViewHolder.getView(R.id.item1_front_cover));
        baseViewHolder.getView(R.id.item_layout01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position_l is static, so every instance shares it and it holds the position of
                // the last tapped row.
                HealthInfo_MsgList_Adapter.position_l = baseViewHolder.getLayoutPosition();
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = myBean;
                mHandler.sendMessage(msg);
            }
        });
    }
}
