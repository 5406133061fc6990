/*
 * Binds each UserAddressResp to a row showing name, phone and full address with a check box, and
 * turns check-box, edit, delete and row taps into AddressListener calls or screen launches.
 * currentCheck holds the checked row index: binding a row whose item is checked overwrites it, and
 * the activity moves it through setPosition.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;

import java.util.List;

public class AcceptAddressListAdapter extends BaseQuickAdapter<UserAddressResp> {

    /**
     * Last known checked row index; its value depends on which rows have been bound since the last
     * setPosition.
     */
    public int currentCheck = 0;

    private Context mContext;

    AddressListener mAddressListener;

    public AcceptAddressListAdapter(int layoutResId, List<UserAddressResp> data, Context context,AddressListener addressListener) {
        super(layoutResId, data);
        mContext = context;
        mAddressListener = addressListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UserAddressResp userAddressResp) {
        if (userAddressResp.isCheck()) {
            // An index set through setPosition stays until a checked row is bound.
            currentCheck = baseViewHolder.getLayoutPosition();
        }
        // Province, city, area and detail are joined with no separator.
        String detailName = userAddressResp.getProvince_name() + userAddressResp.getCity_name() + userAddressResp.getArea_name() + userAddressResp.getAddress();
        baseViewHolder.setText(R.id.tv_user_name, userAddressResp.getAccept_name());
        baseViewHolder.setText(R.id.tv_user_phone, userAddressResp.getMobile());
        baseViewHolder.setText(R.id.tv_user_address, detailName);
        final CheckBox checkBox = baseViewHolder.getView(R.id.cb_status);
        checkBox.setChecked(userAddressResp.isCheck());
        // The click handler compares the item's id with this tag.
        checkBox.setTag(userAddressResp.getAddress_id());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userAddressResp.getAddress_id().equals(v.getTag())) {
                    checkBox.setChecked(true);
                }
                // The item is marked checked at once, before any server reply. A default request
                // goes out only when the row differs from currentCheck or the list has one row,
                // and its is_default is "0"; e.g. tapping the checked row 2 of 3 sends nothing.
                getData().get(baseViewHolder.getLayoutPosition()).setCheck(true);
                if (currentCheck != baseViewHolder.getLayoutPosition() || getData().size()==(1)) {
                    if ("0".equals(getData().get(baseViewHolder.getLayoutPosition()).getIs_default()))
                        mAddressListener.setDefault(baseViewHolder.getLayoutPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.tv_edit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen opens only when isDoubleClick returns false.
                if (!Tools.isDoubleClick()) {
                    IntentUtil.startActivity(mContext, AddressAddDetailActivity.actionToActivity(mContext, userAddressResp, false));
                }
            }
        });
        baseViewHolder.getView(R.id.tv_delete_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion reaches the listener only after the user confirms; cancel does nothing.
                YytDialogUtil.getCenterMessageDialog(mContext, "提示", "确定删除地址吗?", 0, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        // The position is read at click time, so it follows rows that have shifted
                        // since binding.
                        mAddressListener.deleteItem(baseViewHolder.getLayoutPosition());
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            }
        });
        baseViewHolder.getView(R.id.ll_address_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row body picks this address.
                mAddressListener.itemClick(baseViewHolder.getLayoutPosition());
            }
        });
    }

    /**
     * 获取当前选中位置
     */
    public int getCurrentCheckP() {
        return currentCheck;
    }

    /**
     * 设置当前选中位置
     */
    public void setPosition(int position) {
        currentCheck = position;
    }

    /**
     * 地址操作监听
     */
    public interface AddressListener {
        //设置默认地址
        void setDefault(int position);

        //删除地址
        void deleteItem(int position);

        void itemClick(int position);
    }
}
