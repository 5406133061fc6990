/*
 * Sends the user's suggestion text to the common API and reports the outcome to the suggestion
 * view. Results are observed on the Android main thread, so the subscriber callbacks can update
 * the view and show toasts. A wait dialog opened in onStart is closed first thing in onNext or
 * onError.
 */
package com.melmerio.person.view.activity.user;

import android.content.Intent;
import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.LoginActivity;

import rx.android.schedulers.AndroidSchedulers;

public class SuggestionPresenter extends BasePresenter<SuggestionContract.ISuggestionView> implements SuggestionContract.ISuggestionPresenter{
    public SuggestionPresenter(SuggestionContract.ISuggestionView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void commitSuggestion(String content){
        HttpFactory.getCommonApi().sendSuggestion(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog(getIBaseView().getContext().getString(R.string.sending_suggestion));
                    }

                    @Override
                    public void onNext(BaseTResp<Void> bean) {
                        hideWaitDialog();
                        if (getIBaseView() != null) {
                            // Error code 0 means success: a toast confirms it, and loadSuccess is
                            // called with an empty string that carries no data of its own.
                            if (bean.getErrcode() == 0) {
                                ToastUtil.shortShow(R.string.suggestion_success);
                                getIBaseView().loadSuccess("");
                            } else if(bean.getErrcode()==40014){
                                ToastUtil.shortShow(R.string.token_expired);
                                IntentUtil.startActivity(getIBaseView().getContext(),new Intent(getIBaseView().getContext(), LoginActivity.class));
                            }else {
                                // Any other code shows the server's message, and nothing is shown
                                // when that message is null or empty.
                                if(!TextUtils.isEmpty(bean.getErrmsg())){
                                    ToastUtil.shortShow(bean.getErrmsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitDialog();
                        // Request or parsing failures arrive here; the user sees the generic
                        // failure toast and the view gets no callback.
                        ToastUtil.shortShow(R.string.suggestion_fail);
                    }
                });
    }
}
