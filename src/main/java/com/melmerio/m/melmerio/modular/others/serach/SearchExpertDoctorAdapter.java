/*
 * Binds expert-doctor search results into rows of a ListLayout; SearchExpertDoctorViewHelper uses
 * it when its isExpert flag is set. getView inflates a fresh doc_diagnose_new_item row for each
 * position, and convert fills it with the name, hospital, title, department, two optional
 * consultation prices and the avatar. Each price is shown only when its service flag equals the
 * text form of YytBussConstant.DIAGNOSE_CONSULT. An empty price, or one that parses to zero, shows
 * the free string.
 */
package com.melmerio.m.melmerio.modular.others.serach;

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
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;

import java.util.List;

public class SearchExpertDoctorAdapter extends ListLayoutBaseAdapter<SearchDataResp.SearchDataBean> {
        Context mContext;

        public SearchExpertDoctorAdapter(Context context, List<SearchDataResp.SearchDataBean> list) {
            super(context, list);
            mContext = context;
        }

        @Override
        public View getView(int position) {
            // A new row is inflated on every call, because this getView signature passes no
            // existing view to reuse.
            View itemView = getLayoutInflater().inflate(R.layout.doc_diagnose_new_item, null);
            ViewHolderUtil viewHolder = new ViewHolderUtil(itemView);
            convert(viewHolder, list.get(position));
            return viewHolder.getConvertView();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        protected void convert(ViewHolderUtil baseViewHolder, SearchDataResp.SearchDataBean doctorResp) {
            ImageView ivDocState = baseViewHolder.getView(R.id.iv_doctor_state);
            baseViewHolder.setText(R.id.tv_doc_name, doctorResp.getName());
            baseViewHolder.setText(R.id.tv_hos, doctorResp.getHosname());
            baseViewHolder.setText(R.id.tv_doc_pro, doctorResp.getProfession());
            baseViewHolder.setText(R.id.tv_expert_detail, doctorResp.getExpert());
            // The department is written as "" when StringUtil.isNotEmpty rejects it.
            baseViewHolder.setText(R.id.tv_dept, StringUtil.isNotEmpty(doctorResp.getDeptname()) ? doctorResp.getDeptname() : "");
            baseViewHolder.setText(R.id.tv_super_doctor, "推荐专家");
            // The recommended-expert label gets its text but is hidden on every row here.
            baseViewHolder.setVisible(R.id.tv_super_doctor, false);
            baseViewHolder.setText(R.id.tv_dept, StringUtil.isNotEmpty(doctorResp.getDeptname()) ? doctorResp.getDeptname() : "");
            TextView tvTuwen = baseViewHolder.getView(R.id.tv_tuwen_price);
            TextView tvVideo = baseViewHolder.getView(R.id.tv_video_price);
            // The flag is compared as text: prefixing "" turns the constant into a String, so a
            // constant of 1 matches only the exact string "1". A null flag fails equals, which
            // hides both picture-text views.
            if (("" + YytBussConstant.DIAGNOSE_CONSULT).equals(doctorResp.getIsrefer())) {//是否开启图文会诊服务
                baseViewHolder.setVisible(R.id.tv_tuwen_price, true);
                baseViewHolder.setVisible(R.id.tv_tuwen, true);
                if (StringUtil.isNotEmpty(doctorResp.getRefer_price())) {
                    // A non-empty price is parsed as a double, so "0" and "0.00" both show the
                    // free string, while "30" shows "30元". The price text must be numeric for
                    // Double.parseDouble to succeed.
                    tvTuwen.setText(Double.parseDouble(doctorResp.getRefer_price()) == 0 ? OriginalApplication.resources().getString(R.string.free) : doctorResp.getRefer_price() + "元");
                } else {
                    // An empty or null price is also shown as free.
                    tvTuwen.setText(OriginalApplication.resources().getString(R.string.free));
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_tuwen_price, false);
                baseViewHolder.setVisible(R.id.tv_tuwen, false);
            }
            // Applies the same rule as the picture-text price above to the video flag and price.
            if (("" + YytBussConstant.DIAGNOSE_CONSULT).equals(doctorResp.getVideo_enable())) {//是否开启视频会诊服务
                baseViewHolder.setVisible(R.id.tv_video_price, true);
                baseViewHolder.setVisible(R.id.tv_video, true);
                if (StringUtil.isNotEmpty(doctorResp.getVideo_price())) {
                    tvVideo.setText(Double.parseDouble(doctorResp.getVideo_price()) == 0 ? OriginalApplication.resources().getString(R.string.free) : doctorResp.getVideo_price() + "元");
                } else {
                    tvVideo.setText(OriginalApplication.resources().getString(R.string.free));
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_video_price, false);
                baseViewHolder.setVisible(R.id.tv_video, false);
            }
            // The avatar value goes through PersonAppHolder.CacheData.getUserInfoHeadPicUrl before
            // it is loaded, with default_doctor_loading_icon as the placeholder.
            GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorResp.getAvatar()), baseViewHolder.getView(R.id.iv_doctor_icon), R.drawable.default_doctor_loading_icon);
            // The status icon is set invisible before its drawable is chosen.
            ivDocState.setVisibility(View.INVISIBLE);
            // The code is trimmed before matching, so " 0 " counts as "0". The values "0" and "1",
            // and any other value, each select a different drawable.
            if ("0".equals(doctorResp.getIsonline().trim())) {
                ivDocState.setImageResource(R.drawable.doc_online_icon);
            } else if ("1".equals(doctorResp.getIsonline().trim())) {
                ivDocState.setImageResource(R.drawable.doc_left_icon);
            } else {
                ivDocState.setImageResource(R.drawable.doc_offline_icon);
            }
        }
    }
