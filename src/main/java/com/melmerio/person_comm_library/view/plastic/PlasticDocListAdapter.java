/*
 * Binds each doctor record into a recycler row: name, title, specialty, rating, department,
 * hospital, consult options with prices, avatar and online state. Most labels get their visibility
 * set in both branches of their check. Because rows are reused, this keeps one doctor's hidden
 * label from carrying over to the next. The rating passes through setTextSize, which gives it a
 * fractional part drawn at a fixed size.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.List;

public class PlasticDocListAdapter extends BaseQuickAdapter<DoctorResp> {

    public PlasticDocListAdapter(int layoutResId, List<DoctorResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DoctorResp doctorResp) {

        baseViewHolder.setText(R.id.doctor_name, doctorResp.getName());
        baseViewHolder.setText(R.id.profession, doctorResp.getProfession());
        baseViewHolder.setText(R.id.doctor_expert, "擅长: " + doctorResp.getExpert());
        final TextView tvStar = (TextView) baseViewHolder.getView(R.id.tv_star_score);
        tvStar.setVisibility(View.VISIBLE);
        // The rating shows only when it is present and is not exactly the string "0". For example,
        // "0.0" and "4" are both still shown.
        if (StringUtil.isNotEmpty(doctorResp.getComment_avg()) && !"0".equals(doctorResp.getComment_avg())) {
            tvStar.setText(setTextSize(doctorResp.getComment_avg()));
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(doctorResp.getDept_name1())) {
            baseViewHolder.setText(R.id.departments_nameid, doctorResp.getDept_name1());
            baseViewHolder.setVisible(R.id.departments_nameid, true);
        } else {
            baseViewHolder.setVisible(R.id.departments_nameid, false);
        }

        // With a branch hospital name, that name fills the hospital label, and the remark is added
        // in parentheses only when it is non-empty.
        if (StringUtil.isNotEmpty(doctorResp.getBranch_hosname())) {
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
            // With no hospital name at all, the label is hidden and the specialty line's top
            // padding is set to zero, keeping its left, right and bottom padding. The check skips
            // the call when the top padding is already zero.
            if (StringUtil.isEmpty(doctorResp.getHos_name())) {
                baseViewHolder.setVisible(R.id.hos_name, false);
                View doctorExpert = baseViewHolder.getView(R.id.doctor_expert);
                if (doctorExpert.getPaddingTop() >0) {
                    doctorExpert.setPadding(doctorExpert.getPaddingLeft(),0,doctorExpert.getPaddingRight(),doctorExpert.getPaddingBottom());
                }
            }
        }


        // The video consult label and price show only when the flag equals
        // YytBussConstant.DIAGNOSE_CONSULT.
        if (doctorResp.getVideo_consult() == YytBussConstant.DIAGNOSE_CONSULT) {
            baseViewHolder.setVisible(R.id.tv_video_text, true);
            // The fee is parsed as a float, so "0" and "0.00" both show the free label. A null fee
            // throws NullPointerException, and a non-numeric one throws NumberFormatException.
            if (Float.valueOf(doctorResp.getVconsult_fee()) == 0) {
                baseViewHolder.setText(R.id.tv_video_text, "免费");
            } else {
                baseViewHolder.setText(R.id.tv_video_text, doctorResp.getVconsult_fee());
            }
            baseViewHolder.setVisible(R.id.tv_video, true);

        } else {
            baseViewHolder.setVisible(R.id.tv_video_text, false);
            baseViewHolder.setVisible(R.id.tv_video, false);
        }

        // Follows the same pattern for the text consult, but the hidden state is INVISIBLE, so the
        // label keeps its space in the row.
        if (doctorResp.getPrivate_consult() == YytBussConstant.DIAGNOSE_CONSULT) {
            baseViewHolder.getView(R.id.tv_tuwen).setVisibility(View.VISIBLE);
            if (Float.valueOf(doctorResp.getPconsult_fee()) == 0) {
                baseViewHolder.setText(R.id.tv_tuwen, "免费");
            } else {
                baseViewHolder.setText(R.id.tv_tuwen, doctorResp.getPconsult_fee());
            }

        } else {
            baseViewHolder.getView(R.id.tv_tuwen).setVisibility(View.INVISIBLE);
        }

        // The avatar path becomes a full URL through the cached app data, with
        // default_doctor_loading_icon as the fallback.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorResp.getImages()), (ImageView) baseViewHolder.getView(R.id.doctor_imgicon), R.drawable.default_doctor_loading_icon);

        baseViewHolder.setVisible(R.id.doctor_state, true);

        // After trimming, "0" and "1" each get their own icon and any other value shows the
        // offline icon. A null isonline throws on trim.
        if ("0".equals(doctorResp.getIsonline().trim())) {//在线
            ((ImageView)baseViewHolder.getView(R.id.doctor_state)).setImageResource(R.drawable.doc_online_icon);
        } else if ("1".equals(doctorResp.getIsonline().trim())) {
            ((ImageView)baseViewHolder.getView(R.id.doctor_state)).setImageResource(R.drawable.doc_left_icon);
        } else {
            ((ImageView)baseViewHolder.getView(R.id.doctor_state)).setImageResource(R.drawable.doc_offline_icon);
        }
    }


    /**
     * Returns the rating with its digits after the first dot drawn by AbsoluteSizeSpan(30), which
     * is in pixels since no dip flag is passed. For example, "4" becomes "4.0" with the span over
     * "0", and "4.5" spans "5". "4." already has a dot, so nothing is appended and the span is
     * empty.
     */
    private CharSequence setTextSize(String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        if (!str.contains(".")) {
            ssb.append(".0");
        }
        int point_index = ssb.toString().indexOf(".");
        AbsoluteSizeSpan sizeSpanSmall = new AbsoluteSizeSpan(30);
        ssb.setSpan(sizeSpanSmall, point_index + 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
