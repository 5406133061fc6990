/*
 * Sends a user's health-record entries to the health API and reports each outcome to the view. The
 * add methods (addDrugAllergyData, addFoodAllergyData, addSymptom) share one callback shape:
 * errcode 0 calls addOtherIllSuccess with the returned id, and anything else calls
 * addOtherIllFailure with the error message. The two save methods use a BaseBean reply, which ends
 * in saveIllHistorySuccess or saveIllHistoryFailure instead. Every request passes the constant "1"
 * as its final argument, or as the fourth argument for addHealth. Replies are observed on the
 * Android main thread.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.AddDrugBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class DrugAllergySetPresenter extends BasePresenter<DrugAllergySetContract.IDrugAllergySetView> implements DrugAllergySetContract.IDrugAllergySetPresenter {

    public DrugAllergySetPresenter(DrugAllergySetContract.IDrugAllergySetView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addDrugAllergyData(String sj_history) {

        // observeOn moves onNext onto the main thread before any view method runs.
        HttpFactory.getHealthApi().addDrugAllergyData(sj_history,"1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<AddDrugBean>(){
                    @Override
                    public void onNext(AddDrugBean addDrugBean) {
                        // A reply is dropped without any view call when getIBaseView returns null
                        // or the body is null.
                        if(getIBaseView()!=null&&addDrugBean!=null){
                            // Only errcode 0 counts as success.
                            if(addDrugBean.getErrcode() == 0){
                                getIBaseView().addOtherIllSuccess(addDrugBean.getId());
                            }else{
                                getIBaseView().addOtherIllFailure(addDrugBean.getErrmsg());
                            }
                        }
                    }

                });
    }

    @Override
    public void addFoodAllergyData(String sj_history) {

        // Same flow as addDrugAllergyData with a different endpoint. Success and failure still go
        // through the addOtherIll callbacks, so the view cannot tell which add request finished.
        HttpFactory.getHealthApi().addFoodAllergyData(sj_history,"1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<AddDrugBean>(){
                    @Override
                    public void onNext(AddDrugBean addDrugBean) {
                        if(getIBaseView()!=null&&addDrugBean!=null){
                            if(addDrugBean.getErrcode() == 0){
                                getIBaseView().addOtherIllSuccess(addDrugBean.getId());
                            }else{
                                getIBaseView().addOtherIllFailure(addDrugBean.getErrmsg());
                            }
                        }
                    }

                });
    }


    @Override
    public void addSymptom(String sj_history) {

        // Same flow again, sent to the addSymptom endpoint, with the same shared callbacks.
        HttpFactory.getHealthApi().addSymptom(sj_history,"1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<AddDrugBean>(){
                    @Override
                    public void onNext(AddDrugBean addDrugBean) {
                        if(getIBaseView()!=null&&addDrugBean!=null){
                            if(addDrugBean.getErrcode() == 0){
                                getIBaseView().addOtherIllSuccess(addDrugBean.getId());
                            }else{
                                getIBaseView().addOtherIllFailure(addDrugBean.getErrmsg());
                            }
                        }
                    }

                });
    }

    @Override
    public void saveDrugAllergyHistory(String liststr, String listname, String type) {
        // The ids (liststr) and the names (listname) of the whole selection go out together in a
        // single request.
        HttpFactory.getHealthApi().putDrugAllergyData(liststr, listname, type, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseBean>(){
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(getIBaseView()!=null&&baseBean!=null) {
                            // BaseBean's errcode is compared with the string "0" here, while
                            // AddDrugBean's errcode is compared with the int 0.
                            if(baseBean.getErrcode().equals("0")) {
                                getIBaseView().saveIllHistorySuccess();
                            }else{
                                getIBaseView().saveIllHistoryFailure(baseBean.getErrmsg());
                            }
                        }

                    }
                });
    }

    @Override
    public void saveIllHistory(String liststr, String type, String other_name, String old_name) {
        // liststr, type, other_name and old_name fill the first, second, fifth and sixth
        // arguments. The third is always sent as an empty string.
        HttpFactory.getHealthApi().addHealth(liststr,type,"","1",other_name,old_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseBean>(){
                    // The reply is handled the same way as in saveDrugAllergyHistory, so both
                    // saves end in the same view callbacks.
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(getIBaseView()!=null&&baseBean!=null) {
                            if(baseBean.getErrcode().equals("0")) {
                                getIBaseView().saveIllHistorySuccess();
                            }else{
                                getIBaseView().saveIllHistoryFailure(baseBean.getErrmsg());
                            }
                        }

                    }
                });
    }
}
