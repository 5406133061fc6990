/*
 * Sends each request of the binding screen to the user API obtained from HttpFactory and delivers
 * the results on the Android main thread through observeOn. A result is forwarded only when
 * getIBaseView() returns a view. Only onNext is overridden, so failed requests are left to
 * YSubscriber's own handling and produce no view callback here.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BindThirdPartyAccountPresenter extends BasePresenter<BindThirdPartyAccountContract.IThirdPartyBindView> implements BindThirdPartyAccountContract.IThirdPartyBindPresenter {
    public BindThirdPartyAccountPresenter(BindThirdPartyAccountContract.IThirdPartyBindView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getUserInfo() {
        HttpFactory.getUserApi().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
            @Override
            public void onNext(BaseTResp<List<UserInfoResp>> baseTResp) {
                if (getIBaseView() != null) {
                    // Only the first element of the response's data list is passed to the view.
                    getIBaseView().getUserInfoSuccess(baseTResp.getData().get(0));
                }
            }
        });
    }

    @Override
    public void thirdPartyCheck(String opType, String openId, String token) {
        HttpFactory.getUserApi().thirdPartyCheck(opType,openId,token).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                if (getIBaseView() != null) {
                    // Unlike bind and unbind, the check forwards every response whatever its
                    // errcode and leaves the branching to the view.
                    getIBaseView().thirdPartyCheckSuccess(voidBaseTResp);
                }
            }
        });
    }

    @Override
    public void thirdPartyBind(String opType, String openId, String token) {
        HttpFactory.getUserApi().thirdPartyBind(opType,openId,token).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                // A non-zero errcode gets no view callback, so the screen stays as it was.
                if(voidBaseTResp.getErrcode() == 0){
                    if (getIBaseView() != null) {
                        getIBaseView().thirdPartyBindSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void unBindThirdPartyAccount(String type) {
        // type arrives as the platform number string, for example "3" for Weibo from the activity.
        HttpFactory.getUserApi().unBind(""+type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                // As with bind, only errcode 0 reaches unBindThirdPartyAccountSuccess.
                if(voidBaseTResp.getErrcode() == 0){
                    if (getIBaseView() != null) {
                        getIBaseView().unBindThirdPartyAccountSuccess();
                    }
                }
            }
        });
    }
}
