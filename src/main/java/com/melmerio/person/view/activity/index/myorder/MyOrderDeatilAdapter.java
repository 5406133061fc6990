/*
 * Binds each order to an order_list_item row showing its time, status name, item count with total,
 * two action buttons and a nested list of its goods. The status, pay type and distribution status
 * strings decide which buttons show and what they say. The go-pay button can open a confirmation
 * dialog whose confirm action launches an external app by package name. Goods rows are drawn by
 * the inner DrugAdapter, with one new instance per bound order.
 */
package com.melmerio.person.view.activity.index.myorder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

import java.util.List;

public class MyOrderDeatilAdapter extends BaseQuickAdapter<OrderResp> {
    /**
     * Used for dialogs, for starting the external app and for the goods adapter.
     */
    Context mContext;
    String type;

    public MyOrderDeatilAdapter(int layoutResId, List<OrderResp> data, Context context, String _type) {
        super(layoutResId, data);
        this.mContext = context;
        this.type = _type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderResp orderResp) {
        baseViewHolder.setText(R.id.tv_order_time, OriginalApplication.resources().getString(R.string.order_time) + orderResp.getCreate_time());
        baseViewHolder.setText(R.id.tv_order_state, orderResp.getStatus_name());
        // Combines the goods list size and the real amount. For example, 3 goods with a real
        // amount of 59.00 give "共3件商品  合计：￥59.00".
        baseViewHolder.setText(R.id.tv_order_price, "共" + orderResp.getGoods().size() + "件商品  合计：￥" + orderResp.getReal_amount());
        final TextView tvGoPay = baseViewHolder.getView(R.id.tv_go_pay);
        final TextView tvCancelPay = baseViewHolder.getView(R.id.tv_cancel_pay);
        // Listeners are set again on every bind because rows are recycled. The final orderResp
        // captured here is the order bound at this moment.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when status is "1" and pay type is neither "14" nor "-1";
                // in every other case the tap does nothing.
                if ("1".equals(orderResp.getStatus()) && !"14".equals(orderResp.getPay_type()) && !"-1".equals(orderResp.getPay_type())) {
                    DialogUtil.getCenterMessageDialog(mContext, "提示", OriginalApplication.resources().getString(R.string.weixin_pay),0x00, new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickSure() {
                            getWeiXinApp();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                }
            }
        });
        tvCancelPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The branches are tested in order and the first match wins. Every branch sets both
        // buttons' visibility, so a recycled row never keeps the previous order's buttons.
        if ("5".equals(orderResp.getStatus())) {
            tvGoPay.setVisibility(View.GONE);
            tvCancelPay.setVisibility(View.GONE);
        } else if ("1".equals(orderResp.getStatus())) {
            tvGoPay.setText(OriginalApplication.resources().getString(R.string.go_pay));
            tvCancelPay.setText(OriginalApplication.resources().getString(R.string.cancel_order));
            if ("0".equals(orderResp.getPay_type())) {
                tvGoPay.setVisibility(View.GONE);
                tvCancelPay.setVisibility(View.GONE);
            } else {
                tvGoPay.setVisibility(View.VISIBLE);
                tvCancelPay.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(orderResp.getStatus()) && "0".equals(orderResp.getDistribution_status())) {
            tvGoPay.setVisibility(View.GONE);
            tvCancelPay.setVisibility(View.GONE);
        } else if ((("2".equals(orderResp.getStatus())) && ("1".equals(orderResp.getDistribution_status()))) || "2".equals(orderResp.getDistribution_status())) {
            tvGoPay.setText(OriginalApplication.resources().getString(R.string.confirm_goods));
            tvGoPay.setVisibility(View.VISIBLE);
            tvCancelPay.setVisibility(View.GONE);
        } else {
            tvGoPay.setText(OriginalApplication.resources().getString(R.string.go_pay));
            tvCancelPay.setText(OriginalApplication.resources().getString(R.string.cancel_order));
            tvGoPay.setVisibility(View.GONE);
            tvCancelPay.setVisibility(View.GONE);
        }

        ListView listView = baseViewHolder.getView(R.id.lv_order);
        // A fresh adapter is built per bind from this order's goods, so the nested ListView shows
        // only this order's lines.
        DrugAdapter drugAdapter = new DrugAdapter(mContext);
        drugAdapter.setList(orderResp.getGoods());
        listView.setAdapter(drugAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * If the package is installed, starts its launcher activity; otherwise shows a toast.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from any Context.
     */
    private void getWeiXinApp() {
        if (SystemManageUtil.isAppInstall(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            IntentUtil.startActivity(mContext, intent);
        } else {
            ToastUtil.shortShow("尚未安装微信,请先下载");
        }
    }

    /**
     * ListView adapter over one order's goods. getView reuses a recycled row's GoodsHolder from
     * its tag instead of repeating findViewById.
     */
    public class DrugAdapter extends IBaseAdapter<OrderResp.GoodsBean> {
        Context goodsContext;

        public DrugAdapter(Context context) {
            super(context);
            goodsContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsHolder goodsHolder;

            // On a row's first use, the layout is inflated with attachToRoot false, because the
            // ListView attaches the row itself. The four views are then cached in the tag.
            if (convertView == null) {
                goodsHolder = new GoodsHolder();
                convertView = LayoutInflater.from(goodsContext).inflate(R.layout.order_drug_item, parent, false);
                goodsHolder.ivDrugIcon = convertView.findViewById(R.id.iv_icon);
                goodsHolder.tvDrugName = convertView.findViewById(R.id.tv_name);
                goodsHolder.tvDrugCount = convertView.findViewById(R.id.tv_number);
                goodsHolder.tvDrugPrice = convertView.findViewById(R.id.tv_drug_price);
                convertView.setTag(goodsHolder);
            } else {
                goodsHolder = (GoodsHolder) convertView.getTag();
            }

            OrderResp.GoodsBean goodsBean = getList().get(position);
            GlideImageLoaderUtil.displayDefalutImage(goodsContext, goodsBean.getImg(), goodsHolder.ivDrugIcon);
            goodsHolder.tvDrugName.setText(goodsBean.getGoods_name());
            // Count and price get a fixed suffix and prefix. For example, 2 units at 12.5 show
            // "2件" and "￥12.5".
            goodsHolder.tvDrugCount.setText(goodsBean.getGoods_nums() + "件");
            goodsHolder.tvDrugPrice.setText("￥" + goodsBean.getReal_price());
            return convertView;
        }
    }

    /**
     * Holds one goods row's four views so they are looked up once per inflated row.
     */
    class GoodsHolder {
        ImageView ivDrugIcon;
        TextView tvDrugName;
        TextView tvDrugCount;
        TextView tvDrugPrice;
    }
}
