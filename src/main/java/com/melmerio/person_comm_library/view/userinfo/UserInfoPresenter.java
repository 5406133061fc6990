/*
 * Carries out the profile screen's server requests through HttpFactory's user and common APIs and
 * hands results to the view on the Android main thread. modifyUserInfo, modifyFollowWay and
 * unBindThirdPartyAccount call back only when errcode is 0 and a view is present. getUserInfo and
 * thirdPartyCheck pass on what arrives without testing errcode. upLoadHead is a two-step chain: it
 * uploads the image, caches and shows the returned link, then sends the uploaded file name to
 * register it as the user icon.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserHeadResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.IUserInfoView> implements UserInfoContract.IUserInfoPresenter {

    public UserInfoPresenter(UserInfoContract.IUserInfoView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void modifyUserInfo(String name, String sex, String idcard, String birthday, String mobile, String weight, String marriage, String allergic, String set_default, String tel, String contact_email, String wechat, String familycode, String card_type, String blood_type) {
        // The fifteen fields go to modifyMember by position in this same order, so the two orders
        // must match; a non-zero errcode gives no view callback and no message here.
        HttpFactory.getUserApi().modifyMember(name, sex, idcard, birthday, mobile, weight, marriage, allergic, set_default, tel, contact_email, wechat, familycode, card_type, blood_type)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> userBaseBean) {
                if (userBaseBean.getErrcode() == 0 && getIBaseView() != null) {
                    getIBaseView().modifyUserInfoSuccess();
                }
            }
        });
    }

    @Override
    public void modifyFollowWay(String param) {
        // The follow-up setting travels as one prebuilt string; the view hears back only on
        // errcode 0.
        HttpFactory.getUserApi().postSuifang(param)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> data) {
                if (data.getErrcode() == 0 && getIBaseView() != null) {
                    getIBaseView().modifyFollowWaySuccess();
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        HttpFactory.getUserApi().getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<UserInfoResp>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            // Only the first entry of the returned list is passed to the view.
                            getIBaseView().getUserInfoSuccess(listBaseTResp.getData().get(0));
                        }
                    }
                });
    }

    @Override
    public void upLoadHead(String pic) {
        // The upload response carries both a link and a name: the link is cached and shown
        // locally, and the name is what postChangeIcon needs.
        HttpFactory.getCommonApi().postViewUserHead(pic)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseTResp<UserHeadResp>>() {
                    @Override
                    public void call(BaseTResp<UserHeadResp> s) {
                        // Runs on the main thread because of the preceding observeOn, so
                        // setHeadUrl can update the view; the same link is saved under both the
                        // key_icon_url and my_head_url preference keys.
                        SharedPreUtil.putString("key_icon_url", s.getData().getLink());
                        SharedPreUtil.putString("my_head_url", s.getData().getLink());
                        if (getIBaseView() != null) {
                            getIBaseView().setHeadUrl(s.getData().getLink());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<BaseTResp<UserHeadResp>, Observable<BaseTResp<Void>>>() {
                    @Override
                    public Observable<BaseTResp<Void>> call(BaseTResp<UserHeadResp> s) {
                        // The switch to Schedulers.io just before this flatMap keeps the second
                        // request off the main thread, after the doOnNext step has already run.
                        return HttpFactory.getCommonApi().postChangeIcon(s.getData().getName());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // Reached once postChangeIcon responds; the toast and uploadHeadSuccess do
                        // not depend on its errcode.
                        ToastUtil.shortShow(com.melmerio.person_comm_library.R.string.upload_headview_success);
                        if (getIBaseView() != null) {
                            getIBaseView().uploadHeadSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from either request or from the doOnNext step ends up here and
                        // hides the view's wait dialog.
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }

    @Override
    public void thirdPartyCheck(String type, String id, String location) {
        HttpFactory.getUserApi().thirdPartyCheck(type, id, location)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                if (getIBaseView() != null) {
                    // The response is forwarded even when errcode is non-zero, leaving the
                    // decision to the view.
                    getIBaseView().thirdPartyCheckSuccess(voidBaseTResp);

                }
            }
        });
    }

    @Override
    public void unBindThirdPartyAccount(String type) {
        // Concatenating with "" turns any value into a String, so a null type is sent as the text
        // null.
        HttpFactory.getUserApi().unBind("" + type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        if (voidBaseTResp.getErrcode() == 0 && getIBaseView() != null) {
                            getIBaseView().unBindThirdPartyAccountSuccess();
                        }
                    }
                });
    }


}
