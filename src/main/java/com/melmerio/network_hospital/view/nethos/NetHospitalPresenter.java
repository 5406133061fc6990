/*
 * Loads data for the doctor-list screen through RxJava HTTP calls and delivers the results on the
 * Android main thread. Doctor lists are fetched only as page 1, since needLoadMore returns false
 * and doLoadMoreReq is empty. Refreshes read the department code, hospital code and from-home flag
 * from the view at call time. The province and department requests share one progress dialog
 * created in the constructor, while the common-data request uses the view's own wait dialog.
 */
package com.melmerio.network_hospital.view.nethos;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.person_comm_library.model.bean.diagnose.Doctors;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorsRoot;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 网络医院
 */

public class NetHospitalPresenter extends BasePresenterRecycle<NetHospitalContract.INetHospitalView, Doctors> implements NetHospitalContract.INetHospitalPresenter {
    /**
     * Built from the view's context, so the view must have a context when the presenter is
     * constructed. It is shown in onStart and dismissed in onNext or onError of the province and
     * department requests.
     */
    private CustomProgressDialog mDialog;

    public NetHospitalPresenter(NetHospitalContract.INetHospitalView iBaseView) {
        super(iBaseView);
        mDialog = DialogUtil.getWaitDialog(getIBaseView().getContext());

    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doRefreshReq() {
        // The base refresh work runs first, then page 1 is requested with the view's current
        // codes, so a changed filter takes effect on the next refresh.
        super.doRefreshReq();
        getDocList(1, getIBaseView().getDeptCode(), getIBaseView().getHosCode());
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
    }

    @Override
    public void getProvince() {
        HttpFactory.getsNetHospitalApi().getProvince().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<ProvinceBean>>>() {
            @Override
            public void onStart() {
                super.onStart();
                mDialog.show();
            }

            @Override
            public void onNext(BaseTResp<List<ProvinceBean>> listBaseTResp) {
                // The dialog is closed before the errcode check, so it also closes on a failed
                // response; a non-zero errcode leaves the province list unchanged.
                mDialog.dismiss();
                if (listBaseTResp != null && listBaseTResp.getErrcode() == 0) {
                    if (listBaseTResp.getData() != null && listBaseTResp.getData().size() > 0) {
                        getIBaseView().setProvinceList(listBaseTResp.getData());
                    } else {
                        // An empty list is passed instead of null, so the view can clear its
                        // province choices without checking for null.
                        getIBaseView().setProvinceList(new ArrayList<ProvinceBean>());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getDocList(int page, String dept_code, String hos_code) {
        HttpFactory.getsNetHospitalApi().getNetDocList(page, dept_code, hos_code, getIBaseView().getFromHome())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorsRoot>() {
                    @Override
                    public void onNext(DoctorsRoot doctorsRoot) {
                        // The errcode and doctor list are handed, with this presenter, to the
                        // shared helper, which decides how they reach the list. OnError is not
                        // overridden, so failures take YSubscriber's default handling.
                        RecycleViewDataUtil.loadSuccess(doctorsRoot.getErrcode(), doctorsRoot.getData(), NetHospitalPresenter.this);
                    }
                });
    }

    @Override
    public void getDepartment(String hos_code) {
        HttpFactory.getsNetHospitalApi().getNetHosDepartment(hos_code, getIBaseView().getFromHome())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<Departments>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseTResp<List<Departments>> departmentsBaseTResp) {
                        mDialog.dismiss();
                        // Unlike getProvince, errcode is not checked: non-empty data is forwarded,
                        // and null or empty data becomes an empty list.
                        if (departmentsBaseTResp.getData() != null && departmentsBaseTResp.getData().size() > 0) {

                            getIBaseView().setDepartment(departmentsBaseTResp.getData());
                        } else {
                            getIBaseView().setDepartment(new ArrayList<Departments>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    public void doRefreshList() {
        // Sends the same page-1 request as doRefreshReq, but the result replaces the adapter data
        // directly, then notifyDataSetChanged redraws the whole list.
        HttpFactory.getsNetHospitalApi().getNetDocList(1, getIBaseView().getDeptCode(), getIBaseView().getHosCode(), getIBaseView().getFromHome())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorsRoot>() {
                    @Override
                    public void onNext(DoctorsRoot doctorsRoot) {
                        getIBaseView().getAdapter().setNewData(doctorsRoot.getData());
                        getIBaseView().getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void getCommData(String doctor_team) {
        HttpFactory.getCommonApi().getCommDocData(doctor_team).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<CommDocDataResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Uses the view's wait dialog instead of mDialog; it is hidden on both success and
                // error.
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<CommDocDataResp> commDocDataRespBaseTResp) {
                getIBaseView().hideWaitDialog();
                // There is no errcode or null check here: whatever getData returns, null included,
                // is passed to getDataSuccess, so the view must handle null.
                CommDocDataResp commDocDataResp = commDocDataRespBaseTResp.getData();

                getIBaseView().getDataSuccess(commDocDataResp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIBaseView().hideWaitDialog();
            }
        });
    }

}
