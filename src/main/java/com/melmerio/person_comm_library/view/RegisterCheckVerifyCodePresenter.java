/*
 * Presenter for the code screen. It requests new codes and checks entered codes through the login
 * API. Both requests observe on the Android main thread, so toasts and view callbacks run there.
 * Only a check with errcode 0 reaches the view, through loadSuccess(""). A rejected check shows a
 * fixed toast instead.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * describe： 校验验证码
 */

public class RegisterCheckVerifyCodePresenter extends BasePresenter<RegisterCheckVerifyCodeContract.IRegisterVerifyCodeView> implements RegisterCheckVerifyCodeContract.IRegisterVerifyCodePresenter {

    public RegisterCheckVerifyCodePresenter(RegisterCheckVerifyCodeContract.IRegisterVerifyCodeView IRegisterVerifyCodeView) {
        super(IRegisterVerifyCodeView);
    }

    @Override
    public void getVerifyCode(String mobile, int type) {
        // The code request always sends id 0 and an empty tag along with the phone and type.
        int id = 0;
        String tag = "";
        HttpFactory.getsLoginApi().getVerifyCode(mobile, type, id, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The view can be null once detached, so the wait dialog is only shown
                        // when one exists.
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog("");
                        }
                    }

                    @Override
                    public void onNext(VCodeBean vCodeBean) {
                        hideWaitDialog();
                        // errcode 0 shows the fixed "sent" string. Any other value shows the
                        // server's errmsg.
                        if (vCodeBean.getErrcode() == 0) {
                            ToastUtil.shortShow(R.string.send_smsCode_success);
                        } else {
                            ToastUtil.shortShow(vCodeBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext does not run on failure, so the dialog is also hidden here.
                        super.onError(e);
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void checkVerifyCode(String mobile, String vcode,String tag) {
        // No wait dialog is shown for the check. The tag from the activity is forwarded as given.
        HttpFactory.getsLoginApi().checkVerifyCode(mobile,vcode,tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                    @Override
                    public void onNext(VCodeBean vCodeBean) {

                        if (vCodeBean.getErrcode()==0){
                            if (getIBaseView()!=null){
                                // An empty string is passed: the activity ignores it and uses its
                                // own stored phone and code.
                                getIBaseView().loadSuccess("");
                            }
                        }else{
                            // Shows a fixed error string rather than the server message.
                            ToastUtil.shortShow(R.string.sms_code_err);
                        }
                    }
                });
    }
}
