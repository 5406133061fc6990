/*
 * Sends the full member profile through the user API's modifyMember call for the WeChat edit
 * screen, with results delivered on the Android main thread. A wait dialog opens at subscription
 * start and closes on a response or an error. loadSuccess is reached only when errcode is 0. Any
 * other code, and any error, only closes the dialog, so the screen stays open with the input.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EditWechatPresenter extends BasePresenter<EditWechatContract.IEditWechatView> implements EditWechatContract.IEditWechatPresenter {

    public EditWechatPresenter(EditWechatContract.IEditWechatView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void editWechat(String name, String sex, String idCard, String birthday, String mobile,
                           String weight, String marriage, String allergic, String setDefault,
                           String tel, String contactEmail, String wechat, String familyCode,
                           String cardType, String bloodType) {

        // Argument order must match the activity's call, with wechat in twelfth position.
        HttpFactory.getUserApi()
                .modifyMember(name, sex, idCard, birthday, mobile, weight, marriage, allergic,
                        setDefault, tel, contactEmail, wechat, familyCode, cardType,
                        bloodType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        // YSubscriber's own start handling runs before the dialog is shown.
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        getIBaseView().hideWaitDialog();
                        // Errcode 0 is the only success case; other codes close the dialog and
                        // leave the user on the screen.
                        if (baseBean.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().loadSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // YSubscriber's own error handling runs first; this override only adds
                        // closing the dialog.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }
}
