/*
 * Binds MsgHealthListBean rows of two kinds. Item type 0 uses item_hm_list_one and shows the first
 * data entry's text, a shortened time and an icon picked by type and sysType. Item type 1 uses
 * item_hm_list_two and shows a questionnaire title and image when one is present.
 */
package com.melmerio.person.view.activity.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;

import java.util.Date;
import java.util.List;

public class MsgHmAdapter extends BaseMultiItemQuickAdapter<MsgHealthListBean> {

    Context mContext;

    public MsgHmAdapter(List<MsgHealthListBean> data, Context context) {
        super(data);
        this.mContext = context;
        // These keys must match the values each bean's getItemType returns, which convert checks
        // as 0 and 1.
        addItemType(0, R.layout.item_hm_list_one);
        addItemType(1, R.layout.item_hm_list_two);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgHealthListBean zhushouBean) {
        // Assumes every row has content with at least one data entry; only the first is shown.
        MsgHealthListBean.ContentBean.DataBean zhushouContent = zhushouBean.getContent().getData().get(0);
        MsgHealthListBean.ContentBean.DataBean.WjBean wj_bean = zhushouContent.getWj();
        int itemType = zhushouBean.getItemType();
        if (itemType == 0) {
            baseViewHolder.setText(R.id.zhushou_content, zhushouContent.getContent());
            baseViewHolder.setText(R.id.zhushou_date, getTime(zhushouBean.getCtime()));
            int type = zhushouContent.getType();
            String sysType = zhushouBean.getContent().getSysType();
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.msg_icon);
            // Data types 1 to 4 each map to one icon. Type 0 falls through to the sysType check
            // below, where "monitoringReport" and "readHealthReport" get their own icons.
            if (type == 1) {
                imageView.setImageResource(R.drawable.hm_tijian_icon);
            } else if (type == 2) {
                imageView.setImageResource(R.drawable.hm_pinggu_icon_1);
            } else if (type == 3) {
                imageView.setImageResource(R.drawable.hm_suifang_icon_1);
            } else if (type == 4) {
                imageView.setImageResource(R.drawable.hm_zhidao_icon_1);
            }
            if (type == 0) {
                if (zhushouBean.getContent().getSysType().equals("monitoringReport")) {
                    imageView.setImageResource(R.drawable.hm_jiance_icon_1);
                }
                if (zhushouBean.getContent().getSysType().equals("readHealthReport")) {
                    imageView.setImageResource(R.drawable.hm_jiankang);
                }
            }
        } else if (itemType == 1) {
            // The questionnaire block is shown only when wj and its title are both non-null; its
            // image is loaded from wj.getImage.
            if (wj_bean != null && wj_bean.getTitle() != null) {
                baseViewHolder.getView(R.id.questionnaire_ll).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.questionnaire_title, wj_bean.getTitle());
                GlideImageLoaderUtil.displayDefalutImage(mContext, wj_bean.getImage(), (ImageView) baseViewHolder.getView(R.id.msg_icon_questionnaire));
            }
        }
    }

    /**
     * Shortens a "date time" string. When the string splits on a space into exactly two parts, the
     * method returns the time part if the date part equals today's DateUtil.formatDate value,
     * otherwise the date part. Empty input, input with no space, or input with several spaces
     * comes back unchanged. For example, "D T" gives "T" when D is today and "D" on any other day.
     */
    private String getTime(String paramat) {
        String string = paramat;
        if (StringUtil.isNotEmpty(string)) {
            if (string.contains(" ")) {
                String[] arr = string.split(" ");
                if (arr.length == 2) {
                    String mData = DateUtil.formatDate(new Date());
                    if (mData.equals(arr[0])) {
                        string = arr[1];
                    } else {
                        string = arr[0];
                    }
                }
            }
        }
        return string;
    }
}
