/*
 * Sends the profile with the new name to modifyMember and reports the result to the name screen.
 * onStart calls super.onStart and then shows the wait dialog. Results arrive on the main thread,
 * the dialog is hidden on a response or an error, and only error code 0 calls loadSuccess.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EditNamePresenter extends BasePresenter<EditNameContract.IEditNameView> implements EditNameContract.IEditNamePresenter {



    public EditNamePresenter(EditNameContract.IEditNameView view) {
        super(view);
    }

    @Override
    public void editName(String name, String sex, String idCard, String birthday, String mobile, String weight, String marriage, String allergic, String setDefault, String tel,
                         String contactEmail, String wechat, String familyCode, String cardType,String bloodType) {
        // Arguments are forwarded by position, in the same order as modifyMember's parameters.
        HttpFactory.getUserApi().modifyMember(name, sex, idCard, birthday, mobile, weight, marriage, allergic, setDefault, tel, contactEmail, wechat, familyCode, cardType,bloodType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        // super.onStart keeps YSubscriber's start handling ahead of showing the
                        // dialog.
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        // Checked because the screen may have been destroyed during the request.
                        if(getIBaseView()!=null) {
                            getIBaseView().hideWaitDialog();
                            // Other codes only hide the dialog, leaving the screen open for
                            // another try.
                            if (baseBean.getErrcode() == 0) {
                                getIBaseView().loadSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // YSubscriber handles the error first; the dialog is then hidden if the
                        // view is still there.
                        super.onError(e);
                        if(getIBaseView()!=null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}
