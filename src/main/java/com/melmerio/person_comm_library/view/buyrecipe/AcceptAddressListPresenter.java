/*
 * Sends address requests through the health API from HttpFactory, observes replies on the Android
 * main thread and passes results to the view. Loading marks the first address checked when it is
 * the default, then feeds the list to RecycleViewDataUtil and to the view. Setting a default
 * resends the whole address behind a wait dialog. Deleting reports success only on errcode 0.
 * Callbacks check getIBaseView for null before calling the view.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.EditUserAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AcceptAddressListPresenter extends BasePresenterRecycle<AcceptAddressListContract.IAcceptAddressListView, UserAddressResp>
        implements AcceptAddressListContract.IAcceptAddressListPresenter {
    public AcceptAddressListPresenter(AcceptAddressListContract.IAcceptAddressListView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    /**
     * Page and size are ignored; the full list is fetched again.
     */
    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getAddressList();
    }

    @Override
    public void getAddressList() {
        HttpFactory.getHealthApi().getUserAddressData().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<UserAddressResp>>>() {
            @Override
            public void onNext(BaseTResp<List<UserAddressResp>> listBaseTResp) {
                if (getIBaseView() != null) {
                    // Only row 0 can be checked here, and only when its is_default is "1"; a
                    // default in any other row is left unchecked at load.
                    if (listBaseTResp!=null&&listBaseTResp.getData()!=null&&listBaseTResp.getData().size()>0&&listBaseTResp.getData().get(0).getIs_default().equals("1"))
                    {
                        listBaseTResp.getData().get(0).setCheck(true);
                    }
                    // The util gets the errcode and data first, then the view's loadSuccess resets
                    // the check index.
                    RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), AcceptAddressListPresenter.this);
                    getIBaseView().loadSuccess(listBaseTResp.getData());
                }
            }
        });
    }

    @Override
    public void editAddress(UserAddressResp userAddressResp) {
        // Resends every field of the existing address with the fixed value "1", the same value the
        // activity then writes into is_default.
        HttpFactory.getHealthApi().EditUserAddress(userAddressResp.getAccept_name(), userAddressResp.getProvince(),
                userAddressResp.getCity(), userAddressResp.getArea(), userAddressResp.getAddress(), userAddressResp.getMobile(), "1",
                userAddressResp.getAddress_id()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<EditUserAddressResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown on start and hidden on both reply and error, so the dialog never stays
                // open after the request ends.
                if (getIBaseView() != null) getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<EditUserAddressResp> editUserAddressRespBaseTResp) {
                // Only errcode 0 is treated as success, and the view then moves
                // the check mark.
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    if (editUserAddressRespBaseTResp != null && editUserAddressRespBaseTResp.getErrcode() == 0) {
                        getIBaseView().editAddressSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void deleteAddress(String address_id) {
        HttpFactory.getHealthApi().deleteAddress(address_id).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp>() {
            @Override
            public void onNext(BaseTResp baseTResp) {
                // On errcode 0 the server's message is toasted and the view removes the row; any
                // other code changes nothing.
                if (baseTResp.getErrcode() == 0) {
                    ToastUtil.shortShow(baseTResp.getErrmsg());
                    if (getIBaseView() != null) getIBaseView().deleteSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the base subscriber handles the error; the view gets no callback, so the
                // row stays in the list.
                super.onError(e);
            }
        });
    }


}
