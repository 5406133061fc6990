/*
 * Builds one row per recipe of an order. Each row shows the recipe code and a collapsible list of
 * its drugs, which opens or closes when the header is tapped. The isCm flag picks the drug item
 * layout and which text field gets which value. In that mode, recipe_type decides whether the
 * specification is shown.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;

import java.util.List;

/**
 * 处方信息
 */
public class BuySuccessViewAdapter extends ListLayoutBaseAdapter<DoctorTeamOrderResp.RecipeListBean> {
    private Context mContext;
    /**
     * When true, selects the drug_cm_detail_item layout and puts the unit price before the
     * quantity.
     */
    private boolean isCm;
    private String recipe_type;

    public BuySuccessViewAdapter(Context context, List<DoctorTeamOrderResp.RecipeListBean> list,String recipe_type, boolean isCm) {
        super(context, list);
        this.mContext = context;
        this.isCm = isCm;
        this.recipe_type = recipe_type;
    }

    @Override
    public View getView(final int position) {
        // A fresh view is inflated for every position with no reuse, so each row starts from the
        // layout's defaults.
        View view = getLayoutInflater().inflate(R.layout.recipe_item_detail_layout, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(view);
        convert(viewHolder, list.get(position));
        return viewHolder.getConvertView();
    }


    private void convert(ViewHolderUtil viewHolder, DoctorTeamOrderResp.RecipeListBean dataBean) {// 绑定信息
        final LinearLayout llDetail = viewHolder.getView(R.id.ll_detail);
        final ImageView ivArrow = viewHolder.getView(R.id.iv_down_arrow);
        // The arrow's selected state is the only record of whether the row is expanded. It starts
        // unselected, and each tap flips it and shows or hides the detail list to match.
        ivArrow.setSelected(false);
        TextView tvInfo = viewHolder.getView(R.id.tv_bianhao_info);
        CheckBox cbRecipe = viewHolder.getView(R.id.cb_recipe);
        // The checkbox in the shared item layout is hidden here.
        cbRecipe.setVisibility(View.GONE);
        tvInfo.setText(dataBean.getRecipe_code());
        initData(llDetail, dataBean);
        viewHolder.getView(R.id.ll_recipe_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivArrow.setSelected(!ivArrow.isSelected());
                llDetail.setVisibility(ivArrow.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initData(LinearLayout ll, DoctorTeamOrderResp.RecipeListBean bean) {
        int drugSize = bean.getDrugs().size();
        // Clearing first keeps drugs from being added twice if the same container is filled again.
        ll.removeAllViews();
        for (int i = 0; i < drugSize; i++) {

            DoctorTeamOrderResp.RecipeListBean.DrugsBean drug = bean.getDrugs().get(i);
            View view;
            if (isCm) {
                view = View.inflate(mContext, R.layout.drug_cm_detail_item, null);
            } else {
                view = View.inflate(mContext, R.layout.drug_detail_item, null);
            }
            TextView tv_drug_name = view.findViewById(R.id.tv_drug_name);
            TextView tv_drug_model = view.findViewById(R.id.tv_drug_model);
            TextView tv_drug_size = view.findViewById(R.id.tv_drug_size);
            TextView tv_drug_price = view.findViewById(R.id.tv_drug_price);

            if (isCm) {
                // Numbering starts at 1. The size field shows the unit price and the price field
                // the quantity: price 0.3, unit g and quantity 10 give "0.3元/g" and "10g". The
                // specification appears only when recipe_type is "2".
                tv_drug_name.setText((i + 1) + "." + drug.getDrug_name());
                if("2".equals(recipe_type)){
                    tv_drug_model.setVisibility(View.VISIBLE);
                    tv_drug_model.setText(drug.getSpecification());
                    tv_drug_size.setText(drug.getDrug_price() + "元/" + drug.getDrug_unit());
                    tv_drug_price.setText(drug.getDrug_qty() + drug.getDrug_unit());

                }else{
                    tv_drug_model.setVisibility(View.GONE);
                    tv_drug_size.setText(drug.getDrug_price() + "元/" + drug.getDrug_unit());
                    tv_drug_price.setText(drug.getDrug_qty() + drug.getDrug_unit());
                }
            } else {
                // This layout swaps the two fields: the size field gets quantity with unit, the
                // price field gets the unit price, and the specification is always set.
                tv_drug_name.setText((i + 1) + "." + drug.getDrug_name());
                tv_drug_model.setText(drug.getSpecification());
                tv_drug_size.setText(drug.getDrug_qty() + drug.getDrug_unit());
                tv_drug_price.setText(drug.getDrug_price() + "元/" + drug.getDrug_unit());
            }

            ll.addView(view);
        }
    }
}
