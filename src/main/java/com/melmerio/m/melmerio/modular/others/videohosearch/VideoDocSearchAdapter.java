/*
 * Binds one DoctorResp to a search result row: department, hospital or branch name, video
 * consultation price, avatar, an online-state icon and a three-step queue indicator. Each optional
 * field sets its text or visibility in every branch, so a reused row does not keep values from a
 * previous doctor.
 */
package com.melmerio.m.melmerio.modular.others.videohosearch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.List;

public class VideoDocSearchAdapter extends BaseQuickAdapter<DoctorResp> {

    /**
     * Used to load the avatar and to read color resources.
     */
    Context mContext;

    public VideoDocSearchAdapter(int layoutResId, List<DoctorResp> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DoctorResp doctorResp) {
        ImageView ivDocState = baseViewHolder.getView(R.id.doctor_state);
        baseViewHolder.setText(R.id.doctor_name, doctorResp.getName());
        baseViewHolder.setText(R.id.profession, doctorResp.getProfession());
        baseViewHolder.setText(R.id.doctor_expert, doctorResp.getExpert());
        TextView tvSuperDoctor = baseViewHolder.getView(R.id.tv_super_doctor);
        TextView txtQueNum = baseViewHolder.getView(R.id.txt_queNuM);
        TextView tvXian = baseViewHolder.getView(R.id.tv_xian);
        TextView tvMang = baseViewHolder.getView(R.id.tv_mang);
        TextView tvFanmang = baseViewHolder.getView(R.id.tv_fanmang);
        LinearLayout linearQueNum = baseViewHolder.getView(R.id.ll_que_num);

        //所属
        if (StringUtil.isNotEmpty(doctorResp.getDept_name1())) {
            baseViewHolder.setText(R.id.departments_nameid, doctorResp.getDept_name1());
            baseViewHolder.setVisible(R.id.departments_nameid, true);
        } else {
            baseViewHolder.setVisible(R.id.departments_nameid, false);
        }
        //分院
        if (StringUtil.isNotEmpty(doctorResp.getBranch_hosname())) {
            // With a branch hospital name, the branch remark follows in parentheses, so remark X
            // shows as "(X)". Without a branch name, the plain hospital name is shown and the
            // remark view is hidden.
            baseViewHolder.setText(R.id.hos_name, doctorResp.getBranch_hosname());
            if (StringUtil.isNotEmpty(doctorResp.getBranch_remark())) {
                baseViewHolder.setText(R.id.hos_branchname, "(" + doctorResp.getBranch_remark() + ")");
                baseViewHolder.setVisible(R.id.hos_branchname, true);
            } else {
                baseViewHolder.setVisible(R.id.hos_branchname, false);
            }
        } else {
            baseViewHolder.setVisible(R.id.hos_branchname, false);
            baseViewHolder.setText(R.id.hos_name, doctorResp.getHos_name());
        }
        //视频问诊价格
        if (doctorResp.getSingle_inquiry() == 1) {
            // The price shows only when single_inquiry is 1. A Chinese-medicine doctor (flag "1")
            // with fee "0" gets the free label. Any other case shows the fee string with the yuan
            // suffix, so another doctor with fee "0" shows "0元".
            baseViewHolder.setVisible(R.id.ll_video_price, true);
            //中医：费用为0时显示免费
            if (StringUtil.isNotEmpty(doctorResp.getChinese_medicine_doctor()) && "1".equals(doctorResp.getChinese_medicine_doctor())) {
                if ("0".equals(doctorResp.getVconsult_fee())) {
                    baseViewHolder.setText(R.id.tv_video, "免费");
                } else {
                    baseViewHolder.setText(R.id.tv_video, doctorResp.getVconsult_fee() + "元");
                }
            } else {//普通医生按照正常视频费用显示
                baseViewHolder.setText(R.id.tv_video, doctorResp.getVconsult_fee() + "元");
            }
        } else {
            // INVISIBLE keeps the row's layout space; the text is cleared so a reused row shows no
            // old price.
            baseViewHolder.getView(R.id.ll_video_price).setVisibility(View.INVISIBLE);
            baseViewHolder.setText(R.id.tv_video, "");
        }

        // Loads the avatar as a round image from a URL that PersonAppHolder builds from the images
        // field, with a default doctor image as placeholder.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorResp.getImages()), (ImageView) baseViewHolder.getView(R.id.doctor_imgicon), R.drawable.default_doctor_loading_icon);

        //在线状态
        baseViewHolder.setVisible(R.id.doctor_state, true);
        // If isonline is "0", the online icon shows. Otherwise app_isonline "0", "1" and "2" pick
        // the online, left and offline icons, and any other value clears the image.
        ivDocState.setVisibility(View.VISIBLE);

        //根据在线状态显示图标
        if ("0".equals(doctorResp.getIsonline().trim())) {
            ivDocState.setImageResource(R.drawable.doc_online_icon);
        } else if ("0".equals(doctorResp.getApp_isonline())) {
            ivDocState.setImageResource(R.drawable.doc_online_icon);
        } else if ("1".equals(doctorResp.getApp_isonline())) {
            ivDocState.setImageResource(R.drawable.doc_left_icon);
        } else if ("2".equals(doctorResp.getApp_isonline())) {
            ivDocState.setImageResource(R.drawable.doc_offline_icon);
        } else {
            ivDocState.setImageDrawable(null);
        }
        // The queue level is lit only when isonline is "0" or "1". Every branch sets all three
        // labels, one white and selected and the others gray, so no highlight carries over.
        if ("0".equals(doctorResp.getIsonline().trim()) || "1".equals(doctorResp.getIsonline().trim())) {
            // Queue bands: 0 lights the first label, 1 to 2 the second, and above 2 the third. For
            // queueNum 3, only the third is selected.
            if (doctorResp.getQueueNum() == 0) {//闲
                tvXian.setTextColor(mContext.getResources().getColor(R.color.white));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvXian.setSelected(true);
                tvMang.setSelected(false);
                tvFanmang.setSelected(false);

            } else if (doctorResp.getQueueNum() >= 1 && doctorResp.getQueueNum() <= 2) {//忙
                tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.white));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvXian.setSelected(false);
                tvMang.setSelected(true);
                tvFanmang.setSelected(false);
            } else if (doctorResp.getQueueNum() > 2) {//繁忙
                tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.white));
                tvXian.setSelected(false);
                tvMang.setSelected(false);
                tvFanmang.setSelected(true);
            } else {
                // Only a negative queue count reaches here, leaving all three labels gray and
                // unselected.
                tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvXian.setSelected(false);
                tvMang.setSelected(false);
                tvFanmang.setSelected(false);
            }
        } else {
            // Any other isonline value shows no queue level.
            tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
            tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
            tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
            tvXian.setSelected(false);
            tvMang.setSelected(false);
            tvFanmang.setSelected(false);
        }
    }
}
