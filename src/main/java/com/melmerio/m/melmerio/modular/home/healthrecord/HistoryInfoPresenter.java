/*
 * Drives the medical-history screen over the health API. getMedicalInfo fetches the illness
 * history and, only when its error code is 0, chains into getMedicalData, so the view receives the
 * history first and the medical data second. The two save methods send the chosen items and tell
 * the view only about success. Every result is observed on the main thread, and each callback
 * skips its view updates whenever getIBaseView returns null.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HistoryInfoPresenter extends BasePresenter<HistoryInfoContract.IHistoryInfoView> implements HistoryInfoContract.IHistoryInfoPresenter {

    public HistoryInfoPresenter(HistoryInfoContract.IHistoryInfoView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getMedicalInfo() {
        // The wait dialog opened here is closed in both onNext and onError, whatever the error
        // code.
        if (getIBaseView() != null) {
            getIBaseView().showWaitDialog("");
        }
        HttpFactory.getHealthApi().getIllHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HistoryIllInfo.DataEntity>>() {
                    @Override
                    public void onNext(BaseTResp<HistoryIllInfo.DataEntity> dataEntityBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            if (dataEntityBaseTResp.getErrcode() == 0) {
                                getIBaseView().getMedicalInfoSuccess(dataEntityBaseTResp.getData());
                                // The second request opens its own wait dialog right after this
                                // one has closed, so there is one dialog per request. A non-zero
                                // code skips the second request entirely.
                                getMedicalData();
                            } else {
                                getIBaseView().getMedicalInfoFailure(dataEntityBaseTResp.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request only the dialog is closed and neither failure
                        // callback of the view is called, so getMedicalInfoFailure means a
                        // server-reported error only.
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });


    }

    @Override
    public void getMedicalData() {
        if (getIBaseView() != null) {
            getIBaseView().showWaitDialog("");
        }
        HttpFactory.getHealthApi().getMedicalData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<MedicalDataBean.MedicalData>>>() {
                    @Override
                    public void onNext(BaseTResp<List<MedicalDataBean.MedicalData>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // Same error-code rule as getMedicalInfo: 0 passes the list through,
                            // and any other code passes the server message.
                            if (listBaseTResp.getErrcode() == 0) {
                                getIBaseView().getMedicalDataSuccess(listBaseTResp.getData());
                            } else {
                                getIBaseView().getMedicalDataFailure(listBaseTResp.getErrmsg());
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

    /**
     * 保存药物过敏史
     */
    @Override
    public void saveDrugAllergyHistory(String list, String listName, String type) {
        // The fourth argument is fixed at "1". BaseBean carries its error code as a String, hence
        // equals("0") rather than the int comparison used with BaseTResp.
        HttpFactory.getHealthApi().putDrugAllergyData(list,listName,type,"1").
                observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (getIBaseView() != null) {
                    if (baseBean != null) {
                        if (baseBean.getErrcode().equals("0")) {
                            getIBaseView().saveIllHistorySuccess();
                        }
                    }
                }
            }
        });
    }

    /**
     * 保存病史
     */
    @Override
    public void saveIllHistory(String list, String type, String type_name, String old_type_name) {
        // The third and fourth arguments are fixed at "" and "1". A non-zero code or a failed
        // request calls nothing on the view, so the screen learns only of success.
        HttpFactory.getHealthApi().addHealth(list,type,"","1",type_name,old_type_name).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean voidBaseTResp) {
                        if (getIBaseView() != null) {
                            if (voidBaseTResp != null) {
                                if (voidBaseTResp.getErrcode().equals("0")) {
                                    getIBaseView().saveIllHistorySuccess();
                                }
                            }
                        }
                    }
                });
    }
}
