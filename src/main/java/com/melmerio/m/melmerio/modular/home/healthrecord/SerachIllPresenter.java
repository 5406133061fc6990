/*
 * Sends the disease search and the two save requests to the health API and reports back to the
 * view on the main thread. A search result with rows reaches the view through RecycleViewDataUtil.
 * A null, empty or failed result goes to showLoadNoDataView instead. A save notifies the view only
 * when the reply's errcode is "0"; any other reply calls nothing on the view.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.ILLResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SerachIllPresenter extends BasePresenterRecycle<SerachIllContract.ISerachIllView, ILLResp> implements SerachIllContract.ISerachIllPresenter {
    public SerachIllPresenter(SerachIllContract.ISerachIllView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Ignores the page numbers and re-runs the full query from the view's current type and
        // keyword.
        getRepertory(getIBaseView().getType(),getIBaseView().getKeyWord());
    }

    @Override
    public void getRepertory(String type, String word) {
        // The reply envelope is unwrapped to its data list before it reaches the subscriber.
        HttpFactory.getHealthApi().getRepertory(type,word)
                .map(new Func1<BaseTResp<List<ILLResp>>, List<ILLResp>>() {
                    @Override
                    public List<ILLResp> call(BaseTResp<List<ILLResp>> listBaseTResp) {
                        return listBaseTResp.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<List<ILLResp>>() {
                    @Override
                    public void onNext(List<ILLResp> illResps) {
                        if(illResps !=null&&illResps.size()>0){
                            RecycleViewDataUtil.loadSuccess(0, illResps, SerachIllPresenter.this);
                        }else{
                            getIBaseView().showLoadNoDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    // The base subscriber's error handling runs first; then the list is hidden and
                    // cleared.
                    super.onError(e);
                        getIBaseView().showLoadNoDataView();

                    }
                });
    }

    @Override
    public void saveDrugAllergyHistory(String id, String name, String type) {
        // Here id carries the comma-joined ids and name the "、"-joined names built by the
        // activity, followed by the library type and a fixed "1".
        HttpFactory.getHealthApi().putDrugAllergyData(id, name, type, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean aVoid) {
                        // The view is checked first, since the activity closes itself right after
                        // sending the request.
                        if(getIBaseView() != null&& aVoid != null&&aVoid.getErrcode().equals("0")) {
                            getIBaseView().saveIllHistorySuccess();
                        }
                    }
                });
    }

    @Override
    public void saveIllHistory(String content, String type, String type_name, String old_type_name) {
        // Only the ids are sent. The third argument is empty, and the type names passed in (empty
        // from the activity) go last.
        HttpFactory.getHealthApi().addHealth(content, type, "", "1", type_name, old_type_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean aVoid) {
                        if(getIBaseView() != null&& aVoid != null&&aVoid.getErrcode().equals("0")) {
                            getIBaseView().saveIllHistorySuccess();
                        }
                    }
                });
    }
}
