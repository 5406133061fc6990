/*
 * Sends the full member profile to the user API's modifyMember call and reports the result back to
 * the credentials screen. Results are observed on the Android main thread. The wait dialog is
 * shown in onStart and hidden on both the response path and the error path, and only a response
 * with error code 0 reaches loadSuccess.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EditCredentialsPresenter extends BasePresenter<EditCredentialsContract.IEditCredentialsView> implements EditCredentialsContract.IEditCredentialsPresenter {


    public EditCredentialsPresenter(EditCredentialsContract.IEditCredentialsView view) {
        super(view);
    }

    @Override
    public void editCredentials(String name, String sex, String idCard, String birthday, String mobile, String weight, String marriage, String allergic, String setDefault, String tel,
                                                    String contactEmail, String wechat, String familyCode, String cardType, String bloodType) {
        // All fifteen values are forwarded by position, so the caller's argument order must match
        // modifyMember's parameters.
        HttpFactory.getUserApi().modifyMember(name, sex, idCard, birthday, mobile, weight, marriage, allergic, setDefault, tel, contactEmail, wechat, familyCode, cardType, bloodType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        // onStart runs when subscribe is called, on the caller's thread, before
                        // any network result arrives.
                        getIBaseView().showWaitDialog("");
                    }
                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        // The view may be gone if the screen closed during the request, so it is
                        // checked before use.
                        if(getIBaseView()!=null) {
                            getIBaseView().hideWaitDialog();
                            // A nonzero error code only hides the dialog; loadFail is never
                            // called.
                            if (baseBean.getErrcode() == 0&&getIBaseView()!=null) {
                                getIBaseView().loadSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // YSubscriber's own error handling runs first.
                        super.onError(e);
                        if(getIBaseView()!=null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}
