/*
 * Drives the newer home screen from a single index request. A refresh pulls one IndexResp and
 * hands each of its sections to a view callback: banners, news, doctors, talks, topics, videos,
 * goods, ECG, floating and pop-up ads. Its information list goes through RecycleViewDataUtil into
 * the recycled list. Paging is switched off, so each refresh reloads the whole page. The free-card
 * lookup, the version check and the update download are separate calls. The free-card result is
 * shared through a static application flag, shared preferences and an EventBus event, and
 * goToUpdate reads the VersionBean that checkVersion last stored.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Intent;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.core.AppHolder;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.service.UpdateService;
import com.melmerio.person_comm_library.model.bean.index.IndexResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CommUrlResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.event.FreeCardEvent;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class HomeNewPresenter extends BasePresenterRecycle<HomeNewContract.IHomeNewView, HealthInfoResp> implements HomeNewContract.IHomeNewPresenter {

    private ShowMsgListDBController mShowMsgListDBController;
    /**
     * Holds the data from the latest checkVersion reply, even when that data is null. goToUpdate
     * takes the download address from it, so checkVersion must have delivered a bean before an
     * update is started.
     */
    private VersionBean mUpdateBean;

    public HomeNewPresenter(HomeNewContract.IHomeNewView iBaseView) {
        super(iBaseView);
        if (mShowMsgListDBController == null) {
            mShowMsgListDBController = ShowMsgListDBController.getInstance(AppHolder.getApplicationContext());
        }
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
    }

    /**
     * Returning false makes this list single-page, and the index request fills it in one go on
     * every refresh.
     */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doRefreshReq() {
        // The base refresh work runs first. Then the single index request runs, and it fills every
        // section of the page.
        super.doRefreshReq();
        getIndexData();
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
                                // Only errcode 0 with data counts as having a card. The card URL
                                // is then saved in shared preferences and the static flag is
                                // raised. Any other reply leaves both as they were.
                                if (commUrlRespBaseTResp.getErrcode() == 0 && commUrlRespBaseTResp.getData() != null) {
                                    SharedPreUtil.setFreeCardUrl(getIBaseView().getContext(), commUrlRespBaseTResp.getData().getUrl());
                                    OriginalApplication.IS_HAS_CARD = true;


                                }
                            }
                        }
                    }

                    // A FreeCardEvent is posted on success here and on failure in onError.
                    // Listeners therefore hear once, whichever way the request ends.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        EventBus.getDefault().post(new FreeCardEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared before the event is posted, so anyone reacting to
                        // the event after a failed request sees no card.
                        OriginalApplication.IS_HAS_CARD = false;
                        EventBus.getDefault().post(new FreeCardEvent());
                    }
                });
    }


    @Override
    public void getIndexData() {
        // One request supplies every section. Each getter on the reply data feeds its matching
        // view callback in turn, on the main thread because of observeOn.
        HttpFactory.getCommonApi().newIndexList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<IndexResp>>() {
                    @Override
                    public void onNext(BaseTResp<IndexResp> indexRespBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().getMallUrlSuccess(indexRespBaseTResp.getData().getHealth_mall(), indexRespBaseTResp.getData().getHealth_mall_center());
                            getIBaseView().getHomeAdSuccess(indexRespBaseTResp.getData().getAd());//头部轮播图
                            if (indexRespBaseTResp != null && indexRespBaseTResp.getData() != null && indexRespBaseTResp.getData().getTop_line() != null) {
                                getIBaseView().getHomeAdapter().getHomeTopNewsViewHelper().refreshData(indexRespBaseTResp.getData().getTop_line());//资讯
                            } else {
                                getIBaseView().getHomeAdapter().getHomeTopNewsViewHelper().refreshData(null);//资讯
                            }
                            getIBaseView().refreshExpertDoctor(indexRespBaseTResp.getData().getHot_doctor(), indexRespBaseTResp.getData().getFamous_doctor());//推荐医生
                            getIBaseView().getHomeTalkSuccess(indexRespBaseTResp.getData().getTalk_list());//唠两句
                            getIBaseView().getPlasticSuccess(indexRespBaseTResp.getData().getYm_ad(), indexRespBaseTResp.getData().getYm_welcome());
                            getIBaseView().getHotCatSuccess(indexRespBaseTResp.getData().getTopic_list());//热门专题
                            getIBaseView().refreshChineseMedicine(indexRespBaseTResp.getData().getChinese_medicine_doctor());//中医馆
                            getIBaseView().getHomePlasticVideoSuccess(indexRespBaseTResp.getData().getYm_video_list());
                            getIBaseView().getMallGoodsSuccess(indexRespBaseTResp.getData().getMall_goods_list());// 健康商品
                            getIBaseView().getHealthEcgSuccess(indexRespBaseTResp.getData().getHealth_ecg());//心电图
                            // The information list goes through RecycleViewDataUtil together with
                            // the reply's errcode and this presenter. That is the path that fills
                            // this presenter's HealthInfoResp list.
                            RecycleViewDataUtil.loadSuccess(indexRespBaseTResp.getErrcode(), indexRespBaseTResp.getData().getIndex_information(), HomeNewPresenter.this);

                            // The bottom view is added only while the adapter has no footer. This
                            // keeps repeated refreshes from stacking several footers.
                            if (getIBaseView().getAdapter() != null && getIBaseView().getAdapter().getFooterLayoutCount() == 0) {
                                getIBaseView().addBottomView();
                            }

                            // The pull-to-refresh indicator stops at once. showPage runs 1200 ms
                            // later, through the refresh layout's message queue.
                            getIBaseView().getPtr().refreshComplete();
                            getIBaseView().getPtr().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getIBaseView().showPage();
                                }
                            }, 1200);

                            //漂浮广告
                            if (indexRespBaseTResp.getData().getFloat_ad() != null && indexRespBaseTResp.getData().getFloat_ad().size() > 0) {
                                // Only the first floating ad is passed on. A null or empty list
                                // skips the callback entirely.
                                getIBaseView().getFloadAdSuccess(indexRespBaseTResp.getData().getFloat_ad().get(0));
                            }
                            //弹窗广告
                            if (indexRespBaseTResp.getData().getPop_ad() != null && indexRespBaseTResp.getData().getPop_ad().size() > 0) {
                                // The same rule holds for pop-up ads: only the first entry is
                                // used, and nothing is shown when the list is absent or empty.
                                getIBaseView().getPopAdSuccess(indexRespBaseTResp.getData().getPop_ad().get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed index request is reported only through getHomeAdFail. None of
                        // the other section callbacks is called.
                        getIBaseView().getHomeAdFail();
                    }
                });
    }


    public void checkVersion() {
        HttpFactory.getCommonApi().checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<VersionBean>>() {

                    @Override
                    public void onNext(BaseTResp<VersionBean> versionBeanBaseTResp) {
                        if (getIBaseView() != null) {
                            // This field is overwritten on every reply, null data included, so
                            // goToUpdate works from the most recent check.
                            mUpdateBean = versionBeanBaseTResp.getData();
                            // A result of 1 means an update is offered. The view is told, and the
                            // new version string is stored under key_new_version. Any other
                            // outcome toasts the server's errmsg, and only when that message is
                            // not empty.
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
            // Starts UpdateService with the stored bean's download address as the down_url extra.
            // The download itself is left to that service.
            Intent mIntent = new Intent(getIBaseView().getContext(), UpdateService.class);
            mIntent.putExtra("down_url", mUpdateBean.getDownload());
            getIBaseView().getContext().startService(mIntent);
        }
    }


}
