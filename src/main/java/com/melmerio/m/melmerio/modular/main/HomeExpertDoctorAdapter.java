/*
 * Builds the recommended-expert rows for the home page through ListLayoutBaseAdapter. getView
 * inflates a fresh row for each position, and convert fills it from a RecommDoctorResp. Each row
 * shows the doctor's name, hospital, profession, expertise and department, plus a fixed
 * recommended-expert badge. Text and video consult prices appear only when those services are
 * enabled, and the row also shows an avatar image.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;

import java.util.List;

/**
 * 首页专家doctoradapter
 */
public class HomeExpertDoctorAdapter extends ListLayoutBaseAdapter<RecommDoctorResp> {
    Context mContext;
    public HomeExpertDoctorAdapter(Context context, List<RecommDoctorResp> list) {
        super(context, list);
        mContext = context;
    }
    @Override
    public View getView(int position) {
        // Inflates a new row on every call and recycles nothing, so the content depends only on
        // the position.
        View view =getLayoutInflater().inflate(R.layout.doc_diagnose_new_item,null);
        ViewHolderUtil holder = new ViewHolderUtil(view);
        convert(holder,list.get(position));
        return holder.getConvertView();
    }
    /**
     * 配置医生数据
     *
     * @param helper 帮助类
     * @param resp   实体
     */
    protected void convert (ViewHolderUtil helper,RecommDoctorResp resp){
        helper.setText(R.id.tv_doc_name, resp.getName());
        helper.setText(R.id.tv_hos, resp.getHosname());
        helper.setText(R.id.tv_doc_pro, resp.getProfession());
        helper.setText(R.id.tv_expert_detail, resp.getExpert());
        // A null or empty department name is shown as an empty string.
        helper.setText(R.id.tv_dept, StringUtil.isNotEmpty(resp.getDeptname()) ? resp.getDeptname() : "");
        helper.setText(R.id.tv_super_doctor,"推荐专家");
        helper.setVisible(R.id.tv_super_doctor,true);
        helper.setText(R.id.tv_dept, StringUtil.isNotEmpty(resp.getDeptname()) ? resp.getDeptname() : "");

        TextView textViewTwPrice = (TextView) helper.getView(R.id.tv_tuwen_price);
        TextView textViewVideoprice = (TextView) helper.getView(R.id.tv_video_price);
        //是否开通图文会诊
        if (("" + YytBussConstant.DIAGNOSE_CONSULT).equals(resp.getIsrefer())) {
            helper.setVisible(R.id.tv_tuwen_price, true);
            helper.setVisible(R.id.tv_tuwen, true);
            if (StringUtil.isNotEmpty(resp.getRefer_price())) {
                // An empty price shows the free label, and so does a numeric zero such as "0.00".
                // Any other value is shown as written plus 元, so "30" becomes "30元". A non-numeric
                // price makes parseDouble throw NumberFormatException.
                textViewTwPrice.setText(Double.parseDouble(resp.getRefer_price()) == 0 ? OriginalApplication.resources().getString(R.string.free) : resp.getRefer_price() + "元");
            } else {
                textViewTwPrice.setText(OriginalApplication.resources().getString(R.string.free));
            }
        } else {
            // Price and label are hidden together, so a disabled service leaves no stray label.
            helper.setVisible(R.id.tv_tuwen_price, false);
            helper.setVisible(R.id.tv_tuwen, false);
        }


        //是否开通视频
        if (("" + YytBussConstant.DIAGNOSE_CONSULT).equals(resp.getVideo_enable())) {
            helper.setVisible(R.id.tv_video_price, true);
            helper.setVisible(R.id.tv_video, true);
            if (StringUtil.isNotEmpty(resp.getVideo_price())) {
                textViewVideoprice.setText(Double.parseDouble(resp.getVideo_price()) == 0 ? OriginalApplication.resources().getString(R.string.free) : resp.getVideo_price() + "元");
            } else {
                textViewVideoprice.setText(OriginalApplication.resources().getString(R.string.free));
            }
        } else {
            helper.setVisible(R.id.tv_video_price, false);
            helper.setVisible(R.id.tv_video, false);
        }
        //医生头像
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(resp.getImages()), (ImageView) helper.getView(R.id.iv_doctor_icon), R.drawable.default_doctor_loading_icon);
    }
}
