/*
 * Adapter for the health news list that packs two articles into each ListLayout row. getCount
 * halves the list size, rounding up. convert maps row position to article indices position*2 and
 * position*2+1 and fills the home_new1 and home_new2 slots of the row layout. Each filled slot
 * gets its own click listener, which opens HealthInfoDetailActivity with the article's title and
 * link.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

/**
 * 文件描述：健康资讯Adapter
 */
public class HomeInfomationAdapter extends ListLayoutBaseAdapter<HealthInfoResp> {

    Context mContext;

    public HomeInfomationAdapter(Context context, List<HealthInfoResp> healthInfoResps) {
        super(context, healthInfoResps);
        this.mContext = context;
    }

    @Override
    public View getView(int position) {
        // A fresh row view is inflated on every call, with a null parent.
        ViewHolderUtil holderUtil = new ViewHolderUtil(getLayoutInflater().inflate(R.layout.home_infomation_list_new_item,null));
        convert(holderUtil, position);
        return holderUtil.getConvertView();
    }

    @Override
    public int getCount() {
        // Counts rows, not articles: 5 articles give ceil(2.5) = 3 rows, 4 give 2, and an empty
        // list gives 0.
        return (int) Math.ceil(list.size() / 2.0f);
    }

    protected void convert(ViewHolderUtil helper, int position) {
        // Index of the left article for this row; row 2 covers articles 4 and 5.
        final int pos=position*2;
        ((TextView) helper.getView(R.id.home_new1).findViewById(R.id.tv_title)).setText(list.get(pos).getTitle());
        ((TextView) helper.getView(R.id.home_new1).findViewById(R.id.tv_content)).setText(list.get(pos).getSummary());
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext,list.get(pos).getCover(), (ImageView) helper.getView(R.id.home_new1).findViewById(R.id.iv_cover),R.mipmap.comm_pictures_no);
        helper.setOnClickListener(R.id.home_new1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that Tools.isDoubleClick reports as double clicks are ignored.
                if(!Tools.isDoubleClick()){
                    Bundle bundle = new Bundle();
                    // The topic id arrives as text and is parsed to an int; only a positive id
                    // adds a "topics_id" extra.
                    int topics_id=Integer.parseInt(list.get(pos).getTopics_id());
                    if (topics_id > 0) {
                        bundle.putString("topics_id", list.get(pos).getTitle());
                    }
                    bundle.putString("healthtitle", list.get(pos).getTitle());
                    // The detail URL is the article link with the cached uid appended directly,
                    // with no separator added.
                    bundle.putString("healthdata", list.get(pos).getLink() +
                            PersonAppHolder.CacheData.getUid());
                    IntentUtil.startActivity(mContext,
                            new Intent(mContext, HealthInfoDetailActivity.class)
                                    .putExtras(bundle));
                }
            }
        });

        // The right slot is filled only when a second article exists. With 5 articles, row 2 has
        // pos 4, and pos+1 = 5 is not below 5, so home_new2 is hidden.
        if (pos + 1 < list.size()) {
            ((TextView) helper.getView(R.id.home_new2).findViewById(R.id.tv_title)).setText(list.get(pos + 1).getTitle());
            ((TextView) helper.getView(R.id.home_new2).findViewById(R.id.tv_content)).setText(list.get(pos + 1).getSummary());
            GlideImageLoaderUtil.displayRoundImageDefalt(mContext,list.get(pos + 1).getCover(), (ImageView) helper.getView(R.id.home_new2).findViewById(R.id.iv_cover),R.mipmap.comm_pictures_no);
            helper.setOnClickListener(R.id.home_new2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!Tools.isDoubleClick()){
                        Bundle bundle = new Bundle();
                        // Builds the same bundle as the left slot, from the article at pos+1.
                        int topics_id=Integer.parseInt(list.get(pos+1).getTopics_id());
                        if (topics_id > 0) {
                            bundle.putString("topics_id", list.get(pos +1 ).getTitle());
                        }
                        bundle.putString("healthtitle", list.get(pos+1).getTitle());
                        bundle.putString("healthdata", list.get(pos +1).getLink() +
                                PersonAppHolder.CacheData.getUid());
                        IntentUtil.startActivity(mContext,
                                new Intent(mContext, HealthInfoDetailActivity.class)
                                        .putExtras(bundle));
                    }
                }
            });
        } else {
            helper.setVisible(R.id.home_new2, false);
        }
    }
}
