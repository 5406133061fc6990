/*
 * Drives the home screen with one request per section. A refresh fires requests for top news, the
 * mall link, health information, recommended doctors, banner ads and hot topics, plus a free-card
 * lookup for logged-in users. Each reply goes to its own view callback on the main thread. Only
 * the information request stops the refresh indicator, whether it completes or fails. Request
 * paths come from ApiConstant. checkVersion stores the VersionBean that goToUpdate later reads,
 * and the free-card result is shared through a static application flag, shared preferences and an
 * EventBus event.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Intent;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRefresh;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.core.AppHolder;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.service.UpdateService;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CommUrlResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeMallLInkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeSpecialResp;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;
import com.melmerio.person_comm_library.model.event.FreeCardEvent;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class HomePresenter extends BasePresenterRefresh<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    private ShowMsgListDBController mShowMsgListDBController;
    /**
     * Set on every checkVersion reply, even when its data is null. goToUpdate reads the download
     * address from here, so an update must follow a check that returned a bean.
     */
    private VersionBean mUpdateBean;
    /**
     * Request paths, fixed once from ApiConstant and passed as arguments to the matching API
     * methods below.
     */
    private static final String REQ_MALL_LINK = ApiConstant.ReqUrl.APPMALL_GET_MALL_LINK;
    private static final String REQ_TOP_NEWS = ApiConstant.ReqUrl.TOP_NEWS;
    private static final String NEW_HEALTH_DATA = ApiConstant.ReqUrl.INFORMATION_GET_INDEX_INFOS;
    private static final String REQ_GET_TEAM_DOCTOR_RECOMMEND = ApiConstant.ReqUrl.GET_TEAM_DOCTOR_RECOMMEND;

    public HomePresenter(HomeContract.IHomeView iBaseView) {
        super(iBaseView);
        if (mShowMsgListDBController == null) {
            mShowMsgListDBController = ShowMsgListDBController.getInstance(AppHolder.getApplicationContext());
        }
    }

    @Override
    public void doRefreshReq() {
        // Each call subscribes to its own request and returns. No section's reply depends on
        // another section's, and each one updates only its own part of the view.
        getTopNews();
        getMallLink();
        getInformation();
        getExpertDoctor();
        getHomeAd();
        getHotCat();
        // The free card is requested only for a logged-in user. Otherwise a refresh does not touch
        // IS_HAS_CARD, the stored card URL or FreeCardEvent listeners.
        if (PersonAppHolder.CacheData.isLogin()) {
            getFreeCard();
        }

    }


    public void checkVersion() {
        HttpFactory.getCommonApi().checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<VersionBean>>() {

                    @Override
                    public void onNext(BaseTResp<VersionBean> versionBeanBaseTResp) {
                        if (getIBaseView() != null) {
                            // Overwritten on each reply, so the update offered to the view and the
                            // address used later always come from the same check.
                            mUpdateBean = versionBeanBaseTResp.getData();
                            // Result 1 means a newer version exists, and its version string is
                            // kept under key_new_version. Otherwise a non-empty errmsg from the
                            // server is toasted in the center of the screen.
                            if (mUpdateBean != null && mUpdateBean.getResult() == 1) {
                                getIBaseView().checkUpdate(mUpdateBean);
                                // 检测到新版本存储
                                SharedPreUtil.setString(AppHolder.getApplicationContext(), "key_new_version", mUpdateBean.getVersion());
                            } else {
                                if (StringUtil.isNotEmpty(versionBeanBaseTResp.getErrmsg())) {
                                    ToastUtil.toastInCenter(versionBeanBaseTResp.getErrmsg());
                                }
                            }
                        }
                    }
                });
    }


    public void goToUpdate() {
        if (getIBaseView() != null) {
            // The download address from the last check travels to UpdateService as the down_url
            // extra. The service is started from the view's context.
            Intent mIntent = new Intent(getIBaseView().getContext(), UpdateService.class);
            mIntent.putExtra("down_url", mUpdateBean.getDownload());
            getIBaseView().getContext().startService(mIntent);
        }
    }

    @Override
    public void getMallLink() {
        // The mall link data is passed to the view as it arrives, null included. No onError
        // override exists here, so failures get only YSubscriber's default handling.
        HttpFactory.getCommonApi().getMallLink(REQ_MALL_LINK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HomeMallLInkResp>>() {
                    @Override
                    public void onNext(BaseTResp<HomeMallLInkResp> homeMallLInkRespBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().refreshMallLink(homeMallLInkRespBaseTResp.getData());
                        }
                    }
                });
    }

    @Override
    public void getFreeCard() {
        HttpFactory.getCommonApi().getFreeCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<CommUrlResp>>() {
                    @Override
                    public void onNext(BaseTResp<CommUrlResp> commUrlRespBaseTResp) {
                        if (getIBaseView() != null) {
                            if (commUrlRespBaseTResp != null) {
                                // A card counts only on errcode 0 with data present. Its URL is
                                // then saved to preferences and the static flag is set. Other
                                // replies change neither.
                                if (commUrlRespBaseTResp.getErrcode() == 0 && commUrlRespBaseTResp.getData() != null) {
                                    SharedPreUtil.setFreeCardUrl(getIBaseView().getContext(), commUrlRespBaseTResp.getData().getUrl());
                                    OriginalApplication.IS_HAS_CARD = true;

                                }
                            }
                        }
                    }

                    // Completion and error each post a FreeCardEvent, so listeners are notified
                    // once per request, whatever the outcome.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        EventBus.getDefault().post(new FreeCardEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared before the event is posted, so anything reacting to
                        // a failure sees no card.
                        OriginalApplication.IS_HAS_CARD = false;
                        EventBus.getDefault().post(new FreeCardEvent());
                    }
                });
    }

    @Override
    public void getHomeAd() {
        HttpFactory.getCommonApi().getHomeAd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HomeBinnerResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<HomeBinnerResp>> listBaseTResp) {
                        if (getIBaseView() == null) {
                            return;
                        }
                        // A null reply, null data or an empty list all count as failure. The view
                        // therefore gets exactly one of success or fail per reply, and a request
                        // error reports fail too.
                        if (listBaseTResp != null && listBaseTResp.getData() != null && listBaseTResp.getData().size() > 0) {
                            getIBaseView().getHomeAdSuccess(listBaseTResp.getData());
                        } else {
                            getIBaseView().getHomeAdFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().getHomeAdFail();
                        }
                    }
                });
    }

    @Override
    public void getHotCat() {

        // Hot topics come from the department list request. Its HomeSpecialResp data reaches the
        // view without any check.
        HttpFactory.getCommonApi().getDeptList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HomeSpecialResp>>() {
                    @Override
                    public void onNext(BaseTResp<HomeSpecialResp> homeSpecialRespBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().getHotCatSuccess(homeSpecialRespBaseTResp.getData());
                        }

                    }
                });
    }

    @Override
    public void getExpertDoctor() {

        // The recommended doctor list goes to the view unchanged. Errors fall back to
        // YSubscriber's default handling.
        HttpFactory.getCommonApi().getTeamDoctorRecommend(REQ_GET_TEAM_DOCTOR_RECOMMEND)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<RecommDoctorResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<RecommDoctorResp>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().refreshExpertDoctor(listBaseTResp.getData());
                        }
                    }
                });
    }

    @Override
    public void getInformation() {
        // The view is checked before subscribing, so no request starts without a view. It is
        // checked again inside each callback because the reply arrives later.
        if (getIBaseView() != null) {
            HttpFactory.getCommonApi().getNewHealthData(NEW_HEALTH_DATA, 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<List<HealthInfoResp>>>() {
                        @Override
                        public void onNext(BaseTResp<List<HealthInfoResp>> listBaseTResp) {
                            if (getIBaseView() != null) {
                                getIBaseView().refreshInformation(listBaseTResp.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error and completion both call refreshComplete. The pull-to-refresh
                            // indicator therefore stops when this request ends, even if the other
                            // section requests are still pending or have failed.
                            super.onError(e);
                            if (getIBaseView() != null) {
                                getIBaseView().refreshComplete();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (getIBaseView() != null) {
                                getIBaseView().refreshComplete();
                            }
                        }
                    });
        }
    }

    @Override
    public void getTopNews() {
        if (getIBaseView() != null) {
            // Unlike the other sections, the whole BaseTResp is handed to refreshTopNews. The view
            // receives the reply's error fields along with its data.
            HttpFactory.getCommonApi().getTopNews("0", REQ_TOP_NEWS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<List<TopNewsResp>>>() {
                        @Override
                        public void onNext(BaseTResp<List<TopNewsResp>> topNewsRespBaseTResp) {
                            if (getIBaseView() != null) {
                                getIBaseView().refreshTopNews(topNewsRespBaseTResp);
                            }
                        }
                    });
        }
    }


}
