/*
 * Shows the user's delivery addresses in a list where a row can be made the default, deleted,
 * edited or picked by tapping it, which closes the screen. The adapter reports row actions through
 * its listener. The activity stores the affected position in a field and asks the presenter, whose
 * success callbacks read that field back to update the adapter's data and check index. When the
 * screen finishes, onDestroy posts a RefreshRecipeAddressEvent with the picked position, a click
 * flag, the last default-change position and the picked address id. A RefreshAddressEvent received
 * while open reloads the list.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Intent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.event.RefreshAddressEvent;
import com.melmerio.person_comm_library.model.event.RefreshRecipeAddressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcceptAddressListActivity extends BaseRecycleViewActivity<UserAddressResp,
        AcceptAddressListPresenter, AcceptAddressListAdapter>
        implements AcceptAddressListContract.IAcceptAddressListView, View.OnClickListener {
    /**
     * Set true only by a row tap; sent as the event's click flag unless the list was empty when
     * the screen finished.
     */
    boolean isItemClick;
    /**
     * Row whose default change was last requested; editAddressSuccess reads it back, and it is
     * also posted as the event's change value (0 if none).
     */
    int changePosition;
    int deletePosition;
    /**
     * Starts from the caller's intent extra, becomes the tapped row on item click and is reset to
     * 0 after a default change.
     */
    int cuPosition = 0;


    /**
     * Address id of the tapped row; stays null when the screen is left without tapping a row.
     */
    private String mName;
    /**
     * List size captured when finishing; 0 forces the posted click flag to true.
     */
    private int mSize;

    @Override
    public int getLayoutId() {
        return R.layout.address_list_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "收货地址 ";
    }

    @Override
    public void initAdapter() {
        // Each callback saves its position before the request because the presenter's success
        // callbacks take no arguments and read these fields instead.
        mAdapter = new AcceptAddressListAdapter(R.layout.address_item_layout, new ArrayList<>(), this, new AcceptAddressListAdapter.AddressListener() {
            //默认地址选项
            @Override
            public void setDefault(int position) {
                changePosition = position;
                mPresenter.editAddress(mAdapter.getData().get(position));
            }

            //删除地址选项
            @Override
            public void deleteItem(int position) {
                deletePosition = position;
                mPresenter.deleteAddress(mAdapter.getData().get(position).getAddress_id());
            }

            @Override
            public void itemClick(int position) {
                cuPosition = position;
                isItemClick = true;
                mName = mAdapter.getData().get(position).getAddress_id();
                // Finishing runs onPause and onDestroy, which post the picked id and position.
                AcceptAddressListActivity.this.finish();
            }
        });
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void initView(View inflate) {
        // Unregistered again in onDestroy.
        EventBus.getDefault().register(this);
        findViewById(R.id.ll_add_address).setOnClickListener(this);
        Intent intent = getIntent();
        // Position handed in by the caller, 0 when the extra is absent.
        cuPosition = intent.getIntExtra("linsi_content", 0);
    }

    @Override
    public void loadSuccess(List<UserAddressResp> data) {
        super.loadSuccess(data);

        // Resets the check index to row 0 on every load; binding a row whose item is checked moves
        // it again.
        mAdapter.setPosition(0);
    }

    @Override
    public void editAddressSuccess() {
        ToastUtil.shortShow("默认地址设置成功");

        // The old default is cleared at the adapter's check index before the mark moves to
        // changePosition, and each row is refreshed on its own.
        mAdapter.getData().get(mAdapter.getCurrentCheckP()).setIs_default("0");
        mAdapter.getData().get(mAdapter.getCurrentCheckP()).setCheck(false);

        mAdapter.notifyItemChanged(mAdapter.getCurrentCheckP());

        mAdapter.setPosition(changePosition);
        mAdapter.getData().get(changePosition).setIs_default("1");
        mAdapter.getData().get(changePosition).setCheck(true);
        mAdapter.notifyItemChanged(changePosition);
        cuPosition = 0;
    }

    @Override
    public void deleteSuccess() {
        // Runs only after the server confirms. E.g. checked 3, delete 1: index becomes 2; checked
        // 2 of 3 rows and row 2 deleted: size 2, index becomes 1; deleting the checked non-last
        // row leaves the index on the row that moved up.
        mAdapter.getData().remove(deletePosition);
        int checkP = mAdapter.getCurrentCheckP();
        if (deletePosition < checkP || checkP >= mAdapter.getData().size()) {
            mAdapter.setPosition(Math.max(checkP - 1, 0));
        }
        // A full refresh is needed because every row after the removed one shifts up.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captured only when finishing, in onPause before onDestroy reads it.
        if (isFinishing()) mSize = mAdapter.getData().size();
    }

    @Override
    protected void onDestroy() {
        RefreshRecipeAddressEvent resp = new RefreshRecipeAddressEvent();
        resp.setPosition(cuPosition);
        resp.setClick(mSize == 0 ? true : isItemClick);
        resp.setChange(changePosition);
        resp.setName(mName);
        // Posted only when finishing, so a destroy without finishing sends nothing.
        if (isFinishing()) EventBus.getDefault().post(resp);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        mPresenter = new AcceptAddressListPresenter(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_address) {
            Intent intent = AddressAddDetailActivity.actionToActivity(this, null, false);
            IntentUtil.startActivity(this, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoRefresh(RefreshAddressEvent resp) {
        // Delivered on the main thread; doRefresh reloads the list.
        doRefresh();
    }
}
