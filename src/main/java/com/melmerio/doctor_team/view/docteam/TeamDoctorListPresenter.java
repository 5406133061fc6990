/*
 * Runs a paged, filterable doctor list screen. It fetches hospital, department and permission
 * option lists, plus shared department and hospital data for a family id, and hands each result to
 * the view. The doctor list itself is paged. doLoadMoreReq reads the current hospital, department
 * and permission codes from the view on every call and passes them to getTeamDocList.
 * getTeamDocList passes each page response to RecycleViewDataUtil together with this presenter.
 * Every response is observed on the Android main thread so the view callbacks can update widgets
 * directly. The option-list requests show a wait dialog when they start and hide it on both
 * success and failure.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.TeamDocPermissionResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.HosResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TeamDoctorListPresenter extends BasePresenterRecycle<TeamDoctorListContract.ITeamDoctorListView, DoctorResp> implements TeamDoctorListContract.ITeamDoctorListPresenter {
    /**
     * The doctor list request URL. It is sent with every page request and is also registered as
     * that request's tag.
     */
    private String DIAGNOSE_FIRST_PAGE = ApiConstant.ReqUrl.DIAGNOSE_FIRST_PAGE;

    public TeamDoctorListPresenter(TeamDoctorListContract.ITeamDoctorListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // The view can be gone once the screen is destroyed, and without it there are no filter
        // codes to read, so no page is requested.
        if (getIBaseView() != null) {
            //监听 筛选
            getTeamDocList(currentPage,  getIBaseView().getHosCode(),getIBaseView().getDeptCode(),getIBaseView().getPremissonCode());
        }
    }

    /**
     * 获取 科室列表
     */
    @Override
    public void getDeptList() {
        // Fetches the department list from the GET_DOC_KESHI endpoint. Each callback checks the
        // view for null because the response may arrive after the screen has closed.
        HttpFactory.getsDoctorTeamApi().getDoctorDepartmentList("", ApiConstant.ReqUrl.GET_DOC_KESHI)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<DeptResp>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog();
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<List<DeptResp>> data) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // A null response or null data becomes an empty list, which always
                            // goes to setDeptList whatever getComefrom returns, so the view never
                            // receives null.
                            if (data != null && data.getData() != null) {
                                // getComefrom chooses which view setter receives a real list: true
                                // sends it to setZtDept and false sends it to setDeptList.
                                if (getIBaseView().getComefrom() == true) {
                                    getIBaseView().setZtDept(data.getData());
                                } else {
                                    getIBaseView().setDeptList(data.getData());
                                }
                            } else {
                                getIBaseView().setDeptList(new ArrayList<DeptResp>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the dialog. No setter is called, so the view keeps
                        // whatever department options it already had.
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }

    /**
     * 获取 权益列表
     */
    @Override
    public void getPremissonList() {
        // Permission options follow the same dialog and null rules as departments: missing data
        // reaches setPremissonList as an empty list.
        HttpFactory.getsDoctorTeamApi().getTeamPremissonList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<TeamDocPermissionResp>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog();
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<List<TeamDocPermissionResp>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            if (listBaseTResp != null && listBaseTResp.getData() != null) {
                                getIBaseView().setPremissonList(listBaseTResp.getData());
                            } else {
                                getIBaseView().setPremissonList(new ArrayList<TeamDocPermissionResp>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }

    /**
     * 获取团队医生列表
     */
    @Override
    public void getTeamDocList(final int currentPage,String hosCode,String deptCode,String PremissonCode) {
        // Registers the request URL as a tag with the base presenter before the request is sent.
        addRequestTag(DIAGNOSE_FIRST_PAGE);
        // currentPage is sent to the server unchanged, so page numbering is whatever the caller
        // supplies, such as the value doLoadMoreReq receives.
        HttpFactory.getsDoctorTeamApi().getDoctorList(DIAGNOSE_FIRST_PAGE, currentPage,  hosCode,getIBaseView().getDeptCode(),PremissonCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>() {
                    // Passes the server error code, the page of doctors and this presenter to
                    // RecycleViewDataUtil.loadSuccess. Unlike the option lists, paging shows no
                    // wait dialog.
                    @Override
                    public void onNext(BaseTResp<List<DoctorResp>> data) {
                        //处理数据
                        RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), TeamDoctorListPresenter.this);

                    }

                    // After the base subscriber handles the error, the list switches to its
                    // load-more failure state, so the user can see that paging stopped.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoadMoreFailedView();

                    }
                });
    }


    /**
     * 获取数据 科室 医院
     */
    @Override
    public void getCommData(String familyId) {
        // Loads the shared department and hospital data for one family id, unwraps the payload
        // from BaseTResp and hands it to getDataSuccess.
        HttpFactory.getCommonApi()
                .getCommDocData(familyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<CommDocDataResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<CommDocDataResp> commDocDataRespBaseTResp) {

                        // The dialog is hidden before the view is updated, so it closes even if
                        // getDataSuccess fails.
                        getIBaseView().hideWaitDialog();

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

    /**
     * 获取医院列表
     */
    @Override
    public void getHosList() {
        // Fetches the hospital list. It uses the same dialog pattern as the department and
        // permission lists; here onError is simply declared before onNext.
        HttpFactory.getsDoctorTeamApi().getHosList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HosResp>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<List<HosResp>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // A null response or null data reaches setHosList as an empty list, so
                            // the hospital filter can still be drawn.
                            if (listBaseTResp != null && listBaseTResp.getData() != null) {
                                getIBaseView().setHosList(listBaseTResp.getData());
                            } else {
                                getIBaseView().setHosList(new ArrayList<HosResp>());
                            }
                        }
                    }
                });
    }
}
