/*
 * Binds each doctor entry to a list row: the name, title, department, hospital and expertise text,
 * a circular avatar loaded through Glide, and, for doctor type 3 only, the video and text
 * consultation fees. The doc_type given at construction fixes, for the adapter's lifetime, whether
 * the fees are filled in.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 类说明：我关注的医生适配器
 */

public class RelatedDocAdapter extends BaseQuickAdapter<CollectListDataResp> {

    Context mContext;
    /**
     * Compared against 3 in convert; any other value leaves the two fee views untouched.
     */
    int doc_type;//用来判断问诊类型用的

    public RelatedDocAdapter(int layoutResId, List<CollectListDataResp> data , Context context, int doc_type) {
        super(layoutResId, data);
        this.mContext = context;
        this.doc_type = doc_type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectListDataResp item) {
        helper.setText(R.id.doctor_name, item.getName());
        helper.setText(R.id.profession, item.getProfession());
        helper.setText(R.id.doc_dept, item.getDeptname());
        helper.setText(R.id.hos_name, item.getHosname());
        helper.setText(R.id.doc_expert, item.getExpert());

        TextView tvVideo_fee, tvTuwen_fee;
        tvVideo_fee = helper.getView(R.id.video_diagnose_fee);
        tvTuwen_fee = helper.getView(R.id.pconsult_fee);

        // The avatar URL is built from the item's images value by PersonAppHolder.CacheData before
        // it is loaded.
        CircleImageView headIcon = helper.getView(R.id.doctor_imgicon);
        //加载用户头像
        GlideImageLoaderUtil.displayDefalutImage(mContext,
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(item.getImages()), headIcon);
        //显示诊断费用
        if(doc_type == 3){  //医师列表
            // A fee that is null, empty or exactly "0" shows the free string; any other text is
            // shown with 元 appended, so "50" becomes "50元". The text consultation fee below
            // follows the same rule.
            if (item.getVconsult_fee() != null && !item.getVconsult_fee().equals("")) {
                if (item.getVconsult_fee().equals("0")) {
                    tvVideo_fee.setText(R.string.free);
                } else {
                    tvVideo_fee.setText(item.getVconsult_fee() + "元");
                }

            } else {
                tvVideo_fee.setText(R.string.free);
            }
            if (item.getPconsult_fee() != null && !item.getPconsult_fee().equals("")) {
                if (item.getPconsult_fee().equals("0")) {
                    tvTuwen_fee.setText(R.string.free);
                } else {
                    tvTuwen_fee.setText(item.getPconsult_fee() + "元");
                }

            } else {
                tvTuwen_fee.setText(R.string.free);
            }
        }

    }
}
