/*
 * Submits a new nickname through the user API's editUserName call and passes the outcome to the
 * nickname screen on the main thread. The wait dialog appears when the subscription starts. On a
 * response, the dialog and keyboard are hidden and loadSuccess is called only for a non-null body
 * with errcode 0. On an error, the dialog is hidden and the exception message goes to loadFail.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.app.Activity;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EditUserNamePresenter extends BasePresenter<EditUserNameContract.IEditUserNameView> implements EditUserNameContract.IEditUserNamePresenter {

    public EditUserNamePresenter(EditUserNameContract.IEditUserNameView iEditUserNameView) {
        super(iEditUserNameView);
    }

    @Override
    public void editUserName(String name) {

        HttpFactory.getUserApi()
                .editUserName(name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {

                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // The view is cast to Activity to hide the keyboard, so the view
                            // passed to the constructor must be an Activity.
                            CommonUtils.hideKeyboard(((Activity) getIBaseView()));
                            // A null body or a non-zero errcode ends here with no callback,
                            // leaving the screen open.
                            if (baseBean != null) {
                                if (baseBean.getErrcode() == 0) {
                                    getIBaseView().loadSuccess("");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // The message is forwarded, but the activity's loadFail shows its own
                            // fixed text instead.
                            getIBaseView().loadFail(e.getMessage());
                        }
                    }
                });
    }
}
