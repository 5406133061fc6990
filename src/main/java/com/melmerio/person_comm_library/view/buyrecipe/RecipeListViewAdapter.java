/*
 * Builds the rows of a prescription list. Each row shows a recipe code and a collapsible panel
 * that lists the recipe's drugs. Binding a row also marks its recipe as checked and reports it to
 * a price listener. getView inflates a new row and hands it to convert, which wires the expand
 * toggle and the price callbacks. initData then fills the drug panel with one inflated sub-view
 * per drug, and the drug's type and recipe_type decide the layout and text.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;

import java.util.List;

public class RecipeListViewAdapter extends ListLayoutBaseAdapter<ChufangBeanv2.DataBean> {
    Context mContext;
    RefreshPriceListener mRefreshPriceListener;
    /**
     * Only compared with "2" in initData. The three-argument constructor leaves it null, so
     * Chinese-medicine rows then take the branch that hides the specification line.
     */
    String recipe_type;

    public RecipeListViewAdapter(Context context, List<ChufangBeanv2.DataBean> list, RefreshPriceListener refreshPriceListener) {
        super(context, list);
        this.mContext = context;
        this.mRefreshPriceListener = refreshPriceListener;
    }

    public RecipeListViewAdapter(Context context, List<ChufangBeanv2.DataBean> list, String recipe_type, RefreshPriceListener refreshPriceListener) {
        super(context, list);
        this.mContext = context;
        this.recipe_type = recipe_type;
        this.mRefreshPriceListener = refreshPriceListener;
    }

    @Override
    public View getView(int position) {
        // Each call inflates a new row with no parent and no reuse, so each call also reruns
        // convert and its price callback for that position.
        View convertView = getLayoutInflater().inflate(R.layout.recipe_item_detail_layout, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(convertView);
        convert(viewHolder, list.get(position));
        return viewHolder.getConvertView();
    }

    private void convert(ViewHolderUtil viewHolder, final ChufangBeanv2.DataBean dataBean) {
        final LinearLayout llDetail = viewHolder.getView(R.id.ll_detail);
        final ImageView ivArrow = viewHolder.getView(R.id.iv_down_arrow);
        // Rows start with the arrow unselected, and the arrow's selected flag is the only record
        // of whether the detail panel is open.
        ivArrow.setSelected(false);
        TextView tvInfo = viewHolder.getView(R.id.tv_bianhao_info);
        final CheckBox cb = viewHolder.getView(R.id.cb_recipe);
        tvInfo.setText(dataBean.getRecipe_code());

        initData(llDetail, dataBean);

        viewHolder.getView(R.id.ll_recipe_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the arrow and then reading it back keeps arrow and panel in step:
                // selected shows the panel, and unselected removes it from layout with GONE.
                ivArrow.setSelected(!ivArrow.isSelected());
                int visible = ivArrow.isSelected() ? View.VISIBLE : View.GONE;
                llDetail.setVisibility(visible);
            }
        });

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataBean.setChecked(isChecked);
                mRefreshPriceListener.refreshPrice(dataBean);
            }
        });

        // The checkbox is hidden and the bean is forced to checked, so every bound recipe counts
        // toward the price. The refreshPrice call below reports it once per getView call.
        cb.setVisibility(View.GONE);
        dataBean.setChecked(true);
        mRefreshPriceListener.refreshPrice(dataBean);
    }

    private void initData(LinearLayout ll, ChufangBeanv2.DataBean bean) {
        int drugSize = bean.getDrugs().size();
        // Clearing first leaves the panel holding exactly one sub-view per drug, in list order.
        ll.removeAllViews();

        // Type "2" selects the Chinese-medicine layout and text format for every drug of this
        // recipe.
        boolean isCM = "2".equals(bean.getType());
        for (int i = 0; i < drugSize; i++) {
            ChufangBeanv2.DataBean.DrugsBean drug = bean.getDrugs().get(i);
            View view;
            if (isCM) {
                // 中药
                view = View.inflate(mContext, R.layout.drug_cm_detail_item, null);
            } else {
                // 西药
                view = View.inflate(mContext, R.layout.drug_detail_item, null);
            }
            TextView tv_drug_name = (TextView) view.findViewById(R.id.tv_drug_name);
            TextView tv_drug_model = (TextView) view.findViewById(R.id.tv_drug_model);
            TextView tv_drug_size = (TextView) view.findViewById(R.id.tv_drug_size);
            TextView tv_drug_price = (TextView) view.findViewById(R.id.tv_drug_price);

            if (isCM) {
                // Numbering starts at 1, so the first drug named X shows as "1.X".
                // Chinese-medicine rows put the unit price in the size field and the dosage in the
                // price field: price 3.5, dosage 10 and unit g give "3.5元/g" and "10g".
                tv_drug_name.setText((i + 1) + "." + drug.getDrug_name());
                if ("2".equals(recipe_type)) {
                    tv_drug_model.setVisibility(View.VISIBLE);
                    tv_drug_model.setText(drug.getSpecification());
                    tv_drug_size.setText(drug.getPrice() + "元/" + drug.getDosage_unit());
                    tv_drug_price.setText(drug.getDosage() + drug.getDosage_unit());
                } else {
                    tv_drug_model.setVisibility(View.GONE);
                    tv_drug_size.setText(drug.getPrice() + "元/" + drug.getDosage_unit());
                    tv_drug_price.setText(drug.getDosage() + drug.getDosage_unit());
                }
            } else {
                // Western-drug rows show quantity and unit price per buy unit: buy count 2 with
                // unit box gives "2box", and price 12.5 gives "12.5元/box".
                tv_drug_name.setText((i + 1) + "." + drug.getDrug_name());
                tv_drug_model.setText(drug.getSpecification());
                tv_drug_size.setText(drug.getBuy_count() + drug.getBuy_unit());
                tv_drug_price.setText(drug.getPrice() + "元/" + drug.getBuy_unit());
            }

            ll.addView(view);
        }

    }



    /**
     * Called with the recipe each time a row is bound or its checkbox changes, after the recipe's
     * checked flag is set.
     */
    public interface RefreshPriceListener {
        void refreshPrice(ChufangBeanv2.DataBean resp);
    }
}
