/*
 * Binds each TuWenHisBean.DataBean to a list row showing the doctor's picture, name, profession,
 * expert text, hospital, department, time and recipe count. Each row has two recipe buttons, one
 * for getWestern_recipe and one for getHerbs_recipe, and a button is shown only when its list has
 * at least one entry. Tapping a recipe button turns that list into BingliResp.Chufang objects and
 * opens ChufangActivity with them. Two other taps open BinglibenActivity for the item's apply id,
 * and TeamDoctorDetailActivity for its doctor id.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaceToFaceRecipeAdapter extends BaseQuickAdapter<TuWenHisBean.DataBean> {

    Context mContext;
    /**
     * Shared by all rows and reassigned at the start of each recipe click. It only ever holds the
     * list of the button tapped most recently.
     */
    List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> recipeSimpleInfo;

    public FaceToFaceRecipeAdapter(int layoutResId, List<TuWenHisBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TuWenHisBean.DataBean faceToFaceResp) {

        // These visibilities are set on every bind, because a recycled row view keeps whatever
        // state an earlier item left on it.
        baseViewHolder.setVisible(R.id.tv_no_chufang,false);
        baseViewHolder.setVisible(R.id.tv_have_chufang,true);
        baseViewHolder.setVisible(R.id.tv_chufangs,true);
        ImageView iv_doctor_icon = (ImageView) baseViewHolder.getView(R.id.iv_doctor_icon);
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(faceToFaceResp.getHeadPic()), iv_doctor_icon,R.mipmap.cunyi_icon);
        baseViewHolder.setText(R.id.tv_doctor_name, faceToFaceResp.getDoctorName());
        // The count is followed by a fixed suffix, so a recipe count of 3 is shown as "3" plus
        // that suffix.
        baseViewHolder.setText(R.id.tv_chufangs, faceToFaceResp.getRecipeNum() + "张");

        TextView tv_position = (TextView) baseViewHolder.getView(R.id.tv_position);
        TextView tv_chufang_click = (TextView) baseViewHolder.getView(R.id.tv_chufang_click);
        TextView tv_chufang_cm = (TextView) baseViewHolder.getView(R.id.tv_chufang_cm);
        // The text is cleared when the profession is empty, so a recycled row does not keep the
        // previous doctor's profession.
        if (StringUtil.isNotEmpty(faceToFaceResp.getProfession())) {
            tv_position.setText(faceToFaceResp.getProfession());
        } else {
            tv_position.setText("");
        }

        // The whole ll_expert container is hidden when there is no expert text, not just the text
        // view.
        if (StringUtil.isNotEmpty(faceToFaceResp.getExpert())) {
            baseViewHolder.setText(R.id.tv_expert,faceToFaceResp.getExpert());
            baseViewHolder.setVisible(R.id.ll_expert,true);
        }else {
            baseViewHolder.setVisible(R.id.ll_expert,false);
        }

        baseViewHolder.setText(R.id.tv_hos_name,faceToFaceResp.getHos_name());
        baseViewHolder.setText(R.id.tv_keshi,faceToFaceResp.getDeptName());

        baseViewHolder.setText(R.id.tv_date,faceToFaceResp.getCrTime());


        View tv_bingliben_click = baseViewHolder.getView(R.id.tv_bingliben_click);
        // Both lists are captured as finals so the click listeners below can read them. A null or
        // empty list hides its button.
        final List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> listCm = faceToFaceResp.getHerbs_recipe();
        final List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> listWest = faceToFaceResp.getWestern_recipe();
        if(listCm != null && listCm.size()>0){
            tv_chufang_cm.setVisibility(View.VISIBLE);
        }else {
            tv_chufang_cm.setVisibility(View.GONE);
        }

        if(listWest != null && listWest.size()>0){
            tv_chufang_click.setVisibility(View.VISIBLE);
        }else {
            tv_chufang_click.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it always acts on the item currently bound to
        // the row.
        tv_chufang_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recipeSimpleInfo = faceToFaceResp.getWestern_recipe();
                List<BingliResp.Chufang> chufang = new ArrayList<>();
                // Each recipe entry becomes one Chufang. Type 1 gets the first label and any other
                // type gets the second, so types [1, 2] map to ("1", first label) and ("2", second
                // label).
                if (recipeSimpleInfo.size() > 0) {
                    for (int i = 0; i < recipeSimpleInfo.size(); i++) {
                        BingliResp bingliBean = new BingliResp();
                        // Chufang is an inner class of BingliResp, so each one needs an enclosing
                        // BingliResp instance, and a new instance is made per entry.
                        BingliResp.Chufang chufang1 = bingliBean.new Chufang();
                        chufang1.setRecipe_code(recipeSimpleInfo.get(i).getCode());
                        chufang1.setType(String.valueOf(recipeSimpleInfo.get(i).getType()));
                        if (recipeSimpleInfo.get(i).getType() == 1) {
                            chufang1.setTypeName("西药");
                        } else {
                            chufang1.setTypeName("中药");
                        }
                        chufang.add(chufang1);
                    }
                }
                Bundle bundleChufang = new Bundle();
                bundleChufang.putString("fromActivity","system_msg_activity");
                // recipe_code carries only the first entry's code, while chufangInfo carries the
                // whole converted list.
                bundleChufang.putString("recipe_code",listWest.get(0).getCode());
                bundleChufang.putString("applyID",faceToFaceResp.getApplyId());
                // The cast is needed because putSerializable takes a Serializable, and ArrayList
                // implements it.
                bundleChufang.putSerializable("chufangInfo", (Serializable) chufang);
                bundleChufang.putBoolean("linsi_content", true);
                // is_chinese_medicine depends only on the item's type being "20", not on which of
                // the two buttons was tapped.
                bundleChufang.putBoolean("is_chinese_medicine", "20".equals(faceToFaceResp.getType())?true:false);
                IntentUtil.startActivity(mContext,new Intent(mContext, ChufangActivity.class).putExtras(bundleChufang));
            }
        });

        // Mirrors the western-recipe listener, reading getHerbs_recipe for the list and listCm for
        // the first code.
        tv_chufang_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recipeSimpleInfo = faceToFaceResp.getHerbs_recipe();
                List<BingliResp.Chufang> chufang = new ArrayList<>();
                if (recipeSimpleInfo.size() > 0) {
                    for (int i = 0; i < recipeSimpleInfo.size(); i++) {
                        BingliResp bingliBean = new BingliResp();
                        BingliResp.Chufang chufang1 = bingliBean.new Chufang();
                        chufang1.setRecipe_code(recipeSimpleInfo.get(i).getCode());
                        chufang1.setType(String.valueOf(recipeSimpleInfo.get(i).getType()));
                        if (recipeSimpleInfo.get(i).getType() == 1) {
                            chufang1.setTypeName("西药");
                        } else {
                            chufang1.setTypeName("中药");
                        }
                        chufang.add(chufang1);
                    }
                }
                Bundle bundleChufang = new Bundle();
                bundleChufang.putString("fromActivity","system_msg_activity");
                bundleChufang.putString("recipe_code",listCm.get(0).getCode());
                bundleChufang.putString("applyID",faceToFaceResp.getApplyId());
                bundleChufang.putSerializable("chufangInfo", (Serializable) chufang);
                bundleChufang.putBoolean("linsi_content", true);
                bundleChufang.putBoolean("is_chinese_medicine", "20".equals(faceToFaceResp.getType())?true:false);
                IntentUtil.startActivity(mContext,new Intent(mContext, ChufangActivity.class).putExtras(bundleChufang));
            }
        });


        // The apply id is the only item-specific value sent; every other extra is a constant.
        tv_bingliben_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BinglibenActivity.class);
                intent.putExtra("applyID", faceToFaceResp.getApplyId());
                intent.putExtra("isFromVideo", true);
                //是否来自电子处方
                intent.putExtra("from_erecipe", true);
                //是否来自面对面处方
                intent.putExtra("f2f_user", "");

                IntentUtil.startActivity(mContext, intent);
            }
        });

        // The doctor id is sent under the key "doctorname" with is_expert set to 0. This listener
        // uses mContext.startActivity directly, unlike the other listeners, which use IntentUtil.
        iv_doctor_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctorname", faceToFaceResp.getDoctorId());
                bundle.putSerializable("is_expert",0);
                Intent intentDetailDocs = new Intent(mContext, TeamDoctorDetailActivity.class);
                intentDetailDocs.putExtras(bundle);
                mContext.startActivity(intentDetailDocs);
            }
        });
    }
}
