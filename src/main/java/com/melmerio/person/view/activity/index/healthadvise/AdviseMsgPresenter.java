/*
 * Sends the consultation chat's requests for a view that follows AdviseMsgContract and returns
 * each result to that view through its callbacks. Every request is an Rx observable from
 * HttpFactory, observed on the Android main thread and consumed by a YSubscriber, and each view
 * call is guarded by a null check of getIBaseView(). History pages arrive through two paths.
 * getMsgHistory also feeds the list data to the recycle base class, while doLoadMoreReq hands
 * pages straight to the view. Sending text or images reports either success, with the topic from
 * the server, or an error callback. The two-argument setMsgRead publishes an AllReadResp on
 * EventBus for other subscribers.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person.view.activity.index.healthadvise.AdviseMsgContract.IAdviseMsgPresenter;
import com.melmerio.person.view.activity.index.healthadvise.AdviseMsgContract.IAdviseMsgView;
import com.melmerio.person_comm_library.model.bean.GuwenIntroductionBean;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ReadResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.yzp.FAQBean;
import com.melmerio.person_comm_library.model.yzp.MsgResponseBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The view and the list handling live in BasePresenterRecycle; this class declares no fields of
 * its own.
 */
public class AdviseMsgPresenter extends BasePresenterRecycle<IAdviseMsgView, HistoryMsgListBean.HistoryMsg> implements IAdviseMsgPresenter {


    public AdviseMsgPresenter(IAdviseMsgView iBaseView) {
        super(iBaseView);
    }

    @Override
    public boolean needLoadMore() {
        // Older messages come by pulling down, as in the team chat, so no load-more row shows
        // under the newest message.
        return false;
    }

