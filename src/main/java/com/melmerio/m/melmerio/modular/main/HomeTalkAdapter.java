/*
 * Builds one row view per talk item for a list layout. getView inflates a fresh home_talk_item
 * layout for each position and wraps it in a view holder, then convert fills in the title and
 * summary and picks an icon from the item's type code.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HomeTalkResp;

import java.util.List;

public class HomeTalkAdapter extends ListLayoutBaseAdapter<HomeTalkResp> {

    public HomeTalkAdapter(Context context, List<HomeTalkResp> list) {
        super(context, list);
    }


    @Override
    public View getView(int position) {
        // A new row is inflated on every call with a null parent, so no earlier view is reused.
        View view = getLayoutInflater().inflate(R.layout.home_talk_item, null);
        ViewHolderUtil holder = new ViewHolderUtil(view);
        convert(holder, list.get(position));
        return holder.getConvertView();
    }

    private void convert(ViewHolderUtil holder, HomeTalkResp item) {
        ImageView ivIcon = holder.getView(R.id.iv_hot_icon);
        holder.setText(R.id.tv_hot_title, item.getTitle());
        holder.setText(R.id.tv_hot_text, item.getSummary());
        // Each of the type codes "1" to "4" selects one icon. Any other value, including null,
        // leaves the icon as the layout defines it, and calling equals on the literal keeps a null
        // type from throwing.
        String type = item.getType();
        if ("1".equals(type)) {
            ivIcon.setImageResource(R.mipmap.hot_icon);
        } else if ("2".equals(type)) {
            ivIcon.setImageResource(R.mipmap.recommend_icon);
        } else if ("3".equals((type))) {
            ivIcon.setImageResource(R.mipmap.special_icon);
        } else if ("4".equals(type)) {
            ivIcon.setImageResource(R.mipmap.talk_icon);
        }
    }
}
