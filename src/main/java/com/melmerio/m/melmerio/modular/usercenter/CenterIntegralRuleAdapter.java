/*
 * Renders each points rule as a freshly inflated row whose one text view shows a numbered line
 * made from the rule's name and description. getView takes the item at the given position from the
 * inherited list and hands it to convert, which builds the text. No row view is reused and no
 * click handling is set.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import android.content.Context;
import android.view.View;

import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IntegralModelResp;

import java.util.List;

/**
 *ListLayout积分适配器
 */
public class CenterIntegralRuleAdapter extends ListLayoutBaseAdapter<IntegralModelResp> {
    Context mContext;
    public CenterIntegralRuleAdapter(Context context, List<IntegralModelResp> infoList) {
        super(context, infoList);
        mContext = context;
    }


    @Override
    public View getView(int position) {
        View convertView = getLayoutInflater().inflate(R.layout.integral_rule_item_layout, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(convertView);
        IntegralModelResp lstData = list.get(position);
        convert(viewHolder, lstData, position);

        // 点击事件不实现
        return viewHolder.getConvertView();
    }

    /**
     * Numbering is one-based: position+1 is added as ints before the string concatenation. For
     * example, position 0 with name "A" and description "B" gives "1.A：B", not "01.A：B".
     */
    protected void convert(ViewHolderUtil helper, IntegralModelResp item, int position) {
        StringBuilder sb = new StringBuilder();
        sb.append(position+1+"").append(".").append(item.getPoints_name())
                .append("：")
                .append(item.getPoints_desc());
        helper.setText(R.id.tv_rule_detail,sb.toString());
    }
}