    @Override
    public void doLoadMoreReq(int page, int pageSize) {
        // A topic id of "-1" makes no request; the pull-to-refresh layout is only told that the
        // refresh is complete.
        if ("-1".equals(getIBaseView().getTopicId())) {
            getIBaseView().getPtrFrameLayout().refreshComplete();
        } else {
            // The page number comes from the base class, and the topic and message type come from
            // the view. Unlike getMsgHistory, the page is not passed through RecycleViewDataUtil,
            // only to getHistoryMsgSuccess.
            HttpFactory.getFreeConsultationApi()
                    .getHealthAdviserHistoryMsg(String.valueOf(page),  getIBaseView().getTopicId(),  getIBaseView().getMsgType())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new YSubscriber<HistoryMsgListBean>() {
                                @Override
                                public void onNext(HistoryMsgListBean historyMsgListBean) {
                                    // A non-zero errcode shows the server's errmsg as a toast and
                                    // leaves the view unchanged.
                                    if (historyMsgListBean.getErrcode() == 0) {

                                        if (getIBaseView()!= null) {
                                            getIBaseView().getHistoryMsgSuccess(historyMsgListBean);
                                        }

                                    } else {
                                        ToastUtil.shortShow(historyMsgListBean.getErrmsg());
                                    }
                                }
                            }
                    );
        }

    }

    @Override
    public void setMsgRead(String code) {
        // Marks a consultation as read and ignores the reply; onError is not overridden here.
        HttpFactory.getFreeConsultationApi()
                .setConsultationMsgRead(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> listBaseTResp) {

                    }
                });
    }

    @Override
    public void getUserInfo() {
        HttpFactory.getUserApi()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                            @Override
                            public void onNext(BaseTResp<List<UserInfoResp>> listBaseTResp) {
                                // Only the first user in the response's data list is passed on,
                                // and a non-zero errcode gives the view no callback.
                                if (listBaseTResp.getErrcode() == 0) {
                                    UserInfoResp userInfoResp = listBaseTResp.getData().get(0);
                                    if (getIBaseView()!= null) {
                                        getIBaseView().getUserInfoSuccess(userInfoResp);
                                    }

                                }
                            }
                        }
                );
    }

    @Override
    public void sendImageMsg(String userId, String advisorId, String msgType, String mImagePath, String topic, String code_type, String applyId) {
        // A non-zero errcode and a network error both end in sendImageMsgError, so a failed send
        // of either kind reaches the view the same way. A success passes the topic from the
        // response to sendImageMsgSuccess.
        HttpFactory.getFreeConsultationApi()
                .sendConsultationImageMsg(userId, advisorId, msgType, mImagePath, topic, code_type, applyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<MsgResponseBean>() {
                            @Override
                            public void onNext(MsgResponseBean msgResponseBean) {
                                if (getIBaseView()!= null) {
                                    if (msgResponseBean.getErrcode() == 0) {
                                        getIBaseView().sendImageMsgSuccess(msgResponseBean.getTopic());
                                    } else {
                                        getIBaseView().sendImageMsgError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getIBaseView() != null) {
                                    getIBaseView().sendImageMsgError();
                                }
                            }
                        }
                );
    }

    @Override
    public void sendTextMsg(String userId, String advisorId, String msgType, String content, String topic, String code_type, String applyId) {
        // Same flow as sendImageMsg, with text content: errcode 0 passes the response's topic to
        // sendTextMsgSuccess, and any other errcode or a network error calls sendTextMsgError.
        HttpFactory.getFreeConsultationApi()
                .sendConsultationTextMsg(userId, advisorId, msgType, content, topic, code_type, applyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<MsgResponseBean>() {
                            @Override
                            public void onNext(MsgResponseBean msgResponseBean) {
                                if (getIBaseView()!= null) {
                                    if (msgResponseBean.getErrcode() == 0) {
                                        getIBaseView().sendTextMsgSuccess(msgResponseBean.getTopic());
                                    } else {
                                        getIBaseView().sendTextMsgError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getIBaseView() != null) {
                                    getIBaseView().sendTextMsgError();
                                }
                            }
                        }
                );
    }

    @Override
    public void getMsgHistory(String pageNum, String topic, String code_type) {
        // Loads one page of the history for a topic. On errcode 0 the data goes to
        // RecycleViewDataUtil.loadSuccess together with this presenter, and then the whole
        // response goes to the view.
        HttpFactory.getFreeConsultationApi()
                .getHealthAdviserHistoryMsg(pageNum, topic, code_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<HistoryMsgListBean>() {
                            @Override
                            public void onNext(HistoryMsgListBean historyMsgListBean) {
                                if (historyMsgListBean.getErrcode() == 0) {
                                    if (getIBaseView()!= null) {
                                        // Hands the page to the recycle base class through this
                                        // presenter before the view sees the full response.
                                        RecycleViewDataUtil.loadSuccess(historyMsgListBean.getErrcode(), historyMsgListBean.getData(), AdviseMsgPresenter.this);
                                        getIBaseView().getHistoryMsgSuccess(historyMsgListBean);
                                    }

                                } else {
                                    ToastUtil.shortShow(historyMsgListBean.getErrmsg());
                                }
                            }
                        }
                );
    }

    @Override
    public void getFAQ(String faqId, final String itemId, String code_type) {
        // itemId is final so the callback can return it with the answer. Only errcode 0 reaches
        // the view; other results are dropped without a message.
        HttpFactory.getFreeConsultationApi()
                .getFAQ(faqId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<FAQBean>>() {
                            @Override
                            public void onNext(BaseTResp<FAQBean> faqBean) {
                                if (faqBean.getErrcode() == 0) {
                                    if (getIBaseView()!= null) {
                                        // The response's data field is passed on directly, paired
                                        // with the caller's item id.
                                        getIBaseView().getFAQSuccess(faqBean.data, itemId);
                                    }

                                }
                            }
                        }
                );
    }

    @Override
    public void getConsultantDetail() {
        // Fetches the adviser introduction and hands only its URL to the view; an error code shows
        // errmsg as a toast.
        HttpFactory.getUserApi()
                .getAdviserIntroduction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<GuwenIntroductionBean>() {
                            @Override
                            public void onNext(GuwenIntroductionBean guwenIntroductionBean) {
                                if (guwenIntroductionBean.getErrcode() == 0) {
                                    if (getIBaseView()!= null) {
                                        getIBaseView().getConsultantDetailSuccess(guwenIntroductionBean.getUrl());
                                    }

                                } else {
                                    ToastUtil.shortShow(guwenIntroductionBean.getErrmsg());
                                }
                            }

                            // Network failures get no handling in this override, so the view
                            // receives no callback.
                            @Override
                            public void onError(Throwable e) {
                            }
                        }
                );
    }

    @Override
    public void setMsgRead(String code, String type) {
        // Marks messages read through the common API, then posts an AllReadResp built from the
        // returned info count.
        HttpFactory.getCommonApi()
                .setMsgRed(code, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ReadResp>>() {
                    @Override
                    public void onNext(BaseTResp<ReadResp> readRespBaseTResp) {
                        if (getIBaseView()!= null) {
                            AllReadResp allReadResp = new AllReadResp();
                            // An info_count above 0 gives setNull(false), and 0 or less gives
                            // setNull(true); for example, a count of 3 posts an event with
                            // setNull(false). The event is posted only while the view is attached.
                            if (readRespBaseTResp.getData().getInfo_count() > 0) {
                                allReadResp.setNull(false);
                            }else{
                                allReadResp.setNull(true);
                            }
                            EventBus.getDefault().post(allReadResp);
                        }
                    }
                });
    }


}
