/*
 * Sends the settings screen's logout and update-check requests through HttpFactory's APIs and
 * reports each outcome to the settings view on the Android main thread. Each call subscribes once.
 * Its callbacks skip the view when getIBaseView returns null.
 */
package com.melmerio.person.view.activity.user.setting;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class SettingPresenter extends BasePresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {

    public SettingPresenter(SettingContract.ISettingView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void logout() {
        // Success is judged by errcode alone. A code of 0 calls logoutSuccess; any other code
        // shows errmsg as a toast, or nothing when errmsg is null or empty.
        HttpFactory.getUserApi().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> bean) {
                        if (bean.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().logoutSuccess();
                            }
                        } else {
                            if (!TextUtils.isEmpty(bean.getErrmsg())) {
                                ToastUtil.shortShow(bean.getErrmsg());
                            }
                        }
                    }

                    // A failed request, as opposed to a non-zero errcode, shows the fixed
                    // quit_fail message.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.shortShow(R.string.quit_fail);
                    }

                });
    }

    @Override
    public void checkUpdate() {
        // The whole response, errcode included, goes to checkUpdateSuccess unchanged, so deciding
        // whether an update exists is left to the view. Only onNext is overridden here.
        HttpFactory.getCommonApi().checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<VersionBean>>() {

                    @Override
                    public void onNext(BaseTResp<VersionBean> versionBeanBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().checkUpdateSuccess(versionBeanBaseTResp);
                        }
                    }
                });
    }
}
