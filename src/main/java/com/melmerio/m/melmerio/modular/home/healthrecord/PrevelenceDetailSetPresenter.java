/*
 * Turns illness records into a JSON array of SymptomPost objects and uploads it. postDataToNet
 * starts the loading bar, calls toPostStr to build the text, and posts it with a second argument
 * of "1". On success it cancels loading and calls loadSuccess(null). On error it only cancels
 * loading. The SymptomPost list lives in the view and is reached through getList.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.SymptomPostData;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PrevelenceDetailSetPresenter extends BasePresenter<PrevelenceDetailSetContract.IPrevelenceDetailSetView> implements PrevelenceDetailSetContract.IPrevelenceDetailSetPresenter {

    public PrevelenceDetailSetPresenter(PrevelenceDetailSetContract.IPrevelenceDetailSetView iBaseView) {
        super(iBaseView);
    }

    @Override
    public String toPostStr(List<HistoryIllInfo.DataEntity.UserRecordEntity> my_user_records) {
        // Clearing first stops repeated uploads from piling up old entries. A null or empty input
        // gives the JSON of an empty list.
        getIBaseView().getList().clear();
        if (my_user_records != null && my_user_records.size() > 0) {
            for (HistoryIllInfo.DataEntity.UserRecordEntity userRecordBean : my_user_records) {
                SymptomPostData.SymptomPost symptomPost = new SymptomPostData.SymptomPost();
                symptomPost.setA(userRecordBean.getId());
                symptomPost.setB(userRecordBean.getTaking_meds());
                symptomPost.setC(userRecordBean.getSituation());
                symptomPost.setD(userRecordBean.getDrug_dosage());
                // Dosage goes to F and the onset time to E, so setter order and letter order
                // differ here.
                symptomPost.setF(userRecordBean.getDosage());
                symptomPost.setE(userRecordBean.getBeill_time());
                getIBaseView().getList().add(symptomPost);
            }
        }
        return JsonUtil.toJson(getIBaseView().getList());
    }

    @Override
    public void postDataToNet(List<HistoryIllInfo.DataEntity.UserRecordEntity> list) {
        LoadingBar.StartLoading(getIBaseView().getContext());
        String listStr = toPostStr(list);
        // Delivery moves to the main thread, so the view calls in the callbacks run there.
        HttpFactory.getHealthApi().postDataToNet(listStr, "1").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {

                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        LoadingBar.CancelLoading();
                        getIBaseView().loadSuccess(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never reach the view's loadFail. Only the loading bar is closed.
                        super.onError(e);
                        LoadingBar.CancelLoading();
                    }
                });
    }
}
