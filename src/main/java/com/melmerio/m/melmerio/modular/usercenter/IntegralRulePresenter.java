/*
 * Loads the points rules on each call and reports the outcome to the view on the main thread.
 * onNext passes the response data on unchanged. onError first runs YSubscriber's own handling,
 * then calls loadFail with an empty message. Both callbacks skip the view when getIBaseView
 * returns null.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.IntegralModelResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 积分规则Presenter
 *
 */
public class IntegralRulePresenter extends BasePresenter<IntegralRuleContract.IIntegralRuleView> implements IntegralRuleContract.IIntegralRulePresenter {

    public IntegralRulePresenter(IntegralRuleContract.IIntegralRuleView iBaseView) {
        super(iBaseView);
    }

    // 获取积分规则
    @Override
    public void getIntegralRuleList() {
        HttpFactory.getUserApi()
                .getIntegralRuleList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<IntegralModelResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<IntegralModelResp>> list) {
                        if (getIBaseView() != null) {
                            // errcode is not checked, so any response that reaches onNext is
                            // treated as success.
                            getIBaseView().getIntegralRuleListSuccess(list.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            // The message is empty; the rules activity's loadFail only hides the
                            // wait dialog.
                            getIBaseView().loadFail("");
                        }
                    }

                });
    }
}
