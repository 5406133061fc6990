/*
 * Builds one row per doctor for a ListLayout, showing the name, hospital, online state icon, text
 * and video consult prices, the avatar and a follow toggle. Tapping the toggle while logged in
 * calls collectDoctor, which sends the doctor's member name to the server. On success it flips the
 * bean's is_favorite flag and the button's look, then posts an AttentionDoctorEvent. Tapping while
 * logged out opens the login screen instead.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.model.event.AttentionDoctorEvent;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class SearchCunZhanAdapter extends ListLayoutBaseAdapter<SearchDataResp.SearchDataBean> {
    Context mContext;
    public SearchCunZhanAdapter(Context context, List<SearchDataResp.SearchDataBean> list) {
        super(context, list);
        mContext=context;
    }

    @Override
    public View getView(int position) {
        // A new view is inflated for every position with no parent and no reuse; getCount follows
        // the list's size.
        View view = getLayoutInflater().inflate(R.layout.cunzhan_item_layout, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(view);
        convert(viewHolder, list.get(position));
        return viewHolder.getConvertView();
    }
    @Override
    public int getCount() {
        return list.size();
    }
    protected void convert(final ViewHolderUtil baseViewHolder, final SearchDataResp.SearchDataBean doctorResp) {
        ImageView ivDocState = baseViewHolder.getView(R.id.iv_doctor_state);
        // An empty name or hospital is shown as an empty string.
        baseViewHolder.setText(R.id.tv_doc_name, StringUtil.isNotEmpty(doctorResp.getName())?doctorResp.getName():"");
        baseViewHolder.setText(R.id.tv_hos,StringUtil.isNotEmpty(doctorResp.getHosname())?doctorResp.getHosname():"");
        TextView tvTuwen=baseViewHolder.getView(R.id.tv_tuwen_price);
        TextView tvVideo=baseViewHolder.getView(R.id.tv_video_price);
        ivDocState.setVisibility(View.VISIBLE);
        // The state is compared after trimming: "0" shows the online icon, "1" the left icon, and
        // any other value the offline icon.
        if("0".equals(doctorResp.getIsonline().trim())){
            ivDocState.setImageResource(R.drawable.doc_online_icon);
        }else if("1".equals(doctorResp.getIsonline().trim())) {
            ivDocState.setImageResource(R.drawable.doc_left_icon);
        }else {
            ivDocState.setImageResource(R.drawable.doc_offline_icon);
        }
        // The text consult price shows only when isrefer matches DIAGNOSE_CONSULT as a string. A
        // price of "0" or "0.00" parses to 0 and shows the free label, "30" shows "30元", and an
        // empty price also shows the free label.
        if ((""+YytBussConstant.DIAGNOSE_CONSULT).equals(doctorResp.getIsrefer())){
            baseViewHolder.setVisible(R.id.tv_tuwen_price,true);
            baseViewHolder.setVisible(R.id.tv_tuwen,true);
            if (StringUtil.isNotEmpty(doctorResp.getRefer_price())){
                tvTuwen.setText(Double.parseDouble(doctorResp.getRefer_price())==0?OriginalApplication.resources().getString(R.string.free):doctorResp.getRefer_price() + "元");
            }else {
                tvTuwen.setText(OriginalApplication.resources().getString(R.string.free));
            }
        }else {
            baseViewHolder.setVisible(R.id.tv_tuwen_price,false);
            // The label is made INVISIBLE rather than GONE, so it keeps its space in the row.
            baseViewHolder.getView(R.id.tv_tuwen).setVisibility(View.INVISIBLE);
        }
        // Same rule for video, using video_enable and video_price.
        if ((""+YytBussConstant.DIAGNOSE_CONSULT).equals(doctorResp.getVideo_enable())){
            baseViewHolder.setVisible(R.id.tv_video_price,true);
            baseViewHolder.setVisible(R.id.tv_video,true);
            if (StringUtil.isNotEmpty(doctorResp.getVideo_price())){
                tvVideo.setText(Double.parseDouble(doctorResp.getVideo_price())==0?OriginalApplication.resources().getString(R.string.free):doctorResp.getVideo_price() + "元");
            }else {
                tvVideo.setText(OriginalApplication.resources().getString(R.string.free));
            }

        }else {
            baseViewHolder.setVisible(R.id.tv_video_price,false);
            baseViewHolder.getView(R.id.tv_video).setVisibility(View.INVISIBLE);
        }
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorResp.getAvatar()), (ImageView) baseViewHolder.getView(R.id.iv_doctor_icon),
                R.mipmap.cunyi_icon);
        final TextView tv_select = baseViewHolder.getView(R.id.tv_video_diag);
        // An is_favorite of 0 shows the follow text in the primary color with the button
        // unselected; any other value shows the followed text in the info color with the button
        // selected.
        if (doctorResp.getIs_favorite() == 0) {
            tv_select.setText("关注");
            tv_select.setTextColor(mContext.getResources().getColor(R.color.day_colorPrimary));
            tv_select.setSelected(false);
        } else {
            tv_select.setText("已关注");
            tv_select.setTextColor(mContext.getResources().getColor(R.color.day_infoTextColor));
            tv_select.setSelected(true);
        }
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonAppHolder.CacheData.isLogin()) {
                    // The bean's is_favorite is read at tap time, so "2" is sent when not yet
                    // followed and "1" when followed. After a successful toggle, the next tap
                    // therefore sends the other value.
                    collectDoctor(doctorResp, doctorResp.getIs_favorite() == 0 ? "2" : "1", AttentionDoctorEvent.sScanCodeFavType + "", tv_select);
                } else {
                    IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }
    /**
     * 关注医生
     */
    public void collectDoctor(final SearchDataResp.SearchDataBean doctorResp, final String favoriteType, String favType, final TextView textView) {

        HttpFactory.getCommonApi().getCollectDoctor(doctorResp.getMember_name(), favoriteType,favType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // The flip is decided from the bean's current flag, not from the response
                        // body, and the bean is updated so later taps and redraws use the new
                        // state.
                        if (doctorResp.getIs_favorite() == 0) {
                            textView.setText("已关注");
                            doctorResp.setIs_favorite(1);
                            textView.setTextColor(mContext.getResources().getColor(R.color.day_infoTextColor));
                            textView.setSelected(true);
                            ToastUtil.shortShow("关注医生成功");
                        } else {
                            textView.setText("关注");
                            textView.setTextColor(mContext.getResources().getColor(R.color.day_colorPrimary));
                            textView.setSelected(false);
                            doctorResp.setIs_favorite(0);
                            ToastUtil.shortShow("已对医生取消关注");
                        }
                        // Posted after either branch so that subscribers can refresh their own
                        // follow state.
                        EventBus.getDefault().post(new AttentionDoctorEvent(AttentionDoctorEvent.sScanCodeFavType));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
