/*
 * Sends the profile with the new email to modifyMember and reports the result to the email screen.
 * Unlike the other two presenters, it shows the wait dialog from doOnSubscribe, with a guard for a
 * missing view. Responses are observed on the main thread, the dialog is hidden on a response or
 * an error, and only error code 0 triggers loadSuccess.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class EditMailPresenter extends BasePresenter<EditMailContract.IEditMailView> implements EditMailContract.IEditMailPresenter {

    public EditMailPresenter(EditMailContract.IEditMailView view) {
        super(view);
    }

    @Override
    public void editMail(String name, String sex, String idCard, String birthday, String mobile, String weight, String marriage, String allergic, String setDefault, String tel,
                         String contactEmail, String wechat, String familyCode,String cardType,String bloodType) {

        HttpFactory.getUserApi().modifyMember(name, sex, idCard, birthday, mobile, weight, marriage, allergic, setDefault, tel, contactEmail, wechat, familyCode,cardType,bloodType)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(getIBaseView()!=null)
                            getIBaseView().showWaitDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // The null checks cover a view that was detached while the call was in
                        // flight.
                        if(getIBaseView()!=null){
                            getIBaseView().hideWaitDialog();
                            // Any other code only hides the dialog, and the screen stays open.
                            if (voidBaseTResp.getErrcode() == 0&&getIBaseView() != null) {
                                getIBaseView().loadSuccess("");
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // YSubscriber's error handling runs before the dialog is hidden.
                        super.onError(e);
                        if(getIBaseView()!=null){
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}
