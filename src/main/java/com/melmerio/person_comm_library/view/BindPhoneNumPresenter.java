/*
 * Sends the bind-phone screen's SMS-code, code-check and bind requests through HttpFactory's login
 * API and observes each reply on the Android main thread. A reply with errcode 0 goes to a view
 * callback, and other codes show toasts. Result callbacks look up getIBaseView() each time and
 * check it for null before using it. bindExitUser completes the login itself, while register hands
 * a successful reply to the view's registerSuccess for the avatar step.
 */
package com.melmerio.person_comm_library.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneNumPresenter extends BasePresenter<BindPhoneNumContract.IBindPhoneNumView> implements BindPhoneNumContract.IBindPhoneNumPresenter {

    /**
     * The view is held by BasePresenter and read back through getIBaseView().
     */
    public BindPhoneNumPresenter(BindPhoneNumContract.IBindPhoneNumView view) {
        super(view);
    }

    @Override
    public void checkVerifyCode(final String phone, String code, String tag) {
        HttpFactory.getsLoginApi().checkVerifyCode(phone, code, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                               @Override
                               public void onNext(VCodeBean vCodeBean) {
                                   // Any non-zero errcode counts as a wrong code; the toast shows
                                   // only when errmsg is non-empty, and it shows fixed text rather
                                   // than errmsg.
                                   if (vCodeBean.getErrcode() == 0) {
                                       if(getIBaseView() != null){
                                           getIBaseView().checkVerifyCodeSuccess();
                                       }
                                   } else {
                                       if (!TextUtils.isEmpty(vCodeBean.getErrmsg())) {
                                           ToastUtil.shortShow("请输入正确的验证码");
                                       }
                                   }
                               }
                           }
                );
    }

    @Override
    public void getVerifyCode(String phone, int type,final int reg_continue) {
        // reg_continue is sent to the server and also chooses which view callback runs on success.
        HttpFactory.getsLoginApi().getVerifyCode(phone, type, reg_continue,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                    @Override
                    public void onNext(VCodeBean vCodeBean) {
                        if (vCodeBean.getErrcode() == 0) {
                            if(getIBaseView() != null){
                                // With reg_continue 1, for example after confirming the
                                // already-registered dialog, is_reg is ignored and continueSuccess
                                // runs.
                                if (reg_continue == 1) {
                                    getIBaseView().continueSuccess();
                                } else {
                                    getIBaseView().getVerifyCodeSuccess(vCodeBean.getIs_reg());
                                }
                            }
                        } else {
                            // Every failing errcode shows one fixed message; errmsg is not shown.
                            ToastUtil.shortShow(R.string.send_verification_fail);
                        }

                    }

                });
    }

    /**
     * 绑定至已注册的账号
     */
    @Override
    public void bindExitUser(String oauthId, String ThirdPartyType, String oauth_token, String phone, String countryCode, String isReg, String code, String inviteCode, String flag) {
        HttpFactory.getsLoginApi().bindExitUser(oauthId, ThirdPartyType, oauth_token, phone, countryCode, isReg, code, inviteCode, flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LoginResultResp>>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                                   // The wait dialog opens when the request starts and is closed
                                   // by both onNext and onError.
                                   getIBaseView().showWaitDialog("");
                               }

                               @Override
                               public void onNext(BaseTResp<LoginResultResp> loginResultResp) {
                                   // Closing the dialog first means it goes away even when the
                                   // reply is null.
                                   if(getIBaseView() != null){
                                       getIBaseView().hideWaitDialog();
                                   }
                                   if (loginResultResp != null) {
                                       if (loginResultResp.getErrcode() == 0) {
                                           // Saves the session, then broadcasts saveuserinfo and
                                           // loginsuccess and closes the screen, the same ending
                                           // the activity uses after an avatar upload.
                                           LoginHelper.getInstance().saveData(loginResultResp);
                                           if (getIBaseView() != null) {
                                               // 全局保存用户信息
                                               getIBaseView().getContext().sendBroadcast(new Intent("saveuserinfo"));
                                               // 登录成功
                                               getIBaseView().getContext().sendBroadcast(new Intent("loginsuccess"));
                                               ((Activity) getIBaseView().getContext()).finish();
                                           }
                                       } else if (loginResultResp.getErrcode() == 40025) {
                                           // 40025 shows the server message and opens
                                           // LoginActivity without closing the bind screen.
                                           ToastUtil.shortShow(loginResultResp.getErrmsg());
                                           if (getIBaseView() != null) {
                                               Intent intent = new Intent(getIBaseView().getContext(), LoginActivity.class);
                                               getIBaseView().getContext().startActivity(intent);
                                           }
                                       } else {
                                           // Other codes only show the server message, leaving the
                                           // screen open for another try.
                                           ToastUtil.shortShow(loginResultResp.getErrmsg());
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   // On error only the dialog is closed here, after YSubscriber's
                                   // own onError has run.
                                   if (getIBaseView() != null) {
                                       getIBaseView().hideWaitDialog();
                                   }
                               }
                           }
                );
    }

    /**
     *注册并绑定
     * oauth_id 第三方id
     * oauth_token 用来解析的token
     * @param isReg 是否注册
     * @param inviteCode        邀请码
     */
    @Override
    public void register(String oauthId, String ThirdPartyType, String oauth_token, String phone, String flagCountryCode, String isReg, String code, String inviteCode, String flag) {
        // Calls the same bindExitUser endpoint with the caller's isReg value; only the success
        // handling differs from bindExitUser above.
        HttpFactory.getsLoginApi().bindExitUser(oauthId , ThirdPartyType , oauth_token , phone , flagCountryCode , isReg , code , inviteCode , flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LoginResultResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<LoginResultResp> loginResultResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                        if (loginResultResp != null) {
                            if (loginResultResp.getErrcode() == 0) {
                                if(getIBaseView() != null){
                                    // Success is left to the view, which saves the data and
                                    // uploads the avatar before closing.
                                    getIBaseView().registerSuccess(loginResultResp);
                                }
                            } else {
                                // A failing code shows the server message and nothing else
                                // happens.
                                ToastUtil.shortShow(loginResultResp.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}
